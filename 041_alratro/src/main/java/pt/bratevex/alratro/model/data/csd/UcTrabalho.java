/*
 * Maps one row of the UcTrabalho table in the "alratro" Hibernate session factory as a bean with
 * two date columns, three text columns, two Long columns, and links to Avaturma and AvaturmaId.
 * Values come in through typed fluent setters, through setAttribute with objects, or through
 * setAttributeFromString with text, where dates go through AttributeParser.toDate and numbers
 * through Long.valueOf. Dotted names such as "avaturma.x" create the related bean on demand and
 * hand it the rest of the name. Reading by name, the criteria paths built through Relations, and
 * the HibernateDataSet from getDataSetInstance all work with the single key "id". The static
 * finders fetch by id and begin and commit a transaction only when none is already active.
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
 * Bean with relations and attributes definitions for the table UcTrabalho,
 * hibernate sessionFactory alratro.
 *
 **/
public class UcTrabalho extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<UcTrabalho>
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
         * Constant values equal the bean property names matched case-insensitively by the dispatch
         * methods.
         */
        public static final String DATALIMITE = "dataLimite";
        public static final String DATAPUBLICACAO = "dataPublicacao";
        public static final String DESCRICAO = "descricao";
        public static final String DESCRICAOEN = "descricaoEn";
        public static final String ID = "id";
        public static final String IDFILEBUNDLE = "idFileBundle";
        public static final String TITULO = "titulo";
        public static final String AVATURMA = "avaturma";
        public static final String AVATURMAID = "avaturmaId";

        /**
         * Lists the seven scalar columns in declaration order; AVATURMA and AVATURMAID are left
         * out, so code iterating values() must handle the relations separately.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATALIMITE);
            _fields.add(DATAPUBLICACAO);
            _fields.add(DESCRICAO);
            _fields.add(DESCRICAOEN);
            _fields.add(ID);
            _fields.add(IDFILEBUNDLE);
            _fields.add(TITULO);
            return _fields;
        }
    }

    /**
     * Single definitions object shared by all instances, returned by getDefinitions and passed to
     * every data set built here.
     */
    public static UcTrabalhoFieldAttributes FieldAttributes = new UcTrabalhoFieldAttributes();

    @Override
    public UcTrabalhoFieldAttributes getDefinitions() {
        return UcTrabalho.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passing UcTrabalho.this ties the Relations to an enclosing bean; the static FK()
         * supplies dummyObj for that.
         */
        public Relations(String currentPath) {
            super(UcTrabalho.this, currentPath);
        }

        /**
         * A throwaway Avaturma exists only to construct its inner Relations with this path
         * extended by "avaturma", so a criteria path can chain into Avaturma's columns.
         */
        public pt.bratevex.alratro.model.data.cse.Avaturma.Relations avaturma() {
            pt.bratevex.alratro.model.data.cse.Avaturma c = new pt.bratevex.alratro.model.data.cse.Avaturma();
            return c.new Relations(buildPath("avaturma"));
        }

        /**
         * Works like avaturma() for the avaturmaId property, returning the Relations defined by
         * AvaturmaId.
         */
        public pt.bratevex.alratro.model.data.cse.AvaturmaId.Relations avaturmaId() {
            pt.bratevex.alratro.model.data.cse.AvaturmaId c = new pt.bratevex.alratro.model.data.cse.AvaturmaId();
            return c.new Relations(buildPath("avaturmaId"));
        }

        /**
         * Column accessors return a path string naming the column for criteria, not its value.
         */
        public String DATALIMITE() {
            return buildPath("dataLimite");
        }

        public String DATAPUBLICACAO() {
            return buildPath("dataPublicacao");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String DESCRICAOEN() {
            return buildPath("descricaoEn");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDFILEBUNDLE() {
            return buildPath("idFileBundle");
        }

        public String TITULO() {
            return buildPath("titulo");
        }

    }

    /**
     * Gives the static FK() an enclosing instance, which is required to construct the inner
     * Relations class.
     */
    private static UcTrabalho dummyObj = new UcTrabalho();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null starting path makes UcTrabalho the root of the paths built from the returned
        // Relations.
        return dummyObj.new Relations(null);
    }

    public IDataSet<UcTrabalho> getDataSet() {
        return UcTrabalho.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<UcTrabalho> getDataSetInstance() {
        // Builds a new data set on each call, passing the comma-joined key string, here "id", and
        // the shared FieldAttributes.
        return new HibernateDataSet(UcTrabalho.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup on this bean's own fields only: "TITULO" returns titulo, while a
     * dotted or unknown name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("avaturma".equalsIgnoreCase(attributeName))
            return this.avaturma;
        if ("avaturmaId".equalsIgnoreCase(attributeName))
            return this.avaturmaId;
        if ("dataLimite".equalsIgnoreCase(attributeName))
            return this.dataLimite;
        if ("dataPublicacao".equalsIgnoreCase(attributeName))
            return this.dataPublicacao;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            return this.descricaoEn;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            return this.idFileBundle;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        return null;
    }

    /**
     * Each check runs on its own. Exact "avaturma" or "avaturmaId" in any case replaces the
     * relation with the cast value, and names with those prefixes plus a dot fill the related
     * bean. Scalars are cast to Date, String or Long, so passing, for example, an Integer for id
     * throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("avaturma".equalsIgnoreCase(attributeName))
            this.avaturma = (pt.bratevex.alratro.model.data.cse.Avaturma) attributeValue;
        // The prefix includes the dot, so "avaturmaId.x" does not start with "avaturma." and only
        // the avaturmaId branch handles it.
        if (attributeName != null && attributeName.startsWith("avaturma.")) {
            // The missing related bean is created empty so the nested attribute has a bean to be
            // written into.
            if (this.avaturma == null)
                this.avaturma = new pt.bratevex.alratro.model.data.cse.Avaturma();
            // split with limit 2 cuts at the first dot only, so "avaturma.turma.id" passes
            // "turma.id" to Avaturma.setAttribute.
            this.avaturma.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("avaturmaId".equalsIgnoreCase(attributeName))
            this.avaturmaId = (pt.bratevex.alratro.model.data.cse.AvaturmaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("avaturmaId.")) {
            if (this.avaturmaId == null)
                this.avaturmaId = new pt.bratevex.alratro.model.data.cse.AvaturmaId();
            this.avaturmaId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dataLimite".equalsIgnoreCase(attributeName))
            this.dataLimite = (java.util.Date) attributeValue;
        if ("dataPublicacao".equalsIgnoreCase(attributeName))
            this.dataPublicacao = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            this.descricaoEn = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = (Long) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then reused; every caller gets the same mutable
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With the single key the loop adds no comma and returns "id"; any further key would be
     * appended after a comma with no space.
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
        return UcTrabalhoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return UcTrabalho.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false for this table, because the key list holds only "id".
        return (UcTrabalho.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser. Otherwise a null value becomes "", and any
     * other value becomes its trimmed toString, so a titulo of " Report " comes back as "Report".
     * A null name throws NullPointerException.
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

    private pt.bratevex.alratro.model.data.cse.Avaturma avaturma;
    private pt.bratevex.alratro.model.data.cse.AvaturmaId avaturmaId;
    private java.util.Date dataLimite;
    private java.util.Date dataPublicacao;
    private String descricao;
    private String descricaoEn;
    private Long id;
    private Long idFileBundle;
    private String titulo;
    /**
     * Key-name cache shared by all UcTrabalho instances, filled on the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public UcTrabalho() {
    }

    public UcTrabalho(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cse.Avaturma getAvaturma() {
        return this.avaturma;
    }

    public UcTrabalho setAvaturma(pt.bratevex.alratro.model.data.cse.Avaturma avaturma) {
        this.avaturma = avaturma;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.AvaturmaId getAvaturmaId() {
        return this.avaturmaId;
    }

    public UcTrabalho setAvaturmaId(pt.bratevex.alratro.model.data.cse.AvaturmaId avaturmaId) {
        this.avaturmaId = avaturmaId;
        return this;
    }

    public java.util.Date getDataLimite() {
        return this.dataLimite;
    }

    public UcTrabalho setDataLimite(java.util.Date dataLimite) {
        this.dataLimite = dataLimite;
        return this;
    }

    public java.util.Date getDataPublicacao() {
        return this.dataPublicacao;
    }

    public UcTrabalho setDataPublicacao(java.util.Date dataPublicacao) {
        this.dataPublicacao = dataPublicacao;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public UcTrabalho setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public String getDescricaoEn() {
        return this.descricaoEn;
    }

    public UcTrabalho setDescricaoEn(String descricaoEn) {
        this.descricaoEn = descricaoEn;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public UcTrabalho setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdFileBundle() {
        return this.idFileBundle;
    }

    public UcTrabalho setIdFileBundle(Long idFileBundle) {
        this.idFileBundle = idFileBundle;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public UcTrabalho setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists the class name, the hex hashCode and the seven scalar columns in Fields order;
        // avaturma and avaturmaId are not printed, so their getters are never called here.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATALIMITE).append("='").append(getDataLimite()).append("' ");
        buffer.append(Fields.DATAPUBLICACAO).append("='").append(getDataPublicacao()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.DESCRICAOEN).append("='").append(getDescricaoEn()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDFILEBUNDLE).append("='").append(getIdFileBundle()).append("' ");
        buffer.append(Fields.TITULO).append("='").append(getTitulo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(UcTrabalho other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Prefixed names are handled first; each check tests on its own, and a dotted name never
        // equals an exact relation name.
        if (attributeName != null && attributeName.startsWith("avaturma.")) {
            if (this.avaturma == null)
                this.avaturma = new pt.bratevex.alratro.model.data.cse.Avaturma();
            this.avaturma.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("avaturmaId.")) {
            if (this.avaturmaId == null)
                this.avaturmaId = new pt.bratevex.alratro.model.data.cse.AvaturmaId();
            this.avaturmaId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // An exact "avaturma" treats the text as Avaturma's id: null or "" clears the relation,
        // and any other text builds a new Avaturma and sets its "id" from that text.
        if ("avaturma".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.avaturma = null;
            else {
                this.avaturma = new pt.bratevex.alratro.model.data.cse.Avaturma();
                this.avaturma.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or empty text clears the date; any other text is handed untrimmed to
        // AttributeParser.toDate.
        if ("dataLimite".equalsIgnoreCase(attributeName))
            this.dataLimite = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataPublicacao".equalsIgnoreCase(attributeName))
            this.dataPublicacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Text columns keep the value exactly as given, so "" stays "" and spaces are kept,
        // whereas the numeric and date columns turn "" into null.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            this.descricaoEn = attributeValue;
        // Trimming means " 42 " gives 42, while whitespace-only or non-numeric text makes
        // Long.valueOf throw NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileBundle".equalsIgnoreCase(attributeName))
            this.idFileBundle = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
    }

    /**
     * Returns the alratro factory's current-context session, leaving transaction control to the
     * caller.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may hand back an uninitialized proxy, so a missing row is only reported
     * when the proxy is first used; a null id returns null.
     */
    public static UcTrabalho getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (UcTrabalho) session.load(UcTrabalho.class, id);
    }

    public static UcTrabalho getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so the commit below only ends a
        // transaction this method began.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        UcTrabalho result = (UcTrabalho) session.load(UcTrabalho.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get queries right away and returns null when no row has this id, unlike
     * getProxy.
     */
    public static UcTrabalho getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (UcTrabalho) session.get(UcTrabalho.class, id);
    }

    /**
     * With no active transaction this begins one, runs get and commits; inside a caller's
     * transaction it only runs get and leaves the commit to the caller.
     */
    public static UcTrabalho getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        UcTrabalho result = (UcTrabalho) session.get(UcTrabalho.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
