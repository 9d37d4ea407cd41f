/*
 * Gives the description of a course instance by reading nm_curso from cursos for the numeric
 * course code used as instance ID.
 */
package pt.bratevex.alratro.cmenet.business.session;

import java.math.BigDecimal;

public class CMEUserProfileRegenciasDeCurso extends AbstractSiGESDDMUserProfile {

	@Override
	protected String getInstanceDescriptionQuerySQL(String profileInstanceID) {
		return "select nm_curso as value from cursos where cd_curso = "+numericLiteral(profileInstanceID);
	}

	private static String numericLiteral(String value) {
		return new BigDecimal(value.trim()).toPlainString();
	}
	
}
