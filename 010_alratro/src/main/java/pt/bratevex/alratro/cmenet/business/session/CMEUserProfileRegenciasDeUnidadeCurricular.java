/*
 * Gives the description of a curricular unit instance by reading ds_discip from tbdiscip for the
 * numeric unit code used as instance ID.
 */
package pt.bratevex.alratro.cmenet.business.session;

import java.math.BigDecimal;

public class CMEUserProfileRegenciasDeUnidadeCurricular extends AbstractSiGESDDMUserProfile {

    @Override
    protected String getInstanceDescriptionQuerySQL(String profileInstanceID) {

        return "select ds_discip as value from tbdiscip where cd_discip = " + numericLiteral(profileInstanceID);
    }

    private static String numericLiteral(String value) {
        return new BigDecimal(value.trim()).toPlainString();
    }

}
