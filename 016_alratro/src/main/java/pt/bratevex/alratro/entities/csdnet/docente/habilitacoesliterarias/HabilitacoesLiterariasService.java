/*
 * Declares the csdnet service behind the teacher qualifications stage, open only to the "docentes"
 * access group.
 */
package pt.bratevex.alratro.entities.csdnet.docente.habilitacoesliterarias;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Habilitações literárias do docente", application = "csdnet")
@AccessControl(groups = "docentes")
public class HabilitacoesLiterariasService
{

}
