/*
 * Staff variant of the summary-entry stage, which inherits everything from
 * AbstractLancarSumarioEstagio except the back links, and sends those to the staff list stages
 * rather than the external-supervisor ones.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.funcionario;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractLancarSumarioEstagio;

@StageDefinition(
		name = "Sumário do estágio (funcionário)",
		service = "CSEEstagiosFuncionarioService"
)
@View(
		target = "cseestagios/LancarSumarioEstagio.jsp"
)
public class LancarSumarioEstagioFuncionario extends AbstractLancarSumarioEstagio {

	@Override
    public String getBackLink() {
        // origemListaEstagios and idestagio are inherited; when entry did not start from the
        // internship list, go back to that internship's summary list, so idestagio 42 gives a link
        // carrying idestagio=42.
        if (!origemListaEstagios) {
            return HttpUtils.getStageLinkWithParameters(ListaSumariosEstagioFuncionario.class.getSimpleName(), "idestagio=" + idestagio);
        } else {
            return HttpUtils.getStageLink(ListaEstagiosFuncionario.class.getSimpleName());
        }
	}

	@Override
    public String getBackLinkBulk() {
        // Bulk entry always returns to the internship list, with no internship parameter.
        return HttpUtils.getStageLink(ListaEstagiosFuncionario.class.getSimpleName());
	}

}
