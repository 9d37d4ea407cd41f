/*
 * Supplies two grid columns for Cargo records: whether a record is the one picked as current, and
 * whether it is active now. prepareData must run on the result list before getValue, because it
 * stores in idAtual the id that the "actualCalc" column compares against.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum.calcFields;

import java.util.Date;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.csp.Cargo;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class CargoGestaoCalcField extends AbstractCalcField {
	
	/**
	 * Id of the active record with the latest start date; it stays null when prepareData saw fewer
	 * than two records, and then every row gets "false".
	 */
	private Long idAtual = null;

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID)
			throws ConfigurationException {
		
		Cargo cargo = (Cargo)record;
		
		Date now = new Date();
		
		if ("actualCalc".equalsIgnoreCase(calcFieldID)){
			return Boolean.toString(cargo.getId().equals(idAtual));
		} else if ("ativoCalc".equalsIgnoreCase(calcFieldID)){
			if (cargo.getDateFim() == null){
				// With no end date, active means the start is strictly before now, since
				// Date.compareTo returns -1 only in that case.
				return Boolean.toString(cargo.getDateInicio().compareTo(now) == -1);
			} else {
				return Boolean.toString(DateUtils.isDateBetween(now , cargo.getDateInicio(), cargo.getDateFim()));
			}
		}
		
		return null;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results)
			throws ConfigurationException {
		
		Date lastActiveDate = null;
		Date now = new Date();
		
		if (results.size() > 1){
		
			for (IBeanAttributes bean : results){
				
				Cargo cargo = (Cargo) bean;
				
				boolean active;
				
				if (cargo.getDateFim() == null){
					active = cargo.getDateInicio().compareTo(now) == -1;
				} else {
					active = DateUtils.isDateBetween(now , cargo.getDateInicio(), cargo.getDateFim());
				}
				
				if (active && (lastActiveDate == null ||  lastActiveDate.compareTo(cargo.getDateInicio()) == -1)){
					idAtual = cargo.getId();
					lastActiveDate = cargo.getDateInicio();
				}
			}
		}
		
	}

}
