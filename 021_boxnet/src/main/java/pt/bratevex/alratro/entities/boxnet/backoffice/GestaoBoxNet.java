/*
 * Back-office stage where administrative staff manage BOXnet documents and messages sent to
 * students. execute and the changeType submit read the session-scoped showDocuments flag to
 * publish either document or message totals. The AJAX handlers feed the two grids and the
 * category, course and student combo boxes, and the grids share the filter fields of the
 * boxNetEntriesFilter form and the inherited categoryId. addDocument builds and stores a
 * BoxDocument from the addDocumentForm fields inside a transaction. The documentUpload submit
 * attaches or removes a document's file through the box flow and the injected repository manager,
 * then republishes the document totals.
 */
package pt.bratevex.alratro.entities.boxnet.backoffice;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.FileUpload;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.boxnet.backoffice.calcfields.DeleteDocumentCalcField;
import pt.bratevex.alratro.entities.boxnet.backoffice.calcfields.DocumentFileUploadCalcField;
import pt.bratevex.alratro.entities.boxnet.backoffice.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.boxnet.frontoffice.AbstractBoxNetHome;
import pt.bratevex.alratro.model.data.boxnet.BoxComunication;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.alratro.model.data.boxnet.TableCategories;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The stage names GestaoBoxNetService as its service, and that class carries the access-control
 * groups.
 */
@StageDefinition(name = "Gestao BOXnet", service = "GestaoBoxNetService")
@View(target = "boxnet/backoffice/GestaoBoxNet.jsp")
@Callback
public class GestaoBoxNet extends AbstractBoxNetHome {

    /**
     * Option values returned by getBulkActions; each label is the stage message stored under the
     * key of the same name.
     */
    public static String MARK_READ = "markRead", MARK_UNREAD = "markUnread";

    /**
     * Only the value "true", compared ignoring case, stores the document as available ("S"). Any
     * other value stores "N" and forces canUpload to "N" as well, whatever addDocCanUpload holds.
     */
    @Parameter(linkToForm = "addDocumentForm", constraints = "required")
    @Rule(ruleId = "dependent", parameters = { "addDocCanUpload" }, value = "true", action = ParameterRuleAction.DISABLE)
    protected String       addDocAvailable;
    /**
     * Not marked required. It only matters when addDocAvailable is "true"; a null or other value
     * then gives canUpload "N".
     */
    @Parameter(linkToForm = "addDocumentForm")
    protected String       addDocCanUpload;
    /**
     * Together with addDocCodeCurso this must match exactly one Alunos row, because addDocument
     * reads the student with singleValue.
     */
    @Parameter(linkToForm = "addDocumentForm", constraints = "required")
    protected Long         addDocCodeAluno;
    /**
     * Also drives getStudents, which lists only the students of this course.
     */
    @Parameter(linkToForm = "addDocumentForm", constraints = "required")
    protected Long         addDocCodeCurso;
    @Parameter(linkToForm = "addDocumentForm", constraints = "required")
    protected String       addDocDescription;
    /**
     * Looked up by id in addDocument to attach a TableCategories entity to the new document.
     */
    @Parameter(linkToForm = "addDocumentForm", constraints = "required")
    protected Long         addDocIdCategory;
    protected String       addDocObservations;
    @Parameter(linkToForm = "addDocumentForm", constraints = "required")
    protected String       addDocTitle;
    @Parameter(linkToForm = "addDocumentForm", constraints = "required")
    protected String       addDocType;
    /**
     * An empty value or "-1", the "all categories" key from getCategoriesJsonEvent, adds no
     * category filter to either grid.
     */
    @Parameter(linkToForm = "boxNetEntriesFilter")
    protected String       codeCategory;
    /**
     * Both date bounds are inclusive comparisons on creationDate and are passed as strings through
     * DateUtils.simpleDateToString.
     */
    @Parameter(linkToForm = "boxNetEntriesFilter")
    protected Date         filterDateBegin;
    @Parameter(linkToForm = "boxNetEntriesFilter")
    protected Date         filterDateEnd;
    /**
     * Matched with LIKE and a '%' on both sides, so any substring of the person's name selects the
     * row.
     */
    @Parameter(linkToForm = "boxNetEntriesFilter")
    protected String       filterNomeIndividuo;
    /**
     * Searched as a substring of either title or description through a raw SQL filter.
     */
    @Parameter(linkToForm = "boxNetEntriesFilter")
    protected String       filterText;
    /**
     * Compared with the string forms of FileUpload.Action.ADD and DEL in submitDocumentUpload. It
     * must be non-null there, because equals is called on it.
     */
    @Parameter(linkToForm = "documentUpload")
    String                 action;
    /**
     * Id of the document whose file is added or deleted. The ADD branch also requires it to be
     * non-null.
     */
    @Parameter(linkToForm = "documentUpload")
    Long                   businessId;
    /**
     * Built on first use by getCSERules and then reused for the lifetime of this stage instance.
     */
    CSERules               cseRules                           = null;
    /**
     * The uploaded file. Upload failures show up as parameter errors under the name "docEntry",
     * and submitDocumentUpload checks these first.
     */
    @Parameter(linkToForm = "documentUpload")
    DocumentRepositoryEntry docEntry;
    @Parameter(linkToForm = "documentUpload")
    String                 documentUploadFileName;
    @Parameter(linkToForm = "documentUpload")
    Long                   formDocumentId;
    @Inject
    IDocumentRepositoryManager repositoryManager;

