/*
 * Builds the attribute definitions of ConcursoPublicacao once, at class initialization: a
 * mandatory Long id and two optional links typed by their bean classes. createDefinitionsMap puts
 * all three into a case-insensitive map keyed by each definition's own name, so "ID" and "id"
 * reach the same entry.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConcursoPublicacao}.
 */
public class ConcursoPublicacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition periodosCandidatura;
    public static DataSetAttributeDefinition tableTipoPubConcurso;

    public ConcursoPublicacaoFieldAttributes() {
    }

    /**
     * null means no attribute is named as the description; ConcursoPublicacao.getDescriptionField
     * returns this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(periodosCandidatura.getName(), periodosCandidatura);
        definitions.put(tableTipoPubConcurso.getName(), tableTipoPubConcurso);
        return definitions;
    }

    static {
        // Static initialization finishes before any instance exists, so the instance method
        // createDefinitionsMap finds these fields already set.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPublicacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        periodosCandidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPublicacao.class, "periodosCandidatura")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.PeriodosCandidatura.class);
        tableTipoPubConcurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPublicacao.class, "tableTipoPubConcurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableTipoPubConcurso.class);
    }
}
