package pt.bratevex.alratro.entities.cxa.configuracoes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * Serviço CXA Configuracoes
 */

@ServiceDefinition(name = "CXA Configuracoes Service",application = "cxa")
@BusinessNode(name = "AlraTro BO/CXA/Configuracoes")
@AccessControl(groups={"cxa_users"})
public class CXAConfiguracoesService{}
