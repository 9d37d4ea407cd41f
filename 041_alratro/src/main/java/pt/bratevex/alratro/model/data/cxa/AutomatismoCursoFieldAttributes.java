/*
 * Defines the metadata for each of the eleven properties of AutomatismoCurso: its owning class,
 * its name, its Java type and whether it is mandatory. The static initializer creates all the
 * definitions once, at class load. createDefinitionsMap then indexes them by name for the
 * inherited lookup, and AutomatismoCurso keeps one shared instance as FieldAttributes.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AutomatismoCurso}.
 */
public class AutomatismoCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Only id is marked mandatory; every other property, including the three relations, is
     * optional.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeActCse;
    public static DataSetAttributeDefinition codeActCxa;
    public static DataSetAttributeDefinition codeActivo;
    public static DataSetAttributeDefinition codeAnoIni;
    public static DataSetAttributeDefinition codeNacional;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition situacoesAluno;
    public static DataSetAttributeDefinition tableEmolume;
    public static DataSetAttributeDefinition tableItensAuto;
    public static DataSetAttributeDefinition tiposAluno;

    /**
     * The definitions live in static fields, so every instance shares them and the constructor
     * holds no state.
     */
    public AutomatismoCursoFieldAttributes() {
    }

    /**
     * Always null, and AutomatismoCurso.getDescriptionField returns this value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map is case-insensitive, so "CODEACTCSE" and "codeActCse" find the same definition.
        // All eleven fields are put in, including the id and relation properties that
        // AutomatismoCurso.Fields.values() leaves out.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeActCse.getName(), codeActCse);
        definitions.put(codeActCxa.getName(), codeActCxa);
        definitions.put(codeActivo.getName(), codeActivo);
        definitions.put(codeAnoIni.getName(), codeAnoIni);
        definitions.put(codeNacional.getName(), codeNacional);
        definitions.put(cursos.getName(), cursos);
        definitions.put(situacoesAluno.getName(), situacoesAluno);
        definitions.put(tableEmolume.getName(), tableEmolume);
        definitions.put(tableItensAuto.getName(), tableItensAuto);
        definitions.put(tiposAluno.getName(), tiposAluno);
        return definitions;
    }

    static {
        // The cast is needed because the chained setMandatory and setType calls are not typed as
        // returning DataSetAttributeDefinition, while the field is.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cxa.AutomatismoCursoId.class);
        codeActCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "codeActCse")
            .setMandatory(false)
            .setType(Long.class);
        codeActCxa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "codeActCxa")
            .setMandatory(false)
            .setType(Long.class);
        codeActivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "codeActivo")
            .setMandatory(false)
            .setType(String.class);
        codeAnoIni = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "codeAnoIni")
            .setMandatory(false)
            .setType(Long.class);
        codeNacional = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "codeNacional")
            .setMandatory(false)
            .setType(Long.class);
        // Relation properties take the related bean class as their type and id takes
        // AutomatismoCursoId, while the plain columns use Long or String.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        situacoesAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "situacoesAluno")
            .setMandatory(false)
            .setType(String.class);
        tableEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "tableEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableItensAuto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "tableItensAuto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableItensAuto.class);
        tiposAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AutomatismoCurso.class, "tiposAluno")
            .setMandatory(false)
            .setType(String.class);
    }
}
