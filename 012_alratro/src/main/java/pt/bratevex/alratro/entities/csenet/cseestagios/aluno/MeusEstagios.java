/*
 * Student stage listing the student's own internships. The filter limits rows to the current
 * student's id, and the overrides configure the shared list view for student use: no bulk actions,
 * no inserting or editing, no context selector, and links that lead to the student summaries, edit
 * and summary-entry stages.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.aluno;

import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractListaEstagios;
import pt.bratevex.alratro.entities.csenet.cseestagios.ListaEstagiosAcaoCalcField;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(service = "CSEEstagiosAlunoService", name = "Lista de estágios (aluno)")
@View(target = "cseestagios/ListaEstagios.jsp")
@Callback
public class MeusEstagios extends AbstractListaEstagios{

	/**
	 * Both the missing-code case and any exception end in the never-matching filter 1=2, so an
	 * unresolved student sees an empty list.
	 */
	@Override
	public Filter aplicarFiltroAluno(){
		try {
			if (getCodeAluno()==null){
				// no student in context: match nothing
				return new Filter(FilterType.SQL, "1=2");
			}
			Alunos aluno = (Alunos)alratro.getCSE().getAlunosDataSet().get(getCodeAluno());
			// Unlike the summaries list, this filters directly on the idAluno field of the
			// internship rows.
			return new Filter("idAluno", FilterType.EQUALS, aluno.getIdAluno().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// lookup failed: match nothing
		return new Filter(FilterType.SQL, "1=2");
	}


	@Override
	public ICalcField getAcoesCalcField() throws ConfigurationException {
		// Passes the summaries-list and entry stage names; the first flag is true here where the
		// teacher list passes false, and the last is false where it passes true. The hour-limit
		// flag is true only when the configuration value equals exactly SIM, so a null value gives
		// false. A configuration error propagates as ConfigurationException.
		return new ListaEstagiosAcaoCalcField(this.messages, ListaSumariosEstagioAluno.class.getSimpleName(), getStageLancarSumario(), true, "SIM".equals(CSEConfiguration.getInstance().getLimitarLancamentoSumarioEstagioHorasSumariar()), false);
	}

	@Override
	public List<Option<String>> getBulkActions() {
		// Returns null, where the teacher list returns two options.
		return null;
	}

	@Override
	public Boolean getPodeInserirEditarEstagios() {
		return false;
	}

	@Override
	public String getRedirectLink() {
		// Redirects to the student summaries list, named by its simple class name.
		return ListaSumariosEstagioAluno.class.getSimpleName();
	}


	@Override
	public Boolean getShowContextSelector() {
		return false;
	}

	@Override
	public String getStageEdicaoEstagio() {
		return EdicaoEstagiosAluno.class.getSimpleName();
	}

	public String getStageLancarSumario(){
		return LancarSumarioEstagioAluno.class.getSimpleName();
	}



}
