/*
 * Holds one typed attribute definition for each of the eight CfgRegInsc properties as static
 * fields and gathers them into a map keyed by name. The static block builds them when the class
 * initializes, binding each to CfgRegInsc with a Java type and a mandatory flag.
 * createDefinitionsMap later only collects those objects, relying on class initialization having
 * run first.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgRegInsc}.
 */
public class CfgRegInscFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned only in the static block below. id is the only mandatory definition; the other
     * seven accept a missing value.
     */
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codeRamo;
    public static DataSetAttributeDefinition disopcao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition obrigatraso;
    public static DataSetAttributeDefinition obrigcomum;

    public CfgRegInscFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is marked as the descriptive one.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a fresh map with eight entries, keyed by each definition's getName().
        // The values are the shared static definitions themselves, not copies.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codeRamo.getName(), codeRamo);
        definitions.put(disopcao.getName(), disopcao);
        definitions.put(id.getName(), id);
        definitions.put(obrigatraso.getName(), obrigatraso);
        definitions.put(obrigcomum.getName(), obrigcomum);
        return definitions;
    }

    static {
        // The four code attributes are plain Long values, so they carry numbers rather than links
        // to other beans.
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgRegInsc.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgRegInsc.class, "codeDiscip")
            .setMandatory(false)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgRegInsc.class, "codePlano")
            .setMandatory(false)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgRegInsc.class, "codeRamo")
            .setMandatory(false)
            .setType(Long.class);
        // disopcao is typed by the related Disopcao bean class, matching the field in CfgRegInsc,
        // which holds a whole object rather than its key.
        disopcao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgRegInsc.class, "disopcao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Disopcao.class);
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgRegInsc.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        obrigatraso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgRegInsc.class, "obrigatraso")
            .setMandatory(false)
            .setType(String.class);
        obrigcomum = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgRegInsc.class, "obrigcomum")
            .setMandatory(false)
            .setType(String.class);
    }
}
