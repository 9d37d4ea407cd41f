/*
 * Abstract base for enrolment screens built on MatriculasBaseLogic. It decodes dot-separated row
 * identifiers from a filtering table into course, plan, branch and discipline fields, renders
 * option disciplines and discipline rules as XML elements, and merges submitted selections into
 * the session matricula as normal, improvement or extracurricular inscriptions. The decoded fields
 * are shared state that each decodeId call overwrites, so every method reads them right after
 * decoding its own identifier. buildChildrens fills the SIA_DISCIPLINAS_OPCAO session map that
 * storeData later reads for option rows. init reads request attributes, validator defaults the
 * period and rejects sessions whose terms or prerequisites are not validated, and run publishes
 * the empty-table message.
 */
package tasks.sianet.baselogic;

import controller.exceptions.TaskException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import model.cse.dao.CSEFactoryHome;
import model.cse.dao.PlanoData;
import model.cse.dao.RamoData;
import model.cse.dao.RegimeData;
import model.cse.dao.RegrasInscricaoDisciplinaData;
import model.sia.dao.InscricaoData;
import model.sia.dao.PreHistoricoData;
import model.sia.dao.SIAFactoryHome;
import model.sia.dao.TipoAlunoData;
import model.sia.dao.TurmaUnicaPreHistData;

import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.bratevex.utils.common.StringUtils;

import tasks.DIFRequest;
import tasks.AlratroNetSessionKeys;
import tasks.sianet.data.SessionInscricao;
import tasks.sianet.data.SessionTipoAluno;
import tasks.sianet.data.SessionTurmaUnica;
import tasks.taglibs.transferobjects.filteringtable.DataProcessor;
import tasks.taskexceptions.sianet.SIANetInvalidAccessException;

/**
 * Subclasses supply isDefinitiva, isSelected and showInformationHeader; the rest of the enrolment
 * flow lives here.
 */
public abstract class InscricoesBaseLogic extends MatriculasBaseLogic {

	/**
	 * Sentinel period id that validator assigns when there are no available periods; a request
	 * carrying it back keeps the "PERIODOS_DISPONIVEIS" message.
	 */
	protected static final String				DEFAULT_EMPTY_PERIODO						= "EMPTY_PER";

	/**
	 * Table names handed to storeData; each selects a different merge method on the session
	 * matricula, and any other name merges nothing.
	 */
	protected static final String				MELHORIAS									= "Melhorias";
	protected static final String				NORMAIS										= "Normais";
	protected static final String				EXTRACURRICULARES							= "ExtraCurriculares";

	/**
	 * This field and the other cod*, grupo and estrutura fields hold the identifier most recently
	 * passed to decodeId (positions 0 to 10); they are overwritten on every decode.
	 */
	protected String							anoSemestreCurso							= null;

	protected String							codCurso									= null;

	protected String							codDisciplina								= null;

	protected String							codDisciplinaMae							= null;

	protected String							codDuracao									= null;

	protected String							codDuracaoMae								= null;

	protected String							codLectivo									= null;

	protected String							codPlano									= null;

	protected String							codRamo										= null;

	/**
	 * Credit value taken from the last token of an identifier: the last space-separated token in
	 * buildChildrens, and the last "+"-separated token (falling back to space) in storeData.
	 */
	protected String							ects										= null;

	/**
	 * Message key written by writeEmptyMessage; it comes from the request in init or is set by
	 * validator from the period situation.
	 */
	protected String							emptyMessageId								= null;

	protected String							estruturaDisciplina							= null;

	protected String							grupoDisciplina								= null;

	/**
	 * Snapshot of the matricula's header data, rebuilt by setHistorico.
	 */
	protected PreHistoricoData					historico									= null;

	protected String							periodoLectivoId							= null;

	/**
	 * Student-type records queued by populateTiposAlunoToProcess according to their session
	 * action.
	 */
	private ArrayList<TipoAlunoData>			tipoAlunoToDelete							= new ArrayList<TipoAlunoData>();

	private ArrayList<TipoAlunoData>			tipoAlunoToInsert							= new ArrayList<TipoAlunoData>();

	/**
	 * Reference to the session's student-type map, null until setTiposAluno runs;
	 * processInscricaoErrors looks it up with "code.duration" keys.
	 */
	private HashMap<String, SessionTipoAluno>	tiposAluno;

	private HashMap<String, SessionTurmaUnica>	turmasUnica;

	/**
	 * Single-class records queued by populateTurmasUnicasToProcess according to their session
	 * action.
	 */
	private ArrayList<TurmaUnicaPreHistData>	turmasUnicasToDelete						= new ArrayList<TurmaUnicaPreHistData>();

	private ArrayList<TurmaUnicaPreHistData>	turmasUnicasToInsert						= new ArrayList<TurmaUnicaPreHistData>();

