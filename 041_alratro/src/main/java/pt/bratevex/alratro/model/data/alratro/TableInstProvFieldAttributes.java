/*
 * Describes the six attributes of TableInstProv for the data-set layer. A static block builds one
 * definition per property with its Java type and mandatory flag, and createDefinitionsMap collects
 * them into a map keyed by each definition's name. Only codeOficial is mandatory, and tableNaciona
 * is typed as the linked TableNaciona class, not as a scalar.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableInstProv}.
 */
public class TableInstProvFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned once by the static block and shared by every instance.
     */
    public static DataSetAttributeDefinition codePublico;
    public static DataSetAttributeDefinition tipo;
    public static DataSetAttributeDefinition codeInstituicao;
    public static DataSetAttributeDefinition codeOficial;
    public static DataSetAttributeDefinition descInstituicao;
    public static DataSetAttributeDefinition tableNaciona;

    public TableInstProvFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so no attribute is named as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static fields are already set here, because class initialisation runs the static
        // block before any instance can exist; each entry is keyed by its definition's getName
        // value.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePublico.getName(), codePublico);
        definitions.put(tipo.getName(), tipo);
        definitions.put(codeInstituicao.getName(), codeInstituicao);
        definitions.put(codeOficial.getName(), codeOficial);
        definitions.put(descInstituicao.getName(), descInstituicao);
        definitions.put(tableNaciona.getName(), tableNaciona);
        return definitions;
    }

    static {
        codePublico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstProv.class, "codePublico")
            .setMandatory(false)
            .setType(String.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstProv.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
        codeInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstProv.class, "codeInstituicao")
            .setMandatory(false)
            .setType(Long.class);
        // The only definition marked mandatory; it matches the one-argument constructor of
        // TableInstProv, which sets just this field.
        codeOficial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstProv.class, "codeOficial")
            .setMandatory(true)
            .setType(String.class);
        descInstituicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstProv.class, "descInstituicao")
            .setMandatory(false)
            .setType(String.class);
        // Typed as the linked bean class, so the data-set layer sees this attribute as an object
        // reference rather than text or a number.
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableInstProv.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
    }
}
