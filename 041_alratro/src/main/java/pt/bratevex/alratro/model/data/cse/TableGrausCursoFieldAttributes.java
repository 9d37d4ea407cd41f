/*
 * Builds one attribute definition per column of TableGrausCurso, each carrying the column name,
 * its Java type and whether a value is mandatory, and keeps them in public static fields. The
 * static initializer fills these fields when the class is first initialized. An instance can only
 * exist after that, so createDefinitionsMap, which runs on an instance, always finds every field
 * set. It gathers all of them into one map keyed by each definition's own name.
 * getDescriptionField returns null, so no column is marked as the description.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableGrausCurso}.
 */
public class TableGrausCursoFieldAttributes extends AbstractBeanAttributesDefinition {
    /**
     * Assigned only in the static block below; the fields are public and not final, so reassigning
     * one changes what every later createDefinitionsMap call puts in its map.
     */
    public static DataSetAttributeDefinition codeActivo;

    public static DataSetAttributeDefinition ciclo;
    public static DataSetAttributeDefinition codeGrau;
    public static DataSetAttributeDefinition descGrau;
    public static DataSetAttributeDefinition descGrauConf;
    public static DataSetAttributeDefinition maxOrientadores;
    public static DataSetAttributeDefinition minOrientadoresInt;
    public static DataSetAttributeDefinition tipoGrau;

    public TableGrausCursoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null: no attribute is named as the description field for this table.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call; keys come from getName() rather than literals, so each
        // key is exactly the name passed to that definition's constructor.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeActivo.getName(), codeActivo);
        definitions.put(ciclo.getName(), ciclo);
        definitions.put(codeGrau.getName(), codeGrau);
        definitions.put(descGrau.getName(), descGrau);
        definitions.put(descGrauConf.getName(), descGrauConf);
        definitions.put(maxOrientadores.getName(), maxOrientadores);
        definitions.put(minOrientadoresInt.getName(), minOrientadoresInt);
        definitions.put(tipoGrau.getName(), tipoGrau);
        return definitions;
    }

    static {
        codeActivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrausCurso.class, "codeActivo")
            .setMandatory(false)
            .setType(String.class);
        // ciclo is typed as Character, so a value for it is a single character, not a String.
        ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrausCurso.class, "ciclo")
            .setMandatory(false)
            .setType(Character.class);
        // codeGrau is the only definition in this class marked mandatory; every other one accepts
        // a missing value.
        codeGrau = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrausCurso.class, "codeGrau")
            .setMandatory(true)
            .setType(Long.class);
        descGrau = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrausCurso.class, "descGrau")
            .setMandatory(false)
            .setType(String.class);
        descGrauConf = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrausCurso.class, "descGrauConf")
            .setMandatory(false)
            .setType(String.class);
        maxOrientadores = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrausCurso.class, "maxOrientadores")
            .setMandatory(false)
            .setType(Long.class);
        minOrientadoresInt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrausCurso.class, "minOrientadoresInt")
            .setMandatory(false)
            .setType(Long.class);
        tipoGrau = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableGrausCurso.class, "tipoGrau")
            .setMandatory(false)
            .setType(String.class);
    }
}
