/*
 * Maps a school calendar row: a Long id, an active flag, start and end dates, two descriptions,
 * and links to an institution bean and an academic period bean. Generic code reads and writes it
 * by field name; a dotted name such as "tablePeriodolectivo.x" is handed on to the linked bean,
 * which is created first if missing. FK() returns Relations that build criteria paths, including
 * paths into the two linked beans' own Relations. getDataSetInstance ties the class to the session
 * factory named by SESSION_FACTORY_NAME, with the key list that getPKFieldList sets up, and shares
 * the CalendarioEscolarFieldAttributes definitions.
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
 * Bean with relations and attributes definitions for the table CalendarioEscolar,
 * hibernate sessionFactory alratro.
 *
 **/
public class CalendarioEscolar extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CalendarioEscolar>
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
         * Each constant equals the field name it stands for, so it can be passed to the by-name
         * accessors and to buildPath.
         */
        public static final String ID = "id";
        public static final String ACTIVO = "activo";
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCRICAO = "descricao";
        public static final String DESCRICAOEN = "descricaoEn";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";

        /**
         * Lists only the six plain fields and leaves out the two linked beans; toString covers the
         * same six.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(ACTIVO);
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCRICAO);
            _fields.add(DESCRICAOEN);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance and handed to each HibernateDataSet this
     * class creates.
     */
    public static CalendarioEscolarFieldAttributes FieldAttributes = new CalendarioEscolarFieldAttributes();

    @Override
    public CalendarioEscolarFieldAttributes getDefinitions() {
        return CalendarioEscolar.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing CalendarioEscolar; the current
         * path goes to AbstractRelations, and each method passes a field name to buildPath.
         */
        public Relations(String currentPath) {
            super(CalendarioEscolar.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String ACTIVO() {
            return buildPath("activo");
        }

        /**
         * A throwaway TableInstituic hosts the nested Relations, which continues from this path
         * extended by "tableInstituic", so that calls can chain on into that bean's fields.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        /**
         * Works like tableInstituic(), but continues into TablePeriodolectivo's fields under
         * "tablePeriodolectivo".
         */
        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String DESCRICAOEN() {
            return buildPath("descricaoEn");
        }

    }

    /**
     * Serves only as the enclosing instance that FK() needs to create Relations.
     */
    private static CalendarioEscolar dummyObj = new CalendarioEscolar();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts a fresh chain at this bean's own attributes.
        return dummyObj.new Relations(null);
    }

    public IDataSet<CalendarioEscolar> getDataSet() {
        return CalendarioEscolar.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CalendarioEscolar> getDataSetInstance() {
        // A new data set is built on each call; with the list as getPKFieldList first creates it,
        // the key string passed is "id".
        return new HibernateDataSet(CalendarioEscolar.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * For the two link names, this returns the linked beans themselves, not their keys; matching
     * ignores case, and an unknown name yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("activo".equalsIgnoreCase(attributeName))
            return this.activo;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            return this.descricaoEn;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        return null;
    }

    /**
     * Plain names are matched ignoring case, and the value is cast to the field's type. A name
     * beginning with "tableInstituic." or "tablePeriodolectivo." is forwarded without that prefix;
     * this prefix test is case-sensitive.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = (String) attributeValue;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        // split with a limit of 2 cuts only at the first dot, so "tableInstituic.a.b" forwards
        // "a.b"; a missing bean is created first so the value has somewhere to go.
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivo = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivo) attributeValue;
        // Same forwarding as for tableInstituic, into the period bean.
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dates must already be java.util.Date objects here; text dates go through
        // setAttributeFromString instead.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            this.descricaoEn = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock and seeded with id, so by default this bean has a
        // single key field.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas; with only id in the list, the result is "id".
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
        return CalendarioEscolarFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CalendarioEscolar.getPKFieldList();
    }

    /**
     * False while the shared list holds only id.
     */
    public boolean isCompositePK() {
        return (CalendarioEscolar.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is resolved by the inherited bean-path parser; otherwise the value is trimmed,
     * null becomes an empty string, and a null name throws NullPointerException.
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
     * The two date fields are held as java.util.Date, and the linked beans as whole objects rather
     * than as key values.
     */
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String descricao;
    private String descricaoEn;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    /**
     * Kept as raw text; nothing here limits which values it may take.
     */
    private String activo;
    private Long id;
    /**
     * Shared by all instances and created on first use by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public CalendarioEscolar() {
    }

    public Long getId() {
        return this.id;
    }

    public CalendarioEscolar setId(Long id) {
        this.id = id;
        return this;
    }

    public String getActivo() {
        return this.activo;
    }

    public CalendarioEscolar setActivo(String activo) {
        this.activo = activo;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public CalendarioEscolar setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public CalendarioEscolar setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public CalendarioEscolar setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public String getDescricaoEn() {
        return this.descricaoEn;
    }

    public CalendarioEscolar setDescricaoEn(String descricaoEn) {
        this.descricaoEn = descricaoEn;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public CalendarioEscolar setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    public CalendarioEscolar setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ACTIVO).append("='").append(getActivo()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.DESCRICAOEN).append("='").append(getDescricaoEn()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString forms, which cover the class name, the hash in hex and the six plain
     * fields, but not the linked beans; a null argument throws NullPointerException.
     */
    public boolean equals(CalendarioEscolar other) {
        return toString().equals(other.toString());
    }

    /**
     * id turns null and "" into null and otherwise parses the trimmed text; a value of only spaces
     * makes Long.valueOf throw NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = attributeValue;
        // Nested paths forward the text unchanged to the linked bean's own setAttributeFromString,
        // creating the bean first if it is missing.
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare link name carries the linked bean's key: a new TableInstituic is built with only
        // codeInstituic set, replacing any earlier bean, while null or "" clears the link.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodolectivo = null;
            else {
                // The period is linked by its id, e.g. "7" yields a new TablePeriodolectivo whose
                // id is set from "7".
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
                this.tablePeriodolectivo.setAttributeFromString("id", attributeValue);
            }
        }
        // Date text is converted by AttributeParser.toDate, while null or "" clears the date.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("descricaoEn".equalsIgnoreCase(attributeName))
            this.descricaoEn = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the named factory, through Hibernate's
     * getCurrentSession.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
