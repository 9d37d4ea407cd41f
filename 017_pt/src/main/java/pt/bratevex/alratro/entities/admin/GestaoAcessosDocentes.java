/*
 * Backs an admin screen that grants or revokes each application's actions for three kinds of
 * profile: per-employee ("FUNC_" plus the application code), regência and função docente. The
 * accoesPorPerfil AJAX handler loads a pivot grid for one application and caches it in a session
 * map of ListDataSets keyed by ID_PERFIL. trataAccao, inserirFuncionario and eliminarFuncionario
 * then edit only those cached rows and a session list of profile ids to delete. gravarDados writes
 * all pending changes in one transaction. execute clears both session attributes, so each entry to
 * the stage starts from database state.
 */
package pt.bratevex.alratro.entities.admin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.admin.calc.EliminarFuncionarioCalc;
import pt.bratevex.alratro.entities.admin.calc.SeleccaoAccaoCalc;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_csd.Accoes;
import pt.bratevex.alratro.model.data.web_csd.AccoesPerfis;
import pt.bratevex.alratro.model.data.web_csd.Perfis;
import pt.bratevex.alratro.model.rules.csd.pedidos.AccoesGestaoPedidosUSD;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Gestão Acessos De Docentes", service = "GestaoAcessosDocentesService")
@View(target = "netpa/admin/gestaoAcessosDocentes.jsp")
public class GestaoAcessosDocentes {
	
	public static String GRID_PREFIX_ID   = "accoesPorPerfil";
	/**
	 * Session attribute key holding the application code of the active tab, written by
	 * gravarTabActiva and read by getTabActiva.
	 */
	public static String TAB_ACTIVA_ID = "tabActivaID";
	
	/**
	 * Session key for the map of application code to cached grid rows; it holds pending, unsaved
	 * edits.
	 */
	private final String ACCOES_PERFIS_POR_APLICACAO_SESSION_ID = "accoesPerfisPorAplicacao";
	/**
	 * Session key for the list of profile ids removed from the grids, deleted from the database
	 * only by gravarDados.
	 */
	private final String PERFIS_ELIMINAR_SESSION_ID = "perfisEliminar";
	
	/**
	 * Insertion order follows the query's sort by aplicacao, so iteration yields applications
	 * alphabetically; filled lazily, at most once per instance.
	 */
	private final Map<String, List<Accoes>> cacheAccoesPorAplicacao = new LinkedHashMap<String, List<Accoes>>();
	/**
	 * Application codes in first-seen order, which is the tab order; null until
	 * getAccoesPorAplicacao has loaded.
	 */
	public List<String>                     cacheAplicacoes         = null;
	
	@Parameter
	protected String						aplicacaoID;
	@Parameter(linkToForm = "formInserirFuncionario")
	protected Long							codigoFuncionario;
	@Context
	protected IDIFContext					context;
	@Parameter(linkToForm = "formEliminarFuncionario")
	protected String						idPerfilEliminar;
	@InjectMessages
	protected Map<String, String>			messages;
	@Parameter(linkToForm = "formInserirFuncionario")
	protected String						nomeFuncionario;
	@InjectALRATRO
	protected ISIGESInstance				alratro;
	@Parameter
	protected String						tabActiva;
	
	public GestaoAcessosDocentes() {
		super();
	}
	
	/**
	 * Removes the row with this ID_PERFIL from every cached application grid, not only the active
	 * one, and queues the id for deletion; a null id does nothing.
	 */
	@SuppressWarnings("unchecked")
	@OnSubmit(value = "formEliminarFuncionario")
	public void eliminarFuncionario() throws DataSetException {
		
		if (idPerfilEliminar != null) {
			for (String key : getAccoesSession().keySet()) {
				((ListDataSet<GenericBeanAttributes>) getAccoesSession().get(key)).delete(this.idPerfilEliminar);
			}
			// The list is created on the first removal and stored back, so later removals
			// accumulate; removing the same id twice appends it twice.
			List<String> idsEliminar = ((List<String>) 
					context.getSession().getAttribute(PERFIS_ELIMINAR_SESSION_ID));
			if (idsEliminar == null) {
				idsEliminar = new ArrayList<String>();
			}
			idsEliminar.add(this.idPerfilEliminar);
			context.getSession().addAttribute(PERFIS_ELIMINAR_SESSION_ID, idsEliminar);
		}
	}

