package pt.bratevex.alratro.entities.fuc.docente.ficha;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

public abstract class AbstractManutencaoFUC {
	@Context
	IDIFContext context;
	
	@InjectDocente
	DocenteUser docenteUser;
	
	@InjectFuncionario
	FuncionarioUser funcionarioUser;
	
	/**
	 * The docente check comes first, so a user who is both docente and funcionario gets the
	 * docente user.
	 */
	public final IFuncionarioUser getFuncionarioUser() throws NetpaUserPreferencesException {
		
		if(NetpaUserPreferences.getUserPreferences(context).isDocente()){
			return docenteUser;
		}
		return funcionarioUser;
	}

	/** The stage's name, by which its lock on a FUC is kept: its class's simple name in lower case. */
	public String getStageName() {
		// A class named FichaStage gives "fichastage"; renaming the class changes the lock key.
		return getClass().getSimpleName().toLowerCase();
	}

	/** The parameters that reopen the stage releasing another user's lock. */
	public String getInvalidateParameters() {
		return "invalidateLock=true";
	}
}
