/*
 * Defines the seven attribute definitions used by IdiomasDic once, at class initialisation, and
 * serves them as a map keyed by each definition's name. IdiomasDic.FieldAttributes holds a shared
 * instance of this class, and IdiomasDic.getDescriptionField delegates to the static method here.
 * Unlike the Fotografias definitions, none of these is given a database schema or table, and all
 * are marked not mandatory.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link IdiomasDic}.
 */
public class IdiomasDicFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idUnico;
    public static DataSetAttributeDefinition idioma;
    public static DataSetAttributeDefinition mascaraData;
    public static DataSetAttributeDefinition mascaraValor;
    public static DataSetAttributeDefinition protegido;
    public static DataSetAttributeDefinition sigla;
    public static DataSetAttributeDefinition dispEthesis;

    public IdiomasDicFieldAttributes() {
    }

    /**
     * Returns null, so IdiomasDic reports no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Built from the static fields, which the static block has filled by the time any instance
        // method can run; each key is the definition's own getName value.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idUnico.getName(), idUnico);
        definitions.put(idioma.getName(), idioma);
        definitions.put(mascaraData.getName(), mascaraData);
        definitions.put(mascaraValor.getName(), mascaraValor);
        definitions.put(protegido.getName(), protegido);
        definitions.put(sigla.getName(), sigla);
        definitions.put(dispEthesis.getName(), dispEthesis);
        return definitions;
    }

    static {
        idUnico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasDic.class, "idUnico")
            .setMandatory(false)
            .setType(Long.class);
        idioma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasDic.class, "idioma")
            .setMandatory(false)
            .setType(String.class);
        mascaraData = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasDic.class, "mascaraData")
            .setMandatory(false)
            .setType(String.class);
        mascaraValor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasDic.class, "mascaraValor")
            .setMandatory(false)
            .setType(String.class);
        // Typed Character, matching the single-character conversion in
        // IdiomasDic.setAttributeFromString.
        protegido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasDic.class, "protegido")
            .setMandatory(false)
            .setType(Character.class);
        // sigla is the only name in IdiomasDic.getPKFieldList; its definition is typed String and
        // set as not mandatory, like the rest.
        sigla = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasDic.class, "sigla")
            .setMandatory(false)
            .setType(String.class);
        dispEthesis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(IdiomasDic.class, "dispEthesis")
            .setMandatory(false)
            .setType(String.class);
    }
}
