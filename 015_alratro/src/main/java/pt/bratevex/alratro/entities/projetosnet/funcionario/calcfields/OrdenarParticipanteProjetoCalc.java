/*
 * Builds a grid cell with down and up ordering links for a project participant row. Each link
 * calls the page function ordenarParticipante with the row's id and a direction of '-1' or '+1'.
 * This class contributes no script of its own, so the links work only where the page defines that
 * function.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;

public class OrdenarParticipanteProjetoCalc extends AbstractCalcField {

    @InjectMessages
    Map<String, String> messages;
    public OrdenarParticipanteProjetoCalc(Map<String, String> messages) {
        this.messages = messages;
    }

    @Override
    public String getOrderByField() {
        return null;
    }

    @Override
    public String getValue(Object record, String calcFieldID) {
        String result = StringUtils.EMPTY;
        ProjParticipante participante = (ProjParticipante) record;

        String id = participante.getAttributeAsString("id");
        String valorOrdem = participante.getAttributeAsString("ordem");

        // The down link is always present, whatever the ordem value.
        result += TagLibUtils.getLink("javascript:ordenarParticipante('" + id + "', '-1')", "DOWN",
                                      "<img src=\"img/icon_ordenar_down.png\"/>", "", "class=\"borderNone\"", "");

        // Only an ordem of exactly "0" drops the up link. For example, ordem "1" or null gives
        // down, a space, then up.
        if (!"0".equals(valorOrdem)) {
            result += " " + TagLibUtils.getLink("javascript:ordenarParticipante('" + id + "', '+1')", "UP",
                                                "&nbsp;<img src=\"img/icon_ordenar_up.png\"/>", "",
                                                "class=\"borderNone\"", "");
        }

        return result;
    }
}
