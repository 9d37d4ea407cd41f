/*
 * Represents a link row between a TableEntidades entity and an Individuo, plus a free String
 * field3. Its composite primary key is made of the two linked entities' own keys. The generic
 * attribute API reads and writes properties by name. Names with an entidade. or individuo. prefix
 * create the linked bean on demand and forward the rest of the path to it. Static helpers build a
 * HibernateDataSet or fetch the current Session on the alratro factory, and Relations builds
 * criteria paths that can continue into either linked table.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table EntidadeIndividuo,
 * hibernate sessionFactory alratro.
 *
 **/
public class EntidadeIndividuo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EntidadeIndividuo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String FIELD3 = "field3";
        public static final String ENTIDADE = "entidade";
        public static final String INDIVIDUO = "individuo";

        /**
         * Lists only field3; the relation names ENTIDADE and INDIVIDUO are defined above but left
         * out of this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(FIELD3);
            return _fields;
        }
    }

    public static EntidadeIndividuoFieldAttributes FieldAttributes = new EntidadeIndividuoFieldAttributes();

    @Override
    public EntidadeIndividuoFieldAttributes getDefinitions() {
        return EntidadeIndividuo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(EntidadeIndividuo.this, currentPath);
        }

        /**
         * Creates a throwaway TableEntidades only to root its Relations at this path extended by
         * entidade, so criteria can continue into that table's columns.
         */
        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations entidade() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("entidade"));
        }

        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        public String FIELD3() {
            return buildPath("field3");
        }

    }

    /**
     * Supplies the enclosing instance required to create the inner Relations class in FK().
     */
    private static EntidadeIndividuo dummyObj = new EntidadeIndividuo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EntidadeIndividuo> getDataSet() {
        return EntidadeIndividuo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EntidadeIndividuo> getDataSetInstance() {
        // The key string passed here is "entidade.codeEntidad,individuo.idIndividuo", built from
        // the two entries of getPKFieldList.
        return new HibernateDataSet(EntidadeIndividuo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("entidade".equalsIgnoreCase(attributeName))
            return this.entidade;
        if ("field3".equalsIgnoreCase(attributeName))
            return this.field3;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Exact names replace a whole field with a cast value, while dotted names are forwarded;
        // the prefix test is case-sensitive although the exact match is not.
        if ("entidade".equalsIgnoreCase(attributeName))
            this.entidade = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("entidade.")) {
            if (this.entidade == null)
                this.entidade = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            // Splitting with limit 2 keeps everything after the first dot, so "entidade.a.b"
            // forwards "a.b" to the nested bean. A missing nested bean is created first so the
            // write has a target.
            this.entidade.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("field3".equalsIgnoreCase(attributeName))
            this.field3 = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with two entries, so isCompositePK returns true; the
        // same list object is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("entidade.codeEntidad");
            pkFieldList.add("individuo.idIndividuo");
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
        return EntidadeIndividuoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EntidadeIndividuo.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (EntidadeIndividuo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; plain names are read directly and
        // trimmed, with null rendered as an empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cxa.TableEntidades entidade;
    private String field3;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private static java.util.List<String> pkFieldList;

    public EntidadeIndividuo() {
    }

    /**
     * The constructor takes its arguments in the order entidade, individuo, field3, which differs
     * from the order the fields are declared in.
     */
    public EntidadeIndividuo(pt.bratevex.alratro.model.data.cxa.TableEntidades entidade, pt.bratevex.alratro.model.data.alratro.Individuo individuo, String field3) {
        this.entidade = entidade;
        this.individuo = individuo;
        this.field3 = field3;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getEntidade() {
        return this.entidade;
    }

    public EntidadeIndividuo setEntidade(pt.bratevex.alratro.model.data.cxa.TableEntidades entidade) {
        this.entidade = entidade;
        return this;
    }

    public String getField3() {
        return this.field3;
    }

    public EntidadeIndividuo setField3(String field3) {
        this.field3 = field3;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public EntidadeIndividuo setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only field3 is printed; the linked entities do not appear.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.FIELD3).append("='").append(getField3()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares field3 through String.valueOf, so two null values compare equal; the linked
     * entities are not compared.
     */
    public boolean equals(EntidadeIndividuo other) {
        return other != null && getClass() == other.getClass()
            && String.valueOf(getField3()).equals(String.valueOf(other.getField3()));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are handled before the exact ones; they fill the nested bean through its
        // own string setter, creating the bean if needed.
        if (attributeName != null && attributeName.startsWith("entidade.")) {
            if (this.entidade == null)
                this.entidade = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.entidade.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare entidade value is taken as that table's codeEntidad key. Null or empty clears the
        // link; otherwise a new TableEntidades holding only that key replaces the old one.
        if ("entidade".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.entidade = null;
            else {
                this.entidade = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.entidade.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                // The same pattern applies to individuo, where the value becomes the idIndividuo
                // key of a fresh Individuo.
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        // field3 is stored as given, without trimming or null conversion.
        if ("field3".equalsIgnoreCase(attributeName))
            this.field3 = attributeValue;
    }

    /**
     * Uses the alratro factory's current session; no transaction is started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
