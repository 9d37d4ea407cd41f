/*
 * Builds the attribute metadata for AgendaAloc. The static initializer defines a mandatory Long id
 * and five optional reference attributes, each typed with the bean class it points to.
 * createDefinitionsMap then gathers all six into a case-insensitive map keyed by name. Because the
 * definitions are static, every instance, including the one AgendaAloc shares, sees the same
 * objects.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AgendaAloc}.
 */
public class AgendaAlocFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableTiposOcupacao;

    public AgendaAlocFieldAttributes() {
    }

    /**
     * Null here means AgendaAloc has no description attribute. AgendaAloc.getDescriptionField
     * passes this value on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map is filled from the statics. A new attribute must be defined in the static block
        // and also added here before it can be found by name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableTiposOcupacao.getName(), tableTiposOcupacao);
        return definitions;
    }

    static {
        // These are set at class initialization, so they exist before any createDefinitionsMap
        // call. The cast turns the result of the chained setters back into
        // DataSetAttributeDefinition.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgendaAloc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // Reference attributes take the referenced bean class as their type rather than a key
        // type, matching the fields declared in AgendaAloc.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgendaAloc.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgendaAloc.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgendaAloc.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgendaAloc.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableTiposOcupacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgendaAloc.class, "tableTiposOcupacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableTiposOcupacao.class);
    }
}
