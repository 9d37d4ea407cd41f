package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocumentosMatId}.
 */
public class DocumentosMatIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition idDocumento;
    public static DataSetAttributeDefinition numberMatricula;

    public DocumentosMatIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(idDocumento.getName(), idDocumento);
        definitions.put(numberMatricula.getName(), numberMatricula);
        return definitions;
    }

    static {
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMatId.class, "codeLectivo")
            .setMandatory(true)
            .setType(Long.class);
        idDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMatId.class, "idDocumento")
            .setMandatory(true)
            .setType(Long.class);
        numberMatricula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocumentosMatId.class, "numberMatricula")
            .setMandatory(true)
            .setType(Long.class);
    }
}
