/*
 * Builds, once per class load, a set of static attribute definitions for UcTrabalhoInstancia
 * beans. Each definition is bound to the CSD schema and the T_UC_TRABALHO_INSTANCIA table, with a
 * Java type and a mandatory flag. The static block fills the twelve public fields, and
 * createDefinitionsMap then gathers them into a case-insensitive map keyed by each definition's
 * name. The map reads the static fields directly, so it relies on the static block having run
 * first, which Java class initialization ensures before any method of the class can be called.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link UcTrabalhoInstancia}, table T_UC_TRABALHO_INSTANCIA.
 */
public class UcTrabalhoInstanciaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared static definitions, one per bean property; each is assigned in the static block below
     * and stays null until the class is initialized.
     */
    public static DataSetAttributeDefinition dateEntrega;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idConversation;
    public static DataSetAttributeDefinition idDocument;
    public static DataSetAttributeDefinition idFileBundleInstance;
    public static DataSetAttributeDefinition ucTrabalho;
    public static DataSetAttributeDefinition ucTrabalhoId;
    public static DataSetAttributeDefinition ucTrabalhoMarcacao;
    public static DataSetAttributeDefinition ucTrabalhoMarcacaoId;
    public static DataSetAttributeDefinition ucTrabalhoMarcacaoInstanceFromId;
    public static DataSetAttributeDefinition utilizadorEntrega;

    public UcTrabalhoInstanciaFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of this bean is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Each call builds a new map from the static definitions, keyed by the name given to each
     * definition's constructor, so a lookup with "DATEENTREGA" or "dateEntrega" reaches the same
     * entry.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateEntrega.getName(), dateEntrega);
        definitions.put(descricao.getName(), descricao);
        definitions.put(id.getName(), id);
        definitions.put(idConversation.getName(), idConversation);
        definitions.put(idDocument.getName(), idDocument);
        definitions.put(idFileBundleInstance.getName(), idFileBundleInstance);
        definitions.put(ucTrabalho.getName(), ucTrabalho);
        definitions.put(ucTrabalhoId.getName(), ucTrabalhoId);
        definitions.put(ucTrabalhoMarcacao.getName(), ucTrabalhoMarcacao);
        definitions.put(ucTrabalhoMarcacaoId.getName(), ucTrabalhoMarcacaoId);
        definitions.put(ucTrabalhoMarcacaoInstanceFromId.getName(), ucTrabalhoMarcacaoInstanceFromId);
        definitions.put(utilizadorEntrega.getName(), utilizadorEntrega);
        return definitions;
    }

    static {
        // Each definition is built by chaining setters on a fresh object and casting the chained
        // result back to DataSetAttributeDefinition; every entry here uses schema CSD and table
        // T_UC_TRABALHO_INSTANCIA.
        dateEntrega = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "dateEntrega")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "descricao")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(String.class);
        // The only mandatory attribute of the twelve, typed Long like the other identifier
        // properties.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "id")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(true)
            .setType(Long.class);
        idConversation = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "idConversation")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(Long.class);
        idDocument = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "idDocument")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(Long.class);
        idFileBundleInstance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "idFileBundleInstance")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(Long.class);
        // ucTrabalho is typed as the related UcTrabalho bean, while ucTrabalhoId next to it holds
        // the plain Long key; ucTrabalhoMarcacao and ucTrabalhoMarcacaoId repeat the same pairing.
        ucTrabalho = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "ucTrabalho")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.UcTrabalho.class);
        ucTrabalhoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "ucTrabalhoId")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(Long.class);
        ucTrabalhoMarcacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "ucTrabalhoMarcacao")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao.class);
        ucTrabalhoMarcacaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "ucTrabalhoMarcacaoId")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(Long.class);
        ucTrabalhoMarcacaoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "ucTrabalhoMarcacaoInstanceFromId")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(Long.class);
        // utilizadorEntrega is held as a String value, not as a bean reference.
        utilizadorEntrega = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoInstancia.class, "utilizadorEntrega")
            .setDatabaseSchema("CSD")
            .setDatabaseTable("T_UC_TRABALHO_INSTANCIA")
            .setMandatory(false)
            .setType(String.class);
    }
}
