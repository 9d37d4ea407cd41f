/*
 * Serves the AJAX grid through which a logged-in docente lists and edits CodigoIdentificacao rows.
 * The grid is bound to the CodigoIdentificacao data set, joined to the person and to the code-type
 * table, and filtered to the docente's own individual id. getTiposCodigo supplies the code types
 * as value and label pairs.
 */
package pt.bratevex.alratro.entities.csdnet.docente.codigosidentificacao;

import java.util.List;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractServicoDocente;
import pt.bratevex.alratro.model.data.alratro.CodigoIdentificacao;
import pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao;

@StageDefinition(
    name = "Códigos de identificação de docente",
    service = "CodigosIdentificacaoDocenteService")
@View(
    target = "csdnet/docente/codigosidentificacao/codigosidentificacaodocente.jsp")
@Callback
public class CodigosIdentificacaoDocente extends AbstractServicoDocente {
  
  @OnAJAX("codigosidentificacaodocente")
  public IJSONResponse getCodigosIdentificacaoDocente() throws Exception {
    // Columns sent to the grid are the owner's individual id, the record's own fields, and the
    // type code and description reached through the type join.
    String[] fields = {
        CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), "id", "codigo", "url",
        CodigoIdentificacao.FK().tableTipoCodIdentificacao().CODETIPOCODID(),
        CodigoIdentificacao.FK().tableTipoCodIdentificacao().DESCTIPOCODID() };
    JSONResponseDataSetGrid<CodigoIdentificacao> response = new JSONResponseDataSetGrid<CodigoIdentificacao>(
        (IDataSet<CodigoIdentificacao>) alratro.getALRATRO().getCodigoIdentificacaoDataSet(), fields);
    
    response.setHandleRESTActions(true, true, true, true, null);
    response.addJoin(CodigoIdentificacao.FK().individuo(), JoinType.NORMAL);
    response.addJoin(CodigoIdentificacao.FK().tableTipoCodIdentificacao(), JoinType.NORMAL);
    // Filtering on the docente's individual id keeps other people's codes out of the list.
    response.addFilter(new Filter(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS,
        docenteUser.getIndividuo().getIdIndividuo().toString()));
    
    // On POST, the individual id in the attributes read from the JSON body is overwritten with the
    // logged-in docente's id, the same value the filter uses.
    if (context.getRequest().getRestAction() == RESTAction.POST) {
      response.getBeanAttributesFromJSONRequestBody(context).put(
          CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), docenteUser.getIndividuo().getIdIndividuo().toString());
    }
    return response;
  }
  
  public List<Option<String>> getTiposCodigo() throws DataSetException {
    Query<TableTipoCodIdentificacao> query = alratro.getALRATRO().getTableTipoCodIdentificacaoDataSet().query();
    // Every type row, unfiltered, becomes an option with codeTipoCodId as value and descTipoCodId
    // as label.
    return Option.listToOptions(query.asList(), "codeTipoCodId", "descTipoCodId");
  }

  
}
