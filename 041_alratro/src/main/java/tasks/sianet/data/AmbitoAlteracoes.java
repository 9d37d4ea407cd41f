package tasks.sianet.data;

public class AmbitoAlteracoes {

	public static final String AMBOS = "AMBOS";
	public static final String MATRICULAS = "MATRICULAS";
	public static final String INSCRICOES = "INSCRICOES";


}
