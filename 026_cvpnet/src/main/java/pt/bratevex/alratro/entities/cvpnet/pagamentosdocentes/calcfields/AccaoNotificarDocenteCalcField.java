/*
 * Builds the action cell for one teacher row of a batch grid. The cell holds two links separated
 * by " | ". The first link returns to the payment-management stage with the event
 * imprimeNotificacaoDocente. The second calls the page function enviarNotificacaoDocente. Both
 * links carry the teacher's employee code from the row. The academic year and the batch id come
 * from the request filter parameters filtrocodelectivo and filtrolote, not from the record.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.GestaoPagamentoDocentes;
import pt.bratevex.alratro.model.data.web_cvp.LoteDocente;

public class AccaoNotificarDocenteCalcField extends AbstractCalcField {
    
    /**
     * Joins links so that two of them render as "first | second".
     */
    private final String SEPARADOR_ACCOES = " | ";
    IDIFContext context;
    Map<String, String> messages;
    
    public AccaoNotificarDocenteCalcField(Map<String, String> messages, IDIFContext context) {
        
        this.messages = messages;
        this.context = context;
    }
    
    /**
     * UTF-8 URL-encodes a value and keeps null as null. A null is then concatenated into the URL
     * as the text "null".
     */
    private static String encodeParameter(String value) {
        
        if (value == null)
            return null;
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
    
    /**
     * Only non-empty strings made entirely of digits survive: "45" is kept, while "4 5" becomes
     * null. This guards the JavaScript arguments.
     */
    private static String asNumber(String value) {
        
        return value != null && value.matches("\\d+") ? value : null;
    }
    
    @Override
    public String getOrderByField() {
        
        // A null order field leaves this column unsortable.
        return null;
    }
    
    @Override
    public String getValue(Object record, String calcFieldID) {
        
        LoteDocente loteDocente = (LoteDocente) record;
        
        List<String> actions = new ArrayList<String>();
        
        HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
        // Filters are read from the request, so every row in the same response gets the same year
        // and batch values.
        paramsForProcess.putAll(this.context.getRequest().getParameters());
        
        String codeLectivo = paramsForProcess.get("filtrocodelectivo") != null ? paramsForProcess.get(
                "filtrocodelectivo").toString() : null;
        // The batch id comes from the filtrolote request parameter, unlike the payment-detail
        // action cell, which takes it from the record.
        String idLote = paramsForProcess.get("filtrolote") != null ? paramsForProcess.get("filtrolote").toString()
                : null;
        
        // Both request values are URL-encoded for the document link; the employee code from the
        // record is appended as it is.
        String parameters =
                "&_event=imprimeNotificacaoDocente&codeDocente="
                        + loteDocente.getFuncionarios().getCodeFuncionario() + "&codeLectivo="
                        + encodeParameter(codeLectivo) + "&idLote=" + encodeParameter(idLote);
        actions.add(TagLibUtils.getLink("doc?stage=" + GestaoPagamentoDocentes.class.getSimpleName() + parameters, null,
                this.messages.get("notificacao"), this.messages.get("notificacao"), null, null));
        
        // Both request values pass through asNumber, so a non-numeric year or batch appears as the
        // null argument in the call.
        actions.add(TagLibUtils.getLink("javascript:enviarNotificacaoDocente("
                + loteDocente.getFuncionarios().getCodeFuncionario() + "," + asNumber(codeLectivo) + ","
                + asNumber(idLote) + ")", null,
                this.messages.get("notificarDocenteAcao"), this.messages.get("notificarDocenteAcao"), null, null));
        
        StringBuffer result = new StringBuffer();
        
        if (actions.size() > 0) {
            
            for (String accao : actions) {
                
                // The separator is added only after the first link, so the cell never starts with
                // it.
                if (result.length() > 0)
                    result.append(SEPARADOR_ACCOES);
                
                result.append(accao);
            }
            
        } else {
            
            result.append("-");
            
        }
        
        return result.toString();
    }
    
}
