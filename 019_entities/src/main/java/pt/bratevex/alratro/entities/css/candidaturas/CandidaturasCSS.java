/*
 * Builds the AJAX grid of candidaturas (Candidatura), limited by applyAnoLetivoFilter on the
 * academic-year code. It adds year, edition, course and workflow-instance columns through joins,
 * plus three calculated columns: a candidate total, a per-row link that opens a candidates dialog,
 * and the creator's user name. Rows are shown newest candidatura first by default.
 */
package pt.bratevex.alratro.entities.css.candidaturas;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.UserNameCalcField;
import pt.bratevex.alratro.entities.css.candidaturas.calcfields.CandidaturaCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.css.Candidatura;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Candidaturas", service = "CSSCandidatoService")
@BusinessNode(name = "AlraTro BO/CSS/Candidaturas/Lista de candidaturas")
@View(target = "css/candidaturas/CandidaturasCSS.jsp")
@Callback
public class CandidaturasCSS extends AbstractALRATROStage {
	
	@OnAJAX("getCandidaturas")
	public IJSONResponse getCandidaturas() throws Exception {
	
		JSONResponseDataSetGrid<Candidatura> response =	new JSONResponseDataSetGrid<Candidatura>(Candidatura.getDataSetInstance());
		response.setFields(Candidatura.Fields.values());

		// The year join is NORMAL, while edition, course and workflow use left outer joins. A
		// candidatura without an edition or workflow instance therefore still appears, with those
		// columns empty.
		response.addField(Candidatura.FK().tableLectivo().CODELECTIVO(),JoinType.NORMAL);
		response.addField(Candidatura.FK().cursoCandEdicao().ID(),JoinType.LEFT_OUTER_JOIN);
		response.addField(Candidatura.FK().cursoCandEdicao().NOME());
		
		response.addField(Candidatura.FK().cursoCandEdicao().cursoInstituic().cursoCand().CODECURSO(),JoinType.LEFT_OUTER_JOIN);
		response.addField(Candidatura.FK().cursoCandEdicao().cursoInstituic().cursoCand().NAMECURSO());
		response.addField(Candidatura.FK().workflowInstance().ID(),JoinType.LEFT_OUTER_JOIN);
		
		CandidaturaCalcField calcField = new CandidaturaCalcField();
		response.addCalculatedField("totalCandidatos", calcField);

		// Definir ações
		response.addCalculatedField("actions", new AbstractActionCalcField() {
			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				List<String> actions = new ArrayList<String>();
				Candidatura candidatura = (Candidatura) record;
				// Each row gets one link that passes the candidatura id into openCandidatesDialog;
				// for example, id 42 gives javascript:openCandidatesDialog(42). The "candidatos"
				// message is passed twice, in two argument positions of getLink.
				actions.add(TagLibUtils.getLink("javascript:openCandidatesDialog(" + candidatura.getId() + ")",null,messages.get("candidatos"),messages.get("candidatos"), null, null));
				return actions;
			}
		});
		
		response.addCalculatedField("createdBy",
				new UserNameCalcField("createdByUser"));

		// The year filter goes through the tableLectivo code, so it relies on the year column
		// added above.
		this.applyAnoLetivoFilter(this.context, response,Candidatura.FK().tableLectivo().CODELECTIVO());
		response.setHandleRESTActions(true,false, false, false, null);
		// A descending sort on dateCandidatura puts the latest candidaturas first.
		response.addDefaultSort(new Sort(SortMode.DESCENDING,"dateCandidatura"));
		return response;

	}
}
