/*
 * Fills two grid columns, courses and subjects, for teacher payments. prepareData runs first over
 * the current results: it loads the details of all those payments in one query and groups the
 * names into two maps keyed by payment id. getValue then picks the map named by calcFieldID and
 * joins that payment's names with commas. Because each inner map is keyed by course or subject
 * code, several details that share a code show that name only once. The maps are never cleared, so
 * entries loaded by earlier prepareData calls on the same instance remain.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class DadosPagamentoCalcField extends AbstractCalcField {
    
    Map<String, String> messages;
    ISIGESInstance alratroService;
    /**
     * Payment id, then course code, mapped to course name.
     */
    private HashMap<Long, HashMap<Long, String>> cursos = new HashMap<Long, HashMap<Long, String>>();
    /**
     * Payment id, then subject code, mapped to subject description.
     */
    private HashMap<Long, HashMap<Long, String>> disciplinas = new HashMap<Long, HashMap<Long, String>>();
    
    public DadosPagamentoCalcField(Map<String, String> messages, ISIGESInstance alratroService) {
        
        this.messages = messages;
        this.alratroService = alratroService;
    }
    
    @Override
    public String getOrderByField() {
        
        return null;
    }
    
    @Override
    public String getValue(Object record, String calcFieldID) {
        
        PagamentoDocente pagDoc = (PagamentoDocente) record;
        String result = "";
        
        // Any calcFieldID other than "cursosCalcField" or "disciplinaCalcField" leaves the result
        // empty.
        if ("cursosCalcField".equals(calcFieldID)) {
            
            // A payment with no details, or a failed load, has no map entry and yields an empty
            // string.
            if (cursos.containsKey(pagDoc.getId()))
                result =
                        CollectionUtils.listToCommaSeparatedString(new ArrayList<String>(cursos
                                .get(pagDoc.getId()).values()));
            
        }
        if ("disciplinaCalcField".equals(calcFieldID)) {
            
            if (disciplinas.containsKey(pagDoc.getId()))
                result =
                        CollectionUtils.listToCommaSeparatedString(new ArrayList<String>(disciplinas.get(pagDoc.getId())
                                .values()));
            
        }
        
        return result;
    }
    
    @Override
    public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
        
        // Collects the ids of the payments on the current page so that one query serves every row.
        List<Long> ids = new ArrayList<Long>();
        for (IBeanAttributes bean : results) {
            
            PagamentoDocente pagDoc = (PagamentoDocente) bean;
            ids.add(pagDoc.getId());
            
        }
        
        // Groups the courses and subjects of each payment, keyed by payment id
        try {
            
            Query<DetalhePagamentoDocente> query =
                    this.alratroService.getWEB_CVP().getDetalhePagamentoDocenteDataSet().query();
            // Limits the details to those ids, passed as one comma-separated string to the IN
            // filter.
            query.in(DetalhePagamentoDocente.FK().pagamentoDocente().ID(),
                    CollectionUtils.listToCommaSeparatedString(ids));
            // The joins bring in course and subject with each detail, so their code and name can
            // be read in the loop below.
            query.addJoin(DetalhePagamentoDocente.FK().cursos(), JoinType.NORMAL);
            query.addJoin(DetalhePagamentoDocente.FK().tableDiscip(), JoinType.NORMAL);
            
            for (DetalhePagamentoDocente detalhePagamentoDocente : query.asList()) {
                
                // Creates a payment's inner map the first time one of its details is seen; later
                // details only add to it or overwrite entries.
                if (!cursos.containsKey(detalhePagamentoDocente.getPagamentoDocente().getId()))
                    cursos.put(detalhePagamentoDocente.getPagamentoDocente().getId(), new HashMap<Long, String>());
                cursos.get(detalhePagamentoDocente.getPagamentoDocente().getId()).put(
                        detalhePagamentoDocente.getCursos().getCodeCurso(),
                        detalhePagamentoDocente.getCursos().getNameCurso());
                
                if (!disciplinas.containsKey(detalhePagamentoDocente.getPagamentoDocente().getId()))
                    disciplinas.put(detalhePagamentoDocente.getPagamentoDocente().getId(),
                            new HashMap<Long, String>());
                // A payment with two details for the same subject code keeps a single entry,
                // holding the description of the later detail.
                disciplinas.get(detalhePagamentoDocente.getPagamentoDocente().getId()).put(
                        detalhePagamentoDocente.getTableDiscip().getCodeDiscip(),
                        detalhePagamentoDocente.getTableDiscip().getDescDiscip());
            }
            
        } catch (DataSetException e) {
            
            e.printStackTrace();
        }
        
        // The parent's prepareData runs afterwards even when the detail query failed.
        super.prepareData(results);
    }
    
}
