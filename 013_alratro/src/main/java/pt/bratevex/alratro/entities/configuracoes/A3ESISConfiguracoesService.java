/*
 * Declares the configuration service of the a3esis application, limited by its annotation to the
 * Administrators group.
 */
package pt.bratevex.alratro.entities.configuracoes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * Stages join this service by naming it A3ESISConfiguracoesService.
 */
@ServiceDefinition(name = "A3ES-IS Configuracoes Service", application = "a3esis")
@AccessControl(groups = "Administrators")
@BusinessNode(name = "A3ES-IS/Configuracoes")
public class A3ESISConfiguracoesService {

}
