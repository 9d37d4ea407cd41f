/*
 * Maps one row of the Publicacao table in the alratro Hibernate session factory to a bean that can
 * be read and written through typed accessors and by property name. Five fields refer to other
 * beans. setAttribute and setAttributeFromString send a name that carries one of their prefixes to
 * the nested bean, creating it on first use, and handle the remaining scalar columns directly. The
 * inner Relations class, started from FK(), walks those references to build criteria paths.
 * getDataSetInstance combines the class, the named session factory, the comma-joined key list and
 * the shared FieldAttributes definitions.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Publicacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class Publicacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Publicacao>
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
         * Name constants exist only for the bean references; scalar columns such as descTitulo are
         * matched as string literals in the attribute methods.
         */
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEALCANCE = "tableAlcance";
        public static final String TABLELOCALTRAB = "tableLocalTrab";
        public static final String TABLENACIONA = "tableNaciona";
        public static final String TABLETIPOPUB = "tableTipoPub";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared by every Publicacao and by each data set from getDataSetInstance. Constructing it
     * first initialises PublicacaoFieldAttributes, whose static block creates the definitions.
     */
    public static PublicacaoFieldAttributes FieldAttributes = new PublicacaoFieldAttributes();

    @Override
    public PublicacaoFieldAttributes getDefinitions() {
        return Publicacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null here to start a path at Publicacao itself; each navigation method below
         * passes a longer path to the next bean's Relations.
         */
        public Relations(String currentPath) {
            super(Publicacao.this, currentPath);
        }

        /**
         * Every navigation method follows the same pattern. A fresh, empty instance of the target
         * bean serves only as the enclosing instance for its inner Relations, which receives
         * buildPath(name) as its current path. For example, Publicacao.FK().tableNaciona()
         * continues the chain inside TableNaciona's Relations.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csd.TableAlcance.Relations tableAlcance() {
            pt.bratevex.alratro.model.data.csd.TableAlcance c = new pt.bratevex.alratro.model.data.csd.TableAlcance();
            return c.new Relations(buildPath("tableAlcance"));
        }

        public pt.bratevex.alratro.model.data.csp.TableLocalTrab.Relations tableLocalTrab() {
            pt.bratevex.alratro.model.data.csp.TableLocalTrab c = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            return c.new Relations(buildPath("tableLocalTrab"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNaciona"));
        }

        public pt.bratevex.alratro.model.data.csd.TableTipoPub.Relations tableTipoPub() {
            pt.bratevex.alratro.model.data.csd.TableTipoPub c = new pt.bratevex.alratro.model.data.csd.TableTipoPub();
            return c.new Relations(buildPath("tableTipoPub"));
        }

    }

    /**
     * Exists only so FK() has an enclosing instance for the non-static Relations class; none of
     * its fields are ever set.
     */
    private static Publicacao dummyObj = new Publicacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations rooted at Publicacao, with a null path, on the shared
        // dummyObj.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Publicacao> getDataSet() {
        return Publicacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Publicacao> getDataSetInstance() {
        // A new HibernateDataSet is built per call. The key string passed is "id", the single
        // entry of getPKFieldList.
        return new HibernateDataSet(Publicacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Looks up a property by name, ignoring case. Unknown names and dotted paths such as
        // "tableNaciona.codeNaciona" return null, since this method does no nested navigation.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("tableAlcance".equalsIgnoreCase(attributeName))
            return this.tableAlcance;
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            return this.tableLocalTrab;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            return this.tableNaciona;
        if ("tableTipoPub".equalsIgnoreCase(attributeName))
            return this.tableTipoPub;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("datePublicacao".equalsIgnoreCase(attributeName))
            return this.datePublicacao;
        if ("descTitulo".equalsIgnoreCase(attributeName))
            return this.descTitulo;
        if ("descPublicacao".equalsIgnoreCase(attributeName))
            return this.descPublicacao;
        if ("autores".equalsIgnoreCase(attributeName))
            return this.autores;
        if ("publicadoEm".equalsIgnoreCase(attributeName))
            return this.publicadoEm;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            return this.linkInfo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are not chained with else, so every test runs, but a given name matches at
        // most one of them. Unmatched or null names change nothing. A matched name with a value of
        // the wrong type throws ClassCastException.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // The prefix tests are case-sensitive, unlike the exact-name tests. A missing nested bean
        // is created, then given the text after the first dot: "funcionarios.x.y" sets "x.y" on
        // it, which leaves deeper paths to that bean.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAlcance".equalsIgnoreCase(attributeName))
            this.tableAlcance = (pt.bratevex.alratro.model.data.csd.TableAlcance) attributeValue;
        // The same prefix routing repeats for each bean reference. Assigning a whole bean by its
        // exact name replaces any nested bean built earlier from prefixed names.
        if (attributeName != null && attributeName.startsWith("tableAlcance.")) {
            if (this.tableAlcance == null)
                this.tableAlcance = new pt.bratevex.alratro.model.data.csd.TableAlcance();
            this.tableAlcance.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLocalTrab".equalsIgnoreCase(attributeName))
            this.tableLocalTrab = (pt.bratevex.alratro.model.data.csp.TableLocalTrab) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            this.tableNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoPub".equalsIgnoreCase(attributeName))
            this.tableTipoPub = (pt.bratevex.alratro.model.data.csd.TableTipoPub) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoPub.")) {
            if (this.tableTipoPub == null)
                this.tableTipoPub = new pt.bratevex.alratro.model.data.csd.TableTipoPub();
            this.tableTipoPub.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        // The Date, Long and String casts match the types declared for these properties in
        // PublicacaoFieldAttributes.
        if ("datePublicacao".equalsIgnoreCase(attributeName))
            this.datePublicacao = (java.util.Date) attributeValue;
        if ("descTitulo".equalsIgnoreCase(attributeName))
            this.descTitulo = (String) attributeValue;
        if ("descPublicacao".equalsIgnoreCase(attributeName))
            this.descPublicacao = (String) attributeValue;
        if ("autores".equalsIgnoreCase(attributeName))
            this.autores = (String) attributeValue;
        if ("publicadoEm".equalsIgnoreCase(attributeName))
            this.publicadoEm = (String) attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily under the class lock, so concurrent first calls cannot create
        // two lists; later calls return the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names without spaces; with the single key this yields "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PublicacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Publicacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this table, whose key list holds only "id".
        return (Publicacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null. A dotted name such as "tableNaciona.codeNaciona" is
        // resolved by the inherited bean-path parser. A plain name is read through getAttribute
        // and returns "" for null, or else its trimmed toString(), so a Date comes back in
        // Date.toString() form.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private pt.bratevex.alratro.model.data.csd.TableAlcance tableAlcance;
    private pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona;
    private pt.bratevex.alratro.model.data.csd.TableTipoPub tableTipoPub;
    private Long id;
    private java.util.Date datePublicacao;
    private String descTitulo;
    private String descPublicacao;
    private String autores;
    private String publicadoEm;
    private String linkInfo;
    private static java.util.List<String> pkFieldList;

    public Publicacao() {
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public Publicacao setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableAlcance getTableAlcance() {
        return this.tableAlcance;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * Publicacao().setFuncionarios(f).setTableAlcance(a).
     */
    public Publicacao setTableAlcance(pt.bratevex.alratro.model.data.csd.TableAlcance tableAlcance) {
        this.tableAlcance = tableAlcance;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableLocalTrab getTableLocalTrab() {
        return this.tableLocalTrab;
    }

    public Publicacao setTableLocalTrab(pt.bratevex.alratro.model.data.csp.TableLocalTrab tableLocalTrab) {
        this.tableLocalTrab = tableLocalTrab;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNaciona() {
        return this.tableNaciona;
    }

    public Publicacao setTableNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona) {
        this.tableNaciona = tableNaciona;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoPub getTableTipoPub() {
        return this.tableTipoPub;
    }

    public Publicacao setTableTipoPub(pt.bratevex.alratro.model.data.csd.TableTipoPub tableTipoPub) {
        this.tableTipoPub = tableTipoPub;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Publicacao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A prefixed name passes the text after the first dot to the nested bean's string setter,
        // creating the bean if it is null; converting nested values is left to that bean's class.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAlcance.")) {
            if (this.tableAlcance == null)
                this.tableAlcance = new pt.bratevex.alratro.model.data.csd.TableAlcance();
            this.tableAlcance.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLocalTrab.")) {
            if (this.tableLocalTrab == null)
                this.tableLocalTrab = new pt.bratevex.alratro.model.data.csp.TableLocalTrab();
            this.tableLocalTrab.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoPub.")) {
            if (this.tableTipoPub == null)
                this.tableTipoPub = new pt.bratevex.alratro.model.data.csd.TableTipoPub();
            this.tableTipoPub.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Of the bean references, only tableNaciona accepts a plain value here. Null or "" clears
        // it. Any other text builds a new TableNaciona with codeNaciona set from that text,
        // replacing the current reference rather than editing it.
        if ("tableNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNaciona = null;
            else {
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNaciona.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("datePublicacao".equalsIgnoreCase(attributeName))
            this.datePublicacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descTitulo".equalsIgnoreCase(attributeName))
            this.descTitulo = attributeValue;
        if ("descPublicacao".equalsIgnoreCase(attributeName))
            this.descPublicacao = attributeValue;
        if ("autores".equalsIgnoreCase(attributeName))
            this.autores = attributeValue;
        if ("publicadoEm".equalsIgnoreCase(attributeName))
            this.publicadoEm = attributeValue;
        if ("linkInfo".equalsIgnoreCase(attributeName))
            this.linkInfo = attributeValue;
    }

    public Session getSession() {
        // Returns the named factory's current session, so the caller works in whatever session
        // that factory's context binds.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
