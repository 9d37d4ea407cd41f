/*
 * Declares the attribute metadata for TableLocalexame. The static block defines its seven
 * properties, all optional. codeLocal is typed Long, the three text properties String, and the
 * three references typed as their bean classes from the alratro package. createDefinitionsMap
 * collects these shared definitions into a map keyed by each definition's name, and
 * TableLocalexame holds one instance of this class as its FieldAttributes.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableLocalexame}.
 */
public class TableLocalexameFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each field is assigned in the static block when this class is initialized, before any
     * constructor or createDefinitionsMap call can read it.
     */
    public static DataSetAttributeDefinition codeLocal;
    public static DataSetAttributeDefinition descLocal;
    public static DataSetAttributeDefinition descMorada;
    public static DataSetAttributeDefinition homePage;
    public static DataSetAttributeDefinition tableNaciona;
    public static DataSetAttributeDefinition tableNatural;
    public static DataSetAttributeDefinition tablePostais;

    public TableLocalexameFieldAttributes() {
    }

    /**
     * Returns null, so no property is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call, filled with the shared static definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLocal.getName(), codeLocal);
        definitions.put(descLocal.getName(), descLocal);
        definitions.put(descMorada.getName(), descMorada);
        definitions.put(homePage.getName(), homePage);
        definitions.put(tableNaciona.getName(), tableNaciona);
        definitions.put(tableNatural.getName(), tableNatural);
        definitions.put(tablePostais.getName(), tablePostais);
        return definitions;
    }

    static {
        // Typed Long to match the bean field and the Long.valueOf parsing in
        // TableLocalexame.setAttributeFromString.
        codeLocal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLocalexame.class, "codeLocal")
            .setMandatory(false)
            .setType(Long.class);
        descLocal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLocalexame.class, "descLocal")
            .setMandatory(false)
            .setType(String.class);
        descMorada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLocalexame.class, "descMorada")
            .setMandatory(false)
            .setType(String.class);
        homePage = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLocalexame.class, "homePage")
            .setMandatory(false)
            .setType(String.class);
        // Reference properties are typed as the referenced bean classes rather than as a key type.
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLocalexame.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableNatural = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLocalexame.class, "tableNatural")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNatural.class);
        tablePostais = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableLocalexame.class, "tablePostais")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostais.class);
    }
}
