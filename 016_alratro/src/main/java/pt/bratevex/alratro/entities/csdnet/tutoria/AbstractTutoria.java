/*
 * Serves the tutoring pages through three AJAX grids and one form submit. getTutores lists tutors,
 * and getAlunos lists the tutorships of the tutor in tutorid. getListaTutorias lists tutorships
 * for users who are not teachers, and novoAgendamentoTutoria schedules a session. Subclasses scope
 * the grids through the abstract filter hooks, which run after the shared fields, links and
 * filters are set. getTutores counts tutored students for each page of tutors with one grouped SQL
 * query. Both the POST path of getAlunos and the PUT path of getTutores load the tutor with
 * _getTutorComTutorias and compare the tutor's maximum with the current number of tutorships.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.conversation.ConversationManager;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.managers.impl.model.data.Conversation;
import pt.bratevex.dif.dem.managers.impl.model.data.FileBundleInstance;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.csd.Tutores;
import pt.bratevex.alratro.model.data.csd.Tutoria;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.SumariosApoio;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractTutoria extends AbstractALRATROStage {

    /**
     * Date of the new session. novoAgendamentoTutoria copies it into SumariosApoio.setData. It is
     * required on the novoAgendamentoTutoriaForm submit.
     */
    @Parameter(linkToForm= "novoAgendamentoTutoriaForm", constraints = "required")
    public Date                   dataNovoAgendamentoTutoria;
    @Parameter(linkToForm= "novoAgendamentoTutoriaForm", constraints = "required")
    public Long                   docenteNovoAgendamentoTutoria;
    /**
     * Hour of the new session, held as a Long. novoAgendamentoTutoria passes it unchanged to
     * SumariosApoio.setHora.
     */
    @Parameter(linkToForm= "novoAgendamentoTutoriaForm", constraints = "required")
    public Long                   horaNovoAgendamentoTutoria;

    /**
     * School year code from the tutor filter form. When it is not blank, getTutores keeps only
     * tutors whose tableLectivo CODELECTIVO equals it.
     */
    @Parameter(linkToForm = "tutoresFilterForm", preventSQLInjection = true)
    protected String          anoLetivoFilter;

    /**
     * Course code from the tutor filter form. When it is not blank, getTutores keeps only tutors
     * whose course CODECURSO equals it.
     */
    @Parameter(linkToForm = "tutoresFilterForm", preventSQLInjection = true)
    protected String          cursoFilter;

    @InjectParameterErrors
    protected ParameterErrors parameterErrors;

    @ParameterBean(linkToForm = "tutoresForm")
    protected Tutores         tutores;

    @ParameterBean(linkToForm = "alunosForm")
    protected Tutoria         tutoria;

    /**
     * Tutorship that novoAgendamentoTutoria schedules for. It must be set on submit: both branches
     * use it, and the non-teacher branch calls toString on it.
     */
    @Parameter
    protected Long            tutoriaid;

    /**
     * Tutor whose tutorships getAlunos lists and whose id is defaulted into new rows. When it is
     * null, getAlunos returns null instead of a grid.
     */
    @Parameter
    protected Long            tutorid;

    /**
     * Loads one tutor by id with a left outer join to its tutorships, so a tutor with no
     * tutorships is still found. When no row matches, it throws DataSetException with the
     * erroErroObterTutor message. tutorId must be non-null, because toString is called on it.
     */
    protected Tutores _getTutorComTutorias(Long tutorId) throws DataSetException {
        Tutores tutor = (Tutores) Tutores
            .getDataSetInstance()
            .query()
            .addJoin(Tutores.FK().tutorias(), JoinType.LEFT_OUTER_JOIN)
            .equals("id", tutorId.toString())
            .singleValue();

        if (tutor == null) {
            throw new DataSetException(messages.get("erroErroObterTutor"));
        } 
        
        // Calling size() loads the tutorship collection before the tutor is returned, so the
        // callers' limit checks can count it.
        tutor.getTutorias().size();

        return tutor;
    }

    /**
     * Hook with an empty body. getAlunos calls it after the subclass filters, so a subclass may
     * add its own calculated fields to the student grid.
     */
    void addSpecificCalcFieldsAlunos(JSONResponseDataSetGrid<Tutoria> jsonResponseDataSet) {
    }

    /**
     * Called by getAlunos and getListaTutorias to narrow the tutorship grid. For getListaTutorias
     * it is the only filter applied.
     */
    abstract void applySpecificFiltersAlunos(JSONResponseDataSetGrid<Tutoria> jsonResponseDataSet)
                                                                                                  throws InternalFrameworkException,
                                                                                                  NetpaUserPreferencesException,
                                                                                                  ConfigurationException,
                                                                                                  IdentityManagerException,
                                                                                                  ALRATROException;

    /**
     * Called by getTutores after the year and course filters, so a subclass can narrow the list
     * further.
     */
    abstract void applySpecificFiltersTutores(JSONResponseDataSetGrid<Tutores> jsonResponseDataSet)
                                                                                                    throws InternalFrameworkException,
                                                                                                    NetpaUserPreferencesException,
                                                                                                    ConfigurationException,
                                                                                                    IdentityManagerException,
                                                                                                    ALRATROException,
                                                                                                    DataSetException;

    /**
     * Alunos de um Tutor
     *
     * @throws InternalFrameworkException
     * @throws NetpaUserPreferencesException
     * @throws ConfigurationException
     * @throws IdentityManagerException
     * @throws ALRATROException
     * @throws DataSetException
     * @throws WorkflowException
     */
    @OnAJAX("alunos")
    public IJSONResponse getAlunos() throws InternalFrameworkException,
                                    NetpaUserPreferencesException, ConfigurationException,
                                    IdentityManagerException, ALRATROException, DataSetException,
                                    WorkflowException {

        // Without a tutor there is nothing to list, so no grid is built.
        if (tutorid == null) {
            return null;
        }
        JSONResponseDataSetGrid<Tutoria> jsonResponseDataSet = new JSONResponseDataSetGrid<Tutoria>(Tutoria.getDataSetInstance());
        // Adds every Tutoria column, then the tutor id and the student's year, course, student
        // code, name, course name and CODEASCUR. The tutor's own name comes from the staff record.
        jsonResponseDataSet.addFields(Tutoria.Fields.values());
        jsonResponseDataSet.addField(Tutoria.FK().tutores().ID());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().id().CODELECTIVO());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().id().CODECURSO());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().id().CODEALUNO());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().alunos().individuo().NAMECOMPLETO());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().cursos().NAMECURSO());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().CODEASCUR());
        jsonResponseDataSet.addField(Tutoria.FK().tutores().funcionarios().individuo().NAMECOMPLETO());

        // Four links per row: details, scheduling through the page's agendarItem script, and
        // launching and listing summaries. The summary stages differ for teachers and staff.
        jsonResponseDataSet.addCalculatedField("actions", new AbstractActionCalcField() {

            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {

                List<String> list = new ArrayList<String>();

                Tutoria tutoria = (Tutoria) record;
                list.add(TagLibUtils.getLink(
                    "page?stage=" + Detalhes.class.getSimpleName() + "&tutoriaid=" + tutoria.getId().toString(),
                    null, messages.get("verDetalhes"), messages.get("verDetalhes"), null, null, null, false));
                list.add(TagLibUtils.getLink("javascript: agendarItem(" + tutoria.getId().toString() + ");", null,
                    messages.get("agendar"), messages.get("agendar"), null, null));
                try {
                    // Teachers get the teacher summary stages and everyone else gets the staff
                    // stages. getActions only declares ConfigurationException, so the preference
                    // lookup failure is wrapped in a RuntimeException.
                    if (getUserPreferences().getIsDocente()) {
                        list.add(TagLibUtils.getLink("page?stage=" + LancarSumarioTutoriaDocente.class.getSimpleName()
                            + "&tutoriaid=" + tutoria.getId().toString(), null, messages.get("lancar"),
                            messages.get("lancar"), null, null, null, false));
                        list.add(TagLibUtils.getLink("page?stage=" + ListaSumariosTutoriaDocente.class.getSimpleName()
                            + "&tutoriaid=" + tutoria.getId().toString(), null, messages.get("sumarios"),
                            messages.get("sumarios"), null, null, null, false));
                    }
                    else {
                        list.add(TagLibUtils.getLink(
                            "page?stage=" + LancarSumarioTutoriaFuncionario.class.getSimpleName() + "&tutoriaid="
                                + tutoria.getId().toString(), null, messages.get("lancar"), messages.get("lancar"),
                            null, null, null, false));
                        list.add(TagLibUtils.getLink(
                            "page?stage=" + ListaSumariosTutoriaFuncionario.class.getSimpleName() + "&tutoriaid="
                                + tutoria.getId().toString(), null, messages.get("sumarios"), messages.get("sumarios"),
                            null, null, null, false));
                    }
                    return list;
                } catch (NetpaUserPreferencesException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public int getTotalVisibleActions(Object record) {
                // Matches the four links added on either branch, so all of them show.
                return 4;
            }
        });

        // Limits the grid to tutorships whose tutor id equals tutorid.
        jsonResponseDataSet.addFilter(new Filter(Tutoria.FK().tutores().ID(),
            FilterType.EQUALS, tutorid.toString()));

        // Subclass filters run after the tutor filter, so both apply together.
        applySpecificFiltersAlunos(jsonResponseDataSet);
        addSpecificCalcFieldsAlunos(jsonResponseDataSet);

        // A row created through this grid gets tutorid as its tutor, so it is stored under the
        // tutor being viewed.
        jsonResponseDataSet.addDefaultValueForNewRecords(Tutoria.FK().tutores().ID(), tutorid);

        // A POST adds a tutorship, so the tutor's limit is checked first. For example, with
        // maxTutorados 5 and 5 tutorships, 5 <= 5 and erroLimiteTutorados is thrown. With 4
        // tutorships the new one is accepted.
        if (context.getRequest().getRestAction() == RESTAction.POST) {
            Tutores tutor = _getTutorComTutorias(tutorid);
        
            if (tutor.getMaxTutorados() <= tutor.getTutorias().size()) {
                throw new DataSetException(messages.get("erroLimiteTutorados"));
            }

            // A file bundle instance is only created when the tutor has a bundle id. Its id
            // becomes the default idFileBundleInstance of the new row.
            if (tutor.getIdFileBundle() != null) {
                FileBundleInstance fileBundleInstance = FileBundleManager.getInstance().createInstance(tutor.getIdFileBundle());
                jsonResponseDataSet.addDefaultValueForNewRecords("idFileBundleInstance", fileBundleInstance.getId());
            }
       
       
            // Every POST creates a fresh conversation, and its id becomes the default
            // idConversation of the new row.
            Conversation conversation = ConversationManager.getInstance().createInstance();              
            jsonResponseDataSet.addDefaultValueForNewRecords("idConversation", conversation.getId());
        }

        // All four REST handling flags are on for this grid. getListaTutorias turns on only the
        // first.
        jsonResponseDataSet.setHandleRESTActions(true, true, true, true);
        return jsonResponseDataSet;
    }

    /**
     * Lista de tutorias
     *
     * @throws NetpaUserPreferencesException
     * @throws ConfigurationException
     * @throws InternalFrameworkException
     * @throws IdentityManagerException
     * @throws ALRATROException
     */
    @OnAJAX("listaTutorias")
    public IJSONResponse getListaTutorias() throws NetpaUserPreferencesException,
                                            ConfigurationException, InternalFrameworkException,
                                            IdentityManagerException, ALRATROException {

        // Teachers get no response here, so only users who are not teachers see this list.
        NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);

        if (userPreferences.isDocente()) {
            return null;
        }

        JSONResponseDataSetGrid<Tutoria> jsonResponseDataSet = new JSONResponseDataSetGrid<Tutoria>(Tutoria.getDataSetInstance());
        jsonResponseDataSet.addFields(Tutoria.Fields.values());
        // Same tutorship columns as getAlunos, plus the tutor's staff code, which getAlunos does
        // not add.
        jsonResponseDataSet.addField(Tutoria.FK().histalun().id().CODELECTIVO());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().id().CODEALUNO());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().alunos().individuo().NAMECOMPLETO());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().id().CODECURSO());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().cursos().NAMECURSO());
        jsonResponseDataSet.addField(Tutoria.FK().histalun().CODEASCUR());
        jsonResponseDataSet.addField(Tutoria.FK().tutores().funcionarios().CODEFUNCIONARIO());
        jsonResponseDataSet.addField(Tutoria.FK().tutores().funcionarios().individuo().NAMECOMPLETO());

        // Three links per row: details, scheduling through agendarItem, and the student summary
        // list stage. getTotalVisibleActions returns 3 to match.
        jsonResponseDataSet.addCalculatedField("actions", new AbstractActionCalcField() {

            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {

                List<String> list = new ArrayList<String>();

                Tutoria tutoria = (Tutoria) record;
                list.add(TagLibUtils.getLink(
                    "page?stage=" + Detalhes.class.getSimpleName() + "&tutoriaid=" + tutoria.getId().toString(),
                    null, messages.get("verDetalhes"), messages.get("verDetalhes"), null, null, null, false));
                list.add(TagLibUtils.getLink("javascript: agendarItem(" + tutoria.getId().toString() + ");", null,
                    messages.get("agendar"), messages.get("agendar"), null, null));
                list.add(TagLibUtils.getLink(
                    "page?stage=" + ListaSumariosTutoriaAluno.class.getSimpleName() + "&tutoriaid="
                        + tutoria.getId().toString(), null, messages.get("sumarios"), messages.get("sumarios"),
                    null, null, null, false));
                return list;
            }

            @Override
            public int getTotalVisibleActions(Object record) {
                return 3;
            }
        });

        // No tutor filter is added here, so applySpecificFiltersAlunos alone decides which
        // tutorships appear.
        applySpecificFiltersAlunos(jsonResponseDataSet);

        // Only the first REST flag is set, unlike the all-true settings in getAlunos and
        // getTutores.
        jsonResponseDataSet.setHandleRESTActions(true, false, false, false);

        return jsonResponseDataSet;
    }

    /**
     * Lista de Tutores, não disponível para alunos
     *
     * @throws InternalFrameworkException
     * @throws NetpaUserPreferencesException
     * @throws ConfigurationException
     * @throws IdentityManagerException
     * @throws ALRATROException
     * @throws DataSetException
     * @throws WorkflowException
     * @throws BusinessException
     */
    @OnAJAX("tutores")
    public IJSONResponse getTutores() throws InternalFrameworkException,
                                     NetpaUserPreferencesException, ConfigurationException,
                                     IdentityManagerException, ALRATROException, DataSetException,
                                     WorkflowException, BusinessException {

        // Students get no response, as the javadoc says.
        NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);

        if (userPreferences.isAluno()) {
            return null;
        }

        JSONResponseDataSetGrid<Tutores> jsonResponseDataSet = new JSONResponseDataSetGrid<Tutores>(Tutores.getDataSetInstance());
        // Adds the tutor columns with the course code and name, the staff code and name, and the
        // school year code.
        jsonResponseDataSet.addFields(Tutores.Fields.values());
        jsonResponseDataSet.addField(Tutores.FK().cursos().CODECURSO());
        jsonResponseDataSet.addField(Tutores.FK().cursos().NAMECURSO());
        jsonResponseDataSet.addField(Tutores.FK().funcionarios().CODEFUNCIONARIO());
        jsonResponseDataSet.addField(Tutores.FK().funcionarios().individuo().NAMECOMPLETO());
        jsonResponseDataSet.addField(Tutores.FK().tableLectivo().CODELECTIVO());

        // Joins the course, staff and school year tables whose columns were just added. The
        // filters and the pinned filter below refer to them.
        jsonResponseDataSet.addJoin(Tutores.FK().cursos(), JoinType.NORMAL);
        jsonResponseDataSet.addJoin(Tutores.FK().funcionarios(), JoinType.NORMAL);
        jsonResponseDataSet.addJoin(Tutores.FK().tableLectivo(), JoinType.NORMAL);

        // The tutored-student count for each tutor. The grid is expected to call prepareData on
        // the page's results before getValue on each record. getValue reads totalAlunosCache,
        // which is null until prepareData has run.
        jsonResponseDataSet.addCalculatedField("totalTutorados", new AbstractCalcField() {
            private Long listaTotalTutorados = 0L;
            private Map<String, Long> totalAlunosCache = null;

            @Override
            public String getOrderByField() {
                return null;
            }

            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                IBeanAttributes beanAttributes = (IBeanAttributes) record;

                // Looks up the count by the record's ID attribute. A tutor that is absent from the
                // query result shows an empty string, not 0, for example a tutor with no TUTORIA
                // rows, because the SQL uses an inner join on TUTORIA.
                String tutorID = beanAttributes.getAttributeAsString("ID");
                Long totalTutorados = totalAlunosCache.get(tutorID);

                if (totalTutorados == null) {
                    return "";
                }

                return totalTutorados.toString();
            }

            @Override
            public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {

                // Joins the page's tutor ids into a comma-separated string such as "3,7,12" for
                // the IN clause. If it is blank, no query runs and the cache stays empty, so every
                // row shows an empty count.
                String tutoresIDs = CollectionUtils.listToCommaSeparatedString(results, "id");
                totalAlunosCache = new HashMap<String, Long>();

                if (StringUtils.isNotBlank(tutoresIDs)) {
                    // wasActive tells whether a transaction was already open. The commit below
                    // happens only when this call opened it.
                    boolean wasActive = ALRATROFactory.openTransaction(null);

                    StringBuilder sql = new StringBuilder();

                    // COUNT(a.CD_ALUNO) ignores NULLs from the left join. It counts only
                    // tutorships that match an ALUNOS row on course and student. A tutor with 3
                    // tutorships, one of them unmatched, shows 2.
                    sql.append("SELECT t.ID AS ID_TUTOR, COUNT(a.CD_ALUNO) AS NUM_TUTORADOS \n");
                    sql.append("FROM TUTORES t  \n");
                    sql.append("INNER JOIN TUTORIA tt ON t.ID = tt.ID_TUTOR \n");
                    sql.append("LEFT JOIN ALUNOS a ON tt.CD_CURSO = a.CD_CURSO AND tt.CD_ALUNO = a.CD_ALUNO \n");
                    sql.append("WHERE t.ID IN (" + tutoresIDs + ") \n");
                    sql.append("GROUP BY t.ID\n");

                    SQLDataSet sqlDataSet = new SQLDataSet(ALRATROFactory.getSession(null), sql.toString());

                    List<GenericBeanAttributes> totalTutorados;
					try {
						// prepareData only declares ConfigurationException, so a query failure is
						// wrapped in a RuntimeException.
						totalTutorados = sqlDataSet.query().asList();
					} catch (DataSetException e) {
						throw new RuntimeException(e);
					}

                    for (GenericBeanAttributes reg : totalTutorados) {
                        // Keys the cache by the tutor id as a string, the same form getValue
                        // reads. The count is parsed with Long.valueOf from its string form.
                        totalAlunosCache.put(reg.getAttributeAsString("ID_TUTOR"), Long.valueOf(reg.getAttributeAsString("NUM_TUTORADOS")));
                    }

                    // Commits only the transaction this method opened, leaving an outer
                    // transaction to its owner.
                    if (!wasActive) {
                        ALRATROFactory.getSession(null).getTransaction().commit();
                    }
                }
            }

        });

        // Action link that calls the page's verTutorados script with the tutor id.
        jsonResponseDataSet.addCalculatedField("actions", new AbstractActionCalcField() {

            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {

                List<String> list = new ArrayList<String>();

                Tutores tutor = (Tutores) record;
                list.add(TagLibUtils.getLink("javascript: verTutorados(" + tutor.getId().toString() + ");",
                    null, messages.get("verTutorados"), messages.get("verTutorados"), null, null));

                return list;
            }

            @Override
            public int getTotalVisibleActions(Object record) {
                return 1;
            }
        });

       jsonResponseDataSet.addCalculatedField("actions", new AbstractActionCalcField() {

            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {

                List<String> list = new ArrayList<String>();

                Tutores tutor = (Tutores) record;
                list.add(TagLibUtils.getLink("javascript: verTutorados(" + tutor.getId().toString() + ");",
                    null, messages.get("verTutorados"), messages.get("verTutorados"), null, null));

                return list;
            }

            @Override
            public int getTotalVisibleActions(Object record) {
                return 4;
            }
        });

       // Separate action column whose link calls verTutoradosConselhoPedagogico with the tutor id
       // instead of verTutorados.
       jsonResponseDataSet.addCalculatedField("actionsConselhoPedagogico", new AbstractActionCalcField() {

            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {

                List<String> list = new ArrayList<String>();

                Tutores tutor = (Tutores) record;
                list.add(TagLibUtils.getLink("javascript: verTutoradosConselhoPedagogico(" + tutor.getId().toString() + ");",
                    null, messages.get("verTutorados"), messages.get("verTutorados"), null, null));

                return list;
            }

            @Override
            public int getTotalVisibleActions(Object record) {
                return 4;
            }
        });

        // Blank filters add nothing, so an empty form lists tutors from every year and course.
        if (StringUtils.isNotBlank(anoLetivoFilter) && anoLetivoFilter != null) {
            jsonResponseDataSet.addFilter(new Filter(Tutores.FK().tableLectivo().CODELECTIVO(),
                FilterType.EQUALS, this.anoLetivoFilter));
        }

        if (StringUtils.isNotBlank(cursoFilter) && cursoFilter != null) {
            jsonResponseDataSet.addFilter(new Filter(Tutores.FK().cursos().CODECURSO(),
                FilterType.EQUALS, this.cursoFilter));
        }

        // Subclass filters are added after the form filters and before the REST handling is
        // configured.
        applySpecificFiltersTutores(jsonResponseDataSet);

        jsonResponseDataSet.setHandleRESTActions(true, true, true, true);

        // On PUT, a new maxTutorados is checked against the tutor's current tutorships. For
        // example, with 6 tutorships a value of 5 fails since 6 > 5, while 6 passes. A value of 0
        // or less throws BusinessException. A non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
            Map<String, String> reqParams = jsonResponseDataSet.getBeanAttributesFromJSONRequestBody(context);
            String maxTutoradosStr = reqParams.getOrDefault("maxTutorados", null);
            if (maxTutoradosStr != null) {
                long maxTutorados = Long.valueOf(maxTutoradosStr);
                if (maxTutorados <= 0) {
                    throw new BusinessException(messages.get("erroMaxTutoradosDesc"));
                }

                // Uses the id from the request body, so a PUT that carries maxTutorados must also
                // carry id.
                Tutores tutor = _getTutorComTutorias(Long.valueOf(reqParams.get("id")));
            
                if (tutor.getTutorias().size() > maxTutorados) {
                    throw new DataSetException(messages.get("erroInvalidMaximoTutorados"));
                }
            }
        }

        // Pins the course code filter on the tutor grid.
        jsonResponseDataSet.addPinnedFilters(Tutores.FK().cursos().CODECURSO() );

        return jsonResponseDataSet;
    }

    /**
     * Stores a new SumariosApoio for tutoriaid with the submitted date and hour. For a user who is
     * not a teacher, the staff member is the tutorship's tutor, loaded through a join. For a
     * teacher, it is the user's own staff record, looked up by the staff code in their
     * preferences.
     */
    @OnSubmit("novoAgendamentoTutoriaForm")
    public void novoAgendamentoTutoria() throws Exception {

        NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);

        Funcionarios docente = null;

        if (!userPreferences.getIsDocente()) {

            Tutoria tutoria = (Tutoria) Tutoria.getDataSetInstance().query()
                .equals("id", tutoriaid.toString())
                .addJoin(Tutoria.FK().tutores().funcionarios(), JoinType.NORMAL).singleValue();

            docente = tutoria.getTutores().getFuncionarios();

        }
        else {

            docente = alratro.getCSP().getFuncionariosDataSet().get(userPreferences.getCodeFuncionario());

        }

        SumariosApoio sumario = new SumariosApoio();

        sumario.setTutoria(Tutoria.getProxy(tutoriaid));
        sumario.setData(dataNovoAgendamentoTutoria);
        sumario.setHora(horaNovoAgendamentoTutoria);
        sumario.setFuncionarios(docente);
        // Users who are not students mark the session as not pending with "N". Students leave
        // pendente unset.
        if (!userPreferences.isAluno()) {
            sumario.setPendente("N");
        }

        // inserir o sumario
        sumario = (SumariosApoio) sumario.getDataSet().insert(sumario);

    }

}
