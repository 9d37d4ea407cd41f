/*
 * Declares the teacher-side stage for editing a protocol, built on the shared protocol-editing
 * base and run under the teacher projects service. Its init first adds the messages of the
 * EdicaoProtocolo stage, then runs the base initialization.
 */
package pt.bratevex.alratro.entities.projetosnet.docente.gestaoprojetos;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.projetosnet.common.AbstractEdicaoProtocolo;
import pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprotocolo.EdicaoProtocolo;

@StageDefinition(name = "Edição de protocolo", service = "ProjetosDocenteService")
@View(target = "projetosnet/gestaoprotocolos/EdicaoProtocolo.jsp")
public class EdicaoProtocoloDocente extends AbstractEdicaoProtocolo {

	@Init
	@Override
	public void init() throws MissingContextException, RuleGroupException, DataSetException {
		// Messages are keyed by the simple class name, so renaming EdicaoProtocolo changes which
		// stage's messages load; adding them before super.init() means they are already present
		// while the base init runs.
		addMessagesFromStage(EdicaoProtocolo.class.getSimpleName());
		super.init();
	}

}
