/*
 * Maps one row of CxaisPedidos for the alratro Hibernate session factory and exposes its eight
 * attributes in two ways: typed fluent setters and name-based get and set methods. Name lookups
 * ignore case. Dotted names beginning with "cxaisTipoFicheiro." are passed on to the nested
 * CxaisTipoFicheiro bean, which is created first when absent. The inner Relations class builds
 * criteria path strings, and the static FK() is its entry point. getDataSetInstance combines the
 * class, the session factory, the primary key list and the shared FieldAttributes into a
 * HibernateDataSet. The primary key is the single field id, and its name list is cached lazily in
 * a static field.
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
 * Bean with relations and attributes definitions for the table CxaisPedidos,
 * hibernate sessionFactory alratro.
 *
 **/
public class CxaisPedidos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CxaisPedidos>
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
         * Attribute names used by values() and toString; they match the strings tested in the
         * name-based accessors.
         */
        public static final String ID = "id";
        public static final String CXAISTIPOFICHEIROID = "cxaisTipoFicheiroId";
        public static final String DATAFIN = "dataFin";
        public static final String DATAINI = "dataIni";
        public static final String ESTADO = "estado";
        public static final String UTILIZADOR = "utilizador";
        public static final String IDULTEXEC = "idUltExec";
        public static final String CXAISTIPOFICHEIRO = "cxaisTipoFicheiro";

        /**
         * Lists seven names and does not include CXAISTIPOFICHEIRO, so it returns the scalar
         * attributes but not the nested bean. A new list is built on each call, so a caller can
         * change the result without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(CXAISTIPOFICHEIROID);
            _fields.add(DATAFIN);
            _fields.add(DATAINI);
            _fields.add(ESTADO);
            _fields.add(UTILIZADOR);
            _fields.add(IDULTEXEC);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances. getDefinitions returns it, and
     * getDataSetInstance hands it to each new data set.
     */
    public static CxaisPedidosFieldAttributes FieldAttributes = new CxaisPedidosFieldAttributes();

    @Override
    public CxaisPedidosFieldAttributes getDefinitions() {
        return CxaisPedidos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix already walked; it is null at the root, which is what FK()
         * passes.
         */
        public Relations(String currentPath) {
            super(CxaisPedidos.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Moves one step along the relation. A new CxaisTipoFicheiro is created only to own the
         * non-static inner Relations, which starts from this path extended with cxaisTipoFicheiro.
         * This lets calls be chained, as in FK().cxaisTipoFicheiro().TIPO().
         */
        public pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro.Relations cxaisTipoFicheiro() {
            pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro c = new pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro();
            return c.new Relations(buildPath("cxaisTipoFicheiro"));
        }

        public String CXAISTIPOFICHEIROID() {
            return buildPath("cxaisTipoFicheiroId");
        }

        public String DATAFIN() {
            return buildPath("dataFin");
        }

        public String DATAINI() {
            return buildPath("dataIni");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String UTILIZADOR() {
            return buildPath("utilizador");
        }

        public String IDULTEXEC() {
            return buildPath("idUltExec");
        }

    }

    /**
     * Shared instance that exists so the static FK() can create the non-static inner Relations.
     */
    private static CxaisPedidos dummyObj = new CxaisPedidos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CxaisPedidos> getDataSet() {
        return CxaisPedidos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CxaisPedidos> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call. The key string passed in is "id", because
        // the class has one primary key field.
        return new HibernateDataSet(CxaisPedidos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Tests the names in order and returns the field of the first case-insensitive match. An
     * unknown name, a null name or a dotted path such as "cxaisTipoFicheiro.tipo" matches nothing
     * and gives null, the same result as an attribute whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cxaisTipoFicheiro".equalsIgnoreCase(attributeName))
            return this.cxaisTipoFicheiro;
        if ("cxaisTipoFicheiroId".equalsIgnoreCase(attributeName))
            return this.cxaisTipoFicheiroId;
        if ("dataFin".equalsIgnoreCase(attributeName))
            return this.dataFin;
        if ("dataIni".equalsIgnoreCase(attributeName))
            return this.dataIni;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("utilizador".equalsIgnoreCase(attributeName))
            return this.utilizador;
        if ("idUltExec".equalsIgnoreCase(attributeName))
            return this.idUltExec;
        return null;
    }

    /**
     * Every test runs, not only the first match. Each cast throws ClassCastException if the value
     * has the wrong type; for example, an Integer passed for id fails the Long cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("cxaisTipoFicheiro".equalsIgnoreCase(attributeName))
            this.cxaisTipoFicheiro = (pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro) attributeValue;
        // A name such as "cxaisTipoFicheiro.tipo" creates the nested bean if needed and passes the
        // remainder, "tipo", to its setAttribute. split with limit 2 keeps any further dots in the
        // remainder. This prefix test is case-sensitive, unlike the name tests around it.
        if (attributeName != null && attributeName.startsWith("cxaisTipoFicheiro.")) {
            if (this.cxaisTipoFicheiro == null)
                this.cxaisTipoFicheiro = new pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro();
            this.cxaisTipoFicheiro.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cxaisTipoFicheiroId".equalsIgnoreCase(attributeName))
            this.cxaisTipoFicheiroId = (String) attributeValue;
        if ("dataFin".equalsIgnoreCase(attributeName))
            this.dataFin = (java.util.Date) attributeValue;
        if ("dataIni".equalsIgnoreCase(attributeName))
            this.dataIni = (java.util.Date) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("utilizador".equalsIgnoreCase(attributeName))
            this.utilizador = (String) attributeValue;
        if ("idUltExec".equalsIgnoreCase(attributeName))
            this.idUltExec = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list on the first call and reuses it afterwards. The method is synchronized
        // so two threads cannot both see null and build separate lists. The same list object is
        // returned each time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas, calling getPKFieldList for each step. With the single
        // key here the result is just "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CxaisPedidosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CxaisPedidos.getPKFieldList();
    }

    /**
     * Always false here, because the key list has one entry.
     */
    public boolean isCompositePK() {
        return (CxaisPedidos.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the base class path parser. Other names are read through getAttribute:
     * null becomes an empty string, and any other value is turned into text and trimmed, so a Date
     * appears in its toString form. A null name throws NullPointerException at contains.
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

    private pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro cxaisTipoFicheiro;
    private String cxaisTipoFicheiroId;
    private java.util.Date dataFin;
    private java.util.Date dataIni;
    private String estado;
    private String utilizador;
    private Long idUltExec;
    private Long id;
    /**
     * Filled lazily by getPKFieldList; read it through that method so it is never seen as null.
     */
    private static java.util.List<String> pkFieldList;

    public CxaisPedidos() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Each setter returns this, so calls can be chained, as in new
     * CxaisPedidos().setId(1L).setEstado(...).
     */
    public CxaisPedidos setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro getCxaisTipoFicheiro() {
        return this.cxaisTipoFicheiro;
    }

    public CxaisPedidos setCxaisTipoFicheiro(pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro cxaisTipoFicheiro) {
        this.cxaisTipoFicheiro = cxaisTipoFicheiro;
        return this;
    }

    public String getCxaisTipoFicheiroId() {
        return this.cxaisTipoFicheiroId;
    }

    public CxaisPedidos setCxaisTipoFicheiroId(String cxaisTipoFicheiroId) {
        this.cxaisTipoFicheiroId = cxaisTipoFicheiroId;
        return this;
    }

    public java.util.Date getDataFin() {
        return this.dataFin;
    }

    public CxaisPedidos setDataFin(java.util.Date dataFin) {
        this.dataFin = dataFin;
        return this;
    }

    public java.util.Date getDataIni() {
        return this.dataIni;
    }

    public CxaisPedidos setDataIni(java.util.Date dataIni) {
        this.dataIni = dataIni;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public CxaisPedidos setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public String getUtilizador() {
        return this.utilizador;
    }

    public CxaisPedidos setUtilizador(String utilizador) {
        this.utilizador = utilizador;
        return this;
    }

    public Long getIdUltExec() {
        return this.idUltExec;
    }

    public CxaisPedidos setIdUltExec(Long idUltExec) {
        this.idUltExec = idUltExec;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and the hex form of hashCode(), so that value is
        // part of what equals compares. The nested cxaisTipoFicheiro bean is not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.CXAISTIPOFICHEIROID).append("='").append(getCxaisTipoFicheiroId()).append("' ");
        buffer.append(Fields.DATAFIN).append("='").append(getDataFin()).append("' ");
        buffer.append(Fields.DATAINI).append("='").append(getDataIni()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.UTILIZADOR).append("='").append(getUtilizador()).append("' ");
        buffer.append(Fields.IDULTEXEC).append("='").append(getIdUltExec()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CxaisPedidos other) {
        // Compares the two toString results. The hashCode text and every printed field must match
        // exactly. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    /**
     * String counterpart of setAttribute. For numbers and dates, null or empty text becomes null.
     * Numbers are trimmed before Long.valueOf, so " 42 " gives 42, while "12a" or blank spaces
     * throw NumberFormatException. Dates are parsed by AttributeParser.toDate. Unlike
     * setAttribute, the plain name cxaisTipoFicheiro without a dot is not matched here.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("cxaisTipoFicheiro.")) {
            if (this.cxaisTipoFicheiro == null)
                this.cxaisTipoFicheiro = new pt.bratevex.alratro.model.data.cxa.CxaisTipoFicheiro();
            this.cxaisTipoFicheiro.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cxaisTipoFicheiroId".equalsIgnoreCase(attributeName))
            this.cxaisTipoFicheiroId = attributeValue;
        if ("dataFin".equalsIgnoreCase(attributeName))
            this.dataFin = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dataIni".equalsIgnoreCase(attributeName))
            this.dataIni = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        if ("utilizador".equalsIgnoreCase(attributeName))
            this.utilizador = attributeValue;
        if ("idUltExec".equalsIgnoreCase(attributeName))
            this.idUltExec = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session that the alratro factory has bound to the current context; no new
        // session is opened here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
