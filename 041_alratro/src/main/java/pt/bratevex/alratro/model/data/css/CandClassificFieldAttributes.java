/*
 * Holds one static attribute definition for each property of CandClassific, all built once in the
 * static initializer from the bean class, the property name, a mandatory flag and a Java type.
 * When the inherited definitions machinery calls createDefinitionsMap, they are gathered into a
 * case-insensitive map. Of the seven definitions only id is mandatory. id and numberNota are typed
 * Long, numberCoefici BigDecimal and dateNota Date, and the remaining three are typed by related
 * bean classes.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CandClassific}.
 */
public class CandClassificFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These are public, static and not final, so every instance shares them, and reassigning one
     * changes what any later definitions map contains.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition cursoInstituic;
    public static DataSetAttributeDefinition dateNota;
    public static DataSetAttributeDefinition numberCoefici;
    public static DataSetAttributeDefinition numberNota;
    public static DataSetAttributeDefinition tableNotas;

    public CandClassificFieldAttributes() {
    }

    /**
     * Returns null, so no property of CandClassific is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by the definition's own getName(), so lookups ignore case. The
        // static block runs when the class is initialised, before any instance can call this
        // method, so none of these fields is null here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(dateNota.getName(), dateNota);
        definitions.put(numberCoefici.getName(), numberCoefici);
        definitions.put(numberNota.getName(), numberNota);
        definitions.put(tableNotas.getName(), tableNotas);
        return definitions;
    }

    static {
        // The cast narrows the result of the chained setters back to DataSetAttributeDefinition,
        // and setType records the class that values of the property take, here Long for the
        // mandatory id.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandClassific.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandClassific.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandClassific.class, "cursoInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        dateNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandClassific.class, "dateNota")
            .setMandatory(false)
            .setType(java.util.Date.class);
        numberCoefici = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandClassific.class, "numberCoefici")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandClassific.class, "numberNota")
            .setMandatory(false)
            .setType(Long.class);
        tableNotas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CandClassific.class, "tableNotas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableNotas.class);
    }
}
