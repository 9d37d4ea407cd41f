/*
 * Checked exception built from a numeric code, kept in a private field, and a message passed to
 * Exception.
 */
package pt.bratevex.alratro.entities.a3esis.restApi.exception;

public class ApiException extends Exception{
	
	private static final long serialVersionUID = 5521369172512340105L;
	private int code;
	  
  public ApiException (int code, String msg) {
    super(msg);
    this.code = code;
  }
}
