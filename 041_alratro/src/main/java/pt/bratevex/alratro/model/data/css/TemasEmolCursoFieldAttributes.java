/*
 * Holds the attribute metadata for TemasEmolCurso as seven static definitions, one for each field
 * the bean reads and writes by name, including the three relation fields, which are typed by their
 * bean classes. The static block fills them once when the class is initialized, before
 * createDefinitionsMap can run on any instance. createDefinitionsMap then puts all seven into a
 * case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TemasEmolCurso}.
 */
public class TemasEmolCursoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition assocTemasCurso;
    public static DataSetAttributeDefinition minimoAplEmol;
    public static DataSetAttributeDefinition tableEmolume;
    public static DataSetAttributeDefinition tableEmolumeProxyFromId;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoProxyFromId;

    public TemasEmolCursoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so TemasEmolCurso.getDescriptionField also returns null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each key is the definition's own name, and the map ignores case, so two names that
        // differ only in case would overwrite each other; the seven names here are all distinct.
        definitions.put(id.getName(), id);
        definitions.put(assocTemasCurso.getName(), assocTemasCurso);
        definitions.put(minimoAplEmol.getName(), minimoAplEmol);
        definitions.put(tableEmolume.getName(), tableEmolume);
        definitions.put(tableEmolumeProxyFromId.getName(), tableEmolumeProxyFromId);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoProxyFromId.getName(), tableLectivoProxyFromId);
        return definitions;
    }

    static {
        // id is the only definition here with setMandatory(true); it is also the single name in
        // the bean's key list.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemasEmolCurso.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // Relation fields take the related bean class as their type, while the proxy-id fields
        // beside them take the key's type: Long for tableEmolumeProxyFromId and String for
        // tableLectivoProxyFromId.
        assocTemasCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemasEmolCurso.class, "assocTemasCurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.AssocTemasCurso.class);
        minimoAplEmol = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemasEmolCurso.class, "minimoAplEmol")
            .setMandatory(false)
            .setType(Long.class);
        tableEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemasEmolCurso.class, "tableEmolume")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEmolume.class);
        tableEmolumeProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemasEmolCurso.class, "tableEmolumeProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemasEmolCurso.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableLectivoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TemasEmolCurso.class, "tableLectivoProxyFromId")
            .setMandatory(false)
            .setType(String.class);
    }
}
