/*
 * Maps one row of table T_AVATURMA in schema CSE to a Hibernate bean bound to the "alratro"
 * session factory, with a composite key held in AvaturmaId and links to TableEpoava, TableSala and
 * Turma. Generic callers read and write attributes by name through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString. A dotted name such as "turma.x" creates the related
 * object if it is missing and hands the rest of the name on to it. The nested Relations class
 * turns attribute names into criteria paths, while getDataSetInstance, getProxy and getInstance
 * reach the database. Key field names come from AvaturmaId.Fields and are cached once in a static
 * list shared by all instances.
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
 * Bean with relations and attributes definitions for the table T_AVATURMA,
 * hibernate sessionFactory alratro.
 *
 **/
public class Avaturma extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Avaturma>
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
         * String constants for attribute names; each literal must stay equal to the bean field of
         * the same name, since the by-name accessors below compare against their own copies of
         * these literals.
         */
        public static final String CODEAUTOINSCREVER = "codeAutoInscrever";
        public static final String DATACONSULTA = "dataConsulta";
        public static final String DATEEXAME = "dateExame";
        public static final String DESCAVALIA = "descAvalia";
        public static final String HORAFINALCONSULTA = "horaFinalConsulta";
        public static final String HORAINICIOCONSULTA = "horaInicioConsulta";
        public static final String NTMAXIMA = "ntMaxima";
        public static final String NTMINIMA = "ntMinima";
        public static final String NUMBERNOTAPR = "numberNotApr";
        public static final String NUMBERNOTREP = "numberNotRep";
        public static final String NUMBERPONDERA = "numberPondera";
        public static final String SALA = "sala";
        public static final String SYNCAVALUNO = "syncAvaluno";
        public static final String TABLESALAID = "tableSalaId";
        public static final String TABLESALAPROXYFROMID = "tableSalaProxyFromId";
        public static final String TABLEEPOAVA = "tableEpoava";
        public static final String TABLESALA = "tableSala";
        public static final String TURMA = "turma";
        public static final String ID = "id";
        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETURMA = "codeTurma";

        /**
         * Builds a new list on each call, so callers may change it freely. It holds only the
         * fifteen attributes stored directly as plain values, not the other constants declared
         * above, and in the same order toString prints them.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAUTOINSCREVER);
            _fields.add(DATACONSULTA);
            _fields.add(DATEEXAME);
            _fields.add(DESCAVALIA);
            _fields.add(HORAFINALCONSULTA);
            _fields.add(HORAINICIOCONSULTA);
            _fields.add(NTMAXIMA);
            _fields.add(NTMINIMA);
            _fields.add(NUMBERNOTAPR);
            _fields.add(NUMBERNOTREP);
            _fields.add(NUMBERPONDERA);
            _fields.add(SALA);
            _fields.add(SYNCAVALUNO);
            _fields.add(TABLESALAID);
            _fields.add(TABLESALAPROXYFROMID);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every
     * HibernateDataSet built here; the static block of its class fills the definitions when that
     * class is initialized.
     */
    public static AvaturmaFieldAttributes FieldAttributes = new AvaturmaFieldAttributes();

    @Override
    public AvaturmaFieldAttributes getDefinitions() {
        return Avaturma.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing bean and the path prefix to AbstractRelations, which the buildPath
         * calls below rely on; FK() passes null as the prefix.
         */
        public Relations(String currentPath) {
            super(Avaturma.this, currentPath);
        }

        /**
         * Creates a throwaway target bean only because its Relations is an inner class and needs
         * an enclosing object; the new Relations starts from this entity's "id" path, so paths can
         * be chained across entities.
         */
        public AvaturmaId.Relations id() {
            AvaturmaId c = new AvaturmaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern as id(): the returned Relations continues the path from "tableEpoava", and
         * tableSala() and turma() do the same for their own names.
         */
        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoava() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoava"));
        }

        public pt.bratevex.alratro.model.data.csh.TableSala.Relations tableSala() {
            pt.bratevex.alratro.model.data.csh.TableSala c = new pt.bratevex.alratro.model.data.csh.TableSala();
            return c.new Relations(buildPath("tableSala"));
        }

        public pt.bratevex.alratro.model.data.cse.Turma.Relations turma() {
            pt.bratevex.alratro.model.data.cse.Turma c = new pt.bratevex.alratro.model.data.cse.Turma();
            return c.new Relations(buildPath("turma"));
        }

        /**
         * Each upper-case method returns the path of one plain attribute for use in criteria; the
         * literal must match the field name exactly, as in the Fields constants.
         */
        public String CODEAUTOINSCREVER() {
            return buildPath("codeAutoInscrever");
        }

        public String DATACONSULTA() {
            return buildPath("dataConsulta");
        }

        public String DATEEXAME() {
            return buildPath("dateExame");
        }

        public String DESCAVALIA() {
            return buildPath("descAvalia");
        }

        public String HORAFINALCONSULTA() {
            return buildPath("horaFinalConsulta");
        }

        public String HORAINICIOCONSULTA() {
            return buildPath("horaInicioConsulta");
        }

        public String NTMAXIMA() {
            return buildPath("ntMaxima");
        }

        public String NTMINIMA() {
            return buildPath("ntMinima");
        }

        public String NUMBERNOTAPR() {
            return buildPath("numberNotApr");
        }

        public String NUMBERNOTREP() {
            return buildPath("numberNotRep");
        }

        public String NUMBERPONDERA() {
            return buildPath("numberPondera");
        }

        public String SALA() {
            return buildPath("sala");
        }

        public String SYNCAVALUNO() {
            return buildPath("syncAvaluno");
        }

        public String TABLESALAID() {
            return buildPath("tableSalaId");
        }

        public String TABLESALAPROXYFROMID() {
            return buildPath("tableSalaProxyFromId");
        }

    }

    /**
     * Exists only so the static FK() can create an inner Relations, which Java allows only through
     * an enclosing instance; its data fields are never read.
     */
    private static Avaturma dummyObj = new Avaturma();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Instance route to the same data set as the static getDataSetInstance, for callers that hold
     * only a bean.
     */
    public IDataSet<Avaturma> getDataSet() {
        return Avaturma.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Avaturma> getDataSetInstance() {
        // Builds a new data set on every call, passing the bean class, the "alratro" session
        // factory, the key field names joined by commas (see getPKFieldListAsString) and the
        // shared attribute definitions.
        return new HibernateDataSet(Avaturma.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks a name up case-insensitively among the nineteen stored fields, related objects and the
     * key included, without following dotted paths. An unknown name and an unset field both give
     * null, so a caller cannot tell them apart here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeAutoInscrever".equalsIgnoreCase(attributeName))
            return this.codeAutoInscrever;
        if ("dataConsulta".equalsIgnoreCase(attributeName))
            return this.dataConsulta;
        if ("dateExame".equalsIgnoreCase(attributeName))
            return this.dateExame;
        if ("descAvalia".equalsIgnoreCase(attributeName))
            return this.descAvalia;
        if ("horaFinalConsulta".equalsIgnoreCase(attributeName))
            return this.horaFinalConsulta;
        if ("horaInicioConsulta".equalsIgnoreCase(attributeName))
            return this.horaInicioConsulta;
        if ("ntMaxima".equalsIgnoreCase(attributeName))
            return this.ntMaxima;
        if ("ntMinima".equalsIgnoreCase(attributeName))
            return this.ntMinima;
        if ("numberNotApr".equalsIgnoreCase(attributeName))
            return this.numberNotApr;
        if ("numberNotRep".equalsIgnoreCase(attributeName))
            return this.numberNotRep;
        if ("numberPondera".equalsIgnoreCase(attributeName))
            return this.numberPondera;
        if ("sala".equalsIgnoreCase(attributeName))
            return this.sala;
        if ("syncAvaluno".equalsIgnoreCase(attributeName))
            return this.syncAvaluno;
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            return this.tableEpoava;
        if ("tableSala".equalsIgnoreCase(attributeName))
            return this.tableSala;
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            return this.tableSalaId;
        if ("tableSalaProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableSalaProxyFromId;
        if ("turma".equalsIgnoreCase(attributeName))
            return this.turma;
        return null;
    }

    /**
     * Exact names match case-insensitively, but the dotted prefixes are matched case-sensitively
     * by startsWith, so "TURMA" is assigned while "Turma.x" is ignored. A value of the wrong type
     * throws ClassCastException; a null or unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.AvaturmaId) attributeValue;
        // For "id.x" the key object is created when missing and the part after the first dot is
        // handed to it; split with limit 2 keeps deeper dots, so "id.a.b" passes "a.b" on.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.AvaturmaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            this.tableEpoava = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSala".equalsIgnoreCase(attributeName))
            this.tableSala = (pt.bratevex.alratro.model.data.csh.TableSala) attributeValue;
        // The prefix includes the dot, so the plain attributes tableSalaId and
        // tableSalaProxyFromId never fall into this branch.
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("turma".equalsIgnoreCase(attributeName))
            this.turma = (pt.bratevex.alratro.model.data.cse.Turma) attributeValue;
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain values are cast, not converted: a String "5" for horaFinalConsulta throws
        // ClassCastException, so text input belongs in setAttributeFromString.
        if ("codeAutoInscrever".equalsIgnoreCase(attributeName))
            this.codeAutoInscrever = (String) attributeValue;
        if ("dataConsulta".equalsIgnoreCase(attributeName))
            this.dataConsulta = (java.util.Date) attributeValue;
        if ("dateExame".equalsIgnoreCase(attributeName))
            this.dateExame = (java.util.Date) attributeValue;
        if ("descAvalia".equalsIgnoreCase(attributeName))
            this.descAvalia = (String) attributeValue;
        if ("horaFinalConsulta".equalsIgnoreCase(attributeName))
            this.horaFinalConsulta = (Long) attributeValue;
        if ("horaInicioConsulta".equalsIgnoreCase(attributeName))
            this.horaInicioConsulta = (Long) attributeValue;
        if ("ntMaxima".equalsIgnoreCase(attributeName))
            this.ntMaxima = (java.math.BigDecimal) attributeValue;
        if ("ntMinima".equalsIgnoreCase(attributeName))
            this.ntMinima = (java.math.BigDecimal) attributeValue;
        if ("numberNotApr".equalsIgnoreCase(attributeName))
            this.numberNotApr = (java.math.BigDecimal) attributeValue;
        if ("numberNotRep".equalsIgnoreCase(attributeName))
            this.numberNotRep = (java.math.BigDecimal) attributeValue;
        if ("numberPondera".equalsIgnoreCase(attributeName))
            this.numberPondera = (java.math.BigDecimal) attributeValue;
        if ("sala".equalsIgnoreCase(attributeName))
            this.sala = (String) attributeValue;
        if ("syncAvaluno".equalsIgnoreCase(attributeName))
            this.syncAvaluno = (String) attributeValue;
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            this.tableSalaId = (Long) attributeValue;
        if ("tableSalaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSalaProxyFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call and kept for the life of the class; synchronized, so two
        // concurrent first calls cannot both build it. The same mutable list goes to every caller,
        // so adding to it changes the key list everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AvaturmaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: key fields a and b give "a,b", and a single
     * field gives just its name. The list is fetched on each iteration through the synchronized
     * getter.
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

    /**
     * Delegates to the definitions class, which returns null, so this bean names no description
     * attribute.
     */
    public String getDescriptionField() {
        return AvaturmaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Avaturma.getPKFieldList();
    }

    /**
     * True when AvaturmaId.Fields lists more than one key field.
     */
    public boolean isCompositePK() {
        return (Avaturma.getPKFieldList().size() > 1);
    }

    /**
     * "id" is matched case-sensitively here and rendered as each key field's string joined with
     * ':', so key strings "7" and "3" give "7:3", the form setAttributeFromString("id", ...)
     * splits again. A null id gives "" because no separator is added while the text is still
     * empty. A null name throws NullPointerException at contains.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AvaturmaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Non-dotted names other than "id" end here; values are trimmed and null becomes "".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; its parts are listed by AvaturmaId.Fields and drive getPKFieldList and the
     * ':'-joined id text.
     */
    private AvaturmaId id;
    private String codeAutoInscrever;
    private java.util.Date dataConsulta;
    /** column DT_EXAME */
    private java.util.Date dateExame;
    private String descAvalia;
    private Long horaFinalConsulta;
    private Long horaInicioConsulta;
    private java.math.BigDecimal ntMaxima;
    private java.math.BigDecimal ntMinima;
    private java.math.BigDecimal numberNotApr;
    private java.math.BigDecimal numberNotRep;
    /** column NR_PONDERA */
    private java.math.BigDecimal numberPondera;
    private String sala;
    private String syncAvaluno;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava;
    private pt.bratevex.alratro.model.data.csh.TableSala tableSala;
    private Long tableSalaId;
    private Long tableSalaProxyFromId;
    private pt.bratevex.alratro.model.data.cse.Turma turma;
    /**
     * Cache filled by getPKFieldList, shared by all instances and threads.
     */
    private static java.util.List<String> pkFieldList;

    public Avaturma() {
    }

    /**
     * Leaves every other field null.
     */
    public Avaturma(AvaturmaId id) {
        this.id = id;
    }

    public AvaturmaId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, e.g. new Avaturma().setSala(s).setTurma(t).
     */
    public Avaturma setId(AvaturmaId id) {
        this.id = id;
        return this;
    }

    public String getCodeAutoInscrever() {
        return this.codeAutoInscrever;
    }

    public Avaturma setCodeAutoInscrever(String codeAutoInscrever) {
        this.codeAutoInscrever = codeAutoInscrever;
        return this;
    }

    public java.util.Date getDataConsulta() {
        return this.dataConsulta;
    }

    public Avaturma setDataConsulta(java.util.Date dataConsulta) {
        this.dataConsulta = dataConsulta;
        return this;
    }

    public java.util.Date getDateExame() {
        return this.dateExame;
    }

    public Avaturma setDateExame(java.util.Date dateExame) {
        this.dateExame = dateExame;
        return this;
    }

    public String getDescAvalia() {
        return this.descAvalia;
    }

    public Avaturma setDescAvalia(String descAvalia) {
        this.descAvalia = descAvalia;
        return this;
    }

    public Long getHoraFinalConsulta() {
        return this.horaFinalConsulta;
    }

    public Avaturma setHoraFinalConsulta(Long horaFinalConsulta) {
        this.horaFinalConsulta = horaFinalConsulta;
        return this;
    }

    public Long getHoraInicioConsulta() {
        return this.horaInicioConsulta;
    }

    public Avaturma setHoraInicioConsulta(Long horaInicioConsulta) {
        this.horaInicioConsulta = horaInicioConsulta;
        return this;
    }

    public java.math.BigDecimal getNtMaxima() {
        return this.ntMaxima;
    }

    public Avaturma setNtMaxima(java.math.BigDecimal ntMaxima) {
        this.ntMaxima = ntMaxima;
        return this;
    }

    public java.math.BigDecimal getNtMinima() {
        return this.ntMinima;
    }

    public Avaturma setNtMinima(java.math.BigDecimal ntMinima) {
        this.ntMinima = ntMinima;
        return this;
    }

    public java.math.BigDecimal getNumberNotApr() {
        return this.numberNotApr;
    }

    public Avaturma setNumberNotApr(java.math.BigDecimal numberNotApr) {
        this.numberNotApr = numberNotApr;
        return this;
    }

    public java.math.BigDecimal getNumberNotRep() {
        return this.numberNotRep;
    }

    public Avaturma setNumberNotRep(java.math.BigDecimal numberNotRep) {
        this.numberNotRep = numberNotRep;
        return this;
    }

    public java.math.BigDecimal getNumberPondera() {
        return this.numberPondera;
    }

    public Avaturma setNumberPondera(java.math.BigDecimal numberPondera) {
        this.numberPondera = numberPondera;
        return this;
    }

    public String getSala() {
        return this.sala;
    }

    public Avaturma setSala(String sala) {
        this.sala = sala;
        return this;
    }

    public String getSyncAvaluno() {
        return this.syncAvaluno;
    }

    public Avaturma setSyncAvaluno(String syncAvaluno) {
        this.syncAvaluno = syncAvaluno;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoava() {
        return this.tableEpoava;
    }

    public Avaturma setTableEpoava(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava) {
        this.tableEpoava = tableEpoava;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.TableSala getTableSala() {
        return this.tableSala;
    }

    public Avaturma setTableSala(pt.bratevex.alratro.model.data.csh.TableSala tableSala) {
        this.tableSala = tableSala;
        return this;
    }

    public Long getTableSalaId() {
        return this.tableSalaId;
    }

    public Avaturma setTableSalaId(Long tableSalaId) {
        this.tableSalaId = tableSalaId;
        return this;
    }

    public Long getTableSalaProxyFromId() {
        return this.tableSalaProxyFromId;
    }

    public Avaturma setTableSalaProxyFromId(Long tableSalaProxyFromId) {
        this.tableSalaProxyFromId = tableSalaProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Turma getTurma() {
        return this.turma;
    }

    public Avaturma setTurma(pt.bratevex.alratro.model.data.cse.Turma turma) {
        this.turma = turma;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hashCode() in hex, then each plain value as name='value'.
        // A null prints as 'null', and the key and related objects are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAUTOINSCREVER).append("='").append(getCodeAutoInscrever()).append("' ");
        buffer.append(Fields.DATACONSULTA).append("='").append(getDataConsulta()).append("' ");
        buffer.append(Fields.DATEEXAME).append("='").append(getDateExame()).append("' ");
        buffer.append(Fields.DESCAVALIA).append("='").append(getDescAvalia()).append("' ");
        buffer.append(Fields.HORAFINALCONSULTA).append("='").append(getHoraFinalConsulta()).append("' ");
        buffer.append(Fields.HORAINICIOCONSULTA).append("='").append(getHoraInicioConsulta()).append("' ");
        buffer.append(Fields.NTMAXIMA).append("='").append(getNtMaxima()).append("' ");
        buffer.append(Fields.NTMINIMA).append("='").append(getNtMinima()).append("' ");
        buffer.append(Fields.NUMBERNOTAPR).append("='").append(getNumberNotApr()).append("' ");
        buffer.append(Fields.NUMBERNOTREP).append("='").append(getNumberNotRep()).append("' ");
        buffer.append(Fields.NUMBERPONDERA).append("='").append(getNumberPondera()).append("' ");
        buffer.append(Fields.SALA).append("='").append(getSala()).append("' ");
        buffer.append(Fields.SYNCAVALUNO).append("='").append(getSyncAvaluno()).append("' ");
        buffer.append(Fields.TABLESALAID).append("='").append(getTableSalaId()).append("' ");
        buffer.append(Fields.TABLESALAPROXYFROMID).append("='").append(getTableSalaProxyFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Avaturma other) {
        // Compares the full toString texts, hash part included; other must not be null.
        return toString().equals(other.toString());
    }

    /**
     * Converts text to each field's type. For typed fields null or "" clears the value, numbers
     * are trimmed before parsing, and bad digits throw NumberFormatException; for example " 12.50
     * " for ntMaxima gives BigDecimal 12.50. String fields keep the text untrimmed, and unknown
     * names are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Expects one ':'-separated part per key field in AvaturmaId.Fields order, as produced by
        // getAttributeAsString("id"). Fewer parts throw ArrayIndexOutOfBoundsException, and split
        // drops trailing empty parts, so "7:" counts as one part. Extra parts are ignored, a null
        // value throws NullPointerException, and the old key is replaced, not merged.
        if ("id".equals(attributeName)) {
            AvaturmaId newID = new AvaturmaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AvaturmaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.AvaturmaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSala.")) {
            if (this.tableSala == null)
                this.tableSala = new pt.bratevex.alratro.model.data.csh.TableSala();
            this.tableSala.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related object's id text: a fresh object is built and its
        // "id" set from the value, replacing any loaded one. Null or "" unlinks it.
        if ("tableEpoava".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoava = null;
            else {
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoava.setAttributeFromString("id", attributeValue);
            }
        }
        if ("turma".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.turma = null;
            else {
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
                this.turma.setAttributeFromString("id", attributeValue);
            }
        }
        if ("codeAutoInscrever".equalsIgnoreCase(attributeName))
            this.codeAutoInscrever = attributeValue;
        if ("dataConsulta".equalsIgnoreCase(attributeName))
            this.dataConsulta = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateExame".equalsIgnoreCase(attributeName))
            this.dateExame = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descAvalia".equalsIgnoreCase(attributeName))
            this.descAvalia = attributeValue;
        // Only null and exactly "" count as empty: "  " passes the check, is trimmed to "" and
        // makes Long.valueOf throw NumberFormatException.
        if ("horaFinalConsulta".equalsIgnoreCase(attributeName))
            this.horaFinalConsulta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("horaInicioConsulta".equalsIgnoreCase(attributeName))
            this.horaInicioConsulta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ntMaxima".equalsIgnoreCase(attributeName))
            this.ntMaxima = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("ntMinima".equalsIgnoreCase(attributeName))
            this.ntMinima = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberNotApr".equalsIgnoreCase(attributeName))
            this.numberNotApr = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberNotRep".equalsIgnoreCase(attributeName))
            this.numberNotRep = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberPondera".equalsIgnoreCase(attributeName))
            this.numberPondera = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("sala".equalsIgnoreCase(attributeName))
            this.sala = attributeValue;
        if ("syncAvaluno".equalsIgnoreCase(attributeName))
            this.syncAvaluno = attributeValue;
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            this.tableSalaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableSalaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSalaProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the session bound to the current context of the "alratro" factory; no transaction is
     * started.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction as they are. Session.load may return an
     * uninitialized proxy without querying, so a missing row surfaces only when the proxy is first
     * used, as an exception.
     */
    public static Avaturma getProxy(Session session, pt.bratevex.alratro.model.data.cse.AvaturmaId id) {
        if (id == null)
            return null;
        return (Avaturma) session.load(Avaturma.class, id);
    }

    public static Avaturma getProxy(pt.bratevex.alratro.model.data.cse.AvaturmaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Joins a transaction already open on the current session; otherwise it opens one just for
        // the load and commits it at once, leaving the transaction state as it was found.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Avaturma result = (Avaturma) session.load(Avaturma.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get queries at once, or uses the session cache, and returns null when no row has
     * this key, unlike getProxy.
     */
    public static Avaturma getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.AvaturmaId id) {
        if (id == null)
            return null;
        return (Avaturma) session.get(Avaturma.class, id);
    }

    /**
     * Same transaction handling as the session-less getProxy: an open transaction is reused,
     * otherwise a short one wraps the get and is committed.
     */
    public static Avaturma getInstance(pt.bratevex.alratro.model.data.cse.AvaturmaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Avaturma result = (Avaturma) session.get(Avaturma.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
