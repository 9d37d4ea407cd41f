/* Stand-in for the maker's FCDnet teacher performance product (pt.bratevex.fcdnet.business): the teacher FCDnet works for, supplied by the host application (bound as an IInjectUserCreator under this class's simple name). */
package pt.bratevex.fcdnet.business;

import pt.bratevex.dif.codegen.templates.IInjectUserCreator;
import pt.bratevex.dif.controller.interfaces.IDIFContext;

public abstract class AbstractFCDTeacherUser implements IInjectUserCreator {

	/** The teacher's code (employee code); null when unknown. */
	public abstract Long getTeacherCode();

	public abstract String getTeacherName();

	public abstract Boolean isTeacher();

	/** A user of this kind bound to the given request context. */
	public abstract AbstractFCDTeacherUser newUser(IDIFContext context);
}
