package pt.bratevex.alratro.users;

/**
 * A signed-in user that is an employee (staff or teacher) of the institution.
 */
public interface IFuncionarioUser {

	/** The employee code, or null when the user has none. */
	public Long getCodeFuncionario();

	/** The employee's individual, or null. */
	public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo();

}