	/**
	 * Resetting to null makes getAccoesSession create a fresh map, so grids are reloaded from the
	 * database on the next AJAX request.
	 */
	@Execute
	public void execute() {
		
		context.getSession().addAttribute(ACCOES_PERFIS_POR_APLICACAO_SESSION_ID, null);
		context.getSession().addAttribute(PERFIS_ELIMINAR_SESSION_ID, null);		
	}
	
	/**
	 * Doubles single quotes so the value can be used inside an SQL string literal.
	 */
	private static String escapeSQL(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Builds an Oracle PIVOT query. The inner select pairs every action of the application with
	 * every profile of the three kinds and counts their ACCOES_PERFIS links. PIVOT turns each
	 * action code into a column holding that count, so the result has one row per profile.
	 */
	@SuppressWarnings("unchecked")
	private List<GenericBeanAttributes> getAccoes(String aplicacaoID) throws DataSetException {
		
		StringBuffer query = new StringBuffer();		
		String aplicacaoSQL = escapeSQL(aplicacaoID);
		
		query.append("SELECT *\n");
		query.append("FROM   (SELECT A.APLICACAO, A.ACCAO, P.PERFIL, P.ID ID_PERFIL, P.CD_FUNCIONARIO,\n");
		// For application FUC, the employee profile is FUNC_FUC and its description is the
		// localized FUNCIONARIO label, " - ", then the employee name.
		query.append("               DECODE(P.PERFIL, 'FUNC_" + aplicacaoSQL + "',           '" + messages.get("FUNCIONARIO") + " - '|| MANU_CSP.DEVOLVE_NM_FUNC_INT(P.CD_FUNCIONARIO),\n");
		query.append("                                'REGENCIA',       '" + messages.get("REGENCIA") + " - '|| MANU_CSD.DEVOLVE_DS_TBTIPO_REGENCIA(P.ID_TIPO_REG, 'S'),\n");
		query.append("                                'FUNCAO_DOCENTE', '" + messages.get("FUNCAO_DOCENTE") + " - '|| NVL(MANU_CSD.DEVOLVE_DS_FUNCAO_DOC(P.CD_FUNCAO_DOC), P.CD_FUNCAO_DOC)) PERFIL_DESC,\n");
		query.append("              (SELECT COUNT(*)\n");
		query.append("               FROM   ACCOES_PERFIS F\n");
		query.append("               WHERE  F.ID_ACCAO  = A.ID\n");
		query.append("               AND    F.ID_PERFIL = P.ID) EXISTE\n");
		query.append("        FROM   WEB_CSD.T_PERFIS P, WEB_CSD.T_ACCOES A\n");
		query.append("        WHERE  A.APLICACAO = '" + aplicacaoSQL + "'\n");
		query.append("        AND    P.PERFIL IN ('FUNC_" + aplicacaoSQL + "','REGENCIA','FUNCAO_DOCENTE'))\n");	
		query.append("        PIVOT(SUM(EXISTE) FOR ACCAO IN (\n");
		
		// Each action code serves as both pivot literal and column alias, so row attribute names
		// equal action codes, which the calculated fields and gravarDados read.
		if (getAccoesPorAplicacao().containsKey(aplicacaoID)) {
			for (Accoes accao : getAccoesPorAplicacao().get(aplicacaoID)) {
					query.append("'" + accao.getAccao() + "' AS " + accao.getAccao() + ", ");
			}
			// Remove the trailing ", " of the last pivot column
			query.delete(query.length() - 2, query.length());
		}
		query.append("        ))\n");		
		query.append("ORDER BY PERFIL_DESC DESC");
		
		IDataSet<GenericBeanAttributes> dataset = (IDataSet<GenericBeanAttributes>) 
				new SQLDataSet(alratro.getSession(),query.toString(), SQLDialect.ORACLE);
		
		return dataset.query().asList();
	}
	
	/**
	 * Loads actions once per instance, grouped by application: FUC always, plus one code for each
	 * registered application module. Sorting by aplicacao then descricao orders both the
	 * applications and each action list. The cache is rebuilt only while it is empty.
	 */
	public Map<String, List<Accoes>> getAccoesPorAplicacao() throws DataSetException {
		
		if ((cacheAccoesPorAplicacao == null) || (cacheAccoesPorAplicacao.size() == 0)) {
			
			cacheAplicacoes = new ArrayList<String>();
			Query<Accoes> query = alratro.getWEBCSD().getAccoesDataSet().query();
			
			// Example: with only rucnet and csdnet registered, the filter becomes "FUC,RUC,"
			// followed by the CSD_GESTAO_PEDIDOS code.
			String aplicacoes = "FUC";
			
			IRegistrationManager registrationManager = (IRegistrationManager) DIFIoCRegistry.getRegistry().getImplementation(IRegistrationManager.class);						
			
			if (registrationManager.isApplicationRegistered("rucnet")) {
				aplicacoes += ",RUC";
			}
			if (registrationManager.isApplicationRegistered("racnet")) {
				aplicacoes += ",RAC";
			}
			if (registrationManager.isApplicationRegistered("smdnet")) {
				aplicacoes += ",SMD";
			}
			if (registrationManager.isApplicationRegistered("rtcnet")) {
				aplicacoes += ",RTC";
			}
			if (registrationManager.isApplicationRegistered("rainet")) {
				aplicacoes += ",RAI";
			}
			if (registrationManager.isApplicationRegistered("rapnet")) {
				aplicacoes += ",RAP";
			}
			if (registrationManager.isApplicationRegistered("ruonet")) {
				aplicacoes += ",RUO";
			}
			if (registrationManager.isApplicationRegistered("csdnet")) {
				aplicacoes += "," + AccoesGestaoPedidosUSD.CSD_GESTAO_PEDIDOS;
			}
			
			query.in("aplicacao", aplicacoes);
			query.sortBy("aplicacao");
			query.sortBy("descricao");			
					
			for (Accoes accoesApl : query.asList()) {				
				
				// The key is created before the exclusion check, so an application still gets a
				// tab even if its only action is excluded.
				if (!cacheAccoesPorAplicacao.containsKey(accoesApl.getAplicacao())) {
					cacheAccoesPorAplicacao.put(accoesApl.getAplicacao(), new ArrayList<Accoes>());
				}
				
				// The FUC action INSERIR_AULA_PLANEADA is not managed here
				if (!accoesApl.getAplicacao().equals("FUC") || !accoesApl.getAccao().equals("INSERIR_AULA_PLANEADA")) {
					cacheAccoesPorAplicacao.get(accoesApl.getAplicacao()).add(accoesApl);
				}
				if (!cacheAplicacoes.contains(accoesApl.getAplicacao())) {
					cacheAplicacoes.add(accoesApl.getAplicacao());
				}
			}
		}
		
		return cacheAccoesPorAplicacao;
	}
	
	/**
	 * Returns the grid JSON for aplicacaoID. The first request per application per session queries
	 * the database; later ones return the session copy with its pending edits. Without aplicacaoID
	 * it returns an empty grid.
	 */
	@OnAJAX(value = "accoesPorPerfil")
	public IJSONResponse getAccoesPorPerfil() throws DataSetException {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = 
				new JSONResponseDataSetGrid<GenericBeanAttributes>(new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "ID_PERFIL"));
		
		if (this.aplicacaoID != null) {
				
			if (!getAccoesSession().containsKey(this.aplicacaoID)) {			
					
				ListDataSet<GenericBeanAttributes> dataset = 
						new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "ID_PERFIL");
				
				for(GenericBeanAttributes bean : getAccoes(this.aplicacaoID)) {
					dataset.insert(bean);
				}
								
				getAccoesSession().put(aplicacaoID, dataset);
				
				context.getSession().addAttribute(ACCOES_PERFIS_POR_APLICACAO_SESSION_ID, getAccoesSession());
			}
			
			response = new JSONResponseDataSetGrid<GenericBeanAttributes>(getAccoesSession().get(this.aplicacaoID));
		}
		// Action values are not plain fields; each action gets a "<code>Calc" calculated field
		// built by SeleccaoAccaoCalc, alongside EliminarCalc for the remove column.
		response.setFields("APLICACAO, PERFIL, ID_PERFIL, PERFIL_DESC, CD_FUNCIONARIO");
		response.addCalculatedField("EliminarCalc", new EliminarFuncionarioCalc());
		
