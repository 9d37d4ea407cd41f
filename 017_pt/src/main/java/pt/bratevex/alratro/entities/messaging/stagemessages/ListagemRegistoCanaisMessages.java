/*
 * Declares an empty stage, Listagem Registo Canais, whose service attribute names
 * ConfigurarAlertasService.
 */
package pt.bratevex.alratro.entities.messaging.stagemessages;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition (name = "Listagem Registo Canais ", service = "ConfigurarAlertasService")
public class ListagemRegistoCanaisMessages {

}
