/*
 * Defines the five mandatory attributes of DadosCursoId and exposes them in a case-insensitive map
 * keyed by each definition's name. Four are Long codes and numberCiclo is a Character. Unlike the
 * table-level definitions, none of these sets a schema, a table or a column id.
 */
package pt.bratevex.alratro.model.data.suplemento;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DadosCursoId}.
 */
public class DadosCursoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;
    public static DataSetAttributeDefinition codeFonte;
    public static DataSetAttributeDefinition numberCiclo;

    public DadosCursoIdFieldAttributes() {
    }

    /**
     * Returns null because no descriptive attribute is declared for the key.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Depends on the static block having assigned all five fields. A name that differed from
        // another only by letter case would replace it in this map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        definitions.put(codeFonte.getName(), codeFonte);
        definitions.put(numberCiclo.getName(), numberCiclo);
        return definitions;
    }

    static {
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DadosCursoId.class, "codeCurso")
            .setMandatory(true)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DadosCursoId.class, "codePlano")
            .setMandatory(true)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DadosCursoId.class, "codeRamo")
            .setMandatory(true)
            .setType(Long.class);
        codeFonte = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DadosCursoId.class, "codeFonte")
            .setMandatory(true)
            .setType(Long.class);
        // numberCiclo is typed Character to match the field in DadosCursoId, where values
        // converted from text keep only their first character.
        numberCiclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DadosCursoId.class, "numberCiclo")
            .setMandatory(true)
            .setType(Character.class);
    }
}
