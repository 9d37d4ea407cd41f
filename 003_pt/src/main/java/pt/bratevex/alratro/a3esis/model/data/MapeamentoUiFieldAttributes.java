/*
 * Declares column metadata for the two MapeamentoUi properties and exposes it as a
 * case-insensitive map keyed by property name. Both properties are Long columns of
 * A3ES_IS.T_MAPEAMENTO_UI with a max size of 22, and only codeUi (column CD_UI) is mandatory.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions
 * 
 *       Table: T_MAPEAMENTO_UI Primary key: [CD_UI]
 * 
 */
public class MapeamentoUiFieldAttributes extends
		AbstractBeanAttributesDefinition {

	/**
	 * Each definition is built once, at class load, through chained setters.
	 */
	public static DataSetAttributeDefinition codeUi = new DataSetAttributeDefinition(
			MapeamentoUi.class, "codeUi").setDescription(
			"Código da unidade de investigação").setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAPEAMENTO_UI").setDatabaseId("CD_UI")
			.setMandatory(true).setMaxSize(22).setType(Long.class);
	public static DataSetAttributeDefinition idUiA3es = new DataSetAttributeDefinition(
			MapeamentoUi.class, "idUiA3es").setDescription(
			"ID da unidade de investigação mapeada").setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAPEAMENTO_UI").setDatabaseId("ID_UI_A3ES")
			.setMandatory(false).setMaxSize(22).setType(Long.class);


	/**
	 * Returns the description field name
	 * 
	 * @return the description field name
	 */
	public static String getDescriptionField() {
		// No property is designated as the description, so callers get null.
		return null;
	}

	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {

		// The map is keyed by each definition's own name and ignores case, so "codeui" and
		// "CODEUI" find the same entry.
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();

		map.put(codeUi.getName(), codeUi);
		map.put(idUiA3es.getName(), idUiA3es);
	

		return map;
	}
}
