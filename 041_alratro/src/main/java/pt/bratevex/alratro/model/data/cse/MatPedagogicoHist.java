/*
 * Holds one row of the MatPedagogicoHist table of the "alratro" session factory: content and
 * titles in two languages, a date, a user string, a version, an id and a link to one
 * MatPedagogico. It follows the same pattern as MatPedagogico. Typed setters, setAttribute and
 * setAttributeFromString fill the fields. Dotted names starting "matPedagogico." are handed to the
 * linked bean, which can route them further into its own links. Relations and FK() build criteria
 * paths that can continue into MatPedagogico's relations, and getDataSetInstance wires this class
 * into a HibernateDataSet with the shared MatPedagogicoHistFieldAttributes.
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
 * Bean with relations and attributes definitions for the table MatPedagogicoHist,
 * hibernate sessionFactory alratro.
 *
 **/
public class MatPedagogicoHist extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MatPedagogicoHist>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CONTEUDO = "conteudo";
        public static final String CONTEUDOEN = "conteudoEn";
        public static final String DATA = "data";
        public static final String TITULO = "titulo";
        public static final String TITULOEN = "tituloEn";
        public static final String UTILIZADOR = "utilizador";
        public static final String VERSAO = "versao";
        public static final String MATPEDAGOGICO = "matPedagogico";

        /**
         * Builds a new list on each call holding only the seven scalar names. matPedagogico and id
         * are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CONTEUDO);
            _fields.add(CONTEUDOEN);
            _fields.add(DATA);
            _fields.add(TITULO);
            _fields.add(TITULOEN);
            _fields.add(UTILIZADOR);
            _fields.add(VERSAO);
            return _fields;
        }
    }

    /**
     * One static definitions object shared by every instance. getDefinitions returns it, and each
     * data set built by getDataSetInstance receives it.
     */
    public static MatPedagogicoHistFieldAttributes FieldAttributes = new MatPedagogicoHistFieldAttributes();

    @Override
    public MatPedagogicoHistFieldAttributes getDefinitions() {
        return MatPedagogicoHist.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(MatPedagogicoHist.this, currentPath);
        }

        /**
         * Hands navigation to MatPedagogico.Relations on the extended path, so calls can chain
         * across tables. For example, FK().matPedagogico().ucAnoLetivo() goes through two links
         * and returns UcAnoLetivo.Relations.
         */
        public pt.bratevex.alratro.model.data.cse.MatPedagogico.Relations matPedagogico() {
            pt.bratevex.alratro.model.data.cse.MatPedagogico c = new pt.bratevex.alratro.model.data.cse.MatPedagogico();
            return c.new Relations(buildPath("matPedagogico"));
        }

        public String CONTEUDO() {
            return buildPath("conteudo");
        }

        public String CONTEUDOEN() {
            return buildPath("conteudoEn");
        }

        public String DATA() {
            return buildPath("data");
        }

        public String TITULO() {
            return buildPath("titulo");
        }

        public String TITULOEN() {
            return buildPath("tituloEn");
        }

        public String UTILIZADOR() {
            return buildPath("utilizador");
        }

        public String VERSAO() {
            return buildPath("versao");
        }

    }

    /**
     * The only job of this instance is to be the outer object that the inner Relations class
     * needs. It carries no row data.
     */
    private static MatPedagogicoHist dummyObj = new MatPedagogicoHist();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<MatPedagogicoHist> getDataSet() {
        return MatPedagogicoHist.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MatPedagogicoHist> getDataSetInstance() {
        // Builds a new data set on each call. The key argument is "id".
        return new HibernateDataSet(MatPedagogicoHist.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched without regard to case, and the first match wins. id is exposed here even
     * though no public getter exists. Dotted or unknown names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("conteudo".equalsIgnoreCase(attributeName))
            return this.conteudo;
        if ("conteudoEn".equalsIgnoreCase(attributeName))
            return this.conteudoEn;
        if ("data".equalsIgnoreCase(attributeName))
            return this.data;
        if ("matPedagogico".equalsIgnoreCase(attributeName))
            return this.matPedagogico;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            return this.tituloEn;
        if ("utilizador".equalsIgnoreCase(attributeName))
            return this.utilizador;
        if ("versao".equalsIgnoreCase(attributeName))
            return this.versao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Each test runs in turn, and each cast throws ClassCastException on a wrong type. A dotted
     * name is handed to MatPedagogico.setAttribute, which can route it again. For example,
     * "matPedagogico.ucAnoLetivo.id" becomes "ucAnoLetivo.id" and then "id" on a UcAnoLetivo, and
     * every missing bean along the way is created. The prefix test is case-sensitive, while the
     * exact-name tests are not.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("matPedagogico".equalsIgnoreCase(attributeName))
            this.matPedagogico = (pt.bratevex.alratro.model.data.cse.MatPedagogico) attributeValue;
        if (attributeName != null && attributeName.startsWith("matPedagogico.")) {
            if (this.matPedagogico == null)
                this.matPedagogico = new pt.bratevex.alratro.model.data.cse.MatPedagogico();
            this.matPedagogico.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("conteudo".equalsIgnoreCase(attributeName))
            this.conteudo = (String) attributeValue;
        if ("conteudoEn".equalsIgnoreCase(attributeName))
            this.conteudoEn = (String) attributeValue;
        if ("data".equalsIgnoreCase(attributeName))
            this.data = (java.util.Date) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            this.tituloEn = (String) attributeValue;
        if ("utilizador".equalsIgnoreCase(attributeName))
            this.utilizador = (String) attributeValue;
        if ("versao".equalsIgnoreCase(attributeName))
            this.versao = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once, under the class lock, and holds only "id". Every later call
        // returns that same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, so ["id"] gives "id".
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
        return MatPedagogicoHistFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MatPedagogicoHist.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false here because the key list holds one name.
        return (MatPedagogicoHist.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null name throws NullPointerException. Dotted paths use the inherited parser. Other
        // values come back trimmed, and a null value becomes "".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * id has no public accessor here, so only the generic attribute methods read or write it.
     * pkFieldList is written only by getPKFieldList.
     */
    private String conteudo;
    private String conteudoEn;
    private java.util.Date data;
    private pt.bratevex.alratro.model.data.cse.MatPedagogico matPedagogico;
    private String titulo;
    private String tituloEn;
    private String utilizador;
    private Long versao;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public MatPedagogicoHist() {
    }

    public String getConteudo() {
        return this.conteudo;
    }

    public MatPedagogicoHist setConteudo(String conteudo) {
        this.conteudo = conteudo;
        return this;
    }

    public String getConteudoEn() {
        return this.conteudoEn;
    }

    public MatPedagogicoHist setConteudoEn(String conteudoEn) {
        this.conteudoEn = conteudoEn;
        return this;
    }

    public java.util.Date getData() {
        return this.data;
    }

    public MatPedagogicoHist setData(java.util.Date data) {
        this.data = data;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.MatPedagogico getMatPedagogico() {
        return this.matPedagogico;
    }

    public MatPedagogicoHist setMatPedagogico(pt.bratevex.alratro.model.data.cse.MatPedagogico matPedagogico) {
        this.matPedagogico = matPedagogico;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public MatPedagogicoHist setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public String getTituloEn() {
        return this.tituloEn;
    }

    public MatPedagogicoHist setTituloEn(String tituloEn) {
        this.tituloEn = tituloEn;
        return this;
    }

    public String getUtilizador() {
        return this.utilizador;
    }

    public MatPedagogicoHist setUtilizador(String utilizador) {
        this.utilizador = utilizador;
        return this;
    }

    public Long getVersao() {
        return this.versao;
    }

    public MatPedagogicoHist setVersao(Long versao) {
        this.versao = versao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex of hashCode() and the seven scalar fields. matPedagogico
        // and id do not appear.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CONTEUDO).append("='").append(getConteudo()).append("' ");
        buffer.append(Fields.CONTEUDOEN).append("='").append(getConteudoEn()).append("' ");
        buffer.append(Fields.DATA).append("='").append(getData()).append("' ");
        buffer.append(Fields.TITULO).append("='").append(getTitulo()).append("' ");
        buffer.append(Fields.TITULOEN).append("='").append(getTituloEn()).append("' ");
        buffer.append(Fields.UTILIZADOR).append("='").append(getUtilizador()).append("' ");
        buffer.append(Fields.VERSAO).append("='").append(getVersao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text, so the hex hash code takes part in the result. It is an overload
     * rather than equals(Object), and a null argument throws NullPointerException.
     */
    public boolean equals(MatPedagogicoHist other) {
        return toString().equals(other.toString());
    }

    /**
     * Only the dotted form reaches the link: "matPedagogico.id" with "15" creates a MatPedagogico
     * if none is set and gives it id 15. No branch handles plain "matPedagogico", so that name is
     * ignored here.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("matPedagogico.")) {
            if (this.matPedagogico == null)
                this.matPedagogico = new pt.bratevex.alratro.model.data.cse.MatPedagogico();
            this.matPedagogico.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("conteudo".equalsIgnoreCase(attributeName))
            this.conteudo = attributeValue;
        if ("conteudoEn".equalsIgnoreCase(attributeName))
            this.conteudoEn = attributeValue;
        // null or "" clears the date. Any other text is converted by AttributeParser.toDate.
        if ("data".equalsIgnoreCase(attributeName))
            this.data = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            this.tituloEn = attributeValue;
        if ("utilizador".equalsIgnoreCase(attributeName))
            this.utilizador = attributeValue;
        // The empty check runs before the trim, so " 3 " gives 3, while "  " reaches
        // Long.valueOf("") and throws NumberFormatException.
        if ("versao".equalsIgnoreCase(attributeName))
            this.versao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the named factory's session for the current context instead of opening a new
        // one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
