/*
 * Renders two grid columns for a class's student list, chosen by the calc field ID. "presencaCalc"
 * shows an attendance checkbox, or an "X" for an Excel export, and "turnoCalc" shows a coloured
 * status icon followed by the shift name. getContributions puts the changePresenca JavaScript into
 * the page head so the checkbox's onclick can write the new state back into the grid store. The
 * icon is chosen from the row's attendance value, whether the row's date lies in a presence period
 * of its shift, and whether its enrolment type matches the configured online-class type.
 */
package pt.bratevex.alratro.entities.netpa.faltas.calc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.PeriodoPresencialTurno;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class PresencaTurnoCalc extends AbstractCalcField {
	
	/**
	 * Presence periods per shift, queried by shift code and date range; when null, rows with a
	 * shift code get no icon.
	 */
	private final ListDataSet<PeriodoPresencialTurno> periodoPresencialTurnoList;
	/**
	 * Unboxed in getValue for "presencaCalc", so it must be non-null before those cells render.
	 */
	private Boolean exportToExcel; 
	/**
	 * Only its emptiness is read: null or empty skips every status icon in "turnoCalc".
	 */
	private Set<String> turnosAula;
	/**
	 * Label texts keyed by status ("presenteTurnoCerto", "naoPresenteTurnoCerto",
	 * "presenteTurnoErrado", "presenteAulaOnline", "semTurno"), used as icon alt/title or as the
	 * no-shift label.
	 */
	private Map<String, String> messages;
    
    public PresencaTurnoCalc(Boolean isExportToExcel, ListDataSet<PeriodoPresencialTurno> periodoPresencialTurnoList, Set<String> turnosAula, Map<String, String> messages) {
	this.exportToExcel = isExportToExcel;
	this.periodoPresencialTurnoList = periodoPresencialTurnoList;
	this.turnosAula = turnosAula;
	this.messages = messages;
    }

    @Override
    public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID)
            throws ConfigurationException {

        List<IDocumentContribution> list = new ArrayList<IDocumentContribution>();
        StringBuffer buffer = new StringBuffer();
        
        // Reads the first selected row of alunosAulaGrid_grid and sets its PRESENCA field to the
        // checkbox state; this relies on the click also selecting that row.
        buffer.append("function changePresenca(checkbox){\n");
        buffer.append("     var record =  alunosAulaGrid_grid.store.getById(" +
                        " alunosAulaGrid_grid.getSelectionModel().getSelection()[0].getId());\n");
        buffer.append("     record.beginEdit(); \n");
        buffer.append("     record.set('PRESENCA', checkbox.checked); \n");
        buffer.append("     record.endEdit(); \n ");
        buffer.append("}");
        
	
	JavaScriptDocumentContribution contrib = new JavaScriptDocumentContribution(
	        "changePresenca");

        // HEAD scope makes the function exist before any rendered checkbox can call it.
        contrib.setScope(ScriptletScope.HEAD);
        contrib.addJavaScriptSnippet(buffer.toString());
        contrib.setOrder(1000);
        list.add(contrib);

        return list;

    }
    
    /**
     * 
	 * @return exportToExcel
	 */
	public Boolean getExportToExcel() {
		return exportToExcel;
	}

	/**
	 * 
	 * @param exportToExcel
	 */
	public void setExportToExcel(Boolean exportToExcel) {
		this.exportToExcel = exportToExcel;
	}

    /**
     * Shift-column sorting uses DS_TURNO, the same text appended at the end of "turnoCalc" cells.
     */
    public String getOrderByField() {
        return "DS_TURNO";
    }
    
    /**
     * Returns an empty string for any calc field ID other than the two handled below.
     */
    public String getValue(Object record, String calcFieldID) {
	GenericBeanAttributes bean = (GenericBeanAttributes) record;
	
	String presenca = bean.getAttributeAsString("presenca");
	String result = "";
		
	if ("presencaCalc".equalsIgnoreCase(calcFieldID)) {
		
		// Only the exact lowercase text "true" counts as selected here.
		Boolean selected = presenca.equals("true");
		
		if(!this.getExportToExcel()){
		
		String horaPresenca	= bean.getAttributeAsString("hora_presenca");
    	
		// Interactive view: the checkbox's onclick calls the head script, followed by the recorded
		// presence time.
		result += "<input class=\"valignmiddle\" name=\"presenca\" type=\"checkbox\""
				+ "  onclick=\"changePresenca(this);\""
				+ (selected ? " checked=\"true\"" : "") + "/>"
				+ " " + horaPresenca;
		
		} else if(selected) {
			// In Excel export an absent student stays an empty string, so the cell is blank.
			result = "X";
		}
	}
	
	String codeTurno 	= bean.getAttributeAsString("CD_TURNO");

	
	if ("turnoCalc".equalsIgnoreCase(calcFieldID)) {
		if(turnosAula!=null&&turnosAula.size()>0){
			if(StringUtils.isNotBlank(codeTurno)){
				
		
				String date 	= bean.getAttributeAsString("DT_OCUPACAO");
				String codeTipIns = bean.getAttributeAsString("CD_TIP_INS");
								
				
				boolean isTipoInscricaoAulaOnline = false;

				try {

					
					// The online type is compared only when the configured value is numeric; a
					// ConfigurationException leaves the flag false, so the shift-based icons
					// apply.
					if (NumericUtils.isNumber(CSHSumariosConfiguration.getInstance()
							.getTipoInscricaoAulasOnline())) {
						isTipoInscricaoAulaOnline = codeTipIns
								.equals(CSHSumariosConfiguration.getInstance()
										.getTipoInscricaoAulasOnline().toString());
					}

				} catch (ConfigurationException e) {
					e.printStackTrace();
				}
				
				
				try {
				    
				    if(periodoPresencialTurnoList!=null){
				    
					// Counts periods for this shift with dateInicio <= DT_OCUPACAO <= dateFim;
					// e.g. a class on a date inside one period gives 1, so present shows green and
					// absent shows blue.
					Long count = periodoPresencialTurnoList.query().
						equals(PeriodoPresencialTurno.FK().tableTurnos().CODETURNO(), codeTurno).
						lesserOrEqualsThan("dateInicio", date).
						graterOrEqualsThan("dateFim", date).
						count();
					
					// For a non-online enrolment, a count of 0 with an absent student adds no
					// icon.
					if (!isTipoInscricaoAulaOnline) {
						if (count > 0 && Boolean.valueOf(presenca)) {
							
							String message = this.messages.get("presenteTurnoCerto");
							message = "&nbsp;<img class=\"valignmiddle\" width=\"12\" alt=\"" + message + "\" " +
									" title=\"" + message + "\" src=\"img/icon_colorgreen.png\"/>&nbsp;";
	
							result += message;
						} else if (count > 0 && !Boolean.valueOf(presenca)) {
	
							String message = this.messages.get("naoPresenteTurnoCerto");
							message = "&nbsp;<img class=\"valignmiddle\" width=\"12\" alt=\"" + message + "\" " +
									" title=\"" + message + "\" src=\"img/icon_colorblue.png\"/>&nbsp;";
	
							result += message;
						} else if (count == 0 && Boolean.valueOf(presenca)) {
	
							String message = this.messages.get("presenteTurnoErrado");
							message = "&nbsp;<img class=\"valignmiddle\" width=\"12\" alt=\"" + message + "\" " +
									" title=\"" + message + "\" src=\"img/icon_colored.png\"/>&nbsp;";
							
							result += message;
						}
					} else {
	
						// For online enrolments the period count is ignored and the icon shows
						// only presence: present in colour, absent in gray, both titled with the
						// same message.
						String message = this.messages.get("presenteAulaOnline");
	
						if (Boolean.valueOf(presenca)) {
							message = "&nbsp;<img class=\"valignmiddle\" width=\"12\" alt=\"" + message + "\" " +
									" title=\"" + message + "\" src=\"img/icon_colored.png\"/>&nbsp;";
						} else {
							message = "&nbsp;<img class=\"valignmiddle\" width=\"12\" alt=\"" + message + "\" " +
									" title=\"" + message + "\" src=\"img/icon_colorgray.png\"/>&nbsp;";
						}
	
						result += message;
	
					}
				    
				    }
	
				} catch (DataSetException e) {
					e.printStackTrace();
				}
			} else {
				// A row with no shift code shows the wrong-shift icon only if the student is
				// marked present.
				if (Boolean.valueOf(presenca)) {
	
					String message = this.messages.get("presenteTurnoErrado");
					message = "&nbsp;<img class=\"valignmiddle\" width=\"12\" alt=\"" + message + "\" " +
							" title=\"" + message + "\" src=\"img/icon_colored.png\"/>&nbsp;";
					
					result += message;
				}
			}
		}
			
		// Five non-breaking spaces stand in for a missing icon.
		if(StringUtils.isBlank(result)){
			result += "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
		}
		
		// Falls back to the "semTurno" message when the row has no shift description.
		if(StringUtils.isNotBlank(bean.getAttributeAsString("DS_TURNO"))) {
			result += bean.getAttributeAsString("DS_TURNO");
		} else {
			result += this.messages.get("semTurno");
		}
	}

	return result;
}    

}
