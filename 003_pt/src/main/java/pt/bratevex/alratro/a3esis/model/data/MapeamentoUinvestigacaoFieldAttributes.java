/*
 * Holds the column metadata for both MapeamentoUinvestigacao properties and serves it through a
 * case-insensitive map keyed by property name. Both properties are Long columns of
 * A3ES_IS.T_MAPEAMENTO_UINVESTIGACAO with a max size of 22, and only idUinvestigacao (column
 * ID_UINVESTIGACAO) is mandatory.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions
 * 
 *       Table: T_MAPEAMENTO_UINVESTIGACAO Primary key: [ID_UINVESTIGACAO]
 * 
 */
public class MapeamentoUinvestigacaoFieldAttributes extends
		AbstractBeanAttributesDefinition {

	/**
	 * Each definition is created once, when the class loads, by chaining setters on the new
	 * definition.
	 */
	public static DataSetAttributeDefinition idUinvestigacao = new DataSetAttributeDefinition(
			MapeamentoUinvestigacao.class, "idUinvestigacao").setDescription(
			"Código da unidade de investigação").setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAPEAMENTO_UINVESTIGACAO").setDatabaseId("ID_UINVESTIGACAO")
			.setMandatory(true).setMaxSize(22).setType(Long.class);
	public static DataSetAttributeDefinition idUinvestigacaoA3es = new DataSetAttributeDefinition(
			MapeamentoUinvestigacao.class, "idUinvestigacaoA3es").setDescription(
			"ID da unidade de investigação mapeado").setDatabaseSchema("A3ES_IS")
			.setDatabaseTable("T_MAPEAMENTO_UINVESTIGACAO").setDatabaseId("ID_UINVESTIGACAO_A3ES")
			.setMandatory(false).setMaxSize(22).setType(Long.class);


	/**
	 * Returns the description field name
	 * 
	 * @return the description field name
	 */
	public static String getDescriptionField() {
		// No property serves as the description, so this returns null.
		return null;
	}

	@Override
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {

		// Entries are keyed by each definition's name and looked up without regard to case, so
		// "IDUINVESTIGACAO" and "iduinvestigacao" reach the same definition.
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();

		map.put(idUinvestigacao.getName(), idUinvestigacao);
		map.put(idUinvestigacaoA3es.getName(), idUinvestigacaoA3es);
	

		return map;
	}
}
