/*
 * Holds the attribute metadata for TableAreasFuc. A static initializer creates one
 * DataSetAttributeDefinition per bean property, recording its Java type and whether it is
 * mandatory. createDefinitionsMap gathers all fourteen into a case-insensitive map keyed by each
 * definition's name. TableAreasFuc keeps one shared instance of this class and passes it to each
 * HibernateDataSet it creates, so these definitions cover both the scalar columns and the two
 * relations.
 */
package pt.bratevex.alratro.model.data.fuc;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableAreasFuc}.
 */
public class TableAreasFucFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are static and assigned once at class load, and they are shared by every
     * instance of this class.
     */
    public static DataSetAttributeDefinition categoria;
    public static DataSetAttributeDefinition configuracao;
    public static DataSetAttributeDefinition contentId;
    public static DataSetAttributeDefinition costumizavel;
    public static DataSetAttributeDefinition gerador;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idiomasDic;
    public static DataSetAttributeDefinition nomeArea;
    public static DataSetAttributeDefinition numberMaxCaracteres;
    public static DataSetAttributeDefinition obrigatorio;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition publico;
    public static DataSetAttributeDefinition tipo;
    public static DataSetAttributeDefinition tituloVisivel;

    public TableAreasFucFieldAttributes() {
    }

    /**
     * Returns null, so TableAreasFuc.getDescriptionField, which delegates here, also reports no
     * description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(categoria.getName(), categoria);
        definitions.put(configuracao.getName(), configuracao);
        definitions.put(contentId.getName(), contentId);
        definitions.put(costumizavel.getName(), costumizavel);
        definitions.put(gerador.getName(), gerador);
        definitions.put(id.getName(), id);
        definitions.put(idiomasDic.getName(), idiomasDic);
        definitions.put(nomeArea.getName(), nomeArea);
        definitions.put(numberMaxCaracteres.getName(), numberMaxCaracteres);
        definitions.put(obrigatorio.getName(), obrigatorio);
        definitions.put(ordem.getName(), ordem);
        definitions.put(publico.getName(), publico);
        definitions.put(tipo.getName(), tipo);
        definitions.put(tituloVisivel.getName(), tituloVisivel);
        return definitions;
    }

    static {
        // Each definition is built fluently and cast back, because the chained setters do not
        // return the DataSetAttributeDefinition type itself.
        categoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "categoria")
            .setMandatory(false)
            .setType(String.class);
        // Relation attributes are typed with the related bean class rather than with a column
        // type.
        configuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "configuracao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.fuc.Configuracao.class);
        contentId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "contentId")
            .setMandatory(false)
            .setType(String.class);
        costumizavel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "costumizavel")
            .setMandatory(false)
            .setType(Character.class);
        gerador = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "gerador")
            .setMandatory(false)
            .setType(String.class);
        // id is the only mandatory attribute, in line with its role as the sole entry of
        // TableAreasFuc.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idiomasDic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "idiomasDic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.IdiomasDic.class);
        nomeArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "nomeArea")
            .setMandatory(false)
            .setType(String.class);
        numberMaxCaracteres = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "numberMaxCaracteres")
            .setMandatory(false)
            .setType(Long.class);
        obrigatorio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "obrigatorio")
            .setMandatory(false)
            .setType(Character.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "ordem")
            .setMandatory(false)
            .setType(Long.class);
        publico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "publico")
            .setMandatory(false)
            .setType(String.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
        // tituloVisivel, like costumizavel and obrigatorio, is a single Character, which matches
        // the first-character parsing in TableAreasFuc.setAttributeFromString.
        tituloVisivel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreasFuc.class, "tituloVisivel")
            .setMandatory(false)
            .setType(Character.class);
    }
}
