/*
 * Declares the attribute definitions for PlaneamentoAulas in a static initializer, one per field,
 * with a mandatory flag and a Java type. Only id is mandatory, and areasFuc is typed by the
 * AreasFuc bean class. createDefinitionsMap collects the five definitions under their own names.
 * getDescriptionField returns null, and PlaneamentoAulas forwards its own getDescriptionField
 * here.
 */
package pt.bratevex.alratro.model.data.fuc;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PlaneamentoAulas}.
 */
public class PlaneamentoAulasFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public and non-final, but assigned only once, in the static block below.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition areasFuc;
    public static DataSetAttributeDefinition numberAula;
    public static DataSetAttributeDefinition titulo;
    public static DataSetAttributeDefinition descricao;

    public PlaneamentoAulasFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The five names are distinct, so insertion order does not affect which entries the map
        // holds.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descricao.getName(), descricao);
        definitions.put(titulo.getName(), titulo);
        definitions.put(numberAula.getName(), numberAula);
        definitions.put(areasFuc.getName(), areasFuc);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // The cast restores the DataSetAttributeDefinition type after the chained setters; id is
        // the only mandatory definition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlaneamentoAulas.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        areasFuc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlaneamentoAulas.class, "areasFuc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.fuc.AreasFuc.class);
        numberAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlaneamentoAulas.class, "numberAula")
            .setMandatory(false)
            .setType(Long.class);
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlaneamentoAulas.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PlaneamentoAulas.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
