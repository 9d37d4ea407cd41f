/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's own IoC bindings, installed before the project's modules. */
package pt.bratevex.dif.ioc;

import pt.bratevex.dif.dataminer.definition.DashboardPersistenceImpl;
import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryServicesImpl;
import pt.bratevex.dif.dem.managers.impl.model.IEventsService;
import pt.bratevex.dif.dataminer.definition.IDashboardPersistence;
import pt.bratevex.dif.dataminer.session.DDMSession;
import pt.bratevex.dif.dataminer.session.IDDMSession;
import pt.bratevex.dif.dem.managers.ICustomFormManager;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.managers.impl.CustomFormManagerImpl;
import pt.bratevex.dif.dem.managers.impl.MessageManagerImpl;
import pt.bratevex.dif.dem.managers.impl.RegistrationManagerImpl;
import pt.bratevex.dif.utils.extensions.cms.ContentManagerDatabaseImpl;
import pt.bratevex.dif.utils.extensions.cms.IContentManager;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryManagerMemoryImpl;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.dem.managers.impl.DEMManagerImpl;
import pt.bratevex.dif.documents.model.IDocumentsService;
import pt.bratevex.dif.documents.model.impl.DocumentsServiceImpl;
import pt.bratevex.dif.presentation.views.jsp.WebUIStyleImpl;
import pt.bratevex.dif.utils.logging.ErrorLogManagerImpl;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.dif.utils.logging.IWebServiceCallLogger;
import pt.bratevex.dif.utils.logging.WebServiceCallLoggerImpl;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IWebUIStyle;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.RulesManager;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.constraints.IParameterConstraint;
import pt.bratevex.dif.dem.objects.parameters.constraints.ParameterConstraintMax;
import pt.bratevex.dif.dem.objects.parameters.rules.IParameterRule;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleDependent;
import pt.bratevex.dif.dem.objects.parameters.types.BooleanParameter;
import pt.bratevex.dif.dem.objects.parameters.types.DateParameter;
import pt.bratevex.dif.dem.objects.parameters.types.DocumentParameter;
import pt.bratevex.dif.dem.objects.parameters.types.LongParameter;
import pt.bratevex.dif.dem.objects.parameters.types.StringParameter;
import pt.bratevex.utils.ioc.modules.IoCBinder;
import pt.bratevex.dif.controller.security.managers.IAuthenticationManager;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.managers.impl.AuthenticationManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.AuthorizationManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.dem.managers.ITemplateManager;
import pt.bratevex.dif.ecommerce.IECommerce;
import pt.bratevex.dif.ecommerce.mbway.ECommerceMBWayImpl;
import pt.bratevex.dif.dem.managers.impl.TemplateManagerImpl;
import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryServicesImpl;
import pt.bratevex.dif.dem.managers.impl.model.IECommerceService;
import pt.bratevex.dif.dem.managers.impl.model.IRGPDService;
import pt.bratevex.dif.dem.managers.impl.model.ITemplateRepositoryService;
import pt.bratevex.dif.utils.logging.performance.IProcessExecutionLogger;
import pt.bratevex.dif.utils.logging.performance.ProcessExecutionLoggerImpl;

public class DIFModule implements IIoCModule {

    public void configure(IoCBinder binder) {
        binder.bind(IDEMManager.class, DEMManagerImpl.class).asSingleton();
        binder.bind(IRulesManager.class, RulesManager.class).asSingleton();
        binder.bind(IFlowManager.class, RulesManager.class).asSingleton();
        binder.bind(IConfigurations.class, ConfigurationsPreferencesImpl.class).asSingleton();
        binder.bind(IWebUIStyle.class, WebUIStyleImpl.class).asSingleton();
        binder.bind(IDDMSession.class, DDMSession.class);
        binder.bind(IDashboardPersistence.class, DashboardPersistenceImpl.class).asSingleton();
        binder.bind(IDocumentsService.class, DocumentsServiceImpl.class).asSingleton();
        binder.bind(IErrorLogManager.class, ErrorLogManagerImpl.class).asSingleton();
        binder.bind(IWebServiceCallLogger.class, WebServiceCallLoggerImpl.class).asSingleton();
        binder.bind(IDocumentRepositoryManager.class, DocumentRepositoryManagerMemoryImpl.class).asSingleton();
        binder.bind(IEventsService.class, DIFRepositoryServicesImpl.class).asSingleton();
        binder.bind(IContentManager.class, ContentManagerDatabaseImpl.class).asSingleton();
        binder.bind(IMessageManager.class, MessageManagerImpl.class).asSingleton();
        binder.bind(IRegistrationManager.class, RegistrationManagerImpl.class).asSingleton();
        binder.bind(ICustomFormManager.class, CustomFormManagerImpl.class).asSingleton();
        // the security managers' in-memory stores are shared by every instance (getInstance() included)
        binder.bind(IIdentityManager.class, IdentityManagerStaticImpl.class).asSingleton();
        binder.bind(IAuthenticationManager.class, AuthenticationManagerStaticImpl.class).asSingleton();
        binder.bind(IAuthorizationManager.class, AuthorizationManagerStaticImpl.class).asSingleton();
        binder.bind(ISessionManager.class, SessionManagerImpl.class).asSingleton();
        binder.bind(ITemplateManager.class, TemplateManagerImpl.class).asSingleton();
        binder.bind(IECommerce.class, ECommerceMBWayImpl.class).withId("ECOMMERCE_MBWAY").asSingleton();
        binder.bind(IRGPDService.class, DIFRepositoryServicesImpl.class);
        binder.bind(IECommerceService.class, DIFRepositoryServicesImpl.class);
        binder.bind(ITemplateRepositoryService.class, DIFRepositoryServicesImpl.class);
        binder.bind(IProcessExecutionLogger.class, ProcessExecutionLoggerImpl.class).asSingleton();
        // the parameter types, each for the value classes it supports
        binder.bind(IParameter.class, StringParameter.class).withId("string");
        binder.bind(IParameter.class, LongParameter.class).withId("long");
        binder.bind(IParameter.class, BooleanParameter.class).withId("boolean");
        binder.bind(IParameter.class, DateParameter.class).withId("date");
        binder.bind(IParameter.class, DocumentParameter.class).withId("document");
        binder.bind(IParameterConstraint.class, ParameterConstraintMax.class).withId("max");
        binder.bind(IParameterRule.class, ParameterRuleDependent.class).withId("dependent");
        binder.bind(pt.bratevex.dif.elearning.IELearning.class, pt.bratevex.dif.elearning.moodle.MoodleELearningImpl.class).withId("moodle").asSingleton();
    }
}
