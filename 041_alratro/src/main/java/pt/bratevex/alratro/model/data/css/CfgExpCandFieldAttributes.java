/*
 * Builds one shared attribute definition for each CfgExpCand property and hands them to the
 * framework as a lookup keyed by name. The static block assigns every static field when the class
 * is initialised. Class initialisation always runs before an instance method such as
 * createDefinitionsMap, so that method can dereference the fields without null checks. Only id is
 * mandatory; id and novoCodigo are typed Long and the other five are String.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgExpCand}.
 */
public class CfgExpCandFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared by all instances; each field is assigned once in the static block at the
     * end of the class and never reassigned here.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition destinoNetpa;
    public static DataSetAttributeDefinition dispNetpaAposExp;
    public static DataSetAttributeDefinition dispNetpaAposExpCursos;
    public static DataSetAttributeDefinition novoCodigo;
    public static DataSetAttributeDefinition utilNumCse;
    public static DataSetAttributeDefinition utlNumLetivo;

    public CfgExpCandFieldAttributes() {
    }

    /**
     * Returns null, so no CfgExpCand attribute is reported as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each definition is stored under its own getName(). Because the map ignores case, a
        // lookup matches whatever letter case the caller uses.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(destinoNetpa.getName(), destinoNetpa);
        definitions.put(dispNetpaAposExp.getName(), dispNetpaAposExp);
        definitions.put(dispNetpaAposExpCursos.getName(), dispNetpaAposExpCursos);
        definitions.put(novoCodigo.getName(), novoCodigo);
        definitions.put(utilNumCse.getName(), utilNumCse);
        definitions.put(utlNumLetivo.getName(), utlNumLetivo);
        return definitions;
    }

    static {
        // Each definition takes the owning bean class and the property name. Chained setters then
        // set whether it is mandatory and its Java type, and the result is cast back to
        // DataSetAttributeDefinition to fit the field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgExpCand.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        destinoNetpa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgExpCand.class, "destinoNetpa")
            .setMandatory(false)
            .setType(String.class);
        dispNetpaAposExp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgExpCand.class, "dispNetpaAposExp")
            .setMandatory(false)
            .setType(String.class);
        dispNetpaAposExpCursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgExpCand.class, "dispNetpaAposExpCursos")
            .setMandatory(false)
            .setType(String.class);
        novoCodigo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgExpCand.class, "novoCodigo")
            .setMandatory(false)
            .setType(Long.class);
        utilNumCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgExpCand.class, "utilNumCse")
            .setMandatory(false)
            .setType(String.class);
        utlNumLetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgExpCand.class, "utlNumLetivo")
            .setMandatory(false)
            .setType(String.class);
    }
}
