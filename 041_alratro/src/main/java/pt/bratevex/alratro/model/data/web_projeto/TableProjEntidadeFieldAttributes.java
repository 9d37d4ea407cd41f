/*
 * Declares the nine attribute definitions of TableProjEntidade as shared static fields, created
 * once in the static block when the class is initialized. id is the only mandatory one and is a
 * Long. The six text fields are optional Strings, and the two relations are optional and typed
 * with the related bean classes. createDefinitionsMap gathers all nine into one map, so each
 * definition can be found by its name.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProjEntidade}.
 */
public class TableProjEntidadeFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The static block below assigns these before any constructor of this class can run, so
     * createDefinitionsMap never sees them unset.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition sigla;
    public static DataSetAttributeDefinition nutsIi;
    public static DataSetAttributeDefinition financiadora;
    public static DataSetAttributeDefinition parceiro;
    public static DataSetAttributeDefinition publica;
    public static DataSetAttributeDefinition tableNaciona;
    public static DataSetAttributeDefinition tableProjSectInst;

    public TableProjEntidadeFieldAttributes() {
    }

    /**
     * Returns null, so TableProjEntidade reports no description attribute through its own
     * getDescriptionField.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map ignores case in its keys, so "NOME" and "nome" find the same definition. Each
        // call builds a fresh map around the same shared definition objects.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(nome.getName(), nome);
        definitions.put(sigla.getName(), sigla);
        definitions.put(nutsIi.getName(), nutsIi);
        definitions.put(financiadora.getName(), financiadora);
        definitions.put(parceiro.getName(), parceiro);
        definitions.put(publica.getName(), publica);
        definitions.put(tableNaciona.getName(), tableNaciona);
        definitions.put(tableProjSectInst.getName(), tableProjSectInst);
        return definitions;
    }

    static {
        // Built by chaining setters on a new definition; the final result is cast so it can be
        // stored in the static field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjEntidade.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjEntidade.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        sigla = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjEntidade.class, "sigla")
            .setMandatory(false)
            .setType(String.class);
        nutsIi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjEntidade.class, "nutsIi")
            .setMandatory(false)
            .setType(String.class);
        financiadora = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjEntidade.class, "financiadora")
            .setMandatory(false)
            .setType(String.class);
        parceiro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjEntidade.class, "parceiro")
            .setMandatory(false)
            .setType(String.class);
        publica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjEntidade.class, "publica")
            .setMandatory(false)
            .setType(String.class);
        // Relation attributes take the related bean class as their type instead of a plain value
        // type.
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjEntidade.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableProjSectInst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProjEntidade.class, "tableProjSectInst")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst.class);
    }
}
