/*
 * Maps one row of T_CURSO_CAND_EDICAO for the "alratro" Hibernate session factory, holding four
 * scalar columns and three linked beans. Generic code reads and writes fields by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. A dotted name such as
 * "planoEdicao.x" creates the linked bean if it is absent and forwards the rest of the name to
 * that bean. Relations and FK() build criteria paths, and getDataSetInstance combines the class,
 * the session factory, the primary key string and the shared FieldAttributes into a
 * HibernateDataSet. The primary key list is built lazily once and holds only "id".
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_CURSO_CAND_EDICAO,
 * hibernate sessionFactory alratro.
 *
 **/
public class CursoCandEdicao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CursoCandEdicao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String NOME = "nome";
        public static final String NUMERO = "numero";
        public static final String PLANOEDICAOID = "planoEdicaoId";
        public static final String CURSOINSTITUIC = "cursoInstituic";
        public static final String PLANOEDICAO = "planoEdicao";
        public static final String TABLEENTIDADES = "tableEntidades";

        /**
         * Lists only the four scalar columns, so code iterating it skips cursoInstituic,
         * planoEdicao and tableEntidades. Each call returns a fresh list, so a caller may change
         * it without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(NOME);
            _fields.add(NUMERO);
            _fields.add(PLANOEDICAOID);
            return _fields;
        }
    }

    /**
     * One shared definitions instance is handed out by both getDefinitions and getDataSetInstance.
     * Creating it initializes CursoCandEdicaoFieldAttributes, whose static block fills the
     * per-attribute definitions first.
     */
    public static CursoCandEdicaoFieldAttributes FieldAttributes = new CursoCandEdicaoFieldAttributes();

    @Override
    public CursoCandEdicaoFieldAttributes getDefinitions() {
        return CursoCandEdicao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix reached so far and is null at the root, as FK() passes. Each
         * relation method below creates a throwaway bean of the target type only to build its
         * inner Relations, passing buildPath of the relation name as the new prefix. This lets
         * calls chain, as in FK().planoEdicao() followed by a method of PlanoEdicao.Relations.
         */
        public Relations(String currentPath) {
            super(CursoCandEdicao.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituic() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.PlanoEdicao.Relations planoEdicao() {
            pt.bratevex.alratro.model.data.cse.PlanoEdicao c = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            return c.new Relations(buildPath("planoEdicao"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String NOME() {
            return buildPath("nome");
        }

        public String NUMERO() {
            return buildPath("numero");
        }

        public String PLANOEDICAOID() {
            return buildPath("planoEdicaoId");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance. FK() reuses this one object
     * instead of allocating a bean per call.
     */
    private static CursoCandEdicao dummyObj = new CursoCandEdicao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CursoCandEdicao> getDataSet() {
        return CursoCandEdicao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CursoCandEdicao> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call. The key string passed here is "id", because
        // pkFieldList holds a single entry.
        return new HibernateDataSet(CursoCandEdicao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, so "NOME" and "nome" both return nome. Unknown names and dotted names
     * fall through to null instead of throwing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            return this.cursoInstituic;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("numero".equalsIgnoreCase(attributeName))
            return this.numero;
        if ("planoEdicao".equalsIgnoreCase(attributeName))
            return this.planoEdicao;
        if ("planoEdicaoId".equalsIgnoreCase(attributeName))
            return this.planoEdicaoId;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        return null;
    }

    /**
     * The checks are separate ifs, not else-if, so every test runs. Plain names match ignoring
     * case, but the dotted prefixes use startsWith and are case-sensitive. A value of the wrong
     * type, such as an Integer for "id", throws ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            this.cursoInstituic = (pt.bratevex.alratro.model.data.css.CursoInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            // A split limit of 2 keeps deeper segments together: "cursoInstituic.a.b" forwards
            // "a.b", so the nested bean can recurse in turn.
            this.cursoInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("planoEdicao".equalsIgnoreCase(attributeName))
            this.planoEdicao = (pt.bratevex.alratro.model.data.cse.PlanoEdicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("planoEdicao.")) {
            if (this.planoEdicao == null)
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            this.planoEdicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("numero".equalsIgnoreCase(attributeName))
            this.numero = (Long) attributeValue;
        if ("planoEdicaoId".equalsIgnoreCase(attributeName))
            this.planoEdicaoId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The synchronized method makes concurrent first calls build a single list. The list is
        // returned directly, so every caller shares that same instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the keys with commas and no spaces. ["id"] gives "id", and a two-key list ["a","b"]
     * would give "a,b". getPKFieldList is called on each pass and takes the class lock each time.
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
        return CursoCandEdicaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CursoCandEdicao.getPKFieldList();
    }

    /**
     * Returns false while the key list holds only "id".
     */
    public boolean isCompositePK() {
        return (CursoCandEdicao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. For plain names, a null value becomes ""
        // and any other value is trimmed, so a nome of "  Abc " yields "Abc". A null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The planoEdicao link and the planoEdicaoId column are separate fields. Setting one here
     * never updates the other.
     */
    private pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic;
    private Long id;
    private String nome;
    private Long numero;
    private pt.bratevex.alratro.model.data.cse.PlanoEdicao planoEdicao;
    private Long planoEdicaoId;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private static java.util.List<String> pkFieldList;

    public CursoCandEdicao() {
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituic getCursoInstituic() {
        return this.cursoInstituic;
    }

    public CursoCandEdicao setCursoInstituic(pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic) {
        this.cursoInstituic = cursoInstituic;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public CursoCandEdicao setId(Long id) {
        this.id = id;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public CursoCandEdicao setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public Long getNumero() {
        return this.numero;
    }

    public CursoCandEdicao setNumero(Long numero) {
        this.numero = numero;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.PlanoEdicao getPlanoEdicao() {
        return this.planoEdicao;
    }

    public CursoCandEdicao setPlanoEdicao(pt.bratevex.alratro.model.data.cse.PlanoEdicao planoEdicao) {
        this.planoEdicao = planoEdicao;
        return this;
    }

    public Long getPlanoEdicaoId() {
        return this.planoEdicaoId;
    }

    public CursoCandEdicao setPlanoEdicaoId(Long planoEdicaoId) {
        this.planoEdicaoId = planoEdicaoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public CursoCandEdicao setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the four scalar columns and never reads the three linked beans. hashCode is
        // not defined in this class.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.NUMERO).append("='").append(getNumero()).append("' ");
        buffer.append(Fields.PLANOEDICAOID).append("='").append(getPlanoEdicaoId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the class and the four scalar columns with null-safe Objects.equals and ignores the
     * linked beans. Two beans of the same class with all four values null are equal. The parameter
     * type is CursoCandEdicao, so this method is chosen only where the argument's static type is
     * CursoCandEdicao; calls through equals(Object) use the inherited method.
     */
    public boolean equals(CursoCandEdicao other) {
        if (other == null)
            return false;
        return getClass().equals(other.getClass()) && java.util.Objects.equals(getId(), other.getId())
                && java.util.Objects.equals(getNome(), other.getNome()) && java.util.Objects.equals(getNumero(), other.getNumero())
                && java.util.Objects.equals(getPlanoEdicaoId(), other.getPlanoEdicaoId());
    }

    /**
     * Dotted names are forwarded first. For a plain relation name, a non-empty value replaces the
     * link with a fresh bean that has only its key set. For example, "42" for planoEdicao gives a
     * new PlanoEdicao whose "id" is "42", while tableEntidades sets "codeEntidad" instead. Null or
     * "" clears the link.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("planoEdicao.")) {
            if (this.planoEdicao == null)
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            this.planoEdicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoInstituic = null;
            else {
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
                this.cursoInstituic.setAttributeFromString("id", attributeValue);
            }
        }
        if ("planoEdicao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.planoEdicao = null;
            else {
                this.planoEdicao = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
                this.planoEdicao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        // For the Long columns, null and "" give null. Otherwise the value is trimmed and parsed,
        // so " 7 " gives 7L, but "abc" or "   " throws NumberFormatException. nome is stored
        // exactly as given, without trimming.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("numero".equalsIgnoreCase(attributeName))
            this.numero = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("planoEdicaoId".equalsIgnoreCase(attributeName))
            this.planoEdicaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Uses the same factory name as getDataSetInstance. getCurrentSession returns the session
        // bound to the current context rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
