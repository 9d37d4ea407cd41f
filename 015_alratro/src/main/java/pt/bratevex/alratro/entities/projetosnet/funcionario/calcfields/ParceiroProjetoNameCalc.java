/*
 * Builds the HTML shown in a grid cell for a project partner. The cell starts with the escaped
 * entity name. It then adds gray lines, each only when its data is not blank: the contact person,
 * the email and phone together on one line, and the notes. Labels come from the messages map by
 * key, and user values are HTML-escaped.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_projeto.ProjParceiro;
import pt.bratevex.utils.common.CollectionUtils;

/**
 * Calcfield with the name and contacts of a project partner
 */
public class ParceiroProjetoNameCalc extends AbstractCalcField {

    @InjectMessages
    Map<String, String> messages;

    public ParceiroProjetoNameCalc(Map<String, String> messages) {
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
        ProjParceiro parceiro = (ProjParceiro) record;

        // The entity name always starts the cell. The entity must be present, because its name is
        // read without a null check.
        result = StringEscapeUtils.escapeHtml(parceiro.getTableProjEntidade().getNome());

        // isNotBlank skips a contact name that is null, empty or only whitespace.
        if (StringUtils.isNotBlank(parceiro.getNomeContacto())) {
            result += "<br/><span class=\"gray\">" + messages.get("contacto") + ": " +
                      StringEscapeUtils.escapeHtml(parceiro.getNomeContacto()) + "</span>";
        }

        // Email and phone are collected first so that they share one gray line joined by " | ". If
        // both are set the line reads "email-label: x | phone-label: y"; if only the phone is set,
        // just its part appears.
        List<String> contactos = new ArrayList<String>();
        if (StringUtils.isNotBlank(parceiro.getEmail())) {
            contactos.add(messages.get("email") + ": " + StringEscapeUtils.escapeHtml(parceiro.getEmail()));
        }
        if (StringUtils.isNotBlank(parceiro.getNumberTelefone())) {
            contactos.add(messages.get("telefone") + ": " +
                          StringEscapeUtils.escapeHtml(parceiro.getNumberTelefone()));
        }
        // When neither is set the whole line is skipped, so no empty span is emitted.
        if (!contactos.isEmpty()) {
            result += "<br/><span class=\"gray\">" + CollectionUtils.listToSeparatedString(contactos, " | ") +
                      "</span>";
        }

        if (StringUtils.isNotBlank(parceiro.getNotas())) {
            result += "<br/><span class=\"gray\">" + StringEscapeUtils.escapeHtml(parceiro.getNotas()) + "</span>";
        }

        return result;
    }
}
