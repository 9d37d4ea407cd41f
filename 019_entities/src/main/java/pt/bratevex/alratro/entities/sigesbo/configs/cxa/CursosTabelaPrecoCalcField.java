/*
 * Builds the "view courses" link for each interest/price-table association row. prepareData runs
 * one grouped count of courses per price code across all rows. getValue reads those counts to
 * choose the flag passed to the page script, so it relies on prepareData having filled the map for
 * the same results.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.util.JavaScriptUtils;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cxa.JurosMoraAssoc;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class CursosTabelaPrecoCalcField extends AbstractCalcField {

    private final Map<String, String> stageMessages;

    /**
     * Maps a price-table id to its number of courses. It is refilled by each successful
     * prepareData call.
     */
    private Map<Long, Long> totaisCursoPorTabelaPreco = new HashMap<Long, Long>();

    public CursosTabelaPrecoCalcField(Map<String, String> stageMessages) {
        this.stageMessages = stageMessages;
    }

    @Override
    public String getOrderByField() {
        return null;
    }

    @Override
    public String getValue(Object record, String calcFieldID) throws ConfigurationException {

        JurosMoraAssoc moraAssoc = (JurosMoraAssoc) record;
        Long totalCursos = this.totaisCursoPorTabelaPreco.get(moraAssoc.getTablePrecosId());
        String permiteExcluirCurso = null;

        // A table with no counted courses or exactly one gives "true"; a table with three courses
        // gives "false".
        if (totalCursos == null || totalCursos.longValue() <= 1) {
            permiteExcluirCurso = "true";
        } else {
            permiteExcluirCurso = "false";
        }

        // The description is escaped for JavaScript so that a quote in it cannot end the string
        // literal inside the href. The "carregarCursos" message is passed twice, as the label and
        // as the second text argument.
        return TagLibUtils.getLink("javascript:refreshCursosPorCodePrecoGrid('" + moraAssoc.getTablePrecosId() + "','" + JavaScriptUtils.javaScriptEscape(moraAssoc.getTablePrecos().getDescPreco()) + "','"
                + permiteExcluirCurso + "');", null, this.stageMessages.get("carregarCursos"), this.stageMessages.get("carregarCursos"), null, null);
    }

    @Override
    public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
        if (results != null && !results.isEmpty()) {
            // Joins the price codes of all result rows into one comma-separated list for the IN
            // filter.
            String listaCodigosTabelaPreco = CollectionUtils.listToCommaSeparatedString(results, JurosMoraAssoc.FK().tablePrecos().CODEPRECO());

            List<Cursos> totaisPorPreco = null;
            try {
                // The grouped query returns one Cursos per price code, and its group count is the
                // number of courses.
                totaisPorPreco = Cursos.getDataSetInstance().query().in(Cursos.FK().tablePrecos().CODEPRECO(), listaCodigosTabelaPreco).groupBy(new String[] {Cursos.FK().tablePrecos().CODEPRECO()}).addGroupCount().asList();
                // The map is cleared only after the query succeeds. A failure leaves the old
                // counts, or an empty map, in place.
                this.totaisCursoPorTabelaPreco.clear();
                for (Cursos cursos : totaisPorPreco) {
                    this.totaisCursoPorTabelaPreco.put(cursos.getTablePrecosId(), cursos.getGroupCount());
                }

            } catch (DataSetException e) {
                e.printStackTrace();
            }

        }

    }

}
