package fr.unice.bioinfo.allonto.persistence;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.cfg.Configuration;

/**
 * Holds the SessionFactory built from hibernate.cfg.xml and the session of the current thread.
 */
public class HibernateUtil
{
	private static SessionFactory sessionFactory;

	/**
	 * Holds one session per thread. Each createDefaultSession call puts a new session here in
	 * place of this thread's earlier one.
	 */
	private static final ThreadLocal session = new ThreadLocal();

	/**
	 * Builds the SessionFactory on first use, then opens a session and makes it the current
	 * thread's.
	 */
	public static synchronized void createDefaultSession() throws HibernateException {
		// The synchronized method keeps two threads from building the factory twice.
		if ( sessionFactory == null ) {
			sessionFactory = new Configuration().configure().buildSessionFactory();
		}
		session.set( sessionFactory.openSession() );
	}

	/**
	 * Hands back the session that createDefaultSession opened on this thread, or null before it.
	 */
	public static Session currentSession() {
		return (Session) session.get();
	}
}
