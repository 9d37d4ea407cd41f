/*
 * Teacher stage for entering an internship summary, supplying the back-navigation links that the
 * shared JSP uses, in the same way as the student variant but with teacher stages.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.docente;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractLancarSumarioEstagio;

@StageDefinition(service = "CSEEstagiosDocenteService", name = "Sumário do estágio (docente)")
@View(target = "cseestagios/LancarSumarioEstagio.jsp")
public class LancarSumarioEstagioDocente extends AbstractLancarSumarioEstagio {

	/**
	 * Goes back to the teacher summaries list for the same internship, passing idestagio, unless
	 * origemListaEstagios is set; then it goes back to the teacher internship list.
	 */
	public String getBackLink() {
		if (!origemListaEstagios){
			return HttpUtils.getStageLinkWithParameters(ListaSumariosEstagioDocente.class.getSimpleName(), "idestagio="+idestagio);
		}else{
			return HttpUtils.getStageLink(ListaEstagiosDocente.class.getSimpleName());
		}
	}

	/**
	 * Bulk entry returns to ListaEstagiosDocente whatever the origin.
	 */
	public String getBackLinkBulk(){
		return HttpUtils.getStageLink(ListaEstagiosDocente.class.getSimpleName());
	}

}
