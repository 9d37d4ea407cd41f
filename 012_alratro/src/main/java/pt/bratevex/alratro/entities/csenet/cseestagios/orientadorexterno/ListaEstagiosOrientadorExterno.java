/*
 * External-supervisor variant of the internship list stage, overriding hooks of
 * AbstractListaEstagios so that row actions, bulk actions and the redirect target the
 * external-supervisor summary and editing stages. Compared with the staff list it passes false as
 * the last row-action argument, offers only summary entry in bulk, and turns off inserting and
 * editing internships.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.orientadorexterno;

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
		name = "Lista de estágios (orientador externo)",
		service = "CSEEstagiosOrientadorExternoService"
)
@View(
		target = "cseestagios/ListaEstagios.jsp"
)
@Callback
public class ListaEstagiosOrientadorExterno extends AbstractListaEstagios {

    @Override
    public ICalcField getAcoesCalcField() throws ConfigurationException {
        // The limit flag is true only for the exact configured value "SIM", and null gives false;
        // reading the configuration may throw ConfigurationException, which propagates. The final
        // false is the one argument that differs from the staff list.
        return new ListaEstagiosAcaoCalcField(
        		messages,
        		ListaSumariosEstagioOrientadorExterno.class.getSimpleName(),
        		getStageLancarSumario(),
        		false,
        		"SIM".equals(CSEConfiguration.getInstance().getLimitarLancamentoSumarioEstagioHorasSumariar()),
        		false);
    }

    @Override
    public List<Option<String>> getBulkActions() {
        List<Option<String>> result = new ArrayList<Option<String>>();

        // Scheduling summaries is not offered here, so the list holds a single bulk action.
        result.add(new Option<String>(ACTION_LANCAR_SUMARIO_ESTAGIO, messages.get("lancarSumario")));

        return result;
    }

    @Override
    public Boolean getPodeInserirEditarEstagios() {
        return false;
    }

    @Override
    public String getRedirectLink() {
        return ListaSumariosEstagioOrientadorExterno.class.getSimpleName();
    }

    @Override
    public Boolean getShowContextSelector() {
        return false;
    }

    @Override
    public String getStageEdicaoEstagio() {
        return EdicaoEstagiosOrientadorExterno.class.getSimpleName();
    }

    @Override
    public String getStageLancarSumario() {
        return LancarSumarioEstagioOrientadorExterno.class.getSimpleName();
    }
}
