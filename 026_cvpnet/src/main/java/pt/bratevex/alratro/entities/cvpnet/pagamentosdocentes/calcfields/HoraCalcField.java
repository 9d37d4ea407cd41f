/*
 * Shows a lesson payment's time range as the converted start and end of its first payment lesson,
 * joined by " - ".
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoAula;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;

public class HoraCalcField  extends AbstractCalcField {
    
    IDIFContext context;
    
    public HoraCalcField(IDIFContext context) {
        
        this.context = context;
    }
    
    @Override
    public String getOrderByField() {
        
        // Sorting uses the start-time field of the payment's lessons.
        return PagamentoDocente.FK().pagamentoAulas().HORAINICIAL();
    }

    @Override
    public String getValue(Object record, String calcFieldID) {
        
        String result = "";
        PagamentoDocente pagamentoDocente = (PagamentoDocente) record;
        
        // Reads the first element of the payment's lesson collection for both ends, so the payment
        // must have at least one lesson. Each value is converted to a string and passed to
        // SumarioSession.minutesToHoursString.
        result = SumarioSession.minutesToHoursString(((PagamentoAula) pagamentoDocente.getPagamentoAulas().iterator().next()).getHoraInicial().toString()) + " - " + 
                 SumarioSession.minutesToHoursString(((PagamentoAula) pagamentoDocente.getPagamentoAulas().iterator().next()).getHoraFinal().toString());
        
        return result;
    }    
}
