package tasks.message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;

import model.ejb.session.UserGroupSessionUtil;
import model.interfaces.GroupData;
import model.interfaces.UserLocalHome;
import model.interfaces.UserPK;
import tasks.BaseDIFContext;
import tasks.DIFTrace;
import tasks.DIFUser;
import tasks.DIFUserInterface;

/** The context of one message request in DIFTasksMessageBean: the request, its (DIF1) user, trace, log and output. */
public class MessageDIFContext implements MessageTaskContext {

	private final Map<String, Object> properties = new HashMap<String, Object>();
	private final QueryMessage request;
	private final DIFUser user;
	private final DIFTrace trace = new DIFTrace();
	private final MessageDIFLog log;
	private final MessageOutputHandler outputHandler = new MessageOutputHandler();

	/** The context of the query sent by the DIF1 user with the id: the user is logged in, with its groups and suspension. */
	public MessageDIFContext(QueryMessage request, Long userId) throws Exception {
		this.request = request;
		List<Short> groups = new ArrayList<Short>();
		// Each group id is boxed as a Short for DIFUser's group list.
		for (GroupData group : UserGroupSessionUtil.getLocalHome().create().getUserGroups(userId))
			groups.add(Short.valueOf(group.getGroupId()));
		user = new DIFUser(userId.toString(), groups, null);
		InitialContext naming = new InitialContext();
		try {
			UserLocalHome users = (UserLocalHome) naming.lookup(UserLocalHome.COMP_NAME);
			// Only a stored true suspends the user; null or false leaves it active.
			user.setSuspended(Boolean.TRUE.equals(users.findByPrimaryKey(new UserPK(userId)).getSuspension()));
		} finally {
			// The naming context is closed even when the lookup or the find fails, and the
			// exception still reaches the caller.
			naming.close();
		}
		user.setUserLogged(true);
		// The request can also be read as the DIF_REQUEST property until dispose.
		properties.put(BaseDIFContext.DIF_REQUEST, request);
		log = new MessageDIFLog(request);
	}

	public DIFTrace getDIFTrace() {
		return trace;
	}

	public DIFUserInterface getDIFUser() {
		return user;
	}

	public MessageDIFRequest getDIFRequest() {
		return request;
	}

	public MessageDIFLog getDIFLog() {
		return log;
	}

	/** The context the query's business logic gets. */
	public MessageTaskContext getTaskContext() {
		return this;
	}

	public MessageOutputHandler getOutputHandler() {
		return outputHandler;
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void removeProperty(String name) {
		properties.remove(name);
	}

	/** Releases what the context holds once the request is done. */
	public void dispose() {
		// Only the properties are cleared; the user, trace, log and output stay reachable.
		properties.clear();
	}

}
