/*
 * Serves a teacher's data to the mobile app through AJAX handlers. init decrypts the teacher token
 * into codeDocente, which the active-year, notices and profile handlers append to SQL against
 * netpapp views, and which the classes handler passes to SMDRules. The attendance handler starts
 * from the class's student list, marks online enrolments, and adds every unlisted student who
 * registered attendance in the same room during the class window. That window opens a configured
 * number of minutes before the class starts. The room-attendance handler delegates to CSHRules.
 * When no token is given, codeDocente stays null: the SQL then compares cd_docente to null, which
 * matches no rows, and getAulas fails when parsing it.
 */
package pt.bratevex.alratro.entities.server;

import com.google.inject.Inject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IJSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.AbstractMobileAppServerStage;
import pt.bratevex.alratro.entities.NetPAServerApp;
import pt.bratevex.alratro.entities.netpa.faltas.MarcarFaltasAlunos;
import pt.bratevex.alratro.entities.netpa.faltas.calc.PresencaTurnoCalc;
import pt.bratevex.alratro.model.data.cse.PeriodoPresencialTurno;
import pt.bratevex.alratro.model.data.csh.PresencaAluno;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.alratro.model.rules.smd.SMDRules;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

@StageDefinition(name = "Docentes Data", service = "netpadata")
public class DocentesData extends AbstractMobileAppServerStage {

	/**
	 * A URL-encoded, encrypted employee code that init turns into codeDocente.
	 */
	@Parameter
	protected String docenteIdentityID;

	@Parameter
	protected String codeAnoLectivo;

	/**
	 * A numeric room code used only by getPresencasAula; getPresencas has its own local variable
	 * of the same name.
	 */
	@Parameter
	protected Long codeSala = null;

	@Parameter
	protected String codeSalaEncrypted;

	@Parameter
	protected Date dataPresenca;

	@Parameter
	protected Date filterDateIni;

	@Parameter
	protected Date filterDateFim;

	/**
	 * startMinutes and endMinutes are passed unchanged to CSHRules.getPresencasSala.
	 */
	@Parameter
	protected Long startMinutes;

	@Parameter
	protected Long endMinutes;

	/**
	 * The class date; getPresencas swaps its dashes for slashes before comparing and parsing it.
	 */
	@Parameter
	protected String dateOcupacao;

	/**
	 * This date and dateOcupacaoFinal are parsed as yyyy-MM-dd in getAulas; a malformed value
	 * throws ParseException.
	 */
	@Parameter
	protected String dateOcupacaoInicial;

	@Parameter
	protected String dateOcupacaoFinal;

	@Parameter
	protected Long campoReferencia;

	/**
	 * Inserted into getAlunosAulaDataset as a quoted SQL string literal.
	 */
	@Parameter
	protected String paresOcupacaoDetalhe;

	@Inject
	protected IMessageManager messageManager;

	@Inject
	protected IDEMManager demManager;

	/**
	 * Set only by init, from the decrypted token.
	 */
	private String codeDocente;

	@OnAJAX("anoLectivoActivo")
	public IJSONResponseGrid getAnoLectivoAtivo() {

		// codeDocente is appended as raw SQL text; it comes only from the decrypted token.
		StringBuffer sql = new StringBuffer();
		sql.append("select t.* ");
		sql.append("  from netpapp.vw_doc_ano_lectivo_activo t ");
		sql.append(" where t.cd_docente = ");
		sql.append(codeDocente);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;
	}

	@OnAJAX("aulas")
	public IJSONResponseGrid getAulas() throws RuleGroupException, MissingContextException, DataSetException, ParseException {

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

		// Long.parseLong throws when codeDocente is null or not numeric. The other arguments are
		// positional filters passed as null or fixed values.
		RuleResult<SQLDataSet> sqlDataSetRuleResult = SMDRules.getListaAulasDataSet(codeAnoLectivo, null, null, null, Long.parseLong(codeDocente), null, df.parse(dateOcupacaoInicial), df.parse(dateOcupacaoFinal),
				null, null, null, null, null, null, null, true, null, null, "N");

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDataSetRuleResult.getResult());