    /**
     * Session scope keeps the chosen grid across requests. The selector options post "true" for
     * documents and "false" for messages into this field.
     */
    @Parameter(defaultValue = "true", scope = ParameterScope.SESSION)
    Boolean showDocuments;
    @Parameter(defaultValue = "true", scope = ParameterScope.SESSION)
    Boolean showUnread;

    /**
     * Joins a transaction that is already active and commits only when it opened the transaction
     * itself. The outcome reaches the view as the stage results "success", "message" (on failure
     * only) and "result", and the method always returns "executed".
     */
    @OnAJAX("addDocument")
    public String addDocument() throws Exception {

        FlowActionResult<BoxDocument> actionResult = new FlowActionResult<BoxDocument>(FlowActionResults.FAILED);
        Session session = alratro.getBOXNET().getBoxDocumentDAO().getSession();
        // Recorded before starting a transaction so the commit further down is skipped when an
        // outer caller owns the transaction.
        boolean isActive = session.getTransaction().isActive();
        if (!isActive) {
            session.beginTransaction();
        }
        try {
            // Long.toString unboxes the field, so a null id throws here and ends in the catch
            // block as a failed result.
            TableCategories categorie = alratro.getBOXNET().getTableCategoriesDataSet().query().equals("id", Long.toString(addDocIdCategory)).singleValue();

            // The student is found by its composite key, course plus student code, and supplies
            // the Individuo the document is addressed to.
            Alunos aluno = alratro
                    .getCSE()
                    .getAlunosDataSet()
                    .query()
                    .equals(Alunos.FK().id().CODECURSO(), Long.toString(addDocCodeCurso))
                    .equals(Alunos.FK().id().CODEALUNO(), Long.toString(addDocCodeAluno)).singleValue();
            Individuo individuo = aluno.getIndividuo();

            BoxDocument boxDocument = new BoxDocument();
            boxDocument.setTitle(addDocTitle);
            boxDocument.setDescription(addDocDescription);
            boxDocument.setTableCategories(categorie);
            boxDocument.setType(addDocType);
            // Example: available "TRUE" with canUpload "false" stores available "S" and canUpload
            // "N". available "false" stores "N" and "N" whatever canUpload holds.
            if ("true".equalsIgnoreCase(addDocAvailable)) {
                boxDocument.setAvailable("S");
                if ("true".equalsIgnoreCase(addDocCanUpload))
                    boxDocument.setCanUpload("S");
                else
                    boxDocument.setCanUpload("N");
            } else {
                boxDocument.setAvailable("N");
                boxDocument.setCanUpload("N");
            }
            boxDocument.setIndividuo(individuo);
            boxDocument.setCodeCurso(addDocCodeCurso);
            boxDocument.setCodeAluno(addDocCodeAluno);
            boxDocument.setObservations(addDocObservations);
            // A new document always starts unread and unapproved.
            boxDocument.setRead("N");
            boxDocument.setApproved("N");

            // The record is first inserted through the dataset. The instance kept in the result is
            // the one returned by the DAO merge.
            boxDocument = alratro.getBOXNET().getBoxDocumentDataSet().insert(boxDocument);
            boxDocument = alratro.getBOXNET().getBoxDocumentDAO().merge(boxDocument);

            actionResult.setValue(boxDocument);
            if (!isActive) {
                session.getTransaction().commit();
            }
            actionResult.setResult(FlowActionResults.SUCCESS);
        } catch (Exception e) {
            // Any failure, including a missing category or student, rolls back and keeps the
            // exception so a localized message can be published.
            session.getTransaction().rollback();
            actionResult.setResult(FlowActionResults.FAILED);
            actionResult.setException(e);
        }
        // "success" is true only when the result was set to SUCCESS, which happens after a commit
        // or when joining an outer transaction.
        context.addStageResult("success", actionResult.getResult() == FlowActionResults.SUCCESS);

        if (actionResult.getException() != null) {
            // HibernateUtil turns the exception into a message in the context's language.
            context.addStageResult("message", HibernateUtil.getMessage(actionResult.getException(), context.getLanguage()).getMessage());
        }

        context.addStageResult("result", actionResult);
        return "executed";
    }

