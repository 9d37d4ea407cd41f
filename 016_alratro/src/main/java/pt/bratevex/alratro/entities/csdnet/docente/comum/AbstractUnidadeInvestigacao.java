/*
 * Backs a page that lists, filters and creates links between docentes and research units, and
 * serves the AJAX data for its grids and combo boxes. The unidadeInvestigacao handler builds a
 * grid over research-unit records, narrows it by docente and by the filter form's text and date
 * range, and sorts it by the grouping column. On a POST with a body, it builds and inserts a new
 * record from the request attributes. On submit, the unidadeInvestigacaoDet form's dates are
 * checked so the end date does not precede the start date.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi;
import pt.bratevex.alratro.model.data.csd.TableTipoUi;
import pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao;
import pt.bratevex.alratro.model.data.csd.UnidadeInvestigacao;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Holds the filter and detail-form parameters and the AJAX handlers; docente identity fields and
 * helpers such as codeDocente, filtroDocente and getIsDocente are inherited.
 */
public class AbstractUnidadeInvestigacao extends AbstractServicoDocente {

    /**
     * Session scope keeps both date filters across requests; the date-range filter applies only
     * when this and filtroDataDe are both set.
     */
    @Parameter(linkToForm = "filtrosForm", constraints = "date", scope = ParameterScope.SESSION)
    protected Date     filtroDataAte;

    @Parameter(linkToForm = "filtrosForm", constraints = "date", scope = ParameterScope.SESSION)
    protected Date     filtroDataDe;

    @Parameter(linkToForm = "unidadeInvestigacaoDet", constraints = "required")
    protected String   uiCampoAcordosGestao;

    @Parameter(linkToForm = "unidadeInvestigacaoDet", constraints = "required")
    protected String   uiCampoAcreditacao;

    @Parameter(linkToForm = "unidadeInvestigacaoDet")
    protected String   uiCampoClassificacao;

    @Parameter(linkToForm = "unidadeInvestigacaoDet", constraints = "date")
    protected String   uiCampoDataFim;

    @Parameter(linkToForm = "unidadeInvestigacaoDet", constraints = "date")
    protected String   uiCampoDataInicio;

    @Parameter(linkToForm = "unidadeInvestigacaoDet", constraints = "required")
    protected Long     uiCampoDocente;

    @Parameter(linkToForm = "unidadeInvestigacaoDet", constraints = "required")
    protected Long     uiCampoIdTipoLigacao;

    @Parameter(linkToForm = "unidadeInvestigacaoDet")
    protected String   uiCampoObservacoes;

    @Parameter(linkToForm = "unidadeInvestigacaoDet")
    protected String   uiCampoTipoUi;

    @Parameter(linkToForm = "unidadeInvestigacaoDet", constraints = "required")
    protected String   uiCampoUnidInvestigacao;




    /**
     * Chooses the first mandatory sort column for the grid in getUnidadeInvestigacao, so rows come
     * out grouped either by docente name or by link type.
     */
    public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException
    {
        // Without a specific docente, group the grid by docente name
        if (!this.getCodeDocenteFilled() && !getIsDocente())
            return UnidadeInvestigacao.FK().funcionarios().individuo().NAMECOMPLETO();
        else
            return UnidadeInvestigacao.FK().tableTipoLigacaoUi().DESCRICAO();
    }


    @OnAJAX("edicaoTipoLigacaoUI")
    public IJSONResponse getEdicaoTipoLigacaoUI()
    {
        String[] fields = { "id", "descricao", "protegido" };
        JSONResponseDataSetGrid<TableTipoLigacaoUi> response = new JSONResponseDataSetGrid<TableTipoLigacaoUi>(alratro.getCSD().getTableTipoLigacaoUiDataSet(), fields);

        // Pairs each stored protegido code with a translated label in a comma-separated code,label
        // list, so the grid shows yes/no text instead of S/N.
        response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim") + ",N," + messages.get("nao")));

        // The four true flags let the grid answer REST actions itself on the link-type table.
        response.setHandleRESTActions(true, true, true, true, null);

        response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
        return response;
    }

    @OnAJAX("tipoLigacaoUI")
    public IJSONResponse getTipoLigacaoUI()
    {
        JSONResponseDataSetComboBox<TableTipoLigacaoUi> response = new JSONResponseDataSetComboBox<TableTipoLigacaoUi>(alratro.getCSD().getTableTipoLigacaoUiDataSet(), "descricao", true);

        return response;
    }

