/* Stand-in for the maker's IoC library (pt.bratevex.utils.ioc): the IoC registry, built on Guice from the modules' bindings. */
package pt.bratevex.utils.ioc.guice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Singleton;
import com.google.inject.binder.ScopedBindingBuilder;
import com.google.inject.name.Names;

import pt.bratevex.utils.ioc.IIoCRegistry;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;
import pt.bratevex.utils.ioc.modules.IoCBinder.BindingBuilder;

public class IoCRegistryGuiceImpl implements IIoCRegistry {

    private static final Logger LOG = Logger.getLogger(IoCRegistryGuiceImpl.class.getName());

    private static IoCRegistryGuiceImpl registry;

    /** Bindings in effect, per interface, by id (null key for the binding with no id). */
    private final Map<Class<?>, Map<String, BindingBuilder>> bindings = new LinkedHashMap<Class<?>, Map<String, BindingBuilder>>();
    private final List<IIoCModule> modules;
    private final Properties defaultImplementations;
    private final Injector injector;

    /**
     * Builds a registry from the modules, in order. A later binding of the same interface and id replaces
     * an earlier one only with override(), and never a final one. defaultImplementations maps an
     * interface's canonical name to the id of the implementation served when no id is asked for.
     */
    public IoCRegistryGuiceImpl(List<? extends IIoCModule> modules, Properties defaultImplementations) {
        IoCBinder binder = new IoCBinder();
        for (IIoCModule module : modules) {
            binder.install(module);
        }
        this.modules = new ArrayList<IIoCModule>(binder.getModules());
        this.defaultImplementations = defaultImplementations == null ? new Properties() : defaultImplementations;

        for (BindingBuilder binding : binder.getBindings()) {
            Map<String, BindingBuilder> byId = bindings.computeIfAbsent(binding.getType(), k -> new LinkedHashMap<String, BindingBuilder>());
            BindingBuilder existing = byId.get(binding.getId());
            if (existing == null) {
                byId.put(binding.getId(), binding);
            } else if (existing.isFinal()) {
                LOG.warning("Binding " + binding + " ignored: " + existing + " is final");
            } else if (binding.isOverride()) {
                byId.put(binding.getId(), binding);
            } else {
                LOG.warning("Binding " + binding + " ignored: " + existing + " is already bound and it does not override");
            }
        }

        injector = Guice.createInjector(new AbstractModule() {
            @Override
            @SuppressWarnings({ "unchecked", "rawtypes" })
            protected void configure() {
                for (Map<String, BindingBuilder> byId : bindings.values()) {
                    for (BindingBuilder binding : byId.values()) {
                        Key key = key(binding.getType(), binding.getId());
                        ScopedBindingBuilder scoped = bind(key).to((Class) binding.getImplementation());
                        if (binding.isSingleton()) {
                            scoped.in(Singleton.class);
                        }
                    }
                }
            }
        });
    }

    /**
     * The registry in use; a program that set none (a second program, such as 018's broker) gets the one
     * built on first use from the modules the class path lists, as the framework builds it.
     */
    public static IIoCRegistry getRegistry() {
        return registry != null ? registry : pt.bratevex.dif.ioc.DIFIoCRegistry.getRegistry();
    }

    /** The registry in use; null until one is set. */
    public static IIoCRegistry getRegistryIfSet() {
        return registry;
    }

    public static void setRegistry(IoCRegistryGuiceImpl newRegistry) {
        registry = newRegistry;
    }

    private static Key<?> key(Class<?> type, String id) {
        return id == null ? Key.get(type) : Key.get(type, Names.named(id));
    }

    /** The modules the registry was built from, nested installs included. */
    public List<IIoCModule> getModules() {
        return Collections.unmodifiableList(modules);
    }

    /** The bindings in effect, per interface, by id (null key for the binding with no id). */
    public Map<Class<?>, Map<String, BindingBuilder>> getBindings() {
        return Collections.unmodifiableMap(bindings);
    }

    @Override
    public <T> T getImplementation(Class<T> type) {
        Map<String, BindingBuilder> byId = bindings.get(type);
        if (byId == null || byId.isEmpty()) {
            return null;
        }
        String configuredId = defaultImplementations.getProperty(type.getCanonicalName());
        if (configuredId != null && byId.containsKey(configuredId)) {
            return getImplementation(type, configuredId);
        }
        if (byId.containsKey(null)) {
            return getImplementation(type, null);
        }
        return getImplementation(type, byId.keySet().iterator().next());
    }

    @Override
    public <T> T getImplementation(Class<T> type, String id) {
        Map<String, BindingBuilder> byId = bindings.get(type);
        if (byId == null || !byId.containsKey(id)) {
            return null;
        }
        return type.cast(injector.getInstance(key(type, id)));
    }

    @Override
    public <T> List<T> getImplementations(Class<T> type) {
        return new ArrayList<T>(getImplementationsMap(type).values());
    }

    @Override
    public <T> Map<String, T> getImplementationsMap(Class<T> type) {
        Map<String, T> result = new LinkedHashMap<String, T>();
        Map<String, BindingBuilder> byId = bindings.get(type);
        if (byId != null) {
            for (Map.Entry<String, BindingBuilder> entry : byId.entrySet()) {
                String id = entry.getKey() == null ? entry.getValue().getImplementation().getSimpleName() : entry.getKey();
                result.put(id, getImplementation(type, entry.getKey()));
            }
        }
        return result;
    }
}
