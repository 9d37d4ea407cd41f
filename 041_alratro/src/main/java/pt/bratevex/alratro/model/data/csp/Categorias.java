/*
 * Maps a Categorias row to a bean and offers generic access to its fields by attribute name. Plain
 * names are matched case-insensitively against the fields for reads and writes, while dotted names
 * are routed to a related bean, created when missing, along with the rest of the path. Static
 * helpers give the primary-key list, a HibernateDataSet on the session factory named by
 * SESSION_FACTORY_NAME, and a Relations builder for criteria paths, all sharing one
 * CategoriasFieldAttributes instance.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Categorias,
 * hibernate sessionFactory alratro.
 *
 **/
public class Categorias extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Categorias>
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
         * The accessors below test string literals, not these constants, so renaming an attribute
         * means changing both.
         */
        public static final String ID = "id";
        public static final String NUMBERORDEM = "numberOrdem";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLECATEGORIA = "tableCategoria";
        public static final String TABLEINSTITUIC = "tableInstituic";

        /**
         * Returns a new list holding only the scalar names id and numberOrdem, in that order; the
         * three relation names are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(NUMBERORDEM);
            return _fields;
        }
    }

    /**
     * Shared by every Categorias bean and by each data set from getDataSetInstance, so the
     * metadata is per class, not per instance.
     */
    public static CategoriasFieldAttributes FieldAttributes = new CategoriasFieldAttributes();

    @Override
    public CategoriasFieldAttributes getDefinitions() {
        return Categorias.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK passes null here to start a chain at this table.
         */
        public Relations(String currentPath) {
            super(Categorias.this, currentPath);
        }

        /**
         * Each relation method makes a throwaway bean of the target type just to build its inner
         * Relations on this path extended by the relation name, so a chain such as
         * FK().tableCategoria() continues into the other table's attributes.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csp.TableCategoria.Relations tableCategoria() {
            pt.bratevex.alratro.model.data.csp.TableCategoria c = new pt.bratevex.alratro.model.data.csp.TableCategoria();
            return c.new Relations(buildPath("tableCategoria"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String NUMBERORDEM() {
            return buildPath("numberOrdem");
        }

    }

    /**
     * Serves only as the enclosing instance for Relations in FK; its fields are never set.
     */
    private static Categorias dummyObj = new Categorias();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Categorias> getDataSet() {
        return Categorias.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Categorias> getDataSetInstance() {
        // A new HibernateDataSet is built on each call from the factory named by
        // SESSION_FACTORY_NAME, the comma-joined key names (here "id") and the shared
        // FieldAttributes; since that name is a mutable static, changing it redirects later calls.
        return new HibernateDataSet(Categorias.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown or dotted names return null, the same result as a field that holds null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("numberOrdem".equalsIgnoreCase(attributeName))
            return this.numberOrdem;
        if ("tableCategoria".equalsIgnoreCase(attributeName))
            return this.tableCategoria;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        return null;
    }

    /**
     * Each test is a separate if, so every branch runs its check. A plain relation name casts the
     * value straight into the field, throwing ClassCastException for any other type; a null name
     * matches nothing and changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // The prefix test is case-sensitive, unlike the plain-name tests. The related bean is
        // created if absent and gets everything after the first dot, e.g.
        // "funcionarios.tableInstituic.codeInstituic" sends "tableInstituic.codeInstituic" on to
        // Funcionarios.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCategoria".equalsIgnoreCase(attributeName))
            this.tableCategoria = (pt.bratevex.alratro.model.data.csp.TableCategoria) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCategoria.")) {
            if (this.tableCategoria == null)
                this.tableCategoria = new pt.bratevex.alratro.model.data.csp.TableCategoria();
            this.tableCategoria.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // These accept only a Long or null; text must go through setAttributeFromString.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("numberOrdem".equalsIgnoreCase(attributeName))
            this.numberOrdem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock; every later call returns the same list object, so
        // changing it changes the keys every Categorias reports.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas and no spaces: the single key here gives "id", while keys a and
     * b would give "a,b".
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
        return CategoriasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Categorias.getPKFieldList();
    }

    /**
     * False here, since the key list holds only id.
     */
    public boolean isCompositePK() {
        return (Categorias.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, as contains is called on it first. Dotted names go to the
     * inherited path parser; otherwise null becomes "" and other values are converted with
     * toString and trimmed, so a numberOrdem of 7 gives "7".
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
     * A single related bean, not a set; setAttribute may create it empty to receive a nested
     * value.
     */
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private Long numberOrdem;
    private pt.bratevex.alratro.model.data.csp.TableCategoria tableCategoria;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private static java.util.List<String> pkFieldList;

    public Categorias() {
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    /**
     * Setters return this, so calls chain, e.g. new Categorias().setId(1L).setNumberOrdem(2L).
     */
    public Categorias setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Categorias setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getNumberOrdem() {
        return this.numberOrdem;
    }

    public Categorias setNumberOrdem(Long numberOrdem) {
        this.numberOrdem = numberOrdem;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableCategoria getTableCategoria() {
        return this.tableCategoria;
    }

    public Categorias setTableCategoria(pt.bratevex.alratro.model.data.csp.TableCategoria tableCategoria) {
        this.tableCategoria = tableCategoria;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public Categorias setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // After the class name and hashCode() in hex, only id and numberOrdem are printed, so a
        // bean with id 3 and no numberOrdem ends with [id='3' numberOrdem='null' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NUMBERORDEM).append("='").append(getNumberOrdem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so it is chosen only when the argument's
     * static type is Categorias. id and numberOrdem are compared null-safely and relations are
     * ignored; other must not be null.
     */
    public boolean equals(Categorias other) {
        return (getId() == null ? other.getId() == null : getId().equals(other.getId()))
                && (getNumberOrdem() == null ? other.getNumberOrdem() == null : getNumberOrdem().equals(other.getNumberOrdem()));
    }

    /**
     * Dotted names are handled first, handing the remainder, still as text, to the related bean's
     * own setAttributeFromString.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCategoria.")) {
            if (this.tableCategoria == null)
                this.tableCategoria = new pt.bratevex.alratro.model.data.csp.TableCategoria();
            this.tableCategoria.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name carries the related key as text: null or "" clears the link,
        // otherwise a new TableCategoria with only its id set replaces any existing object.
        if ("tableCategoria".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableCategoria = null;
            else {
                this.tableCategoria = new pt.bratevex.alratro.model.data.csp.TableCategoria();
                this.tableCategoria.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                // For tableInstituic the text becomes the related bean's codeInstituic rather than
                // an id.
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        // Null or exactly "" gives null; other text is trimmed and parsed, so " 42 " gives 42.
        // Whitespace-only text is not "", trims to empty and makes Long.valueOf throw
        // NumberFormatException, as non-numeric text does.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberOrdem".equalsIgnoreCase(attributeName))
            this.numberOrdem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * What getCurrentSession returns depends on the current-session context set up for that
     * factory, not on this bean.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
