/*
 * Holds one client's identifier and display name, plus its home and login logos as Base64 text.
 */
package pt.bratevex.alratro.entities.server;

public class Client {

	private String id;

	private String logoHomeBase64;

	private String logoLoginBase64;	
	
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogoHomeBase64() {
		return logoHomeBase64;
	}

	public void setLogoHomeBase64(String logoHomeBase64) {
		this.logoHomeBase64 = logoHomeBase64;
	}

	public String getLogoLoginBase64() {
		return logoLoginBase64;
	}

	public void setLogoLoginBase64(String logoLoginBase64) {
		this.logoLoginBase64 = logoLoginBase64;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
