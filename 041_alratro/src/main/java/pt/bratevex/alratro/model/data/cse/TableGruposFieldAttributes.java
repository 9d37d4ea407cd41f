/*
 * Builds a definition for each attribute of TableGrupos, including the reference to the related
 * TableInstituic, with its name, Java type and mandatory flag. The static initializer stores these
 * definitions in public static fields. Because it runs before any instance exists,
 * createDefinitionsMap always finds them set when it gathers them into a fresh map keyed by each
 * definition's own name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableGrupos}.
 */
public class TableGruposFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeGrupo;
    public static DataSetAttributeDefinition descGrupo;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tipoGrupo;

    public TableGruposFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, which TableGrupos.getDescriptionField passes on unchanged.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from getName(), so each one is exactly the string given to that definition's
        // constructor.
        definitions.put(codeGrupo.getName(), codeGrupo);
        definitions.put(descGrupo.getName(), descGrupo);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tipoGrupo.getName(), tipoGrupo);
        return definitions;
    }

    static {
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrupos.class, "codeGrupo")
            .setMandatory(false)
            .setType(Long.class);
        descGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrupos.class, "descGrupo")
            .setMandatory(false)
            .setType(String.class);
        // Typed as the related TableInstituic bean rather than as a key value, matching the
        // reference field that TableGrupos holds.
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrupos.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tipoGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrupos.class, "tipoGrupo")
            .setMandatory(false)
            .setType(String.class);
    }
}
