/*
 * Defines the attribute metadata for DetalhePagamentoDocente: a mandatory Long id and three
 * optional relations, typed as Cursos, PagamentoDocente and TableDiscip. The static block builds
 * each definition once into a public static field. createDefinitionsMap files all four under their
 * getName() values in a CaseInsensitiveHashMap. Class initialisation completes the static block
 * before any instance exists, so the fields are set whenever that method runs.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetalhePagamentoDocente}.
 */
public class DetalhePagamentoDocenteFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition pagamentoDocente;
    public static DataSetAttributeDefinition tableDiscip;

    public DetalhePagamentoDocenteFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field;
     * DetalhePagamentoDocente.getDescriptionField passes this result on unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(cursos.getName(), cursos);
        definitions.put(pagamentoDocente.getName(), pagamentoDocente);
        definitions.put(tableDiscip.getName(), tableDiscip);
        return definitions;
    }

    static {
        // id is the only definition marked mandatory; the relation definitions that follow are
        // optional and typed by their bean classes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhePagamentoDocente.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhePagamentoDocente.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        pagamentoDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhePagamentoDocente.class, "pagamentoDocente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetalhePagamentoDocente.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
    }
}
