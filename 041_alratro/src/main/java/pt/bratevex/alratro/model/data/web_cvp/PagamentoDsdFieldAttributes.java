/*
 * Holds the attribute definitions of PagamentoDsd. The static initializer creates one
 * DataSetAttributeDefinition per property with its name, mandatory flag and Java type, and
 * createDefinitionsMap puts all seven into a map keyed by name. PagamentoDsd creates a single
 * instance as its FieldAttributes and hands it to its data sets.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PagamentoDsd}.
 */
public class PagamentoDsdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned once in the static block and shared; pagamentoDocente and id have no typed getter
     * on PagamentoDsd but are still described here.
     */
    public static DataSetAttributeDefinition codeTurma;
    public static DataSetAttributeDefinition datefimdsd;
    public static DataSetAttributeDefinition dateiniciodsd;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableFuncaoDoc;
    public static DataSetAttributeDefinition pagamentoDocente;
    public static DataSetAttributeDefinition id;

    public PagamentoDsdFieldAttributes() {
    }

    /**
     * Returns null, which PagamentoDsd.getDescriptionField passes on unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call with one entry per definition under its getName() key; two
     * definitions with the same name would leave only the later one.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeTurma.getName(), codeTurma);
        definitions.put(datefimdsd.getName(), datefimdsd);
        definitions.put(dateiniciodsd.getName(), dateiniciodsd);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableFuncaoDoc.getName(), tableFuncaoDoc);
        definitions.put(pagamentoDocente.getName(), pagamentoDocente);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        codeTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDsd.class, "codeTurma")
            .setMandatory(false)
            .setType(String.class);
        datefimdsd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDsd.class, "datefimdsd")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateiniciodsd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDsd.class, "dateiniciodsd")
            .setMandatory(false)
            .setType(java.util.Date.class);
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDsd.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableFuncaoDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDsd.class, "tableFuncaoDoc")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableFuncaoDoc.class);
        // No setMandatory call is made here, unlike for the other definitions, so this flag keeps
        // whatever default DataSetAttributeDefinition gives it.
        pagamentoDocente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDsd.class, "pagamentoDocente").setType(PagamentoDocente.class);
        // id, typed Long, is the only property marked mandatory, matching the single key in
        // PagamentoDsd.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PagamentoDsd.class, "id").setMandatory(true).setType(Long.class);
    }
}
