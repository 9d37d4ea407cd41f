/*
 * Hibernate-mapped bean for a row keyed by NotasCursoId, holding four plain attributes (codeOrdem,
 * dateProva, numberCoefici, tableNotasInstanceFromId) and links to CursoInstituic,
 * CursoInstituicId and TableNotas. getAttributeNoGraphNavigation and setAttribute handle single
 * names case-insensitively. Dotted names such as "tableNotas.x" are forwarded to the nested bean,
 * which setAttribute and setAttributeFromString create when absent. setAttributeFromString
 * converts text into each field's type, and getAttributeAsString renders values back, joining the
 * key on ':'. Static lookups use the current session of the "alratro" factory and open and commit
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
 * Bean with relations and attributes definitions for the table NotasCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class NotasCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NotasCurso>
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
         * Property names; CODECURSO, CODEINSTITUIC and CODENOTA are not fields of this class and
         * are not handled by its name-based accessors.
         */
        public static final String CODEORDEM = "codeOrdem";
        public static final String DATEPROVA = "dateProva";
        public static final String NUMBERCOEFICI = "numberCoefici";
        public static final String TABLENOTASINSTANCEFROMID = "tableNotasInstanceFromId";
        public static final String CURSOINSTITUIC = "cursoInstituic";
        public static final String CURSOINSTITUICID = "cursoInstituicId";
        public static final String TABLENOTAS = "tableNotas";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEINSTITUIC = "codeInstituic";
        public static final String CODENOTA = "codeNota";

        /**
         * Lists only the four plain attributes, in the order toString prints them, building a new
         * list per call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEORDEM);
            _fields.add(DATEPROVA);
            _fields.add(NUMBERCOEFICI);
            _fields.add(TABLENOTASINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * Shared definitions object returned by getDefinitions and passed to each data set.
     */
    public static NotasCursoFieldAttributes FieldAttributes = new NotasCursoFieldAttributes();

    @Override
    public NotasCursoFieldAttributes getDefinitions() {
        return NotasCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(NotasCurso.this, currentPath);
        }

        /**
         * Steps into the key: a throwaway NotasCursoId serves as the enclosing instance for its
         * Relations, whose path continues from "id".
         */
        public NotasCursoId.Relations id() {
            NotasCursoId c = new NotasCursoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituic() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituic"));
        }

        /**
         * Both links can be navigated: cursoInstituic leads into the related bean's relations, and
         * cursoInstituicId into the key type's relations, each under its own path segment.
         */
        public pt.bratevex.alratro.model.data.css.CursoInstituicId.Relations cursoInstituicId() {
            pt.bratevex.alratro.model.data.css.CursoInstituicId c = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            return c.new Relations(buildPath("cursoInstituicId"));
        }

        public pt.bratevex.alratro.model.data.css.TableNotas.Relations tableNotas() {
            pt.bratevex.alratro.model.data.css.TableNotas c = new pt.bratevex.alratro.model.data.css.TableNotas();
            return c.new Relations(buildPath("tableNotas"));
        }

        /**
         * Plain attributes return a path string instead of a Relations, since there is nothing
         * further to navigate from them.
         */
        public String CODEORDEM() {
            return buildPath("codeOrdem");
        }

        public String DATEPROVA() {
            return buildPath("dateProva");
        }

        public String NUMBERCOEFICI() {
            return buildPath("numberCoefici");
        }

        public String TABLENOTASINSTANCEFROMID() {
            return buildPath("tableNotasInstanceFromId");
        }

    }

    /**
     * Shared instance used as the enclosing object for the Relations created by FK.
     */
    private static NotasCurso dummyObj = new NotasCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<NotasCurso> getDataSet() {
        return NotasCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NotasCurso> getDataSetInstance() {
        // Creates a new data set on each call from the comma-joined key names and the shared
        // FieldAttributes; getPKFieldListAsString triggers the lazy key-list build on first use.
        return new HibernateDataSet(NotasCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Handles all eight fields case-insensitively without following dotted paths; an unknown name
     * gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            return this.codeOrdem;
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            return this.cursoInstituic;
        if ("cursoInstituicId".equalsIgnoreCase(attributeName))
            return this.cursoInstituicId;
        if ("dateProva".equalsIgnoreCase(attributeName))
            return this.dateProva;
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            return this.numberCoefici;
        if ("tableNotas".equalsIgnoreCase(attributeName))
            return this.tableNotas;
        if ("tableNotasInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableNotasInstanceFromId;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each branch is an independent if: exact names replace a relation field by a cast, while
        // names with a case-sensitive prefix are split at the first dot only, so
        // "cursoInstituic.a.b" passes "a.b" to the nested bean after creating it if null.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.NotasCursoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.NotasCursoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            this.cursoInstituic = (pt.bratevex.alratro.model.data.css.CursoInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoInstituicId".equalsIgnoreCase(attributeName))
            this.cursoInstituicId = (pt.bratevex.alratro.model.data.css.CursoInstituicId) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituicId.")) {
            if (this.cursoInstituicId == null)
                this.cursoInstituicId = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.cursoInstituicId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNotas".equalsIgnoreCase(attributeName))
            this.tableNotas = (pt.bratevex.alratro.model.data.css.TableNotas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNotas.")) {
            if (this.tableNotas == null)
                this.tableNotas = new pt.bratevex.alratro.model.data.css.TableNotas();
            this.tableNotas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain attributes are cast directly, so a value must already be a Long, java.util.Date or
        // BigDecimal as declared; a String here throws ClassCastException.
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            this.codeOrdem = (Long) attributeValue;
        if ("dateProva".equalsIgnoreCase(attributeName))
            this.dateProva = (java.util.Date) attributeValue;
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            this.numberCoefici = (java.math.BigDecimal) attributeValue;
        if ("tableNotasInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNotasInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock from NotasCursoId.Fields.values and then returned as the
        // same shared list on every call, so callers must not modify it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : NotasCursoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, e.g. names a, b, c give "a,b,c".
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
        return NotasCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NotasCurso.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Whether the key has more than one part, judged by the size of the cached key list.
        return (NotasCurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Case-sensitive "id" renders the key parts in NotasCursoId.Fields order, each read
        // through NotasCursoId.getAttributeAsString and joined by ':'; a null id contributes only
        // empty parts, and a separator is written only after something non-empty.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : NotasCursoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths go to the inherited bean-path parser; attributeName must be non-null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Other names are read through the inherited getAttribute and returned as trimmed
        // toString, or "" for null.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; the remaining fields are optional plain attributes and relations.
     */
    private NotasCursoId id;
    private Long codeOrdem;
    private pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic;
    /**
     * Key-type value for the related CursoInstituic, stored independently of the cursoInstituic
     * object.
     */
    private pt.bratevex.alratro.model.data.css.CursoInstituicId cursoInstituicId;
    private java.util.Date dateProva;
    private java.math.BigDecimal numberCoefici;
    private pt.bratevex.alratro.model.data.css.TableNotas tableNotas;
    /**
     * Long kept in a separate field next to the tableNotas object; neither setter here updates the
     * other.
     */
    private Long tableNotasInstanceFromId;
    /**
     * Key-name cache shared by all instances, filled on the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public NotasCurso() {
    }

    public NotasCurso(NotasCursoId id) {
        this.id = id;
    }

    public NotasCursoId getId() {
        return this.id;
    }

    public NotasCurso setId(NotasCursoId id) {
        this.id = id;
        return this;
    }

    public Long getCodeOrdem() {
        return this.codeOrdem;
    }

    public NotasCurso setCodeOrdem(Long codeOrdem) {
        this.codeOrdem = codeOrdem;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituic getCursoInstituic() {
        return this.cursoInstituic;
    }

    public NotasCurso setCursoInstituic(pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic) {
        this.cursoInstituic = cursoInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituicId getCursoInstituicId() {
        return this.cursoInstituicId;
    }

    public NotasCurso setCursoInstituicId(pt.bratevex.alratro.model.data.css.CursoInstituicId cursoInstituicId) {
        this.cursoInstituicId = cursoInstituicId;
        return this;
    }

    public java.util.Date getDateProva() {
        return this.dateProva;
    }

    public NotasCurso setDateProva(java.util.Date dateProva) {
        this.dateProva = dateProva;
        return this;
    }

    public java.math.BigDecimal getNumberCoefici() {
        return this.numberCoefici;
    }

    public NotasCurso setNumberCoefici(java.math.BigDecimal numberCoefici) {
        this.numberCoefici = numberCoefici;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableNotas getTableNotas() {
        return this.tableNotas;
    }

    public NotasCurso setTableNotas(pt.bratevex.alratro.model.data.css.TableNotas tableNotas) {
        this.tableNotas = tableNotas;
        return this;
    }

    public Long getTableNotasInstanceFromId() {
        return this.tableNotasInstanceFromId;
    }

    public NotasCurso setTableNotasInstanceFromId(Long tableNotasInstanceFromId) {
        this.tableNotasInstanceFromId = tableNotasInstanceFromId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, hex hash and the four plain attributes in Fields.values order;
        // the key and the relations are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEORDEM).append("='").append(getCodeOrdem()).append("' ");
        buffer.append(Fields.DATEPROVA).append("='").append(getDateProva()).append("' ");
        buffer.append(Fields.NUMBERCOEFICI).append("='").append(getNumberCoefici()).append("' ");
        buffer.append(Fields.TABLENOTASINSTANCEFROMID).append("='").append(getTableNotasInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, so the result depends on the hash that toString prints as well as
     * on the four plain attributes; other must be non-null.
     */
    public boolean equals(NotasCurso other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Case-sensitive "id" splits the value on ':' and assigns the parts in NotasCursoId.Fields
        // order; too few parts throws ArrayIndexOutOfBoundsException, extra parts are ignored, and
        // a null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            NotasCursoId newID = new NotasCursoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : NotasCursoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.NotasCursoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoInstituicId.")) {
            if (this.cursoInstituicId == null)
                this.cursoInstituicId = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.cursoInstituicId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNotas.")) {
            if (this.tableNotas == null)
                this.tableNotas = new pt.bratevex.alratro.model.data.css.TableNotas();
            this.tableNotas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "cursoInstituic" name is read as the related row's key: null or empty clears the
        // link, otherwise a new CursoInstituic receives the string as its "id".
        if ("cursoInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoInstituic = null;
            else {
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
                this.cursoInstituic.setAttributeFromString("id", attributeValue);
            }
        }
        // Numeric text is trimmed before parsing, so " 7 " gives 7, while an invalid number throws
        // NumberFormatException; null or exactly empty text sets null.
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            this.codeOrdem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Date text is handed to AttributeParser.toDate without trimming here.
        if ("dateProva".equalsIgnoreCase(attributeName))
            this.dateProva = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // BigDecimal keeps the scale written in the text, so "1.50" stays 1.50 rather than
        // becoming 1.5.
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            this.numberCoefici = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("tableNotasInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableNotasInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current-context session of the "alratro" factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Returns Hibernate's load result on the caller's session, which may be a proxy not yet read
     * from the database.
     */
    public static NotasCurso getProxy(Session session, pt.bratevex.alratro.model.data.css.NotasCursoId id) {
        if (id == null)
            return null;
        return (NotasCurso) session.load(NotasCurso.class, id);
    }

    public static NotasCurso getProxy(pt.bratevex.alratro.model.data.css.NotasCursoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Only a transaction opened here is committed here, leaving any caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The returned object may still be an uninitialised proxy after the commit.
        NotasCurso result = (NotasCurso) session.load(NotasCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static NotasCurso getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.NotasCursoId id) {
        if (id == null)
            return null;
        // session.get reads the row, returning null if no row has this key.
        return (NotasCurso) session.get(NotasCurso.class, id);
    }

    public static NotasCurso getInstance(pt.bratevex.alratro.model.data.css.NotasCursoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy, but with session.get, so the result is a loaded
        // row or null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        NotasCurso result = (NotasCurso) session.get(NotasCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
