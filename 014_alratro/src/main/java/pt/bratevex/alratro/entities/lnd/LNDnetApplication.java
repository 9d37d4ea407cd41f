/*
 * Runs at application start-up to register the grade-entry flow and to prepare the digital
 * signature settings for grade sheets. It takes the flow manager and the ALRATRO instance from the
 * IoC registry and asks for an LNDFlow bound to that instance. It then reads three configuration
 * sets. The pauta-specific signature settings are created only when they are still empty. In that
 * case they are copied from the general signature settings, adjusted by the LNDnet
 * PautaComAssinaturaDigital option, and written under their own path.
 */
package pt.bratevex.alratro.entities.lnd;

import java.util.Properties;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.DigitalSignatureConfigurations;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.alratro.lnd.business.LNDFlow;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.utils.config.IConfigurations;

/**
 * Classe de inicialização da aplicação LNDnet.
 * <p>
 * Cria o objeto responsável por processar o passo após a autenticação nas várias fases do processo de lançamento de notas.
 */
@ApplicationDefinition(id = "lndnet", name = "LND net", provider = "bratevex")
@Registrable
public class LNDnetApplication {
	
    @Init
    public void init() throws Exception {

        IFlowManager flowManager = (IFlowManager) DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);
        // The ALRATRO instance goes to the flow lookup below as the only element of its argument
        // array.
        ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);

        // criar objeto responsavel por processar o passo após a autenticação nas várias fases do processo de lançamento de notas
        flowManager.getFlowInstance(LNDFlow.class, new Object[] { alratroInstance });
        
        IConfigurations confsImpl = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);

        // The general settings serve as the template to copy. The pauta-specific settings decide
        // whether a copy is needed. The LNDnet general settings supply the scope.
        Properties propertiesGeneralDigitalSign = confsImpl.readConfiguration("dif2", "Security/DigitalSignature");
        Properties propertiesLNDDigitalSign = confsImpl.readConfiguration("dif2", "Security/DigitalSignature/ComprovativoPauta-Accreditation");
        Properties propertiesLNSConfigurations = confsImpl.readConfiguration("LNDnet", "Config/General");
        
        
        // Existing pauta-specific settings are left untouched. Only an empty set is seeded, so a
        // later start that reads them back non-empty skips this block.
        if(propertiesLNDDigitalSign.isEmpty()) {
        	Object pautaComAssinaturaDigital = propertiesLNSConfigurations.get("PautaComAssinaturaDigital");
        	
        	// Without the PautaComAssinaturaDigital option, the general settings are copied
        	// unchanged.
        	if(pautaComAssinaturaDigital != null) {
        		String pautaComAssinaturaDigitalStr = (String) pautaComAssinaturaDigital;
        		
        		propertiesGeneralDigitalSign.setProperty("DigitalSignatureScope", pautaComAssinaturaDigitalStr);
        		propertiesGeneralDigitalSign.setProperty("UseDefaultConfiguration", "false");
        		
        		// Personal signing counts as enabled when the scope equals the PERSONAL id, the
        		// literal "P", or the INSTITUTIONAL_PERSONAL id.
        		Boolean temAssinaturaPessoalAtivada = DigitalSignatureConfigurations.DIGITAL_SIGNATURE_SCOPE.PERSONAL.getId().equals(pautaComAssinaturaDigitalStr) ||
        				"P".equals(pautaComAssinaturaDigitalStr) ||
        				DigitalSignatureConfigurations.DIGITAL_SIGNATURE_SCOPE.INSTITUTIONAL_PERSONAL.getId().equals(pautaComAssinaturaDigitalStr);
        		
        		if(temAssinaturaPessoalAtivada) {
        			// Stored as a bracketed, quoted list of two ids: the EXTERNAL type id followed
        			// by the DIGITAL_MOBILE_KEY type id.
        			propertiesGeneralDigitalSign.setProperty("DigitalSignaturePersonalType", "[\""+DigitalSignatureConfigurations.DIGITAL_SIGNATURE_PERSONAL_TYPE.EXTERNAL.getId()+"\", \""+DigitalSignatureConfigurations.DIGITAL_SIGNATURE_PERSONAL_TYPE.DIGITAL_MOBILE_KEY.getId()+"\"]");
        		}
        	}
        	
        	DigitalSignatureConfigurations instance = null;
        	
        	
        	// The adjusted copy is written only under the pauta-specific path. The general
        	// signature path is not written here.
        	confsImpl.writeConfiguration("dif2", "Security/DigitalSignature/ComprovativoPauta-Accreditation", propertiesGeneralDigitalSign);
        }
        
        
    }

}
