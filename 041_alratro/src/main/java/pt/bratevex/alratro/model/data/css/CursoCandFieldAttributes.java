/*
 * Declares one attribute definition for each of the thirteen properties of CursoCand and builds
 * them once in the static initializer. It exposes them both as public static fields and, through
 * createDefinitionsMap, as a map keyed by each definition's own name. A class is initialized
 * before any constructor or instance method of it runs, so createDefinitionsMap finds every field
 * already assigned unless the static block itself failed. Each definition records the owning bean
 * class, the property name, whether a value is required and the Java type. Only codeCurso and
 * cursoCand also carry a database column id.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CursoCand}.
 */
public class CursoCandFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned once by the static block below. These fields are public and non-final, so other
     * code can replace a definition, and createDefinitionsMap puts whatever value the field holds
     * at the moment it runs.
     */
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition cursoCand;
    public static DataSetAttributeDefinition cursoInstituics;
    public static DataSetAttributeDefinition cursoUci;
    public static DataSetAttributeDefinition nameCurso;
    public static DataSetAttributeDefinition numbervagascur;
    public static DataSetAttributeDefinition tableAreaCurso;
    public static DataSetAttributeDefinition tableCcustos;
    public static DataSetAttributeDefinition tableEmolCands;
    public static DataSetAttributeDefinition tableGrausCurso;
    public static DataSetAttributeDefinition tableMoedas;
    public static DataSetAttributeDefinition tableRegimeFreq;
    public static DataSetAttributeDefinition uci;

    public CursoCandFieldAttributes() {
    }

    /**
     * Callers get null, meaning no property of CursoCand is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each entry is keyed by the definition's getName(). A new property therefore needs a
        // static field, its initialization in the static block and a put call here. A definition
        // left null would throw NullPointerException at getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(cursoCand.getName(), cursoCand);
        definitions.put(cursoInstituics.getName(), cursoInstituics);
        definitions.put(cursoUci.getName(), cursoUci);
        definitions.put(nameCurso.getName(), nameCurso);
        definitions.put(numbervagascur.getName(), numbervagascur);
        definitions.put(tableAreaCurso.getName(), tableAreaCurso);
        definitions.put(tableCcustos.getName(), tableCcustos);
        definitions.put(tableEmolCands.getName(), tableEmolCands);
        definitions.put(tableGrausCurso.getName(), tableGrausCurso);
        definitions.put(tableMoedas.getName(), tableMoedas);
        definitions.put(tableRegimeFreq.getName(), tableRegimeFreq);
        definitions.put(uci.getName(), uci);
        return definitions;
    }

    static {
        // The cast after the chained setters brings the result back to DataSetAttributeDefinition
        // to fit the field. This is the only mandatory property and one of just two given a
        // database column id.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "codeCurso")
            .setDatabaseId("CD_CURSO")
            .setMandatory(true)
            .setType(Long.class);
        // Typed as CursoCand itself, so this property holds another bean of the same type, stored
        // under its own column id.
        cursoCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "cursoCand")
            .setDatabaseId("CD_CURSO_UCI")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCand.class);
        // Collection properties, this one and tableEmolCands, are typed only as java.util.Set, so
        // the definition records no element type.
        cursoInstituics = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "cursoInstituics")
            .setMandatory(false)
            .setType(java.util.Set.class);
        cursoUci = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "cursoUci")
            .setMandatory(false)
            .setType(String.class);
        nameCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "nameCurso")
            .setMandatory(false)
            .setType(String.class);
        numbervagascur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "numbervagascur")
            .setMandatory(false)
            .setType(String.class);
        tableAreaCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "tableAreaCurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableAreaCurso.class);
        tableCcustos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "tableCcustos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableCcustos.class);
        tableEmolCands = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "tableEmolCands")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableGrausCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "tableGrausCurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrausCurso.class);
        tableMoedas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "tableMoedas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableMoedas.class);
        tableRegimeFreq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "tableRegimeFreq")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableRegimeFreq.class);
        uci = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCand.class, "uci")
            .setMandatory(false)
            .setType(String.class);
    }
}
