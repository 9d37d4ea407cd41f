/*
 * Describes each attribute of Dicionario as a static DataSetAttributeDefinition that holds the
 * bean class, the attribute name, whether it is mandatory and its Java type. The static block
 * creates all thirteen definitions once, when the class is initialized. createDefinitionsMap later
 * gathers those same objects into a map keyed by each definition's name. Only id is mandatory, and
 * it is typed as the composite key class DicionarioId; every other attribute is an optional
 * String.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Dicionario}.
 */
public class DicionarioFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public and non-final, so any code may replace a definition; a map built
     * afterwards takes whatever object the field holds at that moment.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition chave1;
    public static DataSetAttributeDefinition chave2;
    public static DataSetAttributeDefinition chave3;
    public static DataSetAttributeDefinition chave4;
    public static DataSetAttributeDefinition chave5;
    public static DataSetAttributeDefinition protegido;
    public static DataSetAttributeDefinition traducao;
    public static DataSetAttributeDefinition vlChave1;
    public static DataSetAttributeDefinition vlChave2;
    public static DataSetAttributeDefinition vlChave3;
    public static DataSetAttributeDefinition vlChave4;
    public static DataSetAttributeDefinition vlChave5;

    public DicionarioFieldAttributes() {
    }

    /**
     * Returns null, so Dicionario names no attribute to use as its description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each put uses the definition's own getName() as its key, so the key matches the name
        // given in the static block, for example "vlChave3" for vlChave3. The static fields are
        // already set here, because the static block runs when the class is initialized, before
        // any instance can exist.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(chave1.getName(), chave1);
        definitions.put(chave2.getName(), chave2);
        definitions.put(chave3.getName(), chave3);
        definitions.put(chave4.getName(), chave4);
        definitions.put(chave5.getName(), chave5);
        definitions.put(protegido.getName(), protegido);
        definitions.put(traducao.getName(), traducao);
        definitions.put(vlChave1.getName(), vlChave1);
        definitions.put(vlChave2.getName(), vlChave2);
        definitions.put(vlChave3.getName(), vlChave3);
        definitions.put(vlChave4.getName(), vlChave4);
        definitions.put(vlChave5.getName(), vlChave5);
        return definitions;
    }

    static {
        // The key attribute is the only mandatory one, and its type is the embedded DicionarioId
        // bean rather than a scalar. The result of the chained setters is cast back to
        // DataSetAttributeDefinition before it is assigned.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.alratro.DicionarioId.class);
        // The five chaveN definitions all follow this pattern: optional and typed as String.
        chave1 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "chave1")
            .setMandatory(false)
            .setType(String.class);
        chave2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "chave2")
            .setMandatory(false)
            .setType(String.class);
        chave3 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "chave3")
            .setMandatory(false)
            .setType(String.class);
        chave4 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "chave4")
            .setMandatory(false)
            .setType(String.class);
        chave5 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "chave5")
            .setMandatory(false)
            .setType(String.class);
        // protegido and traducao are also optional String attributes, like every definition except
        // id.
        protegido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "protegido")
            .setMandatory(false)
            .setType(String.class);
        traducao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "traducao")
            .setMandatory(false)
            .setType(String.class);
        // The vlChaveN definitions mirror chave1 to chave5, each optional and typed as String.
        vlChave1 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "vlChave1")
            .setMandatory(false)
            .setType(String.class);
        vlChave2 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "vlChave2")
            .setMandatory(false)
            .setType(String.class);
        vlChave3 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "vlChave3")
            .setMandatory(false)
            .setType(String.class);
        vlChave4 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "vlChave4")
            .setMandatory(false)
            .setType(String.class);
        vlChave5 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Dicionario.class, "vlChave5")
            .setMandatory(false)
            .setType(String.class);
    }
}
