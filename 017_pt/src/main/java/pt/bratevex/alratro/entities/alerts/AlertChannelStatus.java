/*
 * Stage behind the alert status page, with two AJAX endpoints: one for alert channel rows and one
 * for the status choices. A request that carries a json parameter counts as an edit, and its
 * body's alertId, channelId, dates and status go to the alert factory. Any other request lists
 * every alert channel. The factory is only set in init, so the grid handler depends on init
 * running first.
 */
package pt.bratevex.alratro.entities.alerts;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.msg.dao.AlertFactory;
import model.msg.dao.AlertFactoryHome;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.utils.config.ConfigurationException;

import util.dateutils.DateConverter;

@StageDefinition(name = "Manutenção de Status dos Alertas", service="alertsservice")
@View(target = "alerts/statusManagement.jsp")
public class AlertChannelStatus {

	@Context
	protected IDIFContext context;
	
	/**
	 * Stays null until init runs, and getAlertChannels uses it without a check.
	 */
	private AlertFactory alertFactory = null;
	
	@Execute
	protected void execute() {
	}
	
	@OnAJAX(value = "alertChannels")
	public IJSONResponse getAlertChannels() throws DataSetException, SQLException, ParseException, ConfigurationException {		
		JSONResponseGrid response = new JSONResponseGrid(context);
		String[] fields = {"alertName", "alertId", "channelName", "channelId", "startDate", "endDate", "status"};
		
		// Only the presence of json is tested; the edited fields are read from the request body.
		Object json = context.getRequest().getParameter("json");
		if(json != null) {
			Map<String, String> map = response.getBeanAttributesFromJSONRequestBody(context);
			String alertIdToUpdate = map.get("alertId");
			String channelIdToUpdate = map.get("channelId");
			String statusToUpdate = map.get("status");
			String startDate = map.get("startDate");
			String endDate = map.get("endDate");
			// Only the exact strings "true" or "false" cause an update, so the empty-string test
			// adds nothing. Any other status, null included, skips the save, and the response is
			// returned as built. Both dates are parsed in dd-MM-yyyy form.
			if (!"".equals(statusToUpdate) && ("true".equals(statusToUpdate) || "false".equals(statusToUpdate))) {
				alertFactory.updateAlert(alertIdToUpdate, channelIdToUpdate, DateConverter.stringToDate(startDate, "dd-MM-yyyy"),
						DateConverter.stringToDate(endDate, "dd-MM-yyyy"), statusToUpdate);
			}
		} else {
			// Rows are keyed by AlertId and exposed under the names in fields.
			response.setRecords(alertFactory.getAllAlertChannels(), "AlertId", fields);
		}
		
		return response;
	}
	
	@OnAJAX(value = "statusList")
	public List<Option<String>> getStatusValues() {
		List<Option<String>> listOptions = new ArrayList<Option<String>>();
		// Each option pairs the stored value true or false with a label in Portuguese.
		listOptions.add(new Option("true", "true", "Activado"));
		listOptions.add(new Option("false", "false", "Desactivado"));
		return listOptions;
	}
	
	@Init
	protected void init() {
		alertFactory = AlertFactoryHome.getFactory();
	}
}
