/*
 * Holds one static attribute definition per property of ProjAssociacao and hands them to the
 * framework as a name-keyed map. The static block builds all six definitions when the class is
 * loaded, so they exist before any instance's createDefinitionsMap reads them. Only id is
 * mandatory, typed as Long, and the other five are typed by related entity classes.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjAssociacao}.
 */
public class ProjAssociacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance; assigned once in the static block and read by
     * createDefinitionsMap.
     */
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition projeto;
    public static DataSetAttributeDefinition tableAreas;
    public static DataSetAttributeDefinition tableDepart;
    public static DataSetAttributeDefinition tableDiscip;

    public ProjAssociacaoFieldAttributes() {
    }

    /**
     * Returns null, so no property is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new case-insensitive map is built on each call, keyed by each definition's getName(),
        // so a lookup with "TABLEAREAS" and one with "tableAreas" reach the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cursos.getName(), cursos);
        definitions.put(id.getName(), id);
        definitions.put(projeto.getName(), projeto);
        definitions.put(tableAreas.getName(), tableAreas);
        definitions.put(tableDepart.getName(), tableDepart);
        definitions.put(tableDiscip.getName(), tableDiscip);
        return definitions;
    }

    static {
        // Each definition names the owning class and the property, then sets whether it is
        // mandatory and its Java type; the result of the chained setters is cast back to fill the
        // typed static field.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjAssociacao.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjAssociacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjAssociacao.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
        tableAreas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjAssociacao.class, "tableAreas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableAreas.class);
        tableDepart = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjAssociacao.class, "tableDepart")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableDepart.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjAssociacao.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
    }
}
