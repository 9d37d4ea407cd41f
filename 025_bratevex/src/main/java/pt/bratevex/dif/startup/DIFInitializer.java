/*
 * Stand-in for the maker's web framework (pt.bratevex.dif): starts the framework. Builds the IoC registry
 * from the modules listed in the classpath resource "ioc-modules.txt", registers the DEM entities of the
 * packages the bound IEntityRegistrations name, takes the classes the bound IRulesRegistrators and
 * IFlowRegistrators hand over, runs the bound application configurations, brings the bound model managers'
 * schemas up to date, runs the registered applications' @Init methods (where applications add
 * their jobs to the DIFJobsManager), starts the jobs manager's scheduler, and logs what was registered.
 */
package pt.bratevex.dif.startup;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.entities.ProviderDefinition;
import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.config.IDEMRegistrator;
import pt.bratevex.dif.dem.config.IEntityRegistration;
import pt.bratevex.dif.controller.interfaces.IModelManager;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.interfaces.IApplicationConfiguration;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.objects.StageInstance;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.utils.ioc.IIoCRegistry;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;
import pt.bratevex.utils.ioc.modules.IIoCModule;

public class DIFInitializer {

    /**
     * The whole start-up report is sent here as one INFO entry, and each step that fails is logged
     * here as a WARNING.
     */
    private static final Logger LOG = Logger.getLogger(DIFInitializer.class.getName());

    /**
     * Filled by the anonymous registrator during DEM start-up and cleared at the start of each
     * one. Being a LinkedHashSet, it keeps the order in which packages were named and holds each
     * package once, so a package named twice is scanned once.
     */
    private static final Set<String> entityPackages = new LinkedHashSet<String>();
    /**
     * Both registries start empty, so the getters work before any start-up. Each DEM start-up
     * replaces them with new ones, so classes handed over by an earlier run do not stay.
     */
    private static ClassesRegistry rulesClasses = new ClassesRegistry();
    private static ClassesRegistry flowClasses = new ClassesRegistry();

    /**
     * Starts the framework.
     *
     * @param initializeIoC  builds the IoC registry anew from the listed modules (else the registry in use
     *                       is kept, built on first use)
     * @param initializeDEM  registers the DEM entities and the rule and flow classes the bound
     *                       registrations hand over
     */
    public static synchronized void initialize(boolean initializeIoC, boolean initializeDEM) {
        // With initializeIoC false, the registry read at the next step is the one already in use.
        if (initializeIoC) {
            DIFIoCRegistry.initialize(DIFIoCRegistry.loadModules());
        }
        IIoCRegistry registry = DIFIoCRegistry.getRegistry();
        StringBuilder report = new StringBuilder("DIF initialized");

        // The module list is reported only for the Guice-backed registry; other registry types
        // leave it out of the report.
        if (registry instanceof IoCRegistryGuiceImpl) {
            List<IIoCModule> modules = ((IoCRegistryGuiceImpl) registry).getModules();
            report.append("\n  IoC modules (").append(modules.size()).append("):");
            for (IIoCModule module : modules) {
                report.append("\n    ").append(module.getClass().getName());
            }
        }

        // Everything in this block runs only with initializeDEM. With it false, the call only logs
        // the IoC part of the report.
        if (initializeDEM) {
            IDEMManager demManager = registry.getImplementation(IDEMManager.class);
            entityPackages.clear();
            IDEMRegistrator registrator = new IDEMRegistrator() {
                public void registerMetaModelPackage(String packageName) {
                    entityPackages.add(packageName);
                }
            };
            // Each bound registration names its packages through the registrator, which adds them
            // to entityPackages.
            for (IEntityRegistration registration : registry.getImplementations(IEntityRegistration.class)) {
                registration.registerEntitys(registrator);
            }
            for (String packageName : entityPackages) {
                for (Class<?> entityClass : findClasses(packageName)) {
                    // Only classes with one of the four definition annotations become DEM
                    // entities. Other classes in the scanned packages are left alone.
                    if (entityClass.isAnnotationPresent(ProviderDefinition.class) || entityClass.isAnnotationPresent(ApplicationDefinition.class)
                            || entityClass.isAnnotationPresent(ServiceDefinition.class) || entityClass.isAnnotationPresent(StageDefinition.class)) {
                        demManager.registerEntity(entityClass);
                    }
                }
            }

            rulesClasses = new ClassesRegistry();
            for (IRulesRegistrator rulesRegistrator : registry.getImplementations(IRulesRegistrator.class)) {
                rulesRegistrator.registerRules(rulesClasses);
            }
            flowClasses = new ClassesRegistry();
            for (IFlowRegistrator flowRegistrator : registry.getImplementations(IFlowRegistrator.class)) {
                flowRegistrator.registerFlow(flowClasses);
            }

            // The report is built only after the rule and flow registries are filled, so it can
            // list their classes.
            appendDEMReport(report, demManager);
            try {
                // A failure here is logged and start-up goes on to the next step.
                ejbcontainer.LocalEJBContainer.deploy();
            } catch (Exception e) {
                LOG.log(Level.WARNING, "Cannot deploy the local EJBs", e);
            }
            // These steps run in order: configurations, then schema updates, then the
            // applications' @Init methods, then the scheduler start. So any job an @Init method
            // adds to DIFJobsManager is already there when the scheduler starts.
            processConfigurations(report, registry);
            updateModels(report, registry);
            initializeApplications(report, demManager);
            DIFJobsManager.startScheduler();
            report.append("\n  Jobs (").append(DIFJobsManager.getJobs().size()).append("):");
            // Each job is reported with whether DIFJobsManager counts it as active.
            for (RecurrentJob job : DIFJobsManager.getJobs()) {
                report.append("\n    ").append(job.getName()).append(DIFJobsManager.isActive(job) ? " (active)" : " (inactive)");
            }
        }
        LOG.info(report.toString());
    }

