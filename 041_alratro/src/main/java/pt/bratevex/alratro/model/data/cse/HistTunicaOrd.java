/*
 * Models a row that links a Histalun, a TablePeriodolectivo and a TurmasCurso, and holds a Long
 * prioridade. Its key is the five dotted paths into those related beans that getPKFieldList lists,
 * and getDataSetInstance passes them, comma-joined, to a HibernateDataSet. Attributes can be set
 * by name. A plain name sets the field directly. A name with the prefix "histalun.",
 * "tablePeriodolectivo." or "turmasCurso." creates the related bean if it is missing and forwards
 * the rest of the name to it. Relations returns the related beans' Relations objects with extended
 * paths, for building criteria.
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
 * Bean with relations and attributes definitions for the table HistTunicaOrd,
 * hibernate sessionFactory alratro.
 *
 **/
public class HistTunicaOrd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistTunicaOrd>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String PRIORIDADE = "prioridade";
        public static final String HISTALUN = "histalun";
        public static final String TABLEPERIODOLECTIVO = "tablePeriodolectivo";
        public static final String TURMASCURSO = "turmasCurso";

        /**
         * Returns only PRIORIDADE; the three relation names declared above are not part of this
         * list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(PRIORIDADE);
            return _fields;
        }
    }

    /**
     * Shared definitions instance, returned by getDefinitions and handed to each data set.
     */
    public static HistTunicaOrdFieldAttributes FieldAttributes = new HistTunicaOrdFieldAttributes();

    @Override
    public HistTunicaOrdFieldAttributes getDefinitions() {
        return HistTunicaOrd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(HistTunicaOrd.this, currentPath);
        }

        /**
         * Creates a throwaway Histalun only so that its inner Relations can be built, with this
         * object's path extended by "histalun". This way FK().histalun() continues a criteria path
         * into Histalun's attributes; the other two accessors work the same way.
         */
        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histalun() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histalun"));
        }

        public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo.Relations tablePeriodolectivo() {
            pt.bratevex.alratro.model.data.cse.TablePeriodolectivo c = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            return c.new Relations(buildPath("tablePeriodolectivo"));
        }

        public pt.bratevex.alratro.model.data.cse.TurmasCurso.Relations turmasCurso() {
            pt.bratevex.alratro.model.data.cse.TurmasCurso c = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
            return c.new Relations(buildPath("turmasCurso"));
        }

    }

    private static HistTunicaOrd dummyObj = new HistTunicaOrd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Uses the static dummyObj as the enclosing instance and starts from a null path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<HistTunicaOrd> getDataSet() {
        return HistTunicaOrd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistTunicaOrd> getDataSetInstance() {
        // New data set on each call, keyed by the five comma-joined paths from
        // getPKFieldListAsString.
        return new HibernateDataSet(HistTunicaOrd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * For relation names, returns the related bean object itself, not its key; unknown names
     * return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("prioridade".equalsIgnoreCase(attributeName))
            return this.prioridade;
        if ("histalun".equalsIgnoreCase(attributeName))
            return this.histalun;
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            return this.tablePeriodolectivo;
        if ("turmasCurso".equalsIgnoreCase(attributeName))
            return this.turmasCurso;
        return null;
    }

    /**
     * For each relation, the exact-name check ignores case, while the prefix check uses startsWith
     * and is case-sensitive. So "Histalun.id" matches neither check and is ignored. A null name
     * matches nothing, because equalsIgnoreCase(null) is false and each prefix check tests for
     * null first.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("prioridade".equalsIgnoreCase(attributeName))
            this.prioridade = (Long) attributeValue;
        if ("histalun".equalsIgnoreCase(attributeName))
            this.histalun = (pt.bratevex.alratro.model.data.cse.Histalun) attributeValue;
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            // Creates the bean lazily so that nested names work on a fresh row. An existing bean
            // is changed in place, and any other holder of that reference sees the change.
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            // split with limit 2 keeps the rest of the path whole, so "histalun.id.codeAluno"
            // forwards "id.codeAluno" to Histalun.setAttribute.
            this.histalun.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName))
            this.tablePeriodolectivo = (pt.bratevex.alratro.model.data.cse.TablePeriodolectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("turmasCurso".equalsIgnoreCase(attributeName))
            this.turmasCurso = (pt.bratevex.alratro.model.data.cse.TurmasCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("turmasCurso.")) {
            if (this.turmasCurso == null)
                this.turmasCurso = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
            this.turmasCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then shared. The key order is lectivo, curso, aluno
        // from histalun, then duracao from tablePeriodolectivo, then turmaUnica from turmasCurso,
        // and that order is the order of the joined string.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("histalun.id.codeLectivo");
            pkFieldList.add("histalun.id.codeCurso");
            pkFieldList.add("histalun.id.codeAluno");
            pkFieldList.add("tablePeriodolectivo.id.codeDuracao");
            pkFieldList.add("turmasCurso.id.turmaUnica");
        }
        return pkFieldList;
    }

    /**
     * With the five paths this gives
     * "histalun.id.codeLectivo,histalun.id.codeCurso,histalun.id.codeAluno,tablePeriodolectivo.id.codeDuracao,turmasCurso.id.turmaUnica".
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
        return HistTunicaOrdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistTunicaOrd.getPKFieldList();
    }

    /**
     * The list built above has five entries, so this returns true.
     */
    public boolean isCompositePK() {
        return (HistTunicaOrd.getPKFieldList().size() > 1);
    }

    /**
     * Key paths such as "histalun.id.codeAluno" contain a dot and go to the inherited path parser.
     * Plain names give "" for null, or the trimmed toString.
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

    private pt.bratevex.alratro.model.data.cse.Histalun histalun;
    private pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo;
    private pt.bratevex.alratro.model.data.cse.TurmasCurso turmasCurso;
    private static java.util.List<String> pkFieldList;
    /**
     * Has no typed getter or setter here; it is reached only by name through the attribute
     * methods.
     */
    private Long prioridade;

    public HistTunicaOrd() {
    }

    public pt.bratevex.alratro.model.data.cse.Histalun getHistalun() {
        return this.histalun;
    }

    public HistTunicaOrd setHistalun(pt.bratevex.alratro.model.data.cse.Histalun histalun) {
        this.histalun = histalun;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TablePeriodolectivo getTablePeriodolectivo() {
        return this.tablePeriodolectivo;
    }

    public HistTunicaOrd setTablePeriodolectivo(pt.bratevex.alratro.model.data.cse.TablePeriodolectivo tablePeriodolectivo) {
        this.tablePeriodolectivo = tablePeriodolectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TurmasCurso getTurmasCurso() {
        return this.turmasCurso;
    }

    public HistTunicaOrd setTurmasCurso(pt.bratevex.alratro.model.data.cse.TurmasCurso turmasCurso) {
        this.turmasCurso = turmasCurso;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the class name and hashCode in hex, with no field values between the
        // brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Because toString prints no fields, the result depends only on the class name and hashCode,
     * not on prioridade or the related beans. A null argument throws NullPointerException.
     */
    public boolean equals(HistTunicaOrd other) {
        return toString().equals(other.toString());
    }

    /**
     * Prefix branches run before the exact-name branches. prioridade follows the same Long rule as
     * elsewhere: null or "" clear it, other text is trimmed and parsed, and text that is not a
     * number throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("prioridade".equalsIgnoreCase(attributeName))
            this.prioridade = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("histalun.")) {
            if (this.histalun == null)
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
            this.histalun.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodolectivo.")) {
            if (this.tablePeriodolectivo == null)
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
            this.tablePeriodolectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("turmasCurso.")) {
            if (this.turmasCurso == null)
                this.turmasCurso = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
            this.turmasCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or "" clear the relation. Any other value discards the existing bean and builds a
        // new one, whose "id" attribute is then set from the same string by Histalun itself. The
        // two blocks below follow the same rule.
        if ("histalun".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.histalun = null;
            else {
                this.histalun = new pt.bratevex.alratro.model.data.cse.Histalun();
                this.histalun.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tablePeriodolectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodolectivo = null;
            else {
                this.tablePeriodolectivo = new pt.bratevex.alratro.model.data.cse.TablePeriodolectivo();
                this.tablePeriodolectivo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("turmasCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.turmasCurso = null;
            else {
                this.turmasCurso = new pt.bratevex.alratro.model.data.cse.TurmasCurso();
                this.turmasCurso.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Looks up the named factory and returns its current session rather than opening a new
        // one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
