/*
 * Registers the sanity-check test suites with the IoC binder, each under a fixed string id. Four
 * suites are bound unconditionally. A fifth is bound only when the engine configuration holds a
 * non-blank value under the requirement's name.
 */
package pt.bratevex.alratro.entities.sanitycheck.ioc;

import modules.requirements.implementation.sianet.ul.fichaazul.RequirementImpl;

import pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite;
import pt.bratevex.alratro.entities.sanitycheck.tests.ldap.netpa.CheckAttributeMappings;
import pt.bratevex.alratro.entities.sanitycheck.tests.ldap.netpa.CheckJobs;
import pt.bratevex.alratro.entities.sanitycheck.tests.ldap.netpa.CheckNetpaBusinessGroups;
import pt.bratevex.alratro.entities.sanitycheck.tests.mailnet.CheckMailnetAccount;
import pt.bratevex.alratro.entities.sanitycheck.tests.sia.requirements.FichaAzulRequirement;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

import tasks.sianet.requirement.engine.EngineSianetConfiguration;

public class NetPASanityCheckModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		binder.bind(ISanityCheckTestSuite.class, CheckAttributeMappings.class).withId("ALRATROAttributeMappingsGroups");
		binder.bind(ISanityCheckTestSuite.class, CheckJobs.class).withId("ALRATROJobs");
		binder.bind(ISanityCheckTestSuite.class, CheckNetpaBusinessGroups.class).withId("NetpaBusinessGroups");
		binder.bind(ISanityCheckTestSuite.class, CheckMailnetAccount.class).withId("CheckMailnetAccount");

		// The property is read under the string form of RequirementImpl.name. A null value, an
		// empty one or one of only spaces (for example "  ", which trims to "") leaves
		// FichaAzulRequirement unregistered.
		String fichaAzulRequirement = EngineSianetConfiguration.getInstance().getProperty(RequirementImpl.name.toString());
		if( fichaAzulRequirement != null && !"".equals(fichaAzulRequirement.trim()) )
			binder.bind(ISanityCheckTestSuite.class, FichaAzulRequirement.class).withId("FichaAzulRequirement");

	}
}
