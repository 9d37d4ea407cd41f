/*
 * Works out, for one student (cdAluno) and course (cdCurso), which enrolment windows apply right
 * now, and publishes the result as "S"/"N" response values and session entries. init() takes both
 * codes from the request and validator() loads the course. run() then clears old session keys and
 * loads SessionConfigurations. It overlays a per-student calendar and then a course calendar,
 * which four calendarioCurso* steps merge and a static map caches. From those dates and the
 * current time it derives many flags. processPeriodoInscricao, imprimeDocumentos and the valida*
 * methods refine the flags, and writeTaskAttributes and writeSessionAttributes emit them at the
 * end of run().
 */
package tasks.sianet;

import controller.exceptions.TaskException;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import model.cse.dao.AlunoData;
import model.cse.dao.AnoLectivoData;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;
import model.cse.dao.DocumentosAlunoData;
import model.cse.dao.HistAlunoData;
import model.cse.dao.InscricaoData;
import model.cse.dao.PeriodoData;
import model.cse.dao.PlanoData;
import model.sia.dao.DocumentosImprimirData;
import model.sia.dao.MatriculaData;
import model.sia.dao.SIACalendarioInscricaoAlunoData;
import model.sia.dao.SIACalendarioInscricaoCursoData;
import model.sia.dao.SIAFactoryHome;
import model.sia.dao.TentativaData;

import modules.userpreferences.AlratroNetUserPreferences;
import modules.userpreferences.UserPreferencesException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.cgd.rgpd.CGDConsentStatus;
import pt.bratevex.cgd.rgpd.CGDRGPDManager;
import pt.bratevex.dif.controller.http.WebBrowserInfo;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.startup.DIFStartupConfiguration;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Sitaluno;
import pt.bratevex.alratro.model.data.cse.Tipaluno;
import pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt;
import pt.bratevex.alratro.model.data.sia_optico.TentativasSiaOpt;
import pt.bratevex.alratro.model.rules.sia.SIARules;
import pt.bratevex.alratro.model.rules.sia.config.SIAConfiguration;
import pt.bratevex.alratro.model.rules.sia.config.SIARestricoesCicloConfiguration;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.DIFUser;
import tasks.AlratroNetGroupConstants;
import tasks.AlratroNetOperationContants;
import tasks.AlratroNetRequestConstants;
import tasks.AlratroNetSessionKeys;
import tasks.sianet.data.AmbitoAlteracoes;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.locker.SIALockerData;
import tasks.sianet.locker.SIALockerPool;
import tasks.sianet.requirement.engine.EngineSianetConfiguration;
import tasks.sianet.requirement.engine.EngineValues;
import tasks.taglibs.transferobjects.InformationHeader;
import tasks.taskexceptions.InvalidAlratroUserException;
import tasks.taskexceptions.sianet.SIANetException;

import util.dateutils.DateAuxFunctions;
import util.dateutils.DateConverter;

/**
 * State lives in many flag fields that run() sets step by step, so their final values depend on
 * the order of calls inside run(). Some flags, such as cursoActivo, protegido and suspenso, are
 * only ever switched to true in this class. run() dereferences getCursoAluno() without a null
 * check, so validator() or initCursoAluno() must have loaded the course before it.
 */
public class MostraInformacaoMatricula extends DIFBusinessLogic {

    /**
     * Pairs a merged course calendar with the moment it was built. run() stores one entry per
     * chaveCacheCalendario key, and calendarioCursosVerifyAndRefreshCache reuses the entry's
     * calendar while the entry is younger than the configured cache age.
     */
    public class CalendarioCursoCache {

        /**
         * May be null when the course had no calendars. A cached null still leaves
         * calendarioInscricaoCurso null after the cache check, so run() queries, merges and stores
         * the entry again rather than reusing it.
         */
        private SIACalendarioInscricaoCursoData calendarioCurso;
        /**
         * Set to new Date() when run() creates the entry, and compared in milliseconds with the
         * current time to decide whether the entry is still fresh.
         */
        private Date ultimaAtualizacao;

        public SIACalendarioInscricaoCursoData getCalendarioCurso() {
            return calendarioCurso;
        }

        public Date getUltimaAtualizacao() {
            return ultimaAtualizacao;
        }


        public void setCalendarioCurso(SIACalendarioInscricaoCursoData calendarioCurso) {
            this.calendarioCurso = calendarioCurso;
        }

        public void setUltimaAtualizacao(Date ultimaAtualizacao) {
            this.ultimaAtualizacao = ultimaAtualizacao;
        }

    }

    /**
     * Static, so every instance and request shares it, and every read and write in this class
     * synchronizes on the map itself. Keys come from chaveCacheCalendario, so each course and
     * student pair has its own entry, which is replaced whenever run() rebuilds it.
     */
    public static HashMap<String, CalendarioCursoCache> cacheCalendariosCursoMap = new HashMap<String, CalendarioCursoCache>();

    /**
     * Read from the request attribute "alertId" in init() and echoed back in the "alertId"
     * response, as an empty string when null.
     */
    private String                   alertId;
    /**
     * Lazy cache for getAlunoData(). The local variable of the same name in run() shadows it and
     * holds getSituacaoAluno() data instead.
     */
    private AlunoData                alunoData                                  = null;
    /**
     * Formatted lectivo of historicoAnterior, set by validaAnosInterrupcao. It reaches the
     * "anoAnterior" response only when anosInterrupcaoPassou is true, and is an empty string
     * otherwise.
     */
    private String                   anoAnterior                                = null;
    boolean                          anosInterrupcaoPassou                      = false;
    private boolean                  avisoPosInscri                             = false;
    private boolean                  avisoPreInscri                             = false;
    private boolean                  avisoPreReinscri                           = false;
    /**
     * Merged course calendar for this request, taken from cacheCalendariosCursoMap or built in
     * run(). Null means no course calendar: run() then skips the overlay of its dates and treats
     * the course as available.
     */
    SIACalendarioInscricaoCursoData  calendarioInscricaoCurso                   = null;
    /**
     * Starts true. It is cleared only in the reinscription pass of processPeriodoInscricao: when a
     * change or business-day limit is exceeded, or when a reinscription matricula exists outside
     * the reinscription period.
     */
    private boolean                  canContinuarMatricula                      = true;
    /**
     * Both identifiers come from the request in init() and form the cache key. run() throws
     * through redirectToImpersonate when either of them is null.
     */
    public Long                      cdAluno;
    public Integer                   cdCurso;
    /**
     * Set when the student's cycle is in the restricted list and the client address of the request
     * fails the white-list check. It also turns on the aggregate "avisosPreparacao" response.
     */
    private boolean                  cicloNotInWhiteList                        = false;
    private boolean                  cursoActivo                                = false;
    private CursoData                cursoAluno                                 = null;
    /**
     * False only when a merged course calendar exists and none of its source calendars was marked
     * available. It is ANDed with validaCursoActivo() for the "cursoActivo" response.
     */
    private boolean                  cursoDisponivel                            = true;
    private String                   dataFimInscricao;
    private String                   dataReinscricaoFinal;
    private String                   dataUltimaAlteracao;
    /**
     * Starts as a single space. The preparation checks in run() append "description (code), "
     * entries to it, then drop the trailing comma and space.
     */
    private String                   descSituacoesAlunoExclPrep                 = " ";

    /**
     * Built the same way as descSituacoesAlunoExclPrep, from the excluded student types found in
     * the previous history lectivo.
     */
    private String                   descTiposAlunoExclPrep                     = " ";

    /**
     * Stays 0 unless today is before the registration start. In that case run() stores the day
     * count returned by DateAuxFunctions.calculaDiasEntreDatas.
     */
    private int                      diasParaInicioInscricao;
    private int                      diasParaInicioTurmas;
    /**
     * Shared engine configuration, read once when deciding the print-form response for a final
     * matricula.
     */
    protected EngineSianetConfiguration engineSianetConfiguration = EngineSianetConfiguration.getInstance();
    private boolean                  excluirAluASCurHistAntSejaUltPlanEst       = false;
    /**
     * Registration end. run() resets it to the current time and overwrites it from the
     * configuration when a final date exists, so writeTaskAttributes can always format it.
     */
    private Calendar                 finalDate;
    boolean                          grauCursoDisponivel                        = false;
    boolean                          grupoAluno                                 = false;
    boolean                          grupoFuncionario                           = false;
    /**
     * Set in run(). Without a matricula it reflects whether the student has any inscriptions in
     * the current year. With a matricula, state "D" also makes it true. processPeriodoInscricao
     * reads it, so it must be computed before the first pass.
     */
    private boolean                  hasInscricoes                              = false;
    private boolean                  hasPlano                                   = false;
    private boolean                  hasRamo                                    = false;
    /**
     * Previous-lectivo history, loaded at most once by setHistoricoAnterior. It stays null when
     * the student has no history or the DAO's first row is already the current year. Whether it is
     * null also chooses the "M" or "I" default for the student's type.
     */
    private HistAlunoData            historicoAnterior                          = null;
    /**
     * Lazy cache for getHistorico(). A null result is not remembered, so each later call queries
     * again.
     */
    private HistAlunoData            historicoData                              = null;
    private Calendar                 inicialDate;
    boolean                          inscricaoComInterrupcao                    = false;
    /**
     * True when the lock pool shows this student and course locked by a session other than the
     * current one.
     */
    boolean                          lockerActivo                               = false;
    boolean                          matriculaFinalizada                        = false;
    private boolean                  mostraComprovativo                         = false;
    private boolean                  newReinscricao                             = false;

    String                           nmAluno                                    = null;
    String                           nmCurso                                    = null;

    boolean                          novaMatricula                              = false;
    private String                   numeroAlteracoesDisponiveis;
    private boolean                  periodoAntesInscricao                      = false;

    private boolean                  periodoAntesReinscricao                    = false;

    private boolean                  periodoEntreIscrEscTurmas                  = false;
    private boolean                  periodoInscricaoTerminou                   = false;
    private boolean                  periodoInscricaoTurmas                     = false;

    /**
     * Always written through setPeriodoInscricaoValido, which also puts
     * SIA_PERIODO_INSCRICAO_ATIVO in the session whenever the new value is true.
     */
    boolean                          periodoInscricaoValido                     = false;
    /**
     * True when the joined registration document exists for the matricula.
     * regerarComprovativoInscricao reads it, so imprimeDocumentos must have run first.
     */
    boolean                          printOption                                = false;
    private boolean                  printPreInscricaoOption;

    private boolean                  printReinscricaoOption;

    boolean                          printTurmaOption                           = false;

    private boolean                  processoInscricaoTerminou                  = false;
    private boolean                  processoTurmasTerminou                     = false;
    /**
     * Set when the personal data or the current history carries "S" in its protected field. It is
     * never reset to false in this class.
     */
    boolean                          protegido                                  = false;
    private boolean                  regerarComprovativo                        = false;
    private AlunoData                situacaoAluno                              = null;
    private boolean                  situacaoAlunoExclusaoHistoricoAnterior     = false;
    private boolean                  situacaoExclusao                           = false;
    boolean                          suspenso                                   = false;
    /**
     * Starts true, so when no allowed student types are configured the type check in run() is
     * skipped and does not block class choice.
     */
    private boolean                  temTipoAluno                               = true;
    private boolean                  tipoAlunoExclusaoHistoricoAnterior         = false;

    /**
     * Set in the reinscription pass once the current time is past the registration end plus the
     * configured business days.
     */
    private boolean                  ultrapassouDiasUteisAposInscricao          = false;
    /**
     * Set in the reinscription pass when the count of reinscription attempts reaches the
     * configured maximum.
     */
    private boolean                  ultrapassouNumeroMaximoAlteracoes          = false;


    


