/*
 * Defines the attribute metadata for ReqAcessoLect: the static initializer makes one optional
 * definition per field, two Strings and the DadosCurso relation, and createDefinitionsMap gathers
 * them into a case-insensitive map keyed by each definition's name. The static block runs when the
 * class is initialized, before any instance exists, so none of the three fields is null when the
 * map is built.
 */
package pt.bratevex.alratro.model.data.suplemento;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReqAcessoLect}.
 */
public class ReqAcessoLectFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition reqAcesso;
    public static DataSetAttributeDefinition dadosCurso;

    public ReqAcessoLectFieldAttributes() {
    }

    /**
     * No description attribute is defined, so this always returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(reqAcesso.getName(), reqAcesso);
        definitions.put(dadosCurso.getName(), dadosCurso);
        return definitions;
    }

    static {
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReqAcessoLect.class, "codeLectivo")
            .setMandatory(false)
            .setType(String.class);
        reqAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReqAcessoLect.class, "reqAcesso")
            .setMandatory(false)
            .setType(String.class);
        // Typed as the DadosCurso bean class rather than a scalar, and optional like the two
        // string fields.
        dadosCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReqAcessoLect.class, "dadosCurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.suplemento.DadosCurso.class);
    }
}
