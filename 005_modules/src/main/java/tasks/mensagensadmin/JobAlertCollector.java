/*
 * Runs one pass of the alert job. It first fires the time-based alerts, at most once per calendar
 * day, then reads every unprocessed alert record, sends it to each user linked to it through the
 * alert controller, and finally purges old processed alerts. run() calls the steps in a fixed
 * order: processNonActionDrivenAlerts, retreaveMessages, registerMessage, deleteAllInvalidAlerts.
 * A failure in an earlier step therefore skips the later ones for that pass. The DAO factories and
 * the controller are set by initialize() during construction and shared by all later steps.
 */
package tasks.mensagensadmin;

import controller.AlertController;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.msg.AlratroAlertData;
import model.msg.dao.AlertFactory;
import model.msg.dao.AlertFactoryHome;
import model.msg.dao.ProcessedAlertsFactory;
import model.msg.dao.ProcessedAlertsFactoryHome;
import model.msg.dao.AlratroAlertFactory;
import model.msg.dao.AlratroAlertFactoryHome;
import model.msg.dao.AlratroAlertOracleHome;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.entities.config.alertas.cxa.NetpaAlertaPropinaVenceuConfiguration;
import pt.bratevex.alratro.entities.config.alertas.cxa.NetpaAlertaVencimentoPropinasConfiguration;
import pt.bratevex.alratro.entities.config.alertas.cxa.NetpaAlertasItemsDividasConfiguration;
import pt.bratevex.alratro.entities.config.alertas.fuc.NetpaAlertaAproxDataLimiteEdicaoFUCConfiguration;
import pt.bratevex.alratro.entities.config.alertas.fuc.NetpaAlertaAproxDataLimitePublicarFUCConfiguration;
import pt.bratevex.alratro.entities.config.alertas.fuc.NetpaAlertaAproxDataLimiteValidarFUCConfiguration;
import pt.bratevex.alratro.entities.config.alertas.fuc.NetpaAlertaLimiteEdicaoFUCExpirouConfiguration;
import pt.bratevex.alratro.entities.config.alertas.fuc.NetpaAlertaLimitePublicarFUCExpirouConfiguration;
import pt.bratevex.alratro.entities.config.alertas.fuc.NetpaAlertaLimiteValidarFUCExpirouConfiguration;
import pt.bratevex.alratro.entities.config.alertas.lnd.NetpaAlertaAproxDtExpiracaoPautaConfiguration;
import pt.bratevex.alratro.entities.config.alertas.mail.NetpaAlertasConfiguration;
import pt.bratevex.alratro.entities.config.alertas.ruc.NetpaAlertaAproxDataLimiteEdicaoRUCConfiguration;
import pt.bratevex.alratro.entities.config.alertas.ruc.NetpaAlertaAproxDataLimitePublicarRUCConfiguration;
import pt.bratevex.alratro.entities.config.alertas.ruc.NetpaAlertaAproxDataLimiteValidarRUCConfiguration;
import pt.bratevex.alratro.entities.config.alertas.ruc.NetpaAlertaLimiteEdicaoRUCExpirouConfiguration;
import pt.bratevex.alratro.entities.config.alertas.ruc.NetpaAlertaLimitePublicarRUCExpirouConfiguration;
import pt.bratevex.alratro.entities.config.alertas.ruc.NetpaAlertaLimiteValidarRUCExpirouConfiguration;
import pt.bratevex.alratro.entities.config.alertas.smd.NetpaAlertaAproxDtExpiracaoSumarioConfiguration;
import pt.bratevex.alratro.entities.config.alertas.smd.NetpaAlertaSumarioExpirouConfiguration;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

import tasks.alertas.cxa.ItemsDividas;
import tasks.alertas.cxa.PropinaVenceu;
import tasks.alertas.cxa.VencimentoPropinas;
import tasks.alertas.fuc.AproxDataLimPublicarFUC;
import tasks.alertas.fuc.AproxDataLimiteEdicaoFUC;
import tasks.alertas.fuc.AproxDataLimiteValidarFUC;
import tasks.alertas.fuc.LimiteEdicaoFUCExpirou;
import tasks.alertas.fuc.LimitePublicarFUCExpirou;
import tasks.alertas.fuc.LimiteValidarFUCExpirou;
import tasks.alertas.lnd.AproxDtExpiracaoPauta;
import tasks.alertas.ruc.AproxDataLimPublicarRUC;
import tasks.alertas.ruc.AproxDataLimiteEdicaoRUC;
import tasks.alertas.ruc.AproxDataLimiteValidarRUC;
import tasks.alertas.ruc.LimiteEdicaoRUCExpirou;
import tasks.alertas.ruc.LimitePublicarRUCExpirou;
import tasks.alertas.ruc.LimiteValidarRUCExpirou;
import tasks.alertas.smd.AproxDtExpiracaoSumario;
import tasks.alertas.smd.SumarioExpirou;
import tasks.job.DIFJobErrorMessage;
import tasks.message.AlertRequest;
import tasks.message.plugin.MessageCollector;
import tasks.message.plugin.MessageCollectorException;

