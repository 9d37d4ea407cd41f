/*
 * Declares the one attribute of AssocProfGrupos: a reference typed as TableGrupoProf that is not
 * mandatory and has no schema or table set. The static block creates it when the class is
 * initialised, and createDefinitionsMap returns it keyed by its name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocProfGrupos}.
 */
public class AssocProfGruposFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition tableGrupoProf;

    public AssocProfGruposFieldAttributes() {
    }

    /**
     * Returns null, which AssocProfGrupos.getDescriptionField passes on, so no description
     * attribute is named.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(tableGrupoProf.getName(), tableGrupoProf);
        return definitions;
    }

    static {
        tableGrupoProf = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocProfGrupos.class, "tableGrupoProf")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableGrupoProf.class);
    }
}
