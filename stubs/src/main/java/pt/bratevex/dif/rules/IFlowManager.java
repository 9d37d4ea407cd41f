/* Stand-in for the maker's web framework (pt.bratevex.dif): IFlowManager. */
package pt.bratevex.dif.rules;

import java.util.Map;

import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;

/** Gives instances of flows, their @ContextParameter fields filled from the parameters given. */
public interface IFlowManager {

    <T> T getFlowInstance(Class<T> flowClass) throws MissingContextException, FlowException;

    <T> T getFlowInstance(Class<T> flowClass, Map<String, Object> contextParameters) throws MissingContextException, FlowException;

    <T> T getFlowInstance(Class<T> flowClass, Object... contextParameters) throws MissingContextException, FlowException;

    /** Makes a flow class known. */
    void registerFlow(Class<?> flowClass);
}
