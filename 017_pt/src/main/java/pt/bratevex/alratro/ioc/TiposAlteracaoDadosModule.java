/*
 * Registers PedidoAlteracaoDadosAlunoImpl as the ITipoPedidoAlteracaoDados implementation for the
 * id "ALTERACAO_DADOS_ALUNO", marked as a singleton; it is the module's only binding.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.alratro.entities.netpa.pedidosgenericos.tipos.PedidoAlteracaoDadosAlunoImpl;
import pt.bratevex.alratro.model.ITipoPedidoAlteracaoDados;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class TiposAlteracaoDadosModule implements IIoCModule {

	@Override
	public void configure(IoCBinder ioCBinder) {

		ioCBinder.bind(ITipoPedidoAlteracaoDados.class, PedidoAlteracaoDadosAlunoImpl.class).withId("ALTERACAO_DADOS_ALUNO").asSingleton();
	}

}
