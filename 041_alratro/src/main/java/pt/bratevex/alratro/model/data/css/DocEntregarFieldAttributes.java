/*
 * Builds the metadata used by DocEntregar's generic layer: a static block creates one
 * DataSetAttributeDefinition per attribute, each tied to schema CSS and table T_DOC_ENTREGAR with
 * its Java type and mandatory flag, and createDefinitionsMap gathers them into a case-insensitive
 * map keyed by each definition's name. Because the definitions are static, every instance of this
 * class shares the same objects.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocEntregar}, table T_DOC_ENTREGAR.
 */
public class DocEntregarFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Set once by the static block below, which runs at class initialisation and so before any
     * constructor or createDefinitionsMap call reads them.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition obrigatorio;
    public static DataSetAttributeDefinition registerId;
    public static DataSetAttributeDefinition tableContigente;
    public static DataSetAttributeDefinition tableDocCand;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableRegCand;

    public DocEntregarFieldAttributes() {
    }

    /**
     * Returns null: no attribute is designated as the description field for DocEntregar.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(obrigatorio.getName(), obrigatorio);
        definitions.put(registerId.getName(), registerId);
        definitions.put(tableContigente.getName(), tableContigente);
        definitions.put(tableDocCand.getName(), tableDocCand);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableRegCand.getName(), tableRegCand);
        return definitions;
    }

    static {
        // The chained setters' result is cast back to DataSetAttributeDefinition. The key is the
        // only mandatory attribute, and its type is the composite DocEntregarId.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "id")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_DOC_ENTREGAR")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.DocEntregarId.class);
        obrigatorio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "obrigatorio")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_DOC_ENTREGAR")
            .setMandatory(false)
            .setType(String.class);
        registerId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "registerId")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_DOC_ENTREGAR")
            .setMandatory(false)
            .setType(Long.class);
        tableContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "tableContigente")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_DOC_ENTREGAR")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableContigente.class);
        tableDocCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "tableDocCand")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_DOC_ENTREGAR")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableDocCand.class);
        // The declared type comes from the cse package, while the column still sits in schema CSS,
        // table T_DOC_ENTREGAR.
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "tableLectivo")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_DOC_ENTREGAR")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "tableRegCand")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_DOC_ENTREGAR")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
    }
}
