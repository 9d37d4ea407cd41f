package pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.definition.AbstractProfileDefinition;
import pt.bratevex.dif.workflow.definition.ProfileDefinition;
import pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Base of the credit request workflow profiles filled by teachers who hold a regency of a given type (the CTC, the
 * credit commission...). A teacher is in the profile for a request when he holds a regency of that type in the
 * request's school year: for the request's institution (porInstituicao, e.g. the CTC of the institution) or for the
 * request's course (e.g. the course's credit commission).
 */
public abstract class AbstractDocenteWorkflowProfile extends AbstractProfileDefinition {

	public AbstractDocenteWorkflowProfile(String name, String profileBusinessID) {
		super(name, null, profileBusinessID, null);
	}

	/** The business ID of the signed-in teacher (his employee code); null when the user is not a teacher. */
	@Override
	public String getBusinessID(WorkflowAPIInstance workflowAPIInstance, WorkflowExecutionContext workflowContext,
			ProfileDefinition profile) {
		try {
			// Failing to read the preferences counts as not being a teacher. The user then drops
			// out of the profile instead of raising an error.
			NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(workflowContext.getContext());
			return preferences == null || !preferences.isDocente() ? null : preferences.getCodeFuncionario();
		} catch (NetpaUserPreferencesException | ConfigurationException e) {
			return null;
		}
	}

	/**
	 * The regencies of the type that cover the request of the instance: of its school year and of its institution
	 * (porInstituicao) or of its course.
	 */
	protected List<RegDocente> getRegenciasPedido(WorkflowAPIInstance workflowAPIInstance, Long codigoRegencia,
			boolean porInstituicao) throws DataSetException, WorkflowException {
		List<RegDocente> result = new ArrayList<RegDocente>();
		// Without an instance or a regency type there is nothing to match, so the result is an
		// empty list, not an error.
		if (workflowAPIInstance == null || codigoRegencia == null)
			return result;
		PedidoCreditacao pedido = (PedidoCreditacao) workflowAPIInstance.getBusinessObject();
		// A request without a student has no course, so no regency can cover it.
		if (pedido == null || pedido.getAlunosId() == null)
			return result;
		// The course can be null when it is not found. Then no regency covers the request in
		// either mode.
		Cursos curso = Cursos.getDataSetInstance().get(pedido.getAlunosId().getCodeCurso());
		// Loads every regency of the type and filters them here, one by one.
		for (RegDocente regencia : RegDocente.getDataSetInstance().query()
				.equals(RegDocente.FK().TABLETIPOREGENCIAID(), codigoRegencia.toString()).asList()) {
			// Differing school years are skipped. A null year on either the request or the regency
			// matches any year.
			if (pedido.getTableLectivoId() != null && regencia.getTableLectivoId() != null
					&& !pedido.getTableLectivoId().equals(regencia.getTableLectivoId()))
				continue;
			boolean cobre;
			// By institution, the course's institution must equal the regency's. Otherwise the
			// regency's course code must equal the request's course code.
			if (porInstituicao)
				cobre = curso != null && curso.getTableInstituicId() != null && curso.getTableInstituicId().equals(regencia.getTableInstituicId());
			else
				cobre = curso != null && regencia.getCursosByCdCurso() != null && curso.getCodeCurso().equals(regencia.getCursosByCdCurso().getCodeCurso());
			if (cobre)
				result.add(regencia);
		}
		return result;
	}

	/** The teachers holding a regency of the type that covers the request (one each), with name and e-mail. */
	protected List<WorkflowProfileInstanceInfo<?>> getInstancesInfoDocente(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowContext, ProfileDefinition profile, Long codigoRegencia, boolean porInstituicao) {
		List<WorkflowProfileInstanceInfo<?>> result = new ArrayList<WorkflowProfileInstanceInfo<?>>();
		// Employee codes already added. A teacher holding several covering regencies appears only
		// once, under the first one found.
		List<Long> docentes = new ArrayList<Long>();
		try {
			for (RegDocente regencia : getRegenciasPedido(workflowAPIInstance, codigoRegencia, porInstituicao)) {
				Funcionarios funcionario = regencia.getFuncionarios();
				// A regency with no employee is skipped.
				if (funcionario == null || docentes.contains(funcionario.getCodeFuncionario()))
					continue;
				docentes.add(funcionario.getCodeFuncionario());
				WorkflowProfileInstanceInfo<Funcionarios> info = new WorkflowProfileInstanceInfo<Funcionarios>(profile);
				info.setBusinessProfileInstanceID(funcionario.getCodeFuncionario().toString());
				// Without an individual the instance still counts but has no name or e-mail, so it
				// cannot be mailed.
				if (funcionario.getIndividuo() != null) {
					info.setBusinessProfileInstanceName(funcionario.getIndividuo().getNameCompleto());
					info.setEmail(funcionario.getIndividuo().getEmail());
				}
				info.setHasUser(true);
				info.setBusinessObject(funcionario);
				result.add(info);
			}
		} catch (DataSetException | WorkflowException e) {
			// The signature declares no checked exceptions, so data and workflow failures are
			// rethrown unchecked.
			throw new RuntimeException(e);
		}
		return result;
	}

	/** Whether the signed-in teacher holds a regency of the type that covers the request of the instance. */
	protected boolean validateProfileDocente(WorkflowAPIInstance workflowAPIInstance,
			WorkflowExecutionContext workflowExecutionContext, Long codigoRegencia, boolean porInstituicao)
			throws ConfigurationException, DataSetException, WorkflowException, NetpaUserPreferencesException,
			ALRATROException, MissingContextException, RuleGroupException {
		// The same code getBusinessID gives. Null means the user is not a teacher or the
		// preferences could not be read.
		String codeFuncionario = getBusinessID(workflowAPIInstance, workflowExecutionContext, null);
		if (codeFuncionario == null)
			return false;
		for (RegDocente regencia : getRegenciasPedido(workflowAPIInstance, codigoRegencia, porInstituicao)) {
			// Compared as strings because the business ID is a string while the employee code is
			// numeric.
			if (regencia.getFuncionarios() != null && codeFuncionario.equals(String.valueOf(regencia.getFuncionarios().getCodeFuncionario())))
				return true;
		}
		return false;
	}
}