    /**
     * Appends a "Periodos" element to the root of the context's XML document, with one "Periodo"
     * child per lectivo period carrying cdDuracao and cdDuracaoCalc. processPeriodoInscricao calls
     * it when a new matricula is offered. The period list must hold at least one entry, because
     * the "ultimo" attribute reads the last one.
     */
    private void buildPeriodosXML(SessionConfigurations newConfigurations) {
        ArrayList<PeriodoData> listaPeriodos = newConfigurations.getPeriodosLectivos();
        Document dom = getContext().getXMLDocument();

        Element periodosElement = dom.createElement("Periodos");
        // Marks the last period of the list. For periods whose cdDuracao values are "A" and then
        // "B", ultimo is "B".
        periodosElement.setAttribute("ultimo", listaPeriodos.get(listaPeriodos.size() - 1).getCdDuracao());

        for (Iterator<PeriodoData> iterator = listaPeriodos.iterator(); iterator.hasNext();) {
            PeriodoData perObj = iterator.next();
            Element periodoElement = dom.createElement("Periodo");
            periodoElement.setAttribute("cdDuracao", perObj.getCdDuracao());
            periodoElement.setAttribute("cdDuracaoCalc", perObj.getCdDuracaoCalc());

            periodosElement.appendChild(periodoElement);
        }
        // Adiciona os periodos criados ao xml
        dom.getDocumentElement().appendChild(periodosElement);
    }
    /**
     * Chooses the preparation window for the merged calendar. When the DAO returns a calendar that
     * is current now, it is used and the loop is skipped. Otherwise each available calendar whose
     * ambito is AMBOS or equals tipoInscricaoAluno competes. A non-null preparacaoInscricoesActiva
     * on calendarioDeterminado means a window is already chosen. Later candidates replace it so
     * that the nearest future window beats any past one, and a later past window beats an earlier
     * one. The result is "N" when nothing was chosen.
     */
    private SIACalendarioInscricaoCursoData calendarioCursoProcessaPreparacaoInscricao(String tipoInscricaoAluno,
                                                                                       List<SIACalendarioInscricaoCursoData> calendarioCursos,
                                                                                       SIACalendarioInscricaoCursoData calendarioDeterminado,
                                                                                       String grausCurso,
                                                                                       Integer instituicao) throws ParseException,
                                                                                                           DataSetException,
                                                                                                           ALRATROException,
                                                                                                           SQLException {
        List<SIACalendarioInscricaoCursoData> calendarioCursosAtual = SIAFactoryHome.getFactory()
                                                                                    .getCalendarioAtualPreparacaoInscricaoByCurso(cdAluno,
                                                                                                                                  cdCurso,
                                                                                                                                  instituicao,
                                                                                                                                  grausCurso,
                                                                                                                                  tipoInscricaoAluno);
        // Only the first current calendar is used. Its dates are copied and both flags set to "S",
        // but the future and past markers are left as they were.
        if (!calendarioCursosAtual.isEmpty()) {
            calendarioDeterminado.setPreparacaoInscricoesActiva("S");
            calendarioDeterminado.setPeriodoPreparacao("S");
            calendarioDeterminado.setDtPreparacaoInicial(calendarioCursosAtual.get(0).getDtPreparacaoInicial());
            calendarioDeterminado.setDtPreparacaoFinal(calendarioCursosAtual.get(0).getDtPreparacaoFinal());

        } else {
            // Worked example with now on 10 March. A (1–5 January) is taken first and flagged
            // past. B (1–5 February) replaces it because A ended before B starts. C (1–5 April)
            // replaces B and sets the future flag. A later D (1–5 May) starts after C and is
            // ignored.
            for (SIACalendarioInscricaoCursoData calendario : calendarioCursos) {
                if ((calendario.getAmbito().equals(AmbitoAlteracoes.AMBOS.toString()) || tipoInscricaoAluno.equals(calendario.getAmbito()))
                    && "S".equals(calendario.getDisponivel())) {

                    // A window is already chosen. Both the chosen and the candidate windows are
                    // parsed from the dd-MM-yyyy HH:mm:ss form and compared with the current time.
                    if (calendario.getPreparacaoInscricoesActiva().equals("S") && calendarioDeterminado.getPreparacaoInscricoesActiva() != null) {

                        Date dtInicioCalendarioJaDeterminado = DateConverter.stringToDate(calendarioDeterminado.getDtPreparacaoInicial(),
                                                                                          "dd-MM-yyyy HH:mm:ss");
                        Date dtFimCalendarioJaDeterminado = DateConverter.stringToDate(calendarioDeterminado.getDtPreparacaoFinal(),
                                                                                       "dd-MM-yyyy HH:mm:ss");

                        Date dtInicioCalendario = DateConverter.stringToDate(calendario.getDtPreparacaoInicial(), "dd-MM-yyyy HH:mm:ss");
                        Date dtFimCalendario = DateConverter.stringToDate(calendario.getDtPreparacaoFinal(), "dd-MM-yyyy HH:mm:ss");
                        Boolean isDataEmAvaliacaoNoPassado = dtFimCalendario.before(Calendar.getInstance().getTime());
                        Boolean isDataEmAvaliacaoNoFuturo = dtInicioCalendario.after(Calendar.getInstance().getTime());

                        // True when the candidate is still ahead and starts no later than the
                        // chosen one. On equal starts the calendar later in the list wins.
                        Boolean dataDeFuturoMaisProximaDaDataAtual = dtInicioCalendario.after(Calendar.getInstance().getTime())
                                                                     && !dtInicioCalendario.after(dtInicioCalendarioJaDeterminado);

                        // True when the chosen window has already ended, and ended before the
                        // candidate starts, so a more recent past window is preferred.
                        Boolean dataDePassadoMaisProximaDaDataAtual = dtFimCalendarioJaDeterminado.before(Calendar.getInstance().getTime())
                                                                      && dtFimCalendarioJaDeterminado.before(dtInicioCalendario);

                        // The chosen window lies in the future, so only a nearer future candidate
                        // may replace it and past candidates are ignored.
                        if (calendarioDeterminado.isDtPreparacaoInscricaoNoFuturo()) {
                            if (dataDeFuturoMaisProximaDaDataAtual) {
                                calendarioDeterminado.setPreparacaoInscricoesActiva("S");
                                calendarioDeterminado.setPeriodoPreparacao(calendario.getPeriodoPreparacao());
                                calendarioDeterminado.setDtPreparacaoInicial(calendario.getDtPreparacaoInicial());
                                calendarioDeterminado.setDtPreparacaoFinal(calendario.getDtPreparacaoFinal());
                            }
                        } else if (calendarioDeterminado.isDtPreparacaoInscricaoNoPassado()) {

                            // The chosen window lies in the past. Any future candidate replaces it
                            // and sets the future flag, which sends every later candidate through
                            // the future branch above.
                            if (isDataEmAvaliacaoNoFuturo) {
                                calendarioDeterminado.setPreparacaoInscricoesActiva("S");
                                calendarioDeterminado.setPeriodoPreparacao(calendario.getPeriodoPreparacao());
                                calendarioDeterminado.setDtPreparacaoInicial(calendario.getDtPreparacaoInicial());
                                calendarioDeterminado.setDtPreparacaoFinal(calendario.getDtPreparacaoFinal());
                                calendarioDeterminado.setDtPreparacaoInscricaoNoFuturo(true);
                            } else if (isDataEmAvaliacaoNoPassado && dataDePassadoMaisProximaDaDataAtual) {
                                // A past candidate that starts after the chosen window ended takes
                                // over, and the past flag stays set.
                                calendarioDeterminado.setPreparacaoInscricoesActiva("S");
                                calendarioDeterminado.setPeriodoPreparacao(calendario.getPeriodoPreparacao());
                                calendarioDeterminado.setDtPreparacaoInicial(calendario.getDtPreparacaoInicial());
                                calendarioDeterminado.setDtPreparacaoFinal(calendario.getDtPreparacaoFinal());
                            }
                        } else if (isDataEmAvaliacaoNoPassado) {
                            // Reached when the chosen window carries neither marker. A candidate
                            // that has already ended replaces it and marks the choice as past.
                            calendarioDeterminado.setPreparacaoInscricoesActiva("S");
                            calendarioDeterminado.setPeriodoPreparacao(calendario.getPeriodoPreparacao());
                            calendarioDeterminado.setDtPreparacaoInicial(calendario.getDtPreparacaoInicial());
                            calendarioDeterminado.setDtPreparacaoFinal(calendario.getDtPreparacaoFinal());
                            calendarioDeterminado.setDtPreparacaoInscricaoNoPassado(isDataEmAvaliacaoNoPassado);
                        }
                    } else {
                        // Nothing is chosen yet. The first eligible calendar with preparation
                        // active becomes the baseline, with its future and past markers computed
                        // against the current time.
                        if ("S".equals(calendario.getDisponivel())) {
                            if (calendario.getPreparacaoInscricoesActiva().equals("S")
                                && calendarioDeterminado.getPreparacaoInscricoesActiva() == null) {
                                Date dtInicioCalendario = DateConverter.stringToDate(calendario.getDtPreparacaoInicial(),
                                                                                     "dd-MM-yyyy HH:mm:ss");
                                Date dtFimCalendario = DateConverter.stringToDate(calendario.getDtPreparacaoFinal(), "dd-MM-yyyy HH:mm:ss");
                                Boolean isDataNoPassado = dtFimCalendario.before(Calendar.getInstance().getTime());
                                Boolean isDataNoFuturo = dtInicioCalendario.after(Calendar.getInstance().getTime());
                                calendarioDeterminado.setPreparacaoInscricoesActiva("S");
                                calendarioDeterminado.setPeriodoPreparacao(calendario.getPeriodoPreparacao());
                                calendarioDeterminado.setDtPreparacaoInicial(calendario.getDtPreparacaoInicial());
                                calendarioDeterminado.setDtPreparacaoFinal(calendario.getDtPreparacaoFinal());
                                calendarioDeterminado.setDtPreparacaoInscricaoNoFuturo(isDataNoFuturo);
                                calendarioDeterminado.setDtPreparacaoInscricaoNoPassado(isDataNoPassado);
                            }
                        }
                    }
                }
            }
        }
        // Guarantees a non-null flag, so run() can compare it with "S" when filling
        // executarPreparacaoMatricula.
        if (calendarioDeterminado.getPreparacaoInscricoesActiva() == null) {
            calendarioDeterminado.setPreparacaoInscricoesActiva("N");
        }
        return calendarioDeterminado;
    }
    /**
     * Chooses the reinscription window with the same nearest-future-first rules as the preparation
     * step. Here a window counts as chosen when both reinscription date strings are non-empty.
     * Only a calendar current now sets periodoReinscricao to "S", and every choice made in the
     * loop sets it to "N". Afterwards periodoAntesReinscricao records whether the current time is
     * before the chosen start.
     */
    private SIACalendarioInscricaoCursoData calendarioCursoProcessaReinscricao(String tipoInscricaoAluno,
                                                                                List<SIACalendarioInscricaoCursoData> calendarioCursos,
                                                                                SIACalendarioInscricaoCursoData calendarioDeterminado,
                                                                                String grausCurso,
                                                                                Integer instituicao) throws ParseException,
                                                                                                    DataSetException,
                                                                                                    ALRATROException,
                                                                                                    SQLException {
        List<SIACalendarioInscricaoCursoData> calendarioCursosAtual = SIAFactoryHome.getFactory()
                                                                                    .getCalendarioAtualPeriodoReinscricaoByCurso(cdAluno,
                                                                                                                                 cdCurso,
                                                                                                                                 instituicao,
                                                                                                                                 grausCurso,
                                                                                                                                 tipoInscricaoAluno);
        if (!calendarioCursosAtual.isEmpty()) {
            calendarioDeterminado.setPeriodoReinscricao("S");
            calendarioDeterminado.setDtReinscInicial(calendarioCursosAtual.get(0).getDtReinscInicial());
            calendarioDeterminado.setDtReinscFinal(calendarioCursosAtual.get(0).getDtReinscFinal());

        } else {
            for (SIACalendarioInscricaoCursoData calendario : calendarioCursos) {
                if ((calendario.getAmbito().equals(AmbitoAlteracoes.AMBOS.toString()) || tipoInscricaoAluno.equals(calendario.getAmbito()))
                    && "S".equals(calendario.getDisponivel())) {

                    // The candidate and the chosen window both need start and end strings. For a
                    // given candidate, this block and the one below are exclusive, since one needs
                    // the chosen dates filled and the other needs them empty.
                    if (StringUtils.isNotEmpty(calendario.getDtReinscInicial()) && StringUtils.isNotEmpty(calendario.getDtReinscFinal())
                        && StringUtils.isNotEmpty(calendarioDeterminado.getDtReinscInicial())
                        && StringUtils.isNotEmpty(calendarioDeterminado.getDtReinscFinal())) {

                        Date dtInicioCalendarioJaDeterminado = DateConverter.stringToDate(calendarioDeterminado.getDtReinscInicial(),
                                                                                          "dd-MM-yyyy HH:mm:ss");
                        Date dtFimCalendarioJaDeterminado = DateConverter.stringToDate(calendarioDeterminado.getDtReinscFinal(),
                                                                                       "dd-MM-yyyy HH:mm:ss");

                        Date dtInicioCalendario = DateConverter.stringToDate(calendario.getDtReinscInicial(), "dd-MM-yyyy HH:mm:ss");
                        Date dtFimCalendario = DateConverter.stringToDate(calendario.getDtReinscFinal(), "dd-MM-yyyy HH:mm:ss");
                        Boolean isDataEmAvaliacaoNoPassado = dtFimCalendario.before(Calendar.getInstance().getTime());
                        Boolean isDataEmAvaliacaoNoFuturo = dtInicioCalendario.after(Calendar.getInstance().getTime());

                        Boolean dataDeFuturoMaisProximaDaDataAtual = dtInicioCalendario.after(Calendar.getInstance().getTime())
                                                                     && !dtInicioCalendario.after(dtInicioCalendarioJaDeterminado);

                        Boolean dataDePassadoMaisProximaDaDataAtual = dtFimCalendarioJaDeterminado.before(Calendar.getInstance().getTime())
                                                                      && dtFimCalendarioJaDeterminado.before(dtInicioCalendario);

                        // Same replacement rules as the preparation step, keyed on the
                        // reinscription future and past markers.
                        if (calendarioDeterminado.isDtReinscricaoNoFuturo()) {
                            if (dataDeFuturoMaisProximaDaDataAtual) {
                                calendarioDeterminado.setPeriodoReinscricao("N");
                                calendarioDeterminado.setDtReinscInicial(calendario.getDtReinscInicial());
                                calendarioDeterminado.setDtReinscFinal(calendario.getDtReinscFinal());

                            }
                        } else if (calendarioDeterminado.isDtReinscricaoNoPassado()) {

                            if (isDataEmAvaliacaoNoFuturo) {
                                calendarioDeterminado.setPeriodoReinscricao("N");
                                calendarioDeterminado.setDtReinscInicial(calendario.getDtReinscInicial());
                                calendarioDeterminado.setDtReinscFinal(calendario.getDtReinscFinal());
                                calendarioDeterminado.setDtReinscricaoNoFuturo(true);
                            } else if (isDataEmAvaliacaoNoPassado && dataDePassadoMaisProximaDaDataAtual) {
                                calendarioDeterminado.setPeriodoReinscricao("N");
                                calendarioDeterminado.setDtReinscInicial(calendario.getDtReinscInicial());
                                calendarioDeterminado.setDtReinscFinal(calendario.getDtReinscFinal());
                            }
                        } else if (isDataEmAvaliacaoNoPassado) {
                            calendarioDeterminado.setPeriodoReinscricao("N");
                            calendarioDeterminado.setDtReinscInicial(calendario.getDtReinscInicial());
                            calendarioDeterminado.setDtReinscFinal(calendario.getDtReinscFinal());
                            calendarioDeterminado.setDtReinscricaoNoPassado(isDataEmAvaliacaoNoPassado);
                        }
                    }
                    // The first candidate with both dates becomes the baseline. Because this block
                    // follows the one above, within one iteration it only fires while nothing is
                    // chosen.
                    if (StringUtils.isNotEmpty(calendario.getDtReinscInicial()) && StringUtils.isNotEmpty(calendario.getDtReinscFinal())
                        && StringUtils.isEmpty(calendarioDeterminado.getDtReinscInicial())
                        && StringUtils.isEmpty(calendarioDeterminado.getDtReinscFinal())) {
                        Date dtInicioCalendario = DateConverter.stringToDate(calendario.getDtReinscInicial(), "dd-MM-yyyy HH:mm:ss");
                        Date dtFimCalendario = DateConverter.stringToDate(calendario.getDtReinscFinal(), "dd-MM-yyyy HH:mm:ss");
                        Boolean isDataNoPassado = dtFimCalendario.before(Calendar.getInstance().getTime());
                        Boolean isDataNoFuturo = dtInicioCalendario.after(Calendar.getInstance().getTime());
                        calendarioDeterminado.setPeriodoReinscricao("N");
                        calendarioDeterminado.setDtReinscInicial(calendario.getDtReinscInicial());
                        calendarioDeterminado.setDtReinscFinal(calendario.getDtReinscFinal());
                        calendarioDeterminado.setDtReinscricaoNoFuturo(isDataNoFuturo);
                        calendarioDeterminado.setDtReinscricaoNoPassado(isDataNoPassado);

                    }
                }

            }
        }

        // Example: a chosen start of 1 September 09:00 with now on 20 August gives "S". Any moment
        // after the start gives "N".
        if (StringUtils.isNotEmpty(calendarioDeterminado.getDtReinscInicial())
            && StringUtils.isNotEmpty(calendarioDeterminado.getDtReinscFinal())) {
            Date dtInicioReinscricao = DateConverter.stringToDate(calendarioDeterminado.getDtReinscInicial(), "dd-MM-yyyy HH:mm:ss");

            Calendar cal = Calendar.getInstance();
            cal.setTime(dtInicioReinscricao);
            boolean isBefore = Calendar.getInstance().before(cal);
            calendarioDeterminado.setPeriodoAntesReinscricao(isBefore ? "S" : "N");

        }
        // These defaults keep both flags non-null for the "S" comparisons that run() makes on
        // them.
        if (StringUtils.isEmpty(calendarioDeterminado.getPeriodoReinscricao())) {
            calendarioDeterminado.setPeriodoReinscricao("N");
        }
        if (StringUtils.isEmpty(calendarioDeterminado.getPeriodoAntesReinscricao())) {
            calendarioDeterminado.setPeriodoAntesReinscricao("N");
        }
        return calendarioDeterminado;
    }
    /**
     * Chooses the definitive class-choice window, using escolhaTurmasIncrDef as the marker of a
     * chosen window, with the same replacement rules as the other steps. It must run after
     * calendarioCursosProcessaInscricao, because it reads the registration end dtFim from the same
     * object to set periodoEntreIscrEscTurmas.
     */
    private SIACalendarioInscricaoCursoData calendarioCursoProcessaTurmasDefinitivas(String tipoInscricaoAluno,
                                                                                      List<SIACalendarioInscricaoCursoData> calendarioCursos,
                                                                                      SIACalendarioInscricaoCursoData calendarioDeterminado,
                                                                                      String grausCurso,
                                                                                      Integer instituicao) throws ParseException,
                                                                                                          DataSetException,
                                                                                                          ALRATROException,
                                                                                                          SQLException {
        List<SIACalendarioInscricaoCursoData> calendarioCursosAtual = SIAFactoryHome.getFactory()
                                                                                    .getCalendarioAtualPeriodoTurmasByCurso(cdAluno,
                                                                                                                            cdCurso,
                                                                                                                            instituicao,
                                                                                                                            grausCurso,
                                                                                                                            tipoInscricaoAluno);
        // A calendar current now sets both class-choice flags to "S". Replacements made in the
        // loop set periodoIncricaoTurmas to "N", and the first baseline leaves it untouched.
        if (!calendarioCursosAtual.isEmpty()) {
            calendarioDeterminado.setEscolhaTurmasIncrDef("S");
            calendarioDeterminado.setPeriodoIncricaoTurmas("S");
            calendarioDeterminado.setDtInicioTurmas(calendarioCursosAtual.get(0).getDtInicioTurmas());
            calendarioDeterminado.setDtFimTurmas(calendarioCursosAtual.get(0).getDtFimTurmas());

        } else {
            for (SIACalendarioInscricaoCursoData calendario : calendarioCursos) {
                if ((calendario.getAmbito().equals(AmbitoAlteracoes.AMBOS.toString()) || tipoInscricaoAluno.equals(calendario.getAmbito()))
                    && "S".equals(calendario.getDisponivel())) {

                    if (calendario.getEscolhaTurmasIncrDef().equals("S") && calendarioDeterminado.getEscolhaTurmasIncrDef() != null) {

                        Date dtInicioCalendarioJaDeterminado = DateConverter.stringToDate(calendarioDeterminado.getDtInicioTurmas(),
                                                                                          "dd-MM-yyyy HH:mm:ss");
                        Date dtFimCalendarioJaDeterminado = DateConverter.stringToDate(calendarioDeterminado.getDtFimTurmas(),
                                                                                       "dd-MM-yyyy HH:mm:ss");

                        Date dtInicioCalendario = DateConverter.stringToDate(calendario.getDtInicioTurmas(), "dd-MM-yyyy HH:mm:ss");
                        Date dtFimCalendario = DateConverter.stringToDate(calendario.getDtFimTurmas(), "dd-MM-yyyy HH:mm:ss");
                        Boolean isDataEmAvaliacaoNoPassado = dtFimCalendario.before(Calendar.getInstance().getTime());
                        Boolean isDataEmAvaliacaoNoFuturo = dtInicioCalendario.after(Calendar.getInstance().getTime());

                        Boolean dataDeFuturoMaisProximaDaDataAtual = dtInicioCalendario.after(Calendar.getInstance().getTime())
                                                                     && !dtInicioCalendario.after(dtInicioCalendarioJaDeterminado);

                        Boolean dataDePassadoMaisProximaDaDataAtual = dtFimCalendarioJaDeterminado.before(Calendar.getInstance().getTime())
                                                                      && dtFimCalendarioJaDeterminado.before(dtInicioCalendario);

                        if (calendarioDeterminado.isDtInscricaoTurmasDefinitivasNoFuturo()) {
                            if (dataDeFuturoMaisProximaDaDataAtual) {
                                calendarioDeterminado.setEscolhaTurmasIncrDef("S");
                                calendarioDeterminado.setPeriodoIncricaoTurmas("N");
                                calendarioDeterminado.setDtInicioTurmas(calendario.getDtInicioTurmas());
                                calendarioDeterminado.setDtFimTurmas(calendario.getDtFimTurmas());
                            }
                        } else if (calendarioDeterminado.isDtInscricaoTurmasDefinitivasNoPassado()) {

                            if (isDataEmAvaliacaoNoFuturo) {
                                calendarioDeterminado.setEscolhaTurmasIncrDef("S");
                                calendarioDeterminado.setPeriodoIncricaoTurmas("N");
                                calendarioDeterminado.setDtInicioTurmas(calendario.getDtInicioTurmas());
                                calendarioDeterminado.setDtFimTurmas(calendario.getDtFimTurmas());
                                calendarioDeterminado.setDtInscricaoTurmasDefinitivasNoFuturo(true);
                            } else if (isDataEmAvaliacaoNoPassado && dataDePassadoMaisProximaDaDataAtual) {
                                calendarioDeterminado.setEscolhaTurmasIncrDef("S");
                                calendarioDeterminado.setPeriodoIncricaoTurmas("N");
                                calendarioDeterminado.setDtInicioTurmas(calendario.getDtInicioTurmas());
                                calendarioDeterminado.setDtFimTurmas(calendario.getDtFimTurmas());
                            }
                        } else if (isDataEmAvaliacaoNoPassado) {
                            calendarioDeterminado.setEscolhaTurmasIncrDef("S");
                            calendarioDeterminado.setPeriodoIncricaoTurmas("N");
                            calendarioDeterminado.setDtInicioTurmas(calendario.getDtInicioTurmas());
                            calendarioDeterminado.setDtFimTurmas(calendario.getDtFimTurmas());
                            calendarioDeterminado.setDtInscricaoTurmasDefinitivasNoPassado(isDataEmAvaliacaoNoPassado);
                        }
                    } else {
                        // The first eligible calendar with class choice enabled becomes the
                        // baseline. periodoIncricaoTurmas is not set on this path.
                        if ("S".equals(calendario.getDisponivel())) {
                            if (calendario.getEscolhaTurmasIncrDef().equals("S")
                                && calendarioDeterminado.getEscolhaTurmasIncrDef() == null) {
                                Date dtInicioCalendario = DateConverter.stringToDate(calendario.getDtInicioTurmas(), "dd-MM-yyyy HH:mm:ss");
                                Date dtFimCalendario = DateConverter.stringToDate(calendario.getDtFimTurmas(), "dd-MM-yyyy HH:mm:ss");
                                Boolean isDataNoPassado = dtFimCalendario.before(Calendar.getInstance().getTime());
                                Boolean isDataNoFuturo = dtInicioCalendario.after(Calendar.getInstance().getTime());
                                calendarioDeterminado.setEscolhaTurmasIncrDef("S");
                                calendarioDeterminado.setDtInicioTurmas(calendario.getDtInicioTurmas());
                                calendarioDeterminado.setDtFimTurmas(calendario.getDtFimTurmas());
                                calendarioDeterminado.setDtInscricaoTurmasDefinitivasNoFuturo(isDataNoFuturo);
                                calendarioDeterminado.setDtInscricaoTurmasDefinitivasNoPassado(isDataNoPassado);
                            }
                        }
                    }
                }
            }
        }

        // Runs only when a class-choice window exists and the registration end is known. Example:
        // registration ending 15 September, classes starting 20 September and now on 17 September
        // give "S". Whether the bounds themselves count is decided by DateUtils.isDateBetween.
        if (StringUtils.isNotEmpty(calendarioDeterminado.getEscolhaTurmasIncrDef()) && calendarioDeterminado.getDtFim() != null) {
            Date dtInicioTurmas = DateConverter.stringToDate(calendarioDeterminado.getDtInicioTurmas(), "dd-MM-yyyy HH:mm:ss");
            Date dtFimInscri = DateConverter.stringToDate(calendarioDeterminado.getDtFim(), "dd-MM-yyyy HH:mm:ss");
            Boolean isPeriodoEntreInscricaoEscolhaTurmas = DateUtils.isDateBetween(Calendar.getInstance().getTime(),
                                                                                   dtFimInscri,
                                                                                   dtInicioTurmas);
            calendarioDeterminado.setPeriodoEntreIscrEscTurmas(isPeriodoEntreInscricaoEscolhaTurmas ? "S" : "N");

        }
        // Both defaults keep run() from comparing null values. An escolhaTurmasIncrDef of "N"
        // means no class-choice window applies.
        if (StringUtils.isEmpty(calendarioDeterminado.getPeriodoEntreIscrEscTurmas())) {
            calendarioDeterminado.setPeriodoEntreIscrEscTurmas("N");
        }
        if (StringUtils.isEmpty(calendarioDeterminado.getEscolhaTurmasIncrDef())) {
            calendarioDeterminado.setEscolhaTurmasIncrDef("N");
        }
        return calendarioDeterminado;
    }
    
