/*
 * Holds one row keyed by the String codeLectivo, together with four sets of related beans:
 * ConfigInstituicao, Configuracao, Histalun and TablePeriodolectivo. Fields.values(), toString(),
 * equals and setAttributeFromString cover only the key; the sets can be reached by name only
 * through getAttributeNoGraphNavigation and setAttribute. Relations can step from this bean into
 * each related bean's own Relations, so criteria paths can run across tables. The static getProxy
 * and getInstance helpers load a row by key through Hibernate, either in the caller's session or
 * in the "alratro" current session. In the latter case they begin and commit a transaction only
 * when none is active.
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
 * Bean with relations and attributes definitions for the table TableLectivo,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableLectivo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableLectivo>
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
         * Only CODELECTIVO names a plain column; the other four name collections of related beans.
         */
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CONFIGINSTITUICAOS = "configInstituicaos";
        public static final String CONFIGURACAOS = "configuracaos";
        public static final String HISTALUNS = "histaluns";
        public static final String TABLEPERIODOLECTIVOS = "tablePeriodolectivos";

        /**
         * Lists only the key, so code that iterates these names never touches the collections.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    /**
     * Shared definitions, used by getDefinitions() and by every data set getDataSetInstance()
     * builds.
     */
    public static TableLectivoFieldAttributes FieldAttributes = new TableLectivoFieldAttributes();

    @Override
    public TableLectivoFieldAttributes getDefinitions() {
        return TableLectivo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableLectivo.this, currentPath);
        }

        /**
         * A new, empty ConfigInstituicao is created only to enclose its inner Relations, which
         * starts from this bean's path for the collection. Calls on the result therefore continue
         * from configInstituicaos.
         */
        public pt.bratevex.alratro.model.data.csh.ConfigInstituicao.Relations configInstituicaos() {
            pt.bratevex.alratro.model.data.csh.ConfigInstituicao c = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
            return c.new Relations(buildPath("configInstituicaos"));
        }

        /**
         * Same pattern as configInstituicaos, stepping into the Configuracao bean's Relations.
         */
        public pt.bratevex.alratro.model.data.fuc.Configuracao.Relations configuracaos() {
            pt.bratevex.alratro.model.data.fuc.Configuracao c = new pt.bratevex.alratro.model.data.fuc.Configuracao();
            return c.new Relations(buildPath("configuracaos"));
        }

        /**
         * Same pattern, stepping into Histalun.Relations with this bean's histaluns path.
         */
        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histaluns() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histaluns"));
        }

        /**
         * Same pattern, stepping into TablePeriodolectivo.Relations with this bean's
         * tablePeriodolectivos path.
         */
        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivos() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivos"));
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    /**
     * Exists only as the enclosing instance for the Relations that FK() returns.
     */
    private static TableLectivo dummyObj = new TableLectivo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The null path marks a starting point with no relation followed yet.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableLectivo> getDataSet() {
        return TableLectivo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableLectivo> getDataSetInstance() {
        // Builds a new data set on each call, with "codeLectivo" as the key string.
        return new HibernateDataSet(TableLectivo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the key or one of the four sets, matching names ignoring case; any other name gives
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("configInstituicaos".equalsIgnoreCase(attributeName))
            return this.configInstituicaos;
        if ("configuracaos".equalsIgnoreCase(attributeName))
            return this.configuracaos;
        if ("histaluns".equalsIgnoreCase(attributeName))
            return this.histaluns;
        if ("tablePeriodolectivos".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivos;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("configInstituicaos".equalsIgnoreCase(attributeName))
            this.configInstituicaos = (java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao>) attributeValue;
        if ("configuracaos".equalsIgnoreCase(attributeName))
            this.configuracaos = (java.util.Set<pt.bratevex.alratro.model.data.fuc.Configuracao>) attributeValue;
        if ("histaluns".equalsIgnoreCase(attributeName))
            this.histaluns = (java.util.Set<pt.bratevex.alratro.model.data.cse.Histalun>) attributeValue;
        if ("tablePeriodolectivos".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivos = (java.util.Set<pt.bratevex.alratro.model.data.cse.TablePeriodolectivo>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, then the same mutable list is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODELECTIVO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single key, the joined result is "codeLectivo".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableLectivoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableLectivo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // One key field, so this returns false.
        return (TableLectivo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are passed to the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // null gives "". Any other value uses its toString(), trimmed, so a set value is rendered
        // by the set's own toString().
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeLectivo;
    private java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao> configInstituicaos;
    private java.util.Set<pt.bratevex.alratro.model.data.fuc.Configuracao> configuracaos;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Histalun> histaluns;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.TablePeriodolectivo> tablePeriodolectivos;
    private static java.util.List<String> pkFieldList;

    public TableLectivo() {
    }

    public TableLectivo(String codeLectivo) {
        // Sets only the key; all four sets stay null until set.
        this.codeLectivo = codeLectivo;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public TableLectivo setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao> getConfigInstituicaos() {
        return this.configInstituicaos;
    }

    public TableLectivo setConfigInstituicaos(java.util.Set<pt.bratevex.alratro.model.data.csh.ConfigInstituicao> configInstituicaos) {
        this.configInstituicaos = configInstituicaos;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.fuc.Configuracao> getConfiguracaos() {
        return this.configuracaos;
    }

    public TableLectivo setConfiguracaos(java.util.Set<pt.bratevex.alratro.model.data.fuc.Configuracao> configuracaos) {
        this.configuracaos = configuracaos;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.Histalun> getHistaluns() {
        return this.histaluns;
    }

    public TableLectivo setHistaluns(java.util.Set<pt.bratevex.alratro.model.data.cse.Histalun> histaluns) {
        this.histaluns = histaluns;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.TablePeriodolectivo> getTablePeriodolectivos() {
        return this.tablePeriodolectivos;
    }

    public TableLectivo setTablePeriodolectivos(java.util.Set<pt.bratevex.alratro.model.data.cse.TablePeriodolectivo> tablePeriodolectivos) {
        this.tablePeriodolectivos = tablePeriodolectivos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only the key is printed, so beans with the same key but different sets differ only in
        // the hash part.
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableLectivo other) {
        // Compares toString() text, which holds the class name, the hex of hashCode() and
        // codeLectivo, but none of the sets. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only the key can be set from text; the collection names are ignored.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableLectivo getProxy(Session session, String id) {
        // A null id returns null at once, without touching the session.
        if (id == null)
            return null;
        // Session.load can return an uninitialized proxy without querying. If no row has this key,
        // Hibernate reports it with ObjectNotFoundException when the proxy is first initialized,
        // not here.
        return (TableLectivo) session.load(TableLectivo.class, id);
    }

    public static TableLectivo getProxy(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so that this method commits only a
        // transaction it began itself and leaves the caller's open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same load semantics as the session-taking overload, inside the current session of the
        // "alratro" factory.
        TableLectivo result = (TableLectivo) session.load(TableLectivo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableLectivo getInstanceForSession(Session session, String id) {
        if (id == null)
            return null;
        // Session.get returns a fully loaded bean, either from the session cache or by query, and
        // returns null when no row has this key.
        return (TableLectivo) session.get(TableLectivo.class, id);
    }

    public static TableLectivo getInstance(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // As in getProxy(String), a transaction is begun and committed here only when none was
        // active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Unlike getProxy, this returns null for a missing key instead of a proxy that fails
        // later.
        TableLectivo result = (TableLectivo) session.get(TableLectivo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
