/*
 * Declares the seven attribute definitions of TableHabilitacoes and gathers them into one map
 * keyed by each definition's name. The static block builds every definition once at class
 * initialisation, before any instance can call createDefinitionsMap. Only codeHabilitacoes, the
 * bean's key, is marked mandatory. Six definitions name schema ALRATRO and table T_TBHABILITACOES,
 * while publico is given only its mandatory flag and String type.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableHabilitacoes}.
 */
public class TableHabilitacoesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition publico;
    public static DataSetAttributeDefinition codeHabilitacao;
    public static DataSetAttributeDefinition codeHabilitacoes;
    public static DataSetAttributeDefinition descHabilitacao;
    public static DataSetAttributeDefinition recInstCur;
    public static DataSetAttributeDefinition tableGrausCurso;
    public static DataSetAttributeDefinition tipo;

    public TableHabilitacoesFieldAttributes() {
    }

    /**
     * Returns null, so TableHabilitacoes.getDescriptionField also reports no description
     * attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // All seven definitions go in, including tableGrausCurso, which the bean's Fields.values()
        // leaves out; each key is the definition's own getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(publico.getName(), publico);
        definitions.put(codeHabilitacao.getName(), codeHabilitacao);
        definitions.put(codeHabilitacoes.getName(), codeHabilitacoes);
        definitions.put(descHabilitacao.getName(), descHabilitacao);
        definitions.put(recInstCur.getName(), recInstCur);
        definitions.put(tableGrausCurso.getName(), tableGrausCurso);
        definitions.put(tipo.getName(), tipo);
        return definitions;
    }

    static {
        // Unlike the other six, no schema or table is set for publico, only its mandatory flag and
        // type.
        publico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableHabilitacoes.class, "publico")
            .setMandatory(false)
            .setType(String.class);
        codeHabilitacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableHabilitacoes.class, "codeHabilitacao")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBHABILITACOES")
            .setMandatory(false)
            .setType(Long.class);
        // The only mandatory definition; it is the attribute TableHabilitacoes lists as its
        // primary key.
        codeHabilitacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableHabilitacoes.class, "codeHabilitacoes")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBHABILITACOES")
            .setMandatory(true)
            .setType(Long.class);
        descHabilitacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableHabilitacoes.class, "descHabilitacao")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBHABILITACOES")
            .setMandatory(false)
            .setType(String.class);
        recInstCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableHabilitacoes.class, "recInstCur")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBHABILITACOES")
            .setMandatory(false)
            .setType(String.class);
        // The relation's type is the related bean class rather than a column type, matching the
        // TableGrausCurso field in the bean.
        tableGrausCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableHabilitacoes.class, "tableGrausCurso")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBHABILITACOES")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableGrausCurso.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableHabilitacoes.class, "tipo")
            .setDatabaseSchema("ALRATRO")
            .setDatabaseTable("T_TBHABILITACOES")
            .setMandatory(false)
            .setType(String.class);
    }
}
