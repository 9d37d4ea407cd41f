/*
 * Back-office stage for the internships view of entity management. The inherited
 * internship-management behaviour does the work, and this class supplies only the entity code,
 * read from a request parameter.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.gestaoentidade.AbstractGestaoEstagiosEntidade;

@StageDefinition(name = "Gestão de Entidades (Estágios)", service = "GestaoEntidadesService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão de Entidades/Estagios Gestão de Entidades")
@View(target = "cse/gestaodeentidades/EstagiosGestaoEntidades.jsp")
@Callback
public class EstagiosGestaoEntidades extends AbstractGestaoEstagiosEntidade {
		
	/**
	 * Entity code bound from the request and handed back as is by getCodeEntidad, null included.
	 */
	@Parameter
	protected Long codeEntidade;
		
	@Override
	protected Long getCodeEntidad() {
		return this.codeEntidade;
	}		
}
