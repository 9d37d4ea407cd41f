/*
 * Declares the teacher's management-positions stage in AtividadesNaoLetivasService, reusing the
 * employee-side CargosGestao view, inheriting behaviour from AbstractCargosGestao and pulling in
 * the CargosGestao stage's messages.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractCargosGestao;

@StageDefinition(name = "Cargos de gestão de docentes",
				 service = "AtividadesNaoLetivasService")
@View(target = "csdnet/funcionario/gestaodocentes/CargosGestao.jsp")
@Callback
@IncludeMessagesFromStages("CargosGestao")
public class CargosGestaoDocente extends AbstractCargosGestao  {
	
}
