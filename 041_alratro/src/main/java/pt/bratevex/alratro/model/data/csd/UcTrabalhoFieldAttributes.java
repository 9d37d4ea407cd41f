/*
 * Declares the attribute definitions for UcTrabalho as nine static DataSetAttributeDefinition
 * fields, each created once in the static block with a name, a mandatory flag and a Java type.
 * createDefinitionsMap puts every one into a map keyed by the definition's name, reading statics
 * that class initialization has already assigned. dataLimite and dataPublicacao use
 * java.util.Date, the text attributes use String, id and idFileBundle use Long, and avaturma is
 * described both as a related Avaturma and, through avaturmaId, as an AvaturmaId key object.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link UcTrabalho}.
 */
public class UcTrabalhoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition avaturma;
    public static DataSetAttributeDefinition avaturmaId;
    public static DataSetAttributeDefinition dataLimite;
    public static DataSetAttributeDefinition dataPublicacao;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition descricaoEn;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idFileBundle;
    public static DataSetAttributeDefinition titulo;

    public UcTrabalhoFieldAttributes() {
    }

    /**
     * Returns null because no attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Each put uses the definition's own getName(), so renaming a definition in the static block
     * changes its map key too; adding an attribute needs a new static field, an entry in the
     * static block and a put here.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(avaturma.getName(), avaturma);
        definitions.put(avaturmaId.getName(), avaturmaId);
        definitions.put(dataLimite.getName(), dataLimite);
        definitions.put(dataPublicacao.getName(), dataPublicacao);
        definitions.put(descricao.getName(), descricao);
        definitions.put(descricaoEn.getName(), descricaoEn);
        definitions.put(id.getName(), id);
        definitions.put(idFileBundle.getName(), idFileBundle);
        definitions.put(titulo.getName(), titulo);
        return definitions;
    }

    static {
        avaturma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalho.class, "avaturma")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Avaturma.class);
        avaturmaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalho.class, "avaturmaId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.AvaturmaId.class);
        dataLimite = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalho.class, "dataLimite")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataPublicacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalho.class, "dataPublicacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalho.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        descricaoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalho.class, "descricaoEn")
            .setMandatory(false)
            .setType(String.class);
        // The only mandatory attribute of the nine.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalho.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idFileBundle = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalho.class, "idFileBundle")
            .setMandatory(false)
            .setType(Long.class);
        titulo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcTrabalho.class, "titulo")
            .setMandatory(false)
            .setType(String.class);
    }
}
