/*
 * Maps one row of the WEB_CSD T_PERFIS table as a Hibernate-backed bean holding an id, a perfil
 * text and a linked Funcionarios object, and gives generic code name-based access to them.
 * setAttribute, setAttributeFromString and getAttributeNoGraphNavigation match plain names
 * ignoring case. The two setters pass paths starting with "funcionarios." on to the linked bean,
 * creating it when absent. All instances share static state: the field definitions from
 * PerfisFieldAttributes, a lazily built primary-key list holding only "id", and a dummy instance
 * that FK() uses to create Relations for criteria paths.
 */
package pt.bratevex.alratro.model.data.web_csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_PERFIS,
 * hibernate sessionFactory alratro.
 *
 **/
public class Perfis extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Perfis>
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
         * Constant property names used by the key list and toString. values() returns ID and
         * PERFIL only, leaving FUNCIONARIOS out of that list.
         */
        public static final String ID = "id";
        public static final String PERFIL = "perfil";
        public static final String FUNCIONARIOS = "funcionarios";

        /**
         * Builds a new list on each call, so callers may change it without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(PERFIL);
            return _fields;
        }
    }

    /**
     * Created during class initialization, which also triggers the static block of
     * PerfisFieldAttributes that fills its definitions.
     */
    public static PerfisFieldAttributes FieldAttributes = new PerfisFieldAttributes();

    @Override
    public PerfisFieldAttributes getDefinitions() {
        return Perfis.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Being an inner class, each Relations needs an enclosing Perfis; the path passed here is
         * the prefix given to buildPath.
         */
        public Relations(String currentPath) {
            super(Perfis.this, currentPath);
        }

        /**
         * Creates a throwaway Funcionarios only to host its inner Relations. It hands over this
         * object's path for funcionarios, so further calls continue the chain into that bean.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String PERFIL() {
            return buildPath("perfil");
        }

    }

    /**
     * Exists only as the enclosing instance that FK() needs; it carries no data.
     */
    private static Perfis dummyObj = new Perfis();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null path, with this table as the root of the criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Perfis> getDataSet() {
        return Perfis.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Perfis> getDataSetInstance() {
        // Returns a new HibernateDataSet on every call, built with the "alratro" session factory,
        // the key string "id" and the shared field definitions.
        return new HibernateDataSet(Perfis.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads direct fields only, with no dotted navigation. Names are compared ignoring case, so
     * "PERFIL" returns perfil, and an unknown name gives null, the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("perfil".equalsIgnoreCase(attributeName))
            return this.perfil;
        return null;
    }

    /**
     * The checks are separate ifs, not else-ifs, so each name is tested against every case. A
     * value of the wrong type fails with ClassCastException in the casts.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // This prefix test is case-sensitive, unlike the others. For "funcionarios.nome.x", the
        // split with limit 2 forwards "nome.x" to the linked bean, which is created first if null.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("perfil".equalsIgnoreCase(attributeName))
            this.perfil = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized so that concurrent first calls build the list once. The same
        // mutable list is returned each time, so adding to it changes the key for every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas: [id] gives "id", and a two-key list [a, b] would give
        // "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PerfisFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Perfis.getPKFieldList();
    }

    /**
     * Returns false for this table, since the key list holds just "id".
     */
    public boolean isCompositePK() {
        return (Perfis.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to getAttributeAsStringParseBeanPath. Other values are read, null
        // becomes "" and the text is trimmed, so a perfil of " ADMIN " returns "ADMIN".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private String perfil;
    private Long id;
    /**
     * Starts null and is filled on the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public Perfis() {
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public Perfis setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public Perfis setId(Long id) {
        this.id = id;
        return this;
    }

    public String getPerfil() {
        return this.perfil;
    }

    public Perfis setPerfil(String perfil) {
        this.perfil = perfil;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text covers the class name, hashCode() in hex, id and perfil; funcionarios is not
        // included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.PERFIL).append("='").append(getPerfil()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString() output, so both objects must give the same class name, hashCode(), id
     * and perfil. Taking a Perfis parameter, it overloads rather than overrides Object.equals, and
     * a null argument throws NullPointerException.
     */
    public boolean equals(Perfis other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears id; otherwise the trimmed text is parsed. For example, " 42 "
        // gives 42, and non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Only dotted funcionarios paths are handled here, and the text is converted by the linked
        // bean.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // perfil is stored exactly as given, without trimming.
        if ("perfil".equalsIgnoreCase(attributeName))
            this.perfil = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session, so it depends on the current-session context
        // configured for the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
