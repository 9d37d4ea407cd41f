package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractAtivDesenvNatProfAltoNivel;

/**
 * Atividades de desenvolvimento profissional de alto nível dos docentes<br/>
 * <b>Id:</b>csdnet/funcionario/gestaodocentes/AtivDesenvNatProfAltoNivel.jsp<br/>
 *
 */
@StageDefinition(name = "Atividades de desenvolvimento profissional de alto nível dos docentes", service = "gestaodocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/AtivDesenvNatProfAltoNivel.jsp")
@Callback
public class AtivDesenvNatProfAltoNivel extends AbstractAtivDesenvNatProfAltoNivel {

}
