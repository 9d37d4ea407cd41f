/*
 * Declares the teacher-facing Outras Atividades stage of AtividadesNaoLetivasService, reusing the
 * employee-side activities view and taking all of its behaviour from
 * AbstractActividadesNaoLectivas.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractActividadesNaoLectivas;

@StageDefinition(name = "Outras Atividades", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/funcionario/gestaodocentes/actividadesnaolectivas.jsp")
@Callback()
public class ActividadesNaoLectivasDocente extends AbstractActividadesNaoLectivas {
	
	
	
}
