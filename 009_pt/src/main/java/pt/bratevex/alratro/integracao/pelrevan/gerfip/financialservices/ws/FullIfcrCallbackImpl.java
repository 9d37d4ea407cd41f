/*
 * Receives a one-way SOAP callback that reports the result of an IFCR process, finds the matching
 * ProcessosInt row by its referenceId, and records the outcome on it and on a new HistProcessosInt
 * history row. The caller check runs first. Then the first returned document's assignment number
 * and messages are read, the result status is mapped to a state code, and document and general
 * messages are gathered into one HTML-escaped observation text. Any exception, including a
 * rejected caller or an unknown correlation id, is only logged, since a one-way operation sends
 * nothing back.
 */
package pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws;

import pelrevan.gerfip.financialservices.callback.ifcr.IFullIfcrCallback;
import pelrevan.gerfip.financialservices.callback.ifcr.IfcrCallbackInput;
import pelrevan.gerfip.financialservices.callback.ifcr.Messages;
import pelrevan.gerfip.financialservices.callback.ifcr.ObjectFactory;

import java.sql.Timestamp;
import java.util.Calendar;

import javax.annotation.Resource;
import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.WebServiceContext;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.model.data.cxa.HistProcessosInt;
import pt.bratevex.alratro.model.data.cxa.ProcessosInt;
import pt.bratevex.utils.common.StringUtils;

@WebService(
        targetNamespace = "urn:pelrevan.gerfip.ifcr.v2",
        name = "IFullIfcrCallback"
)
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ObjectFactory.class})
public class FullIfcrCallbackImpl implements IFullIfcrCallback {

