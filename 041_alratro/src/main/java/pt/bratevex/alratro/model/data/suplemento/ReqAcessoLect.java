/*
 * Maps one row of the ReqAcessoLect table as a Hibernate bean with a string-keyed attribute API
 * beside its chained getters and setters. Name-based access goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which match plain names
 * case-insensitively and forward "dadosCurso."-prefixed paths to the nested DadosCurso bean. The
 * key is composite: five paths inside dadosCurso's id plus codeLectivo, built lazily into one
 * shared static list. Data sets and sessions come from the "alratro" session factory, and criteria
 * paths are built through the inner Relations class, started from FK().
 */
package pt.bratevex.alratro.model.data.suplemento;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ReqAcessoLect,
 * hibernate sessionFactory alratro.
 *
 **/
public class ReqAcessoLect extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReqAcessoLect>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODELECTIVO = "codeLectivo";
        public static final String REQACESSO = "reqAcesso";
        public static final String DADOSCURSO = "dadosCurso";

        /**
         * Returns a new list on each call holding the plain column names CODELECTIVO and
         * REQACESSO; the relation name DADOSCURSO is not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(REQACESSO);
            return _fields;
        }
    }

    public static ReqAcessoLectFieldAttributes FieldAttributes = new ReqAcessoLectFieldAttributes();

    @Override
    public ReqAcessoLectFieldAttributes getDefinitions() {
        return ReqAcessoLect.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // The given path prefixes every path this object builds; FK passes null to start at
            // the root.
            super(ReqAcessoLect.this, currentPath);
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String REQACESSO() {
            return buildPath("reqAcesso");
        }

        /**
         * Creates a throwaway DadosCurso only to host its inner Relations, whose paths then start
         * from this object's "dadosCurso" path, so FK().dadosCurso() chains into DadosCurso's
         * attributes.
         */
        public pt.bratevex.alratro.model.data.suplemento.DadosCurso.Relations dadosCurso() {
            pt.bratevex.alratro.model.data.suplemento.DadosCurso c = new pt.bratevex.alratro.model.data.suplemento.DadosCurso();
            return c.new Relations(buildPath("dadosCurso"));
        }

    }

    /**
     * Holds no data; it only serves as the enclosing instance that the non-static Relations class
     * requires for FK.
     */
    private static ReqAcessoLect dummyObj = new ReqAcessoLect();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReqAcessoLect> getDataSet() {
        return ReqAcessoLect.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReqAcessoLect> getDataSetInstance() {
        // Builds a fresh HibernateDataSet on each call, passing the comma-joined key paths and the
        // shared FieldAttributes.
        return new HibernateDataSet(ReqAcessoLect.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the three direct fields case-insensitively; any other name, including a dotted path,
     * gives null because no navigation into dadosCurso happens here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("reqAcesso".equalsIgnoreCase(attributeName))
            return this.reqAcesso;
        if ("dadosCurso".equalsIgnoreCase(attributeName))
            return this.dadosCurso;
        return null;
    }

    /**
     * Each check is independent, so a name matching none leaves the bean unchanged; a value of the
     * wrong type makes the cast throw ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("reqAcesso".equalsIgnoreCase(attributeName))
            this.reqAcesso = (String) attributeValue;
        if ("dadosCurso".equalsIgnoreCase(attributeName))
            this.dadosCurso = (pt.bratevex.alratro.model.data.suplemento.DadosCurso) attributeValue;
        // The nested bean is created on demand and given everything after the first dot, e.g.
        // "dadosCurso.id.codeCurso" sends "id.codeCurso" to DadosCurso.setAttribute. This prefix
        // test is case-sensitive, unlike the plain-name checks.
        if (attributeName != null && attributeName.startsWith("dadosCurso.")) {
            if (this.dadosCurso == null)
                this.dadosCurso = new pt.bratevex.alratro.model.data.suplemento.DadosCurso();
            this.dadosCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then reused; every caller receives this same list
        // instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("dadosCurso.id.codeCurso");
            pkFieldList.add("dadosCurso.id.codePlano");
            pkFieldList.add("dadosCurso.id.codeRamo");
            pkFieldList.add("dadosCurso.id.codeFonte");
            pkFieldList.add("dadosCurso.id.numberCiclo");
            pkFieldList.add(Fields.CODELECTIVO);
        }
        return pkFieldList;
    }

    /**
     * Joins the key paths with commas and no spaces, giving
     * "dadosCurso.id.codeCurso,dadosCurso.id.codePlano,...,codeLectivo" here.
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
        return ReqAcessoLectFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReqAcessoLect.getPKFieldList();
    }

    /**
     * True here, since the key list holds six paths.
     */
    public boolean isCompositePK() {
        return (ReqAcessoLect.getPKFieldList().size() > 1);
    }

    /**
     * A null name throws NullPointerException at contains; dotted paths go to the inherited
     * bean-path parser, while plain names give "" for null and the trimmed toString otherwise.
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

    private String codeLectivo;
    private String reqAcesso;
    private pt.bratevex.alratro.model.data.suplemento.DadosCurso dadosCurso;
    private static java.util.List<String> pkFieldList;

    public ReqAcessoLect() {
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public ReqAcessoLect setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getReqAcesso() {
        return this.reqAcesso;
    }

    public ReqAcessoLect setReqAcesso(String reqAcesso) {
        this.reqAcesso = reqAcesso;
        return this;
    }

    public pt.bratevex.alratro.model.data.suplemento.DadosCurso getDadosCurso() {
        return this.dadosCurso;
    }

    public ReqAcessoLect setDadosCurso(pt.bratevex.alratro.model.data.suplemento.DadosCurso dadosCurso) {
        this.dadosCurso = dadosCurso;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.REQACESSO).append("='").append(getReqAcesso()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output, which holds the class name, the hex hashCode and both string
     * fields; a null argument throws NullPointerException.
     */
    public boolean equals(ReqAcessoLect other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("reqAcesso".equalsIgnoreCase(attributeName))
            this.reqAcesso = attributeValue;
        // Dotted paths create the nested DadosCurso when missing and forward the rest of the path
        // to its own string setter.
        if (attributeName != null && attributeName.startsWith("dadosCurso.")) {
            if (this.dadosCurso == null)
                this.dadosCurso = new pt.bratevex.alratro.model.data.suplemento.DadosCurso();
            this.dadosCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "dadosCurso" value is read as the nested bean's id: null or the empty string
        // clears the relation, anything else replaces it with a new DadosCurso whose "id"
        // attribute is set from that string by DadosCurso.
        if ("dadosCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.dadosCurso = null;
            else {
                this.dadosCurso = new pt.bratevex.alratro.model.data.suplemento.DadosCurso();
                this.dadosCurso.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
