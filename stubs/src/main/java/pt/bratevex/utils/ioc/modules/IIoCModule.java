/* Stand-in for the maker's IoC library (pt.bratevex.utils.ioc): a module that declares bindings on an IoCBinder. */
package pt.bratevex.utils.ioc.modules;

public interface IIoCModule {

    void configure(IoCBinder binder);
}
