/*
 * Maps the PedidoPautaAlunos table of the "alratro" session factory to a bean holding an id, an
 * alunoNovo text value, and links to one Avaluno and one PedidoPauta. Attributes are read and
 * written by name without regard to case. Dotted names such as "pedidoPauta.estado" are passed on
 * to the linked bean, which is created when absent. In setAttributeFromString, the bare relation
 * name takes the text as the linked row's id. Relations, reached through FK(), builds criteria
 * paths that can continue into Avaluno and PedidoPauta. getDataSetInstance wraps the table in a
 * HibernateDataSet keyed by "id".
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PedidoPautaAlunos,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoPautaAlunos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoPautaAlunos>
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
         * Property names shared by toString, values() and the primary-key list.
         */
        public static final String ID = "id";
        public static final String ALUNONOVO = "alunoNovo";
        public static final String AVALUNO = "avaluno";
        public static final String PEDIDOPAUTA = "pedidoPauta";

        /**
         * Returns a new list holding ID and ALUNONOVO, in that order, on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(ALUNONOVO);
            return _fields;
        }
    }

    /**
     * One shared definitions instance, handed to getDefinitions and to every data set.
     */
    public static PedidoPautaAlunosFieldAttributes FieldAttributes = new PedidoPautaAlunosFieldAttributes();

    @Override
    public PedidoPautaAlunosFieldAttributes getDefinitions() {
        return PedidoPautaAlunos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes a null path for the root; relation methods pass the path extended by
         * buildPath.
         */
        public Relations(String currentPath) {
            super(PedidoPautaAlunos.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A throwaway Avaluno supplies the enclosing instance its inner Relations class needs, and
         * the path is extended with "avaluno".
         */
        public pt.bratevex.alratro.model.data.cse.Avaluno.Relations avaluno() {
            pt.bratevex.alratro.model.data.cse.Avaluno c = new pt.bratevex.alratro.model.data.cse.Avaluno();
            return c.new Relations(buildPath("avaluno"));
        }

        /**
         * Returns PedidoPauta.Relations, so a path can continue further, as in
         * FK().pedidoPauta().pautas().
         */
        public pt.bratevex.alratro.model.data.lnd.PedidoPauta.Relations pedidoPauta() {
            pt.bratevex.alratro.model.data.lnd.PedidoPauta c = new pt.bratevex.alratro.model.data.lnd.PedidoPauta();
            return c.new Relations(buildPath("pedidoPauta"));
        }

        public String ALUNONOVO() {
            return buildPath("alunoNovo");
        }

    }

    /**
     * Serves only as the enclosing instance that FK() needs for the inner Relations class.
     */
    private static PedidoPautaAlunos dummyObj = new PedidoPautaAlunos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedidoPautaAlunos> getDataSet() {
        return PedidoPautaAlunos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoPautaAlunos> getDataSetInstance() {
        // The key string passed here is "id", the single entry of getPKFieldList.
        return new HibernateDataSet(PedidoPautaAlunos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Lookup ignores case, and a null or unknown name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("alunoNovo".equalsIgnoreCase(attributeName))
            return this.alunoNovo;
        if ("avaluno".equalsIgnoreCase(attributeName))
            return this.avaluno;
        if ("pedidoPauta".equalsIgnoreCase(attributeName))
            return this.pedidoPauta;
        return null;
    }

    /**
     * For each relation, the bare name stores the given object, while a name with a dot passes the
     * part after the first dot to the linked bean, creating it if it is null. A bare name such as
     * "avaluno" does not start with "avaluno.", so only one of the two branches runs. The casts
     * throw ClassCastException on a value of the wrong type.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("avaluno".equalsIgnoreCase(attributeName))
            this.avaluno = (pt.bratevex.alratro.model.data.cse.Avaluno) attributeValue;
        if (attributeName != null && attributeName.startsWith("avaluno.")) {
            if (this.avaluno == null)
                this.avaluno = new pt.bratevex.alratro.model.data.cse.Avaluno();
            this.avaluno.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("pedidoPauta".equalsIgnoreCase(attributeName))
            this.pedidoPauta = (pt.bratevex.alratro.model.data.lnd.PedidoPauta) attributeValue;
        if (attributeName != null && attributeName.startsWith("pedidoPauta.")) {
            if (this.pedidoPauta == null)
                this.pedidoPauta = new pt.bratevex.alratro.model.data.lnd.PedidoPauta();
            this.pedidoPauta.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunoNovo".equalsIgnoreCase(attributeName))
            this.alunoNovo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, and then shared by every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with one key the result is "id".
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
        return PedidoPautaAlunosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidoPautaAlunos.getPKFieldList();
    }

    /**
     * Returns false while the key list holds only "id".
     */
    public boolean isCompositePK() {
        return (PedidoPautaAlunos.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to getAttributeAsStringParseBeanPath, and plain names to getAttribute. A
     * null value becomes "" and other values are trimmed. A null name throws NullPointerException.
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

    private Long id;
    private String alunoNovo;
    private pt.bratevex.alratro.model.data.cse.Avaluno avaluno;
    private pt.bratevex.alratro.model.data.lnd.PedidoPauta pedidoPauta;
    /**
     * Stays null until the first call to getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * The only constructor, so the id is set afterwards through setId or setAttribute.
     */
    public PedidoPautaAlunos() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public PedidoPautaAlunos setId(Long id) {
        this.id = id;
        return this;
    }

    public String getAlunoNovo() {
        return this.alunoNovo;
    }

    public PedidoPautaAlunos setAlunoNovo(String alunoNovo) {
        this.alunoNovo = alunoNovo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Avaluno getAvaluno() {
        return this.avaluno;
    }

    public PedidoPautaAlunos setAvaluno(pt.bratevex.alratro.model.data.cse.Avaluno avaluno) {
        this.avaluno = avaluno;
        return this;
    }

    public pt.bratevex.alratro.model.data.lnd.PedidoPauta getPedidoPauta() {
        return this.pedidoPauta;
    }

    public PedidoPautaAlunos setPedidoPauta(pt.bratevex.alratro.model.data.lnd.PedidoPauta pedidoPauta) {
        this.pedidoPauta = pedidoPauta;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only id and alunoNovo, so printing never descends into the linked Avaluno or
        // PedidoPauta.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ALUNONOVO).append("='").append(getAlunoNovo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equality depends on toString, which includes the hashCode, and it is an overload that
     * Object.equals calls do not reach. A null argument throws NullPointerException.
     */
    public boolean equals(PedidoPautaAlunos other) {
        return toString().equals(other.toString());
    }

    /**
     * The id is trimmed and parsed, and null or "" clears it; text such as "x1" throws
     * NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("avaluno.")) {
            if (this.avaluno == null)
                this.avaluno = new pt.bratevex.alratro.model.data.cse.Avaluno();
            this.avaluno.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // For example, "pedidoPauta.estado" with "A" creates a PedidoPauta if none is linked and
        // sets its estado to "A".
        if (attributeName != null && attributeName.startsWith("pedidoPauta.")) {
            if (this.pedidoPauta == null)
                this.pedidoPauta = new pt.bratevex.alratro.model.data.lnd.PedidoPauta();
            this.pedidoPauta.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare relation name always replaces any linked bean with a new one. This discards
        // values set earlier through a dotted path, so the bare name should come before any dotted
        // names for the same relation.
        if ("avaluno".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.avaluno = null;
            else {
                this.avaluno = new pt.bratevex.alratro.model.data.cse.Avaluno();
                this.avaluno.setAttributeFromString("id", attributeValue);
            }
        }
        // The value "7" produces a new PedidoPauta whose id, parsed by
        // PedidoPauta.setAttributeFromString, is 7L; null or "" unlinks it.
        if ("pedidoPauta".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.pedidoPauta = null;
            else {
                this.pedidoPauta = new pt.bratevex.alratro.model.data.lnd.PedidoPauta();
                this.pedidoPauta.setAttributeFromString("id", attributeValue);
            }
        }
        // Stored as given, with no trimming or parsing.
        if ("alunoNovo".equalsIgnoreCase(attributeName))
            this.alunoNovo = attributeValue;
    }

    /**
     * Returns the current-context session of the "alratro" factory; the caller is responsible for
     * any transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
