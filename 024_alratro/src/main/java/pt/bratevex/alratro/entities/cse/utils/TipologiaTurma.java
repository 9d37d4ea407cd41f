/*
 * Defines the fixed set of class typologies, each carrying a numeric id, a short code and a
 * readable label. getTipologiaPorSigla scans every constant in declaration order and returns the
 * first whose code matches.
 */
package pt.bratevex.alratro.entities.cse.utils;

public enum TipologiaTurma {

	TEORICA(1L, "T", "Teórica"),

	TEORICO_PRATICA(2L, "TP", "Teórico-prática"),

	PRATICO_LABORATORIAL(3L, "P", "Prático e laboratorial"),

	TRABALHO_CAMPO(4L, "TC", "Trabalho de campo"),

	SEMINARIO(5L, "S", "Seminário"),
	
	ESTAGIO(6L, "E", "Estágio"),
	
	ORIENTACAO_TUTORIAL(7L, "OT", "Orientação tutorial"),
	
	OUTRA(8L, "O", "Outra"),
	
	LABORATORIO(9L, "L", "Laboratório");

	private final Long id;

	private final String sigla;

	private final String tipologia;

	private TipologiaTurma(Long id, String sigla, String tipologia) {
		this.id = id;
		this.sigla = sigla;
		this.tipologia = tipologia;
	}

	public static TipologiaTurma getTipologiaPorSigla(String sigla) {
		for (TipologiaTurma tipologiaTurma : values()) {
			// Matching is exact and case-sensitive: "TP" yields TEORICO_PRATICA, while "tp" or a
			// null argument matches nothing.
			if (tipologiaTurma.sigla.equals(sigla)) {
				return tipologiaTurma;
			}
		}
		// Callers must handle null for unknown codes.
		return null;
	}

	public Long getId() {
		return id;
	}

	public String getSigla() {
		return sigla;
	}

	public String getTipologia() {
		return tipologia;
	}
}
