/*
 * Backs a two-form configuration stage: one form for connection details and the home-page
 * indicator, another for academic year, periods and activity filters. It also serves AJAX checkbox
 * grids that build code lists from lookup tables. init parses the stored comma-separated code
 * lists into listaFiltros, execute copies the remaining stored settings into the form fields, and
 * the grid handlers read listaFiltros to mark the ticked rows. addSeleccao, delSeleccao and the
 * two submit handlers change the shared CMEnetConfiguration instance, persist it through the
 * IConfigurations implementation from the IoC registry, and end by calling
 * Catalog.registerDashboards.
 */
package pt.bratevex.alratro.entities.cmenet.config;

import java.beans.PropertyVetoException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dataminer.definition.Area;
import pt.bratevex.dif.dataminer.definition.DashboardManager;
import pt.bratevex.dif.dataminer.session.IDDMSession;
import pt.bratevex.dif.dataminer.session.IDDMUserProfile;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.InjectDDMSession;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.jdbc.DatabaseSessionFactory;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.cmenet.business.definitions.Catalog;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;
import pt.bratevex.alratro.entities.cmenet.config.calcfields.SeleccaoCalc;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

@StageDefinition(name = "Configuration", service = "ConfigCMEService")
@View(target = "cmenet/ConfigCME.jsp")
@Callback
public class ConfigCME {

	/**
	 * Selection ids. Each one is a key in listaFiltros and a value idSel may carry, and
	 * addSeleccao and delSeleccao map each one to exactly one CMEnetConfiguration list setter.
	 */
	public static final String CURSO_EXCLUIR_ID = "CursoExcluir";
	public static final String INSTITUICAO_BOLSA_BOLSEIRO_ID = "InstituicaoBolsaBolseiro";
	public static final String SITUACAO_ALUNO_DESISTENTE_ID = "SituacaoAlunoDesistente";
	public static final String SITUACAO_ALUNO_DIPLOMADO_ID = "SituacaoAlunoDiplomado";
	public static final String SITUACAO_BOLSA_BOLSEIRO_ID = "SituacaoBolsaBolseiro";
	public static final String STATUS_APROVACAO_ID = "StatusAprovacao";
	public static final String STATUS_AVALIACAO_ID = "StatusAvaliacao";
	public static final String STATUS_REPROVACAO_ID = "StatusReprovacao";
	public static final String TIPDIS_CALC_TAXA_ID = "TipDisCalcTaxaSucessoExito";
	public static final String TIPINS_CALC_TAXA_ID = "TipInsCalcTaxaSucessoExito";
	public static final String TIPO_ALUNO_TRABALHADOR_ESTUDANTE_ID = "TipoAlunoTrabalhadorEstudante";

	/**
	 * Index of the tab to show; submitConfig sets "0" and submitFiltros sets "1" after a
	 * successful save.
	 */
	protected String activeTab = "0";

	/**
	 * Required on the filtros form; submitFiltros writes nothing while errors holds any entry.
	 */
	@Parameter(constraints = "required", linkToForm = "filtros")
	protected String anoLectivo;

	/**
	 * Code added to or removed from the list that idSel names.
	 */
	@Parameter
	protected Long codeSel;

	@Context
	protected IDIFContext context;

	@InjectDDMSession
	protected IDDMSession	ddmSession;

	/**
	 * Checked by both submit handlers and both selection handlers before anything is written to
	 * the configuration.
	 */
	@InjectParameterErrors
	protected ParameterErrors errors;

	@Parameter(linkToForm = "filtros")
	protected Boolean filtraApenasAlunosActivosCSE;

	@Parameter(linkToForm = "filtros")
	protected Boolean filtraApenasAlunosActivosCXA;
	
	
	@Parameter(linkToForm = "filtros")
	protected Boolean filtraApenasCursosActivos;
	

	@Parameter(linkToForm = "filtros")
	protected Boolean filtraApenasCursosPublicos;
	

	@Parameter(linkToForm = "filtros")
	protected Boolean filtraApenasFuncionariosActivos;

	/**
	 * Must equal one of the selection id constants for the change to reach a configuration list;
	 * any other value still changes listaFiltros and still triggers a write of the otherwise
	 * unchanged configuration.
	 */
	@Parameter
	protected String idSel;

	/**
	 * Area half of the home indicator, which is stored as "area:indicator"; also the fallback area
	 * key when getIndicators fills the indicator combo.
	 */
	@Parameter(constraints = "required", linkToForm = "config")
	protected String indicadorAreaHome;

	/**
	 * Area key sent when the indicator combo reloads; getIndicators passes it to nvl ahead of
	 * indicadorAreaHome.
	 */
	@Parameter
	protected String indicadorAreaHomeComboFilter;