    // Resolved from the IoC registry when each instance is created; the catch block uses it as the
    // only error report for the callback.
    IErrorLogManager errorLogManager = DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);

    // Injected by the JAX-WS container for the current request and handed to the caller check.
    @Resource
    private WebServiceContext webServiceContext;

    @Override
    @Oneway
    @WebMethod(operationName = "SaveIfcrProcessResult", action = "SaveIfcrProcessResult")
    public void saveIfcrProcessResult(@WebParam(name = "IfcrCallbackInput", targetNamespace = "urn:pelrevan.gerfip.ifcr.v2", partName = "IfcrCallbackInput") IfcrCallbackInput ifcrCallbackInput) {
        // The correlation id is matched against the referenceId column, so a callback for an
        // unregistered process stops at the null check below.
        String correlationId = ifcrCallbackInput.getCorrelationId();

        // Set when a message says the assignment number is not unique; lets a status of 0 still
        // end as processed.
        Boolean bypassBecauseDocumentExistsAndIsProcessed = false;
        try {
            // Only the configured caller address is taken (see ClientCallbackImpl.isCallerAllowed).
            if (!ClientCallbackImpl.isCallerAllowed(webServiceContext)) {
                throw new Exception("Credentials are not ok");
            }
            // singleValue() is expected to yield at most one row per referenceId; null means no
            // process matched.
            ProcessosInt processosInt = (ProcessosInt) ProcessosInt.getDataSetInstance().query().equals("referenceId", correlationId).singleValue();
            if (processosInt == null) {
                throw new Exception("Processo IFCR callBack não foi possível encontrar o processo IFCR callback para o referenceId:" + correlationId);
            }

            // May be forced to 0 below when a document message says the document was not
            // processed.
            int resultStatus = ifcrCallbackInput.getResultStatus();

            // One history row is created per callback, linked to the process it describes.
            HistProcessosInt histProcessosInt = new HistProcessosInt();
            histProcessosInt.setProcessosInt(processosInt);

            StringBuffer stringBuffer = new StringBuffer();
            // Only the first document in the result is examined; an absent or empty list skips
            // document handling and leaves only the status and general messages.
            if (ifcrCallbackInput.getIncomeOrdersResult().getDocuments() != null && ifcrCallbackInput.getIncomeOrdersResult().getDocuments().getDocument() != null && !ifcrCallbackInput.getIncomeOrdersResult().getDocuments().getDocument().isEmpty()) {
                IfcrCallbackInput.IncomeOrdersResult.Documents.Document document = ifcrCallbackInput.getIncomeOrdersResult().getDocuments().getDocument().get(0);
                if (document.getAssignmentNumber() != null) {
                    // The assignment number is written to both the process and its history entry.
                    processosInt.setNumberAssigned(document.getAssignmentNumber());
                    histProcessosInt.setNumberAssigned(document.getAssignmentNumber());
                }

                if (document.getMessages() != null && !document.getMessages().isEmpty()) {
                    // Values are HTML-escaped because the observation text is built as HTML
                    // markup.
                    stringBuffer.append("<b>Mensagens do documento [" + escapeHtml(document.getId()) + "]</b>:<br />");
                    for (Messages message : document.getMessages()) {
                        stringBuffer.append("&nbsp;&nbsp;<b>Tipo:</b> " + escapeHtml(message.getType()) + " <b>Código:</b> " + escapeHtml(message.getCode()) + " <b>Mensagem:</b> " + escapeHtml(message.getText()) + "<br />");
                        // numero assigned
                        if (message.getText().contains("registrado na empresa " + PelrevanGerfipFinancialServicesConfiguration.getInstance().getCompanyCode())) {
                            String[] messageSplit = message.getText().split(" ");
                            String code = messageSplit[1];
                            processosInt.setNumberAssigned(processosInt.getNumberAssigned() + " - " + code);
                        }

                        if (message.getText().contains("O campo de número de referência (AssignmentNumber) não é único")) { // documento repetido -> já foi enviado e processado
                            bypassBecauseDocumentExistsAndIsProcessed = true;
                            stringBuffer.append("<br /><b>Mensagem interna</b>: Marcado como processado por já existir no sistema externo<br />");
                        }

                        if (message.getText().contains("Documento não processado")) { // documento não foi processado, fica em fail
                            // Forces the failed branch below unless the duplicate flag is also
                            // set.
                            resultStatus = 0;
                        }
                    }
                }
            }

            // Every history row gets a timestamp, even when the status matches none of the
            // branches below and no state is set.
            histProcessosInt.setDateEstado(new Timestamp(Calendar.getInstance().getTimeInMillis()));
            // && binds tighter than ||, so this reads: status 1, or status 0 with the duplicate
            // bypass; e.g. status 0 plus a not-unique message marks both rows P.
            if (resultStatus == 1 || resultStatus == 0 && bypassBecauseDocumentExistsAndIsProcessed) {
                histProcessosInt.setEstado("P"); // processado
                histProcessosInt.setDateEstado(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                processosInt.setEstado("P"); // processado
                processosInt.setDateEstado(new Timestamp(Calendar.getInstance().getTimeInMillis()));
            } else if (resultStatus == 2) {
                // Status 2 updates only the history row; the process keeps its current state.
                histProcessosInt.setEstado("AR"); // Aguarda Resposta
                histProcessosInt.setDateEstado(new Timestamp(Calendar.getInstance().getTimeInMillis()));
            } else if (resultStatus == 0) { // failed
                // Failure is recorded on both the history and the process row.
                histProcessosInt.setEstado("F"); // Falhado
                histProcessosInt.setDateEstado(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                processosInt.setDateEstado(new Timestamp(Calendar.getInstance().getTimeInMillis()));
                processosInt.setEstado("F"); // Falhado
            }

            if (ifcrCallbackInput.getIncomeOrdersResult().getGeneralMessages() != null && !ifcrCallbackInput.getIncomeOrdersResult().getGeneralMessages().isEmpty()) {
                // A blank line separates document and general messages only when document messages
                // were written.
                if (StringUtils.isNotBlank(stringBuffer.toString())) {
                    stringBuffer.append("<br /><br />");
                }
                stringBuffer.append("<b>Mensagens do processo" + ":</b><br />");
                for (Messages messages : ifcrCallbackInput.getIncomeOrdersResult().getGeneralMessages()) {
                    stringBuffer.append("&nbsp;&nbsp;<b>Tipo:</b> " + escapeHtml(messages.getType()) + " <b>Código:</b> " + escapeHtml(messages.getCode()) + " <b>Mensagem:</b> " + escapeHtml(messages.getText()) + "<br />");
                }
            }

            // Observation fields are left unchanged when no messages arrived at all.
            if (StringUtils.isNotBlank(stringBuffer.toString())) {
                histProcessosInt.setObservacao(stringBuffer.toString());
                processosInt.setObservacao(stringBuffer.toString());
            }

            // The process row is saved before the history row that references it.
            ProcessosInt.getDataSetInstance().update(processosInt);

            // The history row stores the marker "#" as its XML response, not the callback body.
            histProcessosInt.setXmlResponse("#");

            HistProcessosInt.getDataSetInstance().update(histProcessosInt);
        } catch (Exception e) {
            // Errors are logged under the "cxanet" key; no fault reaches the caller.
            this.errorLogManager.logError("cxanet", FullIfcrCallbackImpl.class.getSimpleName() + ".executeEachTime()", e);
        }
    }

    // Replaces the five HTML-special characters with entities, e.g. a<b & 'c' becomes a&lt;b &amp;
    // &#39;c&#39;; String.valueOf turns a null value into the text "null".
    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
