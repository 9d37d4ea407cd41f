package pt.bratevex.alratro.users;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

/**
 * Makes the user kinds for a DIF context's signed-in user.
 */
public class UsersUtil {

	public static AlunoUser newAlunoUser(IDIFContext context) {
		return new AlunoUser(context);
	}

	public static DocenteUser newDocenteUser(IDIFContext context) {
		return new DocenteUser(context);
	}

	public static FuncionarioUser newFuncionarioUser(IDIFContext context) {
		return new FuncionarioUser(context);
	}

}
