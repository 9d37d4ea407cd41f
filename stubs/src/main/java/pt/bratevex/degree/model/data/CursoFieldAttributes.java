/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): attribute metadata of Curso, one definition per column of DEGREE.CURSO. */
package pt.bratevex.degree.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class CursoFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Curso.class, "id")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("CURSO")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition codigoRemoto = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Curso.class, "codigoRemoto")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("CURSO")
			.setDatabaseId("CODIGO_REMOTO")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition descricao = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Curso.class, "descricao")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("CURSO")
			.setDatabaseId("DESCRICAO")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition instituicao = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Curso.class, "instituicao")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("CURSO")
			.setDatabaseId("INSTITUICAO_ID")
			.setMandatory(false)
			.setType(Long.class);

	public static String getDescriptionField() {
		return "descricao";
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( codigoRemoto.getName(), codigoRemoto );
		definitionFieldAttributes.put( descricao.getName(), descricao );
		definitionFieldAttributes.put( instituicao.getName(), instituicao );
		return definitionFieldAttributes;
	}
}
