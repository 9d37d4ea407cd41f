/*
 * Labels a batch as its name followed by its start and end dates in parentheses, for example "name
 * (start - end)".
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.utils.common.DateUtils;

public class DescLote extends AbstractCalcField {
    
    @Override
    public String getOrderByField() {
        
        // Sorting this column uses the batch's "nome" field.
        return "nome";
    }
    
    @Override
    public String getValue(Object record, String calcFieldID) {
        
        Lote lote = (Lote) record;
        
        return lote.getNome() + " (" + DateUtils.simpleDateToString(lote.getDateInicio()) + " - "
                + DateUtils.simpleDateToString(lote.getDateFim()) + ")";
    }
    
}
