/*
 * Shows, for each grid record, the translated text of its "id" from dictionary rows for one owner
 * schema and table with SIGLA "EN". prepareData must run before getValue, because getValue only
 * reads the map that prepareData fills. Records with no matching row, or with a blank translation,
 * show an empty string.
 */
package pt.bratevex.alratro.entities.csenet.traducoes.calcfields;

import java.util.HashMap;
import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.alratro.Dicionario;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class TranslateCalcField extends AbstractCalcField {

	/**
	 * Holds dictionary rows keyed by their joined key values. It is never cleared, so repeated
	 * prepareData calls add entries, and a duplicate key keeps the last row read.
	 */
	HashMap<String, Dicionario>	dicionarioMap	= new HashMap<String, Dicionario>();
	String						fieldToTranslate	= null;
	Boolean						isCompositeId	= null;
	String						schema			= null;
	String						tableToTranslate	= null;

	public TranslateCalcField(String tableToTranslate, String schema, String fieldToTranslate, Boolean isCompositeId) {
		this.fieldToTranslate = fieldToTranslate;
		this.tableToTranslate = tableToTranslate;
		this.schema = schema;
		this.isCompositeId = isCompositeId;
	}

	@Override
	public String getOrderByField() {
		// No ordering field is supplied for this computed column.
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = "";
		IBeanAttributes beanAttributes = (IBeanAttributes) record;
		Dicionario traducao = dicionarioMap.get(beanAttributes.getAttributeAsString("id"));
		if (traducao != null && StringUtils.isNotBlank(traducao.getTraducao()))
			result = traducao.getTraducao();
		return result;
	}

	@Override
	public void prepareData(List<IBeanAttributes> iBeanAttributes) throws ConfigurationException {

		try {
			// The dictionary query runs only when there are records. An empty list skips it but
			// still reaches super.prepareData.
			if (iBeanAttributes.size() > 0) {
				for (Dicionario translate : Dicionario.getDataSetInstance().query().equals(Dicionario.FK().id().OWNER(), schema)
						.equals(Dicionario.FK().id().TABELA(), tableToTranslate).equals(Dicionario.FK().id().SIGLA(), "EN").asList()) {

					// Key built from the dictionary key values, joined with ":" for composite ids
					String id = "";

					if (StringUtils.isNotBlank(translate.getVlChave1()))
						id += translate.getVlChave1();

					// With composite ids, the non-blank keys 2 to 5 are appended after ":". For
					// example, chave1 "10", chave2 "3" and a blank chave3 give "10:3"; without
					// composite ids only "10" is kept.
					if (isCompositeId) {
						if (StringUtils.isNotBlank(translate.getVlChave2()))
							id += ":" + translate.getVlChave2();
						if (StringUtils.isNotBlank(translate.getVlChave3()))
							id += ":" + translate.getVlChave3();
						if (StringUtils.isNotBlank(translate.getVlChave4()))
							id += ":" + translate.getVlChave4();
						if (StringUtils.isNotBlank(translate.getVlChave5()))
							id += ":" + translate.getVlChave5();
					}
					dicionarioMap.put(id, translate);
				}
			}
		} catch (DataSetException e) {
			// Rethrown unchecked because the method only declares ConfigurationException.
			throw new RuntimeException(e);
		}
		super.prepareData(iBeanAttributes);
	}

}
