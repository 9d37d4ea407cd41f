/*
 * Declares the Criar Pautas por Docente wizard stage of LNDService, shown through
 * lnd/CriarPautasDocenteLNDWizard.jsp; all behaviour is inherited from AbstractALRATROStage.
 */
package pt.bratevex.alratro.entities.lnd;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

@StageDefinition(name = "Criar Pautas por Docente", service = "LNDService")
@BusinessNode(name = "AlraTro BO/Lançamento de Notas/Criar Pautas por Docente")
@View(target = "lnd/CriarPautasDocenteLNDWizard.jsp")
@Callback
public class CriarPautasDocenteLNDWizard extends AbstractALRATROStage {

}
