/*
 * Maps one row of T_AVALUNO in the alratro session factory: a composite key held in an AvalunoId,
 * nine scalar columns, seven single related beans and a set of RevisaoNotas. Attributes are read
 * and written by name, either as typed objects (getAttributeNoGraphNavigation, setAttribute) or as
 * strings (getAttributeAsString, setAttributeFromString). A dotted name such as "inscri.x" creates
 * the nested bean on demand and passes it the rest of the path. The inner Relations class builds
 * criteria path strings, starting from a root that FK() returns. Static helpers build a
 * HibernateDataSet or fetch rows through the current Hibernate session, and start and commit a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table T_AVALUNO,
 * hibernate sessionFactory alratro.
 *
 **/
public class Avaluno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Avaluno>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEFINAL = "codeFinal";
        public static final String DATEAVALIA = "dateAvalia";
        public static final String IDDOCEXAME = "idDocExame";
        public static final String NIA = "nia";
        public static final String NUMBERAVALIA = "numberAvalia";
        public static final String PROTEGIDO = "protegido";
        public static final String SQAVALIA = "sqAvalia";
        public static final String TABLESALAINSTANCEFROMID = "tableSalaInstanceFromId";
        public static final String TURMAEXAME = "turmaExame";
        public static final String INSCRI = "inscri";
        public static final String TABLEEPOAVA = "tableEpoava";
        public static final String TABLELOCALEXAME = "tableLocalexame";
        public static final String TABLEMOTIVOSCOINCIDE = "tableMotivosCoincide";
        public static final String TABLEQUALITA = "tableQualita";
        public static final String TABLESALA = "tableSala";
        public static final String TABLESTAEPO = "tableStaepo";
        public static final String REVISAONOTASES = "revisaoNotases";
        public static final String ID = "id";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Lists only the nine scalar column names, in the order toString prints them. The relation
         * names and the key-part names (ID, CODEALUNO and the rest) are left out, even though they
         * are declared above.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEFINAL);
            _fields.add(DATEAVALIA);
            _fields.add(IDDOCEXAME);
            _fields.add(NIA);
            _fields.add(NUMBERAVALIA);
            _fields.add(PROTEGIDO);
            _fields.add(SQAVALIA);
            _fields.add(TABLESALAINSTANCEFROMID);
            _fields.add(TURMAEXAME);
            return _fields;
        }
    }

    /**
     * One shared definitions object for the whole class; getDefinitions hands out this same
     * instance to every Avaluno.
     */
    public static AvalunoFieldAttributes FieldAttributes = new AvalunoFieldAttributes();

    @Override
    public AvalunoFieldAttributes getDefinitions() {
        return Avaluno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix that buildPath puts before each name. FK() passes null for the
         * root, and each navigation method passes the path built so far.
         */
        public Relations(String currentPath) {
            super(Avaluno.this, currentPath);
        }

        /**
         * A throwaway AvalunoId exists only to be the outer instance of its inner Relations class.
         * The returned object continues the path from "id".
         */
        public AvalunoId.Relations id() {
            AvalunoId c = new AvalunoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path of the key itself, as a string, instead of a Relations object to
         * navigate further.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method follows the same pattern: it creates an empty related bean and
         * returns that bean's Relations rooted at this path plus the relation name. Calls can
         * therefore chain into paths like "inscri.<field>".
         */
        public pt.bratevex.alratro.model.data.cse.Inscri.Relations inscri() {
            pt.bratevex.alratro.model.data.cse.Inscri c = new pt.bratevex.alratro.model.data.cse.Inscri();
            return c.new Relations(buildPath("inscri"));
        }

        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoava() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoava"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLocalexame.Relations tableLocalexame() {
            pt.bratevex.alratro.model.data.cse.TableLocalexame c = new pt.bratevex.alratro.model.data.cse.TableLocalexame();
            return c.new Relations(buildPath("tableLocalexame"));
        }

        public pt.bratevex.alratro.model.data.cse.TableMotivosCoincide.Relations tableMotivosCoincide() {
            pt.bratevex.alratro.model.data.cse.TableMotivosCoincide c = new pt.bratevex.alratro.model.data.cse.TableMotivosCoincide();
            return c.new Relations(buildPath("tableMotivosCoincide"));
        }

        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualita() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualita"));
        }

        public pt.bratevex.alratro.model.data.csh.TableSala.Relations tableSala() {
            pt.bratevex.alratro.model.data.csh.TableSala c = new pt.bratevex.alratro.model.data.csh.TableSala();
            return c.new Relations(buildPath("tableSala"));
        }

        public pt.bratevex.alratro.model.data.cse.TableStaepo.Relations tableStaepo() {
            pt.bratevex.alratro.model.data.cse.TableStaepo c = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            return c.new Relations(buildPath("tableStaepo"));
        }

        public pt.bratevex.alratro.model.data.web_cse.RevisaoNotas.Relations revisaoNotases() {
            pt.bratevex.alratro.model.data.web_cse.RevisaoNotas c = new pt.bratevex.alratro.model.data.web_cse.RevisaoNotas();
            return c.new Relations(buildPath("revisaoNotases"));
        }

        /**
         * The upper-case methods return the full criteria path of a scalar column below the
         * current path. They cover the same nine names as Fields.values().
         */
        public String CODEFINAL() {
            return buildPath("codeFinal");
        }

        public String DATEAVALIA() {
            return buildPath("dateAvalia");
        }

        public String IDDOCEXAME() {
            return buildPath("idDocExame");
        }

        public String NIA() {
            return buildPath("nia");
        }

        public String NUMBERAVALIA() {
            return buildPath("numberAvalia");
        }

        public String PROTEGIDO() {
            return buildPath("protegido");
        }

        public String SQAVALIA() {
            return buildPath("sqAvalia");
        }

        public String TABLESALAINSTANCEFROMID() {
            return buildPath("tableSalaInstanceFromId");
        }

        public String TURMAEXAME() {
            return buildPath("turmaExame");
        }

    }

    /**
     * A blank instance kept only as the outer object for Relations, because an inner class needs
     * an enclosing instance.
     */
    private static Avaluno dummyObj = new Avaluno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path marks the root, so the paths built from here start at this entity's own
        // attribute names.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Avaluno> getDataSet() {
        return Avaluno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Avaluno> getDataSetInstance() {
        // Builds a new data set on every call. The key names are passed comma-joined (for example
        // "a,b" for two key parts), together with the shared FieldAttributes.
        return new HibernateDataSet(Avaluno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched without regard to case, and only against direct fields. Key parts such as
     * codeAluno live inside id and fall through to null, as do unknown names and dotted paths.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeFinal".equalsIgnoreCase(attributeName))
            return this.codeFinal;
        if ("dateAvalia".equalsIgnoreCase(attributeName))
            return this.dateAvalia;
        if ("idDocExame".equalsIgnoreCase(attributeName))
            return this.idDocExame;
        if ("inscri".equalsIgnoreCase(attributeName))
            return this.inscri;
        if ("nia".equalsIgnoreCase(attributeName))
            return this.nia;
        if ("numberAvalia".equalsIgnoreCase(attributeName))
            return this.numberAvalia;
        if ("protegido".equalsIgnoreCase(attributeName))
            return this.protegido;
        if ("revisaoNotases".equalsIgnoreCase(attributeName))
            return this.revisaoNotases;
        if ("sqAvalia".equalsIgnoreCase(attributeName))
            return this.sqAvalia;
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            return this.tableEpoava;
        if ("tableLocalexame".equalsIgnoreCase(attributeName))
            return this.tableLocalexame;
        if ("tableMotivosCoincide".equalsIgnoreCase(attributeName))
            return this.tableMotivosCoincide;
        if ("tableQualita".equalsIgnoreCase(attributeName))
            return this.tableQualita;
        if ("tableSala".equalsIgnoreCase(attributeName))
            return this.tableSala;
        if ("tableSalaInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableSalaInstanceFromId;
        if ("tableStaepo".equalsIgnoreCase(attributeName))
            return this.tableStaepo;
        if ("turmaExame".equalsIgnoreCase(attributeName))
            return this.turmaExame;
        return null;
    }

    /**
     * The checks are independent ifs with no else, so a name can trigger more than one branch. An
     * exact name (any case) replaces the reference with a cast value, and a wrong type throws
     * ClassCastException. A prefix with a dot is matched case-sensitively: the nested bean is
     * created if it is missing, and only the text after the first dot is passed down. For example,
     * "inscri.id.x" hands "id.x" to the Inscri.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.AvalunoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.AvalunoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("inscri".equalsIgnoreCase(attributeName))
            this.inscri = (pt.bratevex.alratro.model.data.cse.Inscri) attributeValue;
        if (attributeName != null && attributeName.startsWith("inscri.")) {
            if (this.inscri == null)
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
            this.inscri.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            this.tableEpoava = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLocalexame".equalsIgnoreCase(attributeName))
            this.tableLocalexame = (pt.bratevex.alratro.model.data.cse.TableLocalexame) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLocalexame.")) {
            if (this.tableLocalexame == null)
                this.tableLocalexame = new pt.bratevex.alratro.model.data.cse.TableLocalexame();
            this.tableLocalexame.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMotivosCoincide".equalsIgnoreCase(attributeName))
            this.tableMotivosCoincide = (pt.bratevex.alratro.model.data.cse.TableMotivosCoincide) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMotivosCoincide.")) {
            if (this.tableMotivosCoincide == null)
                this.tableMotivosCoincide = new pt.bratevex.alratro.model.data.cse.TableMotivosCoincide();
            this.tableMotivosCoincide.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableQualita".equalsIgnoreCase(attributeName))
            this.tableQualita = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSala".equalsIgnoreCase(attributeName))
            this.tableSala = (pt.bratevex.alratro.model.data.csh.TableSala) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStaepo".equalsIgnoreCase(attributeName))
            this.tableStaepo = (pt.bratevex.alratro.model.data.cse.TableStaepo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStaepo.")) {
            if (this.tableStaepo == null)
                this.tableStaepo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            this.tableStaepo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values must already have the exact field type: an Integer passed for idDocExame
        // fails the Long cast, and null simply clears the field.
        if ("codeFinal".equalsIgnoreCase(attributeName))
            this.codeFinal = (Character) attributeValue;
        if ("dateAvalia".equalsIgnoreCase(attributeName))
            this.dateAvalia = (java.sql.Timestamp) attributeValue;
        if ("idDocExame".equalsIgnoreCase(attributeName))
            this.idDocExame = (Long) attributeValue;
        if ("nia".equalsIgnoreCase(attributeName))
            this.nia = (String) attributeValue;
        if ("numberAvalia".equalsIgnoreCase(attributeName))
            this.numberAvalia = (java.math.BigDecimal) attributeValue;
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = (Character) attributeValue;
        if ("sqAvalia".equalsIgnoreCase(attributeName))
            this.sqAvalia = (String) attributeValue;
        if ("tableSalaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableSalaInstanceFromId = (Long) attributeValue;
        if ("turmaExame".equalsIgnoreCase(attributeName))
            this.turmaExame = (String) attributeValue;
        // The set is cast without a check on its element type, so a set of other elements is
        // stored without an error here.
        if ("revisaoNotases".equalsIgnoreCase(attributeName))
            this.revisaoNotases = (java.util.Set<pt.bratevex.alratro.model.data.web_cse.RevisaoNotas>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list once from AvalunoId.Fields, under the class lock, and returns the cached
        // list itself. Callers that modify it change it for every later caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AvalunoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces; a single key part produces no comma. For
     * example, parts p and q give "p,q".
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
        return AvalunoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Avaluno.getPKFieldList();
    }

    /**
     * True when AvalunoId.Fields yields more than one name.
     */
    public boolean isCompositePK() {
        return (Avaluno.getPKFieldList().size() > 1);
    }

    /**
     * "id" is matched exactly, with case, and gives each key part's string joined by ':' in
     * AvalunoId.Fields order. With a null id, every part is empty, so three parts give "::". Any
     * other dotted name goes to the inherited bean-path parser. Plain names read through
     * getAttribute, then null becomes "" and other values are trimmed.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AvalunoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key. setAttribute and setAttributeFromString create it on demand when they receive
     * a path that starts with "id.".
     */
    private AvalunoId id;
    /** column CD_FINAL */
    private Character codeFinal;
    /** column DT_AVALIA */
    private java.sql.Timestamp dateAvalia;
    private Long idDocExame;
    private pt.bratevex.alratro.model.data.cse.Inscri inscri;
    private String nia;
    /** column NR_AVALIA */
    private java.math.BigDecimal numberAvalia;
    private Character protegido;
    /**
     * Collection side of the RevisaoNotas relation. No string setter fills it; it can only be set
     * as a typed Set.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.web_cse.RevisaoNotas> revisaoNotases;
    private String sqAvalia;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava;
    private pt.bratevex.alratro.model.data.cse.TableLocalexame tableLocalexame;
    private pt.bratevex.alratro.model.data.cse.TableMotivosCoincide tableMotivosCoincide;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualita;
    private pt.bratevex.alratro.model.data.csh.TableSala tableSala;
    /**
     * Stored as a plain Long, separate from the tableSala reference; neither setter updates the
     * other.
     */
    private Long tableSalaInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableStaepo tableStaepo;
    private String turmaExame;
    /**
     * Lazily filled cache shared by all instances; only the synchronized getPKFieldList writes it.
     */
    private static java.util.List<String> pkFieldList;

    public Avaluno() {
    }

    /**
     * Sets only the key; every other attribute starts out null.
     */
    public Avaluno(AvalunoId id) {
        this.id = id;
    }

    public AvalunoId getId() {
        return this.id;
    }

    /**
     * Each setter returns this so that calls can be chained; none of them validates its value.
     */
    public Avaluno setId(AvalunoId id) {
        this.id = id;
        return this;
    }

    public Character getCodeFinal() {
        return this.codeFinal;
    }

    public Avaluno setCodeFinal(Character codeFinal) {
        this.codeFinal = codeFinal;
        return this;
    }

    public java.sql.Timestamp getDateAvalia() {
        return this.dateAvalia;
    }

    public Avaluno setDateAvalia(java.sql.Timestamp dateAvalia) {
        this.dateAvalia = dateAvalia;
        return this;
    }

    public Long getIdDocExame() {
        return this.idDocExame;
    }

    public Avaluno setIdDocExame(Long idDocExame) {
        this.idDocExame = idDocExame;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Inscri getInscri() {
        return this.inscri;
    }

    public Avaluno setInscri(pt.bratevex.alratro.model.data.cse.Inscri inscri) {
        this.inscri = inscri;
        return this;
    }

    public String getNia() {
        return this.nia;
    }

    public Avaluno setNia(String nia) {
        this.nia = nia;
        return this;
    }

    public java.math.BigDecimal getNumberAvalia() {
        return this.numberAvalia;
    }

    public Avaluno setNumberAvalia(java.math.BigDecimal numberAvalia) {
        this.numberAvalia = numberAvalia;
        return this;
    }

    public Character getProtegido() {
        return this.protegido;
    }

    public Avaluno setProtegido(Character protegido) {
        this.protegido = protegido;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_cse.RevisaoNotas> getRevisaoNotases() {
        return this.revisaoNotases;
    }

    public Avaluno setRevisaoNotases(java.util.Set<pt.bratevex.alratro.model.data.web_cse.RevisaoNotas> revisaoNotases) {
        this.revisaoNotases = revisaoNotases;
        return this;
    }

    public String getSqAvalia() {
        return this.sqAvalia;
    }

    public Avaluno setSqAvalia(String sqAvalia) {
        this.sqAvalia = sqAvalia;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoava() {
        return this.tableEpoava;
    }

    public Avaluno setTableEpoava(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava) {
        this.tableEpoava = tableEpoava;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLocalexame getTableLocalexame() {
        return this.tableLocalexame;
    }

    public Avaluno setTableLocalexame(pt.bratevex.alratro.model.data.cse.TableLocalexame tableLocalexame) {
        this.tableLocalexame = tableLocalexame;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableMotivosCoincide getTableMotivosCoincide() {
        return this.tableMotivosCoincide;
    }

    public Avaluno setTableMotivosCoincide(pt.bratevex.alratro.model.data.cse.TableMotivosCoincide tableMotivosCoincide) {
        this.tableMotivosCoincide = tableMotivosCoincide;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualita() {
        return this.tableQualita;
    }

    public Avaluno setTableQualita(pt.bratevex.alratro.model.data.cse.TableQualita tableQualita) {
        this.tableQualita = tableQualita;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableSala getTableSala() {
        return this.tableSala;
    }

    public Avaluno setTableSala(pt.bratevex.alratro.model.data.csh.TableSala tableSala) {
        this.tableSala = tableSala;
        return this;
    }

    public Long getTableSalaInstanceFromId() {
        return this.tableSalaInstanceFromId;
    }

    public Avaluno setTableSalaInstanceFromId(Long tableSalaInstanceFromId) {
        this.tableSalaInstanceFromId = tableSalaInstanceFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableStaepo getTableStaepo() {
        return this.tableStaepo;
    }

    public Avaluno setTableStaepo(pt.bratevex.alratro.model.data.cse.TableStaepo tableStaepo) {
        this.tableStaepo = tableStaepo;
        return this;
    }

    public String getTurmaExame() {
        return this.turmaExame;
    }

    public Avaluno setTurmaExame(String turmaExame) {
        this.turmaExame = turmaExame;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text before " [" holds the class name and identity hash. equals cuts this prefix off
        // so that only the attribute values are compared.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Prints only the nine scalar columns; the id and the related beans do not appear.
        buffer.append(Fields.CODEFINAL).append("='").append(getCodeFinal()).append("' ");
        buffer.append(Fields.DATEAVALIA).append("='").append(getDateAvalia()).append("' ");
        buffer.append(Fields.IDDOCEXAME).append("='").append(getIdDocExame()).append("' ");
        buffer.append(Fields.NIA).append("='").append(getNia()).append("' ");
        buffer.append(Fields.NUMBERAVALIA).append("='").append(getNumberAvalia()).append("' ");
        buffer.append(Fields.PROTEGIDO).append("='").append(getProtegido()).append("' ");
        buffer.append(Fields.SQAVALIA).append("='").append(getSqAvalia()).append("' ");
        buffer.append(Fields.TABLESALAINSTANCEFROMID).append("='").append(getTableSalaInstanceFromId()).append("' ");
        buffer.append(Fields.TURMAEXAME).append("='").append(getTurmaExame()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads equals(Avaluno) rather than overriding Object.equals, so collections and
     * Hibernate do not use it. It compares the class names and the toString text from " [" onward,
     * so the key and the relations are ignored. Two rows with different ids but the same nine
     * values count as equal. other must not be null.
     */
    public boolean equals(Avaluno other) {
        String mine = toString();
        String theirs = other.toString();
        return getClass().getName().equals(other.getClass().getName())
                && mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    /**
     * The string counterpart of setAttribute; like it, all branches are plain ifs with no else.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Mirrors getAttributeAsString: the value is split on ':' and the pieces are assigned to
        // the key parts in AvalunoId.Fields order. For example, "A:B:C" sets the first three
        // parts. Fewer pieces than parts throws ArrayIndexOutOfBoundsException, and a null value
        // throws NullPointerException.
        if ("id".equals(attributeName)) {
            AvalunoId newID = new AvalunoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AvalunoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.AvalunoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted paths behave as in setAttribute. The nested bean is created when it is missing,
        // and the rest of the path, parsed from a string, goes to that bean's
        // setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("inscri.")) {
            if (this.inscri == null)
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
            this.inscri.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLocalexame.")) {
            if (this.tableLocalexame == null)
                this.tableLocalexame = new pt.bratevex.alratro.model.data.cse.TableLocalexame();
            this.tableLocalexame.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMotivosCoincide.")) {
            if (this.tableMotivosCoincide == null)
                this.tableMotivosCoincide = new pt.bratevex.alratro.model.data.cse.TableMotivosCoincide();
            this.tableMotivosCoincide.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStaepo.")) {
            if (this.tableStaepo == null)
                this.tableStaepo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            this.tableStaepo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name replaces the bean with a new one whose key alone is set from the
        // string; null or "" clears the reference. Inscri and TableEpoava receive it as "id", so a
        // composite value uses their own ':' format.
        if ("inscri".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.inscri = null;
            else {
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
                this.inscri.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoava = null;
            else {
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoava.setAttributeFromString("id", attributeValue);
            }
        }
        // TableQualita and TableStaepo take the string as their single key column.
        // tableLocalexame, tableMotivosCoincide, tableSala and revisaoNotases have no bare-name
        // branch here, so such calls change nothing.
        if ("tableQualita".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualita = null;
            else {
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
                this.tableQualita.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        if ("tableStaepo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableStaepo = null;
            else {
                this.tableStaepo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
                this.tableStaepo.setAttributeFromString("codeStaEpo", attributeValue);
            }
        }
        // Only the first character is kept, so "SX" stores 'S'.
        if ("codeFinal".equalsIgnoreCase(attributeName))
            this.codeFinal = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // The text is turned into a date by AttributeParser.toDate, and its millisecond value
        // becomes a Timestamp.
        if ("dateAvalia".equalsIgnoreCase(attributeName))
            this.dateAvalia = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        // The empty check runs before trim, so "  " is not treated as empty and Long.valueOf
        // throws NumberFormatException. " 12 " becomes 12.
        if ("idDocExame".equalsIgnoreCase(attributeName))
            this.idDocExame = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The string is stored unchanged; an empty string stays "" instead of becoming null,
        // unlike the typed fields.
        if ("nia".equalsIgnoreCase(attributeName))
            this.nia = attributeValue;
        // Non-numeric text throws NumberFormatException from the BigDecimal constructor.
        if ("numberAvalia".equalsIgnoreCase(attributeName))
            this.numberAvalia = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("sqAvalia".equalsIgnoreCase(attributeName))
            this.sqAvalia = attributeValue;
        if ("tableSalaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableSalaInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("turmaExame".equalsIgnoreCase(attributeName))
            this.turmaExame = attributeValue;
    }

    public Session getSession() {
        // Uses the factory's current-session context, so callers must be inside whatever scope
        // that context requires.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may return an uninitialised proxy without querying; a missing row shows up
     * later, when the proxy is first accessed. A null id returns null before the session is used.
     */
    public static Avaluno getProxy(Session session, pt.bratevex.alratro.model.data.cse.AvalunoId id) {
        if (id == null)
            return null;
        return (Avaluno) session.load(Avaluno.class, id);
    }

    public static Avaluno getProxy(pt.bratevex.alratro.model.data.cse.AvalunoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // If the caller already has a transaction, it is left open for them; otherwise one is
        // started and committed around the load.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Avaluno result = (Avaluno) session.load(Avaluno.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike load, get queries when needed and returns null if no row has this key.
     */
    public static Avaluno getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.AvalunoId id) {
        if (id == null)
            return null;
        return (Avaluno) session.get(Avaluno.class, id);
    }

    public static Avaluno getInstance(pt.bratevex.alratro.model.data.cse.AvalunoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: the method commits only a transaction it started
        // itself.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Avaluno result = (Avaluno) session.get(Avaluno.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
