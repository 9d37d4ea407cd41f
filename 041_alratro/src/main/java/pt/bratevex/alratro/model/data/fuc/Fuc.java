/*
 * Maps one Fuc row, keyed by a String id, with text and numeric columns plus links to a
 * TableDiscip, a TableInstituic and a TableLectivo. FK() and the inner Relations produce dotted
 * criteria paths, and getDataSetInstance wraps the class with FucFieldAttributes in a
 * HibernateDataSet. Name-based getters and setters work alongside the typed ones, and the static
 * lookup helpers use either a given session or the current session of the factory named by
 * SESSION_FACTORY_NAME. The numeric tableDiscipId and the text tableLectivoId are stored
 * separately from the tableDiscip and tableLectivo objects, and no method here keeps a link and
 * its id column in step.
 */
package pt.bratevex.alratro.model.data.fuc;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Fuc,
 * hibernate sessionFactory alratro.
 *
 **/
public class Fuc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Fuc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ALTERACOES = "alteracoes";
        public static final String ESTADO = "estado";
        public static final String ID = "id";
        public static final String IDDOCUMENTO = "idDocumento";
        public static final String IDDOCUMENTOPRIVADO = "idDocumentoPrivado";
        public static final String IDDOCUMENTOSEMIPRIVADO = "idDocumentoSemiprivado";
        public static final String TABLEDISCIPID = "tableDiscipId";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Lists the eight plain columns; the three relation names are left out, so anything
         * iterating values() sees no links.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ALTERACOES);
            _fields.add(ESTADO);
            _fields.add(ID);
            _fields.add(IDDOCUMENTO);
            _fields.add(IDDOCUMENTOPRIVADO);
            _fields.add(IDDOCUMENTOSEMIPRIVADO);
            _fields.add(TABLEDISCIPID);
            _fields.add(TABLELECTIVOID);
            return _fields;
        }
    }

    /**
     * Shared definitions object for every Fuc and every data set built here; creating it
     * initialises FucFieldAttributes first.
     */
    public static FucFieldAttributes FieldAttributes = new FucFieldAttributes();

    @Override
    public FucFieldAttributes getDefinitions() {
        return Fuc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Fuc.this, currentPath);
        }

        /**
         * Each relation method builds a throwaway related bean only to obtain its inner Relations,
         * seeded with this path extended by the link name. A chain such as FK().tableDiscip()
         * therefore continues in TableDiscip's own path methods.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Each column method returns this path extended by the column name, ready for use in
         * criteria.
         */
        public String ALTERACOES() {
            return buildPath("alteracoes");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDDOCUMENTO() {
            return buildPath("idDocumento");
        }

        public String IDDOCUMENTOPRIVADO() {
            return buildPath("idDocumentoPrivado");
        }

        public String IDDOCUMENTOSEMIPRIVADO() {
            return buildPath("idDocumentoSemiprivado");
        }

        public String TABLEDISCIPID() {
            return buildPath("tableDiscipId");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

    }

    /**
     * Enclosing instance for the Relations returned by FK(); it holds no row data.
     */
    private static Fuc dummyObj = new Fuc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a chain at the root, signalled by a null path.
        return dummyObj.new Relations(null);
    }

    /**
     * Ignores this instance's data and delegates to the static factory.
     */
    public IDataSet<Fuc> getDataSet() {
        return Fuc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Fuc> getDataSetInstance() {
        // A new data set on each call, keyed by the string from getPKFieldListAsString, which is
        // id.
        return new HibernateDataSet(Fuc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup over all eleven attributes, links included; an unknown or null name
     * returns null instead of failing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("alteracoes".equalsIgnoreCase(attributeName))
            return this.alteracoes;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            return this.idDocumento;
        if ("idDocumentoPrivado".equalsIgnoreCase(attributeName))
            return this.idDocumentoPrivado;
        if ("idDocumentoSemiprivado".equalsIgnoreCase(attributeName))
            return this.idDocumentoSemiprivado;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableDiscipId".equalsIgnoreCase(attributeName))
            return this.tableDiscipId;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Exact link names replace the related object, which must be of the matching bean class or
        // null, else the cast throws ClassCastException.
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        // A dotted name such as tableDiscip.codeDiscip is split once at the first dot, and
        // codeDiscip is set on the related bean, which is created first when absent. The prefix
        // test is case-sensitive, while exact names are matched ignoring case.
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns take the value as is, so its runtime type must match: String for
        // alteracoes, estado, id and tableLectivoId, and Long for the document ids and
        // tableDiscipId. A mismatch throws ClassCastException, and null clears the field.
        if ("alteracoes".equalsIgnoreCase(attributeName))
            this.alteracoes = (String) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (String) attributeValue;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = (Long) attributeValue;
        if ("idDocumentoPrivado".equalsIgnoreCase(attributeName))
            this.idDocumentoPrivado = (Long) attributeValue;
        if ("idDocumentoSemiprivado".equalsIgnoreCase(attributeName))
            this.idDocumentoSemiprivado = (Long) attributeValue;
        // Setting tableDiscipId leaves the tableDiscip object as it was, and setting the object
        // leaves the id column alone.
        if ("tableDiscipId".equalsIgnoreCase(attributeName))
            this.tableDiscipId = (Long) attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on first use under the method's lock and then shared; the single key is id.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas; with id as the only key, the result is just id.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return FucFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Fuc.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this bean, since only id is a key.
        return (Fuc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved by the inherited path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string and anything else its trimmed toString, e.g. idDocumento 15
        // gives 15 and an estado of " A " gives A.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The key is a String here, whereas the document ids and tableDiscipId are Long and
     * tableLectivoId is text.
     */
    private String alteracoes;
    private String estado;
    private String id;
    private Long idDocumento;
    private Long idDocumentoPrivado;
    private Long idDocumentoSemiprivado;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private Long tableDiscipId;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoId;
    private static java.util.List<String> pkFieldList;

    public Fuc() {
    }

    /**
     * Sets only the key; every other field starts null.
     */
    public Fuc(String id) {
        this.id = id;
    }

    public String getAlteracoes() {
        return this.alteracoes;
    }

    public Fuc setAlteracoes(String alteracoes) {
        this.alteracoes = alteracoes;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public Fuc setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    /**
     * getProxy and getInstance hand a String of this kind to Hibernate as the row identifier.
     */
    public String getId() {
        return this.id;
    }

    public Fuc setId(String id) {
        this.id = id;
        return this;
    }

    public Long getIdDocumento() {
        return this.idDocumento;
    }

    public Fuc setIdDocumento(Long idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    public Long getIdDocumentoPrivado() {
        return this.idDocumentoPrivado;
    }

    public Fuc setIdDocumentoPrivado(Long idDocumentoPrivado) {
        this.idDocumentoPrivado = idDocumentoPrivado;
        return this;
    }

    public Long getIdDocumentoSemiprivado() {
        return this.idDocumentoSemiprivado;
    }

    public Fuc setIdDocumentoSemiprivado(Long idDocumentoSemiprivado) {
        this.idDocumentoSemiprivado = idDocumentoSemiprivado;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public Fuc setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public Long getTableDiscipId() {
        return this.tableDiscipId;
    }

    public Fuc setTableDiscipId(Long tableDiscipId) {
        this.tableDiscipId = tableDiscipId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public Fuc setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Fuc setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public Fuc setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hash code and the eight plain columns; linked beans are left
        // out, so two beans differing only in their links print alike apart from the hash code.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ALTERACOES).append("='").append(getAlteracoes()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDDOCUMENTO).append("='").append(getIdDocumento()).append("' ");
        buffer.append(Fields.IDDOCUMENTOPRIVADO).append("='").append(getIdDocumentoPrivado()).append("' ");
        buffer.append(Fields.IDDOCUMENTOSEMIPRIVADO).append("='").append(getIdDocumentoSemiprivado()).append("' ");
        buffer.append(Fields.TABLEDISCIPID).append("='").append(getTableDiscipId()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Fuc other) {
        // Equality by printed text, so it covers hashCode() and the eight columns but not the
        // links; other must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are forwarded as text to the related bean, which is created when missing.
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare link name with non-empty text builds a new related bean whose code column holds
        // that text, e.g. tableDiscip with 123 yields a TableDiscip with codeDiscip 123. Null or
        // empty text clears the link. Any earlier related object is replaced, not updated.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // Text columns keep the value exactly: an empty string stays empty and nothing is trimmed.
        if ("alteracoes".equalsIgnoreCase(attributeName))
            this.alteracoes = attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue;
        // Numeric columns map null or empty text to null and otherwise parse the trimmed text,
        // e.g. " 15 " gives 15. Text that is blank after trimming, or not a number, makes
        // Long.valueOf throw NumberFormatException.
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocumentoPrivado".equalsIgnoreCase(attributeName))
            this.idDocumentoPrivado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocumentoSemiprivado".equalsIgnoreCase(attributeName))
            this.idDocumentoSemiprivado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableDiscipId".equalsIgnoreCase(attributeName))
            this.tableDiscipId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // tableLectivoId is text, so unlike tableDiscipId it is stored without parsing.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
    }

    /**
     * Each call looks up the factory by SESSION_FACTORY_NAME and returns its current session; no
     * session is stored on the bean.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Fuc getProxy(Session session, String id) {
        if (id == null)
            return null;
        // load may hand back an uninitialised proxy without a query, so a missing row shows up
        // only when the proxy is first read.
        return (Fuc) session.load(Fuc.class, id);
    }

    public static Fuc getProxy(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Wraps the lookup in its own transaction only if the current session has none, and
        // commits only that one; a transaction the caller already opened stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Fuc result = (Fuc) session.load(Fuc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Fuc getInstanceForSession(Session session, String id) {
        if (id == null)
            return null;
        // get returns the row, or null when no Fuc has this id.
        return (Fuc) session.get(Fuc.class, id);
    }

    public static Fuc getInstance(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy, but get queries for the row and returns null when
        // it is absent.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Fuc result = (Fuc) session.get(Fuc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
