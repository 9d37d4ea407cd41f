/*
 * Shows a payment's state as the message label found under "estado" followed by the payment's
 * state code.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;

public class EstadoCalcField extends AbstractCalcField {
    
    Map<String, String> messages;
    
    public EstadoCalcField(Map<String, String> messages) {
        
        this.messages = messages;
    }
    
    @Override
    public String getOrderByField() {
        
        // Sorting this column uses the payment's "codeEstado" field.
        return "codeEstado";
    }
    
    @Override
    public String getValue(Object record, String calcFieldID) {
        
        PagamentoDocente pagamentoDocente = (PagamentoDocente) record;
        
        // For a state code X the lookup key is "estadoX", so each code needs its own entry in the
        // messages map.
        return this.messages.get("estado" + pagamentoDocente.getCodeEstado());
    }
    
}