	/**
	 * Queries the option disciplines of the group discipline named by identificador, appends a
	 * "Childrens" element with one "child" row per option, and records each option in the
	 * SIA_DISCIPLINAS_OPCAO session map for later use by storeData.
	 */
	private void buildChildrens(Document dom, String identificador, String periodoDuracao, String codigo, String descricao) {
		ArrayList<InscricaoData> listaDisciplinasOpcao = null;
		String[] temp = identificador.split(" ");
		// For an identifier ending in " 6", ects becomes "6"; decodeId then overwrites the shared
		// fields that the rest of this method reads.
		setEcts(temp[temp.length - 1]);
		decodeId(identificador);
		// Existing options from earlier loads are kept; an option with the same discipline code
		// replaces the older entry.
		HashMap<String, InscricaoData> inscricoes = (HashMap<String, InscricaoData>) getContext().getDIFSession().getValue(
				AlratroNetSessionKeys.SIA_DISCIPLINAS_OPCAO);
		if (inscricoes == null) {
			inscricoes = new HashMap<String, InscricaoData>();
		}
		try {
			String turmaUnica = getTurmaUnicaForPeriodo(periodoDuracao);
			// The period's single class is passed to the query only when one is registered,
			// first-availability attribution is "N", base attribution is "U", attribution by
			// student year is on, and the discipline's year/semester equals the student's
			// (advanced disciplines off) or is at least the student's (advanced on). Example: a
			// year-2 student and a year-3 discipline filter only with advanced disciplines
			// enabled.
			boolean filtrarTurmaUnica = turmaUnica != null
					&& getSiaConfigurations().getAtribPrimeiraDisp().equals("N")
					&& getSiaConfigurations().getBaseAtribTurmas().equals("U")
					&& getSiaConfigurations().isAtribTurmaDisAnoAluno()
					&& (!getSiaConfigurations().isAtribTurmaDisAdiantadas()
							&& (new Integer(this.getAnoSemestreCurso()).intValue() == getSessionMatricula().getAnoSemestre().intValue()) || (getSiaConfigurations()
							.isAtribTurmaDisAdiantadas() && new Integer(this.getAnoSemestreCurso()).intValue() >= getSessionMatricula().getAnoSemestre()
							.intValue()));
			// The decoded fields are parsed with Integer and Long here; a non-numeric field throws
			// NumberFormatException, which this method does not catch.
			listaDisciplinasOpcao = SIAFactoryHome.getFactory().getDisciplinaOpcaoByGroup(new Long(this.getCodDisciplina()),
					new Integer(this.getGrupoDisciplina()), super.getSessionMatricula().getCdCurso(), super.getSessionMatricula().getCdAluno(),
					super.getSessionMatricula().getAnoSemestre(), periodoDuracao, super.getSessionMatricula().getCdMatricula(),
					super.getSessionMatricula().getCdLectivo(), new Integer(this.getCodCurso()), new Integer(this.getCodPlano()),
					new Integer(this.getCodRamo()), getSessionMatricula().isReinscricao(), filtrarTurmaUnica ? turmaUnica : null, codigo != null ? new Long(
							codigo) : null, descricao != null ? descricao : null,
					getSiaConfigurations().isValidaCorrespondencias(), super.getContext().getDIFRequest().getDIF2LanguageISO());
		} catch (SQLException e) {
			e.printStackTrace();
			// After a query failure the list is empty, so an empty "Childrens" element is still
			// appended and the session map is still stored.
			listaDisciplinasOpcao = new ArrayList<InscricaoData>();
		}

		Element rootElement = dom.getDocumentElement();
		Element head = dom.createElement("Childrens");
		Iterator<InscricaoData> iterator = listaDisciplinasOpcao.iterator();
		while (iterator.hasNext()) {
			InscricaoData objDiscOpt = iterator.next();
			inscricoes.put(objDiscOpt.getCdDiscip(), objDiscOpt);
			Element element = null;
			element = dom.createElement("child");
			int i = 0;
			String nrCreditos = null;
			// Modular ("M") disciplines use the identifier's ects when modular ECTS is configured
			// as "M", otherwise the option's European credits; other disciplines use credits or
			// European credits by the matricula's isCreditos setting.
			if ("M".equals(getEstruturaDisciplina())) {
				if (getSiaConfigurations().getEctsModular().equals("M")) {
					nrCreditos = getEcts();
				} else {
					nrCreditos = objDiscOpt.getNrCreditosEur();
				}
			} else {
				if (getSessionMatricula().isCreditos()) {
					nrCreditos = objDiscOpt.getNrCreditos();
				} else {
					nrCreditos = objDiscOpt.getNrCreditosEur();
				}
				// When the option carries no credit value, the second space-separated token of the
				// parent identifier is used.
				if (nrCreditos == null || "".equals(nrCreditos)) {
					String[] values = identificador.split(" ");
					nrCreditos = values[1];
				}
			}
			// The row id repeats the option and parent fields in decodeId order and ends in ".+"
			// plus credits, so splitting on "+" in storeData yields the credit value as its last
			// token; modular ids also insert ".+" and the parent code before it.
			if ("M".equals(getEstruturaDisciplina())) {
				element.setAttribute("id", objDiscOpt.getCdDiscip() + "." + this.getGrupoDisciplina() + "." + this.getCodDuracao() + "."
						+ objDiscOpt.getCdDuracao() + "." + super.getSessionMatricula().getCdLectivo() + "." + this.getCodCurso() + "."
						+ this.getCodRamo() + "." + this.getCodPlano() + "." + this.getCodDisciplina() + "." + this.getAnoSemestreCurso() + ".+"
						+ this.getCodDisciplina() + ".+" + nrCreditos);
			} else {
				element.setAttribute("id", objDiscOpt.getCdDiscip() + "." + this.getGrupoDisciplina() + "." + this.getCodDuracao() + "."
						+ objDiscOpt.getCdDuracao() + "." + super.getSessionMatricula().getCdLectivo() + "." + this.getCodCurso() + "."
						+ this.getCodRamo() + "." + this.getCodPlano() + "." + this.getCodDisciplina() + "." + this.getAnoSemestreCurso() + ".+"
						+ nrCreditos);
			}
			// Column0 shows "-" for a year/semester of "0", empty or null; the null test runs last
			// but "".equals(null) is false, so null still reaches it.
			if ("0".equals(this.getAnoSemestreCurso()) || "".equals(this.getAnoSemestreCurso()) || this.getAnoSemestreCurso() == null) {
				element.setAttribute("Column" + i++, "-");
			} else {
				element.setAttribute("Column" + i++, this.getAnoSemestreCurso());
			}
			// Column1 to Column6 hold duration, branch, code, description, a fixed "-" and
			// credits; the status column follows.
			element.setAttribute("Column" + i++, objDiscOpt.getCdDuracao());
			element.setAttribute("Column" + i++, this.getCodRamo());
			element.setAttribute("Column" + i++, objDiscOpt.getCdDiscip());
			// The description is escaped as HTML entities because it is placed inside the
			// generated markup.
			element.setAttribute("Column" + i++, StringEscapeUtils.escapeHtml(objDiscOpt.getDsDisciplina()));
			element.setAttribute("Column" + i++, "-");
			if ("M".equals(getEstruturaDisciplina())) {
				// Modular rows show "-" for credits when modular ECTS is "M", since the credits
				// then belong to the parent.
				element.setAttribute("Column" + i++, getSiaConfigurations().getEctsModular().equals("M") ? "-" : objDiscOpt.getNrCreditosEur());
			} else {
				element.setAttribute("Column" + i++, nrCreditos);
			}
			// Built with the same obtainKey parameters that storeData derives from the submitted
			// id, so a rendered row and its stored inscription share one key; the row's validation
			// code is recorded under that key.
			String discipKey = SessionInscricao.obtainKey(super.getSessionMatricula().getCdLectivo(), this.getCodDuracao(), new Long(objDiscOpt
					.getCdDiscip()), new Long(this.getCodDisciplina()), new Integer(this.getCodCurso()), new Integer(this.getCodPlano()),
					new Integer(this.getCodRamo()), new Integer(objDiscOpt.getCdGrupo()));
			super.getSessionMatricula().getListaAccoesPorDisciplina().put(discipKey, objDiscOpt.getValidarDisciplina());
			Boolean preInscrita = this.isSelected(discipKey);
			// Validation codes longer than one character disable the row; for example "${ANULADA}"
			// disables it and adds "Disciplina Anulada" as the status column.
			Boolean disabled = objDiscOpt.getValidarDisciplina().length() > 1;
			Boolean select = this.verifySelected(objDiscOpt, discipKey, preInscrita, disabled);
			if (disabled) {
				// Each known code maps to a status text; a disabled row with an unrecognised code
				// gets no status column.
				if ("${DEFINITIVA}".equals(objDiscOpt.getValidarDisciplina())) {
					element.setAttribute("Column" + i++, "Definitiva");
				} else if ("${ALUNO_EM_PAUTA}".equals(objDiscOpt.getValidarDisciplina())) {
					element.setAttribute(
							"Column" + i++,
							"<span title='A avalia&ccedil;&atilde;o &agrave; disciplina consta de uma pauta que j&aacute; foi considerada final'><img src='img/exclamation.gif' width='16' height='16' />Disciplina em pauta fechada</span>");
				} else if ("${INDISPONIVEL_REINSCRICAO}".equals(objDiscOpt.getValidarDisciplina())) {
					element.setAttribute("Column" + i++, "Indispon&iacute;vel para Reinscri&ccedil;&atilde;o");
				} else if ("${DEFINITIVA_PLANO_DIFERENTE}".equals(objDiscOpt.getValidarDisciplina())) {
					element.setAttribute("Column" + i++, "Definitiva - Inscrita noutro plano de estudos ou grupo");
				} else if ("${DEFINITIVA_FORA_SISTEMA}".equals(objDiscOpt.getValidarDisciplina())) {
					element.setAttribute("Column" + i++, "Definitiva - validada fora do sistema");
				} else if ("${ANULADA}".equals(objDiscOpt.getValidarDisciplina())) {
					element.setAttribute("Column" + i++, "Disciplina Anulada");
				} else if ("${JA_EXISTENTE_PLANO_DIFERENTE}".equals(objDiscOpt.getValidarDisciplina())) {
					element.setAttribute("Column" + i++, "Inscrita noutro plano de estudos ou grupo");
				}
			}
			// Enabled rows get a status column too: a re-enrolment notice when the earlier
			// inscription was annulled, otherwise "-".
			if (!disabled && getSessionMatricula().isReinscricao() && "S".equals(objDiscOpt.getInscricaoAnulada())) {
				element.setAttribute("Column" + i++, "Anulada - No entanto pode reinscrever-se &agrave; mesma");
			} else if (!disabled) {
				element.setAttribute("Column" + i++, "-");
			}
			// "mae" carries the parent row identifier, linking the child to the group row it was
			// expanded from.
			element.setAttribute("mae", identificador);
			element.setAttribute("conjunto", objDiscOpt.getConjunto() != null && !"".equals(objDiscOpt.getConjunto()) ? objDiscOpt.getConjunto() : " ");
			element.setAttribute("dsConjunto", objDiscOpt.getDsConjunto() != null && !"".equals(objDiscOpt.getConjunto()) ? objDiscOpt.getDsConjunto()
					: " ");
			// Written as the strings "true" or "false".
			element.setAttribute("isSelected", Boolean.toString(select.booleanValue()));
			element.setAttribute("isDisabled", Boolean.toString(disabled.booleanValue()));
			head.appendChild(element);
		}
		rootElement.appendChild(head);
		// Stored back so that a map created above, when none existed, is kept in the session.
		getContext().getDIFSession().putValue(AlratroNetSessionKeys.SIA_DISCIPLINAS_OPCAO, inscricoes);
	}

