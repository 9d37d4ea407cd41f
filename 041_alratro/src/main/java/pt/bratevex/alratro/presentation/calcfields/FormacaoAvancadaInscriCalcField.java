package pt.bratevex.alratro.presentation.calcfields;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.CursoAnoLetivo;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.ViewInsPlanodisciplinaTodas;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.AbstractALRATROUser;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.NumericUtils;

/**
 * The enrolment (Inscri) columns of the advanced training (formação avançada) lists, for the rows of the student's
 * study plan units (ViewInsPlanodisciplinaTodas) that can hold one: "ucDesc" (the unit), "ucType" (its kinds: internship,
 * project, thesis), "inscricaoCalc" (the school year of the student's enrolment in it, found in the
 * {@link #INSCRI_REGISTER_ID_COLID} column), "dateInicioEntFa"/"dateLimEntFa" (the period the course opens for new
 * advanced trainings in that year), "actionsObs" (why one cannot be created) and "actions" (the link that creates it).
 */
public class FormacaoAvancadaInscriCalcField extends AbstractCalcField {

	/** The column (SQL expression field) holding the id of the student's enrolment in the record's curricular unit */
	public static final String INSCRI_REGISTER_ID_COLID = "inscriRegisterId";

	private final Long codeCurso;
	private final Long codeAluno;
	private final Map<String, String> messages;
	private final String language;
	private final ISIGESInstance alratro;

	/** The student's enrolments read, by register id (the columns of a row ask for the same one). */
	private final Map<Long, Inscri> inscris = new HashMap<Long, Inscri>();

	/** The course's year records (CursoAnoLetivo) read, by school year (null when the course has none that year). */
	private final Map<String, CursoAnoLetivo> cursoAnoLetivo = new HashMap<String, CursoAnoLetivo>();

	public FormacaoAvancadaInscriCalcField(Long codeCurso, Long codeAluno, Map<String, String> messages, String language,
			ISIGESInstance alratro) {
		this.codeCurso = codeCurso;
		this.codeAluno = codeAluno;
		this.messages = messages;
		this.language = language;
		this.alratro = alratro;
	}

