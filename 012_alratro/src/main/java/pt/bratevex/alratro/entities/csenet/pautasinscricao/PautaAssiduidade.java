/*
 * Shows the attendance roll for one discipline: the students enrolled in it for a school year and
 * period, optionally narrowed to a class, a single class group and an evaluation season. init
 * rejects any discipline that the logged-in teacher does not teach or head for that year and
 * period. execute fills the page header labels. The "alunos" AJAX grid and the "imprimiralunos"
 * PDF both rely on getAlunosSQLQuery, which builds Oracle SQL from the request parameters and the
 * CSEConfiguration flags. The PDF either hands that SQL to a template that runs its own query, or
 * fills the template from the rows of the grid's query.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.UnavailableException;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.reporting.impl.jasperreports.DIFReportJasperImpl;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.alratro.model.rules.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.impl.jasperreports.bean.BeanCollectionDataSourceJasperImpl;

@StageDefinition(name = "Pauta de Assiduidade - Unidades Curriculares",
				 service = "PautasInscricaoService")
@View(target = "csenet/pautasinscricao/pautaAssiduidade.jsp")
@Callback
public class PautaAssiduidade {

	/**
	 * Optional class code; when not blank, only enrolments with this code in any of their nine
	 * per-type class columns are kept.
	 */
	@Parameter
	protected String cdTurma;
	
	/**
	 * Optional; when not blank, the turmas_turdis join becomes inner and is filtered on
	 * turma_unica, so only students in that class group remain.
	 */
	@Parameter
    protected String cdTurmaUnica;
	
	/**
	 * Discipline code, appended to the SQL as a bare number and used as a string key for the
	 * discipline lookup and the check in init.
	 */
	@Parameter(constraints="required")
	protected Long codeDiscip;

	@Parameter(constraints="required")
	protected String codeLetivo;
	
	@Parameter(constraints="required")
	protected String codePeriodo;
	
	@Context
	protected IDIFContext context;
	
	@InjectDocente
	protected DocenteUser docenteUser;
	
	/**
	 * Optional season written as "group:evaluation". The part before the first colon filters
	 * cd_gru_ava, and the part after it, if present, filters cd_avalia_ava. For example, "A:1"
	 * gives "A" and "1", while "A" alone filters only the group. The whole string, colon included,
	 * is also the key for the season lookup.
	 */
	@Parameter
	protected String epoavaliacao;

	/**
	 * Localised texts; the "disciplinaInvalida" entry becomes the message of the exception thrown
	 * by init.
	 */
	@InjectMessages
	protected Map<String, String> messages;
	
	/**
	 * Supplies the lookup datasets and the Hibernate session that runs both the grid SQL and the
	 * report.
	 */
	@InjectALRATRO
	protected ISIGESInstance alratro;

	@Execute
	public void execute() throws DataSetException {

		// The year and period descriptions are joined by " - ", and the discipline label is its
		// description followed by the code in brackets, e.g. "desc [123]".
		context.addStageResult("anoPeriodoLetivo", ALRATROStoredProcedures.getAnoLectivoDescription(codeLetivo) + " - " + ALRATROStoredProcedures.getDescricaoPeriodo(codePeriodo));
		context.addStageResult("disciplina", ((TableDiscip) alratro.getCSE().getTableDiscipDataSet().get(codeDiscip.toString())).getDescDiscip() + " [" + codeDiscip + "]");
		
		// Only a non-blank value goes to the lookup; a null or empty one skips the season label.
		if (StringUtils.isNotBlank(epoavaliacao)) {
			TableEpoava epoca = (TableEpoava) alratro.getCSE().getTableEpoavaDataSet().get(epoavaliacao.toString());
			// The label shows the season description with the group and evaluation codes, e.g.
			// "desc [A-1]".
			context.addStageResult("epoca", epoca.getDescAvalia() + " [" + epoca.getId().getCodeGruAva() + "-" + 
					epoca.getId().getCodeAvalia() + "]");
		}
	}
	
	@OnAJAX("alunos")
	public JSONResponseDataSetGrid<GenericBeanAttributes> getAlunos() throws DataSetException, ConfigurationException, 
		NumberFormatException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, 
		InternalFrameworkException, ALRATROException {
		
		// The SQL is rebuilt on every call, so the current parameters and configuration flags
		// always apply.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), getAlunosSQLQuery(), SQLDialect.ORACLE);
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);
		
		// The "aluno" column is computed per row from the HTTP session, not read from the SQL.
		response.addCalculatedField("aluno", new InfoAlunoCalcField(context.getSession()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "nm_completo"));
		
		return response;
	}
	
	/**
	 * Escapes single quotes so the value can be safely placed inside an SQL string literal.
	 */
	private static String escapeSQL(String value) {
		return (value == null) ? null : value.replace("'", "''");
	}
	
	/**
	 * Wraps an inner select in an outer "select v.*", so that columns computed from v's own
	 * columns can be added without touching the joins. Each of three configuration flags adds one
	 * column. For type and status, the same flag also adds the matching join, so the column and
	 * its join always appear together.
	 */
	protected String getAlunosSQLQuery() throws ConfigurationException, NumberFormatException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {

		StringBuffer sql = new StringBuffer();

		sql.append("select v.*\n");
		// tipoAluno is computed from v's year, course, student and period columns, which is why it
		// sits in the outer select.
		if (CSEConfiguration.getInstance().getPautaAssiduidadeMostraTipoAluno())
			sql.append("       , manu_cse.desc_tip_aluno(cd_lectivo, cd_curso, cd_aluno, cd_duracao, 'S') tipoAluno\n");
		sql.append("from (select i.cd_lectivo, i.cd_duracao, i.cd_discip, i.cd_a_s_cur,\n");
		sql.append("             i.cd_curso, i.cd_aluno, ind.nm_completo\n");
		if (CSEConfiguration.getInstance().getPautaAssiduidadeMostraTipoInscricao())
			sql.append("        ,tbti.ds_tip_ins tipoInscricao\n");
		if (CSEConfiguration.getInstance().getPautaAssiduidadeMostraStatusInscricao())
			sql.append("        ,tbst.ds_status statusInscri\n");
		sql.append("      from   inscri i\n");
		// These are inner joins, so while a flag is on, an enrolment whose type or status code has
		// no row in the lookup table is dropped.
		if (CSEConfiguration.getInstance().getPautaAssiduidadeMostraTipoInscricao()) {
			sql.append("  join tbtipins tbti\n");
			sql.append("    on tbti.cd_tip_ins = i.cd_tip_ins\n");
		}
		if (CSEConfiguration.getInstance().getPautaAssiduidadeMostraStatusInscricao()) {
			sql.append("  join tbstatus tbst\n");
			sql.append("    on tbst.cd_status = i.cd_status\n");
		}
		sql.append("  join alunos a\n");
		sql.append("    on a.cd_curso = i.cd_curso\n");
		sql.append("   and a.cd_aluno = i.cd_aluno\n");
		sql.append("  join individuo ind\n");
		sql.append("    on ind.id_individuo = a.id_individuo\n");
		// The outer join keeps students with no avaluno row; their cd_sta_epo is then null, and
		// the final condition accepts that.
		sql.append("  left outer join avaluno ava\n");
		sql.append("    on ava.cd_lectivo = i.cd_lectivo\n");
		sql.append("   and ava.cd_curso   = i.cd_curso\n");
		sql.append("   and ava.cd_aluno   = i.cd_aluno\n");
		sql.append("   and ava.cd_discip  = i.cd_discip\n");
		sql.append("   and ava.cd_duracao = i.cd_duracao\n");
		// Matches the teacher's doc_turma rows against any of the enrolment's nine class-type
		// columns. Being outer, this join does not remove students.
		sql.append("  left outer join doc_turma dt\n");
		sql.append("    on dt.cd_lectivo = i.cd_lectivo\n");
		sql.append("   and dt.cd_duracao = i.cd_duracao\n");
		sql.append("   and dt.cd_discip  = i.cd_discip\n");
		sql.append("   and dt.cd_docente = " + docenteUser.getCodeFuncionario().toString() + "\n");
		sql.append("   and dt.cd_turma in (cd_turma_t, cd_turma_tp, cd_turma_p, cd_turma_tc,\n");
		sql.append("                       cd_turma_s, cd_turma_e, cd_turma_ot, cd_turma_ou,\n");
		sql.append("                       cd_turma_l)\n");
		
        // With a class group given, the inner join drops students outside it. Otherwise the join
        // is outer and only feeds the course check near the end.
        if (StringUtils.isNotBlank(cdTurmaUnica)) {
        	sql.append("  join turmas_turdis td\n");
        } else {
        	sql.append("  left outer join turmas_turdis td\n");
        }
        sql.append("    on td.cd_lectivo = i.cd_lectivo\n");
        sql.append("   and td.cd_duracao = i.cd_duracao\n");
        sql.append("   and td.cd_discip  = i.cd_discip\n");
        sql.append("   and td.turma in (cd_turma_t, cd_turma_tp, cd_turma_p, cd_turma_tc,\n");
        sql.append("                    cd_turma_s, cd_turma_e, cd_turma_ot, cd_turma_ou,\n");
        sql.append("                    cd_turma_l)\n");
        if (StringUtils.isNotBlank(cdTurmaUnica)) 
        	sql.append("   and td.turma_unica = '" + escapeSQL(cdTurmaUnica) + "'\n");
        // The text parameters are quoted and passed through escapeSQL, while codeDiscip is a Long
        // and is appended unquoted.
        sql.append(" where i.cd_lectivo = '" + escapeSQL(codeLetivo) + "'\n");
        sql.append("   and i.cd_duracao = '" + escapeSQL(codePeriodo) + "'\n");
        sql.append("   and i.cd_discip  = " + codeDiscip + "\n");
		
		if (StringUtils.isNotBlank(epoavaliacao)) {
			// "A:1:2" splits into three parts, but only the first two are used; a value with no
			// colon gives one part, so only the group filter is added.
			String[] epoavaliacaoValues = epoavaliacao.split(":");
			sql.append(" and i.cd_gru_ava = '" + escapeSQL(epoavaliacaoValues[0]) + "'\n");
			if (epoavaliacaoValues.length > 1)
				sql.append(" and i.cd_avalia_ava = '" + escapeSQL(epoavaliacaoValues[1]) + "'\n");
		}
		
		if (StringUtils.isNotBlank(cdTurma)) {
			sql.append(" and '" + escapeSQL(cdTurma) + "' in (cd_turma_t, cd_turma_tp, cd_turma_p, cd_turma_tc,\n");
			sql.append("                                cd_turma_s, cd_turma_e, cd_turma_ot, cd_turma_ou,\n");
			sql.append("                                cd_turma_l)\n");
		}
		
		sql.append("   and i.cd_status <> 5\n");
		// nvl lets an enrolment pass when no turmas_turdis row matched (td.cd_curso is null). When
		// a row did match, its course must equal the enrolment's cd_cur_dis.
		sql.append("   and nvl(td.cd_curso, i.cd_cur_dis) = i.cd_cur_dis\n");
		// Keeps enrolments with no season state, or whose state is marked inc_cons_insc = 'S' in
		// tbstaepo. The last closing parenthesis ends subquery v.
		sql.append("   and (ava.cd_sta_epo is null or\n");
		sql.append("       ava.cd_sta_epo in\n");
		sql.append("       (select cd_sta_epo from tbstaepo where inc_cons_insc = 'S'))) v\n");
		
		return sql.toString();
	}

	@OnDocument("imprimiralunos")
    public IDocumentResponse getImprimirAlunos() throws Exception {
		
		// The grid response is built here only for its query, which feeds the report when the
		// template has no SQL of its own.
		JSONResponseDataSetGrid<GenericBeanAttributes> ajaxGridResponse = getAlunos();
		Query<GenericBeanAttributes>     query = ajaxGridResponse.getRESTfulExecutor().getQuery();
        DocumentResponseReportImpl    documentResponse = new DocumentResponseReportImpl("PautaAssiduidade", ReportExportFormat.PDF);
        Map<String, Object>                      props = new HashMap<String, Object>();
        
        // The template is compiled before its embedded query can be inspected.
        documentResponse.getReport().setTemplatePath(CSEConfiguration.getInstance().getListarAlunosTemplatePath());
        documentResponse.getReport().compileReport();
        
        DIFReportJasperImpl  jasperImpl = (DIFReportJasperImpl) documentResponse.getReport();
        Boolean              hasQuery   = false;
        
        // A missing template query, or any error while reading it, leaves hasQuery false, so the
        // bean-collection path is taken.
        try {
            hasQuery = (StringUtils.isNotEmpty(jasperImpl.getJasperReport().getQuery().getText()));
        }
        catch(Exception e) {
        	// skip it
        }
        
        if (hasQuery) {
            
            // The connection-based fill and generate run inside this transaction, which is
            // committed once the PDF has been written.
            alratro.getSession().beginTransaction();
            
            String sqlQuery = getAlunosSQLQuery();
            
            // The template gets the same SQL as the grid, plus the raw filter values and header
            // labels, so it can run the query itself.
            props.put("query", sqlQuery);
            props.put("logoPath", ALRATROConfigurations.getInstance().getLogoPath());
            props.put("codeDocente", docenteUser.getCodeFuncionario());
            props.put("codeDiscip", codeDiscip);
			props.put("codeLetivo", codeLetivo);
			props.put("codePeriodo", codePeriodo);
			props.put("cdTurma", cdTurma);
			// This splits the season the same way as the SQL builder, giving separate group and
			// evaluation parameters.
			if (StringUtils.isNotBlank(epoavaliacao)) {
				String[] values = epoavaliacao.split(":");
				props.put("epoavaliacaoGru", values[0]);
				if (values.length > 1)
					props.put("epoavaliacaoAvalia", values[1]);
			}
            props.put("anoLetivo", ALRATROStoredProcedures.getAnoLectivoDescription(codeLetivo) + " - " + ALRATROStoredProcedures.getDescricaoPeriodo(codePeriodo));
            props.put("disciplina", ((TableDiscip) alratro.getCSE().getTableDiscipDataSet().get(codeDiscip.toString())).getDescDiscip() + " [" + codeDiscip + "]");
            props.put("docente", docenteUser.getDocente().getIndividuo().getNameCompleto() + " [" + docenteUser.getCodeFuncionario() + "]");
			if (StringUtils.isNotBlank(epoavaliacao)) {
				TableEpoava epoca = (TableEpoava) alratro.getCSE().getTableEpoavaDataSet().get(epoavaliacao.toString());
				props.put("epoca", epoca.getDescAvalia() + " [" + epoca.getId().getCodeGruAva() + "-" + 
						epoca.getId().getCodeAvalia() + "]");
			}

            ByteArrayOutputStream   outputStream = new ByteArrayOutputStream();
            
            documentResponse.getReport().setParameters(props);
            // Fill and generate each receive the session's JDBC connection, and output goes to an
            // in-memory stream.
            documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
            documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
            
            alratro.getSession().getTransaction().commit();
        }
        else {
            // Without a template query, every row of the grid query is loaded and passed to the
            // report as a bean collection.
            BeanCollectionDataSourceJasperImpl   ds = new BeanCollectionDataSourceJasperImpl(query.asList());
            
            documentResponse.getReport().fillReportFromDataSource(ds);
        }
        
		return (documentResponse);
	}
	
	@Init
	public void init() throws Exception {
		
		// The null check comes first, so toString is never called on a null codeDiscip. The
		// discipline must also be one the teacher teaches or heads for this year and period.
		if ((codeDiscip == null) || (!docenteUser.getUCDocenciaRegencia(codeLetivo, codePeriodo).contains(codeDiscip.toString())))
    		throw new UnavailableException(messages.get("disciplinaInvalida"));
    }
}
