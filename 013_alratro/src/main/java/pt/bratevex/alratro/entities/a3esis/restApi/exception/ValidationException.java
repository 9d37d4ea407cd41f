/*
 * Checked exception that passes its message to Exception and keeps the given numeric code in a
 * private field.
 */
package pt.bratevex.alratro.entities.a3esis.restApi.exception;

public class ValidationException extends Exception{
	
	private static final long serialVersionUID = 4290144240423895639L;
	private int code;
	  
  public ValidationException (int code, String msg) {
    super(msg);
    this.code = code;
  }
}
