/*
 * Staff-facing stage over the same list page and service as the teacher stage, open to the
 * administrative and quality groups. It adds no behaviour, so any filtering is left to the
 * inherited base class.
 */
package pt.bratevex.alratro.entities.postgrad.bo;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.postgrad.AbstractListaFormacaoAvancada;

@StageDefinition(name = "Gestão de Formação Avançada - Funcionário", 
                 service = "ListaFormacaoAvancadaService")
@View(target = "postgrad/bo/listformacaoavancada.jsp")
@Callback
@AccessControl(
	groups = "funcionariosAdministrativos,netpa_qualidade"
)
public class ListaFormacaoAvancadaFuncionario extends AbstractListaFormacaoAvancada {

}
