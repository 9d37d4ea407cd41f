/* Stand-in for the maker's IoC library (pt.bratevex.utils.ioc): collects the bindings the modules declare; IoCRegistryGuiceImpl hands them on to Guice. */
package pt.bratevex.utils.ioc.modules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IoCBinder {

    /** One declared binding: an interface, its implementation, an optional id and how it is kept. */
    public static class BindingBuilder {

        private final Class<?> type;
        private final Class<?> implementation;
        private final IIoCModule module;
        private String id;
        private boolean singleton;
        private boolean finalBinding;
        private boolean override;

        BindingBuilder(Class<?> type, Class<?> implementation, IIoCModule module) {
            this.type = type;
            this.implementation = implementation;
            this.module = module;
            IoCBindingID bindingID = implementation.getAnnotation(IoCBindingID.class);
            this.id = bindingID == null ? null : bindingID.value();
        }

        /** Binds under an id, so several implementations of one interface can be told apart. */
        public BindingBuilder withId(String id) {
            this.id = id;
            return this;
        }

        /** One shared instance is served for this binding. */
        public BindingBuilder asSingleton() {
            this.singleton = true;
            return this;
        }

        /** No later binding (not even an override) may replace this one. */
        public BindingBuilder asFinal() {
            this.finalBinding = true;
            return this;
        }

        /** Replaces an earlier binding of the same interface and id (unless that one is final). */
        public BindingBuilder override() {
            this.override = true;
            return this;
        }

        public Class<?> getType() {
            return type;
        }

        public Class<?> getImplementation() {
            return implementation;
        }

        public IIoCModule getModule() {
            return module;
        }

        public String getId() {
            return id;
        }

        public boolean isSingleton() {
            return singleton;
        }

        public boolean isFinal() {
            return finalBinding;
        }

        public boolean isOverride() {
            return override;
        }

        @Override
        public String toString() {
            return type.getName() + (id == null ? "" : "[" + id + "]") + " -> " + implementation.getName()
                    + (singleton ? " (singleton)" : "") + (finalBinding ? " (final)" : "") + (override ? " (override)" : "");
        }
    }

    private final List<BindingBuilder> bindings = new ArrayList<BindingBuilder>();
    private final List<IIoCModule> modules = new ArrayList<IIoCModule>();
    private IIoCModule currentModule;

    public <T> BindingBuilder bind(Class<T> type, Class<? extends T> implementation) {
        BindingBuilder binding = new BindingBuilder(type, implementation, currentModule);
        bindings.add(binding);
        return binding;
    }

    /** Runs the module's configure on this binder. */
    public void install(IIoCModule module) {
        IIoCModule previous = currentModule;
        currentModule = module;
        modules.add(module);
        try {
            module.configure(this);
        } finally {
            currentModule = previous;
        }
    }

    /** The bindings in the order the modules declared them. */
    public List<BindingBuilder> getBindings() {
        return Collections.unmodifiableList(bindings);
    }

    /** The modules installed, in order (nested installs included). */
    public List<IIoCModule> getModules() {
        return Collections.unmodifiableList(modules);
    }
}
