/*
 * Back-office stage for the candidates view of entity management. The inherited
 * candidate-management behaviour does the work, and this class supplies only the entity code, read
 * from a request parameter, and reports back-office mode.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.gestaoentidade.AbstractGestaoCandidatosEntidade;

@StageDefinition(name = "Gestão de Entidades (Candidatos)", service = "GestaoEntidadesService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão de Entidades/Candidatos Gestão de Entidades")
@View(target = "cse/gestaodeentidades/CandidatosGestaoEntidades.jsp")
@Callback
public class CandidatosGestaoEntidades extends AbstractGestaoCandidatosEntidade {
	
	/**
	 * Filled from the request and returned unchanged by getCodeEntidad, so an absent parameter
	 * leaves it null.
	 */
	@Parameter
	protected Long codeEntidade;
		
	@Override
	protected Long getCodeEntidad() {
		return this.codeEntidade;
	}
	
	@Override
	protected boolean getIsBO() {
		return true;
	}
		
}
