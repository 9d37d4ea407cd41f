/*
 * Maps the ProcessosInt table to a bean with a Long id key, thirteen other plain properties and
 * two related beans, configProcInt and contascorrentes. Values can be read and written by name.
 * Plain names match case-insensitively, while names starting with "configProcInt." or
 * "contascorrentes." are passed on, minus that prefix, to the related bean, which is created when
 * absent. The static helpers load instances through the Hibernate factory named by
 * SESSION_FACTORY_NAME. They use either a caller's session or the current one, and open and commit
 * a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table ProcessosInt,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProcessosInt extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProcessosInt>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String AMBITO = "ambito";
        public static final String DATECRIACAO = "dateCriacao";
        public static final String DATEESTADO = "dateEstado";
        public static final String ESTADO = "estado";
        public static final String ID = "id";
        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String IDSERIE = "idSerie";
        public static final String METADADOS = "metadados";
        public static final String NIF = "nif";
        public static final String NUMBERASSIGNED = "numberAssigned";
        public static final String NUMBERDOCUMENTO = "numberDocumento";
        public static final String OBSERVACAO = "observacao";
        public static final String REFERENCEID = "referenceId";
        public static final String TIPODOC = "tipoDoc";
        public static final String CONFIGPROCINT = "configProcInt";
        public static final String CONTASCORRENTES = "contascorrentes";

        /**
         * Lists only the fourteen plain property names, leaving out CONFIGPROCINT and
         * CONTASCORRENTES; a new list is built on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AMBITO);
            _fields.add(DATECRIACAO);
            _fields.add(DATEESTADO);
            _fields.add(ESTADO);
            _fields.add(ID);
            _fields.add(IDIFINANCEIRA);
            _fields.add(IDSERIE);
            _fields.add(METADADOS);
            _fields.add(NIF);
            _fields.add(NUMBERASSIGNED);
            _fields.add(NUMBERDOCUMENTO);
            _fields.add(OBSERVACAO);
            _fields.add(REFERENCEID);
            _fields.add(TIPODOC);
            return _fields;
        }
    }

    /**
     * The shared definitions object, returned by getDefinitions and passed to every data set that
     * getDataSetInstance builds.
     */
    public static ProcessosIntFieldAttributes FieldAttributes = new ProcessosIntFieldAttributes();

    @Override
    public ProcessosIntFieldAttributes getDefinitions() {
        return ProcessosInt.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK passes null here, so its paths start at this table, while the relation methods pass
         * along the path built so far.
         */
        public Relations(String currentPath) {
            super(ProcessosInt.this, currentPath);
        }

        /**
         * A throwaway ConfigProcInt serves only as the outer instance for its Relations. That
         * Relations receives the path ending in configProcInt, so further calls continue into that
         * bean's properties.
         */
        public pt.bratevex.alratro.model.data.cxa.ConfigProcInt.Relations configProcInt() {
            pt.bratevex.alratro.model.data.cxa.ConfigProcInt c = new pt.bratevex.alratro.model.data.cxa.ConfigProcInt();
            return c.new Relations(buildPath("configProcInt"));
        }

        /**
         * Works the same way as configProcInt, continuing the path into the Contascorrentes
         * properties.
         */
        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrentes() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrentes"));
        }

        /**
         * Each attribute method returns the property name combined with the current path by the
         * inherited buildPath.
         */
        public String AMBITO() {
            return buildPath("ambito");
        }

        public String DATECRIACAO() {
            return buildPath("dateCriacao");
        }

        public String DATEESTADO() {
            return buildPath("dateEstado");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDIFINANCEIRA() {
            return buildPath("idIfinanceira");
        }

        public String IDSERIE() {
            return buildPath("idSerie");
        }

        public String METADADOS() {
            return buildPath("metadados");
        }

        public String NIF() {
            return buildPath("nif");
        }

        public String NUMBERASSIGNED() {
            return buildPath("numberAssigned");
        }

        public String NUMBERDOCUMENTO() {
            return buildPath("numberDocumento");
        }

        public String OBSERVACAO() {
            return buildPath("observacao");
        }

        public String REFERENCEID() {
            return buildPath("referenceId");
        }

        public String TIPODOC() {
            return buildPath("tipoDoc");
        }

    }

    /**
     * Exists only as the outer instance needed to create Relations in FK.
     */
    private static ProcessosInt dummyObj = new ProcessosInt();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Gives instance-level access to a new data set, built the same way as in getDataSetInstance.
     */
    public IDataSet<ProcessosInt> getDataSet() {
        return ProcessosInt.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProcessosInt> getDataSetInstance() {
        // Builds a new data set per call. Its key-name string comes from getPKFieldListAsString,
        // which here is just "id".
        return new HibernateDataSet(ProcessosInt.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches exact property names case-insensitively. The two relation names return the related
     * bean itself; null, unknown or dotted names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ambito".equalsIgnoreCase(attributeName))
            return this.ambito;
        if ("configProcInt".equalsIgnoreCase(attributeName))
            return this.configProcInt;
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            return this.contascorrentes;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            return this.dateCriacao;
        if ("dateEstado".equalsIgnoreCase(attributeName))
            return this.dateEstado;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            return this.idIfinanceira;
        if ("idSerie".equalsIgnoreCase(attributeName))
            return this.idSerie;
        if ("metadados".equalsIgnoreCase(attributeName))
            return this.metadados;
        if ("nif".equalsIgnoreCase(attributeName))
            return this.nif;
        if ("numberAssigned".equalsIgnoreCase(attributeName))
            return this.numberAssigned;
        if ("numberDocumento".equalsIgnoreCase(attributeName))
            return this.numberDocumento;
        if ("observacao".equalsIgnoreCase(attributeName))
            return this.observacao;
        if ("referenceId".equalsIgnoreCase(attributeName))
            return this.referenceId;
        if ("tipoDoc".equalsIgnoreCase(attributeName))
            return this.tipoDoc;
        return null;
    }

    /**
     * Every branch is checked in turn, with no early return. A plain relation name replaces the
     * related bean with the value, which must be of that bean's type. A prefixed name such as
     * "configProcInt.x" creates the bean if absent and passes "x" to its setAttribute. The split
     * limit of 2 keeps deeper paths whole, so "contascorrentes.a.b" passes "a.b". The prefix test
     * is case-sensitive, unlike the equality tests.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("configProcInt".equalsIgnoreCase(attributeName))
            this.configProcInt = (pt.bratevex.alratro.model.data.cxa.ConfigProcInt) attributeValue;
        if (attributeName != null && attributeName.startsWith("configProcInt.")) {
            if (this.configProcInt == null)
                this.configProcInt = new pt.bratevex.alratro.model.data.cxa.ConfigProcInt();
            this.configProcInt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contascorrentes".equalsIgnoreCase(attributeName))
            this.contascorrentes = (pt.bratevex.alratro.model.data.cxa.Contascorrentes) attributeValue;
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ambito".equalsIgnoreCase(attributeName))
            this.ambito = (String) attributeValue;
        // Dates must already be java.sql.Timestamp values; a plain java.util.Date fails the cast
        // with ClassCastException.
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = (java.sql.Timestamp) attributeValue;
        if ("dateEstado".equalsIgnoreCase(attributeName))
            this.dateEstado = (java.sql.Timestamp) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        // Unknown names fall through every branch and are ignored, while a value of the wrong type
        // throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = (Long) attributeValue;
        if ("idSerie".equalsIgnoreCase(attributeName))
            this.idSerie = (Long) attributeValue;
        if ("metadados".equalsIgnoreCase(attributeName))
            this.metadados = (String) attributeValue;
        if ("nif".equalsIgnoreCase(attributeName))
            this.nif = (String) attributeValue;
        if ("numberAssigned".equalsIgnoreCase(attributeName))
            this.numberAssigned = (String) attributeValue;
        if ("numberDocumento".equalsIgnoreCase(attributeName))
            this.numberDocumento = (Long) attributeValue;
        if ("observacao".equalsIgnoreCase(attributeName))
            this.observacao = (String) attributeValue;
        if ("referenceId".equalsIgnoreCase(attributeName))
            this.referenceId = (String) attributeValue;
        if ("tipoDoc".equalsIgnoreCase(attributeName))
            this.tipoDoc = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled with the single key name "id" on the first call. The method is synchronized, so
        // concurrent first calls build one list, and callers receive that shared list itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With only "id" registered this returns "id"; several names would be joined with commas and
     * no spaces.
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
        return ProcessosIntFieldAttributes.getDescriptionField();
    }

    /**
     * Returns the shared static list itself, so a caller's changes affect every later call and
     * every data set built afterwards.
     */
    public java.util.List<String> getPKFields() {
        return ProcessosInt.getPKFieldList();
    }

    /**
     * Returns false while getPKFieldList holds only "id".
     */
    public boolean isCompositePK() {
        return (ProcessosInt.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Other values are read through getAttribute,
     * rendered with toString and trimmed, with null becoming "". A null name throws
     * NullPointerException.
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
     * The related beans stay null until they are set directly or created by a prefixed name in
     * setAttribute or setAttributeFromString.
     */
    private String ambito;
    private pt.bratevex.alratro.model.data.cxa.ConfigProcInt configProcInt;
    private pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes;
    private java.sql.Timestamp dateCriacao;
    private java.sql.Timestamp dateEstado;
    private String estado;
    private Long id;
    private Long idIfinanceira;
    private Long idSerie;
    private String metadados;
    private String nif;
    private String numberAssigned;
    private Long numberDocumento;
    private String observacao;
    private String referenceId;
    private String tipoDoc;
    /**
     * Created lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public ProcessosInt() {
    }

    /**
     * Sets only the key; every other property stays null.
     */
    public ProcessosInt(Long id) {
        this.id = id;
    }

    public String getAmbito() {
        return this.ambito;
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public ProcessosInt setAmbito(String ambito) {
        this.ambito = ambito;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.ConfigProcInt getConfigProcInt() {
        return this.configProcInt;
    }

    public ProcessosInt setConfigProcInt(pt.bratevex.alratro.model.data.cxa.ConfigProcInt configProcInt) {
        this.configProcInt = configProcInt;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Contascorrentes getContascorrentes() {
        return this.contascorrentes;
    }

    public ProcessosInt setContascorrentes(pt.bratevex.alratro.model.data.cxa.Contascorrentes contascorrentes) {
        this.contascorrentes = contascorrentes;
        return this;
    }

    public java.sql.Timestamp getDateCriacao() {
        return this.dateCriacao;
    }

    public ProcessosInt setDateCriacao(java.sql.Timestamp dateCriacao) {
        this.dateCriacao = dateCriacao;
        return this;
    }

    public java.sql.Timestamp getDateEstado() {
        return this.dateEstado;
    }

    public ProcessosInt setDateEstado(java.sql.Timestamp dateEstado) {
        this.dateEstado = dateEstado;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public ProcessosInt setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ProcessosInt setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdIfinanceira() {
        return this.idIfinanceira;
    }

    public ProcessosInt setIdIfinanceira(Long idIfinanceira) {
        this.idIfinanceira = idIfinanceira;
        return this;
    }

    public Long getIdSerie() {
        return this.idSerie;
    }

    public ProcessosInt setIdSerie(Long idSerie) {
        this.idSerie = idSerie;
        return this;
    }

    public String getMetadados() {
        return this.metadados;
    }

    public ProcessosInt setMetadados(String metadados) {
        this.metadados = metadados;
        return this;
    }

    public String getNif() {
        return this.nif;
    }

    public ProcessosInt setNif(String nif) {
        this.nif = nif;
        return this;
    }

    public String getNumberAssigned() {
        return this.numberAssigned;
    }

    public ProcessosInt setNumberAssigned(String numberAssigned) {
        this.numberAssigned = numberAssigned;
        return this;
    }

    public Long getNumberDocumento() {
        return this.numberDocumento;
    }

    public ProcessosInt setNumberDocumento(Long numberDocumento) {
        this.numberDocumento = numberDocumento;
        return this;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public ProcessosInt setObservacao(String observacao) {
        this.observacao = observacao;
        return this;
    }

    public String getReferenceId() {
        return this.referenceId;
    }

    public ProcessosInt setReferenceId(String referenceId) {
        this.referenceId = referenceId;
        return this;
    }

    public String getTipoDoc() {
        return this.tipoDoc;
    }

    public ProcessosInt setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
        return this;
    }

    /**
     * Prints the class name, the hex form of hashCode() and the fourteen plain values, with null
     * shown as 'null'; the related beans are not printed.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.AMBITO).append("='").append(getAmbito()).append("' ");
        buffer.append(Fields.DATECRIACAO).append("='").append(getDateCriacao()).append("' ");
        buffer.append(Fields.DATEESTADO).append("='").append(getDateEstado()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdIfinanceira()).append("' ");
        buffer.append(Fields.IDSERIE).append("='").append(getIdSerie()).append("' ");
        buffer.append(Fields.METADADOS).append("='").append(getMetadados()).append("' ");
        buffer.append(Fields.NIF).append("='").append(getNif()).append("' ");
        buffer.append(Fields.NUMBERASSIGNED).append("='").append(getNumberAssigned()).append("' ");
        buffer.append(Fields.NUMBERDOCUMENTO).append("='").append(getNumberDocumento()).append("' ");
        buffer.append(Fields.OBSERVACAO).append("='").append(getObservacao()).append("' ");
        buffer.append(Fields.REFERENCEID).append("='").append(getReferenceId()).append("' ");
        buffer.append(Fields.TIPODOC).append("='").append(getTipoDoc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload used only when the argument's static type is ProcessosInt. It compares the
     * toString text, hashCode() included, and throws NullPointerException on a null argument.
     */
    public boolean equals(ProcessosInt other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names go to the related bean's own string setter, creating the bean if it is absent.
     * No branch handles the plain name "configProcInt", so that name is ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("configProcInt.")) {
            if (this.configProcInt == null)
                this.configProcInt = new pt.bratevex.alratro.model.data.cxa.ConfigProcInt();
            this.configProcInt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("contascorrentes.")) {
            if (this.contascorrentes == null)
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            this.contascorrentes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain "contascorrentes" value replaces the bean with a new Contascorrentes, setting
        // its numberConta from the string through that bean's setAttributeFromString; for example,
        // "123" yields a bean built from numberConta "123". A null or "" value clears the bean.
        if ("contascorrentes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contascorrentes = null;
            else {
                this.contascorrentes = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
                this.contascorrentes.setAttributeFromString("numberConta", attributeValue);
            }
        }
        // String properties are stored exactly as given, untrimmed.
        if ("ambito".equalsIgnoreCase(attributeName))
            this.ambito = attributeValue;
        // The string is parsed by AttributeParser.toDate, and the milliseconds of the resulting
        // Date build the Timestamp. A null or "" value clears the field.
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        if ("dateEstado".equalsIgnoreCase(attributeName))
            this.dateEstado = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        // Long values are trimmed and parsed, so " 7 " gives 7, while "abc" or a blank such as " "
        // throws NumberFormatException. A null or "" value clears the field.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idSerie".equalsIgnoreCase(attributeName))
            this.idSerie = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("metadados".equalsIgnoreCase(attributeName))
            this.metadados = attributeValue;
        if ("nif".equalsIgnoreCase(attributeName))
            this.nif = attributeValue;
        if ("numberAssigned".equalsIgnoreCase(attributeName))
            this.numberAssigned = attributeValue;
        if ("numberDocumento".equalsIgnoreCase(attributeName))
            this.numberDocumento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("observacao".equalsIgnoreCase(attributeName))
            this.observacao = attributeValue;
        if ("referenceId".equalsIgnoreCase(attributeName))
            this.referenceId = attributeValue;
        if ("tipoDoc".equalsIgnoreCase(attributeName))
            this.tipoDoc = attributeValue;
    }

    /**
     * Returns the current session of the factory named by SESSION_FACTORY_NAME; no transaction is
     * begun.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialized proxy without querying the database, so a row that
     * does not exist shows up only when the proxy is first used. A null id returns null without
     * touching the session.
     */
    public static ProcessosInt getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ProcessosInt) session.load(ProcessosInt.class, id);
    }

    /**
     * Does the same as the session-taking overload, but on the factory's current session.
     */
    public static ProcessosInt getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so that only a transaction begun
        // here is committed here and a caller's own transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProcessosInt result = (ProcessosInt) session.load(ProcessosInt.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns the row's instance, or null when no row has this id; a null id returns
     * null before the session is used.
     */
    public static ProcessosInt getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ProcessosInt) session.get(ProcessosInt.class, id);
    }

    /**
     * Works like getInstanceForSession, but on the current session. As in getProxy(Long), the get
     * is wrapped in its own transaction only when none is active.
     */
    public static ProcessosInt getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProcessosInt result = (ProcessosInt) session.get(ProcessosInt.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
