/*
 * Represents one Disprece row, keyed by a DispreceId and linked to five other beans: a Disopcao,
 * two Plandisc references, a TableDiscip and a TableGrupos. Framework code reads and writes these
 * by name. A dotted name such as "disopcao.x" creates the target bean when it is absent and
 * forwards the rest of the path to it. The static helpers look rows up through the "alratro"
 * Hibernate session factory, opening and committing a transaction only when none is active. The
 * key's field names are copied from DispreceId.Fields into a static list cached for all instances.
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
 * Bean with relations and attributes definitions for the table Disprece,
 * hibernate sessionFactory alratro.
 *
 **/
public class Disprece extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Disprece>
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
         * These constants name the relations and key parts, but values() below returns none of
         * them.
         */
        public static final String DISOPCAO = "disopcao";
        public static final String PLANDISCBYDISPRPLADIFK = "plandiscByDisprPladiFk";
        public static final String PLANDISCBYDISPRPLADIPREFK = "plandiscByDisprPladiPreFk";
        public static final String TABLEDISCIPBYCDDISPRE = "tableDiscipByCdDisPre";
        public static final String TABLEGRUPOS = "tableGrupos";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODENIVEL = "codeNivel";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";
        public static final String NUMBERCONJUNT = "numberConjunt";

        /**
         * Returns a new, empty list, so toString prints no field values.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every instance.
     */
    public static DispreceFieldAttributes FieldAttributes = new DispreceFieldAttributes();

    @Override
    public DispreceFieldAttributes getDefinitions() {
        return Disprece.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Must be created through a Disprece instance. FK() supplies dummyObj for that.
         */
        public Relations(String currentPath) {
            super(Disprece.this, currentPath);
        }

        /**
         * Each navigator builds a throwaway target bean only to reach its inner Relations class,
         * extending the current path with the relation name.
         */
        public DispreceId.Relations id() {
            DispreceId c = new DispreceId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path of the key itself as a string, whereas id() continues navigation into
         * the key's own attributes.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.Disopcao.Relations disopcao() {
            pt.bratevex.alratro.model.data.cse.Disopcao c = new pt.bratevex.alratro.model.data.cse.Disopcao();
            return c.new Relations(buildPath("disopcao"));
        }

        /**
         * Two relations point at Plandisc and are told apart only by their names.
         */
        public pt.bratevex.alratro.model.data.cse.Plandisc.Relations plandiscByDisprPladiFk() {
            pt.bratevex.alratro.model.data.cse.Plandisc c = new pt.bratevex.alratro.model.data.cse.Plandisc();
            return c.new Relations(buildPath("plandiscByDisprPladiFk"));
        }

        public pt.bratevex.alratro.model.data.cse.Plandisc.Relations plandiscByDisprPladiPreFk() {
            pt.bratevex.alratro.model.data.cse.Plandisc c = new pt.bratevex.alratro.model.data.cse.Plandisc();
            return c.new Relations(buildPath("plandiscByDisprPladiPreFk"));
        }

        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscipByCdDisPre() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscipByCdDisPre"));
        }

        public pt.bratevex.alratro.model.data.cse.TableGrupos.Relations tableGrupos() {
            pt.bratevex.alratro.model.data.cse.TableGrupos c = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            return c.new Relations(buildPath("tableGrupos"));
        }

    }

    /**
     * Enclosing instance for FK(). It is never filled.
     */
    private static Disprece dummyObj = new Disprece();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Disprece> getDataSet() {
        return Disprece.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Disprece> getDataSetInstance() {
        // Creates a new dataset on each call and passes it the key fields as the comma-joined list
        // from getPKFieldListAsString.
        return new HibernateDataSet(Disprece.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matches exact names only, ignoring case. A dotted name returns null here.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("disopcao".equalsIgnoreCase(attributeName))
            return this.disopcao;
        if ("plandiscByDisprPladiFk".equalsIgnoreCase(attributeName))
            return this.plandiscByDisprPladiFk;
        if ("plandiscByDisprPladiPreFk".equalsIgnoreCase(attributeName))
            return this.plandiscByDisprPladiPreFk;
        if ("tableDiscipByCdDisPre".equalsIgnoreCase(attributeName))
            return this.tableDiscipByCdDisPre;
        if ("tableGrupos".equalsIgnoreCase(attributeName))
            return this.tableGrupos;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each relation is handled by two tests. The exact name, ignoring case, assigns the cast
        // object. A case-sensitive prefix "name." forwards the rest of the path. The value must
        // match the field type, or a ClassCastException follows.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.DispreceId) attributeValue;
        // The null check guards startsWith, so a null name matches nothing and changes nothing.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.DispreceId();
            // Splits at the first dot only, so "id.a.b" passes "a.b" to the key. A missing key is
            // created first so the write has a target.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("disopcao".equalsIgnoreCase(attributeName))
            this.disopcao = (pt.bratevex.alratro.model.data.cse.Disopcao) attributeValue;
        // Same pattern: an absent Disopcao is created empty and then receives the rest of the
        // path.
        if (attributeName != null && attributeName.startsWith("disopcao.")) {
            if (this.disopcao == null)
                this.disopcao = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("plandiscByDisprPladiFk".equalsIgnoreCase(attributeName))
            this.plandiscByDisprPladiFk = (pt.bratevex.alratro.model.data.cse.Plandisc) attributeValue;
        // The two Plandisc relations use distinct prefixes, so a path for one never touches the
        // other.
        if (attributeName != null && attributeName.startsWith("plandiscByDisprPladiFk.")) {
            if (this.plandiscByDisprPladiFk == null)
                this.plandiscByDisprPladiFk = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandiscByDisprPladiFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("plandiscByDisprPladiPreFk".equalsIgnoreCase(attributeName))
            this.plandiscByDisprPladiPreFk = (pt.bratevex.alratro.model.data.cse.Plandisc) attributeValue;
        if (attributeName != null && attributeName.startsWith("plandiscByDisprPladiPreFk.")) {
            if (this.plandiscByDisprPladiPreFk == null)
                this.plandiscByDisprPladiPreFk = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandiscByDisprPladiPreFk.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDiscipByCdDisPre".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDisPre = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscipByCdDisPre.")) {
            if (this.tableDiscipByCdDisPre == null)
                this.tableDiscipByCdDisPre = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscipByCdDisPre.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrupos".equalsIgnoreCase(attributeName))
            this.tableGrupos = (pt.bratevex.alratro.model.data.cse.TableGrupos) attributeValue;
        // A name that matches none of the tests above, such as "foo", falls through and is ignored
        // without error.
        if (attributeName != null && attributeName.startsWith("tableGrupos.")) {
            if (this.tableGrupos == null)
                this.tableGrupos = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            this.tableGrupos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the key's field names once, on first use. It is synchronized so two first callers
        // do not both build the list, and later calls return the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DispreceId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // getPKFieldList is called on each pass but returns the cached list, so the loop joins its
        // names with commas, as in "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DispreceFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Disprece.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when DispreceId.Fields lists more than one field.
        return (Disprece.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Renders the key part by part in DispreceId.Fields order, joined with ':'. This test is
        // case-sensitive, unlike the name lookups.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DispreceId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                // A null key gives an empty part for each field, leaving only the separators, so
                // two fields would give ":".
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the base-class path parser. Plain names give trimmed text, or
        // "" for null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The key object. setAttribute and setAttributeFromString create it on demand for dotted
     * names.
     */
    private DispreceId id;
    private pt.bratevex.alratro.model.data.cse.Disopcao disopcao;
    private pt.bratevex.alratro.model.data.cse.Plandisc plandiscByDisprPladiFk;
    private pt.bratevex.alratro.model.data.cse.Plandisc plandiscByDisprPladiPreFk;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscipByCdDisPre;
    private pt.bratevex.alratro.model.data.cse.TableGrupos tableGrupos;
    /**
     * Cache for getPKFieldList, shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public Disprece() {
    }

    /**
     * Sets only the key, and all relations start null.
     */
    public Disprece(DispreceId id) {
        this.id = id;
    }

    public DispreceId getId() {
        return this.id;
    }

    /**
     * Setters return this, so calls can chain, as in new Disprece().setId(k).setTableGrupos(g).
     */
    public Disprece setId(DispreceId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Disopcao getDisopcao() {
        return this.disopcao;
    }

    public Disprece setDisopcao(pt.bratevex.alratro.model.data.cse.Disopcao disopcao) {
        this.disopcao = disopcao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Plandisc getPlandiscByDisprPladiFk() {
        return this.plandiscByDisprPladiFk;
    }

    public Disprece setPlandiscByDisprPladiFk(pt.bratevex.alratro.model.data.cse.Plandisc plandiscByDisprPladiFk) {
        this.plandiscByDisprPladiFk = plandiscByDisprPladiFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Plandisc getPlandiscByDisprPladiPreFk() {
        return this.plandiscByDisprPladiPreFk;
    }

    public Disprece setPlandiscByDisprPladiPreFk(pt.bratevex.alratro.model.data.cse.Plandisc plandiscByDisprPladiPreFk) {
        this.plandiscByDisprPladiPreFk = plandiscByDisprPladiPreFk;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscipByCdDisPre() {
        return this.tableDiscipByCdDisPre;
    }

    public Disprece setTableDiscipByCdDisPre(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscipByCdDisPre) {
        this.tableDiscipByCdDisPre = tableDiscipByCdDisPre;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrupos getTableGrupos() {
        return this.tableGrupos;
    }

    public Disprece setTableGrupos(pt.bratevex.alratro.model.data.cse.TableGrupos tableGrupos) {
        this.tableGrupos = tableGrupos;
        return this;
    }

    /**
     * Prints only the class name, the hex hash and empty brackets, because no fields are listed.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString output, which here holds only the class name and hashCode. other must
     * not be null.
     */
    public boolean equals(Disprece other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses a colon-joined key, the reverse of getAttributeAsString("id"). "5:12" sets the
        // first DispreceId field from "5" and the second from "12".
        if ("id".equals(attributeName)) {
            DispreceId newID = new DispreceId();
            // String.split drops trailing empty strings, so "5:" yields one part. With fewer parts
            // than fields, values[count] throws ArrayIndexOutOfBoundsException, and a null value
            // throws NullPointerException.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DispreceId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The new key replaces any existing one rather than being merged into it.
            this.id = newID;
        }
        // Dotted names forward the text to the nested bean's own setAttributeFromString, creating
        // that bean first if it is absent.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.DispreceId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("disopcao.")) {
            if (this.disopcao == null)
                this.disopcao = new pt.bratevex.alratro.model.data.cse.Disopcao();
            this.disopcao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("plandiscByDisprPladiFk.")) {
            if (this.plandiscByDisprPladiFk == null)
                this.plandiscByDisprPladiFk = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandiscByDisprPladiFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("plandiscByDisprPladiPreFk.")) {
            if (this.plandiscByDisprPladiPreFk == null)
                this.plandiscByDisprPladiPreFk = new pt.bratevex.alratro.model.data.cse.Plandisc();
            this.plandiscByDisprPladiPreFk.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDiscipByCdDisPre.")) {
            if (this.tableDiscipByCdDisPre == null)
                this.tableDiscipByCdDisPre = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscipByCdDisPre.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrupos.")) {
            if (this.tableGrupos == null)
                this.tableGrupos = new pt.bratevex.alratro.model.data.cse.TableGrupos();
            this.tableGrupos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Whole-reference strings are handled after the dotted ones. null or "" clears the
        // reference, and anything else builds a new bean holding only its key.
        if ("disopcao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.disopcao = null;
            else {
                this.disopcao = new pt.bratevex.alratro.model.data.cse.Disopcao();
                // The text goes to the Disopcao's "id", so it must be in the format that bean
                // accepts for its key.
                this.disopcao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("plandiscByDisprPladiFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.plandiscByDisprPladiFk = null;
            else {
                this.plandiscByDisprPladiFk = new pt.bratevex.alratro.model.data.cse.Plandisc();
                this.plandiscByDisprPladiFk.setAttributeFromString("id", attributeValue);
            }
        }
        if ("plandiscByDisprPladiPreFk".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.plandiscByDisprPladiPreFk = null;
            else {
                this.plandiscByDisprPladiPreFk = new pt.bratevex.alratro.model.data.cse.Plandisc();
                this.plandiscByDisprPladiPreFk.setAttributeFromString("id", attributeValue);
            }
        }
        // TableDiscip is keyed through its codeDiscip attribute instead of "id". tableGrupos has
        // no whole-value branch here and is set only through a dotted path.
        if ("tableDiscipByCdDisPre".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscipByCdDisPre = null;
            else {
                this.tableDiscipByCdDisPre = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscipByCdDisPre.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
    }

    /**
     * Returns the factory's current session without starting a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized proxy without querying. A missing row shows up only
     * when the proxy is first used.
     */
    public static Disprece getProxy(Session session, pt.bratevex.alratro.model.data.cse.DispreceId id) {
        if (id == null)
            return null;
        // Uses the session the caller supplies, with no transaction handling.
        return (Disprece) session.load(Disprece.class, id);
    }

    public static Disprece getProxy(pt.bratevex.alratro.model.data.cse.DispreceId id) {
        if (id == null)
            return null;
        // Uses the factory's current session. If no transaction is active, one is opened and
        // committed around the call; otherwise the caller's transaction is left as it is.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Disprece result = (Disprece) session.load(Disprece.class, id);
        // Commits only the transaction this method opened, matching the isActive check taken
        // before it.
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get returns the instance from the session or the database, or null when no row has
     * this key.
     */
    public static Disprece getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.DispreceId id) {
        if (id == null)
            return null;
        // Uses the caller's session as it is, leaving transaction handling to the caller.
        return (Disprece) session.get(Disprece.class, id);
    }

    /**
     * Same transaction handling as getProxy(DispreceId), but with session.get, so the result is a
     * loaded object or null.
     */
    public static Disprece getInstance(pt.bratevex.alratro.model.data.cse.DispreceId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Disprece result = (Disprece) session.get(Disprece.class, id);
        // The commit comes after get, so the row has already been read when the transaction ends.
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
