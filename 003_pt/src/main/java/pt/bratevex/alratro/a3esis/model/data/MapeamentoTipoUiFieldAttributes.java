/*
 * Holds the column metadata for the two MapeamentoTipoUi attributes: description, schema, table,
 * column, mandatory flag, maximum size and Long type. MapeamentoTipoUi keeps a static instance of
 * this class and passes it to the HibernateDataSet it builds.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Field attributes definitions
 * 
 */

public class MapeamentoTipoUiFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * codeTipoUi is the bean's only primary key field in getPKFieldList, so it is marked
	 * mandatory.
	 */
	public static DataSetAttributeDefinition codeTipoUi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapeamentoTipoUi.class, "codeTipoUi").setDescription("Código do tipo de unidade de investigação").setDatabaseSchema("A3ES_IS").setDatabaseTable("T_MAPEAMENTO_TIPO_UI").setDatabaseId("CD_TIPO_UI").setMandatory(true).setMaxSize(22).setType(Long.class);
	public static DataSetAttributeDefinition idTipoA3es = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapeamentoTipoUi.class, "idTipoA3es").setDescription("ID do tipo de unidade de investigação mapeado").setDatabaseSchema("A3ES_IS").setDatabaseTable("T_MAPEAMENTO_TIPO_UI").setDatabaseId("ID_TIPO_A3ES").setMandatory(false).setMaxSize(22).setType(Long.class);

	/**
	 * 
	 * @return the description field for this table - the field that best
	 *         describes this bean.
	 */
	public static String getDescriptionField() {
		// MapeamentoTipoUi.getDescriptionField forwards this null, so the bean declares no
		// description field.
		return null;
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> attributesMap = new CaseInsensitiveHashMap<AttributeDefinition>();

		// Each definition is keyed by its getName(), so keys line up with the Fields constants.
		attributesMap.put(codeTipoUi.getName(), codeTipoUi);
		attributesMap.put(idTipoA3es.getName(), idTipoA3es);
		return attributesMap;

	}

}
