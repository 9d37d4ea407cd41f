/*
 * Maps one row of a Hibernate-managed table in the alratro session factory: an id, a start date,
 * an end date, and links to a TableLectivo bean and a TableTurnos bean. Generic callers reach the
 * columns by name through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString.
 * Plain names match ignoring case, and dotted names such as "tableLectivo.x" are passed down to
 * the linked bean, which is created if absent. Relations, obtained through FK(), yields property
 * paths for criteria queries. getDataSetInstance wraps the class in a HibernateDataSet keyed by
 * the single primary key id, with field definitions from the shared
 * PeriodoPresencialTurnoFieldAttributes instance.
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
 * Bean with relations and attributes definitions for the table PeriodoPresencialTurno,
 * hibernate sessionFactory alratro.
 *
 **/
public class PeriodoPresencialTurno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PeriodoPresencialTurno>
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
         * Names used as keys by the generic accessors and by toString, spelled exactly like the
         * Java fields declared further down.
         */
        public static final String ID = "id";
        public static final String DATEINICIO = "dateInicio";
        public static final String DATEFIM = "dateFim";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLETURNOS = "tableTurnos";

        /**
         * Builds a fresh list on each call holding only id, dateInicio and dateFim, in that order;
         * the two linked beans are not in it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(DATEINICIO);
            _fields.add(DATEFIM);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions, and passed to each HibernateDataSet that
     * getDataSetInstance builds.
     */
    public static PeriodoPresencialTurnoFieldAttributes FieldAttributes = new PeriodoPresencialTurnoFieldAttributes();

    @Override
    public PeriodoPresencialTurnoFieldAttributes getDefinitions() {
        return PeriodoPresencialTurno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds the inner Relations to this bean as its owner and keeps currentPath as the
            // prefix for every path it builds; FK passes null for the root.
            super(PeriodoPresencialTurno.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            // A throwaway TableLectivo is created only so that its inner Relations can be
            // instantiated, continuing the path under tableLectivo.
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTurnos.Relations tableTurnos() {
            pt.bratevex.alratro.model.data.cse.TableTurnos c = new pt.bratevex.alratro.model.data.cse.TableTurnos();
            return c.new Relations(buildPath("tableTurnos"));
        }

    }

    /**
     * Static instance that serves only as the outer object for Relations in FK, so a caller does
     * not need a bean of its own to start a path.
     */
    private static PeriodoPresencialTurno dummyObj = new PeriodoPresencialTurno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PeriodoPresencialTurno> getDataSet() {
        return PeriodoPresencialTurno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PeriodoPresencialTurno> getDataSetInstance() {
        // Creates a new data set on every call, bound to the alratro session factory and to the
        // key string "id" from getPKFieldListAsString.
        return new HibernateDataSet(PeriodoPresencialTurno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Lookups compare names ignoring case, so "DATEFIM" returns dateFim; an unknown or null
        // name falls through to null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableTurnos".equalsIgnoreCase(attributeName))
            return this.tableTurnos;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each test is a separate if, not else-if, so a name is checked against every branch. The
        // value must already have the field's type, otherwise the cast throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        // The prefix test is case-sensitive, unlike the plain names. Only the text after the first
        // dot goes to the linked bean, so "tableLectivo.a.b" sets "a.b" on it.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            // A missing TableLectivo is created empty so that a nested set does not fail on null;
            // an existing link is kept and updated in place.
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTurnos".equalsIgnoreCase(attributeName))
            this.tableTurnos = (pt.bratevex.alratro.model.data.cse.TableTurnos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTurnos.")) {
            if (this.tableTurnos == null)
                this.tableTurnos = new pt.bratevex.alratro.model.data.cse.TableTurnos();
            this.tableTurnos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock, so concurrent first calls create a single list.
        // Callers get this shared list itself, so changing it changes every later key lookup.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas; with the single key here the result is just "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PeriodoPresencialTurnoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PeriodoPresencialTurno.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the key list holds only id.
        return (PeriodoPresencialTurno.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved by the base class path parser. attributeName must not be null,
        // because contains would throw NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string rather than "null", and other values are trimmed,
        // so a value whose toString is " 7 " yields "7".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.cse.TableTurnos tableTurnos;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private Long id;
    /**
     * Shared by all instances and filled on first use by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public PeriodoPresencialTurno() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * PeriodoPresencialTurno().setId(1L).setDateFim(d).
     */
    public PeriodoPresencialTurno setId(Long id) {
        this.id = id;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public PeriodoPresencialTurno setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public PeriodoPresencialTurno setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public PeriodoPresencialTurno setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTurnos getTableTurnos() {
        return this.tableTurnos;
    }

    public PeriodoPresencialTurno setTableTurnos(pt.bratevex.alratro.model.data.cse.TableTurnos tableTurnos) {
        this.tableTurnos = tableTurnos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The class name and hash code come before the fields; the linked beans are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PeriodoPresencialTurno other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null and "" both map to null. The value is trimmed before parsing, so " 42 " gives 42,
        // while a blank such as "  " passes the empty check and then fails in Long.valueOf with
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Nested names are forwarded as in setAttribute, creating the linked bean when it is
        // missing.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTurnos.")) {
            if (this.tableTurnos == null)
                this.tableTurnos = new pt.bratevex.alratro.model.data.cse.TableTurnos();
            this.tableTurnos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableLectivo value is treated as a key: a new TableLectivo is built with
        // codeLectivo set from the text, replacing any existing link. Null or "" clears the link.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the current session of the alratro factory, the same factory that
        // getDataSetInstance uses.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