    @OnAJAX("tipoUI")
    public IJSONResponse getTipoUI()
    {
        JSONResponseDataSetComboBox<TableTipoUi> response = new JSONResponseDataSetComboBox<TableTipoUi>(alratro.getCSD().getTableTipoUiDataSet(), "descTipoUi", true);

        return response;
    }

    @OnAJAX("unidInvestigacao")
    public IJSONResponse getUnidInvestigacao()
    {
        JSONResponseDataSetComboBox<TableUnidInvestigacao> response = new JSONResponseDataSetComboBox<TableUnidInvestigacao>(alratro.getCSD().getTableUnidInvestigacaoDataSet(), "descricao", true);

        return response;
    }





    @OnAJAX("unidadeInvestigacao")
    public IJSONResponse getUnidadeInvestigacao() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, DataSetException, ParseException, ConfigurationException
    {
        // The FK paths pull columns from the joined docente, unit, unit-type and link-type tables
        // into each grid row alongside the record's own attributes.
        String[] fields = { "id", UnidadeInvestigacao.FK().funcionarios().CODEFUNCIONARIO(), UnidadeInvestigacao.FK().funcionarios().individuo().NAMECOMPLETO(), UnidadeInvestigacao.FK().tableUnidInvestigacao().ID(),
                UnidadeInvestigacao.FK().tableUnidInvestigacao().DESCRICAO(), UnidadeInvestigacao.FK().tableTipoUi().CODETIPOUI(), UnidadeInvestigacao.FK().tableTipoUi().DESCTIPOUI(), UnidadeInvestigacao.FK().tableTipoLigacaoUi().ID(),
                UnidadeInvestigacao.FK().tableTipoLigacaoUi().DESCRICAO(), "dateInicio", "dateFim", "classificacao", "acordosGestao", "acreditacao", "observacoes" };

        JSONResponseDataSetGrid<UnidadeInvestigacao> response = new JSONResponseDataSetGrid<UnidadeInvestigacao>(alratro.getCSD().getUnidadeInvestigacaoDataSet(), fields);
        response.setHandleRESTActions(true, true, true, true, null);
        // Normal joins drop records lacking a docente, person or link type, while the left outer
        // join on unit type keeps records that have none.
        response.addJoin(UnidadeInvestigacao.FK().funcionarios(), JoinType.NORMAL);
        response.addJoin(UnidadeInvestigacao.FK().funcionarios().individuo(), JoinType.NORMAL);
        response.addJoin(UnidadeInvestigacao.FK().tableTipoUi(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(UnidadeInvestigacao.FK().tableTipoLigacaoUi(), JoinType.NORMAL);

        // An explicit codeDocente takes priority; otherwise a logged-in docente sees only their
        // own records.
        if (this.codeDocente != null)
            response.addFilter(new Filter(UnidadeInvestigacao.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, this.codeDocente.toString()));
        else if (this.getIsDocente())
            response.addFilter(new Filter(UnidadeInvestigacao.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, this.getCodigoDocente().toString()));

        if (this.filtroDocente != null) {
            // A numeric filter matches the docente code, otherwise the name
            try {
                // Parsing through Long throws for non-numeric text, which sends control to the
                // name search; it also normalises the code, so "0123" is matched as "123".
                this.filtroDocente = new Long(this.filtroDocente).toString();
                response.addFilter(new Filter(UnidadeInvestigacao.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, this.filtroDocente));
            }
            catch (Exception e) {
                response.addFilter(new Filter(UnidadeInvestigacao.FK().funcionarios().individuo().NOME(), FilterType.LIKE, "%" + this.filtroDocente + "%"));
            }
        }
        if ((this.filtroDataDe != null) && (this.filtroDataAte != null)) {
            // Records whose period overlaps the filtered interval
            String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(this.filtroDataDe) + "', 'DD-MM-YYYY')";
            // The TO_DATE mask must match the text DateUtils.simpleDateToString produces, because
            // the dates are spliced into raw SQL.
            String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(this.filtroDataAte) + "', 'DD-MM-YYYY')";
            // The four BETWEEN tests catch partial overlap at either end and full containment. A
            // record from 01-03 to 30-06 with a filter of 01-04 to 30-04 passes on the third test.
            // A filter of 01-01 to 31-01 passes none of the four tests and excludes the record.
            response.addFilter(new Filter(FilterType.SQL, "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (" + fltDataDe
                    + " BETWEEN dt_inicio AND dt_fim) OR (" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
        }

        // Sort order is the grouping column, then link-type description, then start date
        // descending by default. When the grouping column is the link type, that sort is added
        // twice.
        if (getColunaAgrupadora() != null)
            response.addMandatorySort(new Sort(SortMode.ASCENDING, getColunaAgrupadora()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, UnidadeInvestigacao.FK().tableTipoLigacaoUi().DESCRICAO()));
        response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));

        // Reads the bean attributes sent in the JSON body; the map's size decides below whether
        // anything is inserted.
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);

        // Only a POST carrying attributes creates a record here; other REST actions are left to
        // the grid enabled above.
        if (RESTAction.POST.equals(this.context.getRequest().getRestAction()) && (params.size() > 0)) {
            // Owner precedence is the logged-in docente, then codeDocente, then the code sent in
            // the body. This order differs from the list filter above, where codeDocente comes
            // first.
            String codDocente = null;
            if (this.getIsDocente())
                codDocente = getCodigoDocente();
            else if (this.codeDocente != null)
                codDocente = this.codeDocente.toString();
            else
                codDocente = params.get("funcionarios.codeFuncionario");
            // Looks up the owning docente by code; the resulting record is attached even if the
            // lookup returns nothing.
            Funcionarios docente = alratro.getCSP().getFuncionariosDataSet().get(codDocente);

            UnidadeInvestigacao newRecord = new UnidadeInvestigacao();
            newRecord.setFuncionarios(docente);

            // An empty or missing unit id leaves the unit unset rather than looking it up.
            String value = params.get(UnidadeInvestigacao.FK().tableUnidInvestigacao().ID());
            if (!StringUtils.isEmpty(value)) {
                TableUnidInvestigacao unidInvestigacao = alratro.getCSD().getTableUnidInvestigacaoDataSet().get(value);
                newRecord.setTableUnidInvestigacao(unidInvestigacao);
            }
            value = params.get(UnidadeInvestigacao.FK().tableTipoLigacaoUi().ID());
            // Only a missing key skips this lookup; an empty string is still passed to get, unlike
            // the other fields here.
            if (value != null) {
                TableTipoLigacaoUi tipoLigacaoUI = alratro.getCSD().getTableTipoLigacaoUiDataSet().get(value);
                newRecord.setTableTipoLigacaoUi(tipoLigacaoUI);
            }
            value = params.get("dateInicio");
            if (!StringUtils.isEmpty(value)) {
                // Dates arrive as text and are parsed with the same simple date format used for
                // the filters; a malformed value raises ParseException out of the handler.
                Date dataInicio = DateUtils.stringToSimpleDate(value);
                newRecord.setDateInicio(dataInicio);
            }
            value = params.get("dateFim");
            if (!StringUtils.isEmpty(value)) {
                Date dataFim = DateUtils.stringToSimpleDate(value);
                newRecord.setDateFim(dataFim);
            }
            value = params.get("classificacao");
            if (!StringUtils.isEmpty(value)) {
                // Text such as "3.5" becomes an exact decimal; non-numeric text throws
                // NumberFormatException and aborts the insert.
                BigDecimal classificacao = new BigDecimal(value);
                newRecord.setClassificacao(classificacao);
            }
            value = params.get("acordosGestao");
            if (!StringUtils.isEmpty(value)) {
                newRecord.setAcordosGestao(value);
            }
            value = params.get("acreditacao");
            if (!StringUtils.isEmpty(value)) {
                newRecord.setAcreditacao(value);
            }
            value = params.get("observacoes");
            if (!StringUtils.isEmpty(value)) {
                newRecord.setObservacoes(value);
            }
            // The insert returns the persisted record, whose generated id is then used to fetch
            // the row through the REST executor, so the client receives the stored row in the same
            // shape as the grid.
            newRecord = response.getDataSet().insert(newRecord);
            response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
        }

        return response;
    }

    @OnSubmitValidationLogic("unidadeInvestigacaoDet")
    public void validadeMessageDefinition() throws DataSetException, ParameterException, ParseException
    {
        // The check runs only when both dates were submitted; either one alone passes.
        if ((this.uiCampoDataInicio != null) && (this.uiCampoDataFim != null)) {
            Calendar dataInicio = Calendar.getInstance();
            dataInicio.setTime(DateUtils.stringToSimpleDate(uiCampoDataInicio));
            Calendar dataFim = Calendar.getInstance();
            dataFim.setTime(DateUtils.stringToSimpleDate(uiCampoDataFim));
            // A negative comparison means the end is earlier. For example, a start of 10-05 and an
            // end of 09-05 fails, while equal dates compare as 0 and pass.
            if (dataFim.compareTo(dataInicio) < 0) {
                // The same message is attached to both date fields so the form marks each of them.
                parameterErrors.addParameterError("campoDataInicio", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
                parameterErrors.addParameterError("campoDataFim", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
            }
        }
    }

}
