/*
 * Defines the attribute metadata of PreInscriBk as static DataSetAttributeDefinition fields and
 * gathers them into a case-insensitive map for the data set layer. Each field is built in the
 * static block from its property name, whether it is mandatory and its Java type. The static block
 * runs when the class is initialized, before any instance exists, so every field is set by the
 * time an instance builds its map in createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PreInscriBk}.
 */
public class PreInscriBkFieldAttributes extends AbstractBeanAttributesDefinition {
    public static DataSetAttributeDefinition dataProc;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeGrupo;
    public static DataSetAttributeDefinition codeDisMae;
    public static DataSetAttributeDefinition codeCurDis;
    public static DataSetAttributeDefinition codePlaDis;
    public static DataSetAttributeDefinition codeRamDis;
    public static DataSetAttributeDefinition codeTipIns;
    public static DataSetAttributeDefinition idBk;


    public PreInscriBkFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is named as the description field of PreInscriBk.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from getName() and the map ignores case, so a lookup for "codelectivo" finds
        // the codeLectivo definition. Each put calls getName() on a static field, so this relies
        // on the static block having assigned all eleven of them first.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(dataProc.getName(), dataProc);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeGrupo.getName(), codeGrupo);
        definitions.put(codeDisMae.getName(), codeDisMae);
        definitions.put(codeCurDis.getName(), codeCurDis);
        definitions.put(codePlaDis.getName(), codePlaDis);
        definitions.put(codeRamDis.getName(), codeRamDis);
        definitions.put(codeTipIns.getName(), codeTipIns);
        definitions.put(idBk.getName(), idBk);
        return definitions;
    }

    static {
        // Each definition pairs the owning class PreInscriBk with a property name. dataProc is
        // typed as java.util.Date, codeLectivo and codeDuracao as String, and the remaining codes
        // as Long, all of them optional.
        dataProc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "dataProc")
            .setMandatory(false)
            .setType(java.util.Date.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "codeLectivo")
            .setMandatory(false)
            .setType(String.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "codeDuracao")
            .setMandatory(false)
            .setType(String.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "codeDiscip")
            .setMandatory(false)
            .setType(Long.class);
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "codeGrupo")
            .setMandatory(false)
            .setType(Long.class);
        codeDisMae = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "codeDisMae")
            .setMandatory(false)
            .setType(Long.class);
        codeCurDis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "codeCurDis")
            .setMandatory(false)
            .setType(Long.class);
        codePlaDis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "codePlaDis")
            .setMandatory(false)
            .setType(Long.class);
        codeRamDis = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "codeRamDis")
            .setMandatory(false)
            .setType(Long.class);
        codeTipIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "codeTipIns")
            .setMandatory(false)
            .setType(Long.class);
        // idBk is the only definition marked mandatory in this class.
        idBk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PreInscriBk.class, "idBk")
            .setMandatory(true)
            .setType(Long.class);
    }
}
