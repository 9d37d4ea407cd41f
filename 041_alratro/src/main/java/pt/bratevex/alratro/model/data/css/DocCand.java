/*
 * Maps one row of the DocCand table in the "alratro" Hibernate session factory: a DocCandId
 * composite key, a link to a DocEntregar bean and five string columns. Generic name-based access
 * sends names with an "id." or "docEntregar." prefix to the nested bean, creating it when absent.
 * It also converts the id to and from a colon-joined string in DocCandId.Fields order. Static
 * helpers build a HibernateDataSet and Relations objects for criteria paths, and they look rows up
 * by key either through a caller's session or through the current session, starting and committing
 * a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table DocCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class DocCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocCand>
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
         * values() lists only the five plain columns and leaves out the id, docEntregar and code
         * constants, so toString shows just those five.
         */
        public static final String ACEITE = "aceite";
        public static final String ENTREGUE = "entregue";
        public static final String NOTA = "nota";
        public static final String OBSERVACOES = "observacoes";
        public static final String VALIDO = "valido";
        public static final String DOCENTREGAR = "docEntregar";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODECONTIGENTE = "codeContigente";
        public static final String CODEDOCUMENTO = "codeDocumento";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACEITE);
            _fields.add(ENTREGUE);
            _fields.add(NOTA);
            _fields.add(OBSERVACOES);
            _fields.add(VALIDO);
            return _fields;
        }
    }

    /**
     * This definitions object is shared: it is passed to each data set from getDataSetInstance and
     * returned by getDefinitions.
     */
    public static DocCandFieldAttributes FieldAttributes = new DocCandFieldAttributes();

    @Override
    public DocCandFieldAttributes getDefinitions() {
        return DocCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DocCand.this, currentPath);
        }

        /**
         * Creates a throwaway DocCandId only to host its inner Relations, whose paths are then
         * built under this bean's "id" path. docEntregar() below works the same way for the
         * related DocEntregar.
         */
        public DocCandId.Relations id() {
            DocCandId c = new DocCandId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.css.DocEntregar.Relations docEntregar() {
            pt.bratevex.alratro.model.data.css.DocEntregar c = new pt.bratevex.alratro.model.data.css.DocEntregar();
            return c.new Relations(buildPath("docEntregar"));
        }

        public String ACEITE() {
            return buildPath("aceite");
        }

        public String ENTREGUE() {
            return buildPath("entregue");
        }

        public String NOTA() {
            return buildPath("nota");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String VALIDO() {
            return buildPath("valido");
        }

    }

    /**
     * This shared instance is used only as the outer object of the Relations objects created by
     * FK().
     */
    private static DocCand dummyObj = new DocCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocCand> getDataSet() {
        return DocCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocCand> getDataSetInstance() {
        // Builds a new data set on each call, with the key names joined by commas from
        // getPKFieldList.
        return new HibernateDataSet(DocCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Plain names match ignoring case, while dotted paths and unknown names return null here.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("aceite".equalsIgnoreCase(attributeName))
            return this.aceite;
        if ("docEntregar".equalsIgnoreCase(attributeName))
            return this.docEntregar;
        if ("entregue".equalsIgnoreCase(attributeName))
            return this.entregue;
        if ("nota".equalsIgnoreCase(attributeName))
            return this.nota;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("valido".equalsIgnoreCase(attributeName))
            return this.valido;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The exact-name and prefix checks are independent. "id" replaces the whole key, while
        // "id.a.b" creates a DocCandId if needed and passes "a.b" to it, because the split stops
        // at the first dot. The prefix checks are case-sensitive, unlike the plain-name checks.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.DocCandId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.DocCandId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("docEntregar".equalsIgnoreCase(attributeName))
            this.docEntregar = (pt.bratevex.alratro.model.data.css.DocEntregar) attributeValue;
        if (attributeName != null && attributeName.startsWith("docEntregar.")) {
            if (this.docEntregar == null)
                this.docEntregar = new pt.bratevex.alratro.model.data.css.DocEntregar();
            this.docEntregar.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns take the value as a String, and any other type makes the cast throw
        // ClassCastException.
        if ("aceite".equalsIgnoreCase(attributeName))
            this.aceite = (String) attributeValue;
        if ("entregue".equalsIgnoreCase(attributeName))
            this.entregue = (String) attributeValue;
        if ("nota".equalsIgnoreCase(attributeName))
            this.nota = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("valido".equalsIgnoreCase(attributeName))
            this.valido = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DocCandId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DocCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocCand.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DocCand.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch. It renders the key as its
        // parts in DocCandId.Fields order separated by ':', the form that
        // setAttributeFromString("id", ...) parses back, and a null id gives "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DocCandId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names are resolved by the inherited bean-path parser. Plain values are
        // trimmed, and null gives "".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private DocCandId id;
    private String aceite;
    private pt.bratevex.alratro.model.data.css.DocEntregar docEntregar;
    private String entregue;
    private String nota;
    private String observacoes;
    private String valido;
    private static java.util.List<String> pkFieldList;

    public DocCand() {
    }

    public DocCand(DocCandId id) {
        this.id = id;
    }

    public DocCandId getId() {
        return this.id;
    }

    public DocCand setId(DocCandId id) {
        this.id = id;
        return this;
    }

    public String getAceite() {
        return this.aceite;
    }

    public DocCand setAceite(String aceite) {
        this.aceite = aceite;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.DocEntregar getDocEntregar() {
        return this.docEntregar;
    }

    public DocCand setDocEntregar(pt.bratevex.alratro.model.data.css.DocEntregar docEntregar) {
        this.docEntregar = docEntregar;
        return this;
    }

    public String getEntregue() {
        return this.entregue;
    }

    public DocCand setEntregue(String entregue) {
        this.entregue = entregue;
        return this;
    }

    public String getNota() {
        return this.nota;
    }

    public DocCand setNota(String nota) {
        this.nota = nota;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public DocCand setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public String getValido() {
        return this.valido;
    }

    public DocCand setValido(String valido) {
        this.valido = valido;
        return this;
    }

    @Override
    public String toString() {
        // Includes the class name and hash and the five plain columns, but not the key or
        // docEntregar.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACEITE).append("='").append(getAceite()).append("' ");
        buffer.append(Fields.ENTREGUE).append("='").append(getEntregue()).append("' ");
        buffer.append(Fields.NOTA).append("='").append(getNota()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.VALIDO).append("='").append(getValido()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DocCand other) {
        // Compares the toString texts, which include the hash code as well as the five columns. A
        // null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits the value on ':' and assigns the parts to the DocCandId fields in Fields.values()
        // order, replacing any existing id. There must be at least as many parts as fields or the
        // array index throws, and split drops trailing empty parts, so "5:" yields one part. A
        // null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            DocCandId newID = new DocCandId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DocCandId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.DocCandId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The prefix form writes one field of the related DocEntregar, creating it if absent, and
        // splitting at the first dot keeps deeper paths intact.
        if (attributeName != null && attributeName.startsWith("docEntregar.")) {
            if (this.docEntregar == null)
                this.docEntregar = new pt.bratevex.alratro.model.data.css.DocEntregar();
            this.docEntregar.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare name takes the DocEntregar key as text. Null or empty clears the link; any
        // other text creates a new DocEntregar, discards the previous one and sets the new one's
        // "id" from the text.
        if ("docEntregar".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.docEntregar = null;
            else {
                this.docEntregar = new pt.bratevex.alratro.model.data.css.DocEntregar();
                this.docEntregar.setAttributeFromString("id", attributeValue);
            }
        }
        // Plain columns store the text unchanged, with no trimming and no conversion of "" to
        // null.
        if ("aceite".equalsIgnoreCase(attributeName))
            this.aceite = attributeValue;
        if ("entregue".equalsIgnoreCase(attributeName))
            this.entregue = attributeValue;
        if ("nota".equalsIgnoreCase(attributeName))
            this.nota = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("valido".equalsIgnoreCase(attributeName))
            this.valido = attributeValue;
    }

    public Session getSession() {
        // Uses the session bound to the current context of the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static DocCand getProxy(Session session, pt.bratevex.alratro.model.data.css.DocCandId id) {
        // A null id returns null. Otherwise Session.load returns a possibly uninitialised proxy
        // without checking that the row exists, so a missing row shows up only when the proxy is
        // first accessed, as an ObjectNotFoundException.
        if (id == null)
            return null;
        return (DocCand) session.load(DocCand.class, id);
    }

    public static DocCand getProxy(pt.bratevex.alratro.model.data.css.DocCandId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so this method commits only a
        // transaction it began itself and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocCand result = (DocCand) session.load(DocCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static DocCand getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.DocCandId id) {
        if (id == null)
            return null;
        // Session.get reads from the session cache or the database and returns null when no row
        // has that key, unlike getProxy.
        return (DocCand) session.get(DocCand.class, id);
    }

    public static DocCand getInstance(pt.bratevex.alratro.model.data.css.DocCandId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same transaction handling as getProxy: it begins a transaction only when none
        // is active and commits only that one.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocCand result = (DocCand) session.get(DocCand.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
