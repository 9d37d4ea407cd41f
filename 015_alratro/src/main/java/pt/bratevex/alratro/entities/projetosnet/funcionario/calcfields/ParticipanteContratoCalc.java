/*
 * Produces the text of two grid columns for a contract participant, selected by calcFieldID. For
 * nomeParticipanteCalc it returns the escaped full name of the linked person followed by their
 * code in parentheses. For any other ID it returns a type label from the messages map. In both
 * branches an employee link is checked before a teacher link, and with neither the result is the
 * empty string.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ContParticipante;

/**
 * Calcfield with the name or the type of a contract participant
 */
public class ParticipanteContratoCalc extends AbstractCalcField {

    @InjectMessages
    Map<String, String> messages;
    public ParticipanteContratoCalc(Map<String, String> messages) {
        this.messages = messages;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField#getOrderByField()
     */
    @Override
    public String getOrderByField() {
        return null;
    }

    /* (non-Javadoc)
     * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField#getValue(java.lang.Object, java.lang.String)
     */
    @Override
    public String getValue(Object record, String calcFieldID) {
        String result = StringUtils.EMPTY;
        ContParticipante participante = (ContParticipante) record;

        // Any other calcFieldID falls through to the type-label branch.
        if ("nomeParticipanteCalc".equals(calcFieldID)) {
            // The employee link wins when both links are set. The individual and the code must be
            // non-null here, since both are read directly. The output looks like "Name (123)".
            if (participante.getFuncionariosByCdFuncionario() != null) {
                result = StringEscapeUtils.escapeHtml(participante.getFuncionariosByCdFuncionario().getIndividuo().getNameCompleto()) + " (" +
                         participante.getFuncionariosByCdFuncionario().getCodeFuncionario().toString() + ")";
            }
            else if (participante.getFuncionariosByCdDocente() != null) {
                result = StringEscapeUtils.escapeHtml(participante.getFuncionariosByCdDocente().getIndividuo().getNameCompleto()) + " (" +
                         participante.getFuncionariosByCdDocente().getCodeFuncionario().toString() + ")";
            }
        }
        else {
            // The same precedence applies, so the label always names the link the name column
            // would show.
            if (participante.getFuncionariosByCdFuncionario() != null) {
                result = messages.get("funcionario");
            }
            else if (participante.getFuncionariosByCdDocente() != null) {
                result = messages.get("docente");
            }
        }

        return result;
    }
}