    /** The packages the bound IEntityRegistrations named at the last initialization. */
    public static Set<String> getEntityPackages() {
        // Returns the static set itself, not a copy, so it reflects later start-ups and any change
        // a caller makes.
        return entityPackages;
    }

    /** The rule group classes the bound IRulesRegistrators handed over at the last initialization. */
    public static List<Class<?>> getRulesClasses() {
        return rulesClasses.getClasses();
    }

    /** The flow classes the bound IFlowRegistrators handed over at the last initialization. */
    public static List<Class<?>> getFlowClasses() {
        return flowClasses.getClasses();
    }

    /**
     * Services and stages whose parent was not registered are gathered in orphans and listed last.
     * The orphans header is written even when there are none, for example "(0):".
     */
    private static void appendDEMReport(StringBuilder report, IDEMManager demManager) {
        List<String> orphans = new ArrayList<String>();
        report.append("\n  Entity packages: ").append(entityPackages);
        report.append("\n  Providers (").append(demManager.getProviders().size()).append("): ").append(demManager.getProviders().keySet());
        report.append("\n  Applications (").append(demManager.getApplications().size()).append("):");
        for (IApplication application : demManager.getApplications().values()) {
            report.append("\n    ").append(application.getID()).append(" - ").append(application.getName());
        }
        report.append("\n  Services (").append(demManager.getServices().size()).append("):");
        for (IService service : demManager.getServices().values()) {
            report.append("\n    ").append(service.getID()).append(" - ").append(service.getName());
            if (service.getApplication() == null) {
                // A null application means the service's application is not registered. parentID
                // reads, from the service class's own annotation, the application id it names.
                orphans.add("service " + service.getID() + " (application " + parentID(service.getOriginalClassName()) + " not registered)");
            }
        }
        report.append("\n  Stages (").append(demManager.getStages().size()).append("):");
        for (IStage stage : demManager.getStages().values()) {
            report.append("\n    ").append(stage.getID()).append(" - ").append(stage.getName()).append(" (").append(stage.getOriginalClassName()).append(")");
            if (stage.getService() == null) {
                orphans.add("stage " + stage.getID() + " (service " + parentID(stage.getOriginalClassName()) + " not registered)");
            }
        }
        report.append("\n  Rule classes (").append(getRulesClasses().size()).append("):");
        for (Class<?> ruleClass : getRulesClasses()) {
            report.append("\n    ").append(ruleClass.getName());
        }
        report.append("\n  Flow classes (").append(getFlowClasses().size()).append("):");
        for (Class<?> flowClass : getFlowClasses()) {
            report.append("\n    ").append(flowClass.getName());
        }
        report.append("\n  Entities whose parent is not registered (").append(orphans.size()).append("):");
        for (String orphan : orphans) {
            report.append("\n    ").append(orphan);
        }
    }

