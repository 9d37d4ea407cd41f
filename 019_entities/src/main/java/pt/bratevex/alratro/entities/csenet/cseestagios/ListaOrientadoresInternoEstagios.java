/*
 * Serves two AJAX grids for internal internship supervisors. listaOrientadoresAJAX lists staff
 * flagged as supervisors, teachers and active, each with a JavaScript link calling
 * abrirOrientadorInternoEstagios with the staff code. listaEstagiosPorOrientadorInternoAJAX lists
 * the internships of one staff member and reads the orientadorId request parameter, which is the
 * only state the two calls share. That parameter must therefore come with the second request, and
 * no internship grid is built without it.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.csenet.cseestagios.calcfield.EstagiosAlunosCalcField;
import pt.bratevex.alratro.model.data.cse.Estagios;
import pt.bratevex.alratro.model.data.csp.Funcionarios;

@StageDefinition(name = "Orientadores Interno", service = "CSEEstagiosService")
@BusinessNode(name = "AlraTro BO/CSE Est\u00e1gios/Orientadores Internos")
@View(target = "cseestagios/ListaOrientadoresInternoEstagios.jsp")
@Callback
public class ListaOrientadoresInternoEstagios {

    @InjectMessages
    protected Map<String, String> messages;

    /**
     * Read only by the internship grid and compared with CODEFUNCIONARIO, the same value the
     * supervisor grid's link hands to abrirOrientadorInternoEstagios.
     */
    @Parameter
    protected String              orientadorId;

    @OnAJAX("listaOrientadoresAJAX")
    public IJSONResponse getListaOrientadores() {
        JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>((IDataSet<Funcionarios>) Funcionarios.getDataSetInstance());
        
        response.addFields(Funcionarios.Fields.values());

        // Supervisor code, full name, contacts and email come through left outer joins, so staff
        // without a matching row still appear; a person with several contacts can yield several
        // joined rows.
        response.addField(Funcionarios.FK().orientadors().id().CODEORIENTADOR(), JoinType.LEFT_OUTER_JOIN);
        response.addField(Funcionarios.FK().individuo().NAMECOMPLETO(), JoinType.LEFT_OUTER_JOIN);
        response.addField(Funcionarios.FK().individuo().contactoses().CONTACTO(), JoinType.LEFT_OUTER_JOIN);
        response.addField(Funcionarios.FK().individuo().EMAIL(), JoinType.LEFT_OUTER_JOIN);
        
        // All three filters must hold: orientador, DOCENTE and ACTIVO must each equal S, or the
        // staff member is left out.
        response.addFilter(new Filter("orientador", FilterType.EQUALS, "S"));
        response.addFilter(new Filter(Funcionarios.FK().DOCENTE(), FilterType.EQUALS, "S"));
        response.addFilter(new Filter(Funcionarios.FK().ACTIVO(), FilterType.EQUALS, "S"));
        
        // Asks for distinct entities because the one-to-many joins above can repeat a staff
        // member.
        response.setDistinctEntities(true);

        // For each row the 'estagios' column holds one link whose href is a JavaScript call; staff
        // code 812 gives javascript:abrirOrientadorInternoEstagios(812);.
        response.addCalculatedField("estagios", new AbstractActionCalcField() {
            @Override
            protected List<String> getActions(Object record) {
                Funcionarios funcionarios = (Funcionarios) record;
                List<String> list = new ArrayList<String>();
                list.add(TagLibUtils.getLink("javascript:abrirOrientadorInternoEstagios(" + funcionarios.getCodeFuncionario() + ");", null, messages.get("estagios"), messages.get("estagios"), null, null));
                return list;
            }
        });

        response.setHandleRESTActions(true, true, true, true);

        return response;
    }
    
    @OnAJAX("listaEstagiosPorOrientadorInternoAJAX")
    public IJSONResponse getlistaEstagiosPorOrientador() {
        // With no orientadorId the method returns null instead of a grid, so a request made before
        // a supervisor is chosen gets no internship data.
        if (orientadorId != null){
            JSONResponseDataSetGrid<Estagios> response = new JSONResponseDataSetGrid<Estagios>((IDataSet<Estagios>) Estagios.getDataSetInstance());
            
            response.addFields(Estagios.Fields.values());
            
            // Type and status descriptions are added without a join type, while the host entity
            // name and supervisor code use left outer joins, so internships lacking those rows are
            // kept.
            response.addField(Estagios.FK().tableTipoEstagio().DESCRICAO());
            response.addField(Estagios.FK().tableStatus().DESCSTATUS());
            response.addField(Estagios.FK().estagiosLocals().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
            response.addField(Estagios.FK().funcionarios().orientadors().id().CODEORIENTADOR(), JoinType.LEFT_OUTER_JOIN);
    
            response.setDistinctEntities(true);
    
            // One EstagiosAlunosCalcField instance backs the aluno, uc and codeCurso columns.
            EstagiosAlunosCalcField calcField = new EstagiosAlunosCalcField();
            
            response.addCalculatedField("aluno", calcField);
            response.addCalculatedField("uc", calcField);
            response.addCalculatedField("codeCurso", calcField);
    
            // Keeps only internships whose staff code equals orientadorId and lists the newest
            // first by descending id, so id 57 comes before 41.
            response.addFilter(new Filter(Estagios.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, orientadorId));
            response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));
            
            response.setHandleRESTActions(true, true, true, true);
            
            return response;
        }
        else
            return null;
    }
    
}
