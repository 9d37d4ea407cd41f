/*
 * Empty public class in the session package with no members.
 */
package model.ejb.session;

public class MessageSession {

}
