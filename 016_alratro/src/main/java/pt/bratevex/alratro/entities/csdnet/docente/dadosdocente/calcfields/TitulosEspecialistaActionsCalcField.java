package pt.bratevex.alratro.entities.csdnet.docente.dadosdocente.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.csp.TituloEspecialista;

/**
 * Actions of a specialist title row: a title that is not the current one gets the link that marks
 * it as current. The link passes "codeFuncionario.#.id", the form that the stage's
 * "formMarcarAtual" submit splits.
 */
public class TitulosEspecialistaActionsCalcField extends AbstractActionCalcField {


    protected Map<String,String>  stageMessages;

    public TitulosEspecialistaActionsCalcField(Map<String, String> messages) {
        super();
        this.stageMessages = messages;
    }



    @Override
    public List<String> getActions(Object record) {
        List<String> listaAccoes = new ArrayList<String>();
        TituloEspecialista registo = (TituloEspecialista) record;
        try {
            // Any value other than "S", null included, counts as not current and gets the link.
            if (!"S".equals(registo.getAtual())) {
                // Define o botão para definir registo como atual
                listaAccoes.add(TagLibUtils.getLink("javascript:marcarAtual('" + registo.getAttributeAsString(TituloEspecialista.FK().funcionarios().CODEFUNCIONARIO())+".#."+registo.getId()+"')",null,stageMessages.get("marcarAtual"),stageMessages.get("marcarAtual"),null,null));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listaAccoes;

    }

    @Override
    public int getTotalVisibleActions(Object o) {
        // Always 1, the most links any row gets.
        return 1;
    }

}
