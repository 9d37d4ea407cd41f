/*
 * Teacher stage listing internships. It sets up the shared list view with teacher-specific links
 * and two bulk actions for scheduling and entering summaries, and it turns off inserting, editing
 * and the context selector.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.docente;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractListaEstagios;
import pt.bratevex.alratro.entities.csenet.cseestagios.ListaEstagiosAcaoCalcField;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(service = "CSEEstagiosDocenteService", name = "Lista de estágios (docente)")
@View(target = "cseestagios/ListaEstagios.jsp")
@Callback
public class ListaEstagiosDocente extends AbstractListaEstagios{

	/**
	 * The first flag is false and the last true, the reverse of the student list. The hour-limit
	 * flag is true only when the configuration value is exactly SIM. ConfigurationException from
	 * reading the configuration propagates to the caller.
	 */
	public ICalcField getAcoesCalcField() throws ConfigurationException {
		return new ListaEstagiosAcaoCalcField(this.messages, ListaSumariosEstagioDocente.class.getSimpleName(), getStageLancarSumario(), false, "SIM".equals(CSEConfiguration.getInstance().getLimitarLancamentoSumarioEstagioHorasSumariar()), true);
	}

	/**
	 * Builds a new list on each call. Each option pairs an action constant from
	 * AbstractListaEstagios with a label looked up in the stage messages, first scheduling and
	 * then entering summaries.
	 */
	public List<Option<String>> getBulkActions() {
		List<Option<String>> result = new ArrayList<>();
		result.add(new Option(AbstractListaEstagios.ACTION_AGENDAR_SUMARIO_ESTAGIO,messages.get("agendarSumario")));
		result.add(new Option(AbstractListaEstagios.ACTION_LANCAR_SUMARIO_ESTAGIO,messages.get("lancarSumario")));
		return result;
	}

	public Boolean getPodeInserirEditarEstagios() {
		return false;
	}

	/**
	 * Redirects to the teacher summaries list, named by its simple class name.
	 */
	public String getRedirectLink() {
		return ListaSumariosEstagioDocente.class.getSimpleName();
	}

	public Boolean getShowContextSelector() {
		return false;
	}

	/**
	 * Edit and entry links point to the teacher variants of those stages.
	 */
	public String getStageEdicaoEstagio() {
		return EdicaoEstagiosDocente.class.getSimpleName();
	}

	public String getStageLancarSumario(){
		return LancarSumarioEstagioDocente.class.getSimpleName();
	}

}
