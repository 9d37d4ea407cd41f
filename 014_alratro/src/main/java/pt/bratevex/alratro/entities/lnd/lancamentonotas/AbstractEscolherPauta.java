/*
 * Drives a stage where a teacher picks a pauta. It builds a tree of year-period nodes with
 * discipline children, a grid of the pautas for the chosen discipline, a course list for a
 * discipline, and lock checks. initializePautasData is the shared step: it merges existing pautas
 * and pautas still to be created into pautasToShow, keyed by year-period and then by discipline
 * code, and stores the map in the session. getItems and getItemList each rebuild that map before
 * reading it. The tree item ids made by getItems are the selectedItem values that getItemList
 * splits back apart.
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

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Init;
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
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.lnd.CfgEpoDisp;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.alratro.model.lnd.PautaData;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Component AbstractEscolherPauta.
 *
 */
public class AbstractEscolherPauta extends AbstractPautas {

	/**
	 * Session attribute key under which initializePautasData stores pautasToShow.
	 */
	private static final String PAUTAS_TO_SHOW_SESSION_ID = "PAUTAS_TO_SHOW_SESSION_ID";
	/**
	 * Joins code lectivo and code periodo into the outer map key, e.g. 201920 and 1 give
	 * "201920-1"; the sort in getItems splits on it again.
	 */
	private static final String SEPARATOR_ANO_LECTIVO_PERIODO = "-";
	
	/**
	 * Pauta code that validateLockPauta passes to the lock pool.
	 */
	@Parameter
	public Long codePautaToValidate;
	
	/**
	 * When TRUE at init, the lock on codePauta held by the current funcionario is released.
	 */
	@Parameter
	public Boolean invalidateLock;
	
	/**
	 * Discipline code that getCursos filters on; it is concatenated into the SQL text.
	 */
	@Parameter
	protected Long codeDiscipCurso;

	/**
	 * Session scoped, so the value survives across requests of the same session.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected Long previousFiltroSituacao;
	
	/**
	 * Tree item id chosen in the UI: the year-period key plus "-" plus the discipline code, as
	 * built by getItems.
	 */
	@Parameter
	String selectedItem;

	/**
	 * Set from the LND config in initializePautasData; false whenever that config cannot be read.
	 */
	private boolean criarPauta;
	/**
	 * True when the config value for creating pautas for all turmas is "N"; passed to
	 * getPautasPorCriar and PautaData, and decides whether duplicate pautas to create are dropped.
	 */
	private boolean criarPautasPorTurma;
	
	/**
	 * Outer key is the year-period key, inner key the discipline code, value the existing and
	 * to-be-created pautas of that pair; every inner list is created only when an entry is added,
	 * so none is empty.
	 */
	private HashMap<String, HashMap<Long, List<PautaData>>> pautasToShow;
	
	private String tipoTurmaCriaPauta;
	
	/**
	 * Lists active public courses whose active public plans hold codeDiscipCurso, either directly
	 * or as an option of a group: the outer join on disopcao plus nvl picks the option discipline
	 * when one exists.
	 */
	@OnAJAX("getCursos")
	public IJSONResponse getCursos() {

		String[] fields = new String[] {"codeCurso", "nameCurAbr", "nameCurso"};

		StringBuffer sql = new StringBuffer();
		
		sql.append("select distinct c.cd_curso codeCurso,\n");
		// nameCurso adds the abbreviation in parentheses unless it is null or equals the course
		// code as text, e.g. course 12 with abbreviation "12" shows the name alone.
		sql.append("       c.nm_curso || decode(c.nm_cur_abr, null, '',\n");	
		sql.append("                     decode(c.nm_cur_abr, to_char(c.cd_curso), '',\n");
		sql.append("                     ' ('|| c.nm_cur_abr ||')')) nameCurso,\n");
		sql.append("       c.nm_cur_abr\n");
		sql.append("from   plandisc pd, disopcao opc, cursos c, planos p\n");
		sql.append("where  pd.cd_grupo = opc.cd_grupo(+)\n");
		sql.append("and    pd.cd_curso = c.cd_curso\n");
		sql.append("and    pd.cd_curso = p.cd_curso\n");
		sql.append("and    pd.cd_plano = p.cd_plano\n");
		sql.append("and    nvl(opc.cd_discip, pd.cd_discip) = " + this.codeDiscipCurso + "\n");
		sql.append("and    c.cd_publico = 'S' and c.cd_activo  = 'S'\n");
		sql.append("and    p.cd_publico = 'S' and p.cd_activo  = 'S'\n");
		sql.append("and    pd.publico   = 'S' and pd.cd_activa = 'S'\n");
		sql.append("order by c.cd_curso asc\n");

		// Runs the query on the current Hibernate session; the grid reads the listed field names
		// from each row.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(),
			sql.toString(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds, fields);		
		
		return response;
	}
	