	@Parameter(constraints = "required", linkToForm = "config")
	protected String indicadorHome;

	/**
	 * Selected codes per selection id. init fills it from the stored configuration, addSeleccao
	 * and delSeleccao edit it, and the grid handlers read it; an id with no stored codes has no
	 * entry, so SeleccaoCalc receives null for it.
	 */
	protected Map<String, List<Long>> listaFiltros = new HashMap<String, List<Long>>();

	@Parameter(linkToForm="config")
	protected String mensagemBemvindoHome;

	/**
	 * Declares a dependent rule with the HIDE action over the home area and home indicator
	 * parameters, keyed on the value true.
	 */
	@Parameter(linkToForm = "config")
	@Rule(ruleId="dependent", action=ParameterRuleAction.HIDE, parameters="indicadorAreaHome,indicadorHome", value="true")
	protected Boolean mostraIndicadoresPublicosNaHomePage;

	/**
	 * Kept as text: validated as required and numeric on the filtros form, then stored unchanged.
	 */
	@Parameter(constraints = "required,numeric", linkToForm = "filtros")
	protected String numeroAnosCurriculares;

	/**
	 * Saved through setSiGESURL, the same setting every lookup query below connects to, so a
	 * change saved here redirects those queries.
	 */
	@Parameter(constraints = "required", linkToForm = "config")
	protected String alratroURL;

	@Parameter(constraints = "required", linkToForm = "config")
	protected String alratroUsername;

	/**
	 * Appends codeSel to the list for idSel, then, when there are no parameter errors, joins the
	 * list with commas and passes it to the matching setter. Example: list [4, 9] plus codeSel 12
	 * gives "4,9,12". There is no check for an existing entry, so adding 9 again gives "4,9,12,9".
	 * Returns false only when the configuration write throws.
	 */
	@OnAJAX("addSeleccao")
	public Boolean addSeleccao() throws BusinessException, ConfigurationException
	{
		Boolean result = true;

		// The in-memory list is changed before the error check, so it keeps the new code even when
		// errors block the save.
		List<Long> listaSel = listaFiltros.get(idSel);
		if(listaSel == null)
		{
			listaSel = new ArrayList<Long>();
		}
		listaSel.add(codeSel);
		listaFiltros.put(idSel, listaSel);

		if(!errors.hasErrors())
		{
			String lista = StringUtils.join(listaSel, ",");

			// The shared instance is changed in place; only the setter matching idSel runs, and
			// the other lists keep their stored values.
			CMEnetConfiguration config = CMEnetConfiguration.getInstance();

			// Separate ifs, but the ids are distinct strings, so at most one setter runs.
			if(idSel.equals(CURSO_EXCLUIR_ID))
				config.setListaCursosAExcluir(lista);
			if(idSel.equals(TIPO_ALUNO_TRABALHADOR_ESTUDANTE_ID))
				config.setListaTipoAlunoTrabalhadorEstudante(lista);
			if(idSel.equals(SITUACAO_ALUNO_DIPLOMADO_ID))
				config.setListaSituacaoAlunoDiplomado(lista);
			if(idSel.equals(SITUACAO_ALUNO_DESISTENTE_ID))
				config.setListaSituacaoAlunoDesistente(lista);
			if(idSel.equals(SITUACAO_BOLSA_BOLSEIRO_ID))
				config.setListaSituacaoBolsaBolseiro(lista);
			if(idSel.equals(INSTITUICAO_BOLSA_BOLSEIRO_ID))
				config.setListaInstituicaoBolsaBolseiro(lista);
			if(idSel.equals(STATUS_APROVACAO_ID))
				config.setListaStatusAprovacao(lista);
			if(idSel.equals(STATUS_REPROVACAO_ID))
				config.setListaStatusReprovacao(lista);
			if(idSel.equals(STATUS_AVALIACAO_ID))
				config.setListaStatusAvaliacao(lista);
			if(idSel.equals(TIPDIS_CALC_TAXA_ID))
				config.setListaTipoDisCalcTaxa(lista);
			if(idSel.equals(TIPINS_CALC_TAXA_ID))
				config.setListaTipoInsCalcTaxa(lista);

			// The write failure is caught and printed rather than thrown, so the AJAX caller
			// receives false instead of an exception.
			try {
				DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).writeConfiguration(config);
			} catch(Exception e) {
				result = false;
				e.printStackTrace();
			}

			// Reached whether or not the write succeeded.
			Catalog.registerDashboards();
		}

