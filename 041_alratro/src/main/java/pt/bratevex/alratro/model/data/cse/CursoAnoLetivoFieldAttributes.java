/*
 * Holds the metadata for all fifteen attributes of CursoAnoLetivo: name, whether it is mandatory
 * and its value type. The static initializer builds every definition once at class initialization,
 * and createDefinitionsMap gathers them into a CaseInsensitiveHashMap keyed by each definition's
 * name. CursoAnoLetivo keeps one shared instance of this class as FieldAttributes and passes it to
 * every HibernateDataSet it creates.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CursoAnoLetivo}.
 */
public class CursoAnoLetivoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned only in the static block; the names given there are the same strings CursoAnoLetivo
     * matches in setAttribute and getAttributeNoGraphNavigation.
     */
    public static DataSetAttributeDefinition dateInicioEntFa;
    public static DataSetAttributeDefinition dateLimEntFa;
    public static DataSetAttributeDefinition ativoFa;
    public static DataSetAttributeDefinition cursoAnoLetivoPeriodos;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition cursosId;
    public static DataSetAttributeDefinition cursosInstanceFromId;
    public static DataSetAttributeDefinition cursosProxyFromId;
    public static DataSetAttributeDefinition defProrrogacaos;
    public static DataSetAttributeDefinition exportarGuiaCursos;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tableLectivoInstanceFromId;
    public static DataSetAttributeDefinition tableLectivoProxyFromId;

    public CursoAnoLetivoFieldAttributes() {
    }

    /**
     * Returns null, and CursoAnoLetivo.getDescriptionField passes that value through unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Puts all fifteen definitions into a new map on each call, each keyed by the definition's own
     * getName(), so a name changed in the static block changes its key here too.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(ativoFa.getName(), ativoFa);
        definitions.put(cursoAnoLetivoPeriodos.getName(), cursoAnoLetivoPeriodos);
        definitions.put(cursos.getName(), cursos);
        definitions.put(cursosId.getName(), cursosId);
        definitions.put(cursosInstanceFromId.getName(), cursosInstanceFromId);
        definitions.put(cursosProxyFromId.getName(), cursosProxyFromId);
        definitions.put(defProrrogacaos.getName(), defProrrogacaos);
        definitions.put(exportarGuiaCursos.getName(), exportarGuiaCursos);
        definitions.put(id.getName(), id);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tableLectivoInstanceFromId.getName(), tableLectivoInstanceFromId);
        definitions.put(tableLectivoProxyFromId.getName(), tableLectivoProxyFromId);
        definitions.put(dateLimEntFa.getName(), dateLimEntFa);
        definitions.put(dateInicioEntFa.getName(), dateInicioEntFa);
        return definitions;
    }

    static {
        // Runs once at class initialization, so every field is set before createDefinitionsMap can
        // read it; the two dates, like most attributes here, are optional.
        dateInicioEntFa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "dateInicioEntFa")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateLimEntFa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "dateLimEntFa")
            .setMandatory(false)
            .setType(java.util.Date.class);
        ativoFa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "ativoFa")
            .setMandatory(false)
            .setType(String.class);
        // The two collection attributes are typed with raw java.util.Set, so no element type is
        // recorded in this metadata.
        cursoAnoLetivoPeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "cursoAnoLetivoPeriodos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // Relation attributes take the related bean class as their type, matching the objects
        // CursoAnoLetivo stores in cursos and tableLectivo.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        cursosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "cursosId")
            .setMandatory(false)
            .setType(Long.class);
        cursosInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "cursosInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        cursosProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "cursosProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        defProrrogacaos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "defProrrogacaos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        exportarGuiaCursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "exportarGuiaCursos")
            .setMandatory(false)
            .setType(String.class);
        // id is the only mandatory attribute and the single primary key listed by
        // CursoAnoLetivo.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // The tableLectivo id attributes are String while the cursos id attributes are Long,
        // matching the field types declared in CursoAnoLetivo.
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
        tableLectivoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "tableLectivoInstanceFromId")
            .setMandatory(false)
            .setType(String.class);
        tableLectivoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoAnoLetivo.class, "tableLectivoProxyFromId")
            .setMandatory(false)
            .setType(String.class);
    }
}
