/*
 * Registers the module's two background sync jobs when the application starts: one for Moodle
 * users and one for Moodle groups. Both are built for the same ALRATRO instance taken from the IoC
 * registry. Each job gets a default activation only when it has no stored configuration. Each is
 * then added to the jobs manager, and its job id is copied into that job class's static
 * jobInstanceId field.
 */
package pt.bratevex.alratro.entities.moodleis;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.alratro.elearning.config.ElearningConfiguration;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.jobs.MoodleGroupSync;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.jobs.MoodleUserSync;
import pt.bratevex.alratro.model.ISIGESInstance;

@Group(groupName = "moodleisgestao", fullName = "Gestão Moodle", groupParent = "funcionarios")
@AccessControl(groups = "docentes, moodleisgestao")
@ApplicationDefinition(id = "moodleis", name = "MoodleIS", provider = "bratevex")
@Registrable
public class MoodleISApplication {

  @Init
  public void init() throws Exception {

    ISIGESInstance alratroInstance = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
    MoodleUserSync moodleUserSync = new MoodleUserSync(alratroInstance);

    // With no stored configuration, user sync starts active only for a non-null, non-zero
    // synchronization interval, so an interval of 0 or an unset one leaves it inactive.
    if(!moodleUserSync.hasConfig()) 
      moodleUserSync.setActive(ElearningConfiguration.getInstance().getSynchronizationInterval() != null && 
      ElearningConfiguration.getInstance().getSynchronizationInterval() != 0);

    DIFJobsManager.addJob(moodleUserSync);
    // The id is read after addJob, and the static field then refers to this registered instance.
    MoodleUserSync.jobInstanceId = moodleUserSync.getJobID();

    MoodleGroupSync moodleGroupSync = new MoodleGroupSync(alratroInstance);

    // Group sync has no configuration-based default and starts inactive until configured.
    if(!moodleGroupSync.hasConfig()) 
      moodleGroupSync.setActive(false);

    DIFJobsManager.addJob(moodleGroupSync);
    MoodleGroupSync.jobInstanceId = moodleGroupSync.getJobID();

  }
}
