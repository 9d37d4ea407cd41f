/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.difsso.SSOSecurityConfiguration. */
package pt.bratevex.dif.presentation.entities.system.difsso;

public class SSOSecurityConfiguration {

	private static final SSOSecurityConfiguration INSTANCE = new SSOSecurityConfiguration();

	/** Whether single sign-on is on (off until set). */
	private Boolean active = Boolean.FALSE;

	public static SSOSecurityConfiguration getInstance() {
		return INSTANCE;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}
}
