/*
 * Abstract base that MailNetRulesModule extends; it declares nothing beyond IIoCModule.
 */
package pt.bratevex.mailnet.business.ioc;

import pt.bratevex.utils.ioc.modules.IIoCModule;

public abstract class AbstractMailNetModule implements IIoCModule {
}
