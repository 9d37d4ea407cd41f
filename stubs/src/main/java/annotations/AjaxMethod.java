/* Stand-in for an outside AJAX helper library's annotation (annotations): marks a stage method callable by AJAX and
   the kind of result it writes ("XML" or "JSON"); kept at run time for whoever dispatches the calls. */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AjaxMethod {

    String resultType();
}
