/*
 * Defines, when the class is initialised, the five parts of ContigCursoId as attribute definitions
 * on schema CSS and table T_CONTIG_CURSO. It exposes them through a case-insensitive map keyed by
 * each definition's name. All five are marked mandatory, so every part of the composite key must
 * be present.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ContigCursoId}, table T_CONTIG_CURSO.
 */
public class ContigCursoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeContigente;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeInstituic;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition edicaoId;

    public ContigCursoIdFieldAttributes() {
    }

    /**
     * Returns null, so the key declares no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Built afresh on each call from the static fields, which the static block has filled
        // before any instance can call this method.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeContigente.getName(), codeContigente);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeInstituic.getName(), codeInstituic);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(edicaoId.getName(), edicaoId);
        return definitions;
    }

    static {
        codeContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCursoId.class, "codeContigente")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        // Only codeCurso, codeInstituic and codeLectivo carry an explicit database id (CD_CURSO,
        // CD_INSTITUIC and CD_LECTIVO); codeContigente and edicaoId set none.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCursoId.class, "codeCurso")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        codeInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCursoId.class, "codeInstituic")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setDatabaseId("CD_INSTITUIC")
            .setMandatory(true)
            .setType(Long.class);
        // codeLectivo is the only String part; the other four are Long, matching the casts in
        // ContigCursoId.setAttribute.
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCursoId.class, "codeLectivo")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setDatabaseId("CD_LECTIVO")
            .setMandatory(true)
            .setType(String.class);
        edicaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ContigCursoId.class, "edicaoId")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CONTIG_CURSO")
            .setMandatory(true)
            .setType(Long.class);
    }
}
