/*
 * Describes each attribute of PedAssocEntd once: its bean class, its name, whether it is mandatory
 * and its Java type. It holds these as static DataSetAttributeDefinition fields that the static
 * block fills when the class is first initialised. Each instance's createDefinitionsMap then
 * collects the same shared objects into a case-insensitive lookup. Because the static block runs
 * before any constructor, the map never sees an unset field.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedAssocEntd}.
 */
public class PedAssocEntdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These definitions are shared by all instances and filled once in the static block. They are
     * public and not final, so reassigning one changes what every later createDefinitionsMap call
     * puts in its map.
     */
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition candidatosId;
    public static DataSetAttributeDefinition candidatura;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition datePedido;
    public static DataSetAttributeDefinition descJustEstado;
    public static DataSetAttributeDefinition histalun;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition nif;
    public static DataSetAttributeDefinition percEmol;
    public static DataSetAttributeDefinition percProp;
    public static DataSetAttributeDefinition tableEntidades;
    public static DataSetAttributeDefinition tableEntidadesId;
    public static DataSetAttributeDefinition tableEstPedAssocEntd;
    public static DataSetAttributeDefinition tableEstPedAssocEntdId;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tablePostais;
    public static DataSetAttributeDefinition tablePostaisId;

    public PedAssocEntdFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of PedAssocEntd is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a new map holding the same static definition objects. Entries are keyed
        // by getName(), and the map ignores case, so "DateFim" finds the same entry as "dateFim".
        // If two definitions gave the same name, the later put would replace the earlier one.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(candidatosId.getName(), candidatosId);
        definitions.put(candidatura.getName(), candidatura);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(datePedido.getName(), datePedido);
        definitions.put(descJustEstado.getName(), descJustEstado);
        definitions.put(histalun.getName(), histalun);
        definitions.put(id.getName(), id);
        definitions.put(nif.getName(), nif);
        definitions.put(percEmol.getName(), percEmol);
        definitions.put(percProp.getName(), percProp);
        definitions.put(tableEntidades.getName(), tableEntidades);
        definitions.put(tableEntidadesId.getName(), tableEntidadesId);
        definitions.put(tableEstPedAssocEntd.getName(), tableEstPedAssocEntd);
        definitions.put(tableEstPedAssocEntdId.getName(), tableEstPedAssocEntdId);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tablePostais.getName(), tablePostais);
        definitions.put(tablePostaisId.getName(), tablePostaisId);
        return definitions;
    }

    static {
        // Each definition is built from the bean class and the attribute name, then passed through
        // chained setters. The result is cast back to DataSetAttributeDefinition so it can be
        // stored in the typed field.
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        // Relation attributes such as this one are typed with an entity class. Their scalar "Id"
        // counterparts are typed separately: for example candidatosId uses a key class, while
        // tableEntidadesId uses Long.
        candidatosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "candidatosId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CandidatosId.class);
        candidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "candidatura")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatura.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        datePedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "datePedido")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descJustEstado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "descJustEstado")
            .setMandatory(false)
            .setType(String.class);
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "histalun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
        // Of all twenty attributes, id is the only one marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        nif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "nif")
            .setMandatory(false)
            .setType(String.class);
        percEmol = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "percEmol")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        percProp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "percProp")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "tableEntidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
        tableEntidadesId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "tableEntidadesId")
            .setMandatory(false)
            .setType(Long.class);
        tableEstPedAssocEntd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "tableEstPedAssocEntd")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEstPedAssocEntd.class);
        tableEstPedAssocEntdId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "tableEstPedAssocEntdId")
            .setMandatory(false)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // Unlike tableEntidadesId and tableEstPedAssocEntdId, which are Long, this key is typed as
        // String, so code that fills or compares it must pass text.
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
        tablePostais = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "tablePostais")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostais.class);
        tablePostaisId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedAssocEntd.class, "tablePostaisId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostaisId.class);
    }
}
