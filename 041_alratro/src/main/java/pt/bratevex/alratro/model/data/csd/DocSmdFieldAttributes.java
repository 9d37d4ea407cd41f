/*
 * Declares the five attribute definitions of DocSmd: id is mandatory and typed Long, idDocumento
 * is an optional Long, entregue an optional String, and the two relations are optional properties
 * typed with their bean classes. createDefinitionsMap gathers all five, relations included, into a
 * case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocSmd}.
 */
public class DocSmdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Filled once by the static block when the class is initialized, before any instance can build
     * its definitions map.
     */
    public static DataSetAttributeDefinition entregue;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idDocumento;
    public static DataSetAttributeDefinition sumariosAulas;
    public static DataSetAttributeDefinition tableDocSmd;

    public DocSmdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(entregue.getName(), entregue);
        definitions.put(id.getName(), id);
        definitions.put(idDocumento.getName(), idDocumento);
        definitions.put(sumariosAulas.getName(), sumariosAulas);
        definitions.put(tableDocSmd.getName(), tableDocSmd);
        return definitions;
    }

    static {
        entregue = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocSmd.class, "entregue")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocSmd.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocSmd.class, "idDocumento")
            .setMandatory(false)
            .setType(Long.class);
        // Relation definitions use the related bean class as their type, so the map describes
        // sumariosAulas and tableDocSmd alongside the scalar columns.
        sumariosAulas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocSmd.class, "sumariosAulas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.SumariosAulas.class);
        tableDocSmd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocSmd.class, "tableDocSmd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableDocSmd.class);
    }
}
