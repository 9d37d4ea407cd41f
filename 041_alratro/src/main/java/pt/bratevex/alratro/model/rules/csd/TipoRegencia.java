package pt.bratevex.alratro.model.rules.csd;

/**
 * What a teacher's regency covers: a curricular unit or a course.
 */
public enum TipoRegencia {

	/**
	 * A regency of a single curricular unit.
	 */
	UNIDADE_CURRICULAR,

	/**
	 * A regency of a whole course.
	 */
	CURSO;
}
