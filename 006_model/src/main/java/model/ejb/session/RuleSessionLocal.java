/*
 * In-JVM interface of the rule session, carrying the four rule queries keyed by provider,
 * application, media, service or service configuration; the rule-group queries are on RuleSession
 * instead.
 */
package model.ejb.session;

import java.util.ArrayList;

import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.naming.NamingException;

public interface RuleSessionLocal extends EJBLocalObject {
     public ArrayList getRules(Short providerId,Short applicationId,Short mediaId,String serviceId) throws NamingException, FinderException;
     public ArrayList getServiceConfigRules(Integer serviceConfId) throws NamingException, FinderException;
     public ArrayList getRules(Short providerId,Short applicationId,Short mediaId) throws NamingException, FinderException;
     public ArrayList getServiceConfigurationConfigRules(Integer serviceConfId,Short ruleGroupId)  throws NamingException, FinderException;
}
