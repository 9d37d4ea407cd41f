/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.pdf.PDFUtils. */
package pt.bratevex.dif.utils.pdf;

public class PDFUtils {
}
