/*
 * Maps a plan row keyed by a PlanosId composite key, with seven scalar columns, links to one
 * Cursos and one TableLectivo, and sets of PlanoEdicao and Ramos. Besides fluent setters it offers
 * name-based access: exact names reach fields, and names prefixed id., cursos. or tableLectivo. go
 * to that object's own setter, after creating it if needed. The key also travels as one ':'-joined
 * string, written by getAttributeAsString("id") and read by setAttributeFromString("id"). Static
 * lookups fetch a Planos by key from the "alratro" factory, opening a short transaction when none
 * is active.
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
 * Bean with relations and attributes definitions for the table T_PLANOS,
 * hibernate sessionFactory alratro.
 *
 **/
public class Planos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Planos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEACTIVO = "codeActivo";
        public static final String CODEORGCURSO = "codeOrgCurso";
        public static final String CODEPUBLICO = "codePublico";
        public static final String EXPORTADOA3ES = "exportadoA3es";
        public static final String CODIGOPROCESSOA3ES = "codigoProcessoA3es";
        public static final String EXPORTARGUIACURSOS = "exportarGuiaCursos";
        public static final String NAMEPLANO = "namePlano";
        public static final String CURSOS = "cursos";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String PLANOEDICAOS = "planoEdicaos";
        public static final String RAMOSES = "ramoses";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPLANO = "codePlano";

        /**
         * Lists only the seven scalar columns; the key, the relation names and the codeCurso and
         * codePlano constants are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACTIVO);
            _fields.add(CODEORGCURSO);
            _fields.add(CODEPUBLICO);
            _fields.add(EXPORTADOA3ES);
            _fields.add(CODIGOPROCESSOA3ES);
            _fields.add(EXPORTARGUIACURSOS);
            _fields.add(NAMEPLANO);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed into every dataset from
     * getDataSetInstance.
     */
    public static PlanosFieldAttributes FieldAttributes = new PlanosFieldAttributes();

    @Override
    public PlanosFieldAttributes getDefinitions() {
        return Planos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Planos.this, currentPath);
        }

        /**
         * A throwaway PlanosId only hosts its inner Relations, whose paths continue from this
         * bean's "id" path; cursos, tableLectivo, planoEdicaos and ramoses follow the same
         * pattern.
         */
        public PlanosId.Relations id() {
            PlanosId c = new PlanosId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.cse.PlanoEdicao.Relations planoEdicaos() {
            pt.bratevex.alratro.model.data.cse.PlanoEdicao c = new pt.bratevex.alratro.model.data.cse.PlanoEdicao();
            return c.new Relations(buildPath("planoEdicaos"));
        }

        public pt.bratevex.alratro.model.data.cse.Ramos.Relations ramoses() {
            pt.bratevex.alratro.model.data.cse.Ramos c = new pt.bratevex.alratro.model.data.cse.Ramos();
            return c.new Relations(buildPath("ramoses"));
        }

        public String CODEACTIVO() {
            return buildPath("codeActivo");
        }

        public String CODEORGCURSO() {
            return buildPath("codeOrgCurso");
        }

        public String CODIGOPROCESSOA3ES() {
            return buildPath("codigoProcessoA3es");
        }

        public String EXPORTARGUIACURSOS() {
            return buildPath("exportarGuiaCursos");
        }

        public String NAMEPLANO() {
            return buildPath("namePlano");
        }

    }

    /**
     * Built during class initialisation only as the enclosing instance for FK().
     */
    private static Planos dummyObj = new Planos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Planos> getDataSet() {
        return Planos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Planos> getDataSetInstance() {
        // New dataset per call; its key argument is the comma-joined names from
        // PlanosId.Fields.values().
        return new HibernateDataSet(Planos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Related objects and sets come back as held; an unknown name, like an unset field, gives
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeActivo".equalsIgnoreCase(attributeName))
            return this.codeActivo;
        if ("codeOrgCurso".equalsIgnoreCase(attributeName))
            return this.codeOrgCurso;
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("exportadoA3es".equalsIgnoreCase(attributeName))
            return this.exportadoA3es;
        if ("codigoProcessoA3es".equalsIgnoreCase(attributeName))
            return this.codigoProcessoA3es;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("exportarGuiaCursos".equalsIgnoreCase(attributeName))
            return this.exportarGuiaCursos;
        if ("namePlano".equalsIgnoreCase(attributeName))
            return this.namePlano;
        if ("planoEdicaos".equalsIgnoreCase(attributeName))
            return this.planoEdicaos;
        if ("ramoses".equalsIgnoreCase(attributeName))
            return this.ramoses;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Exact names are matched in any case and cast, which throws ClassCastException for a
        // value of another type; a name can match at most one test.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.PlanosId) attributeValue;
        // The prefix test is case-sensitive, so "id.x" is forwarded and "ID.x" ignored; split with
        // limit 2 keeps the rest whole, so "id.a.b" passes "a.b" on.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlanosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // An existing Cursos is changed in place, which edits that linked object instead of
        // re-pointing the link; a new one is made only when none is set.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = (String) attributeValue;
        if ("codeOrgCurso".equalsIgnoreCase(attributeName))
            this.codeOrgCurso = (String) attributeValue;
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        if ("exportadoA3es".equalsIgnoreCase(attributeName))
            this.exportadoA3es = (String) attributeValue;
        // The only scalar column held as Long; the others are String.
        if ("codigoProcessoA3es".equalsIgnoreCase(attributeName))
            this.codigoProcessoA3es = (Long) attributeValue;
        if ("exportarGuiaCursos".equalsIgnoreCase(attributeName))
            this.exportarGuiaCursos = (String) attributeValue;
        if ("namePlano".equalsIgnoreCase(attributeName))
            this.namePlano = (String) attributeValue;
        // Only the Set type is checked at runtime; its element type is not.
        if ("planoEdicaos".equalsIgnoreCase(attributeName))
            this.planoEdicaos = (java.util.Set<pt.bratevex.alratro.model.data.cse.PlanoEdicao>) attributeValue;
        if ("ramoses".equalsIgnoreCase(attributeName))
            this.ramoses = (java.util.Set<pt.bratevex.alratro.model.data.cse.Ramos>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock from PlanosId.Fields.values(), in that order; callers
        // get the live shared list, so changing it changes what later calls and datasets see.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PlanosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Commas go only between names, e.g. [a, b] gives "a,b"; each pass re-enters
        // getPKFieldList, which then just returns the cached list.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PlanosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Planos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when PlanosId.Fields.values() yields two or more names.
        return (Planos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Case-sensitive "id" renders the whole key; ':' is added only once the buffer has text,
        // so a null key, or one whose parts all render empty, gives "", and empty leading parts
        // drop their separator.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PlanosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser; attributeName must not be null
        // here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values become trimmed text.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private PlanosId id;
    private String codeActivo;
    private String codeOrgCurso;
    private String codePublico;
    private String exportadoA3es;
    private Long codigoProcessoA3es;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private String exportarGuiaCursos;
    private String namePlano;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.PlanoEdicao> planoEdicaos;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Ramos> ramoses;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private static java.util.List<String> pkFieldList;

    public Planos() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Planos(PlanosId id) {
        this.id = id;
    }

    public PlanosId getId() {
        return this.id;
    }

    public Planos setId(PlanosId id) {
        this.id = id;
        return this;
    }

    public String getCodeActivo() {
        return this.codeActivo;
    }

    public Planos setCodeActivo(String codeActivo) {
        this.codeActivo = codeActivo;
        return this;
    }

    public String getCodeOrgCurso() {
        return this.codeOrgCurso;
    }

    public Planos setCodeOrgCurso(String codeOrgCurso) {
        this.codeOrgCurso = codeOrgCurso;
        return this;
    }

    public Long getCodigoProcessoA3es() {
        return this.codigoProcessoA3es;
    }

    public Planos setCodigoProcessoA3es(Long codigoProcessoA3es) {
        this.codigoProcessoA3es = codigoProcessoA3es;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public Planos setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public String getExportadoA3es() {
        return this.exportadoA3es;
    }

    public Planos setExportadoA3es(String exportadoA3es) {
        this.exportadoA3es = exportadoA3es;
        return this;
    }

    public String getExportarGuiaCursos() {
        return this.exportarGuiaCursos;
    }

    public Planos setExportarGuiaCursos(String exportarGuiaCursos) {
        this.exportarGuiaCursos = exportarGuiaCursos;
        return this;
    }

    public String getNamePlano() {
        return this.namePlano;
    }

    public Planos setNamePlano(String namePlano) {
        this.namePlano = namePlano;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.PlanoEdicao> getPlanoEdicaos() {
        return this.planoEdicaos;
    }

    public Planos setPlanoEdicaos(java.util.Set<pt.bratevex.alratro.model.data.cse.PlanoEdicao> planoEdicaos) {
        this.planoEdicaos = planoEdicaos;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.Ramos> getRamoses() {
        return this.ramoses;
    }

    public Planos setRamoses(java.util.Set<pt.bratevex.alratro.model.data.cse.Ramos> ramoses) {
        this.ramoses = ramoses;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Planos setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints five scalars; codePublico, exportadoA3es, the key and the relations are omitted.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEACTIVO).append("='").append(getCodeActivo()).append("' ");
        buffer.append(Fields.CODEORGCURSO).append("='").append(getCodeOrgCurso()).append("' ");
        buffer.append(Fields.CODIGOPROCESSOA3ES).append("='").append(getCodigoProcessoA3es()).append("' ");
        buffer.append(Fields.EXPORTARGUIACURSOS).append("='").append(getExportarGuiaCursos()).append("' ");
        buffer.append(Fields.NAMEPLANO).append("='").append(getNamePlano()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload chosen only when the argument's static type is Planos; it compares toString text,
     * so it rests on hashCode and the five printed columns, and other must not be null.
     */
    public boolean equals(Planos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            PlanosId newID = new PlanosId();
            // Pieces are handed out in PlanosId.Fields.values() order; with two key fields "12:3"
            // gives "12" and "3", while "12:" splits to one piece and throws
            // ArrayIndexOutOfBoundsException before the key is replaced. A null value throws at
            // split.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PlanosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Forwards "id.x" to the key's string setter, first creating an empty PlanosId if none is
        // set.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlanosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The linked object, if present, is edited in place; otherwise a new one is created to
        // take the value.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "cursos" value is treated as the course code: null or "" clears the link,
        // anything else replaces it with a new Cursos whose only value set here is codeCurso.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                // Same rule for tableLectivo, storing the text as codeLectivo on a fresh
                // TableLectivo.
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // String columns take the text as given, untrimmed, and "" stays "" rather than null.
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = attributeValue;
        if ("codeOrgCurso".equalsIgnoreCase(attributeName))
            this.codeOrgCurso = attributeValue;
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        if ("exportadoA3es".equalsIgnoreCase(attributeName))
            this.exportadoA3es = attributeValue;
        // Null or "" gives null; other text is trimmed and parsed, so whitespace-only or
        // non-numeric input throws NumberFormatException.
        if ("codigoProcessoA3es".equalsIgnoreCase(attributeName))
            this.codigoProcessoA3es = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("exportarGuiaCursos".equalsIgnoreCase(attributeName))
            this.exportarGuiaCursos = attributeValue;
        if ("namePlano".equalsIgnoreCase(attributeName))
            this.namePlano = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null key returns null; Hibernate's load may return an uninitialised proxy without a query,
     * so a missing row shows up only when the proxy is used.
     */
    public static Planos getProxy(Session session, pt.bratevex.alratro.model.data.cse.PlanosId id) {
        if (id == null)
            return null;
        return (Planos) session.load(Planos.class, id);
    }

    public static Planos getProxy(pt.bratevex.alratro.model.data.cse.PlanosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // If no transaction is active, one is begun for this lookup alone and committed before
        // returning; a caller's active transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Planos result = (Planos) session.load(Planos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static Planos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.PlanosId id) {
        if (id == null)
            return null;
        // get queries or uses the session cache and returns null when no row has this key.
        return (Planos) session.get(Planos.class, id);
    }

    public static Planos getInstance(pt.bratevex.alratro.model.data.cse.PlanosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(PlanosId), but through get, so the entity is read
        // before the commit and null means no matching row.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Planos result = (Planos) session.get(Planos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
