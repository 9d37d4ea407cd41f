/*
 * Builds, once per class load, the attribute metadata for the Estagios bean. A static block
 * creates one DataSetAttributeDefinition per attribute, giving its bean class, name, mandatory
 * flag and Java type. createDefinitionsMap then collects those same static objects into a map
 * keyed by each definition's name. The static block runs when the class is initialized, before any
 * constructor, so the fields are already set whenever createDefinitionsMap runs on an instance.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Estagios}.
 */
public class EstagiosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance; assigned once in the static block below and reused by each map
     * built from it.
     */
    public static DataSetAttributeDefinition estagiosLocals;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idAluno;
    public static DataSetAttributeDefinition idInscri;
    public static DataSetAttributeDefinition tableStatus;
    public static DataSetAttributeDefinition tableTipoEstagio;

    public EstagiosFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description for Estagios.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a new map, but every map holds the same seven definition objects; a
        // later put under the same name would replace the earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(estagiosLocals.getName(), estagiosLocals);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(idAluno.getName(), idAluno);
        definitions.put(idInscri.getName(), idInscri);
        definitions.put(tableStatus.getName(), tableStatus);
        definitions.put(tableTipoEstagio.getName(), tableTipoEstagio);
        return definitions;
    }

    static {
        // Only id is marked mandatory; estagiosLocals is typed by the raw Set class, so its
        // element type is not recorded.
        estagiosLocals = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Estagios.class, "estagiosLocals")
            .setMandatory(false)
            .setType(java.util.Set.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Estagios.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Estagios.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Estagios.class, "idAluno")
            .setMandatory(false)
            .setType(Long.class);
        idInscri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Estagios.class, "idInscri")
            .setMandatory(false)
            .setType(Long.class);
        tableStatus = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Estagios.class, "tableStatus")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableStatus.class);
        tableTipoEstagio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Estagios.class, "tableTipoEstagio")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableTipoEstagio.class);
    }
}
