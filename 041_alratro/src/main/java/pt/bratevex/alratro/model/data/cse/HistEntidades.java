/*
 * Maps one HistEntidades row to generic code by attribute name. The row is identified by a
 * four-part key taken from its related Histalun and TableEntidades beans. The single scalar
 * attribute posse is read and written directly, while dotted names are forwarded to the related
 * bean after creating it when absent. FK() and the Relations methods build criteria paths into the
 * two related tables or to posse. getDataSetInstance and getSession look up the factory named by
 * SESSION_FACTORY_NAME.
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
 * Bean with relations and attributes definitions for the table HistEntidades,
 * hibernate sessionFactory alratro.
 *
 **/
public class HistEntidades extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistEntidades>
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
         * values() lists only POSSE, the one scalar attribute, and leaves the relation names out.
         */
        public static final String POSSE = "posse";
        public static final String HISTALUN = "histalun";
        public static final String TABLEENTIDADES = "tableEntidades";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(POSSE);
            return _fields;
        }
    }

    public static HistEntidadesFieldAttributes FieldAttributes = new HistEntidadesFieldAttributes();

    @Override
    public HistEntidadesFieldAttributes getDefinitions() {
        return HistEntidades.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(HistEntidades.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histalun() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histalun"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        /**
         * Returns the path string for the scalar posse attribute rather than a further Relations,
         * so it ends a chain such as FK().POSSE().
         */
        public String POSSE() {
            return buildPath("posse");
        }

    }

    /**
     * Shared outer instance for Relations created by FK(); no other code here uses it.
     */
    private static HistEntidades dummyObj = new HistEntidades();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<HistEntidades> getDataSet() {
        return HistEntidades.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistEntidades> getDataSetInstance() {
        // Each call creates a new HibernateDataSet, and the key string passed is the four dotted
        // paths joined by commas.
        return new HibernateDataSet(HistEntidades.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches exact names only, without regard to case; dotted paths such as "histalun.id" get
     * null here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("histalun".equalsIgnoreCase(attributeName))
            return this.histalun;
        if ("posse".equalsIgnoreCase(attributeName))
            return this.posse;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        return null;
    }

    /**
     * Exact relation names replace the related bean, and null clears it. The value must be of the
     * right type, or the cast throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("histalun".equalsIgnoreCase(attributeName))
            this.histalun = (pt.bratevex.alratro.model.data.cse.Histalun) attributeValue;
        // The prefix test is case-sensitive. The rest after the first dot is forwarded, so
        // "histalun.id.codeAluno" passes "id.codeAluno" to the Histalun bean, which is created
        // first if absent.
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // posse must be a String or null; any other type fails the cast.
        if ("posse".equalsIgnoreCase(attributeName))
            this.posse = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The key has no column of its own. It is three parts of histalun's id plus codeEntidad of
        // tableEntidades, built once under the class lock and then reused.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("histalun.id.codeLectivo");
            pkFieldList.add("histalun.id.codeCurso");
            pkFieldList.add("histalun.id.codeAluno");
            pkFieldList.add("tableEntidades.codeEntidad");
        }
        return pkFieldList;
    }

    /**
     * With the four keys this yields
     * "histalun.id.codeLectivo,histalun.id.codeCurso,histalun.id.codeAluno,tableEntidades.codeEntidad".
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
        return HistEntidadesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistEntidades.getPKFieldList();
    }

    /**
     * True with the four keys built by getPKFieldList.
     */
    public boolean isCompositePK() {
        return (HistEntidades.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null. A key path such as "tableEntidades.codeEntidad" contains a
     * dot and goes to the inherited path parser. For "posse", a value of " A " returns "A" and a
     * null posse returns "".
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

    /**
     * Related beans that hold the key parts; each stays null until it is set or created on demand
     * by a dotted setter call.
     */
    private pt.bratevex.alratro.model.data.cse.Histalun histalun;
    private String posse;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    /**
     * Cache for getPKFieldList, shared by all instances and filled on first use.
     */
    private static java.util.List<String> pkFieldList;

    public HistEntidades() {
    }

    public pt.bratevex.alratro.model.data.cse.Histalun getHistalun() {
        return this.histalun;
    }

    public HistEntidades setHistalun(pt.bratevex.alratro.model.data.cse.Histalun histalun) {
        this.histalun = histalun;
        return this;
    }

    public String getPosse() {
        return this.posse;
    }

    public HistEntidades setPosse(String posse) {
        this.posse = posse;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public HistEntidades setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // posse is the only field listed, giving text of the form class@hash [posse='value' ]; a
        // null posse prints as null inside the quotes.
        buffer.append(Fields.POSSE).append("='").append(getPosse()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares that text, so beans with equal posse values still differ when their hash codes
     * differ. As an overload it is used only when the argument is statically a HistEntidades, and
     * a null argument throws NullPointerException.
     */
    public boolean equals(HistEntidades other) {
        return toString().equals(other.toString());
    }

    /**
     * Prefixed names are forwarded first. Bare relation names then rebuild the related bean from a
     * key string, and posse is stored unchanged, including "" or null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty value creates a new Histalun and hands the whole text to its "id" attribute;
        // how the text maps onto that id is up to Histalun, and any earlier nested values are
        // lost.
        if ("histalun".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histalun = null;
            else {
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
                this.histalun.setAttributeFromString("id", attributeValue);
            }
        }
        // tableEntidades is rebuilt with the text as its codeEntidad, the same attribute used in
        // the last key part.
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        // Unlike the relation branches, "" is kept as "" rather than turned into null.
        if ("posse".equalsIgnoreCase(attributeName))
            this.posse = attributeValue;
    }

    /**
     * Returns the current-context session of the factory named by SESSION_FACTORY_NAME, following
     * Hibernate's getCurrentSession.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
