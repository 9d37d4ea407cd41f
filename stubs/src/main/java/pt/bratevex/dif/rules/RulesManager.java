/* Stand-in for the maker's web framework (pt.bratevex.dif): RulesManager. */
package pt.bratevex.dif.rules;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javassist.util.proxy.MethodHandler;
import javassist.util.proxy.ProxyFactory;
import javassist.util.proxy.ProxyObject;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.ConditionRuleInvalidException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleDescriptor;
import pt.bratevex.dif.rules.objects.rules.RuleGroupDescriptor;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;

/**
 * The rules and flow manager with a plain evaluator. Rule groups and flows (often abstract classes) are instantiated as
 * subclasses made with javassist; their @ContextParameter fields are filled from the parameters given. A method
 * annotated @RuleEvaluation, @RuleExecution or @FlowAction whose conditionRule names a rule ("group.rule", the group by
 * "parentGroup.name", name or class name, any case; "!group.rule" its negation) runs only when that rule holds: the rule is called on an instance of
 * its group made with the same context parameters, its arguments taken by @Named name from the call's arguments. When
 * the condition does not hold, a flow action answers CONDITION_FAILED, a rule a false RuleResult, both carrying a
 * ConditionRuleInvalidException.
 */
public class RulesManager implements IRulesManager, IFlowManager {

    private static final RulesManager INSTANCE = new RulesManager();

    private final List<RuleGroupDescriptor> groups = new CopyOnWriteArrayList<RuleGroupDescriptor>();

    private volatile boolean registratorsLoaded = false;

    public static RulesManager getInstance() {
        return INSTANCE;
    }

    // ---- rule groups

    public <T> T getRuleGroupInstance(Class<T> ruleGroupClass) throws MissingContextException, RuleGroupException {
        return getRuleGroupInstance(ruleGroupClass, new LinkedHashMap<String, Object>());
    }

    public <T> T getRuleGroupInstance(Class<T> ruleGroupClass, Map<String, Object> contextParameters)
            throws MissingContextException, RuleGroupException {
        try {
            return newInstance(ruleGroupClass, contextParameters, null);
        } catch (MissingContextException e) {
            throw e;
        } catch (Exception e) {
            throw new RuleGroupException("Could not create the rule group " + ruleGroupClass.getName() + ": " + e.getMessage(), e);
        }
    }

    public <T> T getRuleGroupInstance(Class<T> ruleGroupClass, Object... contextParameters)
            throws MissingContextException, RuleGroupException {
        try {
            return newInstance(ruleGroupClass, positionalParameters(ruleGroupClass, contextParameters), contextParameters);
        } catch (MissingContextException e) {
            throw e;
        } catch (Exception e) {
            throw new RuleGroupException("Could not create the rule group " + ruleGroupClass.getName() + ": " + e.getMessage(), e);
        }
    }

    public void registerRuleGroup(Class<?> ruleGroupClass) {
        descriptorOf(ruleGroupClass);
    }

    public RuleGroupDescriptor getRuleGroup(String id) {
        RuleGroupDescriptor found = findGroup(id);
        if (found == null && !registratorsLoaded) {
            loadRegistrators();
            found = findGroup(id);
        }
        return found;
    }

    // ---- flows

    public <T> T getFlowInstance(Class<T> flowClass) throws MissingContextException, FlowException {
        return getFlowInstance(flowClass, new LinkedHashMap<String, Object>());
    }

    public <T> T getFlowInstance(Class<T> flowClass, Map<String, Object> contextParameters) throws MissingContextException, FlowException {
        try {
            return newInstance(flowClass, contextParameters, null);
        } catch (MissingContextException e) {
            throw e;
        } catch (Exception e) {
            throw new FlowException("Could not create the flow " + flowClass.getName() + ": " + e.getMessage(), e);
        }
    }

