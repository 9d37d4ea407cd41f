package pt.bratevex.alratro.entities.netpa.notas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.utils.AbstractBeanAttributes;
import pt.bratevex.alratro.entities.stages.CoincidenciasAvaliacao;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.rules.cse.config.AlunosComPermissoesVisualizarNotas;
import pt.bratevex.alratro.users.AlunoUser;

public class NotasAlunoBase extends CoincidenciasAvaliacao {
	
	/** The Constant CSE_CONFIGURATION. */
	protected static final String CSE_CONFIGURATION = "CSE_CONFIGURATION";
	
	/**
	 * Injected; null when no student is in session.
	 */
	@InjectAluno protected AlunoUser aluno;
	
	/**
	 * Checks if is mostra nota.
	 *
	 * @param cseConfig the cse config
	 * @param generic the generic
	 * @return the boolean
	 */
	public static Boolean isMostraNotaValidada(ConfigCse cseConfig, AbstractBeanAttributes generic) {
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
	
	@InjectMessages protected Map<String, String> messages;

	@InjectParameterErrors protected ParameterErrors parameterErrors;

	/** Session attribute with the student's own permission to see his grades (an AlunosComPermissoesVisualizarNotas) */
	public static final String MOSTRA_NOTA_SESSIONS_ID = "MOSTRA_NOTA_SESSIONS_ID";

	/**
	 * Whether the grade of the record is shown: the CSE configuration kept in the session (CSE_CONFIGURATION) allows
	 * it and, when the student's own permissions are kept in the session (MOSTRA_NOTA_SESSIONS_ID), they allow it too.
	 */
	public static Boolean isMostraNota(IDIFContext context, AbstractBeanAttributes generic) {
		ConfigCse cseConfig = (ConfigCse) context.getSession().getAttribute(CSE_CONFIGURATION);
		Object permissoes = context.getSession().getAttribute(MOSTRA_NOTA_SESSIONS_ID);
		return cseConfig != null && isMostraNotaValidada(cseConfig, generic) && (!(permissoes instanceof AlunosComPermissoesVisualizarNotas)
				|| Boolean.TRUE.equals(((AlunosComPermissoesVisualizarNotas) permissoes).getMostraNota()));
	}

	public List<String> getFootNotes() {
		return footNotes;
	}

}
