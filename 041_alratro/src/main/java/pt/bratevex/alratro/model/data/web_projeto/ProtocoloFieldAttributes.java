/*
 * Builds a DataSetAttributeDefinition for each persisted attribute of Protocolo once, when the
 * class is initialised, and exposes the definitions both as public static fields and, through
 * createDefinitionsMap, as a map keyed by each definition's name. The static initializer fills the
 * fields before any instance can exist, so the instance method reads populated values. Each
 * definition records the owning class, the attribute name, whether it is mandatory and its Java
 * type. Only id is flagged mandatory, and only funcionarios carries an explicit database id. Most
 * related attributes appear as a bean-typed definition plus Id and ProxyFromId Long definitions,
 * while tableProtOrgaoEms, tableTipalu and tableTipises appear only in the two Long forms.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Protocolo}.
 */
public class ProtocoloFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * The fields are public, static and non-final, so every instance shares them and any code may
     * reassign them; createDefinitionsMap reads whatever they hold at the moment it is called.
     */
    public static DataSetAttributeDefinition dateCriacao;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descricao;
    /**
     * funcionarios, funcionariosId and funcionariosProxyFromId form one set: the first is typed as
     * the Funcionarios bean, and the other two are typed as Long.
     */
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition funcionariosId;
    public static DataSetAttributeDefinition funcionariosProxyFromId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition idDocProtocolo;
    public static DataSetAttributeDefinition idFileBundle;
    /**
     * participaAlu, participaCnd, participaDoc, participaFnc, prazoRenuncia and renovavel are all
     * declared with type Long, so values handled through these definitions are Long rather than
     * Boolean or Integer.
     */
    public static DataSetAttributeDefinition participaAlu;
    public static DataSetAttributeDefinition participaCnd;
    public static DataSetAttributeDefinition participaDoc;
    public static DataSetAttributeDefinition participaFnc;
    public static DataSetAttributeDefinition prazoRenuncia;
    public static DataSetAttributeDefinition referencia;
    public static DataSetAttributeDefinition renovavel;
    public static DataSetAttributeDefinition tableProjAmbito;
    public static DataSetAttributeDefinition tableProjAmbitoId;
    public static DataSetAttributeDefinition tableProjAmbitoProxyFromId;
    public static DataSetAttributeDefinition tableProjNatureza;
    public static DataSetAttributeDefinition tableProjNaturezaId;
    public static DataSetAttributeDefinition tableProjNaturezaProxyFromId;
    /**
     * tableProtOrgaoEms has only its Id and ProxyFromId definitions; no definition typed as a bean
     * class is declared for it, and the same holds for tableTipalu and tableTipises below.
     */
    public static DataSetAttributeDefinition tableProtOrgaoEmsId;
    public static DataSetAttributeDefinition tableProtOrgaoEmsProxyFromId;
    public static DataSetAttributeDefinition tableProtSituacao;
    public static DataSetAttributeDefinition tableProtSituacaoId;
    public static DataSetAttributeDefinition tableProtSituacaoProxyFromId;
    public static DataSetAttributeDefinition tableTipaluId;
    public static DataSetAttributeDefinition tableTipaluProxyFromId;
    public static DataSetAttributeDefinition tableTipisesId;
    public static DataSetAttributeDefinition tableTipisesProxyFromId;

    /**
     * The constructor does no work. The definitions come from the static initializer, which the
     * JVM runs before the first instance is built.
     */
    public ProtocoloFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute in this set is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Creates a new map on each call and puts all 32 definitions into it, keyed by getName(). A
     * later put with an equal key would replace an earlier entry, so every name must stay distinct
     * for all 32 entries to remain.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Entries follow the same alphabetical order as the field declarations. A new field must
        // be added here as well as in the static block: without this line the map lacks it, and
        // without the static block the field is null and getName() throws NullPointerException.
        definitions.put(dateCriacao.getName(), dateCriacao);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descricao.getName(), descricao);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(funcionariosId.getName(), funcionariosId);
        definitions.put(funcionariosProxyFromId.getName(), funcionariosProxyFromId);
        definitions.put(id.getName(), id);
        definitions.put(idDocProtocolo.getName(), idDocProtocolo);
        definitions.put(idFileBundle.getName(), idFileBundle);
        definitions.put(participaAlu.getName(), participaAlu);
        definitions.put(participaCnd.getName(), participaCnd);
        definitions.put(participaDoc.getName(), participaDoc);
        definitions.put(participaFnc.getName(), participaFnc);
        definitions.put(prazoRenuncia.getName(), prazoRenuncia);
        definitions.put(referencia.getName(), referencia);
        definitions.put(renovavel.getName(), renovavel);
        definitions.put(tableProjAmbito.getName(), tableProjAmbito);
        definitions.put(tableProjAmbitoId.getName(), tableProjAmbitoId);
        definitions.put(tableProjAmbitoProxyFromId.getName(), tableProjAmbitoProxyFromId);
        definitions.put(tableProjNatureza.getName(), tableProjNatureza);
        definitions.put(tableProjNaturezaId.getName(), tableProjNaturezaId);
        definitions.put(tableProjNaturezaProxyFromId.getName(), tableProjNaturezaProxyFromId);
        definitions.put(tableProtOrgaoEmsId.getName(), tableProtOrgaoEmsId);
        definitions.put(tableProtOrgaoEmsProxyFromId.getName(), tableProtOrgaoEmsProxyFromId);
        definitions.put(tableProtSituacao.getName(), tableProtSituacao);
        definitions.put(tableProtSituacaoId.getName(), tableProtSituacaoId);
        definitions.put(tableProtSituacaoProxyFromId.getName(), tableProtSituacaoProxyFromId);
        definitions.put(tableTipaluId.getName(), tableTipaluId);
        definitions.put(tableTipaluProxyFromId.getName(), tableTipaluProxyFromId);
        definitions.put(tableTipisesId.getName(), tableTipisesId);
        definitions.put(tableTipisesProxyFromId.getName(), tableTipisesProxyFromId);
        // The map is handed to the caller, and this method keeps no reference to it.
        return definitions;
    }

    static {
        // Runs once when the class is initialised. Each statement constructs a definition for
        // Protocolo.class with the attribute name, chains setMandatory and setType, casts the
        // chain's result to DataSetAttributeDefinition and stores it in the matching static field.
        // Using the Protocolo.class literal does not by itself initialise Protocolo.
        dateCriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "dateCriacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        // Only this definition calls setDatabaseId, passing "ID_GESTOR"; every other definition
        // here sets no database id.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "funcionarios")
            .setDatabaseId("ID_GESTOR")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // The Id and ProxyFromId companions of funcionarios are plain Long definitions, kept
        // separate from the bean-typed funcionarios definition above.
        funcionariosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "funcionariosId")
            .setMandatory(false)
            .setType(Long.class);
        funcionariosProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "funcionariosProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        // setMandatory(true) makes id the sole required attribute in Protocolo's set; every other
        // definition passes false.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        idDocProtocolo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "idDocProtocolo")
            .setMandatory(false)
            .setType(Long.class);
        idFileBundle = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "idFileBundle")
            .setMandatory(false)
            .setType(Long.class);
        participaAlu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "participaAlu")
            .setMandatory(false)
            .setType(Long.class);
        participaCnd = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "participaCnd")
            .setMandatory(false)
            .setType(Long.class);
        participaDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "participaDoc")
            .setMandatory(false)
            .setType(Long.class);
        participaFnc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "participaFnc")
            .setMandatory(false)
            .setType(Long.class);
        prazoRenuncia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "prazoRenuncia")
            .setMandatory(false)
            .setType(Long.class);
        referencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "referencia")
            .setMandatory(false)
            .setType(String.class);
        renovavel = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "renovavel")
            .setMandatory(false)
            .setType(Long.class);
        // tableProjAmbito, tableProjNatureza and tableProtSituacao are typed with their bean
        // classes from this package, and each is followed by its own Id and ProxyFromId Long
        // definitions.
        tableProjAmbito = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProjAmbito")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito.class);
        tableProjAmbitoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProjAmbitoId")
            .setMandatory(false)
            .setType(Long.class);
        tableProjAmbitoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProjAmbitoProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableProjNatureza = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProjNatureza")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza.class);
        tableProjNaturezaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProjNaturezaId")
            .setMandatory(false)
            .setType(Long.class);
        tableProjNaturezaProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProjNaturezaProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        // From here on, tableProtOrgaoEms, tableTipalu and tableTipises are defined only through
        // Id and ProxyFromId, both typed Long.
        tableProtOrgaoEmsId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProtOrgaoEmsId")
            .setMandatory(false)
            .setType(Long.class);
        tableProtOrgaoEmsProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProtOrgaoEmsProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableProtSituacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProtSituacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao.class);
        tableProtSituacaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProtSituacaoId")
            .setMandatory(false)
            .setType(Long.class);
        tableProtSituacaoProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableProtSituacaoProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipaluId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableTipaluId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipaluProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableTipaluProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipisesId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableTipisesId")
            .setMandatory(false)
            .setType(Long.class);
        tableTipisesProxyFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Protocolo.class, "tableTipisesProxyFromId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
