package pt.bratevex.alratro.entities.cse.gestaoletiva;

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
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.InscriId;

/**
 * Gestão das notas finais das inscrições. Opened from the academic year/period list (with
 * forceNewGlobalCodeLetivo and globalPeriodo), from the UC list (globalUC) or from the student's
 * history (globalAluno); the grid is narrowed by those global parameters.
 */
@StageDefinition(name = "Gestão de notas", service = "CSEGestaoLetivaService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão Letiva/Unidades curriculares/Gestão de notas")
@View(target = "cse/gestaoletiva/GestaoNotas.jsp")
@Callback
public class GestaoNotas extends AbstractALRATROStage {

	/**
	 * The enrolments with their final grade, editable in place; narrowed by the institution, year,
	 * period, UC and student in context.
	 */
	@OnAJAX("gestaoNotas")
	public IJSONResponse getNotas() throws Exception {
		JSONResponseDataSetGrid<Inscri> response = new JSONResponseDataSetGrid<Inscri>(alratro.getCSE().getInscriDataSet());
		// setFields comes before addFields, so NUMBERNOTFIN is the only one of Inscri's own
		// columns included, apart from the composite id.
		response.setFields(Inscri.Fields.NUMBERNOTFIN);
		// Every row carries all the parts of the composite id, so the edited grade can be matched
		// to its enrolment.
		response.addFields(Inscri.FK().id().path(), InscriId.Fields.values());
		response.addField(Inscri.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
		response.addField(Inscri.FK().tableDiscip().DESCDISCIP());
		response.addField(Inscri.FK().histPeriodos().histalun().alunos().individuo().NOME());
		// This join is not outer, unlike the two that follow, so enrolments without a status are
		// left out.
		response.addField(Inscri.FK().tableStatus().DESCSTATUS(), JoinType.NORMAL);
		response.addField(Inscri.FK().tableQualita().CODEQUALITA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Inscri.FK().tableEpoavaByInscrAvaTbepoavaFk().DESCAVALIA(), JoinType.LEFT_OUTER_JOIN);

		// Only the grade is changed here: no record is created or deleted.
		response.setHandleRESTActions(true, false, true, false);

		applyInstituicFilter(context, response, Inscri.FK().histPeriodos().histalun().cursos().tableInstituic().CODEINSTITUIC());
		applyAnoLetivoFilter(context, response, Inscri.FK().id().CODELECTIVO());
		applyPeriodoFilter(context, response, Inscri.FK().id().CODEDURACAO());
		applyUCFilter(context, response, Inscri.FK().id().CODEDISCIP());
		// A student is identified by course and student code together, so both key columns are
		// passed.
		applyAlunoFilter(context, response, Inscri.FK().id().CODECURSO(), Inscri.FK().id().CODEALUNO());

		response.getBeanAttributesFromJSONRequestBody(context);

		// The rows are ordered by period, then UC, then course, then student, which groups each
		// UC's grades within a period.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODEDURACAO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODEDISCIP()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODECURSO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODEALUNO()));
		return response;
	}

}
