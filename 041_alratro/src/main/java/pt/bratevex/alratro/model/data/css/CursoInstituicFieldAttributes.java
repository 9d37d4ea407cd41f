/*
 * Builds, once at class load, a static DataSetAttributeDefinition for each of the twelve
 * CursoInstituic attributes, recording the owning bean class, the attribute name, whether it is
 * mandatory and its Java type. The static block fills the public fields. createDefinitionsMap
 * later gathers those same fields into a case-insensitive map keyed by each definition's name,
 * which is the map this override supplies to its AbstractBeanAttributesDefinition base. The map
 * reads the static fields, so the static block must run first, and the JVM runs it before any
 * instance can exist.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CursoInstituic}.
 */
public class CursoInstituicFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These definitions are shared by every instance of this class, and each one is assigned once
     * in the static block below.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition activo;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;
    public static DataSetAttributeDefinition cursoCand;
    public static DataSetAttributeDefinition cursoCandEdicaos;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition cursosId;
    public static DataSetAttributeDefinition notasCursos;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableInstituicId;

    public CursoInstituicFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field of CursoInstituic.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are matched ignoring case, so a lookup for "CODEPLANO" finds the codePlano
        // definition. A new field must be both created in the static block and put here, or it
        // stays out of the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(activo.getName(), activo);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        definitions.put(cursoCand.getName(), cursoCand);
        definitions.put(cursoCandEdicaos.getName(), cursoCandEdicaos);
        definitions.put(cursos.getName(), cursos);
        definitions.put(cursosId.getName(), cursosId);
        definitions.put(notasCursos.getName(), notasCursos);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableInstituicId.getName(), tableInstituicId);
        return definitions;
    }

    static {
        // id is the only mandatory attribute, and it is typed as the composite key bean
        // CursoInstituicId rather than a scalar.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituicId.class);
        activo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "activo")
            .setMandatory(false)
            .setType(String.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "codeDiscip")
            .setMandatory(false)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "codePlano")
            .setMandatory(false)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "codeRamo")
            .setMandatory(false)
            .setType(Long.class);
        cursoCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "cursoCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCand.class);
        // Collection-valued attributes are typed only as the raw java.util.Set, so the definition
        // carries no element type.
        cursoCandEdicaos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "cursoCandEdicaos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // cursos is the only definition here given a database id, CD_CURSO_CSE, while the separate
        // cursosId attribute below is typed Long.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "cursos")
            .setMandatory(false)
            .setDatabaseId("CD_CURSO_CSE")
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        cursosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "cursosId")
            .setMandatory(false)
            .setType(Long.class);
        notasCursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "notasCursos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableInstituicId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoInstituic.class, "tableInstituicId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
