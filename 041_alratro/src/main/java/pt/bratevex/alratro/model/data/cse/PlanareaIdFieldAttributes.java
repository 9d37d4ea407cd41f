/*
 * Holds the five key attributes of PlanareaId as shared static definitions, each mandatory and
 * typed Long, built once by the static initializer when the class loads. createDefinitionsMap then
 * gathers them into a case-insensitive map keyed by each definition's own name, so callers find an
 * attribute whatever the case of the name they pass.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlanareaId}.
 */
public class PlanareaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeArea;
    public static DataSetAttributeDefinition codeCiclo;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;

    public PlanareaIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block has run before any instance can exist, so none of the five fields is
        // null here. A new map is built on each call, and names that differ only in case would
        // share one entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeArea.getName(), codeArea);
        definitions.put(codeCiclo.getName(), codeCiclo);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        return definitions;
    }

    static {
        // Each definition pairs PlanareaId with a property name. Changing a name here also changes
        // the key under which createDefinitionsMap files that definition.
        codeArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanareaId.class, "codeArea")
            .setMandatory(true)
            .setType(Long.class);
        codeCiclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanareaId.class, "codeCiclo")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanareaId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanareaId.class, "codePlano")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlanareaId.class, "codeRamo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
