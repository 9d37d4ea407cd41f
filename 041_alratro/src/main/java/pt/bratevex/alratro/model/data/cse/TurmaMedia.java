/*
 * Maps one row of the TurmaMedia table through the "alratro" session factory: a composite
 * TurmaMediaId key, two plain values and an optional link to a TableEpoava bean. Name-based get
 * and set dispatch on attribute names and forward dotted names such as "id.codeTurma" to the
 * nested beans, creating them when absent. The key also travels as colon-joined text in
 * TurmaMediaId.Fields.values() order, written by getAttributeAsString("id") and read back by
 * setAttributeFromString("id"). Static helpers fetch rows by key with Hibernate load or get,
 * opening and committing a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TurmaMedia,
 * hibernate sessionFactory alratro.
 *
 **/
public class TurmaMedia extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TurmaMedia>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NUMBERPONDERA = "numberPondera";
        public static final String REPROVAEPOCA = "reprovaEpoca";
        public static final String TABLEEPOAVABYTURMAMEDIAEPOAVAORIFK = "tableEpoavaByTurmaMediaEpoavaOriFk";
        public static final String ID = "id";
        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODEAVALIAORI = "codeAvaliaOri";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODEGRUAVAORI = "codeGruAvaOri";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETURMA = "codeTurma";
        public static final String CONJUNTO = "conjunto";

        /**
         * Lists only numberPondera and reprovaEpoca; the key part names, "id" and the TableEpoava
         * link declared above are left out, and toString prints just these two.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NUMBERPONDERA);
            _fields.add(REPROVAEPOCA);
            return _fields;
        }
    }

    public static TurmaMediaFieldAttributes FieldAttributes = new TurmaMediaFieldAttributes();

    @Override
    public TurmaMediaFieldAttributes getDefinitions() {
        return TurmaMedia.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TurmaMedia.this, currentPath);
        }

        /**
         * A throwaway TurmaMediaId serves as the enclosing instance, and its Relations starts from
         * buildPath("id"), so paths such as id().CODETURMA() extend the path built for "id".
         */
        public TurmaMediaId.Relations id() {
            TurmaMediaId c = new TurmaMediaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the link: a new TableEpoava supplies the enclosing instance, and its
         * Relations starts from buildPath("tableEpoavaByTurmaMediaEpoavaOriFk").
         */
        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoavaByTurmaMediaEpoavaOriFk() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoavaByTurmaMediaEpoavaOriFk"));
        }

        public String NUMBERPONDERA() {
            return buildPath("numberPondera");
        }

        public String REPROVAEPOCA() {
            return buildPath("reprovaEpoca");
        }

    }

    private static TurmaMedia dummyObj = new TurmaMedia();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null starting path, all sharing dummyObj as
        // their enclosing instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TurmaMedia> getDataSet() {
        return TurmaMedia.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TurmaMedia> getDataSetInstance() {
        // The key string passed here lists the nine TurmaMediaId part names, beginning
        // "codeAvalia,codeAvaliaOri,", rather than the single name "id".
        return new HibernateDataSet(TurmaMedia.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Returns the whole id or TableEpoava bean for those names; dotted names such as
        // "id.codeTurma" match nothing here and give null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numberPondera".equalsIgnoreCase(attributeName))
            return this.numberPondera;
        if ("reprovaEpoca".equalsIgnoreCase(attributeName))
            return this.reprovaEpoca;
        if ("tableEpoavaByTurmaMediaEpoavaOriFk".equalsIgnoreCase(attributeName))
            return this.tableEpoavaByTurmaMediaEpoavaOriFk;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact name replaces the nested bean outright; a name starting with "id." creates an
        // empty TurmaMediaId if none is set and passes it the text after the first dot, so
        // "id.codeTurma" sets codeTurma on the key. The prefix test is case-sensitive, while exact
        // names are not.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TurmaMediaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurmaMediaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoavaByTurmaMediaEpoavaOriFk".equalsIgnoreCase(attributeName))
            this.tableEpoavaByTurmaMediaEpoavaOriFk = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        // Same forwarding for the link: "tableEpoavaByTurmaMediaEpoavaOriFk.x" creates an empty
        // TableEpoava if none is set and passes "x" to its setAttribute.
        if (attributeName != null && attributeName.startsWith("tableEpoavaByTurmaMediaEpoavaOriFk.")) {
            if (this.tableEpoavaByTurmaMediaEpoavaOriFk == null)
                this.tableEpoavaByTurmaMediaEpoavaOriFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoavaByTurmaMediaEpoavaOriFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("numberPondera".equalsIgnoreCase(attributeName))
            this.numberPondera = (java.math.BigDecimal) attributeValue;
        if ("reprovaEpoca".equalsIgnoreCase(attributeName))
            this.reprovaEpoca = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            // The list is filled once, under the class lock, from TurmaMediaId.Fields.values(), so
            // it holds the nine part names in that order, and later calls return the same list.
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TurmaMediaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the nine names in place this gives
        // "codeAvalia,codeAvaliaOri,codeDiscip,codeDuracao,codeGruAva,codeGruAvaOri,codeLectivo,codeTurma,conjunto".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TurmaMediaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TurmaMedia.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True while the list holds more than one name, which the nine key parts make the case
        // once getPKFieldList has filled it.
        return (TurmaMedia.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive "id" takes this branch, joining the key parts in
        // TurmaMediaId.Fields order with ':', e.g. parts 1, 2, 3, "D", 4, 5, "L", "T", 6 give
        // "1:2:3:D:4:5:L:T:6". A separator is written only once the buffer holds text, so a null
        // id gives an empty result and leading empty parts lose their separators.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TurmaMediaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names such as "id.codeTurma" go to the inherited bean-path parser; plain
        // names go to getAttribute, with null shown as empty text and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * id is both the composite key and the identifier passed to load and get below; the
     * TableEpoava link may stay null, as its definition is not mandatory.
     */
    private TurmaMediaId id;
    private java.math.BigDecimal numberPondera;
    private String reprovaEpoca;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoavaByTurmaMediaEpoavaOriFk;
    private static java.util.List<String> pkFieldList;

    public TurmaMedia() {
    }

    public TurmaMedia(TurmaMediaId id) {
        this.id = id;
    }

    public TurmaMediaId getId() {
        return this.id;
    }

    public TurmaMedia setId(TurmaMediaId id) {
        this.id = id;
        return this;
    }

    public java.math.BigDecimal getNumberPondera() {
        return this.numberPondera;
    }

    public TurmaMedia setNumberPondera(java.math.BigDecimal numberPondera) {
        this.numberPondera = numberPondera;
        return this;
    }

    public String getReprovaEpoca() {
        return this.reprovaEpoca;
    }

    public TurmaMedia setReprovaEpoca(String reprovaEpoca) {
        this.reprovaEpoca = reprovaEpoca;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoavaByTurmaMediaEpoavaOriFk() {
        return this.tableEpoavaByTurmaMediaEpoavaOriFk;
    }

    public TurmaMedia setTableEpoavaByTurmaMediaEpoavaOriFk(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoavaByTurmaMediaEpoavaOriFk) {
        this.tableEpoavaByTurmaMediaEpoavaOriFk = tableEpoavaByTurmaMediaEpoavaOriFk;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only the two plain attributes are printed; the id and the TableEpoava link are not, so
        // rows that differ only in key print the same bracketed part.
        buffer.append(Fields.NUMBERPONDERA).append("='").append(getNumberPondera()).append("' ");
        buffer.append(Fields.REPROVAEPOCA).append("='").append(getReprovaEpoca()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TurmaMedia other) {
        // This overload is used only when the argument's static type is TurmaMedia; it compares
        // toString texts, which hold the class name and hashCode besides the two printed
        // attributes.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            // Reads colon-separated text in TurmaMediaId.Fields order, each part going through
            // TurmaMediaId.setAttributeFromString, so "1:2:3:D:4:5:L:T:6" sets codeAvalia to 1
            // through conjunto to 6. The text must split into at least nine parts, and the new key
            // replaces the current one only after every part has been set.
            TurmaMediaId newID = new TurmaMediaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TurmaMediaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted key name updates a single part, creating an empty key first when none exists,
        // so "id.conjunto" with "6" sets conjunto to 6 and leaves the other parts as they were.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurmaMediaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoavaByTurmaMediaEpoavaOriFk.")) {
            if (this.tableEpoavaByTurmaMediaEpoavaOriFk == null)
                this.tableEpoavaByTurmaMediaEpoavaOriFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoavaByTurmaMediaEpoavaOriFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoavaByTurmaMediaEpoavaOriFk".equalsIgnoreCase(attributeName)) {
            // Null or empty text clears the link; any other text becomes the "id" attribute of a
            // new TableEpoava, which replaces the previous link object instead of updating it.
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoavaByTurmaMediaEpoavaOriFk = null;
            else {
                this.tableEpoavaByTurmaMediaEpoavaOriFk = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoavaByTurmaMediaEpoavaOriFk.setAttributeFromString("id", attributeValue);
            }
        }
        if ("numberPondera".equalsIgnoreCase(attributeName))
            this.numberPondera = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("reprovaEpoca".equalsIgnoreCase(attributeName))
            this.reprovaEpoca = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TurmaMedia getProxy(Session session, pt.bratevex.alratro.model.data.cse.TurmaMediaId id) {
        // Hibernate load can return a proxy without querying the database, so a missing row shows
        // up only when the proxy is first initialised; a null id returns null without touching the
        // session.
        if (id == null)
            return null;
        return (TurmaMedia) session.load(TurmaMedia.class, id);
    }

    public static TurmaMedia getProxy(pt.bratevex.alratro.model.data.cse.TurmaMediaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already open, so this method begins and commits one
        // only for its own use and leaves a caller's transaction to the caller.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The result may be an uninitialised proxy; when this method began the transaction, it
        // commits it before returning that proxy.
        TurmaMedia result = (TurmaMedia) session.load(TurmaMedia.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TurmaMedia getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TurmaMediaId id) {
        if (id == null)
            return null;
        // Hibernate get returns null when no row has this key, instead of the proxy that getProxy
        // would give.
        return (TurmaMedia) session.get(TurmaMedia.class, id);
    }

    public static TurmaMedia getInstance(pt.bratevex.alratro.model.data.cse.TurmaMediaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same transaction handling as getProxy(id), but the result is the fetched row or null.
        TurmaMedia result = (TurmaMedia) session.get(TurmaMedia.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
