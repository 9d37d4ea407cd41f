/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): attribute metadata of Instituicao, one definition per column of DEGREE.INSTITUICAO. */
package pt.bratevex.degree.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class InstituicaoFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Instituicao.class, "id")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("INSTITUICAO")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition abreviatura = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Instituicao.class, "abreviatura")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("INSTITUICAO")
			.setDatabaseId("ABREVIATURA")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition codigoRemoto = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Instituicao.class, "codigoRemoto")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("INSTITUICAO")
			.setDatabaseId("CODIGO_REMOTO")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition descricao = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Instituicao.class, "descricao")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("INSTITUICAO")
			.setDatabaseId("DESCRICAO")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition idIntegradorAcademico = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Instituicao.class, "idIntegradorAcademico")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("INSTITUICAO")
			.setDatabaseId("ID_INTEGRADOR_ACADEMICO")
			.setMandatory(false)
			.setType(String.class);

	public static String getDescriptionField() {
		return "descricao";
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( abreviatura.getName(), abreviatura );
		definitionFieldAttributes.put( codigoRemoto.getName(), codigoRemoto );
		definitionFieldAttributes.put( descricao.getName(), descricao );
		definitionFieldAttributes.put( idIntegradorAcademico.getName(), idIntegradorAcademico );
		return definitionFieldAttributes;
	}
}
