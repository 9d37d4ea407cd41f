/*
 * Represents a row of the ViewHistoricoDocente entity from the "alratro" session factory, with two
 * date fields, two hour fields kept as text and a link to one HistoricoDocente. It reads and
 * writes attributes through case-insensitive name switches, hands dotted names to the linked bean,
 * and offers a Relations class for criteria paths and a HibernateDataSet factory. Its key is not a
 * field of its own but three paths through historicoDocente, so isCompositePK is true. It has no
 * static lookup methods, and its dates have getters but no setters.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ViewHistoricoDocente,
 * hibernate sessionFactory alratro.
 *
 **/
public class ViewHistoricoDocente extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ViewHistoricoDocente>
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
         * HISTORICODOCENTE names the association; values() below leaves it out and returns only
         * the four scalar names.
         */
        public static final String DATEFINAL = "dateFinal";
        public static final String DATEINICIAL = "dateInicial";
        public static final String HORASCONTPERIODO = "horasContPeriodo";
        public static final String HORASCONTRATADAS = "horasContratadas";
        public static final String HISTORICODOCENTE = "historicoDocente";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFINAL);
            _fields.add(DATEINICIAL);
            _fields.add(HORASCONTPERIODO);
            _fields.add(HORASCONTRATADAS);
            return _fields;
        }
    }

    /**
     * Shared definitions passed to every data set from getDataSetInstance and returned by
     * getDefinitions.
     */
    public static ViewHistoricoDocenteFieldAttributes FieldAttributes = new ViewHistoricoDocenteFieldAttributes();

    @Override
    public ViewHistoricoDocenteFieldAttributes getDefinitions() {
        return ViewHistoricoDocente.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ViewHistoricoDocente.this, currentPath);
        }

        /**
         * The path built here becomes the start of HistoricoDocente's Relations, so paths through
         * the linked bean are formed by chaining calls.
         */
        public pt.bratevex.alratro.model.data.csd.HistoricoDocente.Relations historicoDocente() {
            pt.bratevex.alratro.model.data.csd.HistoricoDocente c = new pt.bratevex.alratro.model.data.csd.HistoricoDocente();
            return c.new Relations(buildPath("historicoDocente"));
        }

        /**
         * Only the two hour fields get path accessors; the date fields have none.
         */
        public String HORASCONTPERIODO() {
            return buildPath("horasContPeriodo");
        }

        public String HORASCONTRATADAS() {
            return buildPath("horasContratadas");
        }

    }

    private static ViewHistoricoDocente dummyObj = new ViewHistoricoDocente();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null path on the shared dummy instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ViewHistoricoDocente> getDataSet() {
        return ViewHistoricoDocente.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ViewHistoricoDocente> getDataSetInstance() {
        // Built anew on each call; the key string passed is the three key paths joined by commas.
        return new HibernateDataSet(ViewHistoricoDocente.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown names and null return null; dotted names are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("historicoDocente".equalsIgnoreCase(attributeName))
            return this.historicoDocente;
        if ("dateFinal".equalsIgnoreCase(attributeName))
            return this.dateFinal;
        if ("dateInicial".equalsIgnoreCase(attributeName))
            return this.dateInicial;
        if ("horasContPeriodo".equalsIgnoreCase(attributeName))
            return this.horasContPeriodo;
        if ("horasContratadas".equalsIgnoreCase(attributeName))
            return this.horasContratadas;
        return null;
    }

    /**
     * A name "historicoDocente.x" creates an empty HistoricoDocente if needed and passes on the
     * part after the first dot. Other names set the field by cast, so a wrong type throws
     * ClassCastException, and unmatched names are ignored. Apart from setAttributeFromString, this
     * is the only way to set the two dates.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("historicoDocente".equalsIgnoreCase(attributeName))
            this.historicoDocente = (pt.bratevex.alratro.model.data.csd.HistoricoDocente) attributeValue;
        if (attributeName != null && attributeName.startsWith("historicoDocente.")) {
            if (this.historicoDocente == null)
                this.historicoDocente = new pt.bratevex.alratro.model.data.csd.HistoricoDocente();
            this.historicoDocente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFinal".equalsIgnoreCase(attributeName))
            this.dateFinal = (java.util.Date) attributeValue;
        if ("dateInicial".equalsIgnoreCase(attributeName))
            this.dateInicial = (java.util.Date) attributeValue;
        if ("horasContPeriodo".equalsIgnoreCase(attributeName))
            this.horasContPeriodo = (String) attributeValue;
        if ("horasContratadas".equalsIgnoreCase(attributeName))
            this.horasContratadas = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            // Two key paths go through the linked bean's id and one through its funcionarios
            // association. They are copied into an ArrayList, so the list handed out can be
            // modified, unlike its List.of source.
            pkFieldList = new java.util.ArrayList<String>(java.util.List.of("historicoDocente.id.codeLectivo", "historicoDocente.funcionarios.codeFuncionario", "historicoDocente.id.codehistoricodocente"));
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With three keys this yields
        // "historicoDocente.id.codeLectivo,historicoDocente.funcionarios.codeFuncionario,historicoDocente.id.codehistoricodocente".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ViewHistoricoDocenteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ViewHistoricoDocente.getPKFieldList();
    }

    /**
     * Always true here, because three key paths are listed.
     */
    public boolean isCompositePK() {
        return (ViewHistoricoDocente.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names such as the key paths go to the inherited bean-path parser; a null value under
     * a plain name becomes "".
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
     * The only association; every key path runs through it.
     */
    private pt.bratevex.alratro.model.data.csd.HistoricoDocente historicoDocente;
    private java.util.Date dateFinal;
    private java.util.Date dateInicial;
    private String horasContPeriodo;
    private String horasContratadas;
    /**
     * Filled once by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public ViewHistoricoDocente() {
    }

    public pt.bratevex.alratro.model.data.csd.HistoricoDocente getHistoricoDocente() {
        return this.historicoDocente;
    }

    public ViewHistoricoDocente setHistoricoDocente(pt.bratevex.alratro.model.data.csd.HistoricoDocente historicoDocente) {
        this.historicoDocente = historicoDocente;
        return this;
    }

    public java.util.Date getDateFinal() {
        return this.dateFinal;
    }

    public java.util.Date getDateInicial() {
        return this.dateInicial;
    }

    public String getHorasContPeriodo() {
        return this.horasContPeriodo;
    }

    public ViewHistoricoDocente setHorasContPeriodo(String horasContPeriodo) {
        this.horasContPeriodo = horasContPeriodo;
        return this;
    }

    public String getHorasContratadas() {
        return this.horasContratadas;
    }

    public ViewHistoricoDocente setHorasContratadas(String horasContratadas) {
        this.horasContratadas = horasContratadas;
        return this;
    }

    /**
     * Only the two hour fields are printed; the dates and historicoDocente are left out.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.HORASCONTPERIODO).append("='").append(getHorasContPeriodo()).append("' ");
        buffer.append(Fields.HORASCONTRATADAS).append("='").append(getHorasContratadas()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, so the dates and the linked HistoricoDocente do not affect the
     * result; a null argument throws NullPointerException.
     */
    public boolean equals(ViewHistoricoDocente other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("historicoDocente.")) {
            if (this.historicoDocente == null)
                this.historicoDocente = new pt.bratevex.alratro.model.data.csd.HistoricoDocente();
            this.historicoDocente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-empty value creates a new HistoricoDocente and hands the text to its "id"
        // attribute; null or "" clears the link.
        if ("historicoDocente".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.historicoDocente = null;
            else {
                this.historicoDocente = new pt.bratevex.alratro.model.data.csd.HistoricoDocente();
                this.historicoDocente.setAttributeFromString("id", attributeValue);
            }
        }
        // Here null and "" are not checked: the text goes straight to AttributeParser.toDate, and
        // the field takes whatever it returns.
        if ("dateFinal".equalsIgnoreCase(attributeName))
            this.dateFinal = pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicial".equalsIgnoreCase(attributeName))
            this.dateInicial = pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Hours are stored as the given text, with no parsing or trimming.
        if ("horasContPeriodo".equalsIgnoreCase(attributeName))
            this.horasContPeriodo = attributeValue;
        if ("horasContratadas".equalsIgnoreCase(attributeName))
            this.horasContratadas = attributeValue;
    }

    /**
     * Returns the current session of the "alratro" factory without starting a transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
