/*
 * Holds one static attribute definition per property of ConfigBaseHorario, each recording the
 * owning class, a property name, a Java type and a mandatory flag. All of them are built once in
 * the static initializer when the class is initialized. createDefinitionsMap then copies those
 * eight shared objects into a new map keyed by each definition's getName(), so every instance
 * hands out the same definition objects. Only id is flagged mandatory; the collection property
 * configInstituicaos is typed as a raw java.util.Set.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigBaseHorario}.
 */
public class ConfigBaseHorarioFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and non-final: assigned only in the static block below and shared by every instance
     * and by every map this class builds, so changing one of them affects all users.
     */
    public static DataSetAttributeDefinition configInstituicaos;
    public static DataSetAttributeDefinition duracaoMaxima;
    public static DataSetAttributeDefinition duracaoMinima;
    public static DataSetAttributeDefinition horaFinal;
    public static DataSetAttributeDefinition horaInicial;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;

    public ConfigBaseHorarioFieldAttributes() {
    }

    /**
     * Returns null, so no property of ConfigBaseHorario is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on each call from the static definitions. A field still null at this
        // point would throw NullPointerException at getName(), which is why the static block must
        // assign all eight.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(configInstituicaos.getName(), configInstituicaos);
        definitions.put(duracaoMaxima.getName(), duracaoMaxima);
        definitions.put(duracaoMinima.getName(), duracaoMinima);
        definitions.put(horaFinal.getName(), horaFinal);
        definitions.put(horaInicial.getName(), horaInicial);
        definitions.put(id.getName(), id);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        return definitions;
    }

    static {
        // Each definition is created against ConfigBaseHorario.class with a property name, then
        // chained through setMandatory and setType. The cast brings the chain's result back to the
        // field type. The duration and hour properties are typed Long, and tableLectivoId is typed
        // String.
        configInstituicaos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigBaseHorario.class, "configInstituicaos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        duracaoMaxima = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigBaseHorario.class, "duracaoMaxima")
            .setMandatory(false)
            .setType(Long.class);
        duracaoMinima = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigBaseHorario.class, "duracaoMinima")
            .setMandatory(false)
            .setType(Long.class);
        horaFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigBaseHorario.class, "horaFinal")
            .setMandatory(false)
            .setType(Long.class);
        horaInicial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigBaseHorario.class, "horaInicial")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only property of this bean marked mandatory; every other definition here
        // passes false.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigBaseHorario.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        // tableLectivo is typed as the associated TableLectivo bean from the cse package.
        // tableLectivoId, defined next, holds a String value.
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigBaseHorario.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigBaseHorario.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
    }
}
