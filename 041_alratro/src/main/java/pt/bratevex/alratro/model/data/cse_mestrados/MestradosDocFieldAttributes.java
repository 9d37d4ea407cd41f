/*
 * Builds ten DataSetAttributeDefinition objects that describe the MestradosDoc bean: the attribute
 * name, whether it is mandatory and its Java type. The static block creates them once, when the
 * class is initialised. That happens before any instance exists, so createDefinitionsMap can read
 * these shared fields and index them by each definition's getName(). Only id is mandatory.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MestradosDoc}.
 */
public class MestradosDocFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The three date attributes are typed java.util.Date in the static block. Like every field
     * here, they are public and non-final: code elsewhere can replace them, and
     * createDefinitionsMap reads whatever they hold at call time.
     */
    public static DataSetAttributeDefinition dataUltAlteracao;
    public static DataSetAttributeDefinition dataUpload;
    public static DataSetAttributeDefinition dataValidacao;
    /**
     * id is the only definition in this class built with setMandatory(true), and it is typed
     * String.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idDocumento;
    /**
     * mestrados and tableDocMestrado are typed with entity classes (Mestrados and
     * TableDocMestrado) rather than with a key type.
     */
    public static DataSetAttributeDefinition mestrados;
    public static DataSetAttributeDefinition tableDocMestrado;
    public static DataSetAttributeDefinition userUpload;
    public static DataSetAttributeDefinition userValidacao;
    public static DataSetAttributeDefinition validado;

    public MestradosDocFieldAttributes() {
    }

    /**
     * Returns null, so callers of this class get no description attribute and must handle that
     * value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dataUltAlteracao.getName(), dataUltAlteracao);
        definitions.put(dataUpload.getName(), dataUpload);
        definitions.put(dataValidacao.getName(), dataValidacao);
        definitions.put(id.getName(), id);
        definitions.put(idDocumento.getName(), idDocumento);
        definitions.put(mestrados.getName(), mestrados);
        definitions.put(tableDocMestrado.getName(), tableDocMestrado);
        definitions.put(userUpload.getName(), userUpload);
        definitions.put(userValidacao.getName(), userValidacao);
        definitions.put(validado.getName(), validado);
        return definitions;
    }

    static {
        // Each chain creates a definition for MestradosDoc and then applies setMandatory and
        // setType. The result is cast back to the field type; if the setters returned some other
        // subtype, the cast would throw. Any exception here fails class initialisation with
        // ExceptionInInitializerError.
        dataUltAlteracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MestradosDoc.class, "dataUltAlteracao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataUpload = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MestradosDoc.class, "dataUpload")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataValidacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MestradosDoc.class, "dataValidacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MestradosDoc.class, "id")
            .setMandatory(true)
            .setType(String.class);
        idDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MestradosDoc.class, "idDocumento")
            .setMandatory(false)
            .setType(String.class);
        mestrados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MestradosDoc.class, "mestrados")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
        tableDocMestrado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MestradosDoc.class, "tableDocMestrado")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado.class);
        userUpload = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MestradosDoc.class, "userUpload")
            .setMandatory(false)
            .setType(String.class);
        userValidacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MestradosDoc.class, "userValidacao")
            .setMandatory(false)
            .setType(String.class);
        validado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MestradosDoc.class, "validado")
            .setMandatory(false)
            .setType(String.class);
    }
}