import util.dateutils.DateAuxFunctions;
import util.dateutils.DateConverter;

/**
 * Collector of alert messages.
 *
 */
public class JobAlertCollector extends MessageCollector<AlratroAlertData> {

    /**
     * Builds a fresh map from each time-based alert class's simple name to the day setting read
     * from its configuration singleton. The key is the name later used to look the alert up in the
     * database, and the value is handed to the database function. A ConfigurationException on any
     * entry stops the filling, so the caller gets only the entries put before it, in unspecified
     * HashMap order.
     */
    private static HashMap<String,String> getNonDrivenActionAlerts() {
        HashMap<String, String> nonDrivenActionAlerts = new HashMap<String, String>();
        try {
            // For most alerts the value is a periodicity or launch-day setting. The ItemsDividas
            // value only decides whether its entry is considered, because its real argument is
            // read again in processNonActionDrivenAlerts.
            nonDrivenActionAlerts.put(VencimentoPropinas.class.getSimpleName(), NetpaAlertaVencimentoPropinasConfiguration.getInstance().getDiasLancamentoAlertas());
            nonDrivenActionAlerts.put(PropinaVenceu.class.getSimpleName(), NetpaAlertaPropinaVenceuConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(AproxDtExpiracaoPauta.class.getSimpleName(), NetpaAlertaAproxDtExpiracaoPautaConfiguration.getInstance().getDiasLancamentoAposExpiracao());
            nonDrivenActionAlerts.put(AproxDtExpiracaoSumario.class.getSimpleName(), NetpaAlertaAproxDtExpiracaoSumarioConfiguration.getInstance().getDiasLancamentoAposExpiracao());
            nonDrivenActionAlerts.put(SumarioExpirou.class.getSimpleName(), NetpaAlertaSumarioExpirouConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(ItemsDividas.class.getSimpleName(), NetpaAlertasItemsDividasConfiguration.getInstance().getDiasAvisoAlertas());
            //FUC
            nonDrivenActionAlerts.put(AproxDataLimiteEdicaoFUC.class.getSimpleName(), NetpaAlertaAproxDataLimiteEdicaoFUCConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(AproxDataLimiteValidarFUC.class.getSimpleName(), NetpaAlertaAproxDataLimiteValidarFUCConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(AproxDataLimPublicarFUC.class.getSimpleName(), NetpaAlertaAproxDataLimitePublicarFUCConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(LimiteEdicaoFUCExpirou.class.getSimpleName(), NetpaAlertaLimiteEdicaoFUCExpirouConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(LimiteValidarFUCExpirou.class.getSimpleName(), NetpaAlertaLimiteValidarFUCExpirouConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(LimitePublicarFUCExpirou.class.getSimpleName(), NetpaAlertaLimitePublicarFUCExpirouConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            //RUC
            nonDrivenActionAlerts.put(AproxDataLimiteEdicaoRUC.class.getSimpleName(), NetpaAlertaAproxDataLimiteEdicaoRUCConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(AproxDataLimiteValidarRUC.class.getSimpleName(), NetpaAlertaAproxDataLimiteValidarRUCConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(AproxDataLimPublicarRUC.class.getSimpleName(), NetpaAlertaAproxDataLimitePublicarRUCConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(LimiteEdicaoRUCExpirou.class.getSimpleName(), NetpaAlertaLimiteEdicaoRUCExpirouConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(LimiteValidarRUCExpirou.class.getSimpleName(), NetpaAlertaLimiteValidarRUCExpirouConfiguration.getInstance().getDiasPeriodicidadeAvisos());
            nonDrivenActionAlerts.put(LimitePublicarRUCExpirou.class.getSimpleName(), NetpaAlertaLimitePublicarRUCExpirouConfiguration.getInstance().getDiasPeriodicidadeAvisos());
        } catch (ConfigurationException e) {
            // The error is only printed, so a bad configuration drops the remaining alerts for
            // this pass without failing the job.
            e.printStackTrace();
        }
        // The map is rebuilt on every call, so configuration changes take effect on the next daily
        // run.
        return nonDrivenActionAlerts;
    }
    
    /** Data base access object of Alert factory. */
    private AlertFactory                 alertFactory = null;


    /**
     * Delivers each per-user alert request in registerMessage; it is null until initialize
     * succeeds.
     */
    private AlertController              controller   = null;


    /**
     * Retention argument passed to deleteAllInvalidAlerts at the end of run; initialize always
     * sets it to "3".
     */
    private String days;

    /**
     * Un-managed exceptions manager.
     */
    IErrorLogManager errorLogManager = (IErrorLogManager) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);

    /** Data base access object of ProcessedAlerts factory. */
    private ProcessedAlertsFactory       processedAlertsFactory = null;


    /** Data base access object of Bratevex Alert factory. */
    private AlratroAlertFactory            alratroAlertFactory = null;

    /**
     * Creates a new instance of the alert collector.
     *
     * @throws Exception
     */
    public JobAlertCollector() throws Exception {
        super();
        // Any failure here propagates out of the constructor, so no collector is created without
        // its factories and controller.
        initialize();
    }


    /**
     * Registers all need information to process the requested messages.
     *
     * @throws MessageCollectorException
     *             When initialization fails.
     */
    protected void initialize() throws MessageCollectorException {
        // Fetches the three DAO factories and builds the controller. Any exception is first
        // reported to the process listener and then rethrown wrapped, which aborts construction.
        try {
            alertFactory = AlertFactoryHome.getFactory();
            alratroAlertFactory = AlratroAlertFactoryHome.getFactory();
            processedAlertsFactory = ProcessedAlertsFactoryHome.getFactory();
            controller = new AlertController();
            days = "3";
        } catch (Exception e) {
            super.getDifProcessListener().logProcessError(
                    new DIFJobErrorMessage("Exceção fatal na inicialização do colector de Alertas.", e.toString()));
            throw new MessageCollectorException("Exceção fatal na inicialização do colector de Alertas.", e);
        }
    }

    /**
     * Deletes the not processed time based alerts and runs the non action
     * driven (time based) alerts, at most once per day.
     */
    private void processNonActionDrivenAlerts() throws MessageCollectorException {
        // Clears the not-processed time-based alert rows. Then, if the stored last-run timestamp
        // is missing or falls on a different date from today, it runs every active configured
        // time-based alert through the database and stores the current time as the new last run. A
        // failed delete is only logged, so the method goes on. Parse and configuration errors are
        // fatal: they are logged and rethrown, and run() then skips retrieving and registering
        // messages for this pass.
        try {
            AlratroAlertOracleHome.getHome().deleteNotProcessedTimeBased();
        } catch (SQLException e) {
            e.printStackTrace();
            super.getDifProcessListener().logProcessError(
                    new DIFJobErrorMessage("Exceção fatal a apagar alertas expirados(Time Based)", e.toString()));
        }

        try {
            /*
             * The time based alerts are only executed once per day
             */
            NetpaAlertasConfiguration netpaConfiguration = NetpaAlertasConfiguration.getInstance();
            String dateFromParameter = netpaConfiguration.getLastTimeExecuted();
            Date nonActionDrivenAlertLastExecuted = null;
            // A null or empty stored value leaves the date null, which counts as never run and
            // forces execution.
            if (!(dateFromParameter == null || "".equals(dateFromParameter))) {
                // The same pattern is used below to write the value back, so reading and writing
                // stay symmetric. A stored value in any other format throws ParseException, which
                // aborts the whole method.
                nonActionDrivenAlertLastExecuted = DateConverter.stringToDate(dateFromParameter, "dd-MM-yyyy HH:mm:ss");
            }
            // A timestamp stored earlier today skips the whole block. One from any earlier day, or
            // none at all, runs it.
            if (nonActionDrivenAlertLastExecuted == null
                    || !DateAuxFunctions.isSameDate(nonActionDrivenAlertLastExecuted, new Date())) {
                for (Map.Entry<String, String> nonActionDrivenAlertEntry : getNonDrivenActionAlerts().entrySet()) {
                    // Entries whose configured value is the empty string are skipped without
                    // touching the database.
                    if (!"".equals(nonActionDrivenAlertEntry.getValue())) {
                        try {
                            boolean isAlertActive = false;
                            try {
                                isAlertActive = AlertFactoryHome.getFactory().isAlertActive(nonActionDrivenAlertEntry.getKey());
                            } catch (SQLException se) {
                                String error = "Erro a executar os alertas \"nonActionDrivenAlertEntry\"" + se.getMessage();
                                // Even when the lookup fails, the current time is stamped as the
                                // last run and written out. The other alerts are still tried in
                                // this pass, but later passes on the same date skip all of them.
                                // Meanwhile isAlertActive stays false, so this alert is not run.
                                nonActionDrivenAlertLastExecuted = new Date();
                                String lastDate = DateConverter.dateToString(nonActionDrivenAlertLastExecuted, "dd-MM-yyyy HH:mm:ss");
                                netpaConfiguration.setLastTimeExecuted(lastDate);
                                IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
                                try {
                                    config.writeConfiguration(netpaConfiguration);
                                } catch (Exception e) {
                                    DIFLogger.getLogger().warn("[JobAlertCollector] Problema a escrever a configuração de última execução.");
                                    e.printStackTrace();
                                }
                                errorLogManager.logError("AlertasNet", JobAlertCollector.class.getSimpleName() + "."
                                        + "processNonActionDrivenAlerts()", "Message: " + se.getMessage() + " | Cause: "
                                                + se.getCause() + " Localized Message: " + se.getLocalizedMessage());
                                DIFLogger.getLogger().warn(error);
                                se.printStackTrace();
                            }
                            // Only alerts that the database reports as active are executed.
                            if (isAlertActive) {
                                // ItemsDividas runs on listed days of the month rather than by
                                // periodicity. Its second argument is the year threshold instead
                                // of the map value.
                                if (ItemsDividas.class.getSimpleName().equals(nonActionDrivenAlertEntry.getKey())) {
                                    String diasExecucao = NetpaAlertasItemsDividasConfiguration.getInstance().getDiasAvisoAlertas();
                                    if (!(diasExecucao == null || "".equals(diasExecucao))) {
                                        // Wrapping the list in commas lets a plain substring test
                                        // match whole numbers. For example, "1,15,28" becomes
                                        // ",1,15,28,", which contains ",15," on the 15th but not
                                        // ",5," on the 5th. Spaces inside the list are kept, so
                                        // "1, 15" would not match the 15th.
                                        diasExecucao = "," + diasExecucao.trim() + ",";
                                        Calendar calendar = Calendar.getInstance();
                                        String day = "," + calendar.get(Calendar.DAY_OF_MONTH) + ",";
                                        if (diasExecucao.contains(day)) {
                                            // An empty or null year threshold is passed as null,
                                            // and the alert id is looked up by the alert's name.
                                            AlratroAlertOracleHome.getHome().executeAlertAlratroFunction(
                                                    nonActionDrivenAlertEntry.getKey(),
                                                    NetpaAlertasItemsDividasConfiguration.getInstance().getYearGreaterThan() != null
                                                            && !"".equals(NetpaAlertasItemsDividasConfiguration.getInstance()
                                                                    .getYearGreaterThan()) ? NetpaAlertasItemsDividasConfiguration
                                                                            .getInstance().getYearGreaterThan() : null,
                                                                            AlertFactoryHome.getFactory().getAlertIdByName(
                                                                                    nonActionDrivenAlertEntry.getKey()));
                                        }
                                    }
                                } else {
                                    // Every other alert gets its configured day value and its id
                                    // looked up by name.
                                    AlratroAlertOracleHome.getHome().executeAlertAlratroFunction(nonActionDrivenAlertEntry.getKey(),
                                            nonActionDrivenAlertEntry.getValue(),
                                            AlertFactoryHome.getFactory().getAlertIdByName(nonActionDrivenAlertEntry.getKey()));
                                }

                            }

                        } catch (SQLException e) {
                            // A database failure for one alert is logged, and the loop goes on
                            // with the next entry.
                            e.printStackTrace();
                            super.getDifProcessListener().logProcessError(
                                    new DIFJobErrorMessage("Exceção fatal a correr os alertas automáticos", e.toString()));
                        }
                    }
                }
                // Reached whenever the date check passed, even if some alerts failed, so failed
                // alerts are not retried until a later date.
                nonActionDrivenAlertLastExecuted = new Date();
                String lastDate = DateConverter.dateToString(nonActionDrivenAlertLastExecuted, "dd-MM-yyyy HH:mm:ss");
                netpaConfiguration.setLastTimeExecuted(lastDate);
                IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
                try {
                    // A failed write is only logged and does not stop the rest of the job.
                    config.writeConfiguration(netpaConfiguration);
                } catch (Exception e) {
                    DIFLogger.getLogger().warn("[JobAlertCollector] Problema a escrever a configuração de última execução.");
                    e.printStackTrace();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            super.getDifProcessListener().logProcessError(
                    new DIFJobErrorMessage("Exceção fatal a correr os alertas automáticos", e.toString()));
            // Rethrowing ends the time-based step. run() catches the exception, so no messages are
            // retrieved in this pass.
            throw new MessageCollectorException("Exceção fatal no processamento de alertas automáticos", e);
        } catch (ConfigurationException e) {
            e.printStackTrace();
            super.getDifProcessListener().logProcessError(
                    new DIFJobErrorMessage("Exceção fatal a correr os alertas automáticos", e.toString()));
            throw new MessageCollectorException("Exceção fatal no processamento de alertas automáticos", e);
        }
    }

    /**
     * @see tasks.message.plugin.MessageCollector#registerMessage(java.util.List)
     */
    @Override
    protected void registerMessage(List<AlratroAlertData> msg) throws MessageCollectorException {

        // For each alert record, builds one parameter map from the referenced table row plus the
        // alert's own fields. It sends one request per linked user through the controller and
        // finalizes the alert for that user, then marks the record processed. A user whose
        // delivery fails is logged and skipped, and the other users still get theirs.
        List<AlratroAlertData> alertList = msg;
        int listSize = alertList.size();
        try {

            int userListSize;
            // Counts consecutive records whose detail or user lookup failed; it is reset to 0
            // after any record gets through.
            int errorIndex = 0;

            for (int index = 0; index < listSize; index++) {
                AlratroAlertData alratroAlert = alertList.get(index);

                try {
                    HashMap<String, String> params = alratroAlertFactory.getRecordDetailsByRowId(alratroAlert.getTableRowId(),
                            alratroAlert.getTableName());
                    // A missing row still yields a map, so the request carries at least the alert
                    // fields.
                    if (params == null) {
                        params = new HashMap<String, String>();
                    }
                    // These keys are put after the row details, so they overwrite any row column
                    // of the same name.
                    params.put("alert_date", alratroAlert.getAlertDate());
                    params.put("alert_id", alratroAlert.getAlertId());
                    params.put("table_name", alratroAlert.getTableName());
                    params.put("rowid", alratroAlert.getTableRowId());
                    params.put("alratro_alert_type", alratroAlert.getTypeId());
                    params.put("processed", alratroAlert.getProcessed());
                    params.put("alratro_alert_id", alratroAlert.getId());
                    params.put("error_msg", alratroAlert.getErrorMsg());

                    // These are the users linked to this alert. Each gets its own request built
                    // from the same shared parameter map.
                    ArrayList<String> users = alratroAlertFactory.getUserIdByAlert(alratroAlert);

                    userListSize = users.size();
                    for (int uIndex = 0; uIndex < userListSize; uIndex++) {
                        AlertRequest request = new AlertRequest();
                        String userId = users.get(uIndex);

                        request.setUserId(userId);
                        request.setAlertId(alratroAlert.getAlertId());
                        request.loadParameters(params);

                        try {
                            controller.processAlert(request);
                            // Only reached after processAlert returns, so a failed delivery leaves
                            // the alert unfinalized for that user.
                            alertFactory.finalizeAlert(alratroAlert.getAlertId(), alratroAlert.getTableName(),
                                    alratroAlert.getTableRowId(), userId);
                        } catch (Exception e) {
                            errorLogManager.logError("AlertasNet",
                                    JobAlertCollector.class.getSimpleName() + "."
                                            + "registerMessage(List<AlratroAlertData> msg)",
                                    "Message: " + e.getMessage() + " | Cause: " + e.getCause() + " Localized Message: "
                                            + e.getLocalizedMessage());
                        }

                    }
                    // A record that reached this point breaks the run of failures, so the count
                    // starts over.
                    errorIndex = 0;
                } catch (Exception E) {
                    E.printStackTrace();
                    // Only the 1st and 2nd consecutive failures are logged. The 3rd to 39th pass
                    // silently, and the 40th throws, which the outer catch logs and wraps again.
                    if (++errorIndex < 3) {
                        errorLogManager.logError("AlertasNet",
                                JobAlertCollector.class.getSimpleName() + "."
                                        + "registerMessage(List<AlratroAlertData> msg)", "Message: " + E.getMessage()
                                        + " | Cause: " + E.getCause() + " Localized Message: " + E.getLocalizedMessage());
                    } // In case of failure stop the program
                    else if (errorIndex >= 40) {
                        throw new MessageCollectorException(
                                "Erros consecutivos durante o prcessamento de mensagens. Processamento abortado.", E);
                    }
                }
                // Runs after the record's try whether or not its lookup or delivery succeeded. A
                // failed record is therefore also marked processed and not picked up again. Only
                // the 40th consecutive failure skips this by throwing.
                try {
                    /*
                     * Once processed all data is to archive a done flag
                     */
                    AlratroAlertOracleHome.getHome().markAsProcessed(alratroAlert.getId(), alratroAlert.getAlertDate(),
                            alratroAlert.getTableRowId(), alratroAlert.getTableName());
                } catch (Exception e) {
                    // A failed mark is only logged, so the record may be retrieved again on the
                    // next pass.
                    errorLogManager.logError("AlertasNet",
                            JobAlertCollector.class.getSimpleName() + "."
                                    + "registerMessage(List<AlratroAlertData> msg)",
                            "Message: " + e.getMessage() + " | Cause: " + e.getCause() + " Localized Message: "
                                    + e.getLocalizedMessage());
                }
            }
        } catch (Exception E) {
            // Also catches the MessageCollectorException thrown above, so that exception is logged
            // and then wrapped a second time.
            errorLogManager.logError("AlertasNet",
                    JobAlertCollector.class.getSimpleName() + "." + "registerMessage(List<AlratroAlertData> msg)",
                    "Message: " + E.getMessage() + " | Cause: " + E.getCause() + " Localized Message: "
                            + E.getLocalizedMessage());
            throw new MessageCollectorException(E.getMessage(), E);
        }
    }

    /**
     * @see tasks.message.plugin.MessageCollector#retreaveMessages()
     */
    @Override
    protected List<AlratroAlertData> retreaveMessages() throws MessageCollectorException {
        // Returns whatever getUnprocessedAlerts returns. The empty list created here is only a
        // starting value that gets replaced, and any failure is wrapped in
        // MessageCollectorException.
        ArrayList<AlratroAlertData> retValue = new ArrayList<AlratroAlertData>();

        try {
            retValue = alratroAlertFactory.getUnprocessedAlerts();
        } catch (Exception E) {
            throw new MessageCollectorException(E.getMessage(), E);
        }

        return retValue;
    }

    /**
     * Executes one pass of the job. Any exception from a step is logged to both the error log
     * manager and the process listener, and the remaining steps are skipped.
     */
    @Override
    public void run() {
        try {

            // State 1 marks the pass as running. The finally block always sets it to 4, even when
            // a step throws.
            super.setProcessState((byte) 1);

            // The daily time-based alerts run before retrieval, so records they create can be
            // collected in the same pass.
            processNonActionDrivenAlerts();

            // retrieve messages
            List<AlratroAlertData> messages = retreaveMessages();

            // register all usefull data to be able to process the messages
            registerMessage(messages);

            // delete the processed alerts older than particular days
            processedAlertsFactory.deleteAllInvalidAlerts(days);

        } catch (Exception e) {
            errorLogManager.logError("AlertasNet",
                    JobAlertCollector.class.getSimpleName() + "." + " run()", "Message: " + e.getMessage() + " | Cause: "
                            + e.getCause() + " Localized Message: " + e.getLocalizedMessage());
            e.printStackTrace();
            super.getDifProcessListener().logProcessError(
                    new DIFJobErrorMessage("Exceção fatal que impossibilita a continuação do processamento dos itens.",
                            e.toString()));
        } finally {
            // Runs on failure too, so the listener is always told that the process finished.
            super.setProcessState((byte) 4);
            super.getDifProcessListener().processFinished();
        }

    }
}
