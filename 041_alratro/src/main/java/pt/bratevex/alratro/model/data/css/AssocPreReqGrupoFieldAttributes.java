/*
 * Declares the attribute metadata of AssocPreReqGrupo: a mandatory composite key typed as
 * AssocPreReqGrupoId and two optional links to TableGrupoPr and TablePreRequisitos. The static
 * initializer fills the three definitions, and createDefinitionsMap indexes them by name in a
 * case-insensitive map.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocPreReqGrupo}.
 */
public class AssocPreReqGrupoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableGrupoPr;
    public static DataSetAttributeDefinition tablePreRequisitos;

    public AssocPreReqGrupoFieldAttributes() {
    }

    /**
     * Null means no attribute is designated as this bean's description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Relies on the static initializer, which runs when this class is first initialised,
        // before any instance exists; because keys ignore case, "ID" and "id" find the same entry.
        definitions.put(id.getName(), id);
        definitions.put(tableGrupoPr.getName(), tableGrupoPr);
        definitions.put(tablePreRequisitos.getName(), tablePreRequisitos);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocPreReqGrupo.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.AssocPreReqGrupoId.class);
        tableGrupoPr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocPreReqGrupo.class, "tableGrupoPr")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableGrupoPr.class);
        tablePreRequisitos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocPreReqGrupo.class, "tablePreRequisitos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TablePreRequisitos.class);
    }
}
