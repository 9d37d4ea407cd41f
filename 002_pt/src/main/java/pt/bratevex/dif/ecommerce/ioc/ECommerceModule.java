/*
 * Registers with the IoC binder the four IECommerce implementations, each as a singleton under its
 * own id, plus the entity registration and the payment flow and payment rules registrators of the
 * eCommerce module.
 */
package pt.bratevex.dif.ecommerce.ioc;

import pt.bratevex.dif.dem.config.IEntityRegistration;
import pt.bratevex.dif.ecommerce.IECommerce;
import pt.bratevex.dif.ecommerce.paypal.ECommercePayPalImpl;
import pt.bratevex.dif.ecommerce.redunicre.ECommerceRedunicreImpl;
import pt.bratevex.dif.ecommerce.tpavirtual.ECommerceTPAVirtualImpl;
import pt.bratevex.dif.ecommerce.dorlevio.ECommerceDorleVioImpl;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/**
 * IoC module for registryng the eCommerce
 * @see IECommerce
 * @see ECommerceDorleVioImpl
 * @see ECommercePayPalImpl
 * @see ECommerceRedunicreImpl
 *
 */
public class ECommerceModule implements IIoCModule {

	public ECommerceModule() {
		super();
	}

	@Override
	public void configure(IoCBinder binder) {
		// All four classes are bound to the same IECommerce interface, so the id is what tells
		// them apart when one is looked up.
		binder.bind(IECommerce.class, ECommerceRedunicreImpl.class).withId("ECOMMERCE_REDUNICRE").asSingleton();
		binder.bind(IECommerce.class, ECommercePayPalImpl.class).withId("ECOMMERCE_PAYPAL").asSingleton();
		binder.bind(IECommerce.class, ECommerceTPAVirtualImpl.class).withId("ECOMMERCE_TPAVIRTUAL").asSingleton();
		binder.bind(IECommerce.class, ECommerceDorleVioImpl.class).withId("ECOMMERCE_DORLEVIO").asSingleton();
		
		// Publishes EntityRegistrator through the IEntityRegistration contract so its entity
		// packages are registered.
		binder.bind(IEntityRegistration.class, EntityRegistrator.class).withId("DIFDorleVioEntities").asSingleton();
		
		// Unlike the bindings above, the flow and rules registrators are not marked asSingleton.
		binder.bind(IFlowRegistrator.class, PaymentFlowRegistrator.class).withId("PaymentFlows");
		binder.bind(IRulesRegistrator.class, PaymentRulesRegistrator.class).withId("PaymentRules");
	}
}
