/*
 * Maps a Hibernate entity with a Long id key, two optional dates, a description, a many-to-one
 * link to TableLectivo and a set of PeriodoHorario rows. Getters and setters by name ignore case.
 * A name with the "tableLectivo." prefix is forwarded to the linked TableLectivo, which is created
 * when absent, so nested values can be filled from flat name/value pairs. Text input is parsed per
 * column type, and dates are handed to AttributeParser. The static key list, FieldAttributes and
 * the "alratro" session factory serve the data set and lookup helpers, while FK and Relations
 * build criteria path strings across both links.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TablePeriodoHorario,
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePeriodoHorario extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePeriodoHorario>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String PERIODOHORARIOS = "periodoHorarios";

        /**
         * Lists only the four scalar columns and leaves out tableLectivo and periodoHorarios; each
         * call returns a new list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCRICAO);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance and also passed to each data set built by
     * getDataSetInstance.
     */
    public static TablePeriodoHorarioFieldAttributes FieldAttributes = new TablePeriodoHorarioFieldAttributes();

    @Override
    public TablePeriodoHorarioFieldAttributes getDefinitions() {
        return TablePeriodoHorario.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TablePeriodoHorario.this, currentPath);
        }

        /**
         * Creates a TableLectivo only to host its inner Relations class, handing it the path built
         * for tableLectivo as its starting path.
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Works like tableLectivo(), but continues the path through the periodoHorarios collection
         * into PeriodoHorario.
         */
        public pt.bratevex.alratro.model.data.csh.PeriodoHorario.Relations periodoHorarios() {
            pt.bratevex.alratro.model.data.csh.PeriodoHorario c = new pt.bratevex.alratro.model.data.csh.PeriodoHorario();
            return c.new Relations(buildPath("periodoHorarios"));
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

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Serves only as the enclosing instance that FK needs to create the non-static Relations
     * class.
     */
    private static TablePeriodoHorario dummyObj = new TablePeriodoHorario();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePeriodoHorario> getDataSet() {
        return TablePeriodoHorario.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePeriodoHorario> getDataSetInstance() {
        // Builds a new data set on each call, passing the key string "id" and the shared
        // definitions.
        return new HibernateDataSet(TablePeriodoHorario.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        // Relation fields are returned as the objects held; this method neither loads nor copies
        // them.
        if ("periodoHorarios".equalsIgnoreCase(attributeName))
            return this.periodoHorarios;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Assigns the whole related object; any value of another type throws ClassCastException.
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        // This prefix test is case-sensitive, unlike the equalsIgnoreCase checks. The split
        // happens at the first dot only, so "tableLectivo.codeLectivo" passes "codeLectivo" on,
        // and "tableLectivo.a.b" passes "a.b".
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            // Creates an empty TableLectivo on the first nested write, so later nested writes fill
            // that same object.
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        // The cast checks only that the value is a Set; its element type is not checked, so wrong
        // elements fail only when they are used.
        if ("periodoHorarios".equalsIgnoreCase(attributeName))
            this.periodoHorarios = (java.util.Set<pt.bratevex.alratro.model.data.csh.PeriodoHorario>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with id as the single key, and the same list is returned
        // to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With the single key this returns "id"; keys a and b would give "a,b".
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
        return TablePeriodoHorarioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePeriodoHorario.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With only the id key this is false.
        return (TablePeriodoHorario.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as tableLectivo.x go to the inherited path parser; a null name throws
        // NullPointerException at this check.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes ""; any other value, including a related object, is converted with
        // toString and trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String descricao;
    private Long id;
    /**
     * setAttributeFromString has no branch for this field, so text input cannot set it, and
     * toString leaves it out.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.csh.PeriodoHorario> periodoHorarios;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private static java.util.List<String> pkFieldList;

    public TablePeriodoHorario() {
    }

    public TablePeriodoHorario(Long id) {
        this.id = id;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public TablePeriodoHorario setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public TablePeriodoHorario setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TablePeriodoHorario setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TablePeriodoHorario setId(Long id) {
        this.id = id;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csh.PeriodoHorario> getPeriodoHorarios() {
        return this.periodoHorarios;
    }

    public TablePeriodoHorario setPeriodoHorarios(java.util.Set<pt.bratevex.alratro.model.data.csh.PeriodoHorario> periodoHorarios) {
        this.periodoHorarios = periodoHorarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public TablePeriodoHorario setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the four scalar columns are written; tableLectivo and periodoHorarios do not appear
        // in the text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TablePeriodoHorario other) {
        // Compares the whole toString text, hash part included; a null other throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Runs before the branch for the bare name. It reuses an existing TableLectivo and
        // forwards the text form, so "tableLectivo.codeLectivo" becomes
        // setAttributeFromString("codeLectivo", value) on the linked object.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableLectivo value replaces the link with a new TableLectivo whose codeLectivo is
        // set from the text, so "7" gives a TableLectivo with codeLectivo set from "7". Null or ""
        // clears the link.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the alratro factory, which is the
        // same session that the static lookups use.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TablePeriodoHorario getProxy(Session session, Long id) {
        // Uses the caller's session as it is; load may return an uninitialised proxy without
        // reading the row.
        if (id == null)
            return null;
        return (TablePeriodoHorario) session.load(TablePeriodoHorario.class, id);
    }

    public static TablePeriodoHorario getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins and commits a transaction only when none is active, so a transaction the caller
        // already holds stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePeriodoHorario result = (TablePeriodoHorario) session.load(TablePeriodoHorario.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TablePeriodoHorario getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Unlike load, get reads the row and returns null when no row has this id.
        return (TablePeriodoHorario) session.get(TablePeriodoHorario.class, id);
    }

    public static TablePeriodoHorario getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        // Same transaction handling as getProxy: it begins and commits only when the caller has no
        // active transaction.
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePeriodoHorario result = (TablePeriodoHorario) session.get(TablePeriodoHorario.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
