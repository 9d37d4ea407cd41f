/*
 * Project list stage under ProjetosDocenteService, drawn with ListaProjetos.jsp and marked
 * @Callback; listing comes from AbstractListaProjetos.
 */
package pt.bratevex.alratro.entities.projetosnet.docente.gestaoprojetos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractListaProjetos;
import pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprojetos.ListaProjetos;

@StageDefinition(name = "Lista de projetos do docente", service = "ProjetosDocenteService")
@View(target = "projetosnet/gestaoprojetos/ListaProjetos.jsp")
@Callback
public class ListaProjetosDocente extends AbstractListaProjetos {

    @Init
    public void init() {
        // Only reuses the ListaProjetos stage's messages; unlike EdicaoProjetoDocente, this init
        // calls no parent init.
        this.addMessagesFromStage(ListaProjetos.class.getSimpleName());
    }
}
