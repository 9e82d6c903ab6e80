package fr.unice.bioinfo.allonto.datamodel;

/**
 * A row of table resource: an ontology resource known by its URI, mapped by Resource.hbm.xml.
 */
public class Resource
{
	/**
	 * Null until the row is saved; Hibernate fills it in on save.
	 */
	private Long id;

	private String uri;

	public Long getId() {
		return id;
	}

	public void setId( Long id ) {
		this.id = id;
	}

	public String getUri() {
		return uri;
	}

	public void setUri( String uri ) {
		this.uri = uri;
	}
}
