/*
 * Both public methods wrap validarPlano in a GenericServerProcessWorker keyed by process name plus
 * plan id. Each found error goes to the worker's log and error count through reportErrors, and the
 * process is then marked ended or failed. Export calls validarPlano with paraExportacao true,
 * which adds the A3ES process check. It writes the history row and the plan flag only when the
 * error list is empty. validarPlano stops early only for a blank id or a missing plan or course;
 * otherwise it keeps collecting messages, so one run can report several problems.
 */
package pt.bratevex.alratro.entities.a3esis;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.alratro.a3esis.model.data.HistExpPlanoA3es;
import pt.bratevex.alratro.a3esis.model.data.MapTipoCurso;
import pt.bratevex.alratro.a3esis.model.data.MapTipoPercurso;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse.TableTipRamo;
import pt.bratevex.utils.common.StringUtils;

/**
 * Server processes that check a study plan ("codeCurso:codePlano") against what the A3ES-IS export needs and that
 * record its export.
 */
public class A3ESISCourseValidationManager {

    /**
     * These names are suffixed with the plan id, so each plan gets its own worker key. For
     * example, "exportarPlanoA3ESIS" plus "12:3" gives "exportarPlanoA3ESIS12:3".
     */
    private static final String EXPORTAR_PLANO_PROCESS = "exportarPlanoA3ESIS";

    private static final String VALIDAR_PLANO_PROCESS = "validarPlanoA3ESIS";

    /**
     * Validates the plan and, when nothing blocks it, records its export in the A3ES-IS history (HistExpPlanoA3es,
     * shown by ConsultarHistoricoA3ESIS) and marks the plan exported. Any validation error fails the process and records nothing.
     */
    public static ServerProcessResult exportarPlanoServerProcess(final String planoId, IDIFContext context) throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("planoId", planoId);

        return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

