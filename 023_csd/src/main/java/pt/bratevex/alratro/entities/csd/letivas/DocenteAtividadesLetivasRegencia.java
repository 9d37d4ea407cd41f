/*
 * Shows a docente's regency data from the coordinator side, built on AbstractRegencias and its
 * Regencias view. init overrides the parent's. It prepares the year and the docente selection,
 * then calls super.init() so the parent's own setup still runs on those values.
 */
package pt.bratevex.alratro.entities.csd.letivas;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractRegencias;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(  name = "Atividades letivas dos docentes (Regência)", 
                  service = "CSDAtividadesLetivasService"
 )
@BusinessNode(  name = "AlraTro BO/CSD/Atividades Letivas/Atividades letivas (Regência)")
@View(  target = "csdnet/funcionario/gestaodocentes/Regencias.jsp")
@Callback
@IncludeMessagesFromStages("Regencias")
public class DocenteAtividadesLetivasRegencia extends AbstractRegencias {
	
	/**
	 * Global request parameter, left out of generated links, that holds the selected docente id.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalDocente;
	
	/**
	 * Exposed to the view as isInsideCoordinatorStage with a constant true.
	 */
	public boolean getIsInsideCoordinatorStage() {
		return true;
	}
	
	@Override
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException {
		// Any exception raised while preparing the filters is printed and swallowed, so
		// super.init() is still reached even if reading the current year fails.
		try {
			if (filtroAnoLectivo == null) {
				filtroAnoLectivo = funcionarioUser.getCurrentAnoLetivo();
			}
			// Here the docente is kept as a Long in codeDocente; null or -1 leaves it null.
			codeDocente = globalDocente != null && !globalDocente.equals(-1L) ? globalDocente : null;
			// Cleared on every init, so codeDocente is the only docente value this method sets.
			this.filtroDocente = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the fields above are assigned, so the parent's init sees the new year and
		// docente.
		super.init();
	}
}
