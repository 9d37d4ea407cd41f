/*
 * Refreshes a user's groups, looked up by login name. A user with no main group, or one still in
 * the incomplete-registration group, gets a main group picked from their memberships. That group
 * is saved in the identity manager and mirrored to the user-group session store, and the
 * incomplete-registration membership is removed. Every call then reloads the user's data through
 * ValidateUser.
 */
package pt.bratevex.alratro.ioc;

import java.util.ArrayList;

import model.ejb.session.UserGroupSessionLocal;
import model.ejb.session.UserGroupSessionUtil;
import model.interfaces.UserData;
import model.transferobjects.IMUser;

import tasks.AlratroNetGroupConstants;
import tasks.core.GroupConstants;
import tasks.dynamicinfo.ValidateUser;
import tasks.modules.DIFModules;

public class NetpaDynamicGroupsRefresher implements IDynamicGroupsRefresher {

	@Override
	public void refreshDynamicGroups(String userId) throws Exception {		
		IMUser user = DIFModules.identityManager().user().getByLoginname(userId);
		ArrayList<Short> userGroups = DIFModules.identityManager().user().getGroups( user.getUserId() );
		
		if (user.getGroupId() == null || GroupConstants.USER_REGISTO_INCOMPLETO_IDENTIFIER.equals(user.getGroupId())) {
			
			// The first match wins in this order, so a user in both the students and teachers
			// groups becomes a student; with no match the group id is left unchanged, yet the
			// update and removal below still run.
			if (userGroups.contains(AlratroNetGroupConstants.GroupsIds.ALUNOS_LECCIONAMENTO_GROUPID)) {
				user.setGroupId(AlratroNetGroupConstants.GroupsIds.ALUNOS_LECCIONAMENTO_GROUPID);
			} else if (userGroups.contains(AlratroNetGroupConstants.GroupsIds.ALUNOS_GROUPID)) {
				user.setGroupId(AlratroNetGroupConstants.GroupsIds.ALUNOS_GROUPID);
			} else if (userGroups.contains(AlratroNetGroupConstants.GroupsIds.ALUMNI_GROUPID)) {
				user.setGroupId(AlratroNetGroupConstants.GroupsIds.ALUMNI_GROUPID);
			} else if (userGroups.contains(AlratroNetGroupConstants.GroupsIds.FUNCIONARIOS_GROUPID)) {
				user.setGroupId(AlratroNetGroupConstants.GroupsIds.FUNCIONARIOS_GROUPID);			
			} else if (userGroups.contains(AlratroNetGroupConstants.GroupsIds.DOCENTES_GROUPID)) {
				user.setGroupId(AlratroNetGroupConstants.GroupsIds.DOCENTES_GROUPID);
			} else if (userGroups.contains(AlratroNetGroupConstants.GroupsIds.CANDIDATOS_GROUPID)) {
				user.setGroupId(AlratroNetGroupConstants.GroupsIds.CANDIDATOS_GROUPID);
			}
			
			DIFModules.identityManager().user().update(user);
			DIFModules.identityManager().user().removeGroup(GroupConstants.USER_REGISTO_INCOMPLETO_IDENTIFIER, user.getUserId());
			
			// The chosen group is also copied into this second store's user record, so both stores
			// agree.
			UserGroupSessionLocal usrLocal = UserGroupSessionUtil.getLocalHome().create();
            UserData userData = usrLocal.getUser(userId);
            userData.setGroupId(user.getGroupId());
            usrLocal.updateUser(userData);
		}
		
		// Atualizar dados do utilizador
		ValidateUser.processInfo(userId, true, true);
        ValidateUser.terminate();
		
	}

}
