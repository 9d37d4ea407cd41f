/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.codegen.templates.IInjectUserCreator. */
package pt.bratevex.dif.codegen.templates;

public interface IInjectUserCreator {
}
