/*
 * Declares the teacher-side stage for listing protocols, built on the shared list base and marked
 * as a callback stage. Its init only adds the messages of the ListaProtocolos stage.
 */
package pt.bratevex.alratro.entities.projetosnet.docente.gestaoprojetos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractListaProtocolos;
import pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprotocolo.ListaProtocolos;

@StageDefinition(name = "Lista de protocolos do docente", service = "ProjetosDocenteService")
@View(target = "projetosnet/gestaoprotocolos/ListaProtocolos.jsp")
@Callback
public class ListaProtocolosDocente extends AbstractListaProtocolos {

	@Init
	public void init() {
		// The key is the simple class name "ListaProtocolos", so renaming that class changes which
		// messages load.
		addMessagesFromStage(ListaProtocolos.class.getSimpleName());
	}
}
