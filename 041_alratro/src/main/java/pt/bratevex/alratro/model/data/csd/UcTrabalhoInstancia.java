/*
 * Hibernate-mapped bean for T_UC_TRABALHO_INSTANCIA rows, holding scalar columns and two related
 * beans, UcTrabalho and UcTrabalhoMarcacao, next to separate Long key fields. Attributes are read
 * and written by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString; dotted names are split at the first dot and passed to the related bean,
 * which is created empty when missing. FK() starts a chain of Relations objects that build
 * criteria path strings across the related beans. The static getProxy and getInstance methods
 * fetch a row by id through a Hibernate session, either one the caller supplies or the current
 * session of the factory named by SESSION_FACTORY_NAME.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_UC_TRABALHO_INSTANCIA,
 * hibernate sessionFactory alratro.
 *
 **/
public class UcTrabalhoInstancia extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<UcTrabalhoInstancia>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEENTREGA = "dateEntrega";
        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String IDCONVERSATION = "idConversation";
        public static final String IDDOCUMENT = "idDocument";
        public static final String IDFILEBUNDLEINSTANCE = "idFileBundleInstance";
        public static final String UCTRABALHOID = "ucTrabalhoId";
        public static final String UCTRABALHOMARCACAOID = "ucTrabalhoMarcacaoId";
        public static final String UCTRABALHOMARCACAOINSTANCEFROMID = "ucTrabalhoMarcacaoInstanceFromId";
        public static final String UTILIZADORENTREGA = "utilizadorEntrega";
        public static final String UCTRABALHO = "ucTrabalho";
        public static final String UCTRABALHOMARCACAO = "ucTrabalhoMarcacao";

        /**
         * Returns a new list with the ten scalar attribute names; the ucTrabalho and
         * ucTrabalhoMarcacao relation names declared above are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEENTREGA);
            _fields.add(DESCRICAO);
            _fields.add(ID);
            _fields.add(IDCONVERSATION);
            _fields.add(IDDOCUMENT);
            _fields.add(IDFILEBUNDLEINSTANCE);
            _fields.add(UCTRABALHOID);
            _fields.add(UCTRABALHOMARCACAOID);
            _fields.add(UCTRABALHOMARCACAOINSTANCEFROMID);
            _fields.add(UTILIZADORENTREGA);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance; creating it triggers static initialization
     * of UcTrabalhoInstanciaFieldAttributes.
     */
    public static UcTrabalhoInstanciaFieldAttributes FieldAttributes = new UcTrabalhoInstanciaFieldAttributes();

    @Override
    public UcTrabalhoInstanciaFieldAttributes getDefinitions() {
        return UcTrabalhoInstancia.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(UcTrabalhoInstancia.this, currentPath);
        }

        /**
         * Builds a fresh UcTrabalho only to reach its inner Relations, handing on this level's
         * path for "ucTrabalho"; a chain such as FK().ucTrabalho() then continues with the path
         * methods of UcTrabalho.Relations.
         */
        public pt.bratevex.alratro.model.data.csd.UcTrabalho.Relations ucTrabalho() {
            pt.bratevex.alratro.model.data.csd.UcTrabalho c = new pt.bratevex.alratro.model.data.csd.UcTrabalho();
            return c.new Relations(buildPath("ucTrabalho"));
        }

        public pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao.Relations ucTrabalhoMarcacao() {
            pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao c = new pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao();
            return c.new Relations(buildPath("ucTrabalhoMarcacao"));
        }

        /**
         * Each of these path methods applies buildPath to one attribute name, relative to the path
         * this Relations was created with; at the FK() root that path is null.
         */
        public String DATEENTREGA() {
            return buildPath("dateEntrega");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDCONVERSATION() {
            return buildPath("idConversation");
        }

        public String IDDOCUMENT() {
            return buildPath("idDocument");
        }

        public String IDFILEBUNDLEINSTANCE() {
            return buildPath("idFileBundleInstance");
        }

        public String UCTRABALHOID() {
            return buildPath("ucTrabalhoId");
        }

        public String UCTRABALHOMARCACAOID() {
            return buildPath("ucTrabalhoMarcacaoId");
        }

        public String UCTRABALHOMARCACAOINSTANCEFROMID() {
            return buildPath("ucTrabalhoMarcacaoInstanceFromId");
        }

        public String UTILIZADORENTREGA() {
            return buildPath("utilizadorEntrega");
        }

    }

    /**
     * Owner of the Relations objects created by FK(); the inner class needs an enclosing object,
     * and sharing this one avoids making a new bean on each call.
     */
    private static UcTrabalhoInstancia dummyObj = new UcTrabalhoInstancia();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<UcTrabalhoInstancia> getDataSet() {
        return UcTrabalhoInstancia.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<UcTrabalhoInstancia> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call from the class, the factory found by
        // SESSION_FACTORY_NAME, the key names joined as "id" and the shared FieldAttributes.
        return new HibernateDataSet(UcTrabalhoInstancia.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup of a direct field only; dotted and unknown names both fall through
     * to null, as does a field holding null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateEntrega".equalsIgnoreCase(attributeName))
            return this.dateEntrega;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idConversation".equalsIgnoreCase(attributeName))
            return this.idConversation;
        if ("idDocument".equalsIgnoreCase(attributeName))
            return this.idDocument;
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            return this.idFileBundleInstance;
        if ("ucTrabalho".equalsIgnoreCase(attributeName))
            return this.ucTrabalho;
        if ("ucTrabalhoId".equalsIgnoreCase(attributeName))
            return this.ucTrabalhoId;
        if ("ucTrabalhoMarcacao".equalsIgnoreCase(attributeName))
            return this.ucTrabalhoMarcacao;
        if ("ucTrabalhoMarcacaoId".equalsIgnoreCase(attributeName))
            return this.ucTrabalhoMarcacaoId;
        if ("ucTrabalhoMarcacaoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.ucTrabalhoMarcacaoInstanceFromId;
        if ("utilizadorEntrega".equalsIgnoreCase(attributeName))
            return this.utilizadorEntrega;
        return null;
    }

    /**
     * Exact names compare ignoring case and dotted prefixes compare case-sensitively; each test
     * runs without else, but at most one branch fires per name. The trailing dot in the prefixes
     * keeps "ucTrabalhoMarcacao.x" out of the "ucTrabalho." branch and keeps "ucTrabalhoId" out of
     * both. Values are cast, so a wrong type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("ucTrabalho".equalsIgnoreCase(attributeName))
            this.ucTrabalho = (pt.bratevex.alratro.model.data.csd.UcTrabalho) attributeValue;
        if (attributeName != null && attributeName.startsWith("ucTrabalho.")) {
            // Creates the related bean on the first nested write; e.g. "ucTrabalho.titulo" with no
            // ucTrabalho set gives a new UcTrabalho and then passes "titulo" to its setAttribute.
            if (this.ucTrabalho == null)
                this.ucTrabalho = new pt.bratevex.alratro.model.data.csd.UcTrabalho();
            this.ucTrabalho.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ucTrabalhoMarcacao".equalsIgnoreCase(attributeName))
            this.ucTrabalhoMarcacao = (pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("ucTrabalhoMarcacao.")) {
            if (this.ucTrabalhoMarcacao == null)
                this.ucTrabalhoMarcacao = new pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao();
            this.ucTrabalhoMarcacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateEntrega".equalsIgnoreCase(attributeName))
            this.dateEntrega = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idConversation".equalsIgnoreCase(attributeName))
            this.idConversation = (Long) attributeValue;
        if ("idDocument".equalsIgnoreCase(attributeName))
            this.idDocument = (Long) attributeValue;
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            this.idFileBundleInstance = (Long) attributeValue;
        // Sets only the Long key; ucTrabalho keeps whatever it held, since nothing here ties the
        // two together.
        if ("ucTrabalhoId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoId = (Long) attributeValue;
        if ("ucTrabalhoMarcacaoId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoMarcacaoId = (Long) attributeValue;
        if ("ucTrabalhoMarcacaoInstanceFromId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoMarcacaoInstanceFromId = (Long) attributeValue;
        if ("utilizadorEntrega".equalsIgnoreCase(attributeName))
            this.utilizadorEntrega = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock; every caller shares the returned list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names; with the single "id" key the result is "id".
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

    public String getDescriptionField() {
        return UcTrabalhoInstanciaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return UcTrabalhoInstancia.getPKFieldList();
    }

    /**
     * False, since the key list has one entry.
     */
    public boolean isCompositePK() {
        return (UcTrabalhoInstancia.getPKFieldList().size() > 1);
    }

    /**
     * Null values come back as "", other values as their trimmed toString; dotted names use the
     * inherited bean-path parser instead. A null name throws NullPointerException at contains.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.util.Date dateEntrega;
    private String descricao;
    private Long id;
    private Long idConversation;
    private Long idDocument;
    private Long idFileBundleInstance;
    private pt.bratevex.alratro.model.data.csd.UcTrabalho ucTrabalho;
    private Long ucTrabalhoId;
    private pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao ucTrabalhoMarcacao;
    private Long ucTrabalhoMarcacaoId;
    private Long ucTrabalhoMarcacaoInstanceFromId;
    private String utilizadorEntrega;
    /**
     * Null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public UcTrabalhoInstancia() {
    }

    /**
     * Builds a bean carrying only its key; UcTrabalhoAluno.setUcTrabalhoInstanciaInstanceFromId
     * creates one this way from its key value.
     */
    public UcTrabalhoInstancia(Long id) {
        this.id = id;
    }

    public java.util.Date getDateEntrega() {
        return this.dateEntrega;
    }

    /**
     * Setters return this for chaining; unlike the key setters of UcTrabalhoAluno, none of them
     * updates another field.
     */
    public UcTrabalhoInstancia setDateEntrega(java.util.Date dateEntrega) {
        this.dateEntrega = dateEntrega;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public UcTrabalhoInstancia setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public UcTrabalhoInstancia setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdConversation() {
        return this.idConversation;
    }

    public UcTrabalhoInstancia setIdConversation(Long idConversation) {
        this.idConversation = idConversation;
        return this;
    }

    public Long getIdDocument() {
        return this.idDocument;
    }

    public UcTrabalhoInstancia setIdDocument(Long idDocument) {
        this.idDocument = idDocument;
        return this;
    }

    public Long getIdFileBundleInstance() {
        return this.idFileBundleInstance;
    }

    public UcTrabalhoInstancia setIdFileBundleInstance(Long idFileBundleInstance) {
        this.idFileBundleInstance = idFileBundleInstance;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.UcTrabalho getUcTrabalho() {
        return this.ucTrabalho;
    }

    /**
     * Does not touch ucTrabalhoId; the related object and the key are kept separately.
     */
    public UcTrabalhoInstancia setUcTrabalho(pt.bratevex.alratro.model.data.csd.UcTrabalho ucTrabalho) {
        this.ucTrabalho = ucTrabalho;
        return this;
    }

    public Long getUcTrabalhoId() {
        return this.ucTrabalhoId;
    }

    public UcTrabalhoInstancia setUcTrabalhoId(Long ucTrabalhoId) {
        this.ucTrabalhoId = ucTrabalhoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao getUcTrabalhoMarcacao() {
        return this.ucTrabalhoMarcacao;
    }

    public UcTrabalhoInstancia setUcTrabalhoMarcacao(pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao ucTrabalhoMarcacao) {
        this.ucTrabalhoMarcacao = ucTrabalhoMarcacao;
        return this;
    }

    public Long getUcTrabalhoMarcacaoId() {
        return this.ucTrabalhoMarcacaoId;
    }

    public UcTrabalhoInstancia setUcTrabalhoMarcacaoId(Long ucTrabalhoMarcacaoId) {
        this.ucTrabalhoMarcacaoId = ucTrabalhoMarcacaoId;
        return this;
    }

    public Long getUcTrabalhoMarcacaoInstanceFromId() {
        return this.ucTrabalhoMarcacaoInstanceFromId;
    }

    public UcTrabalhoInstancia setUcTrabalhoMarcacaoInstanceFromId(Long ucTrabalhoMarcacaoInstanceFromId) {
        this.ucTrabalhoMarcacaoInstanceFromId = ucTrabalhoMarcacaoInstanceFromId;
        return this;
    }

    public String getUtilizadorEntrega() {
        return this.utilizadorEntrega;
    }

    public UcTrabalhoInstancia setUtilizadorEntrega(String utilizadorEntrega) {
        this.utilizadorEntrega = utilizadorEntrega;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output begins with the class name and the hex hashCode value, then lists the ten scalar
        // fields in Fields.values() order; the two related beans are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEENTREGA).append("='").append(getDateEntrega()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDCONVERSATION).append("='").append(getIdConversation()).append("' ");
        buffer.append(Fields.IDDOCUMENT).append("='").append(getIdDocument()).append("' ");
        buffer.append(Fields.IDFILEBUNDLEINSTANCE).append("='").append(getIdFileBundleInstance()).append("' ");
        buffer.append(Fields.UCTRABALHOID).append("='").append(getUcTrabalhoId()).append("' ");
        buffer.append(Fields.UCTRABALHOMARCACAOID).append("='").append(getUcTrabalhoMarcacaoId()).append("' ");
        buffer.append(Fields.UCTRABALHOMARCACAOINSTANCEFROMID).append("='").append(getUcTrabalhoMarcacaoInstanceFromId()).append("' ");
        buffer.append(Fields.UTILIZADORENTREGA).append("='").append(getUtilizadorEntrega()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the complete toString output, so the hex hashCode prefix must match as well as
     * every scalar field, while the related beans play no part; a null other throws
     * NullPointerException.
     */
    public boolean equals(UcTrabalhoInstancia other) {
        return toString().equals(other.toString());
    }

    /**
     * Long fields turn null or an exact "" into null and otherwise parse the trimmed text, so " 12
     * " becomes 12 but a blank "  " throws NumberFormatException; descricao and utilizadorEntrega
     * are stored untouched, so "" stays "" rather than becoming null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("ucTrabalho.")) {
            if (this.ucTrabalho == null)
                this.ucTrabalho = new pt.bratevex.alratro.model.data.csd.UcTrabalho();
            this.ucTrabalho.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ucTrabalhoMarcacao.")) {
            if (this.ucTrabalhoMarcacao == null)
                this.ucTrabalhoMarcacao = new pt.bratevex.alratro.model.data.csd.UcTrabalhoMarcacao();
            this.ucTrabalhoMarcacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "ucTrabalho" value is read as the related row's id: "3" gives a new UcTrabalho
        // whose id attribute is set from "3", and null or "" clears the relation.
        if ("ucTrabalho".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.ucTrabalho = null;
            else {
                this.ucTrabalho = new pt.bratevex.alratro.model.data.csd.UcTrabalho();
                this.ucTrabalho.setAttributeFromString("id", attributeValue);
            }
        }
        // Date text goes through AttributeParser.toDate; as with the other fields, only null or an
        // exact "" becomes null.
        if ("dateEntrega".equalsIgnoreCase(attributeName))
            this.dateEntrega = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idConversation".equalsIgnoreCase(attributeName))
            this.idConversation = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocument".equalsIgnoreCase(attributeName))
            this.idDocument = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            this.idFileBundleInstance = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ucTrabalhoId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ucTrabalhoMarcacaoId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoMarcacaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ucTrabalhoMarcacaoInstanceFromId".equalsIgnoreCase(attributeName))
            this.ucTrabalhoMarcacaoInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("utilizadorEntrega".equalsIgnoreCase(attributeName))
            this.utilizadorEntrega = attributeValue;
    }

    /**
     * Returns the named factory's current session; its scope depends on the session context that
     * factory is configured with.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Hibernate's load on the caller's session, which may return an uninitialized proxy
     * without querying, so a missing row only shows up as an exception when the proxy is first
     * accessed. A null id returns null before the session is touched.
     */
    public static UcTrabalhoInstancia getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (UcTrabalhoInstancia) session.load(UcTrabalhoInstancia.class, id);
    }

    /**
     * Uses the factory's current session; if no transaction is active it begins one before the
     * load and commits it afterwards, otherwise it joins the caller's transaction and leaves the
     * commit to the caller.
     */
    public static UcTrabalhoInstancia getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        UcTrabalhoInstancia result = (UcTrabalhoInstancia) session.load(UcTrabalhoInstancia.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses Hibernate's get, which returns the session's cached instance or reads the row, and
     * returns null when no row has that id.
     */
    public static UcTrabalhoInstancia getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (UcTrabalhoInstancia) session.get(UcTrabalhoInstancia.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but with get, so the result is either a loaded
     * instance or null for a missing row.
     */
    public static UcTrabalhoInstancia getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        UcTrabalhoInstancia result = (UcTrabalhoInstancia) session.get(UcTrabalhoInstancia.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
