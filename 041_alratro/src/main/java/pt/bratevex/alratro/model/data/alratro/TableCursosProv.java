/*
 * Represents a row of TableCursosProv in the alratro session factory: the Long primary key
 * codeCurso, the String columns codeOficial, descCurso and publico, and a reference to a
 * TableGrausCurso bean from the cse package. The setters that work by name reach into that bean
 * through names prefixed "tableGrausCurso.". setAttributeFromString also accepts the bare name
 * with a text value and builds a new TableGrausCurso whose codeGrau is set from it. Relations can
 * step into TableGrausCurso's own Relations for criteria paths. Fields.values() and toString cover
 * only the four scalar attributes, in the order publico, codeCurso, codeOficial, descCurso.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableCursosProv,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableCursosProv extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableCursosProv>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String PUBLICO = "publico";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEOFICIAL = "codeOficial";
        public static final String DESCCURSO = "descCurso";
        /**
         * Used by name elsewhere, yet left out of values().
         */
        public static final String TABLEGRAUSCURSO = "tableGrausCurso";

        /**
         * Returns a new list on each call, holding only the scalar names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(PUBLICO);
            _fields.add(CODECURSO);
            _fields.add(CODEOFICIAL);
            _fields.add(DESCCURSO);
            return _fields;
        }
    }

    /**
     * Shared by all instances through getDefinitions and passed to every data set built by
     * getDataSetInstance.
     */
    public static TableCursosProvFieldAttributes FieldAttributes = new TableCursosProvFieldAttributes();

    @Override
    public TableCursosProvFieldAttributes getDefinitions() {
        return TableCursosProv.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableCursosProv.this, currentPath);
        }

        public String PUBLICO() {
            return buildPath("publico");
        }

        /**
         * Creates a throwaway TableGrausCurso just to own the returned Relations. That Relations
         * takes, as its current path, the path built for "tableGrausCurso" on top of this object's
         * path.
         */
        public pt.bratevex.alratro.model.data.cse.TableGrausCurso.Relations tableGrausCurso() {
            pt.bratevex.alratro.model.data.cse.TableGrausCurso c = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            return c.new Relations(buildPath("tableGrausCurso"));
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEOFICIAL() {
            return buildPath("codeOficial");
        }

        public String DESCCURSO() {
            return buildPath("descCurso");
        }

    }

    /**
     * Serves as the enclosing instance that FK() needs, since Relations is a non-static inner
     * class.
     */
    private static TableCursosProv dummyObj = new TableCursosProv();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableCursosProv> getDataSet() {
        return TableCursosProv.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableCursosProv> getDataSetInstance() {
        // Returns a new data set on each call, keyed by "codeCurso" and tied to the factory named
        // by SESSION_FACTORY_NAME.
        return new HibernateDataSet(TableCursosProv.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * A case-insensitive lookup over the five fields. The relation comes back as the bean itself,
     * and dotted names fall through to null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("publico".equalsIgnoreCase(attributeName))
            return this.publico;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeOficial".equalsIgnoreCase(attributeName))
            return this.codeOficial;
        if ("descCurso".equalsIgnoreCase(attributeName))
            return this.descCurso;
        if ("tableGrausCurso".equalsIgnoreCase(attributeName))
            return this.tableGrausCurso;
        return null;
    }

    /**
     * The checks are separate ifs rather than an else chain, but the names are distinct, so at
     * most one branch runs. Values must already have the field's type, for example a Long for
     * codeCurso and a TableGrausCurso for the bare relation name, or a ClassCastException follows.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("publico".equalsIgnoreCase(attributeName))
            this.publico = (String) attributeValue;
        if ("tableGrausCurso".equalsIgnoreCase(attributeName))
            this.tableGrausCurso = (pt.bratevex.alratro.model.data.cse.TableGrausCurso) attributeValue;
        // The prefix test is case-sensitive: "tableGrausCurso.codeGrau" creates the related bean
        // when it is null and forwards "codeGrau", while "TABLEGRAUSCURSO.codeGrau" matches
        // nothing and is ignored.
        if (attributeName != null && attributeName.startsWith("tableGrausCurso.")) {
            if (this.tableGrausCurso == null)
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeOficial".equalsIgnoreCase(attributeName))
            this.codeOficial = (String) attributeValue;
        if ("descCurso".equalsIgnoreCase(attributeName))
            this.descCurso = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with codeCurso as the single key, so isCompositePK is
        // false. Callers receive the shared list itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECURSO);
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
        return TableCursosProvFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableCursosProv.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableCursosProv.getPKFieldList().size() > 1);
    }

    /**
     * Dotted paths such as "tableGrausCurso.codeGrau" go to the inherited path parser. A plain
     * name uses the inherited getAttribute, mapping null to "" and trimming other values, so a
     * codeOficial of " 9119 " yields "9119".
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

    private Long codeCurso;
    private String codeOficial;
    private String descCurso;
    private pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCurso;
    private String publico;
    private static java.util.List<String> pkFieldList;

    public TableCursosProv() {
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public TableCursosProv setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public String getCodeOficial() {
        return this.codeOficial;
    }

    public TableCursosProv setCodeOficial(String codeOficial) {
        this.codeOficial = codeOficial;
        return this;
    }

    public String getDescCurso() {
        return this.descCurso;
    }

    public TableCursosProv setDescCurso(String descCurso) {
        this.descCurso = descCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrausCurso getTableGrausCurso() {
        return this.tableGrausCurso;
    }

    public TableCursosProv setTableGrausCurso(pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCurso) {
        this.tableGrausCurso = tableGrausCurso;
        return this;
    }

    public String getPublico() {
        return this.publico;
    }

    public TableCursosProv setPublico(String publico) {
        this.publico = publico;
        return this;
    }

    @Override
    public String toString() {
        // Prints the scalar fields in Fields order. The related bean is not printed, so its state
        // plays no part in equals.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.PUBLICO).append("='").append(getPublico()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEOFICIAL).append("='").append(getCodeOficial()).append("' ");
        buffer.append(Fields.DESCCURSO).append("='").append(getDescCurso()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Two beans are equal only when their toString texts match, hex hashCode included. A null
     * other throws NullPointerException.
     */
    public boolean equals(TableCursosProv other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("publico".equalsIgnoreCase(attributeName))
            this.publico = attributeValue;
        // Dotted text names are forwarded to the related bean's own parser, which is created first
        // if null. For example, "tableGrausCurso.codeGrau" with "2" calls
        // setAttributeFromString("codeGrau", "2") on it.
        if (attributeName != null && attributeName.startsWith("tableGrausCurso.")) {
            if (this.tableGrausCurso == null)
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The bare name treats the text as the related key. null or "" drops the reference; any
        // other value replaces it with a new TableGrausCurso whose codeGrau is set from that text,
        // so "3" gives a fresh bean with only codeGrau filled. Any bean attached before, with its
        // other values, is discarded.
        if ("tableGrausCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableGrausCurso = null;
            else {
                this.tableGrausCurso = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
                this.tableGrausCurso.setAttributeFromString("codeGrau", attributeValue);
            }
        }
        // null or "" clears codeCurso; other text is trimmed and parsed, and non-numeric or
        // whitespace-only text throws NumberFormatException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeOficial".equalsIgnoreCase(attributeName))
            this.codeOficial = attributeValue;
        if ("descCurso".equalsIgnoreCase(attributeName))
            this.descCurso = attributeValue;
    }

    /**
     * Returns the current session of the alratro factory rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
