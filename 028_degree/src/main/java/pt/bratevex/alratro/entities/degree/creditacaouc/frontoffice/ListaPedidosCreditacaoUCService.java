/*
 * Declares the service that the front-office list and edit stages name, open only to the
 * alunosLeccionamento and candidatos groups.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.frontoffice;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name="Lista de pedidos de Creditação de UC Service",application="degreesiges")
@AccessControl(groups="alunosLeccionamento,candidatos")
public class ListaPedidosCreditacaoUCService {

}