	/**
	 * Exposes the inherited situation filter that getItemList applies.
	 */
	public Long getFiltroSituacao() {
		return filtroSituacao;
	}
	
	/**
	 * Returns the grid rows for the tree item in selectedItem; the grid is empty when nothing is
	 * selected or the key is not in the rebuilt map.
	 */
	@OnAJAX("list")
	public IJSONResponse getItemList()
		throws Exception {

		// Fields that will be going to the grid
		String[] fields = new String[] {"codePauta", "descDisciplina", 
			                     "codeTurma", "descSituacaoPauta", "descAvaliacao", 
			                     "codeLectivo", "codePeriodo", "descCurso", 
			                     "descInstituicao", "codePauta", "idconfig", 
			                     "codeDisciplina", "codeEpoca", "codeMomento", "codePeriodo"};
		
		// Parse the response, adding the calculated fields
		JSONResponseGrid response = new JSONResponseGrid(this.context);

		// Calculated columns are computed per row by these objects; the action column also depends
		// on the UI level, the pauta rules, the current funcionario and the UC management mode.
		response.addCalculatedField("accaoCalc", 
			new AccaoPautaCalcField(stageMessages, TagLibUtils.getUILevel(context.getSession()), super.pautasFlow.getPautasRules(), this.docenteUser.getCodeFuncionario(), this.modeGestaoUCActive));
		response.addCalculatedField("turmaCalc", 
				new TurmaPautaCalcField(stageMessages));
		response.addCalculatedField("situacaoCalc", 
				new SituacaoPautaCalcField(stageMessages));
		response.addCalculatedField("descAvaliaCaoCalc", 
				new DescAvaliacaoCalcField(alratro));
		
		
		if (selectedItem == null) 
		{
			response.setRecordsFromBeans(new ArrayList<PautaData>(), "codePauta", fields);
			response.setTotalRecords(0);
		}
		else 
		{
			// Rebuilds pautasToShow from the current filters so the grid matches the tree.
			initializePautasData();

			// Splitting "201920-1-450" gives parts 201920, 1 and 450; the first two rebuild the
			// outer key and the third, as a Long, selects the discipline list.
			String selectedItemSlipted[] = selectedItem.split("-");
	
			HashMap<Long, List<PautaData>> pautasPorDisciplinas = pautasToShow.get(selectedItemSlipted[0] + "-" + selectedItemSlipted[1]);
			
			if (pautasPorDisciplinas != null && pautasPorDisciplinas.get(new Long(selectedItemSlipted[2])) != null)
			{
	            List<PautaData> pautas;
				
            	// With no situation filter the stored list is used as is; otherwise only pautas
            	// whose situation code equals filtroSituacao are copied into a new list.
            	if (filtroSituacao == null)
            		pautas = pautasPorDisciplinas.get(new Long(selectedItemSlipted[2]));
				else
				{
					pautas = new ArrayList<PautaData>();
					
					for (PautaData pauta : pautasPorDisciplinas.get(new Long(selectedItemSlipted[2])))
					{
						if ((filtroSituacao != null && (filtroSituacao == null  || !filtroSituacao.equals(pauta.getCodeSituacaoPauta()))))
							continue;
						
						pautas.add(pauta);
					}
				}			
				
				response.setRecords(pautas, "codePauta", fields);
				response.setTotalRecords(pautas.size());
			}
			else
			{
				response.setRecordsFromBeans(new ArrayList<PautaData>(), "codePauta", fields);
				response.setTotalRecords(0);
			}
		}
		
		return response;
	}
	
