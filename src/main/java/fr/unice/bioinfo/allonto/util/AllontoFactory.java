package fr.unice.bioinfo.allonto.util;

import fr.unice.bioinfo.allonto.datamodel.ResourceFactory;

/**
 * Hands out the program's shared factories. None of them needs a session to be made.
 */
public class AllontoFactory
{
	/**
	 * Can be made at class load, since ResourceFactory takes its session on each call.
	 */
	private static final ResourceFactory resourceFactory = new ResourceFactory();

	public static ResourceFactory getResourceFactory() {
		return resourceFactory;
	}
}
