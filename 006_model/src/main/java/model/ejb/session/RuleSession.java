/*
 * Remote interface of the rule session bean, exposing only the two rule-group queries to other
 * JVMs, each also declaring RemoteException.
 */
package model.ejb.session;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.naming.NamingException;

public interface RuleSession extends EJBObject {

    public ArrayList getAllByRuleGroup(Short rule_group_id) throws NamingException, FinderException, RemoteException;

    public ArrayList getAllRuleGroups() throws NamingException, FinderException, RemoteException;
}
