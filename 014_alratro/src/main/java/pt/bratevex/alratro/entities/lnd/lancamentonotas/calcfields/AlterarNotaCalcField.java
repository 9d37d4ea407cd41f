/*
 * Returns the string "true" or "false" for a student row (AlunosPautas). The value comes from the
 * edit permission, the pauta type, the row's exported flag and the staff member recorded on the
 * row.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;

public class AlterarNotaCalcField extends AbstractCalcField {

	private boolean canEditarPauta;
	private Long	codeDocente;
	private String	tipoPauta;

	public AlterarNotaCalcField(Long codeDocente, String tipoPauta, boolean canEditarPauta) {
		this.codeDocente = codeDocente;
		this.tipoPauta = tipoPauta;
		this.canEditarPauta = canEditarPauta;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = "false";
		AlunosPautas alunosPautasData = (AlunosPautas) record;
		
		// True needs canEditarPauta plus one of three cases: type P with the row exported (S);
		// type P, not exported (N), with a recorded staff member other than codeDocente; or type N
		// with the row exported. For example, type P, flag N, staff 7 and codeDocente 9 give
		// "true".
		if (canEditarPauta
				&& (
					   (TIPO_PAUTA.P.toString().equals(tipoPauta) 
					   		&& ("S".equals(alunosPautasData.getExportado()) || (
					   				"N".equals(alunosPautasData.getExportado()) && 
					   					   alunosPautasData.getFuncionarios() != null && 
					   				!alunosPautasData.getFuncionarios().getCodeFuncionario().equals(codeDocente)))
					   )
					   || (
						   TIPO_PAUTA.N.toString().equals(tipoPauta) 
						   		&& "S".equals(alunosPautasData.getExportado())
					   )
				   )
		){
			result = "true";
		}

		return result;
	}
	

}
