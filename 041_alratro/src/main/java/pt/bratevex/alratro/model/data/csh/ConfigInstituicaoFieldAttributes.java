/*
 * Describes the attributes of ConfigInstituicao in table T_CONFIG_INSTITUICAO of schema CSH as
 * static DataSetAttributeDefinition objects. The static initializer builds each one once with a
 * fluent chain of setters and casts the result back from the chain's return type. The inherited
 * definition machinery calls createDefinitionsMap to index them by attribute name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigInstituicao}, table T_CONFIG_INSTITUICAO.
 */
public class ConfigInstituicaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Mandatory key attribute, typed with the composite key class ConfigInstituicaoId rather than
     * a scalar value.
     */
    public static DataSetAttributeDefinition id;
    /**
     * The pair configBaseHorario and configBaseHorarioId are both optional. The first holds the
     * related ConfigBaseHorario object and the second a Long.
     */
    public static DataSetAttributeDefinition configBaseHorario;
    public static DataSetAttributeDefinition configBaseHorarioId;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableLectivo;

    public ConfigInstituicaoFieldAttributes() {
    }

    /**
     * Returns null, meaning no attribute is designated as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName, and the map ignores case, so "ID" and "id"
        // reach the same entry. A duplicate name would overwrite the earlier entry. Class
        // initialization finishes the static block before any instance exists, so none of the
        // fields read here is still null.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(configBaseHorario.getName(), configBaseHorario);
        definitions.put(configBaseHorarioId.getName(), configBaseHorarioId);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigInstituicao.class, "id")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIG_INSTITUICAO")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId.class);
        configBaseHorario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigInstituicao.class, "configBaseHorario")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIG_INSTITUICAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.ConfigBaseHorario.class);
        configBaseHorarioId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigInstituicao.class, "configBaseHorarioId")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIG_INSTITUICAO")
            .setMandatory(false)
            .setType(Long.class);
        // Only this attribute sets a database id, CD_INSTITUICAO. That is the same column
        // ConfigInstituicaoIdFieldAttributes gives to codeInstituicao, so the relation and the key
        // part share the column.
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigInstituicao.class, "tableInstituic")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIG_INSTITUICAO")
            .setDatabaseId("CD_INSTITUICAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigInstituicao.class, "tableLectivo")
            .setDatabaseSchema("CSH")
            .setDatabaseTable("T_CONFIG_INSTITUICAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
