package model.interfaces;

/**
 * Local interface of the Application bean.
 */
public interface ApplicationLocal extends javax.ejb.EJBLocalObject {

}
