/*
 * Builds, when the class is loaded, one DataSetAttributeDefinition for each of six
 * PlandiscEpoAvaId properties and keeps them in public static fields. Each definition is mandatory
 * and typed Long. createDefinitionsMap gathers those same six objects into a fresh map keyed by
 * each definition's name, so every instance shares one set of definitions. None of them is given a
 * database schema, table or id.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlandiscEpoAvaId}.
 */
public class PlandiscEpoAvaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field is null until the static block at the end of the class assigns it. The fields are
     * public and not final, so reassigning one changes what later maps contain, and a null one
     * makes createDefinitionsMap throw NullPointerException.
     */
    public static DataSetAttributeDefinition codeAvalia;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeGruAva;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;

    public PlandiscEpoAvaIdFieldAttributes() {
    }

    /**
     * Returns null, so no property is named as the description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call, but its values are the shared static definitions. All
        // six names differ, so each definition gets its own key.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAvalia.getName(), codeAvalia);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeGruAva.getName(), codeGruAva);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        return definitions;
    }

    static {
        // Every definition below follows one pattern: the chained setters mark it mandatory and
        // typed Long, and the cast gives the chain's result the field's type.
        codeAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscEpoAvaId.class, "codeAvalia")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscEpoAvaId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscEpoAvaId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeGruAva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscEpoAvaId.class, "codeGruAva")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscEpoAvaId.class, "codePlano")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlandiscEpoAvaId.class, "codeRamo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
