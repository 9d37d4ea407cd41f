/* Stand-in for the maker's web framework (pt.bratevex.dif): the servlet-context listener that starts the framework; applications extend it to set their configuration first. */
package pt.bratevex.dif.startup;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import pt.bratevex.dif.utils.jobs.DIFJobsManager;

public class DIFWebAppStartup implements ServletContextListener {

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        // Each start of the context rebuilds the IoC registry and registers the DEM entities
        // again.
        DIFInitializer.initialize(true, true);
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
        // Only the job scheduler is stopped when the context goes away.
        DIFJobsManager.stopScheduler();
    }
}
