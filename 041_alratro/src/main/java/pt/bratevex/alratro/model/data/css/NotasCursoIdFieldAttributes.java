/*
 * Describes the three parts of the NotasCursoId key for the data-set layer: each is a mandatory
 * Long, built once in the static block, and createDefinitionsMap gathers them into a map searched
 * by name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link NotasCursoId}.
 */
public class NotasCursoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeInstituic;
    public static DataSetAttributeDefinition codeNota;

    public NotasCursoIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys ignore case, so "CODENOTA" and "codeNota" find the same definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeInstituic.getName(), codeInstituic);
        definitions.put(codeNota.getName(), codeNota);
        return definitions;
    }

    static {
        // All three parts are mandatory, since a key needs every part to identify a NotasCurso
        // row.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCursoId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codeInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCursoId.class, "codeInstituic")
            .setMandatory(true)
            .setType(Long.class);
        codeNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(NotasCursoId.class, "codeNota")
            .setMandatory(true)
            .setType(Long.class);
    }
}
