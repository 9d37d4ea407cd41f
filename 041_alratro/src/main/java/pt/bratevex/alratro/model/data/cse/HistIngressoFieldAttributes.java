/*
 * Defines the attribute metadata for HistIngresso: one static DataSetAttributeDefinition per
 * property, each built in the static block with the owning class, the property name, whether it is
 * mandatory and its Java type. Only id is mandatory, and it is typed as the composite key
 * HistIngressoId. The other attributes are optional strings, longs or references to lookup beans.
 * Because Java finishes the static block before any instance exists, createDefinitionsMap can read
 * every field and gather them into one map keyed by attribute name. Several pairs share a target
 * type, such as the two TableInstProv references, and only their attribute names tell them apart.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HistIngresso}.
 */
public class HistIngressoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are static and non-final. The static block below assigns them once, at class
     * initialization, and createDefinitionsMap reads them afterwards, so reassigning one elsewhere
     * would change what every later map contains.
     */
    public static DataSetAttributeDefinition actual;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition anoConclProv;
    public static DataSetAttributeDefinition numberCandEnsSup;
    public static DataSetAttributeDefinition numberRetEnsSec;
    public static DataSetAttributeDefinition tableCursosProvByCdCurHabAnt;
    public static DataSetAttributeDefinition tableCursosProvByCdCursoProv;
    public static DataSetAttributeDefinition tableHabilitacoes;
    public static DataSetAttributeDefinition tableIngress;
    public static DataSetAttributeDefinition tableInstProvByCdInstHabAnt;
    public static DataSetAttributeDefinition tableInstProvByCdInstProv;
    public static DataSetAttributeDefinition tableNacionaByCdPaisEnsSec;
    public static DataSetAttributeDefinition tableNacionaByCdPaisHabAnt;
    public static DataSetAttributeDefinition tableNatural;
    public static DataSetAttributeDefinition tableProgFrequencia;
    public static DataSetAttributeDefinition tableTipEstEnsino;

    public HistIngressoFieldAttributes() {
    }

    /**
     * Returns null, meaning no attribute is designated as the description field of HistIngresso.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call, putting each of the sixteen definitions under its own
     * getName() key. Since put replaces on an equal key, two definitions with the same name would
     * leave only the later one.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Java runs the static block before the first instance is created, so these fields are
        // already assigned whenever this method runs on an instance.
        definitions.put(id.getName(), id);
        definitions.put(anoConclProv.getName(), anoConclProv);
        definitions.put(numberCandEnsSup.getName(), numberCandEnsSup);
        definitions.put(numberRetEnsSec.getName(), numberRetEnsSec);
        definitions.put(tableCursosProvByCdCurHabAnt.getName(), tableCursosProvByCdCurHabAnt);
        definitions.put(tableCursosProvByCdCursoProv.getName(), tableCursosProvByCdCursoProv);
        definitions.put(tableHabilitacoes.getName(), tableHabilitacoes);
        definitions.put(tableIngress.getName(), tableIngress);
        definitions.put(tableInstProvByCdInstHabAnt.getName(), tableInstProvByCdInstHabAnt);
        definitions.put(tableInstProvByCdInstProv.getName(), tableInstProvByCdInstProv);
        definitions.put(tableNacionaByCdPaisEnsSec.getName(), tableNacionaByCdPaisEnsSec);
        definitions.put(tableNacionaByCdPaisHabAnt.getName(), tableNacionaByCdPaisHabAnt);
        definitions.put(tableNatural.getName(), tableNatural);
        definitions.put(tableProgFrequencia.getName(), tableProgFrequencia);
        definitions.put(tableTipEstEnsino.getName(), tableTipEstEnsino);
        definitions.put(actual.getName(), actual);
        return definitions;
    }

    static {
        // Each definition is created with HistIngresso as owner and the property name as it
        // appears on that bean. The chained setters mark it optional or mandatory and record its
        // Java type, and the cast narrows the chain's result back to DataSetAttributeDefinition.
        actual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "actual")
            .setMandatory(false)
            .setType(String.class);
        // This is the only mandatory attribute: the key of HistIngresso, typed as the composite
        // HistIngressoId, whose two parts are described by HistIngressoIdFieldAttributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.HistIngressoId.class);
        anoConclProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "anoConclProv")
            .setMandatory(false)
            .setType(String.class);
        numberCandEnsSup = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "numberCandEnsSup")
            .setMandatory(false)
            .setType(Long.class);
        numberRetEnsSec = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "numberRetEnsSec")
            .setMandatory(false)
            .setType(Long.class);
        // This attribute and tableCursosProvByCdCursoProv both reference TableCursosProv, so their
        // name strings are the only thing that keeps them apart in the definitions map.
        tableCursosProvByCdCurHabAnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableCursosProvByCdCurHabAnt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableCursosProv.class);
        tableCursosProvByCdCursoProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableCursosProvByCdCursoProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableCursosProv.class);
        tableHabilitacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableHabilitacoes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableHabilitacoes.class);
        tableIngress = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableIngress")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableIngress.class);
        // The same pattern applies to the two TableInstProv attributes here and the two
        // TableNaciona attributes below: same type, different names.
        tableInstProvByCdInstHabAnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableInstProvByCdInstHabAnt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstProv.class);
        tableInstProvByCdInstProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableInstProvByCdInstProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstProv.class);
        tableNacionaByCdPaisEnsSec = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableNacionaByCdPaisEnsSec")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableNacionaByCdPaisHabAnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableNacionaByCdPaisHabAnt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableNatural = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableNatural")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNatural.class);
        // These last two types come from the cse package, while the other lookup references above
        // come from the alratro package.
        tableProgFrequencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableProgFrequencia")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableProgFrequencia.class);
        tableTipEstEnsino = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HistIngresso.class, "tableTipEstEnsino")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipEstEnsino.class);
    }
}
