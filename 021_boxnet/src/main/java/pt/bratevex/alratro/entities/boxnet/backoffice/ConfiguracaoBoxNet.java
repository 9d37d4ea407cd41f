/*
 * Backs the BOXnet category configuration stage by serving AJAX data from the injected instance's
 * table categories dataset. One endpoint feeds a grid, joined to each row's referenced category,
 * and another feeds a description combo box. The injected stage messages supply the yes and no
 * labels used both by the grid's decoded column and by the option list. The injected context
 * provides the current request's REST action and parameters.
 */
package pt.bratevex.alratro.entities.boxnet.backoffice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.boxnet.TableCategories;

@StageDefinition(name = "Configuracao BOXnet", service = "GestaoBoxNetService")
@View(target = "boxnet/backoffice/configuracaoBoxNet.jsp")
@Callback
public class ConfiguracaoBoxNet {
	
	@Context
	protected IDIFContext context;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;

	@InjectMessages
	protected Map<String, String> stageMessages;
		
	@OnAJAX("categories")
	public IJSONResponse getCategories() {
		// Grid columns include the id and description of the referenced category, which only
		// resolve because of the join added below.
		String[] fields = {
				"id",
				"description",	
				"pubCategory",
				TableCategories.FK().tableCategories().ID(),
				TableCategories.FK().tableCategories().DESCRIPTION()
			};			

		JSONResponseDataSetGrid<TableCategories> response = 
			new JSONResponseDataSetGrid<TableCategories>(
					alratro.getBOXNET().getTableCategoriesDataSet());
		
		response.setFields(fields);
		// A left outer join keeps categories whose reference is empty in the grid, rather than
		// dropping them as an inner join would.
		response.addJoin(TableCategories.FK().tableCategories(), JoinType.LEFT_OUTER_JOIN);

		response.setHandleRESTActions(false, true, true, true, "id,description,pubCategory,"+
				TableCategories.FK().tableCategories().ID()+","+
				TableCategories.FK().tableCategories().DESCRIPTION());

		// Adds a display column pairing code S with the yes message and N with the no message, the
		// same pairs getYesNo offers.
		response.addCalculatedField("pubCategoryCalc", new 
				Decode("pubCategory", "S,"+stageMessages.get("yesValue")+",N,"+stageMessages.get("noValue")));
		
		// Categories created or updated here are never marked as fixed
		if (RESTAction.PUT.equals(context.getRequest().getRestAction()) || RESTAction.POST.equals(context.getRequest().getRestAction())) {
			// Replaces any fixCategory value in the attribute map parsed from the JSON request
			// body; GET and DELETE requests leave it untouched.
			response.getBeanAttributesFromJSONRequestBody(context).put("fixCategory", "N");
		}
		
		return response;
	}
	
	@OnAJAX("categoriesList")
	public IJSONResponse getCategoriesList() {
		JSONResponseDataSetComboBox<TableCategories> response = 
				new JSONResponseDataSetComboBox<TableCategories>(alratro.getBOXNET().getTableCategoriesDataSet(), "description");	
		// When idCategory is sent, that category is filtered out, so idCategory=5 yields every
		// description except category 5's; without it no filter applies.
		if(context.getRequest().getParameter("idCategory") != null) response.addFilter(new Filter("id", FilterType.NOT_EQUALS, (String)context.getRequest().getParameter("idCategory")));
		return response;
	}
	
	/**
	 * Builds a fresh list on each call, with S first and N second, using the message labels.
	 */
	public List<Option<String>> getYesNo() {
		List<Option<String>> values = new ArrayList<Option<String>>();		
		values.add(new Option<String>("S", stageMessages.get("yesValue")));
		values.add(new Option<String>("N", stageMessages.get("noValue")));		
		return values;
	}
	
	
}
