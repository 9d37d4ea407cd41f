package model.interfaces;

/**
 * Local interface of the ConfigUserCredential bean.
 */
public interface ConfigUserCredentialLocal extends javax.ejb.EJBLocalObject {

}
