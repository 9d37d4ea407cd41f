package pt.bratevex.alratro.broker.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines a unique name by which this handler is known
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface Handler {
	
	// The handler id, matched by the dispatcher ignoring case and underscores.
	public String value();

}
