/*
 * Renders a credit item's unit value as HTML for a grid cell: the formatted amount and currency
 * sign from the cash rules, then a fixed-width box of superscript markers. Marker 1 appears when
 * the item type's calculation type is "T", 2 when it has a minimum value, and 3 when it has a
 * maximum. Sorting uses the stored value field.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

import java.math.BigDecimal;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.degree.rules.DetalheCalculo;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.config.ConfigurationException;

public class ValorPedidoCreditacaoItemCalc extends AbstractCalcField {
    
    /**
     * Instance passed to the cash rules to look up the currency sign.
     */
    private ISIGESInstance alratro;

    public ValorPedidoCreditacaoItemCalc(ISIGESInstance alratro) {
        this.alratro = alratro;
    }

    @Override
    public String getOrderByField() {

        // Sorting goes by the stored unit value, not by the formatted text.
        return "valorUnitario";
    }

    @Override
    public String getValue(Object record, String calcFieldID)
            throws ConfigurationException {
        
        PedidoCredItem item = (PedidoCredItem) record;
        TipoPedidoCredItem tipo = item.getTipoPedidoCredItem();
        BigDecimal valor = item.getValorUnitario();
        // Stays null when there is no unit value, giving an empty cell.
        String result = null;
        
        if (valor != null) {
            
            try {
                // E.g. an item with all three conditions true ends with
                // <sup>1</sup><sup>2</sup><sup>3</sup> inside the div after the amount and sign.
                result = DetalheCalculo.format.format(item.getValorUnitario()) + " " + CXARules.getInstance(alratro).getDescMoedaSigla();
                result += "<div class='width15px alignLeft displayinlineblock'>";
                if ("T".equals(tipo.getTipoCalculo())) {
                    result += "<sup>1</sup>";
                }
                if (tipo.getValorMinimo() != null) {
                    result += "<sup>2</sup>";
                }
                if (tipo.getValorMaximo() != null) {
                    result += "<sup>3</sup>";
                }
                result += "</div>";
            } catch (Exception e) {
                // If formatting or the currency lookup fails, result stays null; a failure after
                // that returns the text built up to that point.
                e.printStackTrace();
            }
        }
        
        return result;
    }

}
