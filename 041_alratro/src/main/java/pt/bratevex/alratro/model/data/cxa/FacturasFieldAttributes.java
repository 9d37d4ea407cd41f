/*
 * Declares one shared, static attribute definition for each property of Facturas and exposes them
 * as a lookup map. The static initializer builds every definition when the class is loaded. Each
 * definition records the bean class, the property name, a mandatory flag and a Java type, and
 * dateCriacao also gets a database id. createDefinitionsMap then gathers these same static
 * instances into a case-insensitive map keyed by each definition's name, so every instance of this
 * class shares them.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Facturas}.
 */
public class FacturasFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The composite key attribute, typed as the FacturasId bean, and the only definition flagged
     * mandatory.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeEstado;
    /**
     * Both the related Contascorrentes object and the separate Long contascorrentesId are
     * registered, so the map has an entry under each name.
     */
    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition contascorrentesId;
    public static DataSetAttributeDefinition dateCriacao;
    /**
     * This attribute and referenciases are typed only as java.util.Set, so their definitions
     * record no element type.
     */
    public static DataSetAttributeDefinition detalhesFacturas;
    public static DataSetAttributeDefinition idDocDigital;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition ifinanceiraId;
    public static DataSetAttributeDefinition qrcode;
    public static DataSetAttributeDefinition referenciases;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableJustificacao;
    public static DataSetAttributeDefinition assinatura;

    public FacturasFieldAttributes() {
    }

    /**
     * Always returns null, so this class names no attribute as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call from the static fields, which the static initializer has
     * already set. Keys come from getName() and are compared ignoring case, so "DATECRIACAO" finds
     * the dateCriacao entry, and a second name differing only in case would replace the first.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeEstado.getName(), codeEstado);
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(contascorrentesId.getName(), contascorrentesId);
        definitions.put(dateCriacao.getName(), dateCriacao);
        definitions.put(detalhesFacturas.getName(), detalhesFacturas);
        definitions.put(idDocDigital.getName(), idDocDigital);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(ifinanceiraId.getName(), ifinanceiraId);
        definitions.put(qrcode.getName(), qrcode);
        definitions.put(referenciases.getName(), referenciases);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableJustificacao.getName(), tableJustificacao);
        definitions.put(assinatura.getName(), assinatura);
        return definitions;
    }

    static {
        // Each chain is cast back to DataSetAttributeDefinition to fit the typed static field. The
        // assignment order here does not matter for the map: assinatura is set first but added
        // last.
        assinatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "assinatura")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.FacturasId.class);
        codeEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "codeEstado")
            .setMandatory(false)
            .setType(Character.class);
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        contascorrentesId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "contascorrentesId")
            .setMandatory(false)
            .setType(Long.class);
        // The only definition here that sets a database id, DT_CRIACAO.
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "dateCriacao")
            .setDatabaseId("DT_CRIACAO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        detalhesFacturas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "detalhesFacturas")
            .setMandatory(false)
            .setType(java.util.Set.class);
        idDocDigital = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "idDocDigital")
            .setMandatory(false)
            .setType(Long.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        ifinanceiraId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "ifinanceiraId")
            .setMandatory(false)
            .setType(Long.class);
        qrcode = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "qrcode")
            .setMandatory(false)
            .setType(String.class);
        referenciases = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "referenciases")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableJustificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Facturas.class, "tableJustificacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableJustificacao.class);
    }
}
