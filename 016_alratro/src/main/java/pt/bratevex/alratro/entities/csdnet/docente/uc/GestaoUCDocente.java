/*
 * Builds the context title shown on the course-unit management page. The title comes from the
 * DocenteUCContext that UnidadesCurricularesDocente stores in the session just before it redirects
 * here. The labels come from the injected messages map, and the text is published as the stage
 * result "titleContext".
 */
package pt.bratevex.alratro.entities.csdnet.docente.uc;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csenet.util.AbstractFiltrosUCDocente;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;

@StageDefinition(name = "Gestao Unidade Curricular do docente", service = "UnidadesCurricularesDocenteService")
@View(target = "csdnet/docente/uc/GestaoUCDocente.jsp")
@Callback
public class GestaoUCDocente extends AbstractFiltrosUCDocente {

	@InjectMessages
	protected Map<String, String> messages;

	public GestaoUCDocente() {
		super();
	}

	@Override
	@Execute
	public void execute() {

		// The session key must match the one UnidadesCurricularesDocente writes. That stage stores
		// a context only when its lookup returns exactly one row.
		DocenteUCContext docenteUCContext = (DocenteUCContext) context.getSession()
						.getAttribute("DocenteUCContext_SessionID");

		// For example, labels L1, L2 and L3 with year A, period P, code 12 and description D
		// produce "(L1: A | L2: P | L3: [12] D)".
		StringBuilder b = new StringBuilder();

		b.append("(" + messages.get("codeLetivo") + ": " + docenteUCContext.getDescLectivo());
		b.append(" | " + messages.get("codePeriodo") + ": " + docenteUCContext.getDescPeriodo());
		b.append(" | " + messages.get("codeDiscip") + ": [" + docenteUCContext.getCodeDiscip() + "] "
						+ docenteUCContext.getDescDiscip());
		b.append(")");

		context.addStageResult("titleContext", b.toString());

	}

}
