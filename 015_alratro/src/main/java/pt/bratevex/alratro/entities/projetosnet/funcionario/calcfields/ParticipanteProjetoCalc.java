/*
 * Produces the text of several grid columns for a project participant, selected by calcFieldID.
 * imputarVencimentoCalc returns the string "true" or "false". nomeParticipanteCalc returns a name
 * together with gray detail lines, and nomeParticipanteApenasCalc returns just the name. Any other
 * ID returns a type label. The name and type branches check the participant's links in the same
 * order: employee, teacher, student, then entity. With none of them set, the name is empty, though
 * the detail lines can still appear.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.utils.common.CollectionUtils;

/**
 * Calcfield with the name, type and details of a project participant
 */
public class ParticipanteProjetoCalc extends AbstractCalcField {

    @InjectMessages
    Map<String, String> messages;
    public ParticipanteProjetoCalc(Map<String, String> messages) {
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
        ProjParticipante participante = (ProjParticipante) record;

        if ("imputarVencimentoCalc".equals(calcFieldID)) {
            // The comparison ignores case, so both "S" and "s" give "true". Any other value,
            // including null, gives "false".
            return "S".equalsIgnoreCase(participante.getImputarVencimento()) ? "true" : "false";
        }
        else if ("nomeParticipanteCalc".equals(calcFieldID) || "nomeParticipanteApenasCalc".equals(calcFieldID)) {
            // Both IDs build the same name; the "Apenas" variant only skips the detail lines.
            boolean nomeApenas = "nomeParticipanteApenasCalc".equals(calcFieldID);

            // Only the first link that is set is used, in the order employee, teacher, student,
            // entity. Each name is escaped, and its code follows in parentheses.
            if (participante.getFuncionariosByCdFuncionario() != null) {
                result = StringEscapeUtils.escapeHtml(participante.getFuncionariosByCdFuncionario().getIndividuo().getNameCompleto()) + " (" +
                         participante.getFuncionariosByCdFuncionario().getCodeFuncionario().toString() + ")";
            }
            else if (participante.getFuncionariosByCdDocente() != null) {
                result = StringEscapeUtils.escapeHtml(participante.getFuncionariosByCdDocente().getIndividuo().getNameCompleto()) + " (" +
                         participante.getFuncionariosByCdDocente().getCodeFuncionario().toString() + ")";
            }
            else if (participante.getAlunos() != null) {
                // A student is shown with the course first, as "[course-label - Course name
                // (course code)] Student name (student code)". The course, the individual and the
                // id must all be present.
                result = "[" + messages.get("curso") + " - " +
                         StringEscapeUtils.escapeHtml(participante.getAlunos().getCursos().getNameCurso()) + " (" +
                         participante.getAlunos().getCursos().getCodeCurso().toString() + ")] " +
                         StringEscapeUtils.escapeHtml(participante.getAlunos().getIndividuo().getNameCompleto()) + " (" +
                         participante.getAlunos().getId().getCodeAluno().toString() + ")";
            }
            else if (participante.getTableEntidades() != null) {
                result = StringEscapeUtils.escapeHtml(participante.getTableEntidades().getNameEntidad()) + " (" +
                         participante.getTableEntidades().getCodeEntidad().toString() + ")";
            }

            // The detail lines are appended after the name, so they show even when no link was
            // found.
            if (!nomeApenas) {
                // Email and phone share one gray line joined by " | ". If both are blank, the line
                // is omitted.
                List<String> contactos = new ArrayList<String>();
                if (StringUtils.isNotBlank(participante.getEmail())) {
                    contactos.add(messages.get("email") + ": " + StringEscapeUtils.escapeHtml(participante.getEmail()));
                }
                if (StringUtils.isNotBlank(participante.getNumberTelefone())) {
                    contactos.add(messages.get("telefone") + ": " +
                                  StringEscapeUtils.escapeHtml(participante.getNumberTelefone()));
                }
                if (!contactos.isEmpty()) {
                    result += "<br/><span class=\"gray\">" + CollectionUtils.listToSeparatedString(contactos, " | ") +
                              "</span>";
                }

                // This check is case-sensitive, unlike the imputarVencimentoCalc column. A value
                // of "s" therefore shows "true" there but adds no line here.
                if ("S".equals(participante.getImputarVencimento())) {
                    result += "<br/><span class=\"gray\">" + messages.get("imputarVencimento") + ": " + messages.get("sim") + "</span>";
                }
                if (participante.getPercAfeto() != null) {
                    // The percentage is printed as is and followed directly by the suffix label.
                    // For example, 50 gives "label: 50" followed by that suffix.
                    result += "<br/><span class=\"gray\">" + messages.get("imputarPercentagem") + ": " + participante.getPercAfeto() + messages.get("percentagemAfetoAoProjeto") + "</span>";
                }
            }
        }
        else {
            // The type label follows the same precedence as the name. With no link set, it stays
            // the empty string.
            if (participante.getFuncionariosByCdFuncionario() != null) {
                result = messages.get("funcionario");
            }
            else if (participante.getFuncionariosByCdDocente() != null) {
                result = messages.get("docente");
            }
            else if (participante.getAlunos() != null) {
                result = messages.get("aluno");
            }
            else if (participante.getTableEntidades() != null) {
                result = messages.get("entidade");
            }
        }

        return result;
    }
}
