/*
 * Holds the metadata for eight attributes of DocjuriExt. Each entry is a
 * DataSetAttributeDefinition that records the attribute name, whether it is mandatory and its Java
 * type. The static initializer creates all eight definitions once, when the class is initialized.
 * createDefinitionsMap later gathers those same shared objects into a map keyed by name. Two of
 * the attributes are typed by bean classes, TableHabilitacoes and TableInstProv, rather than by
 * scalar types.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocjuriExt}.
 */
public class DocjuriExtFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are shared by all instances and are assigned only in the static initializer
     * below. Class initialization finishes before any constructor runs, so createDefinitionsMap
     * never reads them as null.
     */
    public static DataSetAttributeDefinition codeActivo;
    public static DataSetAttributeDefinition codeDocjuriExt;
    public static DataSetAttributeDefinition codeSexo;
    public static DataSetAttributeDefinition descEmail;
    public static DataSetAttributeDefinition nameDocjuriExt;
    public static DataSetAttributeDefinition numberTelefone;
    public static DataSetAttributeDefinition tableHabilitacoes;
    public static DataSetAttributeDefinition tableInstProv;

    public DocjuriExtFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field for this bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh map on each call and puts every definition under the name its getName
     * returns. The map holds references to the static definition objects, not copies, so a change
     * to a definition shows through every map built here. If two definitions reported the same
     * name, the later put would replace the earlier one.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeActivo.getName(), codeActivo);
        definitions.put(codeDocjuriExt.getName(), codeDocjuriExt);
        definitions.put(codeSexo.getName(), codeSexo);
        definitions.put(descEmail.getName(), descEmail);
        definitions.put(nameDocjuriExt.getName(), nameDocjuriExt);
        definitions.put(numberTelefone.getName(), numberTelefone);
        definitions.put(tableHabilitacoes.getName(), tableHabilitacoes);
        definitions.put(tableInstProv.getName(), tableInstProv);
        return definitions;
    }

    static {
        // Each definition is built from its owning bean class and attribute name, then the chained
        // setters fill in mandatory and type, and the result is cast back to
        // DataSetAttributeDefinition. codeDocjuriExt is the only mandatory attribute.
        // codeDocjuriExt and numberTelefone are typed as Long and the remaining scalars as String.
        codeActivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocjuriExt.class, "codeActivo")
            .setMandatory(false)
            .setType(String.class);
        codeDocjuriExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocjuriExt.class, "codeDocjuriExt")
            .setMandatory(true)
            .setType(Long.class);
        codeSexo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocjuriExt.class, "codeSexo")
            .setMandatory(false)
            .setType(String.class);
        descEmail = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocjuriExt.class, "descEmail")
            .setMandatory(false)
            .setType(String.class);
        nameDocjuriExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocjuriExt.class, "nameDocjuriExt")
            .setMandatory(false)
            .setType(String.class);
        numberTelefone = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocjuriExt.class, "numberTelefone")
            .setMandatory(false)
            .setType(Long.class);
        tableHabilitacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocjuriExt.class, "tableHabilitacoes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableHabilitacoes.class);
        tableInstProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocjuriExt.class, "tableInstProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstProv.class);
    }
}