            @Override
            public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
                try {
                    // There are two progress steps, validation and export, and the counter reaches
                    // 2 only when the export is carried out.
                    worker.setTotal(2);
                    worker.setActionDescription("Validação do plano " + planoId);
                    List<String> erros = validarPlano(planoId, true);
                    // Errors are logged before the check, so the log lists them even when the
                    // export is skipped.
                    reportErrors(worker, erros);
                    worker.incrementCurrent();

                    if (erros.isEmpty()) {
                        worker.setActionDescription("Exportação do plano " + planoId);
                        HistExpPlanoA3es historico = new HistExpPlanoA3es();
                        historico.setPlanoId(planoId);
                        historico.setData(new Date());
                        HistExpPlanoA3es.getDataSetInstance().insert(historico);
                        // The plan is read again by id to set its exported flag to "S". This
                        // happens after the history row has been inserted.
                        Planos plano = Planos.getDataSetInstance().query().equals(Planos.FK().id().path(), planoId).singleValue();
                        Planos.getDataSetInstance().update(plano.setExportadoA3es("S"));
                        worker.addLogLine("Exportação do plano " + planoId + " registada.");
                        worker.incrementCurrent();
                        worker.setProcessEnded();
                    } else {
                        worker.setProcessFailed();
                    }
                } catch (Exception e) {
                    worker.addExceptionToLog(e);
                    worker.setProcessFailed();
                }
            }
        }, context.getSession(), EXPORTAR_PLANO_PROCESS + planoId, params).getResultAndCleanupAfterFinish();
    }

    /**
     * Lists in the process log what stops the plan from being exported to A3ES-IS: a missing or inactive plan or
     * course, a course degree without an A3ES course type mapping, and active branches whose type has no A3ES route
     * type mapping. The academic year (A3ES-IS configuration, null when not configured) is shown as a parameter.
     */
    public static ServerProcessResult validarPlanoServerProcess(final String planoId, IDIFContext context, String anoLetivo) throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("planoId", planoId);

        GenericServerProcessWorker worker = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

            @Override
            public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
                try {
                    // Validation-only runs have a single progress step.
                    worker.setTotal(1);
                    worker.setActionDescription("Validação do plano " + planoId);
                    List<String> erros = validarPlano(planoId, false);
                    reportErrors(worker, erros);
                    worker.incrementCurrent();
                    if (erros.isEmpty())
                        worker.setProcessEnded();
                    else
                        worker.setProcessFailed();
                } catch (Exception e) {
                    worker.addExceptionToLog(e);
                    worker.setProcessFailed();
                }
            }
        }, context.getSession(), VALIDAR_PLANO_PROCESS + planoId, params);

        // The academic year is added to the worker after it is obtained and before the result is
        // requested. A blank or null value is not added.
        if (StringUtils.isNotBlank(anoLetivo))
            worker.addParameter("anoLetivo", anoLetivo);

        return worker.getResultAndCleanupAfterFinish();
    }

    /**
     * Each error becomes one log line and one error-count increment. The "erros" result item holds
     * the total, which is 0 when the plan is clean.
     */
    private static void reportErrors(GenericServerProcessWorker worker, List<String> erros) {
        for (String erro: erros) {
            worker.addLogLine(erro);
            worker.incrementErrorCount();
        }
        worker.addResultItem("erros", erros.size());
    }

    /**
     * The problems found in the plan; empty when it can be exported. Exporting also needs the plan to be associated
     * with an A3ES process.
     */
    static List<String> validarPlano(String planoId, boolean paraExportacao) throws Exception {
        List<String> erros = new ArrayList<String>();

        // A blank id returns this single error at once, without querying.
        if (StringUtils.isBlank(planoId)) {
            erros.add("Nenhum plano indicado.");
            return erros;
        }

        // The courses join is a left outer join, so a plan whose course is missing is still found.
        // It then reaches the "course does not exist" message instead of being reported as a
        // missing plan.
        Planos plano = Planos.getDataSetInstance().query().equals(Planos.FK().id().path(), planoId)
                .addJoin(Planos.FK().cursos(), JoinType.LEFT_OUTER_JOIN).singleValue();
        if (plano == null) {
            erros.add("O plano " + planoId + " não existe.");
            return erros;
        }
        // Only "S" counts as active, so null is inactive too. The error is recorded and the checks
        // go on.
        if (!"S".equals(plano.getCodeActivo()))
            erros.add("O plano " + planoId + " não está ativo.");
        // The link to an A3ES process is checked only when exporting.
        if (paraExportacao && plano.getCodigoProcessoA3es() == null)
            erros.add("O plano " + planoId + " não está associado a um processo A3ES.");

        Cursos curso = plano.getCursos();
        // A missing course returns here, so the degree and branch checks are skipped.
        if (curso == null) {
            erros.add("O curso do plano " + planoId + " não existe.");
            return erros;
        }
        if (!"S".equals(curso.getCodeActivo()))
            erros.add("O curso " + curso.getCodeCurso() + " não está ativo.");

        TableGrausCurso grau = curso.getTableGrausCursoByCdGrau1();
        if (grau == null)
            erros.add("O curso " + curso.getCodeCurso() + " não tem grau definido.");
        else {
            MapTipoCurso mapTipoCurso = MapTipoCurso.getInstance(grau.getCodeGrau());
            // A mapping whose idTipoCursoA3es is null counts as unmapped, the same as an absent
            // mapping.
            if (mapTipoCurso == null || mapTipoCurso.getIdTipoCursoA3es() == null)
                erros.add("O grau " + grau.getCodeGrau() + " do curso " + curso.getCodeCurso() + " não está mapeado para um tipo de curso A3ES.");
        }

        if (plano.getRamoses() != null) {
            // Branches not marked "S" are skipped. For example, a plan with an inactive branch
            // that has no type and an active branch with an unmapped type yields one error.
            for (Ramos ramo: plano.getRamoses()) {
                if (!"S".equals(ramo.getCodeActivo()))
                    continue;
                TableTipRamo tipRamo = ramo.getTableTipRamo();
                if (tipRamo == null)
                    erros.add("O ramo " + ramo.getNameRamo() + " não tem tipo de ramo definido.");
                else {
                    MapTipoPercurso mapTipoPercurso = MapTipoPercurso.getInstance(tipRamo.getCodeTipRamo());
                    // Unlike the course mapping, only the existence of the route mapping is
                    // checked.
                    if (mapTipoPercurso == null)
                        erros.add("O tipo de ramo " + tipRamo.getCodeTipRamo() + " do ramo " + ramo.getNameRamo() + " não está mapeado para um tipo de percurso A3ES.");
                }
            }
        }

        return erros;
    }
}
