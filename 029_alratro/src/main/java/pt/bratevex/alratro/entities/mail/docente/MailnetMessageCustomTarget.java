/*
 * Lets a teacher choose the recipients of a mail message, either by filters (academic year,
 * period, course, subject, class, teaching type, email option) under option "F", or by reusing a
 * saved filter configuration under option "L". execute clears the replication id, runs the parent
 * stage and then initializeFields. initializeFields restores filter values from the mailing list's
 * stored custom target list, fills in defaults and copies the form values into the *ByAjax fields.
 * The @OnAJAX handlers read those *ByAjax fields to fill the combo boxes. sumbitStep2 packs the
 * filters into a map, saves a CustomTargetList through CustomTargetListManager, saves it on the
 * mailing list and redirects to the MailnetMessage stage.
 */
package pt.bratevex.alratro.entities.mail.docente;

import java.beans.PropertyVetoException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.HibernateException;

import pt.bratevex.comquest.business.api.ComQuestAPI;
import pt.bratevex.comquest.business.api.exceptions.DefinitionClassNotAnnotated;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.mailnet.api.CustomTargetListManager;
import pt.bratevex.mailnet.entities.mail.MailnetConstants;
import pt.bratevex.mailnet.entities.mail.MailnetMessage;
import pt.bratevex.mailnet.entities.mail.objects.MailnetMessageDefinition;
import pt.bratevex.mailnet.exceptions.UserAccountInexistentException;
import pt.bratevex.mailnet.model.data.CustomTargetList;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.mail.api.CustomTargetConfigurationFields;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Registers this class as a stage of SendMessageConfigurationService, rendered by the given JSP.
 * It uses inherited members such as context, errors, messages, mailNetService, user, mailingListID
 * and getMailingList().
 */
@StageDefinition(name = "Message Target", service = "SendMessageConfigurationService")
@View(target = "mailnet/mail/docente/mailnetMessageCustomTarget.jsp")
public class MailnetMessageCustomTarget extends MailnetMessage {

    /**
     * Id of a saved CustomTargetList, used under option "L". sumbitStep2 loads it and saves it in
     * place of the filter map.
     */
    @Parameter(linkToForm = "step2", constraints = "required")
    protected Long codeConfiguracaoFiltros;

    /**
     * Course filter. The rule on codeDocencia ties it to the "RC" teaching type.
     */
    @Parameter(linkToForm = "step2")
    protected Long codeCurso;

    /**
     * Ajax-side copy of codeCurso, read by getDisciplinas and getTurmas. initializeFields seeds it
     * from codeCurso.
     */
    @Parameter
    protected Long codeCursoByAjax;

    /**
     * Subject code held as a Long. Stored values are parsed with new Long, so a non-numeric stored
     * value raises NumberFormatException.
     */
    @Parameter(linkToForm = "pesquisaAulas")
    protected Long codeDiscip;

    /**
     * String copy of codeDiscip, set by initializeFields through toString. When it is null,
     * getTurmas returns null.
     */
    @Parameter
    protected String codeDiscipByAjax;

    /**
     * Teaching type code: "T" (all), "D", "RD" or "RC", as produced by getTiposDocencia. When it
     * is "RC", codeCurso becomes a dependent parameter.
     */
    @Parameter(linkToForm = "step2")
    @Rule(ruleId = "dependent", parameters = "codeCurso", value = "RC")
    protected String codeDocencia;

    /**
     * Ajax copy of codeDocencia. getTurmas treats null as "T".
     */
    @Parameter
    protected String codeDocenciaByAjax;

    /**
     * Academic year code. When it is empty, initializeFields defaults it to the first year
     * returned by getAnosLectivos.
     */
    @Parameter(linkToForm = "step2", constraints = "required")
    protected String codeLetivo;

    @Parameter
    protected String codeLetivoByAjax;

    /**
     * Period code, saved under the codeDuracao configuration field.
     */
    @Parameter(linkToForm = "step2")
    protected String codePeriodo;

    @Parameter
    protected String codePeriodoByAjax;

    /**
     * Class code chosen from the list built by getTurmas.
     */
    @Parameter(linkToForm = "step2")
    protected String codeTurma;

    @InjectDocente
    protected DocenteUser docenteUser;

