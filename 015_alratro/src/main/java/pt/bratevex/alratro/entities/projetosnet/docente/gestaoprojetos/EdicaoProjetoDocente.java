/*
 * Project creation and edit stage under ProjetosDocenteService, drawn with EdicaoProjeto.jsp.
 * Apart from the message loading in init, all behaviour is inherited from AbstractEdicaoProjeto.
 */
package pt.bratevex.alratro.entities.projetosnet.docente.gestaoprojetos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractEdicaoProjeto;
import pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprojetos.EdicaoProjeto;

@StageDefinition(name = "Criação/edição de projeto", service = "ProjetosDocenteService")
@View(target = "projetosnet/gestaoprojetos/EdicaoProjeto.jsp")
public class EdicaoProjetoDocente extends AbstractEdicaoProjeto {

    @Init
    @Override
    public void init() throws MissingContextException, RuleGroupException, DataSetException {
        // Loads the EdicaoProjeto stage's messages first, so this stage reuses that stage's texts,
        // and then runs the inherited init.
        this.addMessagesFromStage(EdicaoProjeto.class.getSimpleName());
        super.init();
    }

}
