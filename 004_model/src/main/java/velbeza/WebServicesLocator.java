/*
 * Holds one string, webServicesSoap, exposed through its getter alone.
 */
package velbeza;

public class WebServicesLocator {

	private String webServicesSoap;

	public String getWebServicesSoap() {
		return webServicesSoap;
	}

}
