/*
 * Checked exception that passes its message to Exception and keeps the given numeric code in a
 * private field.
 */
package pt.bratevex.alratro.entities.a3esis.restApi.exception;

public class NotFoundException extends Exception{
	
	private static final long serialVersionUID = 7944486721037792609L;
	private int code;
	  
  public NotFoundException (int code, String msg) {
    super(msg);
    this.code = code;
  }
}
