/*
 * Prepares a payment form for the virtual TPA gateway. It reads the payment request and payment
 * record that earlier stages stored in the session, fills an ordered map of gateway fields, and
 * signs that map with HMAC-SHA1 through `TPAVirtualActions`. It then publishes the map and the
 * gateway URL as stage results for the JSP view to submit. `configurationId` and `returnURL` are
 * kept in the session and choose the configuration and the stage the gateway returns to. The
 * getters give the view access to the configuration's frame mode and the same session objects.
 */
package pt.bratevex.dif.ecommerce.entities.tpavirtual;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.ecommerce.PaymentRequest;
import pt.bratevex.dif.ecommerce.tpavirtual.TPAVirtualActions;
import pt.bratevex.dif.ecommerce.tpavirtual.TPAVirtualConfigurations;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.utils.http.HttpUtils;

@StageDefinition( name="TPA Virtual Payment Details", service="EPaymentDetailsService" )
@View (target="internal/ecommerce/tpavirtualPaymentDetails.jsp")
public class EPaymentDetails {

    // Selects which `TPAVirtualConfigurations` instance is used; `getConfigTpaVirtual` passes it
    // to `getInstance` on every call.
    @Parameter @Persist(scope=ParameterScope.SESSION)
    protected String configurationId;
    
    // Names the stage the gateway sends the user back to; `execute` adds `processPayment=true` to
    // its link.
    @Parameter @Persist(scope=ParameterScope.SESSION)
    protected String returnURL;
    
    // Injected context used by the header call and the session getters; `execute` also receives a
    // context argument and uses that one for the rest of its work.
    @Context
	IDIFContext context;
    
    @InjectParameterErrors
	ParameterErrors errors;
    
    @InjectMessages
	Map<String,String> messages;
    
    @Execute
    public void execute(IDIFContext context) throws 
    	ParameterException, UnrecoverableKeyException, KeyManagementException, NoSuchAlgorithmException,
    	CertificateException, FileNotFoundException, KeyStoreException, IOException 
    {
        
        //Allow the page to be loaded inside an iframe
    	this.context.addHTTPHeader("X-Frame-Options", "GOFORIT");      
    	
    	TPAVirtualConfigurations configs = getConfigTpaVirtual();
    	// Both session attributes must already be set by an earlier stage; if either is missing,
    	// reading its fields below throws a `NullPointerException`.
    	PaymentRequest request = (PaymentRequest) context.getSession().getAttribute("paymentRequest");
    	EcommercePayments paymentRecord = (EcommercePayments) context.getSession().getAttribute("paymentRecord");
    	// `LinkedHashMap` keeps insertion order, so the fields reach `generateSecurityKey` and the
    	// view in the order they are put.
    	LinkedHashMap<String, String> pedido = new LinkedHashMap<String, String>();
    	pedido.put("A030", "H3D0"); //Código Servidor Home  (Directory:Subdirectory)
    	pedido.put("A001", getConfigTpaVirtual().getTpaVirtualNumber().toString()); //Código Comerciante da Atributo Loja (Código de comerciante ou número de cliente SIBS)
    	pedido.put("C007", paymentRecord.getSecurityToken());        //Identificação Transacção (Identificação da transacção na aplicação do comerciante)
    	pedido.put("A105", getConfigTpaVirtual().getMoedaCode().toString());    //Moeda
    	// Two decimal places with a dot are forced, e.g. 1234.5 becomes "1234.50", and a locale
    	// comma is replaced.
    	pedido.put("A061", new DecimalFormat("#.00").format(request.getAmount()).replace(',', '.'));    //Valor do Pagamento (ex: 1234.00)
    	//Return Home URL
    	pedido.put("C012", HttpUtils.getBaseURL(context) + "/" + HttpUtils.getStageLinkWithParameters(returnURL,"processPayment=true"));

        // The key is computed over the fields added so far, before C013 itself is inserted, so any
        // field put after this line would not be covered by it.
        pedido.put("C013", new TPAVirtualActions(getConfigTpaVirtual()).generateSecurityKey(TPAVirtualActions.CalcMethod.HMAC_SHA_1, pedido));
        
        context.addStageResult("requestMapValues", pedido);
        context.addStageResult("submit", "true");
        // Production mode picks the production base URL, otherwise the homologation one; the
        // servlet path is appended to either.
        context.addStageResult("targetURL", (configs.getProductionMode().booleanValue() ?
    			configs.getProductionModeBaseURL() : configs.getHomologationModeBaseURL()) + "/servlet/pvtn");
    	
    }

    public TPAVirtualConfigurations getConfigTpaVirtual() {
		return TPAVirtualConfigurations.getInstance(configurationId);
	}
    
    // When the configuration runs the payment in an iframe, the form posts within the frame;
    // otherwise "_top" makes it replace the whole window.
    public String getFormTarget() 
    {
    	if (getConfigTpaVirtual().getRunInIFrame())
			return "_self";
		
    	return "_top";
    }
    
    public EcommercePayments getPaymentRecord()
    {
    	// Reads the same session attribute as `execute`, for use by the view.
    	return (EcommercePayments)context.getSession().getAttribute("paymentRecord");
    }

    public PaymentRequest getPaymentRequest() 
    {
    	return (PaymentRequest)context.getSession().getAttribute("paymentRequest");
    }
}