    /**
     * Key of an email option from getEmailOptions. It is stored in the configuration and also
     * passed to saveMailingList.
     */
    @Parameter(linkToForm = "step2", constraints = "required")
    protected String emailOptionId;

    /**
     * When true, nomeConfiguracao becomes a dependent parameter, so the saved list is named.
     */
    @Parameter(linkToForm = "step2")
    @Rule(ruleId = "dependent", parameters = "nomeConfiguracao", value = "true")
    protected Boolean gravarConfiguracao;

    /**
     * Name passed to saveCustomTargetList. getConfiguracoesFiltros lists only the lists that have
     * a name.
     */
    @Parameter(linkToForm = "step2")
    protected String nomeConfiguracao;

    /**
     * Under "F", the filter fields listed in the first rule are dependent. Under "L", only
     * codeConfiguracaoFiltros is dependent. initializeFields defaults this field to "F".
     */
    @Parameter(linkToForm = "step2")
    @Rules({@Rule(ruleId = "dependent", parameters = "codeLetivo,gravarConfiguracao,codePeriodo,codeTurma,codeDiscip,codeDocencia,emailOptionId", value = "F"),
            @Rule(ruleId = "dependent", parameters = "codeConfiguracaoFiltros", value = "L")})
    protected String opcaoFiltrosDestinatarios;

    @InjectALRATRO
    ISIGESInstance alratro;

    /**
     * Starts false. getTiposDocencia sets it to true only when the teacher has course regency.
     * Nothing here sets it back to false.
     */
    private Boolean showFiltroCurso = false;

    /**
     * Starts true. initializeFields replaces it with whether more than one teaching type exists.
     */
    private Boolean showTiposDocencia = true;

    @Override
    @Execute
    public void execute() throws UserAccountInexistentException, DefinitionClassNotAnnotated, IdentityManagerException, MissingContextException, DocumentRepositoryException, DataSetException, PropertyVetoException, SQLException, RuleGroupException, ConfigurationException {
        // Cleared before the parent execute runs, so the parent does not run with a replication id
        // left in this field.
        replicateMailingListID = null;
        super.execute();

        // Runs after super.execute, because it reads getMailingList() to restore the stored
        // filters.
        initializeFields();
    }

