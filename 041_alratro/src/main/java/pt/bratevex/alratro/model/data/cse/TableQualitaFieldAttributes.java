/*
 * Defines the seven attributes of TableQualita and exposes them through a case-insensitive map
 * that createDefinitionsMap builds from the static fields. Only codeQualita and descQualita carry
 * schema CSE and table T_TBQUALITA; the other five set only their mandatory flag and their type.
 * codeQualita is the only definition marked mandatory, and the bean uses it as its key.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableQualita}.
 */
public class TableQualitaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition dispEthesis;
    public static DataSetAttributeDefinition nota1Ciclo;
    public static DataSetAttributeDefinition nota2Ciclo;
    public static DataSetAttributeDefinition nota3Ciclo;
    public static DataSetAttributeDefinition codeQualita;
    public static DataSetAttributeDefinition descQualita;
    /**
     * All seven fields are assigned in the static block, which runs when the class is initialized,
     * so they are set before any instance can build the map.
     */
    public static DataSetAttributeDefinition notaMax;

    public TableQualitaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null means no attribute is designated as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is keyed by its own getName, and the map ignores case, so "CODEQUALITA"
        // and "codeQualita" reach the same entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dispEthesis.getName(), dispEthesis);
        definitions.put(nota1Ciclo.getName(), nota1Ciclo);
        definitions.put(nota2Ciclo.getName(), nota2Ciclo);
        definitions.put(nota3Ciclo.getName(), nota3Ciclo);
        definitions.put(codeQualita.getName(), codeQualita);
        definitions.put(descQualita.getName(), descQualita);
        definitions.put(notaMax.getName(), notaMax);
        return definitions;
    }

    static {
        dispEthesis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQualita.class, "dispEthesis")
            .setMandatory(false)
            .setType(String.class);
        nota1Ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQualita.class, "nota1Ciclo")
            .setMandatory(false)
            .setType(String.class);
        nota2Ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQualita.class, "nota2Ciclo")
            .setMandatory(false)
            .setType(String.class);
        nota3Ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQualita.class, "nota3Ciclo")
            .setMandatory(false)
            .setType(String.class);
        // notaMax is assigned here, ahead of codeQualita, although it is declared last; the order
        // inside this block has no effect because the map is built only after the whole block has
        // run.
        notaMax = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQualita.class, "notaMax")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // The only mandatory definition here, matching codeQualita's role as the sole primary-key
        // field in TableQualita.
        codeQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQualita.class, "codeQualita")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBQUALITA")
            .setMandatory(true)
            .setType(Long.class);
        descQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableQualita.class, "descQualita")
            .setDatabaseSchema("CSE")
            .setDatabaseTable("T_TBQUALITA")
            .setMandatory(false)
            .setType(String.class);
    }
}
