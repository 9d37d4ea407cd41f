package model.ejb;

/**
 * Bean class of the StageConfigMessage entity bean: its persistent fields and life-cycle callbacks are declared
 * by the container-managed StageConfigMessageCMP subclass.
 */
public abstract class StageConfigMessageBean implements javax.ejb.EntityBean {

	/**
	 * Fixed version id, because EntityBean extends Serializable through EnterpriseBean.
	 */
	private static final long serialVersionUID = 1L;

}
