/*
 * Stage that serves two AJAX data sources to its JSP view: an editable grid over the TableGrupos
 * data set, joined to institutions, and a combo-box list of institutions. The grid handler builds
 * a JSONResponseDataSetGrid step by step (fields, join, REST handling, calculated actions column,
 * new-record default, institution filter, sort) and returns it unexecuted. The tableGrupos bean is
 * bound to the editGrupo form.
 */
package pt.bratevex.alratro.entities.cse.curriculo;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.cse.curriculo.calcfields.GrupoOpcaoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.TableGrupos;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;

@StageDefinition(
        name = "Lista de Grupos de Opção",
        service = "CSECurriculoService"
    )
@BusinessNode(
    name = "AlraTro BO/CSE/Currículo/Grupos de opção/Manutenção dos Grupos de opção"
)
@View(
    target="cse/curriculo/GestaoGrupoOpcao.jsp"
)
@Callback
public class GestaoGrupoOpcao extends AbstractALRATROStage {

    @ParameterBean(
            linkToForm = "editGrupo"
        )
    protected TableGrupos tableGrupos;
    
    @OnAJAX(
            value = "gestaogrupoopcao"
        )
        public IJSONResponse getGrupoOpcao() throws Exception {
            
            // The grid reads from the data set reached through the inherited alratro field's CSE
            // accessor.
            JSONResponseDataSetGrid<TableGrupos> response = new JSONResponseDataSetGrid<TableGrupos>(alratro.getCSE().getTableGruposDataSet());
    
            response.setFields(TableGrupos.Fields.values());
            // The institution code is added without a join type, and the description with
            // LEFT_OUTER_JOIN. The explicit outer join added below makes the relation outer, so
            // groups with no institution are kept with empty institution columns.
            response.addField(TableGrupos.FK().tableInstituic().CODEINSTITUIC());
            response.addField(TableGrupos.FK().tableInstituic().DESCINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
            // All four REST flags are switched on and null is passed as the last argument, so this
            // one response also serves edits sent from the grid.
            response.setHandleRESTActions(true, true, true, true, null);
            // The "actions" column is computed per row by GrupoOpcaoCalcField, which receives the
            // stage messages.
            response.addCalculatedField("actions", new GrupoOpcaoCalcField(messages));
            response.addJoin(TableGrupos.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
            // New rows start with a placeholder name in descGrupo that the user overwrites.
            response.addDefaultValueForNewRecords("descGrupo", "«Nome a digitar»");
            // The inherited helper restricts rows by the joined institution code using the request
            // context, so this filter depends on the join declared above.
            applyInstituicFilter(context, response, TableGrupos.FK().tableInstituic().CODEINSTITUIC());
            // This is a default sort, not a mandatory one, so rows come ascending by codeGrupo
            // only when the request sets no other order.
            response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeGrupo"));
            
            return response;
        }
    
    @OnAJAX(
            value = "institutionList"
        )
        public IJSONResponse getInstituicaoList() {
            
            // Combo-box entries come from the institution data set, labelled by descInstituic.
            JSONResponseDataSetComboBox<TableInstituic> response = new JSONResponseDataSetComboBox<TableInstituic>(alratro.getALRATRO().getTableInstituicDataSet(), "descInstituic");
                        
            return response;
        }
    
}
