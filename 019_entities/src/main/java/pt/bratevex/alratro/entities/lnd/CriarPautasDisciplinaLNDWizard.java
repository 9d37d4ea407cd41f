/*
 * Declares the Criar Pautas por Disciplina wizard stage of LNDService, shown through
 * lnd/CriarPautasDisciplinaLNDWizard.jsp; all behaviour is inherited from AbstractALRATROStage.
 */
package pt.bratevex.alratro.entities.lnd;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

@StageDefinition(name = "Criar Pautas por Disciplina", service = "LNDService")
@BusinessNode(name = "AlraTro BO/Lançamento de Notas/Criar Pautas por Disciplina")
@View(target = "lnd/CriarPautasDisciplinaLNDWizard.jsp")
@Callback
public class CriarPautasDisciplinaLNDWizard extends AbstractALRATROStage {

}
