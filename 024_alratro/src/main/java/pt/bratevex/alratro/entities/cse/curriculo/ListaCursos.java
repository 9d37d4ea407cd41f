/*
 * Stage listing courses in an editable grid over the Cursos data set, outer-joined to the
 * institution and to two degree relations, with a decoded periodicity column. Before returning, it
 * chooses the institution to preset on new rows. It tries the user's current institution first,
 * then the first of the user's institutions, then a single value read from the institution table
 * ordered ascending by codeInstituic.
 */
package pt.bratevex.alratro.entities.cse.curriculo;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;

@StageDefinition(
        name = "Lista de cursos",
        service = "CSECurriculoService"
    )
@BusinessNode(
    name = "AlraTro BO/CSE/Currículo/Cursos/Lista de cursos"
)
@View(
    target="cse/curriculo/ListaCursos.jsp"
)
@Callback(
        CallbackType.SAVE_PARAMETERS
)
public class ListaCursos extends AbstractALRATROStage {

    @OnAJAX(
            value = "cursos"
        )
        public IJSONResponse getCursos() throws Exception {
            
            JSONResponseDataSetGrid<Cursos> response = new JSONResponseDataSetGrid<Cursos>(Cursos.getDataSetInstance());
    
            response.setFields(Cursos.Fields.values());
            response.addField(Cursos.FK().tableInstituic().DESCINSTITUIC());
            // Two separate relations, CdGrau1 and CdGrau2, each contribute a DESCGRAU column, and
            // each gets its own outer join below.
            response.addField(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAU());
            response.addField(Cursos.FK().tableGrausCursoByCdGrau2().DESCGRAU());

            response.setHandleRESTActions(true, true, true, true, null);
            response.addJoin(Cursos.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
            response.addJoin(Cursos.FK().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN);
            response.addJoin(Cursos.FK().tableGrausCursoByCdGrau2(), JoinType.LEFT_OUTER_JOIN);
            // The Decode string alternates code and label: "A" shows as "Anual", "S" as
            // "Semestral" and "T" as "Trimestral", all read from codePerIns.
            response.addCalculatedField("perodicidadeInscricao", new Decode("codePerIns","A,Anual,S,Semestral,T,Trimestral"));
            response.addDefaultValueForNewRecords("nameCurso", "«Nome a digitar»");
            // The filter is applied before the default institution is chosen; it limits the rows
            // shown, while the steps below only affect new rows.
            applyInstituicFilter(context, response, Cursos.FK().tableInstituic().CODEINSTITUIC());
            Long defaultInstituicId = funcionarioUser.getCurrentInstituicao();   
            // The size check stops get(0) from throwing when the user has no institutions. The
            // element is cast to TableInstituic to read its code.
            if (defaultInstituicId == null && funcionarioUser.getInstituicoesFuncionario().size()>0)
                defaultInstituicId = ((TableInstituic) funcionarioUser.getInstituicoesFuncionario().get(0)).getCodeInstituic();         
            // This is the last fallback, reached only when the user has neither a current
            // institution nor any listed institution.
            if (defaultInstituicId == null)
                defaultInstituicId =((TableInstituic) TableInstituic.getDataSetInstance().query().sortBy("codeInstituic", SortMode.ASCENDING).singleValue()).getCodeInstituic();            
            // The chosen code is set on the institution path of new courses, alongside the
            // placeholder nameCurso default.
            response.addDefaultValueForNewRecords(Cursos.FK().tableInstituic().CODEINSTITUIC(), defaultInstituicId);
            // The default sort orders courses by name unless the request sets another order.
            response.addDefaultSort(new Sort(SortMode.ASCENDING, "nameCurso"));
            
            return response;
        }
    
}
