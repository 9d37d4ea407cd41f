/*
 * Builds the attribute definitions that the data-set layer uses for an IdiomasIndividuo row. The
 * static initializer creates one DataSetAttributeDefinition per attribute, each tagged with schema
 * ALRATRO, the table name, a mandatory flag and a Java type. createDefinitionsMap then gathers
 * those same shared objects into a map keyed by attribute name, ignoring case. The static block
 * runs when the class is initialized, so every field is set before any instance can build its map.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link IdiomasIndividuo}, table T_IDIOMAS_INDIVIDUO.
 */
public class IdiomasIndividuoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared, non-final holders filled once by the static block below. Reassigning one from
     * outside changes what every later createDefinitionsMap call puts in its map. id is the only
     * one marked mandatory.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idiomasDic;
    public static DataSetAttributeDefinition individuo;
    /**
     * These five all carry type TableNivelIdioma and differ only in attribute name, so a lookup
     * has to go by name rather than by type to tell them apart.
     */
    public static DataSetAttributeDefinition tableNivelIdiomaByIdNvlCompOral;
    public static DataSetAttributeDefinition tableNivelIdiomaByIdNvlEscrita;
    public static DataSetAttributeDefinition tableNivelIdiomaByIdNvlIntOral;
    public static DataSetAttributeDefinition tableNivelIdiomaByIdNvlLeitura;
    public static DataSetAttributeDefinition tableNivelIdiomaByIdNvlProdOral;

    /**
     * Holds no per-instance state; every instance reads the same static definitions.
     */
    public IdiomasIndividuoFieldAttributes() {
    }

    /**
     * Returns null, so this bean names no attribute to serve as its description.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh map on each call holding the eight definitions, keyed by each definition's
     * getName(). Because the map ignores case, a lookup for "IDIOMASDIC" finds the same entry as
     * "idiomasDic".
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(idiomasDic.getName(), idiomasDic);
        definitions.put(individuo.getName(), individuo);
        definitions.put(tableNivelIdiomaByIdNvlCompOral.getName(), tableNivelIdiomaByIdNvlCompOral);
        definitions.put(tableNivelIdiomaByIdNvlEscrita.getName(), tableNivelIdiomaByIdNvlEscrita);
        definitions.put(tableNivelIdiomaByIdNvlIntOral.getName(), tableNivelIdiomaByIdNvlIntOral);
        definitions.put(tableNivelIdiomaByIdNvlLeitura.getName(), tableNivelIdiomaByIdNvlLeitura);
        definitions.put(tableNivelIdiomaByIdNvlProdOral.getName(), tableNivelIdiomaByIdNvlProdOral);
        return definitions;
    }

    static {
        // Runs once at class initialization, before createDefinitionsMap can dereference these
        // fields. A definition moved out of this block would leave its field null, and that method
        // would then throw NullPointerException at its getName() call.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasIndividuo.class, "id")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_IDIOMAS_INDIVIDUO")
            .setMandatory(true)
            .setType(Long.class);
        // Only this definition also calls setDatabaseId, with IDIOMA; the other seven set no
        // database id.
        idiomasDic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasIndividuo.class, "idiomasDic")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_IDIOMAS_INDIVIDUO")
            .setDatabaseId("IDIOMA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.IdiomasDic.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasIndividuo.class, "individuo")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_IDIOMAS_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        tableNivelIdiomaByIdNvlCompOral = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasIndividuo.class, "tableNivelIdiomaByIdNvlCompOral")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_IDIOMAS_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNivelIdioma.class);
        tableNivelIdiomaByIdNvlEscrita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasIndividuo.class, "tableNivelIdiomaByIdNvlEscrita")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_IDIOMAS_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNivelIdioma.class);
        tableNivelIdiomaByIdNvlIntOral = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasIndividuo.class, "tableNivelIdiomaByIdNvlIntOral")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_IDIOMAS_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNivelIdioma.class);
        tableNivelIdiomaByIdNvlLeitura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasIndividuo.class, "tableNivelIdiomaByIdNvlLeitura")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_IDIOMAS_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNivelIdioma.class);
        tableNivelIdiomaByIdNvlProdOral = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasIndividuo.class, "tableNivelIdiomaByIdNvlProdOral")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_IDIOMAS_INDIVIDUO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNivelIdioma.class);
    }
}
