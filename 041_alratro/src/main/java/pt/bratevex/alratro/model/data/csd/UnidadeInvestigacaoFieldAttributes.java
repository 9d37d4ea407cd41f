/*
 * Holds one DataSetAttributeDefinition per property of UnidadeInvestigacao, each naming the
 * property, its Java type and whether it is mandatory. The static block fills every field when the
 * class is initialised, before any instance exists, so createDefinitionsMap always finds them set
 * when it gathers all eleven into one map. Only id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link UnidadeInvestigacao}.
 */
public class UnidadeInvestigacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static, so every instance of this class and every data set built from it share the same
     * definition objects.
     */
    public static DataSetAttributeDefinition acordosGestao;
    public static DataSetAttributeDefinition acreditacao;
    public static DataSetAttributeDefinition classificacao;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition tableTipoLigacaoUi;
    public static DataSetAttributeDefinition tableTipoUi;
    public static DataSetAttributeDefinition tableUnidInvestigacao;

    public UnidadeInvestigacaoFieldAttributes() {
    }

    /**
     * Returns null, so this entity names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map ignores key case, so a lookup for "DATEFIM" finds dateFim, matching the
        // case-insensitive name checks in the bean.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(acordosGestao.getName(), acordosGestao);
        definitions.put(acreditacao.getName(), acreditacao);
        definitions.put(classificacao.getName(), classificacao);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(tableTipoLigacaoUi.getName(), tableTipoLigacaoUi);
        definitions.put(tableTipoUi.getName(), tableTipoUi);
        definitions.put(tableUnidInvestigacao.getName(), tableUnidInvestigacao);
        return definitions;
    }

    static {
        // The property name given here must match the literals the bean compares against in its
        // attribute switches.
        acordosGestao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "acordosGestao")
            .setMandatory(false)
            .setType(String.class);
        acreditacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "acreditacao")
            .setMandatory(false)
            .setType(String.class);
        classificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "classificacao")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // Associations are described with the related bean class as their type, in the same way as
        // scalar columns.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // The only mandatory attribute, and the single key listed by
        // UnidadeInvestigacao.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        tableTipoLigacaoUi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "tableTipoLigacaoUi")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi.class);
        tableTipoUi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "tableTipoUi")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoUi.class);
        tableUnidInvestigacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidadeInvestigacao.class, "tableUnidInvestigacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao.class);
    }
}
