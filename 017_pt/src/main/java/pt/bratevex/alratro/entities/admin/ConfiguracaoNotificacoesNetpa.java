/*
 * Configuration stage for Netpa notifications: it renders a page and answers its AJAX calls. The
 * page is backed by a grid of notification records that supports REST add, update and delete
 * operations, and by a combo box listing identity groups. Both the option lists and the decoded
 * grid columns take their labels from the injected stage messages. When the grid receives a change
 * or a delete, the active notifications held by NetpaHome are set to null. On a normal page
 * execution, the errors for the required notification fields are dropped.
 */
package pt.bratevex.alratro.entities.admin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.entities.admin.utils.PublicationTypes;
import pt.bratevex.alratro.entities.netpa.NetpaHome;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.NetpaNotifications;

@StageDefinition(name = "Gestão Notificações Netpa", service = "GestaoNotificacoesNetpaService")
@View(target = "netpa/admin/configuracaoNotificacoesNetpa.jsp")
public class ConfiguracaoNotificacoesNetpa {

	/**
	 * Obtained from the IoC registry when the stage is built; only getGroups uses it.
	 */
	private final IIdentityManager identityManager = (IIdentityManager) DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
	
	/**
	 * The dependent rule ties credentialsUpdateMessage and credentialsUpdateLink to this flag when
	 * its value is S.
	 */
	@Parameter
	@Rule(ruleId = "dependent", parameters = "credentialsUpdateMessage,credentialsUpdateLink", value = "S")
	protected String					allowCredentialsUpdate;

	@Context
	protected IDIFContext				context;

	@Parameter
	protected String					credentialsUpdateLink;

	@Parameter
	protected String					credentialsUpdateMessage;

	/**
	 * The three required notification fields belong to the grid's form. Their errors are removed
	 * in execute, so a plain page load does not report them.
	 */
	@Parameter(constraints = "required")
	protected String notificacaoActive;
	
	@Parameter(constraints = "required")
	protected String notificacaoGroupid;
	
	@Parameter(constraints = "required")
	protected String notificacaoPublicationType;
	
	@InjectParameterErrors
	protected ParameterErrors			parameterErrors;

	@InjectALRATRO
	protected ISIGESInstance			alratro;

	@InjectMessages
	Map<String, String>					stageMessages;

	@Execute
	public void execute() {
		// Discard the validation errors of the notification form parameters
		this.parameterErrors.getAllParameterErrors().remove("notificacaopublicationtype");
		this.parameterErrors.getAllParameterErrors().remove("notificacaoactive");
		this.parameterErrors.getAllParameterErrors().remove("notificacaogroupid");
	}
	
	/**
	 * Yes/no choices stored as S/N, labelled from stage messages.
	 */
	public List<Option<String>> getActiveValues() {
		
		List<Option<String>> values = new ArrayList<Option<String>>();
	
		values.add(new Option<String>("S", stageMessages.get("Sim")));
		values.add(new Option<String>("N", stageMessages.get("nao")));
		
		return values;
	}
	
	@OnAJAX("groups")
	public IJSONResponseComboBox getGroups() throws IdentityManagerException {

		JSONResponseComboBox response = new JSONResponseComboBox();
		
		Map<String, String> map = new HashMap<String, String>();
		
		// Keyed by group ID, so a repeated ID keeps the name of the last group read.
		for (IDIFGroup group : identityManager.getAllGroups()) {
			map.put(group.getID(), group.getName());
		}
		
		response.setRecords(map);
	
		return response;
	}
	
	@OnAJAX("notificacoes")
	public IJSONResponse getNotificacoes() { 

		// The grid reads from, and writes to, the Netpa notifications data set of the injected
		// instance.
		JSONResponseDataSetGrid<NetpaNotifications> response = new JSONResponseDataSetGrid<NetpaNotifications>(alratro.getALRATRO().getNetpaNotificationsDataSet());
		
		response.setHandleRESTActions(true, true, true, true, null);
		// Decode takes a flat list of value,label pairs; a row with active S shows the sim
		// message.
		response.addCalculatedField("activeCalc", new Decode("active", "S," + stageMessages.get("sim") + ",N," + stageMessages.get("nao")));
		
		// Builds the same pair list from the publication types. For example, types A and B give
		// "A,labelA,B,labelB", and the comma is added only between pairs.
		StringBuffer decodePublicationTypes = new StringBuffer();
		for(Option<String> opt: getPublicationTypes()){
			if(decodePublicationTypes.length() > 0){
				decodePublicationTypes.append(",");
			}
			decodePublicationTypes.append(opt.getKey()+","+opt.getValue());
		}
		
		response.addCalculatedField("publicationTypeCalc", new Decode("publicationType", decodePublicationTypes.toString()));
	
		// Clear the active notifications after a change or a delete
		if( (RESTAction.POST.equals(context.getRequest().getRestAction()) && context.getRequest().getParameter("json") != null ) || RESTAction.DELETE.equals(context.getRequest().getRestAction())){
			// A POST without a json parameter, or a GET, leaves them as they are.
			NetpaHome.setNotificacoesActivas(null);
		}
	
		return response;
	
	}
	
	/**
	 * One option per publication type, in the order PublicationTypes.getAll returns them. Each
	 * label is the stage message keyed by the type itself.
	 */
	public List<Option<String>> getPublicationTypes() { 
			
		List<Option<String>> values = new ArrayList<Option<String>>();
		
		for(String pubType: PublicationTypes.getAll()){
			values.add(new Option<String>(pubType, stageMessages.get(pubType)));
		}
					
		return values;
	}
}
