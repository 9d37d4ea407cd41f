/*
 * Declares the metadata for the sixteen attributes of a ProcessosInt record and exposes it both as
 * public static fields and as a name-keyed map. The static initializer builds each definition from
 * the owning class, the attribute name, a mandatory flag and a Java type, and it runs when the
 * class is initialized. Because of that, the fields are set before any instance can call
 * createDefinitionsMap. That method reads the fields and gathers them into a case-insensitive map.
 * Of the sixteen, only id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProcessosInt}.
 */
public class ProcessosIntFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field is assigned exactly once, in the static block below, and is shared by every
     * instance; createDefinitionsMap reads these same objects rather than copies.
     */
    public static DataSetAttributeDefinition ambito;
    public static DataSetAttributeDefinition configProcInt;
    public static DataSetAttributeDefinition contascorrentes;
    public static DataSetAttributeDefinition dateCriacao;
    public static DataSetAttributeDefinition dateEstado;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idIfinanceira;
    public static DataSetAttributeDefinition idSerie;
    public static DataSetAttributeDefinition metadados;
    public static DataSetAttributeDefinition nif;
    public static DataSetAttributeDefinition numberAssigned;
    public static DataSetAttributeDefinition numberDocumento;
    public static DataSetAttributeDefinition observacao;
    public static DataSetAttributeDefinition referenceId;
    public static DataSetAttributeDefinition tipoDoc;

    public ProcessosIntFieldAttributes() {
    }

    /**
     * Always returns null, so ProcessosInt has no attribute designated as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(), which here equals the string passed to its
        // constructor. Because the map ignores case, "dateCriacao" and "DATECRIACAO" look up the
        // same entry. Two names differing only by case would collide, with the later put winning;
        // none of the sixteen do.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(ambito.getName(), ambito);
        definitions.put(configProcInt.getName(), configProcInt);
        definitions.put(contascorrentes.getName(), contascorrentes);
        definitions.put(dateCriacao.getName(), dateCriacao);
        definitions.put(dateEstado.getName(), dateEstado);
        definitions.put(estado.getName(), estado);
        definitions.put(id.getName(), id);
        definitions.put(idIfinanceira.getName(), idIfinanceira);
        definitions.put(idSerie.getName(), idSerie);
        definitions.put(metadados.getName(), metadados);
        definitions.put(nif.getName(), nif);
        definitions.put(numberAssigned.getName(), numberAssigned);
        definitions.put(numberDocumento.getName(), numberDocumento);
        definitions.put(observacao.getName(), observacao);
        definitions.put(referenceId.getName(), referenceId);
        definitions.put(tipoDoc.getName(), tipoDoc);
        return definitions;
    }

    static {
        // Every definition is created the same way, and only the mandatory flag and type vary.
        // Related records (configProcInt, contascorrentes) are typed by their entity classes,
        // dates by java.sql.Timestamp, numeric keys and counters by Long, and the remaining text
        // values by String.
        ambito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "ambito")
            .setMandatory(false)
            .setType(String.class);
        configProcInt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "configProcInt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.ConfigProcInt.class);
        contascorrentes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "contascorrentes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Contascorrentes.class);
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "dateCriacao")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        dateEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "dateEstado")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        // id is the only attribute with setMandatory(true), and it is typed Long, so it is the one
        // value a ProcessosInt record must carry here.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idIfinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "idIfinanceira")
            .setMandatory(false)
            .setType(Long.class);
        idSerie = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "idSerie")
            .setMandatory(false)
            .setType(Long.class);
        metadados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "metadados")
            .setMandatory(false)
            .setType(String.class);
        nif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "nif")
            .setMandatory(false)
            .setType(String.class);
        numberAssigned = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "numberAssigned")
            .setMandatory(false)
            .setType(String.class);
        numberDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "numberDocumento")
            .setMandatory(false)
            .setType(Long.class);
        observacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "observacao")
            .setMandatory(false)
            .setType(String.class);
        referenceId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "referenceId")
            .setMandatory(false)
            .setType(String.class);
        tipoDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProcessosInt.class, "tipoDoc")
            .setMandatory(false)
            .setType(String.class);
    }
}
