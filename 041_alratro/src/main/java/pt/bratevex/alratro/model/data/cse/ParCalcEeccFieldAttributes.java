/*
 * Declares the attribute metadata for ParCalcEecc: a static block defines four attributes, a
 * mandatory Long id, optional String descricao and modoCalcEecc, and an optional parCalcEeccCurs
 * typed as a Set, and createDefinitionsMap gathers them into a case-insensitive map keyed by name.
 * The static block runs when the class is initialized, so the fields are filled before any
 * instance builds its map.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ParCalcEecc}.
 */
public class ParCalcEeccFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition modoCalcEecc;
    public static DataSetAttributeDefinition parCalcEeccCurs;

    public ParCalcEeccFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Always null; no attribute of ParCalcEecc is named as its description.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(modoCalcEecc.getName(), modoCalcEecc);
        definitions.put(parCalcEeccCurs.getName(), parCalcEeccCurs);
        return definitions;
    }

    static {
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ParCalcEecc.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ParCalcEecc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        modoCalcEecc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ParCalcEecc.class, "modoCalcEecc")
            .setMandatory(false)
            .setType(String.class);
        // Typed as a raw Set, so the definition records only that the attribute is a collection,
        // not the type of its elements.
        parCalcEeccCurs = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ParCalcEecc.class, "parCalcEeccCurs")
            .setMandatory(false)
            .setType(java.util.Set.class);
    }
}
