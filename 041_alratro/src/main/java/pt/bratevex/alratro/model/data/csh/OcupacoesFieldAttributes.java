/*
 * Holds one attribute definition for each attribute of Ocupacoes, all built once in the static
 * block with schema CSH, table T_OCUPACOES, a mandatory flag and a Java type, and gathers them
 * into a map keyed by each definition's name. The static block runs when the class is initialized,
 * before any instance exists, so createDefinitionsMap always reads fields that are already set.
 * getDescriptionField returns null, so no attribute is named as the description field.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Ocupacoes}, table T_OCUPACOES.
 */
public class OcupacoesFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Typed as the composite key class OcupacoesId and the only mandatory attribute here; it sets
     * no database column id, because the key's columns are defined in OcupacoesIdFieldAttributes.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition duracaoAula;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition tableModoAula;
    public static DataSetAttributeDefinition tableTipoAulaSum;
    public static DataSetAttributeDefinition tableTiposOcupacao;
    public static DataSetAttributeDefinition tableTiposOcupacaoId;

    public OcupacoesFieldAttributes() {
    }

    /**
     * Always null: no attribute of Ocupacoes is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Built fresh on each call and keyed by getName(), so a definition added with a name
        // already present would replace the earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(duracaoAula.getName(), duracaoAula);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(tableModoAula.getName(), tableModoAula);
        definitions.put(tableTipoAulaSum.getName(), tableTipoAulaSum);
        definitions.put(tableTiposOcupacao.getName(), tableTiposOcupacao);
        definitions.put(tableTiposOcupacaoId.getName(), tableTiposOcupacaoId);
        return definitions;
    }

    static {
        // The cast is needed because the chained setters return a wider type than
        // DataSetAttributeDefinition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ocupacoes.class, "id")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_OCUPACOES")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.OcupacoesId.class);
        // Of all the attributes here, only duracaoAula sets a database column id (DURACAO_AULA);
        // the others set only schema and table.
        duracaoAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ocupacoes.class, "duracaoAula")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_OCUPACOES")
            .setDatabaseId("DURACAO_AULA")
            .setMandatory(false)
            .setType(String.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ocupacoes.class, "observacoes")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_OCUPACOES")
            .setMandatory(false)
            .setType(String.class);
        tableModoAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ocupacoes.class, "tableModoAula")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_OCUPACOES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableModoAula.class);
        // The type comes from the csd package, not csh, though the schema given is still CSH.
        tableTipoAulaSum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ocupacoes.class, "tableTipoAulaSum")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_OCUPACOES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoAulaSum.class);
        tableTiposOcupacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ocupacoes.class, "tableTiposOcupacao")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_OCUPACOES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableTiposOcupacao.class);
        // Holds the related row's key as a plain Long, alongside the tableTiposOcupacao reference
        // above.
        tableTiposOcupacaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ocupacoes.class, "tableTiposOcupacaoId")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_OCUPACOES")
            .setMandatory(false)
            .setType(Long.class);
    }
}