    /**
     * Chooses the registration window (dtInicio, dtFim) and its modoEscolhaTurmas with the same
     * rules as the other steps; a window counts as chosen when both dates are non-empty. It runs
     * first in run(), since the class-choice step reads dtFim. alterado is set when the window
     * comes from the current-calendar query or replaces a chosen one through the future or past
     * rules. It is not set on the first baseline, nor when an unmarked window is replaced.
     */
    private SIACalendarioInscricaoCursoData calendarioCursosProcessaInscricao(String tipoInscricaoAluno,
                                                                              List<SIACalendarioInscricaoCursoData> calendarioCursos,
                                                                              SIACalendarioInscricaoCursoData calendarioDeterminado,
                                                                              String grausCurso,
                                                                              Integer instituicao) throws ParseException,
                                                                                                  ALRATROException,
                                                                                                  DataSetException,
                                                                                                  SQLException {
        List<SIACalendarioInscricaoCursoData> calendarioCursosAtual = SIAFactoryHome.getFactory()
                                                                                    .getCalendarioAtualInscricaoByCurso(cdAluno,
                                                                                                                        cdCurso,
                                                                                                                        instituicao,
                                                                                                                        grausCurso,
                                                                                                                        tipoInscricaoAluno);
        // A calendar current now is copied as is, including its class-choice mode.
        if (!calendarioCursosAtual.isEmpty()) {
            calendarioDeterminado.setDtInicio(calendarioCursosAtual.get(0).getDtInicio());
            calendarioDeterminado.setDtFim(calendarioCursosAtual.get(0).getDtFim());
            calendarioDeterminado.setModoEscolhaTurmas(calendarioCursosAtual.get(0).getModoEscolhaTurmas());
            calendarioDeterminado.setAlterado(true);

        } else {
            for (SIACalendarioInscricaoCursoData calendario : calendarioCursos) {
                if ((calendario.getAmbito().equals(AmbitoAlteracoes.AMBOS.toString()) || tipoInscricaoAluno.equals(calendario.getAmbito()))
                    && "S".equals(calendario.getDisponivel())) {

                    if (StringUtils.isNotEmpty(calendario.getDtInicio()) && StringUtils.isNotEmpty(calendario.getDtFim())
                        && StringUtils.isNotEmpty(calendarioDeterminado.getDtInicio()) && StringUtils.isNotEmpty(calendarioDeterminado.getDtFim())) {

                        Date dtInicioCalendarioJaDeterminado = DateConverter.stringToDate(calendarioDeterminado.getDtInicio(),
                                                                                          "dd-MM-yyyy HH:mm:ss");
                        Date dtFimCalendarioJaDeterminado = DateConverter.stringToDate(calendarioDeterminado.getDtFim(),
                                                                                       "dd-MM-yyyy HH:mm:ss");

                        Date dtInicioCalendario = DateConverter.stringToDate(calendario.getDtInicio(), "dd-MM-yyyy HH:mm:ss");
                        Date dtFimCalendario = DateConverter.stringToDate(calendario.getDtFim(), "dd-MM-yyyy HH:mm:ss");
                        Boolean isDataEmAvaliacaoNoPassado = dtFimCalendario.before(Calendar.getInstance().getTime());
                        Boolean isDataEmAvaliacaoNoFuturo = dtInicioCalendario.after(Calendar.getInstance().getTime());

                        Boolean dataDeFuturoMaisProximaDaDataAtual = dtInicioCalendario.after(Calendar.getInstance().getTime())
                                                                     && !dtInicioCalendario.after(dtInicioCalendarioJaDeterminado);

                        Boolean dataDePassadoMaisProximaDaDataAtual = dtFimCalendarioJaDeterminado.before(Calendar.getInstance().getTime())
                                                                      && dtFimCalendarioJaDeterminado.before(dtInicioCalendario);

                        if (calendarioDeterminado.isDtInscricaoNoFuturo()) {
                            if (dataDeFuturoMaisProximaDaDataAtual) {
                                calendarioDeterminado.setDtInicio(calendario.getDtInicio());
                                calendarioDeterminado.setDtFim(calendario.getDtFim());
                                calendarioDeterminado.setModoEscolhaTurmas(calendario.getModoEscolhaTurmas());
                                calendarioDeterminado.setAlterado(true);
                            }
                        } else if (calendarioDeterminado.isDtInscricaoNoPassado()) {

                            if (isDataEmAvaliacaoNoFuturo) {
                                calendarioDeterminado.setDtInicio(calendario.getDtInicio());
                                calendarioDeterminado.setDtFim(calendario.getDtFim());
                                calendarioDeterminado.setModoEscolhaTurmas(calendario.getModoEscolhaTurmas());
                                calendarioDeterminado.setDtInscricaoNoFuturo(true);
                                calendarioDeterminado.setAlterado(true);
                            } else if (isDataEmAvaliacaoNoPassado && dataDePassadoMaisProximaDaDataAtual) {
                                calendarioDeterminado.setDtInicio(calendario.getDtInicio());
                                calendarioDeterminado.setDtFim(calendario.getDtFim());
                                calendarioDeterminado.setModoEscolhaTurmas(calendario.getModoEscolhaTurmas());
                                calendarioDeterminado.setAlterado(true);
                            }
                        } else if (isDataEmAvaliacaoNoPassado) {
                            calendarioDeterminado.setDtInicio(calendario.getDtInicio());
                            calendarioDeterminado.setDtFim(calendario.getDtFim());
                            calendarioDeterminado.setModoEscolhaTurmas(calendario.getModoEscolhaTurmas());
                            calendarioDeterminado.setDtInscricaoNoPassado(isDataEmAvaliacaoNoPassado);
                        }
                    } else {
                        // Also reached when a window is already chosen but the candidate lacks
                        // dates. The inner date check keeps such a candidate from overwriting the
                        // choice, so this path only sets a baseline.
                        if ("S".equals(calendario.getDisponivel()) && StringUtils.isNotEmpty(calendario.getDtInicio())
                            && StringUtils.isNotEmpty(calendario.getDtFim())) {
                            Date dtInicioCalendario = DateConverter.stringToDate(calendario.getDtInicio(), "dd-MM-yyyy HH:mm:ss");
                            Date dtFimCalendario = DateConverter.stringToDate(calendario.getDtFim(), "dd-MM-yyyy HH:mm:ss");
                            Boolean isDataNoPassado = dtFimCalendario.before(Calendar.getInstance().getTime());
                            Boolean isDataNoFuturo = dtInicioCalendario.after(Calendar.getInstance().getTime());
                            calendarioDeterminado.setDtInicio(calendario.getDtInicio());
                            calendarioDeterminado.setDtFim(calendario.getDtFim());
                            calendarioDeterminado.setModoEscolhaTurmas(calendario.getModoEscolhaTurmas());
                            calendarioDeterminado.setDtInscricaoNoFuturo(isDataNoFuturo);
                            calendarioDeterminado.setDtInscricaoNoPassado(isDataNoPassado);
                        }
                    }
                }
            }
        }
        // Defaults to "N", so the class-choice mode that run() copies into the configuration is
        // never empty.
        if (StringUtils.isEmpty(calendarioDeterminado.getModoEscolhaTurmas())) {
            calendarioDeterminado.setModoEscolhaTurmas("N");
        }
        return calendarioDeterminado;                                                                          
    }

    /**
     * Reads a fresh cache entry into calendarioInscricaoCurso and rebuilds nothing itself; run()
     * does the rebuild when the field is still null afterwards. Reading is skipped in developer,
     * testing and demo modes, although run() still writes entries then. Example: with a configured
     * age of 300000 ms, an entry built four minutes ago is reused, and one built six minutes ago
     * is ignored and later overwritten.
     */
    private void calendarioCursosVerifyAndRefreshCache() throws ConfigurationException {
    	if((!DIFStartupConfiguration.getDeveloperMode()) && (!DIFStartupConfiguration.getTestingMode()) && (!DIFStartupConfiguration.getDemoMode())) {
    		synchronized (cacheCalendariosCursoMap) {
    		if(cdCurso != null && cacheCalendariosCursoMap.containsKey(chaveCacheCalendario())){
    			CalendarioCursoCache cache = cacheCalendariosCursoMap.get(chaveCacheCalendario());
    			// Age in milliseconds. The configured cache age is compared with it directly, so
    			// that setting is read as milliseconds.
    			long elapsedTimeSinceLastUpdate = Calendar.getInstance().getTimeInMillis() - cache.getUltimaAtualizacao().getTime();
    			if(elapsedTimeSinceLastUpdate < SIAConfiguration.getInstance().getCalendarioExcecoesCache()) {
    				calendarioInscricaoCurso = cache.getCalendarioCurso();
    			}
    		}
    		}
    	}
    }

    /**
     * Example: course 42 and student 1001 give the key "42_1001".
     */
    private String chaveCacheCalendario() {
        return cdCurso + "_" + cdAluno;
    }

    /**
     * Runs at the start of run() so that values left by an earlier student, course or step do not
     * leak into this page. run() and its helpers put back the keys that are still needed.
     */
    private void cleanSession() {

        DIFSession session = getContext().getDIFSession();
        session.removeValue(AlratroNetSessionKeys.SIA_SESSION_CONFIGURATION);
        session.removeValue(AlratroNetSessionKeys.SIA_SESSION_MATRICULA);
        session.removeValue(AlratroNetSessionKeys.SIA_CD_ALUNO);
        session.removeValue(AlratroNetSessionKeys.SIA_CD_CURSO);
        session.removeValue(AlratroNetSessionKeys.SIA_CD_MATRICULA);
        session.removeValue(AlratroNetSessionKeys.SIA_CD_LECTIVO);
        session.removeValue(AlratroNetSessionKeys.ALUNO);
        session.removeValue(AlratroNetSessionKeys.CONTA_CORRENTE_ALUNO);
        session.removeValue(AlratroNetSessionKeys.ANOS_LECTIVOS_ALUNO);
        session.removeValue(AlratroNetSessionKeys.SIA_SESSION_ISS_PROCESS);
        
        session.removeValue(AlratroNetSessionKeys.SIA_FICHA_CGD);
        
        session.removeValue(AlratroNetSessionKeys.SESSION_SIA_CONFIGURATION);
        session.removeValue(AlratroNetSessionKeys.AVAILABLE_PERIODOS);
        session.removeValue(AlratroNetSessionKeys.TENTATIVA_CRIADA);
        session.removeValue(AlratroNetSessionKeys.SIA_PERIODO_INSCRICAO_ATIVO);
        session.removeValue(AlratroNetSessionKeys.SIA_PERIODO_INSCRICAO_TURMAS_ATIVO);
        session.removeValue(AlratroNetSessionKeys.SESSION_TURMAS);
        session.removeValue(AlratroNetSessionKeys.SESSION_TURMAS_INSCRITAS);
    }

    /**
     * Turns class choice off ("N") when the configured scope is not AMBOS and does not match the
     * student's type: type "M" needs MATRICULAS and type "I" needs INSCRICOES. Example: scope
     * INSCRICOES with type "M" sets "N". Scope AMBOS, or a type other than "M" or "I", leaves the
     * flag as it was.
     */
    private void controloAmbitoAlteracoes(SessionConfigurations newConfigurations,
                                          HistAlunoData historicoCSE,
                                          String tipoInscricaoAluno) throws SQLException {
        if (!newConfigurations.getAmbitoEscolhaTurmasDefinitivas().equals(AmbitoAlteracoes.AMBOS.toString())) {
            if (AlratroNetOperationContants.TipoMatricula.M.toString().equals(tipoInscricaoAluno)
                && !newConfigurations.getAmbitoEscolhaTurmasDefinitivas().equals(AmbitoAlteracoes.MATRICULAS.toString())) {
                newConfigurations.setEscolhaTurmasIncrDef("N");
            } else if (AlratroNetOperationContants.TipoMatricula.I.toString().equals(tipoInscricaoAluno)
                       && !newConfigurations.getAmbitoEscolhaTurmasDefinitivas().equals(AmbitoAlteracoes.INSCRICOES.toString())) {
                newConfigurations.setEscolhaTurmasIncrDef("N");
            }

        }
    }

    public String getAlertId() {
        return alertId;
    }

    /**
     * Personal data for this course and student, fetched once. A null result is queried again on
     * the next call, and makes validaDadosProtegidos throw.
     */
    private AlunoData getAlunoData() throws SQLException {
        if (alunoData == null) {
            alunoData = CSEFactoryHome.getFactory()
                                      .getDadosPessoaisAluno(getCdCurso(), getCdAluno());
        }
        return alunoData;
    }

    public String getAnoAnterior() {
        return anoAnterior;
    }

    public Long getCdAluno() {
        return cdAluno;
    }

    public Integer getCdCurso() {
        return cdCurso;
    }

    public CursoData getCursoAluno() {
        return cursoAluno;
    }

    public String getDataFimInscricao() {
        return dataFimInscricao;
    }

    public String getDataReinscricaoFinal() {
        return dataReinscricaoFinal;
    }

    public String getDataUltimaAlteracao() {
        return dataUltimaAlteracao;
    }

    public String getDescSituacoesAlunoExclPrep() {
        return descSituacoesAlunoExclPrep;
    }

    public int getDiasParaInicioInscricao() {
        return diasParaInicioInscricao;
    }

    public int getDiasParaInicioTurmas() {
        return diasParaInicioTurmas;
    }

    public Calendar getFinalDate() {
        return finalDate;
    }

    /**
     * Current-year history, fetched with the lectivo from the configuration first passed in. Later
     * calls return the cached record whatever configuration they pass.
     */
    private HistAlunoData getHistorico(SessionConfigurations newConfigurations) throws SQLException {
        if (historicoData == null) {
            historicoData = CSEFactoryHome.getFactory()
                                          .getHistAluno(newConfigurations.getAnoLectivo(), this.getCdCurso(), this.getCdAluno());
        }
        return historicoData;
    }

    public Calendar getInicialDate() {
        return inicialDate;
    }

    public boolean getMostraComprovativo() {
        return this.mostraComprovativo;
    }

    public String getNmAluno() {
        return nmAluno;
    }

    public String getNmCurso() {
        return nmCurso;
    }

    /**
     * Returns an empty string when cursoAluno has not been loaded.
     */
    private String getNomeCurso() throws SQLException {
        String descCurso = "";
        CursoData curData = this.getCursoAluno();
        if (curData != null) {
            descCurso = curData.getNmCurso();
        }
        return descCurso;
    }

