/*
 * Computes two grid cells for a ProjAssociacao record. For calcFieldID nomeAssociacaoCalc it gives
 * the name and code of the linked item; for any other ID it gives a message label for the kind of
 * item. Both branches test the links in the same order (curso, discipline, area, department), so
 * the first non-null link decides both cells.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjAssociacao;

public class AssociacaoProjetoCalc extends AbstractCalcField {

    /**
     * Message texts for the type labels; the constructor sets this map.
     */
    @InjectMessages
    Map<java.lang.String, String> messages;

    public AssociacaoProjetoCalc(Map<java.lang.String, String> messages) {
        super();
        this.messages = messages;
    }

    /**
     * Returns null, so no field is named for ordering this column.
     */
    public String getOrderByField() {
        return null;
    }

    /**
     * The cast means a record of any other type throws ClassCastException. If no link is set, the
     * result stays an empty string.
     */
    public String getValue(Object record, String calcFieldID) {

        String result = "";
        ProjAssociacao associacao = (ProjAssociacao) record;

        // Name, then code in parentheses: a course named X with code 12 gives "X (12)".
        if ("nomeAssociacaoCalc".equals(calcFieldID)) {
            if (associacao.getCursos() != null) {
                result = associacao.getCursos().getNameCurso() + " (" + associacao.getCursos().getCodeCurso().toString() + ")";
            } else if (associacao.getTableDiscip() != null) {
                result = associacao.getTableDiscip().getDescDiscip() + " (" + associacao.getTableDiscip().getCodeDiscip().toString() + ")";
            } else if (associacao.getTableAreas() != null) {
                result = associacao.getTableAreas().getDescArea() + " (" + associacao.getTableAreas().getCodeArea().toString() + ")";
            } else if (associacao.getTableDepart() != null) {
                result = associacao.getTableDepart().getDescDepart() + " (" + associacao.getTableDepart().getCodeDepart().toString() + ")";
            }
        } else {

            // The type label comes from messages; a missing key yields null.
            if (associacao.getCursos() != null) {
                result = messages.get("curso");
            } else if (associacao.getTableDiscip() != null) {
                result = messages.get("unidadeCurricular");
            } else if (associacao.getTableAreas() != null) {
                result = messages.get("area");
            } else if (associacao.getTableDepart() != null) {
                result = messages.get("departamento");
            }
        }

        return result;
    }
}
