/*
 * Holds the attribute metadata for ProjOutput. A static initializer defines id as a mandatory Long
 * and the two relations as optional attributes typed with their bean classes. createDefinitionsMap
 * indexes the three definitions by name in a case-insensitive map. ProjOutput keeps one instance
 * of this class in a static field and returns it from getDefinitions.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjOutput}.
 */
public class ProjOutputFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition projeto;
    public static DataSetAttributeDefinition tableProjOutput;

    public ProjOutputFieldAttributes() {
    }

    /**
     * Null means ProjOutput has no description field; ProjOutput.getDescriptionField forwards this
     * value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Relies on the static block below having filled the fields, which class initialization
        // guarantees before any instance method runs; the keys ignore case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(projeto.getName(), projeto);
        definitions.put(tableProjOutput.getName(), tableProjOutput);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOutput.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOutput.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
        tableProjOutput = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjOutput.class, "tableProjOutput")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjOutput.class);
    }
}
