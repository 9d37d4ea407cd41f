/*
 * Builds the fourteen attribute definitions of NotaCred in a static initializer, and
 * createDefinitionsMap gathers them into a case-insensitive map keyed by each definition's name.
 * Each definition records NotaCred as its bean, along with the attribute name, the mandatory flag
 * and the Java type. Only id is mandatory, and only dateCriacao names a database identifier. The
 * block assigns every field during class initialization, so an instance calling
 * createDefinitionsMap finds them all set, whatever order the block uses.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NotaCred}.
 */
public class NotaCredFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public, static and non-final. Reassigning one changes what later
     * createDefinitionsMap calls put in the map, and setting one to null makes its getName call
     * throw there.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition contascorrentes;
    /**
     * contascorrentes is typed as the Contascorrentes bean, while contascorrentesId is a plain
     * Long. Both are registered as separate attributes.
     */
    public static DataSetAttributeDefinition contascorrentesId;
    public static DataSetAttributeDefinition dateCriacao;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition facturas;
    public static DataSetAttributeDefinition facturasId;
    public static DataSetAttributeDefinition idDocDigital;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition qrcode;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableJustificacao;
    public static DataSetAttributeDefinition tableMotivoCrd;
    public static DataSetAttributeDefinition assinatura;

    public NotaCredFieldAttributes() {
    }

    /**
     * Returns null because no NotaCred attribute is designated as a description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName, so "DATECRIACAO" and "dateCriacao" reach the same entry. Two
        // definitions whose names differed only in case would leave just the later put.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(contascorrentesId.getName(), contascorrentesId);
        definitions.put(dateCriacao.getName(), dateCriacao);
        definitions.put(estado.getName(), estado);
        definitions.put(facturas.getName(), facturas);
        definitions.put(facturasId.getName(), facturasId);
        definitions.put(idDocDigital.getName(), idDocDigital);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(qrcode.getName(), qrcode);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableJustificacao.getName(), tableJustificacao);
        definitions.put(tableMotivoCrd.getName(), tableMotivoCrd);
        definitions.put(assinatura.getName(), assinatura);
        return definitions;
    }

    static {
        // assinatura is assigned first even though it is declared and mapped last. The order
        // inside this block does not affect the map, because every assignment finishes before any
        // instance exists.
        assinatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "assinatura")
            .setMandatory(false)
            .setType(String.class);
        // Typed as the NotaCredId bean; this is the only mandatory NotaCred attribute.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.NotaCredId.class);
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        contascorrentesId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "contascorrentesId")
            .setMandatory(false)
            .setType(Long.class);
        // This is the only NotaCred definition with a database identifier, and its type is
        // java.util.Date.
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "dateCriacao")
            .setDatabaseId("DT_CRIACAO")
            .setMandatory(false)
            .setType(java.util.Date.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        facturas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "facturas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Facturas.class);
        // facturasId is typed as the FacturasId bean, unlike contascorrentesId, which is a Long.
        facturasId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "facturasId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.FacturasId.class);
        idDocDigital = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "idDocDigital")
            .setMandatory(false)
            .setType(Long.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        qrcode = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "qrcode")
            .setMandatory(false)
            .setType(String.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableJustificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "tableJustificacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableJustificacao.class);
        tableMotivoCrd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotaCred.class, "tableMotivoCrd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMotivoCrd.class);
    }
}
