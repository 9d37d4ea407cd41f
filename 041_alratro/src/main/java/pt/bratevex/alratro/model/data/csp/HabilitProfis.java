/*
 * Hibernate-mapped bean for one HabilitProfis row. The row is keyed by the composite
 * HabilitProfisId and linked to Funcionarios, TableNaciona, TableProfissao and TableReljuridica.
 * Generic code reads and writes its fields by name through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString. A dotted name such as "id.codeNivel" creates the linked
 * bean if absent and forwards the rest of the name to it. The inner Relations class builds
 * criteria paths, starting at the root through FK(). Static helpers load rows through the
 * "alratro" session factory, beginning and committing a transaction only when none is already
 * active.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table HabilitProfis,
 * hibernate sessionFactory alratro.
 *
 **/
public class HabilitProfis extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HabilitProfis>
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
         * The first five constants name plain columns, the next four name linked beans, and the
         * last three name the key and its two parts.
         */
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCRICAO = "descricao";
        public static final String NAMEEMPRESA = "nameEmpresa";
        public static final String OBSERVACOES = "observacoes";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLENACIONA = "tableNaciona";
        public static final String TABLEPROFISSAO = "tableProfissao";
        public static final String TABLERELJURIDICA = "tableReljuridica";
        public static final String ID = "id";
        public static final String CODEFUNCIONARIO = "codeFuncionario";
        public static final String CODENIVEL = "codeNivel";

        /**
         * Lists only the five plain columns, which are the same ones toString prints. Key parts
         * and relations are left out. A fresh list is built on every call, so callers may change
         * it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCRICAO);
            _fields.add(NAMEEMPRESA);
            _fields.add(OBSERVACOES);
            return _fields;
        }
    }

    /**
     * One definitions instance shared by every HabilitProfis. It is returned by getDefinitions and
     * handed to each data set made by getDataSetInstance.
     */
    public static HabilitProfisFieldAttributes FieldAttributes = new HabilitProfisFieldAttributes();

    @Override
    public HabilitProfisFieldAttributes getDefinitions() {
        return HabilitProfis.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to the enclosing bean. A null currentPath, as passed by FK(),
         * starts paths at the root.
         */
        public Relations(String currentPath) {
            super(HabilitProfis.this, currentPath);
        }

        /**
         * The new HabilitProfisId exists only to create its inner Relations class, which continues
         * the path under "id". Key parts are therefore reached as FK().id().CODENIVEL().
         */
        public HabilitProfisId.Relations id() {
            HabilitProfisId c = new HabilitProfisId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Gives the path of the key as a single leaf, whereas id() descends into its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Each linked bean is reached the same way: a throwaway instance of its class creates that
         * class's Relations, prefixed with this relation's name.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNaciona"));
        }

        public pt.bratevex.alratro.model.data.csp.TableProfissao.Relations tableProfissao() {
            pt.bratevex.alratro.model.data.csp.TableProfissao c = new pt.bratevex.alratro.model.data.csp.TableProfissao();
            return c.new Relations(buildPath("tableProfissao"));
        }

        public pt.bratevex.alratro.model.data.csp.TableReljuridica.Relations tableReljuridica() {
            pt.bratevex.alratro.model.data.csp.TableReljuridica c = new pt.bratevex.alratro.model.data.csp.TableReljuridica();
            return c.new Relations(buildPath("tableReljuridica"));
        }

        /**
         * The plain-column accessors return finished paths rather than Relations, so a path cannot
         * be extended past them.
         */
        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String NAMEEMPRESA() {
            return buildPath("nameEmpresa");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

    }

    /**
     * Exists only so FK() has an outer instance for the inner Relations class. Its own field
     * values are never read here.
     */
    private static HabilitProfis dummyObj = new HabilitProfis();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<HabilitProfis> getDataSet() {
        return HabilitProfis.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HabilitProfis> getDataSetInstance() {
        // A new HibernateDataSet is built on each call. It gets the key names joined by commas,
        // "codeFuncionario,codeNivel", together with the shared FieldAttributes.
        return new HibernateDataSet(HabilitProfis.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case and reads only direct fields. Dotted paths are not followed
     * here. It returns null both for an unknown name and for a field that is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("nameEmpresa".equalsIgnoreCase(attributeName))
            return this.nameEmpresa;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            return this.tableNaciona;
        if ("tableProfissao".equalsIgnoreCase(attributeName))
            return this.tableProfissao;
        if ("tableReljuridica".equalsIgnoreCase(attributeName))
            return this.tableReljuridica;
        return null;
    }

    /**
     * The checks are independent ifs, not an else chain, and an unknown name changes nothing. Bare
     * names match ignoring case, but the dotted prefixes use startsWith and so are case-sensitive:
     * "ID.codeNivel" matches no branch. A value of the wrong type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csp.HabilitProfisId) attributeValue;
        // For "id.codeNivel", split with limit 2 gives ["id", "codeNivel"]. The key is created if
        // null, then "codeNivel" is forwarded to it. The limit keeps deeper dots intact, so
        // "funcionarios.a.b" forwards "a.b".
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csp.HabilitProfisId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Each linked bean follows the pattern used for id: the bare name replaces the whole bean,
        // and a dotted name sets one of its fields, creating the bean first if needed.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            this.tableNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProfissao".equalsIgnoreCase(attributeName))
            this.tableProfissao = (pt.bratevex.alratro.model.data.csp.TableProfissao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProfissao.")) {
            if (this.tableProfissao == null)
                this.tableProfissao = new pt.bratevex.alratro.model.data.csp.TableProfissao();
            this.tableProfissao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableReljuridica".equalsIgnoreCase(attributeName))
            this.tableReljuridica = (pt.bratevex.alratro.model.data.csp.TableReljuridica) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableReljuridica.")) {
            if (this.tableReljuridica == null)
                this.tableReljuridica = new pt.bratevex.alratro.model.data.csp.TableReljuridica();
            this.tableReljuridica.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns are assigned by cast with no conversion. String input goes through
        // setAttributeFromString instead.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("nameEmpresa".equalsIgnoreCase(attributeName))
            this.nameEmpresa = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on first use from HabilitProfisId.Fields.values(), in its order codeFuncionario,
        // codeNivel. The method is synchronized so only one thread builds the list. The cached
        // list itself is returned, so a caller's changes are seen by every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : HabilitProfisId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces, giving "codeFuncionario,codeNivel". An
        // empty key list would give "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        // Delegates to the definitions class, which returns null.
        return HabilitProfisFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HabilitProfis.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True here, because the key list has two entries.
        return (HabilitProfis.getPKFieldList().size() > 1);
    }

    /**
     * Only the exact, case-sensitive name "id" is rendered as the key's parts joined by ':'. Parts
     * 12 and 3 give "12:3". With a null id every part is "", so no separator is ever added and the
     * result is "".
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : HabilitProfisId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // attributeName must not be null here, because contains would throw NullPointerException.
        // Dotted paths are resolved by the inherited getAttributeAsStringParseBeanPath.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Goes through the inherited getAttribute. A null value becomes "" and any other value's
        // text is trimmed.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private HabilitProfisId id;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String descricao;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private String nameEmpresa;
    private String observacoes;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona;
    private pt.bratevex.alratro.model.data.csp.TableProfissao tableProfissao;
    private pt.bratevex.alratro.model.data.csp.TableReljuridica tableReljuridica;
    /**
     * Lazily filled cache shared by all instances; see getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public HabilitProfis() {
    }

    /**
     * Sets only the key; every other field starts null.
     */
    public HabilitProfis(HabilitProfisId id) {
        this.id = id;
    }

    public HabilitProfisId getId() {
        return this.id;
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * HabilitProfis(id).setDescricao(d).setDateFim(f).
     */
    public HabilitProfis setId(HabilitProfisId id) {
        this.id = id;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public HabilitProfis setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public HabilitProfis setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public HabilitProfis setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public HabilitProfis setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public String getNameEmpresa() {
        return this.nameEmpresa;
    }

    public HabilitProfis setNameEmpresa(String nameEmpresa) {
        this.nameEmpresa = nameEmpresa;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public HabilitProfis setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNaciona() {
        return this.tableNaciona;
    }

    public HabilitProfis setTableNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona) {
        this.tableNaciona = tableNaciona;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableProfissao getTableProfissao() {
        return this.tableProfissao;
    }

    public HabilitProfis setTableProfissao(pt.bratevex.alratro.model.data.csp.TableProfissao tableProfissao) {
        this.tableProfissao = tableProfissao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableReljuridica getTableReljuridica() {
        return this.tableReljuridica;
    }

    public HabilitProfis setTableReljuridica(pt.bratevex.alratro.model.data.csp.TableReljuridica tableReljuridica) {
        this.tableReljuridica = tableReljuridica;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Shows the class name and hex hash code, then the five plain columns. The key and the
        // linked beans are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.NAMEEMPRESA).append("='").append(getNameEmpresa()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so collections and Hibernate, which call
     * equals(Object), never use it. It compares the toString texts, which include the hash code
     * and only the five plain columns. other must be non-null.
     */
    public boolean equals(HabilitProfis other) {
        return toString().equals(other.toString());
    }

    /**
     * For the exact name "id", the value is split on ':' and fed to a new key in Fields order, so
     * "12:3" sets codeFuncionario 12 and codeNivel 3. The value must be non-null and have at least
     * one part per key field. Extra parts are ignored, and the old key is replaced, not updated.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            HabilitProfisId newID = new HabilitProfisId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : HabilitProfisId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csp.HabilitProfisId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // funcionarios, tableProfissao and tableReljuridica accept only the dotted form here.
        // Their bare names fall through every branch and change nothing.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProfissao.")) {
            if (this.tableProfissao == null)
                this.tableProfissao = new pt.bratevex.alratro.model.data.csp.TableProfissao();
            this.tableProfissao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableReljuridica.")) {
            if (this.tableReljuridica == null)
                this.tableReljuridica = new pt.bratevex.alratro.model.data.csp.TableReljuridica();
            this.tableReljuridica.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare tableNaciona value is taken as its code. null or "" clears the link. Any other
        // value replaces the link with a new TableNaciona whose only field set is codeNaciona.
        if ("tableNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNaciona = null;
            else {
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNaciona.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        // Dates are parsed by AttributeParser.toDate, and null or "" clears the field.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Text columns are stored exactly as given: neither trimmed nor turned to null, so ""
        // stays "".
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("nameEmpresa".equalsIgnoreCase(attributeName))
            this.nameEmpresa = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
    }

    /**
     * Returns the factory's current session. What that session is bound to depends on the
     * Hibernate configuration.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized proxy without querying. A missing row then surfaces
     * only when the proxy is first accessed, not as a null return. A null id returns null before
     * the session is touched.
     */
    public static HabilitProfis getProxy(Session session, pt.bratevex.alratro.model.data.csp.HabilitProfisId id) {
        if (id == null)
            return null;
        return (HabilitProfis) session.load(HabilitProfis.class, id);
    }

    /**
     * Same as the two-argument form, but on the factory's current session.
     */
    public static HabilitProfis getProxy(pt.bratevex.alratro.model.data.csp.HabilitProfisId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already owns a transaction, so that only a transaction begun
        // here is committed and the caller's stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Because load may not query, the transaction begun above can be committed before any row
        // is read.
        HabilitProfis result = (HabilitProfis) session.load(HabilitProfis.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get reads the row now, or takes it from the session, and returns null when no row
     * has this key.
     */
    public static HabilitProfis getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csp.HabilitProfisId id) {
        if (id == null)
            return null;
        return (HabilitProfis) session.get(HabilitProfis.class, id);
    }

    /**
     * Reads the row now, inside the caller's transaction or a short one begun and committed here.
     * It returns null when the id is null or no row matches.
     */
    public static HabilitProfis getInstance(pt.bratevex.alratro.model.data.csp.HabilitProfisId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        HabilitProfis result = (HabilitProfis) session.get(HabilitProfis.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
