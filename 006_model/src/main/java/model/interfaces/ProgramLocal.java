package model.interfaces;

/**
 * Local interface of the Program bean.
 */
public interface ProgramLocal extends javax.ejb.EJBLocalObject {

}
