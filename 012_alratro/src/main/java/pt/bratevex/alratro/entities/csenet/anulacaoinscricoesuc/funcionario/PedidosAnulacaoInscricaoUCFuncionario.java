/*
 * Lets staff list the course unit cancellation requests of all students. The two filter-form
 * parameters are saved by the SAVE_PARAMETERS callback. getPedidos starts from the shared grid and
 * adds the "alunoCalc" student column. When multi-institution mode is on, it keeps only the staff
 * user's institutions. A course filter matches either the course code or the course name. A
 * student filter is split into its course code and student code, and both are matched exactly.
 */
package pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.funcionario;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.AbstractAnulacaoInscricaoUC;
import pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.PedidoAnulaInscUc;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Pedidos de anulação de inscrição a UC", service = "PedidosAnulacaoInscricaoUCFuncionarioService")
@View(target = "csenet/anulacaoinscricoes/funcionario/PedidosAnulacaoInscricaoUCFuncionario.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class PedidosAnulacaoInscricaoUCFuncionario extends AbstractAnulacaoInscricaoUC {

	/**
	 * Parsed as an Alunos id through setAttributeFromString, so it must be in the form that method
	 * accepts.
	 */
	@Parameter(linkToForm = "filter")
	protected String			filtroAluno;

	@Parameter(linkToForm = "filter")
	protected String			filtroCurso;

	@InjectFuncionario
	FuncionarioUser				funcionarioUser;

	public FuncionarioUser getFuncionarioUser() {
		return funcionarioUser;
	}

	@Override
	@OnAJAX("pedidos")
	public IJSONResponse getPedidos() throws ConfigurationException, NetpaUserPreferencesException, ALRATROException,
			DataSetException {

		JSONResponseDataSetGrid<PedidoAnulaInscUc> response = getBase();

		// The column is filled by InfoAlunoCalcField, using the session from the stage context.
		response.addCalculatedField("alunoCalc", new InfoAlunoCalcField(context.getSession()));

		// The institution list comes from getNetPAUser(), not from the injected funcionarioUser.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			response.addFilter(new Filter(PedidoAnulaInscUc.FK().inscri().histPeriodos().histalun().cursos()
					.tableInstituic().CODEINSTITUIC(), FilterType.IN, getNetPAUser().getInstituicoesFuncionario()));
		}

		if (StringUtils.isNotBlank(filtroCurso)) {
			// With OR, a row passes if its course code or its course name is like filtroCurso.
			response.addFilterSet(ConditionOperator.OR)
					.like(PedidoAnulaInscUc.FK().inscri().histPeriodos().histalun().alunos().id().CODECURSO(),
							filtroCurso)
					.like(PedidoAnulaInscUc.FK().inscri().histPeriodos().histalun().alunos().cursos().NAMECURSO(),
							filtroCurso);
		}

		if (StringUtils.isNotBlank(filtroAluno)) {

			// A temporary Alunos splits the id text into its two codes; if parsing leaves either
			// code null, the toString call below throws a NullPointerException.
			Alunos aluno = new Alunos();
			aluno.setAttributeFromString("id", filtroAluno);
			response.addFilter(new Filter(PedidoAnulaInscUc.FK().inscri().histPeriodos().histalun().alunos().id()
					.CODECURSO(), FilterType.EQUALS, aluno.getId().getCodeCurso().toString()));
			response.addFilter(new Filter(PedidoAnulaInscUc.FK().inscri().histPeriodos().histalun().id()
					.CODEALUNO(), FilterType.EQUALS, aluno.getId().getCodeAluno().toString()));
		}

		return response;

	}

	@Override
	public String getStage() {
		// Returns "PedidosAnulacaoInscricaoUCFuncionario", the same text as the class name.
		return PedidosAnulacaoInscricaoUCFuncionario.class.getSimpleName();
	}

}
