/*
 * Holds the column metadata for the two MapeamentoTipoPercurso attributes: description, schema,
 * table, column, mandatory flag, maximum size and Long type. MapeamentoTipoPercurso keeps a static
 * instance of this class and passes it to the HibernateDataSet it builds.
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

public class MapeamentoTipoPercursoFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * codeTipRamo is the bean's only primary key field in getPKFieldList, so it is marked
	 * mandatory.
	 */
	public static DataSetAttributeDefinition codeTipRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapeamentoTipoPercurso.class, "codeTipRamo").setDescription("Código do tipo de ramo").setDatabaseSchema("A3ES_IS").setDatabaseTable("T_MAPEAMENTO_TIPO_PERCURSO").setDatabaseId("CD_TIP_RAMO").setMandatory(true).setMaxSize(2).setType(Long.class);
	public static DataSetAttributeDefinition tipoPercurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapeamentoTipoPercurso.class, "tipoPercurso").setDescription("Código do tipo de percurso").setDatabaseSchema("A3ES_IS").setDatabaseTable("T_MAPEAMENTO_TIPO_PERCURSO").setDatabaseId("TIPO_PERCURSO").setMandatory(false).setMaxSize(22).setType(Long.class);

	/**
	 * 
	 * @return the description field for this table - the field that best
	 *         describes this bean.
	 */
	public static String getDescriptionField() {
		// MapeamentoTipoPercurso.getDescriptionField forwards this null, so the bean declares no
		// description field.
		return null;
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> attributesMap = new CaseInsensitiveHashMap<AttributeDefinition>();

		// Each definition is keyed by its getName(), so keys line up with the Fields constants.
		attributesMap.put(codeTipRamo.getName(), codeTipRamo);
		attributesMap.put(tipoPercurso.getName(), tipoPercurso);
		return attributesMap;

	}

}
