/*
 * Computes the text of the calculated grid columns for credit request types: whether the type
 * carries a fee from its emolument table, and a translated label for its calculation type.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.degree.DeGreeALRATROApplication;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class TipoPedidoCreditacaoCalc extends AbstractCalcField {
    
    /**
     * Language used to pick the message bundle for labels.
     */
    private String language;

    public TipoPedidoCreditacaoCalc(String language) {
        this.language = language;
    }

    @Override
    public String getOrderByField() {
        
        return null;
    }

    @Override
    public String getValue(Object record, String calcFieldID) throws ConfigurationException {

        TipoPedidoCreditacao tipo = (TipoPedidoCreditacao) record;
        
        if ("temCusto".equals(calcFieldID)) {
            
            // A type with no emolument table counts as free ("0"); any table gives "1".
            return tipo.getTableEmolume() == null ? "0" : "1";
        
        } else if ("tipoCalculoCalc".equals(calcFieldID) && tipo.getTableEmolume() != null && StringUtils.isNotBlank(tipo.getTipoCalculo())) {
            
            // Only a type with a fee and a non-blank calculation type gets a label, e.g. type X
            // gives key "tiposCalculoPedido.X".
            Map<String, String> messages = DeGreeALRATROApplication.getMessages(language);
            return messages.get("tiposCalculoPedido." + tipo.getTipoCalculo());
            
        } else {
            
            // Free types, blank calculation types and unknown column IDs give null.
            return null;
        }
    }

}
