/*
 * Lists a docente's projects from the coordinator side, reusing AbstractListaProjetos and the
 * ListaProjetos view. init differs from the sibling stages in two ways. It stores the docente id
 * as text, and it resets four date bounds plus a type filter. Each init therefore starts from the
 * same filter state for the selected docente.
 */
package pt.bratevex.alratro.entities.csd.naoletivas;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractListaProjetos;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(  name = "Atividades não letivas dos docentes (Projetos)", 
                  service = "CSDAtividadesLetivasService"
 )
@BusinessNode(  name = "AlraTro BO/CSD/Atividades não letivas/Atividades não letivas (Projetos)")
@View(  target = "projetosnet/gestaoprojetos/ListaProjetos.jsp")
@Callback
@IncludeMessagesFromStages("ListaProjetos")
public class DocenteAtividadesNaoLetivasListaProjetos extends AbstractListaProjetos {
	
	/**
	 * Docente id from a global request parameter that is left out of generated links.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalDocente;
	
	/**
	 * Constant false; the declared exceptions are never thrown here.
	 */
	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return false;
	}
	
	/**
	 * Constant true, exposed to the view as isInsideCoordinatorStage.
	 */
	public boolean getIsInsideCoordinatorStage() {
		return true;
	}
	
	@Init
	public void init() throws NetpaUserPreferencesException, ConfigurationException {
		// In this parent codeDocente takes a String, so an id of 1234L becomes "1234". Null or -1
		// gives null.
		this.codeDocente = globalDocente != null && !globalDocente.equals(-1L) ? globalDocente.toString() : null;
		// The submission-date range and the project-date range are all cleared.
		this.filtroDataSubmissaoDe = null;
		this.filtroDataSubmissaoAte = null;
		this.filtroDataDe = null;
		this.filtroDataAte = null;
		// Reset to "T" each time init runs, whatever type was chosen before.
		this.filtroTipo = "T";
	}
}
