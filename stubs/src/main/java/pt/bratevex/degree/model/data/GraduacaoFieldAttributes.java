/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): attribute metadata of Graduacao, one definition per column of DEGREE.GRADUACAO. */
package pt.bratevex.degree.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class GraduacaoFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Graduacao.class, "id")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("GRADUACAO")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition codigoEstudante = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Graduacao.class, "codigoEstudante")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("GRADUACAO")
			.setDatabaseId("CODIGO_ESTUDANTE")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition pessoa = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Graduacao.class, "pessoa")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("GRADUACAO")
			.setDatabaseId("PESSOA_ID")
			.setMandatory(false)
			.setType(Long.class);

	public static DataSetAttributeDefinition grauCurso = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Graduacao.class, "grauCurso")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("GRADUACAO")
			.setDatabaseId("GRAU_CURSO_ID")
			.setMandatory(false)
			.setType(Long.class);

	public static String getDescriptionField() {
		return null;
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( codigoEstudante.getName(), codigoEstudante );
		definitionFieldAttributes.put( pessoa.getName(), pessoa );
		definitionFieldAttributes.put( grauCurso.getName(), grauCurso );
		return definitionFieldAttributes;
	}
}
