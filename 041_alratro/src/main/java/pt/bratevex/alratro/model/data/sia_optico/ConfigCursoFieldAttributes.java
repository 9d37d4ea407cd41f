/*
 * Builds one attribute definition per ConfigCurso property and exposes each definition in two
 * ways: as a public static field, and through createDefinitionsMap as a map keyed by name. The
 * static block at the bottom runs during class initialisation, before any instance exists, so the
 * fields are already set when an instance calls createDefinitionsMap. Every definition is
 * optional. Their value types are String, Long, Date and the related Cursos and TableEmolume
 * beans.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigCurso}.
 */
public class ConfigCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared by every instance. Each field is null until the static block below assigns
     * it. Reassigning one changes what every later createDefinitionsMap call puts into its map.
     */
    public static DataSetAttributeDefinition aplicarPenalidade;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition cursosId;
    public static DataSetAttributeDefinition dateRefPenalidade;
    public static DataSetAttributeDefinition numberDias1periodo;
    public static DataSetAttributeDefinition numberDias2periodo;
    public static DataSetAttributeDefinition numberDias3periodo;
    public static DataSetAttributeDefinition numberDias4periodo;
    public static DataSetAttributeDefinition numberDias5periodo;
    public static DataSetAttributeDefinition tableEmolumeByCdEmol1periodo;
    public static DataSetAttributeDefinition tableEmolumeByCdEmol2periodo;
    public static DataSetAttributeDefinition tableEmolumeByCdEmol3periodo;
    public static DataSetAttributeDefinition tableEmolumeByCdEmol4periodo;
    public static DataSetAttributeDefinition tableEmolumeByCdEmol5periodo;

    public ConfigCursoFieldAttributes() {
    }

    /**
     * Returns null, so no description field name is supplied for ConfigCurso.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on every call, keyed by each definition's getName() without regard to
        // case, so "CODECURSO" and "codeCurso" find the same entry. Two names that differ only in
        // case would overwrite each other, and the later put would win. A new property needs a
        // static field, its initializer in the static block and a put here, or the map will lack
        // it.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(aplicarPenalidade.getName(), aplicarPenalidade);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(cursos.getName(), cursos);
        definitions.put(cursosId.getName(), cursosId);
        definitions.put(dateRefPenalidade.getName(), dateRefPenalidade);
        definitions.put(numberDias1periodo.getName(), numberDias1periodo);
        definitions.put(numberDias2periodo.getName(), numberDias2periodo);
        definitions.put(numberDias3periodo.getName(), numberDias3periodo);
        definitions.put(numberDias4periodo.getName(), numberDias4periodo);
        definitions.put(numberDias5periodo.getName(), numberDias5periodo);
        definitions.put(tableEmolumeByCdEmol1periodo.getName(), tableEmolumeByCdEmol1periodo);
        definitions.put(tableEmolumeByCdEmol2periodo.getName(), tableEmolumeByCdEmol2periodo);
        definitions.put(tableEmolumeByCdEmol3periodo.getName(), tableEmolumeByCdEmol3periodo);
        definitions.put(tableEmolumeByCdEmol4periodo.getName(), tableEmolumeByCdEmol4periodo);
        definitions.put(tableEmolumeByCdEmol5periodo.getName(), tableEmolumeByCdEmol5periodo);
        return definitions;
    }

    static {
        // Each definition is built against ConfigCurso.class with the property name, marked not
        // mandatory and given the Java type of its value. The result of the chained setters is
        // cast back to DataSetAttributeDefinition so it fits the field.
        aplicarPenalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "aplicarPenalidade")
            .setMandatory(false)
            .setType(String.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        // Relation attributes carry the related bean class as their type, while cursosId beside it
        // holds a plain Long.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        cursosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "cursosId")
            .setMandatory(false)
            .setType(Long.class);
        dateRefPenalidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "dateRefPenalidade")
            .setMandatory(false)
            .setType(java.util.Date.class);
        numberDias1periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "numberDias1periodo")
            .setMandatory(false)
            .setType(Long.class);
        numberDias2periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "numberDias2periodo")
            .setMandatory(false)
            .setType(Long.class);
        numberDias3periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "numberDias3periodo")
            .setMandatory(false)
            .setType(Long.class);
        numberDias4periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "numberDias4periodo")
            .setMandatory(false)
            .setType(Long.class);
        numberDias5periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "numberDias5periodo")
            .setMandatory(false)
            .setType(Long.class);
        // The five TableEmolume relations use the same one-to-five period numbering as the Long
        // numberDias fields above.
        tableEmolumeByCdEmol1periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "tableEmolumeByCdEmol1periodo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableEmolumeByCdEmol2periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "tableEmolumeByCdEmol2periodo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableEmolumeByCdEmol3periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "tableEmolumeByCdEmol3periodo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableEmolumeByCdEmol4periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "tableEmolumeByCdEmol4periodo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableEmolumeByCdEmol5periodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCurso.class, "tableEmolumeByCdEmol5periodo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
    }
}
