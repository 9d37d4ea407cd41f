/*
 * Back-office stage for managing an entity's collaborators. It only supplies the two values its
 * abstract parent asks for: the entity code bound from the request and a back-office flag that is
 * always true.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entidade.AbstractGerirColaboradorEntidade;

@StageDefinition(name = "Gestão de Entidades (Colaboradores)", service = "GestaoEntidadesService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão de Entidades/Colaboradores")
@View(target = "cse/gestaodeentidades/GerirColaboradorEntidadeCSE.jsp")
@Callback
public class GerirColaboradorEntidadeCSE extends AbstractGerirColaboradorEntidade {

    /**
     * Bound by the framework from the request and handed unchanged to the parent through
     * getCodeEntidade.
     */
    @Parameter
    protected Long codeEntidade;

    @Override
    protected Long getCodeEntidade() {

    	return codeEntidade;
    }

    @Override
	protected boolean getIsBO() {

		return true;
	}
}
