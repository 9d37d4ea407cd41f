/*
 * Holds the static column metadata for the two MapeamentoTipoCurso attributes and indexes it by
 * attribute name for the inherited definition lookups.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class MapeamentoTipoCursoFieldAttributes extends AbstractBeanAttributesDefinition {

	/**
	 * Returns null, so MapeamentoTipoCurso.getDescriptionField returns null too and no attribute
	 * is marked as the description.
	 */
	public static String getDescriptionField() {
		return null;
	}

	/**
	 * Both definitions point at table T_MAPEAMENTO_TIPO_CURSO in schema A3ES_IS. codeGrau is
	 * mandatory and idTipoCursoA3es is optional, and both are Long with a max size of 22.
	 */
	public static DataSetAttributeDefinition codeGrau = new DataSetAttributeDefinition(MapeamentoTipoCurso.class, "codeGrau").setDescription("Código do grau").setDatabaseSchema("A3ES_IS").setDatabaseTable("T_MAPEAMENTO_TIPO_CURSO").setDatabaseId("CD_GRAU").setMandatory(true).setMaxSize(22).setType(Long.class);
	public static DataSetAttributeDefinition idTipoCursoA3es = new DataSetAttributeDefinition(MapeamentoTipoCurso.class, "idTipoCursoA3es").setDescription("ID do tipo de curso mapeado").setDatabaseSchema("A3ES_IS").setDatabaseTable("T_MAPEAMENTO_TIPO_CURSO").setDatabaseId("ID_TIPO_CURSO_A3ES").setMandatory(false).setMaxSize(22).setType(Long.class);
		
	@SuppressWarnings("rawtypes")
	protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
		// Each definition is keyed by its own getName, so the lookup names come from the strings
		// passed to the constructors above.
		CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
		map.put(codeGrau.getName(), codeGrau);
		map.put(idTipoCursoA3es.getName(), idTipoCursoA3es);
		return map;
	}
	
}
