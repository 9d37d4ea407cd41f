/*
 * Declares the forms-management stage and its JSP view; the class itself holds no fields or
 * handlers.
 */
package pt.bratevex.alratro.entities.admin;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "Gestão De Formulários", service = "GestaoFormulariosService")
@View(target = "netpa/admin/GestaoFormularios.jsp")
public class GestaoFormularios {

}
