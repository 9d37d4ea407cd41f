/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.translator.FieldsDictionary. */
package pt.bratevex.dif.translator;

public class FieldsDictionary {
}
