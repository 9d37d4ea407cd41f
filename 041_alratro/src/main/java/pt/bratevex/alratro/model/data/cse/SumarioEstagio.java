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
 * Bean with relations and attributes definitions for the table SumarioEstagio,
 * hibernate sessionFactory alratro.
 *
 **/
public class SumarioEstagio extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<SumarioEstagio>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ESTAGIOS = "estagios";
        public static final String FUNCIONARIOS = "funcionarios";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static SumarioEstagioFieldAttributes FieldAttributes = new SumarioEstagioFieldAttributes();

    @Override
    public SumarioEstagioFieldAttributes getDefinitions() {
        return SumarioEstagio.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(SumarioEstagio.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.Estagios.Relations estagios() {
            pt.bratevex.alratro.model.data.cse.Estagios c = new pt.bratevex.alratro.model.data.cse.Estagios();
            return c.new Relations(buildPath("estagios"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

    }

    private static SumarioEstagio dummyObj = new SumarioEstagio();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<SumarioEstagio> getDataSet() {
        return SumarioEstagio.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<SumarioEstagio> getDataSetInstance() {
        return new HibernateDataSet(SumarioEstagio.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("estagios".equalsIgnoreCase(attributeName))
            return this.estagios;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("estagios".equalsIgnoreCase(attributeName))
            this.estagios = (pt.bratevex.alratro.model.data.cse.Estagios) attributeValue;
        if (attributeName != null && attributeName.startsWith("estagios.")) {
            if (this.estagios == null)
                this.estagios = new pt.bratevex.alratro.model.data.cse.Estagios();
            this.estagios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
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
        return SumarioEstagioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return SumarioEstagio.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (SumarioEstagio.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cse.Estagios estagios;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private static java.util.List<String> pkFieldList;

    public SumarioEstagio() {
    }

    public pt.bratevex.alratro.model.data.cse.Estagios getEstagios() {
        return this.estagios;
    }

    public SumarioEstagio setEstagios(pt.bratevex.alratro.model.data.cse.Estagios estagios) {
        this.estagios = estagios;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public SumarioEstagio setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(SumarioEstagio other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("estagios.")) {
            if (this.estagios == null)
                this.estagios = new pt.bratevex.alratro.model.data.cse.Estagios();
            this.estagios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
