/*
 * Maps one row of the RegistoFolha table for the alratro session factory and lets generic code
 * reach its fields by name. getAttributeNoGraphNavigation, setAttribute and setAttributeFromString
 * each switch on an attribute name matched ignoring case. Relations builds criteria paths.
 * getDataSetInstance wraps the class, its session factory, its primary-key string and the static
 * FieldAttributes in a new HibernateDataSet. The key is the single id attribute, cached in a
 * static list on first use, and registoPapels holds a set of RegistoPapel beans, which in turn
 * carry a registoFolha attribute of this type.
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
 * Bean with relations and attributes definitions for the table RegistoFolha,
 * hibernate sessionFactory alratro.
 *
 **/
public class RegistoFolha extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RegistoFolha>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEEMISSAO = "dateEmissao";
        public static final String ESTADO = "estado";
        public static final String IDALUNO = "idAluno";
        public static final String TIPOCERTIFICADO = "tipoCertificado";
        public static final String TIPODOCUMENTO = "tipoDocumento";
        public static final String REGISTOPAPELS = "registoPapels";
        public static final String ID = "id";

        /**
         * Lists five of the seven names above, in declaration order. ID and REGISTOPAPELS are not
         * included, so callers iterating values() never see the key or the set.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEEMISSAO);
            _fields.add(ESTADO);
            _fields.add(IDALUNO);
            _fields.add(TIPOCERTIFICADO);
            _fields.add(TIPODOCUMENTO);
            return _fields;
        }
    }

    /**
     * Every instance shares this object through getDefinitions, and each data set receives it.
     * Creating it initializes RegistoFolhaFieldAttributes, so that class's static block has filled
     * the definitions before the constructor runs.
     */
    public static RegistoFolhaFieldAttributes FieldAttributes = new RegistoFolhaFieldAttributes();

    @Override
    public RegistoFolhaFieldAttributes getDefinitions() {
        return RegistoFolha.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds the Relations to the enclosing RegistoFolha. currentPath is the path built so
            // far, and it is null at the root that FK() creates.
            super(RegistoFolha.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.RegistoPapel.Relations registoPapels() {
            // A throwaway RegistoPapel serves only as the outer instance that its inner Relations
            // class needs. The new Relations continues from this path extended by registoPapels,
            // so FK().registoPapels().NUMBERPAPEL() builds a path through the set to numberpapel.
            pt.bratevex.alratro.model.data.cse.RegistoPapel c = new pt.bratevex.alratro.model.data.cse.RegistoPapel();
            return c.new Relations(buildPath("registoPapels"));
        }

        public String DATEEMISSAO() {
            return buildPath("dateEmissao");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String IDALUNO() {
            return buildPath("idAluno");
        }

        public String TIPOCERTIFICADO() {
            return buildPath("tipoCertificado");
        }

        public String TIPODOCUMENTO() {
            return buildPath("tipoDocumento");
        }

    }

    /**
     * Outer instance for the Relations that FK() creates, so building a path never needs a real
     * row.
     */
    private static RegistoFolha dummyObj = new RegistoFolha();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<RegistoFolha> getDataSet() {
        return RegistoFolha.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RegistoFolha> getDataSetInstance() {
        // Each call builds a new data set. With the single key, the PK string is just "id".
        return new HibernateDataSet(RegistoFolha.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Resolves one plain name, ignoring case, to its field. An unknown name returns null just as
     * an unset field does, so callers can't tell the two apart. Dotted paths are not split here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("dateEmissao".equalsIgnoreCase(attributeName))
            return this.dateEmissao;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("idAluno".equalsIgnoreCase(attributeName))
            return this.idAluno;
        if ("registoPapels".equalsIgnoreCase(attributeName))
            return this.registoPapels;
        if ("tipoCertificado".equalsIgnoreCase(attributeName))
            return this.tipoCertificado;
        if ("tipoDocumento".equalsIgnoreCase(attributeName))
            return this.tipoDocumento;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are independent ifs, so an unmatched name changes nothing and throws nothing.
        // A value of the wrong type fails its cast with ClassCastException. The Set cast is
        // unchecked, so wrong element types only show up when elements are read.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("dateEmissao".equalsIgnoreCase(attributeName))
            this.dateEmissao = (java.util.Date) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("idAluno".equalsIgnoreCase(attributeName))
            this.idAluno = (Long) attributeValue;
        if ("tipoCertificado".equalsIgnoreCase(attributeName))
            this.tipoCertificado = (String) attributeValue;
        if ("tipoDocumento".equalsIgnoreCase(attributeName))
            this.tipoDocumento = (String) attributeValue;
        if ("registoPapels".equalsIgnoreCase(attributeName))
            this.registoPapels = (java.util.Set<pt.bratevex.alratro.model.data.cse.RegistoPapel>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy, synchronized initialization of a single shared list. Every caller gets that same
        // mutable list, so adding to it would change the key for isCompositePK,
        // getPKFieldListAsString and every data set built afterwards.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces. For the one-element list ["id"] the loop
        // appends no comma and returns "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return RegistoFolhaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RegistoFolha.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (RegistoFolha.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser. A null name throws NullPointerException
        // here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string and other values are trimmed, so a stored " A " reads back
        // as "A".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.util.Date dateEmissao;
    private String estado;
    private Long idAluno;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.RegistoPapel> registoPapels;
    private String tipoCertificado;
    private String tipoDocumento;
    /**
     * id has no getter or setter of its own. It is reached only through
     * getAttributeNoGraphNavigation and setAttribute.
     */
    private Long id;
    /**
     * Cache for getPKFieldList, guarded by that method's class-level lock.
     */
    private static java.util.List<String> pkFieldList;

    public RegistoFolha() {
    }

    public java.util.Date getDateEmissao() {
        return this.dateEmissao;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * RegistoFolha().setEstado(e).setIdAluno(1L).
     */
    public RegistoFolha setDateEmissao(java.util.Date dateEmissao) {
        this.dateEmissao = dateEmissao;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public RegistoFolha setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public Long getIdAluno() {
        return this.idAluno;
    }

    public RegistoFolha setIdAluno(Long idAluno) {
        this.idAluno = idAluno;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.RegistoPapel> getRegistoPapels() {
        return this.registoPapels;
    }

    public RegistoFolha setRegistoPapels(java.util.Set<pt.bratevex.alratro.model.data.cse.RegistoPapel> registoPapels) {
        this.registoPapels = registoPapels;
        return this;
    }

    public String getTipoCertificado() {
        return this.tipoCertificado;
    }

    public RegistoFolha setTipoCertificado(String tipoCertificado) {
        this.tipoCertificado = tipoCertificado;
        return this;
    }

    public String getTipoDocumento() {
        return this.tipoDocumento;
    }

    public RegistoFolha setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex hashCode and the five plain attributes. id and
        // registoPapels are left out, so the set is never walked.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEEMISSAO).append("='").append(getDateEmissao()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.IDALUNO).append("='").append(getIdAluno()).append("' ");
        buffer.append(Fields.TIPOCERTIFICADO).append("='").append(getTipoCertificado()).append("' ");
        buffer.append(Fields.TIPODOCUMENTO).append("='").append(getTipoDocumento()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(RegistoFolha other) {
        // Takes a RegistoFolha parameter, so it overloads rather than overrides Object.equals and
        // collections never call it. It compares the whole toString output, hashCode included, and
        // a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only the five plain attributes are parsed from text; id and registoPapels are ignored.
        // Null or empty text gives null for the date and for idAluno. idAluno is trimmed first, so
        // " 42 " becomes 42L, while whitespace-only text trims to empty and Long.valueOf throws
        // NumberFormatException. The three strings are stored untrimmed.
        if ("dateEmissao".equalsIgnoreCase(attributeName))
            this.dateEmissao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        if ("idAluno".equalsIgnoreCase(attributeName))
            this.idAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoCertificado".equalsIgnoreCase(attributeName))
            this.tipoCertificado = attributeValue;
        if ("tipoDocumento".equalsIgnoreCase(attributeName))
            this.tipoDocumento = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current-context session through Hibernate's getCurrentSession
        // rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
