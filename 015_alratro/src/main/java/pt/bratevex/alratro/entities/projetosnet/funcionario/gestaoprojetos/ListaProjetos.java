/*
 * Project list stage of ProjetosFuncionarioService, shown by ListaProjetos.jsp and marked with
 * Callback; all behaviour comes from AbstractListaProjetos. Its class name is the same string as
 * LISTA_PROJETOS_ID in PROJETOSConstants.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprojetos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractListaProjetos;

@StageDefinition(name = "Lista de projetos", service = "ProjetosFuncionarioService")
@View(target = "projetosnet/gestaoprojetos/ListaProjetos.jsp")
@Callback
public class ListaProjetos extends AbstractListaProjetos{

}
