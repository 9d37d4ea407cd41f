/*
 * Builds the action cell for one payment-detail row in a grid. The cell holds two links separated
 * by " | ". The first link returns to the payment-management stage with the event
 * imprimeMapaValidacaoCurso. The second calls the page function
 * enviarMapaValidacaoCoordenadoresCurso. Both links carry the row's course code, the academic year
 * taken from the request's filtrocodelectivo parameter, and the id of the row's payment batch.
 * Link labels come from the messages map under the keys "mapa" and "notificarResponsaveis".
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
import pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente;

public class AccaoMapaValidacaoCalcField extends AbstractCalcField {
    
    /**
     * Placed only between links, so two links render as "first | second".
     */
    private final String SEPARADOR_ACCOES = " | ";
    IDIFContext context;
    Map<String, String> messages;
    
    public AccaoMapaValidacaoCalcField(Map<String, String> messages, IDIFContext context) {
        
        this.messages = messages;
        this.context = context;
    }
    
    /**
     * URL-encodes a value as UTF-8 and leaves null as null. A null result is appended to the URL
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
     * Passes only non-empty all-digit strings: "123" is kept, while "12a" or "" becomes null. This
     * keeps raw request text out of the generated JavaScript call.
     */
    private static String asNumber(String value) {
        
        return value != null && value.matches("\\d+") ? value : null;
    }
    
    @Override
    public String getOrderByField() {
        
        // Returning null gives this column no sort field.
        return null;
    }
    
    @Override
    public String getValue(Object record, String calcFieldID) {
        
        DetalhePagamentoDocente detalhePagamentoDocente = (DetalhePagamentoDocente) record;
        
        List<String> actions = new ArrayList<String>();
        
        HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
        // The academic year is read from the current request's filter parameters, not from the
        // row.
        paramsForProcess.putAll(this.context.getRequest().getParameters());
        
        String codeLectivo = paramsForProcess.get("filtrocodelectivo") != null ? paramsForProcess.get(
                "filtrocodelectivo").toString() : null;
        
        // Only the academic year is URL-encoded here; the course code and batch id come from the
        // record and are concatenated as they are.
        String parameters =
                "&_event=imprimeMapaValidacaoCurso&codeCurso=" + detalhePagamentoDocente.getCursos().getCodeCurso()
                        + "&codeLectivo=" + encodeParameter(codeLectivo) + "&idLote="
                        + detalhePagamentoDocente.getPagamentoDocente().getLote().getId();
        actions.add(TagLibUtils
                .getLink(
                        "doc?stage=" + GestaoPagamentoDocentes.class.getSimpleName() + parameters,
                        null,
                        this.messages.get("mapa"), this.messages.get("mapa"), null, null));
        
        // Inside the JavaScript call the academic year goes through asNumber, so a non-numeric
        // filter value appears as the literal null argument.
        actions.add(TagLibUtils.getLink(
                "javascript:enviarMapaValidacaoCoordenadoresCurso("
                        + detalhePagamentoDocente.getCursos().getCodeCurso() + "," + asNumber(codeLectivo) + ","
                        + detalhePagamentoDocente.getPagamentoDocente().getLote().getId() + ")",
                null, this.messages.get("notificarResponsaveis"), this.messages.get("notificarResponsaveis"), null,
                null));
        
        StringBuffer result = new StringBuffer();
        
        if (actions.size() > 0) {
            
            // The separator is appended only once the buffer holds text, so no leading " | "
            // appears.
            for (String accao : actions) {
                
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
