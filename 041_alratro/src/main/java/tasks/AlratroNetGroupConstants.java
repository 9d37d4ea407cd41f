package tasks;

public class AlratroNetGroupConstants {

	/** Ids of the DIF1 groups of the profiles (QuestionValidator compares them with a short group id). */
	public static final short DIFUSER_IDENTIFIER = 1;
	public static final short ALUNOS_IDENTIFIER = 3;
	public static final short FUNCIONARIOS_IDENTIFIER = 4;
	public static final short DOCENTES_IDENTIFIER = 5;
	public static final short CANDIDATOS_IDENTIFIER = 6;

	/** The ids of the netpa profile groups in the DIF1 groups (their names are those of NetpaGroups). */
	public static class GroupsIds {
		/**
		 * The Short fields box the short constants above, so both sets always hold the same
		 * values.
		 */
		public static final Short ALUNOS_GROUPID = ALUNOS_IDENTIFIER;
		public static final Short FUNCIONARIOS_GROUPID = FUNCIONARIOS_IDENTIFIER;
		public static final Short DOCENTES_GROUPID = DOCENTES_IDENTIFIER;
		public static final Short CANDIDATOS_GROUPID = CANDIDATOS_IDENTIFIER;
		/**
		 * Alumni and teaching-students groups have no short identifier counterpart.
		 */
		public static final Short ALUMNI_GROUPID = 7;
		public static final Short ALUNOS_LECCIONAMENTO_GROUPID = 8;
	}


}
