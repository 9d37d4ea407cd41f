/*
 * Holds the attribute definitions of ReciboNotaCred: the mandatory key id, typed as
 * ReciboNotaCredId, plus eight optional attributes. Some of these are plain strings and some are
 * typed as related bean classes such as Facturas or Ifinanceira. The static block creates all nine
 * shared definitions once, at class load. Each instance's createDefinitionsMap then indexes those
 * same objects by name in a case-insensitive map, so "ESTADO" and "estado" find one definition.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReciboNotaCred}.
 */
public class ReciboNotaCredFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition facturas;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition qrcode;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableJustificacao;

    public ReciboNotaCredFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is declared as the description field for ReciboNotaCred.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, but its values are the static definitions, so every map
        // shares them. If two definitions had names that differ only in case, only the later one
        // would remain.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(estado.getName(), estado);
        definitions.put(facturas.getName(), facturas);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(qrcode.getName(), qrcode);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableJustificacao.getName(), tableJustificacao);
        return definitions;
    }

    static {
        // Only id is mandatory. It is typed by the key class, so the key's parts are described in
        // ReciboNotaCredIdFieldAttributes rather than here.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCred.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ReciboNotaCredId.class);
        // Relation attributes carry the related bean class as their type, while scalar ones such
        // as estado carry String.
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCred.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCred.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        facturas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCred.class, "facturas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Facturas.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCred.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCred.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        qrcode = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCred.class, "qrcode")
            .setMandatory(false)
            .setType(String.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCred.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        // The setters are chained and the result is cast back to DataSetAttributeDefinition to fit
        // the static field's type.
        tableJustificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboNotaCred.class, "tableJustificacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableJustificacao.class);
    }
}
