package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractRelacoesJuridicasEmprego;

/**
 * Relações jurídicas de emprego dos docentes<br/>
 * <b>Id:</b>csdnet/funcionario/gestaodocentes/RelacoesJuridicasEmprego.jsp<br/>
 *
 */
@StageDefinition(name = "Relações jurídicas de emprego dos docentes", service = "gestaodocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/RelacoesJuridicasEmprego.jsp")
@Callback
public class RelacoesJuridicasEmprego extends AbstractRelacoesJuridicasEmprego {

}
