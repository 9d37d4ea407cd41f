/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.translator.ITranslatorExporter. */
package pt.bratevex.dif.translator;

public interface ITranslatorExporter {
}
