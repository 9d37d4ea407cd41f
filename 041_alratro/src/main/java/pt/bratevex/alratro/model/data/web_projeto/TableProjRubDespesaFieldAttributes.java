/*
 * Declares the three TableProjRubDespesa attributes, every one optional, id included, with the
 * linked TableProjProgFin typed by its bean class. The static block assigns the public fields at
 * class initialization, before any instance can call createDefinitionsMap, which keys each
 * definition by its name in a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProjRubDespesa}.
 */
public class TableProjRubDespesaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableProjProgFin;

    public TableProjRubDespesaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No description field is defined, so TableProjRubDespesa.getDescriptionField returns
        // null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Lookups by DESCRICAO or descricao find the same entry.
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(tableProjProgFin.getName(), tableProjProgFin);
        return definitions;
    }

    static {
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjRubDespesa.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        // Unlike the id definitions of the other tables here, this one is not mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjRubDespesa.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        tableProjProgFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjRubDespesa.class, "tableProjProgFin")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin.class);
    }
}
