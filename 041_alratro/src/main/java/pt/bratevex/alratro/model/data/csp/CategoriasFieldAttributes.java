/*
 * Supplies the attribute metadata for Categorias beans: a static block builds five definitions,
 * each tied to Categorias.class with its name and Java type, and createDefinitionsMap gathers them
 * into a map keyed by definition name. None of the five is marked mandatory, including id, which
 * Categorias uses as its primary key.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Categorias}.
 */
public class CategoriasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition numberOrdem;
    public static DataSetAttributeDefinition tableCategoria;
    public static DataSetAttributeDefinition tableInstituic;

    public CategoriasFieldAttributes() {
    }

    /**
     * Returns null; Categorias.getDescriptionField forwards this value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call from the shared static definitions, so all returned
        // maps hold the same definition objects.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(numberOrdem.getName(), numberOrdem);
        definitions.put(tableCategoria.getName(), tableCategoria);
        definitions.put(tableInstituic.getName(), tableInstituic);
        return definitions;
    }

    static {
        // The static block runs once at class initialisation, before any instance can call
        // createDefinitionsMap; funcionarios is typed as a single Funcionarios bean, not a
        // collection.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Categorias.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Categorias.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        numberOrdem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Categorias.class, "numberOrdem")
            .setMandatory(false)
            .setType(Long.class);
        tableCategoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Categorias.class, "tableCategoria")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableCategoria.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Categorias.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
    }
}
