/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): attribute metadata of PedidoRegistoGrau, one definition per column of DEGREE.PEDIDO_REGISTO_GRAU. */
package pt.bratevex.degree.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class PedidoRegistoGrauFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(PedidoRegistoGrau.class, "id")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("PEDIDO_REGISTO_GRAU")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition pedidosDocumentosIds = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(PedidoRegistoGrau.class, "pedidosDocumentosIds")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("PEDIDO_REGISTO_GRAU")
			.setDatabaseId("PEDIDOS_DOCUMENTOS_IDS")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition graduacao = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(PedidoRegistoGrau.class, "graduacao")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("PEDIDO_REGISTO_GRAU")
			.setDatabaseId("GRADUACAO_ID")
			.setMandatory(false)
			.setType(Long.class);

	public static DataSetAttributeDefinition tableEstadoRegistoGrau = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(PedidoRegistoGrau.class, "tableEstadoRegistoGrau")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("PEDIDO_REGISTO_GRAU")
			.setDatabaseId("ESTADO_ID")
			.setMandatory(false)
			.setType(Long.class);

	public static String getDescriptionField() {
		return null;
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( pedidosDocumentosIds.getName(), pedidosDocumentosIds );
		definitionFieldAttributes.put( graduacao.getName(), graduacao );
		definitionFieldAttributes.put( tableEstadoRegistoGrau.getName(), tableEstadoRegistoGrau );
		return definitionFieldAttributes;
	}
}
