package pt.bratevex.alratro.users;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;

/**
 * The signed-in user as an employee: the employee of the "cd_funcionario" code of its netpa preferences.
 */
public class FuncionarioUser extends AbstractALRATROUser implements IFuncionarioUser {

	/** Session attribute with the code of the institution the employee works on (as AbstractALRATROStage reads it) */
	private static final String CURRENT_INSTITUIC_ATTRIBUTE = "currentCodeInstituic";

	/** Session attribute with the code of the school year the employee works on */
	private static final String CURRENT_ANO_LETIVO_ATTRIBUTE = "currentCodeLectivo";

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


	/** The code of the institution the employee works on (chosen in the session), or null when none is chosen. */
	public Long getCurrentInstituicao() {
		Object chosen = context == null || context.getSession() == null ? null
				: context.getSession().getAttribute(CURRENT_INSTITUIC_ATTRIBUTE);
		if (chosen == null || chosen.toString().trim().isEmpty())
			return null;
		return chosen instanceof Long ? (Long) chosen : Long.valueOf(chosen.toString().trim());
	}

	/**
	 * The institutions the employee works for (those of {@link #getListCodigosInstituicaoFuncionario()}), by code;
	 * empty when he has none.
	 */
	public List<TableInstituic> getInstituicoesFuncionario() {
		List<TableInstituic> result = new ArrayList<TableInstituic>();
		String codes = getListCodigosInstituicaoFuncionario();
		if (codes == null || codes.trim().isEmpty())
			return result;
		List<Long> codeList = new ArrayList<Long>();
		for (String code : codes.split(","))
			if (!code.trim().isEmpty())
				codeList.add(Long.valueOf(code.trim()));
		if (codeList.isEmpty())
			return result;
		boolean[] wasActive = new boolean[1];
		Session session = openSession(wasActive);
		boolean ok = false;
		try {
			result.addAll(TableInstituic.getDataSetInstance().query().in(TableInstituic.Fields.CODEINSTITUIC, codeList)
					.sortBy(TableInstituic.Fields.CODEINSTITUIC).asList());
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeSession(session, wasActive, ok);
		}
		return result;
	}

	/** Makes the school year of the given code (blank: none) the one the employee works on, in the session. */
	public void selectCurrentAnoLetivo(String codeLectivo) {
		if (context != null && context.getSession() != null)
			context.getSession().addAttribute(CURRENT_ANO_LETIVO_ATTRIBUTE,
					codeLectivo == null || codeLectivo.trim().isEmpty() ? null : codeLectivo.trim());
	}

	/**
	 * The school year the employee works on: the one chosen in the session ({@link #selectCurrentAnoLetivo(String)}).
	 * With onlyChosen, null when none was chosen (no filter on the year); else the current school year then.
	 */
	public String getCurrentAnoLetivo(boolean onlyChosen) {
		Object chosen = context == null || context.getSession() == null ? null
				: context.getSession().getAttribute(CURRENT_ANO_LETIVO_ATTRIBUTE);
		if (chosen != null && !chosen.toString().trim().isEmpty())
			return chosen.toString().trim();
		return onlyChosen ? null : getAnoLectivo(Calendar.getInstance());
	}

	/** The school year the employee works on: the one chosen in the session, else the current one. */
	@Override
	public String getCurrentAnoLetivo() throws InternalFrameworkException, DataSetException, NetpaUserPreferencesException,
			IdentityManagerException, ALRATROException, BusinessException {
		return getCurrentAnoLetivo(false);
	}

	/** Makes the institution of the given code (null: none) the one the employee works on, in the session. */
	public void selectCurrentInstituicao(Long codeInstituic) {
		if (context != null && context.getSession() != null)
			context.getSession().addAttribute(CURRENT_INSTITUIC_ATTRIBUTE, codeInstituic == null ? null : codeInstituic.toString());
	}
}
