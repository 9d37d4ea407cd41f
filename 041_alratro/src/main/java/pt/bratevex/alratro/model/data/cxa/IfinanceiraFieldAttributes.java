/*
 * Builds one attribute definition for each of twelve Ifinanceira properties and hands them to the
 * base class as a name-keyed map. The static block sets every public field when the class is
 * initialized. That happens before any constructor or static method of this class runs, so
 * createDefinitionsMap always finds the fields filled. Each definition records the bean class, a
 * property name, a Java type and that the property is not mandatory. The map is then built from
 * those same objects, keyed by the name each definition reports through getName().
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Ifinanceira}.
 */
public class IfinanceiraFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public and not final, so other code can replace a definition;
     * createDefinitionsMap reads whatever each field holds when it is called.
     */
    public static DataSetAttributeDefinition abreviatura;
    public static DataSetAttributeDefinition idCredorDd;
    public static DataSetAttributeDefinition idIfinanceira;
    public static DataSetAttributeDefinition morada;
    public static DataSetAttributeDefinition nome;
    public static DataSetAttributeDefinition activa;
    public static DataSetAttributeDefinition numberContribuinte;
    public static DataSetAttributeDefinition numeracaoDocs;
    public static DataSetAttributeDefinition tableBalcao;
    public static DataSetAttributeDefinition tableEntbanc;
    public static DataSetAttributeDefinition tableNatural;
    public static DataSetAttributeDefinition tablePostais;

    public IfinanceiraFieldAttributes() {
    }

    /**
     * Returning null means no property is named as the description field;
     * Itemscc.getDescriptionField forwards its own class's equivalent of this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName() on each definition, not from the field names. If two
        // definitions ever reported the same name, the later put would replace the earlier one.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(abreviatura.getName(), abreviatura);
        definitions.put(idCredorDd.getName(), idCredorDd);
        definitions.put(idIfinanceira.getName(), idIfinanceira);
        definitions.put(morada.getName(), morada);
        definitions.put(nome.getName(), nome);
        definitions.put(activa.getName(), activa);
        definitions.put(numberContribuinte.getName(), numberContribuinte);
        definitions.put(numeracaoDocs.getName(), numeracaoDocs);
        definitions.put(tableBalcao.getName(), tableBalcao);
        definitions.put(tableEntbanc.getName(), tableEntbanc);
        definitions.put(tableNatural.getName(), tableNatural);
        definitions.put(tablePostais.getName(), tablePostais);
        return definitions;
    }

    static {
        // Each chain starts from a new definition for the property named in the string. The cast
        // turns the result of the last setter back into DataSetAttributeDefinition so it fits the
        // field.
        abreviatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "abreviatura")
            .setMandatory(false)
            .setType(String.class);
        idCredorDd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "idCredorDd")
            .setMandatory(false)
            .setType(String.class);
        // idIfinanceira is the only definition typed Long; the other scalar properties are typed
        // String.
        idIfinanceira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "idIfinanceira")
            .setMandatory(false)
            .setType(Long.class);
        morada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "morada")
            .setMandatory(false)
            .setType(String.class);
        nome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "nome")
            .setMandatory(false)
            .setType(String.class);
        activa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "activa")
            .setMandatory(false)
            .setType(String.class);
        numberContribuinte = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "numberContribuinte")
            .setMandatory(false)
            .setType(String.class);
        // numeracaoDocs is typed with the raw Set class, so the definition records a collection
        // but not the type of its elements.
        numeracaoDocs = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "numeracaoDocs")
            .setMandatory(false)
            .setType(java.util.Set.class);
        // The four relation definitions carry the related bean class as their type; those classes
        // come from two different model packages.
        tableBalcao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "tableBalcao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableBalcao.class);
        tableEntbanc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "tableEntbanc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableEntbanc.class);
        tableNatural = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "tableNatural")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNatural.class);
        tablePostais = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Ifinanceira.class, "tablePostais")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostais.class);
    }
}
