package model.interfaces;

/**
 * Local interface of the Service bean.
 */
public interface ServiceLocal extends javax.ejb.EJBLocalObject {

}
