/*
 * Builds the three ProjIban attribute definitions once, in a static block, and hands them out as a
 * map from name to definition that ignores case.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjIban}.
 */
public class ProjIbanFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and assigned in the static block below, so every instance shares the same definition
     * objects.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition projeto;
    public static DataSetAttributeDefinition tableProjIban;

    public ProjIbanFieldAttributes() {
    }

    /**
     * Returns null, so ProjIban declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName() and are compared ignoring case, so "ID" and
        // "id" find the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(projeto.getName(), projeto);
        definitions.put(tableProjIban.getName(), tableProjIban);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // id is mandatory and typed Long; the two relations are optional and typed by their bean
        // classes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjIban.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjIban.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
        tableProjIban = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjIban.class, "tableProjIban")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjIban.class);
    }
}
