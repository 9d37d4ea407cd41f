package pt.bratevex.alratro.entities.netpa.faltas;

import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid field showing an icon when a student's absences, justified and unjustified together, have
 * exceeded or are nearing the allowed maximum.
 */
public class EstadoFaltasCalc extends AbstractCalcField {

	private Map<String, String> messages;

	public EstadoFaltasCalc(Map<String, String> messages){
		this.messages = messages;
	} 
	
    @Override 
    public String getOrderByField() 
	{ 
		// Null means this calculated column offers no sort field.
		return null; 
	} 

	/**
	 * Responsável pelo calculo da informação para o layout
	 */
	public String getValue(Object record, String calcFieldID)
	{
		// A null record yields null, while a record under the thresholds yields an empty string.
		if (record == null) {
			return null;
		}
		
		String resultado = "";
		GenericBeanAttributes generic = (GenericBeanAttributes) record;
		
		Boolean excedeuLimite = false;
		Boolean estaQuaseAtingirLimite = false;
		
		int maximoFaltasEmMinutos = ConsultaFaltasAlunos.calculaHoras(generic.getAttributeAsString("HR_MAX_FAL_FORMATED"));
		
		//Tanto uma como outra
		int faltasNaoJustificadas = ConsultaFaltasAlunos.calculaHoras(generic.getAttributeAsString("FALTAS_NAO_JUSTIF_FORMATED"));
		int faltasJustificadas = ConsultaFaltasAlunos.calculaHoras(generic.getAttributeAsString("FALTAS_JUSTIF_FORMATED"));
		
		int totalFaltasAlunoEmMinutos = faltasNaoJustificadas + faltasJustificadas;
		
		// A zero total or a zero maximum shows no icon, which also avoids treating a missing limit
		// as exceeded.
		if (totalFaltasAlunoEmMinutos != 0 && maximoFaltasEmMinutos != 0) {
			
			int diferenca = maximoFaltasEmMinutos - totalFaltasAlunoEmMinutos;
			// Integer division: with a maximum of 125 minutes, the half is 62, so 62 or more
			// minutes (while not over 125) gives the warning.
			int metadeMaximoFaltas = maximoFaltasEmMinutos/2;
			
			//Se o aluno já excedeu
			if (diferenca < 0) {
				excedeuLimite = true;
				
			//Aluno está próximo do exceder
			//Quando o total de faltas faltam 50% do total de máximo de faltas
			} else if (totalFaltasAlunoEmMinutos >= metadeMaximoFaltas) {
				estaQuaseAtingirLimite = true;
			}
		}
		
		if (excedeuLimite) {
			//Já excedeu o limite de faltas
			resultado = "<img alt=\" " + messages.get("excedeuLimiteFaltas") + "\" "
																			  + "title=\" " + messages.get("excedeuLimiteFaltas") + "\" "
																			  + "src=\"" + "img/exclamation.gif\">"
								  		  + "</img>";
		} else if (estaQuaseAtingirLimite) {
			//Está quase a exceder e o ícone é em formato alerta
			resultado = "<img alt=\" " + messages.get("estaQuaseExcederLimite") + "\" "
																				+ "title=\" " + messages.get("estaQuaseExcederLimite") + "\" "
																				+ "src=\"" + "img/icon_indisponivel.png\">"
								  		  + "</img>";
		} 
		
		return resultado; 
	}	
	
}
