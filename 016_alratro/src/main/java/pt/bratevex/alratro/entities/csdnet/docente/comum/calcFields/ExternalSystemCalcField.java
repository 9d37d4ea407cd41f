/*
 * Marks grid rows imported from the "Ciencia Vitae" external system with an image whose tooltip
 * gives the import time. prepareData gathers every non-null dataIntegrationRecordId in the results
 * and loads the matching records in one call into mapaImportadosSistemaExterno. getValue then
 * looks up each row's id in that map, so it must run after prepareData. Rows without an id,
 * without a loaded record or from another process get an empty string.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum.calcFields;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dataintegration.DataIntegrationManager;
import pt.bratevex.dif.dem.managers.impl.model.data.DataIntegrationRecord;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class ExternalSystemCalcField extends AbstractCalcField {


	public static final String CIENCIA_VITAE = "Ciencia Vitae";
	/**
	 * Starts empty, and is replaced only when prepareData has ids to load and the load succeeds.
	 */
	Map<Long, DataIntegrationRecord> mapaImportadosSistemaExterno = new HashMap<Long, DataIntegrationRecord>();
	
	/** Tradução das mensagens da stage **/
	Map<String, String> messages = null;
	
	public ExternalSystemCalcField(Map<String, String> messages){
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID)
			throws ConfigurationException {
		String value = "";
		
		IBeanAttributes beanAttributes = (IBeanAttributes)record;
		
		if(beanAttributes.getAttribute("dataIntegrationRecordId") != null)
		{
			// new Long throws NumberFormatException if the attribute text is not a plain integer.
			Long dataIntegrationRecordId = new Long(beanAttributes.getAttributeAsString("dataIntegrationRecordId"));
			DataIntegrationRecord dataIntegrationRecord = mapaImportadosSistemaExterno.get(dataIntegrationRecordId);
		
			// The process id only has to contain the constant, not equal it.
			if(mapaImportadosSistemaExterno.get(dataIntegrationRecordId) != null && dataIntegrationRecord.getDataIntegrationSet().getProcessId().contains(CIENCIA_VITAE))
			{
				String messageDataImportacao = messages.get("importadoNaData");
				
				// Without a last usage time, the message keeps its ${dataImportacao} placeholder
				// unreplaced.
				if(dataIntegrationRecord.getLastUsageTimeMilli() != null)
				{
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(dataIntegrationRecord.getLastUsageTimeMilli());
					String date = DateUtils.simpleDateTimeToString(calendar.getTime());
					messageDataImportacao = messageDataImportacao.replace("${dataImportacao}", date);
				}
				
				value = "<img src=\"img/cienciavitae.png\" title=\"" + messageDataImportacao + "\"" + " title=\"" + messageDataImportacao + "\"" + " width=\"90\" height=\"11\" />";
			}
		}
		
		return value;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results)
			throws ConfigurationException {
		String listDataIntegrationRecords = "";
		ArrayList<String> listImported= new ArrayList<String>();
		
		for(IBeanAttributes beanAttributes : results)
		{
			if(beanAttributes.getAttribute("dataIntegrationRecordId") != null)
			{
				listImported.add(beanAttributes.getAttributeAsString("dataIntegrationRecordId"));
			}
		}
		
		if(!listImported.isEmpty())
		{
			try {
				mapaImportadosSistemaExterno = DataIntegrationManager.getDataIntegrationRecordMapForIds(listImported);
			} catch (DataSetException e) {
				// A failed load is only printed, and the grid still renders using the map as it
				// stood.
				e.printStackTrace();
			}
		}
	}

}
