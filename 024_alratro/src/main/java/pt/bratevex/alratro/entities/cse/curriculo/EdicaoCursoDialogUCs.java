/*
 * Backs a dialog for editing a course's curricular units with AJAX data sources: period combos, a
 * unit picker, and editable grids of registration rules, areas, correspondences, equivalences,
 * ECTS per period, evaluation seasons and precedences, plus one form over a CfgRegInsc record.
 * Each grid handler builds a JSON dataset response with its fields, joins, filters and sorts,
 * scoped to codeCurso and the plan, branch and discipline codes in the annotated fields. Most grid
 * handlers return null when one of those three codes is missing. On POST, the Disequiv and
 * Disprece handlers pick default set and level numbers for the new row from the highest numbers
 * already stored. The rules grid needs the discipline's CfgRegInsc row, which loadFormCfgRegInsc
 * creates on first load and submitFormCfgRegInsc later updates.
 */
package pt.bratevex.alratro.entities.cse.curriculo;

import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.CfgRegInsc;
import pt.bratevex.alratro.model.data.cse.Disarea;
import pt.bratevex.alratro.model.data.cse.Disequiv;
import pt.bratevex.alratro.model.data.cse.DisequivId;
import pt.bratevex.alratro.model.data.cse.DisopcaoId;
import pt.bratevex.alratro.model.data.cse.Disprece;
import pt.bratevex.alratro.model.data.cse.EctsPeriodoDiscip;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscEpoAva;
import pt.bratevex.alratro.model.data.cse.PlandiscId;
import pt.bratevex.alratro.model.data.cse.RegrasInsc;
import pt.bratevex.alratro.model.data.cse.TableAreas;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;

/**
 * Stage for the dialog: every handler below reads its keys from the annotated fields of this class
 * rather than from method arguments, so one request's parameters shape whichever handler it
 * reaches.
 */
