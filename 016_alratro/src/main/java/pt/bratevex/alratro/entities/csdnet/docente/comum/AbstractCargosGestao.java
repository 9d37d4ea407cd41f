/*
 * Serves the AJAX endpoints of a screen that lists and adds management posts (Cargo rows) held by
 * teaching staff, plus the combo-box sources for school years, post types, staff and institutions.
 * getCargosGestao builds a grid over the Cargo dataset with joins, calculated columns and filters
 * that depend on whether the caller is a docente, on a chosen docente and on the institution
 * filter; on a POST carrying a JSON body it inserts a new Cargo. getCargosGestaoInst lists the
 * institutions linked to one Cargo of one docente. The form-bound fields are filled from request
 * parameters before these methods run, and the rules object is created lazily and reused.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.text.ParseException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.entities.csdnet.docente.comum.calcFields.CargoGestaoCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.CargosGestaoActionsCalcField;
import pt.bratevex.alratro.model.data.csp.Cargo;
import pt.bratevex.alratro.model.data.csp.CargoInst;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableCargo;
import pt.bratevex.alratro.model.data.cxa.TableMoedas;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AbstractCargosGestao extends AbstractServicoDocente {

    /**
     * Session scope keeps the chosen institution across requests; the grid treats null, "-1" and
     * non-numeric values as no institution filter.
     */
    @Parameter(linkToForm = "filtrosForm", scope = ParameterScope.SESSION)
    public String    filtroInstituicao;

    @Parameter(linkToForm = "adicionarInstituicao", constraints = "required")
    protected String addInstituicao;

    @Parameter
    protected Long   cargoID;

    @Parameter(linkToForm = "cgDetailForm")
    protected String cgCampoActual;

    @Parameter(linkToForm = "cgDetailForm", constraints = "required")
    protected String cgCampoCargo;

    @Parameter(linkToForm = "cgDetailForm")
    protected String cgCampoDataFim;

    @Parameter(linkToForm = "cgDetailForm", constraints = "required")
    protected String cgCampoDataInicio;
    @Parameter(linkToForm = "cgDetailForm")
    protected String cgCampoDescricao;
    @Parameter(linkToForm = "cgDetailForm", constraints = "required")
    protected String cgCampoDocente;

    @Parameter
    protected String codeCargo;

    @Parameter
    protected String dateCargo;

    @Parameter(linkToForm = "formMarcarActual")
    protected String idMarcarActual;

    /**
     * Stays null until getALRATRORules first runs, which then caches the instance here.
     */
    protected ALRATRORules alratroRules = null;

    @OnAJAX("cargosGestao")
    public IJSONResponse getCargosGestao()
        throws DataSetException, ParseException, NetpaUserPreferencesException, ConfigurationException {

        // The dotted foreign-key paths in this list can only be resolved because the matching
        // joins are added to the response below.
        String fields[] = new String[] { "id", "dateInicio", "dateFim",
            "descricao",

            Cargo.FK().funcionarios().CODEFUNCIONARIO(), Cargo.FK().funcionarios().individuo().NAMECOMPLETO(),
            Cargo.FK().tableCargo().CODECARGO(), Cargo.FK().tableCargo().DESCCARGO() };

        JSONResponseDataSetGrid<Cargo> response = new JSONResponseDataSetGrid<Cargo>(
            (IDataSet<Cargo>) alratro.getCSP().getCargoDataSet(), fields);

        response.addJoin(Cargo.FK().funcionarios(), JoinType.NORMAL);
        response.addJoin(Cargo.FK().funcionarios().individuo(), JoinType.NORMAL);
        response.addJoin(Cargo.FK().tableCargo(), JoinType.NORMAL);

        // One calculator instance is registered for both the "actualCalc" and "ativoCalc" columns.
        CargoGestaoCalcField calc = new CargoGestaoCalcField();
        response.addCalculatedField("actualCalc", calc);
        response.addCalculatedField("ativoCalc", calc);
        response.addCalculatedField("accoesCalc", new CargosGestaoActionsCalcField(messages));

        // An explicit codeDocente takes precedence; only when it is absent does a docente caller
        // get restricted to their own code.
        if (codeDocente != null) { // Se o codeDocente já for preenchido
            response.addFilter(
                new Filter(Cargo.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente.toString()));

        } else if (getIsDocente()) { // Se o codeDocente ainda não tiver sido preenchido e for um docente
            // (a lista terá de ser limitada aos seus próprios dados)
            response.addFilter(
                new Filter(Cargo.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, getCodigoDocente()));
        }

        // A numeric filter is normalised and matched as an employee code, for example "0042"
        // becomes "42"; any other text makes new Long throw, and the text is matched as a name
        // fragment instead, for example "Silva" becomes "%Silva%".
        if (filtroDocente != null) {
            try {
                filtroDocente = new Long(filtroDocente).toString();
                response.addFilter(
                    new Filter(Cargo.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente));
            } catch (Exception e) {
                response.addFilter(
                    new Filter(Cargo.FK().funcionarios().individuo().NOME(), FilterType.LIKE, "%" + filtroDocente + "%"));
            }
        }

        // Callers who are not docentes see only rows whose employee is flagged DOCENTE = "S",
        // narrowed further by institution below.
        if (!getIsDocente()) {
            response.addFilter(new Filter(Cargo.FK().funcionarios().DOCENTE(), FilterType.EQUALS, "S"));
            // Só valores numéricos são concatenados no SQL
            if ((filtroInstituicao != null) && !"-1".equals(filtroInstituicao) && filtroInstituicao.matches("\\d+")) {
                // The {alias} placeholder is bound to the funcionarios join, so the condition
                // tests that employee's institution column.
                response.addFilter(new Filter(FilterType.SQL, "({alias}.CD_INSTITUICAO = " + filtroInstituicao + ") ",
                    Cargo.FK().funcionarios()));
            } else if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
                // Com multi-instituição ativa, tem de filtrar os cargos das instituições a que o utilizador
                // tem acesso
                String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
                // A null list is replaced by "-1" so the IN condition always receives a value.
                if (instituicoes == null) {
                    instituicoes = "-1";
                }
                // The outer join keeps employees with no institution in the result, so the isNull
                // branch of the OR below can still match them.
                response.addJoin(Cargo.FK().funcionarios().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
                response.addFilterSet(ConditionOperator.OR)
                    .isNull(Cargo.FK().funcionarios().tableInstituic().CODEINSTITUIC())
                    .in(Cargo.FK().funcionarios().tableInstituic().CODEINSTITUIC(), instituicoes);
            }
        }

        response.setHandleRESTActions(true, true, true, true, null);
        // The row order is name ascending, then the most recent start date first, then the most
        // recent end date first.
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Cargo.FK().funcionarios().individuo().NOME()));
        response.addMandatorySort(new Sort(SortMode.DESCENDING, "dateInicio"));
        response.addMandatorySort(new Sort(SortMode.DESCENDING, "dateFim"));

        // The body is parsed before the POST check; an empty map means there is nothing to insert
        // and the request is served as a plain read.
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

        if (RESTAction.POST.equals(context.getRequest().getRestAction())
            && (params.size() > 0)) {
            Long addDocente;

            // The employee for the new post comes from codeDocente, otherwise from the caller's
            // own code if they are a docente, otherwise from the body. These parses, and those of
            // the post code and start date below, lie outside the try, so a missing or non-numeric
            // value is thrown out of the method rather than returned as a failed action.
            if (codeDocente == null) {
                if (getIsDocente()) {
                    addDocente = Long.parseLong(getCodigoDocente().toString());
                } else {
                    addDocente = Long.parseLong(params.get(Cargo.FK().funcionarios().CODEFUNCIONARIO()));
                }
            } else {
                addDocente = Long.parseLong(codeDocente.toString());
            }

            Long addCargo = Long.parseLong(params.get(Cargo.FK().tableCargo().CODECARGO()));
            String dataInicio = params.get("dateInicio");
            Date addDataInicio = DateUtils.stringToSimpleDate(dataInicio);

            String dataFim = params.get("dateFim");
            Date addDataFim = null;

            // Everything from the end-date parse to the insert is caught here, so lookup or
            // persistence errors are logged and returned as a failed action carrying a message
            // localised for the request language.
            try {
                if (!StringUtils.isEmpty(dataFim)) {
                    addDataFim = DateUtils.stringToSimpleDate(dataFim);
                }

                Funcionarios funcionario = alratro.getCSP().getFuncionariosDataSet().get(addDocente);
                TableCargo tableCargo = alratro.getCSP().getTableCargoDataSet().get(addCargo);
                // Every new Cargo is given the TableMoedas record fetched with key 2.
                TableMoedas tableMoedas = alratro.getCXA().getTableMoedasDataSet().get(2L);

                Cargo novoCargo = new Cargo();
                novoCargo.setFuncionarios(funcionario);
                novoCargo.setTableCargo(tableCargo);
                novoCargo.setDateInicio(addDataInicio);
                novoCargo.setDateFim(addDataFim);
                novoCargo.setTableMoedas(tableMoedas);

                // A non-empty description is stored; a key that is present but empty sets the
                // field to null explicitly; an absent key leaves the field untouched.
                String value = params.get("descricao");

                if (!StringUtils.isEmpty(value)) {
                    novoCargo.setDescricao(value);
                } else if (params.containsKey("descricao")) {
                    novoCargo.setDescricao(null);
                }

                // The insert returns the saved entity, and its generated id is used to reload the
                // row through the grid's own query, so the response row has the same columns,
                // including the calculated ones, as the listed rows.
                novoCargo = alratro.getCSP().getCargoDataSet().insert(novoCargo);
                response.setActionResponse(
                    new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(novoCargo.getId().toString())));
            } catch (Exception e) {
                DIFLogger.getLogger().error(e);
                response.setActionResponse(
                    new RESTfullResponse(HibernateUtil.getMessage(e, context.getLanguage()).getMessage(), false, null));
            }

        }

        return response;
    }

    @OnAJAX("cargosGestaoInst")
    public IJSONResponse getCargosGestaoInst()
        throws DataSetException, ParseException {

        // Both the docente code and the cargo id are required; without either, no response object
        // is built and null is returned.
        if ((codeDocente != null) && (cargoID != null)) {

            String fields[] = new String[] { CargoInst.FK().cargo().funcionarios().CODEFUNCIONARIO(),
                CargoInst.FK().cargo().tableCargo().CODECARGO(), CargoInst.FK().tableInstituic().CODEINSTITUIC(),
                CargoInst.FK().tableInstituic().DESCINSTITUIC() };

            JSONResponseDataSetGrid<CargoInst> response = new JSONResponseDataSetGrid<CargoInst>(
                (IDataSet<CargoInst>) alratro.getCSP().getCargoInstDataSet(), fields);

            // The template combines the code and the description of the institution, for example
            // code 12 and description "Escola" yield "[12] Escola".
            response.addCalculatedField("instituicaoCalc",
                new TemplateFieldsCalc(
                    "[${" + CargoInst.FK().tableInstituic().CODEINSTITUIC() + "}] ${" + CargoInst.FK().tableInstituic()
                    .DESCINSTITUIC() + "}"));

            response.addJoin(CargoInst.FK().tableInstituic(), JoinType.NORMAL);
            response.addJoin(CargoInst.FK().cargo(), JoinType.NORMAL);
            // Filtering on both the employee code and the cargo id restricts the list to that one
            // post, and only if it belongs to the given docente.
            response.addFilter(new Filter(CargoInst.FK().cargo().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS,
                codeDocente.toString()));
            response.addFilter(new Filter(CargoInst.FK().cargo().ID(), FilterType.EQUALS, cargoID.toString()));
            response.setHandleRESTActions(true, true, false, true, null);

            // On POST, the cargo id from the request parameter is written into the parsed body
            // attributes under the cargo foreign-key path, replacing any value the body carried.
            if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
                Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
                params.put(CargoInst.FK().cargo().ID(), cargoID.toString());
            }

            return response;
        }

        return null;
    }

    /**
     * Returns the full-name column as the grouping key only when no docente is fixed and the
     * caller is not a docente, meaning several people's posts are listed together; in every other
     * case it returns null.
     */
    public String getColunaAgrupadora()
        throws NetpaUserPreferencesException, ConfigurationException {
        if (!getCodeDocenteFilled() && !getIsDocente()) {
            return Cargo.FK().funcionarios().individuo().NAMECOMPLETO();
        } else {
            return null;
        }
    }

    @OnAJAX("listaAnosLectivos")
    public IJSONResponse getListaAnosLectivos()
        throws MissingContextException, RuleGroupException, DataSetException {
        JSONResponseComboBox response = new JSONResponseComboBox();

        // The school years come from the shared rules object, which is created on first use.
        response.setRecords(getALRATRORules().getAnosLectivosSorted().getResult());
        return response;
    }

    @OnAJAX("listaCargosGestao")
    public IJSONResponse getListaCargosGestao() {

        // Offers every TableCargo record, labelled by its descCargo attribute.
        JSONResponseDataSetComboBox<TableCargo> response = new JSONResponseDataSetComboBox<TableCargo>(
            (IDataSet<TableCargo>) alratro.getCSP().getTableCargoDataSet(), "descCargo");

        return response;
    }

    @OnAJAX("listaDocentes")
    public IJSONResponse getListaDocentes()
        throws DataSetException, NetpaUserPreferencesException, ConfigurationException {
        // Delegates to the inherited getDocentes, which builds the staff list.
        return getDocentes();
    }

    @OnAJAX("listaInstituicoes")
    public IJSONResponse getListaInstituicoes()
        throws NetpaUserPreferencesException, DataSetException, ConfigurationException {
        JSONResponseComboBox response = new JSONResponseComboBox();

        Query<TableInstituic> query = alratro.getALRATRO().getTableInstituicDataSet().query();

        // With multi-institution active, the list is limited to the user's institutions; nvl maps
        // a null list to "-1", as the grid does.
        if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
            String instituicoes = StringUtils.nvl(
                NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario(), "-1");

            query.in("codeInstituic", instituicoes);
        }

        // LinkedHashMap keeps the entries in query order, so the combo box shows them in the order
        // they were read.
        Map<String, String> map = new LinkedHashMap<String, String>();

        for (TableInstituic instituic : query.asList()) {
            map.put(instituic.getAttributeAsString("codeInstituic".toString()),
                instituic.getAttributeAsString("descInstituic".toString()));
        }

        response.setRecords(map);

        return response;
    }

    /**
     * Lazily creates the rules instance for this action on first call and returns the cached one
     * afterwards.
     */
    public ALRATRORules getALRATRORules()
        throws MissingContextException, RuleGroupException {
        if (alratroRules == null) {
            alratroRules = ALRATRORules.getInstance(alratro);
        }

        return alratroRules;
    }
}
