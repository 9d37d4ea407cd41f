/*
 * Stage for maintaining curricular units. Its AJAX handlers feed department and institution combo
 * boxes, an editable TableDiscip grid, and a sub-grid of TableDisarea links for the unit given in
 * codeDisciplinaAjax. The main grid adds joined institution, department and training-component
 * fields, plus calculated action and colour columns. On PUT it inspects the JSON body before
 * returning: a leading '#' is stripped from codeCor, and setting protegido to S or N needs the
 * matching feature. Denials raise BusinessException with a text from the stage messages, so the
 * response is never built.
 */
package pt.bratevex.alratro.entities.cse.curriculo;

import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ColorCalcField;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.cse.curriculo.calcfields.UCActionsCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.TableDisarea;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
        name = "Lista de Unidades Curriculares",
        service = "CSECurriculoService"
    )
@BusinessNode(
    name = "AlraTro BO/CSE/Currículo/Unidades Curriculares/Manutenção das Unidades Curriculares"
)
@View(
    target="cse/curriculo/GestaoUnidadeCurricular.jsp"
)
@Callback
public class GestaoUnidadeCurricular extends AbstractALRATROStage {

	/**
	 * The selected unit's code arrives as a request parameter. When it is absent, UCAreasAjax
	 * returns null instead of a grid.
	 */
	@Parameter
    protected Long codeDisciplinaAjax;
    
    /**
     * This feature gates setting protegido to "N" in a PUT. It is active by default for cse_users.
     */
    @Feature(
        id = "cse_uc_desprotegerRegistos",
        name = "AlraTro BO/CSE/Currículo/Unidades Curriculares/Desproteger registos", 
        activeByDefault = true,
        accessGroup = "cse_users"
    )
    protected IFeature featureDesprotegerRegistos;
    
    /**
     * This feature gates setting protegido to "S" in a PUT. It is checked against the session in
     * getUnidadesCurriculares.
     */
    @Feature(
        id = "cse_uc_protegerRegistos",
        name = "AlraTro BO/CSE/Currículo/Unidades Curriculares/Proteger registos", 
        activeByDefault = true,
        accessGroup = "cse_users"
    )
    protected IFeature featureProtegerRegistos;
    
    /**
     * The tableDiscip bean is bound to the editUC form.
     */
    @ParameterBean(
        linkToForm = "editUC"
    )
    protected TableDiscip tableDiscip;

    @OnAJAX("departamentosList")
    public IJSONResponse getDepartamentoList() {
        
        JSONResponseDataSetComboBox<TableDepart> response = new JSONResponseDataSetComboBox<TableDepart>(alratro.getALRATRO().getTableDepartDataSet(), "descDepart");
                    
        return response;
    }
    
    @OnAJAX("instituicaoList")
    public IJSONResponse getInstituicaoList() {
        
        JSONResponseDataSetComboBox<TableInstituic> response = new JSONResponseDataSetComboBox<TableInstituic>(alratro.getALRATRO().getTableInstituicDataSet(), "descInstituic");
                    
        return response;
    }
    
    @OnAJAX(
            value = "UCAreasAjax"
    )
    public IJSONResponse getUCAreas() throws DataSetException, InternalFrameworkException, BusinessException, NetpaUserPreferencesException, ConfigurationException, IdentityManagerException, ALRATROException {
    	
		// The null check is needed because codeDisciplinaAjax.toString() below would throw on a
		// missing parameter.
		if (codeDisciplinaAjax!=null) {
			JSONResponseDataSetGrid<TableDisarea> response = new JSONResponseDataSetGrid<TableDisarea>(TableDisarea.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			// New area rows are preset with the selected unit's code, so links added in this
			// sub-grid belong to that unit.
			response.addDefaultValueForNewRecords(TableDisarea.FK().id().CODEDISCIP(), codeDisciplinaAjax);
			response.setFields(TableDisarea.Fields.values());
			response.addField(TableDisarea.FK().id().CODEAREA());
			response.addField(TableDisarea.FK().tableAreas().DESCAREA());
			response.addJoin(TableDisarea.FK().tableAreas(), JoinType.LEFT_OUTER_JOIN);
			// The filter value is passed as text, so a code of 42 becomes "42". Only areas linked
			// to that unit are returned.
			response.addFilter(new Filter(TableDisarea.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDisciplinaAjax.toString()));
			// The sort is mandatory, so area rows always come ascending by area code whatever the
			// client asks.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, TableDisarea.FK().id().CODEAREA()));
			return response;
		}
		else
			return null;
    }

    @OnAJAX(
        value = "gestaounidadecurricular"
    )
    public IJSONResponse getUnidadesCurriculares() throws Exception {
        
        // Unlike GestaoGrupoOpcao, the grid takes its data set from
        // TableDiscip.getDataSetInstance() rather than the alratro accessor.
        JSONResponseDataSetGrid<TableDiscip> response = new JSONResponseDataSetGrid<TableDiscip>(TableDiscip.getDataSetInstance());

        response.setFields(TableDiscip.Fields.values());
        // Each code field carries LEFT_OUTER_JOIN, so units lacking an institution, department or
        // training component stay in the grid. The description fields on the same relations are
        // added without a join type.
        response.addField(TableDiscip.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
        response.addField(TableDiscip.FK().tableInstituic().DESCINSTITUIC());
        response.addField(TableDiscip.FK().tableDepart().CODEDEPART(), JoinType.LEFT_OUTER_JOIN);
        response.addField(TableDiscip.FK().tableDepart().DESCDEPART());
        response.addField(TableDiscip.FK().tableComponenteFormacao().ID(), JoinType.LEFT_OUTER_JOIN);
        response.addField(TableDiscip.FK().tableComponenteFormacao().DESCRICAO());
        response.setHandleRESTActions(true, true, true, true, null);
        response.addDefaultValueForNewRecords("descDiscip", "«Nome a digitar»");
        // Two calculated columns are added: "actions" from UCActionsCalcField with the stage
        // messages, and "codeCor" rendered by ColorCalcField.
        response.addCalculatedField("actions", new UCActionsCalcField(messages));
		response.addCalculatedField("codeCor", new ColorCalcField("codeCor"));
		// Only PUT requests, which are updates, get the body checks. Other REST actions and plain
		// reads skip straight to the filter and sort.
		if (context.getRequest().getRestAction() == RESTAction.PUT) {            		
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			String protegidoNewValue = params.get("protegido");
			String color = params.get("codeCor");
			// The '#' is stripped only when the colour is non-blank and starts with it. For
			// example, "#FF0000" is stored in params as "FF0000", while "FF0000" or a blank value
			// is left unchanged.
			if (StringUtils.isNotBlank(color) && color.startsWith("#")) {
				color = color.substring(1);
				params.put("codeCor", color);
			}
			// A body without protegido gives null here and skips both rights checks. Values other
			// than "S" or "N" also pass unchecked.
			if (protegidoNewValue != null) {
				// Throwing here aborts the handler before the institution filter and sort are
				// added, so no response is returned for the denied update.
				if (protegidoNewValue.equals("S") && !featureProtegerRegistos.hasAccess(context.getSession())) {
					throw new BusinessException(messages.get("naoTemDireitosParaProteger"));
				}
				if (protegidoNewValue.equals("N") && !featureDesprotegerRegistos.hasAccess(context.getSession())) {
					throw new BusinessException(messages.get("naoTemDireitosParaDesproteger"));				
				}
			}
		}
        // The institution filter applies to every request on this grid, PUT included.
        applyInstituicFilter(context, response, TableDiscip.FK().tableInstituic().CODEINSTITUIC());
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeDiscip"));
        return response;
    }
}
