/*
 * Defines the six attribute definitions of ConfigCsh in a static initializer. idConfiguracao and
 * id are marked mandatory, and the four String settings are optional. createDefinitionsMap copies
 * these shared statics into a new map keyed by each definition's name. ConfigCsh keeps a single
 * instance as its FieldAttributes and passes it to every HibernateDataSet it creates.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigCsh}.
 */
public class ConfigCshFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static fields assigned only in the static block and shared by every instance of this class.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idConfiguracao;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition tituloPar;
    public static DataSetAttributeDefinition corAulasNreg;
    public static DataSetAttributeDefinition corAulasReg;

    public ConfigCshFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of ConfigCsh is named as its description;
     * ConfigCsh.getDescriptionField forwards here.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Depends on the static block having assigned all six fields; a null definition would
        // throw NullPointerException at getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(idConfiguracao.getName(), idConfiguracao);
        definitions.put(ativo.getName(), ativo);
        definitions.put(tituloPar.getName(), tituloPar);
        definitions.put(corAulasNreg.getName(), corAulasNreg);
        definitions.put(corAulasReg.getName(), corAulasReg);
        return definitions;
    }

    static {
        // idConfiguracao is assigned first even though it is declared second. The map is built
        // later from all six, so this order does not affect its contents.
        idConfiguracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsh.class, "idConfiguracao")
            .setMandatory(true)
            .setType(Long.class);
        // id is typed as the embedded ConfigCshId bean and is mandatory, like idConfiguracao.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsh.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.ConfigCshId.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsh.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        tituloPar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsh.class, "tituloPar")
            .setMandatory(false)
            .setType(String.class);
        corAulasNreg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsh.class, "corAulasNreg")
            .setMandatory(false)
            .setType(String.class);
        corAulasReg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCsh.class, "corAulasReg")
            .setMandatory(false)
            .setType(String.class);
    }
}
