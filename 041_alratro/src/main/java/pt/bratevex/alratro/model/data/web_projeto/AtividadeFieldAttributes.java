/*
 * Builds one attribute definition for each of the eleven properties of Atividade and exposes them
 * as public static fields and through a lookup map that ignores case. The static block fills the
 * fields when the class is initialised, which always happens before any instance is constructed,
 * so createDefinitionsMap can read them without null checks. Each definition records the Java type
 * its property holds, and only id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Atividade}.
 */
public class AtividadeFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set once by the static block below; because these fields are public and not final,
     * reassigning one changes what any later createDefinitionsMap call stores.
     */
    public static DataSetAttributeDefinition local;
    public static DataSetAttributeDefinition objetivo;
    public static DataSetAttributeDefinition participantes;
    public static DataSetAttributeDefinition resumo;
    public static DataSetAttributeDefinition data;
    public static DataSetAttributeDefinition ambito;
    public static DataSetAttributeDefinition contrato;
    public static DataSetAttributeDefinition documentId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition projeto;
    public static DataSetAttributeDefinition protocolo;

    public AtividadeFieldAttributes() {
    }

    /**
     * Returns null, so no property is named as the description field for this bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key is the definition's own name, which is the string given to its constructor.
        // Because the map ignores case, a lookup with "DOCUMENTID" finds the documentId entry.
        // Insertion order differs from the static block, with data added last, but names must stay
        // distinct, since a later put with an equal key would replace the earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(local.getName(), local);
        definitions.put(objetivo.getName(), objetivo);
        definitions.put(participantes.getName(), participantes);
        definitions.put(resumo.getName(), resumo);
        definitions.put(ambito.getName(), ambito);
        definitions.put(contrato.getName(), contrato);
        definitions.put(documentId.getName(), documentId);
        definitions.put(id.getName(), id);
        definitions.put(projeto.getName(), projeto);
        definitions.put(protocolo.getName(), protocolo);
        definitions.put(data.getName(), data);
        return definitions;
    }

    static {
        local = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "local")
            .setMandatory(false)
            .setType(String.class);
        objetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "objetivo")
            .setMandatory(false)
            .setType(String.class);
        participantes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "participantes")
            .setMandatory(false)
            .setType(String.class);
        resumo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "resumo")
            .setMandatory(false)
            .setType(String.class);
        // data is the only Date-typed property; the others are String, Long or related bean types.
        data = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "data")
            .setMandatory(false)
            .setType(java.util.Date.class);
        ambito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "ambito")
            .setMandatory(false)
            .setType(String.class);
        contrato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "contrato")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Contrato.class);
        documentId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "documentId")
            .setMandatory(false)
            .setType(Long.class);
        // id is the single definition created with setMandatory(true); every other property here
        // may be left empty.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
        protocolo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Atividade.class, "protocolo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Protocolo.class);
    }
}
