/*
 * Base for recurring Moodle sync jobs. It holds the institution instance that subclasses query and
 * resolves the e-learning platform once, from the implementation id set in ElearningConfiguration.
 * It also finds framework users in the identity manager from rows that carry a role tag and codes.
 * getUserFromIdentityManager tries the rows in order and stops at the first one that matches any
 * user.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.jobs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.elearning.IELearning;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.elearning.config.ElearningConfiguration;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractMoodleSyncJob extends RecurrentJob {

    private final IIdentityManager identityMan = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
    
    protected ISIGESInstance         alratro;

    private IELearning elearning;
    
    
    public AbstractMoodleSyncJob(String appName, String jobName) {

        super(appName, jobName);
    }

    protected IELearning getElearningPlatform() throws ConfigurationException {

        // The platform is resolved once per job instance and reused. The configured id chooses
        // which IELearning implementation the registry returns.
        if (elearning == null) {
            String implId = ElearningConfiguration.getInstance().getElearningPlatform();
            elearning = DIFIoCRegistry.getRegistry().getImplementation(IELearning.class, implId);
        }
        return elearning;
    }
    
    
    /**
     * Each row holds a role tag at index 0 and codes at indexes 2 and 3, and index 1 is never
     * read. Student and alumni rows search by course and student codes, candidate rows by year and
     * candidate codes, and employee rows by employee code. Rows with any other tag are skipped.
     * The result is null for an empty list or when no row matches.
     */
    protected IDIFUser getUserFromIdentityManager(List<Object[]> individuos) throws IdentityManagerException {
		IDIFUser user = null;
		for (Object[] objIndividuo : individuos) {
			Map<String, String> attributes = new HashMap<>();
			if ("ALUNO_LECCIONAMENTO".equals(objIndividuo[0]) || "ALUMNI".equals(objIndividuo[0])) {
				// Appending "" turns each code into text, so a null element becomes the string
				// "null" in the search.
				attributes.put("cd_curso", objIndividuo[2] + "");
				attributes.put("cd_aluno", objIndividuo[3] + "");
			} else if ("CANDIDATO".equals(objIndividuo[0] + "")) {
				attributes.put("cd_lectivo", objIndividuo[2] + "");
				attributes.put("cd_candidato", objIndividuo[3] + "");
			} else if ("FUNCIONARIO".equals(objIndividuo[0] + "")) {
				attributes.put("cd_funcionario", objIndividuo[2] + "");
			}
			if(attributes.size() > 0) {
				DIFLogger.getLogger().debug(MoodleUserSync.class.getSimpleName() + "Search User on Ldap with Attributes: \n");
				for (Map.Entry<String, String> entry : attributes.entrySet()) {
					DIFLogger.getLogger().debug(MoodleUserSync.class.getSimpleName() + entry.getKey() + ": " + entry.getValue() + " \n");
				}
				Set<IDIFUser> users = identityMan.getUsersByAttributes(attributes);
				if (users.size() > 0) {
					DIFLogger.getLogger().debug(MoodleUserSync.class.getSimpleName() + " User Found on Ldap \n");
					// With several matches, whichever user the set's iterator returns first is
					// used.
					user = users.iterator().next();
					break;
				}
			}
		}    	

		
		return user;
    }

	
}
