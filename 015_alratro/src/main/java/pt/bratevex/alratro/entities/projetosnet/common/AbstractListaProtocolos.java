/*
 * Backs a protocol list screen. getProtocolos answers the "protocolos" AJAX request with a grid
 * over the Protocolo dataset, joined to its situation table and narrowed by whichever filter
 * values are set. getFiltroSituacao feeds the situation drop-down, and getFicha renders one
 * protocol, chosen by id, as a PDF report. The filter fields linked to filterForm are kept in
 * session scope, so they persist between grid requests in the same session. Fields used below but
 * not declared here, such as filtroReferencia, filtroDataDe, alratro and parameterErrors, are
 * inherited.
 */
package pt.bratevex.alratro.entities.projetosnet.common;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.model.data.web_projeto.Protocolo;
import pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

public class AbstractListaProtocolos extends AbstractLista {

    /**
     * Protocol key that getFicha passes to the report as protocoloID.
     */
    @Parameter
    protected Long       id;

    /**
     * Session-scoped and bound to filterForm, so the last value entered keeps applying to later
     * grid loads; it is matched exactly against descricao.
     */
    @Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
    protected String     filtroDescricao;

    /**
     * Session-scoped gestor search text; blank text adds no filter, and any other text is matched
     * as a substring of an employee code or name.
     */
    @Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
    protected String     filtroGestor;

    @Execute
    public void execute() throws DataSetException {
        // Discards every parameter error collected so far; this stage step does nothing else.
        parameterErrors.discardAllErrors();
    }

    @OnDocument("ficha")
    public IDocumentResponse getFicha() throws ConfigurationException, ReportingException {
        // The report is named FichaProtocolo and exported as PDF.
        DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("FichaProtocolo", ReportExportFormat.PDF);

        // Create the stream where the report data will be placed
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // protocoloID is the only report parameter, so a null id reaches the report as null.
        Map<java.lang.String, Object> props = new HashMap<java.lang.String, Object>();
        props.put("protocoloID", id);
        // The template path comes from configuration and is compiled before the parameters are set
        // and before any data is filled.
        documentResponse.getReport().setTemplatePath(PROJETOSConfiguration.getInstance().getFichaProtocoloTemplate());
        documentResponse.getReport().compileReport();
        documentResponse.getReport().setParameters(props);
        // Filling and generating both run inside one transaction, on the session's own JDBC
        // connection.
        alratro.getSession().beginTransaction();
        try {
            documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
            documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
            alratro.getSession().getTransaction().commit();
        } finally {
            // Reached after the commit or after an exception. A transaction that is still active
            // means fill or generate failed, so it is rolled back before the exception propagates.
            if (alratro.getSession().getTransaction().isActive()) {
                alratro.getSession().getTransaction().rollback();
            }
        }

        return documentResponse;
    }

    /**
     * Lists every situation row, with no filter or sort, as options built from the id and
     * descricao attributes.
     */
    public List<Option<String>> getFiltroSituacao() throws DataSetException {
        Query<TableProtSituacao> query = alratro.getWEB_PROJETO().getTableProtSituacaoDataSet().query();
        return Option.listToOptions(query.asList(), "id", "descricao");
    }

    @OnAJAX("protocolos")
    public IJSONResponse getProtocolos() throws NetpaUserPreferencesException, ConfigurationException {
        // Grid columns. The last one is the situation description reached through the foreign key,
        // which needs the join below.
        String[] fields = new String[] { "id", "referencia", "descricao", "dateInicio", "dateFim", "renovavel", Protocolo.FK().tableProtSituacao().DESCRICAO() };
        JSONResponseDataSetGrid<Protocolo> response = new JSONResponseDataSetGrid<Protocolo>(alratro.getWEB_PROJETO().getProtocoloDataSet(), fields);

        // The join lets the situation description column and the situation ID filter resolve.
        response.addJoin(Protocolo.FK().tableProtSituacao(), JoinType.NORMAL);

        // Each filter below is added only when its value is set. descricao and referencia must
        // match exactly.
        if (this.filtroDescricao != null) {
            response.addFilter(new Filter("descricao", FilterType.EQUALS, this.filtroDescricao));
        }

        if (this.filtroReferencia != null) {
            response.addFilter(new Filter("referencia", FilterType.EQUALS, this.filtroReferencia));
        }

        // The date range applies only when both bounds are set, so one bound alone filters
        // nothing. BETWEEN includes both ends.
        if (this.filtroDataDe != null && this.filtroDataAte != null) {

            // Each date becomes a TO_DATE call with mask DD-MM-YYYY, so simpleDateToString must
            // yield day-month-year text.
            String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(this.filtroDataDe) + "', 'DD-MM-YYYY')";
            String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(this.filtroDataAte) + "', 'DD-MM-YYYY')";

            // Raw SQL on the root alias this_ and its dt_inicio column, rather than on dataset
            // attribute names.
            response.addFilter(new Filter(FilterType.SQL, "(this_.dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ")"));
        }

        if (StringUtils.isNotBlank(this.filtroGestor)) {
            // Escape single quotes so the value stays inside the SQL literal
            String gestor = this.filtroGestor.replace("'", "''");
            // Keeps protocols whose id_gestor is an employee whose cd_funcionario contains the
            // text, or whose nm_completo contains it after both sides pass through
            // translate_palavra with 'S'. For example, "ana" gives like '%ana%' on the code and
            // like '%'||translate_palavra('ana', 'S')||'%' on the name.
            response.addFilter(
                    new Filter(
                            FilterType.SQL,
                            " this_.id_gestor in ( select cd_funcionario from vwfuncionarios where ( cd_funcionario like '%"
                                    + gestor
                                    + "%' ) or ( manu_alratro.translate_palavra(nm_completo, 'S') like '%'|| manu_alratro.translate_palavra('"
                                    + gestor + "', 'S') ||'%' ) )"));
        }

        // A null value or "-1" is treated as no selection and adds nothing; any other value must
        // equal the situation ID.
        if (this.filtroSituacao != null && !"-1".equals(this.filtroSituacao)) {
            response.addFilter(new Filter(Protocolo.FK().tableProtSituacao().ID(), FilterType.EQUALS, this.filtroSituacao));
        }

        // The same "-1" rule applies to nature, through the tableProjNatureza key.
        if (this.filtroNatureza != null && !"-1".equals(this.filtroNatureza)) {
            response.addFilter(new Filter(Protocolo.FK().tableProjNatureza().ID(), FilterType.EQUALS, this.filtroNatureza));
        }

        // When getIsDocente() is true, only protocols whose linked funcionario code equals
        // getCodigoDocente() are kept.
        if (this.getIsDocente()) {
            response.addFilter(new Filter(Protocolo.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, this.getCodigoDocente()));
        }

        response.setHandleRESTActions(true, true, true, true, null);

        // The default order is dateInicio descending, then descricao descending.
        response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
        response.addDefaultSort(new Sort(SortMode.DESCENDING, "descricao"));

        return response;
    }

}
