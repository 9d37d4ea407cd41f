package pt.bratevex.alratro.entities.postgrad.bo;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the advanced training's migration to the workflow.
 */
@ServiceDefinition(name = "Serviço Migração da Formação Avançada para Workflow", application = "postgrad")
public class MigracaoFormacaoAvancadaParaWorkflowService {
}
