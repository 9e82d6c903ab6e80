package fr.unice.bioinfo.allonto.datamodel;

/**
 * A row of table contextswitch, mapped by ContextSwitch.hbm.xml with its id alone.
 */
public class ContextSwitch
{
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId( Long id ) {
		this.id = id;
	}

	/**
	 * The test expects log lines built from this form, such as "retrieved=ContextSwitch#7".
	 */
	public String toString() {
		return "ContextSwitch#" + id;
	}
}
