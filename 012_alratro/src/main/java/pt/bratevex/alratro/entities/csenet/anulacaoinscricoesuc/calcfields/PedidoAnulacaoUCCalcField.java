/*
 * Marks with a warning icon any enrolment whose fee-cancellation deadline, dateLmtAnulaCalcProp,
 * has already passed. getValue finds the Inscri, loads it, and asks
 * isDataLimiteAnulacaoPropinasExcedida. That method looks up the CursoAnoLetivoPeriodo for the
 * enrolment's year, period and course. It keeps the dates it finds in a map and the keys with no
 * date in a list, so each key is queried only once while this instance lives.
 */
package pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.calcfields;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class PedidoAnulacaoUCCalcField extends AbstractCalcField {

	Map<String, Date>	dateLimitByAnoLetivoCursoCache			= new HashMap<String, Date>();
    List<String>		hasNoDateLimitByAnoLetivoCursoCache		= new ArrayList<String>();
    private String inscriFKPath;

    /**
     * If the path is blank, each grid row is itself the Inscri; otherwise the Inscri is read from
     * the row through this attribute path.
     */
    public PedidoAnulacaoUCCalcField(String inscriFKPath) {
        this.inscriFKPath = inscriFKPath;
    }

    @Override
    public String getOrderByField() {
        return null;
    }

    @Override
    public String getValue(Object record, String calcFieldID) throws ConfigurationException {

        String result = null;

        if (record != null) {
            IBeanAttributes bean = (IBeanAttributes) record;

            // Only the "anulaPropWarn" id gives output; any other id, or a null record, returns
            // null.
            if ("anulaPropWarn".equalsIgnoreCase(calcFieldID)) {
            	Inscri inscri = (Inscri) (StringUtils.isBlank(this.inscriFKPath) ? bean
                        : bean.getAttribute(this.inscriFKPath));
                inscri = (Inscri) HibernateUtil.getOrLazyLoad(inscri);
                
                try {
                	// If the deadline has not passed, result stays null and the cell is empty.
                	if (isDataLimiteAnulacaoPropinasExcedida(inscri))
                		result = "<img src=\"img/icongeral_warning.png\" height=\"13px\"/>";
				} catch (DataSetException e) {
					e.printStackTrace();
					// A failed query puts the error text in the cell instead of stopping the grid.
					result = "Erro: " + e.getMessage();
				}
            }
        
        }

        return result;
    }
    
    private boolean isDataLimiteAnulacaoPropinasExcedida(Inscri inscri) throws DataSetException{
        // Joins the year, period and course codes with "|"; for example, the values L, D and 123
        // give "L|D|123".
        String keyID = inscri.getId().getCodeLectivo() + "|" + inscri.getId().getCodeDuracao() + "|" + inscri.getId().getCodeCurso();
        
        if(!dateLimitByAnoLetivoCursoCache.containsKey(keyID) &&
        		!hasNoDateLimitByAnoLetivoCursoCache.contains(keyID)){	//search period for anoletivo/curso/periodo

        	CursoAnoLetivoPeriodo cursoAnoLetivoPeriodo = (CursoAnoLetivoPeriodo) CursoAnoLetivoPeriodo.getDataSetInstance().query()
        			.equals("codeCurso", Long.toString(inscri.getId().getCodeCurso()))
        			.equals("codeLectivo", inscri.getId().getCodeLectivo())
        			.equals(CursoAnoLetivoPeriodo.FK().tablePeriodos().CODEPERIODO(), inscri.getId().getCodeDuracao())
        			.singleValue();
        	
        	// When no row is found, or the row has no date, the key is stored as having no limit,
        	// so the query is not run again for it.
        	if(cursoAnoLetivoPeriodo != null && cursoAnoLetivoPeriodo.getDateLmtAnulaCalcProp() != null)
        		dateLimitByAnoLetivoCursoCache.put(keyID, cursoAnoLetivoPeriodo.getDateLmtAnulaCalcProp());
        	else
        		hasNoDateLimitByAnoLetivoCursoCache.add(keyID);
        }
        
        if(hasNoDateLimitByAnoLetivoCursoCache.contains(keyID))
        	return false;
        
        // The check is strictly "before", so a deadline equal to the DateUtils.getTrimmedDate()
        // value is not yet exceeded and shows no icon.
        return dateLimitByAnoLetivoCursoCache.get(keyID).before(DateUtils.getTrimmedDate());
	}
}
