/*
 * Shows a docente's management positions from the coordinator side, over AbstractCargosGestao and
 * its CargosGestao view. It reports the user as not a docente and flags the coordinator context.
 * In init it copies the globally selected docente into codeDocente, except when the request's
 * _event is cargosGestaoInst, and it always clears filtroDocente.
 */
package pt.bratevex.alratro.entities.csd.naoletivas;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractCargosGestao;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(  name = "Atividades não letivas dos docentes (Cargos de gestão)", 
                  service = "CSDAtividadesLetivasService"
)
@BusinessNode(  name = "AlraTro BO/CSD/Atividades não letivas/Atividades não letivas (Cargos de gestão)")
@View(  target = "csdnet/funcionario/gestaodocentes/CargosGestao.jsp")
@Callback
@IncludeMessagesFromStages("CargosGestao")
public class DocenteAtividadesNaoLetivasCargosGestao extends AbstractCargosGestao {
    
    /**
     * Docente id taken from a global request parameter that is left out of generated links.
     */
    @Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
    protected Long  globalDocente;
    
    /**
     * Constant false whoever is logged in; the declared exceptions are never thrown here.
     */
    public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
        return false;
    }
    
    /**
     * Constant true, read by the view as isInsideCoordinatorStage.
     */
    public boolean getIsInsideCoordinatorStage() {
        return true;
    }
    
    @Init
    public void init() throws NetpaUserPreferencesException, ConfigurationException {
        // The match ignores case, so _event=CARGOSGESTAOINST also keeps the previous codeDocente.
        // A missing _event gives null, equalsIgnoreCase returns false, and codeDocente is
        // overwritten.
        if (!"cargosGestaoInst".equalsIgnoreCase((String) context.getRequest().getParameter("_event"))) {
            // A globalDocente of null or -1 sets codeDocente to null; any other id is copied as a
            // Long.
            codeDocente = globalDocente != null && !globalDocente.equals(-1L) ? globalDocente : null;
        }
        // Cleared on every init, including the cargosGestaoInst event.
        this.filtroDocente = null;
    }
}
