/*
 * Builds the protocol cell of a contract grid as HTML. For protocoloDescCalc it shows an optional
 * reference, the escaped description and the id, or a placeholder in a disabledText span when the
 * contract has no protocol. Other calcField IDs yield an empty string. escapeHtml turns database
 * text into entities so it is not read as markup.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.Contrato;

public class ContratoProtocoloCalc extends AbstractCalcField {

    @InjectMessages
    Map<java.lang.String, String> messages;

    public ContratoProtocoloCalc(Map<java.lang.String, String> messages) {
        super();
        this.messages = messages;
    }

    /**
     * Returns null, so no field is named for ordering this column.
     */
    public String getOrderByField() {
        return null;
    }

    public String getValue(Object record, String calcFieldID) {

        String result = "";
        // A record that is not a Contrato throws ClassCastException here.
        Contrato contrato = (Contrato) record;

        if ("protocoloDescCalc".equals(calcFieldID)) {
            if (contrato.getProtocolo() != null) {
                // Database text is escaped because the result is shown as HTML. For example, "A&B"
                // with id 7 gives "A&amp;B (id: 7)".
                result = escapeHtml(contrato.getProtocolo().getDescricao()) + " (" + messages.get("id") + ": " + contrato.getProtocolo().getId() + ")";
                // The reference goes in front: with reference "R1", the example above becomes "R1
                // - A&amp;B (id: 7)".
                if (contrato.getProtocolo().getReferencia() != null) {
                    result = escapeHtml(contrato.getProtocolo().getReferencia()) + " - " + result;
                }
            } else {
                // The message text goes inside the span without escaping.
                result = "<span class='disabledText'>" + messages.get("semProtocolo") + "</span>";
            }
        }

        return result;
    }

    /**
     * Replaces &, <, >, " and ' with entities and copies every other character; null input returns
     * null. For example, <b> becomes &lt;b&gt;.
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        // Sized to the input; the builder grows only when a character is replaced by a longer
        // entity.
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

}
