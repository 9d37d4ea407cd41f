/*
 * Local home for the program entity. create accepts any object and returns void, while
 * findByPrimaryKey takes a ProgramPK built from the program id.
 */
package model.interfaces;

/**
 * Local home of the Program entity bean.
 */
public interface ProgramLocalHome extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/ProgramLocal";
	public static final String JNDI_NAME = "model.ProgramLocalHome";

	public void create(Object object) throws javax.ejb.CreateException;

	public ProgramLocal findByPrimaryKey(ProgramPK pk) throws javax.ejb.FinderException;

}
