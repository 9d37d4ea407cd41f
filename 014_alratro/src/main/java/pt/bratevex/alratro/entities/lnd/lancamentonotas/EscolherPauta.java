/*
 * Drives the stage where a teacher chooses a pauta to work on. initializePautasData reads the
 * creation options from configuration and queries existing pautas for the current filters, plus
 * pending ones when enabled. It groups them into a map keyed by year-period and then by discipline
 * code, and stores that map in the session. getItems rebuilds the map and turns it into a tree of
 * year-period nodes with discipline children. A chosen tree id goes to the list AJAX call, which
 * reads the map back from the session and filters it by situation; other AJAX calls list courses
 * for a discipline and check a pauta lock, and init may release one.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.hibernate.HibernateException;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.AccaoPautaCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.DescAvaliacaoCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.SituacaoPautaCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.TurmaPautaCalcField;
import pt.bratevex.alratro.entities.lnd.locker.LNDLockerPool;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.lnd.CfgEpoDisp;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.alratro.model.lnd.PautaData;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
		name = "Escolher Pauta",
		service = "lancamentonotasservice"
		
)
@View(
		target = "lndnet/escolherPauta.jsp"
)
@Callback
public class EscolherPauta extends AbstractPautas {

	/**
	 * Session attribute key under which initializePautasData stores the grouped map, so later list
	 * requests reuse it without querying again.
	 */
	private static final String PAUTAS_TO_SHOW_SESSION_ID = "PAUTAS_TO_SHOW_SESSION_ID";
	
	/**
	 * Joins and splits both the year/period map keys and the tree item ids, e.g. year "2023" and
	 * period "1" give key "2023-1", and discipline 45 then gives id "2023-1-45".
	 */
	private static final String SEPARATOR_ANO_LECTIVO_PERIODO = "-";
	
	/**
	 * Pauta whose lock validateLockPauta checks for the current teacher and session.
	 */
	@Parameter
	public Long codePautaToValidate;
	
	/**
	 * When true at init, the lock on codePauta held by the current teacher is released.
	 */
	@Parameter
	public Boolean invalidateLock;

	/**
	 * Discipline code sent by the client for getCursos; it reaches the query only if it is
	 * numeric.
	 */
	@Parameter
	protected String codeDiscipCurso;

	@Parameter(scope = ParameterScope.SESSION)
	protected Long previousFiltroSituacao;

	/**
	 * Tree item id chosen by the client, in the year-period-discipline form built by getItems;
	 * null yields an empty grid.
	 */
	@Parameter
	String selectedItem;

	/**
	 * Whether pending pautas are added to the map; set from configuration by initializePautasData,
	 * and false if reading it fails.
	 */
	private boolean criarPauta;

	/**
	 * True when the configuration value for creating pautas for all turmas is "N"; it is passed to
	 * the pending-pauta query and to each PautaData, and it decides whether duplicates are kept.
	 */
	private boolean criarPautasPorTurma;

	/**
	 * Year-period key to discipline code to its pautas, existing and pending; an inner list is
	 * only stored after an element is added, so none is empty, which getItems relies on.
	 */
	private HashMap<String, HashMap<Long, List<PautaData>>> pautasToShow;

	@Execute
	public void execute() {

	}

	@OnAJAX("getCursos")
	public IJSONResponse getCursos() throws Exception {

		String fields[] = {"codeCurso", "nameCurAbr", "nameCurso"};
		// Only a numeric code may be inlined in the query
		String codeDiscip = this.codeDiscipCurso != null && this.codeDiscipCurso.trim().matches("-?\\d+")
				? this.codeDiscipCurso.trim() : "null";
		// Lists distinct active, public courses whose active plans include the discipline, either
		// directly or through an option group (outer join on DISOPCAO). nameCurso appends "
		// (abbr)" unless the abbreviation is null or equals the course code as text. A non-numeric
		// input inlines null, so no row matches.
		String sql = new StringBuilder()
				.append("\nSELECT DISTINCT C.CD_CURSO AS codeCurso ,\n")
				.append("       C.NM_CURSO ||\n")
				.append("       DECODE(C.Nm_Cur_Abr,\n")
				.append("              NULL,\n")
				.append("              '',\n")
				.append("              DECODE(C.Nm_Cur_Abr,\n")
				.append("                     TO_CHAR(C.CD_CURSO),\n")
				.append("                     '',\n")
				.append("                     ' (' || C.Nm_Cur_Abr || ')')) AS nameCurso,\n")
				.append("       C.Nm_Cur_Abr\n")
				.append("  FROM PLANDISC PD, DISOPCAO OPC, CURSOS C , PLANOS P \n")
				.append("   WHERE PD.CD_GRUPO = OPC.CD_GRUPO(+)\n")
				.append("   AND PD.Cd_Curso = C.Cd_Curso\n")
				.append("   AND P.CD_CURSO = C.CD_CURSO\n")
				.append(" AND P.Cd_Plano = PD.CD_PLANO \n")
				.append("   AND NVL(OPC.CD_DISCIP, PD.CD_DISCIP) = ").append(codeDiscip).append("\n")
				.append("   AND PD.Cd_Activa = 'S' AND C.CD_PUBLICO = 'S' AND C.CD_ACTIVO = 'S' \n")
				.append("   AND P.CD_PUBLICO = 'S'\n")
				.append(" AND P.CD_ACTIVO = 'S' ")
				.append(" order by c.cd_curso asc")
				.toString();
				
		// Runs the Oracle-dialect query on the current session; the grid response exposes only the
		// listed fields of each row.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql,SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				ds, fields);

		return response;

	}

	public Long getFiltroSituacao() {
		return filtroSituacao;
	}

	@OnAJAX(value = "list")
	public IJSONResponse getItemList() throws Exception {
		String fields[] =
				new String[] { "codePauta", "descDisciplina", "codeTurma", "descSituacaoPauta", "descAvaliacao",
						"codeLectivo", "codePeriodo", "descCurso", "descInstituicao", "codePauta", "idconfig",
						"codeDisciplina", "codeEpoca", "codeMomento", "codePeriodo" };
		// Calculated columns render the action, turma, situation and evaluation description; the
		// action column gets the rules, the teacher code and the UC management mode to decide what
		// each row offers.
		JSONResponseGrid response = new JSONResponseGrid(context);
		response.addCalculatedField("accaoCalc",
				new AccaoPautaCalcField(stageMessages, TagLibUtils.getUILevel(context.getSession()),
						super.pautasFlow.getPautasRules(), this.docenteUser.getCodeFuncionario(), modeGestaoUCActive));
		response.addCalculatedField("turmaCalc", new TurmaPautaCalcField(stageMessages));
		response.addCalculatedField("situacaoCalc", new SituacaoPautaCalcField(stageMessages));
		response.addCalculatedField("descAvaliaCaoCalc", new DescAvaliacaoCalcField());

		if (selectedItem == null) {
			response.setRecordsFromBeans(new ArrayList<PautaData>(), "codePauta", fields);
			response.setTotalRecords(0);
		} else {
			// Reuses the map stored by the last initializePautasData; if the session no longer
			// holds it, it is rebuilt with the current filters.
			this.pautasToShow = (HashMap<String, HashMap<Long, List<PautaData>>>) this.context.getSession()
					.getAttribute(PAUTAS_TO_SHOW_SESSION_ID);

			if (this.pautasToShow == null) {
				this.initializePautasData();
			}

			// "2023-1-45" splits into year "2023", period "1" and discipline 45; the first two
			// rebuild the map key. A non-numeric third part makes the Long parse throw.
			String[] selectedItemSlipted = selectedItem.split(SEPARATOR_ANO_LECTIVO_PERIODO);

			HashMap<Long, List<PautaData>> pautasPorDisciplinas =
					this.pautasToShow.get(selectedItemSlipted[0] + SEPARATOR_ANO_LECTIVO_PERIODO
							+ selectedItemSlipted[1]);

			if (pautasPorDisciplinas != null) {
				List<PautaData> pautas;
				List<PautaData> pautasDisciplina = pautasPorDisciplinas.get(new Long(selectedItemSlipted[2]));
				if (pautasDisciplina == null) {
					pautasDisciplina = new ArrayList<PautaData>();
				}
				// With no situation filter, every pauta of the discipline is returned.
				if (this.filtroSituacao == null) {
					// Empty when the discipline has no entry under that year/period.
					pautas = pautasDisciplina;
				} else {
					pautas = new ArrayList<PautaData>();
					// Keeps only pautas whose situation code equals filtroSituacao; with filter 2,
					// a pauta in situation 1 is dropped.
					for (PautaData pauta : pautasDisciplina) {
						if (this.filtroSituacao != null
								&& (this.filtroSituacao == null || !this.filtroSituacao
										.equals(pauta.getCodeSituacaoPauta()))) {
							continue;
						}

						pautas.add(pauta);
					}
				}

				response.setRecords(pautas, "codePauta", fields);
				// The total is the count after filtering.
				response.setTotalRecords(pautas.size());
			} else {
				// No pautas under that year/period, so the grid is empty.
				response.setRecordsFromBeans(new ArrayList<PautaData>(), "codePauta", fields);
				response.setTotalRecords(0);
			}

		}

		return response;
	}

	public List<TreeItemDefinition> getItems() throws MissingContextException, RuleGroupException, Exception {
		// Always rebuilds the map from the current filters, which also refreshes the session copy,
		// before drawing the tree.
		this.initializePautasData();
		List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();

		alratro.getSession().beginTransaction();
		List<String> pautaPorAnoLectivoIndex = new ArrayList<String>(this.pautasToShow.keySet());
		// Newest year first, by string comparison of the part before the separator; within a year,
		// periods ascend. E.g. "2023-2", "2024-1", "2023-1" sort to "2024-1", "2023-1", "2023-2".
		Collections.sort(pautaPorAnoLectivoIndex, new Comparator<String>() {

			@Override
			public int compare(String strOne, String strTwo) {

				String[] strOneSplitted = strOne.split(SEPARATOR_ANO_LECTIVO_PERIODO);
				String[] strTwoSplitted = strTwo.split(SEPARATOR_ANO_LECTIVO_PERIODO);
				
				int result =strTwoSplitted[0].compareTo(strOneSplitted[0]); 
				
				if (result == 0){
					result =  strOneSplitted[1].compareTo(strTwoSplitted[1]);
				}
				
				return result;
			}
		});

		for (String anoLectivo : pautaPorAnoLectivoIndex) {
			HashMap<Long, List<PautaData>> pautaPorAnoLectivo = this.pautasToShow.get(anoLectivo);
			// The year node label comes from the first pauta of any discipline; this cannot fail
			// because no inner list is empty.
			PautaData pauta = pautaPorAnoLectivo.values().iterator().next().get(0);

			TreeItemDefinition anoLectivoTreeDef = new TreeItemDefinition("anoLectivo" + pauta.getCodeLectivo()
					+ pauta.getDescPeriodo(), pauta.getCodeLectivo() + " - " + pauta.getDescPeriodo());

			List<TreeItemDefinition> disciplinasItems = new ArrayList<TreeItemDefinition>();
			TreeItemDefinition item;
			for (Map.Entry<Long, List<PautaData>> disciplina : pautaPorAnoLectivo.entrySet()) {
				// The id matches the format getItemList splits. The label escapes the description
				// for HTML and then for a JavaScript string, and adds a link calling showCursos
				// with the discipline code.
				item =
						new TreeItemDefinition(anoLectivo + SEPARATOR_ANO_LECTIVO_PERIODO
								+ disciplina.getKey().toString(), "[" + disciplina.getKey().toString() + "] "
								+ StringEscapeUtils.escapeJava(StringEscapeUtils.escapeHtml(disciplina.getValue().get(0).getDescDisciplina())) + " ( " +
								"<a href=\"javascript:showCursos(" + disciplina.getKey().toString() + ");\">" 
										+ stageMessages.get("verCursos") + "</a>)");
				disciplinasItems.add(item);
				anoLectivoTreeDef.setItems(disciplinasItems);
			}
			items.add(anoLectivoTreeDef);
		}

		alratro.getSession().getTransaction().commit();
		return items;
	}

	public void initializePautasData() throws MissingContextException, RuleGroupException, Exception {

		alratro.getSession().beginTransaction();
		try {
			// CriarPauta "S" (any case) enables pending pautas; CriarPautasParaTodasTurmas "N"
			// turns on per-turma mode; any other value gives false.
			this.setCriarPauta("S".equalsIgnoreCase(super.pautasFlow.getPautasRules().getConfigLND().getCriarPauta()));
			this.setCriarPautasPorTurma("N".equalsIgnoreCase(super.pautasFlow.getPautasRules().getConfigLND().getCriarPautasParaTodasTurmas()));

		} catch (TooManyContextParamsException e) {
			this.setCriarPauta(false);
			this.setCriarPautasPorTurma(false);
		} catch (MissingContextException e) {
			this.setCriarPauta(false);
			this.setCriarPautasPorTurma(false);
		} catch (RuleGroupException e) {
			this.setCriarPauta(false);
			this.setCriarPautasPorTurma(false);
		} catch (Exception e) {
			this.setCriarPauta(false);
			this.setCriarPautasPorTurma(false);
		}

		Long codeGruAva = null;
		Long codeAvalia = null;
		// filtroEpoca "3-7" gives group 3 and evaluation 7. "-1" is excluded first, since it
		// splits into an empty first part that would fail to parse. Values without a dash, or with
		// more than one, leave both null.
		if (filtroEpoca != null && !"-1".equals(filtroEpoca) && filtroEpoca.contains("-")) {

			String[] values = filtroEpoca.split("-");
			if (values.length == 2) {
				codeGruAva = Long.parseLong(values[0]);
				codeAvalia = Long.parseLong(values[1]);
			}
		}
		
		// Replaced, not merged, so each call reflects only the current filters.
		this.pautasToShow = new HashMap<String, HashMap<Long, List<PautaData>>>();
		List<Pautas> pautasExistentes =
				pautasRules.getPautas(this.docenteUser.getCodeFuncionario(), this.filtroAnoLectivo, this.filtroPeriodo,
						this.filtroDisciplina, this.filtroTurma, codeGruAva, codeAvalia,
						this.filtroSituacao, this.filtroCurso, this.filtroDepartamento);

		// Groups existing pautas by year-period key, then by the discipline code of the pauta's
		// discipline table.
		for (Pautas pauta : pautasExistentes) {
			PautaData pautaData = new PautaData(pauta);

			HashMap<Long, List<PautaData>> pautasPorDisciplina;
			String anoLectivoPeriodoKey = pautaData.getCodeLectivo() + SEPARATOR_ANO_LECTIVO_PERIODO + pautaData.getCodePeriodo();
			
			if (!this.pautasToShow.containsKey(anoLectivoPeriodoKey)) {
				pautasPorDisciplina = new HashMap<Long, List<PautaData>>();
			} else {
				pautasPorDisciplina = this.pautasToShow.get(anoLectivoPeriodoKey);
			}

			List<PautaData> pautasList;
			if (pautasPorDisciplina.containsKey(pauta.getTableDiscip().getCodeDiscip())) {
				pautasList = pautasPorDisciplina.get(pauta.getTableDiscip().getCodeDiscip());
			} else {
				pautasList = new ArrayList<PautaData>();
			}
			pautasList.add(pautaData);

			pautasPorDisciplina.put(pauta.getTableDiscip().getCodeDiscip(), pautasList);
			this.pautasToShow.put(anoLectivoPeriodoKey, pautasPorDisciplina);
		}

		// Each Avaturma with each of its CfgEpoDisp entries becomes a PautaData, built with the
		// per-turma flag and grouped the same way as the existing pautas.
		if (this.isCriarPauta()) {
			HashMap<Avaturma, List<CfgEpoDisp>> pautasPorCriar =
					pautasRules.getPautasPorCriar(this.docenteUser.getCodeFuncionario(), this.filtroAnoLectivo,
							this.filtroPeriodo, this.filtroDisciplina, this.filtroTurma, codeGruAva, codeAvalia,
							this.filtroSituacao, this.filtroCurso, this.filtroDepartamento, this.isCriarPautasPorTurma(), null);

			for (Avaturma avaturma : pautasPorCriar.keySet()) {
				for (CfgEpoDisp cfg : pautasPorCriar.get(avaturma)) {
					PautaData pautaData = new PautaData(avaturma, cfg, this.alratro, this.isCriarPautasPorTurma());

					HashMap<Long, List<PautaData>> pautasPorDisciplina;
					String anoLectivoPeriodoKey = pautaData.getCodeLectivo() + SEPARATOR_ANO_LECTIVO_PERIODO + pautaData.getCodePeriodo();
					
					if (!this.pautasToShow.containsKey(anoLectivoPeriodoKey)) {
						pautasPorDisciplina = new HashMap<Long, List<PautaData>>();
					} else {
						pautasPorDisciplina = this.pautasToShow.get(anoLectivoPeriodoKey);
					}

					List<PautaData> pautasList;
					if (pautasPorDisciplina.containsKey(pautaData.getCodeDisciplina())) {
						pautasList = pautasPorDisciplina.get(pautaData.getCodeDisciplina());
					} else {
						pautasList = new ArrayList<PautaData>();
					}

					// Outside per-turma mode, a pending entry equal (by equals) to one already in
					// the list is skipped; in per-turma mode every entry is added.
					if (!this.isCriarPautasPorTurma()) {
						if (!pautasList.contains(pautaData)) {
							pautasList.add(pautaData);
						}
					} else {
						pautasList.add(pautaData);
					}

					pautasPorDisciplina.put(pautaData.getCodeDisciplina(), pautasList);
					this.pautasToShow.put(anoLectivoPeriodoKey, pautasPorDisciplina);
				}
			}
		}
		// Commits before storing the map in the session, where getItemList reads it back.
		alratro.getSession().getTransaction().commit();
		this.context.getSession().addAttribute(PAUTAS_TO_SHOW_SESSION_ID, this.pautasToShow);
	}

	private boolean isCriarPauta() {
		return criarPauta;
	}
	
	private void setCriarPauta(boolean criarPauta) {
		this.criarPauta = criarPauta;
	}

	private boolean isCriarPautasPorTurma() {
		return criarPautasPorTurma;
	}
	
	private void setCriarPautasPorTurma(boolean criarPautasPorTurma) {
		this.criarPautasPorTurma = criarPautasPorTurma;
	}

	@Init
	public void stageInicialization() throws Exception {
		// The parent setup runs first; the release below then uses pautasFlow and docenteUser.
		super.init();
		
		// A missing invalidateLock parameter is treated as false.
		if (Boolean.TRUE.equals(invalidateLock)) {
			super.pautasFlow.invalidarLockPauta(codePauta, docenteUser.getCodeFuncionario());
		}
	}
	
	@OnAJAX("validateLockPauta")
	public String validateLockPauta() throws HibernateException, ALRATROException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, NumberFormatException, ConfigurationException {
		// Delegates to the lock pool with the pauta, the teacher code and the session ID, and
		// returns its string result to the client.
		return LNDLockerPool.validateLockPauta(codePautaToValidate, docenteUser.getCodeFuncionario(), context.getSession().getSessionID());
	}
}
