/*
 * Serves the pre-candidature list: an AJAX grid over the same Candidatos dataset as
 * GestaoFichaCandidato, limited to TIPO "P" rows. It shows the same candidate and individual
 * columns and year column as that grid but has no candidatura join, no actions column and no
 * insert handling. Rows are always limited by the inherited academic-year filter and sorted by
 * year, then name.
 */
package pt.bratevex.alratro.entities.css.candidato;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.css.Candidatos;

@StageDefinition(name = "Lista de Pré-Candidaturas", service = "CSSCandidatoService")
@BusinessNode(name = "AlraTro BO/CSS/Candidaturas/Lista de pré-candidaturas")
@View(target = "css/candidato/GestaoFichaPreCandidato.jsp")
@Callback
@SuppressWarnings({ "serial", "unchecked" })
public class GestaoFichaPreCandidato extends AbstractALRATROStage {

	@Parameter
	protected String 			   codeLetivo;
	
	@InjectParameterErrors
	protected ParameterErrors  parameterErrors;	
	
	/**
	 * Obter a lista de préCandidaturas
	 */
	@SuppressWarnings("rawtypes")
	@OnAJAX("gestaofichaprecandidato")
	public IJSONResponse getPreCandidatos() throws Exception {
		// Each request builds a new grid whose fields, filter and sorts are set below before it is
		// returned.
		JSONResponseDataSetGrid<pt.bratevex.alratro.model.data.css.Candidatos> response = new JSONResponseDataSetGrid<pt.bratevex.alratro.model.data.css.Candidatos>((IDataSet)pt.bratevex.alratro.model.data.css.Candidatos.getDataSetInstance());

		// All own Candidatos fields come first; the addField calls add relation columns, and
		// CODELECTIVO must be present for the year column.
		response.setFields(Candidatos.Fields.values());
		
		//campos usados na coluna do ano letivo
		response.addField(Candidatos.FK().id().CODELECTIVO());

		//ID
		response.addField(Candidatos.FK().id().CODECANDIDATO());
		
		
		//Dados do individuo
		response.addField(Candidatos.FK().individuo().NOME(), JoinType.NORMAL);		
		response.addField(Candidatos.FK().individuo().IDINDIVIDUO());		
		response.addField(Candidatos.FK().individuo().IDINSTITUICAO());		
		response.addField(Candidatos.FK().individuo().EMAILINST());		
		response.addField(Candidatos.FK().individuo().DATENASCIMENTO());		
		response.addField(Candidatos.FK().individuo().SEXO());		
		response.addField(Candidatos.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID());		
		response.addField(Candidatos.FK().individuo().IDENTIFICACAO());		
		response.addField(Candidatos.FK().individuo().DATEEMISID());		
		response.addField(Candidatos.FK().individuo().DATEVALDID());		
		// Outer joins on the archive and fiscal-country columns keep pre-candidates whose
		// individual lacks those values.
		response.addField(Candidatos.FK().individuo().tableArqbi().CODEARQBI(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Candidatos.FK().individuo().NUMBERCONTRIBUINTE());		
		response.addField(Candidatos.FK().individuo().NIFVALIDO());		
		response.addField(Candidatos.FK().individuo().tableNacionaByCdPaisFiscal().CODENACIONA(),JoinType.LEFT_OUTER_JOIN);
		response.addField(Candidatos.FK().individuo().tableNacionaByCdNaciona().CODENACIONA());		

		response.addField(Candidatos.FK().tableRegCand().CODEREGCAND(), JoinType.NORMAL);
		response.addField(Candidatos.FK().tableRegCand().DESCREGCAND(), JoinType.NORMAL);
		response.addField(Candidatos.FK().tableSituacao().DESCSITUACAO(), JoinType.NORMAL);
		

		// The year column is derived from CODELECTIVO, the same computation as the candidate grid.
		response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(Candidatos.FK().id().CODELECTIVO()));
		
		// All four REST flags are on, as in the candidate grid, yet this method itself never
		// inspects the request action.
		response.setHandleRESTActions(true,true,true,true,null);
		
		// Only TIPO "P" rows are listed, which separates pre-candidatures from the TIPO "C"
		// candidates in the same dataset.
		response.addFilter(new Filter(Candidatos.FK().TIPO(), FilterType.EQUALS, "P"));

		// Unlike the candidate grid, no candidatura-id path exists here, so the year filter is
		// applied on every request.
		applyAnoLetivoFilter(context, response, Candidatos.FK().id().CODELECTIVO());
		
		// Default order is academic year first, then individual name within each year.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Candidatos.FK().id().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Candidatos.FK().individuo().NOME()));

		return response;
	}

}
