/*
 * Builds a typed definition for each persistent property of JurisCursos, flagged mandatory or
 * optional, once when the class is loaded. It exposes them both as public static fields and as a
 * map keyed by each definition's name. The static initializer fills every field during class
 * initialisation, which happens before any instance exists to call createDefinitionsMap, so the
 * map never reads a null field. Only id is mandatory. Every other property is optional, including
 * the relation objects and their *InstanceFromId key companions.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link JurisCursos}.
 */
public class JurisCursosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Long key of the row and the only mandatory attribute; each static field here is shared by
     * every instance of this class and by every map built from them.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition activo;
    public static DataSetAttributeDefinition altDados;
    public static DataSetAttributeDefinition cursoInstituic;
    /**
     * Companion of cursoInstituic that is typed as the key class CursoInstituicId rather than the
     * related bean; funcionariosInstanceFromId, tableRegCandInstanceFromId (both Long) and
     * tableLectivoInstanceFromId (String) pair with their relations the same way.
     */
    public static DataSetAttributeDefinition cursoInstituicInstanceFromId;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition funcionariosInstanceFromId;
    public static DataSetAttributeDefinition tableLectivo;
    /**
     * A separate String attribute kept alongside tableLectivoInstanceFromId, which is also typed
     * String.
     */
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tableLectivoInstanceFromId;
    public static DataSetAttributeDefinition tableRegCand;
    public static DataSetAttributeDefinition tableRegCandInstanceFromId;

    public JurisCursosFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is designated as the description of a JurisCursos row.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call and keyed by each definition's getName(); a later put
        // under a name equal to an earlier one would replace it, but the fourteen names registered
        // here are all distinct.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(activo.getName(), activo);
        definitions.put(altDados.getName(), altDados);
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(cursoInstituicInstanceFromId.getName(), cursoInstituicInstanceFromId);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(funcionariosInstanceFromId.getName(), funcionariosInstanceFromId);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tableLectivoInstanceFromId.getName(), tableLectivoInstanceFromId);
        definitions.put(tableRegCand.getName(), tableRegCand);
        definitions.put(tableRegCandInstanceFromId.getName(), tableRegCandInstanceFromId);
        return definitions;
    }

    static {
        // Each definition is built from JurisCursos plus the property name, and the chained
        // setters' result is cast back to DataSetAttributeDefinition so it fits the typed static
        // field; the order of these statements does not matter because no instance method can run
        // before the whole block finishes.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        activo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "activo")
            .setMandatory(false)
            .setType(String.class);
        altDados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "altDados")
            .setMandatory(false)
            .setType(String.class);
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "cursoInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        cursoInstituicInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "cursoInstituicInstanceFromId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituicId.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "funcionariosInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
        tableLectivoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "tableLectivoInstanceFromId")
            .setMandatory(false)
            .setType(String.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
        tableRegCandInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(JurisCursos.class, "tableRegCandInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
