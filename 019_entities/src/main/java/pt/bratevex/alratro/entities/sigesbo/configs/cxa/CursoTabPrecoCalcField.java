/*
 * Computes per-course grid values for one price table. "readonly" echoes the flag given at
 * construction. "excluido" tells whether the course's id appears in that table's late-interest
 * exclusion list. The association is cached between rows.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import java.util.Arrays;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cxa.JurosMoraAssoc;

public class CursoTabPrecoCalcField extends AbstractCalcField {

    private final boolean permiteExcluirCurso;

    /**
     * The cache is refetched only when a row's price table differs from the cached one. If a query
     * fails, the previous value stays in place.
     */
    private JurosMoraAssoc jurosMoraPorPreco = null;

    public CursoTabPrecoCalcField(boolean permiteExcluirCurso) {

        this.permiteExcluirCurso = permiteExcluirCurso;

    }

    @Override
    public String getOrderByField() {
        return null;
    }

    @Override
    public String getValue(Object record, String calcFieldID) {

        Cursos curso = (Cursos) record;

        if ("readonly".equals(calcFieldID)) {
            return Boolean.toString(this.permiteExcluirCurso);
        } else if ("excluido".equals(calcFieldID)) {

            // Rows of one price table reuse a single lookup. A null result triggers a new query on
            // the next row.
            if (jurosMoraPorPreco == null || !jurosMoraPorPreco.getTablePrecosId().equals(curso.getTablePrecosId())) {
                try {
                    jurosMoraPorPreco = JurosMoraAssoc.getDataSetInstance().query().equals(JurosMoraAssoc.FK().tablePrecos().CODEPRECO(), curso.getTablePrecosId().toString()).singleValue();
                } catch (DataSetException e) {
                    e.printStackTrace();
                }
            }

            // cursosExcl is a comma separated list of course codes
            if (jurosMoraPorPreco != null && jurosMoraPorPreco.getCursosExcl() != null && Arrays.asList(jurosMoraPorPreco.getCursosExcl().split(",")).contains(curso.getCodeCurso().toString()))
                return "true";
            else
                return "false";

        } else {
            // Any other calculated field id has no value.
            return null;
        }

    }

}
