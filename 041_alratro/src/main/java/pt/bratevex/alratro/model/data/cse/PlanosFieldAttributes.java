/*
 * Builds one static attribute definition for each property of Planos and collects them into a map
 * for the framework base class. The static block creates every definition once, when the class is
 * initialised, with schema CSE, table T_PLANOS, a mandatory flag and a Java type. Because that
 * block runs before any instance exists, createDefinitionsMap can read all twelve fields without
 * null checks. getDescriptionField returns null, so no attribute is named as the description
 * field.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Planos}, table T_PLANOS.
 */
public class PlanosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Typed as the composite key bean PlanosId, so the key's parts are described by
     * PlanosIdFieldAttributes rather than here.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeActivo;
    public static DataSetAttributeDefinition codeOrgCurso;
    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition exportadoA3es;
    public static DataSetAttributeDefinition codigoProcessoA3es;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition exportarGuiaCursos;
    public static DataSetAttributeDefinition namePlano;
    /**
     * Collection-valued attributes are typed only as the raw java.util.Set, so the element type is
     * not recorded in this definition.
     */
    public static DataSetAttributeDefinition planoEdicaos;
    public static DataSetAttributeDefinition ramoses;
    public static DataSetAttributeDefinition tableLectivo;

    public PlanosFieldAttributes() {
    }

    /**
     * Always returns null, which PlanosId-style beans pass on from their own getDescriptionField.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is keyed by its own getName(). A new attribute must be declared as a
        // field, built in the static block and put here, or it will be missing from the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeActivo.getName(), codeActivo);
        definitions.put(codeOrgCurso.getName(), codeOrgCurso);
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(exportadoA3es.getName(), exportadoA3es);
        definitions.put(codigoProcessoA3es.getName(), codigoProcessoA3es);
        definitions.put(cursos.getName(), cursos);
        definitions.put(exportarGuiaCursos.getName(), exportarGuiaCursos);
        definitions.put(namePlano.getName(), namePlano);
        definitions.put(planoEdicaos.getName(), planoEdicaos);
        definitions.put(ramoses.getName(), ramoses);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        // id is the only mandatory attribute of Planos; every other definition in this block is
        // built with setMandatory(false).
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "id")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.PlanosId.class);
        codeActivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "codeActivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(String.class);
        codeOrgCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "codeOrgCurso")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(String.class);
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "codePublico")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(String.class);
        exportadoA3es = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "exportadoA3es")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(String.class);
        // codigoProcessoA3es is the only scalar attribute here typed Long; the other scalar
        // attributes are String.
        codigoProcessoA3es = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "codigoProcessoA3es")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(Long.class);
        // Typed as the related entity class Cursos, so this attribute holds a whole object rather
        // than a column value.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "cursos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        exportarGuiaCursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "exportarGuiaCursos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(String.class);
        namePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "namePlano")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(String.class);
        planoEdicaos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "planoEdicaos")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(java.util.Set.class);
        ramoses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "ramoses")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // Like cursos, this attribute is typed by an entity class, TableLectivo, rather than by a
        // simple value type.
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Planos.class, "tableLectivo")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_PLANOS")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
