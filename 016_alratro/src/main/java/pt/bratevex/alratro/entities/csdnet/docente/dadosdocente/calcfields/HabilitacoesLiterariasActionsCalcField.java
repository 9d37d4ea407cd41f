/*
 * Builds the action links shown in each row of a grid of literary qualification records. Link
 * labels come from the stage message map passed to the constructor.
 */
package pt.bratevex.alratro.entities.csdnet.docente.dadosdocente.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.csp.HabilitLiter;

public class HabilitacoesLiterariasActionsCalcField extends AbstractActionCalcField {


    /**
     * Message map keyed by message id; only "marcarAtual" is read, as both the text and the title
     * of the link.
     */
    protected Map<String,String>  stageMessages;

    public HabilitacoesLiterariasActionsCalcField(Map<String, String> messages) {
        super();
        this.stageMessages = messages;
    }



    /**
     * Returns at most one link per record, and an empty list when the record is already current or
     * reading it fails.
     */
    @Override
    public List<String> getActions(Object record) {
        List<String> listaAccoes = new ArrayList<String>();
        HabilitLiter registo = (HabilitLiter) record;
        try {
            // Only records whose codeActual reads "N" get a link. It calls marcarAtual with the
            // funcionario and nivel codes joined by ".#.", so codes 12 and 3 give '12.#.3'.
            if (registo.getCodeActual().toString().equals("N")) {
                // Define o botão para definir registo como atual
                listaAccoes.add(TagLibUtils.getLink("javascript:marcarAtual('" + registo.getId().getCodeFuncionario()+".#."+registo.getId().getCodeNivel()+"')",null,stageMessages.get("marcarAtual"),stageMessages.get("marcarAtual"),null,null));
            }



        } catch (Exception e) {
            // A failure here, such as a null codeActual or id, is only printed, and the list built
            // so far is returned.
            e.printStackTrace();
        }
        return listaAccoes;

    }

    @Override
    public int getTotalVisibleActions(Object o) {
        // Reports one visible action for every record, whether or not getActions produced a link
        // for it.
        return 1;
    }

}
