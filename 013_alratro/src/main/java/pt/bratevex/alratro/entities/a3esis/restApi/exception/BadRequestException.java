/*
 * Checked exception that passes its message to Exception and keeps the given numeric code in a
 * private field.
 */
package pt.bratevex.alratro.entities.a3esis.restApi.exception;

public class BadRequestException extends Exception{
	
	private static final long serialVersionUID = 979367955425388194L;
	private int code;
	  
  public BadRequestException (int code, String msg) {
    super(msg);
    this.code = code;
  }
}
