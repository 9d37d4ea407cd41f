/*
 * Creates MB references for the current account (globalNumberConta) as a server-side process, and
 * feeds the wizard's view and checks. startProcess returns a running instance of the stage only
 * when the bound parameters have no errors. executeProcessBuildAndParseParameters fills the
 * worker's summary with the account holder's name, NIF, address and postal code, each read by its
 * own single-row query. executeProcessRun checks the account, loads one of its receipts and calls
 * CXARules.criaReferenciasMB inside a session transaction. It then commits or logs the rule's
 * error and reports counts to the worker. Two AJAX checks count, for planoPagamentoID, pending
 * references or requests and unpaid instalments without a reference.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Recibos;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Atribuir Referência Multibanco", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Atribuir Referência MB")
@View(target = "cxa/clientes/AtribuirReferenciaMBWizard.jsp")
@Callback
public class AtribuirReferenciaMBWizard extends AbstractALRATROStage implements IRunProcessStage {

    /**
     * Takes one of the codes N, C or F offered by getEscolherTipoCalculo; both the annotation
     * default and init make it "N" when nothing is sent.
     */
    @Parameter(linkToForm = "atribuirReferenciaMBWizardForm", defaultValue = "N", preventSQLInjection = true)
    protected String calcularJurosMora;

    /**
     * Filled from parameter binding; startProcess refuses to start the process when it holds any
     * error.
     */
    @InjectParameterErrors
    protected ParameterErrors parameterErrors;

    /**
     * Joined into the text of both count queries; when it is null the SQL reads "ID_PLANO_PAGTO =
     * null", which matches no row, so both checks return false.
     */
    @Parameter
    protected Long planoPagamentoID;

    /**
     * The dependent rule disables this field whenever calcularJurosMora equals "S".
     */
    @Rule(ruleId = "dependent", parameters = { "calcularJurosMora" }, value = "S", action = ParameterRuleAction.DISABLE)
    @Parameter(linkToForm = "atribuirReferenciaMBWizardForm", preventSQLInjection = true)
    protected String tipoItemConsiderarEmolumento;

    @Parameter(linkToForm = "atribuirReferenciaMBWizardForm")
    protected String tipoItemConsiderarPropina;

    public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker)
            throws ServerProcessWrapperException {
        worker.setParametersTitle(messages.get("dadosReciboRetificar"));
        try {
            worker.addParameter(messages.get("nomeResumo"), getRetificarReciboNome());
            worker.addParameter(messages.get("nifResumo"), getRetificarReciboNIF());
            worker.addParameter(messages.get("moradaResumo"), getRetificarReciboMorada());
            worker.addParameter(messages.get("cpResumo"), getRetificarReciboCodPostal());
        } catch (DataSetException e) {
            throw new RuntimeException(e);
        } catch (ConfigurationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
        worker.setActionDescription(messages.get("analisarDados"));

        // A non-null account whose text is blank fails here, and a null account fails in the next
        // check. Both log their own message and return before any query or transaction.
        if (globalNumberConta != null && StringUtils.isBlank(globalNumberConta.toString())) {
            worker.incrementErrorCount();
            worker.addLogLine(messages.get("mensagemErroNumeroConta"));
            worker.setProcessFailed();

            return;
        }

        if (CommonUtils.anyNull(globalNumberConta)) {
            worker.incrementErrorCount();
            worker.addLogLine(messages.get("mensagemErroSemDados"));
            worker.setProcessFailed();

            return;
        }

        try {
            // Loads one receipt of the account to report in the results; an account may have none.
            Recibos recibo = (Recibos) Recibos.getDataSetInstance().query()
                    .equals("contascorrentesId", globalNumberConta.toString()).singleValue();

            // Holds the count reported to the worker; it can only become 0 or 1.
            Long totalRetificacaoProcessada = 0L;

            // Same pattern as elsewhere: the commit below happens only when openTransaction
            // returned false.
            boolean wasActive = ALRATROFactory.openTransaction(null);
            alratro.getSession().beginTransaction();
            // The rule receives the account and a null second argument; its success flag alone
            // decides between committing and logging a failure.
            RuleResult<List<String>> result = CXARules.getInstance(alratro).criaReferenciasMB(globalNumberConta, null);

            if (result.isSuccess()) {
                if (!wasActive) {
                    ALRATROFactory.getSession(null).getTransaction().commit();
                }

                // The counter is 1 only when the account has a receipt, so the reported totals are 0
                // or 1.
                if (recibo != null) {
                    totalRetificacaoProcessada++;
                }

                // Stays empty when the account has no receipt, yet it is still reported, as an
                // empty string. With a receipt it reads "Recibo N.º: <number> Data emissão:
                // <date>".
                StringBuilder itemRetificar = new StringBuilder();

                // The same count appears twice, here as a Long and below as a String.
                worker.addResultItem(messages.get("totalRetificacoesRequisitadas"), totalRetificacaoProcessada);
                if (recibo != null) {
                    itemRetificar.append(
                            "Recibo N.º: " + recibo.getId().getNumberRecibo().toString() + " Data emissão: " + recibo.getDateEmissao());
                }
                worker.addResultItem(messages.get("dadosReciboRetificado"), itemRetificar.toString());
                worker.addResultItem(messages.get("totalRecibosRetificados"), String.valueOf(totalRetificacaoProcessada));
                worker.setProcessEnded();
            } else {
                // Logs a fixed message first, then the rule's exception message, before marking
                // the process failed.
                worker.addLogLine(messages.get("mensagemErro"));
                worker.addLogLine(result.getException().getMessage());
                worker.setProcessFailed();
            }
        } catch (Exception e) {
            // Any exception rolls back the session transaction when a session exists, and
            // HibernateUtil turns the exception into a message in the context's language for the
            // log.
            if (alratro.getSession() != null) {
                alratro.getSession().getTransaction().rollback();
            }
            worker.incrementErrorCount();
            worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
            worker.setProcessFailed();
        }
    }

    public ConfigCxa getConfigCxa() throws DataSetException {
        return ALRATROConfigs.getConfigCXA();
    }

    /**
     * An account value of -1 counts as no account, the same test the summary getters use.
     */
    public Contascorrentes getContaCorrente() {
        if (globalNumberConta != null && globalNumberConta != -1) {
            return Contascorrentes.getInstance(globalNumberConta);
        } else {
            return null;
        }
    }

    public List<Option<String>> getEscolherTipoCalculo() {
        // A fresh list on each call, always in the order N, C, F, with labels taken from messages.
        List<Option<String>> list = new ArrayList<Option<String>>();

        list.add(new Option("N", messages.get("naoCalcular")));
        list.add(new Option("C", messages.get("calcular")));
        list.add(new Option("F", messages.get("calcularForcando")));

        return list;
    }

    @OnAJAX("pedidosReferenciaMBAJAX")
    public boolean getPedidosReferenciaMB() throws DataSetException {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT COUNT(*)AS TOTAL \n");
        sql.append("FROM  (SELECT 1 \n");
        sql.append("FROM   REFERENCIAS \n");
        sql.append("WHERE  TIPO      = 'P' \n");
        sql.append("AND    CD_ESTADO = 'A' \n");
        sql.append("AND    ID_PPAGTO_PREST IN (SELECT ID \n");
        sql.append("                           FROM   PLANO_PAGTO_PREST \n");
        sql.append("                           WHERE  ID_PLANO_PAGTO = " + planoPagamentoID + ") \n");
        sql.append("UNION \n");
        sql.append("SELECT 2 \n");
        sql.append("FROM   PEDIDO_REFMB \n");
        sql.append("WHERE  TIPO = 'P' \n");
        sql.append("AND    ID_PPAGTO_PREST IN (SELECT ID \n");
        sql.append("                           FROM   PLANO_PAGTO_PREST \n");
        sql.append("                           WHERE  ID_PLANO_PAGTO = " + planoPagamentoID + ")) \n");
        sql.append("HAVING COUNT(*) > 0 \n");

        SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

        JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
        // The grid is built and sorted only to reach getRawDataCount; its fields and REST settings
        // do not change the result.
        response.setHandleRESTActions(true, true, true, true, null);

        String[] fields = new String[] { "TOTAL" };

        response.sortBy("TOTAL", SortMode.DESCENDING);
        response.setFields(fields);

        // The COUNT query yields a row only when TOTAL is above zero, so the row count reflects it.
        boolean result = (response.getRawDataCount(context) > 0);

        return result;
    }

    @OnAJAX("planosPagamentoPrestacaoAJAX")
    public boolean getPlanosPagamentoPrestacao() throws DataSetException {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT COUNT(*) AS TOTAL \n");
        sql.append("FROM   PLANO_PAGTO_PREST \n");
        sql.append("WHERE  ID_PLANO_PAGTO = " + planoPagamentoID + " \n");
        sql.append("AND    VL_PRESTACAO - NVL(MANU_CXA.VALOR_PAGO_PPAGTO_PREST(ID, CD_MOEDA, 'N'), 0) > 0 \n");
        sql.append("AND    CALC_REFERENCIASMB.REFERENCIAMB_PREST_PPAGTO(ID) IS NULL \n");
        sql.append("HAVING COUNT(*) > 0 \n");

        SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

        JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDS);
        response.setHandleRESTActions(true, true, true, true, null);

        String[] fields = new String[] { "TOTAL" };

        response.sortBy("TOTAL", SortMode.DESCENDING);
        response.setFields(fields);

        // The COUNT query yields a row only when TOTAL is above zero, so the row count reflects it.
        boolean result = (response.getRawDataCount(context) > 0);

        return result;
    }

    public String getRetificarReciboCodPostal() throws DataSetException {
        // Returns an empty string, not null, when there is no account or no matching row, unlike
        // the other summary getters.
        String result = "";
        if (globalNumberConta != null && globalNumberConta != -1) {
            // Selects only the account number and the postal fields reached through the holder's
            // postal-code link, and matches on the account number as text.
            Contascorrentes contascorrentes = Contascorrentes.getDataSetInstance().query()
                    .addField("numberConta").addField(
                            Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().id().CODEPOSTAL())
                    .addField(
                            Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().id().CODESUBCOD())
                    .addField(Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().DESCPOSTAL())
                    .equals("numberConta", globalNumberConta.toString()).singleValue();

            if (contascorrentes != null) {
                Long codePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId()
                        .getCodePostal();
                Long subCodePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId()
                        .getCodeSubcod();
                String complementoCodePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk()
                        .getDescPostal();
                // Formats "code-subcode description"; for example, code 4000, subcode 123 and
                // description D give "4000-123 D".
                result = codePostal + "-" + subCodePostal + " " + complementoCodePostal;
            }
        }
        return result;
    }

    public String getRetificarReciboMorada() throws DataSetException {
        if (globalNumberConta != null && globalNumberConta != -1) {
            // As in the postal-code getter, a missing account row gives no address.
            Contascorrentes contascorrentes = Contascorrentes.getDataSetInstance().query()
                    .addField("numberConta")
                    .addField(Contascorrentes.FK().individuo().DESCMORADA())
                    .equals("numberConta", globalNumberConta.toString()).singleValue();

            return contascorrentes != null ? contascorrentes.getIndividuo().getDescMorada() : null;
        } else {
            return null;
        }
    }

    public String getRetificarReciboNIF() throws DataSetException {
        if (globalNumberConta != null && globalNumberConta != -1) {
            Contascorrentes contascorrentes = Contascorrentes.getDataSetInstance().query()
                    .addField("numberConta")
                    .addField(Contascorrentes.FK().individuo().NUMBERCONTRIBUINTE())
                    .equals("numberConta", globalNumberConta.toString()).singleValue();

            return contascorrentes != null ? contascorrentes.getIndividuo().getNumberContribuinte() : null;
        } else {
            return null;
        }
    }

    public String getRetificarReciboNome() throws DataSetException, ConfigurationException {
        // Reads the holder's full name with the same single-row query pattern as the other summary
        // getters.
        if (globalNumberConta != null && globalNumberConta != -1) {
            Contascorrentes contascorrentes = Contascorrentes.getDataSetInstance().query()
                    .addField("numberConta")
                    .addField(Contascorrentes.FK().individuo().NAMECOMPLETO())
                    .equals("numberConta", globalNumberConta.toString()).singleValue();

            return contascorrentes.getIndividuo().getNameCompleto();
        } else {
            return null;
        }
    }

    @Override
    @Init
    public void init() throws Exception {
        // The parent init runs first; afterwards a null calcularJurosMora is replaced by "N", the
        // first choice offered.
        super.init();
        calcularJurosMora = (calcularJurosMora == null ? "N" : calcularJurosMora);
    }

    @OnAJAXSubmit("atribuirReferenciaMBWizardProcess")
    public ServerProcessResult startProcess() throws DataSetException {
        if (!parameterErrors.hasErrors()) {
            return ServerProcessResult.getRunningInstance(this);
        } else {
            return null;
        }
    }

    @OnAJAX("validarDadosProcessAJAX")
    public JSONResponse validarDadosProcess() {
        JSONResponse response = new JSONResponse(true);
        try {
            boolean existemDadosEmFalta = false;

            if (CommonUtils.anyNull(globalNumberConta)) {
                response.addItem("errorTitle", messages.get("processoRetificacaoRecibo"));
                response.addItem("errorMsg", messages.get("existemDadosEmFalta"));
            }

            response.addItem("existemDadosEmFalta", existemDadosEmFalta);

        } catch (Exception e) {
            e.printStackTrace();
            response.addItem("errorTitle", messages.get("titleMessageBox"));
            response.addItem("errorMsg", e.getMessage());
        }

        return response;
    }
}
