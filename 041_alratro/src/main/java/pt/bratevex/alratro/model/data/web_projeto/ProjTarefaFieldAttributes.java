/*
 * Describes the six ProjTarefa attributes: their names, Java types and whether each is mandatory.
 * The definitions are created once in the static block and exposed to the framework through the
 * map built by createDefinitionsMap. ProjTarefa holds one shared instance of this class and hands
 * it to every HibernateDataSet it creates, so these definitions govern that table's data sets.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjTarefa}.
 */
public class ProjTarefaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition designacao;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition projeto;

    public ProjTarefaFieldAttributes() {
    }

    /**
     * Returns null, meaning no attribute serves as the description. ProjTarefa.getDescriptionField
     * delegates here.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map per call, holding the six definitions in declaration order and keyed by
        // each one's name. The static fields read here are always set, because class
        // initialization runs the static block first.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(designacao.getName(), designacao);
        definitions.put(descricao.getName(), descricao);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(id.getName(), id);
        definitions.put(projeto.getName(), projeto);
        return definitions;
    }

    static {
        designacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefa.class, "designacao")
            .setMandatory(false)
            .setType(String.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefa.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefa.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefa.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // Every definition in this block, id included, is marked not mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefa.class, "id")
            .setMandatory(false)
            .setType(Long.class);
        // projeto is typed as the Projeto bean itself, matching the field that
        // ProjTarefa.setAttribute casts to.
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjTarefa.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
    }
}
