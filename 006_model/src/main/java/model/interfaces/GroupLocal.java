package model.interfaces;

/**
 * Local interface of the Group bean.
 */
public interface GroupLocal extends javax.ejb.EJBLocalObject {

}
