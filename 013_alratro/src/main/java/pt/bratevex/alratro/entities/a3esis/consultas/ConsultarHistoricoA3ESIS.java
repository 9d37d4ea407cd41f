/*
 * Serves the "historicoExportacoes" AJAX request with a grid over HistExpPlanoA3es records. The
 * grid exposes all of that type's fields plus one calculated column. That column looks up the
 * matching Planos row for each record and shows its code and name.
 */
package pt.bratevex.alratro.entities.a3esis.consultas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.a3esis.model.data.HistExpPlanoA3es;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Consulta histórico", service = "ConsultasA3ESISService")
@BusinessNode(name = "AlraTro BO/A3ES-IS/Consultas/Histórico de exportações")
@View(target = "a3esis/consultas/ConsultarHistoricoA3ESIS.jsp")
@Callback
public class ConsultarHistoricoA3ESIS extends AbstractALRATROStage {

	/**
	 * Builds a new response on each request; nothing is kept between calls.
	 */
	@OnAJAX("historicoExportacoes")
	public IJSONResponse getHistoricoexportacoes() throws DataSetException, IdentityManagerException {
		JSONResponseDataSetGrid<HistExpPlanoA3es> response = new JSONResponseDataSetGrid<>(HistExpPlanoA3es.getDataSetInstance());
		
		response.addFields(HistExpPlanoA3es.Fields.values());
		
		response.addCalculatedField("planoCodeDesc", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				
				// Returns an empty string instead of a field name for this calculated column.
				return "";
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				HistExpPlanoA3es  histExpPlanoA3es = (HistExpPlanoA3es) record;
				
				String result = "";
				try {
					// Runs one query per grid record, matching the plan id stored in the history
					// row.
					Planos plano =(Planos) Planos.getDataSetInstance().query().
									equals(Planos.FK().id().path(),histExpPlanoA3es.getPlanoId()).singleValue();
					
					if(plano!=null){
						// For example, a plan with id 12 and name "Eng" gives "[12] Eng". When no
						// plan matches, the cell stays empty.
						result ="[" + plano.getId().getIdAsString() + "] "  + plano.getNamePlano();
					}
						
				} catch (DataSetException e) {					
					// A failed lookup is printed and yields an empty cell rather than failing the
					// whole grid.
					e.printStackTrace();
				}
				
				return result;				
			}
		});
		
		// Pins the "data" field as a filter on the grid.
		response.addPinnedFilters(new String[]{"data"});
		
		response.setHandleRESTActions(true, false, false, this.getIsAdmin());

		return response;

	}

}
