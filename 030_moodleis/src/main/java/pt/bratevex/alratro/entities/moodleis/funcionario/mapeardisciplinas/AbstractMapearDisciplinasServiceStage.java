/*
 * Base for service-side stages of the mapping wizard, holding the injected context, DEM manager,
 * messages and ALRATRO instance.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas;

import com.google.inject.Inject;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.elearning.IELearning;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.elearning.config.ElearningConfiguration;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.utils.config.ConfigurationException;

public class AbstractMapearDisciplinasServiceStage {

	@Context
	protected IDIFContext context;

	@Inject
	protected IDEMManager demManager;

	@InjectMessages
	protected Map<String, String> messages;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	private IELearning elearning;

	/**
	 * Resolves the IELearning implementation chosen in the e-learning configuration on the first
	 * call and then reuses it for the life of this instance.
	 */
	protected IELearning getElearningPlatform() throws ConfigurationException {
		if (elearning == null) {

			String implId = ElearningConfiguration.getInstance().getElearningPlatform();
			elearning = DIFIoCRegistry.getRegistry().getImplementation(IELearning.class, implId);
		}

		return elearning;
	}
}
