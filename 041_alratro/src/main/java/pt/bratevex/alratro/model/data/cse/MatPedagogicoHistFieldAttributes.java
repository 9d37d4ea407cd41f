/*
 * Builds the attribute metadata for the MatPedagogicoHist bean. Each of its nine properties gets
 * one DataSetAttributeDefinition that records the property name, whether it is mandatory and its
 * Java type, and these are created once in the static block when the class is initialised.
 * createDefinitionsMap gathers the same static objects into a case-insensitive map keyed by each
 * definition's name, so a lookup works regardless of letter case. Only id is marked mandatory, and
 * getDescriptionField names no description attribute.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MatPedagogicoHist}.
 */
public class MatPedagogicoHistFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These static fields are shared by every instance and stay null until the static block below
     * runs; any map built by createDefinitionsMap holds these same objects, not copies made here.
     */
    public static DataSetAttributeDefinition conteudo;
    public static DataSetAttributeDefinition conteudoEn;
    public static DataSetAttributeDefinition data;
    public static DataSetAttributeDefinition matPedagogico;
    public static DataSetAttributeDefinition titulo;
    public static DataSetAttributeDefinition tituloEn;
    public static DataSetAttributeDefinition utilizador;
    public static DataSetAttributeDefinition versao;
    public static DataSetAttributeDefinition id;

    public MatPedagogicoHistFieldAttributes() {
    }

    /**
     * Always yields null, so this bean declares no attribute as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each key comes from the definition's own getName(). Because the map ignores case, two
        // names that differ only in letter case would share one entry, with the later put
        // replacing the earlier.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(conteudo.getName(), conteudo);
        definitions.put(conteudoEn.getName(), conteudoEn);
        definitions.put(data.getName(), data);
        definitions.put(matPedagogico.getName(), matPedagogico);
        definitions.put(titulo.getName(), titulo);
        definitions.put(tituloEn.getName(), tituloEn);
        definitions.put(utilizador.getName(), utilizador);
        definitions.put(versao.getName(), versao);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // The static block runs during class initialisation, before any constructor can run, so
        // createDefinitionsMap never sees these fields unset. The cast restores the declared field
        // type after the chained setters.
        conteudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogicoHist.class, "conteudo")
            .setMandatory(false)
            .setType(String.class);
        conteudoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogicoHist.class, "conteudoEn")
            .setMandatory(false)
            .setType(String.class);
        data = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogicoHist.class, "data")
            .setMandatory(false)
            .setType(java.util.Date.class);
        matPedagogico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogicoHist.class, "matPedagogico")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.MatPedagogico.class);
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogicoHist.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
        tituloEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogicoHist.class, "tituloEn")
            .setMandatory(false)
            .setType(String.class);
        utilizador = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogicoHist.class, "utilizador")
            .setMandatory(false)
            .setType(String.class);
        versao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogicoHist.class, "versao")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only definition with setMandatory(true); every other attribute in this class
        // is optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogicoHist.class, "id")
            .setMandatory(true)
            .setType(Long.class);
    }
}
