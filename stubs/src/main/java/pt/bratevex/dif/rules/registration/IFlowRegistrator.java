/* Stand-in for the maker's web framework (pt.bratevex.dif): IFlowRegistrator. */
package pt.bratevex.dif.rules.registration;

/** Hands an application's flow classes to the flow manager. */
public interface IFlowRegistrator {

    void registerFlow(ClassesRegistry classesRegistry);
}
