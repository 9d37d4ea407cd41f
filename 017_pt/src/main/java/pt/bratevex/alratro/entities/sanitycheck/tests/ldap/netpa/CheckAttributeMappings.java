/*
 * Holds one sanity test that compares attribute mappings read through the LDAP identity manager
 * with the attribute names returned by a separate static configuration class. The test checks five
 * keys in a fixed order and appends each key that disagrees to a comma-separated message. Failures
 * of the LDAP lookup or of the configuration read are thrown out of the test rather than reported
 * as a FAILED result.
 */
package pt.bratevex.alratro.entities.sanitycheck.tests.ldap.netpa;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.identity.ldap.IdentityManagerLDAPImpl;
import pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckDependency;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.ldap.LDAPConfigurations;

/**
 * Checks the mappings between dif1 and dif2 ldap
 */
@SanityCheckDependency("LDAPConfigurationsDIF1,LDAPConfigurationsDIF2")
public class CheckAttributeMappings extends AbstractSanityCheckTestSuite {

	/**
	 * Created directly in the constructor rather than taken from the IoC registry. Each run of the
	 * test reads its current configurations.
	 */
	private final IdentityManagerLDAPImpl identityManagerLDAPImpl;
	
	public CheckAttributeMappings() {
		super();
		this.identityManagerLDAPImpl = new IdentityManagerLDAPImpl();
	}

	@SanityCheckTest
	public TestResult testLdapMappingDIF2versusDIF1() throws IdentityManagerException, ConfigurationException {
		LDAPConfigurations configurations = identityManagerLDAPImpl.getLDAPUtils().getConfigurations();
		HashMap<String, String> dif2Mappings = new HashMap<String, String>();
		// Keys are lower-cased so a mapping stored as "CD_ALUNO" still matches the lookups below.
		// Values are copied unchanged. If two keys differ only in case, the one iterated last
		// overwrites the other.
		for (Map.Entry<String, String> entrie : configurations.getAttributesMapping().entrySet()) {
			dif2Mappings.put(entrie.getKey().toLowerCase(), entrie.getValue());
		}
		
		String errorMessage = "";
		
		// Flags the key in three cases: both sides are set and differ; the static side is
		// non-empty while the map lacks the key; or the map has a non-empty value while the static
		// side is null. For example, static "uid" with map {"cd_aluno":"uid"} passes, while static
		// "uid" with no cd_aluno entry fails. A static null paired with an empty map value passes.
		if( (modules.identitymanager.implementation.util.LDAPConfigurations.getAlunoAttribute() != null && dif2Mappings.containsKey("cd_aluno") &&
				 !modules.identitymanager.implementation.util.LDAPConfigurations.getAlunoAttribute().equals(dif2Mappings.get("cd_aluno")) ) ||
			(modules.identitymanager.implementation.util.LDAPConfigurations.getAlunoAttribute() != null && !"".equals(modules.identitymanager.implementation.util.LDAPConfigurations.getAlunoAttribute()) &&
				 !dif2Mappings.containsKey("cd_aluno") ) ||
			(dif2Mappings.containsKey("cd_aluno") && !"".equals( dif2Mappings.get("cd_aluno")) &&
				 modules.identitymanager.implementation.util.LDAPConfigurations.getAlunoAttribute() == null)	) {
			errorMessage += "cd_aluno, ";
		}
		
		// The remaining blocks repeat the same three-way check unchanged for cd_candidato,
		// cd_curso, cd_funcionario and cd_lectivo. Each block appends only its own key, so the
		// message always lists the keys in this order.
		if( (modules.identitymanager.implementation.util.LDAPConfigurations.getCandidatoAttribute() != null && dif2Mappings.containsKey("cd_candidato") &&
			 !modules.identitymanager.implementation.util.LDAPConfigurations.getCandidatoAttribute().equals(dif2Mappings.get("cd_candidato")) ) ||
			(modules.identitymanager.implementation.util.LDAPConfigurations.getCandidatoAttribute() != null && !"".equals(modules.identitymanager.implementation.util.LDAPConfigurations.getCandidatoAttribute()) &&
				 !dif2Mappings.containsKey("cd_candidato") ) ||
			(dif2Mappings.containsKey("cd_candidato") && !"".equals( dif2Mappings.get("cd_candidato")) &&
				 modules.identitymanager.implementation.util.LDAPConfigurations.getCandidatoAttribute() == null)	)	{
			errorMessage += "cd_candidato, ";
		}
		
		if( (modules.identitymanager.implementation.util.LDAPConfigurations.getCursoAttribute() != null && dif2Mappings.containsKey("cd_curso") &&
				 !modules.identitymanager.implementation.util.LDAPConfigurations.getCursoAttribute().equals(dif2Mappings.get("cd_curso")) ) ||
				(modules.identitymanager.implementation.util.LDAPConfigurations.getCursoAttribute() != null && !"".equals(modules.identitymanager.implementation.util.LDAPConfigurations.getCursoAttribute()) &&
						!dif2Mappings.containsKey("cd_curso") ) ||
				(dif2Mappings.containsKey("cd_curso") && !"".equals( dif2Mappings.get("cd_curso")) &&
						 modules.identitymanager.implementation.util.LDAPConfigurations.getCursoAttribute() == null)	) {
			errorMessage += "cd_curso, ";
		}
		
		if( (modules.identitymanager.implementation.util.LDAPConfigurations.getFuncionarioAttribute() != null && dif2Mappings.containsKey("cd_funcionario") &&
				 !modules.identitymanager.implementation.util.LDAPConfigurations.getFuncionarioAttribute().equals(dif2Mappings.get("cd_funcionario")) ) ||
				(modules.identitymanager.implementation.util.LDAPConfigurations.getFuncionarioAttribute() != null && !"".equals(modules.identitymanager.implementation.util.LDAPConfigurations.getFuncionarioAttribute()) &&
						!dif2Mappings.containsKey("cd_funcionario") ) ||
				(dif2Mappings.containsKey("cd_funcionario") && !"".equals( dif2Mappings.get("cd_funcionario")) &&
						 modules.identitymanager.implementation.util.LDAPConfigurations.getFuncionarioAttribute() == null)	)	{
			errorMessage += "cd_funcionario, ";
		}
		
		if( (modules.identitymanager.implementation.util.LDAPConfigurations.getLectivoAttribute() != null && dif2Mappings.containsKey("cd_lectivo") &&
			 !modules.identitymanager.implementation.util.LDAPConfigurations.getLectivoAttribute().equals(dif2Mappings.get("cd_lectivo")) ) ||
			(modules.identitymanager.implementation.util.LDAPConfigurations.getLectivoAttribute() != null && !"".equals(modules.identitymanager.implementation.util.LDAPConfigurations.getLectivoAttribute()) &&
				 !dif2Mappings.containsKey("cd_lectivo") ) ||
			(dif2Mappings.containsKey("cd_lectivo") && !"".equals( dif2Mappings.get("cd_lectivo")) &&
				 modules.identitymanager.implementation.util.LDAPConfigurations.getLectivoAttribute() == null)	) {
			errorMessage += "cd_lectivo, ";
		}
		
		TestResult testResult;
		// Any appended key means failure. The last two characters are the trailing ", ", so
		// "cd_aluno, cd_curso, " becomes "cd_aluno, cd_curso".
		if (!"".equals(errorMessage)) {
			errorMessage = errorMessage.substring(0, errorMessage.length() - 2);
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(errorMessage);
		}
		else {
			// Reached only when all five checks agree.
			testResult = new TestResult(ExecutionResult.PASSED);
		}
		return testResult;
	}
	
}
