/* Stand-in for the maker's web framework (pt.bratevex.dif): a stage instance built by reflection - a new object of the stage's
 * class, its @Inject fields injected from the IoC registry, wrapped with its context, parameters, parameter errors and messages.
 * _CG_init fills the stage's @Context, @InjectParameterErrors, @InjectMessages, @Feature and @ProviderList fields and its @Parameter fields from
 * the request (or, for session scope, the session; else the default value; an absent Boolean is false when its form is submitted
 * or the field is unset; else the field keeps its value; a value that does not convert to the field's type is null and an "invalid" error
 * of its parameter), then runs its @Init methods; _CG_execute runs its @Execute methods;
 * _CG_finalize keeps session-scope parameters.
 * As the framework makes every stage object an IStageInstance, a stage class that does not implement it is built as a subclass that
 * does (made with javassist, no method overridden), and of(stageObject) answers the instance wrapping a stage object (a new one
 * around it, with its @Context field's context, when it has none): IStageInstance's default methods hand on to it.
 * customizeParameters builds the stage's parameters - one per @Parameter field and per attribute of a @ParameterBean field's bean
 * and its managed relations, of the parameter type bound in the IoC registry that supports the value's class (else a string
 * parameter) - and runs the stage's @CustomParameters methods with them. */
package pt.bratevex.dif.dem.objects;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.annotations.ProviderList;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.objects.messages.MessageList;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.Parameters;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.types.StringParameter;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.features.business.BusinessFeature;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.ioc.IIoCRegistry;
import javassist.util.proxy.ProxyFactory;

public class StageInstance implements IStageInstance {

    private final IStage          stage;
    private final Object          stageObject;
    private final Parameters      parameters;
    private final ParameterErrors parameterErrors = new ParameterErrors();
    private IDIFContext           context;

    /** What readParameter answers for a parameter neither the request nor the session gives, and with no default: the field keeps its value. */
    private static final Object ABSENT = new Object();
    /** The conversion of a value that is not one of the field's type. */
    private static final Object INVALID = new Object();

