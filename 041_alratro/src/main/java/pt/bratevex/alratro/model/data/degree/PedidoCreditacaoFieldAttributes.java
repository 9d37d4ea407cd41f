/*
 * Builds attribute metadata for the properties of PedidoCreditacao. A static initializer creates
 * one DataSetAttributeDefinition per property and gives each the DEGREE schema, the
 * T_PEDIDO_CREDITACAO table, a mandatory flag and a Java type. createDefinitionsMap then collects
 * the 23 static definitions into a case-insensitive map keyed by each definition's name, and the
 * AbstractBeanAttributesDefinition base class receives that map through the override. The static
 * block runs when the class is initialized, so every field is assigned before any instance exists
 * and the map builder never sees an unset field unless a caller reassigns one.
 */
package pt.bratevex.alratro.model.data.degree;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PedidoCreditacao}, table T_PEDIDO_CREDITACAO.
 */
public class PedidoCreditacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each public static field holds one property's definition and is shared by every instance.
     * The fields are not final, so assigning a new definition to one changes what later calls to
     * createDefinitionsMap put in the map.
     */
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition alunosId;
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition dataPedido;
    public static DataSetAttributeDefinition estadoPedidoCreditacao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idConversation;
    public static DataSetAttributeDefinition idDocAtaComissao;
    public static DataSetAttributeDefinition idDocAtaCtc;
    public static DataSetAttributeDefinition idDocAtaGerada;
    public static DataSetAttributeDefinition idDocComprovativo;
    public static DataSetAttributeDefinition idFileBundle;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition individuoId;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition pedidoCredItems;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tableLectivoInstanceFromId;
    public static DataSetAttributeDefinition tableLectivoProxyFromId;
    public static DataSetAttributeDefinition tipoPedidoCreditacao;
    public static DataSetAttributeDefinition valor;
    public static DataSetAttributeDefinition workflowInstanceId;

    /**
     * Adds nothing beyond the implicit superclass call, because class initialization has already
     * filled the static definitions before any constructor runs.
     */
    public PedidoCreditacaoFieldAttributes() {
    }

    /**
     * Always returns null, so a caller asking which attribute describes a PedidoCreditacao gets no
     * field name back.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh map on each call, with one entry per static definition. Each key is the
     * definition's own getName() value rather than a literal. Because the map ignores case, two
     * names that differ only in letter case would share a key, and the later put would replace the
     * earlier one. The 23 names passed to the constructors below are distinct even ignoring case.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // If a field were still null here, calling getName() on it would throw
        // NullPointerException, so this method depends on the static block having assigned every
        // field. A new attribute appears in the map only if it gets both an assignment in the
        // static block and a put here.
        definitions.put(alunos.getName(), alunos);
        definitions.put(alunosId.getName(), alunosId);
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(dataPedido.getName(), dataPedido);
        definitions.put(estadoPedidoCreditacao.getName(), estadoPedidoCreditacao);
        // Because the keys are case-insensitive, lookups with "ID" or "Id" also find this entry.
        definitions.put(id.getName(), id);
        definitions.put(idConversation.getName(), idConversation);
        definitions.put(idDocAtaComissao.getName(), idDocAtaComissao);
        definitions.put(idDocAtaCtc.getName(), idDocAtaCtc);
        definitions.put(idDocAtaGerada.getName(), idDocAtaGerada);
        definitions.put(idDocComprovativo.getName(), idDocComprovativo);
        definitions.put(idFileBundle.getName(), idFileBundle);
        definitions.put(individuo.getName(), individuo);
        definitions.put(individuoId.getName(), individuoId);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(pedidoCredItems.getName(), pedidoCredItems);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tableLectivoInstanceFromId.getName(), tableLectivoInstanceFromId);
        definitions.put(tableLectivoProxyFromId.getName(), tableLectivoProxyFromId);
        definitions.put(tipoPedidoCreditacao.getName(), tipoPedidoCreditacao);
        definitions.put(valor.getName(), valor);
        definitions.put(workflowInstanceId.getName(), workflowInstanceId);
        return definitions;
    }

    static {
        // Each chain starts from the owning class and the property name, then applies the schema,
        // table, mandatory flag and type setters. The cast narrows the chain's result back to
        // DataSetAttributeDefinition so it fits the field. Every chain in this block repeats the
        // same schema and table strings, so changing the table means editing all 23 chains.
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "alunos")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        // This attribute is typed with the AlunosId class rather than Long, unlike individuoId, so
        // values for it must be of that class.
        alunosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "alunosId")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.AlunosId.class);
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "candidatos")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        // Typed as java.sql.Timestamp, so the value holds a time of day as well as a date.
        dataPedido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "dataPedido")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        estadoPedidoCreditacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "estadoPedidoCreditacao")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.degree.EstadoPedidoCreditacao.class);
        // id is the only definition here with setMandatory(true); every other attribute is
        // declared optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "id")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(true)
            .setType(Long.class);
        idConversation = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "idConversation")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(Long.class);
        idDocAtaComissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "idDocAtaComissao")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(Long.class);
        idDocAtaCtc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "idDocAtaCtc")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(Long.class);
        idDocAtaGerada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "idDocAtaGerada")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(Long.class);
        idDocComprovativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "idDocComprovativo")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(Long.class);
        idFileBundle = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "idFileBundle")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(Long.class);
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "individuo")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        individuoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "individuoId")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(Long.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "observacoes")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(String.class);
        // Uses the raw java.util.Set type, so this definition records only that the value is a
        // set, not the type of its elements.
        pedidoCredItems = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "pedidoCredItems")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "tableLectivo")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // Unlike the other attributes ending in Id, this one is typed as String. The two FromId
        // attributes that follow are also String.
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "tableLectivoId")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(String.class);
        tableLectivoInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "tableLectivoInstanceFromId")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(String.class);
        tableLectivoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "tableLectivoProxyFromId")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(String.class);
        tipoPedidoCreditacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "tipoPedidoCreditacao")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao.class);
        // BigDecimal keeps the exact decimal value, with none of the binary rounding a double
        // would introduce.
        valor = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "valor")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        // Typed Long like the other numeric identifiers in this block, and declared optional, so a
        // record may carry no value for it.
        workflowInstanceId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PedidoCreditacao.class, "workflowInstanceId")
            .setDatabaseSchema("DEGREE")
            .setDatabaseTable("T_PEDIDO_CREDITACAO")
            .setMandatory(false)
            .setType(Long.class);
    }
}
