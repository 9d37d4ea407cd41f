package pt.bratevex.alratro.presentation.taglibs.definitions;

/**
 * Definition of the naturalidade (place of birth) input of the ALRATRO forms. A naturalidade code
 * (TABLE_NATURAL.CD_NATURAL) below {@link #estangeirasValue} is a Portuguese parish, coded DDCCFF (district,
 * council, parish: the district is DD0000 and the council DDCC00); from that value on the codes are the
 * foreign naturalidades.
 */
public class InputNaturalidadeDefinition {

	/**
	 * The first naturalidade code of the foreign ones: the Portuguese codes have at most six digits (DDCCFF),
	 * so the foreign ones start at the first seven-digit code.
	 */
	public static final long estangeirasValue = 1000000L;
}
