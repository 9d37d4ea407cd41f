/*
 * Lists the students enrolled in one subject for a year and period, optionally limited to an
 * assessment season and a class. init checks that the user may access the subject, and execute
 * stores the header texts. Two AJAX handlers wrap the same SQL from getAlunosSQLQuery in a list
 * grid or a photo grid. The print handler reuses the list grid. It fills a PDF either by running
 * the report's own query with that SQL passed as a parameter or from the grid's rows. Parameters
 * arrive from the request or from customizeDocenteUCContext. The season code uses "-" where the
 * filters use ":".
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetImageGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf;
import pt.bratevex.dif.reporting.impl.jasperreports.DIFReportJasperImpl;
import pt.bratevex.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields.ContactosCalcField;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields.FotoAlunoCalcField;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.csenet.util.AbstractFiltrosUCDocente;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.impl.jasperreports.bean.BeanCollectionDataSourceJasperImpl;

@StageDefinition(name = "Lista de alunos inscritos", service = "PautasInscricaoService")
@View(target = "csenet/pautasinscricao/listaAlunosInscritos.jsp")
public class ListaAlunosInscritos extends AbstractFiltrosUCDocente
{

	/**
	 * The mode parameter is compared to these names as text; null or any other value counts as
	 * LISTA (see getIsLista).
	 */
	public enum MODE
	{
		ASSIDUIDADE, FOTOGRAFICA, LISTA
	}

	/**
	 * Used inside codeEpoca in place of ':'; customizeDocenteUCContext swaps ':' for it and
	 * getAlunosSQLQuery swaps it back before splitting.
	 */
	protected static final String SEPARATOR_EPOCA_AVALICAO_CODE = "-";

	@Parameter
	protected String			  cdTurmaUnica;
	@Parameter
	protected Long				  codeDiscip;
	@Parameter
	protected String			  codeEpoca;
	@Parameter
	protected String			  codeLectivo;
	@Parameter
	protected String			  codePeriodo;
	/**
	 * Controls the photo column in the list grid and is part of the grid ID built in execute.
	 */
	@Parameter
	protected Boolean			  foto	 = false;
	@Parameter
	protected String			  mode;

	/**
	 * This one map is handed to every contact column created in getAlunos, so those columns share
	 * it for the life of this stage instance.
	 */
	private HashMap<String, Boolean> consentimentos = new HashMap<String, Boolean>();
	
	/**
	 * Copies year, period and subject from the context, and takes the season only when it is
	 * non-blank, converting "1:2" to "1-2".
	 */
	public void customizeDocenteUCContext(DocenteUCContext docenteUCContext)
	{
		this.codeLectivo = docenteUCContext.getCodeLectivo();
		this.codePeriodo = docenteUCContext.getCodePeriodo();
		this.codeDiscip = docenteUCContext.getCodeDiscip();
		if (StringUtils.isNotBlank(docenteUCContext.getCodeEpocaAvaliacao()))
			this.codeEpoca = docenteUCContext.getCodeEpocaAvaliacao().replace(":", SEPARATOR_EPOCA_AVALICAO_CODE);
	}

	/**
	 * codeDiscip is dereferenced here; validarAcessoAUC in init rejects a null subject.
	 */
	@Execute
	public void execute() throws DataSetException
	{
		context.addStageResult("anoPeriodoLetivo", ALRATROStoredProcedures.getAnoLectivoDescription(codeLectivo) + " - " + ALRATROStoredProcedures.getDescricaoPeriodo(codePeriodo));
		context.addStageResult("disciplina", ((TableDiscip) alratro.getCSE().getTableDiscipDataSet().get(codeDiscip.toString())).getDescDiscip() + " [" + codeDiscip + "]");
		if (codeEpoca != null)
		{
			TableEpoava epoca = (TableEpoava) alratro.getCSE().getTableEpoavaDataSet().get(codeEpoca);
			context.addStageResult("epoca", epoca.getDescAvalia() + " [" + epoca.getId().getCodeGruAva() + "-" + epoca.getId().getCodeAvalia() + "]");
		}
		// The ID varies with photo flag and mode, e.g. foto true and mode LISTA give
		// "alunosfotoLISTA".
		context.addStageResult("gridID", "alunos" + (foto?"foto":"nofoto")+mode);
	}

	@OnAJAX("alunos")
	public JSONResponseDataSetGrid<GenericBeanAttributes> getAlunos() throws DataSetException, ConfigurationException, NetpaUserPreferencesException
	{
		// A transaction is opened before the session connection is handed to SQLDataSet.
		alratro.getSession().beginTransaction();
		SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(), getAlunosSQLQuery(), SQLDialect.ORACLE);
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>((IDataSet) ds);
		
		// Student users see only the plain name; other users get the richer student column and,
		// for teachers and staff, four contact columns.
		if (getNetPAuserPreferences().isAluno()) 	
			response.addCalculatedField("aluno", new ValueOf("nm_completo"));
		else {
			response.addCalculatedField("aluno", new InfoAlunoCalcField(context.getSession()));
			if(getShowContatos()){
				response.addCalculatedField("emailCalc", new ContactosCalcField(consentimentos));
				response.addCalculatedField("emailInstCalc", new ContactosCalcField(consentimentos));
				response.addCalculatedField("telefoneCalc", new ContactosCalcField(consentimentos));
				response.addCalculatedField("telemovelCalc", new ContactosCalcField(consentimentos));
			}
		}
		
		if (getIsFoto())
			response.addCalculatedField("foto", new FotoAlunoCalcField(null, 63L));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "nm_completo"));

		
		return response;
	}

	/**
	 * Builds the photo layout over the same query, with the photo in "image" and the caption in
	 * "text".
	 */
	@OnAJAX("alunosFotografica")
	public JSONResponseDataSetImageGrid<GenericBeanAttributes> getAlunosFotografica() throws DataSetException, ConfigurationException
	{
		alratro.getSession().beginTransaction();
		SQLDataSet ds = new SQLDataSet(alratro.getSession().connection(), getAlunosSQLQuery(), SQLDialect.ORACLE);

		JSONResponseDataSetImageGrid<GenericBeanAttributes> response = new JSONResponseDataSetImageGrid<GenericBeanAttributes>((IDataSet) ds, "image", "text");

		response.addCalculatedField("image", new FotoAlunoCalcField(100L, null));
		response.addCalculatedField("text", new AbstractCalcField()
		{
			@Override
			public String getOrderByField()
			{
				return null;
			}

			// The caption is the name, plus a second line with grade and status when nr_not_fin
			// parses as a number, e.g. "14 (X)".
			public String getValue(Object record, String calcFieldID) throws ConfigurationException
			{
				GenericBeanAttributes bean = (GenericBeanAttributes) record;

				StringBuffer buffer = new StringBuffer();

				buffer.append(bean.getAttributeAsString("nm_completo"));

				Long nota = NumericUtils.toLong(bean.getAttributeAsString("nr_not_fin"));
				String status = bean.getAttributeAsString("statusinscri");

				if (nota != null)
					buffer.append("<br/><span>" + nota + " (" + status + ")</span>");

				return buffer.toString();
			}
		});

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "nm_completo"));

		return response;
	}

	/**
	 * Builds an Oracle query. The distinct inner select is wrapped as v so the optional tipoAluno
	 * column can be computed from v's columns once per row.
	 */
	protected String getAlunosSQLQuery() throws ConfigurationException
	{
		StringBuffer sql = new StringBuffer();

		sql.append("select v.*\n");
			if (CSEConfiguration.getInstance().getPautaAssiduidadeMostraTipoAluno())
				sql.append("       ,MANU_CSE.DESC_TIP_ALUNO(cd_lectivo,cd_curso,cd_aluno,null,'S') tipoAluno\n"); 
		sql.append("from (select distinct a.id_individuo, ind.EMAIL, ind.EMAIL_INST , ind.NR_TELEFONE,ind.nr_telemovel, i.cd_lectivo,i.cd_duracao,i.cd_discip,i.cd_curso,i.cd_aluno,\n");
			
			sql.append("             i.cd_a_s_cur, ind.nm_completo, i.cd_tipdis, tbtd.ds_tipdis TIPODISCIPLINA,\n");
	
			sql.append("             i.nr_not_fin, i.dt_fim_ins\n");
	
			// Season columns are added under the same test that adds the avaluno join below, so
			// the alias ava always exists when used.
			if (StringUtils.isNotBlank(codeEpoca))
			{
				sql.append("             ,ava.nr_avalia, ava.dt_avalia,\n");
				sql.append("             manu_cse.devolve_ds_sta_epo(ava.cd_sta_epo) ds_staepo\n");
			}
			// Each configuration flag here gates both a column and its join further down; the two
			// must change together.
			if(CSEConfiguration.getInstance().getPautaAssiduidadeMostraTipoInscricao()){
				sql.append("       ,tbti.ds_tip_ins TIPOINSCRICAO\n");
			}
			if(CSEConfiguration.getInstance().getPautaAssiduidadeMostraStatusInscricao()){
				sql.append("       ,tbst.ds_status statusInscri\n");
			}
			sql.append("  from inscri i\n");
			sql.append("  join tbtipdis tbtd\n");
			sql.append("    on tbtd.cd_tipdis = i.cd_tipdis\n");
			if(CSEConfiguration.getInstance().getPautaAssiduidadeMostraTipoInscricao()){
				sql.append("  join tbtipins tbti\n");
				sql.append("    on tbti.cd_tip_ins = i.cd_tip_ins\n");
			}
			if(CSEConfiguration.getInstance().getPautaAssiduidadeMostraStatusInscricao()){
				sql.append("  join tbstatus tbst\n");
				sql.append("    on tbst.cd_status = i.cd_status\n");
			}
			sql.append("  join alunos a\n");
			sql.append("    on a.cd_curso = i.cd_curso\n");
			sql.append("   and a.cd_aluno = i.cd_aluno\n");
				// For student users, suspended students are excluded; if reading the preferences
				// throws, the clause is simply not added.
				try {
					if(getIsAluno()) sql.append("  and a.suspenso = 'N'\n");	
				} catch (NetpaUserPreferencesException e) {
				}
			sql.append("  join individuo ind\n");
			sql.append("    on ind.id_individuo = a.id_individuo\n");
	
			// A single-class value makes this an inner join, so only students with a matching
			// class row remain; otherwise students without one are kept with nulls.
			if (StringUtils.isNotBlank(cdTurmaUnica))
				sql.append("  join turmas_turdis td\n");
			else
				sql.append("  left outer join turmas_turdis td\n");
			sql.append("    on td.cd_lectivo = i.cd_lectivo\n");
			sql.append("   and td.cd_duracao = i.cd_duracao\n");
			sql.append("   and td.cd_discip = i.cd_discip\n");
			// The class row must be one of the student's class codes on the enrolment.
			sql.append("   and td.turma in (cd_turma_c,cd_turma_e,cd_turma_l,cd_turma_o,\n");
			sql.append("                       cd_turma_p,cd_turma_s,cd_turma_t,cd_turma_tp)\n");
	
			if (StringUtils.isNotBlank(cdTurmaUnica))
				sql.append("   and td.turma_unica = " + toSQLLiteral(cdTurmaUnica) + "\n");
	
			if (StringUtils.isNotBlank(codeEpoca))
			{
				sql.append("  join avaluno ava\n");
				sql.append("    on ava.cd_lectivo = i.cd_lectivo\n");
				sql.append("   and ava.cd_curso = i.cd_curso\n");
				sql.append("   and ava.cd_aluno = i.cd_aluno\n");
				sql.append("   and ava.cd_discip = i.cd_discip\n");
				sql.append("   and ava.cd_duracao = i.cd_duracao\n");
				// Only evaluation rows with no status, or a status whose inc_cons_insc is 'S',
				// join.
				sql.append("   and (ava.cd_sta_epo is null or\n");
				sql.append("       ava.cd_sta_epo in\n");
				sql.append("       (select cd_sta_epo from tbstaepo where inc_cons_insc = 'S'))\n");
	
				// Here the season may be just a group. The assessment code is added only when the
				// ':' (or separator) part is present.
				String[] epoavaliacaoValues = codeEpoca.replace(SEPARATOR_EPOCA_AVALICAO_CODE, ":").split(":");
	
				// "1-2" becomes "1:2" and splits into group '1' and assessment '2'; "1" yields
				// only the group clause.
				sql.append("   and ava.cd_gru_ava = " + toSQLLiteral(epoavaliacaoValues[0]) + "\n");
				if (epoavaliacaoValues.length > 1)
					sql.append("   and ava.cd_avalia = " + toSQLLiteral(epoavaliacaoValues[1]) + "\n");
			}
	
			sql.append(" where i.cd_lectivo = " + toSQLLiteral(codeLectivo) + "\n");
			sql.append(" and i.cd_duracao = " + toSQLLiteral(codePeriodo) + "\n");
			// codeDiscip is a Long, so it is appended without quotes.
			sql.append(" and i.cd_discip = " + codeDiscip + "\n");
	
			// This filter comes from the base class and is independent of cdTurmaUnica.
			if (StringUtils.isNotBlank(codeTurmaFilter))
			{
				sql.append("   and " + toSQLLiteral(codeTurmaFilter) + " in (cd_turma_c,cd_turma_e,cd_turma_l,cd_turma_o,\n");
				sql.append("                             cd_turma_p,cd_turma_s,cd_turma_t,cd_turma_tp)\n");
			}
			
			sql.append("   and i.cd_status <> 5\n");
			// With no class row td.cd_curso is null, so nvl compares cd_cur_dis with itself and
			// the row passes; otherwise the class's course must equal it.
			sql.append("   and nvl(td.cd_curso,i.cd_cur_dis) = i.cd_cur_dis) v\n");

		return sql.toString();
	}

	/**
	 * Calls getAlunos so the grid's query carries its sort. It then compiles the configured
	 * template and inspects its embedded query to choose how the report is filled.
	 */
	@OnDocument("imprimiralunos")
	public IDocumentResponse getImprimirAlunos() throws Exception
	{
		JSONResponseDataSetGrid<GenericBeanAttributes> ajaxGridResponse = getAlunos();
		Query<GenericBeanAttributes> query = ajaxGridResponse.getRESTfulExecutor().getQuery();
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("ListaAlunosInscritos", ReportExportFormat.PDF);
		Map<String, Object> props = new HashMap<String, Object>();
		
		documentResponse.getReport().setTemplatePath(CSEConfiguration.getInstance().getListarAlunosTemplatePath());
		documentResponse.getReport().compileReport();
		DIFReportJasperImpl jasperImpl = (DIFReportJasperImpl) documentResponse.getReport();
		// Any failure while reading the template query leaves hasQuery false and takes the
		// row-based path.
		Boolean hasQuery = false;
		try
		{
			hasQuery = StringUtils.isNotEmpty(jasperImpl.getJasperReport().getQuery().getText());
		} 
		catch (Exception e){}
				
		if (hasQuery)
		{
			// The transaction opened here is committed only after the report is generated on the
			// same connection.
			alratro.getSession().beginTransaction();

			String sqlQuery = getAlunosSQLQuery();
			
			props.put("query", sqlQuery);
						
			props.put("logoPath", ALRATROConfigurations.getInstance().getLogoPath());
			props.put("codeDocente", docenteUser.getCodeFuncionario());
			props.put("codeLetivo", codeLectivo);
			props.put("codePeriodo", codePeriodo);
			props.put("codeDiscip", codeDiscip);
			props.put("cdTurma", codeTurmaFilter);
			// Unlike codeEpoca, this reads the colon-form filter, so "1:2" gives group '1' and
			// assessment '2'.
			if (StringUtils.isNotBlank(codeEpocaFilter))
			{
				String[] values = codeEpocaFilter.split(":");
				props.put("epoavaliacaoGru", values[0]);
				props.put("epoavaliacaoAvalia", values[1]);
			}
			props.put("anoLetivo", ALRATROStoredProcedures.getAnoLectivoDescription(codeLectivo) + " - " + ALRATROStoredProcedures.getDescricaoPeriodo(codePeriodo));
			props.put("disciplina", ((TableDiscip) alratro.getCSE().getTableDiscipDataSet().get(codeDiscip.toString())).getDescDiscip() + " [" + codeDiscip + "]");
			props.put("docente", this.docenteUser.getDocente().getIndividuo().getNameCompleto() + " [" + this.docenteUser.getCodeFuncionario() + "]");
	
			if (codeEpoca != null)
			{
				TableEpoava epoca = (TableEpoava) alratro.getCSE().getTableEpoavaDataSet().get(codeEpoca);
				props.put("epoca", epoca.getDescAvalia() + " [" + epoca.getId().getCodeGruAva() + "-" + epoca.getId().getCodeAvalia() + "]");
			}
	
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			
			documentResponse.getReport().setParameters(props);
			documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
			documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
			alratro.getSession().getTransaction().commit();
		}
		else
		{
			// Without a template query, the report is filled from the rows of the grid's query
			// instead.
			BeanCollectionDataSourceJasperImpl ds = new BeanCollectionDataSourceJasperImpl(query.asList());
			documentResponse.getReport().fillReportFromDataSource(ds);
		}

		return documentResponse;
	}

	public boolean getIsAssiduidade()
	{
		return MODE.ASSIDUIDADE.name().equals(mode);
	}

	public boolean getIsFoto()
	{
		return foto;
	}

	public boolean getIsFotografica()
	{
		return MODE.FOTOGRAFICA.name().equals(mode);
	}

	/**
	 * True for null or any unrecognised mode, not only for "LISTA".
	 */
	public boolean getIsLista()
	{
		return !getIsAssiduidade() && !getIsFotografica();
	}
	
	/**
	 * Contacts are shown to teachers and staff, as read from the user preferences for the current
	 * context.
	 */
	public Boolean getShowContatos() throws NetpaUserPreferencesException, ConfigurationException{
		return  NetpaUserPreferences.getUserPreferences(context).isDocente() || NetpaUserPreferences.getUserPreferences(context).isFuncionario();
	}

	/**
	 * The base init runs first; a subject the user may not access stops the stage with the
	 * "disciplinaInvalida" message. When a season is given, the title message is replaced by
	 * "titleEpoca".
	 */
	@Override
	@Init
	public final void init() throws Exception
	{

		super.init();

		if (!validarAcessoAUC())
			throw new BusinessException((String) stageMessages.get("disciplinaInvalida"));

		if(StringUtils.isNotBlank(codeEpoca))
			stageMessages.put("title", stageMessages.get("titleEpoca"));
		
	}

	/**
	 * Access requires a subject and its code, as text, among the codes returned for the given year
	 * and period.
	 */
	protected boolean validarAcessoAUC() throws Exception
	{
		return (codeDiscip != null && docenteUser.getUCDocenciaRegencia(codeLectivo, codePeriodo).contains(codeDiscip.toString()));
	}

	/**
	 * Same quoting as in the filters stage: a'b becomes 'a''b' and null becomes 'null'.
	 */
	private static String toSQLLiteral(Object value)
	{
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
}