    public <T> T getFlowInstance(Class<T> flowClass, Object... contextParameters) throws MissingContextException, FlowException {
        try {
            return newInstance(flowClass, positionalParameters(flowClass, contextParameters), contextParameters);
        } catch (MissingContextException e) {
            throw e;
        } catch (Exception e) {
            throw new FlowException("Could not create the flow " + flowClass.getName() + ": " + e.getMessage(), e);
        }
    }

    public void registerFlow(Class<?> flowClass) {
        descriptorOf(flowClass);
    }

    /**
     * Runs the flow action "group.action" (as a condition rule names it) on an instance of its flow made with the arguments
     * as context parameters; each of the method's parameters takes the argument of its @Named name (any case), else one of
     * its type. Gives the action's answer.
     */
    public Object executeFlowAction(String actionID, Map<String, Object> arguments) throws Exception {
        RuleDescriptor action = findRule(actionID);
        if (action == null)
            throw new FlowException("No flow action " + actionID);
        Object flow = getFlowInstance(findGroupClass(action), arguments);
        Method method = action.getMethod();
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            String name = nameOf(annotations[i]);
            for (Map.Entry<String, Object> argument : arguments.entrySet())
                if (values[i] == null && (name == null || name.equalsIgnoreCase(argument.getKey())) && wrap(types[i]).isInstance(argument.getValue()))
                    values[i] = argument.getValue();
            if (values[i] == null && types[i].isPrimitive())
                values[i] = defaultValue(types[i]);
        }
        method.setAccessible(true);
        try {
            return method.invoke(flow, values);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /** Registers the classes of every rules/flow registrator the IoC registry binds (once). */
    public synchronized void loadRegistrators() {
        if (registratorsLoaded)
            return;
        registratorsLoaded = true;
        ClassesRegistry registry = new ClassesRegistry();
        for (Object registrator : iocImplementations(IRulesRegistrator.class))
            ((IRulesRegistrator) registrator).registerRules(registry);
        for (Object registrator : iocImplementations(IFlowRegistrator.class))
            ((IFlowRegistrator) registrator).registerFlow(registry);
        for (Class<?> clazz : registry.getClasses())
            descriptorOf(clazz);
    }

    // ---- instances

    private RuleGroupDescriptor descriptorOf(Class<?> clazz) {
        while (ProxyFactory.isProxyClass(clazz))
            clazz = clazz.getSuperclass();
        for (RuleGroupDescriptor group : groups)
            if (group.getGroupClass() == clazz)
                return group;
        RuleGroupDescriptor group = new RuleGroupDescriptor(clazz);
        groups.add(group);
        return group;
    }

    private RuleGroupDescriptor findGroup(String id) {
        for (RuleGroupDescriptor group : groups)
            if (group.getID().equalsIgnoreCase(id))
                return group;
        for (RuleGroupDescriptor group : groups)
            if (group.answersTo(id))
                return group;
        return null;
    }

    private static List<Field> contextFields(Class<?> clazz) {
        List<Class<?>> hierarchy = new ArrayList<Class<?>>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass())
            hierarchy.add(0, c);
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c : hierarchy)
            for (Field field : c.getDeclaredFields())
                if (field.isAnnotationPresent(ContextParameter.class))
                    fields.add(field);
        return fields;
    }

    /** Names positional parameters after the @ContextParameter fields they fit, in field order. */
    private static Map<String, Object> positionalParameters(Class<?> clazz, Object[] values) {
        Map<String, Object> parameters = new LinkedHashMap<String, Object>();
        if (values == null)
            return parameters;
        boolean[] used = new boolean[values.length];
        for (Field field : contextFields(clazz)) {
            for (int i = 0; i < values.length; i++) {
                if (!used[i] && values[i] != null && wrap(field.getType()).isInstance(values[i])) {
                    used[i] = true;
                    parameters.put(field.getName(), values[i]);
                    break;
                }
            }
        }
        for (int i = 0; i < values.length; i++)
            if (!used[i])
                parameters.put("parameter" + i, values[i]);
        return parameters;
    }

    private <T> T newInstance(Class<T> clazz, Map<String, Object> contextParameters, Object[] constructorArguments) throws Exception {
        Map<String, Object> parameters = contextParameters == null ? new LinkedHashMap<String, Object>()
                : new LinkedHashMap<String, Object>(contextParameters);
        RuleGroupDescriptor descriptor = descriptorOf(clazz);
        Object instance = null;
        if (!Modifier.isAbstract(clazz.getModifiers()) && !hasConditions(descriptor))
            instance = construct(clazz, constructorArguments);
        if (instance == null)
            instance = proxy(clazz, descriptor);
        inject(instance, clazz, parameters);
        if (instance instanceof AbstractRuleGroup)
            ((AbstractRuleGroup) instance).setContextParameters(parameters);
        if (instance instanceof AbstractFlow)
            ((AbstractFlow) instance).setContextParameters(parameters);
        return clazz.cast(instance);
    }

    private static boolean hasConditions(RuleGroupDescriptor descriptor) {
        for (RuleDescriptor rule : descriptor.getRules().values())
            if (rule.getConditionRule() != null && !rule.getConditionRule().isEmpty())
                return true;
        return false;
    }

    private static Object construct(Class<?> clazz, Object[] arguments) throws Exception {
        if (arguments != null && arguments.length > 0) {
            for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length != arguments.length)
                    continue;
                boolean fits = true;
                for (int i = 0; i < types.length && fits; i++)
                    fits = arguments[i] == null ? !types[i].isPrimitive() : wrap(types[i]).isInstance(arguments[i]);
                if (fits) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(arguments);
                }
            }
        }
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private Object proxy(Class<?> clazz, final RuleGroupDescriptor descriptor) throws Exception {
        ProxyFactory factory = new ProxyFactory();
        if (clazz.isInterface())
            factory.setInterfaces(new Class<?>[] {clazz});
        else
            factory.setSuperclass(clazz);
        factory.setFilter(method -> Modifier.isAbstract(method.getModifiers()) || hasCondition(method));
        Class<?> proxyClass = factory.createClass();
        Constructor<?> constructor = proxyClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object instance = constructor.newInstance();
        ((ProxyObject) instance).setHandler(new ConditionHandler(descriptor));
        return instance;
    }

    private static boolean hasCondition(Method method) {
        RuleDescriptor rule = RuleGroupDescriptor.describe("", method);
        return rule != null && rule.getConditionRule() != null && !rule.getConditionRule().isEmpty();
    }

    private static void inject(Object instance, Class<?> clazz, Map<String, Object> parameters) throws MissingContextException {
        List<Object> taken = new ArrayList<Object>();
        for (Field field : contextFields(clazz)) {
            Object value = findParameter(field, parameters, taken);
            if (value == null && !parameters.containsKey(field.getName())) // one given as null (a signed-out user) stays null
                throw new MissingContextException("Missing context parameter \"" + field.getName() + "\" ("
                        + field.getType().getSimpleName() + ") for " + clazz.getName() + "; given: " + parameters.keySet());
            taken.add(value);
            try {
                field.setAccessible(true);
                field.set(instance, value);
            } catch (IllegalAccessException e) {
                throw new MissingContextException("Could not set context parameter " + field.getName() + ": " + e.getMessage(), e);
            }
        }
    }

    private static Object findParameter(Field field, Map<String, Object> parameters, List<Object> taken) {
        Class<?> type = wrap(field.getType());
        String typeName = field.getType().getSimpleName();
        String bareTypeName = typeName.length() > 1 && typeName.charAt(0) == 'I' && Character.isUpperCase(typeName.charAt(1))
                ? typeName.substring(1) : typeName;
        for (Map.Entry<String, Object> entry : parameters.entrySet())
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(field.getName()) && type.isInstance(entry.getValue()))
                return entry.getValue();
        for (Map.Entry<String, Object> entry : parameters.entrySet())
            if (entry.getKey() != null && (entry.getKey().equalsIgnoreCase(typeName) || entry.getKey().equalsIgnoreCase(bareTypeName))
                    && type.isInstance(entry.getValue()))
                return entry.getValue();
        Object candidate = null;
        for (Object value : parameters.values()) {
            if (type.isInstance(value) && !taken.contains(value)) {
                if (candidate != null && candidate != value)
                    return null;
                candidate = value;
            }
        }
        return candidate;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive())
            return type;
        if (type == boolean.class)
            return Boolean.class;
        if (type == int.class)
            return Integer.class;
        if (type == long.class)
            return Long.class;
        if (type == double.class)
            return Double.class;
        if (type == float.class)
            return Float.class;
        if (type == short.class)
            return Short.class;
        if (type == byte.class)
            return Byte.class;
        if (type == char.class)
            return Character.class;
        return Void.class;
    }

    private static Collection<?> iocImplementations(Class<?> type) {
        try {
            Class<?> registryClass = Class.forName("pt.bratevex.dif.ioc.DIFIoCRegistry");
            Object registry = registryClass.getMethod("getRegistry").invoke(null);
            Object result = registry.getClass().getMethod("getImplementations", Class.class).invoke(registry, type);
            if (result instanceof Map)
                return ((Map<?, ?>) result).values();
            if (result instanceof Collection)
                return (Collection<?>) result;
        } catch (Exception | LinkageError e) {
            // No IoC registry to ask: only the classes registered directly are known.
        }
        return new ArrayList<Object>();
    }

    // ---- evaluation

    /** Runs condition rules before the annotated methods of a proxied rule group or flow. */
    private class ConditionHandler implements MethodHandler {

        private final RuleGroupDescriptor descriptor;

        ConditionHandler(RuleGroupDescriptor descriptor) {
            this.descriptor = descriptor;
        }

        public Object invoke(Object self, Method method, Method proceed, Object[] args) throws Throwable {
            RuleDescriptor rule = RuleGroupDescriptor.describe(descriptor.getID(), method);
            if (rule != null && rule.getConditionRule() != null && !rule.getConditionRule().isEmpty()) {
                String conditionID = rule.getConditionRule().trim();
                boolean negated = conditionID.startsWith("!");
                RuleDescriptor condition = findRule(negated ? conditionID.substring(1).trim() : conditionID);
                if (condition == null)
                    return conditionFailed(method.getReturnType(), null,
                            "The condition rule \"" + conditionID + "\" of " + rule.getID() + " is not known");
                Object conditionGroup;
                Class<?> conditionClass = condition.getMethod().getDeclaringClass();
                if (conditionClass.isInstance(self))
                    conditionGroup = self;
                else
                    conditionGroup = newInstance(findGroupClass(condition), contextParametersOf(self), null);
                Object answer;
                try {
                    condition.getMethod().setAccessible(true);
                    answer = condition.getMethod().invoke(conditionGroup, bindArguments(condition.getMethod(), method, args));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (holds(answer) == negated)
                    return conditionFailed(method.getReturnType(), condition,
                            "The condition rule \"" + conditionID + "\" of " + rule.getID() + " does not hold");
            }
            if (proceed == null)
                return defaultValue(method.getReturnType());
            try {
                return proceed.invoke(self, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    private Class<?> findGroupClass(RuleDescriptor rule) {
        for (RuleGroupDescriptor group : groups)
            if (group.getID().equals(rule.getGroupID()) && group.getRules().containsValue(rule))
                return group.getGroupClass();
        return rule.getMethod().getDeclaringClass();
    }

    private RuleDescriptor findRule(String conditionID) {
        int dot = conditionID.lastIndexOf('.');
        if (dot < 0)
            return null;
        // a flow may share its group's id ("parentGroup.name"): the rule is looked up among the groups that hold it
        RuleDescriptor rule = findRule(conditionID.substring(0, dot), conditionID.substring(dot + 1));
        if (rule == null && !registratorsLoaded) {
            loadRegistrators();
            rule = findRule(conditionID.substring(0, dot), conditionID.substring(dot + 1));
        }
        return rule;
    }

    private RuleDescriptor findRule(String groupID, String ruleName) {
        for (RuleGroupDescriptor group : groups)
            if (group.answersTo(groupID) && group.getRule(ruleName) != null)
                return group.getRule(ruleName);
        return null;
    }

    private static Map<String, Object> contextParametersOf(Object self) {
        if (self instanceof AbstractRuleGroup)
            return ((AbstractRuleGroup) self).getContextParameters();
        if (self instanceof AbstractFlow)
            return ((AbstractFlow) self).getContextParameters();
        return new LinkedHashMap<String, Object>();
    }

    /** The value of a @Named-like annotation (any annotation type named "Named" with a value()), or null. */
    private static String nameOf(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if ("Named".equals(annotation.annotationType().getSimpleName())) {
                try {
                    Object value = annotation.annotationType().getMethod("value").invoke(annotation);
                    return value == null ? null : value.toString();
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /** The condition rule's arguments: by @Named name from the call's arguments, else by type. */
    private static Object[] bindArguments(Method target, Method source, Object[] sourceArguments) {
        Class<?>[] types = target.getParameterTypes();
        Annotation[][] targetAnnotations = target.getParameterAnnotations();
        Annotation[][] sourceAnnotations = source.getParameterAnnotations();
        Object[] arguments = new Object[types.length];
        boolean[] used = new boolean[sourceArguments == null ? 0 : sourceArguments.length];
        for (int i = 0; i < types.length; i++) {
            String name = nameOf(targetAnnotations[i]);
            int found = -1;
            if (name != null)
                for (int j = 0; j < used.length && found < 0; j++)
                    if (name.equalsIgnoreCase(nameOf(sourceAnnotations[j])))
                        found = j;
            if (found < 0 && name == null)
                for (int j = 0; j < used.length && found < 0; j++)
                    if (!used[j] && sourceArguments[j] != null && wrap(types[i]).isInstance(sourceArguments[j]))
                        found = j;
            if (found >= 0 && (sourceArguments[found] == null || wrap(types[i]).isInstance(sourceArguments[found]))) {
                used[found] = true;
                arguments[i] = sourceArguments[found];
            }
            if (arguments[i] == null && types[i].isPrimitive())
                arguments[i] = defaultValue(types[i]);
        }
        return arguments;
    }

    public static boolean holds(Object answer) {
        if (answer instanceof Boolean)
            return (Boolean) answer;
        if (answer instanceof RuleResult) {
            RuleResult<?> result = (RuleResult<?>) answer;
            return result.isSuccess() && !Boolean.FALSE.equals(result.getResult());
        }
        if (answer instanceof FlowActionResult)
            return ((FlowActionResult<?>) answer).getResult() == FlowActionResults.SUCCESS;
        return false;
    }

    private static Object conditionFailed(Class<?> returnType, RuleDescriptor condition, String message) {
        ConditionRuleInvalidException exception = new ConditionRuleInvalidException(condition, message);
        if (returnType.isAssignableFrom(FlowActionResult.class))
            return new FlowActionResult<Object>(FlowActionResults.CONDITION_FAILED, null, exception);
        if (returnType.isAssignableFrom(RuleResult.class)) {
            RuleResult<Object> result = new RuleResult<Object>(false);
            result.setException(exception);
            result.setErrorMessage(message);
            return result;
        }
        if (returnType == boolean.class || returnType == Boolean.class)
            return Boolean.FALSE;
        return defaultValue(returnType);
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class)
            return null;
        if (type == boolean.class)
            return Boolean.FALSE;
        if (type == char.class)
            return Character.valueOf((char) 0);
        if (type == long.class)
            return 0L;
        if (type == double.class)
            return 0d;
        if (type == float.class)
            return 0f;
        if (type == short.class)
            return (short) 0;
        if (type == byte.class)
            return (byte) 0;
        return 0;
    }
}
