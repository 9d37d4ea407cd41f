package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetalheHorarioRefId}, table T_DETALHE_HORARIO_REF.
 */
public class DetalheHorarioRefIdFieldAttributes extends AbstractBeanAttributesDefinition {


    public DetalheHorarioRefIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        return definitions;
    }

    static {
    }
}
