/*
 * Builds, once per class load, the attribute metadata for the CfgEpoDisp bean: one
 * DataSetAttributeDefinition per property, each with a Java type and a not-mandatory flag. The
 * static fields are filled by the static initializer before any instance exists.
 * createDefinitionsMap then gathers them into a name-keyed map for the base definition class. No
 * instance state is kept, so all instances share the same definition objects.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgEpoDisp}.
 */
public class CfgEpoDispFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared public statics that the static initializer assigns; every instance's map points to
     * these same objects, so a change to one changes it everywhere.
     */
    public static DataSetAttributeDefinition codePeriodo;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition docPodeCriarPauta;
    public static DataSetAttributeDefinition idConfig;
    public static DataSetAttributeDefinition tableEpoava;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableLectivo;

    public CfgEpoDispFieldAttributes() {
    }

    /**
     * Returns null, so no attribute is declared as the bean's description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map is case-insensitive, so "IDCONFIG" and "idConfig" find the same definition; the
        // key is whatever each definition reports as its name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePeriodo.getName(), codePeriodo);
        definitions.put(cursos.getName(), cursos);
        definitions.put(docPodeCriarPauta.getName(), docPodeCriarPauta);
        definitions.put(idConfig.getName(), idConfig);
        definitions.put(tableEpoava.getName(), tableEpoava);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableLectivo.getName(), tableLectivo);
        return definitions;
    }

    static {
        // The chained setters' result is cast back to DataSetAttributeDefinition; every property
        // here is optional, and the relation properties are typed with their bean classes rather
        // than with a key type.
        codePeriodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpoDisp.class, "codePeriodo")
            .setMandatory(false)
            .setType(Long.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpoDisp.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        docPodeCriarPauta = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpoDisp.class, "docPodeCriarPauta")
            .setMandatory(false)
            .setType(String.class);
        idConfig = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpoDisp.class, "idConfig")
            .setMandatory(false)
            .setType(Long.class);
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpoDisp.class, "tableEpoava")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpoDisp.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgEpoDisp.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
    }
}
