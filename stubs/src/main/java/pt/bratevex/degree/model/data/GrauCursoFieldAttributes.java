/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): attribute metadata of GrauCurso, one definition per column of DEGREE.GRAU_CURSO. */
package pt.bratevex.degree.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class GrauCursoFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(GrauCurso.class, "id")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("GRAU_CURSO")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition ciclo = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(GrauCurso.class, "ciclo")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("GRAU_CURSO")
			.setDatabaseId("CICLO")
			.setMandatory(false)
			.setType(Long.class);

	public static DataSetAttributeDefinition descricao = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(GrauCurso.class, "descricao")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("GRAU_CURSO")
			.setDatabaseId("DESCRICAO")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition curso = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(GrauCurso.class, "curso")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("GRAU_CURSO")
			.setDatabaseId("CURSO_ID")
			.setMandatory(false)
			.setType(Long.class);

	public static String getDescriptionField() {
		return "descricao";
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( ciclo.getName(), ciclo );
		definitionFieldAttributes.put( descricao.getName(), descricao );
		definitionFieldAttributes.put( curso.getName(), curso );
		return definitionFieldAttributes;
	}
}
