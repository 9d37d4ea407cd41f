package model.interfaces;

/**
 * Local interface of the RuleGroup bean.
 */
public interface RuleGroupLocal extends javax.ejb.EJBLocalObject {

}