		return result;
	}

	/**
	 * Counterpart of addSeleccao: removes the first occurrence of codeSel from the list for idSel
	 * and stores what remains. Example: [4, 9, 12] minus 9 gives "4,12"; with [4, 9, 12, 9] only
	 * the first 9 goes, leaving "4,12,9". The same error check, setter dispatch, caught write
	 * failure and dashboard registration apply.
	 */
	@OnAJAX("delSeleccao")
	public Boolean delSeleccao() throws BusinessException, ConfigurationException
	{
		Boolean result = true;

		List<Long> listaSel = listaFiltros.get(idSel);
		if(listaSel != null)
		{
			// indexOf yields an int, so this is the remove-by-position overload, not
			// remove-by-value.
			listaSel.remove(listaSel.indexOf(codeSel));
		}
		listaFiltros.put(idSel, listaSel);

		if(!errors.hasErrors())
		{
			String lista = StringUtils.join(listaSel, ",");

			CMEnetConfiguration config = CMEnetConfiguration.getInstance();

			if(idSel.equals(CURSO_EXCLUIR_ID))
				config.setListaCursosAExcluir(lista);
			if(idSel.equals(TIPO_ALUNO_TRABALHADOR_ESTUDANTE_ID))
				config.setListaTipoAlunoTrabalhadorEstudante(lista);
			if(idSel.equals(SITUACAO_ALUNO_DIPLOMADO_ID))
				config.setListaSituacaoAlunoDiplomado(lista);
			if(idSel.equals(SITUACAO_ALUNO_DESISTENTE_ID))
				config.setListaSituacaoAlunoDesistente(lista);
			if(idSel.equals(SITUACAO_BOLSA_BOLSEIRO_ID))
				config.setListaSituacaoBolsaBolseiro(lista);
			if(idSel.equals(INSTITUICAO_BOLSA_BOLSEIRO_ID))
				config.setListaInstituicaoBolsaBolseiro(lista);
			if(idSel.equals(STATUS_APROVACAO_ID))
				config.setListaStatusAprovacao(lista);
			if(idSel.equals(STATUS_REPROVACAO_ID))
				config.setListaStatusReprovacao(lista);
			if(idSel.equals(STATUS_AVALIACAO_ID))
				config.setListaStatusAvaliacao(lista);
			if(idSel.equals(TIPDIS_CALC_TAXA_ID))
				config.setListaTipoDisCalcTaxa(lista);
			if(idSel.equals(TIPINS_CALC_TAXA_ID))
				config.setListaTipoInsCalcTaxa(lista);
			
			
			try {
				DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).writeConfiguration(config);
			} catch(Exception e) {
				result = false;
				e.printStackTrace();
			}

			Catalog.registerDashboards();
		}

		return result;
	}

	/**
	 * Calls grantEditAccessToAllIndicators for the current session on the catalog's dashboard
	 * manager, then loads the stored settings into the form fields.
	 */
	@Execute
	public void execute() throws ConfigurationException {
		
		DashboardManager.getInstance("CMEnetCatalogInstance").grantEditAccessToAllIndicators(context.getSession());
		
		lerParametros();
	}

	public String getActiveTab() {
		return activeTab;
	}

	public void setActiveTab(String activeTab) {
		this.activeTab = activeTab;
	}

	/**
	 * Fills the area combo from every area the catalog instance holds, using each Area's id as the
	 * value and its title as the label.
	 */
	@OnAJAX("areas")
	public IJSONResponse getAreas() {
		JSONResponseComboBox response = new JSONResponseComboBox();

		response.setRecords(new ArrayList<Area>(DashboardManager.getInstance("CMEnetCatalogInstance").getAreas().values()),
				"id", "title");

		return response;
	}

	/**
	 * Lists one area's indicators for the indicator combo. The area key is chosen by nvl from the
	 * combo filter and the stored home area. When that key is null or matches no area, the
	 * response comes back with no records set.
	 */
	@OnAJAX("indicators")
	public IJSONResponse getIndicators() {
		JSONResponseComboBox response = new JSONResponseComboBox();

		String indicatorFilter = StringUtils.nvl(indicadorAreaHomeComboFilter, indicadorAreaHome);

		if ( indicatorFilter != null ) {
			Area area = (Area) DashboardManager.getInstance("CMEnetCatalogInstance").getAreas().get(indicatorFilter);

			if ( area != null ) {
				response.setRecords(new ArrayList<>(area.getIndicators().values()), "id", "title");
			}
		}

		return response;
	}

	/**
	 * Academic-year options read directly from TBLECTIVO, in descending code order, with labels
	 * formatted by the database function CALC.LECT_FORMATADO. Connection details come from the
	 * current configuration on each call.
	 */
	public List<Option<String>> getListaAnosLectivos() throws SQLException, PropertyVetoException, DataSetException, ConfigurationException {
		DatabaseSessionFactory alratroSession =
				DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(),
						CMEnetConfiguration.getInstance().getAlraTroUsername(),
						CMEnetConfiguration.getInstance().getAlraTroPassword());

		SQLDataSet dataSet = new SQLDataSet(alratroSession.getConnection(), "SELECT CD_LECTIVO ID, CALC.LECT_FORMATADO(CD_LECTIVO) DESCRITIVO FROM TBLECTIVO ORDER BY CD_LECTIVO DESC", SQLDialect.ORACLE);
		dataSet.setIdAttribute("CD_LECTIVO");

		return Option.listToOptions(dataSet.query().asList(), "id", "descritivo");
	}

	/**
	 * Grid of courses for the exclusion checkboxes: codes and names, plus flags turned into
	 * display text by CALC.SIMNAO. A calculated SEL_CURSO column comes from SeleccaoCalc, fed with
	 * the codes that listaFiltros holds for CURSO_EXCLUIR_ID. Rows are keyed by CD_CURSO and
	 * sorted ascending by it by default.
	 */
	@OnAJAX("listaCursos")
	public IJSONResponse getListaCursos() throws SQLException, PropertyVetoException, ConfigurationException
	{
		DatabaseSessionFactory alratroSession =
				DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(),
						CMEnetConfiguration.getInstance().getAlraTroUsername(),
						CMEnetConfiguration.getInstance().getAlraTroPassword());

		StringBuffer query = new StringBuffer();
		// No WHERE clause, so inactive, non-public and non-valid courses are listed too.
		query.append("SELECT CD_CURSO, CD_OFICIAL, NM_CURSO,\n");
		query.append("       CALC.DEVOLVE_DS_INSTITUIC(CD_INSTITUIC) NM_INSTITUICAO,\n");
		query.append("       CALC.SIMNAO(CD_BOLONHA) BOLONHA,\n");
		query.append("       CALC.SIMNAO(CD_ACTIVO) ACTIVO,\n");
		query.append("       CALC.SIMNAO(CD_PUBLICO) PUBLICO,\n");
		query.append("       CALC.SIMNAO(VALIDO) VALIDO\n");
		query.append("FROM   CURSOS\n");

		SQLDataSet dataSet = new SQLDataSet(alratroSession.getConnection(), query.toString(), SQLDialect.ORACLE);
		dataSet.setIdAttribute("CD_CURSO");

		String[] fields = new String[] {"CD_CURSO", "CD_OFICIAL", "NM_CURSO", "NM_INSTITUICAO", "BOLONHA", "ACTIVO", "PUBLICO", "VALIDO"};
		JSONResponseDataSetGrid<GenericBeanAttributes> response =
				new JSONResponseDataSetGrid<GenericBeanAttributes>(dataSet, fields);

		response.addCalculatedField("SEL_CURSO", new SeleccaoCalc(CURSO_EXCLUIR_ID, "CD_CURSO", listaFiltros.get(CURSO_EXCLUIR_ID)));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_CURSO"));

		return response;
	}

	/**
	 * Same grid pattern for TBINST_BOLSA, with one calculated checkbox column driven by the
	 * INSTITUICAO_BOLSA_BOLSEIRO_ID list and a default ascending sort on CD_INST_BOLSA.
	 */
	@OnAJAX("listaInstituicoesBolsa")
	public IJSONResponse getListaInstituicoesBolsa() throws SQLException, PropertyVetoException, ConfigurationException
	{
		DatabaseSessionFactory alratroSession =
				DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(),
						CMEnetConfiguration.getInstance().getAlraTroUsername(),
						CMEnetConfiguration.getInstance().getAlraTroPassword());

		StringBuffer query = new StringBuffer();
		query.append("SELECT CD_INST_BOLSA, DS_INST_BOLSA\n");
		query.append("FROM   TBINST_BOLSA\n");

		SQLDataSet dataSet = new SQLDataSet(alratroSession.getConnection(), query.toString(), SQLDialect.ORACLE);
		dataSet.setIdAttribute("CD_INST_BOLSA");

		String[] fields = new String[] {"CD_INST_BOLSA", "DS_INST_BOLSA"};
		JSONResponseDataSetGrid<GenericBeanAttributes> response =
				new JSONResponseDataSetGrid<GenericBeanAttributes>(dataSet, fields);

		response.addCalculatedField("SEL_INST_BOLSEIRO", new SeleccaoCalc(INSTITUICAO_BOLSA_BOLSEIRO_ID, "CD_INST_BOLSA", listaFiltros.get(INSTITUICAO_BOLSA_BOLSEIRO_ID)));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_INST_BOLSA"));

		return response;
	}

	/**
	 * Period options for the filtros form, leaving out the codes 'P' and 'TP'. The columns are
	 * aliased CD_DURACAO and DS_DURACAO, and the options are built from those aliases.
	 */
	public List<Option<String>> getListaPeriodos() throws SQLException, PropertyVetoException, DataSetException, ConfigurationException {
		DatabaseSessionFactory alratroSession =
				DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(),
						CMEnetConfiguration.getInstance().getAlraTroUsername(),
						CMEnetConfiguration.getInstance().getAlraTroPassword());
		SQLDataSet dataSet = new SQLDataSet(alratroSession.getConnection(), "SELECT CD_PERIODO CD_DURACAO, DS_PERIODO DS_DURACAO FROM TBPERIODOS WHERE CD_PERIODO NOT IN ('P', 'TP') ORDER BY CD_PERIODO", SQLDialect.ORACLE);
		dataSet.setIdAttribute("CD_PERIODO");
		return Option.listToOptions(dataSet.query().asList(), "CD_DURACAO", "DS_DURACAO");
	}

	/**
	 * One grid feeds two checkbox columns over the same CD_SIT_ALU key, one for each of the two
	 * selection ids, so a code can be ticked in both lists independently.
	 */
	@OnAJAX("listaSituacoesAlunos")
	public IJSONResponse getListaSituacoesAlunos() throws SQLException, PropertyVetoException, ConfigurationException
	{
		DatabaseSessionFactory alratroSession =
				DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(),
						CMEnetConfiguration.getInstance().getAlraTroUsername(),
						CMEnetConfiguration.getInstance().getAlraTroPassword());

		StringBuffer query = new StringBuffer();
		query.append("SELECT CD_SIT_ALU, DS_SIT_ALU\n");
		query.append("FROM   TBSITALU\n");

		SQLDataSet dataSet = new SQLDataSet(alratroSession.getConnection(), query.toString(), SQLDialect.ORACLE);
		dataSet.setIdAttribute("CD_SIT_ALU");

		String[] fields = new String[] {"CD_SIT_ALU", "DS_SIT_ALU"};
		JSONResponseDataSetGrid<GenericBeanAttributes> response =
				new JSONResponseDataSetGrid<GenericBeanAttributes>(dataSet, fields);

		response.addCalculatedField("SEL_SIT_DIPLOMADO", new SeleccaoCalc(SITUACAO_ALUNO_DIPLOMADO_ID, "CD_SIT_ALU", listaFiltros.get(SITUACAO_ALUNO_DIPLOMADO_ID)));
		response.addCalculatedField("SEL_SIT_DESISTENTE", new SeleccaoCalc(SITUACAO_ALUNO_DESISTENTE_ID, "CD_SIT_ALU", listaFiltros.get(SITUACAO_ALUNO_DESISTENTE_ID)));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_SIT_ALU"));

		return response;
	}

	/**
	 * Same grid pattern for TBSITBOLSA, with one calculated column driven by the
	 * SITUACAO_BOLSA_BOLSEIRO_ID list.
	 */
	@OnAJAX("listaSituacoesBolsa")
	public IJSONResponse getListaSituacoesBolsa() throws SQLException, PropertyVetoException, ConfigurationException
	{
		DatabaseSessionFactory alratroSession =
				DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(),
						CMEnetConfiguration.getInstance().getAlraTroUsername(),
						CMEnetConfiguration.getInstance().getAlraTroPassword());

		StringBuffer query = new StringBuffer();
		query.append("SELECT CD_SIT_BOLSA, DS_SIT_BOLSA\n");
		query.append("FROM   TBSITBOLSA\n");

		SQLDataSet dataSet = new SQLDataSet(alratroSession.getConnection(), query.toString(), SQLDialect.ORACLE);
		dataSet.setIdAttribute("CD_SIT_BOLSA");

		String[] fields = new String[] {"CD_SIT_BOLSA", "DS_SIT_BOLSA"};
		JSONResponseDataSetGrid<GenericBeanAttributes> response =
				new JSONResponseDataSetGrid<GenericBeanAttributes>(dataSet, fields);

		response.addCalculatedField("SEL_SIT_BOLSEIRO", new SeleccaoCalc(SITUACAO_BOLSA_BOLSEIRO_ID, "CD_SIT_BOLSA", listaFiltros.get(SITUACAO_BOLSA_BOLSEIRO_ID)));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_SIT_BOLSA"));

		return response;
	}

	/**
	 * Three checkbox columns share the CD_STATUS key, one each for the approval, failure and
	 * evaluation status lists; each column reads its own entry in listaFiltros.
	 */
	@OnAJAX("listaStatus")
	public IJSONResponse getListaStatus() throws SQLException, PropertyVetoException, ConfigurationException
	{
		DatabaseSessionFactory alratroSession =
				DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(),
						CMEnetConfiguration.getInstance().getAlraTroUsername(),
						CMEnetConfiguration.getInstance().getAlraTroPassword());

		StringBuffer query = new StringBuffer();
		query.append("SELECT CD_STATUS, DS_STATUS\n");
		query.append("FROM   TBSTATUS\n");

		SQLDataSet dataSet = new SQLDataSet(alratroSession.getConnection(), query.toString(), SQLDialect.ORACLE);
		dataSet.setIdAttribute("CD_STATUS");

		String[] fields = new String[] {"CD_STATUS", "DS_STATUS"};
		JSONResponseDataSetGrid<GenericBeanAttributes> response =
				new JSONResponseDataSetGrid<GenericBeanAttributes>(dataSet, fields);

		response.addCalculatedField("SEL_STATUS_APROVACAO", new SeleccaoCalc(STATUS_APROVACAO_ID, "CD_STATUS", listaFiltros.get(STATUS_APROVACAO_ID)));
		response.addCalculatedField("SEL_STATUS_REPROVACAO", new SeleccaoCalc(STATUS_REPROVACAO_ID, "CD_STATUS", listaFiltros.get(STATUS_REPROVACAO_ID)));
		response.addCalculatedField("SEL_STATUS_AVALIACAO", new SeleccaoCalc(STATUS_AVALIACAO_ID, "CD_STATUS", listaFiltros.get(STATUS_AVALIACAO_ID)));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_STATUS"));

		return response;
	}

	/**
	 * Same grid pattern for TBTIPALU, with one calculated column driven by the
	 * TIPO_ALUNO_TRABALHADOR_ESTUDANTE_ID list.
	 */
	@OnAJAX("listaTiposAlunos")
	public IJSONResponse getListaTiposAlunos() throws SQLException, PropertyVetoException, ConfigurationException
	{
		DatabaseSessionFactory alratroSession =
				DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(),
						CMEnetConfiguration.getInstance().getAlraTroUsername(),
						CMEnetConfiguration.getInstance().getAlraTroPassword());

		StringBuffer query = new StringBuffer();
		query.append("SELECT CD_TIP_ALU, DS_TIP_ALU\n");
		query.append("FROM   TBTIPALU\n");

		SQLDataSet dataSet = new SQLDataSet(alratroSession.getConnection(), query.toString(), SQLDialect.ORACLE);
		dataSet.setIdAttribute("CD_TIP_ALU");

		String[] fields = new String[] {"CD_TIP_ALU", "DS_TIP_ALU"};
		JSONResponseDataSetGrid<GenericBeanAttributes> response =
				new JSONResponseDataSetGrid<GenericBeanAttributes>(dataSet, fields);

		response.addCalculatedField("SEL_TRAB_ESTUDANTE", new SeleccaoCalc(TIPO_ALUNO_TRABALHADOR_ESTUDANTE_ID, "CD_TIP_ALU", listaFiltros.get(TIPO_ALUNO_TRABALHADOR_ESTUDANTE_ID)));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_TIP_ALU"));

		return response;
	}

	/**
	 * Same grid pattern for TBTIPDIS, with one calculated column driven by the TIPDIS_CALC_TAXA_ID
	 * list.
	 */
	@OnAJAX("listaTiposDisciplina")
	public IJSONResponse getListaTiposDisciplina() throws SQLException, PropertyVetoException, ConfigurationException
	{
		DatabaseSessionFactory alratroSession =
				DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(),
						CMEnetConfiguration.getInstance().getAlraTroUsername(),
						CMEnetConfiguration.getInstance().getAlraTroPassword());

		StringBuffer query = new StringBuffer();
		query.append("SELECT CD_TIPDIS, DS_TIPDIS\n");
		query.append("FROM   TBTIPDIS\n");

		SQLDataSet dataSet = new SQLDataSet(alratroSession.getConnection(), query.toString(), SQLDialect.ORACLE);
		dataSet.setIdAttribute("CD_TIPDIS");

		String[] fields = new String[] {"CD_TIPDIS", "DS_TIPDIS"};
		JSONResponseDataSetGrid<GenericBeanAttributes> response =
				new JSONResponseDataSetGrid<GenericBeanAttributes>(dataSet, fields);

		response.addCalculatedField("SEL_TIPDIS_CALC_TAXA_ID", new SeleccaoCalc(TIPDIS_CALC_TAXA_ID, "CD_TIPDIS", listaFiltros.get(TIPDIS_CALC_TAXA_ID)));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_TIPDIS"));

		return response;
	}

	/**
	 * Same grid pattern for TBTIPINS, with one calculated column driven by the TIPINS_CALC_TAXA_ID
	 * list.
	 */
	@OnAJAX("listaTiposInscricao")
	public IJSONResponse getListaTiposInscricao() throws SQLException, PropertyVetoException, ConfigurationException
	{
		DatabaseSessionFactory alratroSession =
				DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(),
						CMEnetConfiguration.getInstance().getAlraTroUsername(),
						CMEnetConfiguration.getInstance().getAlraTroPassword());

		StringBuffer query = new StringBuffer();
		query.append("SELECT CD_TIP_INS, DS_TIP_INS\n");
		query.append("FROM   TBTIPINS\n");

		SQLDataSet dataSet = new SQLDataSet(alratroSession.getConnection(), query.toString(), SQLDialect.ORACLE);
		dataSet.setIdAttribute("CD_TIP_INS");

		String[] fields = new String[] {"CD_TIP_INS", "DS_TIP_INS"};
		JSONResponseDataSetGrid<GenericBeanAttributes> response =
				new JSONResponseDataSetGrid<GenericBeanAttributes>(dataSet, fields);

		response.addCalculatedField("SEL_TIPINS_CALC_TAXA_ID", new SeleccaoCalc(TIPINS_CALC_TAXA_ID, "CD_TIP_INS", listaFiltros.get(TIPINS_CALC_TAXA_ID)));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_TIP_INS"));

		return response;
	}

	/**
	 * Users whose groups include EstatisticasAdmin get admin mode on every profile the DDM session
	 * offers; other users' profiles are left as they are. The stored code lists are then parsed
	 * into listaFiltros.
	 */
	@Init
	public void init(IDIFContext context) throws IdentityManagerException, ConfigurationException {
		if(context.getSession().getUser().getGroupIDs().contains("EstatisticasAdmin")) {
			for(IDDMUserProfile profile : ddmSession.getAvailableProfiles()) {
				profile.setAdminMode(true);
			}
		}

		CMEnetConfiguration config = CMEnetConfiguration.getInstance();

		// Every list that addSeleccao and delSeleccao write is read back here, so the checkboxes
		// start from the stored selection after each init.
		lerFiltro(config.getListaCursosAExcluir(), CURSO_EXCLUIR_ID);
		lerFiltro(config.getListaTipoAlunoTrabalhadorEstudante(), TIPO_ALUNO_TRABALHADOR_ESTUDANTE_ID);
		lerFiltro(config.getListaSituacaoAlunoDiplomado(), SITUACAO_ALUNO_DIPLOMADO_ID);
		lerFiltro(config.getListaSituacaoAlunoDesistente(), SITUACAO_ALUNO_DESISTENTE_ID);
		lerFiltro(config.getListaInstituicaoBolsaBolseiro(), INSTITUICAO_BOLSA_BOLSEIRO_ID);
		lerFiltro(config.getListaSituacaoBolsaBolseiro(), SITUACAO_BOLSA_BOLSEIRO_ID);
		lerFiltro(config.getListaStatusAprovacao(), STATUS_APROVACAO_ID);
		lerFiltro(config.getListaStatusReprovacao(), STATUS_REPROVACAO_ID);
		lerFiltro(config.getListaStatusAvaliacao(), STATUS_AVALIACAO_ID);
		lerFiltro(config.getListaTipoDisCalcTaxa(), TIPDIS_CALC_TAXA_ID);
		lerFiltro(config.getListaTipoInsCalcTaxa(), TIPINS_CALC_TAXA_ID);
	}

	/**
	 * Parses a stored comma-separated code list into Longs under idFiltro. Example: "3,17" gives
	 * [3, 17]. An empty value puts nothing, so any list already held for that id stays. Each piece
	 * goes to Long.valueOf, which throws NumberFormatException on a blank or non-digit piece; for
	 * example, "3, 17" fails on " 17".
	 */
	private void lerFiltro(String valorFiltro, String idFiltro)
	{
		List<Long> listaCodigos = new ArrayList<Long>();
		if(StringUtils.isNotEmpty(valorFiltro))
		{
			String lista[] = valorFiltro.split(",");
			for(String codigo : lista)
			{
				listaCodigos.add(Long.valueOf(codigo));
			}
			listaFiltros.put(idFiltro, listaCodigos);
		}
	}

	/**
	 * Copies the stored configuration into the form fields and publishes the periods as a stage
	 * result. execute calls it, and each successful submit calls it again after writing, so the
	 * fields show what was actually stored.
	 */
	protected void lerParametros() throws ConfigurationException {
		CMEnetConfiguration config = CMEnetConfiguration.getInstance();

		alratroURL = config.getSiGESURL();
		alratroUsername = config.getAlraTroUsername();

		mostraIndicadoresPublicosNaHomePage = config.getMostraIndicadoresPublicosNaHomePage();
		mensagemBemvindoHome = config.getMensagemBemvindoHome();

		// Cleared first, so a stored value without a usable separator leaves both fields null
		// instead of holding earlier values.
		indicadorAreaHome = null;
		indicadorHome = null;

		// indexOf > 0 requires text before the colon. Example: "A2:IND5" gives area "A2" and
		// indicator "IND5"; with "A:B:C" only "A" and "B" are used.
		if ( StringUtils.isNotBlank(config.getIndicadorHome()) && config.getIndicadorHome().indexOf(":") > 0 ) {
			String[] indicatorParts = config.getIndicadorHome().split(":");

			indicadorAreaHome = indicatorParts[0];
			indicadorHome = indicatorParts[1];
		}

		anoLectivo = config.getAnoLectivo();

		String periodos = config.getPeriodos();

		// Strips quotes and spaces, for example "'A', 'B'" becomes "A,B"; nvl swaps a null value
		// for the empty string before the replacements.
		periodos = StringUtils.nvl(periodos, "").replaceAll("'", "").replace(" ", "");

		// Handed to the view as a stage result because the periods are not a @Parameter field;
		// submitFiltros reads them from the raw request.
		context.addStageResult("periodos", periodos);

		filtraApenasAlunosActivosCSE = config.getFiltraApenasAlunosActivosCSE();
		filtraApenasAlunosActivosCXA = config.getFiltraApenasAlunosActivosCXA();
		filtraApenasCursosActivos = config.getFiltraApenasCursosActivos();
		filtraApenasCursosPublicos = config.getFiltraApenasCursosPublicos();
		filtraApenasFuncionariosActivos = config.getFiltraApenasFuncionariosActivos();
		numeroAnosCurriculares = config.getNumeroAnosCurriculares();
	}

	/**
	 * Saves the config form only when there are no parameter errors. The home indicator is stored
	 * as "area:indicator" when both parts are non-blank, for example "A2" and "IND5" give
	 * "A2:IND5"; otherwise it is set to null. A write failure propagates, which skips the reload,
	 * the dashboard registration and the cache clear.
	 */
	@OnSubmit("config")
	public void submitConfig() throws Exception {
		if ( !errors.hasErrors() ) {
			CMEnetConfiguration config = CMEnetConfiguration.getInstance();

			config.setSiGESURL(alratroURL);
			config.setAlraTroUsername(alratroUsername);

			if ( StringUtils.isNotBlank(indicadorAreaHome) && StringUtils.isNotBlank(indicadorHome)  ) {
				config.setIndicadorHome(indicadorAreaHome + ":" + indicadorHome);
			} else {
				config.setIndicadorHome(null);
			}

			config.setMensagemBemvindoHome(this.mensagemBemvindoHome);
			config.setMostraIndicadoresPublicosNaHomePage(this.mostraIndicadoresPublicosNaHomePage);

			DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).writeConfiguration(config);

			// Reloading after the write makes the fields match the stored values, including a home
			// indicator cleared to null.
			lerParametros();

			this.setActiveTab("0");

			Catalog.registerDashboards();

			// Clears the active DDM profile's indicator cache after the dashboards are registered
			// again; submitFiltros does not clear it.
			ddmSession.getActiveProfile().clearIndicatorCache();
		}
	}

	/**
	 * Saves the filtros form only when there are no parameter errors. Periods come from a
	 * multi-valued request parameter, are joined with commas and stripped of spaces: ["A", "B"]
	 * gives "A,B". After the write, the fields are reloaded, tab "1" is selected and the
	 * dashboards are registered again.
	 */
	@OnSubmit("filtros")
	public void submitFiltros() throws Exception {
		if ( !errors.hasErrors() ) {
			// The periods are read from the HttpServletRequest held in the originalRequest
			// attribute; the cast and getParameterValues both depend on that attribute being set.
			HttpServletRequest originalRequest = (HttpServletRequest)context.getRequest().getAttribute("originalRequest");

			String[] periodosList = originalRequest.getParameterValues("periodos");
			String periodos = StringUtils.join(periodosList, ",").replace(" ", "");

			CMEnetConfiguration config = CMEnetConfiguration.getInstance();

			config.setAnoLectivo(this.anoLectivo);
			config.setPeriodos(periodos);

			config.setFiltraApenasAlunosActivosCSE(this.filtraApenasAlunosActivosCSE);
			config.setFiltraApenasAlunosActivosCXA(this.filtraApenasAlunosActivosCXA);
			config.setFiltraApenasCursosActivos(this.filtraApenasCursosActivos);
			config.setFiltraApenasCursosPublicos(this.filtraApenasCursosPublicos);
			config.setFiltraApenasFuncionariosActivos(this.filtraApenasFuncionariosActivos);
			config.setNumeroAnosCurriculares(this.numeroAnosCurriculares);

			DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).writeConfiguration(config);

			lerParametros();

			this.setActiveTab("1");

			Catalog.registerDashboards();
		}
	}

}
