/*
 * Holds one static DataSetAttributeDefinition per DocInscricao property, each recording the
 * property name, its Java type and whether it is mandatory; only id is marked mandatory. The
 * static block builds them when the class is first initialized, which is before any constructor
 * runs. So createDefinitionsMap always finds them set when it copies them into a case-insensitive
 * map for the framework.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocInscricao}.
 */
public class DocInscricaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition obrigaInscri;
    public static DataSetAttributeDefinition obrigaMatric;
    public static DataSetAttributeDefinition obrigaReinsc;
    public static DataSetAttributeDefinition tableDocCand;

    public DocInscricaoFieldAttributes() {
    }

    /**
     * No description column is defined; DocInscricao.getDescriptionField passes this null on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are the definition names in a case-insensitive map, so "OBRIGAINSCRI" and
        // "obrigaInscri" reach the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(cursos.getName(), cursos);
        definitions.put(obrigaInscri.getName(), obrigaInscri);
        definitions.put(obrigaMatric.getName(), obrigaMatric);
        definitions.put(obrigaReinsc.getName(), obrigaReinsc);
        definitions.put(tableDocCand.getName(), tableDocCand);
        return definitions;
    }

    static {
        // id is the only mandatory definition, and its type is the composite DocInscricaoId class
        // rather than a scalar.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocInscricao.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.sia_optico.DocInscricaoId.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocInscricao.class, "cursos")
            .setMandatory(false)
            .setType(String.class);
        obrigaInscri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocInscricao.class, "obrigaInscri")
            .setMandatory(false)
            .setType(String.class);
        obrigaMatric = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocInscricao.class, "obrigaMatric")
            .setMandatory(false)
            .setType(String.class);
        obrigaReinsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocInscricao.class, "obrigaReinsc")
            .setMandatory(false)
            .setType(String.class);
        tableDocCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocInscricao.class, "tableDocCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableDocCand.class);
    }
}