    /**
     * Years in which the teacher has teaching or regency of the type in codeDocenciaByAjax. Each
     * CD_LECTIVO is mapped to its description from a stored procedure. The LinkedHashMap keeps the
     * query order and collapses repeated codes, and initializeFields takes the first key as the
     * default year.
     */
    @OnAJAX("anoslectivos")
    public IJSONResponse getAnosLectivos(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {
        SQLDataSet dsAnosLetivos = new SQLDataSet(alratro.getSession(), CSDRules.getInstance(alratro, context).getAnosLetivosDocenciaRegenciaQuery(codeDocenciaByAjax, docenteUser.getCodeFuncionario()), SQLDialect.ORACLE);
        List<GenericBeanAttributes> genericLetivos = dsAnosLetivos.query().asList();
        Map<String, String> anosLectivos = new LinkedHashMap<>();
        for (GenericBeanAttributes generic : genericLetivos) {
            // Repeated years overwrite the same key, so each year appears once.
            anosLectivos.put(generic.getAttributeAsString("CD_LECTIVO"), ALRATROStoredProcedures.getAnoLectivoDescription(generic.getAttributeAsString("CD_LECTIVO")));
        }
        JSONResponseComboBox result = new JSONResponseComboBox();
        result.setRecords(anosLectivos);
        return result;
    }

    /**
     * Saved custom target lists for the combo box, labelled by name. This reads the user from the
     * inherited context field, not from the method parameter.
     */
    @OnAJAX("configuracoesFiltros")
    public IJSONResponse getConfiguracoesFiltros(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException {
        JSONResponseDataSetComboBox<CustomTargetList> result = new JSONResponseDataSetComboBox(mailNetService.getCustomTargetListDataSet(), "name", false);
        // Lists saved without a name are left out, so only those saved with a name can be reused.
        result.addFilter(new Filter("name", FilterType.IS_NOT_NULL));
        // Limits the lists to those created by the current session user.
        result.addFilter(new Filter("creationUser", FilterType.EQUALS, this.context.getSession().getUser().getID()));
        return result;
    }

    /**
     * Courses where the teacher is regent, for the year and period in the Ajax copies, labelled by
     * nomeCurso.
     */
    @OnAJAX("cursosRegencia")
    public IJSONResponse getCursosRegencia(IDIFContext context) throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, Exception {
        String sql = CSDRules.getInstance(alratro, context).getCursosRegenteQuery(docenteUser.getCodeFuncionario(), codeLetivoByAjax, codePeriodoByAjax);
        // The query runs on the session of the CSD DocTurma dataset rather than on
        // alratro.getSession().
        SQLDataSet dsCursos = new SQLDataSet(alratro.getCSD().getDocTurmaDataSet().getSession(), sql, SQLDialect.ORACLE);
        JSONResponseDataSetComboBox<GenericBeanAttributes> result = new JSONResponseDataSetComboBox(dsCursos, "nomeCurso", true);
        return result;
    }

    /**
     * Subjects for the teacher, filtered by year, period, teaching type and course from the Ajax
     * copies, labelled by ds_discip.
     */
    @OnAJAX("disciplinas")
    public IJSONResponse getDisciplinas(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {
        SQLDataSet dsDisciplinas = CSERules.getInstance(alratro).getDisciplinasDocente(codeLetivoByAjax,
                codePeriodoByAjax, codeDocenciaByAjax, docenteUser.getCodeFuncionario(), codeCursoByAjax);
        JSONResponseDataSetComboBox<GenericBeanAttributes> result = new JSONResponseDataSetComboBox(dsDisciplinas, "ds_discip", true);
        return result;
    }

    /**
     * Email options of the "aluno" profile in the session language, mapped by their key and value
     * properties.
     */
    @OnAJAX("emailOptions")
    public IJSONResponseComboBox getEmailOptions() throws DataSetException, DefinitionClassNotAnnotated, IdentityManagerException, MissingContextException, SQLException, PropertyVetoException, RuleGroupException, ConfigurationException {
        JSONResponseComboBox response = new JSONResponseComboBox();
        List<Option<String>> emailOptions = ComQuestAPI.getProfile("aluno").getEmailOptions(context.getSession().getLanguage());
        response.setRecords(emailOptions, "key", "value");
        return response;
    }

    /**
     * The two ways to choose recipients. The codes "F" and "L" drive the rules on
     * opcaoFiltrosDestinatarios and the branch in sumbitStep2.
     */
    public List<Option<String>> getListaOpcoesFiltrosDestinatarios() {
        List<Option<String>> result = new ArrayList<>();
        result.add(new Option("F", messages.get("filtros")));
        result.add(new Option("L", messages.get("listaConfiguracoes")));
        return result;
    }

    /**
     * An empty combo box is returned when no year is set. Otherwise the year's periods are given
     * as period code and description, sorted by description.
     */
    @OnAJAX("periodos")
    public IJSONResponse getPeriodos(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException {
        JSONResponseComboBox result = new JSONResponseComboBox();
        if (StringUtils.isNotEmpty(codeLetivoByAjax)) {
            Query<TablePeriodolectivo> query = (Query<TablePeriodolectivo>) CSERules.getInstance(alratro).getPeriodos(codeLetivoByAjax).getResult();
            query.sortBy(TablePeriodolectivo.FK().tablePeriodos().DESCPERIODO());
            result.setRecords(query.asList(), TablePeriodolectivo.FK().tablePeriodos().CODEPERIODO(), TablePeriodolectivo.FK().tablePeriodos().DESCPERIODO());
        }
        return result;
    }

    /**
     * Read by the view to decide whether to show the course filter.
     */
    public Boolean getShowFiltroCurso() {
        return showFiltroCurso;
    }

    public void setShowFiltroCurso(Boolean showFiltroCurso) {
        this.showFiltroCurso = showFiltroCurso;
    }

    public Boolean getShowTiposDocencia() {
        return showTiposDocencia;
    }

    public void setShowTiposDocencia(Boolean showTiposDocencia) {
        this.showTiposDocencia = showTiposDocencia;
    }

    /**
     * Counts the teacher's class teaching in DOC_TURMA, subject regency (id_tipo_reg 1) and course
     * regency (id_tipo_reg 2), and builds one option per type found. "T" comes first only when two
     * or more types exist. For example, teaching plus course regency gives T, D, RC and sets
     * showFiltroCurso. initializeFields uses the first option as the default.
     */
    public List<Option<String>> getTiposDocencia() throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {
        List<Option<String>> options = new ArrayList<>();
        String sql = "SELECT COUNT(*) hasDocencia \n                         FROM DOC_TURMA\n                        where cd_docente = " + docenteUser.getCodeFuncionario() + "\n";
        SQLDataSet dsDocencia = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
        GenericBeanAttributes genericDocencia = dsDocencia.query().singleValue();
        // The count comes back as text, so any value other than "0" means at least one row.
        Boolean hasDocencia = !genericDocencia.getAttributeAsString("hasDocencia").equals("0");
        Boolean hasRegenciaDisciplina = hasRegenciaDisciplina();
        Boolean hasRegenciaCurso = false;
        sql = "  SELECT count(*) hasRegenciaCurso  FROM csd.t_reg_docente where id_tipo_reg = 2  \n" + "                        and cd_docente = " + docenteUser.getCodeFuncionario()
                + "\n";
        SQLDataSet dsRegenciaCurso = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
        GenericBeanAttributes genericRegenciaCurso = dsRegenciaCurso.query().singleValue();
        hasRegenciaCurso = !genericRegenciaCurso.getAttributeAsString("hasRegenciaCurso").equals("0");

        // Counts the types found, so that "T" is offered only when it combines two or more.
        int numberOfDocenciaOptions = 0;
        if (hasDocencia) {
            numberOfDocenciaOptions++;
        }
        if (hasRegenciaDisciplina) {
            numberOfDocenciaOptions++;
        }
        if (hasRegenciaCurso) {
            numberOfDocenciaOptions++;
        }
        if (numberOfDocenciaOptions > 1) {
            options.add(new Option<String>("T", messages.get("T")));
        }
        if (hasDocencia) {
            options.add(new Option<String>("D", messages.get("D")));
        }
        if (hasRegenciaDisciplina) {
            options.add(new Option<String>("RD", messages.get("RD")));
        }
        // Only course regency turns on the course filter, which matches the dependent rule on
        // codeDocencia.
        if (hasRegenciaCurso) {
            options.add(new Option<String>("RC", messages.get("RC")));
            setShowFiltroCurso(true);
        }
        return options;
    }

    /**
     * Fixed send types whose labels are their own codes. sumbitStep2 always stores TO.
     */
    public List<Option<String>> getTiposEnvio() {
        List<Option<String>> result = new ArrayList<>();
        result.add(new Option<String>("TO", "TO"));
        result.add(new Option<String>("CC", "CC"));
        result.add(new Option<String>("BCC", "BCC"));
        return result;
    }

    /** Escapes single quotes so a value can be placed inside an SQL string literal. */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Class codes for the chosen subject. An inner query R unions the teacher's sources for the
     * teaching type, R is joined to TURMA on year and subject, and distinct classes are returned
     * in descending order. For "D", only DOC_TURMA rows are used. For "T", these are unioned with
     * VWDISCIPLINA_REGENCIA. For "RD", only the regency view is used, and for "RC", only
     * VWRESPONSAVEL_CURSO.
     */
    @OnAJAX("turmas")
    public IJSONResponse getTurmas(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {
        if (codeDiscipByAjax == null) {
            // With no subject, the combo box gets no response.
            return null;
        }
        if (codeDocenciaByAjax == null) {
            // With no teaching type, all sources are combined.
            codeDocenciaByAjax = "T";
        }
        String sql = " Select distinct T.Cd_Turma AS ID,  T.Cd_Turma\n" + "               from (\n";
        // Class teaching rows carry a null tipo, which the final filter uses to tell them from
        // regency rows marked 'R'.
        if ("T".equals(codeDocenciaByAjax) || "D".equals(codeDocenciaByAjax)) {
            sql += "                    SELECT DT.CD_DISCIP, DT.Cd_Lectivo, null AS tipo \n                       FROM DOC_TURMA DT\n" + " where cd_docente = " + docenteUser.getCodeFuncionario() + "\n"
                    + " and CD_LECTIVO = '" + escapeSqlLiteral(codeLetivoByAjax) + "'\n";
            if (codePeriodoByAjax != null) {
                sql += "                      and DT.Cd_Duracao = '" + escapeSqlLiteral(codePeriodoByAjax) + "'\n";
            }
            if (codeDiscipByAjax != null) {
                sql += "                      and DT.cd_discip = '" + escapeSqlLiteral(codeDiscipByAjax) + "'\n";
            }
        }

        if ("T".equals(codeDocenciaByAjax)) {
            // The union is needed only when both the teaching and the subject regency queries are
            // present.
            sql += "   union\n";
        }

        if ("T".equals(codeDocenciaByAjax) || "RD".equals(codeDocenciaByAjax)) {
            sql += "                     SELECT DR.CD_DISCIP , DR.CD_LECTIVO, 'R' AS tipo \n";
            sql += "                       FROM VWDISCIPLINA_REGENCIA DR\n" + " where cd_docente = " + docenteUser.getCodeFuncionario() + "\n" + " and CD_LECTIVO = '" + escapeSqlLiteral(codeLetivoByAjax)
                    + "'\n";
            if (codeDiscipByAjax != null) {
                sql += "                      and DR.cd_discip = '" + escapeSqlLiteral(codeDiscipByAjax) + "'\n";
            }

        } else if ("RC".equals(codeDocenciaByAjax)) {

            // Course regency filters on codeCursoByAjax and codePeriodoByAjax, the Ajax copies
            // used by the other branches.
            sql += "    SELECT rc.CD_DISCIP , rc.CD_LECTIVO, 'R' AS tipo \n" + "    FROM   VWRESPONSAVEL_CURSO RC \n                        where rc.cd_docente = " + docenteUser.getCodeFuncionario()
                    + "\n" + " and rc.CD_LECTIVO = '" + escapeSqlLiteral(codeLetivoByAjax) + "' ";
            // codeCursoByAjax is a Long, so it is appended without quotes or escaping.
            if (codeCursoByAjax != null) {
                sql += " and rc.cd_curso = " + codeCursoByAjax;
            }

            if (codePeriodoByAjax != null) {
                sql += "                         and RC.FILTRO_PERIODO = '" + escapeSqlLiteral(codePeriodoByAjax) + "'\n";
            }
        }

        // Closes the inner query and aliases it R for the join with TURMA.
        sql += "                      ) R ";
        sql += ", TURMA T\n" + "                      where T.Cd_Lectivo = R.Cd_Lectivo\n" + "                      and   T.Cd_Discip = R.Cd_Discip\n";

        // Applies the period and subject to TURMA as well, so classes of other periods sharing the
        // subject are dropped.
        if (codePeriodoByAjax != null) {
            sql += "                      AND   T.Cd_Duracao = '" + escapeSqlLiteral(codePeriodoByAjax) + "'\n";
        }
        if (codeDiscipByAjax != null) {
            sql += "                      AND   T.cd_discip = '" + escapeSqlLiteral(codeDiscipByAjax) + "'\n";
        }
        // For "T" and "D", regency rows (tipo 'R') pass because DECODE returns the teacher's own
        // code. Teaching rows pass only when DOC_TURMA links the teacher to that exact class and
        // period.
        if (!"RC".equals(codeDocenciaByAjax) && !"RD".equals(codeDocenciaByAjax)) {
            sql += "  AND   (" + docenteUser.getCodeFuncionario() + ") IN    ( DECODE(tipo,'R'," + docenteUser.getCodeFuncionario()
                    + ", (SELECT CD_DOCENTE FROM DOC_TURMA DT WHERE   DT.Cd_Lectivo = R.Cd_Lectivo and  DT.Cd_Discip = R.Cd_Discip    AND DT.CD_TURMA = T.CD_TURMA    AND DT.CD_DURACAO = T.CD_DURACAO   AND DT.CD_DOCENTE ="
                    + docenteUser.getCodeFuncionario() + " ))) ";
        }
        sql += "\n" + "              order by  Cd_Turma desc\n";
        SQLDataSet dsDisciplinas = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
        // The combo box shows Cd_Turma without an empty first entry.
        JSONResponseDataSetComboBox<GenericBeanAttributes> result = new JSONResponseDataSetComboBox(dsDisciplinas, "Cd_Turma", false);
        return result;
    }

    /**
     * True when csd.t_reg_docente has any subject regency row (id_tipo_reg 1) for the teacher.
     * getTiposDocencia uses it.
     */
    public Boolean hasRegenciaDisciplina() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, DataSetException, NumberFormatException, ConfigurationException {
        String sql = " SELECT count(*) hasRegenciaDisciplina  FROM csd.t_reg_docente where id_tipo_reg = 1 \n" + "                        and cd_docente = " + docenteUser.getCodeFuncionario()
                + "\n";
        SQLDataSet dsRegenciaDisciplina = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
        GenericBeanAttributes genericRegenciaDisciplina = dsRegenciaDisciplina.query().singleValue();
        Boolean hasRegenciaDisciplina = !genericRegenciaDisciplina.getAttributeAsString("hasRegenciaDisciplina").equals("0");
        return hasRegenciaDisciplina;
    }

    /**
     * Fills the form from the mailing list's stored custom target list, then sets defaults for
     * year, option, and teaching type, and copies the result into the Ajax fields. sumbitStep2
     * calls it again after building its map.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initializeFields() throws DataSetException, UserAccountInexistentException, IdentityManagerException, DefinitionClassNotAnnotated, SQLException, PropertyVetoException, ConfigurationException {
        super.initializeFields();
        if (getMailingList().getCustomTargetList() != null) {
            // Stored values are keyed by CustomTargetConfigurationFields names, the same keys
            // sumbitStep2 writes.
            Map<String, String> values = CustomTargetListManager.getInstance().getCustomTargetValues(getMailingList().getCustomTargetList().getId());
            codeLetivo = values.get(CustomTargetConfigurationFields.codeLectivo.toString());
            // Subject and course are stored as text and turned back into Long. Missing keys become
            // null.
            codeDiscip = values.get(CustomTargetConfigurationFields.codeDiscip.toString()) != null ? new Long(values.get(CustomTargetConfigurationFields.codeDiscip.toString()))
                    : null;
            codePeriodo = values.get(CustomTargetConfigurationFields.codeDuracao.toString());
            codeTurma = values.get(CustomTargetConfigurationFields.codeTurma.toString());
            codeDocencia = values.get(CustomTargetConfigurationFields.tipoDocencia.toString());
            codeCurso = values.get(CustomTargetConfigurationFields.codeCurso.toString()) != null ? new Long(values.get(CustomTargetConfigurationFields.codeCurso.toString())) : null;
            emailOptionId = values.get(CustomTargetConfigurationFields.emailOption.toString());
        }

        if (StringUtils.isEmpty(codeLetivo)) {
            try {
                // Any failure, including an empty year list, is ignored and leaves the year empty.
                codeLetivo = ((Option) this.getAnosLectivos(context).getRawData(context).getResults().get(0)).getKey();
            } catch (Exception e) {
                //Nothing to do
            }
        }

        if (StringUtils.isEmpty(opcaoFiltrosDestinatarios)) {
            // With no choice made yet, filter mode is used.
            opcaoFiltrosDestinatarios = "F";
        }

        List<Option<String>> tiposDocencia = null;
        try {
            tiposDocencia = getTiposDocencia();
            // On failure, the stack trace is printed, tiposDocencia stays null and
            // showTiposDocencia keeps its previous value.
            setShowTiposDocencia(tiposDocencia.size() > 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (StringUtils.isEmpty(codeDocencia) && tiposDocencia != null && !tiposDocencia.isEmpty()) {
            // Defaults to the first option: "T" when several types exist, otherwise the only one.
            codeDocencia = tiposDocencia.get(0).getKey();
        }

        // Syncs the Ajax copies with the form values, so the combo boxes start from the current
        // selection. The subject changes type from Long to String here.
        codeLetivoByAjax = codeLetivo;
        codeDiscipByAjax = codeDiscip != null ? codeDiscip.toString() : null;
        codePeriodoByAjax = codePeriodo;
        codeCursoByAjax = codeCurso;
    }

    /**
     * Saves the recipient choice when step2 is submitted, then redirects to the MailnetMessage
     * stage.
     */
    @OnSubmit("step2")
    public void sumbitStep2() throws DataSetException, UserAccountInexistentException, DefinitionClassNotAnnotated, IdentityManagerException, MissingContextException, PropertyVetoException, SQLException, RuleGroupException, HibernateException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {

        if ("L".equals(opcaoFiltrosDestinatarios) && errors.hasErrors()) {
            // Under "L", every validation error is discarded, so the save goes ahead using the
            // chosen list.
            errors.discardAllErrors();
        }

        if (!errors.hasErrors()) {

            MailnetMessageDefinition def = MailnetMessageDefinition.getInstanceFromSession(context.getSession(), mailingListID);

            // The year, email option and send type are always put in the map. The other filters
            // are put in only when they are non-null.
            Map<String, String> configurarion = new HashMap<>();

            configurarion.put(CustomTargetConfigurationFields.codeLectivo.toString(), codeLetivo);
            configurarion.put(CustomTargetConfigurationFields.emailOption.toString(), emailOptionId);

            if (codeDiscip != null) {
                configurarion.put(CustomTargetConfigurationFields.codeDiscip.toString(), codeDiscip.toString());
            }

            if (codePeriodo != null) {
                configurarion.put(CustomTargetConfigurationFields.codeDuracao.toString(), codePeriodo);
            }

            if (codeTurma != null) {
                configurarion.put(CustomTargetConfigurationFields.codeTurma.toString(), codeTurma);
            }

            // The send type is always TO, whatever getTiposEnvio offers.
            configurarion.put(CustomTargetConfigurationFields.tipoEnvio.toString(), MailnetConstants.SEND_TYPE.TO.toString());

            if (codeDocencia != null) {
                configurarion.put(CustomTargetConfigurationFields.tipoDocencia.toString(), codeDocencia);
            }

            if (codeCurso != null) {
                configurarion.put(CustomTargetConfigurationFields.codeCurso.toString(), codeCurso.toString());
            }

            // Runs after the map is built, so the submitted values are already captured even if
            // this call reloads fields from the stored list.
            initializeFields();
            setCurrentStep();

            CustomTargetList existentCustomTargetList = null;
            if (codeConfiguracaoFiltros != null) {
                // The data set is looked up by the id as a string.
                existentCustomTargetList = (CustomTargetList) mailNetService.getCustomTargetListDataSet().get(codeConfiguracaoFiltros.toString());
            }
            // With no earlier list, the old configuration is the empty string, for the comparison
            // below.
            String oldConfig = "";
            if (getMailingList().getCustomTargetList() != null) {
                oldConfig = getMailingList().getCustomTargetList().getConfiguration();
            }
            //Save the custom target list and associate it to the mailing list
            CustomTargetList customTargetList = CustomTargetListManager.getInstance().saveCustomTargetList("docente", docenteUser.getFuncionario(), user.getAccount().getId(),
                    context.getSession().getUser().getID(), (existentCustomTargetList != null ? null : configurarion), (existentCustomTargetList != null ? existentCustomTargetList
                            : getMailingList().getCustomTargetList()), nomeConfiguracao);
            // Marks the definition as changed when the mailing list has no list, or when its
            // configuration text differs from the one read before saving.
            if (getMailingList().getCustomTargetList() == null) {
                def.setHasChanged(true);
            } else if (!oldConfig.equals(getMailingList().getCustomTargetList().getConfiguration())) {
                def.setHasChanged(true);
            }
            // Stores the list on the mailing list as a CUSTOM_TARGET type with send type TO and
            // the chosen email option.
            saveMailingList(null, null, null, null, emailOptionId, null, null, customTargetList, MailnetConstants.SEND_TYPE.TO.toString(), MailnetMessageDefinition.Types.CUSTOM_TARGET.toString());

            Map<String, Object> parameters = new HashMap<>();
            parameters.put("mailingListID", mailingListID);
            parameters.put("submitAction", null);

            // Returns to the MailnetMessage stage for the same mailing list, with no submit
            // action.
            context.redirectTo(MailnetMessage.class.getSimpleName(), parameters);

        }

    }

}
