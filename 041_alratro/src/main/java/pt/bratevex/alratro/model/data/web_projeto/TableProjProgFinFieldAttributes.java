/*
 * Describes each of the seven TableProjProgFin attributes: its name, whether it is mandatory and
 * its Java type. Only id is mandatory. The static block fills the public static fields when the
 * class initializes, before any instance exists, so createDefinitionsMap can read them without
 * null checks. TableProjProgFin keeps one instance of this class as its FieldAttributes.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProjProgFin}.
 */
public class TableProjProgFinFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition limiteSumario;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition projetos;
    public static DataSetAttributeDefinition tableProjAmbito;
    public static DataSetAttributeDefinition tableProjTipoFin;

    public TableProjProgFinFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No attribute is named as the description field, so TableProjProgFin.getDescriptionField
        // returns null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each definition is keyed by its own name in a case-insensitive map, so a lookup of ID or
        // Id finds the id entry. The three relation attributes are stored alongside the four
        // columns.
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(limiteSumario.getName(), limiteSumario);
        definitions.put(nome.getName(), nome);
        definitions.put(projetos.getName(), projetos);
        definitions.put(tableProjAmbito.getName(), tableProjAmbito);
        definitions.put(tableProjTipoFin.getName(), tableProjTipoFin);
        return definitions;
    }

    static {
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjProgFin.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjProgFin.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        limiteSumario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjProgFin.class, "limiteSumario")
            .setMandatory(false)
            .setType(Long.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjProgFin.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        // The type given is the raw Set interface, with no element type.
        projetos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjProgFin.class, "projetos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // Relation attributes take the linked bean class as their type.
        tableProjAmbito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjProgFin.class, "tableProjAmbito")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito.class);
        tableProjTipoFin = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjProgFin.class, "tableProjTipoFin")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin.class);
    }
}
