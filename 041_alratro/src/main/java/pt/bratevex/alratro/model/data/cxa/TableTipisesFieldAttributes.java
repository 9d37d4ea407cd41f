/*
 * Describes the four attributes of TableTipises as metadata objects and exposes them as public
 * static fields. Each object holds the bean class, the attribute name, a mandatory flag and a Java
 * type. The static block fills the fields during class initialization, which the JVM completes
 * before any constructor runs, so createDefinitionsMap always finds them set when it is called on
 * an instance. Only codeTipise, a Long, is mandatory; descTipise, descManual and ativo are
 * optional strings.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipises}.
 */
public class TableTipisesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition descTipise;
    public static DataSetAttributeDefinition codeTipise;
    public static DataSetAttributeDefinition descManual;
    public static DataSetAttributeDefinition ativo;

    public TableTipisesFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call returns a fresh map keyed by the name each definition reports, but the
        // definition objects inside it are the shared static ones.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(descTipise.getName(), descTipise);
        definitions.put(codeTipise.getName(), codeTipise);
        definitions.put(descManual.getName(), descManual);
        definitions.put(ativo.getName(), ativo);
        return definitions;
    }

    static {
        descTipise = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipises.class, "descTipise")
            .setMandatory(false)
            .setType(String.class);
        codeTipise = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipises.class, "codeTipise")
            .setMandatory(true)
            .setType(Long.class);
        descManual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipises.class, "descManual")
            .setMandatory(false)
            .setType(String.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipises.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
    }
}
