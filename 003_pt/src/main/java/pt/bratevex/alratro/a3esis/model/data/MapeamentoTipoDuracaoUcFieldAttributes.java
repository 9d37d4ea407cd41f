/*
 * Defines the static column metadata for both MapeamentoTipoDuracaoUc attributes and builds the
 * name-keyed map that the inherited definition code reads.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MapeamentoTipoDuracaoUcFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Returns null, so MapeamentoTipoDuracaoUc.getDescriptionField returns null as well.
	 */
	public static String getDescriptionField() {
		return null;
	}

	/**
	 * Both definitions point at T_MAPEAMENTO_TIPO_DURACAO_UC in schema A3ES_IS. codePeriodo is a
	 * mandatory String with a max size of 2, and tipoDuracaoUc is an optional Long with a max size
	 * of 22.
	 */
	public static DataSetAttributeDefinition codePeriodo = new DataSetAttributeDefinition(MapeamentoTipoDuracaoUc.class, "codePeriodo").setDescription("Código do período").setDatabaseSchema("A3ES_IS").setDatabaseTable("T_MAPEAMENTO_TIPO_DURACAO_UC").setDatabaseId("CD_PERIODO").setMandatory(true).setMaxSize(2).setType(String.class);
	public static DataSetAttributeDefinition tipoDuracaoUc = new DataSetAttributeDefinition(MapeamentoTipoDuracaoUc.class, "tipoDuracaoUc").setDescription("Tipo de duração UC").setDatabaseSchema("A3ES_IS").setDatabaseTable("T_MAPEAMENTO_TIPO_DURACAO_UC").setDatabaseId("TIPO_DURACAO_UC").setMandatory(false).setMaxSize(22).setType(Long.class);
		
	@SuppressWarnings("rawtypes")
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		// Entries are keyed by each definition's getName, so lookup names follow the strings given
		// to the constructors above.
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(codePeriodo.getName(), codePeriodo);
		map.put(tipoDuracaoUc.getName(), tipoDuracaoUc);
		return map;
	}
	
}
