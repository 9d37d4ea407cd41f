/*
 * Holds one list of RegrasInscricaoExames behind a getter and setter, with no constructor.
 */
package pt.bratevex.alratro.entities.server.responseobjects;

import java.util.List;

import pt.bratevex.alratro.model.rules.sie.RegrasInscricaoExames;

public class InscricaoExameResponse{

	/**
	 * Stays null until setRegrasInscricaoExame is called; the setter stores the given list
	 * reference itself.
	 */
	private List<RegrasInscricaoExames> regrasInscricaoExame;
	
	public List<RegrasInscricaoExames> getRegrasInscricaoExame() {
		return regrasInscricaoExame;
	}
	public void setRegrasInscricaoExame(
			List<RegrasInscricaoExames> regrasInscricaoExame) {
		this.regrasInscricaoExame = regrasInscricaoExame;
	}

	
}
