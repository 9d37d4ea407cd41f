/*
 * Describes the eleven attributes of ReciboEstorno for the generic data layer. A static block
 * builds one DataSetAttributeDefinition per attribute, recording its owning class, name, whether
 * it is mandatory and its Java type, and stores it in a public static field. createDefinitionsMap
 * gathers all eleven into a new case-insensitive map keyed by each definition's name.
 * getDescriptionField returns null, so no attribute is named as the description.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ReciboEstorno}.
 */
public class ReciboEstornoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These are populated by the static block during class initialisation, which finishes before
     * createDefinitionsMap can run on any instance.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition idDocDigital;
    public static DataSetAttributeDefinition ifinanceira;
    public static DataSetAttributeDefinition qrcode;
    public static DataSetAttributeDefinition recibos;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableJustificacao;
    public static DataSetAttributeDefinition assinatura;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition dateCriacao;

    public ReciboEstornoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map is rebuilt on each call, and it holds only the fields listed here. A new
        // attribute added to the static block is not visible through the map until it is also put
        // here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(idDocDigital.getName(), idDocDigital);
        definitions.put(ifinanceira.getName(), ifinanceira);
        definitions.put(qrcode.getName(), qrcode);
        definitions.put(recibos.getName(), recibos);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableJustificacao.getName(), tableJustificacao);
        definitions.put(assinatura.getName(), assinatura);
        definitions.put(estado.getName(), estado);
        definitions.put(dateCriacao.getName(), dateCriacao);
        return definitions;
    }

    static {
        // Creation order differs from the insertion order above. That does not matter, because
        // entries are looked up by name.
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "dateCriacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // estado, assinatura and qrcode are optional free-text attributes. dateCriacao above is an
        // optional java.util.Date.
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        assinatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "assinatura")
            .setMandatory(false)
            .setType(String.class);
        // id is the only mandatory attribute. It is typed as the composite key class
        // ReciboEstornoId, whose three parts are described by ReciboEstornoIdFieldAttributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ReciboEstornoId.class);
        // Relation attributes such as contascorrentes, ifinanceira, recibos, tableEntidades and
        // tableJustificacao are typed with their entity classes rather than key values, and each
        // is optional.
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        // idDocDigital is held as a plain optional Long rather than as an entity type.
        idDocDigital = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "idDocDigital")
            .setMandatory(false)
            .setType(Long.class);
        ifinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "ifinanceira")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Ifinanceira.class);
        qrcode = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "qrcode")
            .setMandatory(false)
            .setType(String.class);
        recibos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "recibos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Recibos.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableJustificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ReciboEstorno.class, "tableJustificacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableJustificacao.class);
    }
}
