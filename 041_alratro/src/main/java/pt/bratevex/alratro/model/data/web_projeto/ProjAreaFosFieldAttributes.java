package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjAreaFos}.
 */
public class ProjAreaFosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition projeto;
    public static DataSetAttributeDefinition tableClassFos;

    public ProjAreaFosFieldAttributes() {
    }

    /**
     * Always null: no attribute of ProjAreaFos is declared as its description.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Reads the static definitions, which the static block at the end of this class has filled in
     * before any instance can exist. Keys ignore case, so "ORDEM" finds ordem.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(ordem.getName(), ordem);
        definitions.put(projeto.getName(), projeto);
        definitions.put(tableClassFos.getName(), tableClassFos);
        return definitions;
    }

    static {
        // Only id is mandatory; ordem, projeto and tableClassFos accept null.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjAreaFos.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjAreaFos.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjAreaFos.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
        tableClassFos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjAreaFos.class, "tableClassFos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableClassFos.class);
    }
}
