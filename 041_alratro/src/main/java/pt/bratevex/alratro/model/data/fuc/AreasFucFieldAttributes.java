/*
 * Declares, once per class load, the metadata for each AreasFuc attribute: its name, whether it is
 * mandatory and its Java type. The static block builds every definition before any instance of
 * this class can exist. createDefinitionsMap later gathers the definitions into a map keyed by
 * each definition's own name. Only id is marked mandatory; every other attribute is optional.
 */
package pt.bratevex.alratro.model.data.fuc;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AreasFuc}.
 */
public class AreasFucFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared static definitions, assigned in the static block below; they stay null until this
     * class is initialised, and the map-building method relies on them already being set.
     */
    public static DataSetAttributeDefinition categoria;
    public static DataSetAttributeDefinition contentId;
    public static DataSetAttributeDefinition costumizavel;
    public static DataSetAttributeDefinition fuc;
    public static DataSetAttributeDefinition gerador;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idiomasDic;
    public static DataSetAttributeDefinition nomeArea;
    public static DataSetAttributeDefinition numberMaxCaracteres;
    public static DataSetAttributeDefinition obrigatorio;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition tituloVisivel;

    public AreasFucFieldAttributes() {
    }

    /**
     * No attribute is named as the description field, so callers always receive null and must cope
     * with it.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call; keys come from getName(), so two definitions sharing
        // a name would leave only the later one in the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(categoria.getName(), categoria);
        definitions.put(contentId.getName(), contentId);
        definitions.put(costumizavel.getName(), costumizavel);
        definitions.put(fuc.getName(), fuc);
        definitions.put(gerador.getName(), gerador);
        definitions.put(id.getName(), id);
        definitions.put(idiomasDic.getName(), idiomasDic);
        definitions.put(nomeArea.getName(), nomeArea);
        definitions.put(numberMaxCaracteres.getName(), numberMaxCaracteres);
        definitions.put(obrigatorio.getName(), obrigatorio);
        definitions.put(ordem.getName(), ordem);
        definitions.put(tituloVisivel.getName(), tituloVisivel);
        return definitions;
    }

    static {
        // Each definition chains setMandatory and setType on a new instance bound to AreasFuc,
        // then casts the chained result back to DataSetAttributeDefinition. The type given here is
        // what the definition reports, e.g. ordem and numberMaxCaracteres as Long and costumizavel
        // as a single Character.
        categoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "categoria")
            .setMandatory(false)
            .setType(String.class);
        contentId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "contentId")
            .setMandatory(false)
            .setType(String.class);
        costumizavel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "costumizavel")
            .setMandatory(false)
            .setType(Character.class);
        // fuc and idiomasDic are typed with bean classes rather than scalars, marking them as
        // links to Fuc and IdiomasDic objects.
        fuc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "fuc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.fuc.Fuc.class);
        gerador = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "gerador")
            .setMandatory(false)
            .setType(String.class);
        // id is the only mandatory attribute and is typed as String.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "id")
            .setMandatory(true)
            .setType(String.class);
        idiomasDic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "idiomasDic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.IdiomasDic.class);
        nomeArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "nomeArea")
            .setMandatory(false)
            .setType(String.class);
        numberMaxCaracteres = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "numberMaxCaracteres")
            .setMandatory(false)
            .setType(Long.class);
        obrigatorio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "obrigatorio")
            .setMandatory(false)
            .setType(String.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        tituloVisivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AreasFuc.class, "tituloVisivel")
            .setMandatory(false)
            .setType(String.class);
    }
}
