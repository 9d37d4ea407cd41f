/*
 * Exports admitted candidates of one school year into student records, one candidate at a time, as
 * a background process with progress and a log. When the stage loads, execute seeds the code,
 * merge, entry-date, history and account options from the CSS configuration. The form then posts
 * processForm: submitValidationLogicProcessForm adds cross-field errors, and startProcess launches
 * the run only when the error set is empty. The worker first calls
 * executeProcessBuildAndParseParameters to list the chosen options, then executeProcessRun to
 * query candidates and call exportarCandidaturaBO for each. All methods share the form-bound
 * fields, and the AJAX handlers feed the form's combos and grid.
 */
package pt.bratevex.alratro.entities.css.processamentos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.exception.ExceptionUtils;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.AbstractBasicListProcessor;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.css.candidaturas.ListaCandidatos;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.TableTipologiaTurma;
import pt.bratevex.alratro.model.data.cse.TurmasCurso;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CfgCursoExportaCse;
import pt.bratevex.alratro.model.data.css.ConfigCss;
import pt.bratevex.alratro.model.data.css.CursoCand;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.alratro.model.data.css.TableAcesso;
import pt.bratevex.alratro.model.data.css.TableRegCand;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.css.CSSRules;
import pt.bratevex.alratro.model.rules.css.config.CSSConfiguration;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.rules.ALRATROUserRules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

/**
 * Declares the stage as a long-running process under CSSProcessamentosService, rendered by the JSP
 * below; the IRunProcessStage methods are what the process worker drives.
 */
