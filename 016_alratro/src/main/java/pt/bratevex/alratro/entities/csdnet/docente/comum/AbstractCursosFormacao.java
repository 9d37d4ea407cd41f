/*
 * Serves a page of training-course records (FormacaoDoc rows), each tied to an employee, as an
 * AJAX grid with lookup lists for its detail form. getCursosFormacao builds the grid query from
 * the inherited employee context and the session-scoped filter fields, and on POST it builds and
 * inserts the new record itself from the JSON body. Hours sent on PUT or POST are normalised
 * first, and the POST branch reads that normalised value. The F and M function codes appear both
 * in the grid's decoded column and in getFuncoes, so the two must change together.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.data.csd.FormacaoDoc;
import pt.bratevex.alratro.model.data.csd.FormacaoDocFieldAttributes;
import pt.bratevex.alratro.model.data.csd.TableClassAct;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.TimeUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Definição abstrata dos campos do objecto 'CursosFormacao'.<br>
 */
public abstract class AbstractCursosFormacao extends pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractServicoDocente
{
    /**
     * Bound to the cursosFormacaoDet detail form; the start date is only format-checked, while the
     * description, employee and function are required.
     */
    @Parameter(
        linkToForm      =   "cursosFormacaoDet",
        constraints     =   "date"
    )
    protected String    cfCampoDataInicio;

    @Parameter(
        linkToForm      =   "cursosFormacaoDet",
        constraints     =   "required"
    )
    protected String    cfCampoDescCurso;

    @Parameter(
        linkToForm      =   "cursosFormacaoDet",
        constraints     =   "required"
    )
    protected Long    cfCampoDocente;

    /**
     * Defaults to F, one of the two codes that getFuncoes offers and that the grid's Decode
     * labels.
     */
    @Parameter(
        linkToForm      =   "cursosFormacaoDet",
        constraints     =   "required",
        defaultValue    =   "F"
    )
    protected String    cfCampoFuncao;

    /**
     * Session scope keeps the filter values across requests, so the grid stays filtered until the
     * filter form changes them; the date range takes effect only when both ends are set.
     */
    @Parameter(
        linkToForm      =   "filterForm",
        constraints     =   "date",
        scope           =   ParameterScope.SESSION
    )
    protected Date    filtroDataAte;

    @Parameter(
        linkToForm      =   "filterForm",
        constraints     =   "date",
        scope           =   ParameterScope.SESSION
    )
    protected Date    filtroDataDe;

    @Parameter(
        linkToForm      =   "filterForm",
        scope           =   ParameterScope.SESSION
    )
    protected String    filtroDescricao;

    @Parameter(
        linkToForm      =   "filterForm",
        scope           =   ParameterScope.SESSION
    )
    protected String    filtroFuncao;

    /**
     * Combo box over all activity classifications, showing descClassAct.
     */
    @OnAJAX("classificacoes")
    public IJSONResponse getClassificacoes() throws DataSetException {
        JSONResponseDataSetComboBox<TableClassAct> response = new JSONResponseDataSetComboBox<TableClassAct>((IDataSet) alratro.getCSD().getTableClassActDataSet(), "descClassAct");
        return response;
    }

    /**
     * With no employee code filled and a user who is not a docente, rows are grouped by employee
     * name; in every other case they are grouped by the decoded function.
     */
    public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException {
        if (!getCodeDocenteFilled() && !getIsDocente()) {
            return "funcionarios_individuo_nameCompleto";
        }
        else {
            return "descFuncao";
        }
    }

