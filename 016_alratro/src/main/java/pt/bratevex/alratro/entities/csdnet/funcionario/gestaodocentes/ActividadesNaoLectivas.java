/*
 * Declares a concrete stage with no members of its own, so all its behaviour comes from
 * AbstractActividadesNaoLectivas, and uses annotations to bind it to a named service, a JSP view
 * and a callback marker.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name="Gestão de outras atividades",
		service="gestaoactividadesnaolectivasdocentesservice"
	)
@View(target = "csdnet/funcionario/gestaodocentes/actividadesnaolectivas.jsp")
@Callback
public class ActividadesNaoLectivas extends AbstractActividadesNaoLectivas {

}
