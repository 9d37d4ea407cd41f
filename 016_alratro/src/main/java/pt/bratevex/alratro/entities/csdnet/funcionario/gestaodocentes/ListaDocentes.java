/*
 * Staff stage that lists teachers in a filterable AJAX grid and exports a teacher activity map as
 * a spreadsheet. On execute it stores the current academic year code, which getCanViewRelatorios
 * requires in addition to the report rules' permission. The grid handler builds an Oracle SQL
 * query over VWDOCENTE from the filterform parameters, the user's institutions when
 * multi-institution mode is on, and the modoInvestigacao flag, then adds calculated columns and a
 * default sort. The document handler sends the same filters and the mapaAtividadeDocenteForm date
 * range to a report template, which is filled inside a session transaction. ListaInvestigacao
 * extends this stage and switches modoInvestigacao on.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Checked2;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.InfoDocenteCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.ListaDocentesActionsCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.rules.relatorios.RelatorioRules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

@StageDefinition(name = "Lista de docentes", service = "gestaodocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/listaDocentes.jsp")
@Callback
public class ListaDocentes {
	/**
	 * Session attribute key under which the ListaInvestigacao selection column stores a map from
	 * teacher code to name.
	 */
	public static String DOCENTE_AUTHORIZATION_LIST_SESSION_ID = "DOCENTE_AUTHORIZATION_LIST_SESSION_ID";

	/**
	 * Activity filter: S or N restrict ACTIVO to that value, while A or a blank value means no
	 * restriction in the grid; it defaults to S, so the first load lists only active teachers.
	 */
	@Parameter(linkToForm = "filterform", defaultValue = "S")
	public String filterActivo;
	/**
	 * Free text matched against both code and name in the grid; the export treats it as a code
	 * only when it parses as a Long.
	 */
	@Parameter(linkToForm = "filterform")
	public String filterDocente;
	
	@Context
	protected IDIFContext context;
	
	/**
	 * Both dates are required on mapaAtividadeDocenteForm; they feed the export file name and the
	 * dtIni/dtFim report parameters.
	 */
	@Parameter(linkToForm= "mapaAtividadeDocenteForm", constraints="required")
	protected Date dataFim;
	@Parameter(linkToForm= "mapaAtividadeDocenteForm", constraints="required")
	protected Date dataInicio;
	
	/**
	 * S restricts the grid to teachers that appear in PRODUCAO and is also passed to the actions
	 * column; the default N lists every teacher.
	 */
	protected String modoInvestigacao = "N";
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	@InjectMessages
	protected Map<String, String> stageMessages;

	/**
	 * Current academic year code, set by execute; it stays null when no current year is found, and
	 * that makes getCanViewRelatorios false.
	 */
	protected String codeLetivo;

	
	/**
	 * execute.
	 *
	 * @throws RuleGroupException
	 * @throws MissingContextException
	 * @throws DataSetException
	 */
	@Execute
	public void execute ()
		throws RuleGroupException, MissingContextException, DataSetException
	{
		// Looks up the current academic year through the CSE rules; codeLetivo is assigned only
		// when a result exists and is left untouched otherwise.
		RuleResult<TableLectivo> anoLetivoAtual = CSERules.getInstance(alratro).getAnoLectivoActual();
		if (anoLetivoAtual.getResult() != null)
			codeLetivo = anoLetivoAtual.getResult().getCodeLectivo();
	}

	/**
	 * True only when the report rules allow viewing reports and execute found a year code; the
	 * rules are evaluated first, so their exceptions propagate even when there is no year code.
	 */
	public Boolean getCanViewRelatorios() throws MissingContextException, RuleGroupException, TooManyContextParamsException, IdentityManagerException, DataSetException {
		return getRelatorioRules().canViewRelatorios() && StringUtils.isNotEmpty(codeLetivo);
	}
	

	public String getCodeLetivo() {
		return codeLetivo;
	}

	@OnDocument("imprimeMapaAtividadeDocente")
	public IDocumentResponse getImprimeMapaAtividadeDocente() throws Exception {

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream ();
		// The file name joins both formatted dates with every slash stripped, and the output
		// format is XLS.
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl ("MapaAtividadeDocente_" + DateUtils.simpleDateToString(dataInicio).replace("/", "") + "_" + DateUtils.simpleDateToString(dataFim).replace("/", ""), ReportExportFormat.XLS);

		Map<String, Object> props = new HashMap<String, Object>();
		
		// A null filter or A sends a null ativo, so the report applies no activity restriction;
		// any other value, including an empty string, is passed through unchanged.
		if(filterActivo == null || "A".equals(filterActivo))
		{
			props.put("ativo", null);
		}
		else
		{
			props.put("ativo", filterActivo);
		}
		
		// A numeric filter is normalised through Long, e.g. 0042 becomes 42, and is sent as
		// cdDocente; anything that fails to parse, including null, lands in the catch and is sent
		// as nmDocente instead.
		try
		{
			filterDocente = new Long(filterDocente).toString();
			props.put("cdDocente", filterDocente);
		}
		catch (Exception e){
			props.put("nmDocente", filterDocente);
		}
		props.put("dtIni", DateUtils.simpleDateToString(dataInicio));
		props.put("dtFim", DateUtils.simpleDateToString(dataFim));
		// Boolean report flags, sixteen of them from grausacademicos down to idiomas, all set to
		// true here.
		props.put("grausacademicos", true);
		props.put("vinculosprofissionais", true);
		props.put("atividadesdeensino", true);
		props.put("regencia", true);
		props.put("cargosgestao", true);
		props.put("producoescientificas", true);
		props.put("producoesartisticas", true);
		props.put("producoestecnicas", true);
		props.put("premioslouvoures", true);
		props.put("formacaocomplementar", true);
		props.put("orientacaotese", true);
		props.put("projectos", true);
		props.put("participacaojuritese", true);
		props.put("relacoesjuridicas", true);
		props.put("categorias", true);
		props.put("idiomas", true);
		documentResponse.getReport().setTemplatePath(CSDConfiguration.getInstance().getTemplateMapaAtividadeDocente());
		documentResponse.getReport().setParameters(props);
		
		// Compiling, filling and generating all use the session's JDBC connection inside one
		// transaction, which is committed only after generation succeeds; an exception skips the
		// commit and propagates.
		alratro.getSession().beginTransaction();
		documentResponse.getReport().compileReport();
		documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
		documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
		alratro.getSession().getTransaction().commit();
		
		return documentResponse;

	}	
	
	/**
	 * Returns the teacher grid: only codeFuncionario and nome are plain fields, and the other
	 * columns reach the page through the calculated fields added below.
	 */
	@OnAJAX("listaDocentes")
	public IJSONResponse getListaDocentes() throws NetpaUserPreferencesException, ConfigurationException 
	{

		
		String[] fields = new String[] {
				"codeFuncionario",
				"nome"
				
		};

		// WHERE 1 = 1 lets every optional filter below be appended the same way, as an AND clause.
		String sql = "SELECT CD_DOCENTE AS codeFuncionario, ACTIVO, NOME AS nome, ID_INDIVIDUO AS idIndividuo FROM VWDOCENTE VWD WHERE 1 = 1 ";
		
		
		// In multi-institution mode, rows are limited to teachers with no institution or with one
		// of the user's institutions; with no stored preference the list becomes ('-1').
		if(NetpaConfiguration.getInstance().getMultiInstituicaoActiva())
		{
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			if(instituicoes==null)//caso n\u00e3o exista para vizualizar nenhuma insti
			{
				instituicoes = " ('-1')";
			}
			else
			{
				String newInstituicoesStr = "";
				// Each comma-separated code is quoted with embedded quotes doubled, e.g. 10,20
				// becomes ('10','20'); the trailing comma is cut before the parentheses are added,
				// and spaces around codes stay inside the quotes.
				String[] instituicoesSplited = instituicoes.split(",");
				for (String instituic : instituicoesSplited) {
					newInstituicoesStr = newInstituicoesStr+"'"+instituic.replace("'", "''")+"',";
				}
				newInstituicoesStr = newInstituicoesStr.substring(0,newInstituicoesStr.length()-1);
				instituicoes ="("+newInstituicoesStr+")";
				}

			sql += " AND (CD_INSTITUICAO IS NULL OR CD_INSTITUICAO IN "+instituicoes+"  ) ";
		}
		
		// Matches the text as a substring of the code or of the upper-cased name, with single
		// quotes doubled, e.g. 12 matches codes 12 and 112 as well as any name containing 12.
		if(StringUtils.isNotBlank(filterDocente)){
			String filterDocenteEscaped = filterDocente.replace("'", "''");
			sql += " AND (VWD.CD_DOCENTE like '%"+filterDocenteEscaped+"%' or ";
			sql += " UPPER(VWD.NOME) like UPPER('%"+filterDocenteEscaped+"%')) ";
		}
		// Any value other than blank or A/a becomes an exact upper-cased match on ACTIVO, e.g. s
		// filters to S.
		if(StringUtils.isNotBlank(filterActivo) && !filterActivo.equalsIgnoreCase("a"))
		{
			sql += " AND ACTIVO = '"+filterActivo.toUpperCase().replace("'", "''")+"'";
		}
		
		// In research mode only teachers with at least one PRODUCAO row are listed;
		// ListaInvestigacao switches this on in its init.
		if("S".equals(modoInvestigacao))
		{
			sql += " AND CD_DOCENTE IN ( SELECT ID_DOCENTE FROM PRODUCAO )";
		}

		
		// Runs the assembled query on the current ALRATRO session using the Oracle dialect.
		SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), sql, SQLDialect.ORACLE);
		

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<>(ds, fields);

		// Calculated columns: teacher info built from nome, a row-actions column that also
		// receives modoInvestigacao, and an activo column built from the value S with the yes
		// message.
		response.addCalculatedField("infoDocenteCalc", new InfoDocenteCalcField(context.getSession(), "nome"));
		response.addCalculatedField("accoes", new ListaDocentesActionsCalcField(context.getSession(), stageMessages, modoInvestigacao));
		response.addCalculatedField("activo", new Checked2("activo", "S", stageMessages.get("yes"), stageMessages.get("yes")));

		// Rows default to ascending order by name.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "nome"));

		return response;
	}
	
	
	
	
	

	public Boolean getModoInvestigacao() {
		return modoInvestigacao =="S";
	}

	/**
	 * Takes the raw flag string; only S turns on the PRODUCAO restriction in the grid query.
	 */
	public void setModoInvestigacao(String modoInvestigacao) {
		this.modoInvestigacao = modoInvestigacao;
	}





	/**
	 * Builds the report rules for the current ALRATRO instance and context on every call.
	 */
	protected RelatorioRules getRelatorioRules() throws MissingContextException, RuleGroupException, TooManyContextParamsException
	{
		return RelatorioRules.getInstance(alratro, context);

	}
	
	/**
	 * Options for the activity filter; the codes S, N and A are the values the grid query and the
	 * export handle, with labels taken from the stage messages.
	 */
	public List<Option<String>> getYesNoAll()
	{
		List<Option<String>> options = new ArrayList<Option<String>>();
		options.add(new Option<String>("S", stageMessages.get("yes")));
		options.add(new Option<String>("N", stageMessages.get("no")));
		options.add(new Option<String>("A", stageMessages.get("all")));
		return options;
	}
	
	
	
	
}
