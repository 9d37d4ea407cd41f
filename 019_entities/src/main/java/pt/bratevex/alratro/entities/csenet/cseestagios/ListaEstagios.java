/*
 * Internship list stage built on AbstractListaEstagios. This subclass links it to the other stages
 * of the package by simple class name: the summaries list and summary entry stages for the action
 * column and the redirect, and EdicaoEstagios for editing. It also offers two bulk actions and
 * turns the context selector on.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;
import pt.bratevex.dif.utils.Option;

@StageDefinition(name="Lista de est\u00e1gios", service="CSEEstagiosService")
@BusinessNode(name="AlraTro BO/CSE Est\u00e1gios/Lista de est\u00e1gios")
@View(target="cseestagios/ListaEstagios.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class ListaEstagios extends AbstractListaEstagios {

	@Override
	public ICalcField getAcoesCalcField() {
		// Stage names go in as simple class names, the same form HttpUtils uses for stage links
		// elsewhere in this package; the three false flags are handed to
		// ListaEstagiosAcaoCalcField unchanged.
		return new ListaEstagiosAcaoCalcField(messages, ListaSumariosEstagio.class.getSimpleName(), LancarSumarioEstagio.class.getSimpleName(), false, false, false);
	}

	@Override
	public List<Option<String>> getBulkActions() {
		// Options appear in insertion order, scheduling a summary before entering one; labels come
		// from messages, so under the usual Map contract a missing key gives a null label.
		List<Option<String>> result = new ArrayList<Option<String>>();
        result.add(new Option<String>(ACTION_AGENDAR_SUMARIO_ESTAGIO, messages.get("agendarSumario")));
        result.add(new Option<String>(ACTION_LANCAR_SUMARIO_ESTAGIO, messages.get("lancarSumario")));
		
        return result;
	}

	@Override
	public String getRedirectLink() {
		return ListaSumariosEstagio.class.getSimpleName();
	}

	@Override
	public Boolean getShowContextSelector() {
		return true;
	}

	@Override
	public String getStageEdicaoEstagio() {
		return EdicaoEstagios.class.getSimpleName();
	}

	@Override
	public String getStageLancarSumario() {
		return "";
	}
}
