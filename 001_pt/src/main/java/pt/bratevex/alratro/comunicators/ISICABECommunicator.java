/*
 * Contract for running a SICABE operation for a school-year code, username and comma-separated
 * institution list, returning a Boolean or throwing SICABEServiceException or
 * ConfigurationException.
 */
package pt.bratevex.alratro.comunicators;

import pt.bratevex.alratro.exceptions.SICABEServiceException;
import pt.bratevex.utils.config.ConfigurationException;

public interface ISICABECommunicator {
	
	public Boolean atualizaDadosAcademicosSICABE(String codeLectivo, String username, String instituicoes) throws SICABEServiceException, ConfigurationException;
	
	public Boolean obterCandidaturasSubmetidas   (String codeLectivo, String username, String instituicoes) throws SICABEServiceException, ConfigurationException;
}