    public String getNumeroAlteracoesDisponiveis() {
        return numeroAlteracoesDisponiveis;
    }

    /**
     * Situation data, fetched once and reused by every exclusion check in run() and by
     * writeTaskAttributes for the "situacaoAluno" text.
     */
    private AlunoData getSituacaoAluno() throws SQLException {
        if (situacaoAluno == null) {
            situacaoAluno = CSEFactoryHome.getFactory()
                                          .getSituacaoAluno(getCdCurso(), getCdAluno());
        }
        return situacaoAluno;
    }
    /**
     * Indica se o individuo autenticado tem mais do que um registo de aluno
     * 
     * @return Boolean
     */
    private Boolean hasAlunoMaisQueUmCurso() throws ALRATROException, DataSetException, UserPreferencesException, ConfigurationException {
        // Obtains the instance through the IoC registry with a null argument, the same way run()
        // does.
        ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry()
                                                                                  .getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);

        String idIndividuo = AlratroNetUserPreferences.getUserPreferences(getContext())
                                                    .getCodeIndividuo();

        Query<Alunos> queryAlunos = alratroInstance.getCSE()
                                                 .getAlunosDataSet()
                                                 .query()
                                                 .addFilter(new Filter(Alunos.FK().individuo()
                                                                           .IDINDIVIDUO(), FilterType.EQUALS, idIndividuo));
        // Counts student records linked to the individual code from the logged-in user's
        // preferences. Any count of 2 or more gives true.
        Long numeroAlunos = queryAlunos.count();

