/*
 * Holds one static definition for each of RegDocente's fifteen attributes. Each is built in the
 * static block with schema "CSD", table "T_REG_DOCENTE", mandatory false and a Java type.
 * funcionarios, tableInstituic and tableTipoRegencia are the only ones that also get a database
 * id. Class initialization runs the static block before any constructor or static method, so the
 * fields are set by the time createDefinitionsMap reads them.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RegDocente}, table T_REG_DOCENTE.
 */
public class RegDocenteFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public, static and not final: reassigning one changes the definition put into every map
     * built afterwards.
     */
    public static DataSetAttributeDefinition codeRegencia;
    public static DataSetAttributeDefinition cursosByCdCurso;
    public static DataSetAttributeDefinition cursosByFiltroCurso;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition idRegDoc;
    public static DataSetAttributeDefinition tableAreas;
    public static DataSetAttributeDefinition tableDepart;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableInstituicId;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tablePeriodos;
    public static DataSetAttributeDefinition tableTipoRegencia;
    public static DataSetAttributeDefinition tableTipoRegenciaId;

    public RegDocenteFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is marked as the description. RegDocente.getDescriptionField
     * returns this value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call and keyed by each definition's getName(). Because the
        // map ignores case, lookups such as "IDREGDOC" and "idRegDoc" reach the same definition,
        // matching the case-insensitive name checks in RegDocente.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeRegencia.getName(), codeRegencia);
        definitions.put(cursosByCdCurso.getName(), cursosByCdCurso);
        definitions.put(cursosByFiltroCurso.getName(), cursosByFiltroCurso);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(idRegDoc.getName(), idRegDoc);
        definitions.put(tableAreas.getName(), tableAreas);
        definitions.put(tableDepart.getName(), tableDepart);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableInstituicId.getName(), tableInstituicId);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        definitions.put(tableTipoRegencia.getName(), tableTipoRegencia);
        definitions.put(tableTipoRegenciaId.getName(), tableTipoRegenciaId);
        return definitions;
    }

    static {
        // The scalar definitions carry only schema, table, mandatory flag and type. Their types
        // (Long here) must match the casts in RegDocente.setAttribute and the parsing in
        // setAttributeFromString.
        codeRegencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "codeRegencia")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(Long.class);
        cursosByCdCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "cursosByCdCurso")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        cursosByFiltroCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "cursosByFiltroCurso")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        // The database id "CD_DOCENTE" is set twice with the same value, so the second call leaves
        // it unchanged.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "funcionarios")
            .setDatabaseId("CD_DOCENTE")
            .setDatabaseSchema("CSD")
            .setDatabaseId("CD_DOCENTE")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // idRegDoc is the sole primary key in RegDocente.getPKFieldList, yet its definition is
        // still flagged as not mandatory.
        idRegDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "idRegDoc")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(Long.class);
        tableAreas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "tableAreas")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableAreas.class);
        tableDepart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "tableDepart")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableDepart.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "tableDiscip")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "tableInstituic")
            .setDatabaseSchema("CSD")
            .setDatabaseId("CD_INSTITUICAO")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        // The scalar tableInstituicId is defined apart from the tableInstituic relation above,
        // mirroring the two separate fields in RegDocente.
        tableInstituicId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "tableInstituicId")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "tableLectivo")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // Typed String, matching RegDocente's tableLectivoId field, which setAttributeFromString
        // stores without parsing.
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "tableLectivoId")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(String.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "tablePeriodos")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        // Like funcionarios, this sets its database id "ID_TIPO_REG" twice with the same value.
        tableTipoRegencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "tableTipoRegencia")
            .setDatabaseId("ID_TIPO_REG")
            .setDatabaseSchema("CSD")
            .setDatabaseId("ID_TIPO_REG")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoRegencia.class);
        tableTipoRegenciaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegDocente.class, "tableTipoRegenciaId")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_REG_DOCENTE")
            .setMandatory(false)
            .setType(Long.class);
    }
}
