/*
 * Defines the attribute metadata for DocenteUcId: three mandatory attributes, two of type Long and
 * one String. They are built once in a static initializer and exposed through a case-insensitive
 * map keyed by attribute name. No description field is defined, so getDescriptionField yields
 * null.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocenteUcId}.
 */
public class DocenteUcIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeFuncionario;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeLectivo;

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's own name, so a lookup like "CODEDISCIP" still finds
        // codeDiscip. The static fields are already set here because class initialization runs the
        // static block before any instance method can run.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeFuncionario.getName(), codeFuncionario);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeLectivo.getName(), codeLectivo);
        return definitions;
    }

    static {
        codeFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocenteUcId.class, "codeFuncionario")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocenteUcId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocenteUcId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
    }
}
