/*
 * Defines the four attributes of UnidInvestigaAluno: three references typed as the related entity
 * classes (Histalun, TableTipoLigacaoUi, TableUnidInvestigacao) and the dateInicio date. All four
 * are optional. The static block fills the fields when the class is initialized, and
 * createDefinitionsMap then keys each one by its getName() in a case-insensitive map. No
 * description field is named.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link UnidInvestigaAluno}.
 */
public class UnidInvestigaAlunoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition histalun;
    public static DataSetAttributeDefinition tableTipoLigacaoUi;
    public static DataSetAttributeDefinition tableUnidInvestigacao;
    public static DataSetAttributeDefinition dateInicio;

    public UnidInvestigaAlunoFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Lookup ignores case, so "DATEINICIO" finds the dateInicio definition. Each key is taken
        // from the definition's own name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(histalun.getName(), histalun);
        definitions.put(tableTipoLigacaoUi.getName(), tableTipoLigacaoUi);
        definitions.put(tableUnidInvestigacao.getName(), tableUnidInvestigacao);
        definitions.put(dateInicio.getName(), dateInicio);
        return definitions;
    }

    static {
        // None of the relations is marked mandatory here, even though histalun and
        // tableUnidInvestigacao supply the parts of the bean's composite primary key.
        histalun = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidInvestigaAluno.class, "histalun")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Histalun.class);
        tableTipoLigacaoUi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidInvestigaAluno.class, "tableTipoLigacaoUi")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi.class);
        tableUnidInvestigacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidInvestigaAluno.class, "tableUnidInvestigacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UnidInvestigaAluno.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
    }
}
