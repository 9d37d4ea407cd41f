package pt.bratevex.alratro.entities.netpa.notas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.alratro.entities.stages.CoincidenciasAvaliacao;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.users.AlunoUser;

public class NotasAlunoBase extends CoincidenciasAvaliacao {
	
	/** The Constant CSE_CONFIGURATION. */
	protected static final String CSE_CONFIGURATION = "CSE_CONFIGURATION";
	
	/**
	 * Injected; null when no student is in session.
	 */
	@InjectAluno AlunoUser aluno;
	
	/**
	 * Checks if is mostra nota.
	 *
	 * @param cseConfig the cse config
	 * @param generic the generic
	 * @return the boolean
	 */
	protected static Boolean isMostraNota(ConfigCse cseConfig, GenericBeanAttributes generic) {
		// Shown when the list setting is "N", or when it is "S" and the row's VALIDADA attribute
		// is "S"; any other setting value hides the grade. Since && binds tighter than ||, "N"
		// alone is enough.
		boolean mostraNota = "S".equals(cseConfig.getId().getMostraNotaNaoValdList()) && "S".equals(generic.getAttributeAsString("VALIDADA")) || "N".equals(cseConfig.getId().getMostraNotaNaoValdList());		
		return mostraNota;
	}
	
	/**
	 * Mutable and returned by reference from getFootNotes, so callers see and can change
	 * additions.
	 */
	protected ArrayList<String> footNotes = new ArrayList<String>();
	
	@InjectMessages Map<String, String> messages;

	public List<String> getFootNotes() {
		return footNotes;
	}

}
