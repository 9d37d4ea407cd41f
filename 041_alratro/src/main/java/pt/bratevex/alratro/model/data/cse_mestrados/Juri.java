/*
 * Maps one row of the Juri table, bound to the Hibernate session factory named by
 * SESSION_FACTORY_NAME, as a bean. Its columns can be read and written through typed getters and
 * chained setters, or by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. The name-based writers accept dotted paths such as "mestrados.id": they
 * create the related bean when it is missing and pass the rest of the path on to it. The nested
 * Relations class, reached through the static FK(), builds property path strings for query
 * criteria. getDataSetInstance wraps the class, its single key "id" and the shared FieldAttributes
 * into a HibernateDataSet, and the static getProxy and getInstance helpers fetch rows by id,
 * opening a transaction on the current session only when none is active.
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
 * Bean with relations and attributes definitions for the table Juri,
 * hibernate sessionFactory alratro.
 *
 **/
public class Juri extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Juri>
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
         * These constants hold the property names used by the name-based accessors and by
         * toString. The first twenty are scalar columns, and the last five, from DOCJURIEXT on,
         * name related beans.
         */
        public static final String AVALIACAOPRIREUNIAO = "avaliacaoPriReuniao";
        public static final String AVALIACAOULTREUNIAO = "avaliacaoUltReuniao";
        public static final String CODEJURI = "codeJuri";
        public static final String CODEJURIINT = "codeJuriInt";
        public static final String DATEAVALIACAOPRIREUNIAO = "dateAvaliacaoPriReuniao";
        public static final String DATEAVALIACAOPROVAPUBLICA = "dateAvaliacaoProvaPublica";
        public static final String DATEAVALIACAOULTREUNIAO = "dateAvaliacaoUltReuniao";
        public static final String DESCAVALIACAOPRIREUNIAO = "descAvaliacaoPriReuniao";
        public static final String DESCAVALIACAOPROVAPUBLICA = "descAvaliacaoProvaPublica";
        public static final String DESCAVALIACAOULTREUNIAO = "descAvaliacaoUltReuniao";
        public static final String DISPENSAPRIREUNIAO = "dispensaPriReuniao";
        public static final String DISPENSAULTREUNIAO = "dispensaUltReuniao";
        public static final String DOCJURIEXTID = "docjuriExtId";
        public static final String FUNCIONARIOSID = "funcionariosId";
        public static final String ID = "id";
        public static final String JUSTIFDISPENSAPRIREUNIAO = "justifDispensaPriReuniao";
        public static final String JUSTIFDISPENSAULTREUNIAO = "justifDispensaUltReuniao";
        public static final String NUMBERAVALIACAOPROVAPUBLICA = "numberAvaliacaoProvaPublica";
        public static final String PROVAPUBLICAAPROVADA = "provaPublicaAprovada";
        public static final String TABLEQUALITAID = "tableQualitaId";
        public static final String DOCJURIEXT = "docjuriExt";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String MESTRADOS = "mestrados";
        public static final String TABLEFUNCJURI = "tableFuncJuri";
        public static final String TABLEQUALITA = "tableQualita";

        /**
         * Builds a new list on each call, so a caller may change it without touching anything
         * shared. It holds the twenty scalar names in declaration order and leaves out the five
         * relation names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AVALIACAOPRIREUNIAO);
            _fields.add(AVALIACAOULTREUNIAO);
            _fields.add(CODEJURI);
            _fields.add(CODEJURIINT);
            _fields.add(DATEAVALIACAOPRIREUNIAO);
            _fields.add(DATEAVALIACAOPROVAPUBLICA);
            _fields.add(DATEAVALIACAOULTREUNIAO);
            _fields.add(DESCAVALIACAOPRIREUNIAO);
            _fields.add(DESCAVALIACAOPROVAPUBLICA);
            _fields.add(DESCAVALIACAOULTREUNIAO);
            _fields.add(DISPENSAPRIREUNIAO);
            _fields.add(DISPENSAULTREUNIAO);
            _fields.add(DOCJURIEXTID);
            _fields.add(FUNCIONARIOSID);
            _fields.add(ID);
            _fields.add(JUSTIFDISPENSAPRIREUNIAO);
            _fields.add(JUSTIFDISPENSAULTREUNIAO);
            _fields.add(NUMBERAVALIACAOPROVAPUBLICA);
            _fields.add(PROVAPUBLICAAPROVADA);
            _fields.add(TABLEQUALITAID);
            return _fields;
        }
    }

    /**
     * One static instance serves every Juri. getDefinitions and getDataSetInstance both hand out
     * this same object, so any state it holds is common to all beans of this class.
     */
    public static JuriFieldAttributes FieldAttributes = new JuriFieldAttributes();

    @Override
    public JuriFieldAttributes getDefinitions() {
        // Returns the static FieldAttributes, not a per-instance copy.
        return Juri.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing Juri and the path reached so far to AbstractRelations. FK() starts
         * a chain with a null path.
         */
        public Relations(String currentPath) {
            super(Juri.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway bean of the related class only to reach that
         * class's inner Relations constructor. It passes this path extended by the relation name
         * through buildPath, so calls can chain from Juri into columns of joined tables.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt.Relations docjuriExt() {
            pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt c = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            return c.new Relations(buildPath("docjuriExt"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestrados() {
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestrados"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri.Relations tableFuncJuri() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri c = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            return c.new Relations(buildPath("tableFuncJuri"));
        }

        /**
         * tableQualita comes from the cse package and funcionarios from csp, while the other
         * related beans are in cse_mestrados. The string given to buildPath must match the
         * property name, not the class name.
         */
        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualita() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualita"));
        }

        /**
         * Each column method returns the current path extended by one property name, for use as a
         * criteria property. These strings must stay in step with the Fields constants and the
         * mapped property names.
         */
        public String AVALIACAOPRIREUNIAO() {
            return buildPath("avaliacaoPriReuniao");
        }

        public String AVALIACAOULTREUNIAO() {
            return buildPath("avaliacaoUltReuniao");
        }

        public String CODEJURI() {
            return buildPath("codeJuri");
        }

        public String CODEJURIINT() {
            return buildPath("codeJuriInt");
        }

        public String DATEAVALIACAOPRIREUNIAO() {
            return buildPath("dateAvaliacaoPriReuniao");
        }

        public String DATEAVALIACAOPROVAPUBLICA() {
            return buildPath("dateAvaliacaoProvaPublica");
        }

        public String DATEAVALIACAOULTREUNIAO() {
            return buildPath("dateAvaliacaoUltReuniao");
        }

        public String DESCAVALIACAOPRIREUNIAO() {
            return buildPath("descAvaliacaoPriReuniao");
        }

        public String DESCAVALIACAOPROVAPUBLICA() {
            return buildPath("descAvaliacaoProvaPublica");
        }

        public String DESCAVALIACAOULTREUNIAO() {
            return buildPath("descAvaliacaoUltReuniao");
        }

        public String DISPENSAPRIREUNIAO() {
            return buildPath("dispensaPriReuniao");
        }

        public String DISPENSAULTREUNIAO() {
            return buildPath("dispensaUltReuniao");
        }

        public String DOCJURIEXTID() {
            return buildPath("docjuriExtId");
        }

        public String FUNCIONARIOSID() {
            return buildPath("funcionariosId");
        }

        /**
         * Path to the primary key, the same property that getPKFieldList names.
         */
        public String ID() {
            return buildPath("id");
        }

        public String JUSTIFDISPENSAPRIREUNIAO() {
            return buildPath("justifDispensaPriReuniao");
        }

        public String JUSTIFDISPENSAULTREUNIAO() {
            return buildPath("justifDispensaUltReuniao");
        }

        public String NUMBERAVALIACAOPROVAPUBLICA() {
            return buildPath("numberAvaliacaoProvaPublica");
        }

        public String PROVAPUBLICAAPROVADA() {
            return buildPath("provaPublicaAprovada");
        }

        public String TABLEQUALITAID() {
            return buildPath("tableQualitaId");
        }

    }

    /**
     * Shared instance used here only as the outer object that Relations requires; it carries no
     * column data.
     */
    private static Juri dummyObj = new Juri();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call yields a fresh Relations bound to dummyObj with a null starting path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Juri> getDataSet() {
        // Delegates to the static factory, so each call builds a new data set rather than reusing
        // one.
        return Juri.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Juri> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, tied to the session factory looked up by
        // SESSION_FACTORY_NAME. The key is passed as the comma-joined string, here "id", and the
        // shared FieldAttributes serve as column metadata.
        return new HibernateDataSet(Juri.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name case-insensitively, so "ID" and "id" both return the id, and it never
     * follows dotted paths. An unknown name yields null, the same result as a known field that
     * holds null, so the return value alone can't tell the two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("avaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            return this.avaliacaoPriReuniao;
        if ("avaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            return this.avaliacaoUltReuniao;
        if ("codeJuri".equalsIgnoreCase(attributeName))
            return this.codeJuri;
        if ("codeJuriInt".equalsIgnoreCase(attributeName))
            return this.codeJuriInt;
        if ("dateAvaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            return this.dateAvaliacaoPriReuniao;
        if ("dateAvaliacaoProvaPublica".equalsIgnoreCase(attributeName))
            return this.dateAvaliacaoProvaPublica;
        if ("dateAvaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            return this.dateAvaliacaoUltReuniao;
        if ("descAvaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            return this.descAvaliacaoPriReuniao;
        if ("descAvaliacaoProvaPublica".equalsIgnoreCase(attributeName))
            return this.descAvaliacaoProvaPublica;
        if ("descAvaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            return this.descAvaliacaoUltReuniao;
        if ("dispensaPriReuniao".equalsIgnoreCase(attributeName))
            return this.dispensaPriReuniao;
        if ("dispensaUltReuniao".equalsIgnoreCase(attributeName))
            return this.dispensaUltReuniao;
        // Relation names return the related bean object itself, not its key value.
        if ("docjuriExt".equalsIgnoreCase(attributeName))
            return this.docjuriExt;
        if ("docjuriExtId".equalsIgnoreCase(attributeName))
            return this.docjuriExtId;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            return this.funcionariosId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("justifDispensaPriReuniao".equalsIgnoreCase(attributeName))
            return this.justifDispensaPriReuniao;
        if ("justifDispensaUltReuniao".equalsIgnoreCase(attributeName))
            return this.justifDispensaUltReuniao;
        if ("mestrados".equalsIgnoreCase(attributeName))
            return this.mestrados;
        if ("numberAvaliacaoProvaPublica".equalsIgnoreCase(attributeName))
            return this.numberAvaliacaoProvaPublica;
        if ("provaPublicaAprovada".equalsIgnoreCase(attributeName))
            return this.provaPublicaAprovada;
        if ("tableFuncJuri".equalsIgnoreCase(attributeName))
            return this.tableFuncJuri;
        if ("tableQualita".equalsIgnoreCase(attributeName))
            return this.tableQualita;
        if ("tableQualitaId".equalsIgnoreCase(attributeName))
            return this.tableQualitaId;
        return null;
    }

    /**
     * Every branch is tested in turn with no early return. A bare relation name replaces the
     * related bean with the given value. A name made of a relation name and a dot, such as
     * "funcionarios.id", creates that bean if it is null and forwards the part after the first dot
     * to the bean's own setAttribute. The dotted-prefix tests are case-sensitive, while the
     * bare-name tests ignore case.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("docjuriExt".equalsIgnoreCase(attributeName))
            this.docjuriExt = (pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt) attributeValue;
        if (attributeName != null && attributeName.startsWith("docjuriExt.")) {
            if (this.docjuriExt == null)
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            // split with a limit of two keeps deeper paths whole: "docjuriExt.a.b" forwards "a.b"
            // to the DocjuriExt bean, which handles the next level itself.
            this.docjuriExt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare mestrados value must already be a Mestrados bean; setAttributeFromString is the
        // method that builds one from a key string.
        if ("mestrados".equalsIgnoreCase(attributeName))
            this.mestrados = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableFuncJuri".equalsIgnoreCase(attributeName))
            this.tableFuncJuri = (pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableFuncJuri.")) {
            if (this.tableFuncJuri == null)
                this.tableFuncJuri = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            this.tableFuncJuri.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableQualita".equalsIgnoreCase(attributeName))
            this.tableQualita = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values are cast to the field type, so a non-null value of another type throws
        // ClassCastException. A null value clears the field, because casting null never fails.
        if ("avaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            this.avaliacaoPriReuniao = (String) attributeValue;
        if ("avaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            this.avaliacaoUltReuniao = (String) attributeValue;
        // Long columns need a Long object; an Integer value throws ClassCastException here, since
        // casts do no numeric widening.
        if ("codeJuri".equalsIgnoreCase(attributeName))
            this.codeJuri = (Long) attributeValue;
        if ("codeJuriInt".equalsIgnoreCase(attributeName))
            this.codeJuriInt = (String) attributeValue;
        if ("dateAvaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoPriReuniao = (java.util.Date) attributeValue;
        if ("dateAvaliacaoProvaPublica".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoProvaPublica = (java.util.Date) attributeValue;
        if ("dateAvaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoUltReuniao = (java.util.Date) attributeValue;
        if ("descAvaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            this.descAvaliacaoPriReuniao = (String) attributeValue;
        if ("descAvaliacaoProvaPublica".equalsIgnoreCase(attributeName))
            this.descAvaliacaoProvaPublica = (String) attributeValue;
        if ("descAvaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            this.descAvaliacaoUltReuniao = (String) attributeValue;
        if ("dispensaPriReuniao".equalsIgnoreCase(attributeName))
            this.dispensaPriReuniao = (String) attributeValue;
        if ("dispensaUltReuniao".equalsIgnoreCase(attributeName))
            this.dispensaUltReuniao = (String) attributeValue;
        if ("docjuriExtId".equalsIgnoreCase(attributeName))
            this.docjuriExtId = (Long) attributeValue;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("justifDispensaPriReuniao".equalsIgnoreCase(attributeName))
            this.justifDispensaPriReuniao = (String) attributeValue;
        if ("justifDispensaUltReuniao".equalsIgnoreCase(attributeName))
            this.justifDispensaUltReuniao = (String) attributeValue;
        if ("numberAvaliacaoProvaPublica".equalsIgnoreCase(attributeName))
            this.numberAvaliacaoProvaPublica = (Long) attributeValue;
        if ("provaPublicaAprovada".equalsIgnoreCase(attributeName))
            this.provaPublicaAprovada = (Boolean) attributeValue;
        if ("tableQualitaId".equalsIgnoreCase(attributeName))
            this.tableQualitaId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily on the first call, under the class lock that synchronized
        // takes. After this block it holds the single entry "id", so the key has one column.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        // Returns the shared list itself, not a copy. Callers must not modify it, because
        // getPKFieldListAsString, getPKFields and isCompositePK all read the same list.
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, putting a comma before every name except the
     * first. With the single key this gives "id"; a list holding "id" and "code" would give
     * "id,code".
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
        // Delegates to a static method on JuriFieldAttributes, so every Juri reports the same
        // description field.
        return JuriFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Juri.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the key has more than one column; with the single "id" key this returns
        // false.
        return (Juri.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it first. A name containing a
     * dot goes to the inherited bean-path parser. Otherwise the value comes from getAttribute:
     * null becomes the empty string, and anything else is rendered by toString and trimmed, so a
     * stored "  A1 " reads as "A1".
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

    /**
     * All fields use wrapper or reference types, so each starts as null until a setter,
     * setAttribute or setAttributeFromString assigns it.
     */
    private String avaliacaoPriReuniao;
    private String avaliacaoUltReuniao;
    private Long codeJuri;
    private String codeJuriInt;
    private java.util.Date dateAvaliacaoPriReuniao;
    private java.util.Date dateAvaliacaoProvaPublica;
    private java.util.Date dateAvaliacaoUltReuniao;
    private String descAvaliacaoPriReuniao;
    private String descAvaliacaoProvaPublica;
    private String descAvaliacaoUltReuniao;
    private String dispensaPriReuniao;
    private String dispensaUltReuniao;
    /**
     * A relation bean and its matching Id field are separate fields. Setting one through any
     * setter in this class leaves the other unchanged, so code that needs both to agree must set
     * both.
     */
    private pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt docjuriExt;
    private Long docjuriExtId;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long funcionariosId;
    private Long id;
    private String justifDispensaPriReuniao;
    private String justifDispensaUltReuniao;
    /**
     * The mestrados and tableFuncJuri relations have no separate id field in this class, unlike
     * docjuriExt, funcionarios and tableQualita.
     */
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados;
    private Long numberAvaliacaoProvaPublica;
    private Boolean provaPublicaAprovada;
    private pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri tableFuncJuri;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualita;
    private Long tableQualitaId;
    /**
     * Cache for getPKFieldList, shared by all instances and null until that method first runs.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * The no-argument constructor leaves every field null; the static dummyObj is built this way.
     */
    public Juri() {
    }

    /**
     * Sets only the key; all other columns and relations stay null.
     */
    public Juri(Long id) {
        this.id = id;
    }

    /**
     * Getters return the stored reference. Each setter stores its argument as given and returns
     * this so calls can chain, as in new Juri(5L).setCodeJuri(7L).setProvaPublicaAprovada(true).
     */
    public String getAvaliacaoPriReuniao() {
        return this.avaliacaoPriReuniao;
    }

    public Juri setAvaliacaoPriReuniao(String avaliacaoPriReuniao) {
        this.avaliacaoPriReuniao = avaliacaoPriReuniao;
        return this;
    }

    public String getAvaliacaoUltReuniao() {
        return this.avaliacaoUltReuniao;
    }

    public Juri setAvaliacaoUltReuniao(String avaliacaoUltReuniao) {
        this.avaliacaoUltReuniao = avaliacaoUltReuniao;
        return this;
    }

    public Long getCodeJuri() {
        return this.codeJuri;
    }

    public Juri setCodeJuri(Long codeJuri) {
        this.codeJuri = codeJuri;
        return this;
    }

    public String getCodeJuriInt() {
        return this.codeJuriInt;
    }

    public Juri setCodeJuriInt(String codeJuriInt) {
        this.codeJuriInt = codeJuriInt;
        return this;
    }

    /**
     * The date accessors hand over the same mutable java.util.Date object, so changing that object
     * later also changes this bean's value.
     */
    public java.util.Date getDateAvaliacaoPriReuniao() {
        return this.dateAvaliacaoPriReuniao;
    }

    public Juri setDateAvaliacaoPriReuniao(java.util.Date dateAvaliacaoPriReuniao) {
        this.dateAvaliacaoPriReuniao = dateAvaliacaoPriReuniao;
        return this;
    }

    public java.util.Date getDateAvaliacaoProvaPublica() {
        return this.dateAvaliacaoProvaPublica;
    }

    public Juri setDateAvaliacaoProvaPublica(java.util.Date dateAvaliacaoProvaPublica) {
        this.dateAvaliacaoProvaPublica = dateAvaliacaoProvaPublica;
        return this;
    }

    public java.util.Date getDateAvaliacaoUltReuniao() {
        return this.dateAvaliacaoUltReuniao;
    }

    public Juri setDateAvaliacaoUltReuniao(java.util.Date dateAvaliacaoUltReuniao) {
        this.dateAvaliacaoUltReuniao = dateAvaliacaoUltReuniao;
        return this;
    }

    public String getDescAvaliacaoPriReuniao() {
        return this.descAvaliacaoPriReuniao;
    }

    public Juri setDescAvaliacaoPriReuniao(String descAvaliacaoPriReuniao) {
        this.descAvaliacaoPriReuniao = descAvaliacaoPriReuniao;
        return this;
    }

    public String getDescAvaliacaoProvaPublica() {
        return this.descAvaliacaoProvaPublica;
    }

    public Juri setDescAvaliacaoProvaPublica(String descAvaliacaoProvaPublica) {
        this.descAvaliacaoProvaPublica = descAvaliacaoProvaPublica;
        return this;
    }

    public String getDescAvaliacaoUltReuniao() {
        return this.descAvaliacaoUltReuniao;
    }

    public Juri setDescAvaliacaoUltReuniao(String descAvaliacaoUltReuniao) {
        this.descAvaliacaoUltReuniao = descAvaliacaoUltReuniao;
        return this;
    }

    public String getDispensaPriReuniao() {
        return this.dispensaPriReuniao;
    }

    public Juri setDispensaPriReuniao(String dispensaPriReuniao) {
        this.dispensaPriReuniao = dispensaPriReuniao;
        return this;
    }

    public String getDispensaUltReuniao() {
        return this.dispensaUltReuniao;
    }

    public Juri setDispensaUltReuniao(String dispensaUltReuniao) {
        this.dispensaUltReuniao = dispensaUltReuniao;
        return this;
    }

    /**
     * This can be null even when docjuriExtId holds a value, because the two fields are stored
     * separately.
     */
    public pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt getDocjuriExt() {
        return this.docjuriExt;
    }

    public Juri setDocjuriExt(pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt docjuriExt) {
        this.docjuriExt = docjuriExt;
        return this;
    }

    public Long getDocjuriExtId() {
        return this.docjuriExtId;
    }

    public Juri setDocjuriExtId(Long docjuriExtId) {
        this.docjuriExtId = docjuriExtId;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public Juri setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getFuncionariosId() {
        return this.funcionariosId;
    }

    public Juri setFuncionariosId(Long funcionariosId) {
        this.funcionariosId = funcionariosId;
        return this;
    }

    /**
     * The primary key, the only property that getPKFieldList names.
     */
    public Long getId() {
        return this.id;
    }

    public Juri setId(Long id) {
        this.id = id;
        return this;
    }

    public String getJustifDispensaPriReuniao() {
        return this.justifDispensaPriReuniao;
    }

    public Juri setJustifDispensaPriReuniao(String justifDispensaPriReuniao) {
        this.justifDispensaPriReuniao = justifDispensaPriReuniao;
        return this;
    }

    public String getJustifDispensaUltReuniao() {
        return this.justifDispensaUltReuniao;
    }

    public Juri setJustifDispensaUltReuniao(String justifDispensaUltReuniao) {
        this.justifDispensaUltReuniao = justifDispensaUltReuniao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestrados() {
        return this.mestrados;
    }

    public Juri setMestrados(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados) {
        this.mestrados = mestrados;
        return this;
    }

    public Long getNumberAvaliacaoProvaPublica() {
        return this.numberAvaliacaoProvaPublica;
    }

    public Juri setNumberAvaliacaoProvaPublica(Long numberAvaliacaoProvaPublica) {
        this.numberAvaliacaoProvaPublica = numberAvaliacaoProvaPublica;
        return this;
    }

    /**
     * As a Boolean wrapper this has three states: true, false, or null when unset.
     */
    public Boolean getProvaPublicaAprovada() {
        return this.provaPublicaAprovada;
    }

    public Juri setProvaPublicaAprovada(Boolean provaPublicaAprovada) {
        this.provaPublicaAprovada = provaPublicaAprovada;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri getTableFuncJuri() {
        return this.tableFuncJuri;
    }

    public Juri setTableFuncJuri(pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri tableFuncJuri) {
        this.tableFuncJuri = tableFuncJuri;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualita() {
        return this.tableQualita;
    }

    public Juri setTableQualita(pt.bratevex.alratro.model.data.cse.TableQualita tableQualita) {
        this.tableQualita = tableQualita;
        return this;
    }

    public Long getTableQualitaId() {
        return this.tableQualitaId;
    }

    public Juri setTableQualitaId(Long tableQualitaId) {
        this.tableQualitaId = tableQualitaId;
        return this;
    }

    /**
     * Renders the class name, the hashCode() in hex and the twenty scalar fields in
     * Fields.values() order, each as name='value' followed by a space; relation beans are left
     * out. A bean with only id 5 set gives a string that starts with the class name and "@", then
     * contains avaliacaoPriReuniao='null' and so on through id='5' to tableQualitaId='null' ].
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.AVALIACAOPRIREUNIAO).append("='").append(getAvaliacaoPriReuniao()).append("' ");
        buffer.append(Fields.AVALIACAOULTREUNIAO).append("='").append(getAvaliacaoUltReuniao()).append("' ");
        buffer.append(Fields.CODEJURI).append("='").append(getCodeJuri()).append("' ");
        buffer.append(Fields.CODEJURIINT).append("='").append(getCodeJuriInt()).append("' ");
        buffer.append(Fields.DATEAVALIACAOPRIREUNIAO).append("='").append(getDateAvaliacaoPriReuniao()).append("' ");
        buffer.append(Fields.DATEAVALIACAOPROVAPUBLICA).append("='").append(getDateAvaliacaoProvaPublica()).append("' ");
        buffer.append(Fields.DATEAVALIACAOULTREUNIAO).append("='").append(getDateAvaliacaoUltReuniao()).append("' ");
        buffer.append(Fields.DESCAVALIACAOPRIREUNIAO).append("='").append(getDescAvaliacaoPriReuniao()).append("' ");
        buffer.append(Fields.DESCAVALIACAOPROVAPUBLICA).append("='").append(getDescAvaliacaoProvaPublica()).append("' ");
        buffer.append(Fields.DESCAVALIACAOULTREUNIAO).append("='").append(getDescAvaliacaoUltReuniao()).append("' ");
        buffer.append(Fields.DISPENSAPRIREUNIAO).append("='").append(getDispensaPriReuniao()).append("' ");
        buffer.append(Fields.DISPENSAULTREUNIAO).append("='").append(getDispensaUltReuniao()).append("' ");
        buffer.append(Fields.DOCJURIEXTID).append("='").append(getDocjuriExtId()).append("' ");
        buffer.append(Fields.FUNCIONARIOSID).append("='").append(getFuncionariosId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.JUSTIFDISPENSAPRIREUNIAO).append("='").append(getJustifDispensaPriReuniao()).append("' ");
        buffer.append(Fields.JUSTIFDISPENSAULTREUNIAO).append("='").append(getJustifDispensaUltReuniao()).append("' ");
        buffer.append(Fields.NUMBERAVALIACAOPROVAPUBLICA).append("='").append(getNumberAvaliacaoProvaPublica()).append("' ");
        buffer.append(Fields.PROVAPUBLICAAPROVADA).append("='").append(getProvaPublicaAprovada()).append("' ");
        buffer.append(Fields.TABLEQUALITAID).append("='").append(getTableQualitaId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Juri other) {
        // Because the parameter type is Juri, this method is chosen only when the argument's
        // static type is Juri. It compares the full toString renderings, which include the
        // hashCode() hex as well as the twenty scalar fields, and it throws NullPointerException
        // when other is null.
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are handled first: the relation bean is created if it is null, and the part
     * after the first dot is passed to the bean's own setAttributeFromString. Bare names are then
     * matched case-insensitively, while the dotted tests are case-sensitive.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("docjuriExt.")) {
            if (this.docjuriExt == null)
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            this.docjuriExt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableFuncJuri.")) {
            if (this.tableFuncJuri == null)
                this.tableFuncJuri = new pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri();
            this.tableFuncJuri.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation value is read as the key of the related row. Null or "" clears the
        // relation; any other value replaces the old bean with a new one that has only that key
        // set. The key property is codeDocjuriExt here, id for mestrados and codeQualita for
        // tableQualita.
        if ("docjuriExt".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.docjuriExt = null;
            else {
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
                this.docjuriExt.setAttributeFromString("codeDocjuriExt", attributeValue);
            }
        }
        if ("mestrados".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestrados = null;
            else {
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestrados.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableQualita".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualita = null;
            else {
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
                this.tableQualita.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        // Text columns store the string as given, so "" stays "" and surrounding spaces are kept,
        // unlike the numeric columns, which turn "" into null.
        if ("avaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            this.avaliacaoPriReuniao = attributeValue;
        if ("avaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            this.avaliacaoUltReuniao = attributeValue;
        // Numeric columns map null or "" to null and otherwise trim and parse, so " 42 " becomes
        // 42L. Text that is not a whole number throws NumberFormatException, and so does a value
        // made only of spaces, since it trims to "".
        if ("codeJuri".equalsIgnoreCase(attributeName))
            this.codeJuri = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeJuriInt".equalsIgnoreCase(attributeName))
            this.codeJuriInt = attributeValue;
        // Date columns map null or "" to null; any other value goes to AttributeParser.toDate,
        // whose accepted formats decide what parses.
        if ("dateAvaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoPriReuniao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateAvaliacaoProvaPublica".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoProvaPublica = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateAvaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoUltReuniao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descAvaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            this.descAvaliacaoPriReuniao = attributeValue;
        if ("descAvaliacaoProvaPublica".equalsIgnoreCase(attributeName))
            this.descAvaliacaoProvaPublica = attributeValue;
        if ("descAvaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            this.descAvaliacaoUltReuniao = attributeValue;
        if ("dispensaPriReuniao".equalsIgnoreCase(attributeName))
            this.dispensaPriReuniao = attributeValue;
        if ("dispensaUltReuniao".equalsIgnoreCase(attributeName))
            this.dispensaUltReuniao = attributeValue;
        if ("docjuriExtId".equalsIgnoreCase(attributeName))
            this.docjuriExtId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("justifDispensaPriReuniao".equalsIgnoreCase(attributeName))
            this.justifDispensaPriReuniao = attributeValue;
        if ("justifDispensaUltReuniao".equalsIgnoreCase(attributeName))
            this.justifDispensaUltReuniao = attributeValue;
        if ("numberAvaliacaoProvaPublica".equalsIgnoreCase(attributeName))
            this.numberAvaliacaoProvaPublica = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Boolean.valueOf yields true only for "true" in any letter case, so "1" or "yes" become
        // false rather than null.
        if ("provaPublicaAprovada".equalsIgnoreCase(attributeName))
            this.provaPublicaAprovada = attributeValue == null || "".equals(attributeValue) ? null : Boolean.valueOf(attributeValue.trim());
        if ("tableQualitaId".equalsIgnoreCase(attributeName))
            this.tableQualitaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the factory named by SESSION_FACTORY_NAME; it neither
        // begins nor commits a transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static Juri getProxy(Session session, Long id) {
        // A null id returns null before the session is touched.
        if (id == null)
            return null;
        // Hibernate's load may return an uninitialised proxy without querying the database. A
        // missing row then surfaces as an exception only when the proxy is first used.
        return (Juri) session.load(Juri.class, id);
    }

    public static Juri getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The method records whether a transaction was already open, so it begins and commits one
        // only when it was not. A transaction the caller started is left open for the caller to
        // finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // load may hand back a proxy that has not yet queried the database, and that proxy is
        // returned after this method's own commit when one was made.
        Juri result = (Juri) session.load(Juri.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Juri getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Unlike getProxy, Session.get returns a loaded entity, either by querying or by reusing
        // one already in the session, and it returns null when no row has this id.
        return (Juri) session.get(Juri.class, id);
    }

    public static Juri getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction rule as getProxy(Long): begin and commit only when no transaction was
        // active, so a call made inside a running unit of work joins it.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Returns a fully loaded Juri, or null when no row matches the id.
        Juri result = (Juri) session.get(Juri.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
