/*
 * Declares one static attribute definition for each SasisProcesso property, giving its name, Java
 * type and whether it is mandatory, and hands them out as a map keyed by name. The static block
 * fills all ten fields when the class is initialised, so any instance that exists afterwards sees
 * them non-null. Only id is mandatory. Text properties are String, the three counters and sucesso
 * are Long, and data is java.sql.Timestamp.
 */
package pt.bratevex.alratro.model.data.web_cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link SasisProcesso}.
 */
public class SasisProcessoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are shared by every instance and assigned once in the static block below. Each
     * definition's name must equal the SasisProcesso property it describes.
     */
    public static DataSetAttributeDefinition anoLetivo;
    public static DataSetAttributeDefinition data;
    public static DataSetAttributeDefinition erro;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition numberAlunosEnviados;
    public static DataSetAttributeDefinition numberAlunosEnviadosErro;
    public static DataSetAttributeDefinition numberAlunosRecebidos;
    public static DataSetAttributeDefinition sucesso;
    public static DataSetAttributeDefinition tipo;
    public static DataSetAttributeDefinition username;

    public SasisProcessoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on every call, keyed by each definition's getName(), which is the
        // string given to its constructor in the static block. A new property needs three things:
        // a field, a put here and an entry in the static block. Without the put, the definition
        // exists but the map lacks it.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(anoLetivo.getName(), anoLetivo);
        definitions.put(data.getName(), data);
        definitions.put(erro.getName(), erro);
        definitions.put(id.getName(), id);
        definitions.put(numberAlunosEnviados.getName(), numberAlunosEnviados);
        definitions.put(numberAlunosEnviadosErro.getName(), numberAlunosEnviadosErro);
        definitions.put(numberAlunosRecebidos.getName(), numberAlunosRecebidos);
        definitions.put(sucesso.getName(), sucesso);
        definitions.put(tipo.getName(), tipo);
        definitions.put(username.getName(), username);
        return definitions;
    }

    static {
        // Each definition is bound to SasisProcesso.class and a property name. The chained calls
        // set whether it is mandatory and which Java type its values have.
        anoLetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisProcesso.class, "anoLetivo")
            .setMandatory(false)
            .setType(String.class);
        data = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisProcesso.class, "data")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        erro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisProcesso.class, "erro")
            .setMandatory(false)
            .setType(String.class);
        // id is the only property marked mandatory; every other definition here allows an absent
        // value.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisProcesso.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        numberAlunosEnviados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisProcesso.class, "numberAlunosEnviados")
            .setMandatory(false)
            .setType(Long.class);
        numberAlunosEnviadosErro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisProcesso.class, "numberAlunosEnviadosErro")
            .setMandatory(false)
            .setType(Long.class);
        numberAlunosRecebidos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisProcesso.class, "numberAlunosRecebidos")
            .setMandatory(false)
            .setType(Long.class);
        sucesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisProcesso.class, "sucesso")
            .setMandatory(false)
            .setType(Long.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisProcesso.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
        username = (DataSetAttributeDefinition) new DataSetAttributeDefinition(SasisProcesso.class, "username")
            .setMandatory(false)
            .setType(String.class);
    }
}
