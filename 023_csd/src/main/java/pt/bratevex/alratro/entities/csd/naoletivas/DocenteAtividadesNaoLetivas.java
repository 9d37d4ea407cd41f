/*
 * Entry stage for docentes' non-teaching activities. It renders the csd JSP and tells it whether
 * the current user may open the project-editing stage.
 */
package pt.bratevex.alratro.entities.csd.naoletivas;

import com.google.inject.Inject;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprojetos.EdicaoProjeto;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;

@StageDefinition(  name = "Atividades não letivas dos docentes", 
                  service = "CSDAtividadesNaoLetivasService"
 )
@BusinessNode(  name = "AlraTro BO/CSD/Atividades não letivas/Atividades não letivas")
@View(  target = "csd/DocenteAtividadesNaoLetivas.jsp")
@Callback
public class DocenteAtividadesNaoLetivas extends AbstractALRATROStage {

    /**
     * Framework manager, used here to look up a stage definition by name.
     */
    @Inject
    protected IDEMManager demManager;

    /**
     * Fetches the stage registered under EdicaoProjeto's simple class name and asks the session
     * user whether it can access that stage. The lookup is repeated on every call.
     */
    public boolean getHasAccessToProjetos() {
        return context.getSession().getUser().canAccess(demManager.getStage(EdicaoProjeto.class.getSimpleName()));
    }
}
