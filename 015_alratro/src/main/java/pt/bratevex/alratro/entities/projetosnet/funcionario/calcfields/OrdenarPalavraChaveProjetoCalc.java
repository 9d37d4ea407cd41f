/*
 * Renders the ordering controls of a ProjPlvChave grid row. It always emits a DOWN link that calls
 * ordenarPalavraChave with the row id and '-1'. Unless the row's ordem is "0", it also emits an UP
 * link that passes '+1'.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave;

public class OrdenarPalavraChaveProjetoCalc extends AbstractCalcField {

    @InjectMessages
    Map<java.lang.String, String> messages;

    public OrdenarPalavraChaveProjetoCalc(Map<java.lang.String, String> messages) {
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
     * id 8 with ordem 0 gives only ordenarPalavraChave('8', '-1').
     */
    public String getValue(Object record, String calcFieldID) {

        String result = "";
        ProjPlvChave palavraChave = (ProjPlvChave) record;

        String id = palavraChave.getAttributeAsString("id");
        String valorOrdem = palavraChave.getAttributeAsString("ordem");

        result = result
                + TagLibUtils.getLink("javascript:ordenarPalavraChave('" + id + "', '-1')", "DOWN", "<img src=\"img/icon_ordenar_down.png\"/>", "",
                        "class=\"borderNone\"", "");

        // A null ordem is not "0", so it also gets the UP link, which is preceded by a space and
        // &nbsp;.
        if (!"0".equals(valorOrdem)) {
            result = result
                    + " "
                    + TagLibUtils.getLink("javascript:ordenarPalavraChave('" + id + "', '+1')", "UP", "&nbsp;<img src=\"img/icon_ordenar_up.png\"/>", "",
                            "class=\"borderNone\"", "");
        }

        return result;
    }

}
