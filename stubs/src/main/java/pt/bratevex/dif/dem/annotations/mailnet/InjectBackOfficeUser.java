/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM annotation @InjectBackOfficeUser - marks a field to receive the MailNet back-office user. */
package pt.bratevex.dif.dem.annotations.mailnet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface InjectBackOfficeUser {
}
