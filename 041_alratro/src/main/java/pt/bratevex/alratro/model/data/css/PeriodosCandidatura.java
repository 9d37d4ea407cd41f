/*
 * Maps one PeriodosCandidatura row, keyed by idPeriodo alone, to a bean that holds six scalar id
 * values alongside eight related beans, so generic code can read and write it by attribute name.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString route a name to its
 * field. setAttribute and setAttributeFromString also accept a dotted path whose first segment
 * names a relation; they create that related bean if it is missing and forward the remainder to
 * it. The nested Relations class, reached through FK(), yields criteria paths and chains into each
 * related bean's own Relations. All instances share the static session factory name, attribute
 * metadata, placeholder instance and key list.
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
 * Bean with relations and attributes definitions for the table PeriodosCandidatura,
 * hibernate sessionFactory alratro.
 *
 **/
public class PeriodosCandidatura extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PeriodosCandidatura>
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
         * Attribute names as they appear in paths. Only the six scalar columns listed first are
         * returned by values() and printed by toString.
         */
        public static final String CURSOCANDID = "cursoCandId";
        public static final String IDPERIODO = "idPeriodo";
        public static final String TABLEACESSOID = "tableAcessoId";
        public static final String TABLEINSTITUICID = "tableInstituicId";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLEREGCANDID = "tableRegCandId";
        public static final String CONCURSO = "concurso";
        public static final String CURSOCAND = "cursoCand";
        public static final String CURSOCANDEDICAO = "cursoCandEdicao";
        public static final String TABLEACESSO = "tableAcesso";
        public static final String TABLECONTIGENTE = "tableContigente";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEREGCAND = "tableRegCand";

        /**
         * Builds a new list on each call and leaves out the relation names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CURSOCANDID);
            _fields.add(IDPERIODO);
            _fields.add(TABLEACESSOID);
            _fields.add(TABLEINSTITUICID);
            _fields.add(TABLELECTIVOID);
            _fields.add(TABLEREGCANDID);
            return _fields;
        }
    }

    /**
     * Created during class initialisation, which also runs the static block of
     * PeriodosCandidaturaFieldAttributes.
     */
    public static PeriodosCandidaturaFieldAttributes FieldAttributes = new PeriodosCandidaturaFieldAttributes();

    @Override
    public PeriodosCandidaturaFieldAttributes getDefinitions() {
        return PeriodosCandidatura.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the helper to the enclosing bean and to the path built so far; FK() passes null
         * for the root.
         */
        public Relations(String currentPath) {
            super(PeriodosCandidatura.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway instance of the target bean only to host its
         * inner Relations, with the path extended by the relation name. This lets calls chain, for
         * example FK().tableLectivo() followed by a method of TableLectivo.Relations.
         */
        public pt.bratevex.alratro.model.data.css.Concurso.Relations concurso() {
            pt.bratevex.alratro.model.data.css.Concurso c = new pt.bratevex.alratro.model.data.css.Concurso();
            return c.new Relations(buildPath("concurso"));
        }

        public pt.bratevex.alratro.model.data.css.CursoCand.Relations cursoCand() {
            pt.bratevex.alratro.model.data.css.CursoCand c = new pt.bratevex.alratro.model.data.css.CursoCand();
            return c.new Relations(buildPath("cursoCand"));
        }

        public pt.bratevex.alratro.model.data.css.CursoCandEdicao.Relations cursoCandEdicao() {
            pt.bratevex.alratro.model.data.css.CursoCandEdicao c = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            return c.new Relations(buildPath("cursoCandEdicao"));
        }

        public pt.bratevex.alratro.model.data.css.TableAcesso.Relations tableAcesso() {
            pt.bratevex.alratro.model.data.css.TableAcesso c = new pt.bratevex.alratro.model.data.css.TableAcesso();
            return c.new Relations(buildPath("tableAcesso"));
        }

        public pt.bratevex.alratro.model.data.css.TableContigente.Relations tableContigente() {
            pt.bratevex.alratro.model.data.css.TableContigente c = new pt.bratevex.alratro.model.data.css.TableContigente();
            return c.new Relations(buildPath("tableContigente"));
        }

        /**
         * TableInstituic comes from the alratro package and TableLectivo from cse, while the other
         * related beans are in css. Each creation and cast must name the matching package.
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        /**
         * These return a path ending at one scalar column of this table, built on the same prefix
         * as the relation methods.
         */
        public String CURSOCANDID() {
            return buildPath("cursoCandId");
        }

        public String IDPERIODO() {
            return buildPath("idPeriodo");
        }

        public String TABLEACESSOID() {
            return buildPath("tableAcessoId");
        }

        public String TABLEINSTITUICID() {
            return buildPath("tableInstituicId");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

        public String TABLEREGCANDID() {
            return buildPath("tableRegCandId");
        }

    }

    /**
     * Placeholder outer instance, needed because Relations is an inner class. It is created during
     * class initialisation with every field null.
     */
    private static PeriodosCandidatura dummyObj = new PeriodosCandidatura();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a fresh root Relations with no path prefix.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PeriodosCandidatura> getDataSet() {
        // Delegates to the static factory, so each call yields a separate data set rather than a
        // cached one.
        return PeriodosCandidatura.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PeriodosCandidatura> getDataSetInstance() {
        // Builds a data set from the factory named by the public, non-final SESSION_FACTORY_NAME,
        // the key string "idPeriodo" and the shared metadata. Reassigning the name redirects later
        // calls.
        return new HibernateDataSet(PeriodosCandidatura.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match without regard to case. A relation name returns the related bean, the other
        // names return their scalar field, and a null or unknown name falls through to null.
        if ("concurso".equalsIgnoreCase(attributeName))
            return this.concurso;
        if ("cursoCand".equalsIgnoreCase(attributeName))
            return this.cursoCand;
        if ("cursoCandEdicao".equalsIgnoreCase(attributeName))
            return this.cursoCandEdicao;
        if ("cursoCandId".equalsIgnoreCase(attributeName))
            return this.cursoCandId;
        if ("idPeriodo".equalsIgnoreCase(attributeName))
            return this.idPeriodo;
        if ("tableAcesso".equalsIgnoreCase(attributeName))
            return this.tableAcesso;
        if ("tableAcessoId".equalsIgnoreCase(attributeName))
            return this.tableAcessoId;
        if ("tableContigente".equalsIgnoreCase(attributeName))
            return this.tableContigente;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            return this.tableInstituicId;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            return this.tableRegCandId;
        // No dotted path is handled here; nested reads go through getAttributeAsString and its
        // bean-path parsing.
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every check is a separate if, so a name is tested against all of them, yet at most one
        // matches: "cursoCandEdicao.x" does not start with "cursoCand." because the dot must
        // follow directly. The casts throw ClassCastException for a value of another type, while
        // null is accepted and clears the relation.
        if ("concurso".equalsIgnoreCase(attributeName))
            this.concurso = (pt.bratevex.alratro.model.data.css.Concurso) attributeValue;
        // Dotted prefixes are matched with case, unlike the bare names. The related bean is
        // created on first use, and split with a limit of 2 passes on everything after the first
        // dot, so "concurso.a.b" forwards "a.b" to Concurso.setAttribute.
        if (attributeName != null && attributeName.startsWith("concurso.")) {
            if (this.concurso == null)
                this.concurso = new pt.bratevex.alratro.model.data.css.Concurso();
            this.concurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoCand".equalsIgnoreCase(attributeName))
            this.cursoCand = (pt.bratevex.alratro.model.data.css.CursoCand) attributeValue;
        // The same Object value is forwarded, so its type must suit the nested attribute rather
        // than any field of this class.
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            this.cursoCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoCandEdicao".equalsIgnoreCase(attributeName))
            this.cursoCandEdicao = (pt.bratevex.alratro.model.data.css.CursoCandEdicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoCandEdicao.")) {
            if (this.cursoCandEdicao == null)
                this.cursoCandEdicao = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            this.cursoCandEdicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAcesso".equalsIgnoreCase(attributeName))
            this.tableAcesso = (pt.bratevex.alratro.model.data.css.TableAcesso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAcesso.")) {
            if (this.tableAcesso == null)
                this.tableAcesso = new pt.bratevex.alratro.model.data.css.TableAcesso();
            this.tableAcesso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableContigente".equalsIgnoreCase(attributeName))
            this.tableContigente = (pt.bratevex.alratro.model.data.css.TableContigente) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A relation and its matching id field are set independently, and neither updates the
        // other; callers that need both in step must set both.
        if ("cursoCandId".equalsIgnoreCase(attributeName))
            this.cursoCandId = (Long) attributeValue;
        if ("idPeriodo".equalsIgnoreCase(attributeName))
            this.idPeriodo = (Long) attributeValue;
        if ("tableAcessoId".equalsIgnoreCase(attributeName))
            this.tableAcessoId = (Long) attributeValue;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = (Long) attributeValue;
        // tableLectivoId is the only String id, so passing a Long here throws ClassCastException.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            this.tableRegCandId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock with idPeriodo as the single key. As a result,
        // getPKFieldListAsString returns "idPeriodo" and isCompositePK returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDPERIODO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins the key names; with the one entry here, no comma is written. getPKFieldList
        // is called on each pass, so the lazy creation runs at most once and the loop always reads
        // the shared list.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PeriodosCandidaturaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        // Returns the shared mutable list itself, so adding to it changes the key for every caller
        // and for every later data set.
        return PeriodosCandidatura.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PeriodosCandidatura.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null. Dotted paths go to the inherited bean-path parser; other
        // names are read directly, with null returned as "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Five related beans sit beside a separate scalar id field: cursoCand, tableAcesso,
     * tableInstituic, tableLectivo and tableRegCand. Concurso, cursoCandEdicao and tableContigente
     * have no id field in this class.
     */
    private pt.bratevex.alratro.model.data.css.Concurso concurso;
    private pt.bratevex.alratro.model.data.css.CursoCand cursoCand;
    private pt.bratevex.alratro.model.data.css.CursoCandEdicao cursoCandEdicao;
    private Long cursoCandId;
    /**
     * The table's own primary key and the only entry of pkFieldList.
     */
    private Long idPeriodo;
    private pt.bratevex.alratro.model.data.css.TableAcesso tableAcesso;
    private Long tableAcessoId;
    private pt.bratevex.alratro.model.data.css.TableContigente tableContigente;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private Long tableInstituicId;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    /**
     * Stored as a String, unlike the other ids, which are Long.
     */
    private String tableLectivoId;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    private Long tableRegCandId;
    /**
     * Stays null until the first getPKFieldList call fills it.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null; dummyObj is built with it.
     */
    public PeriodosCandidatura() {
    }

    public pt.bratevex.alratro.model.data.css.Concurso getConcurso() {
        return this.concurso;
    }

    /**
     * The setters return this so calls can be chained, for example new
     * PeriodosCandidatura().setIdPeriodo(1L).setCursoCandId(2L).
     */
    public PeriodosCandidatura setConcurso(pt.bratevex.alratro.model.data.css.Concurso concurso) {
        this.concurso = concurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoCand getCursoCand() {
        return this.cursoCand;
    }

    public PeriodosCandidatura setCursoCand(pt.bratevex.alratro.model.data.css.CursoCand cursoCand) {
        this.cursoCand = cursoCand;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoCandEdicao getCursoCandEdicao() {
        return this.cursoCandEdicao;
    }

    public PeriodosCandidatura setCursoCandEdicao(pt.bratevex.alratro.model.data.css.CursoCandEdicao cursoCandEdicao) {
        this.cursoCandEdicao = cursoCandEdicao;
        return this;
    }

    public Long getCursoCandId() {
        return this.cursoCandId;
    }

    public PeriodosCandidatura setCursoCandId(Long cursoCandId) {
        this.cursoCandId = cursoCandId;
        return this;
    }

    public Long getIdPeriodo() {
        return this.idPeriodo;
    }

    public PeriodosCandidatura setIdPeriodo(Long idPeriodo) {
        this.idPeriodo = idPeriodo;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableAcesso getTableAcesso() {
        return this.tableAcesso;
    }

    public PeriodosCandidatura setTableAcesso(pt.bratevex.alratro.model.data.css.TableAcesso tableAcesso) {
        this.tableAcesso = tableAcesso;
        return this;
    }

    public Long getTableAcessoId() {
        return this.tableAcessoId;
    }

    public PeriodosCandidatura setTableAcessoId(Long tableAcessoId) {
        this.tableAcessoId = tableAcessoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableContigente getTableContigente() {
        return this.tableContigente;
    }

    public PeriodosCandidatura setTableContigente(pt.bratevex.alratro.model.data.css.TableContigente tableContigente) {
        this.tableContigente = tableContigente;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public PeriodosCandidatura setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public Long getTableInstituicId() {
        return this.tableInstituicId;
    }

    public PeriodosCandidatura setTableInstituicId(Long tableInstituicId) {
        this.tableInstituicId = tableInstituicId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public PeriodosCandidatura setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public PeriodosCandidatura setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public PeriodosCandidatura setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    public Long getTableRegCandId() {
        return this.tableRegCandId;
    }

    public PeriodosCandidatura setTableRegCandId(Long tableRegCandId) {
        this.tableRegCandId = tableRegCandId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists the class name, the hashCode in hex and the six scalar ids, each as name='value'
        // with null printed as null. Related beans are left out, so printing does not call into
        // them.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CURSOCANDID).append("='").append(getCursoCandId()).append("' ");
        buffer.append(Fields.IDPERIODO).append("='").append(getIdPeriodo()).append("' ");
        buffer.append(Fields.TABLEACESSOID).append("='").append(getTableAcessoId()).append("' ");
        buffer.append(Fields.TABLEINSTITUICID).append("='").append(getTableInstituicId()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append(Fields.TABLEREGCANDID).append("='").append(getTableRegCandId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PeriodosCandidatura other) {
        // Compares toString output, so the result depends on the six scalar ids and on whatever
        // hashCode returns, not on the related beans. other must not be null, and this overload is
        // used only where the argument's static type is PeriodosCandidatura.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted paths are handled first: the related bean is created when missing, and the text
        // after the first dot is passed on. For example, "tableInstituic.codeInstituic" with "7"
        // forwards ("codeInstituic", "7").
        if (attributeName != null && attributeName.startsWith("concurso.")) {
            if (this.concurso == null)
                this.concurso = new pt.bratevex.alratro.model.data.css.Concurso();
            this.concurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The prefixes include the trailing dot, so a name such as "cursoCandId" never matches a
        // relation prefix and reaches the scalar branches below.
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            this.cursoCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoCandEdicao.")) {
            if (this.cursoCandEdicao == null)
                this.cursoCandEdicao = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            this.cursoCandEdicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAcesso.")) {
            if (this.tableAcesso == null)
                this.tableAcesso = new pt.bratevex.alratro.model.data.css.TableAcesso();
            this.tableAcesso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name replaces the related bean. Null or empty text clears it; any other
        // text builds a new bean with only its key attribute set from the text, discarding any
        // bean held before.
        if ("concurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.concurso = null;
            else {
                this.concurso = new pt.bratevex.alratro.model.data.css.Concurso();
                // Concurso is keyed by "id", while the relations below use codeCurso, codeAcesso,
                // codeInstituic, codeLectivo and codeRegCand.
                this.concurso.setAttributeFromString("id", attributeValue);
            }
        }
        if ("cursoCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoCand = null;
            else {
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
                this.cursoCand.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableAcesso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableAcesso = null;
            else {
                this.tableAcesso = new pt.bratevex.alratro.model.data.css.TableAcesso();
                this.tableAcesso.setAttributeFromString("codeAcesso", attributeValue);
            }
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        // Long ids turn null or empty text into null and parse the rest after trimming, so " 42 "
        // is stored as 42L. Non-numeric or blank text makes Long.valueOf throw
        // NumberFormatException.
        if ("cursoCandId".equalsIgnoreCase(attributeName))
            this.cursoCandId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idPeriodo".equalsIgnoreCase(attributeName))
            this.idPeriodo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableAcessoId".equalsIgnoreCase(attributeName))
            this.tableAcessoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Copied unparsed, so empty text stays empty rather than becoming null as it does for the
        // Long ids.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            this.tableRegCandId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current-context session of the factory named by SESSION_FACTORY_NAME rather
        // than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
