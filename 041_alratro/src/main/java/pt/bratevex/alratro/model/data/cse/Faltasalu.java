/*
 * Maps table T_FALTASALU as a bean of five scalar columns plus three related beans: a DetalheAula,
 * an Inscri and a Turma. Attributes are read and written by name. Names with a relation prefix,
 * such as "turma.x", are passed to the related bean, which is created on first use.
 * setAttributeFromString also turns a relation's plain name plus a key string into a new related
 * bean holding only that key. Fields.values() and toString cover the scalar columns only, and no
 * primary-key names are listed.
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
 * Bean with relations and attributes definitions for the table T_FALTASALU,
 * hibernate sessionFactory alratro.
 *
 **/
public class Faltasalu extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Faltasalu>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEFUNCIONARIO = "codeFuncionario";
        public static final String CODEJUSTIF = "codeJustif";
        public static final String DATEFALTA = "dateFalta";
        public static final String HORAINICIO = "horaInicio";
        public static final String HOURFALTA = "hourFalta";
        public static final String DETALHEAULA = "detalheAula";
        public static final String INSCRI = "inscri";
        public static final String TURMA = "turma";

        /**
         * Lists the five scalar columns only; the three relation names declared above are left
         * out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEFUNCIONARIO);
            _fields.add(CODEJUSTIF);
            _fields.add(DATEFALTA);
            _fields.add(HORAINICIO);
            _fields.add(HOURFALTA);
            return _fields;
        }
    }

    /**
     * Shared metadata instance returned by getDefinitions and given to each data set built here.
     */
    public static FaltasaluFieldAttributes FieldAttributes = new FaltasaluFieldAttributes();

    @Override
    public FaltasaluFieldAttributes getDefinitions() {
        return Faltasalu.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Faltasalu.this, currentPath);
        }

        /**
         * Each relation method hands a new related Relations this path extended by the property
         * name, so criteria paths can continue into that bean's columns.
         */
        public pt.bratevex.alratro.model.data.csh.DetalheAula.Relations detalheAula() {
            pt.bratevex.alratro.model.data.csh.DetalheAula c = new pt.bratevex.alratro.model.data.csh.DetalheAula();
            return c.new Relations(buildPath("detalheAula"));
        }

        public pt.bratevex.alratro.model.data.cse.Inscri.Relations inscri() {
            pt.bratevex.alratro.model.data.cse.Inscri c = new pt.bratevex.alratro.model.data.cse.Inscri();
            return c.new Relations(buildPath("inscri"));
        }

        public pt.bratevex.alratro.model.data.cse.Turma.Relations turma() {
            pt.bratevex.alratro.model.data.cse.Turma c = new pt.bratevex.alratro.model.data.cse.Turma();
            return c.new Relations(buildPath("turma"));
        }

        /**
         * Column methods extend the current path by one property name.
         */
        public String CODEFUNCIONARIO() {
            return buildPath("codeFuncionario");
        }

        public String CODEJUSTIF() {
            return buildPath("codeJustif");
        }

        public String DATEFALTA() {
            return buildPath("dateFalta");
        }

        public String HORAINICIO() {
            return buildPath("horaInicio");
        }

        public String HOURFALTA() {
            return buildPath("hourFalta");
        }

    }

    /**
     * Exists only so the static FK() can create an inner Relations, which needs an enclosing
     * instance.
     */
    private static Faltasalu dummyObj = new Faltasalu();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path makes this the start of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Faltasalu> getDataSet() {
        return Faltasalu.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Faltasalu> getDataSetInstance() {
        // Builds a new data set on every call, using the key-column string from
        // getPKFieldListAsString, which names no columns for this class.
        return new HibernateDataSet(Faltasalu.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Covers all eight properties, relations included; matching ignores case and unknown names
        // return null.
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            return this.codeFuncionario;
        if ("codeJustif".equalsIgnoreCase(attributeName))
            return this.codeJustif;
        if ("dateFalta".equalsIgnoreCase(attributeName))
            return this.dateFalta;
        if ("detalheAula".equalsIgnoreCase(attributeName))
            return this.detalheAula;
        if ("horaInicio".equalsIgnoreCase(attributeName))
            return this.horaInicio;
        if ("hourFalta".equalsIgnoreCase(attributeName))
            return this.hourFalta;
        if ("inscri".equalsIgnoreCase(attributeName))
            return this.inscri;
        if ("turma".equalsIgnoreCase(attributeName))
            return this.turma;
        return null;
    }

    /**
     * Each if is independent, and a plain name never starts with its own prefix-plus-dot, so one
     * call takes at most one branch.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // Whole related objects are assigned by plain name; a value of the wrong type fails the
        // cast with ClassCastException.
        if ("detalheAula".equalsIgnoreCase(attributeName))
            this.detalheAula = (pt.bratevex.alratro.model.data.csh.DetalheAula) attributeValue;
        // This prefix test is case-sensitive, unlike the plain-name tests. "detalheAula.id" is
        // split once at the first dot, so the nested bean receives "id"; a missing related bean is
        // created first so the value has somewhere to go.
        if (attributeName != null && attributeName.startsWith("detalheAula.")) {
            if (this.detalheAula == null)
                this.detalheAula = new pt.bratevex.alratro.model.data.csh.DetalheAula();
            this.detalheAula.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("inscri".equalsIgnoreCase(attributeName))
            this.inscri = (pt.bratevex.alratro.model.data.cse.Inscri) attributeValue;
        if (attributeName != null && attributeName.startsWith("inscri.")) {
            if (this.inscri == null)
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
            this.inscri.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("turma".equalsIgnoreCase(attributeName))
            this.turma = (pt.bratevex.alratro.model.data.cse.Turma) attributeValue;
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar columns are cast directly, so codeJustif expects a Character, not a one-letter
        // String.
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = (Long) attributeValue;
        if ("codeJustif".equalsIgnoreCase(attributeName))
            this.codeJustif = (Character) attributeValue;
        if ("dateFalta".equalsIgnoreCase(attributeName))
            this.dateFalta = (java.util.Date) attributeValue;
        if ("horaInicio".equalsIgnoreCase(attributeName))
            this.horaInicio = (Long) attributeValue;
        if ("hourFalta".equalsIgnoreCase(attributeName))
            this.hourFalta = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created empty and nothing here adds to it, so isCompositePK returns false
        // and getPKFieldListAsString has nothing to join. The same list object is returned to
        // every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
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
        return FaltasaluFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Faltasalu.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Faltasalu.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "turma.x" go to the inherited bean-path parser; plain names read
        // the value, giving empty text for null and trimmed text otherwise.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /** column CD_FUNCIONARIO */
    private Long codeFuncionario;
    /** column CD_JUSTIF */
    private Character codeJustif;
    /** column DT_FALTA */
    private java.util.Date dateFalta;
    /**
     * Like inscri and turma, this related bean is settable by name but left out of Fields.values()
     * and toString.
     */
    private pt.bratevex.alratro.model.data.csh.DetalheAula detalheAula;
    /** column HORA_INICIO */
    private Long horaInicio;
    /** column HR_FALTA */
    private String hourFalta;
    private pt.bratevex.alratro.model.data.cse.Inscri inscri;
    private pt.bratevex.alratro.model.data.cse.Turma turma;
    private static java.util.List<String> pkFieldList;

    public Faltasalu() {
    }

    public Long getCodeFuncionario() {
        return this.codeFuncionario;
    }

    public Faltasalu setCodeFuncionario(Long codeFuncionario) {
        this.codeFuncionario = codeFuncionario;
        return this;
    }

    public Character getCodeJustif() {
        return this.codeJustif;
    }

    public Faltasalu setCodeJustif(Character codeJustif) {
        this.codeJustif = codeJustif;
        return this;
    }

    public java.util.Date getDateFalta() {
        return this.dateFalta;
    }

    public Faltasalu setDateFalta(java.util.Date dateFalta) {
        this.dateFalta = dateFalta;
        return this;
    }

    public pt.bratevex.alratro.model.data.csh.DetalheAula getDetalheAula() {
        return this.detalheAula;
    }

    public Faltasalu setDetalheAula(pt.bratevex.alratro.model.data.csh.DetalheAula detalheAula) {
        this.detalheAula = detalheAula;
        return this;
    }

    public Long getHoraInicio() {
        return this.horaInicio;
    }

    public Faltasalu setHoraInicio(Long horaInicio) {
        this.horaInicio = horaInicio;
        return this;
    }

    public String getHourFalta() {
        return this.hourFalta;
    }

    public Faltasalu setHourFalta(String hourFalta) {
        this.hourFalta = hourFalta;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Inscri getInscri() {
        return this.inscri;
    }

    public Faltasalu setInscri(pt.bratevex.alratro.model.data.cse.Inscri inscri) {
        this.inscri = inscri;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Turma getTurma() {
        return this.turma;
    }

    public Faltasalu setTurma(pt.bratevex.alratro.model.data.cse.Turma turma) {
        this.turma = turma;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the five scalar columns only; the related beans are not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEFUNCIONARIO).append("='").append(getCodeFuncionario()).append("' ");
        buffer.append(Fields.CODEJUSTIF).append("='").append(getCodeJustif()).append("' ");
        buffer.append(Fields.DATEFALTA).append("='").append(getDateFalta()).append("' ");
        buffer.append(Fields.HORAINICIO).append("='").append(getHoraInicio()).append("' ");
        buffer.append(Fields.HOURFALTA).append("='").append(getHourFalta()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Faltasalu other) {
        // An overload, not an override of equals(Object). It compares the printed text, hash code
        // included, and throws NullPointerException when other is null.
        return toString().equals(other.toString());
    }

    /**
     * Independent ifs: a name that matches none of them leaves the bean unchanged.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Prefixed names fill the related bean one property at a time, creating it when absent, so
        // several calls can build up one related key.
        if (attributeName != null && attributeName.startsWith("detalheAula.")) {
            if (this.detalheAula == null)
                this.detalheAula = new pt.bratevex.alratro.model.data.csh.DetalheAula();
            this.detalheAula.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("inscri.")) {
            if (this.inscri == null)
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
            this.inscri.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("turma.")) {
            if (this.turma == null)
                this.turma = new pt.bratevex.alratro.model.data.cse.Turma();
            this.turma.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name takes the related bean's key as text. Null or empty clears the
        // link; otherwise any bean already held is replaced by a new one with only its "id" set.
        if ("detalheAula".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.detalheAula = null;
            else {
                this.detalheAula = new pt.bratevex.alratro.model.data.csh.DetalheAula();
                // The key text goes to the related bean's own string parser under the name "id",
                // so its format is whatever that bean expects.
                this.detalheAula.setAttributeFromString("id", attributeValue);
            }
        }
        if ("inscri".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.inscri = null;
            else {
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
                this.inscri.setAttributeFromString("id", attributeValue);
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
        // For the numeric columns, null or empty text clears the value; otherwise the trimmed text
        // is parsed, so " 42 " gives 42 and non-numeric text throws NumberFormatException.
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Only the first character is kept, so "AB" stores 'A'.
        if ("codeJustif".equalsIgnoreCase(attributeName))
            this.codeJustif = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Date parsing is delegated to AttributeParser.toDate; null or empty clears the date.
        if ("dateFalta".equalsIgnoreCase(attributeName))
            this.dateFalta = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("horaInicio".equalsIgnoreCase(attributeName))
            this.horaInicio = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Stored as given, without trimming or parsing.
        if ("hourFalta".equalsIgnoreCase(attributeName))
            this.hourFalta = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the "alratro" factory; no transaction is started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
