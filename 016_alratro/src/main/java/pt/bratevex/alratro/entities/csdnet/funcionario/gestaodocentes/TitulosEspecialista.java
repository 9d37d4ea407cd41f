package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractTitulosEspecialista;

/**
 * Títulos de especialista dos docentes<br/>
 * <b>Id:</b>csdnet/funcionario/gestaodocentes/TitulosEspecialista.jsp<br/>
 *
 */
@StageDefinition(name = "Títulos de especialista dos docentes", service = "gestaodocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/TitulosEspecialista.jsp")
@Callback
public class TitulosEspecialista extends AbstractTitulosEspecialista {

}
