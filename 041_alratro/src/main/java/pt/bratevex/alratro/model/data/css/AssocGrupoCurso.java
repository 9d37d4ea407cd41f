/*
 * Maps one row of the AssocGrupoCurso table in the alratro Hibernate session factory. Rows are
 * keyed by a composite AssocGrupoCursoId of codeCurso and codeGrupo, with three plain attributes
 * and links to CursoCand and TableGrupoPr. Values are read and written by attribute name, as
 * objects or as strings, and dotted names such as "cursoCand.x" create the linked bean when absent
 * and pass the rest of the name on. Relations builds criteria paths, with FK() as its root. Static
 * lookups load rows by key, beginning and committing a transaction only when none is already
 * active.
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
 * Bean with relations and attributes definitions for the table AssocGrupoCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocGrupoCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocGrupoCurso>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ACTIVO = "activo";
        public static final String COPIAMEDIA = "copiaMedia";
        public static final String NTMINIMA = "ntMinima";
        public static final String CURSOCAND = "cursoCand";
        public static final String TABLEGRUPOPR = "tableGrupoPr";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEGRUPO = "codeGrupo";

        /**
         * Builds a new list on each call, so callers may change it freely. It holds just activo,
         * copiaMedia and ntMinima, the same three names toString prints.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTIVO);
            _fields.add(COPIAMEDIA);
            _fields.add(NTMINIMA);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by all instances; getDefinitions and getDataSetInstance
     * both hand out this same object.
     */
    public static AssocGrupoCursoFieldAttributes FieldAttributes = new AssocGrupoCursoFieldAttributes();

    @Override
    public AssocGrupoCursoFieldAttributes getDefinitions() {
        return AssocGrupoCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing AssocGrupoCurso; the path given
         * here is the prefix that buildPath extends.
         */
        public Relations(String currentPath) {
            super(AssocGrupoCurso.this, currentPath);
        }

        /**
         * Creates a throwaway AssocGrupoCursoId only to serve as the enclosing instance of its
         * Relations, whose paths then continue below "id".
         */
        public AssocGrupoCursoId.Relations id() {
            AssocGrupoCursoId c = new AssocGrupoCursoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the linked CursoCand: a blank bean hosts a Relations rooted at this
         * path plus "cursoCand".
         */
        public pt.bratevex.alratro.model.data.css.CursoCand.Relations cursoCand() {
            pt.bratevex.alratro.model.data.css.CursoCand c = new pt.bratevex.alratro.model.data.css.CursoCand();
            return c.new Relations(buildPath("cursoCand"));
        }

        public pt.bratevex.alratro.model.data.css.TableGrupoPr.Relations tableGrupoPr() {
            pt.bratevex.alratro.model.data.css.TableGrupoPr c = new pt.bratevex.alratro.model.data.css.TableGrupoPr();
            return c.new Relations(buildPath("tableGrupoPr"));
        }

        public String ACTIVO() {
            return buildPath("activo");
        }

        public String COPIAMEDIA() {
            return buildPath("copiaMedia");
        }

        public String NTMINIMA() {
            return buildPath("ntMinima");
        }

    }

    /**
     * A static instance with no data, kept only to act as the enclosing object when FK() creates a
     * Relations.
     */
    private static AssocGrupoCurso dummyObj = new AssocGrupoCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocGrupoCurso> getDataSet() {
        return AssocGrupoCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocGrupoCurso> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call, bound to the alratro session factory, the
        // comma-joined key names ("codeCurso,codeGrupo") and the shared FieldAttributes.
        return new HibernateDataSet(AssocGrupoCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively and returns the field itself without following dotted
     * paths. An unknown name gives null, as does a known attribute that is unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("activo".equalsIgnoreCase(attributeName))
            return this.activo;
        if ("copiaMedia".equalsIgnoreCase(attributeName))
            return this.copiaMedia;
        if ("cursoCand".equalsIgnoreCase(attributeName))
            return this.cursoCand;
        if ("ntMinima".equalsIgnoreCase(attributeName))
            return this.ntMinima;
        if ("tableGrupoPr".equalsIgnoreCase(attributeName))
            return this.tableGrupoPr;
        return null;
    }

    /**
     * The tests run one after another rather than as else-if, but any given name matches at most
     * one of them. Each value is cast to the field's type, so an object of the wrong type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.AssocGrupoCursoId) attributeValue;
        // For a dotted name such as "id.codeCurso", creates the key when absent and passes
        // "codeCurso", the part after the first dot, to it. The split limit of 2 keeps any further
        // dots in that remainder.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.AssocGrupoCursoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoCand".equalsIgnoreCase(attributeName))
            this.cursoCand = (pt.bratevex.alratro.model.data.css.CursoCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            this.cursoCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrupoPr".equalsIgnoreCase(attributeName))
            this.tableGrupoPr = (pt.bratevex.alratro.model.data.css.TableGrupoPr) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrupoPr.")) {
            if (this.tableGrupoPr == null)
                this.tableGrupoPr = new pt.bratevex.alratro.model.data.css.TableGrupoPr();
            this.tableGrupoPr.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = (String) attributeValue;
        if ("copiaMedia".equalsIgnoreCase(attributeName))
            this.copiaMedia = (String) attributeValue;
        // ntMinima must be given as a BigDecimal; a Double or a String here fails the cast.
        if ("ntMinima".equalsIgnoreCase(attributeName))
            this.ntMinima = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily copies the key part names from AssocGrupoCursoId.Fields, giving [codeCurso,
        // codeGrupo]. The method is synchronized so that two first calls cannot both build the
        // list, and the same list instance is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AssocGrupoCursoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas, with no comma before the first, so [codeCurso,
        // codeGrupo] becomes "codeCurso,codeGrupo".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AssocGrupoCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocGrupoCurso.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the two key parts copied into the list this returns true.
        return (AssocGrupoCurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // This is an exact, case-sensitive match, unlike the other name checks. The key is
        // flattened to its parts joined by ':' in AssocGrupoCursoId.Fields order, so codeCurso 12
        // and codeGrupo 7 give "12:7". A null id gives "", since no part adds text and no colon is
        // written before any text exists.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AssocGrupoCursoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names go to the inherited bean-path parser. attributeName must not be null, or
        // contains throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Unset values read as an empty string; other values are trimmed, so " x " becomes "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private AssocGrupoCursoId id;
    private String activo;
    private String copiaMedia;
    private pt.bratevex.alratro.model.data.css.CursoCand cursoCand;
    private java.math.BigDecimal ntMinima;
    private pt.bratevex.alratro.model.data.css.TableGrupoPr tableGrupoPr;
    /**
     * Lazily filled by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public AssocGrupoCurso() {
    }

    public AssocGrupoCurso(AssocGrupoCursoId id) {
        this.id = id;
    }

    public AssocGrupoCursoId getId() {
        return this.id;
    }

    public AssocGrupoCurso setId(AssocGrupoCursoId id) {
        this.id = id;
        return this;
    }

    public String getActivo() {
        return this.activo;
    }

    public AssocGrupoCurso setActivo(String activo) {
        this.activo = activo;
        return this;
    }

    public String getCopiaMedia() {
        return this.copiaMedia;
    }

    public AssocGrupoCurso setCopiaMedia(String copiaMedia) {
        this.copiaMedia = copiaMedia;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoCand getCursoCand() {
        return this.cursoCand;
    }

    public AssocGrupoCurso setCursoCand(pt.bratevex.alratro.model.data.css.CursoCand cursoCand) {
        this.cursoCand = cursoCand;
        return this;
    }

    public java.math.BigDecimal getNtMinima() {
        return this.ntMinima;
    }

    public AssocGrupoCurso setNtMinima(java.math.BigDecimal ntMinima) {
        this.ntMinima = ntMinima;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableGrupoPr getTableGrupoPr() {
        return this.tableGrupoPr;
    }

    public AssocGrupoCurso setTableGrupoPr(pt.bratevex.alratro.model.data.css.TableGrupoPr tableGrupoPr) {
        this.tableGrupoPr = tableGrupoPr;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output is the class name, '@' and the hex hash code, followed by the three plain
        // attributes in quotes, e.g. "...AssocGrupoCurso@<hex> [activo='x' copiaMedia='null'
        // ntMinima='2.5' ]". The key and the linked beans are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACTIVO).append("='").append(getActivo()).append("' ");
        buffer.append(Fields.COPIAMEDIA).append("='").append(getCopiaMedia()).append("' ");
        buffer.append(Fields.NTMINIMA).append("='").append(getNtMinima()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AssocGrupoCurso other) {
        // Compares the two toString outputs; other must not be null, or other.toString() throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits the string on ':' and assigns the parts in AssocGrupoCursoId.Fields order, so
        // "12:7" sets codeCurso 12 and codeGrupo 7. Fewer than two parts throws
        // ArrayIndexOutOfBoundsException; this includes "12:", because split drops the trailing
        // empty part. A null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            AssocGrupoCursoId newID = new AssocGrupoCursoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AssocGrupoCursoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.AssocGrupoCursoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            this.cursoCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrupoPr.")) {
            if (this.tableGrupoPr == null)
                this.tableGrupoPr = new pt.bratevex.alratro.model.data.css.TableGrupoPr();
            this.tableGrupoPr.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare cursoCand value is taken as the linked bean's codeCurso. Null or "" clears the
        // link; any other value builds a new CursoCand holding only that code.
        if ("cursoCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoCand = null;
            else {
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
                this.cursoCand.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = attributeValue;
        if ("copiaMedia".equalsIgnoreCase(attributeName))
            this.copiaMedia = attributeValue;
        // Parses the trimmed text as a BigDecimal, so " 9.50 " gives 9.50. Only null and the exact
        // empty string map to null, so non-numeric text throws NumberFormatException.
        if ("ntMinima".equalsIgnoreCase(attributeName))
            this.ntMinima = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Hibernate's load, which may return an uninitialized proxy without querying. A missing
     * row then shows up as an ObjectNotFoundException when the proxy is first used. A null id
     * returns null.
     */
    public static AssocGrupoCurso getProxy(Session session, pt.bratevex.alratro.model.data.css.AssocGrupoCursoId id) {
        if (id == null)
            return null;
        return (AssocGrupoCurso) session.load(AssocGrupoCurso.class, id);
    }

    public static AssocGrupoCurso getProxy(pt.bratevex.alratro.model.data.css.AssocGrupoCursoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether the caller already had a transaction, so that only a transaction begun
        // here is committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssocGrupoCurso result = (AssocGrupoCurso) session.load(AssocGrupoCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get returns the row from the session or the database, or null when no row has
     * the key.
     */
    public static AssocGrupoCurso getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.AssocGrupoCursoId id) {
        if (id == null)
            return null;
        return (AssocGrupoCurso) session.get(AssocGrupoCurso.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy, but with get, so a missing row yields null
     * rather than a proxy.
     */
    public static AssocGrupoCurso getInstance(pt.bratevex.alratro.model.data.css.AssocGrupoCursoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssocGrupoCurso result = (AssocGrupoCurso) session.get(AssocGrupoCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
