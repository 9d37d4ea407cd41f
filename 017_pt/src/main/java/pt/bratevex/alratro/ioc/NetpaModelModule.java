/*
 * Registers this application's bindings with the IoC binder: three IModelManager implementations,
 * one per database schema and each under its own id, then the group refresher, the degree
 * processor, the academic integrator and the document-request processor. All the work is in
 * configure; the constructor only calls the Object constructor.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.degree.business.integration.IIntegradorAcademico;
import pt.bratevex.degree.business.integration.pessoa.IDeGreeProcessor;
import pt.bratevex.dif.controller.interfaces.IModelManager;
import pt.bratevex.alratro.degree.DeGreeNetPAProcessor;
import pt.bratevex.alratro.degree.IntegradorAcademicoALRATRONativeSameDBImpl;
import pt.bratevex.alratro.degree.PedidoDocumentoProcessorDeGree;
import pt.bratevex.alratro.model.rules.documentos.integrador.IPedidoDocumentoProcessor;
import pt.bratevex.alratro.schema.manager.DIF1DBModelManager;
import pt.bratevex.alratro.schema.manager.DIF1RepositoryMessagesDBModelManager;
import pt.bratevex.alratro.schema.manager.DIF1RepositorySigesnetDBModelManager;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class NetpaModelModule implements IIoCModule {

	public NetpaModelModule() {
		super();
	}

	@Override
	public void configure(IoCBinder binder) {
		binder.bind(IModelManager.class, DIF1RepositoryMessagesDBModelManager.class).withId(DIF1RepositoryMessagesDBModelManager.MODEL_ID);
		// Both repository managers share the MODEL_ID value "java:/repositoryDS", so this one is
		// keyed by its simple class name instead, which keeps the three ids distinct.
		binder.bind(IModelManager.class, DIF1RepositorySigesnetDBModelManager.class).withId(DIF1RepositorySigesnetDBModelManager.class.getSimpleName());
		binder.bind(IModelManager.class, DIF1DBModelManager.class).withId(DIF1DBModelManager.MODEL_ID);		
		binder.bind(IDynamicGroupsRefresher.class, NetpaDynamicGroupsRefresher.class).override();
		binder.bind(IDeGreeProcessor.class, DeGreeNetPAProcessor.class).override();
		// The academic integrator is registered under the id "ALRATRONative"; lookups by that id
		// receive this implementation.
		binder.bind(IIntegradorAcademico.class, IntegradorAcademicoALRATRONativeSameDBImpl.class).withId("ALRATRONative").override();
		// Unlike the bindings above, this one carries neither an id nor override().
		binder.bind(IPedidoDocumentoProcessor.class, PedidoDocumentoProcessorDeGree.class);
	}




}
