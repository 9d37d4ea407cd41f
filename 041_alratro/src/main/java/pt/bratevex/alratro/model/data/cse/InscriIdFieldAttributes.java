/*
 * Describes the five key attributes of InscriId for the data-set layer. Each one is a static
 * DataSetAttributeDefinition that names schema CSE, table T_INSCRI, its column, a mandatory flag
 * and its Java type: Long for the three numeric codes and String for duracao and lectivo. The
 * static block fills these fields when the class is initialised, and createDefinitionsMap then
 * gathers them into a map keyed by each definition's name. InscriId keeps one shared instance as
 * InscriId.FieldAttributes.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link InscriId}, table T_INSCRI.
 */
public class InscriIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeLectivo;

    public InscriIdFieldAttributes() {
    }

    /**
     * Returns null, so InscriId.getDescriptionField reports no description attribute either.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields are already set here, because the static block runs during class
        // initialisation, before any constructor. A new map is built on each call.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        // Every definition is marked mandatory, matching the five columns of the composite key,
        // and each declared type matches the InscriId field it describes.
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InscriId.class, "codeAluno")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_ALUNO")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InscriId.class, "codeCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InscriId.class, "codeDiscip")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_DISCIP")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InscriId.class, "codeDuracao")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_DURACAO")
            .setMandatory(true)
            .setType(String.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(InscriId.class, "codeLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_INSCRI")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
    }
}
