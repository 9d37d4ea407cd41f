/*
 * Static definitions describing each attribute of a Modlects bean: its name, whether it is
 * mandatory and its Java type. The static initializer builds all eight definitions once, when the
 * class is initialized. Each instance's createDefinitionsMap then gathers those shared objects
 * into a CaseInsensitiveHashMap keyed by attribute name. Only id is mandatory. It is typed as the
 * ModlectsId composite key, while the other attributes are optional Longs or related bean classes.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Modlects}.
 */
public class ModlectsFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public and static, so every ModlectsFieldAttributes instance and any outside caller share
     * these same definition objects; they stay null until the static block below has run.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeOrdem;
    public static DataSetAttributeDefinition codeAmbitoInsc;
    public static DataSetAttributeDefinition codeAnoFin;
    public static DataSetAttributeDefinition codeAnoIni;
    public static DataSetAttributeDefinition tipAluno;
    public static DataSetAttributeDefinition regimesAluno;
    public static DataSetAttributeDefinition tableMoedas;

    public ModlectsFieldAttributes() {
    }

    /**
     * Returns null, so Modlects beans report no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, but it holds the shared static definitions rather than
        // copies. It relies on the static block having set every field, because a null field would
        // throw on getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeOrdem.getName(), codeOrdem);
        definitions.put(codeAmbitoInsc.getName(), codeAmbitoInsc);
        definitions.put(codeAnoFin.getName(), codeAnoFin);
        definitions.put(codeAnoIni.getName(), codeAnoIni);
        definitions.put(tipAluno.getName(), tipAluno);
        definitions.put(regimesAluno.getName(), regimesAluno);
        definitions.put(tableMoedas.getName(), tableMoedas);
        return definitions;
    }

    static {
        // The cast narrows the chained setter's result back to DataSetAttributeDefinition. Only
        // this attribute is mandatory, and its type is the five-part composite key class.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modlects.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ModlectsId.class);
        codeOrdem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modlects.class, "codeOrdem")
            .setMandatory(false)
            .setType(Long.class);
        codeAmbitoInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modlects.class, "codeAmbitoInsc")
            .setMandatory(false)
            .setType(Long.class);
        codeAnoFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modlects.class, "codeAnoFin")
            .setMandatory(false)
            .setType(Long.class);
        codeAnoIni = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modlects.class, "codeAnoIni")
            .setMandatory(false)
            .setType(Long.class);
        tipAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modlects.class, "tipAluno")
            .setMandatory(false)
            .setType(Long.class);
        // These last two attributes are typed with bean classes (RegimesAluno from the cse
        // package, TableMoedas from this package) rather than Long, so they describe related
        // objects, not plain columns.
        regimesAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modlects.class, "regimesAluno")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.RegimesAluno.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modlects.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
    }
}
