package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DocEntregar}.
 */
public class DocEntregarFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition registerId;
    public static DataSetAttributeDefinition tableContigente;
    public static DataSetAttributeDefinition tableDocCand;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableRegCand;

    public DocEntregarFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(registerId.getName(), registerId);
        definitions.put(tableContigente.getName(), tableContigente);
        definitions.put(tableDocCand.getName(), tableDocCand);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableRegCand.getName(), tableRegCand);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.DocEntregarId.class);
        registerId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "registerId")
            .setMandatory(false)
            .setType(Long.class);
        tableContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "tableContigente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableContigente.class);
        tableDocCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "tableDocCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableDocCand.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DocEntregar.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
    }
}
