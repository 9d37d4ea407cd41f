/*
 * Serves the grid of per-course penalties for enrolment after the period. The AJAX handler builds
 * a JSON dataset response over ConfigCurso. It adds the entity's own fields, a course name
 * computed in SQL, two calculated columns, and the code and description from each of the five
 * tableEmolumeByCdEmol…periodo links. One ConfigPenalidadeCalcField, built from the injected
 * messages map, produces both calculated columns and picks its output by column id. The map must
 * be in place before the handler runs, because the calculator stores the reference it is given.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.sia_optico.ConfigCurso;

@StageDefinition(name = "SIA Config - SIANet preparação - CXA", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/SIA/SIANet preparação/CXA/Penalidade por inscrição após período")
@View(target="sigesbo/siaoptico/ConfigPenalidInscPosPeriodo.jsp")
@Callback
public class ConfigPenalidInscPosPeriodo {

	/**
	 * The framework fills this map; the calculator reads the periodAplic, diasAposDtRef, copia and
	 * linkCopiarPenalidade keys from it.
	 */
	@InjectMessages
	protected Map<String, String> messages;
	
	/**
	 * A new response is built on each call; POST, PUT and the other REST actions all go through
	 * this same method.
	 */
	@OnAJAX("penalidadePorInscricaoAposPeriodo")
	public IJSONResponse getPenalidadePorInscricaoAposPeriodo() {
		// Get the default datset from the entity and create the datset json response
		JSONResponseDataSetGrid<ConfigCurso>	response		=	new JSONResponseDataSetGrid<ConfigCurso>(ConfigCurso.getDataSetInstance());
		
		// Add the fields to be displayed in the UI
		response.addFields(ConfigCurso.Fields.values());
		
		// Add computed fields using SQL
		response.addSQLExpressionField("nmCurso", "MANU_CSE.DEVOLVE_NM_CURSO({codeCurso})" , StandardBasicTypes.STRING,"codeCurso", "codeCurso");
		
		// One instance serves both column ids registered below. These ids must match the constants
		// in the calculator, or getValue returns null for that column.
		ConfigPenalidadeCalcField penalidadeCalcField = new ConfigPenalidadeCalcField(messages);
		// Add calculated fields
		response.addCalculatedField("periodos", penalidadeCalcField);
		response.addCalculatedField("linkCopiarPenalidadeInscricao", penalidadeCalcField);
		
		// Add forign key fields
		response.addField(ConfigCurso.FK().cursos().CODECURSO());
		response.addField(ConfigCurso.FK().cursos().NAMECURSO());
		// Each of the five period slots has its own link, and both the code and the description
		// are sent for each slot.
		response.addField(ConfigCurso.FK().tableEmolumeByCdEmol1periodo().CODEEMOLUME());
		response.addField(ConfigCurso.FK().tableEmolumeByCdEmol1periodo().DESCEMOLUME());
		response.addField(ConfigCurso.FK().tableEmolumeByCdEmol2periodo().CODEEMOLUME());
		response.addField(ConfigCurso.FK().tableEmolumeByCdEmol2periodo().DESCEMOLUME());
		response.addField(ConfigCurso.FK().tableEmolumeByCdEmol3periodo().CODEEMOLUME());
		response.addField(ConfigCurso.FK().tableEmolumeByCdEmol3periodo().DESCEMOLUME());
		response.addField(ConfigCurso.FK().tableEmolumeByCdEmol4periodo().CODEEMOLUME());
		response.addField(ConfigCurso.FK().tableEmolumeByCdEmol4periodo().DESCEMOLUME());
		response.addField(ConfigCurso.FK().tableEmolumeByCdEmol5periodo().CODEEMOLUME());
		response.addField(ConfigCurso.FK().tableEmolumeByCdEmol5periodo().DESCEMOLUME());
		
		// Add other options or behaviours
		response.setHandleRESTActions(true, true, true, true);
		
		// Unlike the per-student calendar, no check is made here on the submitted values before
		// the response is returned.
		return response;
	}
	 
}
