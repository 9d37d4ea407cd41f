/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.DigitalSignatureConfigurations, the kinds of digital signature a document may take (scopes, personal signature types), each with the ID kept in the configurations. */
package pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional;

public class DigitalSignatureConfigurations {

    /** Who signs: nobody, the institution, the person, or both. */
    public enum DIGITAL_SIGNATURE_SCOPE {
        NONE("none"), INSTITUTIONAL("institutional"), PERSONAL("personal"), INSTITUTIONAL_PERSONAL("institutional_personal");

        private final String id;

        DIGITAL_SIGNATURE_SCOPE(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /** How a person signs: with an external tool or with the digital mobile key. */
    public enum DIGITAL_SIGNATURE_PERSONAL_TYPE {
        EXTERNAL("external"), DIGITAL_MOBILE_KEY("digital_mobile_key");

        private final String id;

        DIGITAL_SIGNATURE_PERSONAL_TYPE(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
