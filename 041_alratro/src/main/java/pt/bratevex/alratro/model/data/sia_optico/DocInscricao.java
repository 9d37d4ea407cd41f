/*
 * Maps one row of the alratro DocInscricao table to a Hibernate bean. The row is keyed by a
 * DocInscricaoId that holds codeDocumento and codeLectivo, and carries four plain String columns
 * and a link to a TableDocCand. The framework reads and writes columns by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. A dotted name such as
 * "id.codeLectivo" is split at its first dot and handed to the nested bean. The composite key
 * travels as text joined by ':' in key field order: getAttributeAsString("id") writes it and
 * setAttributeFromString("id") reads it back. Static helpers build a HibernateDataSet or fetch
 * rows through the current session of the alratro session factory.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table DocInscricao,
 * hibernate sessionFactory alratro.
 *
 **/
public class DocInscricao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocInscricao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CURSOS = "cursos";
        public static final String OBRIGAINSCRI = "obrigaInscri";
        public static final String OBRIGAMATRIC = "obrigaMatric";
        public static final String OBRIGAREINSC = "obrigaReinsc";
        public static final String TABLEDOCCAND = "tableDocCand";
        public static final String ID = "id";
        public static final String CODEDOCUMENTO = "codeDocumento";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Lists only the four plain columns, in the order cursos, obrigaInscri, obrigaMatric,
         * obrigaReinsc, which is also the order toString prints them in. The id and tableDocCand
         * constants and the key part constants above are left out. A new list is built on each
         * call, so a caller may change the result without affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CURSOS);
            _fields.add(OBRIGAINSCRI);
            _fields.add(OBRIGAMATRIC);
            _fields.add(OBRIGAREINSC);
            return _fields;
        }
    }

    /**
     * Shared attribute metadata for every instance. Creating it first initializes
     * DocInscricaoFieldAttributes, whose static block fills in the definitions that getDefinitions
     * hands out.
     */
    public static DocInscricaoFieldAttributes FieldAttributes = new DocInscricaoFieldAttributes();

    @Override
    public DocInscricaoFieldAttributes getDefinitions() {
        return DocInscricao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix for every name this object builds; FK passes null so the names
         * start at this table.
         */
        public Relations(String currentPath) {
            super(DocInscricao.this, currentPath);
        }

        /**
         * A throwaway DocInscricaoId is built only because its inner Relations class needs an
         * enclosing instance. The path is extended with "id", so key columns are reached through
         * it.
         */
        public DocInscricaoId.Relations id() {
            DocInscricaoId c = new DocInscricaoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the TableDocCand link, letting criteria paths step into that table's
         * columns.
         */
        public pt.bratevex.alratro.model.data.css.TableDocCand.Relations tableDocCand() {
            pt.bratevex.alratro.model.data.css.TableDocCand c = new pt.bratevex.alratro.model.data.css.TableDocCand();
            return c.new Relations(buildPath("tableDocCand"));
        }

        public String CURSOS() {
            return buildPath("cursos");
        }

        public String OBRIGAINSCRI() {
            return buildPath("obrigaInscri");
        }

        public String OBRIGAMATRIC() {
            return buildPath("obrigaMatric");
        }

        public String OBRIGAREINSC() {
            return buildPath("obrigaReinsc");
        }

    }

    /**
     * Enclosing instance for the Relations objects that FK returns; it holds no row data.
     */
    private static DocInscricao dummyObj = new DocInscricao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocInscricao> getDataSet() {
        return DocInscricao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocInscricao> getDataSetInstance() {
        return new HibernateDataSet(DocInscricao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * The lookup ignores case, so "CURSOS" and "cursos" both return cursos. An unknown or null
     * name gives null, the same result as a field that holds null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("obrigaInscri".equalsIgnoreCase(attributeName))
            return this.obrigaInscri;
        if ("obrigaMatric".equalsIgnoreCase(attributeName))
            return this.obrigaMatric;
        if ("obrigaReinsc".equalsIgnoreCase(attributeName))
            return this.obrigaReinsc;
        if ("tableDocCand".equalsIgnoreCase(attributeName))
            return this.tableDocCand;
        return null;
    }

    /**
     * Each test stands on its own rather than forming an else-if chain, but a given name matches
     * at most one branch. A value of the wrong type makes the cast throw ClassCastException, and a
     * null name matches nothing and leaves the bean unchanged.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.sia_optico.DocInscricaoId) attributeValue;
        // Unlike the plain "id" test, this prefix check is case-sensitive. The nested key is
        // created on demand, so a path like "id.codeDocumento" can be set before any key exists.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.sia_optico.DocInscricaoId();
            // split with limit 2 cuts only at the first dot, so "id.a.b" passes "a.b" on to the
            // key bean.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDocCand".equalsIgnoreCase(attributeName))
            this.tableDocCand = (pt.bratevex.alratro.model.data.css.TableDocCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDocCand.")) {
            if (this.tableDocCand == null)
                this.tableDocCand = new pt.bratevex.alratro.model.data.css.TableDocCand();
            this.tableDocCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (String) attributeValue;
        if ("obrigaInscri".equalsIgnoreCase(attributeName))
            this.obrigaInscri = (String) attributeValue;
        if ("obrigaMatric".equalsIgnoreCase(attributeName))
            this.obrigaMatric = (String) attributeValue;
        if ("obrigaReinsc".equalsIgnoreCase(attributeName))
            this.obrigaReinsc = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, from DocInscricaoId.Fields, giving [codeDocumento,
        // codeLectivo]. The same mutable list is then returned to every caller, so changing it
        // changes the key list seen by all of them.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DocInscricaoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, giving "codeDocumento,codeLectivo"; this is the form
     * getDataSetInstance passes to HibernateDataSet.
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
        return DocInscricaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocInscricao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True here, since the key list holds two names.
        return (DocInscricao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact lower-case "id" takes this path. It joins each key part with ':' in
        // DocInscricaoId.Fields order, so key 42 with "A1" gives "42:A1". The colon is added only
        // once the buffer holds text, so a null id yields an empty string rather than ":".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DocInscricaoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // A null name throws NullPointerException here. Dotted paths go to the inherited bean-path
        // parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Null becomes an empty string and other values are trimmed, so leading or trailing spaces
        // in a stored column never appear in the text form.
        return value.toString().trim();
    }

    private DocInscricaoId id;
    private String cursos;
    private String obrigaInscri;
    private String obrigaMatric;
    private String obrigaReinsc;
    private pt.bratevex.alratro.model.data.css.TableDocCand tableDocCand;
    /**
     * Filled lazily by getPKFieldList; it has no initializer, so it starts as null.
     */
    private static java.util.List<String> pkFieldList;

    public DocInscricao() {
    }

    public DocInscricao(DocInscricaoId id) {
        this.id = id;
    }

    public DocInscricaoId getId() {
        return this.id;
    }

    public DocInscricao setId(DocInscricaoId id) {
        this.id = id;
        return this;
    }

    public String getCursos() {
        return this.cursos;
    }

    public DocInscricao setCursos(String cursos) {
        this.cursos = cursos;
        return this;
    }

    public String getObrigaInscri() {
        return this.obrigaInscri;
    }

    public DocInscricao setObrigaInscri(String obrigaInscri) {
        this.obrigaInscri = obrigaInscri;
        return this;
    }

    public String getObrigaMatric() {
        return this.obrigaMatric;
    }

    public DocInscricao setObrigaMatric(String obrigaMatric) {
        this.obrigaMatric = obrigaMatric;
        return this;
    }

    public String getObrigaReinsc() {
        return this.obrigaReinsc;
    }

    public DocInscricao setObrigaReinsc(String obrigaReinsc) {
        this.obrigaReinsc = obrigaReinsc;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableDocCand getTableDocCand() {
        return this.tableDocCand;
    }

    public DocInscricao setTableDocCand(pt.bratevex.alratro.model.data.css.TableDocCand tableDocCand) {
        this.tableDocCand = tableDocCand;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hash code in hex and the four plain columns. id and
        // tableDocCand are not printed, so two rows that differ only in key or link print the same
        // column part.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CURSOS).append("='").append(getCursos()).append("' ");
        buffer.append(Fields.OBRIGAINSCRI).append("='").append(getObrigaInscri()).append("' ");
        buffer.append(Fields.OBRIGAMATRIC).append("='").append(getObrigaMatric()).append("' ");
        buffer.append(Fields.OBRIGAREINSC).append("='").append(getObrigaReinsc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads equals(Object) rather than overriding it, so it is chosen only when the
     * argument's static type is DocInscricao. It compares the whole toString text, hex hash code
     * included, and a null argument throws NullPointerException.
     */
    public boolean equals(DocInscricao other) {
        return toString().equals(other.toString());
    }

    /**
     * Text counterpart of setAttribute. Plain columns are stored exactly as given, without
     * trimming, and dotted names are forwarded as text to the nested bean.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            DocInscricaoId newID = new DocInscricaoId();
            // The text is cut at every ':' and the parts are assigned in key field order, so
            // "42:A1" gives codeDocumento 42 and codeLectivo "A1". Fewer parts than key fields
            // throws ArrayIndexOutOfBoundsException, a null value throws NullPointerException, and
            // extra parts are ignored.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DocInscricaoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The new key is assigned only after every part has been parsed, so a
            // NumberFormatException above leaves the previous id in place.
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.sia_optico.DocInscricaoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDocCand.")) {
            if (this.tableDocCand == null)
                this.tableDocCand = new pt.bratevex.alratro.model.data.css.TableDocCand();
            this.tableDocCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = attributeValue;
        if ("obrigaInscri".equalsIgnoreCase(attributeName))
            this.obrigaInscri = attributeValue;
        if ("obrigaMatric".equalsIgnoreCase(attributeName))
            this.obrigaMatric = attributeValue;
        if ("obrigaReinsc".equalsIgnoreCase(attributeName))
            this.obrigaReinsc = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Session.load may return an uninitialized proxy without querying,
     * and a missing row only shows up when the proxy is first used.
     */
    public static DocInscricao getProxy(Session session, pt.bratevex.alratro.model.data.sia_optico.DocInscricaoId id) {
        if (id == null)
            return null;
        return (DocInscricao) session.load(DocInscricao.class, id);
    }

    public static DocInscricao getProxy(pt.bratevex.alratro.model.data.sia_optico.DocInscricaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already open, so that only a transaction begun here is
        // committed; an outer transaction is left for its owner to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocInscricao result = (DocInscricao) session.load(DocInscricao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row has this key, unlike the proxy returned by getProxy.
     */
    public static DocInscricao getInstanceForSession(Session session, pt.bratevex.alratro.model.data.sia_optico.DocInscricaoId id) {
        if (id == null)
            return null;
        return (DocInscricao) session.get(DocInscricao.class, id);
    }

    /**
     * Same transaction handling as getProxy, but returns a fully loaded instance, or null when the
     * row is absent.
     */
    public static DocInscricao getInstance(pt.bratevex.alratro.model.data.sia_optico.DocInscricaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocInscricao result = (DocInscricao) session.get(DocInscricao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