    /** Runs each bound application configuration step (the applications' setting defaults). */
    private static void processConfigurations(StringBuilder report, IIoCRegistry registry) {
        report.append("\n  Application configurations:");
        // A RuntimeException from one configuration is reported and logged, and the remaining
        // configurations still run.
        for (IApplicationConfiguration configuration : registry.getImplementations(IApplicationConfiguration.class)) {
            try {
                configuration.processConfigurations();
                report.append("\n    ").append(configuration.getClass().getName());
            } catch (RuntimeException e) {
                report.append("\n    ").append(configuration.getClass().getName()).append(" failed: ").append(e);
                LOG.log(Level.WARNING, "Cannot process " + configuration.getClass().getName(), e);
            }
        }
    }

    /** Brings each bound model manager that is enabled (its database is reachable) and not up to date to the application's version. */
    private static void updateModels(StringBuilder report, IIoCRegistry registry) {
        report.append("\n  Model managers:");
        // The map key is the name the manager is bound under, and it is what the report and the
        // warning show.
        for (Map.Entry<String, IModelManager> entry : registry.getImplementationsMap(IModelManager.class).entrySet()) {
            IModelManager manager = entry.getValue();
            report.append("\n    ").append(entry.getKey()).append(" (").append(manager.getSchema()).append(")");
            try {
                // A disabled manager is only reported as disabled; no version check or update is
                // tried on it.
                if (!manager.isEnabled()) {
                    report.append(" disabled");
                    continue;
                }
                // Only a manager that is not up to date is updated, but the current version is
                // reported either way. An exception at any step is reported for that manager, and
                // the next manager is still processed.
                if (!manager.isUpToDate()) {
                    manager.updateVersion();
                    report.append(" updated");
                }
                report.append(" at version ").append(manager.getCurrentVersion());
            } catch (Exception e) {
                report.append(" failed: ").append(e);
                LOG.log(Level.WARNING, "Cannot update model " + entry.getKey(), e);
            }
        }
    }

    /** Runs the @Init methods of each registered application (on a new instance, its @Inject fields injected); a failing one is logged and the others go on. */
    private static void initializeApplications(StringBuilder report, IDEMManager demManager) {
        report.append("\n  Applications initialized:");
        for (IApplication application : demManager.getApplications().values()) {
            try {
                // Passing true for initialize runs the class's static initializers. A class that
                // cannot be found or linked ends up in the catch below.
                Class<?> applicationClass = Class.forName(application.getOriginalClassName(), true, DIFInitializer.class.getClassLoader());
                Object instance = null;
                for (Method method : initMethods(applicationClass)) {
                    // The instance is built only on the first @Init method, so an application
                    // without one is never instantiated. All its @Init methods share that one
                    // instance, which needs a no-argument constructor.
                    if (instance == null) {
                        instance = StageInstance.injectMembers(applicationClass.getDeclaredConstructor().newInstance());
                    }
                    // setAccessible lets private and protected @Init methods run. Since they are
                    // invoked with no arguments, one that takes parameters throws, and that
                    // failure is caught below.
                    method.setAccessible(true);
                    // If an @Init method throws, the loop ends, so the application's later @Init
                    // methods do not run. Other applications are not affected.
                    method.invoke(instance);
                }
                report.append("\n    ").append(application.getID());
            } catch (Exception | LinkageError e) {
                // An InvocationTargetException is unwrapped so the report and log show the
                // exception the @Init method itself threw. Other exceptions are kept as they are.
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                report.append("\n    ").append(application.getID()).append(" failed: ").append(cause);
                LOG.log(Level.WARNING, "Cannot initialize application " + application.getID(), cause);
            }
        }
    }

