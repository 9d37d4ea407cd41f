/*
 * Builds a one-line description of each current account from its type code. Type A shows the curso
 * and aluno codes of its Alunos record, and C or P show the school-year description and candidato
 * code of its Candidatos record. E shows the code of its TableEntidades record and F the code of
 * its Funcionarios record. Labels come from the messages map, and any other type gives null.
 */
package pt.bratevex.alratro.entities.cxa.clientes.calcfield;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;

public class ContaCorrenteTipoCalcField extends AbstractCalcField {
	
	private final Map<String, String>	messages;
	
	public ContaCorrenteTipoCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Contascorrentes conta = (Contascorrentes) record;
		String result = null;
		
		// Each branch reads the related record for that type, so that record must be loaded and
		// non-null for the matching type code.
		if("A".equals(conta.getCcType().toString())){
			
			result = messages.get("curso_code") + ": " + conta.getAlunos().getId().getCodeCurso() + " - " +
					messages.get("aluno_code") + ": " + conta.getAlunos().getId().getCodeAluno();
		
		} else if("C".equals(conta.getCcType().toString()) || "P".equals(conta.getCcType().toString())){
			
			// The school-year description comes from a stored-procedure helper and is fetched once
			// for each C or P row.
			result = messages.get("candidatos_anoletivo") + ": " + 
					ALRATROStoredProcedures.getAnoLectivoDescription(conta.getCandidatos().getId().getCodeLectivo())
					 + " - " + messages.get("candidatos_code") + ": " + conta.getCandidatos().getId().getCodeCandidato();
			
		} else if("E".equals(conta.getCcType().toString())){
			
			result = messages.get("tableEntidades_codeEntidad") + ": " + 
					conta.getTableEntidades().getCodeEntidad().toString();
			
		} else if("F".equals(conta.getCcType().toString())){
			
			result = messages.get("funcionarios_codeFuncionario") + ": " + 
					conta.getFuncionarios().getCodeFuncionario();
			
		}
				
		
		return result;
	}

}
