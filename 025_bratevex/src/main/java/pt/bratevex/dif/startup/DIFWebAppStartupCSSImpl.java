/*
 * Prepares configuration when the servlet context starts. It reads the context's encoded path by
 * reflection and uses it as the general configuration prefix. It then makes sure the "dif2"
 * Modules configuration names an identity manager, defaulting to "LDAP". Finally it initializes
 * DIF. The prefix is set before any configuration is read or written, and initialization runs
 * last, after the module setting is stored.
 */
package pt.bratevex.dif.startup;

import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.utils.common.BeanInspector;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;
import pt.bratevex.utils.config.IConfigurations;

public class DIFWebAppStartupCSSImpl extends DIFWebAppStartup {

    @Override
    public void contextInitialized(ServletContextEvent sce) {

        ServletContext context = sce.getServletContext();

        String webApplicationWARName = BeanInspector.getPrivateAttributeValueAsString(context, "context.context.encodedPath");

        if (webApplicationWARName == null) {
            webApplicationWARName = "";
        } else {
            // Drops the first character of the path, e.g. "/cssnet" becomes "cssnet".
            webApplicationWARName = webApplicationWARName.substring(1);
        }

        AbstractConfigurationsImpl.setGeneralPrefix(webApplicationWARName);
        
        try {
            IConfigurations config   = new ConfigurationsPreferencesImpl();
            Properties customDefaultModules  = config.readConfiguration("dif2", "Modules");
            // "LDAP" is written only when no identity manager entry exists, so a configured value
            // is never overwritten.
            if (customDefaultModules.getProperty(IIdentityManager.class.getCanonicalName()) == null) {
            customDefaultModules.put(IIdentityManager.class.getCanonicalName(), "LDAP");
            config.writeConfiguration("dif2", "Modules", customDefaultModules);
            }
        } catch (ConfigurationException e) {
            // Wraps the checked exception so a configuration failure stops context startup instead
            // of continuing without the module setting.
            throw new RuntimeException(e);
        }
        DIFInitializer.initialize(true, true);
    }
}
