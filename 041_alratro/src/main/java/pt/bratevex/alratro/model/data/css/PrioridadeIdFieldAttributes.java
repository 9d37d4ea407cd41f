/*
 * Defines the five parts of the PrioridadeId composite key as static, mandatory attribute
 * definitions in schema CSS, table T_PRIORIDADE. The static block runs when the class is first
 * initialised, which PrioridadeId triggers by creating its shared FieldAttributes instance, so the
 * fields are set before createDefinitionsMap reads them.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PrioridadeId}, table T_PRIORIDADE.
 */
public class PrioridadeIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeCandidato;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeInstituic;
    public static DataSetAttributeDefinition edicaoId;

    public PrioridadeIdFieldAttributes() {
    }

    /**
     * Returns null, so no key part is marked as the description field;
     * PrioridadeId.getDescriptionField passes this result on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call returns a new map keyed by each definition's getName(), holding the same
        // shared definition objects.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeCandidato.getName(), codeCandidato);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeInstituic.getName(), codeInstituic);
        definitions.put(edicaoId.getName(), edicaoId);
        return definitions;
    }

    static {
        // codeLectivo is the only String part; the other four are typed Long, matching the casts
        // in PrioridadeId.setAttribute.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrioridadeId.class, "codeLectivo")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        codeCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrioridadeId.class, "codeCandidato")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setDatabaseId("CD_CANDIDATO")
            .setMandatory(true)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrioridadeId.class, "codeCurso")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrioridadeId.class, "codeInstituic")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setDatabaseId("CD_INSTITUIC")
            .setMandatory(true)
            .setType(Long.class);
        edicaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PrioridadeId.class, "edicaoId")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(true)
            .setType(Long.class);
    }
}
