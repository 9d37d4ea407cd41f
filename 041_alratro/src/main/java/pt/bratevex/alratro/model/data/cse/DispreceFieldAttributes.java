/*
 * Describes the six attributes of Disprece for the data-set framework: a mandatory id typed as the
 * composite key class DispreceId, and five optional attributes, each typed by another bean class.
 * The static block builds each definition once when the class is initialised. createDefinitionsMap
 * later collects them by name into a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Disprece}.
 */
public class DispreceFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Typed DispreceId, so the whole composite key is handled as one mandatory value rather than
     * as six separate columns.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition disopcao;
    /**
     * This attribute and the next are both typed Plandisc and differ only by name.
     */
    public static DataSetAttributeDefinition plandiscByDisprPladiFk;
    public static DataSetAttributeDefinition plandiscByDisprPladiPreFk;
    public static DataSetAttributeDefinition tableDiscipByCdDisPre;
    public static DataSetAttributeDefinition tableGrupos;

    public DispreceFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is marked as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Class initialisation runs the static block before any instance exists, so the fields
        // read below are already set. Each entry is keyed by getName(), and the map ignores case,
        // so "DISOPCAO" and "disopcao" find the same definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(disopcao.getName(), disopcao);
        definitions.put(plandiscByDisprPladiFk.getName(), plandiscByDisprPladiFk);
        definitions.put(plandiscByDisprPladiPreFk.getName(), plandiscByDisprPladiPreFk);
        definitions.put(tableDiscipByCdDisPre.getName(), tableDiscipByCdDisPre);
        definitions.put(tableGrupos.getName(), tableGrupos);
        return definitions;
    }

    static {
        // The cast narrows the result of the chained setters back to DataSetAttributeDefinition so
        // it fits the static field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disprece.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.DispreceId.class);
        disopcao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disprece.class, "disopcao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Disopcao.class);
        plandiscByDisprPladiFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disprece.class, "plandiscByDisprPladiFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Plandisc.class);
        plandiscByDisprPladiPreFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disprece.class, "plandiscByDisprPladiPreFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Plandisc.class);
        tableDiscipByCdDisPre = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disprece.class, "tableDiscipByCdDisPre")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableGrupos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Disprece.class, "tableGrupos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrupos.class);
    }
}
