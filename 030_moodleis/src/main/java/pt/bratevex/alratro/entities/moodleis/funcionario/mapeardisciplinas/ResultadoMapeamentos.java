/*
 * Result stage of MapearDisciplinasService that renders resultadomapeamentos.jsp, adding nothing
 * to the behaviour it inherits from AbstractMapearDisciplinas.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(service = "MapearDisciplinasService", name = "Resultado dos mapeamentos")
@View(target = "moodleis/resultadomapeamentos.jsp")
public class ResultadoMapeamentos extends AbstractMapearDisciplinas {

}
