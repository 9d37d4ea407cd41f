/*
 * Maps a Concurso row keyed by a single Long id, with two String titles, a tableLectivoId string
 * and references to a TableInstituic and a TableLectivo, bound to the "alratro" session factory.
 * Attributes are written by name, as objects through setAttribute or as text through
 * setAttributeFromString, and read through getAttributeNoGraphNavigation and getAttributeAsString.
 * Dotted names such as "tableLectivo.codeLectivo" are forwarded to the linked object, which is
 * created on demand. Relations builds criteria paths, including paths into both linked entities.
 * Static loaders fetch by id through the current session, opening a transaction only when none is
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
 * Bean with relations and attributes definitions for the table Concurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class Concurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Concurso>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TITULO = "titulo";
        public static final String TITULOEN = "tituloEn";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Lists only the four plain attributes and leaves out the two link names. toString prints
         * exactly these four.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(TABLELECTIVOID);
            _fields.add(TITULO);
            _fields.add(TITULOEN);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance through getDefinitions.
     */
    public static ConcursoFieldAttributes FieldAttributes = new ConcursoFieldAttributes();

    @Override
    public ConcursoFieldAttributes getDefinitions() {
        return Concurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Concurso.this, currentPath);
        }

        /**
         * Creates a throwaway TableInstituic only to reach its inner Relations, so paths continue
         * beneath "tableInstituic".
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        /**
         * Same pattern for the TableLectivo link, with paths continuing beneath "tableLectivo".
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

        public String TITULO() {
            return buildPath("titulo");
        }

        public String TITULOEN() {
            return buildPath("tituloEn");
        }

    }

    private static Concurso dummyObj = new Concurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Concurso> getDataSet() {
        return Concurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Concurso> getDataSetInstance() {
        // Each call builds a new data set; the key string passed is just "id".
        return new HibernateDataSet(Concurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns linked objects as they are, without navigating into them. Dotted names are not
     * handled here and give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            return this.tituloEn;
        return null;
    }

    /**
     * Every test runs, so one name can match more than one. Exact link names replace the linked
     * object. Names starting, case-sensitively, with "tableInstituic." or "tableLectivo." create
     * the link if absent and forward the remainder, e.g. "tableLectivo.codeLectivo" sets
     * codeLectivo on it. "tableLectivoId" does not start with "tableLectivo.", so it reaches only
     * its own test. Values must already have the field's type, or a ClassCastException follows.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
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
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            this.tituloEn = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and shared by every caller. It holds only "id", so
        // isCompositePK is false and getPKFieldListAsString returns "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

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
        return ConcursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Concurso.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Concurso.getPKFieldList().size() > 1);
    }

    /**
     * A null name throws NullPointerException at this check. Dotted names such as
     * "tableLectivo.codeLectivo" use the inherited path parser. Plain values are trimmed, and null
     * becomes "".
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

    private Long id;
    /**
     * Left null until set. setAttribute and setAttributeFromString create it on demand when a
     * dotted name targets it.
     */
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    /**
     * Independent of the tableLectivo reference: setting either one leaves the other unchanged.
     */
    private String tableLectivoId;
    private String titulo;
    private String tituloEn;
    /**
     * Class-wide cache of key names, filled on the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public Concurso() {
    }

    public Concurso(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public Concurso setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public Concurso setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Concurso setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public Concurso setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public Concurso setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public String getTituloEn() {
        return this.tituloEn;
    }

    public Concurso setTituloEn(String tituloEn) {
        this.tituloEn = tituloEn;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the hash code and the four plain attributes. The links are omitted, so their
        // contents never change this string.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append(Fields.TITULO).append("='").append(getTitulo()).append("' ");
        buffer.append(Fields.TITULOEN).append("='").append(getTituloEn()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, so it depends on the hash code and the four plain values and
     * ignores both links. A null argument throws NullPointerException. As an overload, it is
     * chosen only when the argument's static type is Concurso.
     */
    public boolean equals(Concurso other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Nested text paths are handled first: the prefix creates the link if missing and hands
        // the remainder to that object's own setAttributeFromString.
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
        // A bare link name with non-empty text replaces the link with a new TableInstituic whose
        // codeInstituic is set from that text, e.g. "7", converted by that class. Null or ""
        // clears the link. Either way, the previous linked object and anything set on it are
        // dropped.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        // Same rule for the TableLectivo link: non-empty text becomes the new object's
        // codeLectivo, and null or "" clears the link.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // Null or "" clears id; otherwise the trimmed text must parse as a long, e.g. " 42 "
        // becomes 42. Whitespace-only text passes the emptiness check and then throws
        // NumberFormatException after trimming.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The text attributes are stored exactly as given, without trimming, and null is kept as
        // null.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            this.tituloEn = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Calls session.load with the caller's session and no transaction handling; a null id returns
     * null.
     */
    public static Concurso getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Concurso) session.load(Concurso.class, id);
    }

    public static Concurso getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Opens a transaction only when none is active and commits only that one, so a surrounding
        // transaction stays under the caller's control.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Concurso result = (Concurso) session.load(Concurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Concurso getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // session.get returns null when no row has this id, unlike load.
        return (Concurso) session.get(Concurso.class, id);
    }

    public static Concurso getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: begin only if none is active, and commit only
        // what was begun here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Concurso result = (Concurso) session.get(Concurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
