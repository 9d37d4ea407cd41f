/*
 * Declares the empty service named by PautaAssiduidade's stage definition, limited by annotation
 * to the docentes group.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviço Consulta Pautas Inscrição", application = "csenet")
@AccessControl(groups = { "docentes"})
public class PautasInscricaoService {

}
