/*
 * Holds one row of the MatPedagogico table of the "alratro" Hibernate session factory: text fields
 * in two languages, audit values, a version, an id and links to TableMapCategoria, TableMapTipo
 * and UcAnoLetivo. Values come in through the typed setters, through setAttribute with objects
 * that already have the right type, or through setAttributeFromString, which parses text. In both
 * generic setters a dotted name such as "ucAnoLetivo.id" is passed on to the linked bean, which is
 * created empty if it is missing. Reads by name go through getAttributeNoGraphNavigation and
 * getAttributeAsString. Relations and FK() build criteria path strings, and getDataSetInstance
 * combines the class, the named session factory, the key list and the shared FieldAttributes into
 * a HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table MatPedagogico,
 * hibernate sessionFactory alratro.
 *
 **/
public class MatPedagogico extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MatPedagogico>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ATIVO = "ativo";
        public static final String CONTEUDO = "conteudo";
        public static final String CONTEUDOEN = "conteudoEn";
        public static final String DATAULTALTERACAO = "dataUltAlteracao";
        public static final String TITULO = "titulo";
        public static final String TITULOEN = "tituloEn";
        public static final String UTILULTALTERACAO = "utilUltAlteracao";
        public static final String VERSAO = "versao";
        public static final String TABLEMAPCATEGORIA = "tableMapCategoria";
        public static final String TABLEMAPTIPO = "tableMapTipo";
        public static final String UCANOLETIVO = "ucAnoLetivo";

        /**
         * Builds a new list on each call holding only the eight scalar attribute names. The three
         * relation names, id and idFileBundleInstance are left out, so code that loops over this
         * list never sees links or keys.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATIVO);
            _fields.add(CONTEUDO);
            _fields.add(CONTEUDOEN);
            _fields.add(DATAULTALTERACAO);
            _fields.add(TITULO);
            _fields.add(TITULOEN);
            _fields.add(UTILULTALTERACAO);
            _fields.add(VERSAO);
            return _fields;
        }
    }

    /**
     * One static definitions object shared by every instance. getDefinitions returns it, and each
     * data set built by getDataSetInstance receives it.
     */
    public static MatPedagogicoFieldAttributes FieldAttributes = new MatPedagogicoFieldAttributes();

    @Override
    public MatPedagogicoFieldAttributes getDefinitions() {
        return MatPedagogico.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is a non-static inner class, so it is bound to an enclosing MatPedagogico
         * through MatPedagogico.this. FK() passes a null path to mark the root of a criteria path.
         */
        public Relations(String currentPath) {
            super(MatPedagogico.this, currentPath);
        }

        /**
         * Creates an empty TableMapCategoria only so that its inner Relations can be built on the
         * extended path. For example, FK().tableMapCategoria() returns TableMapCategoria.Relations
         * rooted at buildPath("tableMapCategoria"), so further calls continue the path from that
         * link.
         */
        public pt.bratevex.alratro.model.data.cse.TableMapCategoria.Relations tableMapCategoria() {
            pt.bratevex.alratro.model.data.cse.TableMapCategoria c = new pt.bratevex.alratro.model.data.cse.TableMapCategoria();
            return c.new Relations(buildPath("tableMapCategoria"));
        }

        public pt.bratevex.alratro.model.data.cse.TableMapTipo.Relations tableMapTipo() {
            pt.bratevex.alratro.model.data.cse.TableMapTipo c = new pt.bratevex.alratro.model.data.cse.TableMapTipo();
            return c.new Relations(buildPath("tableMapTipo"));
        }

        public pt.bratevex.alratro.model.data.cse.UcAnoLetivo.Relations ucAnoLetivo() {
            pt.bratevex.alratro.model.data.cse.UcAnoLetivo c = new pt.bratevex.alratro.model.data.cse.UcAnoLetivo();
            return c.new Relations(buildPath("ucAnoLetivo"));
        }

        /**
         * Each attribute accessor returns the path string for that property under the current
         * path, for use in criteria. No value is read from the bean.
         */
        public String ATIVO() {
            return buildPath("ativo");
        }

        public String CONTEUDO() {
            return buildPath("conteudo");
        }

        public String CONTEUDOEN() {
            return buildPath("conteudoEn");
        }

        public String DATAULTALTERACAO() {
            return buildPath("dataUltAlteracao");
        }

        public String TITULO() {
            return buildPath("titulo");
        }

        public String TITULOEN() {
            return buildPath("tituloEn");
        }

        public String UTILULTALTERACAO() {
            return buildPath("utilUltAlteracao");
        }

        public String VERSAO() {
            return buildPath("versao");
        }

    }

    /**
     * The only job of this instance is to be the outer object that the inner Relations class
     * needs. It carries no row data.
     */
    private static MatPedagogico dummyObj = new MatPedagogico();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<MatPedagogico> getDataSet() {
        return MatPedagogico.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MatPedagogico> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call. The key argument is the comma-joined key
        // list, which is "id" here.
        return new HibernateDataSet(MatPedagogico.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched without regard to case, and the first match wins. This also exposes id and
     * idFileBundleInstance, which have no public getters in this class. Dotted paths and unknown
     * names fall through to null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("conteudo".equalsIgnoreCase(attributeName))
            return this.conteudo;
        if ("conteudoEn".equalsIgnoreCase(attributeName))
            return this.conteudoEn;
        if ("dataUltAlteracao".equalsIgnoreCase(attributeName))
            return this.dataUltAlteracao;
        if ("tableMapCategoria".equalsIgnoreCase(attributeName))
            return this.tableMapCategoria;
        if ("tableMapTipo".equalsIgnoreCase(attributeName))
            return this.tableMapTipo;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            return this.tituloEn;
        if ("ucAnoLetivo".equalsIgnoreCase(attributeName))
            return this.ucAnoLetivo;
        if ("utilUltAlteracao".equalsIgnoreCase(attributeName))
            return this.utilUltAlteracao;
        if ("versao".equalsIgnoreCase(attributeName))
            return this.versao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            return this.idFileBundleInstance;
        return null;
    }

    /**
     * Each test runs in turn, with no else. An exact name and a dotted prefix never match the same
     * input, so at most one branch acts. Each cast throws ClassCastException if the value has a
     * different runtime type. For example, an Integer passed for "versao" fails the Long cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableMapCategoria".equalsIgnoreCase(attributeName))
            this.tableMapCategoria = (pt.bratevex.alratro.model.data.cse.TableMapCategoria) attributeValue;
        // The exact-name tests ignore case, but startsWith does not: "tableMapCategoria.x" is
        // routed and "TableMapCategoria.x" is not. split with limit 2 cuts only at the first dot,
        // so "tableMapCategoria.a.b" passes "a.b" down and deeper paths keep working.
        if (attributeName != null && attributeName.startsWith("tableMapCategoria.")) {
            if (this.tableMapCategoria == null)
                this.tableMapCategoria = new pt.bratevex.alratro.model.data.cse.TableMapCategoria();
            this.tableMapCategoria.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMapTipo".equalsIgnoreCase(attributeName))
            this.tableMapTipo = (pt.bratevex.alratro.model.data.cse.TableMapTipo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMapTipo.")) {
            if (this.tableMapTipo == null)
                this.tableMapTipo = new pt.bratevex.alratro.model.data.cse.TableMapTipo();
            this.tableMapTipo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ucAnoLetivo".equalsIgnoreCase(attributeName))
            this.ucAnoLetivo = (pt.bratevex.alratro.model.data.cse.UcAnoLetivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("ucAnoLetivo.")) {
            if (this.ucAnoLetivo == null)
                this.ucAnoLetivo = new pt.bratevex.alratro.model.data.cse.UcAnoLetivo();
            this.ucAnoLetivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("conteudo".equalsIgnoreCase(attributeName))
            this.conteudo = (String) attributeValue;
        if ("conteudoEn".equalsIgnoreCase(attributeName))
            this.conteudoEn = (String) attributeValue;
        if ("dataUltAlteracao".equalsIgnoreCase(attributeName))
            this.dataUltAlteracao = (java.util.Date) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            this.tituloEn = (String) attributeValue;
        if ("utilUltAlteracao".equalsIgnoreCase(attributeName))
            this.utilUltAlteracao = (String) attributeValue;
        if ("versao".equalsIgnoreCase(attributeName))
            this.versao = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            this.idFileBundleInstance = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once, under the class lock, and holds the single key name "id". Every
        // later call returns that same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("id");
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas. ["id"] gives "id", and a two-element list such as ["a","b"]
     * would give "a,b".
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
        // Passes on the static definition, which returns null for this bean.
        return MatPedagogicoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MatPedagogico.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns false here because the key list holds one name.
        return (MatPedagogico.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A null name throws NullPointerException at contains. Dotted paths go to the inherited
        // path parser. A plain name is read through getAttribute: null becomes "", and any other
        // value is converted with toString and trimmed, so a titulo of " Aula 1 " gives "Aula 1".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Instance state read and written by the generic attribute methods as well as by the typed
     * accessors below. id and idFileBundleInstance are reachable only through the generic methods.
     */
    private String ativo;
    private String conteudo;
    private String conteudoEn;
    private java.util.Date dataUltAlteracao;
    private pt.bratevex.alratro.model.data.cse.TableMapCategoria tableMapCategoria;
    private pt.bratevex.alratro.model.data.cse.TableMapTipo tableMapTipo;
    private String titulo;
    private String tituloEn;
    private pt.bratevex.alratro.model.data.cse.UcAnoLetivo ucAnoLetivo;
    private String utilUltAlteracao;
    private Long versao;
    private Long id;
    private Long idFileBundleInstance;
    /**
     * Cache for getPKFieldList. It is written only inside that synchronized method.
     */
    private static java.util.List<String> pkFieldList;

    public MatPedagogico() {
    }

    public String getAtivo() {
        return this.ativo;
    }

    public MatPedagogico setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getConteudo() {
        return this.conteudo;
    }

    public MatPedagogico setConteudo(String conteudo) {
        this.conteudo = conteudo;
        return this;
    }

    public String getConteudoEn() {
        return this.conteudoEn;
    }

    public MatPedagogico setConteudoEn(String conteudoEn) {
        this.conteudoEn = conteudoEn;
        return this;
    }

    public java.util.Date getDataUltAlteracao() {
        return this.dataUltAlteracao;
    }

    public MatPedagogico setDataUltAlteracao(java.util.Date dataUltAlteracao) {
        this.dataUltAlteracao = dataUltAlteracao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableMapCategoria getTableMapCategoria() {
        return this.tableMapCategoria;
    }

    public MatPedagogico setTableMapCategoria(pt.bratevex.alratro.model.data.cse.TableMapCategoria tableMapCategoria) {
        this.tableMapCategoria = tableMapCategoria;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableMapTipo getTableMapTipo() {
        return this.tableMapTipo;
    }

    public MatPedagogico setTableMapTipo(pt.bratevex.alratro.model.data.cse.TableMapTipo tableMapTipo) {
        this.tableMapTipo = tableMapTipo;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public MatPedagogico setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public String getTituloEn() {
        return this.tituloEn;
    }

    public MatPedagogico setTituloEn(String tituloEn) {
        this.tituloEn = tituloEn;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.UcAnoLetivo getUcAnoLetivo() {
        return this.ucAnoLetivo;
    }

    public MatPedagogico setUcAnoLetivo(pt.bratevex.alratro.model.data.cse.UcAnoLetivo ucAnoLetivo) {
        this.ucAnoLetivo = ucAnoLetivo;
        return this;
    }

    public String getUtilUltAlteracao() {
        return this.utilUltAlteracao;
    }

    public MatPedagogico setUtilUltAlteracao(String utilUltAlteracao) {
        this.utilUltAlteracao = utilUltAlteracao;
        return this;
    }

    public Long getVersao() {
        return this.versao;
    }

    public MatPedagogico setVersao(Long versao) {
        this.versao = versao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex of hashCode() and the eight scalar fields. Relations, id
        // and idFileBundleInstance do not appear.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.CONTEUDO).append("='").append(getConteudo()).append("' ");
        buffer.append(Fields.CONTEUDOEN).append("='").append(getConteudoEn()).append("' ");
        buffer.append(Fields.DATAULTALTERACAO).append("='").append(getDataUltAlteracao()).append("' ");
        buffer.append(Fields.TITULO).append("='").append(getTitulo()).append("' ");
        buffer.append(Fields.TITULOEN).append("='").append(getTituloEn()).append("' ");
        buffer.append(Fields.UTILULTALTERACAO).append("='").append(getUtilUltAlteracao()).append("' ");
        buffer.append(Fields.VERSAO).append("='").append(getVersao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text, so the result depends on the hex hash code as well as on the
     * eight printed fields. It is an overload taking MatPedagogico rather than Object, so code
     * that calls equals(Object) does not reach it. A null argument throws NullPointerException.
     */
    public boolean equals(MatPedagogico other) {
        return toString().equals(other.toString());
    }

    /**
     * The dotted-prefix tests below are case-sensitive, just as in setAttribute. Each one creates
     * the missing linked bean and lets that bean parse the remainder of the name from text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableMapCategoria.")) {
            if (this.tableMapCategoria == null)
                this.tableMapCategoria = new pt.bratevex.alratro.model.data.cse.TableMapCategoria();
            this.tableMapCategoria.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMapTipo.")) {
            if (this.tableMapTipo == null)
                this.tableMapTipo = new pt.bratevex.alratro.model.data.cse.TableMapTipo();
            this.tableMapTipo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("ucAnoLetivo.")) {
            if (this.ucAnoLetivo == null)
                this.ucAnoLetivo = new pt.bratevex.alratro.model.data.cse.UcAnoLetivo();
            this.ucAnoLetivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The plain name "ucAnoLetivo" is treated as the linked row's id. null or "" clears the
        // link. Any other value makes a fresh UcAnoLetivo whose only content is the id parsed from
        // the text, so "42" gives a new bean with id 42. No such branch exists for plain
        // "tableMapCategoria" or "tableMapTipo", so those names are ignored here.
        if ("ucAnoLetivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.ucAnoLetivo = null;
            else {
                this.ucAnoLetivo = new pt.bratevex.alratro.model.data.cse.UcAnoLetivo();
                this.ucAnoLetivo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("conteudo".equalsIgnoreCase(attributeName))
            this.conteudo = attributeValue;
        if ("conteudoEn".equalsIgnoreCase(attributeName))
            this.conteudoEn = attributeValue;
        // null or "" clears the date. Any other text is converted by AttributeParser.toDate.
        if ("dataUltAlteracao".equalsIgnoreCase(attributeName))
            this.dataUltAlteracao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            this.tituloEn = attributeValue;
        if ("utilUltAlteracao".equalsIgnoreCase(attributeName))
            this.utilUltAlteracao = attributeValue;
        // The value is trimmed before parsing, so " 7 " gives 7. The empty check runs before the
        // trim, so "  " reaches Long.valueOf("") and throws NumberFormatException, as any
        // non-numeric text does.
        if ("versao".equalsIgnoreCase(attributeName))
            this.versao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileBundleInstance".equalsIgnoreCase(attributeName))
            this.idFileBundleInstance = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the named factory's session for the current context instead of opening a new
        // one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
