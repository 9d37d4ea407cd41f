/*
 * Holds one static DataSetAttributeDefinition for each CursoCandEdicao attribute, all set to
 * schema CSS and table T_CURSO_CAND_EDICAO, with none mandatory. The static block builds them when
 * the class loads, so they exist before createDefinitionsMap reads them. Link attributes take the
 * related bean class as their type, and scalar attributes take Long or String.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CursoCandEdicao}, table T_CURSO_CAND_EDICAO.
 */
public class CursoCandEdicaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition cursoInstituic;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition numero;
    public static DataSetAttributeDefinition planoEdicao;
    public static DataSetAttributeDefinition planoEdicaoId;
    public static DataSetAttributeDefinition tableEntidades;

    public CursoCandEdicaoFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description.
     * CursoCandEdicao.getDescriptionField passes this value on unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(id.getName(), id);
        definitions.put(nome.getName(), nome);
        definitions.put(numero.getName(), numero);
        definitions.put(planoEdicao.getName(), planoEdicao);
        definitions.put(planoEdicaoId.getName(), planoEdicaoId);
        definitions.put(tableEntidades.getName(), tableEntidades);
        return definitions;
    }

    static {
        // The type is the related bean class, which matches the cast used for "cursoInstituic" in
        // CursoCandEdicao.setAttribute.
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandEdicao.class, "cursoInstituic")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CURSO_CAND_EDICAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        // "id" is also set non-mandatory, so these definitions do not require the key even though
        // it is the only primary key field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandEdicao.class, "id")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CURSO_CAND_EDICAO")
            .setMandatory(false)
            .setType(Long.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandEdicao.class, "nome")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CURSO_CAND_EDICAO")
            .setMandatory(false)
            .setType(String.class);
        numero = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandEdicao.class, "numero")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CURSO_CAND_EDICAO")
            .setMandatory(false)
            .setType(Long.class);
        planoEdicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandEdicao.class, "planoEdicao")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CURSO_CAND_EDICAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.PlanoEdicao.class);
        planoEdicaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandEdicao.class, "planoEdicaoId")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CURSO_CAND_EDICAO")
            .setMandatory(false)
            .setType(Long.class);
        tableEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandEdicao.class, "tableEntidades")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_CURSO_CAND_EDICAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntidades.class);
    }
}