@StageDefinition(name = "Exportação de candidatos para o CSE", service = "CSSProcessamentosService")
@BusinessNode(name = "AlraTro BO/CSS/Processamentos/Exportação de candidatos para o CSE")
@View(target = "css/processamentos/ExportacaoCandidatosParaCSE.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class ExportacaoCandidatosParaCSE implements IRunProcessStage {
    /**
     * School year code. It filters every query here and falls back to the employee's current year
     * in execute when the form sends none.
     */
    @Parameter(constraints = "required", linkToForm = "processForm")
    protected String              anoLetivo;
    /**
     * Expected as "year:code". Only the part after the first ':' is used, as the candidate code,
     * both for the summary lookup and for the run filter.
     */
    @Parameter(linkToForm = "processForm")
    protected String              candidato;
    @Parameter()
    protected String              closeAction;
    /**
     * Starting student code for option "C". The run seeds its counter at this value minus one, so
     * the first exported candidate gets exactly this code.
     */
    @Parameter(linkToForm = "processForm")
    protected Long                codigoAluno;
    /**
     * Supplies the session for the grid selection, the request for AJAX parameters, and the
     * language for error messages.
     */
    @Context
    protected IDIFContext         context;
    /**
     * Course filter for the run. It also drives getEdicoesCurso, which returns nothing while this
     * is null.
     */
    @Parameter(linkToForm = "processForm")
    protected Long                curso;
    /**
     * Fixed entry date, used only with opcaoDataIngresso "F". In that case it is converted to
     * java.sql.Date per candidate, and validation rejects an "F" submit that leaves it empty.
     */
    @Parameter(linkToForm = "processForm")
    protected Date                dataIngresso;
    /**
     * Comma list of edition ids. It is passed to in(...) for the summary lookup and for the run
     * filter.
     */
    @Parameter(linkToForm = "processForm", preventSQLInjection = true)
    protected String              edicao;
    /**
     * Access phase filter. When set, the run adds a join to the access table and matches its code.
     */
    @Parameter(linkToForm = "processForm")
    protected Long                faseCandidatura;
    @InjectFuncionario
    protected FuncionarioUser     funcionarioUser;
    /**
     * Id of a grid selection stored in the session. When not blank it replaces the candidate,
     * regime, phase, course and edition filters entirely.
     */
    @Parameter(linkToForm = "processForm")
    protected String              idSelectionList;
    @InjectMessages
    protected Map<String, String> messages;
    /**
     * "S" turns on code assignment, and the dependent rule ties opcaoCodigoAluno to it. With "S"
     * the counter is used or cleared; otherwise each candidate keeps its own candidate code.
     */
    @Parameter(linkToForm = "processForm")
    @Rule(ruleId = "dependent", value = "S", parameters = "opcaoCodigoAluno")
    protected String              opcaoAtribuirCodigo;
    @Parameter(linkToForm = "processForm")
    protected String              opcaoCalcularPropinas;
    /**
     * "U", "L" or "C". Only "U" sets the numbering flag passed to the export rule, only "C" makes
     * the counter advance, and any other value sends a null code.
     */
    @Parameter(linkToForm = "processForm", defaultValue = "U")
    @Rule(ruleId = "dependent", value = "C", parameters = "codigoAluno")
    protected String              opcaoCodigoAluno;
    /**
     * When "S", it is passed to the export rule, and afterwards any current account still found
     * for the candidate is logged.
     */
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    @Rule(ruleId = "dependent", value = "S", parameters = "opcaoCalcularPropinas,opcaoEntidade")
    protected String              opcaoConverterConta;
    @Parameter(linkToForm = "processForm", defaultValue = "S")
    protected String              opcaoCopiarMediaIngresso;
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    protected String              opcaoDadosPessoais;
    /**
     * Besides the two values noted below, "C" sends a null entry date to the export rule.
     */
    @Parameter(linkToForm = "processForm", defaultValue = "C")
    @Rule(ruleId = "dependent", value = "F", parameters = "dataIngresso")
    /*
     * opcao: E = em execução/data execução
     * F = fixa/dataIngresso
     */
    protected String              opcaoDataIngresso;
    /**
     * Only decides whether the summary lists the two entity sub-options. Those sub-options are
     * passed to the export rule whatever this holds.
     */
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    @Rule(ruleId = "dependent", value = "S", parameters = "opcaoEntidadePropinas,opcaoEntidadeEmolumentos")
    protected String              opcaoEntidade;
    @Parameter(linkToForm = "processForm")
    protected String              opcaoEntidadeEmolumentos;
    @Parameter(linkToForm = "processForm")
    protected String              opcaoEntidadePropinas;
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    protected String              opcaoFusao;
    /**
     * History option, passed to the export rule. In the summary it gates the student types, UC
     * enrolment and account conversion lines.
     */
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    @Rule(ruleId = "dependent", value = "S", parameters = "tiposAluno,opcaoInscreverUC,opcaoConverterConta")
    protected String              opcaoHistorico;
    /**
     * UC enrolment option. The dependent rule makes all class sub-options depend on it.
     */
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    @Rule(ruleId = "dependent", value = "S", parameters = "opcaoTurmasCurso,opcaoTurmasEdicao,opcaoTurmasRegime,opcaoTurmasTUnica,turmasTipologias")
    protected String              opcaoInscreverUC;
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    protected String              opcaoManterCodigo;
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    protected String              opcaoTurmasCurso;
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    protected String              opcaoTurmasEdicao;
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    protected String              opcaoTurmasRegime;
    /**
     * With "S", validation requires turmaUnica, and the summary shows the chosen class instead of
     * "sim".
     */
    @Parameter(linkToForm = "processForm", defaultValue = "N")
    @Rule(ruleId = "dependent", value = "S", parameters = "turmaUnica")
    protected String              opcaoTurmasTUnica;
    /**
     * Error set filled by the declared constraints and by submitValidationLogicProcessForm.
     * startProcess only launches the run while it is empty.
     */
    @InjectParameterErrors
    protected ParameterErrors     parameterErrors;
    @Parameter(linkToForm = "processForm")
    protected Long                regimeCandidatura;
    /**
     * Injected instance used only to build the user-creation rules. The CSS and CXA rules are
     * built from their own instances.
     */
    @InjectALRATRO()
    protected ISIGESInstance      alratro;
    /**
     * Comma list of student types. The run appends the course configuration's type to it when one
     * exists.
     */
    @Parameter(linkToForm = "processForm")
    protected String              tiposAluno;
    @Parameter(linkToForm = "processForm")
    protected String              turmaUnica;
    /**
     * Id list of class typologies. The run converts it into a string of single-letter codes.
     */
    @Parameter(linkToForm = "processForm")
    protected String              turmasTipologias;


    /**
     * Runs when the stage loads. It overwrites several options with the configured values, so the
     * form opens with the configuration's choices.
     */
    @Execute
    public void execute() throws Exception {
        // Falls back to the employee's current year when the request brings no year.
        if(anoLetivo == null) {
            anoLetivo = funcionarioUser.getCurrentAnoLetivo();
        }

        ConfigCss configCSS = ALRATROConfigs.getConfigCSS(false);
        opcaoManterCodigo = configCSS.getObrgManterCodAluno();
        opcaoAtribuirCodigo = configCSS.getObrgAltCodCand();
        opcaoFusao = configCSS.getObrgFusaoExpCse();
        opcaoDataIngresso = configCSS.getPreencherDtIngresso();
        // Only the fixed-date mode takes the configured date; the other modes leave dataIngresso
        // as it was.
        if("F".equals(opcaoDataIngresso)) {
            dataIngresso = configCSS.getDataIngresso();
        }
        // The history option and the account-conversion option are both seeded from the same
        // configuration value.
        opcaoHistorico = configCSS.getConvCcCssPCse();
        opcaoConverterConta = configCSS.getConvCcCssPCse();

    }

    /**
     * Builds the parameter summary shown with the process: one label/value line per filter or
     * option that is set. The nesting of the option checks follows the dependent rules, so options
     * hidden by their parent are not listed.
     */
    @Override
    public void executeProcessBuildAndParseParameters(
            GenericServerProcessWorker worker) throws ServerProcessWrapperException {
        worker.setParametersTitle(messages.get("filtrosOpcoes"));


        worker.addParameter(messages.get("anoLetivo"), ALRATROStoredProcedures.getAnoLectivoDescription(anoLetivo));
        // The lookup exists only to show the candidate's full name next to the code. A
        // DataSetException is printed and the summary goes on without that line.
        if(StringUtils.isNotBlank(candidato)) {
            try {
                String codeCandidato = candidato.split(":")[1];
                Candidatos candidatoRec = Candidatos.getDataSetInstance()
                        .query()
                            .equals(Candidatos.FK().id().CODELECTIVO(), anoLetivo)
                            .equals(Candidatos.FK().id().CODECANDIDATO(), codeCandidato)
                            .addJoin(Candidatos.FK().individuo(), JoinType.NORMAL)
                        .singleValue();
                worker.addParameter(messages.get("candidato"), codeCandidato + " - " + candidatoRec.getIndividuo().getNameCompleto());
            } catch (DataSetException e) {
                e.printStackTrace();
            }
        }
        if(regimeCandidatura != null) {
            worker.addParameter(messages.get("regimeCandidatura"), TableRegCand.getInstance(regimeCandidatura).getDescRegCand());
        }
        if(faseCandidatura != null) {
            worker.addParameter(messages.get("faseCandidatura"), TableAcesso.getInstance(faseCandidatura).getDescAcesso());
        }
        if(curso != null) {
            worker.addParameter(messages.get("curso"), curso + " - " + CursoCand.getInstance(curso).getNameCurso());
        }
        // Lists each selected edition on its own line as number and name, in the order the query
        // returns them.
        if(this.edicao != null) {
            try {
                List<CursoCandEdicao> edicoes = CursoCandEdicao.getDataSetInstance().query().in("id", this.edicao).asList();
                for (CursoCandEdicao edicao : edicoes) {
                    worker.addParameter(messages.get("edicao"), edicao.getNumero() + " - " + edicao.getNome());
                }
            } catch (DataSetException e) {
                e.printStackTrace();
            }
        }

        if("S".equals(opcaoManterCodigo)) {
            worker.addParameter(messages.get("opcaoManterCodigo"), messages.get("sim"));
        }

        // Shows one of three labels according to the numbering mode. For "C" the starting code is
        // appended, for example "...: 5000".
        if("S".equals(opcaoAtribuirCodigo)) {
            if("U".equals(opcaoCodigoAluno)) {
                worker.addParameter(messages.get("opcaoAtribuirCodigo"), messages.get("opcaoUtilizarNumeracaoCSE"));
            } else if("L".equals(opcaoCodigoAluno)) {
                worker.addParameter(messages.get("opcaoAtribuirCodigo"), messages.get("opcaoUtilizarNumeracaoLetivo"));
            } else if("C".equals(opcaoCodigoAluno)) {
                worker.addParameter(messages.get("opcaoAtribuirCodigo"), messages.get("opcaoNovoCodigo") + ": " + codigoAluno);
            }
        }

        if("S".equals(opcaoFusao)) {
            worker.addParameter(messages.get("opcaoFusao"), messages.get("sim"));
        }

        if("S".equals(opcaoDadosPessoais)) {
            worker.addParameter(messages.get("opcaoDadosPessoais"), messages.get("sim"));
        }

        if("S".equals(opcaoCopiarMediaIngresso)) {
            worker.addParameter(messages.get("opcaoCopiarMediaIngresso"), messages.get("sim"));
        }

        // Exactly one entry-date label is added for "C", "E" or "F"; any other value adds none.
        if("C".equals(opcaoDataIngresso)) {
            worker.addParameter(messages.get("opcaoDataIngresso"), messages.get("opcaoDataIngressoC"));
        } else if("E".equals(opcaoDataIngresso)) {
            worker.addParameter(messages.get("opcaoDataIngresso"), messages.get("opcaoDataIngressoE"));
        } else if("F".equals(opcaoDataIngresso)) {
            worker.addParameter(messages.get("opcaoDataIngresso"), messages.get("opcaoDataIngressoF") + ": " + DateUtils.simpleDateToString(dataIngresso));
        }

        // The history sub-options appear only under history "S", even if the form left them set.
        if("S".equals(opcaoHistorico)) {
            worker.addParameter(messages.get("opcaoHistorico"), messages.get("sim"));
            if(StringUtils.isNotBlank(tiposAluno)) {
                worker.addParameter(messages.get("tiposAluno"), tiposAluno);
            }

            if("S".equals(opcaoInscreverUC)) {
                worker.addParameter(messages.get("opcaoInscreverUC"), messages.get("sim"));

                if("S".equals(opcaoTurmasCurso)) {
                    worker.addParameter(messages.get("opcaoTurmasCurso"), messages.get("sim"));
                }

                if("S".equals(opcaoTurmasEdicao)) {
                    worker.addParameter(messages.get("opcaoTurmasEdicao"), messages.get("sim"));
                }

                if("S".equals(opcaoTurmasRegime)) {
                    worker.addParameter(messages.get("opcaoTurmasRegime"), messages.get("sim"));
                }

                if("S".equals(opcaoTurmasTUnica)) {
                    worker.addParameter(messages.get("opcaoTurmasTUnica"), turmaUnica);
                }

                if(StringUtils.isNotBlank(turmasTipologias)) {
                    worker.addParameter(messages.get("opcaoTurmasTipologias"), turmasTipologias);
                 }
            }

            // The account sub-options appear only when conversion is "S", and the entity pair only
            // under opcaoEntidade "S".
            if("S".equals(opcaoConverterConta)) {
                worker.addParameter(messages.get("opcaoConverterConta"), messages.get("sim"));

                if("S".equals(opcaoCalcularPropinas)) {
                    worker.addParameter(messages.get("opcaoCalcularPropinas"), messages.get("sim"));
                }

                if("S".equals(opcaoEntidade)) {
                    worker.addParameter(messages.get("opcaoEntidade"), messages.get("sim"));

                    if("S".equals(opcaoEntidadePropinas)) {
                        worker.addParameter(messages.get("opcaoEntidadePropinas"), messages.get("sim"));
                    }

                    if("S".equals(opcaoEntidadeEmolumentos)) {
                        worker.addParameter(messages.get("opcaoEntidadeEmolumentos"), messages.get("sim"));
                    }
                }
            }
        }
    }

    /**
     * Selects the candidates, counts them for progress, then exports each one through an anonymous
     * list processor. Failures of one candidate are caught, logged and counted so the batch goes
     * on. A DataSetException from the query is only printed, and any other exception is wrapped
     * for the worker.
     */
    @Override
    public void executeProcessRun(GenericServerProcessWorker worker)
            throws ServerProcessWrapperException {

        try {
            // Candidate count. It becomes the worker's total, so progress reaches 100% after every
            // candidate calls incrementCurrent.
            long total = 0;
            worker.setActionDescription(messages.get("analisarDados"));
            worker.setCurrent(0);

            // The rules instances are built here, outside the injected alratro, while user creation
            // below uses the injected instance.
            CSSRules cssRules = CSSRules.getInstance(new ALRATROInstanceImpl(null));
            CXARules cxaRules = CXARules.getInstance(new ALRATROInstanceImpl(null));

            // Base selection: situation code "4", inscCursoAtrib "S", the chosen year, an admitted
            // priority with UCI "N", and a (year, candidate) pair not already present in
            // CAND_ALUNOS. The joins load individual, regime and course data for use per
            // candidate.
            try {
                Query<Candidatos> candidatosQuery = Candidatos
                        .getDataSetInstance()
                        .query()
                        .addJoin(Candidatos.FK().individuo(), JoinType.NORMAL)
                        .addJoin(Candidatos.FK().tableSituacao(), JoinType.NORMAL)
                        .addJoin(Candidatos.FK().tableRegCand(), JoinType.NORMAL)//regime
                        .addJoin(Candidatos.FK().prioridades(), JoinType.NORMAL)
                        .addJoin(Candidatos.FK().prioridades().cursoInstituic(), JoinType.NORMAL)
                        .addJoin(Candidatos.FK().prioridades().cursoCandEdicao(), JoinType.NORMAL)
                        .addJoin(Candidatos.FK().prioridades().cursoInstituic().cursos(), JoinType.NORMAL)
                        .equals(Candidatos.FK().tableSituacao().CODESITUACAO(), "4")
                        .equals("inscCursoAtrib", "S")
                        .equals(Candidatos.FK().id().CODELECTIVO(), anoLetivo)//ano
                        .equals(Candidatos.FK().prioridades().CODEADMITIDO(), "S")
                        .equals(Candidatos.FK().prioridades().UCI(), "N")
                        .addFilter(new Filter(FilterType.EXTENDED_SQL, "({" + Candidatos.FK().id().CODELECTIVO() + "}, {" + Candidatos.FK().id().CODECANDIDATO() + "}) NOT IN (SELECT CD_LECTIVO, CD_CANDIDATO FROM CAND_ALUNOS)"));

                // Selected grid ids are matched against year||':'||candidate. For example
                // ["2023:15","2023:16"] becomes IN ('2023:15','2023:16'); toSQLLiteralList
                // supplies the inner separators and this line the outer quotes.
                if(StringUtils.isNotBlank(idSelectionList))
                {
                    GridSelectionHandler selectionHandler = GridSelectionHandler.getSelectionHandler(context.getSession(),ListaCandidatos.class.getSimpleName(), idSelectionList);
                    candidatosQuery.addFilter(new FilterExtendedSQL("({codeLetivo} ||':'|| {codeCandidato}) in ('" + toSQLLiteralList(selectionHandler.getSelectedRecordsIDList()) + "')", new String[]{"codeLetivo", Candidatos.FK().id().CODELECTIVO(), "codeCandidato", Candidatos.FK().id().CODECANDIDATO()}));
                }
                else{
                    if(StringUtils.isNotBlank(candidato)) {
                        // Filters by the part after ':', so "2023:15" matches candidate code 15
                        // within the year already filtered.
                        String codeCandidato = candidato.split(":")[1];
                        candidatosQuery.addFilter(new Filter(Candidatos.FK().id().CODECANDIDATO(), FilterType.EQUALS, codeCandidato));
                    }
                    if(regimeCandidatura != null) {
                        candidatosQuery.addJoin(Candidatos.FK().tableRegCand(), JoinType.NORMAL);
                        candidatosQuery.addFilter(new Filter(Candidatos.FK().tableRegCand().CODEREGCAND(), FilterType.EQUALS, String.valueOf(regimeCandidatura)));
                    }
                    if(faseCandidatura != null) {
                        candidatosQuery.addJoin(Candidatos.FK().tableAcesso(), JoinType.NORMAL);
                        candidatosQuery.addFilter(new Filter(Candidatos.FK().tableAcesso().CODEACESSO(), FilterType.EQUALS, String.valueOf(faseCandidatura)));
                    }
                    if(curso != null) {
                        candidatosQuery.addFilter(new Filter(Candidatos.FK().prioridades().id().CODECURSO(), FilterType.EQUALS, String.valueOf(curso)));
                    }
                    if(edicao != null) {
                        candidatosQuery.in(Candidatos.FK().prioridades().id().EDICAOID(), edicao);
                    }
                }
                // The personal-data option adds a database-function check, returning 'S' when the
                // data is filled, to either filter path.
                if("S".equals(opcaoDadosPessoais)) {
                    candidatosQuery.addFilter(new Filter(FilterType.EXTENDED_SQL, "AND MANU_CSS.DADOS_PESSOAIS_PREENCHIDOS({" + Candidatos.FK().id().CODELECTIVO() + "}, {" + Candidatos.FK().id().CODECANDIDATO() + "}) ='S' "));
                }


                // The count runs before processing so the worker knows the total before the first
                // progress step.
                total = candidatosQuery.count();

                worker.addLogLine(messages.get("totalCandidatos") + ": " + total);
                worker.addResultItem(messages.get("totalCandidatos"), total);

                worker.setTotal(total);
                worker.addLogNewLine();

                // A single-element array lets the anonymous processor below change the counter.
                // With "C" and 5000 it starts at 4999, so candidates get 5000, 5001 and so on.
                final Long[] codigo = new Long[]{null};
                if("S".equals(opcaoAtribuirCodigo) && "C".equals(opcaoCodigoAluno) && codigoAluno != null) {
                    codigo[0] = codigoAluno - 1L;
                }

                // Configuration read once per run. It decides user creation and whether inactive
                // courses may still be exported.
                ConfigCss configCss = ALRATROConfigs.getConfigCSS(false);
                final boolean criaUtilizadorNetpa = "S".equals(configCss.getCriarUtilNetpa());

                // Built from the injected instance because user creation needs the stage's
                // context.
                final ALRATROUserRules alratroUserRules = ALRATROUserRules.getInstance(alratro);

                worker.setActionDescription(messages.get("processarHistoricos"));


                // processBean is called once per selected candidate. The counter, the rules and
                // the flags above are shared by every call.
                candidatosQuery.processList(new AbstractBasicListProcessor<Candidatos>() {

                    @Override
                    public void processBean(Candidatos candidato) {

                        try {
                            worker.setActionDescription("A processar o candidato " + candidato.getIndividuo().getNameCompleto());

                            // Takes the first priority of the candidate's set in iteration order.
                            // The query's priority filters are what narrow it to the admitted
                            // course.
                            Prioridade prioridade = null;
                            Set<Prioridade> prioridades = candidato.getPrioridades();//encontrar admitido
                            if(!prioridades.isEmpty()) {
                                prioridade = prioridades.iterator().next();
                            }

                            // The candidate's course, plan, branch and edition start as both
                            // origin and target. The course export configuration below may replace
                            // the target.
                            Long cursoCSEOrg = prioridade.getCursoInstituic().getCursos().getCodeCurso();
                            Long planoCSEOrg = prioridade.getCursoInstituic().getCodePlano();
                            Long ramoCSEOrg = prioridade.getCursoInstituic().getCodeRamo();
                            Long edicaoCSEOrg = prioridade.getCursoCandEdicao().getPlanoEdicaoId();
                            Long cursoCSE = cursoCSEOrg;
                            Long planoCSE = planoCSEOrg;
                            Long ramoCSE = ramoCSEOrg;
                            Long edicaoCSE = edicaoCSEOrg;

                            String cursoCSEAtivo = prioridade.getCursoInstituic().getCursos().getCodeActivo();

                            String tipoAluno = null;
                            // Looks up a course mapping by regime, institution and course.
                            // singleValue gives null when no row matches, and then the candidate's
                            // own values stay as the target.
                            CfgCursoExportaCse cfg = CfgCursoExportaCse.getDataSetInstance()
                                    .query()
                                    .addJoin(CfgCursoExportaCse.FK().cursos(), JoinType.NORMAL)
                                    .equals(CfgCursoExportaCse.FK().tableRegCand().CODEREGCAND(), candidato.getTableRegCand().getCodeRegCand().toString())
                                    .equals(CfgCursoExportaCse.FK().cursoInstituic().id().CODEINSTITUIC(), String.valueOf(prioridade.getId().getCodeInstituic()))
                                    .equals(CfgCursoExportaCse.FK().cursoInstituic().id().CODECURSO(), String.valueOf(prioridade.getId().getCodeCurso()))
                                    .singleValue();

                            // With a mapping, the target course comes from the mapping, and plan,
                            // branch and edition are taken from it even when null, replacing the
                            // candidate's values. The mapping's student type is also kept.
                            if (cfg != null) {
                                cursoCSE = cfg.getCursos().getCodeCurso();

                                if (cfg.getCodePlanoCse() != null) {
                                    planoCSE = cfg.getCodePlanoCse();
                                } else {
                                    planoCSE = null;
                                }

                                if (cfg.getCodeRamoCse() != null) {
                                    ramoCSE = cfg.getCodeRamoCse();
                                } else {
                                    ramoCSE = null;
                                }

                                if (cfg.getEdicaoCseId() != null) {
                                    edicaoCSE = cfg.getEdicaoCseId();
                                } else {
                                    edicaoCSE = null;
                                }

                                cursoCSEAtivo = cfg.getCursos().getCodeActivo();
                                tipoAluno = cfg.getTableTipalu().getCodeTipAlu().toString();
                            }

                            // The origin arguments reach the export rule only when a mapping moved
                            // the candidate to another course. For example, course 10 mapped to 20
                            // keeps origin 10, while 10 mapped to 10 sends nulls.
                            if (cursoCSEOrg.equals(cursoCSE)) {
                                //se o curso CSE não mudar, a origem fica vazia
                                cursoCSEOrg = null;
                                planoCSEOrg = null;
                                ramoCSEOrg = null;
                                edicaoCSEOrg = null;
                            }

                            //Curso ativo
                            if(!"S".equals(cursoCSEAtivo) && !"S".equals(configCss.getMostrarCursosInactivos()))
                            {
                                // This is logged without incrementing the error count, and the
                                // code counter does not advance.
                                worker.addLogLine(messages.get("erroCursoInativo"));
                            }
                            else {

                                // With a custom code ("C") the counter only advances for
                                // candidates that reach this branch, so candidates skipped for an
                                // inactive course use up no number. Any other assign option clears
                                // the counter, and when assignment is off the candidate's own code
                                // is used.
                                if ("S".equals(opcaoAtribuirCodigo)) {
                                    if ("C".equals(opcaoCodigoAluno)) {
                                        codigo[0] = codigo[0] + 1;
                                    } else {
                                        codigo[0] = null;
                                    }
                                } else {
                                    codigo[0] = candidato.getId().getCodeCandidato();
                                }
                                // The numbering flag depends only on opcaoCodigoAluno being "U",
                                // independent of opcaoAtribuirCodigo.
                                String utilizarNumeracaoCSEProc = "N";
                                if ("U".equals(opcaoCodigoAluno)) {
                                    utilizarNumeracaoCSEProc = "S";
                                }
                                // "E" uses the current time for every candidate it reaches, "F"
                                // the form date, and any other mode sends null.
                                java.sql.Date dataIngressoProc = null;
                                if ("E".equals(opcaoDataIngresso)) {
                                    dataIngressoProc = new java.sql.Date(new Date().getTime());
                                } else if ("F".equals(opcaoDataIngresso)) {
                                    dataIngressoProc = new java.sql.Date(dataIngresso.getTime());
                                }
                                // Merges the form's types with the mapping's type. For example
                                // "1,2" plus "3" gives "1,2,3", a blank form list gives "3", and
                                // with no mapping type the form list goes as is, even when blank.
                                String tiposAlunoProc = null;
                                if (StringUtils.isNotBlank(tipoAluno)) {
                                    if (StringUtils.isBlank(tiposAluno)) {
                                        tiposAlunoProc = tipoAluno;
                                    } else {
                                        tiposAlunoProc = tiposAluno + "," + tipoAluno;
                                    }
                                } else {
                                    tiposAlunoProc = tiposAluno;
                                }

                                // Each selected typology adds one letter: TP gives Q, TC gives C,
                                // OT gives O, O gives U, and others add their own sigla. For
                                // example TP and OT give "QO", and an empty result is sent as
                                // null.
                                String tipologiasTurmaProc = "";
                                if (StringUtils.isNotBlank(turmasTipologias)) {
                                    List<TableTipologiaTurma> tipologiasLista = TableTipologiaTurma.getDataSetInstance().query().in("id", turmasTipologias).asList();
                                    for (TableTipologiaTurma tipo : tipologiasLista) {
                                        if ("TP".equals(tipo.getSigla())) {
                                            tipologiasTurmaProc += "Q";
                                        } else if ("TC".equals(tipo.getSigla())) {
                                            tipologiasTurmaProc += "C";
                                        } else if ("OT".equals(tipo.getSigla())) {
                                            tipologiasTurmaProc += "O";
                                        } else if ("O".equals(tipo.getSigla())) {
                                            tipologiasTurmaProc += "U";
                                        } else {
                                            tipologiasTurmaProc += tipo.getSigla();
                                        }
                                    }
                                }

                                worker.addLogNewLine();

                                // Exports the candidate. On success the result holds the new
                                // student code as text, which the code below uses as the student
                                // number.
                                RuleResult<String> result = cssRules.exportarCandidaturaBO(candidato.getId().getCodeLectivo(), candidato.getId().getCodeCandidato(), prioridade.getId().getCodeCurso(), cursoCSE, codigo[0], opcaoHistorico, opcaoInscreverUC, opcaoConverterConta, opcaoCalcularPropinas, opcaoTurmasCurso, opcaoTurmasEdicao, opcaoTurmasRegime, turmaUnica, StringUtils.isBlank(tipologiasTurmaProc) ? null : tipologiasTurmaProc, opcaoCopiarMediaIngresso, opcaoManterCodigo,
                                        planoCSE, ramoCSE, edicaoCSE, tiposAlunoProc, opcaoEntidadePropinas, opcaoEntidadeEmolumentos, utilizarNumeracaoCSEProc, dataIngressoProc,
                                        cursoCSEOrg, planoCSEOrg, ramoCSEOrg, edicaoCSEOrg);

                                if (result.isSuccess()) {
                                    worker.addLogLine(messages.get("alunoCriado") + " " + result.getResult());
                                    worker.addResultItem(messages.get("alunoCriado"), result.getResult());

                                    // After conversion, any current account still found for the
                                    // candidate is logged as an error line, without adding to the
                                    // error count.
                                    if ("S".equals(opcaoConverterConta)) {
                                        Contascorrentes contaCorrente = (Contascorrentes) cxaRules.getContaCorrenteCandidato(candidato.getId().getCodeLectivo(), candidato.getId().getCodeCandidato()).getResult();
                                        if (contaCorrente != null) {
                                            worker.addLogLine(messages.get("erroConverterConta"));
                                        }
                                    }

                                    // The new student is fetched by target course and the code
                                    // just returned. The "NIF" setting uses a fiscal-country plus
                                    // taxpayer-number template, and otherwise an empty template is
                                    // passed.
                                    if (criaUtilizadorNetpa) {
                                        Alunos aluno = Alunos.getInstance(new AlunosId(cursoCSE, Long.valueOf(result.getResult())));
                                        String userTemplate = "";
                                        if ("NIF".equals(CSSConfiguration.getInstance().getTipoCriacaoNomeUtilizador()))
                                            userTemplate = "${individuo.TableNacionaByCdPaisFiscal.iso}${individuo.numberContribuinte}";
                                        RuleResult<IDIFUser> userRuleResult = alratroUserRules.createAlunoUser(context, aluno, userTemplate);
                                        // A failed user creation counts as an error, but the
                                        // exported student stays logged as created.
                                        if (!userRuleResult.isSuccess()) {
                                            worker.incrementErrorCount();
                                            worker.addLogLine(messages.get("erroCriarUtilizador") + " [" + candidato.getIndividuoId() + "] " + candidato.getIndividuo().getNome() + " " + messages.get("errMotivo") + " " + userRuleResult.getException().getMessage());
                                        }
                                    }
                                } else {
                                    // A failed export counts as an error. The log line is written
                                    // only when the rule returned an exception.
                                    worker.incrementErrorCount();

                                    if (result.getException() != null) {
                                        worker.addLogLine(ExceptionUtils.getMessage(result.getException()));
                                    }
                                }
                            }
                        } catch(Exception e) {
                            worker.incrementErrorCount();
                            worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
                            e.printStackTrace();
                        }

                        // Runs for exported, skipped and failed candidates alike, so progress
                        // always advances by one per candidate.
                        worker.incrementCurrent();
                    }
                });

            } catch (DataSetException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            throw new ServerProcessWrapperException(e);
        }
    }


    /**
     * Joins values with "','" and doubles any single quote; the caller adds the outer quotes. For
     * example ["2023:1", "O'x"] gives 2023:1','O''x. Null gives "", and so does an empty
     * collection, which matches no pair because each compared value contains ':'.
     */
    private static String toSQLLiteralList(Collection<?> values) {
        StringBuilder sb = new StringBuilder();
        if (values == null) {
            return "";
        }
        boolean first = true;
        for (Object value : values) {
            if (!first) {
                sb.append("','");
            }
            first = false;
            sb.append(String.valueOf(value).replace("'", "''"));
        }
        return sb.toString();
    }

    /**
     * Returns the editions of the chosen course for the edition combo, labelled by name and
     * ordered by number, or null while no course is chosen.
     */
    @OnAJAX("getEdicoesCurso")
    public IJSONResponse getEdicoesCurso() {
        JSONResponseDataSetComboBox<CursoCandEdicao> response = null;

        if(this.curso != null) {
            response = new JSONResponseDataSetComboBox<CursoCandEdicao>(CursoCandEdicao.getDataSetInstance(), "nome", true);
            response.addFilter(new Filter(CursoCandEdicao.FK().cursoInstituic().id().CODECURSO(), FilterType.EQUALS, this.curso.toString()));
            response.setOrderByField("numero");
        }

        return response;
    }

    /**
     * Lists each year that has candidates of type "C", newest first. LinkedHashMap keeps that
     * order, and each year is shown with the stored procedure's description.
     */
    @OnAJAX("anosLetivos")
    public IJSONResponse getFiltroAnosLetivos() throws Exception {
        JSONResponseComboBox response = new JSONResponseComboBox("anoLetivo", context);
        Query<Candidatos> query = Candidatos.getDataSetInstance().query()
                .groupBy(new String[]{Candidatos.FK().id().CODELECTIVO()})
                .equals("tipo", "C")
                .sortBy(Candidatos.FK().id().CODELECTIVO(), SortMode.DESCENDING);

        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        for(Candidatos candidato : query.asList()) {
            result.put(candidato.getId().getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(candidato.getId().getCodeLectivo()));
        }
        response.setRecords(result);
        return response;
    }

    /**
     * Options for the numbering mode. These codes are the ones executeProcessRun and the summary
     * test for.
     */
    public List<Option<String>> getOpcoesAtribuirCodigoAluno() {
        List<Option<String>> list = new ArrayList<Option<String>>();
        list.add(new Option<String>("U", messages.get("opcaoUtilizarNumeracaoCSE")));
        list.add(new Option<String>("L", messages.get("opcaoUtilizarNumeracaoLetivo")));
        list.add(new Option<String>("C", messages.get("opcaoNovoCodigo")));
        return list;
    }

    /**
     * Entry-date modes in the same codes as opcaoDataIngresso: "C" sends no date, "E" the run
     * time, and "F" the form date.
     */
    public List<Option<String>> getOpcoesDataIngresso() {
        List<Option<String>> options = new ArrayList<Option<String>>();

        options.add(new Option<String>("C", messages.get("opcaoDataIngressoC")));
        options.add(new Option<String>("E", messages.get("opcaoDataIngressoE")));
        options.add(new Option<String>("F", messages.get("opcaoDataIngressoF")));

        return options;
    }

    /**
     * Yes/no choices. Every option field here is compared against "S".
     */
    public List<Option<String>> getOpcoesSimNao() {
        List<Option<String>> list = new ArrayList<Option<String>>();
        list.add(new Option<String>("S", messages.get("sim")));
        list.add(new Option<String>("N", messages.get("nao")));
        return list;
    }

    /**
     * Grid of classes for choosing the single class, with period and regime descriptions joined by
     * left outer join so classes without them still appear.
     */
    @OnAJAX("turmasUnicas")
    public IJSONResponse getTurmasUnicas() {
        JSONResponseDataSetGrid<TurmasCurso> response = new JSONResponseDataSetGrid<TurmasCurso>(TurmasCurso.getDataSetInstance());
        response.addFields(TurmasCurso.Fields.values());
        response.addField(TurmasCurso.FK().id().TURMAUNICA());
        response.addField(TurmasCurso.FK().tablePeriodos().DESCPERIODO(), JoinType.LEFT_OUTER_JOIN);
        response.addField(TurmasCurso.FK().tableRegimeFreq().DESCREGIME(), JoinType.LEFT_OUTER_JOIN);

        // The year comes from the raw request, not from anoLetivo.
        String filtroanoletivo = (String) context.getRequest().getParameter("filtroanoletivo");
        if (StringUtils.isNotBlank(filtroanoletivo)) {
            response.addFilter(new Filter(TurmasCurso.FK().id().CODELECTIVO(),
                    FilterType.EQUALS, filtroanoletivo));
        } else {
            // Without a year the always-false condition makes the grid return no rows instead of
            // every year's classes.
            response.addFilter(new Filter(FilterType.SQL, "1=2"));
        }
        return response;
    }

    /**
     * Submit handler. It returns a running process bound to this stage when no errors exist, and
     * null otherwise so the form shows the errors.
     */
    @OnAJAXSubmit("processForm")
    public ServerProcessResult startProcess() throws DataSetException {
        if(!parameterErrors.hasErrors())
        {
            return ServerProcessResult.getRunningInstance(this);
        }
        return null;
    }

    /**
     * Adds cross-field checks that the declared rules cannot express. It runs only when the field
     * constraints have already passed, and startProcess reads the same error set.
     */
    @OnSubmitValidationLogic("processForm")
    public void submitValidationLogicProcessForm() throws DataSetException, ParameterException {
        if(!parameterErrors.hasErrors()) {
            context.getRequest().getParameters();

            // Custom numbering needs a starting code, since the run computes codigoAluno - 1 from
            // it.
            if("S".equals(opcaoAtribuirCodigo) && "C".equals(opcaoCodigoAluno) && codigoAluno == null) {
                parameterErrors.addParameterError("codigoAluno", new ParameterError(messages.get("erroCodigoAluno"), ParameterErrorType.CONSTRAINT));
            }

            // The fixed-date mode needs a date; the run calls getTime on it.
            if("F".equals(opcaoDataIngresso) && dataIngresso == null) {
                parameterErrors.addParameterError("dataIngresso", new ParameterError(messages.get("erroDataIngresso"), ParameterErrorType.CONSTRAINT));
            }

            if("S".equals(opcaoTurmasTUnica) && StringUtils.isBlank(turmaUnica)) {
                parameterErrors.addParameterError("turmaUnica", new ParameterError(messages.get("erroTurmaUnica"), ParameterErrorType.CONSTRAINT));
            }
        }
    }
}
