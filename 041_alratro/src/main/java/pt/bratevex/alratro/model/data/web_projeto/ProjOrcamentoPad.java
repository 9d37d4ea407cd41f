/*
 * Maps the ProjOrcamentoPad table, held by the Hibernate session factory named "alratro", onto a
 * bean. The bean has plain getters and fluent setters, plus name-driven access through
 * setAttribute, setAttributeFromString and getAttributeNoGraphNavigation. Dotted names such as
 * "projOrcamento.x" are routed into the related ProjOrcamento bean, which is created on demand.
 * The nested Relations class builds criteria paths starting from a shared dummy instance. The
 * static helpers supply the primary key list and a HibernateDataSet wired to FieldAttributes.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ProjOrcamentoPad,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjOrcamentoPad extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjOrcamentoPad>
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
         * The constants are the bean's attribute names. values() builds a new list on each call
         * holding the six scalar names; the relation name PROJORCAMENTO is not in that list.
         */
        public static final String ID = "id";
        public static final String DESCRICAO = "descricao";
        public static final String DATEPEDIDO = "datePedido";
        public static final String NUMBERPAD = "numberPad";
        public static final String QTDEXECUTADA = "qtdExecutada";
        public static final String VLUNITEXECUTADO = "vlUnitExecutado";
        public static final String PROJORCAMENTO = "projOrcamento";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(DESCRICAO);
            _fields.add(DATEPEDIDO);
            _fields.add(NUMBERPAD);
            _fields.add(QTDEXECUTADA);
            _fields.add(VLUNITEXECUTADO);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every instance. It is returned by getDefinitions and
     * passed into every HibernateDataSet this class creates.
     */
    public static ProjOrcamentoPadFieldAttributes FieldAttributes = new ProjOrcamentoPadFieldAttributes();

    @Override
    public ProjOrcamentoPadFieldAttributes getDefinitions() {
        return ProjOrcamentoPad.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing ProjOrcamentoPad. currentPath is
         * the prefix that buildPath extends for each attribute.
         */
        public Relations(String currentPath) {
            super(ProjOrcamentoPad.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String DATEPEDIDO() {
            return buildPath("datePedido");
        }

        /**
         * A throwaway ProjOrcamento is created only to act as the enclosing instance of its
         * Relations. The path built here becomes that Relations' prefix, so calls can chain across
         * the link.
         */
        public pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento.Relations projOrcamento() {
            pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento c = new pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento();
            return c.new Relations(buildPath("projOrcamento"));
        }

        public String NUMBERPAD() {
            return buildPath("numberPad");
        }

        public String QTDEXECUTADA() {
            return buildPath("qtdExecutada");
        }

        public String VLUNITEXECUTADO() {
            return buildPath("vlUnitExecutado");
        }

    }

    /**
     * A shared enclosing instance for Relations objects built by FK(). It carries no data.
     */
    private static ProjOrcamentoPad dummyObj = new ProjOrcamentoPad();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a path at the root, with a null current path, from the shared dummy instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjOrcamentoPad> getDataSet() {
        return ProjOrcamentoPad.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjOrcamentoPad> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call. It receives the bean class, the factory
        // named by SESSION_FACTORY_NAME, the primary key string ("id") and the shared
        // FieldAttributes.
        return new HibernateDataSet(ProjOrcamentoPad.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are matched ignoring case, so "ID" returns id. Any unknown name returns null, the
        // same as an attribute whose value is null, and a dotted name is not resolved here.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("datePedido".equalsIgnoreCase(attributeName))
            return this.datePedido;
        if ("numberPad".equalsIgnoreCase(attributeName))
            return this.numberPad;
        if ("projOrcamento".equalsIgnoreCase(attributeName))
            return this.projOrcamento;
        if ("qtdExecutada".equalsIgnoreCase(attributeName))
            return this.qtdExecutada;
        if ("vlUnitExecutado".equalsIgnoreCase(attributeName))
            return this.vlUnitExecutado;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each name is tested in turn with no else. A value of the wrong type fails the cast with
        // a ClassCastException, and an unknown name changes nothing.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = (java.util.Date) attributeValue;
        if ("projOrcamento".equalsIgnoreCase(attributeName))
            this.projOrcamento = (pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento) attributeValue;
        // This prefix test is case-sensitive, unlike the plain names. The name is split at the
        // first dot only: "projOrcamento.descricao" creates projOrcamento if it is null and then
        // passes "descricao" to that bean's setAttribute.
        if (attributeName != null && attributeName.startsWith("projOrcamento.")) {
            if (this.projOrcamento == null)
                this.projOrcamento = new pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento();
            this.projOrcamento.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("numberPad".equalsIgnoreCase(attributeName))
            this.numberPad = (String) attributeValue;
        if ("qtdExecutada".equalsIgnoreCase(attributeName))
            this.qtdExecutada = (Long) attributeValue;
        if ("vlUnitExecutado".equalsIgnoreCase(attributeName))
            this.vlUnitExecutado = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily under the class lock and then reused. Callers get the same
        // mutable list each time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas. With the single key "id" the result is "id"; with two
        // keys it would be "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ProjOrcamentoPadFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjOrcamentoPad.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The list holds one name, so this returns false.
        return (ProjOrcamentoPad.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A name containing a dot is handed to getAttributeAsStringParseBeanPath. Otherwise a null
        // value becomes "" and any other value is its toString() with surrounding whitespace
        // trimmed. A null name throws NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * These are the persisted state. projOrcamento is the only relation field, and pkFieldList is
     * the static cache behind getPKFieldList.
     */
    private String numberPad;
    private pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento projOrcamento;
    private Long qtdExecutada;
    private java.math.BigDecimal vlUnitExecutado;
    private java.util.Date datePedido;
    private String descricao;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public ProjOrcamentoPad() {
    }

    public String getNumberPad() {
        return this.numberPad;
    }

    public ProjOrcamentoPad setNumberPad(String numberPad) {
        this.numberPad = numberPad;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento getProjOrcamento() {
        return this.projOrcamento;
    }

    public ProjOrcamentoPad setProjOrcamento(pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento projOrcamento) {
        this.projOrcamento = projOrcamento;
        return this;
    }

    public Long getQtdExecutada() {
        return this.qtdExecutada;
    }

    public ProjOrcamentoPad setQtdExecutada(Long qtdExecutada) {
        this.qtdExecutada = qtdExecutada;
        return this;
    }

    public java.math.BigDecimal getVlUnitExecutado() {
        return this.vlUnitExecutado;
    }

    public ProjOrcamentoPad setVlUnitExecutado(java.math.BigDecimal vlUnitExecutado) {
        this.vlUnitExecutado = vlUnitExecutado;
        return this;
    }

    public java.util.Date getDatePedido() {
        return this.datePedido;
    }

    public ProjOrcamentoPad setDatePedido(java.util.Date datePedido) {
        this.datePedido = datePedido;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public ProjOrcamentoPad setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ProjOrcamentoPad setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes class name, "@", the hex hashCode, then each listed field as name='value'. For
        // example, id 5 gives "id='5' ", and a null field shows as 'null'. projOrcamento is not
        // included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.DATEPEDIDO).append("='").append(getDatePedido()).append("' ");
        buffer.append(Fields.NUMBERPAD).append("='").append(getNumberPad()).append("' ");
        buffer.append(Fields.QTDEXECUTADA).append("='").append(getQtdExecutada()).append("' ");
        buffer.append(Fields.VLUNITEXECUTADO).append("='").append(getVlUnitExecutado()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ProjOrcamentoPad other) {
        // Compares the two toString() texts, so the hashCode part must match along with the six
        // fields. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only null or exactly "" become null. The numeric parse trims first, so " 7 " gives 7. A
        // value of only spaces reaches Long.valueOf("") and throws NumberFormatException, as does
        // any non-numeric text.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Splits at the first dot and passes the rest of the path to the related bean's string
        // setter. The related bean is created when missing.
        if (attributeName != null && attributeName.startsWith("projOrcamento.")) {
            if (this.projOrcamento == null)
                this.projOrcamento = new pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento();
            this.projOrcamento.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("projOrcamento".equalsIgnoreCase(attributeName)) {
            // A plain "projOrcamento" value is taken as the related row's id. A new ProjOrcamento
            // stub gets only that id, and any earlier related object is dropped.
            if (attributeValue == null || "".equals(attributeValue))
                this.projOrcamento = null;
            else {
                this.projOrcamento = new pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento();
                this.projOrcamento.setAttributeFromString("id", attributeValue);
            }
        }
        if ("numberPad".equalsIgnoreCase(attributeName))
            this.numberPad = attributeValue;
        if ("qtdExecutada".equalsIgnoreCase(attributeName))
            this.qtdExecutada = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("vlUnitExecutado".equalsIgnoreCase(attributeName))
            this.vlUnitExecutado = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session. SESSION_FACTORY_NAME is a public non-final
        // static, so changing it redirects this and every other factory lookup in the class.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
