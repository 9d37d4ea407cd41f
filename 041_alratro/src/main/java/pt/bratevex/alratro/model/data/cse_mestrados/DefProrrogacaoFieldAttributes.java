/*
 * Declares the attribute metadata for DefProrrogacao. A static initializer builds one
 * DataSetAttributeDefinition per bean property, recording its name, Java type and whether it is
 * mandatory, and stores each in a public static field. createDefinitionsMap then gathers those
 * same static objects into a case-insensitive map keyed by each definition's name, which the
 * AbstractBeanAttributesDefinition base class obtains through the override. Because the static
 * block runs when the class is initialised, before any constructor call, the fields are populated
 * by the time an instance builds its map.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DefProrrogacao}.
 */
public class DefProrrogacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared, class-wide definitions: each is assigned once in the static block below and read by
     * createDefinitionsMap, so reassigning one changes what every later-built map contains.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition titulo;
    public static DataSetAttributeDefinition valor;
    public static DataSetAttributeDefinition cursoAnoLetivo;
    /**
     * Some properties come in pairs or triples, such as tableEmolume (typed as the TableEmolume
     * entity) next to tableEmolumeId and tableEmolumeInstanceFromId (typed Long), so the same
     * relation is described both as an object and as numeric values.
     */
    public static DataSetAttributeDefinition cursoAnoLetivoInstanceFromId;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition numero;
    public static DataSetAttributeDefinition obrigaInscricaoLetiva;
    public static DataSetAttributeDefinition tableEmolume;
    public static DataSetAttributeDefinition tableEmolumeId;
    public static DataSetAttributeDefinition tableEmolumeInstanceFromId;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tablePropinas;
    public static DataSetAttributeDefinition tablePropinasId;
    public static DataSetAttributeDefinition tablePropinasInstanceFromId;
    public static DataSetAttributeDefinition tableTipalu;
    public static DataSetAttributeDefinition tipoTaxa;

    public DefProrrogacaoFieldAttributes() {
    }

    /**
     * Returns null, so no property is named as the description field for DefProrrogacao.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Creates a new map on each call holding all seventeen static definitions, keyed by each one's
     * getName(). The map is case-insensitive, so callers may look up an attribute with any letter
     * case. A definition added to the static block must also be put here, or it will not appear in
     * the map.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cursoAnoLetivo.getName(), cursoAnoLetivo);
        definitions.put(cursoAnoLetivoInstanceFromId.getName(), cursoAnoLetivoInstanceFromId);
        definitions.put(cursos.getName(), cursos);
        definitions.put(numero.getName(), numero);
        definitions.put(obrigaInscricaoLetiva.getName(), obrigaInscricaoLetiva);
        definitions.put(tableEmolume.getName(), tableEmolume);
        definitions.put(tableEmolumeId.getName(), tableEmolumeId);
        definitions.put(tableEmolumeInstanceFromId.getName(), tableEmolumeInstanceFromId);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tablePropinas.getName(), tablePropinas);
        definitions.put(tablePropinasId.getName(), tablePropinasId);
        definitions.put(tablePropinasInstanceFromId.getName(), tablePropinasInstanceFromId);
        definitions.put(tableTipalu.getName(), tableTipalu);
        definitions.put(tipoTaxa.getName(), tipoTaxa);
        definitions.put(valor.getName(), valor);
        definitions.put(titulo.getName(), titulo);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // Runs once at class initialisation, before any static field is read or any instance
        // exists. Each definition ties a DefProrrogacao property to its Java type; id, typed Long,
        // is the only one marked mandatory, and all others may be absent.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
        valor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "valor")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // Entity-typed properties reference classes from other model packages (cse for
        // cursoAnoLetivo, cursos, tableLectivo and tableTipalu; cxa for tableEmolume and
        // tablePropinas), whereas their Id and InstanceFromId companions are plain Long values.
        cursoAnoLetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "cursoAnoLetivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.CursoAnoLetivo.class);
        cursoAnoLetivoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "cursoAnoLetivoInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        numero = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "numero")
            .setMandatory(false)
            .setType(Long.class);
        obrigaInscricaoLetiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "obrigaInscricaoLetiva")
            .setMandatory(false)
            .setType(String.class);
        tableEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "tableEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableEmolumeId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "tableEmolumeId")
            .setMandatory(false)
            .setType(Long.class);
        tableEmolumeInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "tableEmolumeInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tablePropinas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "tablePropinas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TablePropinas.class);
        tablePropinasId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "tablePropinasId")
            .setMandatory(false)
            .setType(Long.class);
        tablePropinasInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "tablePropinasInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipalu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "tableTipalu")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
        tipoTaxa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DefProrrogacao.class, "tipoTaxa")
            .setMandatory(false)
            .setType(String.class);
    }
}
