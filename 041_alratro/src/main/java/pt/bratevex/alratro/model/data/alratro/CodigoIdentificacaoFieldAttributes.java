/*
 * Holds one definition per CodigoIdentificacao attribute: codigo and url typed as String,
 * individuo and tableTipoCodIdentificacao as bean references, and id as Long. They are built once
 * in the static block, and createDefinitionsMap gathers them into a map keyed by each definition's
 * name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CodigoIdentificacao}.
 */
public class CodigoIdentificacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codigo;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition tableTipoCodIdentificacao;
    public static DataSetAttributeDefinition url;

    public CodigoIdentificacaoFieldAttributes() {
    }

    /**
     * Returns null, so CodigoIdentificacao.getDescriptionField reports no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // A new map is filled on each call from the shared static definitions, keyed by getName;
        // if two definitions had the same name, only the one put later would remain.
        definitions.put(codigo.getName(), codigo);
        definitions.put(individuo.getName(), individuo);
        definitions.put(tableTipoCodIdentificacao.getName(), tableTipoCodIdentificacao);
        definitions.put(url.getName(), url);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        codigo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CodigoIdentificacao.class, "codigo")
            .setMandatory(false)
            .setType(String.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CodigoIdentificacao.class, "individuo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        tableTipoCodIdentificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CodigoIdentificacao.class, "tableTipoCodIdentificacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao.class);
        url = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CodigoIdentificacao.class, "url")
            .setMandatory(false)
            .setType(String.class);
        // The only definition marked mandatory, matching the single key name that
        // CodigoIdentificacao.getPKFieldList holds.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CodigoIdentificacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
