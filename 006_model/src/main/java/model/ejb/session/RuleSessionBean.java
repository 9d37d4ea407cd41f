/*
 * Stateless session bean that answers rule and rule-group queries. Each method fetches the local
 * entity home from RuleUtil or RuleGroupUtil on every call and keeps no state in fields. It passes
 * the home, a finder name, and matching argument and type arrays to executeMethodResList from
 * DifSessionTransactionBean, then returns the resulting ArrayList. The two rule-group methods are
 * exposed on the remote RuleSession interface and the other four on RuleSessionLocal.
 */
package model.ejb.session;

import java.util.ArrayList;

import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.naming.NamingException;

import model.interfaces.RuleGroupLocalHome;
import model.interfaces.RuleGroupUtil;
import model.interfaces.RuleLocalHome;
import model.interfaces.RuleUtil;

/**
 * @ejb.bean name="RuleSession"
 * type="Stateless"
 * remote-jndi-name="RuleSession"
 */
public abstract class RuleSessionBean extends DifSessionTransactionBean implements SessionBean {

    /**
     * @ejb.interface-method
     */
    public ArrayList getRules(Short providerId, Short applicationId, Short mediaId, String serviceId) throws NamingException, FinderException {

        RuleLocalHome rlh = RuleUtil.getLocalHome();
        // The argument and Class arrays must match position by position; the order here is
        // provider, application, media, service, even though the finder name puts service before
        // media.
        ArrayList rules = executeMethodResList(rlh, "findByProviderAndApplicationAndServiceAndMedia", new Object[]{providerId, applicationId, mediaId, serviceId}, new Class[]{Short.class, Short.class, Short.class, String.class});
        // If no rule is tied to this service, the lookup falls back to the service-independent
        // one. For example, provider 1, application 2, media 3 with no match for the service
        // returns the rules found for 1, 2, 3 alone.
        if (rules.isEmpty()) {
            rules = getRules(providerId, applicationId, mediaId);
        }
        return rules;
    }

    /**
     * @ejb.interface-method
     */
    public ArrayList getServiceConfigRules(Integer serviceConfId) throws NamingException, FinderException {

        RuleLocalHome rlh = RuleUtil.getLocalHome();
        ArrayList rules = executeMethodResList(rlh, "findByServiceConfiguration", new Object[]{serviceConfId}, new Class[]{Integer.class});
        return rules;

    }

    /**
     * @ejb.interface-method
     */
    public ArrayList getRules(Short providerId, Short applicationId, Short mediaId) throws NamingException, FinderException {

        RuleLocalHome rlh = RuleUtil.getLocalHome();
        ArrayList rules = executeMethodResList(rlh, "findByProviderAndApplicationMedia", new Object[]{providerId, applicationId, mediaId}, new Class[]{Short.class, Short.class, Short.class});
        return rules;

    }

    /**
     * @ejb.interface-method
     */
    public ArrayList getServiceConfigurationConfigRules(Integer serviceConfId, Short ruleGroupId) throws NamingException, FinderException {

        RuleLocalHome rlh = RuleUtil.getLocalHome();
        ArrayList rules = executeMethodResList(rlh, "findByServiceConfigurationAndConfig", new Object[]{serviceConfId, ruleGroupId}, new Class[]{Integer.class, Short.class});
        return rules;
    }
    /**
     * @ejb.interface-method
     */
    public ArrayList getAllByRuleGroup(Short ruleGroupId) throws NamingException, FinderException {
        RuleLocalHome rlh = RuleUtil.getLocalHome();
        ArrayList rules = executeMethodResList(rlh, "findByRuleGroup", new Object[]{ruleGroupId}, new Class[]{Short.class});
        return rules;
    }

    /**
     * @ejb.interface-method
     */
    public ArrayList getAllRuleGroups() throws NamingException, FinderException {

        RuleGroupLocalHome rlh = RuleGroupUtil.getLocalHome();
        // findAll takes no parameters, so null is passed for both arrays.
        ArrayList rules = executeMethodResList(rlh, "findAll", null, null);
        return rules;

    }
}
