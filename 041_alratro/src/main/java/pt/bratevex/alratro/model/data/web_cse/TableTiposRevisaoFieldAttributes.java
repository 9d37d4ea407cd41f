/*
 * Builds one optional attribute definition for each of eight TableTiposRevisao properties, typed
 * as Long, String or TableEmolume, and stores them in static fields that the static initializer
 * fills once when the class loads. createDefinitionsMap reads those same static objects on every
 * call and puts them in a map keyed by each definition's own name. Class loading runs the static
 * block before any instance exists, so the fields are set by the time the map is built.
 */
package pt.bratevex.alratro.model.data.web_cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTiposRevisao}.
 */
public class TableTiposRevisaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public and non-final: reassigning one of these changes what every later createDefinitionsMap
     * call puts into the map, because the method reads the fields each time rather than caching
     * them.
     */
    public static DataSetAttributeDefinition codeTipoRevisao;
    public static DataSetAttributeDefinition funcValidaPedido;
    public static DataSetAttributeDefinition numberDiasPedirProva;
    public static DataSetAttributeDefinition numberDiasPedirRev;
    public static DataSetAttributeDefinition numberDiasRespDoc;
    public static DataSetAttributeDefinition perAtribNotaInfExam;
    public static DataSetAttributeDefinition tableEmolumeByCdEmolume;
    public static DataSetAttributeDefinition tableEmolumeByCdEmolumeProva;

    public TableTiposRevisaoFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call; keys come from getName() of each definition rather than
        // from the field names, so the two only agree if the names given in the static block
        // match.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTipoRevisao.getName(), codeTipoRevisao);
        definitions.put(funcValidaPedido.getName(), funcValidaPedido);
        definitions.put(numberDiasPedirProva.getName(), numberDiasPedirProva);
        definitions.put(numberDiasPedirRev.getName(), numberDiasPedirRev);
        definitions.put(numberDiasRespDoc.getName(), numberDiasRespDoc);
        definitions.put(perAtribNotaInfExam.getName(), perAtribNotaInfExam);
        definitions.put(tableEmolumeByCdEmolume.getName(), tableEmolumeByCdEmolume);
        definitions.put(tableEmolumeByCdEmolumeProva.getName(), tableEmolumeByCdEmolumeProva);
        return definitions;
    }

    static {
        // Each definition is bound to TableTiposRevisao and a property name string that must match
        // the bean's property exactly; all eight are marked not mandatory.
        codeTipoRevisao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposRevisao.class, "codeTipoRevisao")
            .setMandatory(false)
            .setType(Long.class);
        funcValidaPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposRevisao.class, "funcValidaPedido")
            .setMandatory(false)
            .setType(String.class);
        numberDiasPedirProva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposRevisao.class, "numberDiasPedirProva")
            .setMandatory(false)
            .setType(Long.class);
        numberDiasPedirRev = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposRevisao.class, "numberDiasPedirRev")
            .setMandatory(false)
            .setType(Long.class);
        numberDiasRespDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposRevisao.class, "numberDiasRespDoc")
            .setMandatory(false)
            .setType(Long.class);
        perAtribNotaInfExam = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposRevisao.class, "perAtribNotaInfExam")
            .setMandatory(false)
            .setType(String.class);
        // Both this and the next definition are typed as the related TableEmolume bean, not as a
        // scalar code.
        tableEmolumeByCdEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposRevisao.class, "tableEmolumeByCdEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableEmolumeByCdEmolumeProva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTiposRevisao.class, "tableEmolumeByCdEmolumeProva")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
    }
}
