package pt.bratevex.alratro.entities.calcfields;

/**
 * Identifies the teacher shown in a teacher info grid column: his person (individuo), his staff code
 * and the name to show.
 */
public class DocenteIdentifier {

	private Long codeDocente;

	private Long idIndividuo;

	private String nome;

	/**
	 * @param idIndividuo the teacher's person ID
	 */
	public DocenteIdentifier(Long idIndividuo) {
		// Only the person ID is set here. The staff code and name stay null until their setters
		// are called, and the teacher column then shows empty text for them.
		this.idIndividuo = idIndividuo;
	}

	public Long getCodeDocente() {
		return codeDocente;
	}

	public Long getIdIndividuo() {
		return idIndividuo;
	}

	public String getNome() {
		return nome;
	}

	public void setCodeDocente(Long codeDocente) {
		this.codeDocente = codeDocente;
	}

	public void setIdIndividuo(Long idIndividuo) {
		this.idIndividuo = idIndividuo;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
