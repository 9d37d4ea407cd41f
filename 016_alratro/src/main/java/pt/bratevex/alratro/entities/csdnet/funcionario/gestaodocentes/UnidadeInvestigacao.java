/*
 * Declares a stage bound to a service name and a JSP view, adding no members to
 * AbstractUnidadeInvestigacao.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractUnidadeInvestigacao;

/**
 * Unlike the other two stages here, the view path lies under csdnet/docente rather than
 * csdnet/funcionario.
 */
@StageDefinition(name = "Unidades de investigação", service = "gestaounidadeinvestigacaodocentesservice")
@View(target = "csdnet/docente/atividadesnaoletivas/unidadeinvestigacao.jsp")
@Callback
public class UnidadeInvestigacao extends AbstractUnidadeInvestigacao {

}
