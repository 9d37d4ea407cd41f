/*
 * Moves a batch of students selected on the ListaAlunosPorCurso grid from one plan edition of a
 * course to another, re-enrolling them in classes of the new edition. carregarInscricoesAlunos
 * reads the selection and loads the "inscrito" enrolments of the origin edition. It builds one
 * summary bean per duration, discipline and origin class, each with the target classes offered by
 * CSERules, and stores these data sets in the session. init restores them on later requests, and
 * the AJAX handlers serve the summary grid, the edition list and the suggested classes.
 * submitEdicaoAlunoForm starts the server process, whose executeProcessRun re-inserts each
 * matching enrolment and updates Histalun, so the load must have run first.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.cse.aluno.turma.DuracaoDiscip;
import pt.bratevex.alratro.entities.cse.utils.TipologiaTurma;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.PlanosId;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Alterar edição em lote", service = "CSEAlunoService")
@BusinessNode(name = "AlraTro BO/CSE/Alunos/Alterar edição em lote")
@View(target = "cse/aluno/AlterarEdicaoAluno.jsp")
public class AlterarEdicaoAluno implements IRunProcessStage {

    /**
     * Session key for the list of selected students that have no matching enrolment; written by
     * carregarInscricoesAlunos and read by init.
     */
    private static final String         ALUNOS_SEM_INSCRICAO        = "ALUNOS_SEM_INSCRICAO";
    /**
     * Session key for the data set of summary beans, one per duration/discipline/origin class.
     */
    private static final String         APANHADO_TURMAS_ALUNOS      = "APANHADO_TURMAS_ALUNOS";
    /**
     * Session key for the data set of grouped enrolment rows that executeProcessRun walks through.
     */
    private static final String         INSCRICOES_ALUNOS_EDICAO    = "INSCRICOES_ALUNOS_EDICAO";
    /**
     * Status code compared with tableStatus CODESTATUS, so only enrolments with this status are
     * loaded.
     */
    private static final String         INSCRITO                    = "1";
    /**
     * Compared with the enrolment's tipins id in inserirInscricao to set the isMelhoria flag
     * passed to the rules.
     */
    private static final Long           MELHORIA                    = 3L;

    /**
     * The students, enrolments and classes loaded by carregarInscricoesAlunos are kept in the
     * user's session, and read back by init on each request of the stage.
     */
    private List<Long>                  alunosSemInscricao;
    /**
     * Rule error text per student code, filled by alterarEdicaoAluno and written to the process
     * log; a later error for the same student replaces the earlier one.
     */
    private Map<Long, String>           errorProcessamento          = new HashMap<Long, String>();
    /**
     * Grouped enrolment rows keyed by "id"; executeProcessRun reads them from here, so it depends
     * on a prior load.
     */
    private ListDataSet<Inscri>         inscricoesAlunosEdicao;
    /**
     * Summary beans keyed by the "id" attribute built in createBeanTurma; served to the grid and
     * matched against enrolments during the run.
     */
    private ListDataSet<GenericBeanAttributes>  turmasOrigemDestino;

    /**
     * School year; filters the enrolment query and locates the Histalun rows of students without
     * enrolment.
     */
    @Parameter(linkToForm = "edicaoAlunoForm", preventSQLInjection = true)
    protected String                    anoLetivo;

    @Context
    protected IDIFContext               context;

    /**
     * Course code; required for loading, for the edition list and for the Histalun lookups.
     */
    @Parameter
    protected Long                      curso;

    /**
     * Origin edition; only enrolments whose planoEdicao ID equals it are loaded.
     */
    @Parameter
    protected Long                      edicao;

    @InjectMessages
    protected Map<String, String>       messages;

    /**
     * Target edition; written into each updated Histalun row and passed to the rules as
     * planoEdicaoId.
     */
    @Parameter(linkToForm = "edicaoAlunoForm", preventSQLInjection = true)
    protected Long                      novaEdicao;

    /**
     * Edition passed to obterTurmaUC when computing target classes in createBeanTurma, whereas the
     * run itself uses novaEdicao.
     */
    @Parameter(linkToForm = "edicaoAlunoForm")
    protected Long                      novaEdicaoPicker;

    @InjectParameterErrors
    protected ParameterErrors           parameterErrors;

    /**
     * Plan code; together with curso it filters the edition list and names the plan in the process
     * parameters.
     */
    @Parameter(linkToForm = "edicaoAlunoForm")
    protected Long                      plano;

    /**
     * Instance handed to CSERules.getInstance for both the target-class lookup and the enrolment
     * insert.
     */
    @InjectALRATRO
    protected ISIGESInstance            alratro;

    @Parameter
    protected Long                      turmasDestinoListPicker;

    /**
     * Verifica se a turma origem já está na lista de destino, caso não tenha ainda adiciona na lista,
     * caso tenha incrementa o número de alunos que está naquela turma.
     * 
     * @param turmaOrigem
     *                          String contendo o código da turma atual
     * @param inscri
     *                          Inscri do aluno
     * @param totalAlunos
     *                          total de alunos na turma
     * @param resumoTurmas
     *                          mapa contendo os dados das turmas organizadas pela duração/disciplina
     */
    private void addTurma(String turmaOrigem, Inscri inscri, Long totalAlunos, Map<DuracaoDiscip, Map<String, GenericBeanAttributes>> resumoTurmas) throws DataSetException {

        // Outer key groups the classes by duration and discipline; the inner key is the class
        // code, so each origin class gets at most one bean per pair.
        DuracaoDiscip duracaoDiscip = new DuracaoDiscip(inscri.getId().getCodeDuracao(), inscri.getId().getCodeDiscip());

        //Caso não tenha ainda uma lista de turmas para a Duração/Disciplina
        if (!resumoTurmas.containsKey(duracaoDiscip)) {
            Map<String, GenericBeanAttributes> map = new HashMap<String, GenericBeanAttributes>();
            // createBeanTurma runs a class query and a rules call, so it is invoked only the first
            // time a class is seen for a duration/discipline.
            map.put(turmaOrigem, createBeanTurma(inscri, turmaOrigem, totalAlunos));
            resumoTurmas.put(duracaoDiscip, map);
        //Caso já tenha lista de turmas para a Duração/disciplina procura a turma em questão
        } else {
            Map<String, GenericBeanAttributes> mapTurma = resumoTurmas.get(duracaoDiscip);
            
            //Turma ainda não está na lista
            if (!mapTurma.containsKey(turmaOrigem)) {
                mapTurma.put(turmaOrigem, createBeanTurma(inscri, turmaOrigem, totalAlunos));
            } else {
                GenericBeanAttributes currentBean = mapTurma.get(turmaOrigem);
                // Later rows for the same class add their group count, e.g. rows with counts 3 and
                // 2 for class T1 yield totalalunos 5.
                Long total = (Long) currentBean.getAttribute("totalalunos");
                total = total + totalAlunos;
                currentBean.setAttribute("totalalunos", total);
                mapTurma.put(turmaOrigem, currentBean);
            }
        }

    }

    /**
     * Inserts the enrolment into the target class through the rules and, only on success, points
     * the student's Histalun row at the new edition; failures are recorded, not thrown.
     */
    private void alterarEdicaoAluno(Inscri inscricao, String turmaDestino) throws MissingContextException, DataSetException, RuleGroupException {
    	try {
    		RuleResult<Boolean> rulesResult = inserirInscricao(inscricao, turmaDestino);
    		if (rulesResult.isSuccess()) {
    			// Histalun is looked up by year, student and course, with the numeric codes turned
    			// into strings for the filter; singleValue expects exactly one row.
    			Histalun histalunInDB = Histalun.getDataSetInstance().query()
    					.equals(Histalun.FK().id().CODELECTIVO(), inscricao.getId().getCodeLectivo())
    					.equals(Histalun.FK().id().CODEALUNO(), String.valueOf(inscricao.getId().getCodeAluno()))
    					.equals(Histalun.FK().id().CODECURSO(), String.valueOf(inscricao.getId().getCodeCurso()))
    					.singleValue();
    			histalunInDB.setPlanoEdicao(PlanoEdicao.getInstance(novaEdicao));
    			Histalun.getDataSetInstance().update(histalunInDB);
    		} else {
    			String error = rulesResult.getException().getMessage();
    			// Only messages carrying the ORA-20000 marker are kept. For "x ORA-20000: Sem
    			// vagas (T1). y", the substring runs to the ")." inclusive, giving " Sem vagas
    			// (T1).".
    			if (error.contains("ORA-20000:")) {
    				int inicio = error.indexOf("ORA-20000:");
    				int fim = error.indexOf(").");
    				String msg = error.substring(inicio, fim + 2);
    				errorProcessamento.put(inscricao.getId().getCodeAluno(), msg.replace("ORA-20000:", ""));
    			}
    		}
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		// Rethrown so executeProcessRun wraps it and stops the run; the precise rethrow lets
    		// this compile with only the declared checked exceptions.
    		throw e;
    	}
    }

    @OnAJAX("buscarTurmasDestino")
    public IJSONResponse buscarTurmasDestino() throws Exception {
        JSONResponseGrid response = new JSONResponseGrid(context);
        String selectedRecordID = context.getRequest().getParameterRawValue("selectedRecordID");
        
        if (StringUtils.isNotBlank(selectedRecordID)) {
            // The id has the lectivo:duracao:discip:turma form built in createBeanTurma, so it
            // selects exactly one summary bean.
            GenericBeanAttributes beanSelected = turmasOrigemDestino.query().equals("id", selectedRecordID).singleValue();
            String turmasDisponiveis = (String) beanSelected.getAttributeAsString("turmasugeridas");

            if(StringUtils.isNotBlank(turmasDisponiveis))
            {
                // turmasugeridas is only filled in situation 4, as a comma-separated list, e.g.
                // "T2,T3" becomes two beans with codeTurma T2 and T3.
                List<String> turmas = CollectionUtils.toListFromSeparatedString(turmasDisponiveis, ",");
                ArrayList<GenericBeanAttributes> turmasBeans = new ArrayList<GenericBeanAttributes>();
                for (String turma : turmas) {
                    GenericBeanAttributes turmaBean = new GenericBeanAttributes();
                    turmaBean.setAttributeFromString("codeTurma", turma);
                    turmasBeans.add(turmaBean);
                }

                String[] fields = { "codeTurma" };
                // codeTurma serves both as the record id and as the only field shown.
                response.setRecordsFromBeans(turmasBeans, "codeTurma", fields);
            }
            else
                return null;

        }

        return response;
    }

    @OnAJAX("carregarInscricoesAlunos")
    public Boolean carregarInscricoesAlunos() throws DataSetException {
        if (anoLetivo != null && curso != null && edicao != null) {
            Query<Inscri> inscriAlunos = Inscri.getDataSetInstance().query();
            // The ramos and tableTipins joins supply the branch keys and tipins id that
            // inserirInscricao later reads from each row.
            inscriAlunos.addJoin(Inscri.FK().ramos(), JoinType.NORMAL);
            inscriAlunos.addField(Inscri.FK().ramos().id().CODECURSO());
            inscriAlunos.addField(Inscri.FK().ramos().id().CODEPLANO());
            inscriAlunos.addField(Inscri.FK().ramos().id().CODERAMO());

            inscriAlunos.addJoin(Inscri.FK().tableTipins(), JoinType.NORMAL);
            inscriAlunos.addField(Inscri.FK().tableTipins().CODETIPINS());

            inscriAlunos.addFilter(new Filter(Inscri.FK().id().CODELECTIVO(), FilterType.EQUALS, anoLetivo));
            inscriAlunos.addFilter(new Filter(Inscri.FK().id().CODECURSO(), FilterType.EQUALS, curso.toString()));
            
            String alunos = CollectionUtils.listToCommaSeparatedString(getAlunosSelecionados());
            // Restricts the query to the students ticked on the ListaAlunosPorCurso grid, passed
            // as a comma-separated IN list.
            inscriAlunos.addFilter(new Filter(Inscri.FK().id().CODEALUNO(), FilterType.IN, alunos));
            
            //Selecionar apenas as inscrições da edição de origem com status 1 (Inscrito)
            inscriAlunos.addFilter(new Filter(Inscri.FK().planoEdicao().ID(),FilterType.EQUALS,edicao.toString()));
            inscriAlunos.addFilter(new Filter(Inscri.FK().tableStatus().CODESTATUS(),FilterType.EQUALS,INSCRITO));

            // Grouping by year, course, student, discipline, duration, curricular keys, every
            // class column and the branch/tipins fields collapses identical rows. The group count
            // of each row becomes the class's student total.
            inscriAlunos
                    .groupBy(new String[] { Inscri.FK().id().CODELECTIVO(), Inscri.FK().id().CODECURSO(), Inscri.FK().id().CODEALUNO(),
                            Inscri.FK().id().CODEDISCIP(), Inscri.FK().id().CODEDURACAO(), "codeASCur", Inscri.FK().IDTIPOCURRICULAR(), "codeTurmaT",
                            "codeTurmaP", "codeTurmaL", "codeTurmaTp", "codeTurmaE", "codeTurmaOt", "codeTurmaTc", "codeTurmaS", "codeTurmaOu",
                            Inscri.FK().ramos().id().CODECURSO(), Inscri.FK().ramos().id().CODEPLANO(), Inscri.FK().ramos().id().CODERAMO(),
                            Inscri.FK().tableTipins().CODETIPINS() });
            inscriAlunos.addGroupCount();

            // Sorting by duration then discipline orders the rows, though listagemTurmas later
            // regroups them through a HashMap.
            inscriAlunos.sortBy(Inscri.FK().id().CODEDURACAO());
            inscriAlunos.sortBy(Inscri.FK().id().CODEDISCIP());
            
            List<Inscri> inscricoesAlunos = inscriAlunos.addGroupCount().asList();

            // If the query returns no enrolments, the session's data sets are reset so that only the
            // selected students without enrolment remain, and false is returned.
            if (!CollectionUtils.isEmpty(inscricoesAlunos)) {
            	// Computed from the query result and the current selection before the data sets
            	// are replaced.
            	alunosSemInscricao = identificarAlunosSemInscricao(inscricoesAlunos);
            	inscricoesAlunosEdicao = new ListDataSet<Inscri>(Inscri.class, "id", inscricoesAlunos);
            	// Builds the per-duration/discipline map of class beans, each with its
            	// target-class situation.
            	Map<DuracaoDiscip,Map<String,GenericBeanAttributes>> mapResumoDuracaoDisciplinaTurma=getResumoDuracaoDisciplinaTurmas(inscricoesAlunos);

            	List<GenericBeanAttributes> listaTurmas=listagemTurmas(mapResumoDuracaoDisciplinaTurma);

            	turmasOrigemDestino = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", listaTurmas);
            	// The three data sets are stored in the session so that init can restore them on
            	// the following AJAX and process requests.
            	context.getSession().addAttribute(ALUNOS_SEM_INSCRICAO, alunosSemInscricao);
            	context.getSession().addAttribute(INSCRICOES_ALUNOS_EDICAO, inscricoesAlunosEdicao);
            	context.getSession().addAttribute(APANHADO_TURMAS_ALUNOS, turmasOrigemDestino);
				return true;
			} else {
				// With an empty list every selected student counts as without enrolment, so the
				// run will still move their Histalun rows to the new edition.
				alunosSemInscricao = identificarAlunosSemInscricao(new ArrayList<Inscri>());
				inscricoesAlunosEdicao = new ListDataSet<Inscri>(Inscri.class, "id", new ArrayList<Inscri>());
				turmasOrigemDestino = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", new ArrayList<GenericBeanAttributes>());
				context.getSession().addAttribute(ALUNOS_SEM_INSCRICAO, alunosSemInscricao);
				context.getSession().addAttribute(INSCRICOES_ALUNOS_EDICAO, inscricoesAlunosEdicao);
				context.getSession().addAttribute(APANHADO_TURMAS_ALUNOS, turmasOrigemDestino);
			}
        }

        return false;
    }

    /**
     * Método que cria o GenericBeanAttribute da turma.
     * @param inscri objeto inscri
     * @param codeTurmaOrigem code da turma da Inscri
     * @param totalAlunos total denumero de alunos na turma na duração/disciplina
     * @return GenericBeanAttributes com os dados da turma de origem e das turmas de destino
     * @throws DataSetException
     */
    private GenericBeanAttributes createBeanTurma(Inscri inscri, String codeTurmaOrigem, long totalAlunos) throws DataSetException {
        GenericBeanAttributes bean = new GenericBeanAttributes();
        // Record id joining year, duration, discipline and origin class with ":";
        // buscarTurmasDestino looks rows up by it.
        bean.setAttribute("id", inscri.getId().getCodeLectivo().concat(":").concat(inscri.getId().getCodeDuracao()).concat(":").concat(inscri
                .getId().getCodeDiscip().toString()).concat(":").concat(codeTurmaOrigem));
        bean.setAttribute("codeletivo", inscri.getId().getCodeLectivo());
        bean.setAttribute("codeduracao", inscri.getId().getCodeDuracao());
        bean.setAttribute("codediscip", inscri.getId().getCodeDiscip());
        bean.setAttribute("turmaorigem", codeTurmaOrigem);
        bean.setAttribute("totalalunos", totalAlunos);
        // Loads the origin class row with its discipline description and typology sigla through
        // the two joins; singleValue expects one class for the four key filters.
        Query<Turma> query = Turma.getDataSetInstance().query();
        query.addField(Turma.FK().id().path());
        query.addFilter(new Filter(Turma.FK().id().CODELECTIVO(), FilterType.EQUALS, inscri.getId().getCodeLectivo()));
        query.addFilter(new Filter(Turma.FK().id().CODEDURACAO(), FilterType.EQUALS, inscri.getId().getCodeDuracao()));
        query.addFilter(new Filter(Turma.FK().id().CODEDISCIP(), FilterType.EQUALS, inscri.getId().getCodeDiscip().toString()));
        query.addFilter(new Filter(Turma.FK().id().CODETURMA(), FilterType.EQUALS, codeTurmaOrigem));
        query.addField(Turma.FK().tableDiscip().DESCDISCIP());
        query.addJoin(Turma.FK().tableDiscip(), JoinType.NORMAL);
        query.addField(Turma.FK().tableTipologiaTurma().SIGLA());
        query.addJoin(Turma.FK().tableTipologiaTurma(), JoinType.NORMAL);

        Turma turma = (Turma) query.singleValue();
        bean.setAttribute("descdiscip", turma.getTableDiscip().getDescDiscip());
        // Both the typology id and its sigla are kept; executeProcessRun maps the sigla back to a
        // TipologiaTurma to pick the enrolment's class column.
        bean.setAttribute("tipologiaTurma", turma.getTableTipologiaTurmaId());
        bean.setAttribute("siglatipologiaturma", turma.getTableTipologiaTurma().getSigla());
        RuleResult<ArrayList<String>> turmasResult = null;
        
		try {
			// Asks the rules for the classes this student could take for the discipline and
			// typology in the edition chosen in novaEdicaoPicker; the student used is the one of
			// the first grouped row seen for this class.
			turmasResult = CSERules.getInstance(alratro).obterTurmaUC(inscri.getId().getCodeLectivo(), inscri.getId().getCodeDuracao(), inscri.getId().getCodeDiscip(), inscri.getId().getCodeCurso(), inscri.getId().getCodeAluno(), inscri.getCodeASCur(), inscri.getIdTipoCurricular(), Boolean.TRUE, turma.getTableTipologiaTurma().getSigla(), Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, novaEdicaoPicker);

			// situacao 1 means no class, 2 keeps the current one, 3 is a single option and 4 needs
			// a choice; only situation 4 leaves the destination picker editable.
			if (turmasResult.isSuccess()) {
				ArrayList<String> turmasDestino = (ArrayList<String>) turmasResult.getResult();

				if (CollectionUtils.isEmpty(turmasDestino)) {
					bean.setAttribute("msg", "Não há turma disponível");
					bean.setAttribute("situacao", "1");
					bean.setAttribute("readonlypickerturmadestino", Boolean.TRUE.toString());

				} else if (turmasDestino.contains(codeTurmaOrigem)) {
					bean.setAttribute("turmadestino", codeTurmaOrigem);
					bean.setAttribute("msg", "Mantém turma atual");
					bean.setAttribute("situacao", "2");
					bean.setAttribute("readonlypickerturmadestino", Boolean.TRUE.toString());

				} else if (turmasDestino.size() == 1) {
					bean.setAttribute("turmadestino", turmasDestino.get(0));
					bean.setAttribute("msg", "Única opção disponível");
					bean.setAttribute("situacao", "3");
					bean.setAttribute("readonlypickerturmadestino", Boolean.TRUE.toString());

				} else if (turmasDestino.size() > 1) {
					// In this branch turmadestino is not set; the suggestions are stored for
					// buscarTurmasDestino to offer.
					bean.setAttribute("turmasugeridas", CollectionUtils.listToCommaSeparatedString(turmasDestino));
					bean.setAttribute("msg", "Escolha a turma de destino");
					bean.setAttribute("situacao", "4");
					bean.setAttribute("readonlypickerturmadestino", Boolean.FALSE.toString());
				}
			} else {
				bean.setAttribute("msg", "Não há turma disponível");
				bean.setAttribute("situacao", "1");
				bean.setAttribute("readonlypickerturmadestino", Boolean.TRUE.toString());
			}
		} catch (Exception e) {
			// On an exception only the stack trace is printed; the bean is returned with the
			// attributes set up to that point.
			e.printStackTrace();
		}

        return bean;
    }

    @Override
    public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) {
        worker.setParametersTitle(messages.get("dadosProcessamento"));
        worker.addParameter(messages.get("curso"), Cursos.getInstance(curso).getNameCurso());
        worker.addParameter(messages.get("plano"), Planos.getInstance(new PlanosId(curso, plano)).getNamePlano());
        String alunos = CollectionUtils.listToCommaSeparatedString(getAlunosSelecionados());
        worker.addParameter(messages.get("alunos"), alunos);

        PlanoEdicao edicaoOrigem = PlanoEdicao.getInstance(edicao);
        worker.addParameter(messages.get("edicaoOrigem"), edicaoOrigem.getNome());
        PlanoEdicao edicaoDestino = PlanoEdicao.getInstance(novaEdicao);
        worker.addParameter(messages.get("edicaoDestino"), edicaoDestino.getNome());
    }

    @Override
    public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
        try {
        	// Cleared so errors of a previous run of this stage instance do not reach this log.
        	errorProcessamento.clear();
        	//Pegar a lista de todas as inscrições dos alunos selecionados no pesquisador de inscrições
        	List<Inscri> inscricoes = inscricoesAlunosEdicao.query().asList();
        	//Pegar a lista de todas as turmas das inscrições dos alunos selecionados no pesquisador de inscrições
        	List<GenericBeanAttributes> turmas = turmasOrigemDestino.getData();
        	// One-based progress counter, advanced once per enrolment.
        	int aux = 1;
        	
        	worker.setActionDescription(messages.get("initProcess"));
            for (Inscri inscricao : inscricoes) {
            	worker.setTotal(inscricoes.size());
            	worker.setCurrent(aux);
            	//Percorrer cada turma presente na lista de turmas
            	for(GenericBeanAttributes turmaBean: turmas)
            	{
            		// codediscip is stored as a number but compared through its string form,
            		// parsed back to Long to match the enrolment key.
            		Long codeDiscip = Long.valueOf(turmaBean.getAttributeAsString("codediscip"));
            		String codeDuracao = turmaBean.getAttributeAsString("codeduracao");
            		String siglaTipologiaTurma = turmaBean.getAttributeAsString("siglatipologiaturma");
            		String turmaOrigem = turmaBean.getAttributeAsString("turmaorigem");
            		// createBeanTurma only sets turmadestino in situations 2 and 3; any other
            		// value comes from the grid, and it is passed on unchanged.
            		String turmaDestino = turmaBean.getAttributeAsString("turmadestino");
            		
                    //Validar se o bean turma pertence à duração e disciplina da inscrição
            		if(inscricao.getId().getCodeDiscip().equals(codeDiscip) &&
                    inscricao.getId().getCodeDuracao().equals(codeDuracao)) 
            		{
                        
                        TipologiaTurma tipologiaTurma = TipologiaTurma.getTipologiaPorSigla(siglaTipologiaTurma);
                        
                        // Each typology compares its own class column of the enrolment with the
                        // bean's origin class. An enrolment with classes in several typologies
                        // therefore matches several beans and is inserted once per match.
                        switch (tipologiaTurma) {
                            case TEORICA:
                                if (inscricao.getCodeTurmaT() != null && inscricao.getCodeTurmaT().equals(turmaOrigem)) {
                                    alterarEdicaoAluno(inscricao, turmaDestino);
                                }
                                break;
                            case PRATICO_LABORATORIAL:
                                if (inscricao.getCodeTurmaP() != null && inscricao.getCodeTurmaP().equals(turmaOrigem)) {
                                    alterarEdicaoAluno(inscricao, turmaDestino);
                                }
                                break;
                            case LABORATORIO:
                                if (inscricao.getCodeTurmaL() != null && inscricao.getCodeTurmaL().equals(turmaOrigem)) {
                                    alterarEdicaoAluno(inscricao, turmaDestino);
                                }
                                break;
                            case TEORICO_PRATICA:
                                if (inscricao.getCodeTurmaTp() != null && inscricao.getCodeTurmaTp().equals(turmaOrigem)) {
                                    alterarEdicaoAluno(inscricao, turmaDestino);
                                }
                                break;
                            case ESTAGIO:
                                if (inscricao.getCodeTurmaE() != null && inscricao.getCodeTurmaE().equals(turmaOrigem)) {
                                    alterarEdicaoAluno(inscricao, turmaDestino);
                                }
                                break;
                            case ORIENTACAO_TUTORIAL:
                                if (inscricao.getCodeTurmaOt() != null && inscricao.getCodeTurmaOt().equals(turmaOrigem)) {
                                    alterarEdicaoAluno(inscricao, turmaDestino);
                                }
                                break;
                            case TRABALHO_CAMPO:
                                if (inscricao.getCodeTurmaTc() != null && inscricao.getCodeTurmaTc().equals(turmaOrigem)) {
                                    alterarEdicaoAluno(inscricao, turmaDestino);
                                }
                                break;
                            case SEMINARIO:
                                if (inscricao.getCodeTurmaS() != null && inscricao.getCodeTurmaS().equals(turmaOrigem)) {
                                    alterarEdicaoAluno(inscricao, turmaDestino);
                                }
                                break;
                            case OUTRA:
                                if (inscricao.getCodeTurmaOu() != null && inscricao.getCodeTurmaOu().equals(turmaOrigem)) {
                                    alterarEdicaoAluno(inscricao, turmaDestino);
                                }
                                break;
                            default:
                                break;
                        }
                    
                    }
            		
            	}
            	aux++;
            }
            
            // Students with no loaded enrolment skip the rules and only have their Histalun row
            // for this year and course pointed at the new edition.
            if (!CollectionUtils.isEmpty(alunosSemInscricao)) {
                for (Long codeAluno : alunosSemInscricao) {
                    Histalun histalunInDB = Histalun.getDataSetInstance().query().equals(Histalun.FK().id().CODELECTIVO(), anoLetivo).equals(Histalun.FK().id().CODEALUNO(), codeAluno.toString()).equals(
                            Histalun.FK().id().CODECURSO(), curso.toString()).singleValue();
                    histalunInDB.setPlanoEdicao(PlanoEdicao.getInstance(novaEdicao));
                    Histalun.getDataSetInstance().update(histalunInDB);
                }
            }
            
            if(errorProcessamento != null) {
				for (Map.Entry<Long, String> entry : errorProcessamento.entrySet()) {
					// One log line per student, "Aluno <code> <message>", with the text cut out in
					// alterarEdicaoAluno.
					worker.addLogLine("Aluno " +  entry.getKey() + " " + entry.getValue() );
				}

			}
            
            worker.setProcessEnded();
            
        } catch (Exception e) {
            // Any failure, including a rethrown rule exception, ends the run wrapped in
            // ServerProcessWrapperException.
            throw new ServerProcessWrapperException(e);
        }

    }

    private List<Long> getAlunosSelecionados() {
        // Reads the selection of the "listaAlunos" grid of the ListaAlunosPorCurso stage from the
        // session, so this stage depends on that one having been used first.
        GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), ListaAlunosPorCurso.class.getSimpleName(), "listaAlunos");

        List<String> alunosSelecionados = selectionHandler.getSelectedRecordsIDList();
        
        if (!alunosSelecionados.isEmpty())
        {
        	List<Long> listAlunoId=new ArrayList<Long>();
        	for(String histAlunoId:alunosSelecionados)
        	{
        		String[] fk=histAlunoId.split(":");
        		// Selected ids are colon-separated and the third part is the student code, e.g.
        		// "A:B:1234" gives 1234.
        		listAlunoId.add(Long.valueOf(fk[2]));
        	}
        	return listAlunoId;
        } else
            return null;

    }

    @OnAJAX("apanhadoTurmasAlunos")
    public IJSONResponse getCandidatosBloqueioTrocaEdicao() throws DataSetException {

        if (turmasOrigemDestino != null) {
            // The grid gets a new data set over the same bean list, so beans the grid changes are
            // the ones the run later reads.
            JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", turmasOrigemDestino.getData()));
            response.setFields(new String[] { "codeletivo", "codeduracao", "codediscip", "descdiscip", "turmaorigem", "turmadestino", "turmasugeridas", "msg", "situacao", "readonlypickerturmadestino" });
            response.setHandleRESTActions(true, false, true, false);
            return response;
        } else
            return null;
    }

    public String getCloseDlgAlterarEdicaoAluno() {
        // JavaScript call string that closes the dialog of this stage.
        return "extvar_funcdlgAlterarEdicaoAluno.close()";
    }

    @OnAJAX("edicoesCurso")
    public IJSONResponse getEdicoesCurso() {

        if (curso != null && plano != null) {
            JSONResponseDataSetGrid<PlanoEdicao> response = new JSONResponseDataSetGrid<PlanoEdicao>(PlanoEdicao.getDataSetInstance());
            response.addFields(PlanoEdicao.Fields.values());
            response.addFilter(new Filter(PlanoEdicao.FK().planos().id().CODECURSO(), FilterType.EQUALS, curso.toString()));
            response.addFilter(new Filter(PlanoEdicao.FK().planos().id().CODEPLANO(), FilterType.EQUALS, plano.toString()));
            return response;
        } else
            return null;
    }

    private Map<DuracaoDiscip,Map<String,GenericBeanAttributes>> getResumoDuracaoDisciplinaTurmas(List<Inscri> inscriAlunos) throws DataSetException
    {
    	Map<DuracaoDiscip,Map<String,GenericBeanAttributes>> mapDuracaoDisciplina=new HashMap<DuracaoDiscip, Map<String,GenericBeanAttributes>>();

    	for(Inscri inscricao:inscriAlunos)
    	{
    		inscricao.getId();
    		Long totalAlunos = inscricao.getGroupCount();

    		// Every non-blank class column of the row, one per typology, becomes or adds to an
    		// entry; a row with classes T and P touches two beans.
    		if(StringUtils.isNotBlank(inscricao.getCodeTurmaT())) {
    			addTurma(inscricao.getCodeTurmaT(), inscricao, totalAlunos, mapDuracaoDisciplina);
    		}
    		if(StringUtils.isNotBlank(inscricao.getCodeTurmaP())) {
    			addTurma(inscricao.getCodeTurmaP(), inscricao, totalAlunos, mapDuracaoDisciplina);
    		}
    		if(StringUtils.isNotBlank(inscricao.getCodeTurmaL())) {
    			addTurma(inscricao.getCodeTurmaL(), inscricao, totalAlunos, mapDuracaoDisciplina);
    		}
    		if(StringUtils.isNotBlank(inscricao.getCodeTurmaTp())) {
    			addTurma(inscricao.getCodeTurmaTp(), inscricao, totalAlunos, mapDuracaoDisciplina);
    		}
    		if(StringUtils.isNotBlank(inscricao.getCodeTurmaE())) {
    			addTurma(inscricao.getCodeTurmaE(), inscricao, totalAlunos, mapDuracaoDisciplina);
    		}
    		if(StringUtils.isNotBlank(inscricao.getCodeTurmaOt())) {
    			addTurma(inscricao.getCodeTurmaOt(), inscricao, totalAlunos, mapDuracaoDisciplina);
    		}
    		if(StringUtils.isNotBlank(inscricao.getCodeTurmaTc())) {
    			addTurma(inscricao.getCodeTurmaTc(), inscricao, totalAlunos, mapDuracaoDisciplina);
    		}
    		if(StringUtils.isNotBlank(inscricao.getCodeTurmaS())) {
    			addTurma(inscricao.getCodeTurmaS(), inscricao, totalAlunos, mapDuracaoDisciplina);
    		}
    		if(StringUtils.isNotBlank(inscricao.getCodeTurmaOu())) {
    			addTurma(inscricao.getCodeTurmaOu(), inscricao, totalAlunos, mapDuracaoDisciplina);
    		}
    	}
    	return mapDuracaoDisciplina;
    }

    /**
     * Método que identifica os alunos presentes na seleção mas que não tem inscrição.
     * @param inscricoesAlunos Lista das inscrições dos alunos
     * @return List Lista dos Ids dos Alunos que não têm inscrições
     */
    private List<Long> identificarAlunosSemInscricao(List<Inscri> inscricoesAlunos) {

        // Collects the student code of every loaded row; duplicates from several rows of one
        // student do not matter for the contains check below.
        List<Long> alunosComInscricao = new ArrayList<Long>();
        for (Inscri inscri : inscricoesAlunos) {
            alunosComInscricao.add(Long.valueOf(inscri.getId().getCodeAluno()));
        }
        List<Long> alunosSemInscricao = new ArrayList<Long>();

        List<Long> alunosSelecionados = getAlunosSelecionados();
        
        // With no selection the result stays empty.
        if(alunosSelecionados != null)
        {
	        for (Long idAluno : alunosSelecionados) {
	        	if (!alunosComInscricao.contains(idAluno)) {
	        		alunosSemInscricao.add(idAluno);
	        	}
	        }
        }
        return alunosSemInscricao;
    }

    /**
     * Reads back from the session what carregarInscricoesAlunos loaded for this user.
     */
    @Init
    @SuppressWarnings("unchecked")
    public void init() {
        // Before the first load these attributes are absent, leaving the fields null, so
        // getCandidatosBloqueioTrocaEdicao returns null.
        alunosSemInscricao = (List<Long>) context.getSession().getAttribute(ALUNOS_SEM_INSCRICAO);
        inscricoesAlunosEdicao = (ListDataSet<Inscri>) context.getSession().getAttribute(INSCRICOES_ALUNOS_EDICAO);
        turmasOrigemDestino = (ListDataSet<GenericBeanAttributes>) context.getSession().getAttribute(APANHADO_TURMAS_ALUNOS);
    }

    private RuleResult<Boolean> inserirInscricao(Inscri inscricao, String turmaDestino) throws MissingContextException, RuleGroupException {

        long codigoCurso = inscricao.getId().getCodeCurso();
        Long codigoAluno = inscricao.getId().getCodeAluno();
        long codigoDisciplina = inscricao.getId().getCodeDiscip();
        Long grupo = null;
        Long codigoDisciplinaOpcao = null;

        // Group and option discipline are only passed for enrolments with a mother discipline, and
        // the option discipline is then the enrolment's own discipline code.
        if (inscricao.getCodeDisMae() != null) {
            grupo = inscricao.getTableGruposId();
            codigoDisciplinaOpcao = inscricao.getId().getCodeDiscip();
        }
        // Branch keys come from the ramos join added in carregarInscricoesAlunos, which must
        // therefore stay in that query.
        long codigoCursoDisciplina = inscricao.getRamos().getId().getCodeCurso();
        long codigoPlanoDisciplina = inscricao.getRamos().getId().getCodePlano();
        long codigoRamoDisciplina = inscricao.getRamos().getId().getCodeRamo();
        // isMelhoria is true only when the enrolment's tipins id equals MELHORIA.
        boolean isMelhoria = inscricao.getTableTipinsId().equals(MELHORIA);
        boolean isIgnorarNaoValidadas = true;
        String idTipoCurricular = inscricao.getIdTipoCurricular();
        boolean isIgnoraAutoEpoca = true;
        Long planoEdicaoId = novaEdicao;
        RuleResult<Boolean> rulesResult = CSERules.getInstance(alratro).inserirInscricao(inscricao.getId().getCodeLectivo(), inscricao.getId().getCodeDuracao(), codigoCurso,
                codigoAluno, codigoDisciplina, grupo, codigoDisciplinaOpcao, turmaDestino, codigoCursoDisciplina, codigoPlanoDisciplina, codigoRamoDisciplina, isMelhoria, isIgnorarNaoValidadas,
                idTipoCurricular, isIgnoraAutoEpoca, planoEdicaoId);

        return rulesResult;

    }

    private List<GenericBeanAttributes> listagemTurmas(Map<DuracaoDiscip,Map<String,GenericBeanAttributes>> mapResumoDuracaoDisciplinaTurma)
    {
    	List<GenericBeanAttributes> listaFinalTurmas=new ArrayList<GenericBeanAttributes>();

    	for(Map.Entry<DuracaoDiscip,Map<String,GenericBeanAttributes>> categoria:mapResumoDuracaoDisciplinaTurma.entrySet())
    	{
    		for(Map.Entry<String, GenericBeanAttributes> turmaKey:categoria.getValue().entrySet())
    		{
    			GenericBeanAttributes bean=turmaKey.getValue();
    			listaFinalTurmas.add(bean);
    		}	
    	}

    	return listaFinalTurmas;
    }

    @OnAJAXSubmit("edicaoAlunoForm")
    public ServerProcessResult submitEdicaoAlunoForm() throws DataSetException, ParameterException {
        if (!parameterErrors.hasErrors()) {
            return ServerProcessResult.getRunningInstance(this);
        } else
            return null;
    }
}
