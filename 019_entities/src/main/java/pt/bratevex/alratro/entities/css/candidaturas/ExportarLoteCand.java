/*
 * Declares the batch candidate-export stage, bound to its JSP view, and supplies only the script
 * text that closes its dialog.
 */
package pt.bratevex.alratro.entities.css.candidaturas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "Exportar candidatos em lote", service = "CSSCandidatoService")
@BusinessNode(name = "AlraTro BO/CSS/Candidatos por curso/Curso livre/Lista candidatos/Exportar candidatos em lote")
@View(target = "css/candidaturas/ExportarLoteCand.jsp")
public class ExportarLoteCand {
	/**
	 * Returns a fixed JavaScript statement that calls close() on
	 * extvar_funcdlgExportarLoteCandidato.
	 */
	public String getCloseDlgExportarCandidato() {
		 return "extvar_funcdlgExportarLoteCandidato.close()"; //$NON-NLS-1$
	}  
}
