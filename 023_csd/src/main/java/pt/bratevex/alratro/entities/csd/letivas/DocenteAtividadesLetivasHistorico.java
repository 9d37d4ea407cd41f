/*
 * Adapts the shared historico leccionacao stage for use from the CSD docentes list. It injects the
 * current funcionario and reads globalDocente from the request. Before running the base init, it
 * fills in a missing year and sets the docente to the one chosen in the list.
 */
package pt.bratevex.alratro.entities.csd.letivas;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractHistoricoLeccionacao;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
	name = "Atividades letivas dos docentes (Histórico lecionação)",
	service = "CSDAtividadesLetivasService"
)

@BusinessNode(
	name = "AlraTro BO/CSD/Atividades Letivas/Atividades letivas (Histórico lecionação)"
)

@View(
	target = "csdnet/funcionario/gestaodocentes/HistoricoLeccionacao.jsp"
)

@Callback
@IncludeMessagesFromStages("HistoricoLeccionacao")

public class DocenteAtividadesLetivasHistorico extends AbstractHistoricoLeccionacao {

	@InjectFuncionario
	protected FuncionarioUser funcionarioUser;
	
	/**
	 * globalDocente is received from global request scope but is left out of the links this stage
	 * generates.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalDocente;
	
	@Override
	public boolean getIsInsideCoordinatorStage() {
		return true;
	}

	@Init
	public void init() throws NetpaUserPreferencesException,
			ConfigurationException, MissingContextException, DataSetException,
			RuleGroupException {
		if (this.filtroAnoLectivo == null) {
			// If reading the current year fails, the error is printed and ignored, so
			// filtroAnoLectivo stays null for the base init.
			try {
				this.filtroAnoLectivo = funcionarioUser.getCurrentAnoLetivo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A null globalDocente or -1 gives a null codeDocente, and any other value is used as is;
		// for example, 42 sets codeDocente to 42. filtroDocente is always reset to null.
		this.codeDocente  = globalDocente != null && !globalDocente.equals(-1L) ? globalDocente:null;
		this.filtroDocente = null;
		
		// Called last, so the base init sees the year and docente values set above.
		super.init();
	}

}
