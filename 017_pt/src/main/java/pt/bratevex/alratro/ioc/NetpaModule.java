/*
 * Registers this module's implementations with the IoC binder: the sanity-check reports, one
 * shared enrolment-form validator and the online payments cart.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.ecommerce.IECommerceBusiness;
import pt.bratevex.dif.sanitycheck.ISanityCheckBusinessReports;
import pt.bratevex.alratro.entities.cxanet.pagamentosnet.ShoppingCart;
import pt.bratevex.alratro.entities.netpa.boletim.BoletimMatriculaValidator;
import pt.bratevex.alratro.model.rules.sia.IBoletimMatriculaValidator;
import pt.bratevex.alratro.sanitycheck.NetpaSanityCheckBusinessReports;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class NetpaModule implements IIoCModule {

    @Override
    public void configure(IoCBinder binder) {
        
        // Registered with the class's simple name as its id.
        binder.bind(ISanityCheckBusinessReports.class, NetpaSanityCheckBusinessReports.class).withId(NetpaSanityCheckBusinessReports.class.getSimpleName());
        
        // One validator instance is shared by every lookup.
        binder.bind(IBoletimMatriculaValidator.class, BoletimMatriculaValidator.class).asSingleton();

        // the online payments cart records the payments it asked for once their providers confirm them
        binder.bind(IECommerceBusiness.class, ShoppingCart.class).withId(ShoppingCart.BUSINESS_ID);
    }

}
