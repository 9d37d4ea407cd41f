/*
 * Describes the five attributes of the Disequiv bean as DataSetAttributeDefinition objects, each
 * built once in the static block with its owning class, name, mandatory flag and Java type, and
 * kept in public static fields. An instance's createDefinitionsMap collects those shared
 * definitions into a case-insensitive map keyed by each definition's name. Only the id attribute
 * is mandatory; the rest are typed as String or as related bean classes.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Disequiv}.
 */
public class DisequivFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition corresponde;
    public static DataSetAttributeDefinition disopcao;
    public static DataSetAttributeDefinition plandiscByDiseqPladiEquFk;
    public static DataSetAttributeDefinition tableDiscipByCdDisEqu;

    public DisequivFieldAttributes() {
    }

    /**
     * Null here reports that no attribute is marked as the description field for Disequiv.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * The static fields are already filled when this runs, because class initialisation finishes
     * before any instance exists, so no getName call here meets a null field.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(corresponde.getName(), corresponde);
        definitions.put(disopcao.getName(), disopcao);
        definitions.put(plandiscByDiseqPladiEquFk.getName(), plandiscByDiseqPladiEquFk);
        definitions.put(tableDiscipByCdDisEqu.getName(), tableDiscipByCdDisEqu);
        return definitions;
    }

    static {
        // id is the only mandatory attribute, and it is typed as the composite key class
        // DisequivId rather than a simple value.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disequiv.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.DisequivId.class);
        corresponde = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disequiv.class, "corresponde")
            .setMandatory(false)
            .setType(String.class);
        disopcao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disequiv.class, "disopcao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Disopcao.class);
        plandiscByDiseqPladiEquFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disequiv.class, "plandiscByDiseqPladiEquFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Plandisc.class);
        tableDiscipByCdDisEqu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disequiv.class, "tableDiscipByCdDisEqu")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
    }
}
