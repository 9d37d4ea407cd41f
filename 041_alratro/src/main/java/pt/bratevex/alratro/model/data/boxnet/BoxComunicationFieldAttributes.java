package pt.bratevex.alratro.model.data.boxnet;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link BoxComunication}, table T_BOX_COMUNICATION.
 */
public class BoxComunicationFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition tableCategories;

    public BoxComunicationFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(individuo.getName(), individuo);
        definitions.put(tableCategories.getName(), tableCategories);
        return definitions;
    }

    static {
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "codeAluno")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "codeCurso")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(Long.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "individuo")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        tableCategories = (DataSetAttributeDefinition) new DataSetAttributeDefinition(BoxComunication.class, "tableCategories")
            .setDatabaseSchema("BOXNET")
            .setDatabaseTable("T_BOX_COMUNICATION")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.boxnet.TableCategories.class);
    }
}
