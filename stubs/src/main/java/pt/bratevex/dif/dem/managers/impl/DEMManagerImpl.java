/* Stand-in for the maker's web framework (pt.bratevex.dif): keeps the DEM entities registered from their definition annotations. */
package pt.bratevex.dif.dem.managers.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;

import pt.bratevex.dif.controller.security.managers.impl.AuthorizationManagerStaticImpl;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.entities.ProviderDefinition;
import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.interfaces.IProvider;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IDEMManager;

public class DEMManagerImpl implements IDEMManager {

    private static final Logger LOG = Logger.getLogger(DEMManagerImpl.class.getName());

    /** What every registered entity has: an id, a name, its class and the id of its parent. */
    private abstract class AbstractEntity {

        private final String id;
        private final String name;
        final Class<?> entityClass;
        private final String parentID;

        AbstractEntity(String id, String name, Class<?> entityClass, String parentID) {
            this.id = id;
            this.name = name;
            this.entityClass = entityClass;
            this.parentID = parentID;
        }

        public String getID() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOriginalClassName() {
            return entityClass.getName();
        }

        /** The id of the provider, application or service the entity belongs to. */
        public String getParentID() {
            return parentID;
        }

        @Override
        public String toString() {
            return id + " (" + entityClass.getName() + ")";
        }
    }

    private class Provider extends AbstractEntity implements IProvider {

        Provider(ProviderDefinition definition, Class<?> entityClass) {
            super(entityID(definition.id(), entityClass), definition.name(), entityClass, null);
        }

        public Map<String, IApplication> getApplications() {
            Map<String, IApplication> result = new LinkedHashMap<String, IApplication>();
            for (Application application : applications.values()) {
                if (key(getID()).equals(key(application.getParentID()))) {
                    result.put(application.getID(), application);
                }
            }
            return result;
        }
    }

    private class Application extends AbstractEntity implements IApplication {

        Application(ApplicationDefinition definition, Class<?> entityClass) {
            super(entityID(definition.id(), entityClass), definition.name(), entityClass, definition.provider());
        }

        public IProvider getProvider() {
            return DEMManagerImpl.this.getProvider(getParentID());
        }

        public Map<String, IService> getServices() {
            Map<String, IService> result = new LinkedHashMap<String, IService>();
            for (Service service : services.values()) {
                if (key(getID()).equals(key(service.getParentID()))) {
                    result.put(service.getID(), service);
                }
            }
            return result;
        }

        public boolean isRegistered() {
            return false;
        }
    }

    private class Service extends AbstractEntity implements IService {

        Service(ServiceDefinition definition, Class<?> entityClass) {
            super(entityID(definition.id(), entityClass), definition.name(), entityClass, definition.application());
        }

        public IApplication getApplication() {
            return DEMManagerImpl.this.getApplication(getParentID());
        }

        public Map<String, IStage> getStages() {
            Map<String, IStage> result = new LinkedHashMap<String, IStage>();
            for (Stage stage : stages.values()) {
                if (key(getID()).equals(key(stage.getParentID()))) {
                    result.put(stage.getID(), stage);
                }
            }
            return result;
        }
    }

    private class Stage extends AbstractEntity implements IStage {

        Stage(StageDefinition definition, Class<?> entityClass) {
            super(entityID(definition.id(), entityClass), definition.name(), entityClass, definition.service());
        }

        public IService getService() {
            return DEMManagerImpl.this.getService(getParentID());
        }
    }

    private final Map<String, Provider> providers = new LinkedHashMap<String, Provider>();
    private final Map<String, Application> applications = new LinkedHashMap<String, Application>();
    private final Map<String, Service> services = new LinkedHashMap<String, Service>();
    private final Map<String, Stage> stages = new LinkedHashMap<String, Stage>();
    /** Default stage id -> id of the stage that overrides it. */
    private final Map<String, String> stageOverrides = new LinkedHashMap<String, String>();

    /** The entity's id: the definition's id, else the class's simple name in lower case. */
    static String entityID(String definedID, Class<?> entityClass) {
        return definedID == null || definedID.trim().isEmpty() ? entityClass.getSimpleName().toLowerCase(Locale.ROOT) : definedID;
    }

    private static String key(String id) {
        return id == null ? null : id.toLowerCase(Locale.ROOT);
    }

