/*
 * Builds, once at class initialisation, one attribute definition per property of
 * TableAssocCurEspcArea: four optional references to rows of other tables and a Long id. Each
 * definition sits in a public static field, and createDefinitionsMap gathers all five into a
 * case-insensitive map keyed by the definition's name.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableAssocCurEspcArea}.
 */
public class TableAssocCurEspcAreaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition tableAreaEstudo;
    public static DataSetAttributeDefinition tableCursosProv;
    public static DataSetAttributeDefinition tableEspcAcad;
    public static DataSetAttributeDefinition tableInstProv;
    public static DataSetAttributeDefinition id;

    public TableAssocCurEspcAreaFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block has already run before this instance method can be reached, so none of
        // the five fields is null here. A new map is built on each call, and two definitions whose
        // names differed only in case would overwrite one another.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(tableAreaEstudo.getName(), tableAreaEstudo);
        definitions.put(tableCursosProv.getName(), tableCursosProv);
        definitions.put(tableEspcAcad.getName(), tableEspcAcad);
        definitions.put(tableInstProv.getName(), tableInstProv);
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        // The id definition only receives a type. Unlike the other four, it is not passed through
        // setMandatory, so it keeps whatever mandatory flag a new DataSetAttributeDefinition
        // starts with.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAssocCurEspcArea.class, "id").setType(Long.class);
        tableAreaEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAssocCurEspcArea.class, "tableAreaEstudo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableAreaEstudo.class);
        tableCursosProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAssocCurEspcArea.class, "tableCursosProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableCursosProv.class);
        tableEspcAcad = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAssocCurEspcArea.class, "tableEspcAcad")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableEspcAcad.class);
        tableInstProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAssocCurEspcArea.class, "tableInstProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstProv.class);
    }
}
