/*
 * Holds the metadata for the five TableRamosArea properties. These are the mandatory composite id,
 * typed as TableRamosAreaId, the optional String columns ativo and codeRenates, and the optional
 * associated beans TableAreaIncid and TableRamosTese. The static block builds each definition
 * once. createDefinitionsMap then collects them into a map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableRamosArea}.
 */
public class TableRamosAreaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition codeRenates;
    public static DataSetAttributeDefinition tableAreaIncid;
    public static DataSetAttributeDefinition tableRamosTese;

    public TableRamosAreaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // This runs only on an instance, after the static block has filled every field, so getName
        // is never called on null.
        definitions.put(id.getName(), id);
        definitions.put(ativo.getName(), ativo);
        definitions.put(codeRenates.getName(), codeRenates);
        definitions.put(tableAreaIncid.getName(), tableAreaIncid);
        definitions.put(tableRamosTese.getName(), tableRamosTese);
        return definitions;
    }

    static {
        // The id is the only mandatory attribute. It is typed as the whole key class, which
        // matches the cast in TableRamosArea.setAttribute.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRamosArea.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableRamosAreaId.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRamosArea.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        codeRenates = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRamosArea.class, "codeRenates")
            .setMandatory(false)
            .setType(String.class);
        // Associations are typed as the related bean classes, the same types that setAttribute
        // casts to for tableAreaIncid and tableRamosTese.
        tableAreaIncid = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRamosArea.class, "tableAreaIncid")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid.class);
        tableRamosTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRamosArea.class, "tableRamosTese")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese.class);
    }
}
