package pt.bratevex.alratro.model.rules.smd.util;

import java.io.Serializable;

import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.TableSala;

/**
 * A class (detalhe de aula) a summary may cover, as kept in a SumarioSession: whether it is selected for the summary
 * and the room it is given (the original one unless another was chosen).
 */
public class Aula implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean active;

	/** The code of the room chosen, when it was given by its code only */
	private Long cdSala;

	private final DetalheAula detalheAula;

	private TableSala novaSala;

	private final TableSala originalSala;

	/**
	 * @param detalheAula the class
	 * @param active      whether it is selected for the summary
	 */
	public Aula(DetalheAula detalheAula, boolean active) {
		this.detalheAula = detalheAula;
		this.active = active;
		// With no class both rooms stay null, and getCdSala gives null until a code is set.
		this.originalSala = detalheAula == null ? null : detalheAula.getTableSala();
		this.novaSala = originalSala;
	}

	public Boolean getActive() {
		return active;
	}

	/** The code of the room the class is given: the one chosen by code, else the room chosen or the original one */
	public Long getCdSala() {
		// A code set by setCdSala wins even though novaSala stays unchanged, so getNovaSala may
		// name another room.
		if (cdSala != null)
			return cdSala;
		return novaSala == null ? null : novaSala.getCodeSala();
	}

	public DetalheAula getDetalheAula() {
		return detalheAula;
	}

	/** The room chosen for the class (the original one until another is chosen) */
	public TableSala getNovaSala() {
		return novaSala;
	}

	/** The room the class had */
	public TableSala getOriginalSala() {
		return originalSala;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	/** Chooses the room of the class by its code */
	public void setCdSala(Long cdSala) {
		this.cdSala = cdSala;
	}

	/** Chooses the room of the class */
	public void setNovaSala(TableSala novaSala) {
		this.novaSala = novaSala;
		// Keeps cdSala in step with the chosen room; choosing null clears the code, so getCdSala
		// then gives null.
		this.cdSala = novaSala == null ? null : novaSala.getCodeSala();
	}
}
