/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.business.integration): the integration with an institution's academic system, bound under its id (Instituicao.idIntegradorAcademico). */
package pt.bratevex.degree.business.integration;

import pt.bratevex.degree.model.data.Instituicao;

public interface IIntegradorAcademico {

	/** Brings the institution's graduates (Pessoa) up to date from the academic system. */
	public void atualizarPessoas(Instituicao instituicao);
}
