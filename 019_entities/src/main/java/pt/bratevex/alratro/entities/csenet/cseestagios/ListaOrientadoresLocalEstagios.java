/*
 * Uses the same two-grid pattern as the internal supervisors stage, but for supervisors stored as
 * EstagiosOrientador rows. listaOrientadoresAJAX lists those rows with name, phone and email from
 * docjuriExt, adds no filter, and gives each row a link calling abrirOrientadorLocalEstagios with
 * the row id. listaEstagiosPorOrientadorLocalAJAX lists the internships whose locations carry that
 * supervisor and reads the orientadorId request parameter. That parameter must come with the
 * second request; without it the handler returns null.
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
import pt.bratevex.alratro.model.data.cse.EstagiosOrientador;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Orientadores Local Est\u00e1gio", service = "CSEEstagiosService")
@BusinessNode(name = "AlraTro BO/CSE Est\u00e1gios/Orientadores Local Est\u00e1gio")
@View(target = "cseestagios/ListaOrientadoresLocalEstagios.jsp")
@Callback
public class ListaOrientadoresLocalEstagios {

    @InjectMessages
    protected Map<String, String> messages;

    /**
     * Compared with the EstagiosOrientador id, the value the supervisor link passes, not with a
     * staff code as in the internal stage.
     */
    @Parameter
    protected String              orientadorId;

    @OnAJAX("listaOrientadoresAJAX")
    public IJSONResponse getListaOrientadores() {
        JSONResponseDataSetGrid<EstagiosOrientador> response = new JSONResponseDataSetGrid<EstagiosOrientador>((IDataSet<EstagiosOrientador>) EstagiosOrientador.getDataSetInstance());

        response.addFields(EstagiosOrientador.Fields.values());
        
        // Name, phone and email are added without a join type, unlike the left outer joins used
        // for the location data in the internship grid.
        response.addField(EstagiosOrientador.FK().docjuriExt().NAMEDOCJURIEXT());
        response.addField(EstagiosOrientador.FK().docjuriExt().NUMBERTELEFONE());
        response.addField(EstagiosOrientador.FK().docjuriExt().DESCEMAIL());

        response.addCalculatedField("estagios", new AbstractActionCalcField() {
            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {
                // This local orientadorId shadows the stage field of the same name; here it is the
                // grid record, not the request parameter.
                EstagiosOrientador orientadorId = (EstagiosOrientador) record;
                List<String> list = new ArrayList<String>();
                // Row id 9 gives the href javascript:abrirOrientadorLocalEstagios(9);, with the
                // same 'estagios' label used for both text arguments.
                list.add(TagLibUtils.getLink("javascript:abrirOrientadorLocalEstagios(" + orientadorId.getId() + ");", null, messages.get("estagios"), messages.get("estagios"), null, null));
                return list;
            }
        });

        // Supervisors are sorted by ascending id, while the internship grid below sorts by
        // descending id.
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
        
        response.setHandleRESTActions(true, true, true, true);
        
        return response;
    }
    
    @OnAJAX("listaEstagiosPorOrientadorLocalAJAX")
    public IJSONResponse getlistaEstagiosPorOrientador() {
        // Without orientadorId no data set is queried and null is returned.
        if (orientadorId != null){
            JSONResponseDataSetGrid<Estagios> response = new JSONResponseDataSetGrid<Estagios>((IDataSet<Estagios>) Estagios.getDataSetInstance());
            
            response.addFields(Estagios.Fields.values());
            
            response.addField(Estagios.FK().tableTipoEstagio().DESCRICAO());
            response.addField(Estagios.FK().tableStatus().DESCSTATUS());
            // The entity name and supervisor code use left outer joins, so internships without a
            // location entity or staff supervisor remain listed.
            response.addField(Estagios.FK().estagiosLocals().tableEntidades().NAMEENTIDAD(), JoinType.LEFT_OUTER_JOIN);
            response.addField(Estagios.FK().funcionarios().orientadors().id().CODEORIENTADOR(), JoinType.LEFT_OUTER_JOIN);
    
            // A single calculated-field instance fills the student, unit and course columns.
            EstagiosAlunosCalcField calcField = new EstagiosAlunosCalcField();

            response.addCalculatedField("aluno", calcField);
            response.addCalculatedField("uc", calcField);
            response.addCalculatedField("codeCurso", calcField);
    
            // Goes from each internship through its locations to their supervisors and keeps those
            // whose id equals orientadorId; e.g. orientadorId 9 matches internships with a
            // location whose supervisor id is 9.
            response.addFilter(new Filter(Estagios.FK().estagiosLocals().estagiosOrientadors().ID(), FilterType.EQUALS, orientadorId));
            response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));
            
            response.setHandleRESTActions(true, true, true, true);
            
            return response;
        }
        else
            return null;
    }
    
}
