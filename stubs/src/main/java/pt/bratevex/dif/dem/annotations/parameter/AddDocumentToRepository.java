/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @AddDocumentToRepository - marks a document parameter whose uploaded file is kept in the document repository. */
package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AddDocumentToRepository {
}
