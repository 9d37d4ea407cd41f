/*
 * Marks each batch in a grid as open or closed, showing an icon together with the "aberto" or
 * "fechado" label. prepareData runs one Oracle query that groups every payment by batch, across
 * all batches and not only those shown, and stores an open flag for each batch id. getValue only
 * reads those flags, so prepareData has to run first. Batches with no payments, or with no flag
 * because the load failed, show as closed.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.utils.common.IBeanAttributes;

public class EstadoLoteCalcField extends AbstractCalcField {
    
    Map<String, String> messages;
    ISIGESInstance alratro;
    /**
     * Maps a batch id to true when that batch is open.
     */
    private Map<Long, Boolean> estadosLotes = new HashMap<Long, Boolean>();
    
    public EstadoLoteCalcField(ISIGESInstance alratro, Map<String, String> messages) {
        
        this.messages = messages;
        this.alratro = alratro;
    }
    
    @Override
    public String getOrderByField() {
        
        return null;
    }
    
    @Override
    public String getValue(Object record, String calcFieldID) {
        
        Lote lote = (Lote) record;
        String result = "";
        // Checking containsKey first avoids unboxing a missing flag; any batch without a true flag
        // falls through to closed.
        if (estadosLotes.containsKey(lote.getId()) && estadosLotes.get(lote.getId())) {
            
            result =
                    "<img alt=\"\"  title=\"\" src=\"img/icontable_yes.png\"/>&nbsp;"
                            + this.messages.get("aberto");
            
        } else {
            
            result =
                    "<img alt=\"\" title=\"\" src=\"img/icontable_no.png\"/>&nbsp;"
                            + this.messages.get("fechado");
        }
        
        return result;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void prepareData(List<IBeanAttributes> results) {
        
        StringBuffer query = new StringBuffer();
        
        // DECODE returns 1 for state 'F' and NULL otherwise, and COUNT ignores NULLs, so
        // TOTAL_FECHADOS counts the rows in state 'F'.
        query.append(" SELECT T.ID_LOTE, COUNT(*) TOTAL, COUNT(DECODE(T.CD_ESTADO,'F',1,NULL)) TOTAL_FECHADOS");
        query.append(" FROM PAGAMENTO_DOCENTE T");
        query.append(" GROUP BY T.ID_LOTE");
        
        // Runs as a plain SQL data set in the Oracle dialect, on a session obtained from the
        // factory with a null argument.
        SQLDataSet ds = new SQLDataSet(ALRATROFactory.getSession(null), query.toString(), SQLDialect.ORACLE);
        
        try {
            
            List<GenericBeanAttributes> bDados = ds.query().asList();
            
            // A batch is open while it has payments and not all of them are closed
            for (GenericBeanAttributes b : bDados) {
                
                // A batch is marked open when its rows in state 'F' are fewer than its total. A
                // batch with TOTAL 5 and TOTAL_FECHADOS 3 is open; with 5 and 5 it is closed.
                estadosLotes.put(new Long(b.getAttributeAsString("ID_LOTE")), new Integer(b
                        .getAttributeAsString("TOTAL")) > 0
                        && new Integer(b.getAttributeAsString("TOTAL_FECHADOS")) < new Integer(b
                                .getAttributeAsString("TOTAL")));
                
            }
            
        } catch (Exception e) {
            
            // Any failure is only printed, so batches not loaded before the error show as closed.
            e.printStackTrace();
        }
        
    }
}
