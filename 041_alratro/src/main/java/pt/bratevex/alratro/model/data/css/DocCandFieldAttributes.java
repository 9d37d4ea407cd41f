/*
 * Declares a typed attribute definition, with a mandatory flag, for each of DocCand's seven
 * properties and gathers them into a name-keyed map for the inherited definition machinery. The
 * static block fills the public static fields once, when the class is first initialised, so
 * createDefinitionsMap can read them on any instance without null checks. Only id is mandatory; it
 * carries the whole composite key as a DocCandId bean.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocCand}.
 */
public class DocCandFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and assigned only in the static block below; reassigning one
     * changes the map that each later createDefinitionsMap call builds.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition aceite;
    public static DataSetAttributeDefinition docEntregar;
    public static DataSetAttributeDefinition entregue;
    public static DataSetAttributeDefinition nota;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition valido;

    public DocCandFieldAttributes() {
    }

    /**
     * Returns null: no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName(), and the map ignores case, so "Aceite" and
        // "aceite" find the same entry; a second definition with the same name would replace the
        // first.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(aceite.getName(), aceite);
        definitions.put(docEntregar.getName(), docEntregar);
        definitions.put(entregue.getName(), entregue);
        definitions.put(nota.getName(), nota);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(valido.getName(), valido);
        return definitions;
    }

    static {
        // Each definition pairs DocCand with one property name; setMandatory(true) here makes id
        // the only required attribute.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCand.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.DocCandId.class);
        // aceite, entregue, nota, observacoes and valido are all optional String attributes;
        // docEntregar is an optional reference typed as the DocEntregar bean.
        aceite = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCand.class, "aceite")
            .setMandatory(false)
            .setType(String.class);
        docEntregar = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCand.class, "docEntregar")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.DocEntregar.class);
        entregue = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCand.class, "entregue")
            .setMandatory(false)
            .setType(String.class);
        nota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCand.class, "nota")
            .setMandatory(false)
            .setType(String.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCand.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        valido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocCand.class, "valido")
            .setMandatory(false)
            .setType(String.class);
    }
}
