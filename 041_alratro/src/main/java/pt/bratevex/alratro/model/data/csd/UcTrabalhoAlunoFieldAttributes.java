/*
 * Declares the attribute definitions for UcTrabalhoAluno as static DataSetAttributeDefinition
 * fields, each built once in the static block with a name, a mandatory flag and a Java type.
 * createDefinitionsMap gathers all five into a map keyed by each definition's own name, so the
 * names passed to the constructors must be the same strings the bean's accessors use.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link UcTrabalhoAluno}.
 */
public class UcTrabalhoAlunoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition histalun;
    public static DataSetAttributeDefinition histalunInstanceFromId;
    public static DataSetAttributeDefinition ucTrabalhoInstancia;
    public static DataSetAttributeDefinition ucTrabalhoInstanciaInstanceFromId;

    public UcTrabalhoAlunoFieldAttributes() {
    }

    /**
     * No attribute is designated as the description, so this returns null and
     * UcTrabalhoAluno.getDescriptionField passes that null on.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Reads the static fields, which the static block has filled by the time any instance exists,
     * because class initialization finishes before a constructor runs.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(histalun.getName(), histalun);
        definitions.put(histalunInstanceFromId.getName(), histalunInstanceFromId);
        definitions.put(ucTrabalhoInstancia.getName(), ucTrabalhoInstancia);
        definitions.put(ucTrabalhoInstanciaInstanceFromId.getName(), ucTrabalhoInstanciaInstanceFromId);
        return definitions;
    }

    static {
        // Only id is mandatory; relation attributes carry the class of the related bean, while the
        // two key attributes carry HistalunId and Long.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoAluno.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoAluno.class, "histalun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
        histalunInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoAluno.class, "histalunInstanceFromId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.HistalunId.class);
        ucTrabalhoInstancia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoAluno.class, "ucTrabalhoInstancia")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia.class);
        ucTrabalhoInstanciaInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoAluno.class, "ucTrabalhoInstanciaInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
