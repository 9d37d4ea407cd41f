/*
 * Builds the metadata for the seven attributes of TableSala. Each attribute becomes a
 * DataSetAttributeDefinition bound to TableSala, with a name, a Java type and a not-mandatory
 * flag, and is kept in a public static field. createDefinitionsMap then gathers those same seven
 * objects into a map keyed by each definition's name. The static block runs when the class is
 * first initialized, before any instance exists, so the fields are already set when a map is
 * built.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableSala}.
 */
public class TableSalaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These are shared definition objects, one per attribute, and every instance of this class
     * reads the same seven static objects.
     */
    public static DataSetAttributeDefinition codeSala;
    public static DataSetAttributeDefinition descAbreviatura;
    public static DataSetAttributeDefinition descSala;
    public static DataSetAttributeDefinition tableCategoriaSala;
    public static DataSetAttributeDefinition tableEdificio;
    public static DataSetAttributeDefinition tableEmolume;
    public static DataSetAttributeDefinition tableInstituic;

    public TableSalaFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute of TableSala is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call, but its seven values are the same static definitions,
        // keyed by getName() in a map whose class is meant to ignore key case.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeSala.getName(), codeSala);
        definitions.put(descAbreviatura.getName(), descAbreviatura);
        definitions.put(descSala.getName(), descSala);
        definitions.put(tableCategoriaSala.getName(), tableCategoriaSala);
        definitions.put(tableEdificio.getName(), tableEdificio);
        definitions.put(tableEmolume.getName(), tableEmolume);
        definitions.put(tableInstituic.getName(), tableInstituic);
        return definitions;
    }

    static {
        // Only codeSala is typed Long. The two descriptions are String, and the four table*
        // attributes take related bean classes from sibling packages.
        codeSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSala.class, "codeSala")
            .setMandatory(false)
            .setType(Long.class);
        descAbreviatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSala.class, "descAbreviatura")
            .setMandatory(false)
            .setType(String.class);
        descSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSala.class, "descSala")
            .setMandatory(false)
            .setType(String.class);
        tableCategoriaSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSala.class, "tableCategoriaSala")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableCategoriaSala.class);
        tableEdificio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSala.class, "tableEdificio")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableEdificio.class);
        tableEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSala.class, "tableEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSala.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
    }
}
