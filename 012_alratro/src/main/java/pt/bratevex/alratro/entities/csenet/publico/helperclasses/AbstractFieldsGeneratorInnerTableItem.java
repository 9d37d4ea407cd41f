/*
 * Abstract base whose subclasses return their generated content as a string through one protected
 * method.
 */
package pt.bratevex.alratro.entities.csenet.publico.helperclasses;

public abstract class AbstractFieldsGeneratorInnerTableItem {

	protected abstract String getGeneratedContent();
	
	
}
