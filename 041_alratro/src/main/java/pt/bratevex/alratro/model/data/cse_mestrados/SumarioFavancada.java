/*
 * Maps a SumarioFavancada row of the alratro session factory to a bean that can be read and
 * written by attribute name or through its typed accessors. It holds a date, the Long values hora
 * and horaFim, descricao, the agendado flag, and links to a Funcionarios bean and a Mestrados
 * bean. In setAttribute and setAttributeFromString, dotted names are forwarded to those related
 * beans, which are created on demand. FK() and the inner Relations class build criteria path
 * strings. getDataSetInstance combines the class, its single key "id" and the shared
 * SumarioFavancadaFieldAttributes into a new HibernateDataSet.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table SumarioFavancada,
 * hibernate sessionFactory alratro.
 *
 **/
public class SumarioFavancada extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<SumarioFavancada>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATA = "data";
        public static final String HORA = "hora";
        public static final String ID = "id";
        public static final String HORAFIM = "horaFim";
        public static final String DESCRICAO = "descricao";
        public static final String AGENDADO = "agendado";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String MESTRADOS = "mestrados";

        /**
         * Returns a new list of the six scalar names. FUNCIONARIOS and MESTRADOS are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATA);
            _fields.add(HORA);
            _fields.add(ID);
            _fields.add(HORAFIM);
            _fields.add(DESCRICAO);
            _fields.add(AGENDADO);
            return _fields;
        }
    }

    /**
     * Shared by getDefinitions and by every dataset that getDataSetInstance builds.
     */
    public static SumarioFavancadaFieldAttributes FieldAttributes = new SumarioFavancadaFieldAttributes();

    @Override
    public SumarioFavancadaFieldAttributes getDefinitions() {
        return SumarioFavancada.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to this bean and to its path prefix, which is null when FK()
         * starts the chain.
         */
        public Relations(String currentPath) {
            super(SumarioFavancada.this, currentPath);
        }

        /**
         * Leads into the csp package's Funcionarios. The new instance exists only to host its
         * inner Relations.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        /**
         * Continues the path into Mestrados, built the same way as funcionarios().
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestrados() {
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestrados"));
        }

        /**
         * Only data and hora get scalar path accessors.
         */
        public String DATA() {
            return buildPath("data");
        }

        public String HORA() {
            return buildPath("hora");
        }

    }

    /**
     * Enclosing instance used only by FK(); its fields stay unset.
     */
    private static SumarioFavancada dummyObj = new SumarioFavancada();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Root builder with a null path, so paths start at this entity's own properties.
        return dummyObj.new Relations(null);
    }

    public IDataSet<SumarioFavancada> getDataSet() {
        return SumarioFavancada.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<SumarioFavancada> getDataSetInstance() {
        // Builds a new dataset on each call from the named factory, the key string "id" and the
        // shared definitions.
        return new HibernateDataSet(SumarioFavancada.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares against the eight property names case-insensitively and returns the raw field.
     * Dotted, null or unknown names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("data".equalsIgnoreCase(attributeName))
            return this.data;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("hora".equalsIgnoreCase(attributeName))
            return this.hora;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("horaFim".equalsIgnoreCase(attributeName))
            return this.horaFim;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("agendado".equalsIgnoreCase(attributeName))
            return this.agendado;
        if ("mestrados".equalsIgnoreCase(attributeName))
            return this.mestrados;
        return null;
    }

    /**
     * Every branch is tested in turn with no else. Exact names ignore case, but the
     * "funcionarios." and "mestrados." prefixes are case-sensitive. A name such as "mestrados.id"
     * creates the Mestrados if it is missing and forwards "id" to it. split with a limit of 2
     * keeps deeper paths intact.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("mestrados".equalsIgnoreCase(attributeName))
            this.mestrados = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The cast accepts any java.util.Date, including subclasses. A String or any other type
        // throws ClassCastException.
        if ("data".equalsIgnoreCase(attributeName))
            this.data = (java.util.Date) attributeValue;
        if ("hora".equalsIgnoreCase(attributeName))
            this.hora = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("horaFim".equalsIgnoreCase(attributeName))
            this.horaFim = (Long) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("agendado".equalsIgnoreCase(attributeName))
            this.agendado = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy initialisation. Every caller shares the same mutable list, so changing
        // it affects getPKFieldListAsString, getPKFields and isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID); // CD_SUMARIO, numbered on insert: the summaries list links each to its edition
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names, which gives "id" for the current single-entry list.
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
        return SumarioFavancadaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return SumarioFavancada.getPKFieldList();
    }

    /**
     * Returns false, because only "id" is ever added.
     */
    public boolean isCompositePK() {
        return (SumarioFavancada.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise null becomes "" and other values are
     * trimmed, and data is rendered through Date.toString. A null name throws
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
     * id, horaFim, descricao and agendado have no typed getter or setter, so they can be reached
     * only through the name-based methods.
     */
    private java.util.Date data;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long hora;
    private Long id;
    private Long horaFim;
    private String descricao;
    private String agendado; // S when scheduled
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados;
    private static java.util.List<String> pkFieldList;

    public SumarioFavancada() {
    }

    public java.util.Date getData() {
        return this.data;
    }

    public SumarioFavancada setData(java.util.Date data) {
        this.data = data;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public SumarioFavancada setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getHora() {
        return this.hora;
    }

    public SumarioFavancada setHora(Long hora) {
        this.hora = hora;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestrados() {
        return this.mestrados;
    }

    public SumarioFavancada setMestrados(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados) {
        this.mestrados = mestrados;
        return this;
    }

    /**
     * Includes only data and hora after the class name and hex hashCode. Unset values print as
     * 'null'.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATA).append("='").append(getData()).append("' ");
        buffer.append(Fields.HORA).append("='").append(getHora()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload of equals rather than an override of equals(Object). It compares toString texts,
     * hashCode included, and throws on a null argument.
     */
    public boolean equals(SumarioFavancada other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are forwarded first, reusing an existing related bean. Null or exactly empty
     * text clears a field. Numeric text is trimmed and parsed with Long.valueOf, so text made only
     * of spaces or non-digits throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain "mestrados" text replaces any existing Mestrados with a new one that carries only
        // that text as its "id" attribute.
        if ("mestrados".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestrados = null;
            else {
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestrados.setAttributeFromString("id", attributeValue);
            }
        }
        // Non-empty text is converted by AttributeParser.toDate, so the date formats it accepts
        // are defined there.
        if ("data".equalsIgnoreCase(attributeName))
            this.data = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("hora".equalsIgnoreCase(attributeName))
            this.hora = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("horaFim".equalsIgnoreCase(attributeName))
            this.horaFim = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Text properties keep their value exactly as given, untrimmed.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("agendado".equalsIgnoreCase(attributeName))
            this.agendado = attributeValue;
    }

    /**
     * Returns the current session of the factory named by SESSION_FACTORY_NAME, so it depends on
     * that factory's current-session context being configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
