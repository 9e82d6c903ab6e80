/*
 * Runs the program's main against a live database and checks what it logs. Through the raw JDBC
 * connection of the session that createDefaultSession opens on this thread, it empties
 * contextswitch and inserts ids 7, 12 and 30. It then catches every message sent to the Essai
 * logger while main runs, and checks those lines and a row count in resource.
 */
import static org.junit.Assert.assertEquals;

import fr.unice.bioinfo.allonto.persistence.HibernateUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * Runs the program against the allonto database, whose table contextswitch it empties first.
 */
public class EssaiTest
{
	@Test
	public void logsEachContextSwitchThenTheirCount() throws Exception {
		HibernateUtil.createDefaultSession();
		Connection connection = HibernateUtil.currentSession().connection();
		connection.createStatement().executeUpdate( "DELETE FROM contextswitch" );
		PreparedStatement insert = connection.prepareStatement( "INSERT INTO contextswitch (id) VALUES (?)" );
		for ( long id : new long[] { 7, 12, 30 } ) {
			insert.setLong( 1, id );
			insert.executeUpdate();
		}
		// Commits the delete and the inserts before main runs, so the table holds exactly ids 7,
		// 12 and 30 and the four expected log lines follow from them.
		connection.commit();

		// commons-logging hands Essai's log on to java.util.logging, where this handler reads it.
		final List messages = new ArrayList();
		Handler handler = new Handler() {
			public void publish( LogRecord record ) {
				messages.add( record.getMessage() );
			}
			public void flush() {
			}
			public void close() {
			}
		};
		Logger logger = Logger.getLogger( "Essai" );
		logger.addHandler( handler );
		try {
			Essai.main( new String[0] );
		} finally {
			// The handler is removed even if main throws, so later tests using the same logger do
			// not add to this list.
			logger.removeHandler( handler );
		}

		assertEquals( Arrays.asList( "retrieved=ContextSwitch#7", "retrieved=ContextSwitch#12",
				"retrieved=ContextSwitch#30", "retrieved 3 results" ), messages );
		// The resource table is not emptied first, so a count of one on a second run means the run
		// reused the row already stored for this URI instead of adding another.
		PreparedStatement count = HibernateUtil.currentSession().connection()
				.prepareStatement( "SELECT COUNT(*) FROM resource WHERE uri = ?" );
		count.setString( 1, "http://www.lehigh.edu/~zhp2/2004/0401/univ-bench.owl#takesCourse" );
		ResultSet rows = count.executeQuery();
		rows.next();
		assertEquals( 1, rows.getInt( 1 ) );
	}
}
