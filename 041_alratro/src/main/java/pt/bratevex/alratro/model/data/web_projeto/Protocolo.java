/*
 * Maps one row of a Hibernate-managed table onto a mutable bean. The bean has a Long key "id",
 * date, string and Long columns, and object references to four associated beans. Properties can be
 * read and written by name, case-insensitively. setAttribute and setAttributeFromString pass
 * dotted names such as "funcionarios.x" on to the associated bean, creating it when it is absent.
 * The inner Relations class, reached through the static FK(), builds dotted criteria paths
 * starting from this bean. Static helpers open a HibernateDataSet or fetch beans and proxies by id
 * through the session factory named by SESSION_FACTORY_NAME. They begin and commit a transaction
 * only when none is already active on the current session. toString prints the scalar fields, and
 * equals(Protocolo) compares those printouts.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Protocolo,
 * hibernate sessionFactory alratro.
 *
 **/
public class Protocolo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Protocolo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        /**
         * Each constant holds a bean property name. values() lists them, getPKFieldList uses ID
         * and toString uses them as labels. The Relations methods and the by-name accessors repeat
         * the same strings as literals, so renaming a property means changing every one of those
         * places.
         */
        public static final String DATECRIACAO = "dateCriacao";
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCRICAO = "descricao";
        public static final String FUNCIONARIOSID = "funcionariosId";
        public static final String FUNCIONARIOSPROXYFROMID = "funcionariosProxyFromId";
        public static final String ID = "id";
        public static final String IDDOCPROTOCOLO = "idDocProtocolo";
        public static final String IDFILEBUNDLE = "idFileBundle";
        public static final String PARTICIPAALU = "participaAlu";
        public static final String PARTICIPACND = "participaCnd";
        public static final String PARTICIPADOC = "participaDoc";
        public static final String PARTICIPAFNC = "participaFnc";
        public static final String PRAZORENUNCIA = "prazoRenuncia";
        public static final String REFERENCIA = "referencia";
        public static final String RENOVAVEL = "renovavel";
        public static final String TABLEPROJAMBITOID = "tableProjAmbitoId";
        public static final String TABLEPROJAMBITOPROXYFROMID = "tableProjAmbitoProxyFromId";
        public static final String TABLEPROJNATUREZAID = "tableProjNaturezaId";
        public static final String TABLEPROJNATUREZAPROXYFROMID = "tableProjNaturezaProxyFromId";
        public static final String TABLEPROTORGAOEMSID = "tableProtOrgaoEmsId";
        public static final String TABLEPROTORGAOEMSPROXYFROMID = "tableProtOrgaoEmsProxyFromId";
        public static final String TABLEPROTSITUACAOID = "tableProtSituacaoId";
        public static final String TABLEPROTSITUACAOPROXYFROMID = "tableProtSituacaoProxyFromId";
        public static final String TABLETIPALUID = "tableTipaluId";
        public static final String TABLETIPALUPROXYFROMID = "tableTipaluProxyFromId";
        public static final String TABLETIPISESID = "tableTipisesId";
        public static final String TABLETIPISESPROXYFROMID = "tableTipisesProxyFromId";
        /**
         * These four name association objects rather than scalar columns, and values() leaves them
         * out. TableProtOrgaoEms, TableTipalu and TableTipises have no constant here because this
         * bean holds only their id pairs, not an object.
         */
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEPROJAMBITO = "tableProjAmbito";
        public static final String TABLEPROJNATUREZA = "tableProjNatureza";
        public static final String TABLEPROTSITUACAO = "tableProtSituacao";

        /**
         * Builds a fresh list on every call, so a caller may change it without affecting anyone
         * else. It holds the 28 scalar property names in declaration order and none of the four
         * association names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATECRIACAO);
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCRICAO);
            _fields.add(FUNCIONARIOSID);
            _fields.add(FUNCIONARIOSPROXYFROMID);
            _fields.add(ID);
            _fields.add(IDDOCPROTOCOLO);
            _fields.add(IDFILEBUNDLE);
            _fields.add(PARTICIPAALU);
            _fields.add(PARTICIPACND);
            _fields.add(PARTICIPADOC);
            _fields.add(PARTICIPAFNC);
            _fields.add(PRAZORENUNCIA);
            _fields.add(REFERENCIA);
            _fields.add(RENOVAVEL);
            _fields.add(TABLEPROJAMBITOID);
            _fields.add(TABLEPROJAMBITOPROXYFROMID);
            _fields.add(TABLEPROJNATUREZAID);
            _fields.add(TABLEPROJNATUREZAPROXYFROMID);
            _fields.add(TABLEPROTORGAOEMSID);
            _fields.add(TABLEPROTORGAOEMSPROXYFROMID);
            _fields.add(TABLEPROTSITUACAOID);
            _fields.add(TABLEPROTSITUACAOPROXYFROMID);
            _fields.add(TABLETIPALUID);
            _fields.add(TABLETIPALUPROXYFROMID);
            _fields.add(TABLETIPISESID);
            _fields.add(TABLETIPISESPROXYFROMID);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every Protocolo: getDefinitions returns it and
     * getDataSetInstance passes it into each data set. Because it is public and non-final,
     * reassigning it changes what all later callers see.
     */
    public static ProtocoloFieldAttributes FieldAttributes = new ProtocoloFieldAttributes();

    @Override
    public ProtocoloFieldAttributes getDefinitions() {
        return Protocolo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is a non-static inner class, so each instance needs an enclosing Protocolo.
         * The super call hands over that bean and the prefix path, which is null for the root
         * built by FK().
         */
        public Relations(String currentPath) {
            super(Protocolo.this, currentPath);
        }

        /**
         * Creates a throwaway Funcionarios only because its inner Relations needs an enclosing
         * instance. The new Relations gets this level's path extended with the property name, so
         * calls chain across tables, e.g. FK().funcionarios() followed by one of Funcionarios' own
         * path methods.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        /**
         * Same pattern as funcionarios(): the new TableProjAmbito exists only to host a Relations
         * that continues the path under tableProjAmbito.
         */
        public pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito.Relations tableProjAmbito() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito c = new pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito();
            return c.new Relations(buildPath("tableProjAmbito"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza.Relations tableProjNatureza() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza c = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            return c.new Relations(buildPath("tableProjNatureza"));
        }

        /**
         * The TableProtSituacao created here carries no data; only its Relations, prefixed with
         * tableProtSituacao, is returned.
         */
        public pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao.Relations tableProtSituacao() {
            pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao c = new pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao();
            return c.new Relations(buildPath("tableProtSituacao"));
        }

        /**
         * Each scalar method returns the path to one property under the current prefix. The
         * literals repeat the Fields constants and must stay equal to them.
         */
        public String DATECRIACAO() {
            return buildPath("dateCriacao");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String FUNCIONARIOSID() {
            return buildPath("funcionariosId");
        }

        public String FUNCIONARIOSPROXYFROMID() {
            return buildPath("funcionariosProxyFromId");
        }

        /**
         * Path to the key property; since getPKFieldList holds only "id", this is the path for
         * filtering by primary key.
         */
        public String ID() {
            return buildPath("id");
        }

        public String IDDOCPROTOCOLO() {
            return buildPath("idDocProtocolo");
        }

        public String IDFILEBUNDLE() {
            return buildPath("idFileBundle");
        }

        public String PARTICIPAALU() {
            return buildPath("participaAlu");
        }

        public String PARTICIPACND() {
            return buildPath("participaCnd");
        }

        public String PARTICIPADOC() {
            return buildPath("participaDoc");
        }

        public String PARTICIPAFNC() {
            return buildPath("participaFnc");
        }

        public String PRAZORENUNCIA() {
            return buildPath("prazoRenuncia");
        }

        public String REFERENCIA() {
            return buildPath("referencia");
        }

        public String RENOVAVEL() {
            return buildPath("renovavel");
        }

        /**
         * The Id and ProxyFromId properties are separate and have separate paths, so a filter on
         * one says nothing about the other.
         */
        public String TABLEPROJAMBITOID() {
            return buildPath("tableProjAmbitoId");
        }

        public String TABLEPROJAMBITOPROXYFROMID() {
            return buildPath("tableProjAmbitoProxyFromId");
        }

        public String TABLEPROJNATUREZAID() {
            return buildPath("tableProjNaturezaId");
        }

        public String TABLEPROJNATUREZAPROXYFROMID() {
            return buildPath("tableProjNaturezaProxyFromId");
        }

        public String TABLEPROTORGAOEMSID() {
            return buildPath("tableProtOrgaoEmsId");
        }

        public String TABLEPROTORGAOEMSPROXYFROMID() {
            return buildPath("tableProtOrgaoEmsProxyFromId");
        }

        public String TABLEPROTSITUACAOID() {
            return buildPath("tableProtSituacaoId");
        }

        public String TABLEPROTSITUACAOPROXYFROMID() {
            return buildPath("tableProtSituacaoProxyFromId");
        }

        public String TABLETIPALUID() {
            return buildPath("tableTipaluId");
        }

        public String TABLETIPALUPROXYFROMID() {
            return buildPath("tableTipaluProxyFromId");
        }

        public String TABLETIPISESID() {
            return buildPath("tableTipisesId");
        }

        public String TABLETIPISESPROXYFROMID() {
            return buildPath("tableTipisesProxyFromId");
        }

    }

    private static Protocolo dummyObj = new Protocolo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Protocolo> getDataSet() {
        return Protocolo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Protocolo> getDataSetInstance() {
        return new HibernateDataSet(Protocolo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name case-insensitively against each property in turn and returns the first
     * hit, including the four association objects; dotted paths are not navigated. An unknown
     * name, or null (equalsIgnoreCase(null) is false), falls through to null, which a caller
     * cannot tell apart from a property whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            return this.dateCriacao;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        // An association name returns the associated object itself, not its id; the id is kept in
        // funcionariosId, which is matched separately below.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            return this.funcionariosId;
        if ("funcionariosProxyFromId".equalsIgnoreCase(attributeName))
            return this.funcionariosProxyFromId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idDocProtocolo".equalsIgnoreCase(attributeName))
            return this.idDocProtocolo;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            return this.idFileBundle;
        if ("participaAlu".equalsIgnoreCase(attributeName))
            return this.participaAlu;
        if ("participaCnd".equalsIgnoreCase(attributeName))
            return this.participaCnd;
        if ("participaDoc".equalsIgnoreCase(attributeName))
            return this.participaDoc;
        if ("participaFnc".equalsIgnoreCase(attributeName))
            return this.participaFnc;
        if ("prazoRenuncia".equalsIgnoreCase(attributeName))
            return this.prazoRenuncia;
        if ("referencia".equalsIgnoreCase(attributeName))
            return this.referencia;
        if ("renovavel".equalsIgnoreCase(attributeName))
            return this.renovavel;
        if ("tableProjAmbito".equalsIgnoreCase(attributeName))
            return this.tableProjAmbito;
        if ("tableProjAmbitoId".equalsIgnoreCase(attributeName))
            return this.tableProjAmbitoId;
        if ("tableProjAmbitoProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableProjAmbitoProxyFromId;
        if ("tableProjNatureza".equalsIgnoreCase(attributeName))
            return this.tableProjNatureza;
        if ("tableProjNaturezaId".equalsIgnoreCase(attributeName))
            return this.tableProjNaturezaId;
        if ("tableProjNaturezaProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableProjNaturezaProxyFromId;
        if ("tableProtOrgaoEmsId".equalsIgnoreCase(attributeName))
            return this.tableProtOrgaoEmsId;
        if ("tableProtOrgaoEmsProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableProtOrgaoEmsProxyFromId;
        if ("tableProtSituacao".equalsIgnoreCase(attributeName))
            return this.tableProtSituacao;
        if ("tableProtSituacaoId".equalsIgnoreCase(attributeName))
            return this.tableProtSituacaoId;
        if ("tableProtSituacaoProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableProtSituacaoProxyFromId;
        if ("tableTipaluId".equalsIgnoreCase(attributeName))
            return this.tableTipaluId;
        if ("tableTipaluProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableTipaluProxyFromId;
        if ("tableTipisesId".equalsIgnoreCase(attributeName))
            return this.tableTipisesId;
        if ("tableTipisesProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableTipisesProxyFromId;
        return null;
    }

    /**
     * Each test is a separate if rather than else-if, but the names are distinct, so at most one
     * exact-name branch fires. Values are cast to the field's type: an Integer for a Long field or
     * a String for a Date throws ClassCastException, and null clears the field. A name that
     * matches nothing is ignored without error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // Dotted prefixes are matched case-sensitively, unlike the exact names. split with limit 2
        // keeps everything after the first dot, so "funcionarios.a.b" passes "a.b" on to
        // Funcionarios.setAttribute. A missing associated bean is created empty first, so setting
        // any nested attribute leaves a non-null association behind.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The value must already be a TableProjAmbito; a plain Long id fails the cast.
        // setAttributeFromString and setTableProjAmbitoProxyFromId are the paths that build the
        // object from an id.
        if ("tableProjAmbito".equalsIgnoreCase(attributeName))
            this.tableProjAmbito = (pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjAmbito.")) {
            if (this.tableProjAmbito == null)
                this.tableProjAmbito = new pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito();
            this.tableProjAmbito.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjNatureza".equalsIgnoreCase(attributeName))
            this.tableProjNatureza = (pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjNatureza.")) {
            if (this.tableProjNatureza == null)
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            this.tableProjNatureza.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProtSituacao".equalsIgnoreCase(attributeName))
            this.tableProtSituacao = (pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProtSituacao.")) {
            if (this.tableProtSituacao == null)
                this.tableProtSituacao = new pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao();
            this.tableProtSituacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The assignments below write each field directly. Setting a ...ProxyFromId this way does
        // not rebuild the matching association object the way the named setters do.
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = (Long) attributeValue;
        if ("funcionariosProxyFromId".equalsIgnoreCase(attributeName))
            this.funcionariosProxyFromId = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idDocProtocolo".equalsIgnoreCase(attributeName))
            this.idDocProtocolo = (Long) attributeValue;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = (Long) attributeValue;
        if ("participaAlu".equalsIgnoreCase(attributeName))
            this.participaAlu = (Long) attributeValue;
        if ("participaCnd".equalsIgnoreCase(attributeName))
            this.participaCnd = (Long) attributeValue;
        if ("participaDoc".equalsIgnoreCase(attributeName))
            this.participaDoc = (Long) attributeValue;
        if ("participaFnc".equalsIgnoreCase(attributeName))
            this.participaFnc = (Long) attributeValue;
        if ("prazoRenuncia".equalsIgnoreCase(attributeName))
            this.prazoRenuncia = (Long) attributeValue;
        if ("referencia".equalsIgnoreCase(attributeName))
            this.referencia = (String) attributeValue;
        if ("renovavel".equalsIgnoreCase(attributeName))
            this.renovavel = (Long) attributeValue;
        if ("tableProjAmbitoId".equalsIgnoreCase(attributeName))
            this.tableProjAmbitoId = (Long) attributeValue;
        if ("tableProjAmbitoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjAmbitoProxyFromId = (Long) attributeValue;
        if ("tableProjNaturezaId".equalsIgnoreCase(attributeName))
            this.tableProjNaturezaId = (Long) attributeValue;
        if ("tableProjNaturezaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjNaturezaProxyFromId = (Long) attributeValue;
        if ("tableProtOrgaoEmsId".equalsIgnoreCase(attributeName))
            this.tableProtOrgaoEmsId = (Long) attributeValue;
        if ("tableProtOrgaoEmsProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProtOrgaoEmsProxyFromId = (Long) attributeValue;
        if ("tableProtSituacaoId".equalsIgnoreCase(attributeName))
            this.tableProtSituacaoId = (Long) attributeValue;
        if ("tableProtSituacaoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProtSituacaoProxyFromId = (Long) attributeValue;
        if ("tableTipaluId".equalsIgnoreCase(attributeName))
            this.tableTipaluId = (Long) attributeValue;
        if ("tableTipaluProxyFromId".equalsIgnoreCase(attributeName))
            this.tableTipaluProxyFromId = (Long) attributeValue;
        if ("tableTipisesId".equalsIgnoreCase(attributeName))
            this.tableTipisesId = (Long) attributeValue;
        if ("tableTipisesProxyFromId".equalsIgnoreCase(attributeName))
            this.tableTipisesProxyFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call, under the class lock so that two threads cannot both
        // create it; the list then holds the single entry "id". The same list object is returned
        // every time, and getPKFields hands it out too, so a change made by any caller is seen by
        // all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, so one key gives "id" and two keys would give
     * "id,other". getPKFieldList is called on every loop pass, and each call takes the class lock.
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to a static method of the definitions class, so every Protocolo reports the same
     * description field.
     */
    public String getDescriptionField() {
        return ProtocoloFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Protocolo.getPKFieldList();
    }

    /**
     * With the one-entry key list this returns false; it becomes true only if more names are added
     * to that shared list.
     */
    public boolean isCompositePK() {
        return (Protocolo.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser instead, and a null name throws
     * NullPointerException at contains. Plain names go through getAttribute, and the result is
     * toString followed by trim, so a descricao of "  abc " comes back as "abc".
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes the empty string, so the caller never receives null or the text
        // "null".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Persistent state: scalar columns plus four associated beans. Each association has separate
     * ...Id and ...ProxyFromId Long fields beside its object reference. Nothing in this class
     * keeps the ...Id fields in step with the objects.
     */
    private java.util.Date dateCriacao;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String descricao;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long funcionariosId;
    private Long funcionariosProxyFromId;
    private Long id;
    private Long idDocProtocolo;
    private Long idFileBundle;
    private Long participaAlu;
    private Long participaCnd;
    private Long participaDoc;
    private Long participaFnc;
    private Long prazoRenuncia;
    private String referencia;
    private Long renovavel;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito tableProjAmbito;
    private Long tableProjAmbitoId;
    private Long tableProjAmbitoProxyFromId;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza tableProjNatureza;
    private Long tableProjNaturezaId;
    private Long tableProjNaturezaProxyFromId;
    /**
     * TableProtOrgaoEms, TableTipalu and TableTipises appear only as id pairs with no object
     * reference, so their ProxyFromId setters store the number and nothing else.
     */
    private Long tableProtOrgaoEmsId;
    private Long tableProtOrgaoEmsProxyFromId;
    private pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao tableProtSituacao;
    private Long tableProtSituacaoId;
    private Long tableProtSituacaoProxyFromId;
    private Long tableTipaluId;
    private Long tableTipaluProxyFromId;
    private Long tableTipisesId;
    private Long tableTipisesProxyFromId;
    /**
     * Shared by all instances and null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null. Hibernate needs a no-argument constructor to instantiate loaded
     * rows, and dummyObj is created the same way.
     */
    public Protocolo() {
    }

    /**
     * Sets only the key and leaves every other field null. It is the same one-argument form the
     * ProxyFromId setters use to build their associated beans.
     */
    public Protocolo(Long id) {
        this.id = id;
    }

    public java.util.Date getDateCriacao() {
        return this.dateCriacao;
    }

    /**
     * Every setter returns this, so calls chain: new Protocolo().setId(1L).setDescricao("x")
     * yields one bean with both fields set.
     */
    public Protocolo setDateCriacao(java.util.Date dateCriacao) {
        this.dateCriacao = dateCriacao;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public Protocolo setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public Protocolo setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public Protocolo setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    /**
     * Replaces only the object reference; funcionariosId and funcionariosProxyFromId keep whatever
     * values they had.
     */
    public Protocolo setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getFuncionariosId() {
        return this.funcionariosId;
    }

    public Protocolo setFuncionariosId(Long funcionariosId) {
        this.funcionariosId = funcionariosId;
        return this;
    }

    public Long getFuncionariosProxyFromId() {
        return this.funcionariosProxyFromId;
    }

    /**
     * Unlike the ProxyFromId setters for the three web_projeto associations, this one only stores
     * the number and leaves the funcionarios object as it was.
     */
    public Protocolo setFuncionariosProxyFromId(Long funcionariosProxyFromId) {
        this.funcionariosProxyFromId = funcionariosProxyFromId;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Protocolo setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdDocProtocolo() {
        return this.idDocProtocolo;
    }

    public Protocolo setIdDocProtocolo(Long idDocProtocolo) {
        this.idDocProtocolo = idDocProtocolo;
        return this;
    }

    public Long getIdFileBundle() {
        return this.idFileBundle;
    }

    public Protocolo setIdFileBundle(Long idFileBundle) {
        this.idFileBundle = idFileBundle;
        return this;
    }

    public Long getParticipaAlu() {
        return this.participaAlu;
    }

    public Protocolo setParticipaAlu(Long participaAlu) {
        this.participaAlu = participaAlu;
        return this;
    }

    public Long getParticipaCnd() {
        return this.participaCnd;
    }

    public Protocolo setParticipaCnd(Long participaCnd) {
        this.participaCnd = participaCnd;
        return this;
    }

    public Long getParticipaDoc() {
        return this.participaDoc;
    }

    public Protocolo setParticipaDoc(Long participaDoc) {
        this.participaDoc = participaDoc;
        return this;
    }

    public Long getParticipaFnc() {
        return this.participaFnc;
    }

    public Protocolo setParticipaFnc(Long participaFnc) {
        this.participaFnc = participaFnc;
        return this;
    }

    public Long getPrazoRenuncia() {
        return this.prazoRenuncia;
    }

    public Protocolo setPrazoRenuncia(Long prazoRenuncia) {
        this.prazoRenuncia = prazoRenuncia;
        return this;
    }

    public String getReferencia() {
        return this.referencia;
    }

    public Protocolo setReferencia(String referencia) {
        this.referencia = referencia;
        return this;
    }

    public Long getRenovavel() {
        return this.renovavel;
    }

    public Protocolo setRenovavel(Long renovavel) {
        this.renovavel = renovavel;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito getTableProjAmbito() {
        return this.tableProjAmbito;
    }

    /**
     * Sets the object only. tableProjAmbitoId and tableProjAmbitoProxyFromId stay unchanged, so
     * they can disagree with the object's own id.
     */
    public Protocolo setTableProjAmbito(pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito tableProjAmbito) {
        this.tableProjAmbito = tableProjAmbito;
        return this;
    }

    public Long getTableProjAmbitoId() {
        return this.tableProjAmbitoId;
    }

    public Protocolo setTableProjAmbitoId(Long tableProjAmbitoId) {
        this.tableProjAmbitoId = tableProjAmbitoId;
        return this;
    }

    public Long getTableProjAmbitoProxyFromId() {
        return this.tableProjAmbitoProxyFromId;
    }

    /**
     * Rebuilds the association from the number and discards any previously held object: 5L makes
     * tableProjAmbito a new TableProjAmbito(5L), and null clears it. tableProjAmbitoId is not
     * changed.
     */
    public Protocolo setTableProjAmbitoProxyFromId(Long tableProjAmbitoProxyFromId) {
        this.tableProjAmbitoProxyFromId = tableProjAmbitoProxyFromId;
        this.tableProjAmbito = tableProjAmbitoProxyFromId == null ? null : new pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito(tableProjAmbitoProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza getTableProjNatureza() {
        return this.tableProjNatureza;
    }

    public Protocolo setTableProjNatureza(pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza tableProjNatureza) {
        this.tableProjNatureza = tableProjNatureza;
        return this;
    }

    public Long getTableProjNaturezaId() {
        return this.tableProjNaturezaId;
    }

    public Protocolo setTableProjNaturezaId(Long tableProjNaturezaId) {
        this.tableProjNaturezaId = tableProjNaturezaId;
        return this;
    }

    public Long getTableProjNaturezaProxyFromId() {
        return this.tableProjNaturezaProxyFromId;
    }

    /**
     * Same rule as setTableProjAmbitoProxyFromId: a non-null id replaces tableProjNatureza with a
     * new bean built from it, and null clears it.
     */
    public Protocolo setTableProjNaturezaProxyFromId(Long tableProjNaturezaProxyFromId) {
        this.tableProjNaturezaProxyFromId = tableProjNaturezaProxyFromId;
        this.tableProjNatureza = tableProjNaturezaProxyFromId == null ? null : new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza(tableProjNaturezaProxyFromId);
        return this;
    }

    public Long getTableProtOrgaoEmsId() {
        return this.tableProtOrgaoEmsId;
    }

    public Protocolo setTableProtOrgaoEmsId(Long tableProtOrgaoEmsId) {
        this.tableProtOrgaoEmsId = tableProtOrgaoEmsId;
        return this;
    }

    public Long getTableProtOrgaoEmsProxyFromId() {
        return this.tableProtOrgaoEmsProxyFromId;
    }

    /**
     * Stores the number only; there is no association object for this table to rebuild.
     */
    public Protocolo setTableProtOrgaoEmsProxyFromId(Long tableProtOrgaoEmsProxyFromId) {
        this.tableProtOrgaoEmsProxyFromId = tableProtOrgaoEmsProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao getTableProtSituacao() {
        return this.tableProtSituacao;
    }

    public Protocolo setTableProtSituacao(pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao tableProtSituacao) {
        this.tableProtSituacao = tableProtSituacao;
        return this;
    }

    public Long getTableProtSituacaoId() {
        return this.tableProtSituacaoId;
    }

    public Protocolo setTableProtSituacaoId(Long tableProtSituacaoId) {
        this.tableProtSituacaoId = tableProtSituacaoId;
        return this;
    }

    public Long getTableProtSituacaoProxyFromId() {
        return this.tableProtSituacaoProxyFromId;
    }

    /**
     * Replaces tableProtSituacao with a new bean carrying the given id, or with null. A later
     * setTableProtSituacao overrides it again, so whichever of the two runs last decides the
     * object.
     */
    public Protocolo setTableProtSituacaoProxyFromId(Long tableProtSituacaoProxyFromId) {
        this.tableProtSituacaoProxyFromId = tableProtSituacaoProxyFromId;
        this.tableProtSituacao = tableProtSituacaoProxyFromId == null ? null : new pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao(tableProtSituacaoProxyFromId);
        return this;
    }

    public Long getTableTipaluId() {
        return this.tableTipaluId;
    }

    public Protocolo setTableTipaluId(Long tableTipaluId) {
        this.tableTipaluId = tableTipaluId;
        return this;
    }

    public Long getTableTipaluProxyFromId() {
        return this.tableTipaluProxyFromId;
    }

    /**
     * Stores the number only, as for the other id-only tables.
     */
    public Protocolo setTableTipaluProxyFromId(Long tableTipaluProxyFromId) {
        this.tableTipaluProxyFromId = tableTipaluProxyFromId;
        return this;
    }

    public Long getTableTipisesId() {
        return this.tableTipisesId;
    }

    public Protocolo setTableTipisesId(Long tableTipisesId) {
        this.tableTipisesId = tableTipisesId;
        return this;
    }

    public Long getTableTipisesProxyFromId() {
        return this.tableTipisesProxyFromId;
    }

    public Protocolo setTableTipisesProxyFromId(Long tableTipisesProxyFromId) {
        this.tableTipisesProxyFromId = tableTipisesProxyFromId;
        return this;
    }

    @Override
    public String toString() {
        // Produces the class name, '@', the hex hashCode, then " [" and name='value' pairs for the
        // 28 scalar fields in Fields order, with null printed as 'null'. The association objects
        // are left out, so the listing does not reflect them.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATECRIACAO).append("='").append(getDateCriacao()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.FUNCIONARIOSID).append("='").append(getFuncionariosId()).append("' ");
        buffer.append(Fields.FUNCIONARIOSPROXYFROMID).append("='").append(getFuncionariosProxyFromId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDDOCPROTOCOLO).append("='").append(getIdDocProtocolo()).append("' ");
        buffer.append(Fields.IDFILEBUNDLE).append("='").append(getIdFileBundle()).append("' ");
        buffer.append(Fields.PARTICIPAALU).append("='").append(getParticipaAlu()).append("' ");
        buffer.append(Fields.PARTICIPACND).append("='").append(getParticipaCnd()).append("' ");
        buffer.append(Fields.PARTICIPADOC).append("='").append(getParticipaDoc()).append("' ");
        buffer.append(Fields.PARTICIPAFNC).append("='").append(getParticipaFnc()).append("' ");
        buffer.append(Fields.PRAZORENUNCIA).append("='").append(getPrazoRenuncia()).append("' ");
        buffer.append(Fields.REFERENCIA).append("='").append(getReferencia()).append("' ");
        buffer.append(Fields.RENOVAVEL).append("='").append(getRenovavel()).append("' ");
        buffer.append(Fields.TABLEPROJAMBITOID).append("='").append(getTableProjAmbitoId()).append("' ");
        buffer.append(Fields.TABLEPROJAMBITOPROXYFROMID).append("='").append(getTableProjAmbitoProxyFromId()).append("' ");
        buffer.append(Fields.TABLEPROJNATUREZAID).append("='").append(getTableProjNaturezaId()).append("' ");
        buffer.append(Fields.TABLEPROJNATUREZAPROXYFROMID).append("='").append(getTableProjNaturezaProxyFromId()).append("' ");
        buffer.append(Fields.TABLEPROTORGAOEMSID).append("='").append(getTableProtOrgaoEmsId()).append("' ");
        buffer.append(Fields.TABLEPROTORGAOEMSPROXYFROMID).append("='").append(getTableProtOrgaoEmsProxyFromId()).append("' ");
        buffer.append(Fields.TABLEPROTSITUACAOID).append("='").append(getTableProtSituacaoId()).append("' ");
        buffer.append(Fields.TABLEPROTSITUACAOPROXYFROMID).append("='").append(getTableProtSituacaoProxyFromId()).append("' ");
        buffer.append(Fields.TABLETIPALUID).append("='").append(getTableTipaluId()).append("' ");
        buffer.append(Fields.TABLETIPALUPROXYFROMID).append("='").append(getTableTipaluProxyFromId()).append("' ");
        buffer.append(Fields.TABLETIPISESID).append("='").append(getTableTipisesId()).append("' ");
        buffer.append(Fields.TABLETIPISESPROXYFROMID).append("='").append(getTableTipisesProxyFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so it is chosen only when the argument's
     * static type is Protocolo. Code that holds the argument as an Object does not reach it.
     */
    public boolean equals(Protocolo other) {
        if (other == null)
            return false;
        String mine = toString();
        String theirs = other.toString();
        // Cutting at the first " [" drops the class name and the hash, which can differ between
        // objects. A class name cannot contain a space, so the cut always lands on the marker
        // toString adds. Beans whose scalar fields print the same are equal, e.g. both with id=7
        // and everything else null, and differing association objects are ignored.
        return mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    /**
     * Parses text into typed fields and matches names the same way setAttribute does. Dotted
     * prefixes are case-sensitive and go to the associated bean, which is created empty if absent;
     * exact names are case-insensitive. A name matching no branch, including a bare
     * "funcionarios", is ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjAmbito.")) {
            if (this.tableProjAmbito == null)
                this.tableProjAmbito = new pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito();
            this.tableProjAmbito.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjNatureza.")) {
            if (this.tableProjNatureza == null)
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            this.tableProjNatureza.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Passes "tableProtSituacao.x" text to that bean's own parser, creating the bean if
        // needed. The same name without a dot is handled further down as an id.
        if (attributeName != null && attributeName.startsWith("tableProtSituacao.")) {
            if (this.tableProtSituacao == null)
                this.tableProtSituacao = new pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao();
            this.tableProtSituacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare association name takes the associated row's id as text. "" or null clears the
        // reference, and anything else becomes a new bean whose "id" attribute is set from that
        // text by the bean's own setAttributeFromString.
        if ("tableProjAmbito".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjAmbito = null;
            else {
                this.tableProjAmbito = new pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito();
                this.tableProjAmbito.setAttributeFromString("id", attributeValue);
            }
        }
        // Same id-as-text handling for tableProjNatureza. The new object replaces any existing
        // one, dropping whatever else it held.
        if ("tableProjNatureza".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjNatureza = null;
            else {
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
                this.tableProjNatureza.setAttributeFromString("id", attributeValue);
            }
        }
        // Same handling for tableProtSituacao. Replacing the object drops any nested values set
        // earlier through "tableProtSituacao." names.
        if ("tableProtSituacao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProtSituacao = null;
            else {
                this.tableProtSituacao = new pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao();
                this.tableProtSituacao.setAttributeFromString("id", attributeValue);
            }
        }
        // Empty or null text clears the date; any other text is converted by
        // AttributeParser.toDate, which defines the formats it accepts.
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Stored as given: an empty string stays "" rather than becoming null, and surrounding
        // spaces are kept, unlike the numeric fields.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // Numeric text is trimmed before parsing, so " 42 " becomes 42L. Non-numeric text such as
        // "abc" throws NumberFormatException. Whitespace-only text throws too, because "  " is not
        // equal to "" and trims to an empty string that Long.valueOf rejects.
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("funcionariosProxyFromId".equalsIgnoreCase(attributeName))
            this.funcionariosProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The key is parsed like every other Long: " 7 " becomes 7L, and "" or null makes it null.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocProtocolo".equalsIgnoreCase(attributeName))
            this.idDocProtocolo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("participaAlu".equalsIgnoreCase(attributeName))
            this.participaAlu = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("participaCnd".equalsIgnoreCase(attributeName))
            this.participaCnd = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("participaDoc".equalsIgnoreCase(attributeName))
            this.participaDoc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("participaFnc".equalsIgnoreCase(attributeName))
            this.participaFnc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("prazoRenuncia".equalsIgnoreCase(attributeName))
            this.prazoRenuncia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Like descricao, kept verbatim, including "" and surrounding spaces.
        if ("referencia".equalsIgnoreCase(attributeName))
            this.referencia = attributeValue;
        if ("renovavel".equalsIgnoreCase(attributeName))
            this.renovavel = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjAmbitoId".equalsIgnoreCase(attributeName))
            this.tableProjAmbitoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // As in setAttribute, this writes the field only; unlike setTableProjAmbitoProxyFromId it
        // does not replace tableProjAmbito.
        if ("tableProjAmbitoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjAmbitoProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjNaturezaId".equalsIgnoreCase(attributeName))
            this.tableProjNaturezaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjNaturezaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjNaturezaProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProtOrgaoEmsId".equalsIgnoreCase(attributeName))
            this.tableProtOrgaoEmsId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProtOrgaoEmsProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProtOrgaoEmsProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProtSituacaoId".equalsIgnoreCase(attributeName))
            this.tableProtSituacaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProtSituacaoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProtSituacaoProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipaluId".equalsIgnoreCase(attributeName))
            this.tableTipaluId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipaluProxyFromId".equalsIgnoreCase(attributeName))
            this.tableTipaluProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipisesId".equalsIgnoreCase(attributeName))
            this.tableTipisesId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableTipisesProxyFromId".equalsIgnoreCase(attributeName))
            this.tableTipisesProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the named factory's current session, whose scope is set by that factory's
     * configuration. No transaction is started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction, and a null id returns null without touching the
     * session. session.load may return an uninitialized proxy without querying, so a missing row
     * shows up only as an exception when the proxy is first used.
     */
    public static Protocolo getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Protocolo) session.load(Protocolo.class, id);
    }

    /**
     * Borrows the current session and begins and commits a transaction only when none is active,
     * so it never commits a transaction the caller owns. The result comes from session.load and
     * can be an uninitialized proxy, so reading it after this method's commit depends on the
     * session still being open.
     */
    public static Protocolo getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Checked once, so the commit below matches the begin above: both run only when this
        // method started the transaction itself.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Protocolo result = (Protocolo) session.load(Protocolo.class, id);
        if (!activeTransaction) {
            // Commits only the transaction begun above. If load throws first, this commit is never
            // reached.
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get queries the database or uses the session cache, and returns null when no row has
     * that id, unlike getProxy. The caller supplies the session and the transaction.
     */
    public static Protocolo getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Protocolo) session.get(Protocolo.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but with session.get, so the returned bean is
     * loaded and is null when no row matches the id.
     */
    public static Protocolo getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Protocolo result = (Protocolo) session.get(Protocolo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
