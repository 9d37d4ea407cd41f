/*
 * Gives the description of an employee's institution by reading ds_instituic for the numeric code
 * used as instance ID.
 */
package pt.bratevex.alratro.cmenet.business.session;

import java.math.BigDecimal;

public class CMEUserProfileInstituicoesFuncionario extends AbstractSiGESDDMUserProfile {

	@Override
	protected String getInstanceDescriptionQuerySQL(String profileInstanceID) {
		return "select ds_instituic as value from tbinstituic where cd_instituic = "+numericLiteral(profileInstanceID);
	}

	private static String numericLiteral(String value) {
		return new BigDecimal(value.trim()).toPlainString();
	}
	
}
