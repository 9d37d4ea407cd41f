package tasks;

public class AlratroNetGroupConstants {

	public static final String ALUNOS_IDENTIFIER = "ALUNOS_IDENTIFIER";
	public static final String FUNCIONARIOS_IDENTIFIER = "FUNCIONARIOS_IDENTIFIER";
	public static final String CANDIDATOS_IDENTIFIER = "CANDIDATOS_IDENTIFIER";
	public static final String DOCENTES_IDENTIFIER = "DOCENTES_IDENTIFIER";
	public static final String DIFUSER_IDENTIFIER = "DIFUSER_IDENTIFIER";


}
