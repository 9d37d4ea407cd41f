/*
 * Runs as a recurring job that builds accounting documents from pending integration processes,
 * submits them through a financial-services handler and records every resulting state change. When
 * the configuration is active, each run first moves processes with configuration id 2 that have
 * sat in state AR for a day or more to ME. It then loads a batch of PE or ME processes, in id
 * order, whose account yields a non-null external number. For invoice creation (F, scope C),
 * invoice payment (F, scope P) or credit note (NC), it reads invoice, receipt or credit-note rows
 * into one fresh AccountingDocuments per process. Processes with no usable items are cancelled,
 * and a payment whose creation process cannot be found is marked failed. The rest are submitted;
 * the sent and received messages are then read from a static map keyed by reference id, stored on
 * the process, and logged in a new AR history row.
 */
package pt.bratevex.alratro.entities.cxais.jobs;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.AccountingDocuments;
import pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.PelrevanGerfipFinancialServicesConfiguration;
import pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.PelrevanGerfipFinancialServicesHandler;
import pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.PelrevanGerfipFinantialServicesSoapMessageHandler;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cxa.DetalhesFactura;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.FacturasId;
import pt.bratevex.alratro.model.data.cxa.HistProcessosInt;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.NotaCred;
import pt.bratevex.alratro.model.data.cxa.NotaCredDet;
import pt.bratevex.alratro.model.data.cxa.NotaCredId;
import pt.bratevex.alratro.model.data.cxa.ProcessosInt;
import pt.bratevex.alratro.model.data.cxa.RecebItems;
import pt.bratevex.utils.common.Chronometer;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

import v2.ifcr.gerfip.pelrevan.IfcrProcessInput;

/**
 * All processing happens in executeEachTime; the only other state is the shared service handler
 * and the error-log manager field.
 */
public class ESPAPGERFIPIFCRProcessJob extends RecurrentJob {

    /**
     * Static and public, so every instance of the job shares one handler; getServiceHandler
     * creates it on first use and each submission uses whatever instance this field holds at call
     * time.
     */
    public static PelrevanGerfipFinancialServicesHandler serviceHandler = null;

    /**
     * Resolved from the IoC registry when the job object is built; inside executeEachTime a local
     * variable with the same name hides this field.
     */
    IErrorLogManager errorLogManager = (IErrorLogManager) (DIFIoCRegistry.getRegistry()
            .getImplementation(IErrorLogManager.class));

    public ESPAPGERFIPIFCRProcessJob() {

        // Hands the cxais identifier and a display text to the RecurrentJob constructor; getName()
        // later prefixes the feedback messages written during a run.
        super("cxais",
                "Tratamento do envio de documentos de faturação para o sistema PELREVAN GERFIP IFCR");

        // The description is only set here; the processing below does not read it.
        setDescription("Este job tem por objetivo o envio de documentos de faturação para o sistema IFCR (Interface Financeiro de Contabilização\n"
                + "de Receitas) e o seu posterior controlo ao nível de transição de estados após este envio");
    }

    public static PelrevanGerfipFinancialServicesHandler getServiceHandler() {

        // Creates the handler on the first call, passing null for all three constructor arguments,
        // and returns the same cached instance on later calls.
        if (serviceHandler == null) {
            serviceHandler = new PelrevanGerfipFinancialServicesHandler(null,
                    null, null);
        }
        return serviceHandler;
    }

    /**
     * Cancela o processo. Utilizado em casos em que todos os itens têm valor 0.
     * 
     * @param processoInt
     *            o processo de integração a cancelar
     * @param reason
     *            o motivo do cancelamento
     * @throws DataSetException
     */
    private void cancelarProcesso(ProcessosInt processoInt, String reason) throws DataSetException {

        // The # placeholder replaces whatever sent message was stored on the process, matching the
        // # placeholders written into the history row below.
        processoInt.setMetadados("#");
        // State C is not in the PE,ME filter of the main query, so a cancelled process is not
        // picked up again by this job.
        processoInt.setEstado("C");
        processoInt.setObservacao(reason);

        // The process row is updated before its history row is inserted, so the history entry
        // refers to a process already in state C.
        ProcessosInt.getDataSetInstance().update(processoInt);

        HistProcessosInt histProcessosInt = new HistProcessosInt();

        histProcessosInt.setProcessosInt(processoInt);
        // The history timestamp is the moment of cancellation; the process's own dateEstado is
        // left unchanged here.
        histProcessosInt.setDateEstado(new Timestamp(Calendar.getInstance()
                .getTimeInMillis()));
        histProcessosInt.setEstado("C");
        histProcessosInt.setXmlSent("#");
        histProcessosInt.setXmlResponse("#");
        histProcessosInt.setObservacao(reason);

        // One history row is inserted for each cancellation, carrying the same reason as the
        // process observation.
        HistProcessosInt.getDataSetInstance().insert(histProcessosInt);
    }

    /**
     * Returns false only when an exception escapes the per-process loop and lands in the outer
     * catch; exceptions raised in the expiry step before that try propagate to the caller, and an
     * inactive configuration returns true after only the start and end feedback.
     */
    @Override
    protected boolean executeEachTime() throws Exception {

        // Started before any work so the closing feedback reports the duration of the whole run,
        // including the expiry step and any configured delays between sends.
        Chronometer crono = new Chronometer();

        this.getCurrentExecutionLog().setFeedback(
                this.getName() + ": State check Job started...");

        // Stays true unless the outer catch runs; a single failed submission is handled by the
        // inner catch and does not change it.
        Boolean result = true;

        // Supplies the CXA data sets used for the two process queries; null is passed as the
        // argument to getALRATROInstance.
        ISIGESInstance isigesInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(
                ISIGESInstanceInitializer.class)).getALRATROInstance(null);

        PelrevanGerfipFinancialServicesConfiguration.getInstance();

        // This local variable hides the field of the same name, so both catch blocks below log
        // through the instance resolved here on each run.
        IErrorLogManager errorLogManager = (IErrorLogManager) (DIFIoCRegistry.getRegistry()
                .getImplementation(IErrorLogManager.class));