    /**
     * Registers the entity under its id. Where another class holds the id, the fuller of the two serves, whatever the order they come
     * in (the larger size(), else the first by class name); the other is left out and logged.
     */
    private static <E extends AbstractEntity> boolean put(Map<String, E> map, E entity) {
        E existing = map.get(key(entity.getID()));
        if (existing != null) {
            if (existing.entityClass == entity.entityClass) {
                return false;
            }
            int fullness = Long.compare(size(entity.entityClass), size(existing.entityClass));
            if (fullness < 0 || fullness == 0 && entity.getOriginalClassName().compareTo(existing.getOriginalClassName()) > 0) {
                LOG.warning("DEM entity " + entity + " not registered: id taken by the fuller " + existing);
                return false;
            }
            LOG.warning("DEM entity " + existing + " not registered: id taken by the fuller " + entity);
        }
        map.put(key(entity.getID()), entity);
        return true;
    }

    /**
     * How full an entity class is: the size of its class file and of those of its superclasses written for the same application
     * (the same first five package names), up to a superclass that is an entity of its own.
     */
    private static long size(Class<?> entityClass) {
        long size = 0;
        for (Class<?> c = entityClass; c != null && c != Object.class && (c == entityClass || !isEntity(c)); c = c.getSuperclass()) {
            if (application(c).equals(application(entityClass))) {
                try {
                    size += c.getResource(c.getName().substring(c.getName().lastIndexOf('.') + 1) + ".class").openConnection()
                            .getContentLengthLong();
                } catch (IOException | NullPointerException e) {
                    // a class with no class file of its own counts for nothing
                }
            }
        }
        return size;
    }

    private static String application(Class<?> c) {
        String[] names = c.getName().split("\\.");
        return String.join(".", Arrays.copyOf(names, Math.min(5, names.length - 1)));
    }

    private static boolean isEntity(Class<?> c) {
        return !Modifier.isAbstract(c.getModifiers()) && (c.isAnnotationPresent(StageDefinition.class)
                || c.isAnnotationPresent(ServiceDefinition.class) || c.isAnnotationPresent(ApplicationDefinition.class)
                || c.isAnnotationPresent(ProviderDefinition.class));
    }

    public synchronized boolean registerEntity(Class<?> entityClass) {
        if (Modifier.isAbstract(entityClass.getModifiers())) {
            return false; // a base of stages (or services), not an entity of its own
        }
        if (entityClass.isAnnotationPresent(ProviderDefinition.class)) {
            return put(providers, new Provider(entityClass.getAnnotation(ProviderDefinition.class), entityClass));
        }
        if (entityClass.isAnnotationPresent(ApplicationDefinition.class)) {
            return put(applications, new Application(entityClass.getAnnotation(ApplicationDefinition.class), entityClass));
        }
        if (entityClass.isAnnotationPresent(ServiceDefinition.class)) {
            Service service = new Service(entityClass.getAnnotation(ServiceDefinition.class), entityClass);
            return put(services, service) && grantAccessControl(entityClass, Entity.SERVICE, service.getID());
        }
        if (entityClass.isAnnotationPresent(StageDefinition.class)) {
            StageDefinition definition = entityClass.getAnnotation(StageDefinition.class);
            Stage stage = new Stage(definition, entityClass);
            boolean registered = put(stages, stage);
            if (registered)
                grantAccessControl(entityClass, Entity.STAGE, stage.getID());
            if (registered && !definition.overrideDefault().trim().isEmpty()) {
                stageOverrides.put(key(definition.overrideDefault()), key(stage.getID()));
            }
            return registered;
        }
        return false;
    }

    /** The groups of the entity's @AccessControl are granted access to it, as the framework's registration does. */
    private static boolean grantAccessControl(Class<?> entityClass, Entity type, String id) {
        if (entityClass.isAnnotationPresent(AccessControl.class))
            for (String groups : entityClass.getAnnotation(AccessControl.class).groups())
                for (String group : groups.split(","))
                    if (!group.trim().isEmpty())
                        AuthorizationManagerStaticImpl.getInstance().grantAccessToGroup(group.trim(), type, id);
        return true;
    }

    public IProvider getProvider(String id) {
        return providers.get(key(id));
    }

    public IApplication getApplication(String id) {
        return applications.get(key(id));
    }

    public IService getService(String id) {
        return services.get(key(id));
    }

    public IStage getStage(String id) {
        String overridingID = stageOverrides.get(key(id));
        return overridingID != null ? stages.get(overridingID) : stages.get(key(id));
    }

    public Map<String, IProvider> getProviders() {
        return Collections.<String, IProvider>unmodifiableMap(providers);
    }

    public Map<String, IApplication> getApplications() {
        return Collections.<String, IApplication>unmodifiableMap(applications);
    }

    public Map<String, IService> getServices() {
        return Collections.<String, IService>unmodifiableMap(services);
    }

    public Map<String, IStage> getStages() {
        return Collections.<String, IStage>unmodifiableMap(stages);
    }
}
