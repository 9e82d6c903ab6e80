/*
 * Checks ResourceFactory's find-or-store path against the live database. The test URI is deleted
 * first, so the first getResource call has to insert it. A second session then looks it up again,
 * and a direct count confirms that only one row exists.
 */
package fr.unice.bioinfo.allonto.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import fr.unice.bioinfo.allonto.persistence.HibernateUtil;
import fr.unice.bioinfo.allonto.util.AllontoFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

public class ResourceFactoryTest
{
	private static final String URI = "urn:essai:resource-factory-test";

	@Test
	public void storesANewUriThenHandsBackTheStoredRow() throws Exception {
		HibernateUtil.createDefaultSession();
		Connection connection = HibernateUtil.currentSession().connection();
		PreparedStatement delete = connection.prepareStatement( "DELETE FROM resource WHERE uri = ?" );
		delete.setString( 1, URI );
		delete.executeUpdate();
		// Commits the delete, so no row for the URI is left when getResource looks it up.
		connection.commit();
		ResourceFactory factory = AllontoFactory.getResourceFactory();

		Resource stored = factory.getResource( URI );
		assertNotNull( stored.getId() );

		// A new session, on another connection, sees the row only if it was committed.
		HibernateUtil.createDefaultSession();
		Resource found = factory.getResource( URI );
		// Equal ids show that the second call found the stored row and did not save a new one; the
		// count below must then be one.
		assertEquals( stored.getId(), found.getId() );
		PreparedStatement count = HibernateUtil.currentSession().connection()
				.prepareStatement( "SELECT COUNT(*) FROM resource WHERE uri = ?" );
		count.setString( 1, URI );
		ResultSet rows = count.executeQuery();
		rows.next();
		assertEquals( 1, rows.getInt( 1 ) );
	}
}
