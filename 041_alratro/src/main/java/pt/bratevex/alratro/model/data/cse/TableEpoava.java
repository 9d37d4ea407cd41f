/*
 * Holds one row of TableEpoava, keyed by a TableEpoavaId composite key and linked to a
 * TableInstituic, and exposes it to a generic data layer both by attribute name and through typed
 * getters and chainable setters. Callers read and write fields by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. Names prefixed with
 * "id." or "tableInstituic." are passed on to the nested bean, which is created when first needed.
 * The Relations inner class and FK() turn attribute names into criteria paths. getDataSetInstance
 * builds a HibernateDataSet from the session factory name, the primary-key names and the shared
 * FieldAttributes definitions. The static lookups fetch rows through the factory's current session
 * and open and commit a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table TableEpoava,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEpoava extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEpoava>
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
         * Constant attribute names that match the field names read and written by the name-based
         * accessors below.
         */
        public static final String CODEPUBLICA = "codePublica";
        public static final String CASASDECIMAISNTDOC = "casasDecimaisNtDoc";
        public static final String CODEMELHORIA = "codeMelhoria";
        public static final String CONSULTAPROVA = "consultaProva";
        public static final String DESCAVALIA = "descAvalia";
        public static final String DOCALTEPO = "docAltEpo";
        public static final String EMOLUNICO = "emolUnico";
        public static final String OBRIGACASASDECIMAIS = "obrigaCasasDecimais";
        public static final String REVISAONOTA = "revisaoNota";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String ID = "id";
        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODEGRUAVA = "codeGruAva";

        /**
         * Builds a new list on each call, so a caller may change it without affecting others. It
         * holds the nine plain attributes from codePublica to revisaoNota and leaves out ID,
         * TABLEINSTITUIC, CODEAVALIA and CODEGRUAVA.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPUBLICA);
            _fields.add(CASASDECIMAISNTDOC);
            _fields.add(CODEMELHORIA);
            _fields.add(CONSULTAPROVA);
            _fields.add(DESCAVALIA);
            _fields.add(DOCALTEPO);
            _fields.add(EMOLUNICO);
            _fields.add(OBRIGACASASDECIMAIS);
            _fields.add(REVISAONOTA);
            return _fields;
        }
    }

    /**
     * One definitions instance is shared by every bean. Creating it also initializes
     * TableEpoavaFieldAttributes, whose static block fills its static definition fields.
     */
    public static TableEpoavaFieldAttributes FieldAttributes = new TableEpoavaFieldAttributes();

    /**
     * Every bean returns the same static definitions object, not one of its own.
     */
    @Override
    public TableEpoavaFieldAttributes getDefinitions() {
        return TableEpoava.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds to the enclosing bean and keeps currentPath as the prefix that buildPath puts
         * before each attribute name; FK() passes null here for the root.
         */
        public Relations(String currentPath) {
            super(TableEpoava.this, currentPath);
        }

        public String CODEPUBLICA() {
            return buildPath("codePublica");
        }

        /**
         * Descends into the composite key: the nested Relations starts from this level's path to
         * id, so its methods give paths beneath id.
         */
        public TableEpoavaId.Relations id() {
            TableEpoavaId c = new TableEpoavaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the institution link, giving paths that cross into TableInstituic's
         * attributes.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public String CASASDECIMAISNTDOC() {
            return buildPath("casasDecimaisNtDoc");
        }

        public String CODEMELHORIA() {
            return buildPath("codeMelhoria");
        }

        public String CONSULTAPROVA() {
            return buildPath("consultaProva");
        }

        public String DESCAVALIA() {
            return buildPath("descAvalia");
        }

        public String DOCALTEPO() {
            return buildPath("docAltEpo");
        }

        public String EMOLUNICO() {
            return buildPath("emolUnico");
        }

        public String OBRIGACASASDECIMAIS() {
            return buildPath("obrigaCasasDecimais");
        }

        public String REVISAONOTA() {
            return buildPath("revisaoNota");
        }

    }

    /**
     * Serves as the outer instance that FK() needs in order to create the inner Relations class.
     */
    private static TableEpoava dummyObj = new TableEpoava();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null path, so paths start at this table's own
        // attributes.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEpoava> getDataSet() {
        return TableEpoava.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEpoava> getDataSetInstance() {
        // Builds a new data set on each call. It passes the primary-key names as one comma-joined
        // string, such as "a,b", along with the shared FieldAttributes.
        return new HibernateDataSet(TableEpoava.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively, so "CODEPUBLICA" returns codePublica. Unknown names return
     * null, and so does a null name, because equalsIgnoreCase(null) is false. Dotted paths are not
     * followed here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codePublica".equalsIgnoreCase(attributeName))
            return this.codePublica;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("casasDecimaisNtDoc".equalsIgnoreCase(attributeName))
            return this.casasDecimaisNtDoc;
        if ("codeMelhoria".equalsIgnoreCase(attributeName))
            return this.codeMelhoria;
        if ("consultaProva".equalsIgnoreCase(attributeName))
            return this.consultaProva;
        if ("descAvalia".equalsIgnoreCase(attributeName))
            return this.descAvalia;
        if ("docAltEpo".equalsIgnoreCase(attributeName))
            return this.docAltEpo;
        if ("emolUnico".equalsIgnoreCase(attributeName))
            return this.emolUnico;
        if ("obrigaCasasDecimais".equalsIgnoreCase(attributeName))
            return this.obrigaCasasDecimais;
        if ("revisaoNota".equalsIgnoreCase(attributeName))
            return this.revisaoNota;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        return null;
    }

    /**
     * No check returns early and unknown names are ignored. A plain name matches at most one
     * field. "id.x" or "tableInstituic.x" creates the nested bean if it is null and passes on the
     * rest of the name. The casts throw ClassCastException when the value's type does not match
     * the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codePublica".equalsIgnoreCase(attributeName))
            this.codePublica = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TableEpoavaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TableEpoavaId();
            // split with limit 2 keeps any further dots, so "id.a.b" passes "a.b" on to the key
            // bean.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("casasDecimaisNtDoc".equalsIgnoreCase(attributeName))
            this.casasDecimaisNtDoc = (Long) attributeValue;
        if ("codeMelhoria".equalsIgnoreCase(attributeName))
            this.codeMelhoria = (String) attributeValue;
        if ("consultaProva".equalsIgnoreCase(attributeName))
            this.consultaProva = (String) attributeValue;
        if ("descAvalia".equalsIgnoreCase(attributeName))
            this.descAvalia = (String) attributeValue;
        if ("docAltEpo".equalsIgnoreCase(attributeName))
            this.docAltEpo = (String) attributeValue;
        if ("emolUnico".equalsIgnoreCase(attributeName))
            this.emolUnico = (String) attributeValue;
        if ("obrigaCasasDecimais".equalsIgnoreCase(attributeName))
            this.obrigaCasasDecimais = (String) attributeValue;
        if ("revisaoNota".equalsIgnoreCase(attributeName))
            this.revisaoNota = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once from TableEpoavaId's field names and cached in the static pkFieldList;
        // synchronized stops two first callers from building it at the same time. The same list
        // object is returned on every call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TableEpoavaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces. Names a and b give "a,b", a single name
        // gives just that name, and an empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEpoavaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEpoava.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when TableEpoavaId lists more than one field name.
        return (TableEpoava.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Exact, case-sensitive match. The key is written as its parts in TableEpoavaId field
        // order, joined by ':'. For example, parts A and 7 give "A:7", the form that
        // setAttributeFromString splits. A colon is added only once the buffer is non-empty, so a
        // null id gives "" and an empty first part drops the separator that would follow it.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TableEpoavaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser. Plain names go through
        // getAttribute, with null shown as "" and any other value trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite primary key; its parts are named by TableEpoavaId.Fields.
     */
    private TableEpoavaId id;
    private Long casasDecimaisNtDoc;
    private String codeMelhoria;
    private String consultaProva;
    private String descAvalia;
    private String docAltEpo;
    private String emolUnico;
    private String obrigaCasasDecimais;
    private String revisaoNota;
    /**
     * Linked institution. When setAttributeFromString gets a plain value, it sets only this bean's
     * codeInstituic.
     */
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private String codePublica;
    /**
     * Built by getPKFieldList on first use; null until then.
     */
    private static java.util.List<String> pkFieldList;

    public TableEpoava() {
    }

    public String getCodePublica() {
        return this.codePublica;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public TableEpoava setCodePublica(String codePublica) {
        this.codePublica = codePublica;
        return this;
    }

    /**
     * Sets only the key; every other field starts as null.
     */
    public TableEpoava(TableEpoavaId id) {
        this.id = id;
    }

    public TableEpoavaId getId() {
        return this.id;
    }

    public TableEpoava setId(TableEpoavaId id) {
        this.id = id;
        return this;
    }

    public Long getCasasDecimaisNtDoc() {
        return this.casasDecimaisNtDoc;
    }

    public TableEpoava setCasasDecimaisNtDoc(Long casasDecimaisNtDoc) {
        this.casasDecimaisNtDoc = casasDecimaisNtDoc;
        return this;
    }

    public String getCodeMelhoria() {
        return this.codeMelhoria;
    }

    public TableEpoava setCodeMelhoria(String codeMelhoria) {
        this.codeMelhoria = codeMelhoria;
        return this;
    }

    public String getConsultaProva() {
        return this.consultaProva;
    }

    public TableEpoava setConsultaProva(String consultaProva) {
        this.consultaProva = consultaProva;
        return this;
    }

    public String getDescAvalia() {
        return this.descAvalia;
    }

    public TableEpoava setDescAvalia(String descAvalia) {
        this.descAvalia = descAvalia;
        return this;
    }

    public String getDocAltEpo() {
        return this.docAltEpo;
    }

    public TableEpoava setDocAltEpo(String docAltEpo) {
        this.docAltEpo = docAltEpo;
        return this;
    }

    public String getEmolUnico() {
        return this.emolUnico;
    }

    public TableEpoava setEmolUnico(String emolUnico) {
        this.emolUnico = emolUnico;
        return this;
    }

    public String getObrigaCasasDecimais() {
        return this.obrigaCasasDecimais;
    }

    public TableEpoava setObrigaCasasDecimais(String obrigaCasasDecimais) {
        this.obrigaCasasDecimais = obrigaCasasDecimais;
        return this;
    }

    public String getRevisaoNota() {
        return this.revisaoNota;
    }

    public TableEpoava setRevisaoNota(String revisaoNota) {
        this.revisaoNota = revisaoNota;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public TableEpoava setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists the nine plain attributes but not id or tableInstituic, so the text for two beans
        // that differ only in key or institution differs only in the class-name and hash-code
        // prefix.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPUBLICA).append("='").append(getCodePublica()).append("' ");
        buffer.append(Fields.CASASDECIMAISNTDOC).append("='").append(getCasasDecimaisNtDoc()).append("' ");
        buffer.append(Fields.CODEMELHORIA).append("='").append(getCodeMelhoria()).append("' ");
        buffer.append(Fields.CONSULTAPROVA).append("='").append(getConsultaProva()).append("' ");
        buffer.append(Fields.DESCAVALIA).append("='").append(getDescAvalia()).append("' ");
        buffer.append(Fields.DOCALTEPO).append("='").append(getDocAltEpo()).append("' ");
        buffer.append(Fields.EMOLUNICO).append("='").append(getEmolUnico()).append("' ");
        buffer.append(Fields.OBRIGACASASDECIMAIS).append("='").append(getObrigaCasasDecimais()).append("' ");
        buffer.append(Fields.REVISAONOTA).append("='").append(getRevisaoNota()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEpoava other) {
        // Two beans count as equal when their toString texts match, and that text includes the
        // hash code written after '@'.
        return toString().equals(other.toString());
    }

    /**
     * Parses text into fields. Plain string fields take the value as it is, the key and the
     * institution are built from the text, and the Long field is parsed. Unknown names are
     * ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codePublica".equalsIgnoreCase(attributeName))
            this.codePublica = attributeValue;
        // Exact, case-sensitive match, unlike the other names. The value must hold one
        // ':'-separated part for each key field, in TableEpoavaId field order. Fewer parts throw
        // ArrayIndexOutOfBoundsException and a null value throws NullPointerException. A new key
        // object replaces the old one.
        if ("id".equals(attributeName)) {
            TableEpoavaId newID = new TableEpoavaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TableEpoavaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TableEpoavaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain value is taken as the institution's codeInstituic; null or an empty string
        // removes the link.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        // Null or "" clears the field. Otherwise the trimmed text must parse as a long: " 3 "
        // gives 3, while "abc" or a blank "  " throws NumberFormatException.
        if ("casasDecimaisNtDoc".equalsIgnoreCase(attributeName))
            this.casasDecimaisNtDoc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeMelhoria".equalsIgnoreCase(attributeName))
            this.codeMelhoria = attributeValue;
        if ("consultaProva".equalsIgnoreCase(attributeName))
            this.consultaProva = attributeValue;
        if ("descAvalia".equalsIgnoreCase(attributeName))
            this.descAvalia = attributeValue;
        if ("docAltEpo".equalsIgnoreCase(attributeName))
            this.docAltEpo = attributeValue;
        if ("emolUnico".equalsIgnoreCase(attributeName))
            this.emolUnico = attributeValue;
        if ("obrigaCasasDecimais".equalsIgnoreCase(attributeName))
            this.obrigaCasasDecimais = attributeValue;
        if ("revisaoNota".equalsIgnoreCase(attributeName))
            this.revisaoNota = attributeValue;
    }

    public Session getSession() {
        // Looks up the factory by SESSION_FACTORY_NAME on each call and returns its current
        // session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Hibernate load, which can return an uninitialized proxy without reading the database. A
     * missing row then shows up as an exception when the proxy is first used, not as null. A null
     * id returns null at once.
     */
    public static TableEpoava getProxy(Session session, pt.bratevex.alratro.model.data.cse.TableEpoavaId id) {
        if (id == null)
            return null;
        return (TableEpoava) session.load(TableEpoava.class, id);
    }

    public static TableEpoava getProxy(pt.bratevex.alratro.model.data.cse.TableEpoavaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // If the caller already has a transaction open, it is left alone. Otherwise one is begun
        // and committed around the load, so the call also works outside a transaction.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableEpoava result = (TableEpoava) session.load(TableEpoava.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableEpoava getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TableEpoavaId id) {
        if (id == null)
            return null;
        // Hibernate get returns the entity from the session or reads the row, and gives null when
        // no row has that id.
        return (TableEpoava) session.get(TableEpoava.class, id);
    }

    public static TableEpoava getInstance(pt.bratevex.alratro.model.data.cse.TableEpoavaId id) {
        if (id == null)
            return null;
        // Same transaction handling as getProxy(id), but it uses get, so a missing row yields
        // null.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableEpoava result = (TableEpoava) session.get(TableEpoava.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
