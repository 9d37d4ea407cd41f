/*
 * Declares the seven attribute definitions of RegistoFolha, all optional, with their Java types:
 * Date for dateEmissao, Long for idAluno and id, Set for registoPapels and String for the rest.
 * The static block fills the public fields when the class is initialized, before any constructor
 * or createDefinitionsMap call can read them. createDefinitionsMap then gathers them into a fresh
 * map keyed by each definition's getName().
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RegistoFolha}.
 */
public class RegistoFolhaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are public and non-final, so any code can replace a definition, and
     * createDefinitionsMap picks up whatever is assigned at the time it runs.
     */
    public static DataSetAttributeDefinition dateEmissao;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition idAluno;
    public static DataSetAttributeDefinition registoPapels;
    public static DataSetAttributeDefinition tipoCertificado;
    public static DataSetAttributeDefinition tipoDocumento;
    public static DataSetAttributeDefinition id;

    public RegistoFolhaFieldAttributes() {
    }

    /**
     * No description attribute is defined, so this returns null, and
     * RegistoFolha.getDescriptionField passes that on.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dateEmissao.getName(), dateEmissao);
        definitions.put(estado.getName(), estado);
        definitions.put(idAluno.getName(), idAluno);
        definitions.put(registoPapels.getName(), registoPapels);
        definitions.put(tipoCertificado.getName(), tipoCertificado);
        definitions.put(tipoDocumento.getName(), tipoDocumento);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // RegistoFolha.class is a class literal, and a class literal does not initialize
        // RegistoFolha, so building these definitions does not re-enter that class's static setup.
        dateEmissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegistoFolha.class, "dateEmissao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegistoFolha.class, "estado")
            .setMandatory(false)
            .setType(String.class);
        idAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegistoFolha.class, "idAluno")
            .setMandatory(false)
            .setType(Long.class);
        // registoPapels is typed only as Set, without its element type.
        registoPapels = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegistoFolha.class, "registoPapels")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tipoCertificado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegistoFolha.class, "tipoCertificado")
            .setMandatory(false)
            .setType(String.class);
        tipoDocumento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegistoFolha.class, "tipoDocumento")
            .setMandatory(false)
            .setType(String.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RegistoFolha.class, "id")
            .setMandatory(false)
            .setType(Long.class);
    }
}