		if (getAccoesPorAplicacao().containsKey(this.aplicacaoID)) {
			
			List<Accoes> listAccoes = getAccoesPorAplicacao().get(this.aplicacaoID);
			
			for (Accoes accao : listAccoes) {				
				response.addCalculatedField(accao.getAccao() + "Calc", new SeleccaoAccaoCalc(accao.getAccao()));
			}
		}		
		
		return response;
	}
	
	/**
	 * Never returns null: if the attribute is missing or was reset by execute, an empty map is
	 * created and stored in the session.
	 */
	private Map<String, ListDataSet<GenericBeanAttributes>> getAccoesSession() {
		
		@SuppressWarnings("unchecked")
		Map<String, ListDataSet<GenericBeanAttributes>> accoesPorAplicacao = 
				(Map<String, ListDataSet<GenericBeanAttributes>>) context.getSession().getAttribute(ACCOES_PERFIS_POR_APLICACAO_SESSION_ID);
		
		if (accoesPorAplicacao == null) {
			accoesPorAplicacao = new HashMap<String, ListDataSet<GenericBeanAttributes>>();
			context.getSession().addAttribute(ACCOES_PERFIS_POR_APLICACAO_SESSION_ID, accoesPorAplicacao);
		}
		
		return accoesPorAplicacao;
	}	
	
	/**
	 * Triggers the action load if needed, so the tab list and the per-application map always come
	 * from the same query.
	 */
	public List<String> getAplicacoes() throws DataSetException {

		if (cacheAplicacoes == null) {
			getAccoesPorAplicacao();
		}
		return cacheAplicacoes;
	}
	
	/**
	 * Combo-box data for the insert form: employees who do not yet have a FUNC_<activeTab>
	 * profile; activeTab is read raw from the request and quote-escaped.
	 */
	@SuppressWarnings("unchecked")
	@OnAJAX(value = "funcionarios")
	public IJSONResponse getFuncionarios() throws DataSetException {	
		String activeTab = context.getRequest().getParameterRawValue("activeTab");
		
		StringBuffer query = new StringBuffer();
		
		query.append("SELECT F.CD_FUNCIONARIO AS ID, F.NM_COMPLETO\n");
		query.append("FROM   VWFUNCIONARIOS F\n");
		query.append("WHERE  F.CD_FUNCIONARIO NOT IN (SELECT PE.CD_FUNCIONARIO\n");
		query.append("                                FROM   PERFIS PE\n");
		query.append("                                WHERE  PE.CD_FUNCIONARIO IS NOT NULL\n");
		query.append("                                AND    PE.PERFIL = 'FUNC_" + escapeSQL(activeTab) + "')");
		
		IDataSet<GenericBeanAttributes> dataset = (IDataSet<GenericBeanAttributes>) 
				new SQLDataSet(alratro.getSession(),query.toString(), SQLDialect.ORACLE);
		
		JSONResponseDataSetComboBox<GenericBeanAttributes> response =
				new JSONResponseDataSetComboBox<GenericBeanAttributes>(dataset, "NM_COMPLETO", true);
		
		return response;
	}	
	
	/**
	 * Maps the stored application code to its tab index, falling back to 0 when none is stored or
	 * it is unknown. Example: applications [FUC, RAC, RUC] with "RUC" stored give 2.
	 */
	public int getTabActiva() throws DataSetException {
		String activeTabID = (String) context.getSession().getAttribute(TAB_ACTIVA_ID);
		Integer index = getAplicacoes().indexOf (activeTabID);
		
		if (index < 0) {
			index = 0;
		}
		
		return index;
	}
	
	/**
	 * Saves all grids in one transaction. New rows create a Perfis plus an AccoesPerfis for each
	 * action set to "1". Existing rows write only actions flagged "_Alterado": "1" inserts the
	 * link, anything else deletes it if it exists. Queued profile deletions follow, then commit,
	 * or rollback and rethrow on failure.
	 */
	@SuppressWarnings("unchecked")
	@OnSubmit(value = "gravarDados")
	public void gravarDados() throws Exception {
		
		// Keyed by application and employee code, e.g. "FUC|123", so at most one profile is
		// inserted per pair within a save.
		Map<String, Perfis> listaPerfisInserir = new HashMap<String, Perfis>();
		
		alratro.getWEBCSD().getAccoesDataSet().getSession().beginTransaction();
		
		for (String aplicacaoID : getAplicacoes()) {
			
			ListDataSet<GenericBeanAttributes> dataset = getAccoesSession().get(aplicacaoID);
			
			for (GenericBeanAttributes bean : dataset.query().asList()) {
				
				if ("true".equals(bean.getAttributeAsString("NEW_LINE"))) {
					
					Perfis perfilInstance;
					
					if (!listaPerfisInserir.containsKey(aplicacaoID + "|" + bean.getAttributeAsString("CD_FUNCIONARIO"))) {
						perfilInstance = new Perfis();
						perfilInstance.setPerfil(bean.getAttributeAsString("PERFIL"));
						perfilInstance.setFuncionarios((Funcionarios) alratro.getCSP().getFuncionariosDataSet().get(bean.getAttributeAsString("CD_FUNCIONARIO")));
						perfilInstance = alratro.getWEBCSD().getPerfisDataSet().insert(perfilInstance);
						
						// Clearing the marker keeps a later save in the same session from
						// inserting the profile again.
						bean.setAttribute("NEW_LINE", null);
						
						listaPerfisInserir.put(aplicacaoID + "|" + bean.getAttributeAsString("CD_FUNCIONARIO"), perfilInstance);
					} else {
						perfilInstance = listaPerfisInserir.get(aplicacaoID + "|" + bean.getAttributeAsString("CD_FUNCIONARIO"));
					}					
					
					for (Accoes accao : getAccoesPorAplicacao().get(aplicacaoID)) {
					
						if ("1".equals(bean.getAttributeAsString(accao.getAccao()))) {		
							AccoesPerfis accaoPerfilInstance = new AccoesPerfis();
							accaoPerfilInstance.setPerfis(perfilInstance);
							accaoPerfilInstance.setAccoes(accao);
							
							alratro.getWEBCSD().getAccoesPerfisDataSet().insert(accaoPerfilInstance);
						}
					}
					// A new row's links were all written above, so the changed-flag pass below is
					// skipped for it.
					continue;
				}
				
				for (Accoes accao : getAccoesPorAplicacao().get(aplicacaoID)) {
					// Only actions whose "_Alterado" flag was set by trataAccao and not cancelled
					// by a second toggle are written.
					if (!"".equals(bean.getAttributeAsString(accao.getAccao() + "_Alterado"))) {
						if ("1".equals(bean.getAttributeAsString(accao.getAccao()))) {				
							AccoesPerfis accaoPerfilInstance = new AccoesPerfis();
							accaoPerfilInstance.setPerfis(alratro.getWEBCSD().getPerfisDataSet().get(bean.getAttributeAsString("ID_PERFIL")));
							accaoPerfilInstance.setAccoes(accao);
							
							alratro.getWEBCSD().getAccoesPerfisDataSet().insert(accaoPerfilInstance);
						} else {
							Query<AccoesPerfis> query = alratro.getWEBCSD().getAccoesPerfisDataSet().query();
							// Filter paths come from the lowered simple class names, giving
							// "perfis.id" and "accoes.id".
							query.addFilter(new Filter(StringUtils.toLowerFirstChar(Perfis.class.getSimpleName()) + "." + "id", FilterType.EQUALS, bean.getAttributeAsString("ID_PERFIL")));
							query.addFilter(new Filter(StringUtils.toLowerFirstChar(Accoes.class.getSimpleName()) + "." + "id", FilterType.EQUALS, accao.getId().toString()));
							AccoesPerfis accoesPerfis = query.singleValue();
							if (accoesPerfis != null) {
								alratro.getWEBCSD().getAccoesPerfisDataSet().delete(accoesPerfis.getId().toString());
							}
						}
						// Clearing the flag stops the same change from being replayed on the next
						// save in this session.
						bean.setAttribute(accao.getAccao() + "_Alterado", null);
					}
				}				
			}
		}
		// Queued deletions run in the same transaction, so a failed commit rolls them back
		// together with the inserts.
		List<String> idsEliminar = ((List<String>) context.getSession().getAttribute(PERFIS_ELIMINAR_SESSION_ID));
		
		if (idsEliminar != null) {
			for (String id : idsEliminar) {
				alratro.getWEBCSD().getPerfisDataSet().delete(id);
			}
		}
		
		try {
			alratro.getWEBCSD().getAccoesDataSet().getSession().getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			alratro.getWEBCSD().getAccoesDataSet().getSession().getTransaction().rollback();
			throw e;
		}
	}
	
	@OnSubmit(value = "gravarTabActiva")
	public void gravarTabActiva() {
		// Stores the tab's application code so getTabActiva can reselect it after the page
		// reloads.
		context.getSession().addAttribute(TAB_ACTIVA_ID, tabActiva);
	}
	
	/**
	 * Adds a pending employee row to the active tab's grid, only if that grid is already cached.
	 * Until it is saved, ID_PERFIL holds the employee code, which is how a second insert of the
	 * same employee in that tab is detected and skipped.
	 */
	@OnSubmit(value = "formInserirFuncionario")
	public void inserirFuncionario() throws DataSetException {		
		
		if (this.codigoFuncionario != null) {
			
			String activeTab = context.getRequest().getParameterRawValue("activeTab");
			
			for (String key : getAccoesSession().keySet()) {
				
				if (key.equals(activeTab)) {
					
					String id = this.codigoFuncionario.toString();

					if (getAccoesSession().get(key).get(id) == null) {
						
						GenericBeanAttributes beanAttributes = new GenericBeanAttributes();			
						beanAttributes.setAttributeFromString("ID_PERFIL", id);
						beanAttributes.setAttributeFromString("APLICACAO", key);
						beanAttributes.setAttributeFromString("PERFIL", "FUNC_" + activeTab);
						beanAttributes.setAttributeFromString("PERFIL_DESC", messages.get("FUNCIONARIO") + " - " + this.nomeFuncionario);
						beanAttributes.setAttributeFromString("CD_FUNCIONARIO", this.codigoFuncionario.toString());
						beanAttributes.setAttributeFromString("NEW_LINE", "true");
						
						for (Accoes accao : getAccoesPorAplicacao().get(key)) {
							// Every action starts at "0", so gravarDados links only the actions
							// later toggled on.
							beanAttributes.setAttributeFromString(accao.getAccao(), "0");
						}
						
						getAccoesSession().get(key).insert(beanAttributes);
					}
				}
			}			
		}
	}
	
	/**
	 * Toggles one grid cell: the action column becomes "1" for "inserir" (any case) and "0" for
	 * any other operation, and its "_Alterado" flag flips. All four request parameters are
	 * required, and the row must already be in the session grid. The response body is always
	 * empty.
	 */
	@SuppressWarnings("unchecked")
	@OnAJAX("trataAccao")
	public String trataAccao() throws DataSetException {
		
		String aplicacaoID 	= (String) context.getRequest().getParameter("APLICACAOID");
		String operacao 	= (String) context.getRequest().getParameter("OPERACAO");
		String accaoID 		= (String) context.getRequest().getParameter("ACCAOID");
		String perfilID 	= (String) context.getRequest().getParameter("PERFILID");		
		
		if (operacao != null && accaoID != null && perfilID != null && aplicacaoID != null) {		
			
			GenericBeanAttributes beanAttributes = getAccoesSession().get(aplicacaoID).get(perfilID);
			beanAttributes.setAttribute(accaoID, operacao.equalsIgnoreCase("inserir") ? "1" : "0");
			String ALTERADO_ID = accaoID + "_Alterado";
			String alterado = beanAttributes.getAttributeAsString(ALTERADO_ID);
			
			// A second toggle of the same action cancels the pending change
			if (alterado == null || "".equals(alterado)) {
				beanAttributes.setAttribute(ALTERADO_ID, "true");
			} else {
				beanAttributes.setAttribute(ALTERADO_ID, null);
			}
		}
		
		return "";
	}
}
