/*
 * Declares a stage bound to a service name and a JSP view, with all behaviour inherited unchanged
 * from AbstractPremiosLouvores.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

/**
 * AbstractPremiosLouvores has no import, so it resolves from this same package.
 */
@StageDefinition(name = "Gestão prémios e louvores", service = "gestaopremioslouvoresdocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/premioslouvores.jsp")
@Callback
public class PremiosLouvores extends AbstractPremiosLouvores {



}
