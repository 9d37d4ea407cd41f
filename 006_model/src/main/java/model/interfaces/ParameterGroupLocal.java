package model.interfaces;

/**
 * Local interface of the ParameterGroup bean.
 */
public interface ParameterGroupLocal extends javax.ejb.EJBLocalObject {

}
