package model.ejb;

/**
 * Bean class of the UserDetail entity bean: its persistent fields and life-cycle callbacks are declared
 * by the container-managed UserDetailCMP subclass.
 */
public abstract class UserDetailBean implements javax.ejb.EntityBean {

	/**
	 * Fixed version id, because EntityBean extends Serializable through EnterpriseBean.
	 */
	private static final long serialVersionUID = 1L;

}
