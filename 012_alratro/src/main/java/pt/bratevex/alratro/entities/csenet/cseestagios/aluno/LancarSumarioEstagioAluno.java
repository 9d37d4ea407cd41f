/*
 * Student stage for entering an internship summary, adding the back-navigation links that its
 * shared JSP uses.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.aluno;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractLancarSumarioEstagio;

@StageDefinition(service = "CSEEstagiosAlunoService", name = "Sumário do estágio (aluno)")
@View(target = "cseestagios/LancarSumarioEstagio.jsp")
public class LancarSumarioEstagioAluno extends AbstractLancarSumarioEstagio {

	/**
	 * Goes back to the summaries list for the same internship, passing idestagio, unless
	 * origemListaEstagios is set, in which case it goes back to MeusEstagios.
	 */
	public String getBackLink() {
		if (!origemListaEstagios){
			return HttpUtils.getStageLinkWithParameters(ListaSumariosEstagioAluno.class.getSimpleName(), "idestagio="+idestagio);
		}else{
			return HttpUtils.getStageLink(MeusEstagios.class.getSimpleName());
		}
	}

	/**
	 * Bulk entry returns to MeusEstagios whatever the origin.
	 */
	public String getBackLinkBulk(){
		return HttpUtils.getStageLink(MeusEstagios.class.getSimpleName());
	}

}
