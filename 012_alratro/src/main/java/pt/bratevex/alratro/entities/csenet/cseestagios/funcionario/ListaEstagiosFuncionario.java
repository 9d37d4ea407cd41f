/*
 * Staff variant of the internship list stage, overriding hooks of AbstractListaEstagios so that
 * row actions, bulk actions and the redirect target the staff summary and editing stages. Row
 * actions come from a new ListaEstagiosAcaoCalcField built on each call to getAcoesCalcField,
 * wired to the staff summary list and the staff summary-entry stage.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.funcionario;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractListaEstagios;
import pt.bratevex.alratro.entities.csenet.cseestagios.ListaEstagiosAcaoCalcField;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
		name = "Lista de estágios (funcionário)",
		service = "CSEEstagiosFuncionarioService"
)
@View(
		target = "cseestagios/ListaEstagios.jsp"
)
@Callback
public class ListaEstagiosFuncionario extends AbstractListaEstagios {

    @Override
    public ICalcField getAcoesCalcField() throws ConfigurationException {
        // The limit flag is true only when the configured value is exactly "SIM"; any other value,
        // including null, gives false because the call is made on the literal. A
        // ConfigurationException from reading the configuration propagates. The last argument is
        // true here, while the external-supervisor list passes false.
        return new ListaEstagiosAcaoCalcField(
        		messages,
        		ListaSumariosEstagioFuncionario.class.getSimpleName(),
        		getStageLancarSumario(),
        		false,
        		"SIM".equals(CSEConfiguration.getInstance().getLimitarLancamentoSumarioEstagioHorasSumariar()),
        		true);
    }

    @Override
    public List<Option<String>> getBulkActions() {
        List<Option<String>> result = new ArrayList<Option<String>>();

        // Staff get both bulk actions, scheduling first and entry second; the external-supervisor
        // list offers entry only.
        result.add(new Option<String>(ACTION_AGENDAR_SUMARIO_ESTAGIO, messages.get("agendarSumario")));
        result.add(new Option<String>(ACTION_LANCAR_SUMARIO_ESTAGIO, messages.get("lancarSumario")));

        return result;
    }

    /**
     * Returns a bare stage name rather than a link built with HttpUtils.
     */
    @Override
    public String getRedirectLink() {
        return ListaSumariosEstagioFuncionario.class.getSimpleName();
    }

    @Override
    public Boolean getShowContextSelector() {
        return false;
    }

    @Override
    public String getStageEdicaoEstagio() {
        return EdicaoEstagiosFuncionario.class.getSimpleName();
    }

    @Override
    public String getStageLancarSumario() {
        return LancarSumarioEstagioFuncionario.class.getSimpleName();
    }
}
