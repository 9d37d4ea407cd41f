/*
 * Describes each persistent attribute of ProtocolosIndividuo as a DataSetAttributeDefinition
 * holding its name, whether it is mandatory and its Java type. The static block fills the ten
 * public static fields once, when the class is initialised, and createDefinitionsMap then gathers
 * those same objects into a map keyed by their names. Creating an instance initialises the class
 * first, so the fields are set before any instance method can read them. Only id is mandatory; id,
 * the three codes and workflowInstanceId are Long, descNovoProtocolo is String, and four
 * attributes are typed with other bean classes.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ProtocolosIndividuo}.
 */
public class ProtocolosIndividuoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and assigned only in the static block; reassigning one changes the
     * definition placed in every map built afterwards.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCandidato;
    public static DataSetAttributeDefinition codeCurso;
    public static DataSetAttributeDefinition descNovoProtocolo;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition protocolo;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tablePeriodos;
    public static DataSetAttributeDefinition workflowInstanceId;

    public ProtocolosIndividuoFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is declared as the description field for this bean.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call, with each definition stored under the name given to
        // its constructor, so keys match the strings in the static block such as "codeAluno".
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCandidato.getName(), codeCandidato);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(descNovoProtocolo.getName(), descNovoProtocolo);
        definitions.put(individuo.getName(), individuo);
        definitions.put(protocolo.getName(), protocolo);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tablePeriodos.getName(), tablePeriodos);
        definitions.put(workflowInstanceId.getName(), workflowInstanceId);
        return definitions;
    }

    static {
        // The chained setters act on the new object and the result is cast back to
        // DataSetAttributeDefinition so it can be stored in the typed field; id is the only
        // attribute marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtocolosIndividuo.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtocolosIndividuo.class, "codeAluno")
            .setMandatory(false)
            .setType(Long.class);
        codeCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtocolosIndividuo.class, "codeCandidato")
            .setMandatory(false)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtocolosIndividuo.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        descNovoProtocolo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtocolosIndividuo.class, "descNovoProtocolo")
            .setMandatory(false)
            .setType(String.class);
        // These four are typed with model bean classes from several packages, so their values are
        // related objects rather than plain numbers or text.
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtocolosIndividuo.class, "individuo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        protocolo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtocolosIndividuo.class, "protocolo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.Protocolo.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtocolosIndividuo.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tablePeriodos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtocolosIndividuo.class, "tablePeriodos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePeriodos.class);
        workflowInstanceId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ProtocolosIndividuo.class, "workflowInstanceId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