	/**
	 * Builds the tree: one node per year-period key, each holding one child per discipline under
	 * that key.
	 */
	public List<TreeItemDefinition> getItems()
		throws Exception {

		this.initializePautasData();
		
		List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();

		// Inicia Sessão Hibernate
		alratro.getSession().beginTransaction();
		
		List<String> pautaPorAnoLectivoIndex = new ArrayList<String>(pautasToShow.keySet());
		
		// Orders keys by the year part descending, then by the period part ascending, both
		// compared as strings, e.g. "202021-1" comes before "201920-1", which comes before
		// "201920-2".
		Collections.sort(pautaPorAnoLectivoIndex, new Comparator<String>(){

			@Override
			public int compare(String strOne, String strTwo) {
				
				String[] strOneSplitted = strOne.split(SEPARATOR_ANO_LECTIVO_PERIODO);
				String[] strTwoSplitted = strTwo.split(SEPARATOR_ANO_LECTIVO_PERIODO);
				
				int result = strTwoSplitted[0].compareTo(strOneSplitted[0]);
				
				if (result == 0) {
					result = strOneSplitted[1].compareTo(strTwoSplitted[1]);
				}
				
				return result;
			}
		});
		
		for (String anoLectivo : pautaPorAnoLectivoIndex)
		{
			HashMap<Long, List<PautaData>> pautaPorAnoLectivo = pautasToShow.get(anoLectivo);
			
			// The node label comes from the first pauta of whichever discipline iterates first;
			// the call cannot fail on an empty list because initializePautasData never stores one.
			PautaData pauta = pautaPorAnoLectivo.values().iterator().next().get(0);
			
			TreeItemDefinition anoLectivoTreeDef = new TreeItemDefinition("anoLectivo" + pauta.getCodeLectivo() + pauta.getDescPeriodo(), pauta.getCodeLectivo() + " - " + pauta.getDescPeriodo());

			List<TreeItemDefinition> disciplinasItems = new ArrayList<TreeItemDefinition>();
			
			// Discipline children follow HashMap iteration order, so they are not sorted.
			for (Map.Entry<Long, List<PautaData>> disciplina : pautaPorAnoLectivo.entrySet()) 
			{
				// The child id is the year-period key plus the discipline code, which getItemList
				// splits back. The description is HTML-escaped and then Java-escaped because it is
				// placed inside markup and script text. It is followed by a link that calls
				// showCursos with the code.
				TreeItemDefinition item = new TreeItemDefinition(anoLectivo + "-" + disciplina.getKey().toString(), 
																		"[" + disciplina.getKey().toString() + "] " + 
																			StringEscapeUtils.escapeJava(StringEscapeUtils.escapeHtml(disciplina.getValue().get(0).getDescDisciplina())) + 
																			" ( <a href=\"javascript:showCursos(" + disciplina.getKey().toString() + ");\">" + stageMessages.get("verCursos") + "</a>)");
				disciplinasItems.add(item);
				// The same list is set again on each pass, so the node ends up holding every
				// child.
				anoLectivoTreeDef.setItems(disciplinasItems);
			}
			
			items.add(anoLectivoTreeDef);
		}

		alratro.getSession().getTransaction().commit();
		
		return items;
	}
	
	public String getTipoTurmaCriaPauta() {
		return tipoTurmaCriaPauta;
	}
	