    /** The class's @Init methods of any visibility, its superclasses' first, each name once (the overriding one). */
    private static List<Method> initMethods(Class<?> applicationClass) {
        List<Method> methods = new ArrayList<Method>();
        Set<String> names = new LinkedHashSet<String>();
        // The walk goes from the class itself up through its superclasses, stopping before Object.
        for (Class<?> c = applicationClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Bridge methods are skipped. Because subclasses are seen first, names.add returns
                // false for a superclass method whose name was already taken, so the overriding
                // method wins. If two same-named @Init methods sit in one class, which one is kept
                // depends on getDeclaredMethods order, which is not fixed.
                if (method.isAnnotationPresent(Init.class) && !method.isBridge() && names.add(method.getName())) {
                    // Prepending, while walking from subclass to superclass, puts superclass
                    // methods first. For example, with B extends A, B's b() gives [b], and A's a()
                    // then makes [a, b].
                    methods.add(0, method);
                }
            }
        }
        return methods;
    }

    /** The parent id the entity class's definition names: a stage's service, a service's application. */
    private static String parentID(String entityClassName) {
        try {
            // Passing false for initialize means only the annotations are read and no static
            // initializer runs.
            Class<?> entityClass = Class.forName(entityClassName, false, Thread.currentThread().getContextClassLoader());
            if (entityClass.isAnnotationPresent(StageDefinition.class)) {
                return entityClass.getAnnotation(StageDefinition.class).service();
            }
            // A class without StageDefinition is taken to be a service, and the application its
            // ServiceDefinition names is returned.
            return entityClass.getAnnotation(ServiceDefinition.class).application();
        } catch (ClassNotFoundException e) {
            return "?";
        }
    }

    /** The classes of the package and its sub-packages, from the class directories and jars on the classpath. */
    static List<Class<?>> findClasses(String packageName) {
        // If the thread has no context class loader, this class's own loader is used.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = DIFInitializer.class.getClassLoader();
        }
        String path = packageName.replace('.', '/');
        Set<String> classNames = new LinkedHashSet<String>();
        try {
            // getResources returns every classpath entry that holds the package, so a package
            // split across directories and jars is gathered from all of them.
            Enumeration<URL> resources = loader.getResources(path);
            while (resources.hasMoreElements()) {
                URL resource = resources.nextElement();
                URLConnection connection = resource.openConnection();
                if (connection instanceof JarURLConnection) {
                    // Turning off caches keeps this JarFile out of the URL cache, so closing it in
                    // the try-with-resources closes only this copy.
                    connection.setUseCaches(false);
                    try (JarFile jar = ((JarURLConnection) connection).getJarFile()) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            String name = entries.nextElement().getName();
                            // The trailing slash takes in sub-packages but not look-alike
                            // siblings. With path "a/b", "a/b/c/D.class" becomes "a.b.c.D", while
                            // "a/bc/X.class" is left out.
                            if (name.startsWith(path + "/") && name.endsWith(".class")) {
                                classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
                            }
                        }
                    }
                } else if ("file".equals(resource.getProtocol())) {
                    collectClassNames(new File(resource.toURI()), packageName, classNames);
                }
            }
        } catch (IOException | URISyntaxException e) {
            // On an IOException the remaining resources are not scanned, but the names collected
            // so far are still loaded below.
            LOG.log(Level.WARNING, "Cannot scan package " + packageName, e);
        }
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (String className : classNames) {
            // Names with '$' are skipped. Nested and anonymous classes have such names, so they
            // are never registered, even if they carry a definition annotation.
            if (className.contains("$")) {
                continue;
            }
            try {
                // Classes are loaded without initialization, which is enough for the annotation
                // checks done by the caller.
                classes.add(Class.forName(className, false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                // A class that cannot be loaded is logged and left out, and the scan goes on with
                // the rest.
                LOG.warning("Cannot load " + className + ": " + e);
            }
        }
        return classes;
    }

    private static void collectClassNames(File directory, String packageName, Set<String> classNames) {
        File[] files = directory.listFiles();
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // added.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // The sub-package name is built by appending the directory name, so the class
                // names match the ones built from jar entries.
                collectClassNames(file, packageName + "." + file.getName(), classNames);
            } else if (file.getName().endsWith(".class")) {
                classNames.add(packageName + "." + file.getName().substring(0, file.getName().length() - ".class".length()));
            }
        }
    }
}