@StageDefinition(name = "Gest\u00e3o de cursos - dialog de UCs", service = "CSECurriculoService")
@BusinessNode(name = "AlraTro BO/CSE/Curr\u00edculo/Cursos/Manuten\u00e7\u00e3o de cursos e a sua estrutura curricular (Tabelas do curso)")
@View(target = "cse/curriculo/EdicaoCursoDialogUCs.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class EdicaoCursoDialogUCs extends AbstractALRATROStage {

    /**
     * Bean bound to the "formCfgRegInsc" form; submitFormCfgRegInsc takes only its id to find the
     * stored row and then merges the submitted form values into that row.
     */
    @ParameterBean(linkToForm = "formCfgRegInsc")
    protected CfgRegInsc                cfgRegInsc;
    /**
     * Checkbox from the ECTS-per-period grid form; getTablePeriodosAjax unboxes it directly when
     * deciding whether to limit the period list to periodosDisponiveis.
     */
    @Parameter(linkToForm = "ucEctsPeriodoGridForm")
    protected Boolean                   chkapenasUCDisponivel;
    @Parameter
    protected Long                      codeAnoLectivo;

    /**
     * Course code used as the first key filter and default by the rules, areas, equivalence, ECTS,
     * seasons and precedence grids; the picker uses codeCursoPicker instead.
     */
    @Parameter
    protected String                    codeCurso;
    /**
     * With codePlanoPicker, selects which course plan getPlanoUCsPicker lists; both must be
     * present or the picker returns null.
     */
    @Parameter
    protected String                    codeCursoPicker;
    /**
     * codePlanoAjax, codeRamoAjax and codeDisciplinaAjax together with codeCurso identify the plan
     * discipline whose detail grids are being edited; their toString values feed the filters and
     * their raw values the defaults for new rows.
     */
    @Parameter
    protected Long                      codeDisciplinaAjax;
    @Parameter
    protected Long                      codePlanoAjax;
    @Parameter
    protected Long                      codePlanoPicker;
    @Parameter
    protected Long                      codeRamoAjax;
    /**
     * Discipline codes the picker must leave out; sent to the filter as one comma-separated string
     * for a NOT_IN condition, and skipped when null or empty.
     */
    @Parameter
    protected StringArray               excludeIDs;
    /**
     * Validation errors gathered for the bound parameters; submitFormCfgRegInsc saves nothing
     * while this reports errors.
     */
    @InjectParameterErrors
    protected ParameterErrors           parameterErrors;

    /**
     * Session-scoped, so the value survives between requests of one session; read as either the
     * literal "none" or a list for an IN filter on period codes.
     */
    @Parameter(scope = ParameterScope.SESSION)
    protected String                    periodosDisponiveis;

    @ParameterBean(linkToForm = "regrasInscGridForm")
    protected RegrasInsc                regrasInsc;

    @ParameterBean(linkToForm = "ucAreasGridForm", manageRelations = "tableAreas")
    protected Disarea                   ucAreasGridForm;

    @ParameterBean(linkToForm = "ucEctsPeriodoGridForm")
    protected EctsPeriodoDiscip         ucEctsPeriodoGridForm;

    public EdicaoCursoDialogUCs() {
    }

    /**
     * Combo of periods keyed by CODEPERIODO and labelled by DESCPERIODO, with the same query as
     * getRamosUCPeriodosCombo except for the early null return.
     */
    @OnAJAX("ectsPeriodoDisponivelCombo")
    public IJSONResponse getEctsPeriodoDisponivelCombo() throws Exception {
        // Returns null only when all three codes are missing, unlike the grid handlers, which give
        // up when any one of them is missing.
        if (codePlanoAjax == null && codeRamoAjax == null && codeDisciplinaAjax == null) {
            return null;
        }

        JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(
                TablePeriodos.getDataSetInstance(), TablePeriodos.FK().DESCPERIODO(), true);
        response.setKeyField(TablePeriodos.FK().CODEPERIODO());
        // Two NOT_EQUALS filters drop the period codes "P" and "TP" from the list; the same pair
        // is excluded by the other period sources of this class.
        response.addFilter(new Filter(TablePeriodos.FK().CODEPERIODO(), FilterType.NOT_EQUALS, "P"));
        response.addFilter(new Filter(TablePeriodos.FK().CODEPERIODO(), FilterType.NOT_EQUALS, "TP"));
        response.setOrderByField(TablePeriodos.FK().CODEPERIODO());

        return response;
    }

    /**
     * Grid of plan disciplines for the picker, listing the units of one course plan with their
     * branch, group, type, language, structure and training component details.
     */
    @OnAJAX("planoUCsPicker")
    public IJSONResponse getPlanoUCsPicker() throws DataSetException {
        JSONResponseDataSetGrid<Plandisc> response = null;

        // Both picker keys are needed; otherwise the method returns the still-null response.
        if (codeCursoPicker != null && codePlanoPicker != null) {
            response = new JSONResponseDataSetGrid<Plandisc>(alratro.getCSE().getPlandiscDataSet());
            // Starts from all Plandisc fields, then adds key parts and joined descriptions so the
            // grid can show and identify each unit without further lookups.
            response.setFields(Plandisc.Fields.values());
            response.addField(Plandisc.FK().id().CODECURSO());
            response.addField(Plandisc.FK().id().CODEPLANO());
            response.addField(Plandisc.FK().id().CODERAMO());
            response.addField(Plandisc.FK().id().CODEDISCIP());
            response.addField(Plandisc.FK().ramos().NAMERAMO());
            response.addField(Plandisc.FK().tableGrupos().CODEGRUPO());
            response.addField(Plandisc.FK().tableTipdis().CODETIPDIS());
            response.addField(Plandisc.FK().tableDiscip().DESCDISCIP());
            response.addField(Plandisc.FK().idiomasDic().SIGLA());
            response.addField(Plandisc.FK().tableEstruturaDiscip().ESTRUTURADISCIP());
            response.addField(Plandisc.FK().tableEstruturaDiscip().DESCRICAO());
            response.addField(Plandisc.FK().tableGrupos().DESCGRUPO());
            response.addField(Plandisc.FK().tableComponenteFormacao().ID());
            response.addField(Plandisc.FK().tableComponenteFormacao().DESCRICAO());

            // Builds a display label from the branch code and name, e.g. branch 2 named "Geral"
            // gives "[2] Geral".
            response.addCalculatedField("ramoCalc", new TemplateFieldsCalc("[${" + Plandisc.FK().id().CODERAMO()
                    + "}] ${" + Plandisc.FK().ramos().NAMERAMO() + "}"));
            response.addCalculatedField("codeActiva", new Decode(Plandisc.FK().CODEACTIVA(), "S,on"));

            response.setHandleRESTActions(true, true, true, true, null);

            // LEFT_OUTER joins keep disciplines that have no group, language, structure or
            // training component, whose added fields then come back empty.
            response.addJoin(Plandisc.FK().tableGrupos(), JoinType.LEFT_OUTER_JOIN);
            response.addJoin(Plandisc.FK().idiomasDic(), JoinType.LEFT_OUTER_JOIN);
            response.addJoin(Plandisc.FK().tableEstruturaDiscip(), JoinType.LEFT_OUTER_JOIN);
            response.addJoin(Plandisc.FK().tableComponenteFormacao(), JoinType.LEFT_OUTER_JOIN);

            // The branch, discipline and type relations use JoinType.NORMAL rather than
            // LEFT_OUTER_JOIN.
            response.addJoin(Plandisc.FK().ramos(), JoinType.NORMAL);
            response.addJoin(Plandisc.FK().tableDiscip(), JoinType.NORMAL);
            response.addJoin(Plandisc.FK().tableTipdis(), JoinType.NORMAL);

            response.addFilter(new Filter(Plandisc.FK().id().CODECURSO(), FilterType.EQUALS, codeCursoPicker));
            // The plan filter takes a string, so the Long plan code is converted; the course code
            // is already a string.
            response.addFilter(new Filter(Plandisc.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoPicker.toString()));
            // Excluding IDs lets the caller hide units already chosen; e.g. excludeIDs of 101 and
            // 205 yields one NOT_IN filter on CODEDISCIP with their joined values.
            if (excludeIDs != null && excludeIDs.size() > 0) {
                response.addFilter(new Filter(Plandisc.FK().id().CODEDISCIP(), FilterType.NOT_IN, excludeIDs
                        .getAsCommaSeparatedString()));
            }
            // Rows are grouped by branch through the mandatory sort, with discipline code as the
            // default order inside each branch.
            response.addMandatorySort(new Sort(SortMode.ASCENDING, Plandisc.FK().id().CODERAMO()));
            response.addDefaultSort(new Sort(SortMode.ASCENDING, Plandisc.FK().id().CODEDISCIP()));
        }
        return response;
    }

    /**
     * Builds the same period combo as getEctsPeriodoDisponivelCombo but always answers, since it
     * reads none of the AJAX key fields.
     */
    @OnAJAX("ramosUCPeriodosCombo")
    public IJSONResponse getRamosUCPeriodosCombo() throws Exception {

        JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(
                TablePeriodos.getDataSetInstance(), TablePeriodos.FK().DESCPERIODO(), true);
        response.setKeyField(TablePeriodos.FK().CODEPERIODO());
        response.addFilter(new Filter(TablePeriodos.FK().CODEPERIODO(), FilterType.NOT_EQUALS, "P"));
        response.addFilter(new Filter(TablePeriodos.FK().CODEPERIODO(), FilterType.NOT_EQUALS, "TP"));
        response.setOrderByField(TablePeriodos.FK().CODEPERIODO());

        return response;
    }

    /**
     * Editable grid of registration rules for one plan discipline, joined to the rule table,
     * periods and the discipline's CfgRegInsc configuration.
     */
    @OnAJAX("regrasInscAjax")
    public IJSONResponse getRegrasInsc() throws DataSetException {
        // Any missing plan, branch or discipline code ends the request with null before codeCurso
        // or the others are converted with toString.
        if (codePlanoAjax == null || codeRamoAjax == null || codeDisciplinaAjax == null)
            return null;

        JSONResponseDataSetGrid<RegrasInsc> response = new JSONResponseDataSetGrid<RegrasInsc>(
                RegrasInsc.getDataSetInstance());

        response.setHandleRESTActions(true, true, true, true, null);

        // New rows inherit the four key codes of the selected discipline, so a user adds rules
        // without typing the keys.
        response.addDefaultValueForNewRecords(RegrasInsc.FK().CODECURSO(), codeCurso);
        response.addDefaultValueForNewRecords(RegrasInsc.FK().CODEPLANO(), codePlanoAjax);
        response.addDefaultValueForNewRecords(RegrasInsc.FK().CODERAMO(), codeRamoAjax);
        response.addDefaultValueForNewRecords(RegrasInsc.FK().CODEDISCIP(), codeDisciplinaAjax);
        // Group and option default to null, so new rules attach to the discipline itself rather
        // than to an option within a group.
        response.addDefaultValueForNewRecords(RegrasInsc.FK().CODEGRUPO(), null);
        response.addDefaultValueForNewRecords(RegrasInsc.FK().CODEOPCAO(), null);

        response.setFields(RegrasInsc.Fields.values());
        response.addField(RegrasInsc.FK().ID());
        response.addField(RegrasInsc.FK().tableRegrasInsc().CODEREGRA());
        response.addField(RegrasInsc.FK().tableRegrasInsc().DESCREGRA());
        response.addField(RegrasInsc.FK().tablePeriodos().CODEPERIODO());
        response.addField(RegrasInsc.FK().tablePeriodos().DESCPERIODO());

        response.addField(RegrasInsc.FK().cfgRegInsc().ID());
        response.addField(RegrasInsc.FK().cfgRegInsc().OBRIGCOMUM());
        response.addField(RegrasInsc.FK().cfgRegInsc().OBRIGATRASO());

        // Joining cfgRegInsc with JoinType.NORMAL exposes its ID and the two OBRIG flags; periods
        // use LEFT_OUTER_JOIN so rules with no period still appear.
        response.addJoin(RegrasInsc.FK().cfgRegInsc(), JoinType.NORMAL);
        response.addJoin(RegrasInsc.FK().tablePeriodos(), JoinType.LEFT_OUTER_JOIN);

        // These four equality filters keep the grid to the rules of exactly the selected course,
        // plan, branch and discipline.
        response.addFilter(new Filter(RegrasInsc.FK().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
        response.addFilter(new Filter(RegrasInsc.FK().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
        response.addFilter(new Filter(RegrasInsc.FK().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));
        response.addFilter(new Filter(RegrasInsc.FK().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax.toString()));

        // Rules are always listed in ascending rule-code order.
        response.addMandatorySort(new Sort(SortMode.ASCENDING, RegrasInsc.FK().tableRegrasInsc().CODEREGRA()));

        // Only a POST needs the configuration id, because new rule rows must point to the
        // CfgRegInsc record of their discipline.
        if (context.getRequest().getRestAction() == RESTAction.POST) {
            response.getBeanAttributesFromJSONRequestBody(context);

            // Looks up the discipline's own configuration row: same four keys, and through the
            // LEFT_OUTER join to disopcao, a null option group and discipline, which leaves out
            // configurations tied to an option.
            CfgRegInsc cfgRegin = (CfgRegInsc) CfgRegInsc
                    .getDataSetInstance()
                    .query()
                    .addJoin(CfgRegInsc.FK().disopcao(), JoinType.LEFT_OUTER_JOIN)
                    .equals(CfgRegInsc.FK().CODECURSO(), codeCurso)
                    .equals(CfgRegInsc.FK().CODEPLANO(), codePlanoAjax.toString())
                    .equals(CfgRegInsc.FK().CODERAMO(), codeRamoAjax.toString())
                    .equals(CfgRegInsc.FK().CODEDISCIP(), codeDisciplinaAjax.toString())
                    .isNull(CfgRegInsc.FK().disopcao().id().CODEGRUPO())
                    .isNull(CfgRegInsc.FK().disopcao().id().CODEDISCIP()).singleValue();

            // Expects that row to exist already; loadFormCfgRegInsc inserts it when the dialog's
            // form is first loaded for the discipline.
            Long numberCfgRegId = cfgRegin.getId();

            // The default is added after the earlier defaults, so a new rule gets the keys plus
            // the configuration id.
            response.addDefaultValueForNewRecords(RegrasInsc.FK().cfgRegInsc().ID(), numberCfgRegId);
        }

        return response;
    }

    /**
     * Grid of periods offered for choice, optionally limited to those in the session value
     * periodosDisponiveis.
     */
    @OnAJAX("tablePeriodosAjax")
    public IJSONResponse getTablePeriodosAjax() throws DataSetException {
        JSONResponseDataSetGrid<TablePeriodos> response = new JSONResponseDataSetGrid<TablePeriodos>(
                TablePeriodos.getDataSetInstance());

        response.setHandleRESTActions(true, false, false, false, null);

        response.addFields(TablePeriodos.Fields.values());

        // The limit applies only when the checkbox is set and the session value is not blank;
        // otherwise every period except "P" and "TP" is listed.
        if (chkapenasUCDisponivel && StringUtils.isNotBlank(periodosDisponiveis)) {
            // The literal "none", in any letter case, is turned into an equality filter on the
            // code "-1" instead of an IN list.
            if ("none".equalsIgnoreCase(periodosDisponiveis)) {
                response.addFilter(new Filter("codePeriodo", FilterType.EQUALS, "-1"));
            } else {
                // Any other value goes straight into an IN filter, e.g. "1S,2S" keeps just those
                // two period codes.
                response.addFilter(new Filter("codePeriodo", FilterType.IN, periodosDisponiveis));
            }
        }
        // These exclusions apply in every case, after any availability filter.
        response.addFilter(new Filter("codePeriodo", FilterType.NOT_EQUALS, "P"));
        response.addFilter(new Filter("codePeriodo", FilterType.NOT_EQUALS, "TP"));

        return response;
    }

    /**
     * Editable grid of the areas linked to one plan discipline; an update also writes area
     * descriptions back to TableAreas.
     */
    @OnAJAX("ucAreasAjax")
    public IJSONResponse getUCAreas() throws DataSetException {
        if (codePlanoAjax == null || codeRamoAjax == null || codeDisciplinaAjax == null)
            return null;

        // Returns null before building anything when a plan, branch or discipline code is missing.
        JSONResponseDataSetGrid<Disarea> response = new JSONResponseDataSetGrid<Disarea>(Disarea.getDataSetInstance());

        response.setHandleRESTActions(true, true, true, true, null);

        // New area links take the four key codes of the selected discipline; only the area code
        // comes from the user.
        response.addDefaultValueForNewRecords(Disarea.FK().id().CODECURSO(), codeCurso);
        response.addDefaultValueForNewRecords(Disarea.FK().id().CODEPLANO(), codePlanoAjax);
        response.addDefaultValueForNewRecords(Disarea.FK().id().CODERAMO(), codeRamoAjax);
        response.addDefaultValueForNewRecords(Disarea.FK().id().CODEDISCIP(), codeDisciplinaAjax);

        response.setFields(Disarea.Fields.values());
        response.addField(Disarea.FK().id().CODEAREA());
        response.addField(Disarea.FK().tableAreas().CODEAREA());
        response.addField(Disarea.FK().tableAreas().DESCAREA());
        response.addField(Disarea.FK().tableAreas().DESCABREVAREA());

        // LEFT_OUTER_JOIN keeps links whose area has no TableAreas row, showing blank
        // descriptions.
        response.addJoin(Disarea.FK().tableAreas(), JoinType.LEFT_OUTER_JOIN);

        response.addFilter(new Filter(Disarea.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
        response.addFilter(new Filter(Disarea.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
        response.addFilter(new Filter(Disarea.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));
        response.addFilter(new Filter(Disarea.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax.toString()));

        // Areas are always listed by area code.
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disarea.FK().id().CODEAREA()));

        // On an update, edits made in the grid to the joined description columns are applied to
        // the shared area row as well.
        if (context.getRequest().getRestAction().isUpdate()) {

            // The request body is read into a map of field names to values, e.g.
            // "tableAreas.descArea" for the joined description.
            Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);

            String id = fields.get("id");
            if (StringUtils.isNotBlank(id)) {
                // The row id is a colon-separated composite key whose last part is the area code,
                // e.g. an id "a:b:c" gives "c".
                String[] idSplit = id.split(":");
                String codeArea = idSplit[idSplit.length - 1];
                // Fetches the area itself by its code, since the description columns come from
                // TableAreas and not from Disarea.
                TableAreas area = (TableAreas) TableAreas.getDataSetInstance().query()
                        .equals("codeArea", codeArea).singleValue();

                // Tracks whether any area field was sent, so the area is only written and success
                // only reported when something changed.
                boolean update = false;

                if (area != null) {
                    // Only keys present in the body are copied; a description missing from the
                    // body leaves the stored value as it was.
                    if (fields.containsKey("tableAreas.descArea")) {
                        update = true;
                        area.setDescArea(fields.get("tableAreas.descArea"));
                    }
                    if (fields.containsKey("tableAreas.descAbrevArea")) {
                        update = true;
                        area.setDescAbrevArea(fields.get("tableAreas.descAbrevArea"));
                    }

                    if (update) {
                        // Keeps the instance returned by update in the local variable.
                        area = TableAreas.getDataSetInstance().update(area);
                    }
                }

                // With a changed area, the method sets a success RESTfullResponse as the action
                // response of the grid request.
                if (update) {
                    response.setActionResponse(new RESTfullResponse(true, null));
                }
            }

        }

        return response;
    }

    /**
     * Editable grid of Disequiv rows with CORRESPONDE "S" for one plan discipline, grouped in
     * numbered sets with levels inside each set.
     */
    @OnAJAX("UCCorrespondenciasAjax")
    public IJSONResponse getUCCorrespondencias() throws DataSetException {

        JSONResponseDataSetGrid<Disequiv> response = null;

        // Returns null before any conversion when one of the three AJAX codes is missing.
        if (codePlanoAjax == null || codeRamoAjax == null || codeDisciplinaAjax == null) {
            return response;
        }

        response = new JSONResponseDataSetGrid<Disequiv>(Disequiv.getDataSetInstance());

        // The body is read up front because the POST branch needs the set number the user chose.
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

        response.setHandleRESTActions(true, true, true, true, null);

        // New rows inherit the discipline's four key codes; set and level are added below only for
        // a POST.
        response.addDefaultValueForNewRecords(Disequiv.FK().id().CODECURSO(), codeCurso);
        response.addDefaultValueForNewRecords(Disequiv.FK().id().CODEPLANO(), codePlanoAjax);
        response.addDefaultValueForNewRecords(Disequiv.FK().id().CODERAMO(), codeRamoAjax);
        response.addDefaultValueForNewRecords(Disequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax);
        // New rows get CORRESPONDE "S", the same value the filter below keeps, so an added row
        // stays in this grid.
        response.addDefaultValueForNewRecords(Disequiv.FK().CORRESPONDE(), "S");

        // Only inserts need numbering; other actions use the stored set and level values.
        if (context.getRequest().getRestAction() == RESTAction.POST) {
            // A set number in the body means "add to this set"; NumericUtils gives null when it is
            // absent, which starts a new set instead.
            Long numberConjunto = NumericUtils.toLong(params.get(Disequiv.FK().id().NUMBERCONJUNT()));
            if (numberConjunto != null) {
                response.addDefaultValueForNewRecords(Disequiv.FK().id().NUMBERCONJUNT(), numberConjunto);
                Long lastNivel = 0L;
                // A set number with no rows yet for this discipline starts at level 1.
                Disequiv lastDisequiv = (Disequiv) Disequiv.getDataSetInstance().query()
                        .equals(Disequiv.FK().id().CODECURSO(), codeCurso)
                        .equals(Disequiv.FK().id().CODEPLANO(), codePlanoAjax.toString())
                        .equals(Disequiv.FK().id().CODERAMO(), codeRamoAjax.toString())
                        .equals(Disequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
                        .equals(Disequiv.FK().id().NUMBERCONJUNT(), numberConjunto.toString())
                        .sortBy(Disequiv.FK().id().CODENIVEL(), SortMode.DESCENDING).singleValue();
                // The query sorts levels in descending order, so the single row read holds the
                // highest level of that set.
                lastNivel = (lastDisequiv != null) ? lastDisequiv.getId().getCodeNivel() : 0L;

                // E.g. a set whose levels run 1 to 3 gives the new row level 4.
                response.addDefaultValueForNewRecords(Disequiv.FK().id().CODENIVEL(), lastNivel + 1L);

            } else {
                // No set number was given, so the new row opens the next set after the highest one
                // stored for the discipline.
                Long lastConjunto = 0L;
                // When no row exists, the cast result is null and the getId call throws; the catch
                // turns that case into 0, as does a null set number below.
                try {
                    lastConjunto = ((Disequiv) Disequiv.getDataSetInstance().query()
                            .equals(Disequiv.FK().id().CODECURSO(), codeCurso)
                            .equals(Disequiv.FK().id().CODEPLANO(), codePlanoAjax.toString())
                            .equals(Disequiv.FK().id().CODERAMO(), codeRamoAjax.toString())
                            .equals(Disequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
                            .sortBy(Disequiv.FK().id().NUMBERCONJUNT(), SortMode.DESCENDING).singleValue()).getId()
                            .getNumberConjunt();
                    if (lastConjunto == null) {
                        lastConjunto = 0L;
                    }
                } catch (NullPointerException e) {
                    lastConjunto = 0L;
                }

                // E.g. with sets 1 and 2 stored the new row gets set 3; with none stored it gets
                // set 1.
                response.addDefaultValueForNewRecords(Disequiv.FK().id().NUMBERCONJUNT(), lastConjunto + 1L);

                // The first row of a new set always sits at level 1.
                Long lastNivel = 1L;

                response.addDefaultValueForNewRecords(Disequiv.FK().id().CODENIVEL(), lastNivel);

            }
        }

        // Adds the id parts of the row, of the linked plan discipline and of the option, so the
        // grid can show and send back every key.
        response.setFields(Disequiv.Fields.values());
        response.addFields(Disequiv.FK().id().path(), DisequivId.Fields.values());
        response.addField(Disequiv.FK().id().NUMBERCONJUNT());
        response.addFields(Disequiv.FK().plandiscByDiseqPladiEquFk().id().path(), PlandiscId.Fields.values());

        response.addFields(Disequiv.FK().disopcao().id().path(), DisopcaoId.Fields.values());
        response.addField(Disequiv.FK().disopcao().tableDiscip().CODEDISCIP());
        response.addField(Disequiv.FK().disopcao().tableGrupos().CODEGRUPO());

        response.addField(Disequiv.FK().CORRESPONDE());

        // DISCIPLINA takes the option discipline description first, then the equivalent discipline
        // description, and falls back to "" when both are null.
        response.addCalculatedField("DISCIPLINA", new NVL(Disequiv.FK().disopcao().tableDiscip().DESCDISCIP(),
                Disequiv.FK().tableDiscipByCdDisEqu().DESCDISCIP(), ""));

        // All joins are LEFT_OUTER, since a row links either to an option or to a single
        // discipline and the other side is empty.
        response.addJoin(Disequiv.FK().disopcao(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disequiv.FK().disopcao().tableGrupos(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disequiv.FK().disopcao().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disequiv.FK().plandiscByDiseqPladiEquFk(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disequiv.FK().tableDiscipByCdDisEqu(), JoinType.LEFT_OUTER_JOIN);

        // The four key filters limit the grid to rows of the selected discipline.
        response.addFilter(new Filter(Disequiv.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
        response.addFilter(new Filter(Disequiv.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
        response.addFilter(new Filter(Disequiv.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));
        response.addFilter(new Filter(Disequiv.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax.toString()));

        // This value separates this grid from getUCEquivalencias, which reads the same table with
        // "N".
        response.addFilter(new Filter(Disequiv.FK().CORRESPONDE(), FilterType.EQUALS, "S"));

        // Rows are ordered first by set number, so the rows of one set appear together.
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disequiv.FK().id().NUMBERCONJUNT()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disequiv.FK().id().CODECURSO()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disequiv.FK().id().CODEPLANO()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disequiv.FK().id().CODERAMO()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disequiv.FK().id().CODEDISCIP()));

        return response;
    }

    /**
     * Editable grid of ECTS values per period for one plan discipline.
     */
    @OnAJAX("ucEctsPeriodoAjax")
    public IJSONResponse getUCEctsPeriodo() throws DataSetException {

        // Returns null when any of the three AJAX codes is missing.
        if (codePlanoAjax == null || codeRamoAjax == null || codeDisciplinaAjax == null)
            return null;

        JSONResponseDataSetGrid<EctsPeriodoDiscip> response = new JSONResponseDataSetGrid<EctsPeriodoDiscip>(
                EctsPeriodoDiscip.getDataSetInstance());

        response.setHandleRESTActions(true, true, true, true, null);

        // New rows take the discipline's four key codes; the duration code is left for the user.
        response.addDefaultValueForNewRecords(EctsPeriodoDiscip.FK().id().CODECURSO(), codeCurso);
        response.addDefaultValueForNewRecords(EctsPeriodoDiscip.FK().id().CODEPLANO(), codePlanoAjax);
        response.addDefaultValueForNewRecords(EctsPeriodoDiscip.FK().id().CODERAMO(), codeRamoAjax);
        response.addDefaultValueForNewRecords(EctsPeriodoDiscip.FK().id().CODEDISCIP(), codeDisciplinaAjax);

        response.setFields(EctsPeriodoDiscip.Fields.values());
        response.addField(EctsPeriodoDiscip.FK().id().CODEDURACAO());
        response.addField(EctsPeriodoDiscip.FK().tablePeriodos().DESCPERIODO());

        // JoinType.NORMAL joins to periods and to the plan discipline supply the period
        // description column.
        response.addJoin(EctsPeriodoDiscip.FK().tablePeriodos(), JoinType.NORMAL);
        response.addJoin(EctsPeriodoDiscip.FK().plandisc(), JoinType.NORMAL);

        response.addFilter(new Filter(EctsPeriodoDiscip.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
        response.addFilter(new Filter(EctsPeriodoDiscip.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax
                .toString()));
        response.addFilter(new Filter(EctsPeriodoDiscip.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax
                .toString()));
        response.addFilter(new Filter(EctsPeriodoDiscip.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax
                .toString()));

        // Ordered by period description rather than by code.
        response.addMandatorySort(new Sort(SortMode.ASCENDING, EctsPeriodoDiscip.FK().tablePeriodos().DESCPERIODO()));

        return response;
    }

    /**
     * Editable grid of Disequiv rows with CORRESPONDE "N", sharing the set and level numbering of
     * getUCCorrespondencias.
     */
    @OnAJAX("UCEquivalenciasAjax")
    public IJSONResponse getUCEquivalencias() throws DataSetException {
        JSONResponseDataSetGrid<Disequiv> response = null;

        // Returns the null response when any AJAX code is missing.
        if (codePlanoAjax == null || codeRamoAjax == null || codeDisciplinaAjax == null) {
            return response;
        }

        response = new JSONResponseDataSetGrid<Disequiv>(Disequiv.getDataSetInstance());

        // The request body is read early so the POST branch can see the chosen set number.
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

        response.setHandleRESTActions(true, true, true, true, null);

        // Defaults cover only the four keys here; no CORRESPONDE default is added in this method.
        response.addDefaultValueForNewRecords(Disequiv.FK().id().CODECURSO(), codeCurso);
        response.addDefaultValueForNewRecords(Disequiv.FK().id().CODEPLANO(), codePlanoAjax);
        response.addDefaultValueForNewRecords(Disequiv.FK().id().CODERAMO(), codeRamoAjax);
        response.addDefaultValueForNewRecords(Disequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax);

        // Set and level defaults are worked out only for inserts.
        if (context.getRequest().getRestAction() == RESTAction.POST) {
            Long numberConjunto = NumericUtils.toLong(params.get(Disequiv.FK().id().NUMBERCONJUNT()));
            if (numberConjunto != null) {
                response.addDefaultValueForNewRecords(Disequiv.FK().id().NUMBERCONJUNT(), numberConjunto);
                Long lastNivel = 0L;
                // Reads the highest stored level of the given set, e.g. a set with levels 1 and 2
                // leads to level 3 below; with no row the level starts at 1.
                Disequiv lastDisequiv = (Disequiv) Disequiv.getDataSetInstance().query()
                        .equals(Disequiv.FK().id().CODECURSO(), codeCurso)
                        .equals(Disequiv.FK().id().CODEPLANO(), codePlanoAjax.toString())
                        .equals(Disequiv.FK().id().CODERAMO(), codeRamoAjax.toString())
                        .equals(Disequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
                        .equals(Disequiv.FK().id().NUMBERCONJUNT(), numberConjunto.toString())
                        .sortBy(Disequiv.FK().id().CODENIVEL(), SortMode.DESCENDING).singleValue();
                lastNivel = (lastDisequiv != null) ? lastDisequiv.getId().getCodeNivel() : 0L;

                response.addDefaultValueForNewRecords(Disequiv.FK().id().CODENIVEL(), lastNivel + 1L);

            } else {
                // Without a set number the new row opens a new set after the highest one stored.
                Long lastConjunto = 0L;
                // A missing row throws on the cast result's getId; the catch, like the null check,
                // resets the base to 0.
                try {
                    lastConjunto = ((Disequiv) Disequiv.getDataSetInstance().query()
                            .equals(Disequiv.FK().id().CODECURSO(), codeCurso)
                            .equals(Disequiv.FK().id().CODEPLANO(), codePlanoAjax.toString())
                            .equals(Disequiv.FK().id().CODERAMO(), codeRamoAjax.toString())
                            .equals(Disequiv.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
                            .sortBy(Disequiv.FK().id().NUMBERCONJUNT(), SortMode.DESCENDING).singleValue()).getId()
                            .getNumberConjunt();
                    if (lastConjunto == null) {
                        lastConjunto = 0L;
                    }
                } catch (NullPointerException e) {
                    lastConjunto = 0L;
                }

                // E.g. highest stored set 4 gives set 5; no stored rows gives set 1.
                response.addDefaultValueForNewRecords(Disequiv.FK().id().NUMBERCONJUNT(), lastConjunto + 1L);

                // The first row of a new set is level 1.
                Long lastNivel = 1L;

                response.addDefaultValueForNewRecords(Disequiv.FK().id().CODENIVEL(), lastNivel);
            }
        }

        response.setFields(Disequiv.Fields.values());
        response.addFields(Disequiv.FK().id().path(), DisequivId.Fields.values());
        response.addField(Disequiv.FK().id().NUMBERCONJUNT());
        response.addFields(Disequiv.FK().plandiscByDiseqPladiEquFk().id().path(), PlandiscId.Fields.values());

        response.addFields(Disequiv.FK().disopcao().id().path(), DisopcaoId.Fields.values());
        response.addField(Disequiv.FK().disopcao().tableDiscip().CODEDISCIP());
        response.addField(Disequiv.FK().disopcao().tableGrupos().CODEGRUPO());

        // Same fallback as the correspondence grid: option discipline description, else equivalent
        // discipline description, else "".
        response.addCalculatedField("DISCIPLINA", new NVL(Disequiv.FK().disopcao().tableDiscip().DESCDISCIP(),
                Disequiv.FK().tableDiscipByCdDisEqu().DESCDISCIP(), ""));

        response.addJoin(Disequiv.FK().disopcao(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disequiv.FK().disopcao().tableGrupos(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disequiv.FK().disopcao().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disequiv.FK().plandiscByDiseqPladiEquFk(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disequiv.FK().tableDiscipByCdDisEqu(), JoinType.LEFT_OUTER_JOIN);

        response.addFilter(new Filter(Disequiv.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
        response.addFilter(new Filter(Disequiv.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
        response.addFilter(new Filter(Disequiv.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));
        response.addFilter(new Filter(Disequiv.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax.toString()));

        // Keeps only rows with CORRESPONDE "N".
        response.addFilter(new Filter(Disequiv.FK().CORRESPONDE(), FilterType.EQUALS, "N"));

        // Set number leads the sort, then the four key codes.
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disequiv.FK().id().NUMBERCONJUNT()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disequiv.FK().id().CODECURSO()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disequiv.FK().id().CODEPLANO()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disequiv.FK().id().CODERAMO()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disequiv.FK().id().CODEDISCIP()));

        return response;
    }

    /**
     * Editable grid of evaluation seasons of one plan discipline.
     */
    @OnAJAX("ucNotasEpocasAjax")
    public IJSONResponse getUCNotasEpocas() throws DataSetException {

        // Returns null when any AJAX code is missing.
        if (codePlanoAjax == null || codeRamoAjax == null || codeDisciplinaAjax == null)
            return null;

        JSONResponseDataSetGrid<PlandiscEpoAva> response = new JSONResponseDataSetGrid<PlandiscEpoAva>(
                PlandiscEpoAva.getDataSetInstance());

        response.setHandleRESTActions(true, true, true, true, null);

        // New rows inherit the discipline keys; group and season codes come from the user.
        response.addDefaultValueForNewRecords(PlandiscEpoAva.FK().id().CODECURSO(), codeCurso);
        response.addDefaultValueForNewRecords(PlandiscEpoAva.FK().id().CODEPLANO(), codePlanoAjax);
        response.addDefaultValueForNewRecords(PlandiscEpoAva.FK().id().CODERAMO(), codeRamoAjax);
        response.addDefaultValueForNewRecords(PlandiscEpoAva.FK().id().CODEDISCIP(), codeDisciplinaAjax);

        response.setFields(PlandiscEpoAva.Fields.values());
        response.addField(PlandiscEpoAva.FK().id().CODEGRUAVA());
        response.addField(PlandiscEpoAva.FK().id().CODEAVALIA());
        response.addField(PlandiscEpoAva.FK().tableEpoava().DESCAVALIA());

        // A JoinType.NORMAL join to the season table brings in its description.
        response.addJoin(PlandiscEpoAva.FK().tableEpoava(), JoinType.NORMAL);

        response.addFilter(new Filter(PlandiscEpoAva.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
        response.addFilter(new Filter(PlandiscEpoAva.FK().id().CODEPLANO(), FilterType.EQUALS, codePlanoAjax.toString()));
        response.addFilter(new Filter(PlandiscEpoAva.FK().id().CODERAMO(), FilterType.EQUALS, codeRamoAjax.toString()));
        response.addFilter(new Filter(PlandiscEpoAva.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax
                .toString()));

        // Sorted by evaluation group, then by season code within the group.
        response.addMandatorySort(new Sort(SortMode.ASCENDING, PlandiscEpoAva.FK().id().CODEGRUAVA()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, PlandiscEpoAva.FK().id().CODEAVALIA()));

        return response;
    }

    /**
     * Editable grid of precedences of one plan discipline, in numbered sets with levels, that
     * refuses an insert repeating an existing prerequisite in the same set.
     */
    @OnAJAX("UCPrecedenciaAjax")
    public IJSONResponse getUCPrecedencia() throws DataSetException {

        JSONResponseDataSetGrid<Disprece> response = null;

        // Returns the null response when any AJAX code is missing.
        if (codePlanoAjax == null || codeRamoAjax == null || codeDisciplinaAjax == null)
            return response;

        response = new JSONResponseDataSetGrid<Disprece>(Disprece.getDataSetInstance());
        // Adds the keys of the row, its option, both linked plan disciplines and the prerequisite
        // discipline so the grid can show and send back each of them.
        response.addFields(Disprece.Fields.values());

        response.addField(Disprece.FK().id().CODECURSO());
        response.addField(Disprece.FK().id().CODEPLANO());
        response.addField(Disprece.FK().id().CODERAMO());
        response.addField(Disprece.FK().id().CODEDISCIP());
        response.addField(Disprece.FK().id().NUMBERCONJUNT());
        response.addField(Disprece.FK().id().CODENIVEL());

        response.addField(Disprece.FK().disopcao().id().CODEGRUPO());
        response.addField(Disprece.FK().disopcao().id().CODEDISCIP());

        response.addField(Disprece.FK().plandiscByDisprPladiPreFk().id().CODECURSO());
        response.addField(Disprece.FK().plandiscByDisprPladiPreFk().id().CODEPLANO());
        response.addField(Disprece.FK().plandiscByDisprPladiPreFk().id().CODERAMO());
        response.addField(Disprece.FK().plandiscByDisprPladiPreFk().id().CODEDISCIP());

        response.addField(Disprece.FK().plandiscByDisprPladiFk().id().CODECURSO());
        response.addField(Disprece.FK().plandiscByDisprPladiFk().id().CODEPLANO());
        response.addField(Disprece.FK().plandiscByDisprPladiFk().id().CODERAMO());
        response.addField(Disprece.FK().plandiscByDisprPladiFk().id().CODEDISCIP());

        response.addField(Disprece.FK().disopcao().tableGrupos().CODEGRUPO());
        response.addField(Disprece.FK().disopcao().tableDiscip().CODEDISCIP());
        response.addField(Disprece.FK().disopcao().tableDiscip().DESCDISCIP());

        response.addField(Disprece.FK().tableDiscipByCdDisPre().CODEDISCIP());
        response.addField(Disprece.FK().tableDiscipByCdDisPre().DESCDISCIP());

        // DESCRICAO shows the option discipline description, then the prerequisite discipline
        // description, then "".
        response.addCalculatedField("DESCRICAO", new NVL(Disprece.FK().disopcao().tableDiscip().DESCDISCIP(),
                Disprece.FK().tableDiscipByCdDisPre().DESCDISCIP(), ""));

        // Every join is LEFT_OUTER, because a precedence may point to an option or to a
        // prerequisite discipline and the other side is empty.
        response.addJoin(Disprece.FK().disopcao(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disprece.FK().disopcao().tableGrupos(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disprece.FK().disopcao().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disprece.FK().plandiscByDisprPladiPreFk(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disprece.FK().tableDiscipByCdDisPre(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Disprece.FK().tableGrupos(), JoinType.LEFT_OUTER_JOIN);

        // toStringOrNull is used for the filter values instead of toString.
        response.addFilter(new Filter(Disprece.FK().id().CODECURSO(), FilterType.EQUALS, StringUtils
                .toStringOrNull(codeCurso)));
        response.addFilter(new Filter(Disprece.FK().id().CODEPLANO(), FilterType.EQUALS, StringUtils
                .toStringOrNull(codePlanoAjax)));
        response.addFilter(new Filter(Disprece.FK().id().CODERAMO(), FilterType.EQUALS, StringUtils
                .toStringOrNull(codeRamoAjax)));
        response.addFilter(new Filter(Disprece.FK().id().CODEDISCIP(), FilterType.EQUALS, StringUtils
                .toStringOrNull(codeDisciplinaAjax)));

        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disprece.FK().id().NUMBERCONJUNT()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disprece.FK().id().CODECURSO()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disprece.FK().id().CODEPLANO()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disprece.FK().id().CODERAMO()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING, Disprece.FK().id().CODEDISCIP()));

        // The body is read after the query setup; its values are only used by the POST branch
        // below.
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

        response.setHandleRESTActions(true, true, true, true, null);

        // New rows take the selected discipline's four key codes.
        response.addDefaultValueForNewRecords(Disprece.FK().id().CODECURSO(), codeCurso);
        response.addDefaultValueForNewRecords(Disprece.FK().id().CODEPLANO(), codePlanoAjax);
        response.addDefaultValueForNewRecords(Disprece.FK().id().CODERAMO(), codeRamoAjax);
        response.addDefaultValueForNewRecords(Disprece.FK().id().CODEDISCIP(), codeDisciplinaAjax);

        // Only inserts compute numbers and run the duplicate check.
        if (context.getRequest().getRestAction() == RESTAction.POST) {
            Long numberConjunto = NumericUtils.toLong(params.get(Disprece.FK().id().NUMBERCONJUNT()));
            // These locals hold the prerequisite's keys from the body and shadow the field of the
            // same name, which is why the queries below use this.codeCurso for the selected
            // course.
            Long codeCurso = NumericUtils
                    .toLong(params.get(Disprece.FK().plandiscByDisprPladiPreFk().id().CODECURSO()));
            Long codePlano = NumericUtils
                    .toLong(params.get(Disprece.FK().plandiscByDisprPladiPreFk().id().CODEPLANO()));
            Long codeRamo = NumericUtils.toLong(params.get(Disprece.FK().plandiscByDisprPladiPreFk().id().CODERAMO()));
            Long codeDiscip = NumericUtils
                    .toLong(params.get(Disprece.FK().plandiscByDisprPladiPreFk().id().CODEDISCIP()));
            // A set number in the body adds the row to that set; without one a new set is started.
            if (numberConjunto != null) {
                response.addDefaultValueForNewRecords(Disprece.FK().id().NUMBERCONJUNT(), numberConjunto);
                Long lastNivel = 0L;
                // Next level inside an existing set, e.g. highest level 2 gives 3; a set number
                // with no rows yet for this discipline starts at level 1.
                Disprece lastDisprece = (Disprece) Disprece.getDataSetInstance().query()
                        .equals(Disprece.FK().id().CODECURSO(), this.codeCurso)
                        .equals(Disprece.FK().id().CODEPLANO(), codePlanoAjax.toString())
                        .equals(Disprece.FK().id().CODERAMO(), codeRamoAjax.toString())
                        .equals(Disprece.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
                        .equals(Disprece.FK().id().NUMBERCONJUNT(), numberConjunto.toString())
                        .sortBy(Disprece.FK().id().CODENIVEL(), SortMode.DESCENDING).singleValue();
                // The descending sort makes the single row read the one with the highest level in
                // the set, or null when the set has no rows.
                lastNivel = (lastDisprece != null) ? lastDisprece.getId().getCodeNivel() : 0L;

                response.addDefaultValueForNewRecords(Disprece.FK().id().CODENIVEL(), lastNivel + 1L);

                // The duplicate check runs only when the body carries all four prerequisite key
                // parts.
                if (codeCurso != null && codePlano != null && codeRamo != null && codeDiscip != null) {
                    // Looks for a row in the same plan, branch, discipline and set whose
                    // prerequisite plan discipline has the same four keys as the one being added.
                    Disprece disprece = (Disprece) Disprece.getDataSetInstance().query()
                            .equals(Disprece.FK().id().CODEPLANO(), codePlanoAjax.toString())
                            .equals(Disprece.FK().id().CODERAMO(), codeRamoAjax.toString())
                            .equals(Disprece.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
                            .equals(Disprece.FK().id().NUMBERCONJUNT(), numberConjunto.toString())
                            .equals(Disprece.FK().plandiscByDisprPladiPreFk().id().CODEPLANO(), codePlano.toString())
                            .equals(Disprece.FK().plandiscByDisprPladiPreFk().id().CODERAMO(), codeRamo.toString())
                            .equals(Disprece.FK().plandiscByDisprPladiPreFk().id().CODEDISCIP(), codeDiscip.toString())
                            .equals(Disprece.FK().plandiscByDisprPladiPreFk().id().CODECURSO(), codeCurso.toString())
                            .singleValue();
                    // A match sets a failure RESTfullResponse with the "precendenciaDuplicada"
                    // message as the action response.
                    if (disprece != null) {
                        response.setActionResponse(new RESTfullResponse(messages.get("precendenciaDuplicada"), false,
                                null));
                    }

                }

            } else {
                // No set number was sent, so the next set after the highest stored one is used.
                Long lastConjunto = 0L;
                // With no stored row, the cast result is null and getId throws; the catch, like
                // the null check, gives 0.
                try {
                    lastConjunto = ((Disprece) Disprece.getDataSetInstance().query()
                            .equals(Disprece.FK().id().CODECURSO(), this.codeCurso)
                            .equals(Disprece.FK().id().CODEPLANO(), codePlanoAjax.toString())
                            .equals(Disprece.FK().id().CODERAMO(), codeRamoAjax.toString())
                            .equals(Disprece.FK().id().CODEDISCIP(), codeDisciplinaAjax.toString())
                            .sortBy(Disprece.FK().id().NUMBERCONJUNT(), SortMode.DESCENDING).singleValue()).getId()
                            .getNumberConjunt();
                    if (lastConjunto == null) {
                        lastConjunto = 0L;
                    }
                } catch (NullPointerException e) {
                    lastConjunto = 0L;
                }

                // E.g. sets 1 to 3 stored gives set 4; none stored gives set 1.
                response.addDefaultValueForNewRecords(Disprece.FK().id().NUMBERCONJUNT(), lastConjunto + 1L);

                // A new set always begins at level 1.
                Long lastNivel = 1L;

                response.addDefaultValueForNewRecords(Disprece.FK().id().CODENIVEL(), lastNivel);
            }
        }

        return response;
    }

    /**
     * Loads the discipline's own CfgRegInsc record for the form, inserting an empty one with the
     * discipline keys when none exists.
     */
    @OnAJAX("formCfgRegInsc")
    public CfgRegInsc loadFormCfgRegInsc() throws IllegalAccessException, DataSetException, InstantiationException {

        Plandisc planDisc = new Plandisc();
        // The composite id from the request is parsed into a Plandisc key, which supplies course,
        // plan, branch and discipline below.
        planDisc.setAttributeFromString("id", StringUtils.toStringOrNull(context.getRequest().getParameter("id")));

        // Same lookup as in getRegrasInsc: the four keys plus null option group and discipline
        // through the LEFT_OUTER join, so option-level configurations are not picked up.
        CfgRegInsc record = (CfgRegInsc) CfgRegInsc.getDataSetInstance().query()
                .addJoin(CfgRegInsc.FK().disopcao(), JoinType.LEFT_OUTER_JOIN)
                .equals("codeCurso", planDisc.getId().getCodeCurso().toString())
                .equals("codePlano", planDisc.getId().getCodePlano().toString())
                .equals("codeRamo", planDisc.getId().getCodeRamo().toString())
                .equals("codeDiscip", planDisc.getId().getCodeDiscip().toString())
                .isNull(CfgRegInsc.FK().disopcao().id().CODEGRUPO())
                .isNull(CfgRegInsc.FK().disopcao().id().CODEDISCIP()).singleValue();

        // On first use no record exists, so one is created with only the four keys set and stored
        // at once.
        if (record == null) {
            record = new CfgRegInsc();
            record.setCodeCurso(planDisc.getId().getCodeCurso());
            record.setCodePlano(planDisc.getId().getCodePlano());
            record.setCodeRamo(planDisc.getId().getCodeRamo());
            record.setCodeDiscip(planDisc.getId().getCodeDiscip());

            // The inserted record is returned, so the form and later rule inserts see the stored
            // row and its id.
            record = (CfgRegInsc) CfgRegInsc.getDataSetInstance().insert(record);
        }

        return record;
    }

    /**
     * Saves the form: when validation passed and the record still exists, the submitted fields are
     * merged into the stored row and written back; returns true only in that case.
     */
    @OnAJAXSubmit("formCfgRegInsc")
    public boolean submitFormCfgRegInsc() throws NoSuchFieldException, InstantiationException, ParameterException,
            IllegalAccessException, DataSetException {
        boolean result = false;

        // With validation errors nothing is read or written and false is returned.
        if (!parameterErrors.hasErrors()) {

            // Reloads the stored record by the id carried in the submitted bean.
            CfgRegInsc cfgRegInscInDB = CfgRegInsc.getInstance(cfgRegInsc.getId());

            if (cfgRegInscInDB != null) {
                // Form.mergeBean copies the submitted "formCfgRegInsc" values onto the stored
                // record; the empty relations array is passed as its last argument.
                cfgRegInscInDB = (CfgRegInsc) Form.mergeBean(cfgRegInscInDB, cfgRegInsc, context, "formCfgRegInsc",
                        new AbstractBeanRelationsAttributes.AbstractRelations[0]);
                // The updated instance returned by the data set replaces the local copy.
                cfgRegInscInDB = CfgRegInsc.getDataSetInstance().update(cfgRegInscInDB);

                result = true;
            }
        }

        return result;
    }
}
