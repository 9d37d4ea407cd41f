/*
 * Renders the ordering controls of a ProjParceiro grid row. It always emits a DOWN link that calls
 * ordenarParceiro with the row id and '-1'. Unless the row's ordem is "0", it also emits an UP
 * link that passes '+1'.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjParceiro;

public class OrdenarParceiroProjetoCalc extends AbstractCalcField {

    @InjectMessages
    Map<java.lang.String, String> messages;

    public OrdenarParceiroProjetoCalc(Map<java.lang.String, String> messages) {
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
     * calcFieldID is ignored. For example, id 4 with ordem 1 gives the DOWN link
     * ordenarParceiro('4', '-1') and the UP link ordenarParceiro('4', '+1').
     */
    public String getValue(Object record, String calcFieldID) {

        String result = "";
        ProjParceiro parceiro = (ProjParceiro) record;

        String id = parceiro.getAttributeAsString("id");
        String valorOrdem = parceiro.getAttributeAsString("ordem");

        result = result
                + TagLibUtils.getLink("javascript:ordenarParceiro('" + id + "', '-1')", "DOWN", "<img src=\"img/icon_ordenar_down.png\"/>", "",
                        "class=\"borderNone\"", "");

        // A null ordem is not "0", so it also gets the UP link, which is preceded by a space and
        // &nbsp;.
        if (!"0".equals(valorOrdem)) {
            result = result
                    + " "
                    + TagLibUtils.getLink("javascript:ordenarParceiro('" + id + "', '+1')", "UP", "&nbsp;<img src=\"img/icon_ordenar_up.png\"/>", "",
                            "class=\"borderNone\"", "");
        }

        return result;
    }

}
