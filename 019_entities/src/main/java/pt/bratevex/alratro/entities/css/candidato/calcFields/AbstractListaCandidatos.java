/*
 * Base stage for grids of candidates. Its AJAX handler lists each candidate's code, letivo,
 * priority course code, individual's name, IDINSTITUICAO, birth date, identification, NIFVALIDO,
 * regime abbreviation and situation. It also adds a student-info column and an actions column. The
 * priority course is joined with LEFT_OUTER_JOIN, so candidates without priorities still appear.
 * Subclasses supply the actions column through getActionsCalcField and declare through
 * isHasEditLink whether an edit link exists.
 */
package pt.bratevex.alratro.entities.css.candidato.calcFields;

import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractListaCandidatos extends AbstractALRATROStage {

	/**
	 * Provides the per-row actions column. isHasActions treats a null result as no actions.
	 */
	public abstract AbstractActionCalcField getActionsCalcField();

	@OnAJAX("gestaofichacandidato")
	public IJSONResponse getCandidatos() throws DataSetException, ALRATROException, ConfigurationException, NetpaUserPreferencesException, IdentityManagerException, InternalFrameworkException, BusinessException {
		JSONResponseDataSetGrid<Candidatos> response = new JSONResponseDataSetGrid<Candidatos>((IDataSet<Candidatos>) Candidatos.getDataSetInstance());
		// setFields starts the list with the candidate code, and each addField appends to it.
		response.setFields(Candidatos.FK().id().CODECANDIDATO());
		response.addField(Candidatos.FK().id().CODELECTIVO());
		response.addField(Candidatos.FK().prioridades().cursoInstituic().cursos().CODECURSO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Candidatos.FK().individuo().NOME(), JoinType.NORMAL);
		response.addField(Candidatos.FK().individuo().IDINSTITUICAO());
		response.addField(Candidatos.FK().individuo().DATENASCIMENTO());
		response.addField(Candidatos.FK().individuo().IDENTIFICACAO());
		response.addField(Candidatos.FK().individuo().NIFVALIDO());
		response.addField(Candidatos.FK().tableRegCand().DESCREGABRV());
		response.addField(Candidatos.FK().tableSituacao().DESCSITUACAO());

		// All four REST action flags are switched on for this grid.
		response.setHandleRESTActions(true, true, true, true, null);

		// The info column is built with the current session and ordered by the individual's NOME.
		// Each identifier gets its name from the record's individual.
		response.addCalculatedField("infoAlunoCalc", new AbstractInfoAlunoCalcField(context.getSession()) {

			@Override
			public AlunoIdentifier getAlunoData(Object aluno) throws DataSetException {
				Alunos aluno_ = (Alunos) aluno;
				AlunoIdentifier alunoIdentifier = new AlunoIdentifier(aluno_);
				alunoIdentifier.setNome(aluno_.getIndividuo().getNome());
				return alunoIdentifier;
			}

			@Override
			public String getOrderByField() {
				return Candidatos.FK().individuo().NOME();
			}
		});
		
		// The column is whatever the subclass returns, so a subclass decides the actions shown per
		// row.
		response.addCalculatedField("actions",getActionsCalcField());

		return response;
	}
	

	/**
	 * Empty hook; a subclass may override it.
	 */
	protected void handleRestAction(JSONResponseDataSetGrid<Alunos> response) {
	}

	/**
	 * Calls getActionsCalcField on every check, so a subclass that builds a new object each time
	 * pays that cost here too.
	 */
	public boolean isHasActions() {
		return getActionsCalcField()!=null;
	}

	public abstract boolean isHasEditLink();

}