        // When the configuration is not active, no process is read or changed and the method goes
        // straight to the closing feedback.
        if (PelrevanGerfipFinancialServicesConfiguration.getInstance().getActive()) {

            // The cutoff is the current moment minus one calendar day; for a run at 10:00, any AR
            // process whose dateEstado is at or before 10:00 the previous day is expired.
            Calendar dataAtualMenosUmDia = Calendar.getInstance();

            dataAtualMenosUmDia.add(Calendar.DATE, -1);

            Timestamp dataAtualMenosUmDiaTimeStamp = new Timestamp(
                    dataAtualMenosUmDia.getTimeInMillis());

            // Selects processes of configuration 2 in state AR whose dateEstado is at or before
            // the cutoff, which is passed as its Timestamp string form.
            List<ProcessosInt> processosPendentesMaisQueUmDia = isigesInstance.getCXA().getProcessosIntDataSet().query()
                    .addJoin(ProcessosInt.FK().configProcInt(),
                            JoinType.NORMAL)
                    .addFilter(
                            new Filter("dateEstado",
                                    FilterType.LESSER_OR_EQUALS_THAN,
                                    dataAtualMenosUmDiaTimeStamp.toString()))
                    .equals(ProcessosInt.FK().configProcInt().ID(), "2")
                    .equals("estado", "AR").asList();

            // Reports the number of expired processes found before any of them is changed.
            getCurrentExecutionLog().setFeedback(
                    this.getName() + ": Found "
                            + processosPendentesMaisQueUmDia.size()
                            + " integration process's with more that one day in waiting state...");

            // Each expired process is moved to ME with a fresh dateEstado, and the update is
            // followed by a history row; because ME is one of the states the main query reads,
            // these processes can be submitted again later in this same run.
            for (ProcessosInt processosInt : processosPendentesMaisQueUmDia) {

                processosInt.setEstado("ME");
                // One timestamp is shared by the process row and its history row, so both record
                // the same instant.
                Timestamp dataEstado = new Timestamp(Calendar.getInstance()
                        .getTimeInMillis());
                processosInt.setDateEstado(dataEstado);

                ProcessosInt.getDataSetInstance().update(processosInt);

                HistProcessosInt histProcessosInt = new HistProcessosInt();

                histProcessosInt.setProcessosInt(processosInt);
                histProcessosInt.setEstado("ME");
                histProcessosInt.setDateEstado(dataEstado);
                // Only the response placeholder is set on this history row; the observation
                // records expiry after 24 hours without a response.
                histProcessosInt.setXmlResponse("#");
                histProcessosInt
                        .setObservacao("Expirou por não haver resposta num período de 24H");

                HistProcessosInt.getDataSetInstance().insert(histProcessosInt);
            }

            // Builds the main selection: processes of configuration 2 in state PE or ME,
            // restricted to those whose account yields an external number.
            Query<ProcessosInt> processoQuery = isigesInstance.getCXA()
                    .getProcessosIntDataSet().query();

            // The join to contascorrentes is required because the SQL filter below refers to
            // NR_CONTA through that join's {alias}.
            processoQuery.addJoin(ProcessosInt.FK().contascorrentes(),
                    JoinType.NORMAL);
            // The IN filter takes a comma-separated list, so both PE and ME are selected in one
            // query.
            processoQuery.addFilter(new Filter("estado", FilterType.IN,
                    "PE,ME"));
            processoQuery.equals(ProcessosInt.FK().configProcInt().ID(), "2");

            // A configured count of 0 means no limit. Otherwise the batch starts at row 0 and
            // holds the configured count; 500 is used if the count is null. A null value is
            // checked before the comparison with 0, so that default is applied.
            if (PelrevanGerfipFinancialServicesConfiguration.getInstance().getNumberOfDocumentsProcessRecurrentJob() == null
                    || PelrevanGerfipFinancialServicesConfiguration.getInstance().getNumberOfDocumentsProcessRecurrentJob() != 0) {
                // With a configured count of 100, only rows 0 to 99 of the result are loaded in
                // this run, and the remaining processes wait for later runs.
                processoQuery
                        .filterResults(
                                0,
                                (PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                        .getNumberOfDocumentsProcessRecurrentJob() != null ? PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                        .getNumberOfDocumentsProcessRecurrentJob().intValue() : 500));
            }

            // Keeps only processes for which the external-number function returns a value; the
            // same function fills nrCliente in the document queries, so every document built below
            // has a customer number to send.
            processoQuery
                    .addFilter(new Filter(
                            FilterType.SQL,
                            "MANU_CXAIS.DEVOLVE_NR_EXTERNO({alias}.NR_CONTA, 'S') IS NOT NULL",
                            ProcessosInt.FK().contascorrentes()));

            // Processes are handled in ascending id order.
            processoQuery.sortBy("id", SortMode.ASCENDING);

            // The whole batch is loaded before the loop, so processes moved to ME or changed while
            // this run is in progress are not added to it.
            List<ProcessosInt> processosIntList = processoQuery.asList();

            getCurrentExecutionLog().setFeedback(
                    getName() + ": Will execute " + processosIntList.size()
                            + " integration process's");

            // This try wraps the entire loop; an exception not caught by the inner catch, for
            // example while building documents, cancelling or marking a failure, stops all
            // remaining processes of this run and makes the method return false.
            try {

                // i is incremented inside the start message, so the first process logs "Start
                // process 0 of N" and later "End process 1 of N".
                int i = 0, totalProcessSize = processosIntList.size();
                for (ProcessosInt processoInt : processosIntList) {

                    getCurrentExecutionLog().setFeedback(
                            this.getName() + ": Start process " + i++ + " of "
                                    + totalProcessSize);
                    getCurrentExecutionLog().setFeedback(
                            "This is the process with id "
                                    + processoInt.getId());

                    // Taken once per process before any document is built, and passed to the
                    // handler as the exportation date at submission.
                    Date exportationDate = Calendar.getInstance().getTime();

                    // A new container for each process: every document and item added below for
                    // this process goes into this one submission, and nothing carries over to the
                    // next process.
                    AccountingDocuments accountingDocuments = new AccountingDocuments();

                    // Remains false for any document type other than F or NC, and for F with a
                    // scope other than C or P; such processes keep their state and are selected
                    // again on the next run.
                    boolean processar = false;

                    // A null tipoDoc would throw here and end the whole run through the outer
                    // catch.
                    if (processoInt.getTipoDoc().equals("F")) {
                        
                        // The UUID is the id of the first document built for this process and, as
                        // its reference id, the key under which the submission and its messages
                        // are looked up.
                        String uidPedido = UUID.randomUUID().toString();
                        
                        // The reference id is set only in memory; it reaches the database through
                        // a later update of this process (after submitting, cancelling or marking
                        // a failure).
                        processoInt.setReferenceId(uidPedido);
                        
                        // Scope C builds one F document: a header item with the invoice total plus
                        // one item for each invoice line with a non-zero amount.
                        if ("C".equals(processoInt.getAmbito())) {

                            // The invoice is identified by the three key parts held on the
                            // process, each passed as a string.
                            Query<Facturas> faturasQuery = Facturas.getDataSetInstance().query().equals(
                                        Facturas.FK().id().IDIFINANCEIRA(),
                                        processoInt.getIdIfinanceira().toString()).equals(
                                        Facturas.FK().id().IDSERIE(),
                                        processoInt.getIdSerie().toString()).equals(
                                        Facturas.FK().id().NUMBERFACTURA(),
                                        processoInt.getNumberDocumento().toString());

                            // The contascorrentes join supplies NUMBERCONTA for the nrCliente
                            // expression below.
                            faturasQuery.addJoin(Facturas.FK().contascorrentes(), JoinType.NORMAL);
                            faturasQuery.addFields(Facturas.Fields.values());
                            faturasQuery.addFields(Facturas.FK().id(), FacturasId.Fields.values());
                            faturasQuery
                                    .addSQLExpressionField(
                                        "nrDocumento",
                                        "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')",
                                        StandardBasicTypes.STRING, new String[] { "idifinanceira",
                                                Facturas.FK().id().IDIFINANCEIRA(), "idserie",
                                                Facturas.FK().id().IDSERIE(), "nr_documento",
                                                Facturas.FK().id().NUMBERFACTURA() });

                            // Same external-number function as the batch filter, so for a selected
                            // process this value is present.
                            faturasQuery.addSQLExpressionField("nrCliente",
                                    "manu_cxais.devolve_nr_externo({nrConta}, 'S')",
                                    StandardBasicTypes.STRING, new String[] { "nrConta",
                                            Facturas.FK().contascorrentes().NUMBERCONTA() });

                            // The to_char mask gives two decimals and at least one integer digit,
                            // and trim removes the leading padding; a total of 12.5 becomes
                            // "12.50" and 0.5 becomes "0.50".
                            faturasQuery
                                    .addSQLExpressionField(
                                        "total",
                                        "trim(to_char(manu_cxa.devolve_total_factura({idifinanceira}, {idserie}, {nr_documento}), '9999999999990.99'))",
                                        StandardBasicTypes.STRING, new String[] { "idifinanceira",
                                                Facturas.FK().id().IDIFINANCEIRA(), "idserie",
                                                Facturas.FK().id().IDSERIE(), "nr_documento",
                                                Facturas.FK().id().NUMBERFACTURA() });

                            // One invoice row is expected for the process keys; its creation date
                            // and number drive the document reference.
                            Facturas fatura = faturasQuery.singleValue();

                            Date documentoData = fatura.getDateCriacao();

                            GregorianCalendar gregorianCalendarForDocumentDate = new GregorianCalendar();
                            gregorianCalendarForDocumentDate.setTime(documentoData);
                            Integer year = gregorianCalendarForDocumentDate.get(Calendar.YEAR);
                            // The reference combines the creation year of the invoice with its
                            // number: invoice 57 created in year Y gives "FY/57", and this text is
                            // sent as both the customer and the invoice reference.
                            String documentoRef = "F" + year + "/" + fatura.getId().getNumberFactura();

                            // Header document with no parent and no payment date; the invoice
                            // creation date is the document date.
                            IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument accountingDocument = accountingDocuments
                                    .addAccountingDocument("F", // tipo de
                                                                // operacao
                                            uidPedido, // id
                                            null, // documento pai
                                            "DF", // tipo de rubrica
                                            documentoData, // data do documento
                                            null, // data do pagamento
                                            documentoRef, // referencia do
                                                          // cliente
                                            null); // referencia de correcao

                            // Item 001 is the customer-side entry carrying the full invoice total;
                            // the invoice lines are numbered from 002 onward.
                            accountingDocuments.addItemToAccountingDocument(
                                    "F", // tipo de operacao
                                    accountingDocument, // documento ao qual
                                                        // pertence a transacao
                                    "001", // id da transacao
                                    "01",
                                    fatura.getAttributeAsString("nrCliente"), // numero
                                                                              // do
                                                                              // aluno
                                    null, // tipo de ration
                                    null, // special GL indicator
                                    fatura.getAttributeAsString("total"), // valor
                                                                          // do
                                                                          // movimento
                                    documentoRef, // referencia a fatura
                                    null, // alternative activity
                                    documentoData, // data do documento
                                    "0"); // data da umidade

                            // Reads the invoice lines with the same three key values used for the
                            // invoice query.
                            Query<DetalhesFactura> faturaDetquery = DetalhesFactura.getDataSetInstance().query().equals(
                                        DetalhesFactura.FK().id().IDIFINANCEIRA(),
                                        processoInt.getIdIfinanceira().toString()).equals(
                                        DetalhesFactura.FK().id().IDSERIE(),
                                        processoInt.getIdSerie().toString()).equals(
                                        DetalhesFactura.FK().id().NUMBERFACTURA(),
                                        processoInt.getNumberDocumento().toString());
                            
                            // The itemscc join supplies the account and item keys used by the
                            // tipoItem and classificacaoEconomica expressions.
                            faturaDetquery
                                    .addJoin(DetalhesFactura.FK().itemscc(), JoinType.NORMAL);
                                      
                            faturaDetquery.addFields(DetalhesFactura.Fields.values());

                            faturaDetquery
                                    .addSQLExpressionField(
                                        "tipoItem",
                                        "manu_cxa.devolve_tipo_itemcc({nrConta}, {itemConta})",
                                        StandardBasicTypes.STRING, new String[] { "nrConta",
                                                DetalhesFactura.FK().itemscc().id().NUMBERCONTA(),
                                                "itemConta",
                                                DetalhesFactura.FK().itemscc().id().ITEMCONTA() });

                            faturaDetquery
                                    .addSQLExpressionField(
                                        "classificacaoEconomica",
                                        "manu_cxa.item_class_econ({nrConta}, {itemConta})",
                                        StandardBasicTypes.STRING, new String[] { "nrConta",
                                                DetalhesFactura.FK().itemscc().id().NUMBERCONTA(),
                                                "itemConta",
                                                DetalhesFactura.FK().itemscc().id().ITEMCONTA() });

                            // vlTotal goes through the same mask as the total, so a zero line
                            // becomes exactly "0.00" and the string comparison in the loop can
                            // detect it.
                            faturaDetquery
                                    .addSQLExpressionField(
                                        "valorFaturado",
                                        "trim(to_char({valor}, '9999999999990.99'))",
                                        StandardBasicTypes.STRING, new String[] { "valor",
                                                "vlTotal" });

                            List<DetalhesFactura> faturaDetList = faturaDetquery.asList();

                            // Numbering starts at 2 because 001 is already taken by the header
                            // item; itemId ends above 2 only if at least one line was added.
                            int itemId = 2;
                            String itemAccount = null;

                                for (DetalhesFactura item : faturaDetList) {

                                    // Chooses the posting account from tipoItem: P uses the
                                    // propina account, M the juros mora account, and any other
                                    // value, including null, the emolumento account.
                                    if ("P".equals(item.getAttributeAsString("tipoItem"))) {
                                        itemAccount = PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                                .getItemAccountPropina();
                                    }
                                    else if ("M".equals(item.getAttributeAsString("tipoItem"))) {
                                        itemAccount = PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                                .getItemAccountJurosMora();
                                    }
                                    else {
                                        itemAccount = PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                                .getItemAccountEmolumento();
                                    }

                                    // Zero-value lines are skipped without taking a number, so
                                    // lines of 10.00, 0.00 and 5.00 become items 002 and 003.
                                    if (!StringUtils.equals(item.getAttributeAsString("valorFaturado"), "0.00")) {

                                        accountingDocuments.addItemToAccountingDocument(
                                                "F", // tipo de operacao
                                                accountingDocument, // documento
                                                                    // ao qual
                                                                    // pertence
                                                                    // a
                                                                    // transacao
                                                StringUtils.leftPad(String.valueOf(itemId), 3, "0"), // id
                                                                                                     // da
                                                                                                     // transacao
                                                "50",
                                                itemAccount,
                                                null, // tipo de ration
                                                null, // special GL
                                                      // indicator
                                                item.getAttributeAsString("valorFaturado"), // valor
                                                                                            // do
                                                                                            // movimento
                                                documentoRef, // referencia a
                                                              // fatura
                                                item.getAttributeAsString("classificacaoEconomica"), // alternative
                                                                                                     // activity
                                                documentoData, // data do
                                                               // documento
                                                "0"); // data da umidade

                                        // Incremented only after an item was added, which keeps
                                        // the item numbers consecutive.
                                        itemId++;
                                    }
                                }

                            // False when every invoice line was zero or there were no lines; items
                            // already added to accountingDocuments are then not sent.
                            Boolean itemsOk = itemId > 2;

                            if (!itemsOk) {
                                getCurrentExecutionLog()
                                        .setFeedback(
                                            "This process can't be executed because all items from invoice have value 0.");

                                String reason = "Marked as canceled because all items have valoue 0.00";

                                // The cancellation also stores the reference id set above, because
                                // cancelarProcesso updates the whole process.
                                cancelarProcesso(processoInt, reason);
                            }
                            // Only an invoice with at least one non-zero line goes on to
                            // submission.
                            processar = itemsOk;
                        }
                        else if ("P".equals(processoInt.getAmbito())) {
                            // Scope P builds two linked documents for a payment: an LQ document
                            // whose parent is the invoice creation, and an RB document whose
                            // parent is the LQ document; idAnterior holds the parent id for each
                            // link in turn.
                            String idAnterior = null;
                            // Looks up the invoice-creation process (tipoDoc F, scope C) for the
                            // same three document keys; the payment is built only once that
                            // process has reached state P.
                            ProcessosInt processoCriacao = (ProcessosInt) ProcessosInt.getDataSetInstance().query().equals(
                                    "idIfinanceira", processoInt.getIdIfinanceira().toString()).equals(
                                    "idSerie", processoInt.getIdSerie().toString()).equals(
                                    "numberDocumento", processoInt.getNumberDocumento().toString()).equals(
                                    "tipoDoc", "F").equals("ambito", "C").singleValue();
                            
                            // Without a creation process the payment cannot be linked to a parent
                            // document, so it is marked F and leaves the PE,ME selection.
                            if (processoCriacao == null) {
                                processar = false;
                                String reason = "Não foi encontrado o processo de criação para o documento número "
                                        + processoInt.getNumberDocumento().toString() + ". Pertence à conta "
                                        + processoInt.getContascorrentes().getNumberConta() + ".";

                                getCurrentExecutionLog().setFeedback(reason);

                                marcarProcessoFalhou(processoInt, reason);
                            }
                            else {
                                // For any creation state other than P, processar stays false and
                                // this process keeps its state, so it is tried again on a later
                                // run.
                                if (processoCriacao.getEstado().equals("P")) {

                                    if (processoCriacao != null) {
                                        // The creation process's reference id is the UUID sent as
                                        // the invoice document id, so the LQ document points at
                                        // that invoice document.
                                        idAnterior = processoCriacao.getReferenceId();
                                    }

                                    // Same invoice lookup as in scope C but without the total
                                    // expression; the payment total is summed from receipts
                                    // instead.
                                    Query<Facturas> faturasQuery = Facturas.getDataSetInstance().query().equals(
                                            Facturas.FK().id().IDIFINANCEIRA(),
                                            processoInt.getIdIfinanceira().toString()).equals(
                                            Facturas.FK().id().IDSERIE(), processoInt.getIdSerie().toString()).equals(
                                            Facturas.FK().id().NUMBERFACTURA(),
                                            processoInt.getNumberDocumento().toString());

                                    faturasQuery.addJoin(Facturas.FK().contascorrentes(), JoinType.NORMAL);
                                    faturasQuery.addFields(Facturas.Fields.values());
                                    faturasQuery.addFields(Facturas.FK().id(), FacturasId.Fields.values());
                                    faturasQuery
                                            .addSQLExpressionField(
                                                "nrDocumento",
                                                "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'F')",
                                                StandardBasicTypes.STRING, new String[] { "idifinanceira",
                                                        Facturas.FK().id().IDIFINANCEIRA(), "idserie",
                                                        Facturas.FK().id().IDSERIE(), "nr_documento",
                                                        Facturas.FK().id().NUMBERFACTURA() });

                                    faturasQuery.addSQLExpressionField("nrCliente",
                                            "manu_cxais.devolve_nr_externo({nrConta}, 'S')",
                                            StandardBasicTypes.STRING, new String[] { "nrConta",
                                                    Facturas.FK().contascorrentes().NUMBERCONTA() });

                                    Facturas fatura = faturasQuery.singleValue();

                                    Date documentoData = fatura.getDateCriacao();
                                    // The payment date is the creation date of this payment
                                    // process and decides which receipts and paid amounts are
                                    // included.
                                    Date pagamentoData = processoInt.getDateCriacao();
                                    // A SQL fragment that truncates the process creation time to
                                    // its day; the text DateUtils produces must match the
                                    // dd-mm-yyyy hh24:mi:ss mask for to_date to parse it.
                                    String fltPagamentoData = "trunc(to_date('"
                                            + DateUtils.simpleDateTimeToString(processoInt
                                                    .getDateCriacao())
                                            + "', 'dd-mm-yyyy hh24:mi:ss'))";

                                    GregorianCalendar gregorianCalendarForDocumentDate = new GregorianCalendar();
                                    gregorianCalendarForDocumentDate.setTime(documentoData);
                                    Integer year = gregorianCalendarForDocumentDate.get(Calendar.YEAR);
                                    String documentoRef = "F" + year + "/" + fatura.getId().getNumberFactura();

                                    // Calcular o valor total do recibo
                                    Query<RecebItems> recebQuery = RecebItems.getDataSetInstance().query().equals(
                                            RecebItems.FK().facturas().id().IDIFINANCEIRA(),
                                            processoInt.getIdIfinanceira().toString()).equals(
                                            RecebItems.FK().facturas().id().IDSERIE(),
                                            processoInt.getIdSerie().toString()).equals(
                                            RecebItems.FK().facturas().id().NUMBERFACTURA(),
                                            processoInt.getNumberDocumento().toString()).addFilter(
                                            new Filter(FilterType.SQL, "trunc(this_.dt_criacao) = " + fltPagamentoData))
                                            .notEquals("codeImpresso", "A");
                                    // The receipt query above keeps only receipt items for this
                                    // invoice created on the payment day whose codeImpresso is not
                                    // A.
                                    recebQuery.addFields(RecebItems.Fields.values());

                                    // Starts at zero, so a day without matching receipts yields a
                                    // total of 0.
                                    BigDecimal total = new BigDecimal(0);
                                    for (RecebItems recebItem : recebQuery.asList()) {
                                        total = total.add(recebItem.getVlRecebido());
                                    }

                                    // The pattern has no grouping and no leading zero and rounds
                                    // half-even: 1234.5 gives "1234.50", 2.345 gives "2.34", and 0
                                    // gives ".00", which the check below turns into "0.00".
                                    DecimalFormat df = new DecimalFormat("#############.00");
                                    // A locale with a comma as decimal separator yields "1234,50";
                                    // replacing the comma gives the dot form the other amounts
                                    // use.
                                    String totalStr = df.format(total).replace(",", ".");

                                    // Adds the integer zero the pattern omits for amounts below
                                    // one, so 0.75 is sent as "0.75" instead of ".75".
                                    if (totalStr.charAt(0) == '.') {
                                        totalStr = "0" + totalStr;
                                    }

                                    // Compares calendar years only: an invoice from year Y paid in
                                    // year Y+1 gets indicator 7, while payments in the same year
                                    // or an earlier one keep 5.
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTime(documentoData);
                                    int anoDocumento = cal.get(Calendar.YEAR);
                                    cal.setTime(pagamentoData);
                                    int anoPagamento = cal.get(Calendar.YEAR);

                                    String specialGLIndicator = "5";

                                    if (anoDocumento < anoPagamento) {
                                        specialGLIndicator = "7";
                                    }

                                    // The LQ document reuses this process's UUID as its id, has
                                    // the creation document as parent, and carries both the
                                    // invoice date and the payment date.
                                    IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument accountingDocumentRP = accountingDocuments
                                            .addAccountingDocument("LQ", // tipo
                                                                         // de
                                                                         // operacao
                                                    uidPedido, // id
                                                    idAnterior, // documento
                                                                // pai
                                                    "RP", // tipo de rubrica
                                                    documentoData, // data do
                                                                   // documento
                                                    pagamentoData, // data do
                                                                   // pagamento
                                                    documentoRef, // referencia
                                                                  // do cliente
                                                    null); // referencia de
                                                           // correcao

                                    accountingDocuments.addItemToAccountingDocument(
                                            "LQ", // tipo de operacao
                                            accountingDocumentRP, // documento ao
                                                                  // qual
                                                                  // pertence a
                                                                  // transacao
                                            "001", // id da transacao
                                            "17",
                                            fatura.getAttributeAsString("nrCliente"), // numero
                                                                                      // do
                                                                                      // aluno
                                            null, // tipo de ration
                                            null, // special GL indicator
                                            totalStr, // valor do movimento
                                            documentoRef, // referencia a fatura
                                            null, // alternative activity
                                            pagamentoData, // data do documento
                                            "0"); // data da umidade

                                    // The filter keeps invoice lines only when the invoice has at
                                    // least one receipt item created on the payment day; since all
                                    // lines share the invoice keys, it returns either every line
                                    // of the invoice or none.
                                    StringBuffer filtro = new StringBuffer();

                                    filtro.append("0 < (select count(*)\n");
                                    filtro.append("     from   receb_items\n");
                                    filtro.append("     where  id_ifinanceira    = {idifinanceira}\n");
                                    filtro.append("     and    id_serie_fact     = {idserie}\n");
                                    filtro.append("     and    nr_factura        = {nr_documento}\n");
                                    filtro.append("     and    trunc(dt_criacao) = "
                                            + fltPagamentoData + ")\n");
                                    // The {idifinanceira}, {idserie} and {nr_documento}
                                    // placeholders in the filter are bound to the line's own key
                                    // columns through the name/field pairs.
                                    Query<DetalhesFactura> faturaDetquery = DetalhesFactura.getDataSetInstance().query().equals(
                                            DetalhesFactura.FK().id().IDIFINANCEIRA(),
                                            processoInt.getIdIfinanceira().toString()).equals(
                                            DetalhesFactura.FK().id().IDSERIE(),
                                            processoInt.getIdSerie().toString()).equals(
                                            DetalhesFactura.FK().id().NUMBERFACTURA(),
                                            processoInt.getNumberDocumento().toString()).addFilter(
                                            new FilterExtendedSQL(filtro.toString(), new String[] { "idifinanceira",
                                                    DetalhesFactura.FK().id().IDIFINANCEIRA(), "idserie",
                                                    DetalhesFactura.FK().id().IDSERIE(), "nr_documento",
                                                    DetalhesFactura.FK().id().NUMBERFACTURA() }));

                                    faturaDetquery.addFields(DetalhesFactura.Fields.values());

                                    faturaDetquery.addJoin(DetalhesFactura.FK().itemscc(),
                                            JoinType.NORMAL);
                                    
                                    // Loads the itemscc fields as well as joining on them, since
                                    // the expressions below need the account and item keys.
                                    faturaDetquery.addFields(DetalhesFactura.FK().itemscc(), Itemscc.Fields.values());

                                    faturaDetquery
                                            .addSQLExpressionField(
                                                "tipoItem",
                                                "manu_cxa.devolve_tipo_itemcc({nrConta}, {itemConta})",
                                                StandardBasicTypes.STRING, new String[] { "nrConta",
                                                        DetalhesFactura.FK().itemscc().id().NUMBERCONTA(),
                                                        "itemConta",
                                                        DetalhesFactura.FK().itemscc().id().ITEMCONTA() });

                                    faturaDetquery
                                            .addSQLExpressionField(
                                                "classificacaoEconomica",
                                                "manu_cxa.item_class_econ({nrConta}, {itemConta})",
                                                StandardBasicTypes.STRING, new String[] { "nrConta",
                                                        DetalhesFactura.FK().itemscc().id().NUMBERCONTA(),
                                                        "itemConta",
                                                        DetalhesFactura.FK().itemscc().id().ITEMCONTA() });

                                    // valor_pago_ref takes the payment day as both the start and
                                    // the end of its range, so only amounts paid on that day are
                                    // counted, formatted with the same mask as the other amounts.
                                    faturaDetquery
                                            .addSQLExpressionField(
                                                "valorPago",
                                                "trim(to_char(manu_cxa.valor_pago_ref({nrConta}, {itemConta}, {idifinanceira}, {idserie}, {nr_documento}, "
                                                        + fltPagamentoData + ", " + fltPagamentoData
                                                        + "), '9999999999990.99'))",
                                                StandardBasicTypes.STRING, new String[] { "nrConta",
                                                        DetalhesFactura.FK().itemscc().id().NUMBERCONTA(),
                                                        "itemConta",
                                                        DetalhesFactura.FK().itemscc().id().ITEMCONTA(),
                                                        "idifinanceira",
                                                        DetalhesFactura.FK().id().IDIFINANCEIRA(), "idserie",
                                                        DetalhesFactura.FK().id().IDSERIE(), "nr_documento",
                                                        DetalhesFactura.FK().id().NUMBERFACTURA() });

                                    List<DetalhesFactura> faturaDetList = faturaDetquery.asList();

                                    // Restarts numbering at 002 under the LQ document, whose item
                                    // 001 was added above.
                                    int itemId = 2;
                                    String itemAccount = null;

                                        for (DetalhesFactura item : faturaDetList) {

                                            // Lines with nothing paid that day are left out of the
                                            // LQ document and use up no item number.
                                            if (!StringUtils.equals(
                                                    item.getAttributeAsString("valorPago"), "0.00")) {

                                                accountingDocuments.addItemToAccountingDocument(
                                                        "LQ", // tipo de operacao
                                                        accountingDocumentRP, // documento
                                                                              // ao
                                                                              // qual
                                                                              // pertence
                                                                              // a
                                                                              // transacao
                                                        StringUtils.leftPad(
                                                                String.valueOf(itemId), 3, "0"), // id
                                                                                                 // da
                                                                                                 // transacao
                                                        "09",
                                                        fatura.getAttributeAsString("nrCliente"), // numero
                                                                                                  // do
                                                                                                  // aluno
                                                        null, // tipo de ration
                                                        specialGLIndicator, // special
                                                                            // GL
                                                                            // indicator
                                                        item.getAttributeAsString("valorPago"), // valor
                                                                                                // do
                                                                                                // movimento
                                                        documentoRef, // referencia a
                                                                      // fatura
                                                        item.getAttributeAsString("classificacaoEconomica"), // alternative
                                                                                                             // activity
                                                        pagamentoData, // data do
                                                                       // documento
                                                        "0"); // data da umidade

                                                itemId++;
                                            }
                                        }

                                    // At least one line with a paid amount that day is required,
                                    // and it is checked together with the RB items below.
                                    Boolean hasItemsValorPago = itemId > 2;

                                    // Chains the documents: the LQ document's id becomes the RB
                                    // document's parent, and a new UUID identifies the RB
                                    // document, while the process keeps the first UUID as its
                                    // reference id.
                                    idAnterior = uidPedido;
                                    uidPedido = UUID.randomUUID().toString();

                                    // The RB document takes its customer reference from the
                                    // configured DZ reference number and carries the invoice
                                    // reference as its correction reference; its item 001 below
                                    // posts the receipt total to the configured conta
                                    // disponibilidade.
                                    IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument accountingDocumentDZ = accountingDocuments
                                            .addAccountingDocument("RB", // tipo
                                                                         // de
                                                                         // operacao
                                                    uidPedido, // id
                                                    idAnterior, // documento
                                                                // ao qual
                                                                // pertence
                                                    "DZ", // tipo de rubrica
                                                    documentoData, // data do
                                                                   // documento
                                                    pagamentoData, // data do
                                                                   // pagamento
                                                    PelrevanGerfipFinancialServicesConfiguration
                                                    .getInstance().getReferenceNumberDZ(), // referencia
                                                                                           // do
                                                                                           // cliente
                                                    documentoRef); // referencia
                                                                   // de
                                                                   // correcao

                                    accountingDocuments.addItemToAccountingDocument(
                                            "RB", // tipo de operacao
                                            accountingDocumentDZ, // documento ao
                                                                  // qual
                                                                  // pertence a
                                                                  // transacao
                                            "001", // id da transacao
                                            "40",
                                            PelrevanGerfipFinancialServicesConfiguration
                                            .getInstance().getContaDisponibilidade(), // conta
                                                                                      // disponibilidade
                                            null, // tipo de ration
                                            null, // special GL indicator
                                            totalStr, // valor do movimento
                                            documentoRef, // referencia a fatura
                                            null, // alternative activity
                                            pagamentoData, // data do documento
                                            "0"); // data da umidade

                                    // Numbering restarts at 002 for the RB document's own items.
                                    itemId = 2;
                                    itemAccount = null;

                                    // Reuses the line list loaded for the LQ document, so the same
                                    // payment-day filter applies here.
                                    for (DetalhesFactura item : faturaDetList) {

                                        // Uses the vlTotal attribute of each line instead of the
                                        // paid amount; the comparison with "0.00" works only when
                                        // that attribute's text has this exact two-decimal form.
                                        if (!StringUtils.equals(item.getAttributeAsString("vlTotal"), "0.00")) {

                                            accountingDocuments.addItemToAccountingDocument(
                                                    "RB", // tipo de operacao
                                                    accountingDocumentDZ, // documento
                                                                          // ao
                                                                          // qual
                                                                          // pertence
                                                                          // a
                                                                          // transacao
                                                    StringUtils.leftPad(
                                                            String.valueOf(itemId), 3, "0"), // id
                                                                                             // da
                                                                                             // transacao
                                                    "19",
                                                    fatura.getAttributeAsString("nrCliente"), // numero
                                                                                              // do
                                                                                              // aluno
                                                    null, // tipo de ration
                                                    specialGLIndicator, // special
                                                                        // GL
                                                                        // indicator
                                                    item.getAttributeAsString("vlTotal"), // valor
                                                                                          // do
                                                                                          // movimento
                                                    documentoRef, // referencia a
                                                                  // fatura
                                                    item.getAttributeAsString("classificacaoEconomica"), // alternative
                                                                                                         // activity
                                                    pagamentoData, // data do
                                                                   // documento
                                                    "0"); // data da umidade

                                            itemId++;
                                        }
                                    }

                                    // True when at least one line had a vlTotal other than "0.00".
                                    Boolean hasItemValorTotal = itemId > 2;

                                    // Both documents need at least one line item; an invoice with
                                    // no receipt that day has no lines at all, so both flags are
                                    // false and the process is cancelled.
                                    Boolean itemsOk = hasItemsValorPago && hasItemValorTotal;

                                    if (!itemsOk) {
                                        getCurrentExecutionLog().setFeedback(
                                                "This process can't be executed because all items have valoue 0.00");

                                        String reason = "Marked as canceled because all items have valoue 0.00";

                                        cancelarProcesso(processoInt, reason);
                                    }
                                    // Cancelled payments are not submitted; the LQ and RB
                                    // documents already built are discarded with the container.
                                    processar = itemsOk;
                                } // Fim if (processoCriacao.getEstado().equals("P"))

                                // Also runs after a cancellation in this branch, not only when the
                                // creation process is in a state other than P.
                                if (!processar) {
                                    getCurrentExecutionLog()
                                            .setFeedback(
                                                "The invoice create process had failed or is marked for process");
                                }
                            }
                        } // Fim caso pagamento de fatura
                    }
                    else if (processoInt.getTipoDoc().equals("NC")) {

                        // Credit notes follow the same pattern as invoice creation: one NC
                        // document whose id is this UUID and which is also stored as the reference
                        // id.
                        String uidPedido = UUID.randomUUID().toString();
                        
                        processoInt.setReferenceId(uidPedido);

                        // The credit note is looked up by the process keys, with the third key
                        // matched against the credit-note number.
                        Query<NotaCred> notaCredQuery = NotaCred.getDataSetInstance().query().equals(
                                NotaCred.FK().id().IDIFINANCEIRA(), processoInt.getIdIfinanceira().toString()).equals(
                                NotaCred.FK().id().IDSERIE(), processoInt.getIdSerie().toString()).equals(
                                NotaCred.FK().id().NUMBERNOTACRED(), processoInt.getNumberDocumento().toString());

                        notaCredQuery.addJoin(NotaCred.FK().contascorrentes(), JoinType.NORMAL);
                        notaCredQuery.addFields(NotaCred.Fields.values());
                        notaCredQuery.addFields(NotaCred.FK().id(), NotaCredId.Fields.values());
                        // The invoice is joined with a left outer join and its id and fields are
                        // loaded, because its creation date and number build the invoice reference
                        // below.
                        notaCredQuery.addJoin(NotaCred.FK().facturas(), JoinType.LEFT_OUTER_JOIN);
                        notaCredQuery.addFields(NotaCred.FK().facturas().id(), FacturasId.Fields.values());
                        notaCredQuery.addFields(NotaCred.FK().facturas(), Facturas.Fields.values());
                        notaCredQuery
                                .addSQLExpressionField(
                                    "nrDocumento",
                                    "faturacao.devolve_nr_documento({idifinanceira}, {idserie}, {nr_documento}, 'NC')",
                                    StandardBasicTypes.STRING, new String[] { "idifinanceira",
                                            NotaCred.FK().id().IDIFINANCEIRA(), "idserie",
                                            NotaCred.FK().id().IDSERIE(), "nr_documento",
                                            NotaCred.FK().id().NUMBERNOTACRED() });

                        notaCredQuery.addSQLExpressionField("nrCliente",
                                "manu_cxais.devolve_nr_externo({nrConta}, 'S')",
                                StandardBasicTypes.STRING, new String[] { "nrConta",
                                        NotaCred.FK().contascorrentes().NUMBERCONTA() });

                        // Same to_char mask as the invoice total, giving a two-decimal string such
                        // as "30.00".
                        notaCredQuery
                                .addSQLExpressionField(
                                    "total",
                                    "trim(to_char(manu_cxa.devolve_total_nota_cred({idifinanceira}, {idserie}, {nr_documento}), '9999999999990.99'))",
                                    StandardBasicTypes.STRING, new String[] { "idifinanceira",
                                            NotaCred.FK().id().IDIFINANCEIRA(), "idserie",
                                            NotaCred.FK().id().IDSERIE(), "nr_documento",
                                            NotaCred.FK().id().NUMBERNOTACRED() });

                        NotaCred notaCred = notaCredQuery.singleValue();

                        Date documentoData = notaCred.getDateCriacao();

                        GregorianCalendar gregorianCalendarForDocumentDate = new GregorianCalendar();
                        gregorianCalendarForDocumentDate.setTime(documentoData);
                        Integer year = gregorianCalendarForDocumentDate.get(Calendar.YEAR);
                        // Credit note 12 created in year Y is referenced as "NCY/12".
                        String documentoRefNotaCred = "NC" + year + "/"
                                + notaCred.getId().getNumberNotaCred();
                        // The invoice reference uses the invoice's own year, as the invoice was sent.
                        GregorianCalendar gregorianCalendarForInvoiceDate = new GregorianCalendar();
                        gregorianCalendarForInvoiceDate.setTime(notaCred.getFacturas().getDateCriacao());
                        // Built from the linked invoice's own year and number, so it matches the F
                        // reference sent when that invoice was created.
                        String documentoRefFatura = "F" + gregorianCalendarForInvoiceDate.get(Calendar.YEAR) + "/"
                                + notaCred.getFacturasId().getNumberFactura();

                        // The NC document names the invoice as its customer reference and the
                        // credit note as its correction reference; item 001, added next, carries
                        // the credit-note total for the customer.
                        IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument accountingDocument = accountingDocuments.addAccountingDocument(
                                "NC", // tipo de operacao
                                uidPedido, // id
                                null, // documento pai
                                "DG", // tipo de rubrica
                                documentoData, // data do documento
                                null, // data do pagamento
                                documentoRefFatura, // referencia do cliente
                                documentoRefNotaCred); // referencia de
                                                       // correcao

                        accountingDocuments.addItemToAccountingDocument(
                                "NC", // tipo de operacao
                                accountingDocument, // documento ao qual pertence
                                                    // a transacao
                                "001", // id da transacao
                                "11",
                                notaCred.getAttributeAsString("nrCliente"), // numero
                                                                            // do
                                                                            // aluno
                                null, // tipo de ration
                                null, // special GL indicator
                                notaCred.getAttributeAsString("total"), // valor
                                                                        // do
                                                                        // movimento
                                documentoRefFatura, // referencia a fatura
                                null, // alternative activity
                                documentoData, // data do documento
                                "0"); // data da umidade

                        // Reads the credit-note lines, joined through their invoice line to
                        // itemscc for the type and classification expressions.
                        Query<NotaCredDet> notaCredDetQuery = NotaCredDet.getDataSetInstance().query().equals(
                                NotaCredDet.FK().id().IDIFINANCEIRA(), processoInt.getIdIfinanceira().toString()).equals(
                                NotaCredDet.FK().id().IDSERIE(), processoInt.getIdSerie().toString()).equals(
                                NotaCredDet.FK().id().NUMBERNOTACRED(), processoInt.getNumberDocumento().toString());
                        
                        notaCredDetQuery.addFields(NotaCredDet.Fields.values());

                        notaCredDetQuery.addJoin(NotaCredDet.FK().detalhesFactura(),
                                JoinType.NORMAL);
                        
                        notaCredDetQuery.addFields(NotaCredDet.FK().detalhesFactura(), DetalhesFactura.Fields.values());

                        notaCredDetQuery.addJoin(NotaCredDet.FK().detalhesFactura().itemscc(),
                                JoinType.NORMAL);
                        
                        notaCredDetQuery.addFields(NotaCredDet.FK().detalhesFactura().itemscc(), Itemscc.Fields.values());

                        notaCredDetQuery
                                .addSQLExpressionField(
                                    "tipoItem",
                                    "manu_cxa.devolve_tipo_itemcc({nrConta}, {itemConta})",
                                    StandardBasicTypes.STRING, new String[] { "nrConta",
                                            NotaCredDet.FK().detalhesFactura().itemscc().id().NUMBERCONTA(),
                                            "itemConta",
                                            NotaCredDet.FK().detalhesFactura().itemscc().id().ITEMCONTA() });

                        notaCredDetQuery
                                .addSQLExpressionField(
                                    "classificacaoEconomica",
                                    "manu_cxa.item_class_econ({nrConta}, {itemConta})",
                                    StandardBasicTypes.STRING, new String[] { "nrConta",
                                            NotaCredDet.FK().detalhesFactura().itemscc().id().NUMBERCONTA(),
                                            "itemConta",
                                            NotaCredDet.FK().detalhesFactura().itemscc().id().ITEMCONTA() });

                        // vlCredito goes through the same two-decimal mask as the other amounts.
                        notaCredDetQuery
                                .addSQLExpressionField(
                                    "valor",
                                    "trim(to_char({valor}, '9999999999990.99'))",
                                    StandardBasicTypes.STRING, new String[] { "valor", "vlCredito" });

                        List<NotaCredDet> notaCredDetList = notaCredDetQuery.asList();

                        // Starts at 2 because the header item already holds 001.
                        int itemId = 2;
                        String itemAccount = null;

                            for (NotaCredDet item : notaCredDetList) {

                                // The posting account follows the same P, M and other rule as
                                // invoice creation, read from the linked invoice line.
                                if ("P".equals(item.getDetalhesFactura().getAttributeAsString("tipoItem"))) {
                                    itemAccount = PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                            .getItemAccountPropina();
                                }
                                else if ("M".equals(item.getDetalhesFactura().getAttributeAsString("tipoItem"))) {
                                    itemAccount = PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                            .getItemAccountJurosMora();
                                }
                                else {
                                    itemAccount = PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                            .getItemAccountEmolumento();
                                }

                                // Unlike the invoice branches, every credit-note line is added
                                // whatever its amount, so itemId passes 2 whenever there is at
                                // least one line.
                                accountingDocuments.addItemToAccountingDocument(
                                        "NC", // tipo de operacao
                                        accountingDocument, // documento ao qual
                                                            // pertence a
                                                            // transacao
                                        StringUtils.leftPad(String.valueOf(itemId), 3, "0"), // id
                                                                                             // da
                                                                                             // transacao
                                        "40",
                                        itemAccount,
                                        null, // tipo de ration
                                        null, // special GL indicator
                                        item.getAttributeAsString("valor"), // valor
                                                                            // do
                                                                            // movimento
                                        documentoRefFatura, // referencia a
                                                            // fatura
                                        item.getAttributeAsString("classificacaoEconomica"), // alternative
                                                                                             // activity
                                        documentoData, // data do documento
                                        "0"); // data da umidade

                                itemId++;
                            }

                        // False only when the credit note has no detail rows.
                        Boolean itemsOk = itemId > 2;

                        if (!itemsOk) {
                            getCurrentExecutionLog()
                                    .setFeedback(
                                        "This process can't be executed because all items have valoue 0.00");

                            String reason = "Marked as canceled because all items have valoue 0.00";

                            cancelarProcesso(processoInt, reason);
                        }

                        processar = itemsOk;
                    }
                    
                    // Only processes with documents ready reach the handler, and only these
                    // trigger the configured delay below.
                    if (processar) {
                        
                        // A failure here is logged and the loop moves on to the next process; the
                        // process keeps its previous state, so it remains selectable on later
                        // runs.
                        try {

                            // The reference id is passed as both of the first two arguments,
                            // together with the exportation date taken at the start of this
                            // process.
                            getServiceHandler().submitIfcrProcess(processoInt.getReferenceId(),
                                    processoInt.getReferenceId(), exportationDate,
                                    accountingDocuments);

                            // The messages are read from the static map exposed by the SOAP
                            // message handler, under the reference id prefixed with SENT_ or
                            // RECEIVED_.
                            String xmlSent = PelrevanGerfipFinantialServicesSoapMessageHandler.getOutputMessagesMap().get(
                                    "SENT_" + processoInt.getReferenceId());

                            String xmlResponse = PelrevanGerfipFinantialServicesSoapMessageHandler.getOutputMessagesMap().get(
                                    "RECEIVED_" + processoInt.getReferenceId());

                            // Both entries are removed once read, under the same prefixed keys.
                            PelrevanGerfipFinantialServicesSoapMessageHandler.getOutputMessagesMap().remove(
                                    "SENT_" + processoInt.getReferenceId());
                            PelrevanGerfipFinantialServicesSoapMessageHandler.getOutputMessagesMap().remove(
                                    "RECEIVED_" + processoInt.getReferenceId());

                            // The sent message becomes the process metadata; it is null if the map
                            // held no SENT_ entry.
                            processoInt.setMetadados(xmlSent);
                            // AR is the state the expiry step checks, so a process left in AR with
                            // a dateEstado a day or more old is moved to ME and sent again.
                            processoInt.setEstado("AR");

                            // This update also stores the reference id assigned for this
                            // submission.
                            ProcessosInt.getDataSetInstance().update(processoInt);

                            HistProcessosInt histProcessosInt = new HistProcessosInt();

                            histProcessosInt.setProcessosInt(processoInt);
                            histProcessosInt.setDateEstado(new Timestamp(Calendar
                                    .getInstance().getTimeInMillis()));
                            histProcessosInt.setEstado("AR");
                            histProcessosInt.setXmlSent(xmlSent);
                            // A missing response is recorded as the # placeholder.
                            histProcessosInt
                                    .setXmlResponse(
                                        xmlResponse != null ? xmlResponse
                                                : "#");
                            histProcessosInt
                                    .setObservacao("Envio de dados para o sistema GERFIP.");

                            HistProcessosInt.getDataSetInstance().insert(
                                    histProcessosInt);
                        }
                        catch (Exception e) {

                            // Logged under cxanet with the method name as its source, then printed
                            // and reported in the run feedback.
                            errorLogManager.logError("cxanet", ESPAPGERFIPIFCRProcessJob.class.getSimpleName()
                                    + ".executeEachTime()", e);

                            e.printStackTrace();

                            getCurrentExecutionLog().setFeedback(
                                    "An error occurred in this process " + e.getMessage());
                        }

                        // The pause applies only when a value is configured and it is not zero,
                        // and it also follows submissions that failed.
                        if ((PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                .getDelayBetweenSendProcess() != null)
                                && PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                        .getDelayBetweenSendProcess() != 0) {

                            // Object.wait must be called while holding this object's monitor,
                            // otherwise it throws IllegalMonitorStateException; the timeout is in
                            // milliseconds and a notify on this job can end it early.
                            synchronized (this) {
                                this.wait(PelrevanGerfipFinancialServicesConfiguration.getInstance()
                                        .getDelayBetweenSendProcess());
                            }
                        }
                    }
                    
                    // i was already incremented, so this reports the 1-based position of the
                    // process just handled.
                    getCurrentExecutionLog().setFeedback(
                            this.getName() + ": End process " + i + " of "
                                    + totalProcessSize);
                }
            }
            
            catch (Exception e) {

                // Reached when an exception aborts the loop; the processes not yet handled wait
                // for the next run.
                result = false;

                errorLogManager.logError("cxanet",
                        ESPAPGERFIPIFCRProcessJob.class.getSimpleName() + ".executeEachTime()",
                        e);

                e.printStackTrace();
            }
        }

