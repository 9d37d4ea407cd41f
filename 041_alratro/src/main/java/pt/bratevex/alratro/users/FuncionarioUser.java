package pt.bratevex.alratro.users;

import org.hibernate.Session;

import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.dif.controller.interfaces.IDIFContext;

/**
 * The signed-in user as an employee: the employee of the "cd_funcionario" code of its netpa preferences.
 */
public class FuncionarioUser extends AbstractALRATROUser implements IFuncionarioUser {

	private Funcionarios funcionario;

	public FuncionarioUser(IDIFContext context) {
		super(context);
	}

	@Override
	public Long getCodeFuncionario() {
		String code = preferences == null ? null : preferences.getCodeFuncionario();
		return code == null ? null : new Long(code);
	}

	/** The employee record, or null when the user has no employee code (or it names none). */
	public Funcionarios getFuncionario() {
		if (funcionario == null && getCodeFuncionario() != null) {
			boolean[] wasActive = new boolean[1];
			Session session = openSession(wasActive);
			boolean ok = false;
			try {
				funcionario = Funcionarios.getDataSetInstance().get(getCodeFuncionario().toString());
				ok = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeSession(session, wasActive, ok);
			}
		}
		return funcionario;
	}

	public Individuo getIndividuo() {
		Funcionarios f = getFuncionario();
		return f == null ? null : f.getIndividuo();
	}

	/** The codes (comma separated) of the institutions the employee works for, or null. */
	public String getListCodigosInstituicaoFuncionario() {
		return preferences == null ? null : preferences.getInstituicoesFuncionario();
	}

	/**
	 * The codes (comma separated) of the institutions the employee works for, or null (no restriction). The flag
	 * asks for the list in the form used for IN filters, which is the form this one always has.
	 */
	public String getListCodigosInstituicaoFuncionario(boolean forFilter) {
		return getListCodigosInstituicaoFuncionario();
	}

	/** Whether the user works under the teacher profile. */
	public boolean isDocente() {
		return preferences != null && Boolean.TRUE.equals(preferences.isDocente());
	}

}
