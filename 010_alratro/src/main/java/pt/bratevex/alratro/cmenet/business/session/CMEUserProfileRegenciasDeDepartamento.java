/*
 * Gives the description of a department instance by reading ds_depart from tbdepart for the
 * numeric department code used as instance ID.
 */
package pt.bratevex.alratro.cmenet.business.session;

import java.math.BigDecimal;

public class CMEUserProfileRegenciasDeDepartamento extends AbstractSiGESDDMUserProfile {

	@Override
	protected String getInstanceDescriptionQuerySQL(String profileInstanceID) {
		return "select ds_depart as value from tbdepart where cd_depart = "+numericLiteral(profileInstanceID);
	}

	private static String numericLiteral(String value) {
		return new BigDecimal(value.trim()).toPlainString();
	}
	
}
