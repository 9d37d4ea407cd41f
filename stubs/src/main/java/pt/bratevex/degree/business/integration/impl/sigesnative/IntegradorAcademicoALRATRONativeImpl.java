/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.business.integration.impl.sigesnative): the integration with ALRATRO's own database ("alratro" session factory of HibernateUtil): graduates come from its students with a final grade. */
package pt.bratevex.degree.business.integration.impl.sigesnative;

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.SQLException;

import pt.bratevex.degree.business.integration.IIntegradorAcademico;
import pt.bratevex.degree.model.IDeGreeService;
import pt.bratevex.degree.model.data.Instituicao;
import pt.bratevex.degree.model.data.Pessoa;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.utils.config.ConfigurationException;

public class IntegradorAcademicoALRATRONativeImpl implements IIntegradorAcademico {

	private IDeGreeService deGreeService;

	protected IDeGreeService getDeGreeService() {
		if (deGreeService == null)
			deGreeService = DIFIoCRegistry.getRegistry().getImplementation(IDeGreeService.class);
		return deGreeService;
	}

	/** A connection to the institution's ALRATRO database. */
	@SuppressWarnings("deprecation")
	protected Connection getConn(Instituicao instituicao) throws SQLException, PropertyVetoException, ConfigurationException {
		return HibernateUtil.getSessionFactory("alratro").openSession().connection();
	}

	/** Brings every person of the institution up to date. */
	public void atualizarPessoas(Instituicao instituicao) {
		try {
			for (Pessoa pessoa : getDeGreeService().getPessoaDataSet().query().equals(Pessoa.FK().instituicao().ID(), instituicao.getId().toString()).asList())
				atualizarPessoa(instituicao, pessoa, null, null);
		} catch (DataSetException e) {
			e.printStackTrace();
		}
	}

	/** Sets the given name and user id (null: left as they are) on the person of the institution and saves it. */
	protected Pessoa atualizarPessoa(Instituicao instituicao, Pessoa pessoa, String nome, String utilizadorId) throws DataSetException {
		pessoa.setInstituicao(instituicao);
		if (nome != null)
			pessoa.setNome(nome);
		if (utilizadorId != null)
			pessoa.setUtilizadorId(utilizadorId);
		return getDeGreeService().getPessoaDataSet().update(pessoa);
	}
}
