/*
 * Builds, once when the class is loaded, the five attribute definitions of TablePagamentoCategoria
 * and exposes them as public static fields. Each definition records the owning class, the property
 * name, whether it is mandatory and its Java type. createDefinitionsMap later collects all five
 * into a CaseInsensitiveHashMap keyed by each definition's name. Only id is mandatory.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePagamentoCategoria}.
 */
public class TablePagamentoCategoriaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned in the static block below, which runs before any instance exists. These fields are
     * public and non-final, so the map holds whatever they contain when createDefinitionsMap runs.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition valorHora;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition tableCategoria;
    public static DataSetAttributeDefinition tableLectivo;

    public TablePagamentoCategoriaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Always returns null, so this class names no description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key comes from the definition's own getName(), so the key always matches the entry
        // it points to.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(valorHora.getName(), valorHora);
        definitions.put(cursos.getName(), cursos);
        definitions.put(tableCategoria.getName(), tableCategoria);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        // The cast narrows the value returned by the chained setters back to
        // DataSetAttributeDefinition so it can be stored in the typed field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePagamentoCategoria.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        valorHora = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePagamentoCategoria.class, "valorHora")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePagamentoCategoria.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        tableCategoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePagamentoCategoria.class, "tableCategoria")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableCategoria.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePagamentoCategoria.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
