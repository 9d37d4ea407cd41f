/*
 * Builds the per-row action links for the manual-export grid, where CXAISHome registers it as the
 * "acoes" calculated field. For each CxaisPedidos record, getActions checks for a recorded last
 * execution and for the record's state code. It returns JavaScript links labelled from the
 * messages map, and the page scripts named in those links carry out each action.
 */
package pt.bratevex.alratro.entities.cxa.home;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cxa.CxaisPedidos;
import pt.bratevex.utils.config.ConfigurationException;

public class AcoesExportacaoManualCalcField extends AbstractActionCalcField {

    /**
     * Single-letter state codes compared with getEstado(); a state matching none of them gets no
     * state-based link.
     */
    private static final String ANULADO    = "A";
    private static final String CRIADO     = "C";
    private static final String PROCESSADO = "P";
    private static final String SUSPENSO   = "S";
    
    /**
     * Link labels keyed by message ids such as "clonar", passed in by the stage that builds the
     * grid.
     */
    protected Map<String, String>             messages;

    public AcoesExportacaoManualCalcField(Map<String, String> messages) {
        this.messages = messages;
    }
    
    @Override
    protected List<String> getActions(Object record) throws ConfigurationException {
        CxaisPedidos cxaisPedidos = (CxaisPedidos) record;
        List<String> actions = new ArrayList<String>();
        
        // This check is independent of the state checks, so a processed record with a last
        // execution gets two links: the log link and the clone link.
        if (cxaisPedidos.getIdUltExec() != null){
            actions.add(TagLibUtils.getLink("javascript:visualizarLogExportacaoPedidos();", null, messages.get("visualizarLogExport"), messages.get("visualizarLogExport"), null, null));
        }
        if(cxaisPedidos.getEstado().equals(PROCESSADO) || cxaisPedidos.getEstado().equals(ANULADO)){
            actions.add(TagLibUtils.getLink("javascript:clonarPedido();", null, messages.get("clonar"), messages.get("clonar"), null, null));
        }
        if(cxaisPedidos.getEstado().equals(CRIADO)){
            actions.add(TagLibUtils.getLink("javascript:alterarEstadoPedido('suspender');", null, messages.get("suspender"), messages.get("suspender"), null, null));
            actions.add(TagLibUtils.getLink("javascript:alterarEstadoPedido('anular');", null, messages.get("anular"), messages.get("anular"), null, null));
        }
        if(cxaisPedidos.getEstado().equals(SUSPENSO)){
            actions.add(TagLibUtils.getLink("javascript:alterarEstadoPedido('ativar');", null, messages.get("ativar"), messages.get("ativar"), null, null));
        }
        return actions;
    }
}
