/*
 * Defines the two attributes of MatriculasSiaOpt for the generic data-set code: the key object id,
 * typed as the composite MatriculasSiaOptId, and the related PreHistalun record. Both belong to
 * schema SIA_OPTICO and table T_MATRICULAS_SIA_OPT, are built once in the static initializer, and
 * are gathered into a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MatriculasSiaOpt}, table T_MATRICULAS_SIA_OPT.
 */
public class MatriculasSiaOptFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The id definition's type is the key bean, so the key's own columns are described separately
     * in MatriculasSiaOptIdFieldAttributes.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition preHistalun;

    public MatriculasSiaOptFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keyed by getName(), so "ID" and "id" reach the same definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(preHistalun.getName(), preHistalun);
        return definitions;
    }

    static {
        // Only id is marked mandatory. No column name is set here, whereas the key bean's
        // definitions name CD_LECTIVO and NR_MATRICULA.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOpt.class, "id")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_MATRICULAS_SIA_OPT")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptId.class);
        // An optional attribute whose type is another bean, so it describes a relation rather than
        // a plain column value.
        preHistalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatriculasSiaOpt.class, "preHistalun")
            .setDatabaseSchema("SIA_OPTICO")
            .setDatabaseTable("T_MATRICULAS_SIA_OPT")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.sia_optico.PreHistalun.class);
    }
}
