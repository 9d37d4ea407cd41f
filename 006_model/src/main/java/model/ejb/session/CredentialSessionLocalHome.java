/*
 * Local EJB home whose create() hands out CredentialSessionLocal sessions; CredentialSessionBean
 * itself gets one this way before calling its string-filter lookups.
 */
package model.ejb.session;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home for CredentialSession.
 */
public interface CredentialSessionLocalHome extends EJBLocalHome {

  /**
   * Name of the bean reference within the component's own environment context.
   */
  public static final String COMP_NAME = "java:comp/env/ejb/CredentialSessionLocal";

  public static final String JNDI_NAME="model.CredentialSessionLocalHome";

  public CredentialSessionLocal create()
      throws CreateException;

}