	/**
	 * Fills pautasToShow inside one transaction and stores it in the session; the creation flags
	 * are read first because getPautasPorCriar and PautaData take them.
	 */
	public void initializePautasData()
		throws Exception {
		
		alratro.getSession().beginTransaction();
		
		// Any failure while reading the LND config, including the three rule exceptions, leaves
		// both flags false.
		try {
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
		
		// filtroEpoca holds group and evaluation codes joined by "-", e.g. "3-12" gives codeGruAva
		// 3 and codeAvalia 12. "-1" is excluded first, because splitting it leaves an empty first
		// part that parseLong would reject. Any other count of parts leaves both codes null.
		if (filtroEpoca != null && !"-1".equals(filtroEpoca) && filtroEpoca.contains("-")) 
		{
			String[] values = filtroEpoca.split("-");
			
			if (values.length == 2) 
			{
				codeGruAva = Long.parseLong(values[0]);
				codeAvalia = Long.parseLong(values[1]);
			}
		}
		
		// A new map is built on every call, so earlier results are dropped.
		pautasToShow = new HashMap<String, HashMap<Long,List<PautaData>>>();
		
		List<Pautas> pautasExistentes = this.pautasRules.getPautas
		(
			this.docenteUser.getCodeFuncionario(), this.filtroAnoLectivo, this.filtroPeriodo, 
			this.filtroDisciplina, this.filtroTurma, codeGruAva, codeAvalia, this.filtroSituacao, this.filtroCurso, this.filtroDepartamento
		);
		
		// Existing pautas are grouped by year-period key and then by the discipline code of their
		// discipline table.
		for (Pautas pauta : pautasExistentes) 
		{
			PautaData pautaData = new PautaData(pauta);
			String anoLectivoPeriodoKey = pautaData.getCodeLectivo() + SEPARATOR_ANO_LECTIVO_PERIODO + pautaData.getCodePeriodo();
			HashMap<Long, List<PautaData>> pautasPorDisciplina;
			
			// Putting the map and list back at the end of each pass registers the ones just
			// created; for ones already present it changes nothing.
			if (!pautasToShow.containsKey(anoLectivoPeriodoKey)) 
			{
				pautasPorDisciplina = new HashMap<Long, List<PautaData>>();
			}
			else
			{
				pautasPorDisciplina = pautasToShow.get(anoLectivoPeriodoKey);
			}
			
			List<PautaData> pautasList;
			
			if (pautasPorDisciplina.containsKey(pauta.getTableDiscip().getCodeDiscip())) 
			{
				pautasList = pautasPorDisciplina.get(pauta.getTableDiscip().getCodeDiscip());
			}
			else
			{
				pautasList = new ArrayList<PautaData>();
			}
			
			pautasList.add(pautaData);
			
			pautasPorDisciplina.put(pauta.getTableDiscip().getCodeDiscip(), pautasList);
			
			pautasToShow.put(anoLectivoPeriodoKey, pautasPorDisciplina);
		}
		
		HashMap<Avaturma, List<CfgEpoDisp>> pautasPorCriar = this.pautasRules.getPautasPorCriar
		(
			this.docenteUser.getCodeFuncionario(), this.filtroAnoLectivo, this.filtroPeriodo, 
			this.filtroDisciplina, this.filtroTurma, codeGruAva, codeAvalia, this.filtroSituacao,
			this.filtroCurso, this.filtroDepartamento, this.isCriarPautasPorTurma(),
			this.getTipoTurmaCriaPauta()
		);
		
		// Pautas still to be created, one per turma and epoch configuration, are merged into the
		// same structure.
		for (Avaturma avaturma : pautasPorCriar.keySet()) 
		{
			for (CfgEpoDisp cfg : pautasPorCriar.get(avaturma)) 
			{
				PautaData pautaData = new PautaData(avaturma, cfg, alratro, this.isCriarPautasPorTurma());
				
				String anoLectivoPeriodoKey = pautaData.getCodeLectivo() + SEPARATOR_ANO_LECTIVO_PERIODO + pautaData.getCodePeriodo();
				
				HashMap<Long, List<PautaData>> pautasPorDisciplina;
				
				if (!pautasToShow.containsKey(anoLectivoPeriodoKey)) 
				{
					pautasPorDisciplina = new HashMap<Long, List<PautaData>>();
				}
				else
				{
					pautasPorDisciplina = pautasToShow.get(anoLectivoPeriodoKey);
				}
				
				List<PautaData> pautasList;
				
				if (pautasPorDisciplina.containsKey(pautaData.getCodeDisciplina())) 
				{
					pautasList = pautasPorDisciplina.get(pautaData.getCodeDisciplina());
				}
				else
				{
					pautasList = new ArrayList<PautaData>();
				}
				
				// Without per-turma creation, entries equal under PautaData.equals are added once;
				// with it every entry is kept.
				if(!this.isCriarPautasPorTurma())
				{
					if (!pautasList.contains(pautaData)) 
					{
						pautasList.add(pautaData);
					}
				}
				else
				{
					pautasList.add(pautaData);
				}
				
				pautasPorDisciplina.put(pautaData.getCodeDisciplina(), pautasList);
				pautasToShow.put(anoLectivoPeriodoKey, pautasPorDisciplina);
			}
		}
		
		// The session attribute refers to the same map object as the field.
		alratro.getSession().getTransaction().commit();
		
		// Adicionar a pauta à sessão
		context.getSession().addAttribute(PAUTAS_TO_SHOW_SESSION_ID, pautasToShow);		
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
	
	/**
	 * Runs at stage init after the parent init. It releases the pauta lock when invalidateLock is
	 * TRUE and, if no year filter is set, sets filtroAnoLectivo to the current academic year from
	 * cseRules.
	 */
	@Init
	public void stageInicialization()
		throws Exception {
		
		super.init();
		
		if (Boolean.TRUE.equals(invalidateLock))
		{
			super.pautasFlow.invalidarLockPauta(codePauta, super.docenteUser.getCodeFuncionario());
		}
		
		if (filtroAnoLectivo == null) {
			filtroAnoLectivo = ((TableLectivo) this.cseRules.getAnoLectivoActual().getResult()).getCodeLectivo();
		}
	}
	
	/**
	 * Returns whatever LNDLockerPool reports for the pauta, the current funcionario and this
	 * session's id.
	 */
	@OnAJAX("validateLockPauta")
	public String validateLockPauta()
		throws HibernateException, ALRATROException, IdentityManagerException,
			   NetpaUserPreferencesException, InternalFrameworkException,
			   NumberFormatException, ConfigurationException {

		return LNDLockerPool.validateLockPauta(codePautaToValidate, this.docenteUser.getCodeFuncionario(), 
			this.context.getSession().getSessionID());
	}
}
