/*
 * Contract list stage of ContratosFuncionarioService, shown by ListaContratos.jsp and marked with
 * Callback; the class adds no members, so the listing behaviour comes entirely from
 * AbstractListaContratos.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.gestaocontratos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractListaContratos;

@StageDefinition(name = "Lista de contratos", service = "ContratosFuncionarioService")
@View(target = "projetosnet/gestaocontratos/ListaContratos.jsp")
@Callback
public class ListaContratos extends AbstractListaContratos{

}
