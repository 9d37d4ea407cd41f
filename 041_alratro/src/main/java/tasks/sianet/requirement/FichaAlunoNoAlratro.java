/*
 * Holds one public string constant, MODELO, whose value is its own name.
 */
package tasks.sianet.requirement;

public class FichaAlunoNoAlratro {

	public static final String MODELO = "MODELO";


}
