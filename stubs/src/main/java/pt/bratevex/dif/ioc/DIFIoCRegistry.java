/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's IoC registry, built on Guice from DIFModule and the project's modules listed in the classpath resource "ioc-modules.txt". */
package pt.bratevex.dif.ioc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;
import pt.bratevex.utils.ioc.IIoCRegistry;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;
import pt.bratevex.utils.ioc.modules.IIoCModule;

public class DIFIoCRegistry {

    /** Classpath resource listing the project's IoC module classes, one per line ('#' starts a comment). */
    public static final String MODULES_RESOURCE = "ioc-modules.txt";

    /** Configuration ("dif2", "Modules") naming, per interface, the binding id served by default. */
    public static final String MODULES_CONFIG_ID = "dif2";
    public static final String MODULES_SECTION_ID = "Modules";

    /** The registry; built on first use when DIFInitializer has not built it. */
    public static synchronized IIoCRegistry getRegistry() {
        if (IoCRegistryGuiceImpl.getRegistryIfSet() == null) {
            initialize(loadModules());
        }
        return IoCRegistryGuiceImpl.getRegistryIfSet();
    }

    public static <T> T get(Class<T> type) {
        return getRegistry().getImplementation(type);
    }

    /**
     * Builds the registry from DIFModule and the given modules, with the default implementations the
     * ("dif2", "Modules") configuration names, and makes it the one in use.
     */
    public static synchronized IoCRegistryGuiceImpl initialize(List<IIoCModule> modules) {
        List<IIoCModule> all = new ArrayList<IIoCModule>();
        all.add(new DIFModule());
        all.addAll(modules);
        Properties defaultImplementations;
        try {
            defaultImplementations = new ConfigurationsPreferencesImpl().readConfiguration(MODULES_CONFIG_ID, MODULES_SECTION_ID);
        } catch (ConfigurationException e) {
            throw new IllegalStateException("Cannot read the module settings", e);
        }
        if (IoCRegistryGuiceImpl.getRegistryIfSet() == null) {
            // modules may read settings while they configure (017's NetPASanityCheckModule): the framework's own services serve them meanwhile
            IoCRegistryGuiceImpl.setRegistry(new IoCRegistryGuiceImpl(Collections.singletonList(new DIFModule()), defaultImplementations));
        }
        IoCRegistryGuiceImpl registry = new IoCRegistryGuiceImpl(all, defaultImplementations);
        IoCRegistryGuiceImpl.setRegistry(registry);
        return registry;
    }

    /** The project's IoC modules, created from the class names every "ioc-modules.txt" on the classpath lists. */
    public static List<IIoCModule> loadModules() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = DIFIoCRegistry.class.getClassLoader();
        }
        List<IIoCModule> modules = new ArrayList<IIoCModule>();
        try {
            Enumeration<URL> resources = loader.getResources(MODULES_RESOURCE);
            while (resources.hasMoreElements()) {
                URL resource = resources.nextElement();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(resource.openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.replaceAll("#.*", "").trim();
                        if (!line.isEmpty()) {
                            modules.add((IIoCModule) Class.forName(line, true, loader).getDeclaredConstructor().newInstance());
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot load the IoC modules listed in " + MODULES_RESOURCE, e);
        }
        return modules;
    }
}
