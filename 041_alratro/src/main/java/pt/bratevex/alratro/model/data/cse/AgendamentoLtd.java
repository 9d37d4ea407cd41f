/*
 * Maps AgendamentoLtd for the alratro session factory as a bean whose only state is its link to a
 * Histalun, with its key taken from that link's own key path. Generic code reads and writes the
 * link by name through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, and
 * names beginning "histalun." create the Histalun on demand and pass the rest of the name on. FK()
 * returns a Relations object for building criteria paths through histalun, and getDataSetInstance
 * wraps the class, the key list and FieldAttributes in a HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table AgendamentoLtd,
 * hibernate sessionFactory alratro.
 *
 **/
public class AgendamentoLtd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AgendamentoLtd>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String HISTALUN = "histalun";

        /**
         * Returns an empty list: the bean has no scalar columns of its own, and HISTALUN names the
         * relation, which this list leaves out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static AgendamentoLtdFieldAttributes FieldAttributes = new AgendamentoLtdFieldAttributes();

    @Override
    public AgendamentoLtdFieldAttributes getDefinitions() {
        return AgendamentoLtd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AgendamentoLtd.this, currentPath);
        }

        /**
         * Makes a throwaway Histalun only to reach its inner Relations, carrying the path
         * buildPath makes from "histalun".
         */
        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histalun() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histalun"));
        }

    }

    private static AgendamentoLtd dummyObj = new AgendamentoLtd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AgendamentoLtd> getDataSet() {
        return AgendamentoLtd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AgendamentoLtd> getDataSetInstance() {
        // The key argument is the three dotted key paths joined by commas, so the data set is
        // keyed through the relation rather than by a column of this table.
        return new HibernateDataSet(AgendamentoLtd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("histalun".equalsIgnoreCase(attributeName))
            return this.histalun;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A bare "histalun" value must be a Histalun or a ClassCastException follows; a
        // "histalun." name, matched in the case written, is cut at the first dot, e.g.
        // "histalun.id.codeAluno" becomes Histalun.setAttribute("id.codeAluno", value).
        if ("histalun".equalsIgnoreCase(attributeName))
            this.histalun = (pt.bratevex.alratro.model.data.cse.Histalun) attributeValue;
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock into a modifiable ArrayList that every caller shares.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // a row per enrolment year: the columns of its relation to the year's enrolment (CD_LECTIVO, CD_CURSO, CD_ALUNO)
            pkFieldList.addAll(java.util.List.of("histalun.id.codeLectivo", "histalun.id.codeCurso", "histalun.id.codeAluno"));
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
        return AgendamentoLtdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AgendamentoLtd.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True for this bean, since the key list holds three paths.
        return (AgendamentoLtd.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Each key path contains dots, so key values are read through the inherited path parser
        // rather than getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cse.Histalun histalun;
    private static java.util.List<String> pkFieldList;

    public AgendamentoLtd() {
    }

    public pt.bratevex.alratro.model.data.cse.Histalun getHistalun() {
        return this.histalun;
    }

    public AgendamentoLtd setHistalun(pt.bratevex.alratro.model.data.cse.Histalun histalun) {
        this.histalun = histalun;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // With no scalar fields, the text holds only the class name and hex hashCode, so equals
        // below is true only when both agree.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AgendamentoLtd other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Runs after the prefix branch; a bare value becomes the id of a new Histalun, set through
        // Histalun.setAttributeFromString("id", ...), and empty or null text clears the link.
        if ("histalun".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histalun = null;
            else {
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
                this.histalun.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
