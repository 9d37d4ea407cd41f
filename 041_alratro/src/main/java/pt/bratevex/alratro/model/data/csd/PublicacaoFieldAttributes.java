/*
 * Defines the metadata for every Publicacao property. The static block builds one definition per
 * property, with its owning class, name, mandatory flag and Java type. createDefinitionsMap then
 * collects these into a CaseInsensitiveHashMap keyed by name. Because the static fields are set
 * during class initialisation, before any instance exists, they are filled by the time the map is
 * built. Publicacao keeps one shared instance as its FieldAttributes and hands it to each
 * HibernateDataSet it creates.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Publicacao}.
 */
public class PublicacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * One public static definition per Publicacao property: five hold bean types and the rest hold
     * scalar types.
     */
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition datePublicacao;
    public static DataSetAttributeDefinition descTitulo;
    public static DataSetAttributeDefinition descPublicacao;
    public static DataSetAttributeDefinition autores;
    public static DataSetAttributeDefinition publicadoEm;
    public static DataSetAttributeDefinition linkInfo;
    public static DataSetAttributeDefinition tableAlcance;
    public static DataSetAttributeDefinition tableLocalTrab;
    public static DataSetAttributeDefinition tableNaciona;
    public static DataSetAttributeDefinition tableTipoPub;

    public PublicacaoFieldAttributes() {
    }

    /**
     * Returns null because no property is marked as the description field;
     * Publicacao.getDescriptionField returns this value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is stored under its own getName(). A property added to Publicacao needs
        // both a static field here and a matching put, or it will be missing from the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(tableAlcance.getName(), tableAlcance);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(tableNaciona.getName(), tableNaciona);
        definitions.put(tableTipoPub.getName(), tableTipoPub);
        definitions.put(id.getName(), id);
        definitions.put(datePublicacao.getName(), datePublicacao);
        definitions.put(descTitulo.getName(), descTitulo);
        definitions.put(descPublicacao.getName(), descPublicacao);
        definitions.put(autores.getName(), autores);
        definitions.put(publicadoEm.getName(), publicadoEm);
        definitions.put(linkInfo.getName(), linkInfo);
        return definitions;
    }

    static {
        // Each definition is created with its setters chained, and the result is cast back to
        // DataSetAttributeDefinition for the typed static field.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // Each bean reference is typed with the related bean class, the same class Publicacao
        // casts to in setAttribute.
        tableAlcance = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "tableAlcance")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableAlcance.class);
        tableLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "tableLocalTrab")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableLocalTrab.class);
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        tableTipoPub = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "tableTipoPub")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableTipoPub.class);
        // Only id is mandatory, and "id" is the sole primary key name. Its Long type matches the
        // cast in setAttribute and the Long.valueOf parse in setAttributeFromString.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // The Date type matches the AttributeParser.toDate parsing in
        // Publicacao.setAttributeFromString and the Date cast in setAttribute.
        datePublicacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "datePublicacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descTitulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "descTitulo")
            .setMandatory(false)
            .setType(String.class);
        descPublicacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "descPublicacao")
            .setMandatory(false)
            .setType(String.class);
        autores = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "autores")
            .setMandatory(false)
            .setType(String.class);
        publicadoEm = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "publicadoEm")
            .setMandatory(false)
            .setType(String.class);
        linkInfo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Publicacao.class, "linkInfo")
            .setMandatory(false)
            .setType(String.class);
    }
}
