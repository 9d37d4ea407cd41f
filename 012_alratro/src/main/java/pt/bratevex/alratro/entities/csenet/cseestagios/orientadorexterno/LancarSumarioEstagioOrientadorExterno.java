/*
 * External-supervisor variant of the summary-entry stage, which inherits everything from
 * AbstractLancarSumarioEstagio except the back links, and sends those to the external-supervisor
 * list stages so the user stays within that service.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.orientadorexterno;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractLancarSumarioEstagio;

@StageDefinition(
		name = "Sumário do estágio (orientador externo)",
		service = "CSEEstagiosOrientadorExternoService"
)
@View(
		target = "cseestagios/LancarSumarioEstagio.jsp"
)
public class LancarSumarioEstagioOrientadorExterno extends AbstractLancarSumarioEstagio {

	@Override
    public String getBackLink() {
        // origemListaEstagios and idestagio are inherited; when entry did not start from the
        // internship list, return to that internship's summary list, so idestagio 7 gives a link
        // carrying idestagio=7.
        if (!origemListaEstagios) {
            return HttpUtils.getStageLinkWithParameters(ListaSumariosEstagioOrientadorExterno.class.getSimpleName(), "idestagio=" + idestagio);
        } else {
            return HttpUtils.getStageLink(ListaEstagiosOrientadorExterno.class.getSimpleName());
        }
	}

	@Override
    public String getBackLinkBulk() {
        // Bulk entry always returns to the internship list, with no internship parameter.
        return HttpUtils.getStageLink(ListaEstagiosOrientadorExterno.class.getSimpleName());
	}

}
