/*
 * Maps one row of TableDocMestrado as a bean with a String id key, text and Long fields, one
 * related TableDocCand and a set of MestradosDoc records. Attributes can be read and written by
 * case-insensitive name, from objects or from text. A name that starts with "tableDocCand." is
 * passed on, after its first dot, to the related bean, which is created on demand. Static helpers
 * give the key list, a HibernateDataSet on the "alratro" session factory, Relations for criteria
 * paths, and lookups by id through Hibernate load or get, opening and committing a transaction
 * when none is active.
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
 * Bean with relations and attributes definitions for the table TableDocMestrado,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDocMestrado extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDocMestrado>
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
         * These constants must match, apart from case, the literal names tested in the attribute
         * getters and setters below, since toString and the key list read them.
         */
        public static final String ESTADOSOBRIGATORIOS = "estadosObrigatorios";
        public static final String GASTATEKEYWORD = "gaStateKeyword";
        public static final String GAWORKFLOWBUSINESSCLASSID = "gaWorkflowBusinessClassId";
        public static final String ID = "id";
        public static final String JASPERTEMPLATEID = "jasperTemplateId";
        public static final String OBRIGATORIO = "obrigatorio";
        public static final String PERFILEDICAO = "perfilEdicao";
        public static final String PERFILVALIDAR = "perfilValidar";
        public static final String PERFILVERINVALIDO = "perfilVerInvalido";
        public static final String PERFILVERVALIDO = "perfilVerValido";
        public static final String POSICAO = "posicao";
        public static final String TAMANHOMAXIMO = "tamanhoMaximo";
        public static final String TIPO = "tipo";
        public static final String TABLEDOCCAND = "tableDocCand";
        public static final String MESTRADOSDOCS = "mestradosDocs";

        /**
         * Lists the thirteen plain fields only; tableDocCand and mestradosDocs have constants but
         * are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ESTADOSOBRIGATORIOS);
            _fields.add(GASTATEKEYWORD);
            _fields.add(GAWORKFLOWBUSINESSCLASSID);
            _fields.add(ID);
            _fields.add(JASPERTEMPLATEID);
            _fields.add(OBRIGATORIO);
            _fields.add(PERFILEDICAO);
            _fields.add(PERFILVALIDAR);
            _fields.add(PERFILVERINVALIDO);
            _fields.add(PERFILVERVALIDO);
            _fields.add(POSICAO);
            _fields.add(TAMANHOMAXIMO);
            _fields.add(TIPO);
            return _fields;
        }
    }

    /**
     * Shared definitions returned by getDefinitions for every instance and handed to each new
     * dataset.
     */
    public static TableDocMestradoFieldAttributes FieldAttributes = new TableDocMestradoFieldAttributes();

    @Override
    public TableDocMestradoFieldAttributes getDefinitions() {
        return TableDocMestrado.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix from the Relations that led here, or null when created by FK.
         */
        public Relations(String currentPath) {
            super(TableDocMestrado.this, currentPath);
        }

        /**
         * Creates a throwaway TableDocCand only to host its inner Relations, whose path is this
         * one's path extended with "tableDocCand", so a criteria path can chain into that table's
         * attributes.
         */
        public pt.bratevex.alratro.model.data.css.TableDocCand.Relations tableDocCand() {
            pt.bratevex.alratro.model.data.css.TableDocCand c = new pt.bratevex.alratro.model.data.css.TableDocCand();
            return c.new Relations(buildPath("tableDocCand"));
        }

        /**
         * Same pattern for the MestradosDoc set, extending the path with "mestradosDocs".
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc.Relations mestradosDocs() {
            pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc c = new pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc();
            return c.new Relations(buildPath("mestradosDocs"));
        }

        /**
         * Each method from here on returns one of this table's attribute names joined by buildPath
         * onto the current path.
         */
        public String ESTADOSOBRIGATORIOS() {
            return buildPath("estadosObrigatorios");
        }

        public String GASTATEKEYWORD() {
            return buildPath("gaStateKeyword");
        }

        public String GAWORKFLOWBUSINESSCLASSID() {
            return buildPath("gaWorkflowBusinessClassId");
        }

        public String ID() {
            return buildPath("id");
        }

        public String JASPERTEMPLATEID() {
            return buildPath("jasperTemplateId");
        }

        public String OBRIGATORIO() {
            return buildPath("obrigatorio");
        }

        public String PERFILEDICAO() {
            return buildPath("perfilEdicao");
        }

        public String PERFILVALIDAR() {
            return buildPath("perfilValidar");
        }

        public String PERFILVERINVALIDO() {
            return buildPath("perfilVerInvalido");
        }

        public String PERFILVERVALIDO() {
            return buildPath("perfilVerValido");
        }

        public String POSICAO() {
            return buildPath("posicao");
        }

        public String TAMANHOMAXIMO() {
            return buildPath("tamanhoMaximo");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

    }

    /**
     * Enclosing instance for FK, needed because Relations is an inner class.
     */
    private static TableDocMestrado dummyObj = new TableDocMestrado();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDocMestrado> getDataSet() {
        return TableDocMestrado.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDocMestrado> getDataSetInstance() {
        // A new dataset on each call, keyed by "id", the only primary-key field.
        return new HibernateDataSet(TableDocMestrado.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unlike toString, this also returns the two relation fields; unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("estadosObrigatorios".equalsIgnoreCase(attributeName))
            return this.estadosObrigatorios;
        if ("gaStateKeyword".equalsIgnoreCase(attributeName))
            return this.gaStateKeyword;
        if ("gaWorkflowBusinessClassId".equalsIgnoreCase(attributeName))
            return this.gaWorkflowBusinessClassId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("jasperTemplateId".equalsIgnoreCase(attributeName))
            return this.jasperTemplateId;
        if ("mestradosDocs".equalsIgnoreCase(attributeName))
            return this.mestradosDocs;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            return this.obrigatorio;
        if ("perfilEdicao".equalsIgnoreCase(attributeName))
            return this.perfilEdicao;
        if ("perfilValidar".equalsIgnoreCase(attributeName))
            return this.perfilValidar;
        if ("perfilVerInvalido".equalsIgnoreCase(attributeName))
            return this.perfilVerInvalido;
        if ("perfilVerValido".equalsIgnoreCase(attributeName))
            return this.perfilVerValido;
        if ("posicao".equalsIgnoreCase(attributeName))
            return this.posicao;
        if ("tableDocCand".equalsIgnoreCase(attributeName))
            return this.tableDocCand;
        if ("tamanhoMaximo".equalsIgnoreCase(attributeName))
            return this.tamanhoMaximo;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The exact name replaces the whole related bean with the cast value.
        if ("tableDocCand".equalsIgnoreCase(attributeName))
            this.tableDocCand = (pt.bratevex.alratro.model.data.css.TableDocCand) attributeValue;
        // The prefix test is case-sensitive, unlike the other names. For "tableDocCand.x.y" the
        // split at the first dot passes "x.y" to the related bean's setAttribute, and a missing
        // related bean is first created empty. A dotted name never equals a plain name, so at most
        // one branch of this method acts.
        if (attributeName != null && attributeName.startsWith("tableDocCand.")) {
            if (this.tableDocCand == null)
                this.tableDocCand = new pt.bratevex.alratro.model.data.css.TableDocCand();
            this.tableDocCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Each cast throws ClassCastException for a value of another type: id and the text fields
        // need a String, while jasperTemplateId, posicao and tamanhoMaximo need a Long. Null
        // clears the field, and an unmatched name changes nothing.
        if ("estadosObrigatorios".equalsIgnoreCase(attributeName))
            this.estadosObrigatorios = (String) attributeValue;
        if ("gaStateKeyword".equalsIgnoreCase(attributeName))
            this.gaStateKeyword = (String) attributeValue;
        if ("gaWorkflowBusinessClassId".equalsIgnoreCase(attributeName))
            this.gaWorkflowBusinessClassId = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (String) attributeValue;
        if ("jasperTemplateId".equalsIgnoreCase(attributeName))
            this.jasperTemplateId = (Long) attributeValue;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = (String) attributeValue;
        if ("perfilEdicao".equalsIgnoreCase(attributeName))
            this.perfilEdicao = (String) attributeValue;
        if ("perfilValidar".equalsIgnoreCase(attributeName))
            this.perfilValidar = (String) attributeValue;
        if ("perfilVerInvalido".equalsIgnoreCase(attributeName))
            this.perfilVerInvalido = (String) attributeValue;
        if ("perfilVerValido".equalsIgnoreCase(attributeName))
            this.perfilVerValido = (String) attributeValue;
        if ("posicao".equalsIgnoreCase(attributeName))
            this.posicao = (Long) attributeValue;
        if ("tamanhoMaximo".equalsIgnoreCase(attributeName))
            this.tamanhoMaximo = (Long) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
        // The set is stored as given, not copied, so later changes to the caller's set show here;
        // the generic cast is unchecked at run time, so element types are not verified.
        if ("mestradosDocs".equalsIgnoreCase(attributeName))
            this.mestradosDocs = (java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call only; synchronized so concurrent first calls cannot both create
        // it, and all callers share this one list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joined key names; with only id this is "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableDocMestradoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDocMestrado.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while id is the only key.
        return (TableDocMestrado.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser; a null name throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string, and other values are returned trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String estadosObrigatorios;
    private String gaStateKeyword;
    private String gaWorkflowBusinessClassId;
    private String id;
    private Long jasperTemplateId;
    /**
     * This set and tableDocCand below hold related records. They can be read and set by name like
     * the other fields, but toString and Fields.values() leave them out.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc> mestradosDocs;
    private String obrigatorio;
    private String perfilEdicao;
    private String perfilValidar;
    private String perfilVerInvalido;
    private String perfilVerValido;
    private Long posicao;
    private pt.bratevex.alratro.model.data.css.TableDocCand tableDocCand;
    private Long tamanhoMaximo;
    private String tipo;
    private static java.util.List<String> pkFieldList;

    public TableDocMestrado() {
    }

    /**
     * Sets only the key, leaving every other field null.
     */
    public TableDocMestrado(String id) {
        this.id = id;
    }

    public String getEstadosObrigatorios() {
        return this.estadosObrigatorios;
    }

    public TableDocMestrado setEstadosObrigatorios(String estadosObrigatorios) {
        this.estadosObrigatorios = estadosObrigatorios;
        return this;
    }

    public String getGaStateKeyword() {
        return this.gaStateKeyword;
    }

    public TableDocMestrado setGaStateKeyword(String gaStateKeyword) {
        this.gaStateKeyword = gaStateKeyword;
        return this;
    }

    public String getGaWorkflowBusinessClassId() {
        return this.gaWorkflowBusinessClassId;
    }

    public TableDocMestrado setGaWorkflowBusinessClassId(String gaWorkflowBusinessClassId) {
        this.gaWorkflowBusinessClassId = gaWorkflowBusinessClassId;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public TableDocMestrado setId(String id) {
        this.id = id;
        return this;
    }

    public Long getJasperTemplateId() {
        return this.jasperTemplateId;
    }

    public TableDocMestrado setJasperTemplateId(Long jasperTemplateId) {
        this.jasperTemplateId = jasperTemplateId;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc> getMestradosDocs() {
        return this.mestradosDocs;
    }

    public TableDocMestrado setMestradosDocs(java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc> mestradosDocs) {
        this.mestradosDocs = mestradosDocs;
        return this;
    }

    public String getObrigatorio() {
        return this.obrigatorio;
    }

    public TableDocMestrado setObrigatorio(String obrigatorio) {
        this.obrigatorio = obrigatorio;
        return this;
    }

    public String getPerfilEdicao() {
        return this.perfilEdicao;
    }

    public TableDocMestrado setPerfilEdicao(String perfilEdicao) {
        this.perfilEdicao = perfilEdicao;
        return this;
    }

    public String getPerfilValidar() {
        return this.perfilValidar;
    }

    public TableDocMestrado setPerfilValidar(String perfilValidar) {
        this.perfilValidar = perfilValidar;
        return this;
    }

    public String getPerfilVerInvalido() {
        return this.perfilVerInvalido;
    }

    public TableDocMestrado setPerfilVerInvalido(String perfilVerInvalido) {
        this.perfilVerInvalido = perfilVerInvalido;
        return this;
    }

    public String getPerfilVerValido() {
        return this.perfilVerValido;
    }

    public TableDocMestrado setPerfilVerValido(String perfilVerValido) {
        this.perfilVerValido = perfilVerValido;
        return this;
    }

    public Long getPosicao() {
        return this.posicao;
    }

    public TableDocMestrado setPosicao(Long posicao) {
        this.posicao = posicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableDocCand getTableDocCand() {
        return this.tableDocCand;
    }

    public TableDocMestrado setTableDocCand(pt.bratevex.alratro.model.data.css.TableDocCand tableDocCand) {
        this.tableDocCand = tableDocCand;
        return this;
    }

    public Long getTamanhoMaximo() {
        return this.tamanhoMaximo;
    }

    public TableDocMestrado setTamanhoMaximo(Long tamanhoMaximo) {
        this.tamanhoMaximo = tamanhoMaximo;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public TableDocMestrado setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders the class name, hexadecimal hash code and the thirteen plain fields as
        // name='value'. tableDocCand and mestradosDocs are not included, so this method reads no
        // related record.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ESTADOSOBRIGATORIOS).append("='").append(getEstadosObrigatorios()).append("' ");
        buffer.append(Fields.GASTATEKEYWORD).append("='").append(getGaStateKeyword()).append("' ");
        buffer.append(Fields.GAWORKFLOWBUSINESSCLASSID).append("='").append(getGaWorkflowBusinessClassId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.JASPERTEMPLATEID).append("='").append(getJasperTemplateId()).append("' ");
        buffer.append(Fields.OBRIGATORIO).append("='").append(getObrigatorio()).append("' ");
        buffer.append(Fields.PERFILEDICAO).append("='").append(getPerfilEdicao()).append("' ");
        buffer.append(Fields.PERFILVALIDAR).append("='").append(getPerfilValidar()).append("' ");
        buffer.append(Fields.PERFILVERINVALIDO).append("='").append(getPerfilVerInvalido()).append("' ");
        buffer.append(Fields.PERFILVERVALIDO).append("='").append(getPerfilVerValido()).append("' ");
        buffer.append(Fields.POSICAO).append("='").append(getPosicao()).append("' ");
        buffer.append(Fields.TAMANHOMAXIMO).append("='").append(getTamanhoMaximo()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableDocMestrado other) {
        // Compares rendered strings, so the related bean and the set play no part while the hash
        // code prefix does; a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // As in setAttribute, a case-sensitive "tableDocCand." prefix forwards the rest of the
        // name, split at the first dot, to the related bean's string setter, creating that bean if
        // it is missing. Neither tableDocCand itself nor mestradosDocs can be set from a string
        // here.
        if (attributeName != null && attributeName.startsWith("tableDocCand.")) {
            if (this.tableDocCand == null)
                this.tableDocCand = new pt.bratevex.alratro.model.data.css.TableDocCand();
            this.tableDocCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("estadosObrigatorios".equalsIgnoreCase(attributeName))
            this.estadosObrigatorios = attributeValue;
        if ("gaStateKeyword".equalsIgnoreCase(attributeName))
            this.gaStateKeyword = attributeValue;
        if ("gaWorkflowBusinessClassId".equalsIgnoreCase(attributeName))
            this.gaWorkflowBusinessClassId = attributeValue;
        // The key is stored as given, without trimming, so " A" and "A" are different ids.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue;
        // Long fields parse the trimmed text: null or exactly "" gives null, " 7 " gives 7, and
        // letters or all-space text throw NumberFormatException. Text fields take the string
        // unchanged.
        if ("jasperTemplateId".equalsIgnoreCase(attributeName))
            this.jasperTemplateId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = attributeValue;
        if ("perfilEdicao".equalsIgnoreCase(attributeName))
            this.perfilEdicao = attributeValue;
        if ("perfilValidar".equalsIgnoreCase(attributeName))
            this.perfilValidar = attributeValue;
        if ("perfilVerInvalido".equalsIgnoreCase(attributeName))
            this.perfilVerInvalido = attributeValue;
        if ("perfilVerValido".equalsIgnoreCase(attributeName))
            this.perfilVerValido = attributeValue;
        if ("posicao".equalsIgnoreCase(attributeName))
            this.posicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tamanhoMaximo".equalsIgnoreCase(attributeName))
            this.tamanhoMaximo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
    }

    public Session getSession() {
        // Which session counts as current depends on how the "alratro" factory is configured.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction. A null id returns null without touching the
     * session; otherwise Hibernate's load may return an uninitialized proxy without querying, so a
     * missing row shows up only when the proxy is first used.
     */
    public static TableDocMestrado getProxy(Session session, String id) {
        if (id == null)
            return null;
        return (TableDocMestrado) session.load(TableDocMestrado.class, id);
    }

    public static TableDocMestrado getProxy(String id) {
        if (id == null)
            return null;
        // Joins the current session's transaction if one is active; otherwise this method begins
        // its own and commits it right after the load, so it only commits what it began.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableDocMestrado result = (TableDocMestrado) session.load(TableDocMestrado.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get returns null when no row has this id, unlike load in the proxy methods; a
     * null id returns null before the session is used.
     */
    public static TableDocMestrado getInstanceForSession(Session session, String id) {
        if (id == null)
            return null;
        return (TableDocMestrado) session.get(TableDocMestrado.class, id);
    }

    public static TableDocMestrado getInstance(String id) {
        if (id == null)
            return null;
        // Same transaction handling as getProxy(String): it begins a transaction only when none is
        // active and then commits it after the lookup.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableDocMestrado result = (TableDocMestrado) session.get(TableDocMestrado.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
