/*
 * Wires the CMEnet session and profile types into the IoC container. The CMEnet session replaces
 * the default DDM session, and each user-profile class is bound under its own class name as the
 * binding id, so many profile implementations can share the same interface. The rule registrator
 * is bound under the id "CMEnetRules", which is how the rules framework finds and registers the
 * CMEnetRules group.
 */
package pt.bratevex.alratro.cmenet.business.ioc;

import pt.bratevex.dif.dataminer.session.IDDMSession;
import pt.bratevex.dif.dataminer.session.IDDMUserProfile;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileCargoGestao;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileInstituicoesFuncionario;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileRegenciasDeCurso;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileRegenciasDeDepartamento;
import pt.bratevex.alratro.cmenet.business.session.CMEUserProfileRegenciasDeUnidadeCurricular;
import pt.bratevex.alratro.cmenet.business.session.CMEnetDDMSession;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class CMEnetRulesModule implements IIoCModule {

    @Override
    public void configure(IoCBinder binder) {

        // override() makes CMEnetDDMSession take the place of any session binding already present,
        // so session initialization runs the CMEnet profile-building logic.
        binder.bind(IDDMSession.class, CMEnetDDMSession.class).override();
        // Using the class name as the binding id lets each profile binding stay separate while all
        // of them bind the one IDDMUserProfile interface.
        binder.bind(IDDMUserProfile.class, CMEUserProfileRegenciasDeCurso.class).withId(CMEUserProfileRegenciasDeCurso.class.getName());
        binder.bind(IDDMUserProfile.class, CMEUserProfileRegenciasDeUnidadeCurricular.class).withId(CMEUserProfileRegenciasDeUnidadeCurricular.class.getName());
        binder.bind(IDDMUserProfile.class, CMEUserProfileRegenciasDeDepartamento.class).withId(CMEUserProfileRegenciasDeDepartamento.class.getName());
        binder.bind(IDDMUserProfile.class, CMEUserProfileInstituicoesFuncionario.class).withId(CMEUserProfileInstituicoesFuncionario.class.getName());
        binder.bind(IDDMUserProfile.class, CMEUserProfileCargoGestao.class).withId(CMEUserProfileCargoGestao.class.getName());

        binder.bind(IRulesRegistrator.class, CMEnetRuleRegistrator.class).withId("CMEnetRules");
    }

}
