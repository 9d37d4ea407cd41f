/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): attribute metadata of TableEstadoRegistoGrau, one definition per column of DEGREE.T_ESTADO_REGISTO_GRAU. */
package pt.bratevex.degree.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class TableEstadoRegistoGrauFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(TableEstadoRegistoGrau.class, "id")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("T_ESTADO_REGISTO_GRAU")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition descricao = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(TableEstadoRegistoGrau.class, "descricao")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("T_ESTADO_REGISTO_GRAU")
			.setDatabaseId("DESCRICAO")
			.setMandatory(false)
			.setType(String.class);

	public static String getDescriptionField() {
		return "descricao";
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( descricao.getName(), descricao );
		return definitionFieldAttributes;
	}
}