    /**
     * Default entry of the stage. A null showDocuments is treated as true, so the document totals
     * are the ones shown unless the user chose messages.
     */
    @Execute
    public void execute() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
            ALRATROException, DataSetException, ConfigurationException {
        if (showDocuments == null)
            showDocuments = true;
        if (showDocuments) {
            publishDocumentTotals();
        } else {
            publishMessagesTotals();
        }

        context.addStageResult("showDocuments", showDocuments);
        // categoryId is inherited. The view receives it as a string only when it is set.
        if (categoryId != null) {
            context.addStageResult("categoryId", categoryId.toString());
        }
    }

    /**
     * Serves the document grid. The listed fields include foreign-key paths, so each row also
     * carries the category's fix flag and description and the recipient's name.
     */
    @OnAJAX("boxdocuments")
    public IJSONResponse getBoxDocuments() throws DataSetException, HibernateException, IdentityManagerException,
            NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, MissingContextException, RuleGroupException {

        String[] fields = {
                "id",
                "title",
                "description",
                "type",
                "creationDate",
                "uploadDate",
                "databaseUser",
                "businessUser",
                "canUpload",
                "available",
                "approved",
                "read",
                "readDate",
                "downloadDate",
                "expirationDate",
                "codeLectivo",
                "codeCurso",
                "codeAluno",
                "codeCandidato",
                "codeDocente",
                "codeFuncionario",
                "codeCodigo",
                "originApp",
                "originProcess",
                "originTable",
                "originRowid",
                "linkDoc",
                "observations",
                BoxDocument.FK().tableCategories().FIXCATEGORY(),
                BoxDocument.FK().tableCategories().DESCRIPTION(),
                BoxDocument.FK().individuo().NOME() };

        JSONResponseDataSetGrid<BoxDocument> response = new JSONResponseDataSetGrid<BoxDocument>(alratro.getBOXNET().getBoxDocumentDataSet());
        response.setFields(fields);
        response.setHandleRESTActions(false, false, true, false, "id,read");
        // The documentoCalc cell is bound to the documentUpload form fields (action,
        // formDocumentId, businessId, docEntry), so uploads and deletions made from the grid
        // arrive in submitDocumentUpload.
        response.addCalculatedField(
                "documentoCalc",
                new DocumentFileUploadCalcField(context, "linkDoc", "id", "documentUpload", "action", "formDocumentId", "businessId", "docEntry",
                        true, getBoxRules(), stageMessages, alratro).setDownloadText(stageMessages.get("download")));
        // Adds the student information cell, built from the current session.
        response.addCalculatedField("infoAlunosCalc", new InfoAlunoCalcField(context.getSession()));
        // The actions cell gets the stage messages and the box rules.
        response.addCalculatedField("accoesCalc", new DeleteDocumentCalcField(stageMessages, getBoxRules()));
        // Decode takes code/label pairs separated by commas, so "S" shows the yesValue text and
        // "N" the noValue text.
        response.addCalculatedField("availableCalc", new Decode("available", "S," + stageMessages.get("yesValue") + ",N,"
                + stageMessages.get("noValue")));
        response.addCalculatedField("canUploadCalc", new Decode("canUpload", "S," + stageMessages.get("yesValue") + ",N,"
                + stageMessages.get("noValue")));
        response.addCalculatedField(
                "approvedCalc",
                new Decode("approved", "S," + stageMessages.get("yesValue") + ",N," + stageMessages.get("noValue")));

        // "-1" is the all-categories key, so it adds no filter.
        if (StringUtils.isNotEmpty(codeCategory) && !"-1".equals(codeCategory)) {
            response.addFilter(new Filter(BoxDocument.FK().tableCategories().ID(), FilterType.EQUALS, codeCategory));
        }
        if (filterText != null) {
            // Quotes are doubled so the text stays a SQL literal
            String safeFilterText = filterText.replace("'", "''");
            // this_ is the root-table alias that the SQL filter text relies on.
            response.addFilter(new Filter(FilterType.SQL, "(this_.title like '%" + safeFilterText + "%' or this_."
                    + "description" + " like '%" + safeFilterText + "%' )"));
        }
        if (filterDateBegin != null) {
            response.addFilter(new Filter("creationDate", FilterType.GRATER_OR_EQUALS_THAN, DateUtils
                    .simpleDateToString(filterDateBegin)));
        }
        if (filterDateEnd != null) {
            response.addFilter(new Filter("creationDate", FilterType.LESSER_OR_EQUALS_THAN, DateUtils.simpleDateToString(filterDateEnd)));
        }
        // Any non-null name filters the rows, even an empty one, which then gives the pattern
        // "%%".
        if (filterNomeIndividuo != null) {
            response.addFilter(new Filter(BoxDocument.FK().individuo().NOME(), FilterType.LIKE, "%" + filterNomeIndividuo + "%"));
        }
        // Selected category together with all of its subcategories
        if (categoryId != null && categoryId.intValue() > 0) {
            response.addFilter(new Filter(FilterType.SQL, "this_.ID_CATEGORY in (select id from tbcategories c1 " + "start with c1." + "id"
                    + " = " + categoryId + " connect by  c1." + "id_up_category" + " =  prior c1." + "id" + ")"));
        }

        // Newest documents come first when the grid requests no other order.
        response.addDefaultSort(new Sort(SortMode.DESCENDING, "creationDate"));
        response.setHandleRESTActions(true, false, false, true, null);
        return response;
    }