    @OnAJAX("cursosFormacao")
    public IJSONResponse getCursosFormacao() throws Exception {

        // Dotted paths through FormacaoDoc.FK() name columns of the related employee, individual,
        // workplace, classification and country rows, reached through the joins added below.
        String[] fields = {
            "id",
            FormacaoDoc.FK().funcionarios().CODEFUNCIONARIO(),
            FormacaoDoc.FK().funcionarios().individuo().NAMECOMPLETO(),
            "dateInicio",
            "dateFim",
            "codeTipo",
            "numberDias",
            "numberHoras",
            "descCurso",
            FormacaoDoc.FK().tableLocalTrab().CODELOCALTRAB(),
            FormacaoDoc.FK().tableLocalTrab().DESCLOCALTRAB(),
            FormacaoDoc.FK().tableClassAct().CODECLASSACT(),
            FormacaoDoc.FK().tableClassAct().DESCCLASSACT(),
            FormacaoDoc.FK().tableNaciona().CODENACIONA(),
            FormacaoDoc.FK().tableNaciona().DESCPAIS(),
            "linkInfo"
        };

        JSONResponseDataSetGrid<FormacaoDoc> response = new JSONResponseDataSetGrid<FormacaoDoc>((IDataSet) alratro.getCSD().getFormacaoDocDataSet(), fields);
        response.setHandleRESTActions(true, true, true, true, null);

        // Employee and individual use NORMAL joins, while the three lookup tables use left outer
        // joins so a course with no workplace, classification or country still appears.
        response.addJoin(FormacaoDoc.FK().funcionarios(), JoinType.NORMAL);
        response.addJoin(FormacaoDoc.FK().funcionarios().individuo(), JoinType.NORMAL);
        response.addJoin(FormacaoDoc.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(FormacaoDoc.FK().tableClassAct(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(FormacaoDoc.FK().tableNaciona(), JoinType.LEFT_OUTER_JOIN);

        // Maps codeTipo to a label, e.g. a row with M shows the formandoValue message; any code
        // other than F or M is left to Decode's default handling.
        response.addCalculatedField("descFuncao",  new Decode("codeTipo", "F," + messages.get("formadorValue") + ",M," + messages.get("formandoValue")));

        // An explicit codeDocente takes precedence over the logged-in docente's own code, which
        // applies only when codeDocente is null.
        if (codeDocente != null) {
            response.addFilter(new Filter(FormacaoDoc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente.toString()));
        }
        else if (getIsDocente()) {
            response.addFilter(new Filter(FormacaoDoc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, getCodigoDocente().toString()));
        }


        if (filtroDocente != null) {

            // A numeric filter is an employee code; anything else is matched against the name
            try {
                // Round-tripping through Long also normalises the code, e.g. "0123" becomes "123";
                // a value such as "Silva" fails to parse and becomes the name pattern %Silva%.
                filtroDocente = new Long(filtroDocente).toString();
                response.addFilter(new Filter(FormacaoDoc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente));
            }
            catch (Exception e) {
                response.addFilter(new Filter(FormacaoDoc.FK().funcionarios().individuo().NOME(), FilterType.LIKE, "%" + filtroDocente + "%"));
            }

        }
        if (filtroDataDe != null && filtroDataAte != null) {

            // Dates are rendered as DD-MM-YYYY literals for an SQL-type filter on the raw
            // dt_inicio and dt_fim columns.
            String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe)+ "', 'DD-MM-YYYY')";
            String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte)+ "', 'DD-MM-YYYY')";

            // Courses whose period overlaps the filter period
            response.addFilter(new Filter(FilterType.SQL,
                    "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ")" +
                    " OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ")" +
                    " OR (" + fltDataDe + " BETWEEN dt_inicio AND dt_fim)" +
                    " OR (" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
        }
        // The description text is used as the LIKE pattern exactly as entered, without the %
        // wrapping the employee-name filter gets.
        if (filtroDescricao != null) {
            response.addFilter(new Filter("descCurso", FilterType.LIKE, filtroDescricao));
        }
        if (filtroFuncao != null) {
            response.addFilter(new Filter("codeTipo", FilterType.EQUALS, filtroFuncao));
        }

        // Mandatory sorts put the grouping column first so groups stay together, with the newest
        // start date first by default within them.
        response.addMandatorySort(new Sort(SortMode.ASCENDING, getColunaAgrupadora()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, "descFuncao"));
        response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));



        // Reads the bean attributes from the JSON body; the POST branch below reads every field it
        // stores from this map.
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

        // Hours are validated against the default-value format of numberHoras before any insert,
        // and the parsed value replaces the raw entry in the map.
        if ((RESTAction.PUT.equals(context.getRequest().getRestAction()) || RESTAction.POST.equals(context.getRequest().getRestAction()))  && params.containsKey("numberHoras")
                ) {
            try {
                params.put("numberHoras", TimeUtils.parseValidateHours(params.get("numberHoras"), FormacaoDocFieldAttributes.numberHoras.getDefaultValue()));
            }
            catch (Exception e) {
                String message = messages.get("erroFormatoHoras");
                // An error message mentioning 59 is reported as a minutes error; any other failure
                // gets the general hours message, with {campo} and {formato} filled from the field
                // attributes.
                if (e.getMessage().contains("59")) message = messages.get("erroFormatoMinutos");
                throw new Exception(message.replace("{campo}", FormacaoDocFieldAttributes.numberHoras.getDescription()).replace("{formato}", FormacaoDocFieldAttributes.numberHoras.getDefaultValue()));
            }
        }

