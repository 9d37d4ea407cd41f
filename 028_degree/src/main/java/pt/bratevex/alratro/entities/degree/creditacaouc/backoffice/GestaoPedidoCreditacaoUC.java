/*
 * Back-office stage for managing a UC credit request: it keeps all the request-editing behaviour
 * of its parent and only reports, through isBOInterface, that it runs as the back-office
 * interface.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.backoffice;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.degree.creditacaouc.AbstractEdicaoPedidoCreditacaoUC;

@StageDefinition(name="Gestão de pedido de Creditação de UC",service="GestaoPedidosCreditacaoUCService")
@View(target="degree/bo/GestaoPedidoCreditacaoUC.jsp")
public class GestaoPedidoCreditacaoUC extends AbstractEdicaoPedidoCreditacaoUC {

    @Override
    public boolean isBOInterface() {
        
        return true;
    }

}