    /**
     * Serves the message grid with the same filters as the document grid. It shows only
     * communications marked available "S" and adds only the student information cell.
     */
    @OnAJAX("boxmessages")
    public IJSONResponse getBoxMessages() throws DataSetException, HibernateException, IdentityManagerException,
            NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {

        String[] fields = { "id", "title", "description", "type",
                "creationDate", "message", "databaseUser", "businessUser",
                "available", "read", "readDate", "codeLectivo",
                "codeCurso", "codeAluno", "codeCandidato", "codeDocente",
                "codeFuncionario", "codeCodigo", "originApp", "originProcess",
                "originTable", "originRowid", "observations",
                BoxComunication.FK().tableCategories().DESCRIPTION(), BoxComunication.FK().individuo().NOME() };

        JSONResponseDataSetGrid<BoxComunication> response = new JSONResponseDataSetGrid<BoxComunication>(alratro.getBOXNET().getBoxComunicationDataSet());
        response.setFields(fields);
        response.addFilter(new Filter("available", FilterType.EQUALS, "S"));
        response.addCalculatedField("infoAlunosCalc", new InfoAlunoCalcField(context.getSession()));
        if (StringUtils.isNotEmpty(codeCategory) && !"-1".equals(codeCategory)) {
            response.addFilter(new Filter(BoxComunication.FK().tableCategories().ID(), FilterType.EQUALS, codeCategory));
        }
        if (filterText != null) {
            // Quotes are doubled so the text stays a SQL literal
            String safeFilterText = filterText.replace("'", "''");
            response.addFilter(new Filter(FilterType.SQL, "(this_.title like '%" + safeFilterText + "%' or this_."
                    + "description" + " like '%" + safeFilterText + "%' )"));
        }
        if (filterDateBegin != null) {
            response.addFilter(new Filter("creationDate", FilterType.GRATER_OR_EQUALS_THAN, DateUtils
                    .simpleDateToString(filterDateBegin)));
        }
        if (filterDateEnd != null) {
            response.addFilter(new Filter("creationDate", FilterType.LESSER_OR_EQUALS_THAN, DateUtils
                    .simpleDateToString(filterDateEnd)));
        }
        if (filterNomeIndividuo != null) {
            response.addFilter(new Filter(BoxComunication.FK().individuo().NOME(), FilterType.LIKE, "%" + filterNomeIndividuo + "%"));
        }
        if (categoryId != null && categoryId.intValue() > 0) {
            response.addFilter(new Filter(FilterType.SQL, "this_.ID_CATEGORY in (select id from tbcategories c1 " + "start with c1." + "id" + " = "
                    + categoryId + " connect by  c1." + "id_up_category" + " =  prior c1." + "id" + " )"));
        }

        response.addDefaultSort(new Sort(SortMode.DESCENDING, "creationDate"));
        return response;
    }