        // Inserts are built here rather than left to the grid, because the employee must be
        // resolved from context and the date, number and lookup values converted.
        if (RESTAction.POST.equals(context.getRequest().getRestAction()) && params.size() > 0) {
            // The owner is chosen in order: the logged-in docente, then codeDocente, then the
            // funcionarios.codeFuncionario value from the request body.
            String codDocente = null;
            if (getIsDocente()) {
                codDocente = getCodigoDocente();
            }
            else if (codeDocente != null) {
                codDocente = codeDocente.toString();
            }
            else {
                codDocente = params.get("funcionarios.codeFuncionario");
            }
            Funcionarios docente = (Funcionarios) alratro.getCSP().getFuncionariosDataSet().get(codDocente);
            FormacaoDoc newRecord = new FormacaoDoc();
            newRecord.setFuncionarios(docente);
            // For each field a non-empty value is converted and set, a key that is present but
            // empty sets null, and an absent key leaves the field untouched.
            String value = params.get("dateInicio");
            if (!StringUtils.isEmpty(value)) {
                Date dataInicio = DateUtils.stringToSimpleDate(value);
                newRecord.setDateInicio(dataInicio);
            }
            else if (params.containsKey("dateInicio")) {
                newRecord.setDateInicio(null);
            }
            value = params.get("dateFim");
            if (!StringUtils.isEmpty(value)) {
                Date dataFim = DateUtils.stringToSimpleDate(value);
                newRecord.setDateFim(dataFim);
            }
            else if (params.containsKey("dateFim")) {
                newRecord.setDateFim(null);
            }
            value = params.get("codeTipo");
            if (!StringUtils.isEmpty(value)) {
                // Only the first character is stored, e.g. "F".
                newRecord.setCodeTipo(value.charAt(0));
            }
            value = params.get("numberDias");
            if (!StringUtils.isEmpty(value)) {
                newRecord.setNumberDias(Long.valueOf(value));
            }
            else if (params.containsKey("numberDias")) {
                newRecord.setNumberDias(null);
            }
            value = params.get("numberHoras");
            if (!StringUtils.isEmpty(value)) {
                newRecord.setNumberHoras(value);
            }
            else if (params.containsKey("numberHoras")) {
                newRecord.setNumberHoras(null);
            }
            value = params.get("descCurso");
            if (!StringUtils.isEmpty(value)) {
                newRecord.setDescCurso(value);
            }
            else if (params.containsKey("descCurso")) {
                newRecord.setDescCurso(null);
            }
            // For the foreign-key codes the check is only for null, so any non-null code, even an
            // empty one, is looked up in its dataset.
            value = params.get(FormacaoDoc.FK().tableLocalTrab().CODELOCALTRAB());
            if (value != null) {
                TableLocalTrab local = (TableLocalTrab) alratro.getCSP().getTableLocalTrabDataSet().get(value);
                newRecord.setTableLocalTrab(local);
            }
            else if (params.containsKey(FormacaoDoc.FK().tableLocalTrab().CODELOCALTRAB())) {
                newRecord.setTableLocalTrab(null);
            }
            value = params.get(FormacaoDoc.FK().tableClassAct().CODECLASSACT());
            if (value != null) {
                TableClassAct classificacao = (TableClassAct) alratro.getCSD().getTableClassActDataSet().get(value);
                newRecord.setTableClassAct(classificacao);
            }
            else if (params.containsKey(FormacaoDoc.FK().tableClassAct().CODECLASSACT())) {
                newRecord.setTableClassAct(null);
            }
            value = params.get(FormacaoDoc.FK().tableNaciona().CODENACIONA());
            if (value != null) {
                TableNaciona pais = (TableNaciona) alratro.getALRATRO().getTableNacionaDataSet().get(value);
                newRecord.setTableNaciona(pais);
            }
            else if (params.containsKey(FormacaoDoc.FK().tableNaciona().CODENACIONA())){
                newRecord.setTableNaciona(null);
            }
            value = params.get("linkInfo");
            if (!StringUtils.isEmpty(value)) {
                newRecord.setLinkInfo(value);
            }
            else if (params.containsKey("linkInfo")) {
                newRecord.setLinkInfo(null);
            }
            // The inserted record is read back by id through the RESTful executor, so the action
            // response carries the row as the grid reads it.
            newRecord = (FormacaoDoc) response.getDataSet().insert(newRecord);
            response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
        }


        return response;
    }

    /**
     * Same F and M codes and labels as the grid's Decode column.
     */
    public List<Option<String>> getFuncoes() {

        List<Option<String>> values = new ArrayList<Option<String>>();

        values.add(new Option("F", messages.get("formadorValue")));
        values.add(new Option("M", messages.get("formandoValue")));

        return values;
    }

    /**
     * Combo box over all workplaces, showing descLocalTrab.
     */
    @OnAJAX("locais")
    public IJSONResponse getLocais() throws DataSetException {
        JSONResponseDataSetComboBox<TableLocalTrab> response = new JSONResponseDataSetComboBox<TableLocalTrab>((IDataSet) alratro.getCSP().getTableLocalTrabDataSet(), "descLocalTrab");
        return response;
    }

    /**
     * Lists every country from an unfiltered query, with codeNaciona as the option value and
     * descPais as its label.
     */
    public List<Option<String>> getPaises() throws DataSetException {
        Query<TableNaciona> query = alratro.getALRATRO().getTableNacionaDataSet().query();
        return Option.listToOptions(query.asList(), "codeNaciona", "descPais");
    }
}
