/* Stand-in for the maker's DeGree degree registration product (pt.bratevex.degree.model.data): attribute metadata of Pessoa, one definition per column of DEGREE.PESSOA. */
package pt.bratevex.degree.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class PessoaFieldAttributes extends AbstractBeanAttributesDefinition {

	public static DataSetAttributeDefinition id = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Pessoa.class, "id")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("PESSOA")
			.setDatabaseId("ID")
			.setMandatory(true)
			.setType(Long.class);

	public static DataSetAttributeDefinition nome = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Pessoa.class, "nome")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("PESSOA")
			.setDatabaseId("NOME")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition codigoRemoto = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Pessoa.class, "codigoRemoto")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("PESSOA")
			.setDatabaseId("CODIGO_REMOTO")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition utilizadorId = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Pessoa.class, "utilizadorId")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("PESSOA")
			.setDatabaseId("UTILIZADOR_ID")
			.setMandatory(false)
			.setType(String.class);

	public static DataSetAttributeDefinition instituicao = (DataSetAttributeDefinition)
		new DataSetAttributeDefinition(Pessoa.class, "instituicao")
			.setDatabaseSchema("DEGREE")
			.setDatabaseTable("PESSOA")
			.setDatabaseId("INSTITUICAO_ID")
			.setMandatory(false)
			.setType(Long.class);

	public static String getDescriptionField() {
		return "nome";
	}

	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		CaseInsensitiveHashMap<AttributeDefinition> definitionFieldAttributes = new CaseInsensitiveHashMap<AttributeDefinition>();
		definitionFieldAttributes.put( id.getName(), id );
		definitionFieldAttributes.put( nome.getName(), nome );
		definitionFieldAttributes.put( codigoRemoto.getName(), codigoRemoto );
		definitionFieldAttributes.put( utilizadorId.getName(), utilizadorId );
		definitionFieldAttributes.put( instituicao.getName(), instituicao );
		return definitionFieldAttributes;
	}
}
