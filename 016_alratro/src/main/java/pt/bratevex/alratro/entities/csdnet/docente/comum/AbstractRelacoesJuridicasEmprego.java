/*
 * Serves a page for listing, creating and editing a staff member's legal employment relationships
 * (ReljurFunc records) through AJAX endpoints, plus a combo box of that staff member's categories.
 * init runs first and fixes the inherited codeDocente: teacher users get their own code, and any
 * other user's -1 becomes null. execute then drops the free-text filter when a code is fixed. The
 * grid endpoint builds one query with joins, calculated columns and filters by teacher, text and
 * institution. On POST or PUT with a JSON body, it inserts or partially updates a record and
 * returns the saved row, or a failure message.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractGestaoDocentes;
import pt.bratevex.alratro.model.data.csp.Categorias;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.ReljurFunc;
import pt.bratevex.alratro.model.data.csp.TableAdmissaoContrato;
import pt.bratevex.alratro.model.data.csp.TableCarreira;
import pt.bratevex.alratro.model.data.csp.TableCategoria;
import pt.bratevex.alratro.model.data.csp.TableReljuridica;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Abstract base that adds the employment-relationship endpoints on top of the inherited
 * teacher-management state (codeDocente, filtroDocente, filtroInstituicao).
 */
public abstract class AbstractRelacoesJuridicasEmprego extends AbstractGestaoDocentes {

    /**
     * Logged-in staff user, filled in by the framework annotation.
     */
    @InjectFuncionario
    protected FuncionarioUser funcionarioUser;
    /**
     * Record bound to the detail form named in the annotation.
     */
    @ParameterBean(linkToForm = "relacoesjuridicasempregoDetail")
    protected ReljurFunc relacaoJuricadaFunc;

    /**
     * When a specific teacher code is already fixed, the grid filters by that code alone, so any
     * leftover name or number text filter is discarded.
     */
    @Execute
    public void execute() throws MissingContextException, DataSetException, RuleGroupException, NetpaUserPreferencesException, ConfigurationException {

        if (codeDocente != null) {
            filtroDocente = null;

        }
    }

    /**
     * Builds a combo box of the teacher's categories, labelled by the "categoriaCalc" calculated
     * field and described by institution name.
     */
    @OnAJAX("categoriasDocente")
    public IJSONResponse getCategoriasDocente() {
        JSONResponseDataSetComboBox<Categorias> response = new JSONResponseDataSetComboBox<>(alratro.getCSP().getCategoriasDataSet(), "categoriaCalc",
                Categorias.FK().tableInstituic().DESCINSTITUIC());
        // The category and career joins are inner joins, so a category lacking either row is left
        // out of the list; the institution join is outer, so categories without an institution
        // still appear.
        response.addJoin(Categorias.FK().tableCategoria(), JoinType.NORMAL);
        response.addJoin(Categorias.FK().tableCategoria().tableCarreira(), JoinType.NORMAL);
        response.addJoin(Categorias.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
        response.addCalculatedField("categoriaCalc", new AbstractCalcField() {

            @Override
            public String getOrderByField() {
                return null;
            }

            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                Categorias categoria = (Categorias) record;
                // For a career "A" with code 1 and a category "B" with code 2, the label is "A (1)
                // / B (2)".
                TableCarreira tbcarreira = categoria.getTableCategoria().getTableCarreira();
                TableCategoria tbcategoria = categoria.getTableCategoria();
                return tbcarreira.getDescCarreira() + " (" + tbcarreira.getCodeCarreira() + ") / " + tbcategoria.getDescCategoria() + " (" + tbcategoria.getId().getCodeCategoria() + ")";
            }
        });

        // If no teacher code is known, it is read from a request parameter named after the field
        // path, with dots turned into underscores and lowercased, so a path "x.Y" is looked up as
        // "x_y".
        String docente = getCodeDocente();
        if (docente == null) {
            docente = StringUtils.toStringOrNull(context.getRequest().getParameters().get(Categorias.FK().funcionarios().CODEFUNCIONARIO().replaceAll("\\.", "_").toLowerCase()));
        }
        response.addFilter(new Filter(Categorias.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docente));
        // Newest start date first is intended for the option order.
        response.setOrderByField("dateInicio");
        response.getDescendingSort();
        return response;
    }

