/*
 * Serves the AJAX grid of student history records for the current academic year, optionally
 * narrowed to the global course and always passed through the institution filter. Each row carries
 * the student's name, financial situation, email, course, plan and branch. Calculated columns add
 * a formatted academic year, student info built from the record's aluno, and links that open the
 * enrolment and grade stages for that student.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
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
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoInscricoes;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoNotas;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.alratro.presentation.calcfields.AnoLetivoFormatadoCalcField;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Alunos", service = "CSEAlunoService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão Letiva/Alunos/Gestão de Alunos")
@View(target = "cse/aluno/GestaoHistoricosAluno.jsp")
@Callback
public class GestaoHistoricosAluno extends AbstractALRATROStage {

	@OnAJAX( "gestaohistoricosaluno" )
	public IJSONResponse getHistalu() throws Exception{
		
		JSONResponseDataSetGrid< Histalun > response = new JSONResponseDataSetGrid< Histalun >( alratro.getCSE().getHistalunDataSet() );
		
		response.setFields( new String[] { Histalun.FK().id().CODEALUNO(), 
				Histalun.FK().alunos().individuo().NOME(), 
				Histalun.FK().alunos().tableSitaluByCdSituaFin().DESCSITALU(), 
				Histalun.FK().alunos().individuo().EMAIL(), 
				Histalun.FK().cursos().CODECURSO(), 
				Histalun.FK().cursos().NAMECURSO(), 
				"materialEstudo"
				});
		
		// Adds every Histalun field and every field of its composite id beneath the explicit
		// columns listed above.
		response.addFields( Histalun.Fields.values() );
		response.addFields( Histalun.FK().id().path(), HistalunId.Fields.values() );
		response.addField( Histalun.FK().ramos().planos().id().CODEPLANO() );
		response.addField( Histalun.FK().ramos().planos().NAMEPLANO() );
		response.addField( Histalun.FK().ramos().id().CODERAMO() );
		response.addField( Histalun.FK().ramos().NAMERAMO() );
		
		// Formats the academic year taken from the record's CODELECTIVO id field.
		response.addCalculatedField("anoLetivoFormatado",new AnoLetivoFormatadoCalcField(Histalun.FK().id().CODELECTIVO()));
		
		// The session is passed to the base calc field, and each record supplies its student and
		// the individual's name through getAlunoData.
		response.addCalculatedField("infoAlunoCalc", new AbstractInfoAlunoCalcField(this.context.getSession()){

			@Override
			public AlunoIdentifier getAlunoData(Object record) throws DataSetException {
				Histalun histalun = (Histalun) record;
				AlunoIdentifier identifier = new AlunoIdentifier(histalun.getAlunos());
				identifier.setNome(histalun.getAlunos().getIndividuo().getNome());
				return identifier;
			}

			@Override
			public String getOrderByField() {
				// Sorting this column orders the rows by the individual's name.
				return Histalun.FK().alunos().individuo().NOME(); 
			}
			
		});
		
		response.addCalculatedField("actions", new AbstractActionCalcField(){

			@Override
			protected List<String> getActions( Object record ) throws ConfigurationException {

				Histalun histalun = ( Histalun ) record;
				List<String> actions = new ArrayList<String>();
				
				// The student's id is read as a string and appended as the globalAluno parameter,
				// so each linked stage opens on this student.
				String alunosID = histalun.getAttributeAsString(Histalun.FK().alunos().id().path());

				
				actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(GestaoInscricoes.class.getSimpleName(), "globalAluno=" + alunosID), null, messages.get("inscricoes"), messages.get("inscricoes"), null, null));
				actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(GestaoNotas.class.getSimpleName(), "globalAluno=" + alunosID), null, messages.get("notas"), messages.get("notas"), null, null));

				
				
				return actions;
			}

			@Override
			public int getTotalVisibleActions(Object record) {

				// Matches the two links built in getActions.
				return 2;
			}});
		
		response.setHandleRESTActions(true, true, true, true);
				
		// These joins use NORMAL rather than the left outer type used elsewhere for the student's
		// individual and the course.
		response.addJoin(Histalun.FK().alunos().individuo(), JoinType.NORMAL);
		response.addJoin(Histalun.FK().cursos(), JoinType.NORMAL);
		
		// Only records of the current academic year are returned.
		response.addFilter(new Filter(Histalun.FK().id().CODELECTIVO(), FilterType.EQUALS, getCurrentCodeAnoLetivo()));
		
		// A null or -1 global course means no course filter is applied. Any other value restricts
		// rows to that course code.
		if (globalCurso != null && !globalCurso.equals(-1L))
			response.addFilter(new Filter(Histalun.FK().id().CODECURSO(), FilterType.EQUALS, globalCurso.toString()));
		
		// Rows are limited by institution through the institution code of the record's course.
		applyInstituicFilter(context,response,Histalun.FK().cursos().tableInstituic().CODEINSTITUIC());
		
		// Rows are ordered by student name ascending unless the grid requests another sort.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Histalun.FK().alunos().individuo().NOME()));
		
		return response;
	}
}
