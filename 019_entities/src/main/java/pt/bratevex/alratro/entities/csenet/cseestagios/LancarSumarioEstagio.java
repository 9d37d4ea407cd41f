/*
 * Stage for entering one internship summary; the form logic comes from
 * AbstractLancarSumarioEstagio, and this class only supplies the links back to the summaries list.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.utils.http.HttpUtils;

@StageDefinition(name="Sum\u00e1rio do est\u00e1gio", service="CSEEstagiosService")
@BusinessNode(name="AlraTro BO/CSE Est\u00e1gios/Sum\u00e1rios do est\u00e1gio/Sum\u00e1rio")
@View(target="cseestagios/LancarSumarioEstagio.jsp")
public class LancarSumarioEstagio extends AbstractLancarSumarioEstagio {

    /**
     * Links to the ListaSumariosEstagio stage carrying the inherited idestagio, so going back
     * keeps the same internship; with idestagio 12 the parameter string is idestagio=12.
     */
    public String getBackLink() {
        return HttpUtils.getStageLinkWithParameters(ListaSumariosEstagio.class.getSimpleName(), "idestagio=" + idestagio);
    }
    
    public String getBackLinkBulk() {
        return "";
    }
}
