package model.ejb.session;

/**
 * Local interface of the StageDataSession bean.
 */
public interface StageDataSessionLocal extends javax.ejb.EJBLocalObject {

}
