/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.pdf.DigitalCertificateConfiguration, the settings
 * dif2/Security/DigitalCertificate (path, password) as stored when asked for. */
package pt.bratevex.dif.utils.pdf;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsProvider;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

/** Digital certificate settings. */
@ConfigID("dif2")
@ConfigSectionID("Security/DigitalCertificate")
public class DigitalCertificateConfiguration {

    /** The settings under the current general prefix (where a program such as the broker copied them). */
    @ConfigIgnore
    public static DigitalCertificateConfiguration getInstance() {
        try {
            return ConfigurationsProvider.getConfigurations().readConfiguration(DigitalCertificateConfiguration.class);
        } catch (ConfigurationException e) {
            return new DigitalCertificateConfiguration();
        }
    }

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The password of the certificate's PKCS#12 key store. */
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
