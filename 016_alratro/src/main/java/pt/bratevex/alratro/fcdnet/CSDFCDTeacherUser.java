/*
 * Resolves the teacher code and name for the current request. When user preferences mark the user
 * as a teacher, both come from the user's own FuncionarioUser record; otherwise the codeDocente
 * request parameter must be a key of a session map of authorized teachers, which also supplies the
 * name. Read failures are logged and yield null.
 */
package pt.bratevex.alratro.fcdnet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.fcdnet.business.AbstractFCDTeacherUser;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.ListaDocentes;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class CSDFCDTeacherUser extends AbstractFCDTeacherUser {

	private IDIFContext		   context;
	private FuncionarioUser alratroFuncionarioUser;

	/**
	 * Leaves context and user null; newUser then yields a context-bound instance.
	 */
	public CSDFCDTeacherUser() {
		
	}
	
	public CSDFCDTeacherUser(IDIFContext context) {
		this.context = context;
		this.alratroFuncionarioUser = new FuncionarioUser(context);
	}
	
	@SuppressWarnings("unchecked")
	private List<Object> getAuthorizationAccess() {
		List<Object>  result               = new ArrayList<Object>();
		String        codeDocenteStr       = (String) context.getRequest().getParameter("codeDocente");
		Long          codeDocente          = null;

		if (StringUtils.isNotBlank(codeDocenteStr)) {
			// A non-numeric parameter throws NumberFormatException here, which the calling getter
			// catches.
			codeDocente = new Long((String) context.getRequest().getParameter("codeDocente"));
		}
		
		Map<Long, String> authorizationList = (Map<Long, String>) context.getSession().getAttribute(ListaDocentes.DOCENTE_AUTHORIZATION_LIST_SESSION_ID);
		
		if (authorizationList == null || !authorizationList.containsKey(codeDocente)) {
			context.redirectTo(ListaDocentes.class.getSimpleName());
			
			new BusinessException("Unauthorized codeDocente")
				.addToExceptionContext(context).log(LogLevel.ERROR);
		} else {
			result.add(codeDocente);
			result.add(authorizationList.get(codeDocente));
		}
		
		return result;
	}
	
	public Long getTeacherCode() {
		Long result = null;

		try {
			//TODO: Check if getUserPreferences is constant. If yes, save in local.
			if(NetpaUserPreferences.getUserPreferences(context).isDocente()) {
				result = alratroFuncionarioUser.getCodeFuncionario();
			} else {
				result = (Long) this.getAuthorizationAccess().get(0);
			}
		} catch (Exception e) {
			new BusinessException("Could not read the codeFuncionário from the ALRATROUser", e)
				.addToExceptionContext(context).log(LogLevel.ERROR);
		}

		return result;
	}
	
	public String getTeacherName() { 
		String result = null;

		try {
			// Same split as getTeacherCode, using index 1 of the authorization pair.
			if(NetpaUserPreferences.getUserPreferences(context).isDocente()) {
				result = alratroFuncionarioUser.getIndividuo().getNameCompleto();
			} else {
				result = (String) this.getAuthorizationAccess().get(1);
			}
		} catch (Exception e) {
			new BusinessException("Could not read the codeFuncionário from the ALRATROUser", e)
				.addToExceptionContext(context).log(LogLevel.ERROR);
		}

		return result;
	}
	
	public Boolean isTeacher() {
		Boolean result = false;
		
		try {
			// If preferences fail to load, the FuncionarioUser flag is used instead; other
			// exceptions propagate.
			result = NetpaUserPreferences.getUserPreferences(context).isDocente();
		} catch (NetpaUserPreferencesException e) {
			e.printStackTrace();
			result = alratroFuncionarioUser.isDocente();
		} catch (ConfigurationException e) {
			e.printStackTrace();
			result = alratroFuncionarioUser.isDocente();
		}
		
		return result;
	}

	/**
	 * Framework factory: returns a new instance bound to the given context.
	 */
	@Override
	public AbstractFCDTeacherUser newUser(IDIFContext context) {
		return new CSDFCDTeacherUser(context);
	}

}
