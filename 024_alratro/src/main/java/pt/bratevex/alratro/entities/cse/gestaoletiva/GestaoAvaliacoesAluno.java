/*
 * Serves one AJAX grid of Avaluno records with REST record actions, limited to the current
 * academic year. It is further narrowed to one enrolment, one curricular unit or one student, in
 * that order of precedence, taken from the stage parameter inscriId or the inherited globalUC and
 * globalAluno fields. The avaluno bean takes the values posted by the insertAvaluno form. Records
 * outside the user's institution are filtered out through the student's course.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.AvalunoId;
import pt.bratevex.alratro.presentation.calcfields.AnoLetivoFormatadoCalcField;
import pt.bratevex.utils.common.StringUtils;

/**
 * Lista de Entidades Avaliacoes de Aluno (Avaluno) de uma UC
 */
@StageDefinition(name = "Lista de avaliações do aluno", service = "CSEGestaoLetivaService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão Letiva/Unidades curriculares/Gestão de avaliações aluno")
@View(target = "cse/gestaoletiva/GestaoAvaliacoesAluno.jsp")
@Callback()
public class GestaoAvaliacoesAluno extends AbstractALRATROStage {

	/**
	 * Bound to the insertAvaluno form, so a submitted form fills this bean.
	 */
	@ParameterBean(linkToForm = {"insertAvaluno"})
	protected Avaluno avaluno;
	
	/**
	 * When not blank, this wins over globalUC and globalAluno in choosing the record filter below.
	 */
	@Parameter
	protected String inscriId;
	
    @OnAJAX("getAvaliacoesAluno")
    public IJSONResponse getAvaliacoesAluno() throws Exception {
        // The grid reads the CSE Avaluno dataset; the own fields and id parts come first, then
        // descriptive columns from joined tables.
        JSONResponseDataSetGrid<Avaluno> response = new JSONResponseDataSetGrid<Avaluno>(
        		alratro.getCSE().getAvalunoDataSet());
        response.setFields(Avaluno.Fields.values());
        response.addFields(Avaluno.FK().id().path(), AvalunoId.Fields.values());
        response.addField(Avaluno.FK().inscri().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
        response.addField(Avaluno.FK().inscri().tableDiscip().DESCDISCIP());
        response.addField(Avaluno.FK().tableEpoava().DESCAVALIA());
        response.addField(Avaluno.FK().tableEpoava().id().path());
        // Left outer joins keep records that have no related row for these optional references
        // (reason, exam place, qualitative grade, room) instead of dropping them from the list.
        response.addField(Avaluno.FK().tableMotivosCoincide().DESCMOTIVO(), JoinType.LEFT_OUTER_JOIN);
        response.addField(Avaluno.FK().tableLocalexame().CODELOCAL(), JoinType.LEFT_OUTER_JOIN);
        response.addField(Avaluno.FK().inscri().histPeriodos().histalun().alunos().individuo().NOME());
        response.addField(Avaluno.FK().tableStaepo().CODESTAEPO(), JoinType.NORMAL);
        response.addField(Avaluno.FK().tableQualita().CODEQUALITA(), JoinType.LEFT_OUTER_JOIN);
        response.addField(Avaluno.FK().tableSala().DESCSALA(), JoinType.LEFT_OUTER_JOIN);
        response.addCalculatedField("anoLetivoFormatado", new AnoLetivoFormatadoCalcField<Avaluno>(
        		Avaluno.FK().id().CODELECTIVO()));
        // The student column builds its identifier from the enrolment's period history down to the
        // student, adds the individual's name, and sorts on that same name path.
        response.addCalculatedField("infoAlunoCalc", new AbstractInfoAlunoCalcField(context.getSession()) {

            @Override
            public AlunoIdentifier getAlunoData(Object record) throws DataSetException {
                Avaluno avaluno = (Avaluno) record;
                AlunoIdentifier identifier = new AlunoIdentifier(avaluno.getInscri().getHistPeriodos()
                        .getHistalun().getAlunos());
                identifier.setNome(avaluno.getInscri().getHistPeriodos().getHistalun().getAlunos().getIndividuo().getNome());
                return identifier;
            }

            @Override
            public String getOrderByField() {
                return Avaluno.FK().inscri().histPeriodos().histalun().alunos().individuo().NOME();
            }
        });
        
        response.setHandleRESTActions(true, true, true, true);
        
        // Filter and default value both use the current year, so a record created from this grid
        // lands in the year being listed.
        response.addFilter(new Filter(Avaluno.FK().id().CODELECTIVO(), FilterType.EQUALS, getCurrentCodeAnoLetivo()));
        response.addDefaultValueForNewRecords(Avaluno.FK().id().CODELECTIVO(), getCurrentCodeAnoLetivo());
        
        // Only the first matching branch applies: enrolment id, else the UC, else the student; the
        // UC and student branches also preset those keys on new records.
        if(StringUtils.isNotBlank(inscriId)){
        	response.addFilter(new Filter(Avaluno.FK().inscri().id().path(), FilterType.EQUALS, inscriId));
        } else if(globalUC != null) {
        	response.addFilter(new Filter(Avaluno.FK().id().CODEDISCIP(), FilterType.EQUALS, globalUC.toString()));
        	response.addDefaultValueForNewRecords(Avaluno.FK().id().CODEDISCIP(), globalUC);
        } else if(StringUtils.isNotBlank(globalAluno)){
        	// globalAluno is split at ':' as course code then student code, e.g. "12:3456" gives
        	// CODECURSO 12 and CODEALUNO 3456.
        	String[] parts = globalAluno.split(":");
            response.addDefaultValueForNewRecords(Avaluno.FK().id().CODECURSO(), parts[0]);
            response.addDefaultValueForNewRecords(Avaluno.FK().id().CODEALUNO(), parts[1]);
            response.addFilter(new Filter(Avaluno.FK().id().CODECURSO(), FilterType.EQUALS, parts[0]));
            response.addFilter(new Filter(Avaluno.FK().id().CODEALUNO(), FilterType.EQUALS, parts[1]));
        } else {
        	// With no enrolment, UC or student in context, no grid response is returned at all.
        	return null;
        }

        // Restricts records to the user's institution, reached through the student's course.
        applyInstituicFilter(context, response, Avaluno.FK().inscri().histPeriodos().histalun().cursos().tableInstituic().CODEINSTITUIC());
        
        // Default order is year, then duration, then UC code.
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaluno.FK().id().CODELECTIVO()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaluno.FK().id().CODEDURACAO()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaluno.FK().id().CODEDISCIP()));
        
        return response;
    }
}
