/*
 * Holds the attribute definitions for the three parts of the DescricaoHorasId composite key, each
 * one mandatory: codeInstituicao as Long, and codeLectivo and hora as String. The static block
 * builds them once when the class loads, and createDefinitionsMap puts each one into a map keyed
 * by its own name. getDescriptionField returns null, so none of these attributes is named as the
 * description.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DescricaoHorasId}.
 */
public class DescricaoHorasIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeInstituicao;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition hora;

    public DescricaoHorasIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Java runs the static block before the first instance is made, so none of the three
        // definitions is null here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeInstituicao.getName(), codeInstituicao);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(hora.getName(), hora);
        return definitions;
    }

    static {
        codeInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DescricaoHorasId.class, "codeInstituicao")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DescricaoHorasId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        hora = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DescricaoHorasId.class, "hora")
            .setMandatory(true)
            .setType(String.class);
    }
}
