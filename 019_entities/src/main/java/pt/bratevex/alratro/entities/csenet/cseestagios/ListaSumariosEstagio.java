/*
 * Internship summaries list whose behaviour comes from AbstractListaSumariosEstagio; this subclass
 * only names LancarSumarioEstagio as the summary entry stage. LancarSumarioEstagio links back here
 * with idestagio, and ListaEstagios uses this stage as its redirect target.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name="Sum\u00e1rios do est\u00e1gio", service="CSEEstagiosService")
@BusinessNode(name="AlraTro BO/CSE Est\u00e1gios/Sum\u00e1rios do est\u00e1gio")
@View(target="cseestagios/ListaSumariosEstagio.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class ListaSumariosEstagio extends AbstractListaSumariosEstagio {

    @Override
    public String getStageLancarSumario() {
        return LancarSumarioEstagio.class.getSimpleName();
    }
    
}
