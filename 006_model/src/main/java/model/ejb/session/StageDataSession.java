/*
 * Remote interface declaring no methods beyond those of EJBObject.
 */
package model.ejb.session;

import javax.ejb.EJBObject;

public interface StageDataSession extends EJBObject {

}
