/*
 * Holds shared constants: relative image paths for the Moodle and alratro icons, plus a management
 * identifier string.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects;

public class MapearDisciplinasConstants {

	public static final String MOODLE_ICON_URL = "img/icon_moodle.png";
	public static final String ALRATRO_ICON_URL = "img/icon_alratro.png";
	public static final String GESTAO_MOODLE_ID = "moodleisgestao";

}
