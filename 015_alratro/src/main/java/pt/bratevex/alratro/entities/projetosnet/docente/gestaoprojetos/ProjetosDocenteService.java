/*
 * Declares the projetosnet service that both docente stages name, limited by @AccessControl to the
 * docente_gestao_projetos group.
 */
package pt.bratevex.alratro.entities.projetosnet.docente.gestaoprojetos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Gestão de Projetos pelos Docentes Service", application = "projetosnet")
@AccessControl(groups = "docente_gestao_projetos")
public class ProjetosDocenteService {

}
