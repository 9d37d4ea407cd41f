/*
 * Computes the text of the calculated grid columns for credit item types: a cost flag, and the
 * item type and calculation type turned into labels through the application's messages in the
 * given language.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.degree.DeGreeALRATROApplication;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class TipoPedidoCredItemCalc extends AbstractCalcField {
    
    /**
     * Language used to pick the message bundle for labels.
     */
    private String language;

    public TipoPedidoCredItemCalc(String language) {
        this.language = language;
    }

    @Override
    public String getOrderByField() {
        
        // No field is given to order these columns by.
        return null;
    }

    @Override
    public String getValue(Object record, String calcFieldID) throws ConfigurationException {

        // Each grid record is expected to be a TipoPedidoCredItem; anything else throws
        // ClassCastException.
        TipoPedidoCredItem tipo = (TipoPedidoCredItem) record;
        
        if ("temCusto".equals(calcFieldID)) {
            
            // "1" when the type has a value set, "0" when it has none.
            return tipo.getValor() == null ? "0" : "1";
            
        } else if ("tipoItemCalc".equals(calcFieldID)) {
            
            Map<String, String> messages = DeGreeALRATROApplication.getMessages(language);
            // The label key is the prefix plus the item type, e.g. type X gives "tiposItem.X"; a
            // key missing from the messages returns null.
            return messages.get("tiposItem." + tipo.getTipoItem());
            
        } else if ("tipoCalculoCalc".equals(calcFieldID) && StringUtils.isNotBlank(tipo.getTipoCalculo())) {
            
            Map<String, String> messages = DeGreeALRATROApplication.getMessages(language);
            // Reached only when the calculation type is not blank; otherwise the cell falls
            // through to null.
            return messages.get("tiposCalculoItem." + tipo.getTipoCalculo());
        
        } else {
            
            // Unknown column IDs give null.
            return null;
        }
    }

}
