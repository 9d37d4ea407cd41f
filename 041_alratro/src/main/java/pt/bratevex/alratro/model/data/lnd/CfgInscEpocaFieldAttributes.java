/*
 * Declares one static attribute definition per property of CfgInscEpoca and gathers them into a
 * map keyed by name when asked. Each definition is built once in the static initializer from the
 * bean class, the property name, whether it is mandatory and its Java type. The id definition is
 * the only mandatory one and is typed as the composite key class CfgInscEpocaId. The cfgEpocaInst
 * and tableEpoava definitions point to other bean classes, and the remaining seven are typed
 * String.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgInscEpoca}.
 */
public class CfgInscEpocaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Static and shared by every instance; each is assigned once by the static initializer at the
     * end of the class and read by createDefinitionsMap.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition cfgEpocaInst;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition disciplinas;
    public static DataSetAttributeDefinition notasQualita;
    public static DataSetAttributeDefinition statusEpo;
    public static DataSetAttributeDefinition statusIns;
    public static DataSetAttributeDefinition tableEpoava;
    public static DataSetAttributeDefinition tipoAluno;

    public CfgInscEpocaFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of CfgInscEpoca is named as its description field here.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on every call, holding all ten definitions keyed by each definition's
        // getName(). It relies on the static fields being filled already, which class
        // initialization ensures before any instance method can run.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(cfgEpocaInst.getName(), cfgEpocaInst);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(cursos.getName(), cursos);
        definitions.put(disciplinas.getName(), disciplinas);
        definitions.put(notasQualita.getName(), notasQualita);
        definitions.put(statusEpo.getName(), statusEpo);
        definitions.put(statusIns.getName(), statusIns);
        definitions.put(tableEpoava.getName(), tableEpoava);
        definitions.put(tipoAluno.getName(), tipoAluno);
        return definitions;
    }

    static {
        // Each definition is created for CfgInscEpoca with its property name, and the chained
        // setters then mark it mandatory or optional and set its value type. The chained result is
        // cast back to DataSetAttributeDefinition to fit the static field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpoca.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.lnd.CfgInscEpocaId.class);
        cfgEpocaInst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpoca.class, "cfgEpocaInst")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.lnd.CfgEpocaInst.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpoca.class, "codeDuracao")
            .setMandatory(false)
            .setType(String.class);
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpoca.class, "cursos")
            .setMandatory(false)
            .setType(String.class);
        disciplinas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpoca.class, "disciplinas")
            .setMandatory(false)
            .setType(String.class);
        notasQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpoca.class, "notasQualita")
            .setMandatory(false)
            .setType(String.class);
        statusEpo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpoca.class, "statusEpo")
            .setMandatory(false)
            .setType(String.class);
        statusIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpoca.class, "statusIns")
            .setMandatory(false)
            .setType(String.class);
        tableEpoava = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpoca.class, "tableEpoava")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoava.class);
        tipoAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpoca.class, "tipoAluno")
            .setMandatory(false)
            .setType(String.class);
    }
}
