/*
 * Holds the five attribute definitions of TablePagamentosFuncaoDocente, built once in the static
 * block. createDefinitionsMap collects them into a CaseInsensitiveHashMap keyed by each
 * definition's name. The bean creates one shared instance as its FieldAttributes, and its
 * getDescriptionField delegates here. Only id is mandatory; valorDia is typed BigDecimal and the
 * other three are typed as the related bean classes.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePagamentosFuncaoDocente}.
 */
public class TablePagamentosFuncaoDocenteFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public and non-final, so the map reflects whatever these fields hold when
     * createDefinitionsMap runs.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition valorDia;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition tableFuncaoDoc;
    public static DataSetAttributeDefinition tableLectivo;

    public TablePagamentosFuncaoDocenteFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Always null; TablePagamentosFuncaoDocente.getDescriptionField returns this value
        // unchanged.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key is taken from the definition's own getName(), so the key and its entry cannot
        // disagree.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(valorDia.getName(), valorDia);
        definitions.put(cursos.getName(), cursos);
        definitions.put(tableFuncaoDoc.getName(), tableFuncaoDoc);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        // Each cast narrows the result of the chained setters back to DataSetAttributeDefinition.
        // The class and the name passed here link the definition to the bean property of the same
        // name.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePagamentosFuncaoDocente.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        valorDia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePagamentosFuncaoDocente.class, "valorDia")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePagamentosFuncaoDocente.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        tableFuncaoDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePagamentosFuncaoDocente.class, "tableFuncaoDoc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableFuncaoDoc.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePagamentosFuncaoDocente.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
