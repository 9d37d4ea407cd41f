/*
 * Checked exception built from a message, a cause or both; only the two-string constructor sets
 * the extra detail text, so otherwise getDetailMessage returns the initial empty string.
 */
package webservices.a3es.exceptions;

public class A3ESISException extends Exception{
	
	private static final long serialVersionUID = 2283401428116012459L;

	private String detailMessage = "";
	
	public A3ESISException(String msg){
		super(msg);
	}
	
	public A3ESISException(String msg, String detailsMessage){
		super(msg);
		
		this.detailMessage = detailsMessage; 
	}
	
	
	public A3ESISException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public A3ESISException(Throwable cause){
		super(cause);
	}
	
	public String getDetailMessage(){
		return this.detailMessage;
	}

}
