package pt.bratevex.alratro.presentation.calcfields;

/**
 * The enrolment (Inscri) columns of the advanced training (formação avançada) lists: the column id of the registered
 * enrolment found for each record and the description of a curricular unit.
 */
public class FormacaoAvancadaInscriCalcField {

	/** The column (SQL expression field) holding the id of the student's enrolment in the record's curricular unit */
	public static final String INSCRI_REGISTER_ID_COLID = "inscriRegisterId";

	/**
	 * The description of a curricular unit as "code - name"; only the part known is shown.
	 *
	 * @param codeDiscip the curricular unit code
	 * @param descDiscip the curricular unit name
	 * @return the description ("" when neither is known)
	 */
	public static String getDiscipDescription(Long codeDiscip, String descDiscip) {
		if (codeDiscip == null)
			return descDiscip == null ? "" : descDiscip;
		if (descDiscip == null || descDiscip.trim().isEmpty())
			return codeDiscip.toString();
		return codeDiscip + " - " + descDiscip;
	}
}
