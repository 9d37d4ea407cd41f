/*
 * Holds the attribute metadata for ProjParceiro beans as static DataSetAttributeDefinition fields
 * that a static initializer fills in, giving each one its property name, a mandatory flag and a
 * Java type. createDefinitionsMap then collects those same shared instances into a
 * case-insensitive map keyed by each definition's own name. The fields belong to the class, not to
 * an instance, so every instance sees the same definitions. Java runs the static block before any
 * instance method can run, so the fields are already set when the map is built.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProjParceiro}.
 */
public class ProjParceiroFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Scalar properties such as this one are typed String or Long below, while projeto and the
     * three table* fields are typed as other bean classes of the same package.
     */
    public static DataSetAttributeDefinition email;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition nomeContacto;
    public static DataSetAttributeDefinition notas;
    public static DataSetAttributeDefinition numberTelefone;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition projeto;
    public static DataSetAttributeDefinition tablePapelParceiro;
    public static DataSetAttributeDefinition tableProjEntidade;
    public static DataSetAttributeDefinition tableProjNatureza;

    public ProjParceiroFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is named as the description for these beans.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The keys come from each definition's getName(), so a key always matches its definition's
        // name. Because the map ignores case, a lookup of "EMAIL" or "Email" finds the email
        // definition. A field left null by the static block would throw NullPointerException here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(email.getName(), email);
        definitions.put(id.getName(), id);
        definitions.put(nomeContacto.getName(), nomeContacto);
        definitions.put(notas.getName(), notas);
        definitions.put(numberTelefone.getName(), numberTelefone);
        definitions.put(ordem.getName(), ordem);
        definitions.put(projeto.getName(), projeto);
        definitions.put(tablePapelParceiro.getName(), tablePapelParceiro);
        definitions.put(tableProjEntidade.getName(), tableProjEntidade);
        definitions.put(tableProjNatureza.getName(), tableProjNatureza);
        return definitions;
    }

    static {
        // The cast narrows the result of the chained setters back to DataSetAttributeDefinition so
        // that it can be stored in the typed static field.
        email = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParceiro.class, "email")
            .setMandatory(false)
            .setType(String.class);
        // id is the only definition built with setMandatory(true); all nine others pass false.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParceiro.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        nomeContacto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParceiro.class, "nomeContacto")
            .setMandatory(false)
            .setType(String.class);
        notas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParceiro.class, "notas")
            .setMandatory(false)
            .setType(String.class);
        numberTelefone = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParceiro.class, "numberTelefone")
            .setMandatory(false)
            .setType(String.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParceiro.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        // The three table* definitions that follow, like this one, are typed with a bean class
        // rather than a scalar, so they describe links to other beans.
        projeto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParceiro.class, "projeto")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Projeto.class);
        tablePapelParceiro = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParceiro.class, "tablePapelParceiro")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro.class);
        tableProjEntidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParceiro.class, "tableProjEntidade")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade.class);
        tableProjNatureza = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProjParceiro.class, "tableProjNatureza")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza.class);
    }
}
