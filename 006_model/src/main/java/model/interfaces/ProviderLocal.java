package model.interfaces;

/**
 * Local interface of the Provider bean.
 */
public interface ProviderLocal extends javax.ejb.EJBLocalObject {

}
