/*
 * Represents one row keyed by a composite TablePeriodolectivoId. The row has two dates and two
 * code strings, foreign-key values held both as plain ids and as TableLectivo and TablePeriodos
 * objects, and a set of DocTurma rows. setAttribute and setAttributeFromString route each name
 * either to a plain field or, through the prefixes "id.", "tableLectivo." and "tablePeriodos.", to
 * the nested bean, which is created when still null. The whole id is also read and written as one
 * colon-separated text, in the order of TablePeriodolectivoId.Fields.values, which is also the
 * order of the key list. Static getProxy and getInstance fetch rows by id through Hibernate load
 * and get, opening a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table TablePeriodolectivo,
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePeriodolectivo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePeriodolectivo>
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
        public static final String CODEPUBLICO = "codePublico";
        public static final String CODEINSCRICAO = "codeinscricao";
        public static final String DATEINICIO = "dateInicio";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLEPERIODOSID = "tablePeriodosId";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEPERIODOS = "tablePeriodos";
        public static final String DOCTURMAS = "docTurmas";
        public static final String ID = "id";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Lists only the six plain column names; id, the relation objects and docTurmas are left
         * out, as are CODEDURACAO and CODELECTIVO.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFIM);
            _fields.add(CODEPUBLICO);
            _fields.add(CODEINSCRICAO);
            _fields.add(DATEINICIO);
            _fields.add(TABLELECTIVOID);
            _fields.add(TABLEPERIODOSID);
            return _fields;
        }
    }

    public static TablePeriodolectivoFieldAttributes FieldAttributes = new TablePeriodolectivoFieldAttributes();

    @Override
    public TablePeriodolectivoFieldAttributes getDefinitions() {
        return TablePeriodolectivo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TablePeriodolectivo.this, currentPath);
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        /**
         * Returns the key class's own Relations nested under the "id" path, so its key fields form
         * paths below id; ID() instead gives the "id" path as a plain string.
         */
        public TablePeriodolectivoId.Relations id() {
            TablePeriodolectivoId c = new TablePeriodolectivoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Creates a throwaway TableLectivo only to reach its inner Relations, rooted at this
         * object's "tableLectivo" path, so criteria can reach that table's attributes.
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

        /**
         * The collection relation works the same way, nesting DocTurma attributes below
         * "docTurmas".
         */
        public pt.bratevex.alratro.model.data.csd.DocTurma.Relations docTurmas() {
            pt.bratevex.alratro.model.data.csd.DocTurma c = new pt.bratevex.alratro.model.data.csd.DocTurma();
            return c.new Relations(buildPath("docTurmas"));
        }

        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

        public String CODEINSCRICAO() {
            return buildPath("codeinscricao");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

        public String TABLEPERIODOSID() {
            return buildPath("tablePeriodosId");
        }

    }

    private static TablePeriodolectivo dummyObj = new TablePeriodolectivo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePeriodolectivo> getDataSet() {
        return TablePeriodolectivo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePeriodolectivo> getDataSetInstance() {
        // The key string is the key field names of TablePeriodolectivoId joined by commas, taken
        // from getPKFieldList.
        return new HibernateDataSet(TablePeriodolectivo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only direct fields are returned, matched case-insensitively; dotted names such as "id.x"
     * match nothing here and give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("codeinscricao".equalsIgnoreCase(attributeName))
            return this.codeinscricao;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("docTurmas".equalsIgnoreCase(attributeName))
            return this.docTurmas;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        if ("tablePeriodosId".equalsIgnoreCase(attributeName))
            return this.tablePeriodosId;
        return null;
    }

    /**
     * Every branch is tested in turn, but the exact names and the dotted prefixes never overlap,
     * so a name hits at most one. Exact names match ignoring case, while the prefixes are
     * case-sensitive, so "ID.x" is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivoId) attributeValue;
        // Splits at the first dot only, so "id.a.b" passes "a.b" to the key bean; a null id is
        // first replaced by an empty one so the nested value has somewhere to go.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        // Same prefix rule for tableLectivo; setting the nested bean this way leaves
        // tableLectivoId unchanged, and the reverse holds too.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        if ("codeinscricao".equalsIgnoreCase(attributeName))
            this.codeinscricao = (String) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        if ("tablePeriodosId".equalsIgnoreCase(attributeName))
            this.tablePeriodosId = (Long) attributeValue;
        // The cast checks only that the value is a Set; its elements are not verified, so a wrong
        // element fails only when it is later read as a DocTurma.
        if ("docTurmas".equalsIgnoreCase(attributeName))
            this.docTurmas = (java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock by copying TablePeriodolectivoId.Fields.values, so the
        // key is every field of the id class, in that order.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TablePeriodolectivoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins those key names with commas, e.g. a key class with fields a and b gives "a,b".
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
        return TablePeriodolectivoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePeriodolectivo.getPKFieldList();
    }

    /**
     * True whenever TablePeriodolectivoId lists more than one field.
     */
    public boolean isCompositePK() {
        return (TablePeriodolectivo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact, case-sensitive name "id" renders the whole key as text, joining each key
        // field's string value with ':', e.g. 7 and "S1" give "7:S1". A colon is added only after
        // non-empty text, so a null id gives "", and an empty first value followed by "S1" gives
        // just "S1".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TablePeriodolectivoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, including "id.x", are resolved by the inherited path parser; plain
        // names give "" for null and trimmed text otherwise.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key object; its fields make up the key list and the colon-separated id text.
     */
    private TablePeriodolectivoId id;
    private String codePublico;
    private String codeinscricao;
    private java.util.Date dateInicio;
    private java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma> docTurmas;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    /**
     * The plain foreign-key values are independent of tableLectivo and tablePeriodos: no method
     * here copies one into the other, so callers must keep both in step.
     */
    private String tableLectivoId;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    private Long tablePeriodosId;
    private java.util.Date dateFim;
    private static java.util.List<String> pkFieldList;

    public TablePeriodolectivo() {
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public TablePeriodolectivo setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public TablePeriodolectivo(TablePeriodolectivoId id) {
        this.id = id;
    }

    public TablePeriodolectivoId getId() {
        return this.id;
    }

    public TablePeriodolectivo setId(TablePeriodolectivoId id) {
        this.id = id;
        return this;
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public TablePeriodolectivo setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    public String getCodeinscricao() {
        return this.codeinscricao;
    }

    public TablePeriodolectivo setCodeinscricao(String codeinscricao) {
        this.codeinscricao = codeinscricao;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public TablePeriodolectivo setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma> getDocTurmas() {
        return this.docTurmas;
    }

    public TablePeriodolectivo setDocTurmas(java.util.Set<pt.bratevex.alratro.model.data.csd.DocTurma> docTurmas) {
        this.docTurmas = docTurmas;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public TablePeriodolectivo setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public TablePeriodolectivo setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public TablePeriodolectivo setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    public Long getTablePeriodosId() {
        return this.tablePeriodosId;
    }

    public TablePeriodolectivo setTablePeriodosId(Long tablePeriodosId) {
        this.tablePeriodosId = tablePeriodosId;
        return this;
    }

    /**
     * Prints only the six columns from Fields.values, so id, the related objects and docTurmas are
     * not shown.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append(Fields.CODEINSCRICAO).append("='").append(getCodeinscricao()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append(Fields.TABLEPERIODOSID).append("='").append(getTablePeriodosId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Because the key is not in toString, rows are compared only on the six columns plus the hash
     * code text; a null other throws NullPointerException.
     */
    public boolean equals(TablePeriodolectivo other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dates are parsed by AttributeParser.toDate; null or "" clears the field instead.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // The exact, case-sensitive name "id" rebuilds the key from colon-separated text, giving
        // the i-th part to the i-th field of TablePeriodolectivoId.Fields.values; extra parts are
        // ignored.
        if ("id".equals(attributeName)) {
            TablePeriodolectivoId newID = new TablePeriodolectivoId();
            // String.split drops trailing empty parts, so with two key fields "7:" yields one part
            // and the loop fails with ArrayIndexOutOfBoundsException; a null value throws
            // NullPointerException here.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TablePeriodolectivoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names update one field of the existing key, creating an empty key first if
        // needed, instead of replacing the whole key.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Same handling for tablePeriodos paths, creating a TablePeriodos when none exists yet.
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain tableLectivo value is taken as the related row's codeLectivo, so a new
        // TableLectivo holding only that code replaces any previous object; null or "" removes the
        // relation.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // Likewise a plain tablePeriodos value becomes codePeriodo of a new TablePeriodos;
        // tablePeriodosId itself is not touched.
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        if ("codeinscricao".equalsIgnoreCase(attributeName))
            this.codeinscricao = attributeValue;
        // Same date rule as dateFim: empty text clears, anything else goes through
        // AttributeParser.toDate.
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
        // Text is trimmed before Long.valueOf, so " 12" gives 12, but spaces-only or non-numeric
        // text throws NumberFormatException.
        if ("tablePeriodosId".equalsIgnoreCase(attributeName))
            this.tablePeriodosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and Hibernate load, which may return an uninitialized proxy
     * without querying; a missing row surfaces as an exception when the proxy is first used. A
     * null id returns null without touching the session.
     */
    public static TablePeriodolectivo getProxy(Session session, pt.bratevex.alratro.model.data.cse.TablePeriodolectivoId id) {
        if (id == null)
            return null;
        return (TablePeriodolectivo) session.load(TablePeriodolectivo.class, id);
    }

    /**
     * Wraps load in a transaction only when the current session has none active, and commits only
     * a transaction it began, so a caller's own transaction is left open.
     */
    public static TablePeriodolectivo getProxy(pt.bratevex.alratro.model.data.cse.TablePeriodolectivoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The flag records whether this method owns the transaction; both checks below rely on it.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePeriodolectivo result = (TablePeriodolectivo) session.load(TablePeriodolectivo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses get, which returns a loaded object, or null when no row has this id.
     */
    public static TablePeriodolectivo getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TablePeriodolectivoId id) {
        if (id == null)
            return null;
        return (TablePeriodolectivo) session.get(TablePeriodolectivo.class, id);
    }

    /**
     * Same transaction handling as the one-argument getProxy, but with get, so the result is a
     * loaded object or null.
     */
    public static TablePeriodolectivo getInstance(pt.bratevex.alratro.model.data.cse.TablePeriodolectivoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePeriodolectivo result = (TablePeriodolectivo) session.get(TablePeriodolectivo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
