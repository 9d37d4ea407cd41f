/*
 * Holds one static attribute definition per property of Modtabps, each built once in the static
 * initializer with its mandatory flag and Java type. The key property id is mandatory and the
 * other four are optional. createDefinitionsMap gathers these shared definitions into a map keyed
 * by each definition's own name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Modtabps}.
 */
public class ModtabpsFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared by every instance; the static block assigns them when the class
     * initializes, so they are already set when createDefinitionsMap runs on an instance.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeDefault;
    public static DataSetAttributeDefinition modlectses;
    public static DataSetAttributeDefinition propreco;
    public static DataSetAttributeDefinition tableModalidades;

    public ModtabpsFieldAttributes() {
    }

    /**
     * Returns null, so no property of Modtabps is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key comes from getName(), the name passed to that definition's constructor, so keys
        // match the property names used in the static block.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeDefault.getName(), codeDefault);
        definitions.put(modlectses.getName(), modlectses);
        definitions.put(propreco.getName(), propreco);
        definitions.put(tableModalidades.getName(), tableModalidades);
        return definitions;
    }

    static {
        // id is typed as the composite key class, whose own four parts are described separately by
        // ModtabpsIdFieldAttributes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modtabps.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.ModtabpsId.class);
        codeDefault = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modtabps.class, "codeDefault")
            .setMandatory(false)
            .setType(Long.class);
        // modlectses is typed only as java.util.Set, so the definition records no element type.
        modlectses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modtabps.class, "modlectses")
            .setMandatory(false)
            .setType(java.util.Set.class);
        propreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modtabps.class, "propreco")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Propreco.class);
        tableModalidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Modtabps.class, "tableModalidades")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableModalidades.class);
    }
}
