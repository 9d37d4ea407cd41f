/*
 * Builds, once at class load, a static DataSetAttributeDefinition for each of the thirteen
 * RevisaoNotas attributes, giving each its Java value type and marking all of them as not
 * mandatory; one also gets a pair of database column names. createDefinitionsMap then collects
 * those same static objects into a case-insensitive map keyed by each definition's name, so an
 * attribute can be looked up however its name is cased. The static block runs during class
 * initialization, before any instance exists, so every field is set by the time the map is built.
 */
package pt.bratevex.alratro.model.data.web_cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link RevisaoNotas}.
 */
public class RevisaoNotasFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public, static and not final: each is assigned exactly once in the static block below and
     * the same object is shared by every instance, so reassigning one from outside changes what
     * later calls to createDefinitionsMap put in the map.
     */
    public static DataSetAttributeDefinition avaluno;
    public static DataSetAttributeDefinition datePedido;
    public static DataSetAttributeDefinition descJustificacao;
    public static DataSetAttributeDefinition descParecer;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition itemsccByRevisaoNotasItemProvaFk;
    public static DataSetAttributeDefinition itemsccByRevisaoNotasItemRevisaoFk;
    public static DataSetAttributeDefinition numberNotaOrg;
    public static DataSetAttributeDefinition numberNotaRev;
    public static DataSetAttributeDefinition numberPedido;
    public static DataSetAttributeDefinition tableEstRevisao;
    public static DataSetAttributeDefinition tipoPedido;
    public static DataSetAttributeDefinition viewRevisaoNotasDividas;

    public RevisaoNotasFieldAttributes() {
    }

    /**
     * Static and always returns null, so this class names no description attribute for
     * RevisaoNotas.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call, holding thirteen entries keyed by each definition's
        // getName(). Because the map ignores case, a lookup of "NUMBERPEDIDO" finds numberPedido.
        // If two definitions ever shared a name, only the later put would remain.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(avaluno.getName(), avaluno);
        definitions.put(datePedido.getName(), datePedido);
        definitions.put(descJustificacao.getName(), descJustificacao);
        definitions.put(descParecer.getName(), descParecer);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(itemsccByRevisaoNotasItemProvaFk.getName(), itemsccByRevisaoNotasItemProvaFk);
        definitions.put(itemsccByRevisaoNotasItemRevisaoFk.getName(), itemsccByRevisaoNotasItemRevisaoFk);
        definitions.put(numberNotaOrg.getName(), numberNotaOrg);
        definitions.put(numberNotaRev.getName(), numberNotaRev);
        definitions.put(numberPedido.getName(), numberPedido);
        definitions.put(tableEstRevisao.getName(), tableEstRevisao);
        definitions.put(tipoPedido.getName(), tipoPedido);
        definitions.put(viewRevisaoNotasDividas.getName(), viewRevisaoNotasDividas);
        return definitions;
    }

    static {
        // Each definition follows the same pattern: it is created for RevisaoNotas with an
        // attribute name, marked not mandatory, and typed with its value class. Related beans such
        // as Avaluno are typed by their own class rather than by a key type.
        avaluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "avaluno")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Avaluno.class);
        datePedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "datePedido")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descJustificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "descJustificacao")
            .setMandatory(false)
            .setType(String.class);
        descParecer = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "descParecer")
            .setMandatory(false)
            .setType(String.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // This is the only definition given a database id. It is a single string holding two
        // column names separated by a comma.
        itemsccByRevisaoNotasItemProvaFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "itemsccByRevisaoNotasItemProvaFk")
            .setDatabaseId("ITEM_CONTA_PROVA,NR_CONTA_PROVA")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Itemscc.class);
        itemsccByRevisaoNotasItemRevisaoFk = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "itemsccByRevisaoNotasItemRevisaoFk")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.Itemscc.class);
        numberNotaOrg = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "numberNotaOrg")
            .setMandatory(false)
            .setType(Long.class);
        // numberNotaRev is typed BigDecimal while numberNotaOrg is Long, so code that compares or
        // copies the two values has to convert between the types.
        numberNotaRev = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "numberNotaRev")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        numberPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "numberPedido")
            .setMandatory(false)
            .setType(Long.class);
        tableEstRevisao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "tableEstRevisao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_cse.TableEstRevisao.class);
        tipoPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "tipoPedido")
            .setMandatory(false)
            .setType(String.class);
        viewRevisaoNotasDividas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(RevisaoNotas.class, "viewRevisaoNotasDividas")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_cse.ViewRevisaoNotasDividas.class);
    }
}
