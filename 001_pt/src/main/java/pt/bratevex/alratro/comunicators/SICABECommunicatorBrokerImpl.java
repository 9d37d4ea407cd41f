/*
 * Sends SICABE operations through a broker. Each method builds a semicolon-separated list of
 * KEY=value pairs and passes it to BrokerRequester.makerequest, with the broker host and port
 * taken from the shared SASISConfiguration, then inspects the text that comes back. The two
 * methods differ only in the operation value. A reply containing "Error" or "ERROR" becomes a
 * SICABEServiceException, and any other reply yields true. Both set the static
 * BrokerRequester.isDebug flag before each request, so that flag follows the current logger level.
 */
package pt.bratevex.alratro.comunicators;

import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.configurations.SASISConfiguration;
import pt.bratevex.alratro.exceptions.SICABEServiceException;
import pt.bratevex.alratro.objects.SASISConstants;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ioc.modules.IoCBindingID;

@IoCBindingID("Broker")
public class SICABECommunicatorBrokerImpl implements ISICABECommunicator {
	
	
	
	/**
	 * Manual entry point. It takes the stored configuration (broker address, SICABE URLs and credentials), switches
	 * it to active homologation mode for this run, and runs one call.
	 */
	public static void main(String[] args) throws ConfigurationException {
		
		// getInstance loads and caches the configuration once, and the setters below change that
		// shared instance in memory for every later caller in this process.
		SASISConfiguration configuration = SASISConfiguration.getInstance();
		configuration.setActive(true);
		configuration.setProductionMode(false);
		configuration.setConnectionTimeout(10000);
		configuration.setRequestTimeOut(10000);
		
		SICABECommunicatorBrokerImpl sicabeCommunicatorBroker = new SICABECommunicatorBrokerImpl();
		try {
			sicabeCommunicatorBroker.obterCandidaturasSubmetidas("202223", "utilizador", "");
			
		} catch (SICABEServiceException e) {
			
			throw new RuntimeException(e);
			
		} catch (ConfigurationException e) {
			
			throw new RuntimeException(e);
			
		}

		
	}
	
	@Override
	public Boolean atualizaDadosAcademicosSICABE(String codeLectivo, String username, String instituicoes) throws SICABEServiceException, ConfigurationException {
		
		BrokerRequester.isDebug = DIFLogger.getLogger().isDebugEnabled();
		// getInstance() is evaluated first in the argument list, which makes sure
		// SASISConfiguration.configuration is loaded before getPortNumber is read from it.
		// instituicoes must be non-null, and its commas become '#', so "1,2" is sent as "1#2".
		String result = BrokerRequester.makerequest(SASISConfiguration.getInstance().getBrokerIP(), 
				SASISConfiguration.configuration.getPortNumber(), 
				  "ID=sicabe;" 
				+ "CALLER=ALRATRO;"
				+ "PSYNC=true;"
				+ SASISConstants.FIELDS.OPERATION + "=" + SASISConstants.OPERATIONS.ATUALIZAR_DADOS_ACADEMICOS + ";"
				+ SASISConstants.FIELDS.CODE_LECTIVO + "=" + codeLectivo + ";"
				+ SASISConstants.FIELDS.USERNAME + "=" + username + ";"
				+ SASISConstants.FIELDS.INSTITUICOES + "=" + instituicoes.replace(",", "#"));
		
		if(result.contains("Error") || result.contains("ERROR")) {
		
			// Keeps the text from two characters past the last colon, so "ERROR: timeout" gives
			// "timeout"; when there is no colon, lastIndexOf returns -1 and the message starts at
			// the second character.
			result = result.substring(result.lastIndexOf(":") + 2, result.length());
			
			throw new SICABEServiceException(result);
		
		}
		
		return true;
	
	}
	
	
	@Override
	public Boolean obterCandidaturasSubmetidas(String codeLectivo, String username, String instituicoes) throws SICABEServiceException, ConfigurationException {
	
		BrokerRequester.isDebug = DIFLogger.getLogger().isDebugEnabled();
		String result = BrokerRequester.makerequest(SASISConfiguration.getInstance().getBrokerIP(), 
				SASISConfiguration.configuration.getPortNumber(), 
				  "ID=sicabe;" 
				+ "CALLER=ALRATRO;"
				+ "PSYNC=true;"
				+ SASISConstants.FIELDS.OPERATION + "=" + SASISConstants.OPERATIONS.OBTER_CANDIDATURAS_SUBMETIDAS + ";"
				+ SASISConstants.FIELDS.CODE_LECTIVO + "=" + codeLectivo + ";"
				+ SASISConstants.FIELDS.USERNAME + "=" + username + ";"
				+ SASISConstants.FIELDS.INSTITUICOES + "=" + instituicoes.replace(",", "#"));
		
		if(result.contains("Error") || result.contains("ERROR")) {
		
			// Same extraction as the other operation: the text two characters after the last colon
			// becomes the exception message.
			result = result.substring(result.lastIndexOf(":") + 2, result.length());
			
			throw new SICABEServiceException(result);
		
		}
		
		return true;
	}
	
}
