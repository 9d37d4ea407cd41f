/*
 * Maps one row of the ALRATRO habilitacoes table onto a Hibernate bean and lets generic code read
 * and write its seven attributes by name. Callers pass names, matched without regard to case, to
 * getAttributeNoGraphNavigation, setAttribute or setAttributeFromString. A name such as
 * "tableGrausCurso.codeGrau" is cut at the first dot and handed on to the related TableGrausCurso,
 * which is created on demand. FK() and the inner Relations build dotted criteria paths, and
 * getDataSetInstance wraps the class in a HibernateDataSet keyed by codeHabilitacoes. The static
 * lookups begin and commit a transaction on the factory's current session only when none is
 * already active.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableHabilitacoes,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableHabilitacoes extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableHabilitacoes>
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
         * Name constants equal to the bean's field names; the same strings appear in the
         * equalsIgnoreCase tests below and in the attribute definitions.
         */
        public static final String PUBLICO = "publico";
        public static final String CODEHABILITACAO = "codeHabilitacao";
        public static final String CODEHABILITACOES = "codeHabilitacoes";
        public static final String DESCHABILITACAO = "descHabilitacao";
        public static final String RECINSTCUR = "recInstCur";
        public static final String TIPO = "tipo";
        public static final String TABLEGRAUSCURSO = "tableGrausCurso";

        /**
         * Builds a new list on each call with the six plain attribute names; TABLEGRAUSCURSO is
         * not among them, so the relation to TableGrausCurso is left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(PUBLICO);
            _fields.add(CODEHABILITACAO);
            _fields.add(CODEHABILITACOES);
            _fields.add(DESCHABILITACAO);
            _fields.add(RECINSTCUR);
            _fields.add(TIPO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by the whole class; getDefinitions and every data set built by
     * getDataSetInstance use this same instance.
     */
    public static TableHabilitacoesFieldAttributes FieldAttributes = new TableHabilitacoesFieldAttributes();

    @Override
    public TableHabilitacoesFieldAttributes getDefinitions() {
        return TableHabilitacoes.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null here, while a relation step on another bean's Relations passes the path
         * it has built so far.
         */
        public Relations(String currentPath) {
            super(TableHabilitacoes.this, currentPath);
        }

        public String PUBLICO() {
            return buildPath("publico");
        }

        /**
         * Moves the path into the related TableGrausCurso. A throwaway instance is created only to
         * own that class's inner Relations, which receives buildPath("tableGrausCurso") as its
         * current path, so further calls extend that path.
         */
        public pt.bratevex.alratro.model.data.cse.TableGrausCurso.Relations tableGrausCurso() {
            pt.bratevex.alratro.model.data.cse.TableGrausCurso c = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            return c.new Relations(buildPath("tableGrausCurso"));
        }

        public String CODEHABILITACAO() {
            return buildPath("codeHabilitacao");
        }

        public String CODEHABILITACOES() {
            return buildPath("codeHabilitacoes");
        }

        public String DESCHABILITACAO() {
            return buildPath("descHabilitacao");
        }

        public String RECINSTCUR() {
            return buildPath("recInstCur");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

    }

    /**
     * Static instance that exists so FK() has an enclosing object for the inner Relations class,
     * which cannot be created without one.
     */
    private static TableHabilitacoes dummyObj = new TableHabilitacoes();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableHabilitacoes> getDataSet() {
        return TableHabilitacoes.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableHabilitacoes> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call, bound to the "alratro" session factory, the
        // comma-joined key names (here just "codeHabilitacoes") and the shared FieldAttributes.
        return new HibernateDataSet(TableHabilitacoes.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a field directly by name without following dotted paths; names match without regard to
     * case, and an unknown or null name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("publico".equalsIgnoreCase(attributeName))
            return this.publico;
        if ("codeHabilitacao".equalsIgnoreCase(attributeName))
            return this.codeHabilitacao;
        if ("codeHabilitacoes".equalsIgnoreCase(attributeName))
            return this.codeHabilitacoes;
        if ("descHabilitacao".equalsIgnoreCase(attributeName))
            return this.descHabilitacao;
        if ("recInstCur".equalsIgnoreCase(attributeName))
            return this.recInstCur;
        if ("tableGrausCurso".equalsIgnoreCase(attributeName))
            return this.tableGrausCurso;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        return null;
    }

    /**
     * Each test is independent and at most one matches, since the names differ; an unknown name
     * changes nothing. A value of the wrong type fails with ClassCastException at the cast, while
     * null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("publico".equalsIgnoreCase(attributeName))
            this.publico = (String) attributeValue;
        if ("tableGrausCurso".equalsIgnoreCase(attributeName))
            this.tableGrausCurso = (pt.bratevex.alratro.model.data.cse.TableGrausCurso) attributeValue;
        // Unlike the tests above, this prefix check is case-sensitive. A missing TableGrausCurso
        // is created first so the nested value has somewhere to go.
        if (attributeName != null && attributeName.startsWith("tableGrausCurso.")) {
            if (this.tableGrausCurso == null)
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            // split with limit 2 cuts only at the first dot: "tableGrausCurso.codeGrau" passes
            // "codeGrau", and "tableGrausCurso.a.b" passes "a.b" for the related bean to resolve.
            this.tableGrausCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeHabilitacao".equalsIgnoreCase(attributeName))
            this.codeHabilitacao = (Long) attributeValue;
        if ("codeHabilitacoes".equalsIgnoreCase(attributeName))
            this.codeHabilitacoes = (Long) attributeValue;
        if ("descHabilitacao".equalsIgnoreCase(attributeName))
            this.descHabilitacao = (String) attributeValue;
        if ("recInstCur".equalsIgnoreCase(attributeName))
            this.recInstCur = (String) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call under the class lock; after that, every call returns the
        // same list instance, holding the single key codeHabilitacoes.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEHABILITACOES);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces; one key yields "codeHabilitacoes", and two
     * keys a and b would yield "a,b".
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
        return TableHabilitacoesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableHabilitacoes.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this table, since the key list holds one name.
        return (TableHabilitacoes.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited bean-path parser; a null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string; anything else is its toString with surrounding
        // whitespace trimmed, so " Licenciatura " becomes "Licenciatura".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeHabilitacao;
    private Long codeHabilitacoes;
    private String descHabilitacao;
    private String recInstCur;
    private pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCurso;
    private String tipo;
    private String publico;
    private static java.util.List<String> pkFieldList;

    public TableHabilitacoes() {
    }

    /**
     * Sets only the key, codeHabilitacoes; all other fields stay null.
     */
    public TableHabilitacoes(Long codeHabilitacoes) {
        this.codeHabilitacoes = codeHabilitacoes;
    }

    public Long getCodeHabilitacao() {
        return this.codeHabilitacao;
    }

    /**
     * Each setter returns this so calls can be chained, as in new
     * TableHabilitacoes().setTipo(a).setPublico(b).
     */
    public TableHabilitacoes setCodeHabilitacao(Long codeHabilitacao) {
        this.codeHabilitacao = codeHabilitacao;
        return this;
    }

    public Long getCodeHabilitacoes() {
        return this.codeHabilitacoes;
    }

    public TableHabilitacoes setCodeHabilitacoes(Long codeHabilitacoes) {
        this.codeHabilitacoes = codeHabilitacoes;
        return this;
    }

    public String getDescHabilitacao() {
        return this.descHabilitacao;
    }

    public TableHabilitacoes setDescHabilitacao(String descHabilitacao) {
        this.descHabilitacao = descHabilitacao;
        return this;
    }

    public String getRecInstCur() {
        return this.recInstCur;
    }

    public TableHabilitacoes setRecInstCur(String recInstCur) {
        this.recInstCur = recInstCur;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrausCurso getTableGrausCurso() {
        return this.tableGrausCurso;
    }

    public TableHabilitacoes setTableGrausCurso(pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCurso) {
        this.tableGrausCurso = tableGrausCurso;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public TableHabilitacoes setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    public String getPublico() {
        return this.publico;
    }

    public TableHabilitacoes setPublico(String publico) {
        this.publico = publico;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The prefix is the class name, "@" and the hex hashCode. The six plain fields follow as
        // name='value', with null printed as null and tableGrausCurso left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.PUBLICO).append("='").append(getPublico()).append("' ");
        buffer.append(Fields.CODEHABILITACAO).append("='").append(getCodeHabilitacao()).append("' ");
        buffer.append(Fields.CODEHABILITACOES).append("='").append(getCodeHabilitacoes()).append("' ");
        buffer.append(Fields.DESCHABILITACAO).append("='").append(getDescHabilitacao()).append("' ");
        buffer.append(Fields.RECINSTCUR).append("='").append(getRecInstCur()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so a call through an Object reference, as
     * collections make, does not reach it. It compares the whole toString text, which includes the
     * hex hashCode as well as the six fields. A null other throws NullPointerException.
     */
    public boolean equals(TableHabilitacoes other) {
        return toString().equals(other.toString());
    }

    /**
     * String form of setAttribute: numeric fields are parsed, the related bean is built from a
     * code, and the text fields are stored as given. An unknown name changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("publico".equalsIgnoreCase(attributeName))
            this.publico = attributeValue;
        // Case-sensitive prefix, as in setAttribute; the part after the first dot goes to the
        // related bean's own string setter.
        if (attributeName != null && attributeName.startsWith("tableGrausCurso.")) {
            if (this.tableGrausCurso == null)
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related row's code. Null or "" clears the link; any other
        // value replaces it with a new TableGrausCurso whose codeGrau is set from that text.
        if ("tableGrausCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableGrausCurso = null;
            else {
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
                this.tableGrausCurso.setAttributeFromString("codeGrau", attributeValue);
            }
        }
        // Null or "" gives null; otherwise the text is trimmed and parsed, so " 42 " becomes 42L.
        // A blank value such as " " is not "", so it trims to "" and Long.valueOf throws
        // NumberFormatException, as it does for any non-numeric text.
        if ("codeHabilitacao".equalsIgnoreCase(attributeName))
            this.codeHabilitacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeHabilitacoes".equalsIgnoreCase(attributeName))
            this.codeHabilitacoes = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descHabilitacao".equalsIgnoreCase(attributeName))
            this.descHabilitacao = attributeValue;
        if ("recInstCur".equalsIgnoreCase(attributeName))
            this.recInstCur = attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and Session.load, which can return an uninitialised proxy without
     * querying the database; a missing row only shows up when the proxy is first used. A null id
     * returns null before the session is touched.
     */
    public static TableHabilitacoes getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableHabilitacoes) session.load(TableHabilitacoes.class, id);
    }

    public static TableHabilitacoes getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running. This method then begins and commits
        // only a transaction it started itself and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableHabilitacoes result = (TableHabilitacoes) session.load(TableHabilitacoes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableHabilitacoes getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Session.get returns null when no row has this key, whereas load hands back a proxy.
        return (TableHabilitacoes) session.get(TableHabilitacoes.class, id);
    }

    public static TableHabilitacoes getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same transaction handling as getProxy(Long), but through get, so the result is a loaded
        // bean or null.
        TableHabilitacoes result = (TableHabilitacoes) session.get(TableHabilitacoes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
