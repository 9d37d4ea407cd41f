/*
 * Maps a T_ALUNOS_SD_DOC row as a bean holding a composite AlunosSdDocId key and a Blob document.
 * Generic callers read and write it by attribute name, and names starting with "id." are forwarded
 * to the key bean. As text, "id" is the key fields joined with ':' in
 * AlunosSdDocId.Fields.values() order, and setAttributeFromString splits it back in that same
 * order. The primary-key list is built from those field names. getInstance and getProxy load rows
 * by key through the named session factory, opening and committing a transaction only when none is
 * active.
 */
package pt.bratevex.alratro.model.data.suplemento;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_ALUNOS_SD_DOC,
 * hibernate sessionFactory alratro.
 *
 **/
public class AlunosSdDoc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AlunosSdDoc>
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
        public static final String ID = "id";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEFONTE = "codeFonte";
        public static final String CODEIDIOMA = "codeIdioma";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String IDIMPRESSAO = "idImpressao";
        public static final String NUMBERCICLO = "numberCiclo";

        /**
         * Lists just the document attribute; the key field names reach callers through the id
         * attribute and AlunosSdDocId.Fields instead.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DOCUMENTO);
            return _fields;
        }
    }

    public static AlunosSdDocFieldAttributes FieldAttributes = new AlunosSdDocFieldAttributes();

    @Override
    public AlunosSdDocFieldAttributes getDefinitions() {
        return AlunosSdDoc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AlunosSdDoc.this, currentPath);
        }

        /**
         * Returns a Relations helper for the key bean whose current path is built from
         * buildPath("id"), so its field methods give paths beneath the key.
         */
        public AlunosSdDocId.Relations id() {
            AlunosSdDocId c = new AlunosSdDocId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String DOCUMENTO() {
            return buildPath("documento");
        }

    }

    /**
     * The shared enclosing instance that FK() needs to create the inner Relations class.
     */
    private static AlunosSdDoc dummyObj = new AlunosSdDoc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AlunosSdDoc> getDataSet() {
        return AlunosSdDoc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AlunosSdDoc> getDataSetInstance() {
        // The key string passed here is the seven key names joined with commas:
        // "codeAluno,codeCurso,codeFonte,codeIdioma,codeLectivo,idImpressao,numberCiclo".
        return new HibernateDataSet(AlunosSdDoc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively, so "ID" and "Documento" also resolve; any other name,
        // dotted paths included, gives null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("documento".equalsIgnoreCase(attributeName))
            return this.documento;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are separate ifs, not else-ifs, so a name is tested against every branch; a
        // value of the wrong type fails its cast with ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId) attributeValue;
        // This prefix test is case-sensitive, unlike the plain "id" test. The name is split at the
        // first dot only, so "id.codeAluno" sets codeAluno on the key, and a null key bean is
        // created first.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("documento".equalsIgnoreCase(attributeName))
            this.documento = (java.sql.Blob) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is filled once, under the class lock, from the key bean's field names, so it
        // holds the seven AlunosSdDocId fields in their declared order.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AlunosSdDocId.Fields.values()) {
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
        return AlunosSdDocFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AlunosSdDoc.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With seven key fields, this returns true.
        return (AlunosSdDoc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // This is an exact, case-sensitive match. Each key field is turned to text and joined with
        // ':', e.g. codeAluno 5, codeCurso 2, codeFonte 1, codeIdioma 3, codeLectivo "L1",
        // idImpressao 7, numberCiclo 1 give "5:2:1:3:L1:7:1". A separator is added only once the
        // buffer is non-empty, so a null key gives "" and empty leading parts add no colon.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AlunosSdDocId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, such as "id.codeAluno", go through the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private AlunosSdDocId id;
    private java.sql.Blob documento;
    private static java.util.List<String> pkFieldList;

    public AlunosSdDoc() {
    }

    public AlunosSdDoc(AlunosSdDocId id) {
        this.id = id;
    }

    public AlunosSdDocId getId() {
        return this.id;
    }

    public AlunosSdDoc setId(AlunosSdDocId id) {
        this.id = id;
        return this;
    }

    public java.sql.Blob getDocumento() {
        return this.documento;
    }

    public AlunosSdDoc setDocumento(java.sql.Blob documento) {
        this.documento = documento;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only the document is printed, as the Blob's own toString text; the key does not appear.
        buffer.append(Fields.DOCUMENTO).append("='").append(getDocumento()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AlunosSdDoc other) {
        // This overloads rather than overrides Object.equals and compares toString output; a null
        // argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The value needs at least one ':'-separated part per key field, in
        // AlunosSdDocId.Fields.values() order, e.g. "5:2:1:3:L1:7:1". With fewer parts the
        // indexing throws ArrayIndexOutOfBoundsException, and a null value throws
        // NullPointerException. A new key object replaces the old one rather than updating it.
        if ("id".equals(attributeName)) {
            AlunosSdDocId newID = new AlunosSdDocId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AlunosSdDocId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // The prefix test is case-sensitive; the text after the first dot names one key field,
        // which the key bean converts from text, creating the key first if it is null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static AlunosSdDoc getProxy(Session session, pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId id) {
        // A null key returns null without touching the session.
        if (id == null)
            return null;
        // Hibernate's load may return an uninitialized proxy without querying the database, so a
        // missing row shows up only when the proxy is first used.
        return (AlunosSdDoc) session.load(AlunosSdDoc.class, id);
    }

    public static AlunosSdDoc getProxy(pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction, so that only a transaction begun
        // here is committed here and the caller's own is left alone.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AlunosSdDoc result = (AlunosSdDoc) session.load(AlunosSdDoc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static AlunosSdDoc getInstanceForSession(Session session, pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId id) {
        if (id == null)
            return null;
        // Unlike load, get queries at once and returns null when no row has this key.
        return (AlunosSdDoc) session.get(AlunosSdDoc.class, id);
    }

    /**
     * Transaction handling is the same as getProxy, but get is used, so the result is a loaded
     * bean or null.
     */
    public static AlunosSdDoc getInstance(pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AlunosSdDoc result = (AlunosSdDoc) session.get(AlunosSdDoc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
