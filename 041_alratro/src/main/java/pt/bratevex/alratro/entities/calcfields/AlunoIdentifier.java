package pt.bratevex.alratro.entities.calcfields;

import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;

/**
 * Identifies the student shown in a student info grid column: his key (course and student code), his
 * person (individuo), the name to show and, optionally, the school year the row refers to.
 */
public class AlunoIdentifier {

	private AlunosId alunoID;

	private String codeLetivo;

	private Long idIndividuo;

	private String nome;

	/**
	 * Every field starts null, including the key, so getCodeAluno and getCodeCurso return null
	 * until setAlunoID is called.
	 */
	public AlunoIdentifier() {
		super();
	}

	/**
	 * @param aluno the student; his key and individuo are taken from it
	 */
	public AlunoIdentifier(Alunos aluno) {
		// A null student leaves every field null. Only the key and idIndividuo are taken here;
		// nome and codeLetivo stay null until their setters are called.
		if (aluno != null) {
			this.alunoID = aluno.getId();
			// A student without an individuo keeps idIndividuo null.
			if (aluno.getIndividuo() != null) {
				this.idIndividuo = aluno.getIndividuo().getIdIndividuo();
			}
		}
	}

	/**
	 * @param codeCurso   the student's course code
	 * @param codeAluno   the student code
	 * @param idIndividuo the student's person ID
	 */
	public AlunoIdentifier(Long codeCurso, Long codeAluno, Long idIndividuo) {
		// A new key is always built, even when both codes are null, so getAlunoID is never null
		// after this constructor.
		AlunosId id = new AlunosId();
		id.setCodeCurso(codeCurso);
		id.setCodeAluno(codeAluno);
		this.alunoID = id;
		this.idIndividuo = idIndividuo;
	}

	public AlunosId getAlunoID() {
		return alunoID;
	}

	/**
	 * Returns null rather than throwing when no key was set.
	 */
	public Long getCodeAluno() {
		return alunoID == null ? null : alunoID.getCodeAluno();
	}

	public Long getCodeCurso() {
		return alunoID == null ? null : alunoID.getCodeCurso();
	}

	public String getCodeLetivo() {
		return codeLetivo;
	}

	public Long getIdIndividuo() {
		return idIndividuo;
	}

	public String getNome() {
		return nome;
	}

	public void setAlunoID(AlunosId alunoID) {
		this.alunoID = alunoID;
	}

	public void setCodeLetivo(String codeLetivo) {
		this.codeLetivo = codeLetivo;
	}

	public void setIdIndividuo(Long idIndividuo) {
		this.idIndividuo = idIndividuo;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