    /**
     * Options for the grid's bulk-action selector, in mark-read then mark-unread order.
     */
    public List<Option<String>> getBulkActions() {
        List<Option<String>> result = new ArrayList<Option<String>>();
        result.add(new Option<String>(MARK_READ, stageMessages.get("markRead")));
        result.add(new Option<String>(MARK_UNREAD, stageMessages.get("markUnread")));
        return result;
    }

    /**
     * Lazily creates and caches the CSE rules for this stage instance, so getCourses does not
     * build them again on repeated calls.
     */
    public CSERules getCSERules() throws MissingContextException, RuleGroupException {
        if (cseRules == null) {
            cseRules = CSERules.getInstance(alratro);
        }
        return cseRules;
    }

    /**
     * Lists only categories whose fixCategory is "N", as id/description options.
     */
    public List<Option<String>> getCategories() throws DataSetException {
        Query<TableCategories> query = alratro.getBOXNET().getTableCategoriesDataSet().query().equals("fixCategory", "N");
        return Option.listToOptions(query.asList(), "id".toString(), "description".toString());
    }

    /**
     * The unchecked and raw-type warnings come from casting the rule result to a raw Map for
     * setRecords.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @OnAJAX("categoriesJSON")
    public IJSONResponse getCategoriesJsonEvent() throws DataSetException {
        JSONResponseComboBox response = new JSONResponseComboBox();
        Query<TableCategories> queryCategories = alratro.getBOXNET().getTableCategoriesDataSet().query();
        queryCategories.sortBy("description");
        // With a positive categoryId the combo is limited to that category and its descendants,
        // found through the same CONNECT BY walk as the grids.
        if (categoryId != null && categoryId.intValue() > 0) {
            queryCategories.addFilter(new Filter(FilterType.SQL, "this_.ID in (select id from tbcategories c1   " + "start with c1." + "id"
                    + " = " + categoryId + " connect by  c1." + "id_up_category" + " =  prior c1." + "id" + ")"));
        }
        List<TableCategories> listOfCategories = queryCategories.asList();
        // A LinkedHashMap keeps the "-1" all-categories entry first and the rest in description
        // order.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("-1", stageMessages.get("todasCategorias"));
        for (TableCategories category : listOfCategories) {
            map.put(category.getId().toString(), category.getDescription());
        }
        // Wrapping the map in a RuleResult and reading it back hands setRecords the same map.
        RuleResult<Map<String, String>> result = new RuleResult<Map<String, String>>(true, map);
        response.setRecords((Map) result.getResult());
        return response;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @OnAJAX("courses")
    public IJSONResponse getCourses() throws DataSetException, MissingContextException, RuleGroupException {
        JSONResponseComboBox response = new JSONResponseComboBox();
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (Cursos curso : ((Query<Cursos>) getCSERules().getCursos().getResult()).asList()) {
            map.put(curso.getCodeCurso().toString(), curso.getNameCurso() + " (" + curso.getCodeCurso().toString() + ")");
        }
        RuleResult<Map<String, String>> result = new RuleResult<Map<String, String>>(true, map);
        response.setRecords((Map) result.getResult());
        return response;
    }

    /**
     * The values "true" and "false" match what addDocument compares, ignoring case, for the
     * available and canUpload flags.
     */
    public List<Option<String>> getListaSimNao() {
        List<Option<String>> result = new ArrayList<Option<String>>();
        result.add(new Option<String>("true", stageMessages.get("yesValue")));
        result.add(new Option<String>("false", stageMessages.get("noValue")));
        return result;
    }