        return numeroAlunos > 1;
    }

    /**
     * Determina as opcoes de impressao dos documentos do processo de Matricula/Inscricao
     * 
     * @param newConfigurations
     * @param data
     * @throws SQLException
     */
    private void imprimeDocumentos(SessionConfigurations newConfigurations, MatriculaData data) throws SQLException {
        // A null matricula leaves every print flag at its earlier value, which starts false.
        if (data != null) {
            DocumentosImprimirData newDocImp = SIAFactoryHome.getFactory()
                                                             .getDocumentosImprimirByMatriculaCDLectivoId(data.getCdLectivo(),

                                                                                                          Long.valueOf(Long.parseLong(data.getCdMatricula())),
                                                                                                          FinalizarInscricao.JOINED_DOCUMENT_ID);
            // The joined registration document exists, so printing is enabled and the matricula
            // number and lectivo are stored in the session for the print step.
            if (newDocImp != null) {
                this.setPrintOption(true);
                writePrintSessionAttributes(Long.parseLong(data.getCdMatricula()), data.getCdLectivo());
            } else {
                this.setPrintOption(false);
            }
            // Class and reinscription documents are looked up only for a definitive matricula or
            // one marked as reinscription ("S").
            if (AlratroNetOperationContants.EstadoMatricula.Definitiva.getValue().equals(data.getCdEstado()) || "S".equals(data.getReinscricao())) {
                DocumentosAlunoData newDocAluTurma = CSEFactoryHome.getFactory()
                                                                   .getDocumentosAlunoById(newConfigurations.getAnoLectivo(), this.getCdAluno(),
                                                                                           this.getCdCurso(),
                                                                                           GeraComprovativoTurmasInscricao.JOINED_TURMAS_DOCUMENT,
                                                                                           false);
                if (newDocAluTurma != null) {
                    this.setPrintTurmaOption(true);
                    writePrintTurmasSessionAttributes(this.getCdCurso(), this.getCdAluno(), data.getCdLectivo());
                } else {
                    this.setPrintTurmaOption(false);
                }

                DocumentosImprimirData docReinsc = SIAFactoryHome.getFactory()
                                                                 .getDocumentosImprimirByMatriculaCDLectivoId(data.getCdLectivo(),
                                                                                                              Long.valueOf(Long.parseLong(data.getCdMatricula())),
                                                                                                              FinalizarInscricao.JOINED_REINSC_ID, false);
                // Writes the same session pair as the joined document, so a later print reads the
                // same matricula and lectivo either way.
                if (docReinsc != null) {
                    this.setPrintReinscricaoOption(true);
                    writePrintSessionAttributes(Long.parseLong(data.getCdMatricula()), data.getCdLectivo());
                } else {
                    this.setPrintReinscricaoOption(false);
                }

            }

        }
    }

    /**
     * Indica se a configuracao FICHA_CGD pede a impressao da ficha CGD
     *
     * @return
     */
    protected boolean imprimeFichaCGD() {
        // A missing property gives false. Otherwise the value is trimmed and upper-cased before
        // checking whether it contains the text of EngineValues.P, so the test ignores case and
        // surrounding spaces.
        String property = engineSianetConfiguration.getProperty("FICHA_CGD");

        if (property != null && property.trim()
                                        .toUpperCase()
                                        .contains(EngineValues.P.toString())) {
            return true;
        }
        return false;
    }

    /**
     * Fills the identifiers only for users in the students or staff group. Any other user leaves
     * them null, which makes run() throw. The method always returns true.
     */
    public boolean init() {
        DIFRequest difRequest = this.getContext().getDIFRequest();
        DIFUser objUser = this.getContext().getDIFUser();

        boolean res = true;
        if (objUser.hasGroup(AlratroNetGroupConstants.ALUNOS_IDENTIFIER)) {
            this.setGrupoAluno(true);
            this.setCdAluno(difRequest.getLongAttribute("cd_aluno"));
            this.setCdCurso(difRequest.getIntegerAttribute("cd_curso"));
        } else if (objUser.hasGroup(AlratroNetGroupConstants.FUNCIONARIOS_IDENTIFIER)) {
            this.setGrupoFuncionario(true);
            this.setCdAluno(difRequest.getLongAttribute("cd_aluno"));
            this.setCdCurso(difRequest.getIntegerAttribute("cd_curso"));
        }

        this.setAlertId(difRequest.getStringAttribute("alertId"));
        // Display options for the proof document. regerarComprovativoInscricao turns them into the
        // "reGerarDocumentos" and "mostraComprovativo" responses.
        this.setMostraComprovativo(difRequest.getBooleanAttribute("mostraComprovativo"));
        this.setRegerarComprovativo(difRequest.getBooleanAttribute("REGERAR_COMPROVATIVO"));
        return res;
    }

    /**
     * Loads cursoAluno for cdCurso. validator() calls it and fails when the result is null, which
     * covers the unchecked uses in run() and writeTaskAttributes.
     */
    public void initCursoAluno() throws SQLException {
        this.cursoAluno = CSEFactoryHome.getFactory()
                                        .getCurso(this.getCdCurso());
    }

    public boolean isAnosInterrupcaoPassou() {
        return anosInterrupcaoPassou;
    }

    public boolean isAvisoPosInscri() {
        return avisoPosInscri;
    }

    public boolean isAvisoPreInscri() {
        return avisoPreInscri;
    }

    public boolean isAvisoPreReinscri() {
        return avisoPreReinscri;
    }

    public boolean isCanContinuarMatricula() {
        return canContinuarMatricula;
    }

    private boolean isCicloNotInWhiteList() {
        return cicloNotInWhiteList;
    }

    public boolean isCursoActivo() {
        return cursoActivo;
    }

    public boolean isExcluirAluASCurHistAntSejaUltPlanEst() {
        return excluirAluASCurHistAntSejaUltPlanEst;
    }

    public boolean isGrauCursoDisponivel() {
        return grauCursoDisponivel;
    }

    public boolean isGrupoAluno() {
        return this.grupoAluno;
    }

    public boolean isGrupoFuncionario() {
        return this.grupoFuncionario;
    }

    public boolean isHasPlano() {
        return hasPlano;
    }

    public boolean isHasRamo() {
        return hasRamo;
    }

    public boolean isInscricaoComInterrupcao() {
        return inscricaoComInterrupcao;
    }

    private boolean isLockerActivo() {
        return lockerActivo;
    }

    public boolean isMatriculaFinalizada() {
        return matriculaFinalizada;
    }

    public boolean isNewReinscricao() {
        return newReinscricao;
    }

    public boolean isNovaMatricula() {
        return novaMatricula;
    }

    public boolean isPeriodoAntesInscricao() {
        return periodoAntesInscricao;
    }

    public boolean isPeriodoAntesReinscricao() {
        return this.periodoAntesReinscricao;
    }

    public boolean isPeriodoEntreIscrEscTurmas() {
        return periodoEntreIscrEscTurmas;
    }

    public boolean isPeriodoInscricaoTerminou() {
        return periodoInscricaoTerminou;
    }

    public boolean isPeriodoInscricaoTurmas() {
        return periodoInscricaoTurmas;
    }

    public boolean isPeriodoInscricaoValido() {
        return periodoInscricaoValido;
    }

    private boolean isPrintOption() {
        return printOption;
    }
    public boolean isPrintPreInscricaoOption() {
        return printPreInscricaoOption;
    }
    public boolean isPrintReinscricaoOption() {
        return printReinscricaoOption;
    }
    public boolean isPrintTurmaOption() {
        return printTurmaOption;
    }
    public boolean isProcessoInscricaoTerminou() {
        return processoInscricaoTerminou;
    }

    public boolean isProcessoTurmasTerminou() {
        return processoTurmasTerminou;
    }

    public boolean isProtegido() {
        return protegido;
    }

    public boolean isRegerarComprovativo() {
        return regerarComprovativo;
    }
    public boolean isSituacaoAlunoExclusaoHistoricoAnterior() {
        return situacaoAlunoExclusaoHistoricoAnterior;
    }
    public boolean isSituacaoExclusao() {
        return situacaoExclusao;
    }

    public boolean isSuspenso() {
        return suspenso;
    }

    public boolean isTipoAlunoExclusaoHistoricoAnterior() {
        return tipoAlunoExclusaoHistoricoAnterior;
    }

    public boolean isUltrapassouDiasUteisAposInscricao() {
        return ultrapassouDiasUteisAposInscricao;
    }

    public boolean isUltrapassouNumeroMaximoAlteracoes() {
        return ultrapassouNumeroMaximoAlteracoes;
    }

    /**
     * Refines the period flags for one matricula. run() calls it first with reinscricao false,
     * then with true when the course calendar is available and a reinscription period is open or
     * upcoming. Nothing changes unless validaGrauCurso accepts the course degree, and that call
     * also sets grauCursoDisponivel.
     */
    private void processPeriodoInscricao(SessionConfigurations newConfigurations,
                                         MatriculaData data,
                                         boolean reinscricao) throws SQLException,
            				 ParseException {
        if (validaGrauCurso(newConfigurations)) {
            // An existing matricula, or an invalid period while preparation is not running, means
            // no new matricula is offered, and state "D" marks the matricula finalized. Otherwise
            // a new matricula is offered and the period list is written to the XML.
            if ((data != null && data.getCdMatricula() != null)
                || (!periodoInscricaoValido
                    && (!newConfigurations.isPeriodoPreparacao() || !newConfigurations.isExecutarPreparacaoMatricula()))) {
                if (data != null) {
                    setNovaMatricula(false);
                    if ("D".equals(data.getCdEstado())) {
                        setMatriculaFinalizada(true);
                    } else {
                        setMatriculaFinalizada(false);
                    }
                }
            } else {
                this.setNovaMatricula(true);
                this.buildPeriodosXML(newConfigurations);
            }
            if (reinscricao) {
                // The current-year matricula is looked up with no period, independently of the
                // matricula passed in.
                MatriculaData matriculaAnoLectivoActual = SIAFactoryHome.getFactory()
                                                                        .getMatricula(this.getCdAluno(), this.getCdCurso(),
                                                                                      newConfigurations.getAnoLectivo(), null,
                                                                                      super.getContext().getDIFRequest()
                                                                                           .getDIF2LanguageISO());

                this.setDataReinscricaoFinal(newConfigurations.getDataReinscricaoFinal());
                if (matriculaAnoLectivoActual != null && matriculaAnoLectivoActual.getDataFimInscricao() != null)
                    this.setDataFimInscricao(matriculaAnoLectivoActual.getDataFimInscricao());

                // Business-day limit after the registration end; a value of 0 turns it off. Past
                // the limit, the student is blocked and the limit is shown as the final date.
                // Before it, the shown final date becomes the earlier of the limit and the
                // configured end. Example: if the end plus 3 business days, as computed by
                // DateUtils.addBusinessDays, falls on 15 January and the configured end is 20
                // January, 15 January is shown. Once that moment passes, the flag is set.
                if (matriculaAnoLectivoActual != null && matriculaAnoLectivoActual.getDataFimInscricao() != null
                    && !"".equals(matriculaAnoLectivoActual.getDataFimInscricao())
                    && newConfigurations.getDiasUteisAposInscricao() != 0) {
                    Date dateAfterInscricao = DateUtils.addBusinessDays(DateConverter.stringToDate(matriculaAnoLectivoActual.getDataFimInscricao(),
                                                                                                   "dd-MM-yyyy HH:mm:ss"),
                                                                        newConfigurations.getDiasUteisAposInscricao());
                    Calendar sysdate = Calendar.getInstance();
                    if (sysdate.getTimeInMillis() > dateAfterInscricao.getTime()) {
                        this.setUltrapassouDiasUteisAposInscricao(true);
                        this.setDataReinscricaoFinal(DateConverter.dateToString(dateAfterInscricao, "dd-MM-yyyy HH:mm:ss"));
                    } else {
                        Date dataReinscricaoFinal = DateConverter.stringToDate(newConfigurations.getDataReinscricaoFinal(),
                                                                               "dd-MM-yyyy HH:mm:ss");
                        if (dateAfterInscricao.getTime() < dataReinscricaoFinal.getTime()) {
                            this.setDataReinscricaoFinal(DateConverter.dateToString(dateAfterInscricao, "dd-MM-yyyy HH:mm:ss"));
                        }
                    }
                }
                // A configured maximum of 0 turns the change limit off. A missing current-year
                // matricula also skips it.
                if (newConfigurations.getNumeroMaximoAlteracoesPermitidas() != 0 && matriculaAnoLectivoActual != null) {
                    Integer nrTentativasReinscricao = SIAFactoryHome.getFactory()
                                                                    .countNumeroTentativasReinscricao(matriculaAnoLectivoActual.getCdMatricula(),
                                                                                                      matriculaAnoLectivoActual.getCdLectivo());

                    // Remaining changes, as a string. A maximum of 3 gives "2" after 1 attempt and
                    // "0" after 3.
                    this.setNumeroAlteracoesDisponiveis(newConfigurations.getNumeroMaximoAlteracoesPermitidas() - nrTentativasReinscricao
                                                        + "");
                    // Limit reached: the date of the matricula's current attempt number is kept
                    // for display and the limit flag is set.
                    if (nrTentativasReinscricao >= newConfigurations.getNumeroMaximoAlteracoesPermitidas()) {
                        TentativaData tentativa = SIAFactoryHome.getFactory()
                                                                .findTentativaById(new Integer(matriculaAnoLectivoActual.getNrTentativa()),
                                                                                   matriculaAnoLectivoActual.getCdLectivo(),
                                                                                   new Long(matriculaAnoLectivoActual.getCdMatricula()));
                        this.setDataUltimaAlteracao(tentativa.getDtMatricula());
                        this.setUltrapassouNumeroMaximoAlteracoes(true);
                    }
                }

                // Opens a new reinscription when the period is open, neither limit is exceeded,
                // and one of these holds: no matricula exists for the period while the student has
                // inscriptions but no current-year matricula, or the matricula is in state "E" or
                // "D".
                if (newConfigurations.isPeriodoReinscricao()
                    && ((data == null && hasInscricoes && matriculaAnoLectivoActual == null)
                        || (data != null && "E".equals(data.getCdEstado())) || (data != null && "D".equals(data.getCdEstado())))
                    && !isUltrapassouDiasUteisAposInscricao() && !isUltrapassouNumeroMaximoAlteracoes()) {
                    this.setPeriodoInscricaoValido(true);
                    this.setNovaMatricula(false);
                    this.setNewReinscricao(true);
                } else if (newConfigurations.isPeriodoReinscricao() && (data != null && "S".equals(data.getReinscricao()))
                           && !isUltrapassouDiasUteisAposInscricao() && !isUltrapassouNumeroMaximoAlteracoes()) {
                        // A matricula already marked as reinscription gets createMatricula called
                        // with the reinscription flag set to true, and then the period is marked
                        // valid.
                        SIAFactoryHome.getFactory()
                                      .createMatricula(newConfigurations.getAnoLectivo(),newConfigurations.getPeriodo(),cdAluno,cdCurso,true);
                        this.setPeriodoInscricaoValido(true);
                    }
                
                // Any reinscription forces definitive classes and class-choice mode "S" in the
                // configuration that writeSessionAttributes stores later.
                if(this.isNewReinscricao() ||(data != null && "S".equals(data.getReinscricao()))){
                    newConfigurations.setTornarDefinitivas(true);
                    newConfigurations.setModoEscolhaTurmas("S");
                }
                
               

                // Continuing is blocked when a reinscription matricula exists outside the
                // reinscription period, or when either limit was exceeded.
                if ((data != null && "S".equals(data.getReinscricao()) && !newConfigurations.isPeriodoReinscricao())
                    || isUltrapassouDiasUteisAposInscricao() || isUltrapassouNumeroMaximoAlteracoes()) {

                    this.setCanContinuarMatricula(false);
                }
            }

            // Runs in both passes, so print flags and interruption checks reflect any
            // reinscription changes made above.
            imprimeDocumentos(newConfigurations, data);
            validaAnosInterrupcao(newConfigurations);
            this.setInscricaoComInterrupcao(newConfigurations.isInscricaoComInterrupcao());
        }
    }

    /**
     * Always throws. run() calls it outside its try block when either identifier is missing, so
     * this exception reaches the caller without the generic rewrap.
     */
    private void redirectToImpersonate() {
        throw new SIANetException("Not allowed to do impersonate", null, getContext().getDIFRequest());
    }

    private void regerarComprovativoInscricao(MatriculaData matricula) {
        // Asks the page to regenerate documents only when this was requested, the matricula is
        // definitive and imprimeDocumentos found no joined document. imprimeDocumentos must
        // therefore have run first.
        if (this.isRegerarComprovativo() && matricula != null && AlratroNetOperationContants.EstadoMatricula.Definitiva.getValue().equals(matricula.getCdEstado())
            && !this.isPrintOption()) {
            this.getContext().putResponse("reGerarDocumentos", "S");
        } else {
            this.getContext().putResponse("reGerarDocumentos", "N");
        }
        this.getContext().putResponse("mostraComprovativo", (this.getMostraComprovativo() ? "S" : "N"));
    }

    /**
     * Main flow: exclusion checks, matricula lookup, calendar overlays, period flags, preparation
     * warnings, reinscription pass, lock and cycle checks, then output. Every exception raised
     * inside the try block, including SIANetExceptions thrown there, is replaced by one generic
     * SIANetException. The method returns true whenever it returns at all.
     */
    @SuppressWarnings("unchecked")
    public boolean run() {

        boolean res = true;
        // Clears the session keys first, so every path below starts without values from an earlier
        // request.
        cleanSession();

        if (this.getCdCurso() == null || this.getCdAluno() == null) {
            redirectToImpersonate();
        } else {
            SessionConfigurations newConfigurations = null;
            try {
                newConfigurations = SessionConfigurations.loadConfigurations(super.getContext().getDIFRequest()
                                                                                  .getDIF2LanguageISO());

                // Instance used for the dataset queries below. It is fetched before the
                // configuration null check.
                ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry()
                                                                                          .getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);

                if (newConfigurations == null) {
                    throw new SIANetException("Can't obtain SIA configurations", null, getContext().getDIFRequest());
                }

                // Local situation data, separate from the alunoData field. It is filled on first
                // need by any of the three exclusion checks.
                AlunoData alunoData = null;
                // First exclusion check: the student's situation code appears in the configured
                // exclusion list. A null list clears the flag.
                if (newConfigurations.getSituacoesAlunoExclusao() != null) {
                    alunoData = this.getSituacaoAluno();
                    for (String situacaoExclusao : newConfigurations.getSituacoesAlunoExclusao()) {
                        if (situacaoExclusao.equals(alunoData.getCdSituacao())) {
                            this.situacaoExclusao = true;
                            break;
                        }
                    }
                } else {
                    this.situacaoExclusao = false;
                }

                if (!this.situacaoExclusao) {
                    if (alunoData == null) {
                        alunoData = this.getSituacaoAluno();
                    }
                    // Second check: the situation code equals the procPrestSitAlu code from the
                    // CSE configuration.
                    String procPrestSitAlu = CSEFactoryHome.getFactory()
                                                           .getCSEConfigurations()
                                                           .getProcPrestSitAlu();
                    if (alunoData.getCdSituacao()
                                 .equals(procPrestSitAlu)) {
                        this.situacaoExclusao = true;
                    }
                }

                // The third check applies only while preparation is both in its period and
                // enabled, and uses the preparation exclusion list.
                if (!this.situacaoExclusao && newConfigurations.isPeriodoPreparacao() && newConfigurations.isExecutarPreparacaoMatricula()
                    && newConfigurations.getSituacoesAlunoExclusaoPreparacao() != null) {

                    if (alunoData == null) {
                        alunoData = this.getSituacaoAluno();
                    }

                    for (String situacaoExclusao : newConfigurations.getSituacoesAlunoExclusaoPreparacao()) {
                        if (situacaoExclusao.equals(alunoData.getCdSituacao())) {
                            this.situacaoExclusao = true;
                            break;
                        }
                    }
                }

                // Matricula for the current lectivo and period. It is null when none exists, and
                // several checks below branch on that.
                MatriculaData data = SIAFactoryHome.getFactory()
                                                   .getMatricula(this.getCdAluno(), this.getCdCurso(), newConfigurations.getAnoLectivo(),
                                                                 newConfigurations.getPeriodo(),
                                                                 super.getContext().getDIFRequest().getDIF2LanguageISO());

                ArrayList<InscricaoData> inscricoes = CSEFactoryHome.getFactory()
                                                                    .getAllInscricoesAluno(this.getCdCurso(), this.getCdAluno(),
                                                                                           newConfigurations.getAnoLectivo());

                // Only for a matricula that is not final. Attempts with the same reinscription
                // flag are counted through a join on the attempts relation, whose name is built
                // from the TentativasSiaOpt class name plus "s". Any attempt marks
                // TENTATIVA_CRIADA in the session, and any failure becomes an exception with its
                // own message, which the outer catch replaces again.
                if (data != null && !"D".equals(data.getCdEstado())) {
                    try {
                        Query<MatriculasSiaOpt> queryTentativas = alratroInstance.getSIAOptico()
                                                                               .getMatriculasSiaOptDataSet()
                                                                               .query();

                        queryTentativas.addJoin(StringUtils.toLowerFirstChar(TentativasSiaOpt.class.getSimpleName()) + "s", JoinType.NORMAL);

                        queryTentativas.addFilter(new Filter("id." + "codeLectivo".toString(), FilterType.EQUALS, data.getCdLectivo()));
                        queryTentativas.addFilter(new Filter("id." + "numberMatricula".toString(), FilterType.EQUALS, data.getCdMatricula()));
                        queryTentativas.addFilter(new Filter(StringUtils.toLowerFirstChar(TentativasSiaOpt.class.getSimpleName()) + "s." + "reinscricao".toString(), FilterType.EQUALS, data.getReinscricao()));

                        long totalTentativas = queryTentativas.count();

                        if (totalTentativas > 0) {
                            this.getContext().getDIFSession().putValue(AlratroNetSessionKeys.TENTATIVA_CRIADA,
                                                                       true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new SIANetException("Erro a calcular o n\u00ba de tentativas!", null, this.getContext().getDIFRequest());
                    }

                }

                // Class-choice dates default to now, and are replaced only when the configuration
                // holds their string forms.
                Calendar inicioTurmas = new GregorianCalendar();
                Calendar fimTurmas = new GregorianCalendar();
                // Per-student calendar. Each window replaces the configured one only when both its
                // dates are non-empty. The reinscription window also needs a configured start, and
                // the class window needs class choice already set to "S". A course calendar found
                // below overrides these values again.
                SIACalendarioInscricaoAlunoData calendariosInscricaoAluno = SIAFactoryHome.getFactory()
                                                                                           .getCalendariosInscricaoForAluno(cdAluno);
                if (calendariosInscricaoAluno != null) {
                    if ((calendariosInscricaoAluno.getDtInicio() != null
                         && !"".equals(calendariosInscricaoAluno.getDtInicio()))
                        && (calendariosInscricaoAluno.getDtFim() != null
                            && !"".equals(calendariosInscricaoAluno.getDtFim()))) {
                        newConfigurations.setDataInicial(calendariosInscricaoAluno.getDtInicio());
                        newConfigurations.setDataFinal(calendariosInscricaoAluno.getDtFim());
                        // Warning dates depend on the start and end, so they are recalculated
                        // right after these are replaced.
                        newConfigurations.calculateDataAvisoInicioInscri();
                        newConfigurations.calculateDataAvisoFimInscri();
                    }

                    if ((calendariosInscricaoAluno.getDtInicioPreparacao() != null
                         && !"".equals(calendariosInscricaoAluno.getDtInicioPreparacao()))
                        && (calendariosInscricaoAluno.getDtFimPreparacao() != null
                            && !"".equals(calendariosInscricaoAluno.getDtFimPreparacao()))) {
                        newConfigurations.setDataPreparacaoInicial(calendariosInscricaoAluno.getDtInicioPreparacao());
                        newConfigurations.setDataPreparacaoFinal(calendariosInscricaoAluno.getDtFimPreparacao());
                        newConfigurations.setPeriodoPreparacao("S".equals(calendariosInscricaoAluno.getPeriodoPreparacao()));
                    }

                    if ((calendariosInscricaoAluno.getDtInicioReinsc() != null
                         && !"".equals(calendariosInscricaoAluno.getDtInicioReinsc()))
                        && (calendariosInscricaoAluno.getDtFimReinsc() != null
                            && !"".equals(calendariosInscricaoAluno.getDtFimReinsc()))
                        && (newConfigurations.getDataReinscricaoInicial() != null
                            && !"".equals(newConfigurations.getDataReinscricaoInicial()))) {
                        newConfigurations.setDataReinscricaoInicial(calendariosInscricaoAluno.getDtInicioReinsc());
                        newConfigurations.setDataReinscricaoFinal(calendariosInscricaoAluno.getDtFimReinsc());
                        newConfigurations.setPeriodoReinscricao("S".equals(calendariosInscricaoAluno.getPeriodoReinscricao()));
                        newConfigurations.setPeriodoAntesReinscricao("S".equals(calendariosInscricaoAluno.getPeriodoAntesReinscricao()));
                    }

                    if ((calendariosInscricaoAluno.getDtInicioTurmas() != null
                         && !"".equals(calendariosInscricaoAluno.getDtInicioTurmas()))
                        && (calendariosInscricaoAluno.getDtFimTurmas() != null
                            && !"".equals(calendariosInscricaoAluno.getDtFimTurmas()) && "S".equals(newConfigurations.getEscolhaTurmasIncrDef()))) {

                        newConfigurations.setPeriodoIncricaoTurmas(calendariosInscricaoAluno.getPeriodoIncricaoTurmas());
                        newConfigurations.setDataInicioTurmas(calendariosInscricaoAluno.getDtInicioTurmas());
                        newConfigurations.setDataFimTurmas(calendariosInscricaoAluno.getDtFimTurmas());
                    }

                    // Same condition as the block above, kept separate for the between-periods
                    // flag.
                    if ((calendariosInscricaoAluno.getDtInicioTurmas() != null
                         && !"".equals(calendariosInscricaoAluno.getDtInicioTurmas()))
                        && (calendariosInscricaoAluno.getDtFimTurmas() != null
                            && !"".equals(calendariosInscricaoAluno.getDtFimTurmas()) && "S".equals(newConfigurations.getEscolhaTurmasIncrDef()))) {
                        newConfigurations.setPeriodoEntreIscrEscTurmas(calendariosInscricaoAluno.getPeriodoEntreIscrEscTurmas());
                    }

                }

                // When a current-year history exists, the DAO decides the student's type using the
                // history's cycle.
                HistAlunoData historicoCSE = getHistorico(newConfigurations);
                String tipoInscricaoAluno = "";

                if (historicoCSE != null) {
                    tipoInscricaoAluno = CSEFactoryHome.getFactory()
                                                       .getTipoInscricaoAluno(newConfigurations.getAnoLectivo(),
                                                                              new Long(this.getCdCurso()), this.getCdAluno(),
                                                                              historicoCSE.getCdCiclo());
                }

                // Without a current history the previous one is loaded. Both the type default
                // below and the preparation checks use it.
                if (historicoCSE == null) {
                    this.setHistoricoAnterior(newConfigurations);
                }

                // Fallback type: "M" when no previous history exists, "I" when one does.
                if (StringUtils.isEmpty(tipoInscricaoAluno)) {
                    tipoInscricaoAluno = (historicoAnterior == null ? "M" : "I");
                }

                // May fill calendarioInscricaoCurso from the static cache. When it stays null, the
                // course calendars are merged again below.
                this.calendarioCursosVerifyAndRefreshCache();
                
                if (calendarioInscricaoCurso == null) {


                	CursoData cursoAluno = this.getCursoAluno();
                	String grausCurso = "";
                	// Degree codes are joined with commas for the DAO. Codes "L" and "X" give
                	// "L,X," and then "L,X" once the trailing comma is cut.
                	if (StringUtils.isNotEmpty(cursoAluno.getCdGrau1())) {
                		grausCurso = grausCurso + cursoAluno.getCdGrau1() + ",";
                	}
                	if (StringUtils.isNotEmpty(cursoAluno.getCdGrau2())) {
                		grausCurso = grausCurso + cursoAluno.getCdGrau2() + ",";
                	}
                	grausCurso = grausCurso.substring(0, grausCurso.length() - 1);
                	// The institution code is optional and is passed as null when the course has
                	// none.
                	Integer instituicao = cursoAluno.getCdInstituic() != null ? new Integer(cursoAluno.getCdInstituic()) : null;


                    List<SIACalendarioInscricaoCursoData> calendarioCursos = SIAFactoryHome.getFactory()
                                                                                            .getCalendarioInscricaoByCurso(cdAluno,
                                                                                                                           cdCurso, instituicao, grausCurso, tipoInscricaoAluno);


                    SIACalendarioInscricaoCursoData calendarioDeterminado = new SIACalendarioInscricaoCursoData();
                    // Order matters: registration runs first because the class-choice step reads
                    // the registration end it sets. Each step fills only its own fields on the
                    // same object.
                    if (!calendarioCursos.isEmpty()) {

                    	calendarioDeterminado = calendarioCursosProcessaInscricao(tipoInscricaoAluno, calendarioCursos, calendarioDeterminado, grausCurso, instituicao);
                        calendarioDeterminado = calendarioCursoProcessaPreparacaoInscricao(tipoInscricaoAluno, calendarioCursos, calendarioDeterminado, grausCurso, instituicao);

                        calendarioDeterminado = calendarioCursoProcessaReinscricao(tipoInscricaoAluno, calendarioCursos, calendarioDeterminado, grausCurso, instituicao);
                        calendarioDeterminado = calendarioCursoProcessaTurmasDefinitivas(tipoInscricaoAluno, calendarioCursos, calendarioDeterminado, grausCurso, instituicao);
                    }
                    
                    
                    // A null calendar is cached when the course has none. Such an entry never
                    // satisfies the cache check, so the query repeats on later requests.
                    CalendarioCursoCache newCache = new CalendarioCursoCache();
                    newCache.setUltimaAtualizacao(new Date());
                    if(!calendarioCursos.isEmpty()) {
                    	newCache.setCalendarioCurso(calendarioDeterminado);
                    } else {
                    	newCache.setCalendarioCurso(null);
                    }


                    // The merged calendar is available ("S") when any source calendar is. This
                    // runs after the object was placed in the cache entry, and the entry holds
                    // that same reference, so it sees the value too.
                    if (!calendarioCursos.isEmpty()) {
                        calendarioDeterminado.setDisponivel("N");
                    }



                    for (SIACalendarioInscricaoCursoData calendario : calendarioCursos) {
                        if (StringUtils.isNotEmpty(calendario.getDisponivel()) && "S".equals(calendario.getDisponivel())) {
                            calendarioDeterminado.setDisponivel("S");
                            break;
                        }
                    }
                    
                    synchronized (cacheCalendariosCursoMap) {
                        cacheCalendariosCursoMap.put(chaveCacheCalendario(), newCache);
                    }


                    // Without course calendars the field stays null, which later counts as the
                    // course being available.
                    if (!calendarioCursos.isEmpty()) {
                        calendarioInscricaoCurso = calendarioDeterminado;
                    }

                }
               
                
                // All three start at the current time. finalDate and inicialDate keep that value
                // when the configuration has no dates.
                Calendar todayDate = new GregorianCalendar();
                finalDate = new GregorianCalendar();
                inicialDate = new GregorianCalendar();

                // The course calendar overrides every window and the allowed student types. The
                // warning dates are then recalculated from the new start and end.
                if (calendarioInscricaoCurso != null) {
                    newConfigurations.setDataInicioTurmas(calendarioInscricaoCurso.getDtInicioTurmas());
                    newConfigurations.setDataFimTurmas(calendarioInscricaoCurso.getDtFimTurmas());
                    newConfigurations.setPeriodoEntreIscrEscTurmas(calendarioInscricaoCurso.getPeriodoEntreIscrEscTurmas());
                    newConfigurations.setPeriodoIncricaoTurmas(calendarioInscricaoCurso.getPeriodoIncricaoTurmas());
                    newConfigurations.setDataInicial(calendarioInscricaoCurso.getDtInicio());
                    newConfigurations.setDataFinal(calendarioInscricaoCurso.getDtFim());
                    newConfigurations.setEscolhaTurmasIncrDef(calendarioInscricaoCurso.getEscolhaTurmasIncrDef());
                    newConfigurations.setModoEscolhaTurmas(calendarioInscricaoCurso.getModoEscolhaTurmas());
                    
                    //Periodo preparacao
                    newConfigurations.setDataPreparacaoInicial(calendarioInscricaoCurso.getDtPreparacaoInicial());
                    newConfigurations.setDataPreparacaoFinal(calendarioInscricaoCurso.getDtPreparacaoFinal());
                    newConfigurations.setPeriodoPreparacao("S".equals(calendarioInscricaoCurso.getPeriodoPreparacao()));
                    newConfigurations.setExecutarPreparacaoMatricula("S".equals(calendarioInscricaoCurso.getPreparacaoInscricoesActiva()));

                   
                    //Periodo reinscricao
                    newConfigurations.setDataReinscricaoInicial(calendarioInscricaoCurso.getDtReinscInicial());
                    newConfigurations.setDataReinscricaoFinal(calendarioInscricaoCurso.getDtReinscFinal());
                    newConfigurations.setPeriodoReinscricao("S".equals(calendarioInscricaoCurso.getPeriodoReinscricao()));
                    newConfigurations.setPeriodoAntesReinscricao("S".equals(calendarioInscricaoCurso.getPeriodoAntesReinscricao()));
                    
                    newConfigurations.calculateDataAvisoInicioInscri();
                    newConfigurations.calculateDataAvisoFimInscri(); 
                    newConfigurations.setTiposAlunoPermitidos(calendarioInscricaoCurso.getTiposALuno());
                }

                // A student with no current or previous history, during preparation, gets no type
                // restriction, so temTipoAluno keeps its true default.
                if (newConfigurations.isExecutarPreparacaoMatricula() && historicoCSE == null && historicoAnterior == null) {
                    newConfigurations.setTiposAlunoPermitidos(null);
                }

                // Checks the student's type against the allowed list, limited to the student's
                // last lectivo through a SQL filter. No matching row sets temTipoAluno false,
                // which keeps class choice out of the session.
                if (StringUtils.isNotBlank(newConfigurations.getTiposAlunoPermitidos())) {
                	temTipoAluno = (alratroInstance.getCSE()
                			.getTipalunoDataSet()
                			.query()
                			.equals(Tipaluno.FK().id().CODEALUNO(), this.getCdAluno().toString())
                			.equals(Tipaluno.FK().id().CODECURSO(), this.getCdCurso().toString())
                			.addFilter(new Filter(FilterType.SQL, "CD_LECTIVO = MANU_CSE.LAST_LECTIVO(CD_CURSO,CD_ALUNO)"))
                			.addFilter(new Filter(Tipaluno.FK().id().CODETIPALU(), FilterType.IN, newConfigurations.getTiposAlunoPermitidos()))
                			.count() > 0);
                }

                // Scope control matters only when class choice is enabled. This call expects the
                // flag to be non-null.
                if (newConfigurations.getEscolhaTurmasIncrDef().equals("S")) {
                    controloAmbitoAlteracoes(newConfigurations, historicoCSE, tipoInscricaoAluno);
                }

                if (newConfigurations.getDataInicial() != null) {
                    inicialDate.setTime(newConfigurations.getDataInicial());
                }
                if (newConfigurations.getDataFinal() != null) {
                    finalDate.setTime(newConfigurations.getDataFinal());
                }

                // The string forms are tested and the Date forms are applied.
                if (StringUtils.isNotEmpty(newConfigurations.getDataInicialTurmas())) {
                    inicioTurmas.setTime(newConfigurations.getDataInicioTurmas());
                }
                if (StringUtils.isNotEmpty(newConfigurations.getDataFinalTurmas())) {
                    fimTurmas.setTime(newConfigurations.getDataFimTurmas());
                }

                // Class choice is open only when both flags are "S". The session flag is only ever
                // set here, never cleared, since cleanSession removed it at the start.
                periodoInscricaoTurmas = "S".equals(newConfigurations.getEscolhaTurmasIncrDef())
                                         && "S".equals(newConfigurations.getPeriodoIncricaoTurmas());
                if (periodoInscricaoTurmas) {
                    this.getContext().getDIFSession().putValue(AlratroNetSessionKeys.SIA_PERIODO_INSCRICAO_TURMAS_ATIVO, true);
                }

                // Sets the pre- and post-registration warnings from today's date. See trataAvisos.
                trataAvisos(newConfigurations.getDataAvisoInicioInscri(), newConfigurations.getDataAvisoFimInscri(), todayDate);

                if (todayDate.before(inicialDate)) {
                    this.setDiasParaInicioInscricao(DateAuxFunctions.calculaDiasEntreDatas(todayDate, inicialDate));
                }

                // Without a matricula, inscriptions alone decide hasInscricoes. With one, a final
                // state also counts.
                if (data == null) {
                    hasInscricoes = inscricoes.size() > 0;
                } else {
                    DocumentosImprimirData docPreInscri = SIAFactoryHome.getFactory()
                                                                        .getDocumentosImprimirByMatriculaCDLectivoId(data.getCdLectivo(),
                                                                                                                     Long.valueOf(Long.parseLong(data.getCdMatricula())),
                                                                                                                     AlratroNetRequestConstants.DOC_PREP_INSCRI, false);

					// Records whether the preparation document exists. The preparation switch is
					// then replaced by SIARules.canPreparar for this matricula.
					setPrintPreInscricaoOption((docPreInscri != null));
					Boolean canPrepararCache = SIARules.getInstance(alratroInstance).canPreparar(data.getCdLectivo(),
                        new Long(data.getCdMatricula()), this.getCdCurso().longValue(), this.getCdAluno(),
                        newConfigurations.isExecutarPreparacaoMatricula());

                    newConfigurations.setExecutarPreparacaoMatricula(canPrepararCache);

                    if ("D".equals(data.getCdEstado())) {
                        hasInscricoes = true;
                    } else if (inscricoes.size() > 0) {
                        hasInscricoes = true;
                    }
                }

				// No course calendar also counts as available. Registration is valid when the
				// course is available and today lies between start and end; a bound equal to today
				// by DateAuxFunctions.isSameDateTime also counts. Example: start 1 September
				// 09:00, end 15 September 23:59 and today 10 September give a valid period.
				boolean calendarioCursoActivo = (calendarioInscricaoCurso != null && "S".equals(calendarioInscricaoCurso.getDisponivel()))
												|| calendarioInscricaoCurso == null;
				setCursoDisponivel(calendarioCursoActivo);
				setPeriodoInscricaoValido(calendarioCursoActivo && finalDate != null && inicialDate != null
					&& ((finalDate.after(todayDate)) || (DateAuxFunctions.isSameDateTime(todayDate.getTime(), finalDate.getTime())))
					&& ((inicialDate.before(todayDate)) || (DateAuxFunctions.isSameDateTime(todayDate.getTime(), inicialDate.getTime()))));

                // First pass, without reinscription. It reads periodoInscricaoValido and
                // hasInscricoes, both set just above.
                processPeriodoInscricao(newConfigurations, data, false);

                // Outside the registration window and not preparing: the first matching case below
                // decides which closed state the page shows.
                if (!periodoInscricaoValido
                    && (!newConfigurations.isPeriodoPreparacao() || !newConfigurations.isExecutarPreparacaoMatricula())) {
					// Registration is over in either of two cases: between registration end and
					// class choice with a non-final matricula, or class choice open for a student
					// with no inscriptions.
					if ((StringUtils.equals(newConfigurations.getPeriodoEntreIscrEscTurmas(), "S")
						&& StringUtils.equals(newConfigurations.getEscolhaTurmasIncrDef(), "S")
						&& (data == null || !"D".equals(data.getCdEstado())))
						|| (StringUtils.equals(newConfigurations.getPeriodoIncricaoTurmas(), "S")
							&& StringUtils.equals(newConfigurations.getEscolhaTurmasIncrDef(), "S") && !hasInscricoes)) {

                        setPeriodoInscricaoTerminou(true);
                        setPeriodoInscricaoValido(false);
                    } else if (StringUtils.equals(newConfigurations.getPeriodoIncricaoTurmas(), "S")
                               && StringUtils.equals(newConfigurations.getEscolhaTurmasIncrDef(), "S")) {
                        // Class choice is open for a student with inscriptions. This is treated as
                        // finalized, and the degree, interruption and print checks are repeated
                        // for this state.
                        setMatriculaFinalizada(true);
                        setPeriodoInscricaoTurmas(true);
                        this.getContext().getDIFSession().putValue(AlratroNetSessionKeys.SIA_PERIODO_INSCRICAO_TURMAS_ATIVO, true);

                        this.validaGrauCurso(newConfigurations);
                        this.validaAnosInterrupcao(newConfigurations);
                        this.setInscricaoComInterrupcao(newConfigurations.isInscricaoComInterrupcao());
                        imprimeDocumentos(newConfigurations, data);

                    } else if (StringUtils.equals(newConfigurations.getPeriodoEntreIscrEscTurmas(), "S") && data != null
                               && "D".equals(data.getCdEstado())
                               && StringUtils.equals(newConfigurations.getEscolhaTurmasIncrDef(), "S")) {
                        // Waiting for class choice after a final matricula. The day count uses the
                        // class start date set above.
                        setMatriculaFinalizada(true);
                        setPeriodoEntreIscrEscTurmas(true);
                        setDiasParaInicioTurmas(DateAuxFunctions.calculaDiasEntreDatas(todayDate, inicioTurmas));
                        this.validaGrauCurso(newConfigurations);
                        this.validaAnosInterrupcao(newConfigurations);
                        this.setInscricaoComInterrupcao(newConfigurations.isInscricaoComInterrupcao());
                        imprimeDocumentos(newConfigurations, data);
                    } else if (finalDate != null && inicialDate != null && inicialDate.after(todayDate) && finalDate.after(todayDate)
                               && isAvisoPreInscri()) {
                        // Before the registration start, once the pre-registration warning is
                        // active.
                        setPeriodoAntesInscricao(true);
                        this.validaGrauCurso(newConfigurations);
                        this.validaAnosInterrupcao(newConfigurations);
                        this.setInscricaoComInterrupcao(newConfigurations.isInscricaoComInterrupcao());
                    }
                    else if (finalDate != null && inicialDate != null && finalDate.before(todayDate)
                             && newConfigurations.getEscolhaTurmasIncrDef().equals("N") && isAvisoPosInscri()
                             && !newConfigurations.isPeriodoReinscricao()) {
                        // Registration ended with no class choice and no reinscription period,
                        // while the post-registration warning is still active.
                        setProcessoInscricaoTerminou(true);
                        imprimeDocumentos(newConfigurations, data);

                    } 
                    else if (newConfigurations.getEscolhaTurmasIncrDef().equals("S") && fimTurmas.before(todayDate)
                               && isAvisoPosInscri()) {
                        // Class choice ended while the post-registration warning is still active.
                        setProcessoTurmasTerminou(true);
                        imprimeDocumentos(newConfigurations, data);
                    } else {
                        // No case matched: print flags are refreshed and the period stays invalid.
                        imprimeDocumentos(newConfigurations, data);
                        setPeriodoInscricaoValido(false);
                    }

                } else if (finalDate != null && inicialDate != null && inicialDate.after(todayDate) && finalDate.after(todayDate)
                           && isAvisoPreInscri()) {
                    // Inside the valid window or while preparing, the before-start flag can still
                    // be set.
                    setPeriodoAntesInscricao(true);
                }

                // Sets protegido, suspenso and nmAluno, and throws when the personal data is
                // missing.
                validaDadosProtegidos(newConfigurations);

                // Preparation-only warnings, based on the situations, types and plan data of the
                // previous history lectivo.
                if (newConfigurations.isPeriodoPreparacao() && newConfigurations.isExecutarPreparacaoMatricula()) {
                    if (historicoAnterior == null) {
                        this.setHistoricoAnterior(newConfigurations);
                    }

                    if (historicoAnterior != null) {
                        if (StringUtils.isNotEmpty(newConfigurations.getSituacoesAlunoExclusaoHistoricoAnterior())) {
                            // Situations of the previous lectivo that are in the configured
                            // exclusion list, joined with their descriptions.
                            List<Sitaluno> listaSituacoesAluno = alratroInstance.getCSE()
                                                                              .getSitalunoDataSet()
                                                                              .query()
                                                                              .addFilter(new Filter(Sitaluno.FK().id().CODEALUNO(),
                                                                                                    FilterType.EQUALS, this.getCdAluno()
                                                                                                                           .toString()))
                                                                              .addFilter(new Filter(Sitaluno.FK().id().CODECURSO(),
                                                                                                    FilterType.EQUALS, this.getCdCurso()
                                                                                                                           .toString()))
                                                                              .addFilter(new Filter(Sitaluno.FK().id().CODELECTIVO(),
                                                                                                    FilterType.EQUALS,
                                                                                                    historicoAnterior.getCdLectivo()))
                                                                              .addFilter(new Filter(Sitaluno.FK().id().CODESITALU(),
                                                                                                    FilterType.IN,
                                                                                                    newConfigurations.getSituacoesAlunoExclusaoHistoricoAnterior()))
                                                                              .addJoin(Sitaluno.FK().tableSitalu(), JoinType.NORMAL)
                                                                              .asList();

                            if (!listaSituacoesAluno.isEmpty()) {
                                for (Iterator<Sitaluno> iterator = listaSituacoesAluno.iterator(); iterator.hasNext();) {
                                    Sitaluno sit = (Sitaluno) iterator.next();
                                    // The contains test skips duplicates. Example: starting from "
                                    // ", one row with description "Desc" and code "9" gives " Desc
                                    // (9), ", which is then trimmed to " Desc (9)".
                                    if (!descSituacoesAlunoExclPrep.contains(sit.getTableSitalu()
                                                                                .getDescSitAlu() + " ("
                                                                             + sit.getTableSitalu()
                                                                                  .getCodeSitAlu() + "), ")) {
                                        descSituacoesAlunoExclPrep += sit.getTableSitalu()
                                                                         .getDescSitAlu() + " ("
                                                                      + sit.getTableSitalu()
                                                                           .getCodeSitAlu() + "), ";
                                    }
                                }
                                // Reached only with at least one row, so at least one entry and
                                // its trailing ", " are present to cut.
                                descSituacoesAlunoExclPrep = descSituacoesAlunoExclPrep.substring(0, descSituacoesAlunoExclPrep.length() - 2);
                                this.situacaoAlunoExclusaoHistoricoAnterior = true;
                            }
                        }

                        if (StringUtils.isNotEmpty(newConfigurations.getTiposAlunoExclusaoHistoricoAnterior())) {
                            // Same check, for the student types of the previous lectivo.
                            List<Tipaluno> listaTiposAlunoExcluir = alratroInstance.getCSE()
                                                                                 .getTipalunoDataSet()
                                                                                 .query()
                                                                                 .addFilter(new Filter(Tipaluno.FK().id().CODEALUNO(),
                                                                                                       FilterType.EQUALS, this.getCdAluno()
                                                                                                                              .toString()))
                                                                                 .addFilter(new Filter(Tipaluno.FK().id().CODECURSO(),
                                                                                                       FilterType.EQUALS, this.getCdCurso()
                                                                                                                              .toString()))
                                                                                 .addFilter(new Filter(Tipaluno.FK().id().CODELECTIVO(),
                                                                                                       FilterType.EQUALS,
                                                                                                       historicoAnterior.getCdLectivo()))
                                                                                 .addFilter(new Filter(Tipaluno.FK().id().CODETIPALU(),
                                                                                                       FilterType.IN,
                                                                                                       newConfigurations.getTiposAlunoExclusaoHistoricoAnterior()))
                                                                                 .addJoin(Tipaluno.FK().tableTipalu(), JoinType.NORMAL)
                                                                                 .asList();

                            if (!listaTiposAlunoExcluir.isEmpty()) {
                                for (Iterator<Tipaluno> iterator = listaTiposAlunoExcluir.iterator(); iterator.hasNext();) {
                                    Tipaluno tip = (Tipaluno) iterator.next();
                                    if (!descTiposAlunoExclPrep.contains(tip.getTableTipalu()
                                                                            .getDescTipAlu() + " ("
                                                                         + tip.getTableTipalu()
                                                                              .getCodeTipAlu() + "), ")) {
                                        descTiposAlunoExclPrep += tip.getTableTipalu()
                                                                     .getDescTipAlu() + " ("
                                                                  + tip.getTableTipalu()
                                                                       .getCodeTipAlu() + "), ";
                                    }
                                }
                                descTiposAlunoExclPrep = descTiposAlunoExclPrep.substring(0, descTiposAlunoExclPrep.length() - 2);
                                this.tipoAlunoExclusaoHistoricoAnterior = true;
                            }
                        }

                        if (newConfigurations.isExcluirAluASCurHistAntSejaUltPlanEst()) {
                            // Reads the largest CD_A_S_CUR in PLANDISC_ATRIB for this course and
                            // the previous history's plan, ramo and pespecial. It is read back
                            // through the cdAsCur alias, and a value equal to the previous
                            // history's CdASCur sets the exclusion flag.
                            String sql = "\n"
                                         + "SELECT MAX(CD_A_S_CUR) AS cdAsCur \n"
                                         + "           FROM   PLANDISC_ATRIB P\n"
                                         + "           WHERE  P.CD_CURSO     ="
                                         + this.getCdCurso()
                                                .toString()
                                         + "\n"
                                         + "           AND    P.CD_PLANO     = "
                                         + historicoAnterior.getCdPlano()
                                         + "\n"
                                         + "           AND    P.CD_RAMO      = "
                                         + historicoAnterior.getCdRamo()
                                         + "\n"
                                         + "           AND    P.CD_PESPECIAL =  "
                                         + historicoAnterior.getCdPespecial();

                            SQLDataSet sqlDataset = new SQLDataSet(alratroInstance.getSession(), sql, SQLDialect.ORACLE);
                            GenericBeanAttributes result = (GenericBeanAttributes) sqlDataset.query()
                                                                     .singleValue();
                            // An empty result leaves the flag false.
                            if (StringUtils.isNotEmpty(result.getAttributeAsString("cdAsCur"))
                                && result.getAttributeAsString("cdAsCur")
                                         .equals(historicoAnterior.getCdASCur())) {
                                this.setExcluirAluASCurHistAntSejaUltPlanEst(true);
                            }
                        }
                    }

                }

                // With a matricula, its own student and course names win, replacing the name set
                // by validaDadosProtegidos.
                if (data == null) {
                    this.setNmCurso(getNomeCurso());
                } else {
                    this.setNmAluno(data.getNmAluno());
                    this.setNmCurso(data.getDescCurso());
                }

                // Second pass, for reinscription, only when the course calendar is available.
                if( calendarioCursoActivo && (newConfigurations.isPeriodoReinscricao() || newConfigurations.isPeriodoAntesReinscricao())) {
                    processPeriodoInscricao(newConfigurations, data, true);
                }
                // The reinscription warning date is calculated just before it is used.
                newConfigurations.calculateDataAvisoInicioReinscri();
                trataAvisosReinscricao(newConfigurations.getDataAvisoInicioReInscri(), todayDate, newConfigurations);

                // A lock held by another session marks the page as locked. A lock held by this
                // same session does not.
                if (SIALockerPool.getLockerPool()
                                 .isActive(SIALockerData.getCode(this.getCdAluno(), this.getCdCurso()))
                    && !SIALockerPool.getLockerPool()
                                     .isSameSession(SIALockerData.getCode(this.getCdAluno(), this.getCdCurso()),
                                                    this.getContext().getDIFSession().getSession())) {
                    setLockerActivo(true);

                } else {
                    setLockerActivo(false);
                }

                // Cycle restriction. The cycle comes from the current history, or else from the
                // course. The restricted list is the base list plus the one for the student's
                // type, joined by a comma: a base of "1" and a matricula list of "2" give "1,2"
                // for type "M". The list is searched with String.contains, and the flag is set
                // only when validateIPHasAccess refuses the client.
                if (StringUtils.isNotBlank(SIARestricoesCicloConfiguration.getInstance().getWhiteList())) {

                    CursoData cursoData = this.getCursoAluno();

                    HistAlunoData histAlunoData = this.getHistorico(newConfigurations);
                    String cicloAluno = cursoData.getCiclo();
                    if (histAlunoData != null) {
                        cicloAluno = histAlunoData.getCdCiclo();
                    }

                    String ciclosComAcessoRestritoPorWhiteList = "";
                    if (StringUtils.isNotBlank(SIARestricoesCicloConfiguration.getInstance().getCiclosComAcessoRestritoPorWhiteList())) {
                        ciclosComAcessoRestritoPorWhiteList = SIARestricoesCicloConfiguration.getInstance().getCiclosComAcessoRestritoPorWhiteList();
                    }
                    if (AlratroNetOperationContants.TipoMatricula.M.toString().equals(tipoInscricaoAluno)
                        && StringUtils.isNotBlank(SIARestricoesCicloConfiguration.getInstance()
                                                                                 .getCiclosComAcessoRestritoPorWhiteListMatricula())) {
                        ciclosComAcessoRestritoPorWhiteList += ","
                                                               + SIARestricoesCicloConfiguration.getInstance()
                                                                                                .getCiclosComAcessoRestritoPorWhiteListMatricula();
                    } else if (AlratroNetOperationContants.TipoMatricula.I.toString().equals(tipoInscricaoAluno)
                               && StringUtils.isNotBlank(SIARestricoesCicloConfiguration.getInstance()
                                                                                        .getCiclosComAcessoRestritoPorWhiteListInscricao())) {
                        ciclosComAcessoRestritoPorWhiteList += ","
                                                               + SIARestricoesCicloConfiguration.getInstance()
                                                                                                .getCiclosComAcessoRestritoPorWhiteListInscricao();
                    }
                    if (StringUtils.isNotBlank(ciclosComAcessoRestritoPorWhiteList)
                        && ciclosComAcessoRestritoPorWhiteList.contains(cicloAluno)
                        && !SIARestricoesCicloConfiguration.validateIPHasAccess(new WebBrowserInfo(this.getContext().getHTTPRequest()))) {

                        setCicloNotInWhiteList(true);
                    }
                }

                // Emits the responses and stores the configuration in the session.
                // writeTaskAttributes also runs validaCursoActivo and validaPlanoRamo while doing
                // so.
                writeTaskAttributes(data, newConfigurations);
                writeSessionAttributes(newConfigurations);
            } catch (Exception e) {
                e.printStackTrace();
                throw new SIANetException("Erro a obter os dados da base de dados", null, getContext().getDIFRequest());
            }
        }
        return res;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public void setAnoAnterior(String anoAnterior) {
        this.anoAnterior = anoAnterior;
    }

    public void setAnosInterrupcaoPassou(boolean anosInterrupcaoPassou) {
        this.anosInterrupcaoPassou = anosInterrupcaoPassou;
    }

    public void setAvisoPosInscri(boolean avisoPosInscri) {
        this.avisoPosInscri = avisoPosInscri;
    }

    public void setAvisoPreInscri(boolean avisoPreInscri) {
        this.avisoPreInscri = avisoPreInscri;
    }

    public void setAvisoPreReinscri(boolean avisoPreReinscri) {
        this.avisoPreReinscri = avisoPreReinscri;
    }

    public void setCanContinuarMatricula(boolean canContinuarMatricula) {
        this.canContinuarMatricula = canContinuarMatricula;
    }

    public void setCdAluno(Long cdAluno) {
        this.cdAluno = cdAluno;
    }

    public void setCdCurso(Integer cdCurso) {
        this.cdCurso = cdCurso;
    }

    private void setCicloNotInWhiteList(boolean cicloNotInWhiteList) {
        this.cicloNotInWhiteList = cicloNotInWhiteList;
    }

    public void setCursoActivo(boolean cursoActivo) {
        this.cursoActivo = cursoActivo;
    }

    public void setCursoDisponivel(boolean cursoDisponivel) {
        this.cursoDisponivel = cursoDisponivel;
    }

    public void setDataFimInscricao(String dataFimInscricao) {
        this.dataFimInscricao = dataFimInscricao;
    }

    public void setDataReinscricaoFinal(String dataReinscricaoFinal) {
        this.dataReinscricaoFinal = dataReinscricaoFinal;
    }

    public void setDataUltimaAlteracao(String dataUltimaAlteracao) {
        this.dataUltimaAlteracao = dataUltimaAlteracao;
    }

    public void setDescSituacoesAlunoExclPrep(String descSituacoesAlunoExclPrep) {
        this.descSituacoesAlunoExclPrep = descSituacoesAlunoExclPrep;
    }

    public void setDiasParaInicioInscricao(int diasParaInicioInscricao) {
        this.diasParaInicioInscricao = diasParaInicioInscricao;
    }

    public void setDiasParaInicioTurmas(int diasParaInicioTurmas) {
        this.diasParaInicioTurmas = diasParaInicioTurmas;
    }

    public void setExcluirAluASCurHistAntSejaUltPlanEst(boolean excluirAluASCurHistAntSejaUltPlanEst) {
        this.excluirAluASCurHistAntSejaUltPlanEst = excluirAluASCurHistAntSejaUltPlanEst;
    }



    public void setFinalDate(Calendar finalDate) {
        this.finalDate = finalDate;
    }



    public void setGrauCursoDisponivel(boolean grauCursoDisponivel) {
        this.grauCursoDisponivel = grauCursoDisponivel;
    }



    public void setGrupoAluno(boolean grupoAluno) {
        this.grupoAluno = grupoAluno;
    }



    public void setGrupoFuncionario(boolean grupoFuncionario) {
        this.grupoFuncionario = grupoFuncionario;
    }



    public void setHasPlano(boolean hasPlano) {
        this.hasPlano = hasPlano;
    }



    public void setHasRamo(boolean hasRamo) {
        this.hasRamo = hasRamo;
    }

    /**
     * Loads the previous history only once. The DAO list must be non-empty and its first row's
     * lectivo must differ from the current one. The last row's lectivo is then reloaded as a full
     * history record. Otherwise the field stays null and a later call queries again.
     */
    private void setHistoricoAnterior(SessionConfigurations sessionConfigurations) throws SQLException {
        if (historicoAnterior == null) {
            ArrayList<HistAlunoData> histAluno = CSEFactoryHome.getFactory()
                                                               .getAllHistByCursoAluno(this.getCdCurso(), this.getCdAluno());
            if (histAluno != null && !histAluno.isEmpty() && !histAluno.get(0)
                                                            .getCdLectivo()
                                                            .equals(sessionConfigurations.getAnoLectivo())) {
                historicoAnterior = histAluno.get(histAluno.size() - 1);
                if (historicoAnterior != null) {
                    historicoAnterior = CSEFactoryHome.getFactory()
                                                      .getHistAluno(historicoAnterior.getCdLectivo(), this.getCdCurso(), this.getCdAluno());

                }
            }
        }
    }

    public void setInicialDate(Calendar inicialDate) {
        this.inicialDate = inicialDate;
    }

    public void setInscricaoComInterrupcao(boolean inscricaoComInterrupcao) {
        this.inscricaoComInterrupcao = inscricaoComInterrupcao;
    }

    private void setLockerActivo(boolean lockerActivo) {
        this.lockerActivo = lockerActivo;
    }

    public void setMatriculaFinalizada(boolean matriculaFinalizada) {
        this.matriculaFinalizada = matriculaFinalizada;
    }

    public void setMostraComprovativo(boolean mostraComprovativo) {
        this.mostraComprovativo = mostraComprovativo;
    }



    public void setNewReinscricao(boolean reinscricao) {
        this.newReinscricao = reinscricao;
    }



    public void setNmAluno(String nmAluno) {
        this.nmAluno = nmAluno;
    }

    public void setNmCurso(String nmCurso) {
        this.nmCurso = nmCurso;
    }

    public void setNovaMatricula(boolean novaMatricula) {
        this.novaMatricula = novaMatricula;
    }



    public void setNumeroAlteracoesDisponiveis(String numeroAlteracoesDisponiveis) {
        this.numeroAlteracoesDisponiveis = numeroAlteracoesDisponiveis;
    }

    public void setPeriodoAntesInscricao(boolean periodoAntesInscricao) {
        this.periodoAntesInscricao = periodoAntesInscricao;
    }



    public void setPeriodoAntesReinscricao(boolean periodoAntesReinscricao) {
        this.periodoAntesReinscricao = periodoAntesReinscricao;
    }



    public void setPeriodoEntreIscrEscTurmas(boolean periodoEntreIscrEscTurmas) {
        this.periodoEntreIscrEscTurmas = periodoEntreIscrEscTurmas;
    }

    public void setPeriodoInscricaoTerminou(boolean periodoInscricaoTerminou) {
        this.periodoInscricaoTerminou = periodoInscricaoTerminou;
    }

    public void setPeriodoInscricaoTurmas(boolean periodoInscricaoTurmas) {
        this.periodoInscricaoTurmas = periodoInscricaoTurmas;
    }

    /**
     * Also records SIA_PERIODO_INSCRICAO_ATIVO in the session when true. A false value does not
     * remove it, so once set the session flag stays until cleanSession runs.
     */
    public void setPeriodoInscricaoValido(boolean periodoInscricaoPassou) {
		if (periodoInscricaoPassou) {
			this.getContext().getDIFSession().putValue(AlratroNetSessionKeys.SIA_PERIODO_INSCRICAO_ATIVO, true);
		}
        this.periodoInscricaoValido = periodoInscricaoPassou;
    }

    private void setPrintOption(boolean printOption) {
        this.printOption = printOption;
    }

    public void setPrintPreInscricaoOption(boolean printPreInscricaoOption) {
        this.printPreInscricaoOption = printPreInscricaoOption;
    }

    public void setPrintReinscricaoOption(boolean printReinscricaoOption) {
        this.printReinscricaoOption = printReinscricaoOption;
    }

    public void setPrintTurmaOption(boolean printTurmaOption) {
        this.printTurmaOption = printTurmaOption;
    }

    public void setProcessoInscricaoTerminou(boolean processoInscricaoTerminou) {
        this.processoInscricaoTerminou = processoInscricaoTerminou;
    }



    public void setProcessoTurmasTerminou(boolean processoTurmasTerminou) {
        this.processoTurmasTerminou = processoTurmasTerminou;
    }

    public void setProtegido(boolean protegido) {
        this.protegido = protegido;
    }



    public void setRegerarComprovativo(boolean regerarComprovativo) {
        this.regerarComprovativo = regerarComprovativo;
    }
    public void setSituacaoAlunoExclusaoHistoricoAnterior(boolean situacaoAlunoExclusaoHistoricoAnterior) {
        this.situacaoAlunoExclusaoHistoricoAnterior = situacaoAlunoExclusaoHistoricoAnterior;
    }
    public void setSituacaoExclusao(boolean situacaoExclusao) {
        this.situacaoExclusao = situacaoExclusao;
    }



    public void setSuspenso(boolean suspenso) {
        this.suspenso = suspenso;
    }



    public void setTipoAlunoExclusaoHistoricoAnterior(boolean tipoAlunoExclusaoHistoricoAnterior) {
        this.tipoAlunoExclusaoHistoricoAnterior = tipoAlunoExclusaoHistoricoAnterior;
    }



    public void setUltrapassouDiasUteisAposInscricao(boolean ultrapassouDiasUteisAposInscricao) {
        this.ultrapassouDiasUteisAposInscricao = ultrapassouDiasUteisAposInscricao;
    }

    public void setUltrapassouNumeroMaximoAlteracoes(boolean ultrapassouNumeroMaximoAlteracoes) {
        this.ultrapassouNumeroMaximoAlteracoes = ultrapassouNumeroMaximoAlteracoes;
    }

    /**
     * The pre-registration warning is set once today is strictly after its date. The
     * post-registration warning is set while today is strictly before its date. A null date leaves
     * its flag untouched. Example: a pre date of 1 September with today on 2 September sets
     * avisoPreInscri.
     */
    private void trataAvisos(Date pre, Date pos, Calendar today) {
        Calendar dataAvisoInicioInscr = new GregorianCalendar();
        Calendar dataAvisoFimInscr = new GregorianCalendar();

        if (pre != null) {
            dataAvisoInicioInscr.setTime(pre);
            if (today.getTimeInMillis() > dataAvisoInicioInscr.getTimeInMillis()) {
                setAvisoPreInscri(true);
            }
        }

        if (pos != null) {
            dataAvisoFimInscr.setTime(pos);
            if (today.getTimeInMillis() < dataAvisoFimInscr.getTimeInMillis()) {
                setAvisoPosInscri(true);
            }
        }
    }

    /**
     * The reinscription warning needs a date. When one exists, the warning is set if today is past
     * it, or if the configured warning days are null or 0.
     */
    private void trataAvisosReinscricao(Date pre,
                                        Calendar today,
                                        SessionConfigurations configurations) {
        Calendar dataAvisoInicioReInscr = new GregorianCalendar();

        if (pre != null) {
            dataAvisoInicioReInscr.setTime(pre);
            if (today.getTimeInMillis() > dataAvisoInicioReInscr.getTimeInMillis() || (configurations.getDiasAvisoInicioInsc() == null)
                || (configurations.getDiasAvisoInicioInsc() == 0)) {
                setAvisoPreReinscri(true);
            }
        }

    }
    /**
     * Applies only when interruption is not permitted. A non-zero interruption count, for a
     * student without current ingress history, sets the flag and records the formatted lectivo of
     * the previous history.
     */
    private void validaAnosInterrupcao(SessionConfigurations newConfigurations) throws SQLException {
        if (!newConfigurations.isInscricaoComInterrupcao()) {
            Integer anosInterrupcao = SIAFactoryHome.getFactory()
                                                    .getAnosInterrupcao(newConfigurations.getAnoLectivo(), this.getCdCurso(),
                                                                        this.getCdAluno());

            if (anosInterrupcao != 0) {
                boolean isHistoricoActual = CSEFactoryHome.getFactory()
                                                          .hasHistoricoIngressoActual(newConfigurations.getAnoLectivo(), this.getCdCurso(),
                                                                                      this.getCdAluno());
                if (!isHistoricoActual) {
                    this.setAnosInterrupcaoPassou(true);
                    this.setHistoricoAnterior(newConfigurations);
                    this.setAnoAnterior(historicoAnterior.getCdLectivoFmt());
                }
            }
        }

    }

    /**
     * Throws when the course was not loaded. Otherwise it sets cursoActivo only for "S", never
     * clears it, and returns the flag.
     */
    public boolean validaCursoActivo() {
        CursoData cursoAluno = this.getCursoAluno();

        if (cursoAluno == null) {
            throw new SIANetException("O curso do aluno no existe no ALRATRO!", null, this.getContext().getDIFRequest());
        }

        if ("S".equals(cursoAluno.getCdActivo())) {
            this.setCursoActivo(true);
        }

        return this.isCursoActivo();
    }

    /**
     * Either source marked "S" makes the student protected, and a suspended flag of "S" sets
     * suspenso. Missing personal data throws an invalid-user exception, which run() rewraps.
     */
    private void validaDadosProtegidos(SessionConfigurations newConfigurations) throws SQLException {
        String protegidoAlu = "";
        String protegidoHist = "";

        AlunoData aluData = this.getAlunoData();
        HistAlunoData histData = this.getHistorico(newConfigurations);

        if (aluData != null) {
            protegidoAlu = aluData.getCdProtegido();
            setNmAluno(aluData.getNmAlunoInt());

            if (histData != null) {
                protegidoHist = histData.getCdProtegido();
            }

            if ("S".equals(protegidoAlu) || "S".equals(protegidoHist)) {
                this.setProtegido(true);
            }

            if ("S".equals(aluData.getCdSuspenso())) {
                this.setSuspenso(true);
            }
        } else {
            throw new InvalidAlratroUserException("Erro a obter os dados do aluno da base de dados", null, this.getContext().getDIFRequest());
        }
    }

    /**
     * Accepts the course when either degree code is in the configured list. During active
     * preparation with a preparation list, acceptance is narrowed to that list, so a degree
     * missing from the general list stays rejected. The flag is not reset at the start, so a true
     * from an earlier call carries over unless the narrowing applies.
     */
    public boolean validaGrauCurso(SessionConfigurations config) {
        CursoData cursoAluno = this.getCursoAluno();

        if (cursoAluno == null) {
            throw new SIANetException("O curso do aluno no existe no ALRATRO!", null, this.getContext().getDIFRequest());
        }

        List<String> graus = config.getGraus();
        if (graus.contains(cursoAluno.getCdGrau1()) || graus.contains(cursoAluno.getCdGrau2())) {
            this.setGrauCursoDisponivel(true);
        }
        
        if(config.isPeriodoPreparacao() && config.isExecutarPreparacaoMatricula() && config.getGrausPreparacao() != null && grauCursoDisponivel) {
            this.setGrauCursoDisponivel(false);
            List<String> grausPreparacao = config.getGrausPreparacao();
            if(grausPreparacao.contains(cursoAluno.getCdGrau1()) || grausPreparacao.contains(cursoAluno.getCdGrau2())) {
                this.setGrauCursoDisponivel(true);
            }
        }

        return this.isGrauCursoDisponivel();
    }

    /**
     * True only when the course has at least one plan and some plan has ramos. hasPlano and
     * hasRamo are set for the responses along the way. Plans without any ramo give false while
     * hasPlano stays true.
     */
    public boolean validaPlanoRamo() throws SQLException {
        Boolean result = true;
        ArrayList<PlanoData> planos = CSEFactoryHome.getFactory()
                                                    .getPlanosCurso(cdCurso, null, super.getContext().getDIFRequest()
                                                                                         .getDIF2LanguageISO());

        if (planos.size() != 0) {
            setHasPlano(true);
            setHasRamo(false);
            for (PlanoData plano : planos) {
                if (CSEFactoryHome.getFactory()
                                  .getRamos(this.getCdCurso(), plano.getCdPlanoInt(), super.getContext().getDIFRequest().getDIF2LanguageISO())
                                  .size() > 0) {
                    this.setHasRamo(true);
                    break;
                }
            }
            if (!this.isHasRamo()) {
                result = false;
            }
        } else {
            this.setHasPlano(false);
            this.setHasRamo(false);
            result = false;
        }

        return result;
    }

    /**
     * Loads the course when both identifiers exist, or for a user outside the student group even
     * without them. A missing course or a query failure throws SIANetException.
     */
    @Override
    public void validator() throws TaskException {

        if ((this.getCdAluno() != null && this.getCdCurso() != null) || !this.isGrupoAluno()) {
            try {
                this.initCursoAluno();
            } catch (SQLException e) {
                throw new SIANetException("N&atilde;o foi possivel obter o curso do aluno!", null, this.getContext().getDIFRequest());
            }

            if (this.getCursoAluno() == null) {
                throw new SIANetException("N&atilde;o foi possivel obter o curso do aluno!", null, this.getContext().getDIFRequest());
            }
        } else {
            throw new SIANetException("N&atilde;o consegui obter os dados do codigo de aluno e de curso", null,
                                      this.getContext().getDIFRequest());
        }

    }

    /**
     * Stores the matricula key that the print step uses. Both document checks in imprimeDocumentos
     * write the same pair.
     */
    private void writePrintSessionAttributes(Long cdMatricula, String cdLectivo) {
        DIFSession session = this.getContext().getDIFSession();

        session.putValue(AlratroNetSessionKeys.SIA_CD_LECTIVO, cdLectivo);
        session.putValue(AlratroNetSessionKeys.SIA_CD_MATRICULA, cdMatricula);
    }

    /**
     * Puts name and value pairs into the response: the parameter names "cd_aluno", "cd_curso" and
     * "cdLectivo", each with its value, for the class document.
     */
    private void writePrintTurmasSessionAttributes(Integer cdCurso, Long cdAluno, String cdLectivo) {
        this.getContext()
            .putResponse("CdAlunoVar", "cd_aluno");
        this.getContext()
            .putResponse("CdAlunoValue", cdAluno.toString());
        this.getContext()
            .putResponse("CdCursoVar", "cd_curso");
        this.getContext()
            .putResponse("CdCursoValue", cdCurso.toString());
        this.getContext()
            .putResponse("CdLectivoVar", "cdLectivo");
        this.getContext()
            .putResponse("CdLectivoValue", cdLectivo);

    }

    /**
     * Stores the configuration and identifiers in the session. The configuration is also added to
     * the session that ISessionManager finds for the HTTP session id, so both session layers hold
     * it.
     */
    private void writeSessionAttributes(SessionConfigurations sessionConfigurations) {
        DIFSession session = this.getContext().getDIFSession();

        session.putValue(AlratroNetSessionKeys.SIA_SESSION_CONFIGURATION, sessionConfigurations);
        session.putValue(AlratroNetSessionKeys.SIA_CD_ALUNO, this.getCdAluno());
        session.putValue(AlratroNetSessionKeys.SIA_CD_CURSO, this.getCdCurso());

		ISessionManager sessionManager = (ISessionManager) DIFIoCRegistry.getRegistry().getImplementation(ISessionManager.class);
		IDIFSession dif2Session = sessionManager.getSession(HttpUtils.buildSessionId(session.getDIFRequest().getHTTPRequest().getSession()));

		dif2Session.addAttribute(AlratroNetSessionKeys.SIA_SESSION_CONFIGURATION.getKey(), sessionConfigurations);

    }

    /**
     * Turns the collected state into response values, mostly "S"/"N", and sets
     * SIA_SESSION_ESCOLHA_TURMAS. validaCursoActivo and validaPlanoRamo run while writing, so the
     * "hasPlano" and "hasRamo" responses must stay after "hasPlanoRamo".
     */
    @SuppressWarnings("unchecked")
    private void writeTaskAttributes(MatriculaData matricula,
                                     SessionConfigurations sessionConfigurations) throws SQLException,
                                                                                 ALRATROException,
                                                                                 DataSetException,
                                                                                 UserPreferencesException,
                                                                                 ConfigurationException {
    	
    	AnoLectivoData anoLectData = CSEFactoryHome.getFactory().getAnoLectivo(sessionConfigurations.getAnoLectivo());
        InformationHeader header = new InformationHeader();
        // The description is the lectivo form followed by the period description in brackets: "L1"
        // and "P1" give "L1 [P1]".
        String anoLectivoDesc = anoLectData.getCdLectivoForm() + " [" + sessionConfigurations.getDescricaoPeriodo() + "]";
		super.getContext().putResponse("anoLectivoDesc", anoLectivoDesc);
		header.addInformation("ANOLECTIVO", anoLectivoDesc);
        
        CursoData curso = CSEFactoryHome.getFactory().getCurso(cdCurso);
       
        header.addInformation("CURSO", curso.getNmCurso());
        getContext().putResponse("descCurso", curso.getNmCurso() );
        
        this.getContext()
            .putResponse("InformationHeader", header);

        if (matricula != null) {
            this.getContext()
                .putResponse("cdMatricula", (matricula.getCdMatricula() != null ? matricula.getCdMatricula()
                                                                                            .toString() : ""));
            this.getContext()
                .putResponse("estado", matricula.getCdEstado());
            // State "C" shows a stage message instead of the stored state description.
            if("C".equals(matricula.getCdEstado())) {
            	this.getContext()
            			.putResponse("descEstado", this.getContext().getStageMessages().get("matriculaPreparacaInfo"));
            }else {
            	this.getContext()
                	.putResponse("descEstado", matricula.getDescEstado());
            }
        } else {
            this.getContext()
                .putResponse("cdMatricula", "");
            this.getContext()
                .putResponse("estado", "");
            this.getContext()
                .putResponse("descEstado", "");
        }

        this.getContext()
            .putResponse("novaMatricula", (this.isNovaMatricula() ? "S" : "N"));

 

        this.getContext()
            .putResponse("prepararDados",
                         ((sessionConfigurations.isPeriodoPreparacao()
                           && sessionConfigurations.isExecutarPreparacaoMatricula()) ? "S" : "N"));
        
        this.getContext()
        	.putResponse("dataInicioPreparacao", sessionConfigurations.getDataPreparacaoInicial());
        
        this.getContext()
        	.putResponse("dataFinalPreparacao", sessionConfigurations.getDataPreparacaoFinal());
       

        this.getContext()
            .putResponse("executarPreparacaoMatricula", (sessionConfigurations.isExecutarPreparacaoMatricula()) ? "S" : "N");

        // Unlike most values here, this one is "true" or "false", and it is true only for state
        // "E".
        this.getContext()
            .putResponse("isEscolhaTurmas", (matricula != null && matricula.getCdEstado()
                                                                           .equals("E")) + "");
        this.getContext()
            .putResponse("lockerActivo", (this.isLockerActivo() ? "S" : "N"));
        this.getContext()
            .putResponse("matriculaFinalizada", (this.isMatriculaFinalizada() ? "S" : "N"));
        this.getContext()
            .putResponse("periodoInscricao", (this.isPeriodoInscricaoValido() ? "S" : "N"));
        this.getContext()
            .putResponse("anosInterrupcao", (this.isAnosInterrupcaoPassou() ? "S" : "N"));
        this.getContext()
            .putResponse("permiteAnosInterrupcao", (this.isInscricaoComInterrupcao() ? "S" : "N"));
        this.getContext()
            .putResponse("anoAnterior", (this.isAnosInterrupcaoPassou() ? this.getAnoAnterior() : ""));
        this.getContext()
            .putResponse("grauCursoValido", (this.isGrauCursoDisponivel() ? "S" : "N"));
        this.getContext()
            .putResponse("protegido", (this.isProtegido() ? "S" : "N"));
        this.getContext()
            .putResponse("suspenso", (this.isSuspenso() ? "S" : "N"));
        this.getContext()
            .putResponse("printOption", (this.isPrintOption() ? "S" : "N"));

        this.getContext()
            .putResponse("printReinscOption", (this.isPrintReinscricaoOption() ? "S" : "N"));
        this.getContext()
            .putResponse("printPreinscOption", (this.isPrintPreInscricaoOption() ? "S" : "N"));
        
        this.getContext()
            .putResponse("printTurmaOption", (this.isPrintTurmaOption() ? "S" : "N"));

        // validaCursoActivo throws when the course is missing, which ends the whole run through
        // the outer catch.
        this.getContext()
            .putResponse("cursoActivo", (this.validaCursoActivo() && cursoDisponivel ? "S" : "N"));
        this.getContext()
            .putResponse("hasPlanoRamo", (this.validaPlanoRamo() ? "S" : "N"));
        this.getContext()
            .putResponse("hasPlano", (this.isHasPlano() ? "S" : "N"));
        this.getContext()
            .putResponse("hasRamo", (this.isHasRamo() ? "S" : "N"));
        this.getContext()
            .putResponse("periodoInscricaoTurmas", (this.isPeriodoInscricaoTurmas() ? "S" : "N"));
        DIFSession session = this.getContext().getDIFSession();
        // Class choice reaches the session only when its period is open, the student is not
        // excluded and the type check passed.
        session.putValue(AlratroNetSessionKeys.SIA_SESSION_ESCOLHA_TURMAS, (periodoInscricaoTurmas && (!situacaoExclusao) && (temTipoAluno) ? "S" : "N"));

        this.getContext()
            .putResponse("periodoEntreIscrEscTurmas", (this.isPeriodoEntreIscrEscTurmas() ? "S" : "N"));
        this.getContext()
            .putResponse("dataInicioTurmas", sessionConfigurations.getDataInicialTurmas());
        this.getContext()
            .putResponse("dataFinalTurmas", sessionConfigurations.getDataFinalTurmas());
        this.getContext()
            .putResponse("escolhaTurmasIncrDef", sessionConfigurations.getEscolhaTurmasIncrDef());
        this.getContext()
            .putResponse("periodoInscricaoTerminou", (this.isPeriodoInscricaoTerminou() ? "S" : "N"));
        this.getContext()
            .putResponse("diasParaInicioInscricao", "" + this.getDiasParaInicioInscricao());
        this.getContext()
            .putResponse("periodoAntesInscricao", (this.isPeriodoAntesInscricao() ? "S" : "N"));
        // run() always assigns both dates before this method is called, so formatting them never
        // meets null.
        this.getContext()
            .putResponse("inicioInscricoes", DateConverter.dateToString(this.getInicialDate()
                                                                            .getTime(), "dd-MM-yyyy"));
        this.getContext()
            .putResponse("fimInscricoes", DateConverter.dateToString(this.getFinalDate()
                                                                         .getTime(), "dd-MM-yyyy"));
        
        this.getContext()
            .putResponse("reinscricao", (this.isNewReinscricao() ? "S" : "N"));
        this.getContext()
            .putResponse("dataInicioReinscricao", sessionConfigurations.getDataReinscricaoInicial());
        this.getContext()
            .putResponse("dataFinalReinscricao", this.getDataReinscricaoFinal());
        this.getContext()
            .putResponse("periodoAntesReinscricao", (sessionConfigurations.isPeriodoAntesReinscricao() ? "S" : "N"));
        
        this.getContext()
            .putResponse("canContinuarMatricula", (this.isCanContinuarMatricula() ? "S" : "N"));
        
        this.getContext()
            .putResponse("inicioInscricoesHora", DateConverter.dateToString(this.getInicialDate()
                                                                                .getTime(), "HH:mm"));
        this.getContext()
            .putResponse("fimInscricoesHora", DateConverter.dateToString(this.getFinalDate()
                                                                             .getTime(), "HH:mm"));
        this.getContext()
            .putResponse("diasParaInicioTurmas", "" + this.getDiasParaInicioTurmas());

        this.getContext()
            .putResponse("processoInscricaoTerminou", (this.isProcessoInscricaoTerminou() ? "S" : "N"));

        this.getContext()
            .putResponse("processoTurmasTerminou", (this.isProcessoTurmasTerminou() ? "S" : "N"));

        this.getContext()
            .putResponse("numeroAlteracoesDisponiveis", this.getNumeroAlteracoesDisponiveis());
        this.getContext()
            .putResponse("ultrapassouNumeroMaximoAlteracoes", (this.isUltrapassouNumeroMaximoAlteracoes() ? "S" : "N"));

        this.getContext()
            .putResponse("UltrapassouDiasUteisAposInscricao", (this.isUltrapassouDiasUteisAposInscricao() ? "S" : "N"));
        this.getContext()
            .putResponse("dataUltimaAlteracao", this.getDataUltimaAlteracao());
        this.getContext()
            .putResponse("validacaoAlteracoesDisponiveis", (sessionConfigurations.getNumeroMaximoAlteracoesPermitidas() != 0 ? "S" : "N"));
        this.getContext()
            .putResponse("numeroMaximoAlteracoesPermitidas", sessionConfigurations.getNumeroMaximoAlteracoesPermitidas() + "");
        this.getContext()
            .putResponse("validacaoDiasUteisAposInscricao", (sessionConfigurations.getDiasUteisAposInscricao() != 0 ? "S" : "N"));
        this.getContext()
            .putResponse("dataFimInscricao", this.getDataFimInscricao());

        this.getContext()
            .putResponse("situacaoExclusao", (situacaoExclusao ? "S" : "N"));
        
        this.getContext()
			.putResponse("temTipoAluno", (temTipoAluno ? "S" : "N"));

        this.getContext()
            .putResponse("situacaoAlunoExclusaoHistoricoAnterior", (this.isSituacaoAlunoExclusaoHistoricoAnterior() ? "S" : "N"));
        this.getContext()
            .putResponse("descSituacoesAlunoExclPrep", this.descSituacoesAlunoExclPrep);
        this.getContext()
            .putResponse("tipoAlunoExclusaoHistoricoAnterior", (this.isTipoAlunoExclusaoHistoricoAnterior() ? "S" : "N"));
        this.getContext()
            .putResponse("descTiposAlunoExclPrep", this.descTiposAlunoExclPrep);

        this.getContext()
            .putResponse("ExcluirAluASCurHistAntSejaUltPlanEst", (this.isExcluirAluASCurHistAntSejaUltPlanEst() ? "S" : "N"));
        this.getContext()
			.putResponse("cicloNotInWhiteList", (this.isCicloNotInWhiteList() ? "S" : "N"));

        // Aggregate of the four preparation warning flags written just above.
        this.getContext()
            .putResponse("avisosPreparacao",
                         ((this.isExcluirAluASCurHistAntSejaUltPlanEst()
                           || this.isTipoAlunoExclusaoHistoricoAnterior()
                           || this.isSituacaoAlunoExclusaoHistoricoAnterior()|| isCicloNotInWhiteList()) ? "S" : "N"));

        this.getContext()
            .putResponse("hasInscricoes", (hasInscricoes ? "S" : "N"));
        
        this.getContext()
            .putResponse("avisoPreReinscri", (avisoPreReinscri ? "S" : "N"));

        // Excluded students get their situation code in brackets followed by its formatted text,
        // as in "[5] text".
        if (situacaoExclusao) {
            AlunoData aluno = this.getSituacaoAluno();
            super.getContext()
                 .putResponse("situacaoAluno", "[" + aluno.getCdSituacao() + "] " + aluno.getCdSituacaoForm());
        }

        // Converts literal escape sequences stored in the configuration: backslash-t is dropped,
        // backslash-n becomes "<br />" and backslash-quote becomes a plain quote. Example: A\nB
        // stored as text becomes "A<br />B".
        String htmlPersonalizadoFinalInscri = (SIAConfiguration.getInstance().getHtmlPersonalizadoFinalInscri() != null
                                               ? SIAConfiguration.getInstance()
                                                                 .getHtmlPersonalizadoFinalInscri()
                                                                 .replace("\\t", "")
                                                                 .replace("\\n", "<br />")
                                                                 .replace("\\\"", "\"")
                                               : "");

        this.getContext()
            .putResponse("htmlPersonalizadoFinalInscri", htmlPersonalizadoFinalInscri);

        // Must follow the print flag updates, since it reads printOption.
        regerarComprovativoInscricao(matricula);

        super.getContext()
             .putResponse("alertId", (this.getAlertId() == null ? "" : this.getAlertId()));

        // For a final matricula, when the integration settings are active and the individual's
        // consent status is active, the page is told that the data send has not succeeded and
        // whether the engine configuration asks for the print form.
        if (matricula != null && "D".equals(matricula.getCdEstado())) {
            if (CGDISConfigurations.getInstance()
                                   .getActive()) {
                CGDConsentStatus consentStatus = CGDRGPDManager.getCGDConsentStatusByBusinessID(matricula.getIdIndividuo());

                if (consentStatus.isActive()) {
                    this.getContext()
                        .putResponse("envioDadosWSCGDSuccess", "false");
                    this.getContext()
                        .putResponse("imprimeComprovativoCGD", imprimeFichaCGD() + "");
                }
            }
        }

        // Sent as the text "true" or "false".
        super.getContext()
             .putResponse("hasMoreOnePerfilAluno", hasAlunoMaisQueUmCurso()
                                                                          .toString());
    }
}
