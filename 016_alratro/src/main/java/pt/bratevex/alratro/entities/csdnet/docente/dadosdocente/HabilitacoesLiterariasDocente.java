package pt.bratevex.alratro.entities.csdnet.docente.dadosdocente;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractHabilitacoesLiterarias;

/**
 * Habilitações literárias do docente
 */
@StageDefinition(name = "Habilitações literárias do docente", service = "DadosDocenteService")
@View(target = "csdnet/docente/habilitacoesliterarias/habilitacoesliterarias.jsp")
@Callback
public class HabilitacoesLiterariasDocente extends AbstractHabilitacoesLiterarias {

}
