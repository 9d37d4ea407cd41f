/*
 * Declares typed attribute metadata for AssocNotLetReg rows and exposes it as a name-keyed lookup
 * map. A static initializer builds one DataSetAttributeDefinition per attribute, recording the
 * owning bean class, the attribute name, whether it is mandatory and its Java type.
 * createDefinitionsMap then registers all eight definitions under their own names. Because the map
 * is case-insensitive, callers can resolve an attribute whatever its letter case.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocNotLetReg}.
 */
public class AssocNotLetRegFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set once by the static initializer below; this is the only mandatory attribute, and it is
     * typed as Long.
     */
    public static DataSetAttributeDefinition id;
    /**
     * Typed as the related TableLectivo bean, while its InstanceFromId companion holds a plain
     * String.
     */
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoInstanceFromId;
    public static DataSetAttributeDefinition tableNotas;
    public static DataSetAttributeDefinition tableNotasInstanceFromId;
    public static DataSetAttributeDefinition tableRegCand;
    public static DataSetAttributeDefinition tableRegCandId;
    public static DataSetAttributeDefinition tableRegCandInstanceFromId;

    public AssocNotLetRegFieldAttributes() {
    }

    /**
     * Returns null, so this bean designates no attribute as its human-readable description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call from the static definitions, with each key taken from
        // the definition's own name, so a lookup by "ID" or "id" finds the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoInstanceFromId.getName(), tableLectivoInstanceFromId);
        definitions.put(tableNotas.getName(), tableNotas);
        definitions.put(tableNotasInstanceFromId.getName(), tableNotasInstanceFromId);
        definitions.put(tableRegCand.getName(), tableRegCand);
        definitions.put(tableRegCandId.getName(), tableRegCandId);
        definitions.put(tableRegCandInstanceFromId.getName(), tableRegCandInstanceFromId);
        return definitions;
    }

    static {
        // The result of the setter chain is cast back to DataSetAttributeDefinition so it can be
        // stored in the typed static field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocNotLetReg.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocNotLetReg.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableLectivoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocNotLetReg.class, "tableLectivoInstanceFromId")
            .setMandatory(false)
            .setType(String.class);
        tableNotas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocNotLetReg.class, "tableNotas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableNotas.class);
        // The companion attributes for notas and reg-cand are typed as Long, while the lectivo
        // companion above is typed as String.
        tableNotasInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocNotLetReg.class, "tableNotasInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocNotLetReg.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
        tableRegCandId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocNotLetReg.class, "tableRegCandId")
            .setMandatory(false)
            .setType(Long.class);
        tableRegCandInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocNotLetReg.class, "tableRegCandInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
