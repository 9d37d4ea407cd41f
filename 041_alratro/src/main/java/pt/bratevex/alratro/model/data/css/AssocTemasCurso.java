/*
 * Maps an association row identified by a composite AssocTemasCursoId and linked to CursoCand,
 * TableRegCand and TableTemas, serving generic data-set code and Hibernate lookups. Name-based
 * setters take either a bare relation name or a dotted path such as "id.codeTema"; for a path they
 * create the nested object when it is missing and pass on the rest of the name. The primary key
 * names come from AssocTemasCursoId.Fields, and the "id" text form joins the key values with ':'
 * in that order. The static getProxy and getInstance methods read rows by id and begin a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table AssocTemasCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocTemasCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocTemasCurso>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEREGCANDPROXYFROMID = "tableRegCandProxyFromId";
        public static final String CURSOCAND = "cursoCand";
        public static final String TABLEREGCAND = "tableRegCand";
        public static final String TABLETEMAS = "tableTemas";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODETEMA = "codeTema";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            // values() lists only TABLEREGCANDPROXYFROMID, the one field toString also prints.
            _fields.add(TABLEREGCANDPROXYFROMID);
            return _fields;
        }
    }

    public static AssocTemasCursoFieldAttributes FieldAttributes = new AssocTemasCursoFieldAttributes();

    @Override
    public AssocTemasCursoFieldAttributes getDefinitions() {
        return AssocTemasCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocTemasCurso.this, currentPath);
        }

        public AssocTemasCursoId.Relations id() {
            // Each navigation method creates a throwaway target instance only so it can build that
            // class's inner Relations, rooted at buildPath of the relation name.
            AssocTemasCursoId c = new AssocTemasCursoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.css.CursoCand.Relations cursoCand() {
            pt.bratevex.alratro.model.data.css.CursoCand c = new pt.bratevex.alratro.model.data.css.CursoCand();
            return c.new Relations(buildPath("cursoCand"));
        }

        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        public pt.bratevex.alratro.model.data.css.TableTemas.Relations tableTemas() {
            pt.bratevex.alratro.model.data.css.TableTemas c = new pt.bratevex.alratro.model.data.css.TableTemas();
            return c.new Relations(buildPath("tableTemas"));
        }

        public String TABLEREGCANDPROXYFROMID() {
            return buildPath("tableRegCandProxyFromId");
        }

    }

    private static AssocTemasCurso dummyObj = new AssocTemasCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Uses the shared dummyObj as the enclosing instance, with a null path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocTemasCurso> getDataSet() {
        return AssocTemasCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocTemasCurso> getDataSetInstance() {
        // The key list passed here is "codeCurso,codeTema", built from AssocTemasCursoId.Fields
        // through getPKFieldList.
        return new HibernateDataSet(AssocTemasCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Returns the raw field, nested objects included, matched case-insensitively; null for
        // unknown names.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cursoCand".equalsIgnoreCase(attributeName))
            return this.cursoCand;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        if ("tableRegCandProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableRegCandProxyFromId;
        if ("tableTemas".equalsIgnoreCase(attributeName))
            return this.tableTemas;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A whole object is assigned on an exact name match, ignoring case, and cast to the
        // field's type. A dotted name, whose prefix is matched with case, creates the nested
        // object if absent and forwards the text after the first dot, so "id.codeTema" becomes
        // id.setAttribute("codeTema", value).
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.AssocTemasCursoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.AssocTemasCursoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoCand".equalsIgnoreCase(attributeName))
            this.cursoCand = (pt.bratevex.alratro.model.data.css.CursoCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            this.cursoCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTemas".equalsIgnoreCase(attributeName))
            this.tableTemas = (pt.bratevex.alratro.model.data.css.TableTemas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTemas.")) {
            if (this.tableTemas == null)
                this.tableTemas = new pt.bratevex.alratro.model.data.css.TableTemas();
            this.tableTemas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only the Long changes here; tableRegCand is left as it is, unlike
        // setTableRegCandProxyFromId.
        if ("tableRegCandProxyFromId".equalsIgnoreCase(attributeName))
            this.tableRegCandProxyFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, on the first call, from AssocTemasCursoId.Fields.values(), giving codeCurso
        // then codeTema; synchronized so that concurrent first calls build a single list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AssocTemasCursoId.Fields.values()) {
                pkFieldList.add(field);
            }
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
        return AssocTemasCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocTemasCurso.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True here, since the key list holds two names.
        return (AssocTemasCurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact name "id" gives the key parts joined by ':', e.g. 3 and 7 give "3:7". The
        // colon follows only non-empty text, so a null id gives "" and a null codeCurso with
        // codeTema 7 gives "7".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AssocTemasCursoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted paths go to the inherited parser; plain names are read, trimmed, and null
        // becomes "".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private AssocTemasCursoId id;
    private pt.bratevex.alratro.model.data.css.CursoCand cursoCand;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    /**
     * Long key from which setTableRegCandProxyFromId builds the TableRegCand object.
     */
    private Long tableRegCandProxyFromId;
    private pt.bratevex.alratro.model.data.css.TableTemas tableTemas;
    private static java.util.List<String> pkFieldList;

    public AssocTemasCurso() {
    }

    public AssocTemasCurso(AssocTemasCursoId id) {
        this.id = id;
    }

    public AssocTemasCursoId getId() {
        return this.id;
    }

    public AssocTemasCurso setId(AssocTemasCursoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoCand getCursoCand() {
        return this.cursoCand;
    }

    public AssocTemasCurso setCursoCand(pt.bratevex.alratro.model.data.css.CursoCand cursoCand) {
        this.cursoCand = cursoCand;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public AssocTemasCurso setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    public Long getTableRegCandProxyFromId() {
        return this.tableRegCandProxyFromId;
    }

    public AssocTemasCurso setTableRegCandProxyFromId(Long tableRegCandProxyFromId) {
        this.tableRegCandProxyFromId = tableRegCandProxyFromId;
        // Builds a new TableRegCand from the key, or clears it when the key is null, so that the
        // object matches the Long.
        this.tableRegCand = tableRegCandProxyFromId == null ? null : new pt.bratevex.alratro.model.data.css.TableRegCand(tableRegCandProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableTemas getTableTemas() {
        return this.tableTemas;
    }

    public AssocTemasCurso setTableTemas(pt.bratevex.alratro.model.data.css.TableTemas tableTemas) {
        this.tableTemas = tableTemas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // id and the related objects are not printed; only the class name, hash code and this Long
        // appear.
        buffer.append(Fields.TABLEREGCANDPROXYFROMID).append("='").append(getTableRegCandProxyFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AssocTemasCurso other) {
        // The text compared holds only the class name, the hash code and tableRegCandProxyFromId;
        // a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The value must be the ':'-joined form: "3:7" sets codeCurso 3 and codeTema 7 in Fields
        // order. A null value, or one with fewer than two parts, throws before id is replaced;
        // parts beyond two are ignored.
        if ("id".equals(attributeName)) {
            AssocTemasCursoId newID = new AssocTemasCursoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AssocTemasCursoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted path creates the nested object if it is missing and forwards the rest of the
        // name; the prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.AssocTemasCursoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            this.cursoCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTemas.")) {
            if (this.tableTemas == null)
                this.tableTemas = new pt.bratevex.alratro.model.data.css.TableTemas();
            this.tableTemas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare cursoCand value becomes the codeCurso of a new CursoCand, and null or "" clears
        // the relation; tableRegCand below works the same way with codeRegCand.
        if ("cursoCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoCand = null;
            else {
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
                this.cursoCand.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        // As in setAttribute, only the Long is set and tableRegCand is left unchanged.
        if ("tableRegCandProxyFromId".equalsIgnoreCase(attributeName))
            this.tableRegCandProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static AssocTemasCurso getProxy(Session session, pt.bratevex.alratro.model.data.css.AssocTemasCursoId id) {
        // Hibernate's load may return an uninitialized proxy without querying, so a missing row
        // shows up as an exception on first access rather than as null.
        if (id == null)
            return null;
        return (AssocTemasCurso) session.load(AssocTemasCurso.class, id);
    }

    public static AssocTemasCurso getProxy(pt.bratevex.alratro.model.data.css.AssocTemasCursoId id) {
        if (id == null)
            return null;
        // Uses the factory's current session; a transaction is begun only when none is active and
        // only that one is committed, so a caller's open transaction is left alone.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssocTemasCurso result = (AssocTemasCurso) session.load(AssocTemasCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static AssocTemasCurso getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.AssocTemasCursoId id) {
        if (id == null)
            return null;
        // session.get returns null when no row has this id.
        return (AssocTemasCurso) session.get(AssocTemasCurso.class, id);
    }

    public static AssocTemasCurso getInstance(pt.bratevex.alratro.model.data.css.AssocTemasCursoId id) {
        if (id == null)
            return null;
        // Handles transactions as getProxy(id) does: it begins and commits only when no
        // transaction was already active.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssocTemasCurso result = (AssocTemasCurso) session.get(AssocTemasCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
