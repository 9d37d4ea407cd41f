/*
 * Holds one static attribute definition per property of UcExternas and hands them out as a
 * case-insensitive map keyed by property name. The static initializer builds each definition from
 * the bean class, the property name, a mandatory flag and a Java type. It runs when the class is
 * initialized, which is before any instance exists, so all fields are set by the time
 * createDefinitionsMap reads them through getName(). Only id is marked mandatory. No description
 * attribute is named.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link UcExternas}.
 */
public class UcExternasFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The only definition built with setMandatory(true); every other attribute of UcExternas is
     * optional.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition dateAvalia;
    public static DataSetAttributeDefinition dateCriacao;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition idInscriDst;
    public static DataSetAttributeDefinition modoRegisto;
    public static DataSetAttributeDefinition numberCreEur;
    public static DataSetAttributeDefinition numberDisEecc;
    public static DataSetAttributeDefinition numberNota;
    /**
     * Typed as the related entity class TableInstProv, while the companion
     * tableInstProvInstanceFromId below is typed Long; tableQualita and tableQualitaInstanceFromId
     * follow the same pattern.
     */
    public static DataSetAttributeDefinition tableInstProv;
    public static DataSetAttributeDefinition tableInstProvInstanceFromId;
    public static DataSetAttributeDefinition tableQualita;
    public static DataSetAttributeDefinition tableQualitaInstanceFromId;
    public static DataSetAttributeDefinition tipo;

    public UcExternasFieldAttributes() {
    }

    /**
     * Returns null, so callers asking which attribute describes a UcExternas row get no field name
     * back.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are compared without regard to case, so looking up "CODEASCUR" or "codeascur" finds
        // the codeASCur definition. Each key comes from the definition's own getName(). A second
        // put under a name equal ignoring case would replace the first, but the fifteen names here
        // all differ.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(dateAvalia.getName(), dateAvalia);
        definitions.put(dateCriacao.getName(), dateCriacao);
        definitions.put(descricao.getName(), descricao);
        definitions.put(idInscriDst.getName(), idInscriDst);
        definitions.put(modoRegisto.getName(), modoRegisto);
        definitions.put(numberCreEur.getName(), numberCreEur);
        definitions.put(numberDisEecc.getName(), numberDisEecc);
        definitions.put(numberNota.getName(), numberNota);
        definitions.put(tableInstProv.getName(), tableInstProv);
        definitions.put(tableInstProvInstanceFromId.getName(), tableInstProvInstanceFromId);
        definitions.put(tableQualita.getName(), tableQualita);
        definitions.put(tableQualitaInstanceFromId.getName(), tableQualitaInstanceFromId);
        definitions.put(tipo.getName(), tipo);
        return definitions;
    }

    static {
        // The chain starts from the new definition, sets the mandatory flag and then the type. The
        // cast gives the chain's result the DataSetAttributeDefinition type that the static field
        // needs.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "codeASCur")
            .setMandatory(false)
            .setType(Long.class);
        dateAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "dateAvalia")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "dateCriacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        idInscriDst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "idInscriDst")
            .setMandatory(false)
            .setType(Long.class);
        modoRegisto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "modoRegisto")
            .setMandatory(false)
            .setType(String.class);
        // Credit and grade values (numberCreEur, numberNota) are typed BigDecimal, while
        // numberDisEecc is kept as String.
        numberCreEur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "numberCreEur")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberDisEecc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "numberDisEecc")
            .setMandatory(false)
            .setType(String.class);
        numberNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "numberNota")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // Declaring the entity class as the type marks this attribute as a reference to another
        // bean rather than a scalar column.
        tableInstProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "tableInstProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstProv.class);
        tableInstProvInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "tableInstProvInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "tableQualita")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        tableQualitaInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "tableQualitaInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(UcExternas.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
