/*
 * Maps one row of the PlanoAula table of the "alratro" session factory to a bean with seven scalar
 * fields and three related beans, which can be read and written by name as well as through chained
 * setters. Its key is composite, made of codeLectivo and codeDiscip reached through the
 * tableLectivo and tableDiscip relations plus the aula string. Dotted names create related beans
 * on demand, so key parts can be filled one at a time. The inner Relations class and FK() build
 * criteria paths, and getDataSetInstance gives a HibernateDataSet the class, the key string and
 * the shared FieldAttributes.
 */
package pt.bratevex.alratro.model.data.web_cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PlanoAula,
 * hibernate sessionFactory alratro.
 *
 **/
public class PlanoAula extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlanoAula>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String AULA = "aula";
        public static final String BIBLIOGRAFIA = "bibliografia";
        public static final String DESCRICAO = "descricao";
        public static final String DURACAO = "duracao";
        public static final String LINKAULA = "linkAula";
        public static final String OBSERVACOES = "observacoes";
        public static final String TITULO = "titulo";
        /**
         * The three relation names from here down are left out of values(), which returns only the
         * seven scalar names.
         */
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEMODOAULA = "tableModoAula";

        /**
         * Returns a new list on each call, in the same order in which toString prints the fields.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AULA);
            _fields.add(BIBLIOGRAFIA);
            _fields.add(DESCRICAO);
            _fields.add(DURACAO);
            _fields.add(LINKAULA);
            _fields.add(OBSERVACOES);
            _fields.add(TITULO);
            return _fields;
        }
    }

    /**
     * Shared by all instances; creating it initialises PlanoAulaFieldAttributes when PlanoAula is
     * first used.
     */
    public static PlanoAulaFieldAttributes FieldAttributes = new PlanoAulaFieldAttributes();

    @Override
    public PlanoAulaFieldAttributes getDefinitions() {
        return PlanoAula.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds to the enclosing PlanoAula and to the path reached so far; FK() passes null here.
         */
        public Relations(String currentPath) {
            super(PlanoAula.this, currentPath);
        }

        /**
         * Creates an empty TableDiscip only to reach its inner Relations, passing this path
         * extended with "tableDiscip" through buildPath, so criteria chains can continue into that
         * table.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.csh.TableModoAula.Relations tableModoAula() {
            pt.bratevex.alratro.model.data.csh.TableModoAula c = new pt.bratevex.alratro.model.data.csh.TableModoAula();
            return c.new Relations(buildPath("tableModoAula"));
        }

        /**
         * Scalar methods end a chain by returning a path string instead of another Relations
         * object.
         */
        public String AULA() {
            return buildPath("aula");
        }

        public String BIBLIOGRAFIA() {
            return buildPath("bibliografia");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String DURACAO() {
            return buildPath("duracao");
        }

        public String LINKAULA() {
            return buildPath("linkAula");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String TITULO() {
            return buildPath("titulo");
        }

    }

    /**
     * Static object that carries no data; it serves as the outer instance for the Relations
     * returned by FK().
     */
    private static PlanoAula dummyObj = new PlanoAula();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlanoAula> getDataSet() {
        return PlanoAula.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlanoAula> getDataSetInstance() {
        // Passes the key as "tableLectivo.codeLectivo,tableDiscip.codeDiscip,aula", so the data
        // set receives a composite key of three paths, two of which go through related beans.
        return new HibernateDataSet(PlanoAula.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the ten direct field names ignoring case and does no navigation: a dotted name such
     * as "tableDiscip.codeDiscip" matches nothing here and returns null, as do null and unknown
     * names.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("aula".equalsIgnoreCase(attributeName))
            return this.aula;
        if ("bibliografia".equalsIgnoreCase(attributeName))
            return this.bibliografia;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("duracao".equalsIgnoreCase(attributeName))
            return this.duracao;
        if ("linkAula".equalsIgnoreCase(attributeName))
            return this.linkAula;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableModoAula".equalsIgnoreCase(attributeName))
            return this.tableModoAula;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        return null;
    }

    /**
     * Relation names are checked first. An exact name, matched ignoring case, stores the given
     * bean. A dotted prefix, matched case-sensitively, creates the related bean when it is null
     * and passes the text after the first dot to that bean's setAttribute. Scalar values are cast,
     * so duracao needs a Long and any other type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableModoAula".equalsIgnoreCase(attributeName))
            this.tableModoAula = (pt.bratevex.alratro.model.data.csh.TableModoAula) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableModoAula.")) {
            if (this.tableModoAula == null)
                this.tableModoAula = new pt.bratevex.alratro.model.data.csh.TableModoAula();
            this.tableModoAula.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("aula".equalsIgnoreCase(attributeName))
            this.aula = (String) attributeValue;
        if ("bibliografia".equalsIgnoreCase(attributeName))
            this.bibliografia = (String) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("duracao".equalsIgnoreCase(attributeName))
            this.duracao = (Long) attributeValue;
        if ("linkAula".equalsIgnoreCase(attributeName))
            this.linkAula = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then shared; callers get the static list itself, so
        // a change made by any caller alters the key for every user of the class.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // a lesson per unit and school year (CD_LECTIVO, CD_DISCIP, AULA), as the stage adds, copies and lists them
            pkFieldList.addAll(java.util.List.of("tableLectivo.codeLectivo", "tableDiscip.codeDiscip", "aula"));
        }
        return pkFieldList;
    }

    /**
     * Joins the key names in list order with commas and no spaces, giving
     * "tableLectivo.codeLectivo,tableDiscip.codeDiscip,aula".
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
        return PlanoAulaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlanoAula.getPKFieldList();
    }

    /**
     * True here, because the key list holds three entries.
     */
    public boolean isCompositePK() {
        return (PlanoAula.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names such as "tableDiscip.codeDiscip" go to the inherited bean-path parser. Plain
     * names yield "" for null and the trimmed toString otherwise, so a duracao of 90 gives "90".
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String aula;
    private String bibliografia;
    private String descricao;
    private Long duracao;
    private String linkAula;
    private String observacoes;
    /**
     * Related beans start null; the dotted-name setters create them, and the bare-name setters
     * replace them.
     */
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.csh.TableModoAula tableModoAula;
    private String titulo;
    /**
     * Key-name cache, filled by getPKFieldList on first use.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * This is the only constructor; all key parts are set afterwards through setters or by name.
     */
    public PlanoAula() {
    }

    public String getAula() {
        return this.aula;
    }

    /**
     * Setters return this for chaining, e.g. new PlanoAula().setAula("1").setDuracao(90L).
     */
    public PlanoAula setAula(String aula) {
        this.aula = aula;
        return this;
    }

    public String getBibliografia() {
        return this.bibliografia;
    }

    public PlanoAula setBibliografia(String bibliografia) {
        this.bibliografia = bibliografia;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public PlanoAula setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getDuracao() {
        return this.duracao;
    }

    public PlanoAula setDuracao(Long duracao) {
        this.duracao = duracao;
        return this;
    }

    public String getLinkAula() {
        return this.linkAula;
    }

    public PlanoAula setLinkAula(String linkAula) {
        this.linkAula = linkAula;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public PlanoAula setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public PlanoAula setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public PlanoAula setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableModoAula getTableModoAula() {
        return this.tableModoAula;
    }

    public PlanoAula setTableModoAula(pt.bratevex.alratro.model.data.csh.TableModoAula tableModoAula) {
        this.tableModoAula = tableModoAula;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public PlanoAula setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, the hashCode in hex and the seven scalar fields. Relations are
        // left out, including the codeLectivo and codeDiscip parts of the key, so rows that differ
        // only in those parts print the same field values.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.AULA).append("='").append(getAula()).append("' ");
        buffer.append(Fields.BIBLIOGRAFIA).append("='").append(getBibliografia()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.DURACAO).append("='").append(getDuracao()).append("' ");
        buffer.append(Fields.LINKAULA).append("='").append(getLinkAula()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.TITULO).append("='").append(getTitulo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads equals for a PlanoAula argument and compares toString output, meaning the hashCode
     * plus the seven scalar fields with relations excluded. A null argument throws
     * NullPointerException.
     */
    public boolean equals(PlanoAula other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are handled first, so "tableLectivo.codeLectivo" creates the TableLectivo if
     * needed and sets its code from text, filling one key part without touching the others.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableModoAula.")) {
            if (this.tableModoAula == null)
                this.tableModoAula = new pt.bratevex.alratro.model.data.csh.TableModoAula();
            this.tableModoAula.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name treats the value as the related row's key: "tableDiscip" sets
        // codeDiscip, "tableLectivo" sets codeLectivo and "tableModoAula" sets id, each on a
        // freshly created bean that replaces any earlier one. Null or "" clears the relation
        // instead.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tableModoAula".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableModoAula = null;
            else {
                this.tableModoAula = new pt.bratevex.alratro.model.data.csh.TableModoAula();
                this.tableModoAula.setAttributeFromString("id", attributeValue);
            }
        }
        // Text fields are stored as given, without trimming, so "" stays "" rather than becoming
        // null.
        if ("aula".equalsIgnoreCase(attributeName))
            this.aula = attributeValue;
        if ("bibliografia".equalsIgnoreCase(attributeName))
            this.bibliografia = attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // Only null or exactly "" clears duracao; otherwise the text is trimmed and parsed. So "
        // 90 " gives 90L, while "1h" or a run of spaces throws NumberFormatException.
        if ("duracao".equalsIgnoreCase(attributeName))
            this.duracao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("linkAula".equalsIgnoreCase(attributeName))
            this.linkAula = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
    }

    /**
     * Returns the factory's current session without beginning a transaction, so callers must
     * manage transactions.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
