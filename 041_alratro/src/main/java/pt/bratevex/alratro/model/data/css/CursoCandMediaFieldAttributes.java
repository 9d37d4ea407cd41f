/*
 * Builds the seven attribute definitions of CursoCandMedia in the static initializer and hands
 * them to the framework as a name-keyed map through createDefinitionsMap. CursoCandMedia keeps one
 * shared instance of this class as its FieldAttributes and passes it to every HibernateDataSet it
 * creates. None of the definitions is mandatory, and none sets a database column id.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CursoCandMedia}.
 */
public class CursoCandMediaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition calculo;
    public static DataSetAttributeDefinition cursoInstituic;
    public static DataSetAttributeDefinition cursoInstituicInstanceFromId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableRegCand;
    public static DataSetAttributeDefinition tableRegCandId;
    public static DataSetAttributeDefinition tableRegCandInstanceFromId;

    public CursoCandMediaFieldAttributes() {
    }

    /**
     * Null. CursoCandMedia.getDescriptionField delegates here, so the bean reports no description
     * property.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(). Class initialization has already filled
        // every static field before an instance method like this one can run.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(calculo.getName(), calculo);
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(cursoInstituicInstanceFromId.getName(), cursoInstituicInstanceFromId);
        definitions.put(id.getName(), id);
        definitions.put(tableRegCand.getName(), tableRegCand);
        definitions.put(tableRegCandId.getName(), tableRegCandId);
        definitions.put(tableRegCandInstanceFromId.getName(), tableRegCandInstanceFromId);
        return definitions;
    }

    static {
        calculo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandMedia.class, "calculo")
            .setMandatory(false)
            .setType(Character.class);
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandMedia.class, "cursoInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        // The relation and its id-based counterpart are defined separately. cursoInstituic is
        // typed as the related bean, and this one as the CursoInstituicId key object.
        cursoInstituicInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandMedia.class, "cursoInstituicInstanceFromId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituicId.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandMedia.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandMedia.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
        // tableRegCandId and tableRegCandInstanceFromId are both plain Long values, unlike
        // tableRegCand, which is typed as the related bean.
        tableRegCandId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandMedia.class, "tableRegCandId")
            .setMandatory(false)
            .setType(Long.class);
        tableRegCandInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandMedia.class, "tableRegCandInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
