/*
 * Defines the three optional attributes of TableProfissoes: assocProfGrupos typed as the
 * AssocProfGrupos bean, codeProfissao as a Long, and descProfissao as a String. They are created
 * once in the static initializer. createDefinitionsMap puts all three into a fresh
 * case-insensitive map keyed by each definition's name, and TableProfissoes keeps one shared
 * instance of this class as FieldAttributes.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProfissoes}.
 */
public class TableProfissoesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition assocProfGrupos;
    public static DataSetAttributeDefinition codeProfissao;
    public static DataSetAttributeDefinition descProfissao;

    public TableProfissoesFieldAttributes() {
    }

    /**
     * Returns null, and TableProfissoes.getDescriptionField passes this value straight through.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The relation is included here, although TableProfissoes.Fields.values omits it.
        definitions.put(assocProfGrupos.getName(), assocProfGrupos);
        definitions.put(codeProfissao.getName(), codeProfissao);
        definitions.put(descProfissao.getName(), descProfissao);
        return definitions;
    }

    static {
        assocProfGrupos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProfissoes.class, "assocProfGrupos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.AssocProfGrupos.class);
        // codeProfissao, which TableProfissoes uses as its only key field, is still marked as not
        // mandatory.
        codeProfissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProfissoes.class, "codeProfissao")
            .setMandatory(false)
            .setType(Long.class);
        descProfissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProfissoes.class, "descProfissao")
            .setMandatory(false)
            .setType(String.class);
    }
}
