/*
 * Describes the seven attributes of Lote. id is a mandatory Long, and nome and tipo are optional
 * Strings. dateAtualizacaoPagamentos, dateCriacao, dateFim and dateInicio are optional
 * java.util.Date values. The static block builds each definition once, when the class is
 * initialised, and createDefinitionsMap collects them into a case-insensitive map keyed by
 * attribute name.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Lote}.
 */
public class LoteFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static definitions shared by all instances of this class, each bound to Lote.class and
     * filled by the static block below.
     */
    public static DataSetAttributeDefinition dateAtualizacaoPagamentos;
    public static DataSetAttributeDefinition dateCriacao;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition tipo;

    public LoteFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so Lote has no designated description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Every definition is put under its getName value, and the map ignores case, so "NOME" and
        // "nome" resolve to the same entry. All seven fields are non-null here because the static
        // block has already run.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateAtualizacaoPagamentos.getName(), dateAtualizacaoPagamentos);
        definitions.put(dateCriacao.getName(), dateCriacao);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(id.getName(), id);
        definitions.put(nome.getName(), nome);
        definitions.put(tipo.getName(), tipo);
        return definitions;
    }

    static {
        // Only id is marked mandatory; every other attribute, including all four dates, is
        // optional.
        dateAtualizacaoPagamentos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Lote.class, "dateAtualizacaoPagamentos")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Lote.class, "dateCriacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Lote.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Lote.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Lote.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Lote.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Lote.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
