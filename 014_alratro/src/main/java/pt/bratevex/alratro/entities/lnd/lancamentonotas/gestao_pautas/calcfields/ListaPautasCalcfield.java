/*
 * Computes per-row values for a grid that lists pautas, or subject and evaluation combinations
 * that have none yet: a student count, an HTML status icon and a link to the DetalhePauta stage.
 * On each call getValue first adds the row's codePauta to a list kept in the session. It then
 * takes the student count from an instance cache keyed by row ID, filling it on first use. If the
 * row has a pauta, the count is of its AlunosPautas rows; if not, the count comes from an SQL
 * count over avaluno joined to inscri, narrowed by the constructor's course filter and per-class
 * flag. The icon depends on codeSituacao and, for pautas still being filled in, on how the current
 * time compares with dateFimLancamento.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas.calcfields;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas.DetalhePauta;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.rules.lnd.LNDConstants;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

public class ListaPautasCalcfield extends AbstractCalcField {
	
	/**
	 * Session attribute key under which the list of authorised pauta codes is kept.
	 */
	private static final String PAUTAS_AUTORIZADAS_SESSION_ID = "PautasAutorizadasSessionID"; 

	/**
	 * Maps row ID to student count for the life of this instance, so asking for several calc
	 * fields of one row runs the count only once.
	 */
	private HashMap<String, Long> alunosPautas = new HashMap<String, Long>();

	/**
	 * When non-null, restricts the enrolment count to this course.
	 */
	private Long					 filtroCurso;
	/**
	 * Unboxed when the enrolment count query is built, so it must be non-null by then; true adds
	 * the class filter.
	 */
	private Boolean					 isCriarPautasPorTurma;
	private Boolean 				 isDocente;
	private Map<String, String>		 messages;
	private IDIFSession				 session;
	private ISIGESInstance			 alratroInstance;

	public ListaPautasCalcfield(IDIFSession session, Map<String, String> messages, ISIGESInstance alratroInstance, Long filtroCurso, Boolean isDocente, Boolean isCriarpautasPorTurma) {
		this.session = session;
		this.messages = messages;
		this.alratroInstance = alratroInstance;
		this.filtroCurso = filtroCurso;
		this.isDocente = isDocente;
		this.isCriarPautasPorTurma = isCriarpautasPorTurma;
	}
	
	@SuppressWarnings("unchecked")
	public static List<String> getPautasAutorizadas(IDIFSession session) {
		List<String> pautasAutorizadas = (List<String>) session.getAttribute(PAUTAS_AUTORIZADAS_SESSION_ID);
		
		if (pautasAutorizadas == null) {
			pautasAutorizadas = new ArrayList<String>();
			session.addAttribute(PAUTAS_AUTORIZADAS_SESSION_ID, pautasAutorizadas);
		}
		
		return pautasAutorizadas;
	}

	/**
	 * Counts enrolled students for a row without a pauta, joining avaluno to inscri on student,
	 * course, year, duration and subject, then filtering by the row's codeLectivo and codeDuracao
	 * as quoted strings and codeDiscip, codeGruAva and codeAvalia unquoted.
	 */
	public Long getNumeroAlunosInscrito(GenericBeanAttributes generic) throws DataSetException {

		StringBuffer sql = new StringBuffer();
		sql.append("select count(*) total\n");
		sql.append("from   avaluno a, inscri i\n");
		sql.append("where  a.cd_aluno   = i.cd_aluno\n");
		sql.append("and    a.cd_curso   = i.cd_curso\n");
		sql.append("and    a.cd_lectivo = i.cd_lectivo\n");
		sql.append("and    a.cd_duracao = i.cd_duracao\n");
		sql.append("and    a.cd_discip  = i.cd_discip\n");
		sql.append("and    a.cd_lectivo = '" + generic.getAttributeAsString("codeLectivo") + "'\n");
		sql.append("and    a.cd_duracao = '" + generic.getAttributeAsString("codeDuracao") + "'\n");
		if (filtroCurso != null) {
			sql.append("and    a.cd_curso = " + filtroCurso + "\n");
		}
		sql.append("and    a.cd_discip  = " + generic.getAttributeAsString("codeDiscip") + "\n");
		sql.append("and    a.cd_gru_ava = " + generic.getAttributeAsString("codeGruAva") + "\n");
		sql.append("and    a.cd_avalia  = " + generic.getAttributeAsString("codeAvalia") + "\n");
		
		// With per-class pautas, a student matches when the row's codeTurma equals the exam class
		// or any of the nine enrolment class codes.
		if (isCriarPautasPorTurma) {
			String turma = generic.getAttributeAsString("codeTurma");
			sql.append("and    (a.turma_exame = '" + turma + "' or\n");
			sql.append("        i.cd_turma_t  = '" + turma + "' or\n");
			sql.append("        i.cd_turma_tp = '" + turma + "' or\n");
			sql.append("        i.cd_turma_p  = '" + turma + "' or\n");
			sql.append("        i.cd_turma_tc = '" + turma + "' or\n");
			sql.append("        i.cd_turma_e  = '" + turma + "' or\n");
			sql.append("        i.cd_turma_s  = '" + turma + "' or\n");
			sql.append("        i.cd_turma_ot = '" + turma + "' or\n");
			sql.append("        i.cd_turma_ou = '" + turma + "' or\n");
			sql.append("        i.cd_turma_l  = '" + turma + "')\n");
		}

		SQLDataSet ds = new SQLDataSet(alratroInstance.getSession(), sql.toString(), SQLDialect.ORACLE);

		// singleValue expects one row; its "total" column is parsed into the returned Long.
		GenericBeanAttributes bean = (GenericBeanAttributes) ds.query().singleValue();

		return Long.valueOf(bean.getAttributeAsString("total"));

	}

	
	/**
	 * Counts the AlunosPautas rows whose pauta foreign key equals codePauta.
	 */
	public Long getNumeroAlunosPauta(Long codePauta) throws DataSetException {

			Query<AlunosPautas> query = alratroInstance.getLND().getAlunosPautasDataSet().query();
			query.equals(AlunosPautas.FK().pautas().CODEPAUTA(), codePauta.toString());

			Long numeroAlunos = query.count();

			return numeroAlunos;
	}

	@Override
	public String getOrderByField() {
		return "descDiscip";
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		
		GenericBeanAttributes generic = (GenericBeanAttributes) record;
		String id = generic.getAttributeAsString("ID");
		// An empty codePauta marks a row with no pauta yet; this decides both which count is used
		// and which icons are possible.
		String codePauta = generic.getAttributeAsString("codePauta");
		
		// Stays 0 when counting throws, because the catch block leaves it unchanged; nothing is
		// cached then, so the next call for that ID tries again.
		Long numeroAlunos = 0L;
			
		// (Re)cria a lista de pautas autorizadas, com base nos acessos aos dataSets da pagina atual. 
		getPautasAutorizadas(session).add(codePauta);		

		// Verifica se já existe no bloco de memória para este alunoPauta o numero de alunos.
		// Sendo indicativo de não ter necessidade de efetuar a query novamente.
		if (alunosPautas.get(id) == null) {
			try {
				if (StringUtils.isNotEmpty(codePauta)) {
					// A non-numeric codePauta throws NumberFormatException here, which the catch
					// below absorbs, leaving the count at 0.
					numeroAlunos = getNumeroAlunosPauta(new Long(codePauta));
					alunosPautas.put(id, numeroAlunos);
				} else {
					numeroAlunos = getNumeroAlunosInscrito(generic);
					alunosPautas.put(id, numeroAlunos);
				}
			} catch (Exception e) {

			}
		} else {
			numeroAlunos = alunosPautas.get(id);
		}

		if ("numeroAlunosCalc".equals(calcFieldID)) {

			return numeroAlunos.toString();

		} else if ("sinalizacaoCalc".equals(calcFieldID)) {

			// With a pauta, the states in validation, exported, finalised and launched give the
			// green icon, being filled in compares dates, expired gives red, and any other state
			// returns null.
			if (StringUtils.isNotEmpty(codePauta)) {

				// AVISOS
				if (LNDConstants.SITUACAO_EM_VALIDACAO.toString().equals(generic.getAttributeAsString("codeSituacao"))
						|| LNDConstants.SITUACAO_EXPORTADA.toString().equals(generic.getAttributeAsString("codeSituacao"))
						|| LNDConstants.SITUACAO_FINALIZADA.toString().equals(generic.getAttributeAsString("codeSituacao"))
						|| LNDConstants.SITUACAO_LANCADA.toString().equals(generic.getAttributeAsString("codeSituacao"))) {
					return "<img src=\"img/spacer.gif\" class=\"inlineOK\" alt=\"" + messages.get("messageSinalGreen" )+ "\" title=\"" + messages.get("messageSinalGreen") + "\" >";
				} else if (LNDConstants.SITUACAO_EM_LANCAMENTO.toString().equals(generic.getAttributeAsString("codeSituacao"))) {

					Calendar dataAtual = Calendar.getInstance();
					Calendar dataLimiteLancamento = Calendar.getInstance();

					if (StringUtils.isNotEmpty(generic.getAttributeAsString("dateFimLancamento"))) {

						Date date;
						try {
							// Hyphens become slashes before parsing; if parsing fails, no icon is
							// returned.
							date = DateUtils.stringToSimpleDate(generic.getAttributeAsString("dateFimLancamento").replace("-", "/"));
						} catch (ParseException e) {
							return null;
						}

						// The current time has its HOUR and MINUTE fields set to 0, while the
						// deadline gets 23 and 59, before the two are compared.
						dataAtual.set(Calendar.HOUR, 0);
						dataAtual.set(Calendar.MINUTE, 0);

						// a data limite conta até ao fim do próprio dia
						dataLimiteLancamento.setTime(date);
						dataLimiteLancamento.set(Calendar.HOUR, 23);
						dataLimiteLancamento.set(Calendar.MINUTE, 59);

						// antes
						if (dataAtual.before(dataLimiteLancamento)) {
							return "<img src=\"img/spacer.gif\" class=\"inlineValidatingIcon\" alt=\"" + messages.get("messageSinalYellow").replace("#DATALIMITE#", generic.getAttributeAsString("dateFimLancamento")) + "\" title=\""
									+ messages.get("messageSinalYellow").replace("#DATALIMITE#", generic.getAttributeAsString("dateFimLancamento")) + "\">";
							// depois
						} else if (dataAtual.after(dataLimiteLancamento)) {
							return "<img src=\"img/spacer.gif\" class=\"inlineExpired\" alt=\"" + messages.get("messageSinalRed").replace("#DATALIMITE#", generic.getAttributeAsString("dateFimLancamento")) + "\" title=\""
									+ messages.get("messageSinalRed").replace("#DATALIMITE#", generic.getAttributeAsString("dateFimLancamento")) + "\">";

						}
					} else { 
						// With no deadline, the yellow icon shows a separate note message that
						// carries no date.
						if(LNDConstants.SITUACAO_EM_LANCAMENTO.toString().equals(generic.getAttributeAsString("codeSituacao"))) {
							return "<img src=\"img/spacer.gif\" class=\"inlineValidatingIcon\" alt=\"" + messages.get("messageSinalYellowNote") + "\" title=\""
									+ messages.get("messageSinalYellowNote") + "\">";
						}
					}

				} else if (LNDConstants.SITUACAO_EXPIRADA.toString().equals(generic.getAttributeAsString("codeSituacao"))) {
					return "<img src=\"img/spacer.gif\" class=\"inlineExpired\" alt=\"" + messages.get("messageSinalRed").replace("#DATALIMITE#", generic.getAttributeAsString("dateFimLancamento")) + "\" title=\""
							+ messages.get("messageSinalRed").replace("#DATALIMITE#", generic.getAttributeAsString("dateFimLancamento")) + "\">";
				}
				// sem pauta criada
			} else {
				// A row without a pauta gets the orange flag only when the enrolment count is
				// above zero; a count of 0 gives no icon.
				if (numeroAlunos > 0) {
					return "<img src=\"img/spacer.gif\" class=\"inlineFlag\" alt=\"" + messages.get("messageSinalOrange").replace("#DATALIMITE#", generic.getAttributeAsString("dateFimLancamento")) + "\" title=\""
							+ messages.get("messageSinalOrange").replace("#DATALIMITE#", generic.getAttributeAsString("dateFimLancamento")) + "\">";
				}
			}
		} else if ("detalheCalc".equals(calcFieldID)) {
			if (StringUtils.isNotEmpty(codePauta)) {
				// The link passes codePauta and the count computed above to the DetalhePauta
				// stage, so the detail page receives the same number shown in the grid.
				return TagLibUtils.getLink(
						"page?stage=" + DetalhePauta.class.getSimpleName() + "&codePauta=" + codePauta + "&numAlunos=" + numeroAlunos,
						null,
						"<img src=\"img/spacer.gif\" class=\"iconImage\" alt=\"" + messages.get("verDetalhePauta") + "\"/>",
						messages.get("verDetalhePauta"),
						null,
						"class=\"detailsIcon iconImage\""
				);
			}
		}
		// Unhandled field ids, and cases with no icon, return null.
		return null;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) {
	}
}
