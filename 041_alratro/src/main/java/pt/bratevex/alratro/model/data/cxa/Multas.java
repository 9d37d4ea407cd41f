/*
 * Hibernate bean for the Multas table. Its key is a MultasId, it refers to one Prestacoes and one
 * TableMoedas, and it holds the date dateData. The name-based setters send a plain name to a
 * field, and a name with a dotted prefix such as "prestacoes.x" to the referenced bean, creating
 * that bean first if it is null. The string forms encode the key as its parts joined by ':' in
 * MultasId.Fields.values() order, and setAttributeFromString("id", …) reads that form back. The
 * static getProxy and getInstance methods fetch a row by key, beginning and committing a
 * transaction themselves only when none is active.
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
 * Bean with relations and attributes definitions for the table Multas,
 * hibernate sessionFactory alratro.
 *
 **/
public class Multas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Multas>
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
         * Name constants for this bean's properties, together with the names of the MultasId key
         * parts.
         */
        public static final String DATEDATA = "dateData";
        public static final String PRESTACOES = "prestacoes";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";
        public static final String NUMBERINDICE = "numberIndice";
        public static final String NUMBERITEM = "numberItem";
        public static final String NUMBERPRESTACAO = "numberPrestacao";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEDATA);
            return _fields;
        }
    }

    /**
     * Shared definitions object that getDefinitions returns for every instance.
     */
    public static MultasFieldAttributes FieldAttributes = new MultasFieldAttributes();

    @Override
    public MultasFieldAttributes getDefinitions() {
        return Multas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing Multas; FK supplies dummyObj for
         * that.
         */
        public Relations(String currentPath) {
            super(Multas.this, currentPath);
        }

        /**
         * Returns a MultasId.Relations prefixed with this bean's path to "id", so key parts can be
         * addressed through a chained path; the new MultasId exists only to host the inner class.
         */
        public MultasId.Relations id() {
            MultasId c = new MultasId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Uses the same pattern for the Prestacoes reference, so a path can continue into that
         * bean's own relations.
         */
        public pt.bratevex.alratro.model.data.cxa.Prestacoes.Relations prestacoes() {
            pt.bratevex.alratro.model.data.cxa.Prestacoes c = new pt.bratevex.alratro.model.data.cxa.Prestacoes();
            return c.new Relations(buildPath("prestacoes"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

    }

    /**
     * Exists only as the enclosing instance for the Relations objects built by FK.
     */
    private static Multas dummyObj = new Multas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Multas> getDataSet() {
        return Multas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Multas> getDataSetInstance() {
        // Creates a new data set on every call, passing the comma-joined key names from
        // getPKFieldListAsString.
        return new HibernateDataSet(Multas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case; a dotted or unknown name returns null here, because this method reads
     * only the four direct fields.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("prestacoes".equalsIgnoreCase(attributeName))
            return this.prestacoes;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        if ("dateData".equalsIgnoreCase(attributeName))
            return this.dateData;
        return null;
    }

    /**
     * Plain names are matched without regard to case and need a value of the field's type, or a
     * ClassCastException follows; dotted prefixes such as "id." are matched with case. For
     * "prestacoes.id.x" the reference is created if it is null and then receives "id.x", because
     * split with a limit of 2 keeps the rest of the path whole.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.MultasId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.MultasId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("prestacoes".equalsIgnoreCase(attributeName))
            this.prestacoes = (pt.bratevex.alratro.model.data.cxa.Prestacoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("prestacoes.")) {
            if (this.prestacoes == null)
                this.prestacoes = new pt.bratevex.alratro.model.data.cxa.Prestacoes();
            this.prestacoes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateData".equalsIgnoreCase(attributeName))
            this.dateData = (java.util.Date) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock from MultasId.Fields.values(), so the key names here are
        // those of the key bean; every caller gets the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : MultasId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Comma-joined key names with no spaces, the form passed to HibernateDataSet.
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
        return MultasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Multas.getPKFieldList();
    }

    /**
     * True when MultasId lists more than one field.
     */
    public boolean isCompositePK() {
        return (Multas.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact, case-sensitive name "id" takes this branch, where each MultasId field
        // adds its string form separated by ':'. With no id, every part is "", so n fields give
        // n-1 colons.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : MultasId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited path parser; plain names give "" for null and
        // otherwise the trimmed toString.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Set by the setters and by the name-based accessors; pkFieldList is static and filled lazily
     * by getPKFieldList.
     */
    private MultasId id;
    private pt.bratevex.alratro.model.data.cxa.Prestacoes prestacoes;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    private java.util.Date dateData;
    private static java.util.List<String> pkFieldList;

    public Multas() {
    }

    public Multas(MultasId id) {
        this.id = id;
    }

    public MultasId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public Multas setId(MultasId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Prestacoes getPrestacoes() {
        return this.prestacoes;
    }

    public Multas setPrestacoes(pt.bratevex.alratro.model.data.cxa.Prestacoes prestacoes) {
        this.prestacoes = prestacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public Multas setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    public java.util.Date getDateData() {
        return this.dateData;
    }

    public Multas setDateData(java.util.Date dateData) {
        this.dateData = dateData;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Lists no fields, only the class name and the hash code in hex.
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload compares toString output, so its result follows the class names and hashCode
     * values of the two objects; a null argument throws NullPointerException.
     */
    public boolean equals(Multas other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits the value on ':' and assigns the parts in MultasId.Fields.values() order, the
        // same order getAttributeAsString("id") writes. There must be at least one part per field,
        // or an ArrayIndexOutOfBoundsException is thrown, and a null value throws
        // NullPointerException. The old key is replaced only after every part has been set.
        if ("id".equals(attributeName)) {
            MultasId newID = new MultasId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : MultasId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted name updates one part of the existing key, creating the key first if it is
        // null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.MultasId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("prestacoes.")) {
            if (this.prestacoes == null)
                this.prestacoes = new pt.bratevex.alratro.model.data.cxa.Prestacoes();
            this.prestacoes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain reference name carries that bean's key as text: null or "" clears the reference,
        // and anything else becomes a new Prestacoes whose "id" is set from the text, replacing
        // any object already held.
        if ("prestacoes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.prestacoes = null;
            else {
                this.prestacoes = new pt.bratevex.alratro.model.data.cxa.Prestacoes();
                this.prestacoes.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                // TableMoedas is identified through its codeMoeda attribute, so the text is stored
                // there.
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
        // Null or "" clears the date; any other text is converted by AttributeParser.toDate.
        if ("dateData".equalsIgnoreCase(attributeName))
            this.dateData = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized proxy without reading the row, so a missing row
     * only shows up, as Hibernate's ObjectNotFoundException, when the proxy is used. A null id
     * returns null without touching the session.
     */
    public static Multas getProxy(Session session, pt.bratevex.alratro.model.data.cxa.MultasId id) {
        if (id == null)
            return null;
        return (Multas) session.load(Multas.class, id);
    }

    public static Multas getProxy(pt.bratevex.alratro.model.data.cxa.MultasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so only a transaction begun here
        // is committed here and the caller's own stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Multas result = (Multas) session.load(Multas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get reads the row, or returns null when no row has that key.
     */
    public static Multas getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.MultasId id) {
        if (id == null)
            return null;
        return (Multas) session.get(Multas.class, id);
    }

    /**
     * Works like the transaction-managing getProxy but uses session.get, so the result is the
     * loaded object or null.
     */
    public static Multas getInstance(pt.bratevex.alratro.model.data.cxa.MultasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Follows the same rule as getProxy: only a transaction started here is committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Multas result = (Multas) session.get(Multas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
