/*
 * Defines the five ProjProrrogacao attributes with their Java types and mandatory flags, creating
 * them once in the static block. createDefinitionsMap collects them for the framework. The bean
 * class keeps a shared instance of this class in its FieldAttributes field and passes it to each
 * HibernateDataSet it builds.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjProrrogacao}.
 */
public class ProjProrrogacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition projeto;

    public ProjProrrogacaoFieldAttributes() {
    }

    /**
     * Returns null, meaning the table has no description attribute. The bean's getDescriptionField
     * returns this value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Entries are added in a different order from the field declarations, which matters only
        // to code that iterates the map. Lookups go by each definition's name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(projeto.getName(), projeto);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjProrrogacao.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        // Of the five definitions, only id is mandatory. The two dates are typed java.util.Date,
        // and projeto is typed as the related Projeto bean.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjProrrogacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjProrrogacao.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjProrrogacao.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjProrrogacao.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
    }
}
