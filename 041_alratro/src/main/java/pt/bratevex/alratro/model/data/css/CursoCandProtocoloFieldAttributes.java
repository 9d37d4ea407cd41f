/*
 * Builds and registers the attribute metadata of CursoCandProtocolo. A static block creates one
 * DataSetAttributeDefinition per bean attribute, recording its name, whether it is mandatory and
 * its Java type, and createDefinitionsMap gathers them into one map keyed by name. The definitions
 * are static, so all instances share them. The static block runs when the class is initialised,
 * before any constructor or createDefinitionsMap call can read the fields.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CursoCandProtocolo}.
 */
public class CursoCandProtocoloFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned once in the static block at the end of the class; id is the only attribute marked
     * mandatory.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition cursoInstituic;
    public static DataSetAttributeDefinition cursoInstituicInstanceFromId;
    public static DataSetAttributeDefinition protocolo;
    public static DataSetAttributeDefinition protocoloInstanceFromId;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tableLectivoInstanceFromId;

    public CursoCandProtocoloFieldAttributes() {
    }

    /**
     * Returns null: no attribute is named as this bean's description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Entries are keyed by each definition's getName(), nine puts for nine definitions, each
        // built from a different name string; a repeated name would replace the earlier entry.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(ativo.getName(), ativo);
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(cursoInstituicInstanceFromId.getName(), cursoInstituicInstanceFromId);
        definitions.put(protocolo.getName(), protocolo);
        definitions.put(protocoloInstanceFromId.getName(), protocoloInstanceFromId);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tableLectivoInstanceFromId.getName(), tableLectivoInstanceFromId);
        return definitions;
    }

    static {
        // Each definition is bound to CursoCandProtocolo and an attribute name, then configured
        // through chained setters; the cast gives the chain's result back its
        // DataSetAttributeDefinition type for the field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandProtocolo.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandProtocolo.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandProtocolo.class, "cursoInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        // cursoInstituicInstanceFromId is typed as the key class CursoInstituicId, while
        // protocoloInstanceFromId below is Long and tableLectivoInstanceFromId is String, each
        // differing from the bean type of its related attribute.
        cursoInstituicInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandProtocolo.class, "cursoInstituicInstanceFromId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituicId.class);
        protocolo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandProtocolo.class, "protocolo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Protocolo.class);
        protocoloInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandProtocolo.class, "protocoloInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandProtocolo.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // tableLectivoId is typed String, like tableLectivoInstanceFromId, while id and
        // protocoloInstanceFromId use Long.
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandProtocolo.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
        tableLectivoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CursoCandProtocolo.class, "tableLectivoInstanceFromId")
            .setMandatory(false)
            .setType(String.class);
    }
}
