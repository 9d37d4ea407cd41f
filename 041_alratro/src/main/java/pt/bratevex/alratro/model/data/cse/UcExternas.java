/*
 * Maps a Hibernate entity for the UcExternas table of the "alratro" session factory and exposes
 * its fields to generic code by name. Reads go through getAttributeNoGraphNavigation. Writes go
 * through setAttribute for typed values and through setAttributeFromString for text, which parses
 * numbers, decimals and dates and forwards "tableInstProv." and "tableQualita." paths to the
 * related beans. The Relations inner class and FK() produce criteria paths, including paths that
 * cross into TableInstProv and TableQualita. "id" is the only primary key and is used when
 * getDataSetInstance builds a HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table UcExternas,
 * hibernate sessionFactory alratro.
 *
 **/
public class UcExternas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<UcExternas>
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
         * These literals are repeated in the dispatch methods below, so renaming a property means
         * changing every copy.
         */
        public static final String ID = "id";
        public static final String CODEASCUR = "codeASCur";
        public static final String DATEAVALIA = "dateAvalia";
        public static final String DATECRIACAO = "dateCriacao";
        public static final String DESCRICAO = "descricao";
        public static final String IDINSCRIDST = "idInscriDst";
        public static final String MODOREGISTO = "modoRegisto";
        public static final String NUMBERCREEUR = "numberCreEur";
        public static final String NUMBERDISEECC = "numberDisEecc";
        public static final String NUMBERNOTA = "numberNota";
        public static final String TABLEINSTPROVINSTANCEFROMID = "tableInstProvInstanceFromId";
        public static final String TABLEQUALITAINSTANCEFROMID = "tableQualitaInstanceFromId";
        public static final String TIPO = "tipo";
        public static final String TABLEINSTPROV = "tableInstProv";
        public static final String TABLEQUALITA = "tableQualita";

        /**
         * Returns a new list on each call with the thirteen scalar names. TABLEINSTPROV and
         * TABLEQUALITA are left out, and toString prints the fields in this same order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(CODEASCUR);
            _fields.add(DATEAVALIA);
            _fields.add(DATECRIACAO);
            _fields.add(DESCRICAO);
            _fields.add(IDINSCRIDST);
            _fields.add(MODOREGISTO);
            _fields.add(NUMBERCREEUR);
            _fields.add(NUMBERDISEECC);
            _fields.add(NUMBERNOTA);
            _fields.add(TABLEINSTPROVINSTANCEFROMID);
            _fields.add(TABLEQUALITAINSTANCEFROMID);
            _fields.add(TIPO);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions and passed to every HibernateDataSet.
     * Static fields initialize in textual order, so it exists before dummyObj is created.
     */
    public static UcExternasFieldAttributes FieldAttributes = new UcExternasFieldAttributes();

    @Override
    public UcExternasFieldAttributes getDefinitions() {
        return UcExternas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix that buildPath extends; FK() starts with null.
         */
        public Relations(String currentPath) {
            super(UcExternas.this, currentPath);
        }

        /**
         * TableInstProv comes from the model.data.alratro package, unlike the other related
         * classes. A throwaway instance hosts its Relations, rooted at the path extended by
         * "tableInstProv".
         */
        public pt.bratevex.alratro.model.data.alratro.TableInstProv.Relations tableInstProv() {
            pt.bratevex.alratro.model.data.alratro.TableInstProv c = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            return c.new Relations(buildPath("tableInstProv"));
        }

        /**
         * Same pattern for TableQualita, continuing the path through "tableQualita".
         */
        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualita() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualita"));
        }

        /**
         * Each accessor below returns buildPath for one of this bean's own property names, for use
         * in criteria on its columns.
         */
        public String ID() {
            return buildPath("id");
        }

        public String CODEASCUR() {
            return buildPath("codeASCur");
        }

        public String DATEAVALIA() {
            return buildPath("dateAvalia");
        }

        public String DATECRIACAO() {
            return buildPath("dateCriacao");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String IDINSCRIDST() {
            return buildPath("idInscriDst");
        }

        public String MODOREGISTO() {
            return buildPath("modoRegisto");
        }

        public String NUMBERCREEUR() {
            return buildPath("numberCreEur");
        }

        public String NUMBERDISEECC() {
            return buildPath("numberDisEecc");
        }

        public String NUMBERNOTA() {
            return buildPath("numberNota");
        }

        public String TABLEINSTPROVINSTANCEFROMID() {
            return buildPath("tableInstProvInstanceFromId");
        }

        public String TABLEQUALITAINSTANCEFROMID() {
            return buildPath("tableQualitaInstanceFromId");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

    }

    /**
     * Serves as the enclosing instance that the inner Relations class requires; it is never given
     * field values here.
     */
    private static UcExternas dummyObj = new UcExternas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a fresh root Relations on each call, all bound to the single dummyObj.
        return dummyObj.new Relations(null);
    }

    /**
     * Does not read this bean's fields; it delegates to the static factory method.
     */
    public IDataSet<UcExternas> getDataSet() {
        return UcExternas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<UcExternas> getDataSetInstance() {
        // Builds a new HibernateDataSet per call from the named factory, the key string "id" and
        // the shared FieldAttributes.
        return new HibernateDataSet(UcExternas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively against direct fields, relation objects included, and does
     * not resolve dotted paths. An unknown or null name returns null, just as a null field does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeASCur".equalsIgnoreCase(attributeName))
            return this.codeASCur;
        if ("dateAvalia".equalsIgnoreCase(attributeName))
            return this.dateAvalia;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            return this.dateCriacao;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("idInscriDst".equalsIgnoreCase(attributeName))
            return this.idInscriDst;
        if ("modoRegisto".equalsIgnoreCase(attributeName))
            return this.modoRegisto;
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            return this.numberCreEur;
        if ("numberDisEecc".equalsIgnoreCase(attributeName))
            return this.numberDisEecc;
        if ("numberNota".equalsIgnoreCase(attributeName))
            return this.numberNota;
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            return this.tableInstProv;
        if ("tableInstProvInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableInstProvInstanceFromId;
        if ("tableQualita".equalsIgnoreCase(attributeName))
            return this.tableQualita;
        if ("tableQualitaInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableQualitaInstanceFromId;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        return null;
    }

    /**
     * Exact names match case-insensitively, while the relation prefixes below are case-sensitive.
     * Unknown or null names change nothing, and a value of another type throws ClassCastException
     * at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProv = (pt.bratevex.alratro.model.data.alratro.TableInstProv) attributeValue;
        // "tableInstProv.x.y" creates an empty TableInstProv if needed and passes "x.y" on,
        // because a split limit of 2 cuts only at the first dot.
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableQualita".equalsIgnoreCase(attributeName))
            this.tableQualita = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = (Long) attributeValue;
        // The Date reference is stored as passed, so later changes made through the caller's Date
        // object also show up in this bean.
        if ("dateAvalia".equalsIgnoreCase(attributeName))
            this.dateAvalia = (java.util.Date) attributeValue;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("idInscriDst".equalsIgnoreCase(attributeName))
            this.idInscriDst = (Long) attributeValue;
        if ("modoRegisto".equalsIgnoreCase(attributeName))
            this.modoRegisto = (String) attributeValue;
        // The decimal fields require BigDecimal instances; a Double or a String here fails the
        // cast.
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            this.numberCreEur = (java.math.BigDecimal) attributeValue;
        if ("numberDisEecc".equalsIgnoreCase(attributeName))
            this.numberDisEecc = (String) attributeValue;
        if ("numberNota".equalsIgnoreCase(attributeName))
            this.numberNota = (java.math.BigDecimal) attributeValue;
        // Stores the id only; tableInstProv is left as it is.
        if ("tableInstProvInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableInstProvInstanceFromId = (Long) attributeValue;
        // Stores the id only; unlike setTableQualitaInstanceFromId, no TableQualita is built from
        // it.
        if ("tableQualitaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableQualitaInstanceFromId = (Long) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once, under the class lock. Callers get the shared list itself, so anything added
        // to it affects every later key lookup.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins names with commas and no spaces; with the single key the result is "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return UcExternasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return UcExternas.getPKFieldList();
    }

    /**
     * Returns false while the key list holds only "id".
     */
    public boolean isCompositePK() {
        return (UcExternas.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it. Names with a dot go to the
     * inherited path parser; other values become trimmed text, and null gives "".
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

    private Long id;
    private Long codeASCur;
    private java.util.Date dateAvalia;
    private java.util.Date dateCriacao;
    private String descricao;
    private Long idInscriDst;
    private String modoRegisto;
    private java.math.BigDecimal numberCreEur;
    private String numberDisEecc;
    private java.math.BigDecimal numberNota;
    private pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv;
    /**
     * Not linked to tableInstProv by any setter here; each can be set without the other.
     */
    private Long tableInstProvInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualita;
    /**
     * Kept in step with tableQualita by its own setter, but not by setAttribute or
     * setAttributeFromString.
     */
    private Long tableQualitaInstanceFromId;
    private String tipo;
    private static java.util.List<String> pkFieldList;

    /**
     * Only constructor; every field starts null.
     */
    public UcExternas() {
    }

    public Long getId() {
        return this.id;
    }

    public UcExternas setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getCodeASCur() {
        return this.codeASCur;
    }

    public UcExternas setCodeASCur(Long codeASCur) {
        this.codeASCur = codeASCur;
        return this;
    }

    public java.util.Date getDateAvalia() {
        return this.dateAvalia;
    }

    public UcExternas setDateAvalia(java.util.Date dateAvalia) {
        this.dateAvalia = dateAvalia;
        return this;
    }

    public java.util.Date getDateCriacao() {
        return this.dateCriacao;
    }

    public UcExternas setDateCriacao(java.util.Date dateCriacao) {
        this.dateCriacao = dateCriacao;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public UcExternas setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getIdInscriDst() {
        return this.idInscriDst;
    }

    public UcExternas setIdInscriDst(Long idInscriDst) {
        this.idInscriDst = idInscriDst;
        return this;
    }

    public String getModoRegisto() {
        return this.modoRegisto;
    }

    public UcExternas setModoRegisto(String modoRegisto) {
        this.modoRegisto = modoRegisto;
        return this;
    }

    public java.math.BigDecimal getNumberCreEur() {
        return this.numberCreEur;
    }

    public UcExternas setNumberCreEur(java.math.BigDecimal numberCreEur) {
        this.numberCreEur = numberCreEur;
        return this;
    }

    public String getNumberDisEecc() {
        return this.numberDisEecc;
    }

    public UcExternas setNumberDisEecc(String numberDisEecc) {
        this.numberDisEecc = numberDisEecc;
        return this;
    }

    public java.math.BigDecimal getNumberNota() {
        return this.numberNota;
    }

    public UcExternas setNumberNota(java.math.BigDecimal numberNota) {
        this.numberNota = numberNota;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstProv getTableInstProv() {
        return this.tableInstProv;
    }

    /**
     * Replaces the relation without updating tableInstProvInstanceFromId.
     */
    public UcExternas setTableInstProv(pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv) {
        this.tableInstProv = tableInstProv;
        return this;
    }

    public Long getTableInstProvInstanceFromId() {
        return this.tableInstProvInstanceFromId;
    }

    /**
     * Stores only the id; tableInstProv is not rebuilt from it, unlike in the TableQualita setter
     * below.
     */
    public UcExternas setTableInstProvInstanceFromId(Long tableInstProvInstanceFromId) {
        this.tableInstProvInstanceFromId = tableInstProvInstanceFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualita() {
        return this.tableQualita;
    }

    public UcExternas setTableQualita(pt.bratevex.alratro.model.data.cse.TableQualita tableQualita) {
        this.tableQualita = tableQualita;
        return this;
    }

    public Long getTableQualitaInstanceFromId() {
        return this.tableQualitaInstanceFromId;
    }

    /**
     * Keeps the id and the relation paired: 9L stores 9 and a new TableQualita(9L), while null
     * clears both.
     */
    public UcExternas setTableQualitaInstanceFromId(Long tableQualitaInstanceFromId) {
        this.tableQualitaInstanceFromId = tableQualitaInstanceFromId;
        this.tableQualita = tableQualitaInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableQualita(tableQualitaInstanceFromId);
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public UcExternas setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    /**
     * Renders the class name, "@" and the hex of hashCode(), then the thirteen scalar fields as
     * name='value', each followed by a space. Null fields print as null, and the relation objects
     * are not printed.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.CODEASCUR).append("='").append(getCodeASCur()).append("' ");
        buffer.append(Fields.DATEAVALIA).append("='").append(getDateAvalia()).append("' ");
        buffer.append(Fields.DATECRIACAO).append("='").append(getDateCriacao()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.IDINSCRIDST).append("='").append(getIdInscriDst()).append("' ");
        buffer.append(Fields.MODOREGISTO).append("='").append(getModoRegisto()).append("' ");
        buffer.append(Fields.NUMBERCREEUR).append("='").append(getNumberCreEur()).append("' ");
        buffer.append(Fields.NUMBERDISEECC).append("='").append(getNumberDisEecc()).append("' ");
        buffer.append(Fields.NUMBERNOTA).append("='").append(getNumberNota()).append("' ");
        buffer.append(Fields.TABLEINSTPROVINSTANCEFROMID).append("='").append(getTableInstProvInstanceFromId()).append("' ");
        buffer.append(Fields.TABLEQUALITAINSTANCEFROMID).append("='").append(getTableQualitaInstanceFromId()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString renderings, hashCode part included. This overload is chosen only for
     * an argument whose static type is UcExternas, and a null other throws NullPointerException.
     */
    public boolean equals(UcExternas other) {
        return toString().equals(other.toString());
    }

    /**
     * The tests are independent ifs, and any given name reaches at most one branch. The prefix
     * branches come first and are case-sensitive, and an unmatched name changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null or "" value clears the relation. Otherwise a new TableInstProv is created and its
        // codeInstituicao attribute is set from the text, so "15" yields a TableInstProv built
        // from "15".
        if ("tableInstProv".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstProv = null;
            else {
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
                this.tableInstProv.setAttributeFromString("codeInstituicao", attributeValue);
            }
        }
        // Same rule for TableQualita, which is set through its codeQualita attribute.
        if ("tableQualita".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualita = null;
            else {
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
                this.tableQualita.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        // Only null and exactly "" give null. " 42 " trims to 42L, while "  " or non-digit text
        // makes Long.valueOf throw NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Empty input becomes null before AttributeParser.toDate sees it; which date formats are
        // accepted is decided by that parser.
        if ("dateAvalia".equalsIgnoreCase(attributeName))
            this.dateAvalia = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("idInscriDst".equalsIgnoreCase(attributeName))
            this.idInscriDst = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("modoRegisto".equalsIgnoreCase(attributeName))
            this.modoRegisto = attributeValue;
        // BigDecimal keeps the scale of the text, so " 12.50 " trims to 12.50 with scale 2;
        // malformed text throws NumberFormatException.
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            this.numberCreEur = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberDisEecc".equalsIgnoreCase(attributeName))
            this.numberDisEecc = attributeValue;
        if ("numberNota".equalsIgnoreCase(attributeName))
            this.numberNota = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        // Parses the id only; neither relation object is rebuilt from it here.
        if ("tableInstProvInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableInstProvInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableQualitaInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableQualitaInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Text fields are stored as given and untrimmed, and "" stays "" rather than becoming
        // null.
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
    }

    /**
     * Returns the named factory's current session, so its scope depends on how that factory is
     * configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
