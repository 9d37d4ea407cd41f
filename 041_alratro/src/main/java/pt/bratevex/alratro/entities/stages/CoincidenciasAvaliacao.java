package pt.bratevex.alratro.entities.stages;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

/**
 * Base of the student's stages that list his evaluations (seasons, marks), where an evaluation that coincides with
 * another one (same date) shows the reason of the coincidence.
 */
public class CoincidenciasAvaliacao implements IStageInstance {

	@InjectALRATRO
	protected ISIGESInstance alratro;

	/** The school year of the evaluations listed */
	@Parameter
	protected String codeLectivo;

	@Context
	protected IDIFContext context;

	/**
	 * Runs the stage: keeps the CSE configuration in the session ("CSE_CONFIGURATION"), where the grade calculated
	 * fields of the stage's AJAX grids read it. Subclasses that override it call it.
	 *
	 * @throws Exception when the stage cannot run
	 */
	@Execute
	public void execute() throws Exception {
		// This assumes a context and a session. The configuration is stored on every execution, so
		// the grids read the current ConfigCse instance.
		context.getSession().addAttribute("CSE_CONFIGURATION", ConfigCse.getInstance());
	}
}
