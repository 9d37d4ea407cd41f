/*
 * Declares one shared DataSetAttributeDefinition for each of the twelve Recibos attributes. Each
 * definition is built once in the static initializer from its owning class, attribute name,
 * mandatory flag and Java type. createDefinitionsMap collects them into a map keyed by each
 * definition's name. The static block runs when the class is initialized, before any instance
 * exists, so every field is already set whenever an instance builds that map.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Recibos}.
 */
public class RecibosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The only definition marked mandatory; its type is the composite key class RecibosId, whose
     * three Long parts are defined separately in RecibosIdFieldAttributes.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeEstado;
    /**
     * Typed as the related Contascorrentes object, while contascorrentesId below is declared as a
     * plain Long, so both the object and a numeric id are described.
     */
    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition contascorrentesId;
    public static DataSetAttributeDefinition dateEmissao;
    public static DataSetAttributeDefinition facturas;
    public static DataSetAttributeDefinition idDocDigital;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition qrcode;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableJustificacao;
    public static DataSetAttributeDefinition assinatura;

    /**
     * Holds no state of its own; all instances share the static definitions.
     */
    public RecibosFieldAttributes() {
    }

    /**
     * Returning null means no attribute is designated as the description field. RecibosId's own
     * getDescriptionField delegates to RecibosIdFieldAttributes, not to this method.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, but every map holds the same static definition objects,
        // so a change made through one definition is seen by every map. All twelve names differ,
        // so no put overwrites another.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeEstado.getName(), codeEstado);
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(contascorrentesId.getName(), contascorrentesId);
        definitions.put(dateEmissao.getName(), dateEmissao);
        definitions.put(facturas.getName(), facturas);
        definitions.put(idDocDigital.getName(), idDocDigital);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(qrcode.getName(), qrcode);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableJustificacao.getName(), tableJustificacao);
        definitions.put(assinatura.getName(), assinatura);
        return definitions;
    }

    static {
        // These assignments must finish before createDefinitionsMap runs, since a field left null
        // would make its getName() call throw a NullPointerException. Each builder chain is
        // independent, so the order of the assignments does not matter, and the cast narrows the
        // chained result back to DataSetAttributeDefinition.
        assinatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "assinatura")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.RecibosId.class);
        codeEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "codeEstado")
            .setMandatory(false)
            .setType(Character.class);
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        contascorrentesId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "contascorrentesId")
            .setMandatory(false)
            .setType(Long.class);
        // This is the only definition given a database id (the DT_EMISSAO column); none of the
        // others calls setDatabaseId.
        dateEmissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "dateEmissao")
            .setDatabaseId("DT_EMISSAO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // Typed as a single Facturas object rather than a collection.
        facturas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "facturas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Facturas.class);
        idDocDigital = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "idDocDigital")
            .setMandatory(false)
            .setType(Long.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        qrcode = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "qrcode")
            .setMandatory(false)
            .setType(String.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableJustificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Recibos.class, "tableJustificacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableJustificacao.class);
    }
}
