/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model): the data sets of the DEGREE schema, those of its persistent beans. */
package pt.bratevex.degree.model;

import pt.bratevex.degree.model.data.Instituicao;
import pt.bratevex.degree.model.data.PedidoRegistoGrau;
import pt.bratevex.degree.model.data.Pessoa;
import pt.bratevex.dif.model.dataset.IDataSet;

public class DeGreeServiceImpl implements IDeGreeService {

	public IDataSet<Instituicao> getInstituicaoDataSet() {
		return Instituicao.getDataSetInstance();
	}

	public IDataSet<Pessoa> getPessoaDataSet() {
		return Pessoa.getDataSetInstance();
	}

	public IDataSet<PedidoRegistoGrau> getPedidoRegistoGrauDataSet() {
		return PedidoRegistoGrau.getDataSetInstance();
	}
}
