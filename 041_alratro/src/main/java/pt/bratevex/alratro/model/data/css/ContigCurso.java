/*
 * Maps one contingent-course row, keyed by a composite ContigCursoId, with seven scalar columns
 * and four related beans. Generic code can read and write each property by name, either as an
 * object or as a string. A dotted name such as "tableLectivo.x" is handed down to the related
 * bean, which is created first when it is missing. Static helpers use the Hibernate session
 * factory named by SESSION_FACTORY_NAME to build a HibernateDataSet and to fetch rows by key with
 * load or get. The key-name list is derived lazily from ContigCursoId.Fields. The getters that
 * take no session begin and commit a transaction only when none is already active.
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
 * Bean with relations and attributes definitions for the table T_CONTIG_CURSO,
 * hibernate sessionFactory alratro.
 *
 **/
public class ContigCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ContigCurso>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CONTAVAGA = "contaVaga";
        public static final String DISPCANDCSSNET = "dispCandCssnet";
        public static final String NUMBERSUPOCUP = "numberSupOcup";
        public static final String NUMBERSUPLEM = "numberSuplem";
        public static final String NUMBERVAGOCUP = "numberVagOcup";
        public static final String NUMBERVAGAS = "numberVagas";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String CURSOCANDEDICAO = "cursoCandEdicao";
        public static final String CURSOINSTITUIC = "cursoInstituic";
        public static final String TABLECONTIGENTE = "tableContigente";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String ID = "id";
        public static final String CODECONTIGENTE = "codeContigente";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEINSTITUIC = "codeInstituic";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String EDICAOID = "edicaoId";

        /**
         * Lists only the seven scalar columns, in the same order toString prints them. The key,
         * the relation names and the other constants declared above are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CONTAVAGA);
            _fields.add(DISPCANDCSSNET);
            _fields.add(NUMBERSUPOCUP);
            _fields.add(NUMBERSUPLEM);
            _fields.add(NUMBERVAGOCUP);
            _fields.add(NUMBERVAGAS);
            _fields.add(TABLELECTIVOID);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances, returned by getDefinitions and handed to
     * every HibernateDataSet built here.
     */
    public static ContigCursoFieldAttributes FieldAttributes = new ContigCursoFieldAttributes();

    @Override
    public ContigCursoFieldAttributes getDefinitions() {
        return ContigCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the helper to the enclosing bean and the path prefix it extends, so calls can be
         * chained from FK() down through related beans.
         */
        public Relations(String currentPath) {
            super(ContigCurso.this, currentPath);
        }

        /**
         * Creates a throwaway key object only to host ContigCursoId's inner Relations, rooted at
         * the path built for "id", so paths can descend into the key's parts.
         */
        public ContigCursoId.Relations id() {
            ContigCursoId c = new ContigCursoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Gives the path of the whole key as one property. Use id() instead to reach its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation accessor makes a new empty bean only as the enclosing instance for that
         * bean's Relations, rooted at this property's path.
         */
        public pt.bratevex.alratro.model.data.css.CursoCandEdicao.Relations cursoCandEdicao() {
            pt.bratevex.alratro.model.data.css.CursoCandEdicao c = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            return c.new Relations(buildPath("cursoCandEdicao"));
        }

        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituic() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituic"));
        }

        public pt.bratevex.alratro.model.data.css.TableContigente.Relations tableContigente() {
            pt.bratevex.alratro.model.data.css.TableContigente c = new pt.bratevex.alratro.model.data.css.TableContigente();
            return c.new Relations(buildPath("tableContigente"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Scalar accessors return a finished path string and cannot be navigated further.
         */
        public String CONTAVAGA() {
            return buildPath("contaVaga");
        }

        public String DISPCANDCSSNET() {
            return buildPath("dispCandCssnet");
        }

        public String NUMBERSUPOCUP() {
            return buildPath("numberSupOcup");
        }

        public String NUMBERSUPLEM() {
            return buildPath("numberSuplem");
        }

        public String NUMBERVAGOCUP() {
            return buildPath("numberVagOcup");
        }

        public String NUMBERVAGAS() {
            return buildPath("numberVagas");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

    }

    /**
     * Shared empty enclosing instance that FK() needs because Relations is an inner, non-static
     * class.
     */
    private static ContigCurso dummyObj = new ContigCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ContigCurso> getDataSet() {
        return ContigCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ContigCurso> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call, using the comma-joined key names taken from
        // ContigCursoId.Fields.
        return new HibernateDataSet(ContigCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Covers the key, the four relations and the seven scalars, matching names ignoring case. An
     * unknown name returns null. Dotted names are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("contaVaga".equalsIgnoreCase(attributeName))
            return this.contaVaga;
        if ("cursoCandEdicao".equalsIgnoreCase(attributeName))
            return this.cursoCandEdicao;
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            return this.cursoInstituic;
        if ("dispCandCssnet".equalsIgnoreCase(attributeName))
            return this.dispCandCssnet;
        if ("numberSupOcup".equalsIgnoreCase(attributeName))
            return this.numberSupOcup;
        if ("numberSuplem".equalsIgnoreCase(attributeName))
            return this.numberSuplem;
        if ("numberVagOcup".equalsIgnoreCase(attributeName))
            return this.numberVagOcup;
        if ("numberVagas".equalsIgnoreCase(attributeName))
            return this.numberVagas;
        if ("tableContigente".equalsIgnoreCase(attributeName))
            return this.tableContigente;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        return null;
    }

    /**
     * The exact-name branches replace the whole object or value, and the value must already have
     * the field's type or the cast throws ClassCastException. Because the checks are separate ifs
     * rather than else-ifs, every test runs, but at most one can match a given name. A null or
     * unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.ContigCursoId) attributeValue;
        // startsWith is case-sensitive, unlike the equalsIgnoreCase tests. The split stops at the
        // first dot, so "id.a.b" hands "a.b" to the key object.
        if (attributeName != null && attributeName.startsWith("id.")) {
            // Creating the missing child first lets a dotted write on a new bean go through
            // instead of throwing NullPointerException.
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.ContigCursoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoCandEdicao".equalsIgnoreCase(attributeName))
            this.cursoCandEdicao = (pt.bratevex.alratro.model.data.css.CursoCandEdicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoCandEdicao.")) {
            if (this.cursoCandEdicao == null)
                this.cursoCandEdicao = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            this.cursoCandEdicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            this.cursoInstituic = (pt.bratevex.alratro.model.data.css.CursoInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableContigente".equalsIgnoreCase(attributeName))
            this.tableContigente = (pt.bratevex.alratro.model.data.css.TableContigente) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("contaVaga".equalsIgnoreCase(attributeName))
            this.contaVaga = (String) attributeValue;
        if ("dispCandCssnet".equalsIgnoreCase(attributeName))
            this.dispCandCssnet = (String) attributeValue;
        if ("numberSupOcup".equalsIgnoreCase(attributeName))
            this.numberSupOcup = (Long) attributeValue;
        if ("numberSuplem".equalsIgnoreCase(attributeName))
            this.numberSuplem = (Long) attributeValue;
        if ("numberVagOcup".equalsIgnoreCase(attributeName))
            this.numberVagOcup = (Long) attributeValue;
        if ("numberVagas".equalsIgnoreCase(attributeName))
            this.numberVagas = (Long) attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized, so concurrent first callers cannot both build the list. The
        // names are copied once from ContigCursoId.Fields.values() in that order.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ContigCursoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        // Every caller gets the same list object, so a change one caller makes to it is seen by
        // all later calls and by getPKFieldListAsString.
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces. For example, names a, b and c give "a,b,c".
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
        return ContigCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ContigCurso.getPKFieldList();
    }

    /**
     * True when ContigCursoId.Fields lists more than one name.
     */
    public boolean isCompositePK() {
        return (ContigCurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact lower-case name "id" takes this branch. Each key part is rendered by
        // ContigCursoId and joined with ':' in Fields order. With a null id every part is "", and
        // since ':' is added only after text, the result is "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ContigCursoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any other dotted path goes to the inherited bean-path parser. A null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value reads as "". Any other value is trimmed.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * May be null on a bean built with the no-argument constructor. The "id" branches in the
     * string helpers and the dotted setters allow for that.
     */
    private ContigCursoId id;
    private String contaVaga;
    private pt.bratevex.alratro.model.data.css.CursoCandEdicao cursoCandEdicao;
    private pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic;
    /** column DISP_CAND_CSSNET */
    private String dispCandCssnet;
    private Long numberSupOcup;
    /** column NR_SUPLEM */
    private Long numberSuplem;
    private Long numberVagOcup;
    /** column NR_VAGAS */
    private Long numberVagas;
    private pt.bratevex.alratro.model.data.css.TableContigente tableContigente;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoId;
    /**
     * Static and shared by all instances, filled on first use by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public ContigCurso() {
    }

    public ContigCurso(ContigCursoId id) {
        this.id = id;
    }

    public ContigCursoId getId() {
        return this.id;
    }

    public ContigCurso setId(ContigCursoId id) {
        this.id = id;
        return this;
    }

    public String getContaVaga() {
        return this.contaVaga;
    }

    public ContigCurso setContaVaga(String contaVaga) {
        this.contaVaga = contaVaga;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoCandEdicao getCursoCandEdicao() {
        return this.cursoCandEdicao;
    }

    public ContigCurso setCursoCandEdicao(pt.bratevex.alratro.model.data.css.CursoCandEdicao cursoCandEdicao) {
        this.cursoCandEdicao = cursoCandEdicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituic getCursoInstituic() {
        return this.cursoInstituic;
    }

    public ContigCurso setCursoInstituic(pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic) {
        this.cursoInstituic = cursoInstituic;
        return this;
    }

    public String getDispCandCssnet() {
        return this.dispCandCssnet;
    }

    public ContigCurso setDispCandCssnet(String dispCandCssnet) {
        this.dispCandCssnet = dispCandCssnet;
        return this;
    }

    public Long getNumberSupOcup() {
        return this.numberSupOcup;
    }

    public ContigCurso setNumberSupOcup(Long numberSupOcup) {
        this.numberSupOcup = numberSupOcup;
        return this;
    }

    public Long getNumberSuplem() {
        return this.numberSuplem;
    }

    public ContigCurso setNumberSuplem(Long numberSuplem) {
        this.numberSuplem = numberSuplem;
        return this;
    }

    public Long getNumberVagOcup() {
        return this.numberVagOcup;
    }

    public ContigCurso setNumberVagOcup(Long numberVagOcup) {
        this.numberVagOcup = numberVagOcup;
        return this;
    }

    public Long getNumberVagas() {
        return this.numberVagas;
    }

    public ContigCurso setNumberVagas(Long numberVagas) {
        this.numberVagas = numberVagas;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableContigente getTableContigente() {
        return this.tableContigente;
    }

    public ContigCurso setTableContigente(pt.bratevex.alratro.model.data.css.TableContigente tableContigente) {
        this.tableContigente = tableContigente;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public ContigCurso setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public ContigCurso setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    @Override
    public String toString() {
        // Prints only the seven scalar columns after the class name and hex hashCode. The key and
        // the related beans are not shown.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CONTAVAGA).append("='").append(getContaVaga()).append("' ");
        buffer.append(Fields.DISPCANDCSSNET).append("='").append(getDispCandCssnet()).append("' ");
        buffer.append(Fields.NUMBERSUPOCUP).append("='").append(getNumberSupOcup()).append("' ");
        buffer.append(Fields.NUMBERSUPLEM).append("='").append(getNumberSuplem()).append("' ");
        buffer.append(Fields.NUMBERVAGOCUP).append("='").append(getNumberVagOcup()).append("' ");
        buffer.append(Fields.NUMBERVAGAS).append("='").append(getNumberVagas()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override of equals(Object), so it is chosen only for a ContigCurso-typed
     * argument. It drops everything before " [" and compares only the seven printed scalars. Two
     * beans with numberVagas 10, all other scalars null and different ids are therefore equal. A
     * null other throws NullPointerException.
     */
    public boolean equals(ContigCurso other) {
        String mine = toString();
        String theirs = other.toString();
        return mine.substring(mine.indexOf(" [")).equals(theirs.substring(theirs.indexOf(" [")));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only the exact lower-case "id" takes this branch. The value is split on ':' and each
        // part goes to the key field at the same position in ContigCursoId.Fields.
        if ("id".equals(attributeName)) {
            ContigCursoId newID = new ContigCursoId();
            // String.split drops trailing empty parts, so "1:2:" yields two values. If Fields has
            // more entries than the split yields, values[count] throws
            // ArrayIndexOutOfBoundsException. Extra values are ignored, and a null value throws
            // NullPointerException.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ContigCursoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted writes create a missing child first, then pass on the rest of the name after the
        // first dot, as setAttribute does.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.ContigCursoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // cursoCandEdicao and tableContigente are reachable only through dotted names here,
        // because neither has a bare-name branch in this method.
        if (attributeName != null && attributeName.startsWith("cursoCandEdicao.")) {
            if (this.cursoCandEdicao == null)
                this.cursoCandEdicao = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            this.cursoCandEdicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name takes the string as that bean's key. A null or "" value clears the
        // link, and any other value replaces the link with a new bean holding only that key.
        if ("cursoInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoInstituic = null;
            else {
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
                this.cursoInstituic.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                // The string becomes the codeLectivo of the new TableLectivo.
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // String columns are stored exactly as given, untrimmed, with null kept as null.
        if ("contaVaga".equalsIgnoreCase(attributeName))
            this.contaVaga = attributeValue;
        if ("dispCandCssnet".equalsIgnoreCase(attributeName))
            this.dispCandCssnet = attributeValue;
        // Numeric columns become null for a null or "" value. Otherwise the value is trimmed and
        // parsed, so blank or non-digit text throws NumberFormatException.
        if ("numberSupOcup".equalsIgnoreCase(attributeName))
            this.numberSupOcup = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberSuplem".equalsIgnoreCase(attributeName))
            this.numberSuplem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberVagOcup".equalsIgnoreCase(attributeName))
            this.numberVagOcup = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberVagas".equalsIgnoreCase(attributeName))
            this.numberVagas = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session. No transaction is started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate's load may return an uninitialized proxy without querying. A missing row then
     * shows up as ObjectNotFoundException when the proxy is first used.
     */
    public static ContigCurso getProxy(Session session, pt.bratevex.alratro.model.data.css.ContigCursoId id) {
        if (id == null)
            return null;
        return (ContigCurso) session.load(ContigCurso.class, id);
    }

    public static ContigCurso getProxy(pt.bratevex.alratro.model.data.css.ContigCursoId id) {
        if (id == null)
            return null;
        // Works on the factory's current session rather than on a session passed in.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether the caller already had a transaction, so that only a transaction begun
        // here is committed here and the caller's own is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ContigCurso result = (ContigCurso) session.load(ContigCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate's get queries at once, or uses the session's cached object, and returns null when
     * no row has this key.
     */
    public static ContigCurso getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.ContigCursoId id) {
        if (id == null)
            return null;
        return (ContigCurso) session.get(ContigCurso.class, id);
    }

    /**
     * Behaves like getInstanceForSession on the current session. It wraps the get in a transaction
     * of its own only when none is active.
     */
    public static ContigCurso getInstance(pt.bratevex.alratro.model.data.css.ContigCursoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ContigCurso result = (ContigCurso) session.get(ContigCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
