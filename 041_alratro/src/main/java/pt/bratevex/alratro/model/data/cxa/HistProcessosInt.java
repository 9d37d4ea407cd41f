/*
 * Hibernate bean for rows that have a Long id key, a Timestamp, five text attributes and a
 * reference to a ProcessosInt bean. The framework reads these by name through
 * getAttributeNoGraphNavigation. It writes them either with typed objects through setAttribute or
 * with text through setAttributeFromString, which parses ids and dates. In both setters, dotted
 * names beginning with "processosInt." create the referenced bean when it is missing and forward
 * the rest of the name to it. getDataSetInstance wires a HibernateDataSet to the alratro session
 * factory with the key string "id" and the shared FieldAttributes. Relations builds criteria paths
 * that can continue into ProcessosInt. The key list, the definitions and the instance behind FK()
 * are static and shared.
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
 * Bean with relations and attributes definitions for the table HistProcessosInt,
 * hibernate sessionFactory alratro.
 *
 **/
public class HistProcessosInt extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistProcessosInt>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String DATEESTADO = "dateEstado";
        public static final String ESTADO = "estado";
        public static final String NUMBERASSIGNED = "numberAssigned";
        public static final String OBSERVACAO = "observacao";
        public static final String XMLRESPONSE = "xmlResponse";
        public static final String XMLSENT = "xmlSent";
        public static final String PROCESSOSINT = "processosInt";

        /**
         * PROCESSOSINT names the relation, but it is not added here, so values() returns only the
         * seven plain columns.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(DATEESTADO);
            _fields.add(ESTADO);
            _fields.add(NUMBERASSIGNED);
            _fields.add(OBSERVACAO);
            _fields.add(XMLRESPONSE);
            _fields.add(XMLSENT);
            return _fields;
        }
    }

    /**
     * One shared definitions object; getDefinitions and getDataSetInstance both hand out this same
     * instance.
     */
    public static HistProcessosIntFieldAttributes FieldAttributes = new HistProcessosIntFieldAttributes();

    @Override
    public HistProcessosIntFieldAttributes getDefinitions() {
        return HistProcessosInt.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(HistProcessosInt.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Creates a throwaway ProcessosInt only to reach its inner Relations. That Relations is
         * rooted at the path built for "processosInt", so calls on it build paths beneath the
         * relation.
         */
        public pt.bratevex.alratro.model.data.cxa.ProcessosInt.Relations processosInt() {
            pt.bratevex.alratro.model.data.cxa.ProcessosInt c = new pt.bratevex.alratro.model.data.cxa.ProcessosInt();
            return c.new Relations(buildPath("processosInt"));
        }

        public String DATEESTADO() {
            return buildPath("dateEstado");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String NUMBERASSIGNED() {
            return buildPath("numberAssigned");
        }

        public String OBSERVACAO() {
            return buildPath("observacao");
        }

        public String XMLRESPONSE() {
            return buildPath("xmlResponse");
        }

        public String XMLSENT() {
            return buildPath("xmlSent");
        }

    }

    /**
     * Used only as the enclosing instance that FK() needs to create the inner Relations class.
     */
    private static HistProcessosInt dummyObj = new HistProcessosInt();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null current path, so the paths built begin at this bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<HistProcessosInt> getDataSet() {
        return HistProcessosInt.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistProcessosInt> getDataSetInstance() {
        // A new data set is made on each call; the key argument is "id", the result of
        // getPKFieldListAsString.
        return new HibernateDataSet(HistProcessosInt.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Handles plain names only, matched ignoring case. For processosInt it returns the referenced
     * bean itself; unknown names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateEstado".equalsIgnoreCase(attributeName))
            return this.dateEstado;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("numberAssigned".equalsIgnoreCase(attributeName))
            return this.numberAssigned;
        if ("observacao".equalsIgnoreCase(attributeName))
            return this.observacao;
        if ("processosInt".equalsIgnoreCase(attributeName))
            return this.processosInt;
        if ("xmlResponse".equalsIgnoreCase(attributeName))
            return this.xmlResponse;
        if ("xmlSent".equalsIgnoreCase(attributeName))
            return this.xmlSent;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each name is tested on its own with no early return, so a plain name sets at most one
        // field. The casts throw ClassCastException when the value has the wrong type, for example
        // an Integer for id.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("processosInt".equalsIgnoreCase(attributeName))
            this.processosInt = (pt.bratevex.alratro.model.data.cxa.ProcessosInt) attributeValue;
        // This prefix check is case-sensitive, unlike the plain checks. The referenced bean is
        // created when absent, and the name is split at the first dot only, so "processosInt.id"
        // sets "id" on it and "processosInt.a.b" forwards "a.b".
        if (attributeName != null && attributeName.startsWith("processosInt.")) {
            if (this.processosInt == null)
                this.processosInt = new pt.bratevex.alratro.model.data.cxa.ProcessosInt();
            this.processosInt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateEstado".equalsIgnoreCase(attributeName))
            this.dateEstado = (java.sql.Timestamp) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("numberAssigned".equalsIgnoreCase(attributeName))
            this.numberAssigned = (String) attributeValue;
        if ("observacao".equalsIgnoreCase(attributeName))
            this.observacao = (String) attributeValue;
        if ("xmlResponse".equalsIgnoreCase(attributeName))
            this.xmlResponse = (String) attributeValue;
        if ("xmlSent".equalsIgnoreCase(attributeName))
            this.xmlSent = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the shared key list on first use; synchronized so that concurrent first calls
        // cannot create two lists. Every call returns the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces; with the single key here the result is "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return HistProcessosIntFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistProcessosInt.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (HistProcessosInt.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths such as "processosInt.id" go to the base class path parser; a null name
        // throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string; other values are trimmed after toString, so a
        // Timestamp comes back in its own toString form.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.sql.Timestamp dateEstado;
    private String estado;
    private String numberAssigned;
    private String observacao;
    /**
     * The reference is held as a whole bean; the dotted setters fill in an empty one when it is
     * null.
     */
    private pt.bratevex.alratro.model.data.cxa.ProcessosInt processosInt;
    private String xmlResponse;
    private String xmlSent;
    private Long id;
    /**
     * Shared by all instances and filled once by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public HistProcessosInt() {
    }

    public java.sql.Timestamp getDateEstado() {
        return this.dateEstado;
    }

    public HistProcessosInt setDateEstado(java.sql.Timestamp dateEstado) {
        this.dateEstado = dateEstado;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public HistProcessosInt setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public String getNumberAssigned() {
        return this.numberAssigned;
    }

    public HistProcessosInt setNumberAssigned(String numberAssigned) {
        this.numberAssigned = numberAssigned;
        return this;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public HistProcessosInt setObservacao(String observacao) {
        this.observacao = observacao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.ProcessosInt getProcessosInt() {
        return this.processosInt;
    }

    /**
     * Stores the given bean itself, and returns this so calls can be chained.
     */
    public HistProcessosInt setProcessosInt(pt.bratevex.alratro.model.data.cxa.ProcessosInt processosInt) {
        this.processosInt = processosInt;
        return this;
    }

    public String getXmlResponse() {
        return this.xmlResponse;
    }

    public HistProcessosInt setXmlResponse(String xmlResponse) {
        this.xmlResponse = xmlResponse;
        return this;
    }

    public String getXmlSent() {
        return this.xmlSent;
    }

    public HistProcessosInt setXmlSent(String xmlSent) {
        this.xmlSent = xmlSent;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public HistProcessosInt setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Prints the seven plain attributes but not processosInt, so the referenced bean is
        // neither read nor shown here.
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.DATEESTADO).append("='").append(getDateEstado()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.NUMBERASSIGNED).append("='").append(getNumberAssigned()).append("' ");
        buffer.append(Fields.OBSERVACAO).append("='").append(getObservacao()).append("' ");
        buffer.append(Fields.XMLRESPONSE).append("='").append(getXmlResponse()).append("' ");
        buffer.append(Fields.XMLSENT).append("='").append(getXmlSent()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(HistProcessosInt other) {
        // Compares the full toString text, including hashCode, so fields that toString leaves out,
        // such as processosInt, do not take part; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears id; other text is trimmed and parsed, so " 42 " gives 42.
        // Whitespace-only or non-numeric text makes Long.valueOf throw NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Forwards the part after the first dot to the referenced bean's own string setter,
        // creating that bean first when it is null, so parsing follows ProcessosInt's rules.
        if (attributeName != null && attributeName.startsWith("processosInt.")) {
            if (this.processosInt == null)
                this.processosInt = new pt.bratevex.alratro.model.data.cxa.ProcessosInt();
            this.processosInt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain processosInt value is taken as the referenced key. For example, "7" replaces any
        // existing bean with a new ProcessosInt whose id is set from "7", and null or empty clears
        // the reference.
        if ("processosInt".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.processosInt = null;
            else {
                this.processosInt = new pt.bratevex.alratro.model.data.cxa.ProcessosInt();
                this.processosInt.setAttributeFromString("id", attributeValue);
            }
        }
        // Empty text clears the date. Otherwise AttributeParser.toDate parses it and its
        // milliseconds become the Timestamp, so the value keeps only millisecond precision.
        if ("dateEstado".equalsIgnoreCase(attributeName))
            this.dateEstado = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        // Text attributes are stored as given, without trimming, and an empty string stays empty
        // rather than becoming null.
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        if ("numberAssigned".equalsIgnoreCase(attributeName))
            this.numberAssigned = attributeValue;
        if ("observacao".equalsIgnoreCase(attributeName))
            this.observacao = attributeValue;
        if ("xmlResponse".equalsIgnoreCase(attributeName))
            this.xmlResponse = attributeValue;
        if ("xmlSent".equalsIgnoreCase(attributeName))
            this.xmlSent = attributeValue;
    }

    public Session getSession() {
        // Uses the factory's current session, so a current-session context must be available for
        // the alratro factory when this is called.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
