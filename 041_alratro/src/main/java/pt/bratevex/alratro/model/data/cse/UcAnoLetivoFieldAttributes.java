/*
 * Declares the attribute metadata for UcAnoLetivo. A static block builds one
 * DataSetAttributeDefinition per property, and createDefinitionsMap collects all seven into a
 * CaseInsensitiveHashMap keyed by definition name. Only id is mandatory. The two relation entries
 * are typed by their entity classes, while the proxy-id entries carry Long and String, matching
 * the bean's fields. UcAnoLetivo holds one shared instance of this class as FieldAttributes.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link UcAnoLetivo}.
 */
public class UcAnoLetivoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set in the static block, which completes during class initialization, so they are non-null
     * by the time any instance's createDefinitionsMap runs.
     */
    public static DataSetAttributeDefinition exportarGuiaCursos;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition materialPedagogico;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableDiscipProxyFromId;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoProxyFromId;

    public UcAnoLetivoFieldAttributes() {
    }

    /**
     * Returns null, so the bean names no description field; UcAnoLetivo.getDescriptionField passes
     * this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, with every entry keyed by its definition's getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(exportarGuiaCursos.getName(), exportarGuiaCursos);
        definitions.put(id.getName(), id);
        definitions.put(materialPedagogico.getName(), materialPedagogico);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableDiscipProxyFromId.getName(), tableDiscipProxyFromId);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoProxyFromId.getName(), tableLectivoProxyFromId);
        return definitions;
    }

    static {
        exportarGuiaCursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcAnoLetivo.class, "exportarGuiaCursos")
            .setMandatory(false)
            .setType(String.class);
        // The key attribute and the only mandatory one. Its Long type matches UcAnoLetivo.id and
        // the Long.valueOf parsing in setAttributeFromString.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcAnoLetivo.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        materialPedagogico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcAnoLetivo.class, "materialPedagogico")
            .setMandatory(false)
            .setType(String.class);
        // Typed by the related entity class rather than by its key, matching the object held in
        // UcAnoLetivo.tableDiscip.
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcAnoLetivo.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableDiscipProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcAnoLetivo.class, "tableDiscipProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcAnoLetivo.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // Typed String to match the String key accepted by setTableLectivoProxyFromId.
        tableLectivoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcAnoLetivo.class, "tableLectivoProxyFromId")
            .setMandatory(false)
            .setType(String.class);
    }
}
