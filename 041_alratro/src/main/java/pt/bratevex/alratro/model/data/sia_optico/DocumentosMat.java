/*
 * Maps one row of T_DOCUMENTOS_MAT to a Hibernate bean keyed by a DocumentosMatId. The row holds a
 * Blob documento, a Long idDoc, and links to a DocInscricao and a MatriculasSiaOpt. Columns are
 * read and written by name. A dotted name such as "docInscricao.cursos" is split at its first dot
 * and handed to the linked bean, which is created empty if missing. Setting a link from plain text
 * builds a new linked bean and passes the text on as that bean's own id. The static finders use
 * the current session of the alratro session factory and open a transaction only when none is
 * active.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_DOCUMENTOS_MAT,
 * hibernate sessionFactory alratro.
 *
 **/
public class DocumentosMat extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocumentosMat>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DOCUMENTO = "documento";
        public static final String IDDOC = "idDoc";
        public static final String DOCINSCRICAO = "docInscricao";
        public static final String MATRICULASSIAOPT = "matriculasSiaOpt";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String IDDOCUMENTO = "idDocumento";
        public static final String NUMBERMATRICULA = "numberMatricula";

        /**
         * Lists only the two plain columns, documento then idDoc; key parts and links are left
         * out. A fresh list is built on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DOCUMENTO);
            _fields.add(IDDOC);
            return _fields;
        }
    }

    /**
     * Shared metadata; creating it initializes DocumentosMatFieldAttributes and its definitions.
     */
    public static DocumentosMatFieldAttributes FieldAttributes = new DocumentosMatFieldAttributes();

    @Override
    public DocumentosMatFieldAttributes getDefinitions() {
        return DocumentosMat.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DocumentosMat.this, currentPath);
        }

        /**
         * A throwaway key object supplies the enclosing instance its Relations class needs, with
         * the path extended by "id".
         */
        public DocumentosMatId.Relations id() {
            DocumentosMatId c = new DocumentosMatId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Lets a criteria path continue into DocInscricao's own relations, for example its key or
         * its tableDocCand link.
         */
        public pt.bratevex.alratro.model.data.sia_optico.DocInscricao.Relations docInscricao() {
            pt.bratevex.alratro.model.data.sia_optico.DocInscricao c = new pt.bratevex.alratro.model.data.sia_optico.DocInscricao();
            return c.new Relations(buildPath("docInscricao"));
        }

        /**
         * Same pattern for the MatriculasSiaOpt link.
         */
        public pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt.Relations matriculasSiaOpt() {
            pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt c = new pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt();
            return c.new Relations(buildPath("matriculasSiaOpt"));
        }

        public String DOCUMENTO() {
            return buildPath("documento");
        }

        public String IDDOC() {
            return buildPath("idDoc");
        }

    }

    /**
     * Enclosing instance for the Relations objects returned by FK; it holds no row data.
     */
    private static DocumentosMat dummyObj = new DocumentosMat();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocumentosMat> getDataSet() {
        return DocumentosMat.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocumentosMat> getDataSetInstance() {
        // The key names come from DocumentosMatId.Fields through getPKFieldListAsString, joined
        // with commas.
        return new HibernateDataSet(DocumentosMat.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case. An unknown or null name returns null, just as a field
     * holding null does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("docInscricao".equalsIgnoreCase(attributeName))
            return this.docInscricao;
        if ("documento".equalsIgnoreCase(attributeName))
            return this.documento;
        if ("idDoc".equalsIgnoreCase(attributeName))
            return this.idDoc;
        if ("matriculasSiaOpt".equalsIgnoreCase(attributeName))
            return this.matriculasSiaOpt;
        return null;
    }

    /**
     * Each name matches at most one branch, and a wrong value type throws ClassCastException at
     * the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.sia_optico.DocumentosMatId) attributeValue;
        // The prefix checks are case-sensitive, while the plain-name checks ignore case. The
        // nested key or linked bean is created on demand before the rest of the path is passed on.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.sia_optico.DocumentosMatId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("docInscricao".equalsIgnoreCase(attributeName))
            this.docInscricao = (pt.bratevex.alratro.model.data.sia_optico.DocInscricao) attributeValue;
        // "docInscricao.id.codeLectivo" is cut at the first dot only, so DocInscricao receives
        // "id.codeLectivo" and hands "codeLectivo" to its own key in turn.
        if (attributeName != null && attributeName.startsWith("docInscricao.")) {
            if (this.docInscricao == null)
                this.docInscricao = new pt.bratevex.alratro.model.data.sia_optico.DocInscricao();
            this.docInscricao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("matriculasSiaOpt".equalsIgnoreCase(attributeName))
            this.matriculasSiaOpt = (pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt) attributeValue;
        if (attributeName != null && attributeName.startsWith("matriculasSiaOpt.")) {
            if (this.matriculasSiaOpt == null)
                this.matriculasSiaOpt = new pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt();
            this.matriculasSiaOpt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The Blob is cast and stored as is; no bytes are read here.
        if ("documento".equalsIgnoreCase(attributeName))
            this.documento = (java.sql.Blob) attributeValue;
        if ("idDoc".equalsIgnoreCase(attributeName))
            this.idDoc = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock, from DocumentosMatId.Fields. The same mutable list is
        // then shared by every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DocumentosMatId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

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
        return DocumentosMatFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocumentosMat.getPKFieldList();
    }

    /**
     * True only when DocumentosMatId.Fields names more than one key field.
     */
    public boolean isCompositePK() {
        return (DocumentosMat.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact lower-case "id" takes this path, joining the key parts with ':' in
        // DocumentosMatId.Fields order. The separator is added only once text exists, so a null id
        // yields "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DocumentosMatId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // A null name throws NullPointerException here; dotted paths go to the inherited parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Null gives "" and other values are trimmed.
        return value.toString().trim();
    }

    private DocumentosMatId id;
    private pt.bratevex.alratro.model.data.sia_optico.DocInscricao docInscricao;
    private java.sql.Blob documento;
    private Long idDoc;
    private pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt matriculasSiaOpt;
    private static java.util.List<String> pkFieldList;

    public DocumentosMat() {
    }

    public DocumentosMat(DocumentosMatId id) {
        this.id = id;
    }

    public DocumentosMatId getId() {
        return this.id;
    }

    public DocumentosMat setId(DocumentosMatId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.sia_optico.DocInscricao getDocInscricao() {
        return this.docInscricao;
    }

    public DocumentosMat setDocInscricao(pt.bratevex.alratro.model.data.sia_optico.DocInscricao docInscricao) {
        this.docInscricao = docInscricao;
        return this;
    }

    public java.sql.Blob getDocumento() {
        return this.documento;
    }

    public DocumentosMat setDocumento(java.sql.Blob documento) {
        this.documento = documento;
        return this;
    }

    public Long getIdDoc() {
        return this.idDoc;
    }

    public DocumentosMat setIdDoc(Long idDoc) {
        this.idDoc = idDoc;
        return this;
    }

    public pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt getMatriculasSiaOpt() {
        return this.matriculasSiaOpt;
    }

    public DocumentosMat setMatriculasSiaOpt(pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt matriculasSiaOpt) {
        this.matriculasSiaOpt = matriculasSiaOpt;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only documento and idDoc are printed, and documento appears through the Blob object's
        // own toString. The key and links are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DOCUMENTO).append("='").append(getDocumento()).append("' ");
        buffer.append(Fields.IDDOC).append("='").append(getIdDoc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads equals(Object), so it is used only when the argument's static type is
     * DocumentosMat. It compares the full toString text, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(DocumentosMat other) {
        return toString().equals(other.toString());
    }

    /**
     * Text counterpart of setAttribute. Dotted names are forwarded as text, links are rebuilt from
     * their id text, and idDoc is parsed as a Long.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            DocumentosMatId newID = new DocumentosMatId();
            // Parts are assigned in DocumentosMatId.Fields order. Too few parts throws
            // ArrayIndexOutOfBoundsException, a null value throws NullPointerException, and extra
            // parts are ignored.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DocumentosMatId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is replaced only after every part has been set, so a parse failure above
            // leaves the old key in place.
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.sia_optico.DocumentosMatId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Prefix branches and the plain link branches below are mutually exclusive for any one
        // name, since a name cannot both equal "docInscricao" and start with "docInscricao.".
        if (attributeName != null && attributeName.startsWith("docInscricao.")) {
            if (this.docInscricao == null)
                this.docInscricao = new pt.bratevex.alratro.model.data.sia_optico.DocInscricao();
            this.docInscricao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("matriculasSiaOpt.")) {
            if (this.matriculasSiaOpt == null)
                this.matriculasSiaOpt = new pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt();
            this.matriculasSiaOpt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // An empty or null value clears the link instead of building an empty bean.
        if ("docInscricao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.docInscricao = null;
            else {
                this.docInscricao = new pt.bratevex.alratro.model.data.sia_optico.DocInscricao();
                // Text "42:A1" becomes a new DocInscricao whose key has codeDocumento 42 and
                // codeLectivo "A1"; any previously linked bean is replaced rather than updated.
                this.docInscricao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("matriculasSiaOpt".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.matriculasSiaOpt = null;
            else {
                this.matriculasSiaOpt = new pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt();
                // The text is passed unchanged to MatriculasSiaOpt's own "id" handling.
                this.matriculasSiaOpt.setAttributeFromString("id", attributeValue);
            }
        }
        // Empty or null text gives null. Other text is trimmed before parsing, so " 7 " gives 7,
        // and non-numeric text throws NumberFormatException.
        if ("idDoc".equalsIgnoreCase(attributeName))
            this.idDoc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session. Session.load may return an uninitialized proxy, and a missing row
     * only shows up when the proxy is first used.
     */
    public static DocumentosMat getProxy(Session session, pt.bratevex.alratro.model.data.sia_optico.DocumentosMatId id) {
        if (id == null)
            return null;
        return (DocumentosMat) session.load(DocumentosMat.class, id);
    }

    public static DocumentosMat getProxy(pt.bratevex.alratro.model.data.sia_optico.DocumentosMatId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Only a transaction begun here is committed; one that was already active is left for its
        // owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocumentosMat result = (DocumentosMat) session.load(DocumentosMat.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row has this key.
     */
    public static DocumentosMat getInstanceForSession(Session session, pt.bratevex.alratro.model.data.sia_optico.DocumentosMatId id) {
        if (id == null)
            return null;
        return (DocumentosMat) session.get(DocumentosMat.class, id);
    }

    /**
     * Same transaction handling as getProxy, but returns a loaded instance, or null when the row
     * is absent.
     */
    public static DocumentosMat getInstance(pt.bratevex.alratro.model.data.sia_optico.DocumentosMatId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DocumentosMat result = (DocumentosMat) session.get(DocumentosMat.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
