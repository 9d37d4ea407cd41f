/*
 * Empty marker class that registers the list service within the postgrad application.
 */
package pt.bratevex.alratro.entities.postgrad.bo;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(
		name = "Serviço Lista de de Formação Avançada", 
		application = "postgrad"
)
public class ListaFormacaoAvancadaService {

}
