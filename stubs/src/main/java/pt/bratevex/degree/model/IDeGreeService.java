/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model): the data sets of the DEGREE schema. */
package pt.bratevex.degree.model;

import com.google.inject.ImplementedBy;

import pt.bratevex.degree.model.data.Instituicao;
import pt.bratevex.degree.model.data.PedidoRegistoGrau;
import pt.bratevex.degree.model.data.Pessoa;
import pt.bratevex.dif.model.dataset.IDataSet;

@ImplementedBy(DeGreeServiceImpl.class)
public interface IDeGreeService {

	public IDataSet<Instituicao> getInstituicaoDataSet();

	public IDataSet<Pessoa> getPessoaDataSet();

	public IDataSet<PedidoRegistoGrau> getPedidoRegistoGrauDataSet();
}
