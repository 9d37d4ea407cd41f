/*
 * Abstract base for mobile app server stages that gathers the dependencies the framework injects
 * into each subclass instance. These are the configurations through Guice, the DIF context, the
 * optional "fromDate" request parameter and its parameter errors, and the ALRATRO instance. None
 * of these is set by this class, so they are only usable after injection.
 */
package pt.bratevex.alratro.entities;

import com.google.inject.Inject;

import java.util.Date;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.utils.config.IConfigurations;

public abstract class AbstractMobileAppServerStage {

	@Inject
	protected IConfigurations configurations;
	
    @Context
    protected IDIFContext context;

    @Parameter
    protected Date fromDate;

    @InjectParameterErrors
    protected ParameterErrors myParameterErrors;

    @InjectALRATRO
    protected ISIGESInstance alratro;
    
    /**
     * Has no access modifier, so only subclasses in this package can read it.
     */
    @Inject
    IDocumentRepositoryManager docManager;

}
