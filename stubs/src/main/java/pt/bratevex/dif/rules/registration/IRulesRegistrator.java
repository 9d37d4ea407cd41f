/* Stand-in for the maker's web framework (pt.bratevex.dif): IRulesRegistrator. */
package pt.bratevex.dif.rules.registration;

/** Hands an application's rule group classes to the rules manager. */
public interface IRulesRegistrator {

    void registerRules(ClassesRegistry classesRegistry);
}
