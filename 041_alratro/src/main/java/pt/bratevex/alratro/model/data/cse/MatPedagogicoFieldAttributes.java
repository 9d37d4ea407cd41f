/*
 * Builds, once per class load, one static DataSetAttributeDefinition for each MatPedagogico
 * property, giving its name, Java type and whether it is mandatory. createDefinitionsMap gathers
 * those statics into a map keyed by each definition's name, where lookups ignore case.
 * MatPedagogico holds a single shared instance of this class.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MatPedagogico}.
 */
public class MatPedagogicoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned in the static block below, which runs when the class is initialized and so before
     * any instance exists. All thirteen properties are covered, including the three links, id and
     * idFileBundleInstance, unlike MatPedagogico.Fields.values().
     */
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition conteudo;
    public static DataSetAttributeDefinition conteudoEn;
    public static DataSetAttributeDefinition dataUltAlteracao;
    public static DataSetAttributeDefinition tableMapCategoria;
    public static DataSetAttributeDefinition tableMapTipo;
    public static DataSetAttributeDefinition titulo;
    public static DataSetAttributeDefinition tituloEn;
    public static DataSetAttributeDefinition ucAnoLetivo;
    public static DataSetAttributeDefinition utilUltAlteracao;
    public static DataSetAttributeDefinition versao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idFileBundleInstance;

    public MatPedagogicoFieldAttributes() {
    }

    /**
     * No description attribute is defined, so this returns null. MatPedagogico.getDescriptionField
     * passes that null on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(ativo.getName(), ativo);
        definitions.put(conteudo.getName(), conteudo);
        definitions.put(conteudoEn.getName(), conteudoEn);
        definitions.put(dataUltAlteracao.getName(), dataUltAlteracao);
        definitions.put(tableMapCategoria.getName(), tableMapCategoria);
        definitions.put(tableMapTipo.getName(), tableMapTipo);
        definitions.put(titulo.getName(), titulo);
        definitions.put(tituloEn.getName(), tituloEn);
        definitions.put(ucAnoLetivo.getName(), ucAnoLetivo);
        definitions.put(utilUltAlteracao.getName(), utilUltAlteracao);
        definitions.put(versao.getName(), versao);
        definitions.put(id.getName(), id);
        definitions.put(idFileBundleInstance.getName(), idFileBundleInstance);
        return definitions;
    }

    static {
        // Each link gets its related bean class as its type, and each scalar gets String, Date or
        // Long to match the fields declared in MatPedagogico.
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        conteudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "conteudo")
            .setMandatory(false)
            .setType(String.class);
        conteudoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "conteudoEn")
            .setMandatory(false)
            .setType(String.class);
        dataUltAlteracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "dataUltAlteracao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        tableMapCategoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "tableMapCategoria")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableMapCategoria.class);
        tableMapTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "tableMapTipo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableMapTipo.class);
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
        tituloEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "tituloEn")
            .setMandatory(false)
            .setType(String.class);
        ucAnoLetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "ucAnoLetivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.UcAnoLetivo.class);
        utilUltAlteracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "utilUltAlteracao")
            .setMandatory(false)
            .setType(String.class);
        versao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "versao")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only definition marked mandatory, and it matches the key list "id" used by
        // MatPedagogico.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idFileBundleInstance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatPedagogico.class, "idFileBundleInstance")
            .setMandatory(false)
            .setType(Long.class);
    }
}
