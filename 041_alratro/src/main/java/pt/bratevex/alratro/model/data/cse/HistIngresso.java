/*
 * Maps one row of the HistIngresso table, from the Hibernate session factory named by
 * SESSION_FACTORY_NAME, to a bean keyed by a composite HistIngressoId, with four plain columns and
 * eleven references to lookup beans. Generic code reads and writes the bean by attribute name,
 * either as typed values or as text. A dotted name is cut at its first dot and the rest is passed
 * to the related bean, which is created first when still null. Relations, reached through FK(),
 * turns attribute names into criteria paths. The static lookups that take only an id begin and
 * commit a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table HistIngresso,
 * hibernate sessionFactory alratro.
 *
 **/
public class HistIngresso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistIngresso>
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
         * These constants hold the exact-case attribute names that toString uses; most setters in
         * this class match such names ignoring case.
         */
        public static final String ACTUAL = "actual";
        public static final String ANOCONCLPROV = "anoConclProv";
        public static final String NUMBERCANDENSSUP = "numberCandEnsSup";
        public static final String NUMBERRETENSSEC = "numberRetEnsSec";
        public static final String TABLECURSOSPROVBYCDCURHABANT = "tableCursosProvByCdCurHabAnt";
        public static final String TABLECURSOSPROVBYCDCURSOPROV = "tableCursosProvByCdCursoProv";
        public static final String TABLEHABILITACOES = "tableHabilitacoes";
        public static final String TABLEINGRESS = "tableIngress";
        public static final String TABLEINSTPROVBYCDINSTHABANT = "tableInstProvByCdInstHabAnt";
        public static final String TABLEINSTPROVBYCDINSTPROV = "tableInstProvByCdInstProv";
        public static final String TABLENACIONABYCDPAISENSSEC = "tableNacionaByCdPaisEnsSec";
        public static final String TABLENACIONABYCDPAISHABANT = "tableNacionaByCdPaisHabAnt";
        public static final String TABLENATURAL = "tableNatural";
        public static final String TABLEPROGFREQUENCIA = "tableProgFrequencia";
        public static final String TABLETIPESTENSINO = "tableTipEstEnsino";
        public static final String ID = "id";
        public static final String IDALUNO = "idAluno";
        public static final String IDINGRESSO = "idIngresso";

        /**
         * Lists only the four plain column names, not the key or relation names. Each call builds
         * a new list, so a caller may change it without affecting others.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTUAL);
            _fields.add(ANOCONCLPROV);
            _fields.add(NUMBERCANDENSSUP);
            _fields.add(NUMBERRETENSSEC);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by the whole class: getDefinitions returns it and
     * getDataSetInstance hands it to every HibernateDataSet it builds.
     */
    public static HistIngressoFieldAttributes FieldAttributes = new HistIngressoFieldAttributes();

    @Override
    public HistIngressoFieldAttributes getDefinitions() {
        return HistIngresso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each instance is bound to an enclosing HistIngresso,
         * passed on here as HistIngresso.this. The path given is the prefix that buildPath
         * extends, and FK() passes null for it.
         */
        public Relations(String currentPath) {
            super(HistIngresso.this, currentPath);
        }

        public String ACTUAL() {
            return buildPath("actual");
        }

        /**
         * The key is a separate bean, so this returns the key's own Relations seeded with the path
         * to id, letting callers name the key's parts. ID() below gives the path to the key as a
         * whole.
         */
        public HistIngressoId.Relations id() {
            HistIngressoId c = new HistIngressoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method builds a throwaway instance of the related bean only to reach its
         * inner Relations class, seeded with this path extended by the relation name, so paths can
         * be chained across tables. The two TableCursosProv links differ only in the name they
         * append.
         */
        public pt.bratevex.alratro.model.data.alratro.TableCursosProv.Relations tableCursosProvByCdCurHabAnt() {
            pt.bratevex.alratro.model.data.alratro.TableCursosProv c = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            return c.new Relations(buildPath("tableCursosProvByCdCurHabAnt"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableCursosProv.Relations tableCursosProvByCdCursoProv() {
            pt.bratevex.alratro.model.data.alratro.TableCursosProv c = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            return c.new Relations(buildPath("tableCursosProvByCdCursoProv"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableHabilitacoes.Relations tableHabilitacoes() {
            pt.bratevex.alratro.model.data.alratro.TableHabilitacoes c = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            return c.new Relations(buildPath("tableHabilitacoes"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableIngress.Relations tableIngress() {
            pt.bratevex.alratro.model.data.alratro.TableIngress c = new pt.bratevex.alratro.model.data.alratro.TableIngress();
            return c.new Relations(buildPath("tableIngress"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstProv.Relations tableInstProvByCdInstHabAnt() {
            pt.bratevex.alratro.model.data.alratro.TableInstProv c = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            return c.new Relations(buildPath("tableInstProvByCdInstHabAnt"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstProv.Relations tableInstProvByCdInstProv() {
            pt.bratevex.alratro.model.data.alratro.TableInstProv c = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            return c.new Relations(buildPath("tableInstProvByCdInstProv"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNacionaByCdPaisEnsSec() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNacionaByCdPaisEnsSec"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNacionaByCdPaisHabAnt() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNacionaByCdPaisHabAnt"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNatural.Relations tableNatural() {
            pt.bratevex.alratro.model.data.alratro.TableNatural c = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            return c.new Relations(buildPath("tableNatural"));
        }

        public pt.bratevex.alratro.model.data.cse.TableProgFrequencia.Relations tableProgFrequencia() {
            pt.bratevex.alratro.model.data.cse.TableProgFrequencia c = new pt.bratevex.alratro.model.data.cse.TableProgFrequencia();
            return c.new Relations(buildPath("tableProgFrequencia"));
        }

        public pt.bratevex.alratro.model.data.cse.TableTipEstEnsino.Relations tableTipEstEnsino() {
            pt.bratevex.alratro.model.data.cse.TableTipEstEnsino c = new pt.bratevex.alratro.model.data.cse.TableTipEstEnsino();
            return c.new Relations(buildPath("tableTipEstEnsino"));
        }

        /**
         * The plain columns return a path string rather than a Relations object, since nothing can
         * be navigated past them.
         */
        public String ANOCONCLPROV() {
            return buildPath("anoConclProv");
        }

        public String NUMBERCANDENSSUP() {
            return buildPath("numberCandEnsSup");
        }

        public String NUMBERRETENSSEC() {
            return buildPath("numberRetEnsSec");
        }

    }

    /**
     * Exists only as the enclosing instance that FK() needs to create an inner Relations object;
     * none of its fields are set.
     */
    private static HistIngresso dummyObj = new HistIngresso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a path chain at this table with no prefix, for example FK().tableNatural() to
        // reach TableNatural's Relations.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance form of getDataSetInstance, so each call also gets a new data set.
     */
    public IDataSet<HistIngresso> getDataSet() {
        return HistIngresso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistIngresso> getDataSetInstance() {
        // Creates a new data set on every call, passing the class, the named session factory, the
        // key field names joined by commas and the shared FieldAttributes.
        return new HibernateDataSet(HistIngresso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a field by name, ignoring case, with no dotted-path handling. A name that matches no
     * field and a field that holds null both give null, so callers cannot tell the two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("actual".equalsIgnoreCase(attributeName))
            return this.actual;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("anoConclProv".equalsIgnoreCase(attributeName))
            return this.anoConclProv;
        if ("numberCandEnsSup".equalsIgnoreCase(attributeName))
            return this.numberCandEnsSup;
        if ("numberRetEnsSec".equalsIgnoreCase(attributeName))
            return this.numberRetEnsSec;
        // Relation fields are returned as the related bean itself, not as its code.
        if ("tableCursosProvByCdCurHabAnt".equalsIgnoreCase(attributeName))
            return this.tableCursosProvByCdCurHabAnt;
        if ("tableCursosProvByCdCursoProv".equalsIgnoreCase(attributeName))
            return this.tableCursosProvByCdCursoProv;
        if ("tableHabilitacoes".equalsIgnoreCase(attributeName))
            return this.tableHabilitacoes;
        if ("tableIngress".equalsIgnoreCase(attributeName))
            return this.tableIngress;
        if ("tableInstProvByCdInstHabAnt".equalsIgnoreCase(attributeName))
            return this.tableInstProvByCdInstHabAnt;
        if ("tableInstProvByCdInstProv".equalsIgnoreCase(attributeName))
            return this.tableInstProvByCdInstProv;
        if ("tableNacionaByCdPaisEnsSec".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisEnsSec;
        if ("tableNacionaByCdPaisHabAnt".equalsIgnoreCase(attributeName))
            return this.tableNacionaByCdPaisHabAnt;
        if ("tableNatural".equalsIgnoreCase(attributeName))
            return this.tableNatural;
        if ("tableProgFrequencia".equalsIgnoreCase(attributeName))
            return this.tableProgFrequencia;
        if ("tableTipEstEnsino".equalsIgnoreCase(attributeName))
            return this.tableTipEstEnsino;
        // Key parts such as id.x are not resolved here, so they also give null; only the key
        // object as a whole is returned.
        return null;
    }

    /**
     * Writes a typed value by name, casting it to the field's type, so a value of another type
     * throws ClassCastException. The checks are not chained with else, so every branch is tested
     * on each call, and a name that matches none changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("actual".equalsIgnoreCase(attributeName))
            this.actual = (String) attributeValue;
        // Assigning id replaces the key with the caller's object, so a later id.-prefixed write
        // changes that same object, as seen by anyone else holding it.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.HistIngressoId) attributeValue;
        // Whole-field names match ignoring case, but the dotted prefixes match only in exact case,
        // so ID.x is ignored while id.x is passed on.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.HistIngressoId();
            // split with limit 2 cuts at the first dot only, so for id.a.b the key bean receives
            // a.b.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCursosProvByCdCurHabAnt".equalsIgnoreCase(attributeName))
            this.tableCursosProvByCdCurHabAnt = (pt.bratevex.alratro.model.data.alratro.TableCursosProv) attributeValue;
        // A nested write creates the related bean when it is null, so setting
        // tableCursosProvByCdCurHabAnt.x on a fresh bean leaves a new TableCursosProv that holds
        // only x.
        if (attributeName != null && attributeName.startsWith("tableCursosProvByCdCurHabAnt.")) {
            if (this.tableCursosProvByCdCurHabAnt == null)
                this.tableCursosProvByCdCurHabAnt = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            this.tableCursosProvByCdCurHabAnt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCursosProvByCdCursoProv".equalsIgnoreCase(attributeName))
            this.tableCursosProvByCdCursoProv = (pt.bratevex.alratro.model.data.alratro.TableCursosProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCursosProvByCdCursoProv.")) {
            if (this.tableCursosProvByCdCursoProv == null)
                this.tableCursosProvByCdCursoProv = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            this.tableCursosProvByCdCursoProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableHabilitacoes".equalsIgnoreCase(attributeName))
            this.tableHabilitacoes = (pt.bratevex.alratro.model.data.alratro.TableHabilitacoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableHabilitacoes.")) {
            if (this.tableHabilitacoes == null)
                this.tableHabilitacoes = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            this.tableHabilitacoes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableIngress".equalsIgnoreCase(attributeName))
            this.tableIngress = (pt.bratevex.alratro.model.data.alratro.TableIngress) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableIngress.")) {
            if (this.tableIngress == null)
                this.tableIngress = new pt.bratevex.alratro.model.data.alratro.TableIngress();
            this.tableIngress.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstProvByCdInstHabAnt".equalsIgnoreCase(attributeName))
            this.tableInstProvByCdInstHabAnt = (pt.bratevex.alratro.model.data.alratro.TableInstProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstProvByCdInstHabAnt.")) {
            if (this.tableInstProvByCdInstHabAnt == null)
                this.tableInstProvByCdInstHabAnt = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProvByCdInstHabAnt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstProvByCdInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProvByCdInstProv = (pt.bratevex.alratro.model.data.alratro.TableInstProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstProvByCdInstProv.")) {
            if (this.tableInstProvByCdInstProv == null)
                this.tableInstProvByCdInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProvByCdInstProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNacionaByCdPaisEnsSec".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisEnsSec = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdPaisEnsSec.")) {
            if (this.tableNacionaByCdPaisEnsSec == null)
                this.tableNacionaByCdPaisEnsSec = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdPaisEnsSec.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNacionaByCdPaisHabAnt".equalsIgnoreCase(attributeName))
            this.tableNacionaByCdPaisHabAnt = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdPaisHabAnt.")) {
            if (this.tableNacionaByCdPaisHabAnt == null)
                this.tableNacionaByCdPaisHabAnt = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdPaisHabAnt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNatural".equalsIgnoreCase(attributeName))
            this.tableNatural = (pt.bratevex.alratro.model.data.alratro.TableNatural) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNatural.")) {
            if (this.tableNatural == null)
                this.tableNatural = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNatural.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProgFrequencia".equalsIgnoreCase(attributeName))
            this.tableProgFrequencia = (pt.bratevex.alratro.model.data.cse.TableProgFrequencia) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProgFrequencia.")) {
            if (this.tableProgFrequencia == null)
                this.tableProgFrequencia = new pt.bratevex.alratro.model.data.cse.TableProgFrequencia();
            this.tableProgFrequencia.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipEstEnsino".equalsIgnoreCase(attributeName))
            this.tableTipEstEnsino = (pt.bratevex.alratro.model.data.cse.TableTipEstEnsino) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipEstEnsino.")) {
            if (this.tableTipEstEnsino == null)
                this.tableTipEstEnsino = new pt.bratevex.alratro.model.data.cse.TableTipEstEnsino();
            this.tableTipEstEnsino.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The String columns are assigned without conversion, and a null value clears them.
        if ("anoConclProv".equalsIgnoreCase(attributeName))
            this.anoConclProv = (String) attributeValue;
        // The numeric columns need a Long; an Integer value would fail the cast.
        if ("numberCandEnsSup".equalsIgnoreCase(attributeName))
            this.numberCandEnsSup = (Long) attributeValue;
        if ("numberRetEnsSec".equalsIgnoreCase(attributeName))
            this.numberRetEnsSec = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once, on the first call, by copying the key bean's field names. The
        // method is synchronized so two threads cannot both build it, and every later call returns
        // the same shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // Order follows HistIngressoId.Fields.values(), and the colon form of the key in
            // getAttributeAsString and setAttributeFromString uses that same order.
            for (String field : HistIngressoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, for example names a and b give a,b; a single
     * key name gives just that name.
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            // getPKFieldList is called on each pass, entering the synchronized method each time;
            // the list itself is built only on the first call.
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return HistIngressoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistIngresso.getPKFieldList();
    }

    /**
     * Counts the key bean's field names, so the answer follows HistIngressoId.Fields.values().
     */
    public boolean isCompositePK() {
        return (HistIngresso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact lowercase name id takes this branch. It writes the whole key as its parts
        // joined by colons, in the order of HistIngressoId.Fields.values(); for example, parts 12
        // and 3 give 12:3.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : HistIngressoId.Fields.values()) {
                // A colon is added only when the buffer already has text. With a null id every
                // part is empty, so the result is the empty string.
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any other dotted name goes to the inherited bean-path parser. A null name would throw at
        // contains, so callers must pass a name.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Plain names go through the inherited getAttribute. Null becomes the empty string and
        // other values are trimmed, so a value with surrounding spaces comes back without them.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key. setAttribute replaces it whole for the name id, or fills it part by part
     * for id.-prefixed names.
     */
    private HistIngressoId id;
    private String anoConclProv;
    private Long numberCandEnsSup;
    private Long numberRetEnsSec;
    private pt.bratevex.alratro.model.data.alratro.TableCursosProv tableCursosProvByCdCurHabAnt;
    private pt.bratevex.alratro.model.data.alratro.TableCursosProv tableCursosProvByCdCursoProv;
    private pt.bratevex.alratro.model.data.alratro.TableHabilitacoes tableHabilitacoes;
    private pt.bratevex.alratro.model.data.alratro.TableIngress tableIngress;
    private pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProvByCdInstHabAnt;
    private pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProvByCdInstProv;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdPaisEnsSec;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdPaisHabAnt;
    private pt.bratevex.alratro.model.data.alratro.TableNatural tableNatural;
    private pt.bratevex.alratro.model.data.cse.TableProgFrequencia tableProgFrequencia;
    private pt.bratevex.alratro.model.data.cse.TableTipEstEnsino tableTipEstEnsino;
    private String actual;
    /**
     * Cache for getPKFieldList, left null until the first call fills it.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * No-argument constructor, also used to create dummyObj.
     */
    public HistIngresso() {
    }

    /**
     * Sets only the key; every other field, including all relations, stays null.
     */
    public HistIngresso(HistIngressoId id) {
        this.id = id;
    }

    public HistIngressoId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, as in new HistIngresso().setId(k).setActual(v).
     */
    public HistIngresso setId(HistIngressoId id) {
        this.id = id;
        return this;
    }

    public String getAnoConclProv() {
        return this.anoConclProv;
    }

    public HistIngresso setAnoConclProv(String anoConclProv) {
        this.anoConclProv = anoConclProv;
        return this;
    }

    public Long getNumberCandEnsSup() {
        return this.numberCandEnsSup;
    }

    public HistIngresso setNumberCandEnsSup(Long numberCandEnsSup) {
        this.numberCandEnsSup = numberCandEnsSup;
        return this;
    }

    public Long getNumberRetEnsSec() {
        return this.numberRetEnsSec;
    }

    public HistIngresso setNumberRetEnsSec(Long numberRetEnsSec) {
        this.numberRetEnsSec = numberRetEnsSec;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableCursosProv getTableCursosProvByCdCurHabAnt() {
        return this.tableCursosProvByCdCurHabAnt;
    }

    public HistIngresso setTableCursosProvByCdCurHabAnt(pt.bratevex.alratro.model.data.alratro.TableCursosProv tableCursosProvByCdCurHabAnt) {
        this.tableCursosProvByCdCurHabAnt = tableCursosProvByCdCurHabAnt;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableCursosProv getTableCursosProvByCdCursoProv() {
        return this.tableCursosProvByCdCursoProv;
    }

    public HistIngresso setTableCursosProvByCdCursoProv(pt.bratevex.alratro.model.data.alratro.TableCursosProv tableCursosProvByCdCursoProv) {
        this.tableCursosProvByCdCursoProv = tableCursosProvByCdCursoProv;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableHabilitacoes getTableHabilitacoes() {
        return this.tableHabilitacoes;
    }

    public HistIngresso setTableHabilitacoes(pt.bratevex.alratro.model.data.alratro.TableHabilitacoes tableHabilitacoes) {
        this.tableHabilitacoes = tableHabilitacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableIngress getTableIngress() {
        return this.tableIngress;
    }

    public HistIngresso setTableIngress(pt.bratevex.alratro.model.data.alratro.TableIngress tableIngress) {
        this.tableIngress = tableIngress;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstProv getTableInstProvByCdInstHabAnt() {
        return this.tableInstProvByCdInstHabAnt;
    }

    public HistIngresso setTableInstProvByCdInstHabAnt(pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProvByCdInstHabAnt) {
        this.tableInstProvByCdInstHabAnt = tableInstProvByCdInstHabAnt;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstProv getTableInstProvByCdInstProv() {
        return this.tableInstProvByCdInstProv;
    }

    public HistIngresso setTableInstProvByCdInstProv(pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProvByCdInstProv) {
        this.tableInstProvByCdInstProv = tableInstProvByCdInstProv;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNacionaByCdPaisEnsSec() {
        return this.tableNacionaByCdPaisEnsSec;
    }

    public HistIngresso setTableNacionaByCdPaisEnsSec(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdPaisEnsSec) {
        this.tableNacionaByCdPaisEnsSec = tableNacionaByCdPaisEnsSec;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNacionaByCdPaisHabAnt() {
        return this.tableNacionaByCdPaisHabAnt;
    }

    public HistIngresso setTableNacionaByCdPaisHabAnt(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNacionaByCdPaisHabAnt) {
        this.tableNacionaByCdPaisHabAnt = tableNacionaByCdPaisHabAnt;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNatural getTableNatural() {
        return this.tableNatural;
    }

    public HistIngresso setTableNatural(pt.bratevex.alratro.model.data.alratro.TableNatural tableNatural) {
        this.tableNatural = tableNatural;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableProgFrequencia getTableProgFrequencia() {
        return this.tableProgFrequencia;
    }

    public HistIngresso setTableProgFrequencia(pt.bratevex.alratro.model.data.cse.TableProgFrequencia tableProgFrequencia) {
        this.tableProgFrequencia = tableProgFrequencia;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableTipEstEnsino getTableTipEstEnsino() {
        return this.tableTipEstEnsino;
    }

    public HistIngresso setTableTipEstEnsino(pt.bratevex.alratro.model.data.cse.TableTipEstEnsino tableTipEstEnsino) {
        this.tableTipEstEnsino = tableTipEstEnsino;
        return this;
    }

    public String getActual() {
        return this.actual;
    }

    public HistIngresso setActual(String actual) {
        this.actual = actual;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces the full class name, an @ and the hash code in hex, then the four plain columns
        // as actual='…' and so on. A null field prints as null between the quotes, and the key and
        // relations are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACTUAL).append("='").append(getActual()).append("' ");
        buffer.append(Fields.ANOCONCLPROV).append("='").append(getAnoConclProv()).append("' ");
        buffer.append(Fields.NUMBERCANDENSSUP).append("='").append(getNumberCandEnsSup()).append("' ");
        buffer.append(Fields.NUMBERRETENSSEC).append("='").append(getNumberRetEnsSec()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(HistIngresso other) {
        // Takes a HistIngresso, not an Object, so it is an overload, chosen only when the
        // argument's static type is HistIngresso. It compares toString text, which includes the
        // hash code, and a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    /**
     * Text counterpart of setAttribute. Plain columns are set or parsed from the string, the key
     * is split from its colon form, dotted names go to the related bean, and five relations accept
     * a bare code.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The text columns are stored as given, without trimming, unlike the numeric ones.
        if ("actual".equalsIgnoreCase(attributeName))
            this.actual = attributeValue;
        // Unlike setAttribute, the whole-key branch matches id in exact case only.
        if ("id".equals(attributeName)) {
            HistIngressoId newID = new HistIngressoId();
            // Expects one colon-separated part per key field, the form getAttributeAsString gives.
            // Fewer parts throw ArrayIndexOutOfBoundsException, and String.split drops trailing
            // empty parts, so 5: yields only one part.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : HistIngressoId.Fields.values()) {
                // count walks the parts in step with the field names, so the first part goes to
                // the first key field.
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The new key replaces the old one only after every part is set, so a failure part-way
            // leaves this.id unchanged.
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.HistIngressoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Nested text writes create the related bean when it is null and pass on what follows the
        // first dot. For example, tableNatural.x with value v leaves a new TableNatural holding x
        // set from v.
        if (attributeName != null && attributeName.startsWith("tableCursosProvByCdCurHabAnt.")) {
            if (this.tableCursosProvByCdCurHabAnt == null)
                this.tableCursosProvByCdCurHabAnt = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            this.tableCursosProvByCdCurHabAnt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCursosProvByCdCursoProv.")) {
            if (this.tableCursosProvByCdCursoProv == null)
                this.tableCursosProvByCdCursoProv = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            this.tableCursosProvByCdCursoProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableHabilitacoes.")) {
            if (this.tableHabilitacoes == null)
                this.tableHabilitacoes = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            this.tableHabilitacoes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableIngress.")) {
            if (this.tableIngress == null)
                this.tableIngress = new pt.bratevex.alratro.model.data.alratro.TableIngress();
            this.tableIngress.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstProvByCdInstHabAnt.")) {
            if (this.tableInstProvByCdInstHabAnt == null)
                this.tableInstProvByCdInstHabAnt = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProvByCdInstHabAnt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstProvByCdInstProv.")) {
            if (this.tableInstProvByCdInstProv == null)
                this.tableInstProvByCdInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProvByCdInstProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdPaisEnsSec.")) {
            if (this.tableNacionaByCdPaisEnsSec == null)
                this.tableNacionaByCdPaisEnsSec = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdPaisEnsSec.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNacionaByCdPaisHabAnt.")) {
            if (this.tableNacionaByCdPaisHabAnt == null)
                this.tableNacionaByCdPaisHabAnt = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNacionaByCdPaisHabAnt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNatural.")) {
            if (this.tableNatural == null)
                this.tableNatural = new pt.bratevex.alratro.model.data.alratro.TableNatural();
            this.tableNatural.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProgFrequencia.")) {
            if (this.tableProgFrequencia == null)
                this.tableProgFrequencia = new pt.bratevex.alratro.model.data.cse.TableProgFrequencia();
            this.tableProgFrequencia.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipEstEnsino.")) {
            if (this.tableTipEstEnsino == null)
                this.tableTipEstEnsino = new pt.bratevex.alratro.model.data.cse.TableTipEstEnsino();
            this.tableTipEstEnsino.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the related row's code. A null or empty string clears the
        // link; otherwise a new bean is created holding only that code, so tableHabilitacoes with
        // 7 gives a TableHabilitacoes whose codeHabilitacoes is set from 7.
        if ("tableHabilitacoes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableHabilitacoes = null;
            else {
                this.tableHabilitacoes = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
                this.tableHabilitacoes.setAttributeFromString("codeHabilitacoes", attributeValue);
            }
        }
        // Both TableInstProv links set codeInstituicao and both TableNaciona links set
        // codeNaciona. The other six relations have no bare-name branch here, so a bare name for
        // them changes nothing.
        if ("tableInstProvByCdInstHabAnt".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstProvByCdInstHabAnt = null;
            else {
                this.tableInstProvByCdInstHabAnt = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
                this.tableInstProvByCdInstHabAnt.setAttributeFromString("codeInstituicao", attributeValue);
            }
        }
        if ("tableInstProvByCdInstProv".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstProvByCdInstProv = null;
            else {
                this.tableInstProvByCdInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
                this.tableInstProvByCdInstProv.setAttributeFromString("codeInstituicao", attributeValue);
            }
        }
        if ("tableNacionaByCdPaisEnsSec".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNacionaByCdPaisEnsSec = null;
            else {
                this.tableNacionaByCdPaisEnsSec = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNacionaByCdPaisEnsSec.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        if ("tableNacionaByCdPaisHabAnt".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNacionaByCdPaisHabAnt = null;
            else {
                this.tableNacionaByCdPaisHabAnt = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNacionaByCdPaisHabAnt.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        // anoConclProv is kept as text, not parsed as a number.
        if ("anoConclProv".equalsIgnoreCase(attributeName))
            this.anoConclProv = attributeValue;
        // Numbers are parsed after trimming, so 42 with surrounding spaces gives 42, and the empty
        // string gives null. A string of only spaces is not equal to the empty string, so it trims
        // to empty and throws NumberFormatException.
        if ("numberCandEnsSup".equalsIgnoreCase(attributeName))
            this.numberCandEnsSup = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberRetEnsSec".equalsIgnoreCase(attributeName))
            this.numberRetEnsSec = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the named factory's current context rather than opening a
        // new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static HistIngresso getProxy(Session session, pt.bratevex.alratro.model.data.cse.HistIngressoId id) {
        // session.load may return an uninitialized proxy without reading the row, so a missing row
        // shows up only when the proxy is first used.
        if (id == null)
            return null;
        // No transaction handling here; the caller's session is used in whatever transaction state
        // it is in.
        return (HistIngresso) session.load(HistIngresso.class, id);
    }

    public static HistIngresso getProxy(pt.bratevex.alratro.model.data.cse.HistIngressoId id) {
        if (id == null)
            return null;
        // Uses the factory's current session, so the result belongs to whatever session that
        // context holds.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so that this method commits only a
        // transaction it began itself and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        HistIngresso result = (HistIngresso) session.load(HistIngresso.class, id);
        if (!activeTransaction) {
            // Commits only the transaction begun above.
            session.getTransaction().commit();
        }
        return result;
    }

    public static HistIngresso getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.HistIngressoId id) {
        // A null id returns null before any session is touched.
        if (id == null)
            return null;
        // session.get reads the row at once and returns null when no row has this key, unlike
        // getProxy.
        return (HistIngresso) session.get(HistIngresso.class, id);
    }

    public static HistIngresso getInstance(pt.bratevex.alratro.model.data.cse.HistIngressoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same pattern as getProxy(id): a transaction is begun and committed here only when none
        // was active, but get reads the row at once and gives null for a missing row.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        HistIngresso result = (HistIngresso) session.get(HistIngresso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
