package model.interfaces;

/**
 * Local interface of the StageConfig bean.
 */
public interface StageConfigLocal extends javax.ejb.EJBLocalObject {

}
