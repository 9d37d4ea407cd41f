package pt.bratevex.alratro.entities.csdnet.docente.dadosdocente;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AbstractPremiosLouvores;

/**
 * Gestão de prémios e louvores do docente
 */
@StageDefinition(name = "Gestão prémios e louvores do docente", service = "DadosDocenteService")
@View(target = "csdnet/funcionario/gestaodocentes/premioslouvores.jsp")
@Callback
public class PremiosLouvoresDocente extends AbstractPremiosLouvores {

}
