package model.interfaces;

/**
 * Local interface of the GroupCredential bean.
 */
public interface GroupCredentialLocal extends javax.ejb.EJBLocalObject {

}
