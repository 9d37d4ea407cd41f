/*
 * Defines the attribute metadata for UcTrabalhoMarcacao: a mandatory Long id, a DetalheAula
 * reference typed both as the bean and as its id class, and three optional Long properties. The
 * static block fills the six public fields when the class is initialized, and createDefinitionsMap
 * collects them into a case-insensitive map keyed by their names. UcTrabalhoMarcacao keeps one
 * shared instance of this class as its FieldAttributes.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link UcTrabalhoMarcacao}.
 */
public class UcTrabalhoMarcacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition detalheAula;
    public static DataSetAttributeDefinition detalheAulaInstanceFromId;
    public static DataSetAttributeDefinition numberMaximoInscricoes;
    public static DataSetAttributeDefinition ucTrabalhoId;
    public static DataSetAttributeDefinition ucTrabalhoInstanceFromId;

    public UcTrabalhoMarcacaoFieldAttributes() {
    }

    /**
     * Returns null, and UcTrabalhoMarcacao.getDescriptionField forwards here, so that bean reports
     * no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Each call builds a new map of the six definitions, keyed by the names passed to their
     * constructors.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(detalheAula.getName(), detalheAula);
        definitions.put(detalheAulaInstanceFromId.getName(), detalheAulaInstanceFromId);
        definitions.put(numberMaximoInscricoes.getName(), numberMaximoInscricoes);
        definitions.put(ucTrabalhoId.getName(), ucTrabalhoId);
        definitions.put(ucTrabalhoInstanceFromId.getName(), ucTrabalhoInstanceFromId);
        return definitions;
    }

    static {
        // Unlike the T_UC_TRABALHO_INSTANCIA definitions, these set no schema or table; only id is
        // mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoMarcacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        detalheAula = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoMarcacao.class, "detalheAula")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.DetalheAula.class);
        detalheAulaInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoMarcacao.class, "detalheAulaInstanceFromId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.DetalheAulaId.class);
        numberMaximoInscricoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoMarcacao.class, "numberMaximoInscricoes")
            .setMandatory(false)
            .setType(Long.class);
        // The only definition here that also carries a database id, ID_UC_TRABALHO, in addition to
        // its property name.
        ucTrabalhoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoMarcacao.class, "ucTrabalhoId")
            .setDatabaseId("ID_UC_TRABALHO")
            .setMandatory(false)
            .setType(Long.class);
        ucTrabalhoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalhoMarcacao.class, "ucTrabalhoInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