        // Written on every return path, including when the configuration is inactive or the loop
        // was aborted.
        getCurrentExecutionLog().setFeedback(
                this.getName() + ": State check Job ran in "
                        + crono.getTimePassedAsFormattedString());
        return result;
    }

    @Override
    protected Long getDefaultRunIntervalInSeconds() {

        // Returns null, so this class supplies no default run interval.
        return null;
    }

    private void marcarProcessoFalhou(ProcessosInt processoInt, String reason)
            throws DataSetException {
        // Same steps as cancelarProcesso but with state F; this job's queries do not select F, so
        // the process is not retried.
        processoInt.setMetadados("#");
        processoInt.setEstado("F");
        processoInt.setObservacao(reason);

        // The process is updated before the history row is inserted, so the history refers to the
        // failed state.
        ProcessosInt.getDataSetInstance().update(processoInt);

        HistProcessosInt histProcessosInt = new HistProcessosInt();

        histProcessosInt.setProcessosInt(processoInt);
        // The history timestamp is the moment the failure is recorded; the process's own
        // dateEstado is not changed.
        histProcessosInt.setDateEstado(new Timestamp(Calendar.getInstance()
                .getTimeInMillis()));
        histProcessosInt.setEstado("F");
        histProcessosInt.setXmlSent("#");
        histProcessosInt.setXmlResponse("#");
        histProcessosInt.setObservacao(reason);

        HistProcessosInt.getDataSetInstance().insert(histProcessosInt);
    }

    private ProcessosInt processoEnvioFatura(ISIGESInstance isigesInstance,
            ProcessosInt processosPelrevan) {
        return processosPelrevan;
    }

}