    /**
     * Each option's second argument, "false" or "true", is the value posted into showDocuments
     * when that grid is chosen.
     */
    public List<Option<String>> getSelectorOptions() {
        List<Option<String>> list = new ArrayList<Option<String>>();
        list.add(new Option<String>("messages", "false", stageMessages.get("griTitleMessages")));
        list.add(new Option<String>("documents", "true", stageMessages.get("griTitleDocuments")));
        return list;
    }

    /**
     * Students of the course in addDocCodeCurso, sorted by full name and then student code,
     * labelled "name (code)". A null course gives an empty list.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @OnAJAX("students")
    public IJSONResponse getStudents() throws DataSetException {
        JSONResponseComboBox response = new JSONResponseComboBox();
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (addDocCodeCurso != null) {
            Query<Alunos> queryAlunos = alratro.getCSE().getAlunosDataSet().query();
            // The join on individuo is needed both for sorting by full name and for reading each
            // label.
            queryAlunos.addJoin(Alunos.FK().individuo(), JoinType.NORMAL);
            queryAlunos.equals(Alunos.FK().id().CODECURSO(), Long.toString(addDocCodeCurso));
            queryAlunos.sortBy(Alunos.FK().individuo().NAMECOMPLETO());
            queryAlunos.sortBy(Alunos.FK().id().CODEALUNO());
            for (Alunos aluno : queryAlunos.asList()) {
                map.put(aluno.getId().getCodeAluno().toString(), aluno.getIndividuo().getNameCompleto() + " ("
                        + aluno.getId().getCodeAluno().toString() + ")");
            }

        }

        RuleResult<Map<String, String>> result = new RuleResult<Map<String, String>>(true, map);
        response.setRecords((Map) result.getResult());
        return response;
    }

    /**
     * Called when the documents/messages selector changes. A null showDocuments defaults to true,
     * as in execute.
     */
    @OnSubmit("changeType")
    public void submitChangeType() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
            ALRATROException, DataSetException, ConfigurationException {
        if (showDocuments == null)
            showDocuments = true;
        if (showDocuments) {
            publishDocumentTotals();
        } else {
            publishMessagesTotals();
        }

        context.addStageResult("showDocuments", showDocuments);
        if (categoryId != null) {
            context.addStageResult("categoryId", categoryId.toString());
        }
    }

    /**
     * Handles the file cell of the document grid. Upload parameter errors take priority and are
     * shown as a warning with the first error's text.
     */
    @OnSubmit("documentUpload")
    public void submitDocumentUpload() throws MissingContextException, FlowException, HibernateException, IdentityManagerException,
            NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, DataSetException, ConfigurationException {

        ParameterErrorList errosUpload = parameterErrors.getErrorsForParameter("docEntry");
        if (errosUpload != null && !errosUpload.getErrorList().isEmpty()) {
            context.addResultMessage("warn", stageMessages.get("uploadError"), ((ParameterError) errosUpload.getErrorList().get(0)).getMessage(), true);
            errosUpload.getErrorList().clear();
        } else {
            Boolean refresh = false;
            // ADD needs both a file and a businessId. DEL is decided by action alone and passes
            // businessId as it stands.
            if (docEntry != null && action.equals(FileUpload.Action.ADD.toString()) && businessId != null) {
                FlowActionResult<Boolean> result = getBoxFlow().uploadDocument(businessId, repositoryManager, docEntry);
                // A failed flow action shows its exception's message as an error and leaves
                // refresh false.
                if (!FlowActionResults.SUCCESS.equals(result.getResult())) {
                    context.addResultMessage("error", stageMessages.get("uploadError"), result.getException().getMessage(), true);
                }
                else refresh = true;
            } else if (action.equals(FileUpload.Action.DEL.toString())) {
                FlowActionResult<Boolean> result = getBoxFlow().deleteDocument(businessId, repositoryManager);
                if (!FlowActionResults.SUCCESS.equals(result.getResult())) {
                    context.addResultMessage("error", stageMessages.get("uploadError"), result.getException().getMessage(), true);
                }
                else refresh = true;
            }
            // Totals and view results are republished only after a successful upload or delete.
            // Always the document totals, since files belong to documents.
            if(refresh) {
                publishDocumentTotals();
                context.addStageResult("showDocuments", showDocuments);
                if (categoryId != null) {
                    context.addStageResult("categoryId", categoryId.toString());
                }
            }
        }
    }

}
