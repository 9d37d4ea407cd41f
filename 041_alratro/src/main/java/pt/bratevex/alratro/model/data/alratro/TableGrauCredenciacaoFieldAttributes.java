/*
 * Attribute metadata for TableGrauCredenciacao, built once by a static block and returned by each
 * instance as a map of three definitions keyed by name. All three are optional. Besides the String
 * and Long types, the reference is typed as the TableTipoCredenciacao class itself.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableGrauCredenciacao}.
 */
public class TableGrauCredenciacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableTipoCredenciacao;

    public TableGrauCredenciacaoFieldAttributes() {
    }

    /**
     * Always null, so no description field is named.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block has already run by the time any instance exists, so all three
        // definitions are assigned.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(tableTipoCredenciacao.getName(), tableTipoCredenciacao);
        return definitions;
    }

    static {
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrauCredenciacao.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrauCredenciacao.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        // The reference is described by its bean class rather than by a scalar type.
        tableTipoCredenciacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrauCredenciacao.class, "tableTipoCredenciacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableTipoCredenciacao.class);
    }
}