	/**
	 * The description of a curricular unit as "code - name"; only the part known is shown.
	 *
	 * @param codeDiscip the curricular unit code
	 * @param descDiscip the curricular unit name
	 * @return the description ("" when neither is known)
	 */
	public static String getDiscipDescription(Long codeDiscip, String descDiscip) {
		if (codeDiscip == null)
			return descDiscip == null ? "" : descDiscip;
		if (descDiscip == null || descDiscip.trim().isEmpty())
			return codeDiscip.toString();
		return codeDiscip + " - " + descDiscip;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		// Records must be ViewInsPlanodisciplinaTodas; any other type throws ClassCastException.
		ViewInsPlanodisciplinaTodas uc = (ViewInsPlanodisciplinaTodas) record;
		try {
			// The option unit, when set, is shown instead of the plan unit.
			if ("ucDesc".equals(calcFieldID))
				return uc.getCodeOpcao() != null ? getDiscipDescription(uc.getCodeOpcao(), uc.getDescOpcao())
						: getDiscipDescription(uc.getTableDiscipId(), uc.getDescDiscip());
			if ("ucType".equals(calcFieldID))
				return getTipos(uc);
			// ucDesc and ucType return before this point, so they need no query. Each remaining
			// column needs the steps before it: enrolment, then the year record, then the
			// observation.
			Inscri inscri = getInscri(uc);
			if ("inscricaoCalc".equals(calcFieldID))
				return inscri == null ? message("semInscricao", "Sem inscrição")
						: ALRATROStoredProcedures.getAnoLectivoDescription(inscri.getId().getCodeLectivo());
			// Without an enrolment, the current school year's record is used.
			CursoAnoLetivo ano = getCursoAnoLetivo(inscri);
			if ("dateInicioEntFa".equals(calcFieldID))
				return toString(ano == null ? null : getAttribute(ano, "dateInicioEntFa"));
			if ("dateLimEntFa".equals(calcFieldID))
				return toString(ano == null ? null : getAttribute(ano, "dateLimEntFa"));
			String obs = getObservacao(inscri, ano);
			if ("actionsObs".equals(calcFieldID))
				return obs;
			// The link is shown only when nothing blocks creation; otherwise the cell is "".
			if ("actions".equals(calcFieldID) && obs.isEmpty()) {
				String criar = message("criarFormacao", "Criar formação avançada");
				// Without an enrolment, the first argument is the JavaScript literal null. The
				// unit id is passed quoted as a string.
				return TagLibUtils.getLink("javascript:openInsercaoCamposDialog(" + (inscri == null ? null : inscri.getRegisterId())
						+ "," + codeCurso + "," + codeAluno + ",'" + uc.getId() + "')", null, criar, criar, null, null);
			}
			return "";
		} catch (DataSetException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The kinds of the unit (internship, project, thesis/dissertation), described in the language and comma separated. */
	private String getTipos(ViewInsPlanodisciplinaTodas uc) {
		Map<String, String> tipos = CSEPostGradRules.getTiposFormacaoAvancada(language);
		// Each pair maps a record flag to its key in the tipos map; a flag counts only when it is
		// "S".
		String[][] flags = { { "codeEstagio", "ESTAGIO" }, { "codeProjecto", "PROJETO" }, { "teseDissertacao", "DISSERTACAO" } };
		List<String> result = new ArrayList<String>();
		for (String[] flag : flags)
			if ("S".equals(getAttributeAsString(uc, flag[0])))
				result.add(tipos.get(flag[1]));
		return String.join(", ", result);
	}

	/** The student's enrolment in the unit (the record's {@link #INSCRI_REGISTER_ID_COLID}), or null. */
	private Inscri getInscri(ViewInsPlanodisciplinaTodas uc) throws DataSetException {
		Long registerId = NumericUtils.toLong(uc.getAttribute(INSCRI_REGISTER_ID_COLID));
		// The query runs only for an id not yet looked up.
		if (registerId != null && !inscris.containsKey(registerId))
			inscris.put(registerId, alratro.getCSE().getInscriDataSet().query().equals("registerId", registerId.toString()).singleValue());
		return registerId == null ? null : inscris.get(registerId);
	}

	/** The course's record for the school year of the enrolment (the current one without enrolment), or null. */
	private CursoAnoLetivo getCursoAnoLetivo(Inscri inscri) throws DataSetException {
		String codeLectivo = inscri != null ? inscri.getId().getCodeLectivo()
				: AbstractALRATROUser.getAnoLectivo(Calendar.getInstance());
		if (!cursoAnoLetivo.containsKey(codeLectivo))
			cursoAnoLetivo.put(codeLectivo, CursoAnoLetivo.getDataSetInstance().query()
					.equals(CursoAnoLetivo.FK().tableLectivo().CODELECTIVO(), codeLectivo)
					.equals(CursoAnoLetivo.FK().cursos().CODECURSO(), String.valueOf(codeCurso)).singleValue());
		return cursoAnoLetivo.get(codeLectivo);
	}

	/**
	 * Why no advanced training can be created for the unit ("" when it can): one exists for the enrolment already, the
	 * course does not take them in the year ("N" in ativoFa), or today is out of the period the year gives.
	 */
	private String getObservacao(Inscri inscri, CursoAnoLetivo ano) throws DataSetException {
		// An existing training is reported first, even when the course is inactive or the period
		// is closed.
		if (inscri != null && alratro.getCSE_MESTRADOS().getMestradosDataSet().query().equals("idInscri", inscri.getRegisterId().toString())
				.count() > 0)
			return message("formacaoJaCriada", "Já existe uma formação avançada para a inscrição");
		// With no year record for the course, nothing restricts creation.
		if (ano == null)
			return "";
		// Only "N" blocks creation; null or any other value allows it.
		if ("N".equals(ano.getAtivoFa()))
			return message("formacaoNaoAtiva", "O curso não aceita formações avançadas neste ano letivo");
		// Non-Date values set no limit on that side.
		Object inicio = getAttribute(ano, "dateInicioEntFa");
		Object fim = getAttribute(ano, "dateLimEntFa");
		// The start date is compared with the current instant and the end date with today at
		// midnight, so the whole end day counts. If the end date is D at 00:00, creation is
		// allowed all through D and refused from D+1. If the start is D at 00:00, creation is
		// allowed from D at 00:00.
		Date hoje = new Date();
		Calendar diaHoje = Calendar.getInstance();
		diaHoje.set(Calendar.HOUR_OF_DAY, 0);
		diaHoje.set(Calendar.MINUTE, 0);
		diaHoje.set(Calendar.SECOND, 0);
		diaHoje.set(Calendar.MILLISECOND, 0);
		if (inicio instanceof Date && hoje.before((Date) inicio) || fim instanceof Date && diaHoje.getTime().after((Date) fim))
			return message("foraPeriodoEntrega", "Fora do período de entrega");
		return "";
	}

	private static String toString(Object date) {
		// Dates use DateUtils.simpleDateToString; null gives "".
		return date instanceof Date ? DateUtils.simpleDateToString((Date) date) : date == null ? "" : date.toString();
	}

	private String message(String key, String defaultText) {
		String text = messages == null ? null : messages.get(key);
		// A message missing for the key falls back to the Portuguese default.
		return text == null ? defaultText : text;
	}
}
