/*
 * Registered stage whose execute, overriding the base one that defaults the year, only redirects
 * to the GestaoConjuntosDSD stage; its view, callback and AJAX endpoints come from the annotations
 * and inherited class.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "Gestão Distribuição Serviço Docente", service = "GestaoPedidosService")
@View(target = "csdnet/funcionario/distribuicaoservicodocente/gestaoPedidos.jsp")
@Callback
public class GestaoPedidos extends AbstractGestaoPedidos {

	@Override
	@Execute
	public void execute() throws Exception 
	{
		context.redirectTo(GestaoConjuntosDSD.class.getSimpleName());
	}	
}
