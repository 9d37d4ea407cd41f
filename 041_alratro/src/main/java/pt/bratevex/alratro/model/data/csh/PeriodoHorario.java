/*
 * Bean for PeriodoHorario rows, keyed by a PeriodoHorarioId and linked to a ConfigInstituicao and
 * a TablePeriodoHorario. The name-based accessors send plain names to fields and send dotted names
 * such as "id.x" or "configInstituicao.x" to the nested bean, creating that bean when it is
 * absent. The primary key list is copied lazily from PeriodoHorarioId.Fields.values() and joined
 * with commas for HibernateDataSet. The static getProxy and getInstance methods load rows through
 * Hibernate and open and commit a transaction only when none is active on the current session.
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
 * Bean with relations and attributes definitions for the table PeriodoHorario,
 * hibernate sessionFactory alratro.
 *
 **/
public class PeriodoHorario extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PeriodoHorario>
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
         * The names include the key parts codeInstituicao, codeLectivo and idperhorario, but
         * values() below adds none of the constants.
         */
        public static final String CONFIGINSTITUICAO = "configInstituicao";
        public static final String TABLEPERIODOHORARIO = "tablePeriodoHorario";
        public static final String ID = "id";
        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String IDPERHORARIO = "idperhorario";

        /**
         * Returns an empty list, so this class's own Fields.values() yields no names; key
         * formatting and parsing iterate PeriodoHorarioId.Fields instead.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static PeriodoHorarioFieldAttributes FieldAttributes = new PeriodoHorarioFieldAttributes();

    @Override
    public PeriodoHorarioFieldAttributes getDefinitions() {
        return PeriodoHorario.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PeriodoHorario.this, currentPath);
        }

        /**
         * Returns the key's Relations rooted at "id", so the key's own names chain on as
         * "id.<name>".
         */
        public PeriodoHorarioId.Relations id() {
            PeriodoHorarioId c = new PeriodoHorarioId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * The path string for the key itself, unlike id(), which lets callers go further into the
         * key.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * A throwaway ConfigInstituicao serves as the outer instance for its inner Relations
         * class, rooted at "configInstituicao".
         */
        public pt.bratevex.alratro.model.data.csh.ConfigInstituicao.Relations configInstituicao() {
            pt.bratevex.alratro.model.data.csh.ConfigInstituicao c = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
            return c.new Relations(buildPath("configInstituicao"));
        }

        public pt.bratevex.alratro.model.data.csh.TablePeriodoHorario.Relations tablePeriodoHorario() {
            pt.bratevex.alratro.model.data.csh.TablePeriodoHorario c = new pt.bratevex.alratro.model.data.csh.TablePeriodoHorario();
            return c.new Relations(buildPath("tablePeriodoHorario"));
        }

    }

    private static PeriodoHorario dummyObj = new PeriodoHorario();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PeriodoHorario> getDataSet() {
        return PeriodoHorario.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PeriodoHorario> getDataSetInstance() {
        return new HibernateDataSet(PeriodoHorario.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only the three direct fields match, ignoring case; dotted names are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("configInstituicao".equalsIgnoreCase(attributeName))
            return this.configInstituicao;
        if ("tablePeriodoHorario".equalsIgnoreCase(attributeName))
            return this.tablePeriodoHorario;
        return null;
    }

    /**
     * A plain name matches ignoring case, but the dotted prefixes match case-sensitively. The
     * split keeps everything after the first dot, so "id.a.b" passes "a.b" to the nested bean.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.PeriodoHorarioId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.PeriodoHorarioId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("configInstituicao".equalsIgnoreCase(attributeName))
            this.configInstituicao = (pt.bratevex.alratro.model.data.csh.ConfigInstituicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("configInstituicao.")) {
            if (this.configInstituicao == null)
                this.configInstituicao = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
            this.configInstituicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodoHorario".equalsIgnoreCase(attributeName))
            this.tablePeriodoHorario = (pt.bratevex.alratro.model.data.csh.TablePeriodoHorario) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodoHorario.")) {
            if (this.tablePeriodoHorario == null)
                this.tablePeriodoHorario = new pt.bratevex.alratro.model.data.csh.TablePeriodoHorario();
            this.tablePeriodoHorario.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once from PeriodoHorarioId.Fields.values() under the class lock; later calls
        // return the same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PeriodoHorarioId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * With key names a and b this gives "a,b"; an empty list gives "".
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
        return PeriodoHorarioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PeriodoHorario.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when PeriodoHorarioId lists two or more key names.
        return (PeriodoHorario.getPKFieldList().size() > 1);
    }

    /**
     * Only exact "id" takes this branch; it joins the key values with ':' in
     * PeriodoHorarioId.Fields order. A null id adds only "" each time, so the separator check
     * never fires and the result is "".
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PeriodoHorarioId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths such as "id.x" or "configInstituicao.x" go to the base class path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private PeriodoHorarioId id;
    private pt.bratevex.alratro.model.data.csh.ConfigInstituicao configInstituicao;
    private pt.bratevex.alratro.model.data.csh.TablePeriodoHorario tablePeriodoHorario;
    private static java.util.List<String> pkFieldList;

    public PeriodoHorario() {
    }

    public PeriodoHorario(PeriodoHorarioId id) {
        this.id = id;
    }

    public PeriodoHorarioId getId() {
        return this.id;
    }

    public PeriodoHorario setId(PeriodoHorarioId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.ConfigInstituicao getConfigInstituicao() {
        return this.configInstituicao;
    }

    public PeriodoHorario setConfigInstituicao(pt.bratevex.alratro.model.data.csh.ConfigInstituicao configInstituicao) {
        this.configInstituicao = configInstituicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TablePeriodoHorario getTablePeriodoHorario() {
        return this.tablePeriodoHorario;
    }

    public PeriodoHorario setTablePeriodoHorario(pt.bratevex.alratro.model.data.csh.TablePeriodoHorario tablePeriodoHorario) {
        this.tablePeriodoHorario = tablePeriodoHorario;
        return this;
    }

    /**
     * Lists no attribute values, only the class name and hash code.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString text, which here holds only the class name and hash code; a null argument
     * throws.
     */
    public boolean equals(PeriodoHorario other) {
        return toString().equals(other.toString());
    }

    /**
     * For "id" the value must be non-null and split on ':' into one part per key field, in order.
     * String.split drops trailing empty parts, so "3:" gives one part and a second key field then
     * throws ArrayIndexOutOfBoundsException; "3:7" sets the first field from "3" and the second
     * from "7".
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            PeriodoHorarioId newID = new PeriodoHorarioId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PeriodoHorarioId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.PeriodoHorarioId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("configInstituicao.")) {
            if (this.configInstituicao == null)
                this.configInstituicao = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
            this.configInstituicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodoHorario.")) {
            if (this.tablePeriodoHorario == null)
                this.tablePeriodoHorario = new pt.bratevex.alratro.model.data.csh.TablePeriodoHorario();
            this.tablePeriodoHorario.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain reference name clears the link on null or ""; otherwise it builds a new bean and
        // passes the whole text to that bean's "id" parser.
        if ("configInstituicao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.configInstituicao = null;
            else {
                this.configInstituicao = new pt.bratevex.alratro.model.data.csh.ConfigInstituicao();
                this.configInstituicao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tablePeriodoHorario".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodoHorario = null;
            else {
                this.tablePeriodoHorario = new pt.bratevex.alratro.model.data.csh.TablePeriodoHorario();
                this.tablePeriodoHorario.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may return an uninitialized proxy without reading the row; a missing row
     * shows up only when the proxy is first used.
     */
    public static PeriodoHorario getProxy(Session session, pt.bratevex.alratro.model.data.csh.PeriodoHorarioId id) {
        if (id == null)
            return null;
        return (PeriodoHorario) session.load(PeriodoHorario.class, id);
    }

    /**
     * If the current session has no active transaction, one is begun just for the load and
     * committed right after; an active transaction is left as it is.
     */
    public static PeriodoHorario getProxy(pt.bratevex.alratro.model.data.csh.PeriodoHorarioId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PeriodoHorario result = (PeriodoHorario) session.load(PeriodoHorario.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get reads the row and returns null when no row has that key.
     */
    public static PeriodoHorario getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.PeriodoHorarioId id) {
        if (id == null)
            return null;
        return (PeriodoHorario) session.get(PeriodoHorario.class, id);
    }

    /**
     * Uses the same transaction rule as getProxy, but returns null for a missing row instead of a
     * proxy.
     */
    public static PeriodoHorario getInstance(pt.bratevex.alratro.model.data.csh.PeriodoHorarioId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PeriodoHorario result = (PeriodoHorario) session.get(PeriodoHorario.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
