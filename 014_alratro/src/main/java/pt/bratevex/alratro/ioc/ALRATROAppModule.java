package pt.bratevex.alratro.ioc;

import pt.bratevex.alratro.model.ALRATROModelModule;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/**
 * The default IoC module of an ALRATRO application: the ALRATRO model bindings (directory, instance and its
 * initializer, services), which the application's own module installs before its bindings.
 */
public class ALRATROAppModule implements IIoCModule {

    @Override
    public void configure(IoCBinder binder) {
        // Only the model module is installed here. The application's own bindings belong in its
        // own module.
        binder.install(new ALRATROModelModule());
    }

}
