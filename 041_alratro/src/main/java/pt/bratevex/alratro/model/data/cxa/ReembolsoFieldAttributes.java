/*
 * Declares the eleven attributes of Reembolso as static definitions built once in the static
 * block, then returns them to the base class as a case-insensitive map keyed by each definition's
 * name. Only id, typed as the composite ReembolsoId, is mandatory, and the other ten are optional.
 * Five attributes are typed as other entity classes of this package; the rest are Long, String or
 * Date values.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Reembolso}.
 */
public class ReembolsoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition contascorrentesId;
    public static DataSetAttributeDefinition dateEmissao;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition idDocDigital;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition itemscc;
    public static DataSetAttributeDefinition qrcode;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableJustificacao;

    public ReembolsoFieldAttributes() {
    }

    /**
     * Returns null, so Reembolso declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a new map holding all eleven definitions. A new attribute has to be
        // declared as a field, built in the static block and put here; otherwise it is missing
        // from the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(contascorrentesId.getName(), contascorrentesId);
        definitions.put(dateEmissao.getName(), dateEmissao);
        definitions.put(estado.getName(), estado);
        definitions.put(idDocDigital.getName(), idDocDigital);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(itemscc.getName(), itemscc);
        definitions.put(qrcode.getName(), qrcode);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableJustificacao.getName(), tableJustificacao);
        return definitions;
    }

    static {
        // Each chain is cast back to DataSetAttributeDefinition so it can be stored in the typed
        // static field. The block runs at class initialisation, before any instance can call
        // createDefinitionsMap.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ReembolsoId.class);
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        contascorrentesId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "contascorrentesId")
            .setMandatory(false)
            .setType(Long.class);
        // This is the only definition here that sets an explicit database id, DT_EMISSAO; none of
        // the others calls setDatabaseId.
        dateEmissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "dateEmissao")
            .setDatabaseId("DT_EMISSAO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        idDocDigital = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "idDocDigital")
            .setMandatory(false)
            .setType(Long.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        itemscc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "itemscc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Itemscc.class);
        qrcode = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "qrcode")
            .setMandatory(false)
            .setType(String.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableJustificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Reembolso.class, "tableJustificacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableJustificacao.class);
    }
}
