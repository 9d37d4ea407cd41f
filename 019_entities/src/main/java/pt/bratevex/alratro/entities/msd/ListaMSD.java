/*
 * Stage for the list of diploma supplements in MSDService, rendered through msd/ListaMSD.jsp.
 * Before handlers run, the framework fills the injected messages, the codeAluno and codeCurso
 * request parameters and the DIF context. The getMSD handler answers AJAX requests named "msd".
 */
package pt.bratevex.alratro.entities.msd;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="Lista de Suplementos ao diploma", service="MSDService")
@BusinessNode(name="AlraTro BO/MSD/Lista de Suplementos ao diploma")
@View(target="msd/ListaMSD.jsp")
@Callback
public class ListaMSD extends AbstractALRATROStage {

	@InjectMessages
	protected Map<String, String> messages;
	
	/**
	 * Boxed Long, so it stays null when the request does not carry this parameter.
	 */
	@Parameter
	protected Long codeAluno;
	
	@Parameter
	protected Long codeCurso;
	
	/**
	 * Gives access to the current request's DIF context, injected per request by the framework.
	 */
	@Context
	protected IDIFContext context;
	
	
    /**
     * Bound to the AJAX event "msd"; whatever IJSONResponse it returns is sent back to the page's
     * AJAX call, and any of the declared exceptions propagate to the framework.
     */
    @OnAJAX("msd")
    public IJSONResponse getMSD() 
	throws
		ConfigurationException, DataSetException, ALRATROException, NetpaUserPreferencesException,
		IdentityManagerException, InternalFrameworkException, BusinessException {

    	return null; 
    	
    }
	
	
	

}