    /**
     * Grid endpoint: it reads relationship rows and also handles POST and PUT requests that create
     * or edit a row, all through one response object.
     */
    @OnAJAX("relacoesjuridicasemprego")
    public IJSONResponse getRelacoesJuridicasEmprego() throws NetpaUserPreferencesException, ConfigurationException, DataSetException, ParseException {
        JSONResponseDataSetGrid<ReljurFunc> response = new JSONResponseDataSetGrid<>(alratro.getCSP().getReljurFuncDataSet());

        // Besides the record's own columns, it loads related codes and descriptions so the grid
        // and the calculated fields can show them without extra lookups.
        response.addFields(ReljurFunc.Fields.values());
        // Institution columns use outer joins so relationships without an institution are still
        // listed.
        response.addField(ReljurFunc.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
        response.addField(ReljurFunc.FK().tableInstituic().DESCINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
        response.addField(ReljurFunc.FK().funcionarios().individuo().NOME());
        response.addField(ReljurFunc.FK().funcionarios().CODEFUNCIONARIO());
        response.addField(ReljurFunc.FK().tableReljuridica().CODERELJURIDICA());
        response.addField(ReljurFunc.FK().tableReljuridica().DESCRELJURIDICA());
        response.addField(ReljurFunc.FK().categorias().ID());
        response.addField(ReljurFunc.FK().categorias().tableCategoria().id().CODECARREIRA());
        response.addField(ReljurFunc.FK().categorias().tableCategoria().tableCarreira().DESCCARREIRA());
        response.addField(ReljurFunc.FK().categorias().tableCategoria().id().CODECATEGORIA());
        response.addField(ReljurFunc.FK().categorias().tableCategoria().DESCCATEGORIA());
        response.addField(ReljurFunc.FK().tableAdmissaoContrato().ID());
        response.addField(ReljurFunc.FK().tableAdmissaoContrato().DESCRICAO());

        // Staff member, person and relationship type are inner joins, so only rows having all
        // three appear; category, career and admission type are optional outer joins.
        response.addJoin(ReljurFunc.FK().funcionarios(), JoinType.NORMAL);
        response.addJoin(ReljurFunc.FK().funcionarios().individuo(), JoinType.NORMAL);
        response.addJoin(ReljurFunc.FK().tableReljuridica(), JoinType.NORMAL);
        response.addJoin(ReljurFunc.FK().categorias(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ReljurFunc.FK().categorias().tableCategoria(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ReljurFunc.FK().categorias().tableCategoria(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ReljurFunc.FK().categorias().tableCategoria().tableCarreira(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ReljurFunc.FK().tableAdmissaoContrato(), JoinType.LEFT_OUTER_JOIN);

        // Shows the staff member as "code - name", and it is the column the mandatory sort uses.
        response.addCalculatedField("docenteCalc", new ConcatenateFields(ReljurFunc.FK().funcionarios().CODEFUNCIONARIO() + "," + ReljurFunc.FK().funcionarios().individuo().NOME(), " - "));
        response.addCalculatedField("categoriaCalc", new AbstractCalcField() {

            @Override
            public String getOrderByField() {
                return null;
            }

            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                ReljurFunc reljurFunc = (ReljurFunc) record;
                // The category join is outer, so the category may be absent; the label is then an
                // empty string.
                if (reljurFunc.getCategorias() != null) {
                    TableCarreira tbcarreira = reljurFunc.getCategorias().getTableCategoria().getTableCarreira();
                    TableCategoria tbcategoria = reljurFunc.getCategorias().getTableCategoria();
                    return tbcarreira.getDescCarreira() + " (" + tbcarreira.getCodeCarreira() + ") / " + tbcategoria.getDescCategoria() + " (" + tbcategoria.getId().getCodeCategoria() + ")";
                }

                return "";
            }
        });

        // A fixed teacher code takes precedence; otherwise a teacher user sees only their own
        // rows.
        if (codeDocente != null) {
            response.addFilter(new Filter(ReljurFunc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente.toString()));
        } else if (getIsDocente()) {
            response.addFilter(new Filter(ReljurFunc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, getCodeDocente()));
        }

        // Numeric text is matched exactly against the staff code after leading zeros are removed,
        // so "00123" becomes "123". Any text that fails to parse, such as "abc", falls into the
        // catch and becomes a name search for "%abc%".
        if (filtroDocente != null) {
            try {
                filtroDocente = new Long(filtroDocente).toString();
                response.addFilter(new Filter(ReljurFunc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente));
            } catch (Exception e) {
                response.addFilter(new Filter(ReljurFunc.FK().funcionarios().individuo().NOME(), FilterType.LIKE, "%" + filtroDocente + "%"));
            }
        }

        // Institution restrictions apply only to non-teacher users, since teacher users are
        // already limited to their own rows.
        if (!getIsDocente()) {
            // A value of -1 is treated as no specific institution, so it falls through to the
            // multi-institution rule.
            if (filtroInstituicao != null && !filtroInstituicao.equals(-1L)) {
                // Raw SQL against the staff-member join alias, so the condition tests the staff
                // member's institution, not the relationship's.
                response.addFilter(new Filter(FilterType.SQL, "({alias}.CD_INSTITUICAO = " + filtroInstituicao + ") ", ReljurFunc.FK().funcionarios()));
            } else {
                // With several institutions enabled, rows are kept when the staff member has no
                // institution or belongs to one of the user's institutions. A missing list becomes
                // "-1" so the IN clause still gets a value.
                if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
                    String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
                    if (instituicoes == null) {
                        instituicoes = "-1";
                    }
                    response.addFilterSet(ConditionOperator.OR).isNull(ReljurFunc.FK().funcionarios().tableInstituic().CODEINSTITUIC()).in(ReljurFunc.FK().funcionarios().tableInstituic().CODEINSTITUIC(), instituicoes);
                }
            }
        }

        // Rows are always grouped by the "code - name" column first; within each staff member, the
        // default order is latest start date, then latest end date.
        response.addMandatorySort(new Sort(SortMode.ASCENDING, "docenteCalc"));
        response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
        response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateFim"));
        // Lets the grid's REST executor handle the standard actions on this data set.
        response.setHandleRESTActions(true, true, true, true, null);

        // Values sent in the JSON body keyed by field path. An empty map means a plain read, so
        // the grid is returned unchanged.
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

        if (params.size() > 0) {
            try {
                if (RESTAction.POST.equals(context.getRequest().getRestAction()) || RESTAction.PUT.equals(context.getRequest().getRestAction())) {

                    ReljurFunc reljurFunc = null;

                    Long addRelJuridica = null;
                    TableReljuridica tbRelJuridica = null;
                    // The relationship type is looked up only when its key is sent; a non-numeric
                    // code throws here and ends in the catch below.
                    if (params.containsKey(ReljurFunc.FK().tableReljuridica().CODERELJURIDICA())) {
                        addRelJuridica = Long.parseLong(params.get(ReljurFunc.FK().tableReljuridica().CODERELJURIDICA()));
                        tbRelJuridica = alratro.getCSP().getTableReljuridicaDataSet().get(addRelJuridica);
                    }

                    String dataInicio = params.get("dateInicio");
                    Date addDataInicio = DateUtils.stringToSimpleDate(dataInicio);
                    String dataFim = params.get("dateFim");
                    Date addDataFim = null;
                    // A missing or empty end date leaves the relationship open-ended (null).
                    if (!StringUtils.isEmpty(dataFim)) {
                        addDataFim = DateUtils.stringToSimpleDate(dataFim);
                    }
                    String addCategoria = params.get(ReljurFunc.FK().categorias().ID());
                    Categorias categoria = null;
                    if (StringUtils.isNotBlank(addCategoria)) {
                        categoria = alratro.getCSP().getCategoriasDataSet().get(addCategoria);
                    }

                    String addAdmissao = params.get(ReljurFunc.FK().tableAdmissaoContrato().ID());
                    TableAdmissaoContrato tbAdmissao = null;
                    if (StringUtils.isNotBlank(addAdmissao)) {
                        tbAdmissao = alratro.getCSP().getTableAdmissaoContratoDataSet().get(addAdmissao);
                    }

                    String observacoes = params.get("observacoes");

                    // POST creates a new relationship from the values collected above.
                    if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
                        Long addDocente;
                        // The owner is chosen in order: the fixed teacher code, then the user's
                        // own code for teacher users, then the code sent in the body.
                        if (codeDocente == null) {
                            if (getIsDocente()) {
                                addDocente = Long.parseLong(getCodeDocente());
                            } else {
                                addDocente = Long.parseLong(params.get(ReljurFunc.FK().funcionarios().CODEFUNCIONARIO()));
                            }
                        } else {
                            addDocente = codeDocente;
                        }

                        Funcionarios funcionario = alratro.getCSP().getFuncionariosDataSet().get(addDocente);

                        reljurFunc = new ReljurFunc();
                        reljurFunc.setFuncionarios(funcionario);
                        reljurFunc.setTableReljuridica(tbRelJuridica);
                        reljurFunc.setDateInicio(addDataInicio);
                        reljurFunc.setDateFim(addDataFim);
                        reljurFunc.setCategorias(categoria);
                        reljurFunc.setTableAdmissaoContrato(tbAdmissao);
                        // An empty observation is stored as null when the key is present.
                        if (!StringUtils.isEmpty(observacoes)) {
                            reljurFunc.setObservacoes(observacoes);
                        } else if (params.containsKey("observacoes")) {
                            reljurFunc.setObservacoes(null);
                        }

                        // On insert, a non-numeric institution code is ignored, while the update
                        // branch clears it instead.
                        if (params.containsKey(ReljurFunc.FK().tableInstituic().CODEINSTITUIC())) {
                            String codeInstituic = params.get(ReljurFunc.FK().tableInstituic().CODEINSTITUIC());
                            if (NumberUtils.isNumber(codeInstituic)) {
                                reljurFunc.setTableInstituic(TableInstituic.getProxy(Long.valueOf(codeInstituic)));
                            }
                        }
                        reljurFunc = alratro.getCSP().getReljurFuncDataSet().insert(reljurFunc);

                    } else if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {

                        // PUT loads the existing record by the "id" value and changes only the
                        // fields present in the body, so omitted keys keep their stored values.
                        reljurFunc = alratro.getCSP().getReljurFuncDataSet().get(params.get("id"));

                        // Teacher users may edit only their own relationships. The exception is
                        // caught below and returned as a failed action.
                        if (getIsDocente() && !StringUtils.toStringOrNull(reljurFunc.getFuncionarios().getCodeFuncionario()).equals(getCodeDocente())) {
                            throw new IllegalArgumentException("Relação jurídica de emprego inválida");
                        }

                        // The type and start date are replaced only when a value was resolved, so
                        // sending an empty one never clears them, unlike end date, category and
                        // admission.
                        if (tbRelJuridica != null) {
                            reljurFunc.setTableReljuridica(tbRelJuridica);
                        }
                        if (addDataInicio != null) {
                            reljurFunc.setDateInicio(addDataInicio);
                        }

                        if (params.containsKey("dateFim")) {
                            reljurFunc.setDateFim(addDataFim);
                        }
                        if (params.containsKey(ReljurFunc.FK().categorias().ID())) {
                            reljurFunc.setCategorias(categoria);
                        }
                        if (params.containsKey(ReljurFunc.FK().tableAdmissaoContrato().ID())) {
                            reljurFunc.setTableAdmissaoContrato(tbAdmissao);
                        }

                        if (params.containsKey("observacoes")) {
                            if (!StringUtils.isEmpty(observacoes)) {
                                reljurFunc.setObservacoes(observacoes);
                            } else if (params.containsKey("observacoes")) {
                                reljurFunc.setObservacoes(null);
                            }
                        }

                        // Sending a non-numeric or empty institution code clears the institution.
                        if (params.containsKey(ReljurFunc.FK().tableInstituic().CODEINSTITUIC())) {

                            String codeInstituic = params.get(ReljurFunc.FK().tableInstituic().CODEINSTITUIC());
                            if (NumberUtils.isNumber(codeInstituic)) {
                                reljurFunc.setTableInstituic(TableInstituic.getProxy(Long.valueOf(codeInstituic)));
                            } else {
                                reljurFunc.setTableInstituic(null);
                            }
                        }
                        reljurFunc = alratro.getCSP().getReljurFuncDataSet().update(reljurFunc);
                    }
                    // The saved row is fetched again through the grid's executor by id, so the
                    // reply carries the same joined and calculated columns as a listed row.
                    response.setActionResponse(response.getRESTfulExecutor().get(reljurFunc.getId().toString()));
                }
            } catch (Exception e) {
                DIFLogger.getLogger().error(e);
                response.setActionResponse(new RESTfullResponse(HibernateUtil.getMessage(e, context.getLanguage()).getMessage(), false, null));
            }
        }
        return response;
    }

    /**
     * Runs before the endpoints. Teacher users are always pinned to their own staff code, whatever
     * value codeDocente held, so they cannot view or create rows for someone else. For other
     * users, -1 is treated as no teacher selected.
     */
    @Init
    public void init() throws NetpaUserPreferencesException, ConfigurationException {
        if (NetpaUserPreferences.getUserPreferences(context).isDocente()) {
            codeDocente = new Long(NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario());
        } else if (Long.valueOf(-1L).equals(codeDocente)) {
            codeDocente = null;
        }
    }
}
