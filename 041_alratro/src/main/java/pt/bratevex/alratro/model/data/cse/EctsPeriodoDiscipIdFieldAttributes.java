/*
 * Holds one static attribute definition for each of the five key columns of EctsPeriodoDiscipId
 * and gives them to the framework base class as a map built in createDefinitionsMap. The static
 * block sets every field when the class is first loaded, so the fields are filled before any
 * instance can build its map.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EctsPeriodoDiscipId}.
 */
public class EctsPeriodoDiscipIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;

    public EctsPeriodoDiscipIdFieldAttributes() {
    }

    /**
     * Returns null, so none of the key's attributes is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is stored under its own getName() value, and a new map is built on each
        // call; the static fields read here are never null once class loading has finished.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        return definitions;
    }

    static {
        // All five columns are mandatory. codeCurso, codeDiscip, codePlano and codeRamo are typed
        // Long and codeDuracao is typed String, so a value of another type does not match its
        // definition.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoDiscipId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoDiscipId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoDiscipId.class, "codeDuracao")
            .setMandatory(true)
            .setType(String.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoDiscipId.class, "codePlano")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EctsPeriodoDiscipId.class, "codeRamo")
            .setMandatory(true)
            .setType(Long.class);
    }
}
