/*
 * Student list for the internships area: the listing comes from AbstractListaAlunos and is shown
 * with the GestaoFichaAluno JSP and its messages. This subclass replaces the row actions with a
 * single link per student to the ListaEstagios stage, passing the student id as globalAluno. It
 * switches off both the add option and the edit link, so that link is the only row action this
 * class supplies.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.cse.aluno.AbstractListaAlunos;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="Lista de Alunos", service="CSEEstagiosService")
@BusinessNode(name="AlraTro BO/CSE Est\u00e1gios/Lista de alunos")
@View(target="cse/aluno/GestaoFichaAluno.jsp")
@Callback
@IncludeMessagesFromStages("GestaoFichaAluno")
public class ListaAlunosEstagios extends AbstractListaAlunos {

    @InjectMessages
    protected Map<String, String> messages;

    /**
     * Builds a new calculated field on each call; for every record, cast to Alunos, it returns a
     * list with exactly one link.
     */
    public AbstractActionCalcField getActionsCalcField() {
        
        return new AbstractActionCalcField() {
            
            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {
                List<String> actions =  new ArrayList<String>();
                Alunos aluno = (Alunos) record;
                
                // Example: a student whose id attribute is 345 gets a link to ListaEstagios with
                // globalAluno=345. ListaAlunosEstagios.this is needed because this code runs
                // inside the anonymous class and messages belongs to the stage.
                actions.add(TagLibUtils.getLink(HttpUtils.getStageLinkWithParameters(ListaEstagios.class.getSimpleName(), "globalAluno=" + aluno.getAttributeAsString("id")), null,
                        ListaAlunosEstagios.this.messages.get("estagios"),
                        ListaAlunosEstagios.this.messages.get("estagios"), null, null));

                
                return actions;
            }

            
        };
        
    }
    
    /**
     * Returning false here and in isHasEditLink turns off the add and edit features that
     * AbstractListaAlunos asks about.
     */
    @Override
    public boolean isHasAddOption() {
        return false;
    }
    
    @Override
    public boolean isHasEditLink() {
        return false;
    }
}