		return response;
	}

	@OnAJAX("avisos")
	public IJSONResponseGrid getAvisos() {

		StringBuffer sql = new StringBuffer();
		sql.append("select t.* ");
		sql.append("  from netpapp.vw_doc_avisos t ");
		sql.append(" where t.cd_docente = ");
		sql.append(codeDocente);
		sql.append("   and t.cd_lectivo >= ");
		// only a numeric year code goes into the SQL text
		sql.append(codeAnoLectivo != null && codeAnoLectivo.matches("\\d+") ? codeAnoLectivo : "null");
		// The year bound is codeAnoLectivo minus 101: for example, 202425 gives cd_lectivo >=
		// 202324. A non-numeric code becomes "null - 101", which matches nothing.
		sql.append("- 101 ");

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;
	}

	private Funcionarios getCurrentDocente() throws DataSetException {

		Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query().equals("codeFuncionario", codeDocente).equals("docente", "S");

		return (Funcionarios) query.singleValue();
	}

	@OnAJAX("perfil")
	public IJSONResponseGrid getPerfil() {

		StringBuffer sql = new StringBuffer();
		sql.append("select t.* ");
		sql.append("  from netpapp.vw_doc_perfil t ");
		sql.append(" where t.cd_docente = ");
		sql.append(codeDocente);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;
	}



	@OnAJAX("presencas")
	public IJSONResponseGrid getPresencas() throws RuleGroupException, MissingContextException, DataSetException, ConfigurationException, ParseException {

		// Embedded quotes are doubled and the value is wrapped in single quotes. A null parameter
		// becomes the literal 'null' through String.valueOf.
		RuleResult<SQLDataSet> sqlDataSetRuleResult = SMDRules.getAlunosAulaDataset(dateOcupacao, campoReferencia,
				"'" + String.valueOf(paresOcupacaoDetalhe).replace("'", "''") + "'");

		JSONResponseGrid response = new JSONResponseGrid();
		List<GenericBeanAttributes> listaPresencasComAulas = sqlDataSetRuleResult.getResult().query().asList();

		// Obter os periodos activos dos turnos
		List<PeriodoPresencialTurno> periodoPresencialTurnoList = alratro.getCSE().getPeriodoPresencialTurnoDataSet().query().addJoin(PeriodoPresencialTurno.FK().tableTurnos(), JoinType.NORMAL)
				.in(PeriodoPresencialTurno.FK().tableLectivo().CODELECTIVO(), codeAnoLectivo).asList();

		ListDataSet<PeriodoPresencialTurno> periodoPresencialTurnoListDS = new ListDataSet<PeriodoPresencialTurno>(PeriodoPresencialTurno.class, "id", periodoPresencialTurnoList);
		Set<String> turnosAula = new HashSet<String>();

		if (periodoPresencialTurnoListDS != null) {
			// Only periods whose start is on or before the class date and whose end is on or after
			// it are kept, compared using the slash form of the date.
			List<PeriodoPresencialTurno> periodoPresencialTurnoAulaList = periodoPresencialTurnoListDS.query().lesserOrEqualsThan("dateInicio", dateOcupacao.replace("-", "/"))
					.graterOrEqualsThan("dateFim", dateOcupacao.replace("-", "/")).asList();

			for (PeriodoPresencialTurno turno : periodoPresencialTurnoAulaList) {
				// The set holds the descriptions of the shifts active on that day and is handed to
				// the calculated field.
				turnosAula.add(turno.getTableTurnos().getDescricao());
			}
		}

		// The texts come from the MarcarFaltasAlunos stage's messages in the request language and
		// are passed to the shift calculation.
		Map<String, String> messagesMarcacaoFaltas = messageManager.getMessageList(demManager.getStage(MarcarFaltasAlunos.class.getSimpleName())).getMessages(context.getLanguage());

		PresencaTurnoCalc presencaTurnoCalc = new PresencaTurnoCalc(false, periodoPresencialTurnoListDS, turnosAula, messagesMarcacaoFaltas);

		// Each output record gets a "turnoCalc" value computed by PresencaTurnoCalc.
		response.addCalculatedField("turnoCalc", presencaTurnoCalc);

		// The columns, and their order, written for each record.
		String[] fields = { "ID", "ID_INDIVIDUO", "CD_ALUNO", "CD_CURSO", "NM_COMPLETO", "DS_DISCIP", "TURMA", "FALTA", "PRESENCA", "DS_TURNO", "CD_DISCIP", "CD_DURACAO", "CD_LECTIVO", "CD_SALA",
				"CD_TIP_INS", "CD_TURNO", "FALTA_ID", "HORA_INICIO", "HORA_PRESENCA", "NOMECODIGOALUNO", "PRESENCA_ID", "DT_OCUPACAO", "ID_DETALHE", "DURACAO_AULA", "ESTADO" };

		List<String> listaAlunosdaAula = new ArrayList<String>();

		// These values are overwritten on every row, so they end up holding the last row's class
		// start, duration and room.
		String horaInicio = null;
		String duracaoAula = null;
		String codeSala = null;

		for (GenericBeanAttributes bean : listaPresencasComAulas) {

			// The "course_student" keys let the extra-attendance loop skip students already on the
			// class list.
			listaAlunosdaAula.add(bean.getAttributeAsString("CD_CURSO") + "_" + bean.getAttributeAsString("CD_ALUNO"));
			horaInicio = bean.getAttributeAsString("HORA_INICIO");
			duracaoAula = bean.getAttributeAsString("DURACAO_AULA");
			codeSala = bean.getAttributeAsString("CD_SALA");

			String codeTipIns = bean.getAttributeAsString("CD_TIP_INS");

			// ESTADO is "N" by default and "O" when the enrolment type equals the configured
			// online type. That comparison happens only when the configured value is numeric.
			bean.setAttribute("ESTADO", "N");
			if (NumericUtils.isNumber(CSHSumariosConfiguration.getInstance().getTipoInscricaoAulasOnline())) {

				if (codeTipIns.equals(CSHSumariosConfiguration.getInstance().getTipoInscricaoAulasOnline().toString())) {
					bean.setAttribute("ESTADO", "O");
				}
			}
		}

		// Janela da aula, antecipada pelos minutos configurados para contabilizar presencas
		Long minutosAntesAulaIniciarContabilizarPresenca = CSHSumariosConfiguration.getInstance().getMinutosAntesAulaIniciarContabilizarPresenca();
		// An unset value means the window opens exactly at the class start.
		if (minutosAntesAulaIniciarContabilizarPresenca == null) minutosAntesAulaIniciarContabilizarPresenca = 0L;

		// With no rows, or no start or duration, no window can be built, so the class list is
		// returned as it stands.
		if (horaInicio == null || duracaoAula == null) {
			response.setRecordsFromBeans(listaPresencasComAulas, "ID", fields);
			return response;
		}

		Calendar dtInicio=Calendar.getInstance();
		dtInicio.setTime(DateUtils.stringToSimpleDate(dateOcupacao.replace("-", "/")));
		// The start is in minutes and is written into MINUTE; lenient Calendar carries the
		// overflow into hours. On a midnight date, 540 − 15 = 525 gives 08:45.
		dtInicio.set(Calendar.MINUTE, (Integer.parseInt(horaInicio) - minutosAntesAulaIniciarContabilizarPresenca.intValue()));

		Calendar dtFim=Calendar.getInstance();
		dtFim.setTime(DateUtils.stringToSimpleDate(dateOcupacao.replace("-", "/")));
		// The end has no early offset: 540 + 90 = 630 gives 10:30.
		dtFim.set(Calendar.MINUTE, (Integer.parseInt(horaInicio) + Integer.parseInt(duracaoAula)));

		Query<PresencaAluno> queryPresencasAlunoSemAula = alratro.getCSH().getPresencaAlunoDataSet().query();
		queryPresencasAlunoSemAula.addJoin(PresencaAluno.FK().alunos().individuo(), JoinType.NORMAL);
		queryPresencasAlunoSemAula.equals(PresencaAluno.FK().tableSala().CODESALA(), codeSala);
		// Both bounds are given in Timestamp's "yyyy-mm-dd hh:mm:ss.fffffffff" text form.
		queryPresencasAlunoSemAula.between("datePresenca", new Timestamp(dtInicio.getTime().getTime()).toString(), new Timestamp(dtFim.getTime().getTime()).toString());

		List<PresencaAluno> presencasAlunoSemAulaPresencaAlunoList = queryPresencasAlunoSemAula.asList();

		for (PresencaAluno presencaAluno : presencasAlunoSemAulaPresencaAlunoList) {

			// Only attendances by students missing from the class list become extra rows.
			if (listaAlunosdaAula.contains(presencaAluno.getAlunosId().getCodeCurso() + "_" + presencaAluno.getAlunosId().getCodeAluno()) == false) {

				GenericBeanAttributes bean = new GenericBeanAttributes();
				// The ID uses "-" placeholders around course, student and date, for example
				// "-:-:-:12:345:-:-:" followed by the date.
				bean.setAttribute("ID", "-:-:-:" + presencaAluno.getAlunosId().getCodeCurso() + ':' + presencaAluno.getAlunosId().getCodeAluno() + ":-:-:" + dateOcupacao);
				bean.setAttribute("ID_INDIVIDUO", presencaAluno.getAlunos().getIndividuoId());
				bean.setAttribute("CD_ALUNO", presencaAluno.getAlunosId().getCodeAluno());
				bean.setAttribute("CD_CURSO", presencaAluno.getAlunosId().getCodeCurso());
				bean.setAttribute("NM_COMPLETO", presencaAluno.getAlunos().getIndividuo().getNameCompleto());
				bean.setAttribute("NOMECODIGOALUNO", presencaAluno.getAlunos().getIndividuo().getNameCompleto() + " (" + presencaAluno.getAlunosId().getCodeAluno() + ")");
				bean.setAttribute("PRESENCA_ID", presencaAluno.getId());
				bean.setAttribute("CD_SALA", codeSala);
				bean.setAttribute("DT_OCUPACAO", dateOcupacao);
				bean.setAttribute("HORA_INICIO", horaInicio);
				bean.setAttribute("DURACAO_AULA", duracaoAula);
				bean.setAttribute("PRESENCA", true);
				// Characters 11–16 of the timestamp text give the "HH:mm" time.
				bean.setAttribute("HORA_PRESENCA", presencaAluno.getDatePresenca().toString().substring(11, 16));
				// "NI" marks a student who attended but is not on the class list.
				bean.setAttribute("ESTADO", "NI");

				listaPresencasComAulas.add(bean);
			}
		}

		response.setRecordsFromBeans(listaPresencasComAulas, "ID", fields);

		return response;
	}

	@OnAJAX("presencasAula")
	public IJSONResponseGrid getPresencasAula() throws RuleGroupException, MissingContextException, DataSetException {

		// Uses the numeric codeSala field with the filter dates and minutes.
		IJSONResponseGrid response = CSHRules.getInstance(alratro).getPresencasSala(codeSala, filterDateIni, filterDateFim, startMinutes, endMinutes);
		return response;
	}

	@Init
	public void init() throws UnsupportedEncodingException, CryptoException {

		if (StringUtils.isNotBlank(docenteIdentityID)) {
			// URL decoding turns '+' into spaces, so spaces are turned back into '+' before
			// decrypting.
			codeDocente = NetPAServerApp.getEncryptor().decrypt(URLDecoder.decode(docenteIdentityID, "UTF-8").replaceAll(" ", "+"));
		}

	}
}
