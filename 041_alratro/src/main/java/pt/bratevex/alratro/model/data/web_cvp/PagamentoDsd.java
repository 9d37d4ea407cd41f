/*
 * Hibernate-backed bean for a PagamentoDsd row with a single Long id key, linking a
 * PagamentoDocente to a TableDiscip, a TableFuncaoDoc, a codeTurma and two dates. Values are
 * reached through typed fluent accessors or by name. getAttributeNoGraphNavigation and
 * setAttribute match names case-insensitively and forward dotted names such as "tableDiscip.x" to
 * the related bean, creating it when it is absent. setAttributeFromString does the same from text
 * and parses dates. Relations builds criteria path strings, and getDataSetInstance and getSession
 * reach the session factory registered under SESSION_FACTORY_NAME.
 */
package pt.bratevex.alratro.model.data.web_cvp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PagamentoDsd,
 * hibernate sessionFactory alratro.
 *
 **/
public class PagamentoDsd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PagamentoDsd>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETURMA = "codeTurma";
        public static final String DATEFIMDSD = "datefimdsd";
        public static final String DATEINICIODSD = "dateiniciodsd";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEFUNCAODOC = "tableFuncaoDoc";

        /**
         * Builds a new list on each call holding only codeTurma, datefimdsd and dateiniciodsd, the
         * same three names toString prints; TABLEDISCIP and TABLEFUNCAODOC are not in it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETURMA);
            _fields.add(DATEFIMDSD);
            _fields.add(DATEINICIODSD);
            return _fields;
        }
    }

    /**
     * Single shared definitions object. Creating it initializes PagamentoDsdFieldAttributes, whose
     * static block fills the definitions, and it is handed to every HibernateDataSet built by
     * getDataSetInstance.
     */
    public static PagamentoDsdFieldAttributes FieldAttributes = new PagamentoDsdFieldAttributes();

    @Override
    public PagamentoDsdFieldAttributes getDefinitions() {
        return PagamentoDsd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing bean and the path prefix to AbstractRelations; FK() passes null for
         * the root.
         */
        public Relations(String currentPath) {
            super(PagamentoDsd.this, currentPath);
        }

        /**
         * Creates a throwaway TableDiscip only to host its inner Relations. That Relations gets
         * this path extended with tableDiscip, so chained calls build nested criteria paths.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.csd.TableFuncaoDoc.Relations tableFuncaoDoc() {
            pt.bratevex.alratro.model.data.csd.TableFuncaoDoc c = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            return c.new Relations(buildPath("tableFuncaoDoc"));
        }

        /**
         * Path of the codeTurma property under the current prefix, for use in criteria.
         */
        public String CODETURMA() {
            return buildPath("codeTurma");
        }

        public String DATEFIMDSD() {
            return buildPath("datefimdsd");
        }

        public String DATEINICIODSD() {
            return buildPath("dateiniciodsd");
        }

    }

    /**
     * Carries no data; it only serves as the outer instance for root Relations and is created
     * during class initialization.
     */
    private static PagamentoDsd dummyObj = new PagamentoDsd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new root Relations with a null path; for example, FK().tableDiscip()
        // starts a path at tableDiscip.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PagamentoDsd> getDataSet() {
        return PagamentoDsd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PagamentoDsd> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call from the factory currently registered under
        // SESSION_FACTORY_NAME, the key string "id" and the shared FieldAttributes.
        return new HibernateDataSet(PagamentoDsd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name case-insensitively against all seven fields, including pagamentoDocente and
     * id, which have no public getter here. An unknown name, a null name and an unset field all
     * return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTurma".equalsIgnoreCase(attributeName))
            return this.codeTurma;
        if ("datefimdsd".equalsIgnoreCase(attributeName))
            return this.datefimdsd;
        if ("dateiniciodsd".equalsIgnoreCase(attributeName))
            return this.dateiniciodsd;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableFuncaoDoc".equalsIgnoreCase(attributeName))
            return this.tableFuncaoDoc;
        if ("pagamentoDocente".equalsIgnoreCase(attributeName))
            return this.pagamentoDocente;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Every test runs in turn instead of stopping at the first match, but exact names and dotted
     * prefixes exclude each other, so at most one field changes. A value of the wrong class throws
     * ClassCastException, while null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("pagamentoDocente".equalsIgnoreCase(attributeName))
            this.pagamentoDocente = (PagamentoDocente) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        // Unlike the exact matches, this prefix test is case-sensitive. The split with limit 2
        // turns "tableDiscip.codeDiscip" into "codeDiscip" and "tableDiscip.a.b" into "a.b", which
        // the nested bean resolves in turn. A missing TableDiscip is created first so the value
        // has somewhere to go.
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableFuncaoDoc".equalsIgnoreCase(attributeName))
            this.tableFuncaoDoc = (pt.bratevex.alratro.model.data.csd.TableFuncaoDoc) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableFuncaoDoc.")) {
            if (this.tableFuncaoDoc == null)
                this.tableFuncaoDoc = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            this.tableFuncaoDoc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = (String) attributeValue;
        if ("datefimdsd".equalsIgnoreCase(attributeName))
            this.datefimdsd = (java.util.Date) attributeValue;
        if ("dateiniciodsd".equalsIgnoreCase(attributeName))
            this.dateiniciodsd = (java.util.Date) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the key list under the class lock. The same mutable list is returned to
        // every caller, so a change made by one caller is seen by getPKFieldListAsString,
        // isCompositePK and all others.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>(java.util.List.of("id"));
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas: ["id"] gives "id", and ["a", "b"] would give "a,b".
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

    /**
     * Delegates to the attributes class, which returns null.
     */
    public String getDescriptionField() {
        return PagamentoDsdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PagamentoDsd.getPKFieldList();
    }

    /**
     * False here, since the key list holds only id.
     */
    public boolean isCompositePK() {
        return (PagamentoDsd.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser. Other names are read through
     * getAttribute; null becomes "" and any other value is trimmed text, so a codeTurma of " T1 "
     * comes back as "T1". A null name throws NullPointerException at contains.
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

    private String codeTurma;
    private java.util.Date datefimdsd;
    private java.util.Date dateiniciodsd;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.csd.TableFuncaoDoc tableFuncaoDoc;
    /**
     * Stays null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;
    /**
     * Set only through setPagamentoDocente or setAttribute; it has no getter and is left out of
     * toString.
     */
    private PagamentoDocente pagamentoDocente;
    private Long id;

    public PagamentoDsd setPagamentoDocente(PagamentoDocente pagamentoDocente) {
        this.pagamentoDocente = pagamentoDocente;
        return this;
    }

    public PagamentoDsd() {
    }

    public String getCodeTurma() {
        return this.codeTurma;
    }

    public PagamentoDsd setCodeTurma(String codeTurma) {
        this.codeTurma = codeTurma;
        return this;
    }

    public java.util.Date getDatefimdsd() {
        return this.datefimdsd;
    }

    public PagamentoDsd setDatefimdsd(java.util.Date datefimdsd) {
        this.datefimdsd = datefimdsd;
        return this;
    }

    public java.util.Date getDateiniciodsd() {
        return this.dateiniciodsd;
    }

    public PagamentoDsd setDateiniciodsd(java.util.Date dateiniciodsd) {
        this.dateiniciodsd = dateiniciodsd;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public PagamentoDsd setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableFuncaoDoc getTableFuncaoDoc() {
        return this.tableFuncaoDoc;
    }

    public PagamentoDsd setTableFuncaoDoc(pt.bratevex.alratro.model.data.csd.TableFuncaoDoc tableFuncaoDoc) {
        this.tableFuncaoDoc = tableFuncaoDoc;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output has the form ClassName@hexHash [codeTurma='T1' datefimdsd='null'
        // dateiniciodsd='null' ]. Null values print as the text null, and relations are not shown.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETURMA).append("='").append(getCodeTurma()).append("' ");
        buffer.append(Fields.DATEFIMDSD).append("='").append(getDatefimdsd()).append("' ");
        buffer.append(Fields.DATEINICIODSD).append("='").append(getDateiniciodsd()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is PagamentoDsd. It compares the full toString text, hash part included.
     */
    public boolean equals(PagamentoDsd other) {
        return toString().equals(other.toString());
    }

    /**
     * The exact names tableFuncaoDoc, pagamentoDocente and id are not handled here and are
     * ignored, unlike in setAttribute.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableFuncaoDoc.")) {
            if (this.tableFuncaoDoc == null)
                this.tableFuncaoDoc = new pt.bratevex.alratro.model.data.csd.TableFuncaoDoc();
            this.tableFuncaoDoc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain tableDiscip value is taken as the codeDiscip of a new TableDiscip, which
        // replaces any existing object instead of updating it; null or "" clears the relation.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        // Stored as given, without trimming.
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = attributeValue;
        // null and "" give a null date; any other text, whitespace-only included, goes to
        // AttributeParser.toDate.
        if ("datefimdsd".equalsIgnoreCase(attributeName))
            this.datefimdsd = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateiniciodsd".equalsIgnoreCase(attributeName))
            this.dateiniciodsd = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
    }

    /**
     * Uses Hibernate's getCurrentSession, so the session depends on the context configured for the
     * factory, which is looked up by name on each call.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
