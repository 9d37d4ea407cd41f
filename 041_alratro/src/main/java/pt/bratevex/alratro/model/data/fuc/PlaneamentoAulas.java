/*
 * Hibernate bean for PlaneamentoAulas rows: a Long id, numberAula, titulo, descricao and a
 * reference to an AreasFuc bean. Attributes can be read and written by name.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString compare names without
 * regard to case, and names starting "areasFuc." are handed on to a nested AreasFuc, which is
 * created on demand. The inner Relations class and FK() build dotted paths for criteria.
 * getDataSetInstance joins the "alratro" session factory, the comma-joined primary-key names and
 * the shared FieldAttributes into a HibernateDataSet. The primary-key list is a static cache,
 * built lazily under the class lock.
 */
package pt.bratevex.alratro.model.data.fuc;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PlaneamentoAulas,
 * hibernate sessionFactory alratro.
 *
 **/
public class PlaneamentoAulas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlaneamentoAulas>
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
         * These constants are the attribute names used by toString and by the primary-key list.
         */
        public static final String ID = "id";
        public static final String AREASFUC = "areasFuc";
        public static final String NUMBERAULA = "numberAula";
        public static final String TITULO = "titulo";
        public static final String DESCRICAO = "descricao";

        /**
         * Builds a new list on every call, holding ID, NUMBERAULA, TITULO and DESCRICAO in that
         * order; AREASFUC is not added.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(NUMBERAULA);
            _fields.add(TITULO);
            _fields.add(DESCRICAO);
            return _fields;
        }
    }

    /**
     * A single instance is shared by every PlaneamentoAulas; getDefinitions and getDataSetInstance
     * both hand out this same object.
     */
    public static PlaneamentoAulasFieldAttributes FieldAttributes = new PlaneamentoAulasFieldAttributes();

    @Override
    public PlaneamentoAulasFieldAttributes getDefinitions() {
        return PlaneamentoAulas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing bean. currentPath is the prefix
         * that buildPath, from AbstractRelations, combines with each attribute name.
         */
        public Relations(String currentPath) {
            super(PlaneamentoAulas.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A throwaway AreasFuc exists only to host an AreasFuc.Relations rooted at the "areasFuc"
         * path, so path building can continue into that bean's attributes.
         */
        public pt.bratevex.alratro.model.data.fuc.AreasFuc.Relations areasFuc() {
            pt.bratevex.alratro.model.data.fuc.AreasFuc c = new pt.bratevex.alratro.model.data.fuc.AreasFuc();
            return c.new Relations(buildPath("areasFuc"));
        }

        public String NUMBERAULA() {
            return buildPath("numberAula");
        }

        public String TITULO() {
            return buildPath("titulo");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

    }

    /**
     * Gives the static FK() an enclosing instance for the inner Relations class. It is created
     * during static initialization, after FieldAttributes.
     */
    private static PlaneamentoAulas dummyObj = new PlaneamentoAulas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes this Relations the root, with no prefix before the attribute names.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlaneamentoAulas> getDataSet() {
        return PlaneamentoAulas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlaneamentoAulas> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call; the key string passed here is "id".
        return new HibernateDataSet(PlaneamentoAulas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only direct fields are matched, with case ignored. Dotted names, unknown names and null all
     * fall through to null, since equalsIgnoreCase(null) is false.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("areasFuc".equalsIgnoreCase(attributeName))
            return this.areasFuc;
        if ("numberAula".equalsIgnoreCase(attributeName))
            return this.numberAula;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        return null;
    }

    /**
     * Each branch is a separate if, not else-if, so every test runs. A value of the wrong type
     * fails its cast with ClassCastException. The "areasFuc." prefix test is case-sensitive,
     * unlike the exact-name tests.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("areasFuc".equalsIgnoreCase(attributeName))
            this.areasFuc = (pt.bratevex.alratro.model.data.fuc.AreasFuc) attributeValue;
        if (attributeName != null && attributeName.startsWith("areasFuc.")) {
            if (this.areasFuc == null)
                this.areasFuc = new pt.bratevex.alratro.model.data.fuc.AreasFuc();
            // A split limit of 2 keeps any deeper path intact: "areasFuc.a.b" passes "a.b" on to
            // AreasFuc.setAttribute.
            this.areasFuc.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("numberAula".equalsIgnoreCase(attributeName))
            this.numberAula = (Long) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Because the method is static synchronized, the list is created once. Every caller then
        // gets the same mutable list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with the single key this yields "id". Each loop step calls
     * the synchronized getter again.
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
        return PlaneamentoAulasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlaneamentoAulas.getPKFieldList();
    }

    /**
     * Always false here, because getPKFieldList holds one name.
     */
    public boolean isCompositePK() {
        return (PlaneamentoAulas.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the base-class path parser. Otherwise a null value becomes "" and any
     * other value is trimmed; a null attributeName throws NullPointerException at contains.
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
     * The fields use boxed types, so every attribute can be null, and the string setters store
     * null for missing input.
     */
    private String descricao;
    private String titulo;
    private Long numberAula;
    private pt.bratevex.alratro.model.data.fuc.AreasFuc areasFuc;
    private Long id;
    /**
     * Static cache shared by all instances; it stays null until the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public PlaneamentoAulas() {
    }

    public String getDescricao() {
        return this.descricao;
    }

    public PlaneamentoAulas setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public PlaneamentoAulas setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public Long getNumberAula() {
        return this.numberAula;
    }

    public PlaneamentoAulas setNumberAula(Long numberAula) {
        this.numberAula = numberAula;
        return this;
    }

    public pt.bratevex.alratro.model.data.fuc.AreasFuc getAreasFuc() {
        return this.areasFuc;
    }

    public PlaneamentoAulas setAreasFuc(pt.bratevex.alratro.model.data.fuc.AreasFuc areasFuc) {
        this.areasFuc = areasFuc;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PlaneamentoAulas setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and hashCode in hex, then lists id, numberAula,
        // titulo and descricao; areasFuc is left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NUMBERAULA).append("='").append(getNumberAula()).append("' ");
        buffer.append(Fields.TITULO).append("='").append(getTitulo()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads Object.equals rather than overriding it, so collections that call
     * equals(Object) never reach it. It compares the toString text, which includes the hashCode,
     * and a null argument throws NullPointerException.
     */
    public boolean equals(PlaneamentoAulas other) {
        return toString().equals(other.toString());
    }

    /**
     * Null or "" clears a field. Numbers are trimmed before Long.valueOf, so " 12 " gives 12, but
     * " " trims to "" and throws NumberFormatException. titulo and descricao are stored untrimmed.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // A prefixed name such as "areasFuc.titulo" fails the exact "areasFuc" test below, so only
        // this branch handles it, reusing any existing AreasFuc.
        if (attributeName != null && attributeName.startsWith("areasFuc.")) {
            if (this.areasFuc == null)
                this.areasFuc = new pt.bratevex.alratro.model.data.fuc.AreasFuc();
            this.areasFuc.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare name takes the value as the key of the referenced row: "7" replaces areasFuc
        // with a new AreasFuc whose "id" is set from "7". Null or "" removes the reference.
        if ("areasFuc".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.areasFuc = null;
            else {
                this.areasFuc = new pt.bratevex.alratro.model.data.fuc.AreasFuc();
                this.areasFuc.setAttributeFromString("id", attributeValue);
            }
        }
        if ("numberAula".equalsIgnoreCase(attributeName))
            this.numberAula = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
    }

    /**
     * Returns the factory's getCurrentSession(), so which session is bound depends on Hibernate's
     * current-session context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
