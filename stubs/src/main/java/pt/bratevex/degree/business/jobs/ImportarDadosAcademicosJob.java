/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.business.jobs): the recurrent job bringing every institution's graduates up to date through its academic integrator (IIntegradorAcademico bound under Instituicao.idIntegradorAcademico). */
package pt.bratevex.degree.business.jobs;

import pt.bratevex.degree.business.integration.IIntegradorAcademico;
import pt.bratevex.degree.model.IDeGreeService;
import pt.bratevex.degree.model.data.Instituicao;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.jobs.RecurrentJob;

public class ImportarDadosAcademicosJob extends RecurrentJob {

	/** Runs the update of each institution that has an integrator bound; true when done. */
	protected boolean executeEachTime() throws Exception {
		IDeGreeService service = DIFIoCRegistry.getRegistry().getImplementation(IDeGreeService.class);
		for (Instituicao instituicao : service.getInstituicaoDataSet().query().asList()) {
			if (instituicao.getIdIntegradorAcademico() == null)
				continue;
			IIntegradorAcademico integrador = DIFIoCRegistry.getRegistry().getImplementation(IIntegradorAcademico.class,
					instituicao.getIdIntegradorAcademico());
			if (integrador != null)
				integrador.atualizarPessoas(instituicao);
		}
		return true;
	}

	/** Once a day. */
	protected Long getDefaultRunIntervalInSeconds() {
		return 24L * 60 * 60;
	}
}
