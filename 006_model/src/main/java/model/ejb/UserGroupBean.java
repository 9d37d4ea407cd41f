package model.ejb;

/**
 * Bean class of the UserGroup entity bean: its persistent fields and life-cycle callbacks are declared
 * by the container-managed UserGroupCMP subclass.
 */
public abstract class UserGroupBean implements javax.ejb.EntityBean {

	/**
	 * Fixed version id, because EntityBean extends Serializable through EnterpriseBean.
	 */
	private static final long serialVersionUID = 1L;

}
