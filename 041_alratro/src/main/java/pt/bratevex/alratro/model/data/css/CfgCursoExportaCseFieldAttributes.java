/*
 * Holds one DataSetAttributeDefinition per property of CfgCursoExportaCse, naming it, marking it
 * optional and giving its Java type. The static block creates all seven definitions once, at class
 * initialisation. createDefinitionsMap gathers them into a map keyed by each definition's name. No
 * attribute is mandatory, and only cursos also carries a database identifier.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgCursoExportaCse}.
 */
public class CfgCursoExportaCseFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned only in the static block; they are null until the class is initialised and are
     * shared by all instances.
     */
    public static DataSetAttributeDefinition codePlanoCse;
    public static DataSetAttributeDefinition codeRamoCse;
    public static DataSetAttributeDefinition cursoInstituic;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition edicaoCseId;
    public static DataSetAttributeDefinition tableRegCand;
    public static DataSetAttributeDefinition tableTipalu;

    public CfgCursoExportaCseFieldAttributes() {
    }

    /**
     * A null return means no description field is named. CfgCursoExportaCse.getDescriptionField
     * passes this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on each call. The static block has run before any instance exists, so
        // no getName() call here sees a null field. A new property needs a field, a definition
        // below and a put here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePlanoCse.getName(), codePlanoCse);
        definitions.put(codeRamoCse.getName(), codeRamoCse);
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(cursos.getName(), cursos);
        definitions.put(edicaoCseId.getName(), edicaoCseId);
        definitions.put(tableRegCand.getName(), tableRegCand);
        definitions.put(tableTipalu.getName(), tableTipalu);
        return definitions;
    }

    static {
        codePlanoCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgCursoExportaCse.class, "codePlanoCse")
            .setMandatory(false)
            .setType(Long.class);
        codeRamoCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgCursoExportaCse.class, "codeRamoCse")
            .setMandatory(false)
            .setType(Long.class);
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgCursoExportaCse.class, "cursoInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        // cursos is the only definition given a database id, "CD_CURSO_CSE", alongside its name.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgCursoExportaCse.class, "cursos")
            .setDatabaseId("CD_CURSO_CSE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        edicaoCseId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgCursoExportaCse.class, "edicaoCseId")
            .setMandatory(false)
            .setType(Long.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgCursoExportaCse.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
        tableTipalu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgCursoExportaCse.class, "tableTipalu")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipalu.class);
    }
}