    /** Stage object -> the instance wrapping it (both weakly held: the instance holds its object). */
    private static final Map<Object, WeakReference<StageInstance>> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<Object, WeakReference<StageInstance>>());

    public StageInstance(IStage stage) {
        this(stage, newStageObject(stage));
    }

    /** The instance wrapping an existing object of the stage's class. */
    public StageInstance(IStage stage, Object stageObject) {
        this.stage = stage;
        this.parameters = new Parameters(stage.getID(), null);
        this.stageObject = stageObject;
        INSTANCES.put(stageObject, new WeakReference<StageInstance>(this));
    }

    private static Object newStageObject(IStage stage) {
        try {
            Class<?> stageClass = Class.forName(stage.getOriginalClassName(), true, classLoader());
            if (!IStageInstance.class.isAssignableFrom(stageClass) && !java.lang.reflect.Modifier.isFinal(stageClass.getModifiers())) {
                ProxyFactory factory = new ProxyFactory();
                factory.setSuperclass(stageClass);
                factory.setInterfaces(new Class<?>[] { IStageInstance.class });
                factory.setFilter(method -> false);
                stageClass = factory.createClass();
            }
            return injectMembers(stageClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build stage " + stage.getID() + " (" + stage.getOriginalClassName() + ")", e);
        }
    }

    /**
     * Injects the object's (Guice) @Inject fields, of its class and superclasses, not yet set: the implementation the
     * IoC registry binds to the field's type (under its @Named id, if any); for a class bound under none of its interfaces' bindings
     * that is an instance of it. Answers the object.
     */
    public static <T> T injectMembers(T object) {
        IIoCRegistry registry = DIFIoCRegistry.getRegistry();
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (Field field: c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(com.google.inject.Inject.class))
                    continue;
                com.google.inject.name.Named named = field.getAnnotation(com.google.inject.name.Named.class);
                String id = named == null ? null : named.value();
                Object value = id == null ? registry.getImplementation(field.getType()) : registry.getImplementation(field.getType(), id);
                for (Class<?> type: field.getType().getInterfaces())
                    if (value == null && !field.getType().isInterface() && field.getType().isInstance(registry.getImplementation(type)))
                        value = registry.getImplementation(type);
                try {
                    field.setAccessible(true);
                    if (value != null && field.get(object) == null)
                        field.set(object, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot set " + field, e);
                }
            }
        return object;
    }

    /**
     * The instance wrapping the stage object: the one that built it (or wrapped it before), else a new one around it - for its
     * registered stage (else one named by its class's @StageDefinition), with the context of its @Context field.
     */
    public static StageInstance of(Object stageObject) {
        if (stageObject instanceof StageInstance)
            return (StageInstance) stageObject;
        WeakReference<StageInstance> reference = INSTANCES.get(stageObject);
        StageInstance instance = reference == null ? null : reference.get();
        if (instance == null) {
            instance = new StageInstance(stageOf(stageObject.getClass()), stageObject);
            for (Field field: instance.allFields())
                if (field.isAnnotationPresent(Context.class))
                    try {
                        field.setAccessible(true);
                        if (field.get(stageObject) instanceof IDIFContext)
                            instance.context = (IDIFContext) field.get(stageObject);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Cannot read " + field, e);
                    }
        }
        return instance;
    }

    /** The registered stage of the class, else one with the id, name and service of its @StageDefinition (the class's name). */
    private static IStage stageOf(final Class<?> stageClass) {
        final IDEMManager registry = DEMRegistryImpl.getRegistry();
        if (registry != null)
            for (IStage registered: registry.getStages().values())
                if (registered.getOriginalClassName().equals(stageClass.getName()))
                    return registered;
        final StageDefinition definition = stageClass.getAnnotation(StageDefinition.class);
        return new IStage() {
            public String getID() {
                return definition == null || definition.id().trim().isEmpty() ? stageClass.getSimpleName().toLowerCase(Locale.ROOT)
                        : definition.id();
            }

            public String getName() {
                return definition == null ? stageClass.getSimpleName() : definition.name();
            }

            public IService getService() {
                return definition == null || registry == null ? null : registry.getService(definition.service());
            }

            public String getOriginalClassName() {
                return stageClass.getName();
            }
        };
    }

    private static ClassLoader classLoader() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        return loader != null ? loader : StageInstance.class.getClassLoader();
    }

    /** The object of the stage's class this instance wraps. */
    public Object getStageObject() {
        return stageObject;
    }

    public String getID() {
        return stage.getID();
    }

    public IService getService() {
        return stage.getService();
    }

    public IDIFContext getContext() {
        return context;
    }

    public void setContext(IDIFContext context) {
        this.context = context;
    }

    public IParameters getParameters() {
        return parameters;
    }

    public ParameterErrors getParameterErrors() {
        return parameterErrors;
    }

    @Override
    public Map<String, String> getMessagesForLanguage(String language) {
        return stage.getMessagesForLanguage(language);
    }

    public Map<String, String> getMessages() {
        return stage.getMessagesForLanguage(context == null ? MessageList.DEFAULT_LANGUAGE : context.getLanguage());
    }

    public String getMessage(String messageID) {
        return getMessages().get(messageID);
    }

    private List<Field> allFields() {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = stageObject.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (Field field: c.getDeclaredFields())
                fields.add(field);
        return fields;
    }

    private List<Method> annotatedMethods(Class<? extends java.lang.annotation.Annotation> annotation) {
        List<Method> methods = new ArrayList<Method>();
        List<String> seen = new ArrayList<String>();
        for (Class<?> c = stageObject.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (Method method: c.getDeclaredMethods())
                if (method.isAnnotationPresent(annotation) && (method.getParameterCount() == 0 || annotation == CustomParameters.class
                        || annotation == Init.class && method.getParameterCount() == 1 && method.getParameterTypes()[0] == IDIFContext.class)
                        && !seen.contains(method.getName())) {
                    seen.add(method.getName());
                    methods.add(0, method);
                }
        return methods;
    }

    private Object getField(Field field) {
        try {
            field.setAccessible(true);
            return field.get(stageObject);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + field, e);
        }
    }

    private void setField(Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(stageObject, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot set " + field, e);
        }
    }

    /**
     * Builds the stage's parameters (once) and runs its @CustomParameters methods, handing them the parameters, the stage object
     * and the context for the arguments of those types.
     */
    public void customizeParameters() throws ParameterException {
        if (parameters.getStageParameters().getParameters().isEmpty())
            for (Field field: allFields()) {
                Parameter definition = field.getAnnotation(Parameter.class);
                ParameterBean bean = field.getAnnotation(ParameterBean.class);
                if (definition != null) {
                    IParameter<?> parameter = parameters.addStageParameter(parameterType(field.getType()),
                            definition.id().isEmpty() ? field.getName() : definition.id(), definition.scope(),
                            definition.defaultValue().isEmpty() ? null : definition.defaultValue(), null);
                    parameter.setFormLinked(definition.linkToForm().length == 0 ? null : definition.linkToForm()[0]);
                    for (String constraints: definition.constraints())
                        for (String constraint: constraints.split(","))
                            if (constraint.trim().equalsIgnoreCase("required") && parameter instanceof IEditableParameter)
                                ((IEditableParameter<?>) parameter).setRequired(true);
                } else if (bean != null) {
                    String form = bean.linkToForm().length == 0 ? field.getName() : bean.linkToForm()[0];
                    addBeanParameters(field.getType(), bean.usePrefixedParameters() ? form : "", form);
                    for (String relation: bean.manageRelations().split(","))
                        if (!relation.trim().isEmpty())
                            try {
                                addBeanParameters(field.getType().getMethod("get" + Character.toUpperCase(relation.trim().charAt(0))
                                        + relation.trim().substring(1)).getReturnType(), form + relation.trim() + "_", form);
                            } catch (NoSuchMethodException e) {
                                // not a relation of the bean: no parameters for it
                            }
                }
            }
        for (Method method: annotatedMethods(CustomParameters.class)) {
            Object[] arguments = new Object[method.getParameterCount()];
            for (int i = 0; i < arguments.length; i++)
                for (Object argument: new Object[] { parameters, stageObject, context })
                    if (method.getParameterTypes()[i].isInstance(argument) && arguments[i] == null)
                        arguments[i] = argument;
            invoke(method, arguments);
        }
    }

    /** A parameter (its id the prefix and the attribute, lower case) for each attribute of the bean class, linked to the form. */
    private void addBeanParameters(Class<?> beanClass, String prefix, String form) throws ParameterException {
        Object bean;
        try {
            bean = beanClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return;
        }
        if (bean instanceof IBeanAttributes && ((IBeanAttributes) bean).getDefinitions() != null)
            for (pt.bratevex.utils.common.AttributeDefinition attribute: ((IBeanAttributes) bean).getDefinitions().getDefinitions().values())
                parameters.addStageParameter(parameterType(attribute.getType()), (prefix + attribute.getName()).toLowerCase(Locale.ROOT),
                        ParameterScope.REQUEST, null, null).setFormLinked(form);
    }

    /** The parameter type the IoC registry binds that supports values of the class, else the string parameter. */
    @SuppressWarnings("unchecked")
    private static Class<? extends IParameter<?>> parameterType(Class<?> valueClass) {
        for (IParameter<?> type: DIFIoCRegistry.getRegistry().getImplementations(IParameter.class))
            if (valueClass != null && type.getSupportedClasses().contains(valueClass.getName()))
                return (Class<? extends IParameter<?>>) type.getClass();
        return StringParameter.class;
    }

    private Object invoke(Method method, Object... arguments) {
        try {
            method.setAccessible(true);
            return method.invoke(stageObject, arguments);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot run " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            throw new IllegalStateException("Stage method " + method + " failed", cause);
        }
    }

    private String sessionKey(Field field) {
        return getID() + "." + field.getName();
    }

    /** The parameter's value in the request (or the session for session scope), converted to the field's type when it can be. */
    private Object readParameter(Field field, Parameter definition) {
        String id = definition.id().isEmpty() ? field.getName() : definition.id();
        Object raw = null;
        if (context.getRequest() != null) {
            raw = context.getRequest().getParameter(id);
            if (raw == null)
                raw = context.getRequest().getParameter(id.toLowerCase());
            IParameter<?> parameter = parameters.getStageParameters().getParameter(id);
            if (raw == null && parameter != null && parameter.isCompositeParameterValues())
                raw = parameter.getValue(context); // a value given in the parameter's own form fields
        }
        if (raw == null && definition.scope() == ParameterScope.SESSION && context.getSession() != null
                && context.getSession().getAttribute(sessionKey(field)) != null)
            return context.getSession().getAttribute(sessionKey(field));
        if (raw == null && !definition.defaultValue().isEmpty())
            raw = definition.defaultValue();
        if (raw == null && field.getType() == Boolean.class && (isFormSubmitted(definition) || getField(field) == null))
            return Boolean.FALSE; // an unticked box of the submitted form sends nothing; an unset flag is off
        Object value = raw == null ? ABSENT : convert(raw, field.getType());
        boolean invalid = value == INVALID;
        if (invalid)
            value = null;
        IParameter<?> parameter = parameters.getStageParameters().getParameter(id);
        if (value == null && parameter != null && parameter.getSupportedClasses().contains(field.getType().getName()))
            value = parameter.getValue(context); // a value of the parameter type's own class (a place, an identification...)
        if (invalid && value == null) // a value that does not convert is an error of the parameter, as a missing required one
            parameterErrors.addParameterErrors(id, new ParameterErrorList(parameter, new ParameterError("invalid", ParameterErrorType.OTHER)));
        return value;
    }

    /** Whether the request submits a form the parameter is linked to (its "_formsubmitname", else its "_event"). */
    private boolean isFormSubmitted(Parameter definition) {
        Object form = context.getRequest() == null ? null : context.getRequest().getParameter("_formsubmitname");
        if (form == null && context.getRequest() != null)
            form = context.getRequest().getParameter("_event");
        for (String linked: definition.linkToForm())
            if (form != null && linked.equalsIgnoreCase(form.toString()))
                return true;
        return false;
    }

    private static Object convert(Object raw, Class<?> type) {
        if (raw instanceof String[]) // a repeated parameter (a multiple choice) as its comma-separated values
            raw = String.join(",", (String[]) raw);
        if (raw == null || type.isInstance(raw))
            return raw;
        String s = raw.toString().trim();
        if (s.isEmpty())
            return null;
        try {
            if (type == String.class)
                return raw.toString();
            if (type == Long.class || type == long.class)
                return Long.valueOf(s);
            if (type == Integer.class || type == int.class)
                return Integer.valueOf(s);
            if (type == Double.class || type == double.class)
                return Double.valueOf(s);
            if (type == java.math.BigDecimal.class)
                return new java.math.BigDecimal(s);
            if (type == Boolean.class || type == boolean.class)
                return "true".equalsIgnoreCase(s) || "on".equalsIgnoreCase(s) || "S".equalsIgnoreCase(s);
            if (type == pt.bratevex.dif.dem.objects.parameters.types.StringArray.class)
                return new pt.bratevex.dif.dem.objects.parameters.types.StringArray(s);
            if (type == java.util.Date.class) {
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(s.indexOf('-') == 4 ? DateUtils.XML_DATE_FORMAT : DateUtils.SIMPLE_DATE_FORMAT);
                format.setLenient(false); // 32-13-2026 is no date, not 01-02-2027
                return s.length() > 10 ? DateUtils.stringToDate(s) : format.parse(s.replace('/', '-'));
            }
        } catch (NumberFormatException | java.text.ParseException e) {
            return INVALID;
        }
        return null;
    }

    public void _CG_init(IDIFContext context) {
        this.context = context;
        if (context.getStageInstance() == null)
            context.setStageInstance(this);
        for (Field field: allFields()) {
            if (field.isAnnotationPresent(Context.class))
                setField(field, context);
            else if (field.isAnnotationPresent(InjectParameterErrors.class))
                setField(field, parameterErrors);
            else if (field.isAnnotationPresent(InjectMessages.class))
                setField(field, getMessages());
            else if (field.isAnnotationPresent(Feature.class))
                setField(field, BusinessFeature.forField(field));
            else if (field.isAnnotationPresent(View.class) && field.getType() == ViewObject.class)
                setField(field, new ViewObject(field.getAnnotation(View.class).target()[0]));
            else if (field.isAnnotationPresent(ProviderList.class))
                setField(field, new ArrayList<Object>(DEMRegistryImpl.getRegistry().getProviders().values()));
            else if (field.isAnnotationPresent(Parameter.class)) {
                Object value = readParameter(field, field.getAnnotation(Parameter.class));
                if (value != ABSENT && (value != null || !field.getType().isPrimitive()))
                    setField(field, value);
            }
        }
        for (Method method: annotatedMethods(Init.class))
            invoke(method, method.getParameterCount() == 0 ? new Object[0] : new Object[] { context });
    }

    public Object _CG_execute(IDIFContext context) {
        this.context = context;
        Object result = null;
        for (Method method: annotatedMethods(Execute.class)) {
            Object r = invoke(method);
            if (r != null)
                result = r;
        }
        return result;
    }

    public void _CG_finalize(IDIFContext context) {
        if (context == null || context.getSession() == null)
            return;
        for (Field field: allFields()) {
            Parameter definition = field.getAnnotation(Parameter.class);
            if (definition != null && definition.scope() == ParameterScope.SESSION) {
                try {
                    field.setAccessible(true);
                    context.getSession().addAttribute(sessionKey(field), field.get(stageObject));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot read " + field, e);
                }
            }
        }
    }
}
