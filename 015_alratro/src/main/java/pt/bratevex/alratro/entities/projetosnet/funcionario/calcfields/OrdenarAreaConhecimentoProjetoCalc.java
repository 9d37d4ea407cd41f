/*
 * Renders the ordering controls of a ProjAreaFos grid row. It always emits a DOWN link that calls
 * ordenarAreaConhecimento with the row id and '-1'. Unless the row's ordem is "0", it also emits
 * an UP link that passes '+1'.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjAreaFos;

public class OrdenarAreaConhecimentoProjetoCalc extends AbstractCalcField {

    @InjectMessages
    Map<java.lang.String, String> messages;

    public OrdenarAreaConhecimentoProjetoCalc(Map<java.lang.String, String> messages) {
        super();
        this.messages = messages;
    }

    /**
     * Returns null, so the column has no field to order by.
     */
    public String getOrderByField() {
        return null;
    }

    /**
     * calcFieldID is ignored, so every column using this class shows the same links. For example,
     * id 5 with ordem 0 gives only the DOWN link to ordenarAreaConhecimento('5', '-1').
     */
    public String getValue(Object record, String calcFieldID) {

        String result = "";
        ProjAreaFos areaConhecimento = (ProjAreaFos) record;

        String id = areaConhecimento.getAttributeAsString("id");
        String valorOrdem = areaConhecimento.getAttributeAsString("ordem");

        result = result
                + TagLibUtils.getLink("javascript:ordenarAreaConhecimento('" + id + "', '-1')", "DOWN", "<img src=\"img/icon_ordenar_down.png\"/>", "",
                        "class=\"borderNone\"", "");

        // A null ordem is not "0", so it also gets the UP link, which is preceded by a space and
        // &nbsp;.
        if (!"0".equals(valorOrdem)) {
            result = result
                    + " "
                    + TagLibUtils.getLink("javascript:ordenarAreaConhecimento('" + id + "', '+1')", "UP", "&nbsp;<img src=\"img/icon_ordenar_up.png\"/>", "",
                            "class=\"borderNone\"", "");
        }

        return result;
    }

}
