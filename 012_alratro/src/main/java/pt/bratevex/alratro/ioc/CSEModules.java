/*
 * Binds two implementation classes into the IoC container, one to INetpaAlertaExecutor and one to
 * IEventSubscriber, each as a singleton under a string id.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.events.api.IEventSubscriber;
import pt.bratevex.alratro.alertas.INetpaAlertaExecutor;
import pt.bratevex.alratro.entities.csenet.metodoavaliacao.alertas.NotificacaoAlteracaoMetodoAvaliacao;
import pt.bratevex.alratro.entities.postgrad.ethesis.EThesisSubscriber;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class CSEModules implements IIoCModule {

    @Override
    public void configure(IoCBinder binder) {
        binder.bind(INetpaAlertaExecutor.class, NotificacaoAlteracaoMetodoAvaliacao.class).withId("NotificacaoAlteracaoMetodoAvaliacao").asSingleton();
        // The id comes from getSimpleName, so it is "EThesisSubscriber" and follows a rename of
        // the class, unlike the fixed literal id on the binding above.
        binder.bind(IEventSubscriber.class, EThesisSubscriber.class).asSingleton().withId(EThesisSubscriber.class.getSimpleName());
    }

}
