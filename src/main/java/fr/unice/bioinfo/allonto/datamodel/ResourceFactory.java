package fr.unice.bioinfo.allonto.datamodel;

import fr.unice.bioinfo.allonto.persistence.HibernateUtil;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;

/**
 * Finds resources by URI and stores the ones not yet known. It keeps no session: each call takes
 * the current one from HibernateUtil, so the factory may be made before any session exists.
 */
public class ResourceFactory
{
	/**
	 * Hands back the resource stored under uri, first storing a new one, in a transaction of its
	 * own, when there is none.
	 */
	public Resource getResource( String uri ) throws HibernateException {
		// Null unless createDefaultSession has already run on this thread, since the factory never
		// opens a session itself.
		Session session = HibernateUtil.currentSession();
		List found = session.find( "from Resource res where res.uri = ?", uri, Hibernate.STRING );
		if ( !found.isEmpty() ) {
			return (Resource) found.get( 0 );
		}
		Resource resource = new Resource();
		resource.setUri( uri );
		// The lookup above runs outside this transaction. Committing makes the new row visible to
		// sessions on other connections.
		Transaction tx = session.beginTransaction();
		session.save( resource );
		tx.commit();
		return resource;
	}
}
