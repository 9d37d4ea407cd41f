/*
 * Sets up the public lesson-summary listing. It runs the inherited listing setup and then checks
 * the public-consultation setting. When that setting disallows the current visitor, it sends them
 * to the home stage with an error message. Either way, it marks the listing as public.
 */
package pt.bratevex.alratro.entities.smd;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;

@StageDefinition(name = "Consulta pública de sumários", service = "netpapublicservice")
@View(target = "smdnet/consultaPublicaSumarios.jsp")
@Callback
public class ConsultaPublicaSumarios extends ListarAulas {

	@Override
	@Init
	public void init() throws Exception {
		super.init();

		// "N" turns the service off for everyone, and "A" allows it only for logged-in sessions.
		// Any other value lets anonymous visitors through.
		if ("N".equals(NetpaConfiguration.getInstance().getMostraConsultaPublicaSumarios())
				|| ("A".equals(NetpaConfiguration.getInstance().getMostraConsultaPublicaSumarios()) && !context.getSession().isLogged()))
		{
			// The redirect and the error message are only queued on the context, so execution
			// continues to the flag assignment below.
			context.redirectTo("difhomestage");
			context.addResultMessage("error", "Serviço indisponível", "O serviço de consulta pública de sumários não está disponível.", true);
		}

		this.isConsultaPublica = true;
	}

}