	/**
	 * Adds plan, branch, frequency regime (when set and not "D"), access class, single-class
	 * description and approved ECTS to the header, then publishes it; on SQLException the error is
	 * printed and the header is not published.
	 */
	public void buildHeaderInformation() {
		if (showInformationHeader()) {
			super.buildHeaderInformation();
			try {
				PlanoData plano = CSEFactoryHome.getFactory().getPlano(super.getSessionMatricula().getCdCurso().intValue(),
						super.getSessionMatricula().getCdPlano().intValue(), super.getContext().getDIFRequest().getDIF2LanguageISO());
				RamoData ramo = CSEFactoryHome.getFactory().getRamo(super.getSessionMatricula().getCdCurso(), super.getSessionMatricula().getCdPlano(),
						super.getSessionMatricula().getCdRamo(), super.getContext().getDIFRequest().getDIF2LanguageISO());
				super.getInformationHeader().addInformation("PLANO", plano.getNmPlano(), "" + plano.getCdPlano());
				super.getInformationHeader().addInformation("RAMO", ramo.getNmRamo(), "" + ramo.getCdRamo());
				if (!"".equals(super.getSessionMatricula().getCdRegimeFrequencia()) && super.getSessionMatricula().getCdRegimeFrequencia() != null
						&& !"D".equals(super.getSessionMatricula().getCdRegimeFrequencia())) {
					// The regime description is looked up in the matricula's regimes map by the
					// regime code.
					super.getInformationHeader().addInformation("REGIME_FREQUENCIA",
							((RegimeData) super.getSessionMatricula().getRegimes().get(super.getSessionMatricula().getCdRegimeFrequencia())).getDsRegime());
				}
				if (!"".equals(super.getSessionMatricula().getCdTurmaAcesso()) && super.getSessionMatricula().getCdTurmaAcesso() != null) {
					super.getInformationHeader().addInformation("TURMA_ACESSO_HEADER", super.getSessionMatricula().getCdTurmaAcesso());
				}
				String descricaoTurmasUnicas = getSessionMatricula().buildTurmasUnicasDescription(getSiaConfigurations().getTurmaUnicaPorPeriodo());
				if (!"".equals(descricaoTurmasUnicas)) {
					super.getInformationHeader().addInformation("TURMA_UNICA_HEADER", descricaoTurmasUnicas);
				}
				super.getInformationHeader().addInformation("TOTAL_ECTS", super.getSessionMatricula().getEctsAprovados());
				getContext().putResponse("InformationHeader", super.getInformationHeader());
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Converts a session student type into the record queued for insertion or deletion; the code
	 * becomes text by string concatenation.
	 */
	private TipoAlunoData buildTipoAlunoDataObject(SessionTipoAluno tipoAluno) {
		TipoAlunoData tipoAlunoObj = new TipoAlunoData();
		tipoAlunoObj.setCdTipoAluno(tipoAluno.getCodTipoAluno() + "");
		tipoAlunoObj.setCdDuracao(tipoAluno.getCdDuracao());
		tipoAlunoObj.setDescTipoAluno(tipoAluno.getTipoAlunoDesc());
		return tipoAlunoObj;
	}

	/**
	 * Copies duration and class from a session single class into the record queued for insertion
	 * or deletion.
	 */
	private TurmaUnicaPreHistData buildTurmasUnicasDataObject(SessionTurmaUnica turmaUnica) {
		TurmaUnicaPreHistData turmaUnicaObj = new TurmaUnicaPreHistData();
		turmaUnicaObj.setCdDuracao(turmaUnica.getCdDuracao());
		turmaUnicaObj.setTurmaUnica(turmaUnica.getTurmaUnica());
		return turmaUnicaObj;
	}

	/**
	 * Maps positions 0 to 10 of the decoded identifier to discipline, group, duration, parent
	 * duration, lectivo, course, branch, plan, parent discipline, year/semester and structure; a
	 * position absent from the table leaves its field null.
	 */
	protected void decodeId(String id) {
		Hashtable<String, String> listIds = DataProcessor.decodeId(id);
		this.setCodDisciplina(listIds.get("0"));
		this.setGrupoDisciplina(listIds.get("1"));
		this.setCodDuracao(listIds.get("2"));
		this.setCodDuracaoMae(listIds.get("3"));
		this.setCodLectivo(listIds.get("4"));
		this.setCodCurso(listIds.get("5"));
		this.setCodRamo(listIds.get("6"));
		this.setCodPlano(listIds.get("7"));
		this.setCodDisciplinaMae(listIds.get("8"));
		this.setAnoSemestreCurso(listIds.get("9"));
		this.setEstruturaDisciplina(listIds.get("10"));
	}

	public String getAnoSemestreCurso() {
		return anoSemestreCurso;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public String getCodDisciplina() {
		return codDisciplina;
	}

	public String getCodDisciplinaMae() {
		return codDisciplinaMae;
	}

	public String getCodDuracao() {
		return codDuracao;
	}

	public String getCodDuracaoMae() {
		return codDuracaoMae;
	}

	public String getCodLectivo() {
		return codLectivo;
	}

	public String getCodPlano() {
		return codPlano;
	}

	public String getCodRamo() {
		return codRamo;
	}

	public String getEcts() {
		return ects;
	}

	public String getEmptyMessageId() {
		return this.emptyMessageId;
	}

	public String getEstruturaDisciplina() {
		return estruturaDisciplina;
	}

	public String getGrupoDisciplina() {
		return grupoDisciplina;
	}

	public PreHistoricoData getHistorico() {
		return historico;
	}

	public String getPeriodoLectivoId() {
		return this.periodoLectivoId;
	}

	public ArrayList<TipoAlunoData> getTipoAlunoToDelete() {
		return tipoAlunoToDelete;
	}

	public ArrayList<TipoAlunoData> getTipoAlunoToInsert() {
		return tipoAlunoToInsert;
	}

	public HashMap<String, SessionTipoAluno> getTiposAluno() {
		return tiposAluno;
	}

	public HashMap<String, SessionTurmaUnica> getTurmasUnica() {
		return turmasUnica;
	}

	public ArrayList<TurmaUnicaPreHistData> getTurmasUnicasToDelete() {
		return turmasUnicasToDelete;
	}

	public ArrayList<TurmaUnicaPreHistData> getTurmasUnicasToInsert() {
		return turmasUnicasToInsert;
	}

	/**
	 * Returns the class of the first session single class for this period whose action is TOINSERT
	 * or INREPOSITORY, or null; with several matches, HashMap iteration order decides which one is
	 * returned.
	 */
	protected String getTurmaUnicaForPeriodo(String periodo) {
		for (Map.Entry<String, SessionTurmaUnica> entry : this.getSessionMatricula().getTurmasUnicas().entrySet()) {
			if ((entry.getValue().getAction().equals(SessionInscricao.DatabaseAction.TOINSERT) || entry.getValue().getAction()
					.equals(SessionInscricao.DatabaseAction.INREPOSITORY))
					&& entry.getValue().getCdDuracao().equals(periodo)) {
				return entry.getValue().getTurmaUnica();
			}
		}
		return null;
	}

	/**
	 * Reads the period and empty-message ids from the request, both null when absent; the result
	 * is true whenever super.init returns.
	 */
	public boolean init() {
		super.init();
		DIFRequest request = getContext().getDIFRequest();
		this.setPeriodoLectivoId(request.getStringAttribute("periodoId", null));
		setEmptyMessageId(request.getStringAttribute("emptyMessageId", null));
		return true;
	}

	protected abstract boolean isDefinitiva(String discipKey);

	protected abstract boolean isSelected(String discipKey);

	/**
	 * Configurations and the session matricula are loaded first because buildChildrens reads both;
	 * codigo and descricao narrow the option query when present.
	 */
	public void loadChildrens(HttpServletRequest request, Document dom) {
		String parentId = (String) request.getAttribute("identificador");
		String periodoId = (String) request.getAttribute("periodoId");
		String codigoDisciplinaOpcao = request.getAttribute("codigo") != null ? (String) request.getAttribute("codigo") : null;
		String descricaoDisciplinaOpcao = request.getAttribute("descricao") != null ? (String) request.getAttribute("descricao") : null;
		super.loadSiaConfigurations();
		super.loadSessionMatricula();
		this.buildChildrens(dom, parentId, periodoId, codigoDisciplinaOpcao, descricaoDisciplinaOpcao);
	}

	/**
	 * Lists the enrolment rules of the discipline named by the request identifier as
	 * "RegraDisciplina" elements inside one "RegrasDisciplinaList"; on a parse or SQL error the
	 * error is printed and the list element is not appended.
	 */
	public void loadRegrasDisciplinas(HttpServletRequest request, Document dom) {
		String identificador = (String) request.getAttribute("identificador");
		this.decodeId(identificador);
		Element regraDisciplina = null;
		Element root = dom.getDocumentElement();
		Element regrasDisicplina = dom.createElement("RegrasDisciplinaList");
		ArrayList<RegrasInscricaoDisciplinaData> regrasDisciplinas;
		try {
			regrasDisciplinas = CSEFactoryHome.getFactory().getAllRegrasDisciplina(new Integer(codCurso), new Integer(this.getCodPlano()),
					new Integer(this.getCodRamo()), new Long(this.getCodDisciplina()), super.getContext().getDIFRequest().getDIF2LanguageISO());

			// Sorted by set description and then rule description, with null treated as "" so null
			// values sort first.
			Collections.sort(regrasDisciplinas, new Comparator<RegrasInscricaoDisciplinaData>() {

				public int compare(RegrasInscricaoDisciplinaData o1, RegrasInscricaoDisciplinaData o2) {

					int result = StringUtils.nvl(o1.getDsConjunto(), "").compareTo(StringUtils.nvl(o2.getDsConjunto(), ""));
					if (result == 0) {
						result = StringUtils.nvl(o1.getDsRegra(), "").compareTo(StringUtils.nvl(o2.getDsRegra(), ""));
					}
					return result;
				}
			});

			for (RegrasInscricaoDisciplinaData regraInscricaoDisciplina : regrasDisciplinas) {
				regraDisciplina = dom.createElement("RegraDisciplina");
				// "valoRef" is the attribute name the consuming markup reads.
				regraDisciplina.setAttribute("valoRef", regraInscricaoDisciplina.getValorRef());
				regraDisciplina.setAttribute("descRegra", regraInscricaoDisciplina.getDsRegraTraduzida());
				regraDisciplina.setAttribute("descConjunto", regraInscricaoDisciplina.getDsConjunto());
				regrasDisicplina.appendChild(regraDisciplina);
			}
			root.appendChild(regrasDisicplina);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * TOINSERT goes to the insert list and TODELETE to the delete list; any other action is
	 * ignored.
	 */
	protected void populateTiposAlunoToProcess(SessionTipoAluno tipoAluno) {
		if (tipoAluno.getAction().equals(SessionInscricao.DatabaseAction.TOINSERT)) {
			this.getTipoAlunoToInsert().add(this.buildTipoAlunoDataObject(tipoAluno));
		} else if (tipoAluno.getAction().equals(SessionInscricao.DatabaseAction.TODELETE)) {
			this.getTipoAlunoToDelete().add(this.buildTipoAlunoDataObject(tipoAluno));
		}
	}

	protected void populateTurmasUnicasToProcess(SessionTurmaUnica turmaUnica) {
		if (turmaUnica.getAction().equals(SessionInscricao.DatabaseAction.TOINSERT)) {
			this.getTurmasUnicasToInsert().add(this.buildTurmasUnicasDataObject(turmaUnica));
		} else if (turmaUnica.getAction().equals(SessionInscricao.DatabaseAction.TODELETE)) {
			this.getTurmasUnicasToDelete().add(this.buildTurmasUnicasDataObject(turmaUnica));
		}
	}

	/**
	 * Builds a quoted comma list of the active session single classes for a query; for classes T1
	 * and T2 it yields "'T1','T2'" after dropping the trailing comma, in HashMap order, and ""
	 * when none are active.
	 */
	protected String prepareTurmasUnicasForQuery() {
		String turmasUnicas = "";
		for (Map.Entry<String, SessionTurmaUnica> entry : this.getSessionMatricula().getTurmasUnicas().entrySet()) {
			if (entry.getValue().getAction().equals(SessionInscricao.DatabaseAction.TOINSERT)
					|| entry.getValue().getAction().equals(SessionInscricao.DatabaseAction.INREPOSITORY)) {
				turmasUnicas += "'" + entry.getValue().getTurmaUnica() + "',";
			}
		}
		if (!"".equals(turmasUnicas)) {
			turmasUnicas = turmasUnicas.substring(0, turmasUnicas.length() - 1);
		}
		return turmasUnicas;
	}

	/**
	 * Parses the submitted table string into id to value pairs and merges them into the session
	 * under tableName.
	 */
	protected void processAndStore(String tableName, String filteringTableValues) {
		Hashtable<String, String> dataToStore = processFilteringTableValues(filteringTableValues);
		storeData(dataToStore, tableName);
	}

	protected Hashtable<String, String> processFilteringTableValues(String filteringTableValueString) {
		return DataProcessor.processSubmitedData(filteringTableValueString);
	}

	/**
	 * Turns a database error string into display text by splitting on "-"; a "-" inside the
	 * message text itself also splits.
	 */
	protected String processInscricaoErrors(String errors) {
		String result = "";
		String message = errors;
		String[] errorMessage = errors.split("-");
		if (message.contains("ERROR_HISTALUN")) {
			result = errorMessage[errorMessage.length - 1];
		} else if (message.contains("ERROR_TIPALU_APG") || message.contains("ERROR_TIPALU_INS")) {
			// For "ERROR_TIPALU_INS-3,1-msg" the key is "3.1" and the result is that student
			// type's description, " -  " and "msg"; setTiposAluno must have run first.
			String[] messageValues = errorMessage[1].split(",");
			result = ((SessionTipoAluno) this.getTiposAluno().get(messageValues[0] + "." + messageValues[1])).getTipoAlunoDesc() + " -  "
					+ errorMessage[errorMessage.length - 1];
		} else if (message.contains("ERROR_ESCTURMAS")) {
			// Single-class errors keep the last two segments, joined by " - ".
			result = errorMessage[errorMessage.length - 2] + " - " + errorMessage[errorMessage.length - 1];
		} else {
			result = message;
		}
		return result;
	}

	/**
	 * The empty-table message is written after the parent's processing, so validator's choice of
	 * message is already in place.
	 */
	public boolean run() {
		super.run();
		writeEmptyMessage();
		return true;
	}

	public void setAnoSemestreCurso(String anoSemestreCurso) {
		this.anoSemestreCurso = anoSemestreCurso;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}

	public void setCodDisciplina(String codDisciplina) {
		this.codDisciplina = codDisciplina;
	}

	public void setCodDisciplinaMae(String codDisciplinaMae) {
		this.codDisciplinaMae = codDisciplinaMae;
	}

	public void setCodDuracao(String codDuracao) {
		this.codDuracao = codDuracao;
	}

	public void setCodDuracaoMae(String codDuracaoMae) {
		this.codDuracaoMae = codDuracaoMae;
	}

	public void setCodLectivo(String codLectivo) {
		this.codLectivo = codLectivo;
	}

	public void setCodPlano(String codPlano) {
		this.codPlano = codPlano;
	}

	public void setCodRamo(String codRamo) {
		this.codRamo = codRamo;
	}

	public void setEcts(String ects) {
		this.ects = ects;
	}

	public void setEmptyMessageId(String emptyMessageId) {
		this.emptyMessageId = emptyMessageId;
	}

	public void setEstruturaDisciplina(String estruturaDisciplia) {
		this.estruturaDisciplina = estruturaDisciplia;
	}

	public void setGrupoDisciplina(String grupoDisciplina) {
		this.grupoDisciplina = grupoDisciplina;
	}

	/**
	 * Copies header values from the session matricula; values joined with "" become the text
	 * "null" when the session value is null, whereas cdLocal stays null.
	 */
	public void setHistorico() {
		PreHistoricoData tempHist = new PreHistoricoData();
		tempHist.setCdAcesso(super.getSessionMatricula().getCdTurmaAcesso());
		tempHist.setCdAnoSemestreCurso("" + super.getSessionMatricula().getAnoSemestre());
		tempHist.setCdLocal(super.getSessionMatricula().getCdLocalExame() == null ? null : super.getSessionMatricula().getCdLocalExame().toString());
		tempHist.setCdPlano("" + super.getSessionMatricula().getCdPlano());
		tempHist.setCdPlanoEspecial("" + super.getSessionMatricula().getCdPlanoEspecial());
		tempHist.setCdRamo("" + super.getSessionMatricula().getCdRamo());
		tempHist.setCdRegime("" + super.getSessionMatricula().getCdRegimeFrequencia());
		tempHist.setCiclo("" + super.getSessionMatricula().getCiclo());
		tempHist.setCdRegimeEstudo(super.getSessionMatricula().getCdRegimeEstudo());
		tempHist.setRecolhaBolsa(super.getSessionMatricula().getRecolhaBolsa());
		historico = tempHist;
	}

	private void setPeriodoLectivoId(String periodoLectivoId) {
		this.periodoLectivoId = periodoLectivoId;
	}

	public void setTipoAlunoToDelete(ArrayList<TipoAlunoData> tipoAlunoToDelete) {
		this.tipoAlunoToDelete = tipoAlunoToDelete;
	}

	public void setTipoAlunoToInsert(ArrayList<TipoAlunoData> tipoAlunoToInsert) {
		this.tipoAlunoToInsert = tipoAlunoToInsert;
	}

	public void setTiposAluno() {
		tiposAluno = super.getSessionMatricula().getTiposAluno();
	}

	public void setTurmasUnica() {
		turmasUnica = super.getSessionMatricula().getTurmasUnicas();
	}

	public void setTurmasUnicasToDelete(ArrayList<TurmaUnicaPreHistData> turmasUnicasToDelete) {
		this.turmasUnicasToDelete = turmasUnicasToDelete;
	}

	public void setTurmasUnicasToInsert(ArrayList<TurmaUnicaPreHistData> turmasUnicasToInsert) {
		this.turmasUnicasToInsert = turmasUnicasToInsert;
	}

	public abstract boolean showInformationHeader();

	/**
	 * Rebuilds an inscription for each submitted id from the decoded fields plus descriptions held
	 * in the session, then merges it under its key with the submitted value as a Boolean.
	 */
	protected void storeData(Hashtable<String, String> dataToStore, String tableName) {
		if (dataToStore != null) {
			Iterator<String> filteringTableIds = dataToStore.keySet().iterator();
			HashMap<String, InscricaoData> disciplinasNormais = super.getSessionMatricula().getInscricoes();
			HashMap<String, InscricaoData> disciplinasOpcao = (HashMap<String, InscricaoData>) getContext().getDIFSession().getValue(
					AlratroNetSessionKeys.SIA_DISCIPLINAS_OPCAO);
			while (filteringTableIds.hasNext()) {
				String idToDecode = (String) filteringTableIds.next();
				// An id ending in ".+6" gives ects "6"; ids without "+" fall back to the last
				// space-separated token.
				String[] temp = idToDecode.split("\\+");
				if (temp.length == 1) {
					temp = idToDecode.split(" ");
				}
				setEcts(temp[temp.length - 1]);
				this.decodeId(idToDecode);
				InscricaoData disciplina = new InscricaoData();
				disciplina.setCdDiscip(this.getCodDisciplina());
				// Group "-1" marks a discipline outside any group and is stored as null.
				disciplina.setCdGrupo(this.getGrupoDisciplina().equals("-1") ? null : this.getGrupoDisciplina());
				disciplina.setCdDuracao(this.getCodDuracao());
				disciplina.setCdLectivo(this.getCodLectivo());
				disciplina.setCdCursoDisciplina(this.getCodCurso());
				disciplina.setCdRamoDisciplina(this.getCodRamo());
				disciplina.setCdPlanoDisciplina(this.getCodPlano());
				disciplina.setCdDisciplinaMae(this.getCodDisciplinaMae());
				disciplina.setAnoSemestreCurricular(this.getAnoSemestreCurso());
				disciplina.setNrCreditosEur(this.getEcts());
				// Option disciplines take description and abbreviation from the option map filled
				// by buildChildrens and the structure from their parent's normal inscription;
				// other disciplines read all three from the normal inscriptions.
				if (this.getCodDisciplinaMae() != null && !"".equals(this.getCodDisciplinaMae())) {
					InscricaoData data = disciplinasOpcao.get(this.getCodDisciplina());
					disciplina.setDsDisciplina(data.getDsDisciplina());
					disciplina.setEstruturaDisciplina(disciplinasNormais.get(this.getCodDisciplinaMae()).getEstruturaDisciplina());
					disciplina.setAbrevDiscip(data.getAbrevDiscip());
				} else {
					InscricaoData data = disciplinasNormais.get(this.getCodDisciplina());
					disciplina.setDsDisciplina(data.getDsDisciplina());
					disciplina.setEstruturaDisciplina(data.getEstruturaDisciplina());
					disciplina.setAbrevDiscip(data.getAbrevDiscip());
				}
				SessionInscricao sessionInscricao = new SessionInscricao(disciplina);
				String discipKey = SessionInscricao.obtainKey(sessionInscricao.getLectivo(), sessionInscricao.getDuracao(),
						sessionInscricao.getCdDisciplina(), sessionInscricao.getCdDisciplinaMae(), sessionInscricao.getCdCursoDiscip(),
						sessionInscricao.getCdPlano(), sessionInscricao.getCdRamo(), sessionInscricao.getCdGrupo());
				if (tableName.equals(NORMAIS)) {
					// new Boolean(String) is true only for "true", ignoring case; any other value
					// merges as false.
					super.getSessionMatricula().mergeDisciplinas(discipKey, sessionInscricao, new Boolean(dataToStore.get(idToDecode)));
				} else if (tableName.equals(MELHORIAS)) {
					super.getSessionMatricula().mergeMelhorias(discipKey, sessionInscricao, new Boolean(dataToStore.get(idToDecode)));
				} else if (tableName.equals(EXTRACURRICULARES)) {
					super.getSessionMatricula().mergeExtraCurriculares(discipKey, sessionInscricao, new Boolean(dataToStore.get(idToDecode)));
				}
			}
		}
	}

	/**
	 * Resolves the period before the access checks: no period and no available periods gives the
	 * sentinel with "PERIODOS_DISPONIVEIS", no period otherwise takes the first available with
	 * "EMPTY".
	 */
	public void validator() throws TaskException {
		super.validator();
		if (this.getPeriodoLectivoId() == null) {
			if (this.getAvailablePeriodos().size() == 0) {
				this.setPeriodoLectivoId(DEFAULT_EMPTY_PERIODO);
				this.setEmptyMessageId("PERIODOS_DISPONIVEIS");
			} else {
				this.setPeriodoLectivoId(((MatriculasBaseLogic.Periodos) this.getAvailablePeriodos().get(0)).getId());
				this.setEmptyMessageId("EMPTY");
			}
		} else if (this.getPeriodoLectivoId().equals(DEFAULT_EMPTY_PERIODO)) {
			this.setEmptyMessageId("PERIODOS_DISPONIVEIS");
		}
		// Period defaults are set even when one of these exceptions then rejects the request.
		if (!getSessionMatricula().isTermosValidados()) {
			throw new SIANetInvalidAccessException("Os termos nao estao validados!", null, this.getContext().getDIFRequest());
		}
		if (!getSessionMatricula().isPrerequisitosValidos()) {
			throw new SIANetInvalidAccessException("Os prerequisitos estao invalidos", null, this.getContext().getDIFRequest());
		}
	}

	/**
	 * A row is selected only when it is not disabled and any of three holds: the code equals the
	 * ANULAR action name during re-enrolment and the session entry is missing or not TOANULAR, the
	 * key is pre-inscribed, or the session entry is TOCANCELAR.
	 */
	protected Boolean verifySelected(InscricaoData objInscricao, String discipKey, Boolean preInscrita, Boolean disabled) {
		Boolean select;
		SessionInscricao sessionInscricao = (SessionInscricao) super.getSessionMatricula().getDisciplinas().get(discipKey);
		select = ((SessionInscricao.UserAction.ANULAR.toString().equals(objInscricao.getValidarDisciplina()) && getSessionMatricula().isReinscricao() && (sessionInscricao == null || (sessionInscricao != null && !sessionInscricao
				.getAction().equals(SessionInscricao.DatabaseAction.TOANULAR))))
				|| (preInscrita && (!SessionInscricao.UserAction.CANCELAR.toString().equals(objInscricao.getValidarDisciplina()) || preInscrita))
				|| (sessionInscricao != null && sessionInscricao.getAction().equals(SessionInscricao.DatabaseAction.TOCANCELAR))) && !disabled;
		return select;
	}

	/**
	 * Falls back to "EMPTY" when neither the request nor validator supplied a message id.
	 */
	public void writeEmptyMessage() {
		if (this.getEmptyMessageId() != null) {
			getContext().putResponse("emptyMessageId", this.getEmptyMessageId());
		} else {
			getContext().putResponse("emptyMessageId", "EMPTY");
		}
	}

}
