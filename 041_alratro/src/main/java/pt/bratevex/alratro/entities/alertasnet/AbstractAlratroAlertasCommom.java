package pt.bratevex.alratro.entities.alertasnet;

import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.alratro.Sigesalerts;

/**
 * The consultation of the ALRATRO alerts, common to the applications that show it (each subclass gives its stage, service
 * and view): the alerts recorded (the table and row whose change raised each), newest rows first, found by table.
 */
public abstract class AbstractAlratroAlertasCommom extends AbstractALRATROStage {

	@OnAJAX("alertas")
	public IJSONResponse getAlertas() throws DataSetException {
		JSONResponseDataSetGrid<Sigesalerts> response = new JSONResponseDataSetGrid<Sigesalerts>(Sigesalerts.getDataSetInstance());
		response.addFields(Sigesalerts.Fields.values());
		// The table name stays offered as a filter, so alerts can be found by table.
		response.addPinnedFilters(new String[] {Sigesalerts.Fields.TABLENAME});
		// Only the starting order: the highest row ids come first, which the class doc calls
		// newest first.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Sigesalerts.Fields.TABLEROWID));
		return response;
	}
}
