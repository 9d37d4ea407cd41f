/*
 * Stage of the gestaolancamentonotasservice service that renders lndnet/validar_pauta.jsp and
 * receives the pauta to validate through the codePauta parameter.
 */
package pt.bratevex.alratro.entities.lnd.backoffice;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.View;

/**
 * Ecrã para efetuar a validacao de uma Pauta
 */
@StageDefinition(name = "Validar Pauta", service = "gestaolancamentonotasservice")
@View(target = "lndnet/validar_pauta.jsp")
public class ValidarPauta {
	
	@Parameter
	protected Long codePauta;

	public Long getCodePauta() {
		return codePauta;
	}

	public void setCodePauta(Long codePauta) {
		this.codePauta = codePauta;
	}

}
