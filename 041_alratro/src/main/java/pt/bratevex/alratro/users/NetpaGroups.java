/*
 * Names each netpa group ID as a string constant and lists all six through getAllGroupsIDs.
 */
package pt.bratevex.alratro.users;

import java.util.Arrays;
import java.util.List;

/**
 * The netpa user groups (one per profile a signed-in user may take).
 */
public class NetpaGroups {

	public static final String ALUMNI = "alumni";

	public static final String ALUNOS = "alunos";

	public static final String ALUNOS_LECCIONAMENTO = "alunosLeccionamento";

	public static final String CANDIDATOS = "candidatos";

	public static final String DOCENTES = "docentes";

	public static final String FUNCIONARIOS = "funcionarios";

	public static List<String> getAllGroupsIDs() {
		// Arrays.asList returns a fixed-size list, and a group constant added above is only listed
		// once it is also added here.
		return Arrays.asList(ALUMNI, ALUNOS, ALUNOS_LECCIONAMENTO, CANDIDATOS, DOCENTES, FUNCIONARIOS);
	}

}
