/*
 * Teacher variant of the material stage. execute runs at stage entry, sets the session year filter
 * to the current school year when none is chosen, and publishes it as the stage result
 * "anoLetivo". applySpecificFilters limits the unit grid to the discipline codes returned by the
 * CSDRules subquery for the logged-in user's staff code and that year. The view is
 * MaterialPedagogicoDocente.jsp, and messages are also taken from the "materialpedagogicofunc"
 * stage.
 */
package pt.bratevex.alratro.entities.csdnet.docente.map;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.model.data.cse.MatPedagogico;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.UcAnoLetivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * 
 * Stage de gestão do material pedagógico do docente.
 *
 */
@StageDefinition(name = "Material Pedagógico Docente", service = "MaterialPedagogicoDocenteService")
@View(target = "csdnet/docente/map/MaterialPedagogicoDocente.jsp")
@Callback
@IncludeMessagesFromStages("materialpedagogicofunc")
public class MaterialPedagogicoDocente extends AbstractMaterialPedagogico {

	/**
	 * Material bean bound to the form matPedagogicoForm.
	 */
	@ParameterBean(linkToForm = "matPedagogicoForm")
	protected MatPedagogico matPedagogico;

	/**
	 * Applies the specific filters defined for the context of docente
	 * 
	 * @param response
	 * @throws NetpaUserPreferencesException
	 * @throws ConfigurationException 
	 */
	@Override
	protected void applySpecificFilters(JSONResponseDataSetGrid<UcAnoLetivo> response) throws NetpaUserPreferencesException, ConfigurationException {

		// The user's preferences, read from the context, supply the staff code for the subquery.
		NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);

		// The {cd_discip} placeholder is mapped to the discipline code field of the unit, so the
		// SQL returned by getQueryUCDocenciaRegencia for this staff code and year becomes an IN
		// list of disciplines.
		response.addFilter(new FilterExtendedSQL("({cd_discip} in (" +
				CSDRules.getQueryUCDocenciaRegencia(userPreferences.getCodeFuncionario(), codeLectivoFilter, null, false) + "))",
				new String[] { "cd_discip", UcAnoLetivo.FK().tableDiscip().CODEDISCIP() }));
	}

	@Execute
	public void execute() throws MissingContextException, RuleGroupException, DataSetException {
		// The default is applied only while no year is set, so a year chosen by the user and kept
		// in the session is not overwritten.
		if (codeLectivoFilter == null) {
			codeLectivoFilter = ((TableLectivo) CSERules.getInstance(alratro).getAnoLectivoActual().getResult()).getCodeLectivo();
		}
		context.addStageResult("anoLetivo", codeLectivoFilter);
	}
}
