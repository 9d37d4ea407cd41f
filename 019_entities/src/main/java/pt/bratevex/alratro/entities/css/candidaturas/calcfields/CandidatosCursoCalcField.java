/*
 * Grid calculated field that counts Prioridade rows per course and institution. The call order
 * matters: prepareData runs first and loads every Prioridade for the year, optionally limited to
 * one institution, into prioridades. Each getValue call then counts in memory the entries whose
 * ids match the record's institution and course codes, and returns the count as text.
 */
package pt.bratevex.alratro.entities.css.candidaturas.calcfields;

import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.css.CursoCand;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.alratro.model.data.css.PrioridadeId;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class CandidatosCursoCalcField extends AbstractCalcField {
	
	private final String anoLetivoFilter;
	private final String codeInstituic;

	/**
	 * Shared between prepareData and every getValue call; it stays null until a query succeeds.
	 */
	protected List<Prioridade> prioridades = null;
	
	public CandidatosCursoCalcField(String anoLetivoFilter, String codeInstituic) {
		super ();
		this.anoLetivoFilter = anoLetivoFilter;
		this.codeInstituic = codeInstituic;
	}

	public String getOrderByField() {
		return null;
	}

	/**
	 * Relies on prepareData having run with a non-null year and a successful query; otherwise
	 * prioridades is still null and the count is 0. Institution and course codes must
	 * parse as long, e.g. "12" -> 12.
	 */
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		
		long totalPorCurso = 0; 
		
		IBeanAttributes generic = (IBeanAttributes) record;
		// This local shadows the constructor's codeInstituic, so matching uses each record's own
		// institution code.
		String codeInstituic = generic.getAttributeAsString(CursoCand.FK().cursoInstituics().tableInstituic().CODEINSTITUIC());
		String codeCurso = generic.getAttributeAsString(CursoCand.FK().CODECURSO());
		if (prioridades == null) {
			return String.valueOf(totalPorCurso);
		}
		// Linear scan per record; for example, codes "12" and "345" count every Prioridade whose
		// id holds institution 12 and course 345.
		totalPorCurso = prioridades.stream().filter(p -> {
			PrioridadeId aux = p.getId();
			return aux.getCodeInstituic() == Long.parseLong(codeInstituic) && aux.getCodeCurso() == Long.parseLong(codeCurso);
		}).count();
		
		return String.valueOf(totalPorCurso);
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		if (anoLetivoFilter!=null){
			try{
				Query<Prioridade> query = Prioridade.getDataSetInstance().query();
				query.equals(Prioridade.FK().id().CODELECTIVO(),anoLetivoFilter ); 
				// With a null institution, rows of all institutions for the year are loaded;
				// getValue still matches per record.
				if (codeInstituic!=null){
					query.equals(Prioridade.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(), codeInstituic);		
				}
				prioridades = query.asList();
				
			} catch (DataSetException e) {				
				e.printStackTrace();
			}			
		
		}
	}

}
