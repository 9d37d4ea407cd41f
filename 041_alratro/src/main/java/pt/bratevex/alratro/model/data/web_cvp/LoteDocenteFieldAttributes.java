/*
 * Declares the metadata for the four LoteDocente attributes: id is a mandatory Long, while
 * funcionarios, lote and observacoes are optional and typed Funcionarios, Lote and String. The
 * static block creates the shared definitions once, when the class is initialised.
 * createDefinitionsMap then places them in a case-insensitive map keyed by attribute name.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link LoteDocente}.
 */
public class LoteDocenteFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition lote;
    public static DataSetAttributeDefinition observacoes;

    public LoteDocenteFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null: no attribute is designated as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by the definition's getName, and case is ignored, so "LOTE" and
        // "lote" find the same definition. The static fields are non-null here because the static
        // block ran at class initialisation.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(lote.getName(), lote);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // id is the only mandatory attribute; the two relations and observacoes are optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LoteDocente.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LoteDocente.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        lote = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LoteDocente.class, "lote")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_cvp.Lote.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(LoteDocente.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
    }
}
