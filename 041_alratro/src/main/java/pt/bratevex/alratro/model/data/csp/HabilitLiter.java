/*
 * Represents a HabilitLiter record loaded through the Hibernate session factory named by
 * SESSION_FACTORY_NAME. It is keyed by a composite HabilitLiterId and links to a Funcionarios bean
 * and several lookup-table beans. Besides getters and chainable setters, generic code can read and
 * write attributes by name: getAttributeNoGraphNavigation and setAttribute work with typed values,
 * while setAttributeFromString and getAttributeAsString work with text. A dotted name is passed on
 * to the related bean, which is created empty if absent. The inner Relations class, reached
 * through FK(), builds property paths for criteria, and static helpers derive the key list from
 * HabilitLiterId.Fields, build a HibernateDataSet and load instances through the factory's current
 * session.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table HabilitLiter,
 * hibernate sessionFactory alratro.
 *
 **/
public class HabilitLiter extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HabilitLiter>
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
         * values() returns only the nine scalar column names, CODEACTUAL through OBSERVACOES. It
         * leaves out ID, the relation names, CODEFUNCIONARIO and CODENIVEL.
         */
        public static final String CODEACTUAL = "codeActual";
        public static final String CODETIPO = "codeTipo";
        public static final String DATEEQUIVALENCIA = "dateEquivalencia";
        public static final String DATEOBTENCAO = "dateObtencao";
        public static final String DATERECONHECIMENTO = "dateReconhecimento";
        public static final String DATEVALDRECONHECIMENTO = "dateValdReconhecimento";
        public static final String DESCUNIVERSIDADE = "descUniversidade";
        public static final String DESCRICAO = "descricao";
        public static final String OBSERVACOES = "observacoes";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLEAREACIENTIFICA = "tableAreaCientifica";
        public static final String TABLEAREAESTUDO = "tableAreaEstudo";
        public static final String TABLECLASSQUAL = "tableClassQual";
        public static final String TABLECURSOSPROV = "tableCursosProv";
        public static final String TABLEESPCACAD = "tableEspcAcad";
        public static final String TABLEHABILITCURSO = "tableHabilitCurso";
        public static final String TABLEHABILITACOES = "tableHabilitacoes";
        public static final String TABLEINSTPROV = "tableInstProv";
        public static final String TABLENACIONA = "tableNaciona";
        public static final String TABLERECONHECIMENTOESP = "tableReconhecimentoEsp";
        public static final String ID = "id";
        public static final String CODEFUNCIONARIO = "codeFuncionario";
        public static final String CODENIVEL = "codeNivel";

        /**
         * Builds a new list on every call, so a caller may change it without affecting later
         * calls. Its order matches the order in which toString prints the same nine values.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACTUAL);
            _fields.add(CODETIPO);
            _fields.add(DATEEQUIVALENCIA);
            _fields.add(DATEOBTENCAO);
            _fields.add(DATERECONHECIMENTO);
            _fields.add(DATEVALDRECONHECIMENTO);
            _fields.add(DESCUNIVERSIDADE);
            _fields.add(DESCRICAO);
            _fields.add(OBSERVACOES);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions and passed to each data set built by
     * getDataSetInstance. Static initializers run in textual order, so this object exists before
     * dummyObj is built.
     */
    public static HabilitLiterFieldAttributes FieldAttributes = new HabilitLiterFieldAttributes();

    @Override
    public HabilitLiterFieldAttributes getDefinitions() {
        return HabilitLiter.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner, non-static class, so each instance belongs to an enclosing
         * HabilitLiter. The constructor hands that enclosing bean and the path built so far to
         * AbstractRelations, and FK() supplies a null path for the root.
         */
        public Relations(String currentPath) {
            super(HabilitLiter.this, currentPath);
        }

        /**
         * Each navigation method creates a throwaway instance of the target bean only so it can
         * own the nested Relations object. That object starts from this path extended by buildPath
         * with the property name. Calls chain, so FK().funcionarios() followed by a
         * Funcionarios.Relations method yields a path running through funcionarios, in the dotted
         * form the class comment shows.
         */
        public HabilitLiterId.Relations id() {
            HabilitLiterId c = new HabilitLiterId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path of the whole composite key as a string. id(), by contrast, navigates
         * into the key's own parts.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csd.TableAreaCientifica.Relations tableAreaCientifica() {
            pt.bratevex.alratro.model.data.csd.TableAreaCientifica c = new pt.bratevex.alratro.model.data.csd.TableAreaCientifica();
            return c.new Relations(buildPath("tableAreaCientifica"));
        }

        public pt.bratevex.alratro.model.data.cse.TableAreaEstudo.Relations tableAreaEstudo() {
            pt.bratevex.alratro.model.data.cse.TableAreaEstudo c = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            return c.new Relations(buildPath("tableAreaEstudo"));
        }

        public pt.bratevex.alratro.model.data.csp.TableClassQual.Relations tableClassQual() {
            pt.bratevex.alratro.model.data.csp.TableClassQual c = new pt.bratevex.alratro.model.data.csp.TableClassQual();
            return c.new Relations(buildPath("tableClassQual"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableCursosProv.Relations tableCursosProv() {
            pt.bratevex.alratro.model.data.alratro.TableCursosProv c = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            return c.new Relations(buildPath("tableCursosProv"));
        }

        public pt.bratevex.alratro.model.data.csd.TableEspcAcad.Relations tableEspcAcad() {
            pt.bratevex.alratro.model.data.csd.TableEspcAcad c = new pt.bratevex.alratro.model.data.csd.TableEspcAcad();
            return c.new Relations(buildPath("tableEspcAcad"));
        }

        public pt.bratevex.alratro.model.data.csp.TableHabilitCurso.Relations tableHabilitCurso() {
            pt.bratevex.alratro.model.data.csp.TableHabilitCurso c = new pt.bratevex.alratro.model.data.csp.TableHabilitCurso();
            return c.new Relations(buildPath("tableHabilitCurso"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableHabilitacoes.Relations tableHabilitacoes() {
            pt.bratevex.alratro.model.data.alratro.TableHabilitacoes c = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            return c.new Relations(buildPath("tableHabilitacoes"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstProv.Relations tableInstProv() {
            pt.bratevex.alratro.model.data.alratro.TableInstProv c = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            return c.new Relations(buildPath("tableInstProv"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableNaciona.Relations tableNaciona() {
            pt.bratevex.alratro.model.data.alratro.TableNaciona c = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            return c.new Relations(buildPath("tableNaciona"));
        }

        public pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp.Relations tableReconhecimentoEsp() {
            pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp c = new pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp();
            return c.new Relations(buildPath("tableReconhecimentoEsp"));
        }

        /**
         * These methods return path strings for the nine scalar columns, ready to use as property
         * names in criteria. Unlike the navigation methods above, they return no further Relations
         * object.
         */
        public String CODEACTUAL() {
            return buildPath("codeActual");
        }

        public String CODETIPO() {
            return buildPath("codeTipo");
        }

        public String DATEEQUIVALENCIA() {
            return buildPath("dateEquivalencia");
        }

        public String DATEOBTENCAO() {
            return buildPath("dateObtencao");
        }

        public String DATERECONHECIMENTO() {
            return buildPath("dateReconhecimento");
        }

        public String DATEVALDRECONHECIMENTO() {
            return buildPath("dateValdReconhecimento");
        }

        public String DESCUNIVERSIDADE() {
            return buildPath("descUniversidade");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

    }

    /**
     * A single shared bean, so that FK() has an enclosing instance when it creates Relations
     * objects. Without it, callers would need their own HabilitLiter instance to start a path.
     */
    private static HabilitLiter dummyObj = new HabilitLiter();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new root Relations with a null path on each call. Callers then chain
        // navigation and path methods from it.
        return dummyObj.new Relations(null);
    }

    /**
     * Returns a new data set on every call rather than a shared one, because getDataSetInstance
     * builds a fresh one each time.
     */
    public IDataSet<HabilitLiter> getDataSet() {
        return HabilitLiter.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HabilitLiter> getDataSetInstance() {
        // Combines the bean class, the session factory looked up by SESSION_FACTORY_NAME, the key
        // names joined by commas and the shared attribute definitions. The factory is looked up on
        // each call, so a new value assigned to SESSION_FACTORY_NAME applies to data sets built
        // after the change.
        return new HibernateDataSet(HabilitLiter.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name, ignoring case, against each field and returns that field as stored;
     * dotted paths are not handled here. A null or unknown name returns null, and so does a known
     * name whose field is null, so a null result does not tell these cases apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeActual".equalsIgnoreCase(attributeName))
            return this.codeActual;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            return this.codeTipo;
        if ("dateEquivalencia".equalsIgnoreCase(attributeName))
            return this.dateEquivalencia;
        if ("dateObtencao".equalsIgnoreCase(attributeName))
            return this.dateObtencao;
        if ("dateReconhecimento".equalsIgnoreCase(attributeName))
            return this.dateReconhecimento;
        if ("dateValdReconhecimento".equalsIgnoreCase(attributeName))
            return this.dateValdReconhecimento;
        if ("descUniversidade".equalsIgnoreCase(attributeName))
            return this.descUniversidade;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("tableAreaCientifica".equalsIgnoreCase(attributeName))
            return this.tableAreaCientifica;
        if ("tableAreaEstudo".equalsIgnoreCase(attributeName))
            return this.tableAreaEstudo;
        if ("tableClassQual".equalsIgnoreCase(attributeName))
            return this.tableClassQual;
        if ("tableCursosProv".equalsIgnoreCase(attributeName))
            return this.tableCursosProv;
        if ("tableEspcAcad".equalsIgnoreCase(attributeName))
            return this.tableEspcAcad;
        if ("tableHabilitCurso".equalsIgnoreCase(attributeName))
            return this.tableHabilitCurso;
        if ("tableHabilitacoes".equalsIgnoreCase(attributeName))
            return this.tableHabilitacoes;
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            return this.tableInstProv;
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            return this.tableNaciona;
        if ("tableReconhecimentoEsp".equalsIgnoreCase(attributeName))
            return this.tableReconhecimentoEsp;
        return null;
    }

    /**
     * Every check runs in turn, with no early return. Exact-name matches ignore case, but the
     * dotted-prefix checks are case-sensitive, so "ID" sets the key while "ID.x" is ignored. An
     * exact name casts the value to the field's type, so a value of another type raises
     * ClassCastException, and a null value clears the field. An unknown or null name changes
     * nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csp.HabilitLiterId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csp.HabilitLiterId();
            // split with a limit of 2 keeps everything after the first dot, so "id.a.b" passes
            // "a.b" to the key bean. Deeper paths are then resolved one level at a time by each
            // nested setAttribute.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            // A missing related bean is first created with its no-argument constructor, so the
            // object held afterwards is a new one rather than one looked up from the session.
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreaCientifica".equalsIgnoreCase(attributeName))
            this.tableAreaCientifica = (pt.bratevex.alratro.model.data.csd.TableAreaCientifica) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreaCientifica.")) {
            if (this.tableAreaCientifica == null)
                this.tableAreaCientifica = new pt.bratevex.alratro.model.data.csd.TableAreaCientifica();
            this.tableAreaCientifica.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreaEstudo".equalsIgnoreCase(attributeName))
            this.tableAreaEstudo = (pt.bratevex.alratro.model.data.cse.TableAreaEstudo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreaEstudo.")) {
            if (this.tableAreaEstudo == null)
                this.tableAreaEstudo = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            this.tableAreaEstudo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableClassQual".equalsIgnoreCase(attributeName))
            this.tableClassQual = (pt.bratevex.alratro.model.data.csp.TableClassQual) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableClassQual.")) {
            if (this.tableClassQual == null)
                this.tableClassQual = new pt.bratevex.alratro.model.data.csp.TableClassQual();
            this.tableClassQual.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCursosProv".equalsIgnoreCase(attributeName))
            this.tableCursosProv = (pt.bratevex.alratro.model.data.alratro.TableCursosProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCursosProv.")) {
            if (this.tableCursosProv == null)
                this.tableCursosProv = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            this.tableCursosProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEspcAcad".equalsIgnoreCase(attributeName))
            this.tableEspcAcad = (pt.bratevex.alratro.model.data.csd.TableEspcAcad) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEspcAcad.")) {
            if (this.tableEspcAcad == null)
                this.tableEspcAcad = new pt.bratevex.alratro.model.data.csd.TableEspcAcad();
            this.tableEspcAcad.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableHabilitCurso".equalsIgnoreCase(attributeName))
            this.tableHabilitCurso = (pt.bratevex.alratro.model.data.csp.TableHabilitCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableHabilitCurso.")) {
            if (this.tableHabilitCurso == null)
                this.tableHabilitCurso = new pt.bratevex.alratro.model.data.csp.TableHabilitCurso();
            this.tableHabilitCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableHabilitacoes".equalsIgnoreCase(attributeName))
            this.tableHabilitacoes = (pt.bratevex.alratro.model.data.alratro.TableHabilitacoes) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableHabilitacoes.")) {
            if (this.tableHabilitacoes == null)
                this.tableHabilitacoes = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            this.tableHabilitacoes.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName))
            this.tableInstProv = (pt.bratevex.alratro.model.data.alratro.TableInstProv) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableNaciona".equalsIgnoreCase(attributeName))
            this.tableNaciona = (pt.bratevex.alratro.model.data.alratro.TableNaciona) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableReconhecimentoEsp".equalsIgnoreCase(attributeName))
            this.tableReconhecimentoEsp = (pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableReconhecimentoEsp.")) {
            if (this.tableReconhecimentoEsp == null)
                this.tableReconhecimentoEsp = new pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp();
            this.tableReconhecimentoEsp.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The scalar assignments come after the relation checks. No scalar name starts with a
        // relation prefix, so this order does not change the outcome.
        if ("codeActual".equalsIgnoreCase(attributeName))
            this.codeActual = (Character) attributeValue;
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = (Character) attributeValue;
        if ("dateEquivalencia".equalsIgnoreCase(attributeName))
            this.dateEquivalencia = (java.util.Date) attributeValue;
        if ("dateObtencao".equalsIgnoreCase(attributeName))
            this.dateObtencao = (java.util.Date) attributeValue;
        if ("dateReconhecimento".equalsIgnoreCase(attributeName))
            this.dateReconhecimento = (java.util.Date) attributeValue;
        if ("dateValdReconhecimento".equalsIgnoreCase(attributeName))
            this.dateValdReconhecimento = (java.util.Date) attributeValue;
        if ("descUniversidade".equalsIgnoreCase(attributeName))
            this.descUniversidade = (String) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is filled once, on the first call, from HabilitLiterId.Fields.values(). The
        // method is synchronized so two first callers cannot both build it. The cached list itself
        // is returned, not a copy, so a change made by any caller is seen by every later call,
        // including getPKFieldListAsString and isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : HabilitLiterId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: key names "a" and "b" give "a,b", and an
     * empty key list gives an empty string. Each access to the list goes back through the
     * synchronized getter.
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

    /**
     * Delegates to the static method of HabilitLiterFieldAttributes, so every instance reports the
     * same description field.
     */
    public String getDescriptionField() {
        return HabilitLiterFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HabilitLiter.getPKFieldList();
    }

    /**
     * True only when HabilitLiterId lists more than one key field; a single-field key or an empty
     * list gives false.
     */
    public boolean isCompositePK() {
        return (HabilitLiter.getPKFieldList().size() > 1);
    }

    /**
     * The "id" test here is case-sensitive, unlike getAttributeNoGraphNavigation. It joins the
     * text of each key part with ':' in the order of HabilitLiterId.Fields.values(). A separator
     * is added only when the buffer already holds text, so parts "" and "7" give "7", not ":7".
     * With no id, every part is empty and the result is the empty string.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : HabilitLiterId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names go to the inherited path parser. A null name is not matched by the "id"
        // test, so it reaches contains() and throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Other names go through the inherited getAttribute. A null value becomes an empty string;
        // any other value is converted with toString() and trimmed, so a Date comes out in its
        // toString() form.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * id holds the composite key, and each relation field holds one related bean. A relation stays
     * null until it is set directly or written through a dotted attribute name.
     */
    private HabilitLiterId id;
    private Character codeActual;
    private Character codeTipo;
    private java.util.Date dateEquivalencia;
    private java.util.Date dateObtencao;
    private java.util.Date dateReconhecimento;
    private java.util.Date dateValdReconhecimento;
    private String descUniversidade;
    private String descricao;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private String observacoes;
    private pt.bratevex.alratro.model.data.csd.TableAreaCientifica tableAreaCientifica;
    private pt.bratevex.alratro.model.data.cse.TableAreaEstudo tableAreaEstudo;
    private pt.bratevex.alratro.model.data.csp.TableClassQual tableClassQual;
    private pt.bratevex.alratro.model.data.alratro.TableCursosProv tableCursosProv;
    private pt.bratevex.alratro.model.data.csd.TableEspcAcad tableEspcAcad;
    private pt.bratevex.alratro.model.data.csp.TableHabilitCurso tableHabilitCurso;
    private pt.bratevex.alratro.model.data.alratro.TableHabilitacoes tableHabilitacoes;
    private pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv;
    private pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona;
    private pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp tableReconhecimentoEsp;
    /**
     * Static and shared by every instance; getPKFieldList builds it on first use.
     */
    private static java.util.List<String> pkFieldList;

    public HabilitLiter() {
    }

    /**
     * Sets only the key; every other field starts as null.
     */
    public HabilitLiter(HabilitLiterId id) {
        this.id = id;
    }

    public HabilitLiterId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * HabilitLiter().setId(k).setDescricao(d).
     */
    public HabilitLiter setId(HabilitLiterId id) {
        this.id = id;
        return this;
    }

    public Character getCodeActual() {
        return this.codeActual;
    }

    public HabilitLiter setCodeActual(Character codeActual) {
        this.codeActual = codeActual;
        return this;
    }

    public Character getCodeTipo() {
        return this.codeTipo;
    }

    public HabilitLiter setCodeTipo(Character codeTipo) {
        this.codeTipo = codeTipo;
        return this;
    }

    public java.util.Date getDateEquivalencia() {
        return this.dateEquivalencia;
    }

    public HabilitLiter setDateEquivalencia(java.util.Date dateEquivalencia) {
        this.dateEquivalencia = dateEquivalencia;
        return this;
    }

    public java.util.Date getDateObtencao() {
        return this.dateObtencao;
    }

    public HabilitLiter setDateObtencao(java.util.Date dateObtencao) {
        this.dateObtencao = dateObtencao;
        return this;
    }

    public java.util.Date getDateReconhecimento() {
        return this.dateReconhecimento;
    }

    public HabilitLiter setDateReconhecimento(java.util.Date dateReconhecimento) {
        this.dateReconhecimento = dateReconhecimento;
        return this;
    }

    public java.util.Date getDateValdReconhecimento() {
        return this.dateValdReconhecimento;
    }

    public HabilitLiter setDateValdReconhecimento(java.util.Date dateValdReconhecimento) {
        this.dateValdReconhecimento = dateValdReconhecimento;
        return this;
    }

    public String getDescUniversidade() {
        return this.descUniversidade;
    }

    public HabilitLiter setDescUniversidade(String descUniversidade) {
        this.descUniversidade = descUniversidade;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public HabilitLiter setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public HabilitLiter setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public HabilitLiter setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableAreaCientifica getTableAreaCientifica() {
        return this.tableAreaCientifica;
    }

    public HabilitLiter setTableAreaCientifica(pt.bratevex.alratro.model.data.csd.TableAreaCientifica tableAreaCientifica) {
        this.tableAreaCientifica = tableAreaCientifica;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableAreaEstudo getTableAreaEstudo() {
        return this.tableAreaEstudo;
    }

    public HabilitLiter setTableAreaEstudo(pt.bratevex.alratro.model.data.cse.TableAreaEstudo tableAreaEstudo) {
        this.tableAreaEstudo = tableAreaEstudo;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableClassQual getTableClassQual() {
        return this.tableClassQual;
    }

    public HabilitLiter setTableClassQual(pt.bratevex.alratro.model.data.csp.TableClassQual tableClassQual) {
        this.tableClassQual = tableClassQual;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableCursosProv getTableCursosProv() {
        return this.tableCursosProv;
    }

    public HabilitLiter setTableCursosProv(pt.bratevex.alratro.model.data.alratro.TableCursosProv tableCursosProv) {
        this.tableCursosProv = tableCursosProv;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableEspcAcad getTableEspcAcad() {
        return this.tableEspcAcad;
    }

    public HabilitLiter setTableEspcAcad(pt.bratevex.alratro.model.data.csd.TableEspcAcad tableEspcAcad) {
        this.tableEspcAcad = tableEspcAcad;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableHabilitCurso getTableHabilitCurso() {
        return this.tableHabilitCurso;
    }

    public HabilitLiter setTableHabilitCurso(pt.bratevex.alratro.model.data.csp.TableHabilitCurso tableHabilitCurso) {
        this.tableHabilitCurso = tableHabilitCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableHabilitacoes getTableHabilitacoes() {
        return this.tableHabilitacoes;
    }

    public HabilitLiter setTableHabilitacoes(pt.bratevex.alratro.model.data.alratro.TableHabilitacoes tableHabilitacoes) {
        this.tableHabilitacoes = tableHabilitacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstProv getTableInstProv() {
        return this.tableInstProv;
    }

    public HabilitLiter setTableInstProv(pt.bratevex.alratro.model.data.alratro.TableInstProv tableInstProv) {
        this.tableInstProv = tableInstProv;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableNaciona getTableNaciona() {
        return this.tableNaciona;
    }

    public HabilitLiter setTableNaciona(pt.bratevex.alratro.model.data.alratro.TableNaciona tableNaciona) {
        this.tableNaciona = tableNaciona;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp getTableReconhecimentoEsp() {
        return this.tableReconhecimentoEsp;
    }

    public HabilitLiter setTableReconhecimentoEsp(pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp tableReconhecimentoEsp) {
        this.tableReconhecimentoEsp = tableReconhecimentoEsp;
        return this;
    }

    /**
     * Prints the class name, '@', the hex form of hashCode() and then the nine scalar values, each
     * in single quotes and followed by a space. A null value prints as null, as in
     * codeActual='null' . The key and the related beans are left out.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEACTUAL).append("='").append(getCodeActual()).append("' ");
        buffer.append(Fields.CODETIPO).append("='").append(getCodeTipo()).append("' ");
        buffer.append(Fields.DATEEQUIVALENCIA).append("='").append(getDateEquivalencia()).append("' ");
        buffer.append(Fields.DATEOBTENCAO).append("='").append(getDateObtencao()).append("' ");
        buffer.append(Fields.DATERECONHECIMENTO).append("='").append(getDateReconhecimento()).append("' ");
        buffer.append(Fields.DATEVALDRECONHECIMENTO).append("='").append(getDateValdReconhecimento()).append("' ");
        buffer.append(Fields.DESCUNIVERSIDADE).append("='").append(getDescUniversidade()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString() texts, so the result depends on hashCode() as well as on the nine
     * scalar values, and neither the key nor the relations play any part. This method overloads
     * equals(Object) rather than overriding it, so code holding an Object reference, such as a
     * collection, does not call it. A null argument throws NullPointerException.
     */
    public boolean equals(HabilitLiter other) {
        return toString().equals(other.toString());
    }

    /**
     * As in setAttribute, every check runs and unknown names are ignored. The case-sensitive "id"
     * branch splits the text on ':' and assigns the parts to the key fields in the order of
     * HabilitLiterId.Fields.values(), so "A:B" sets the first field from "A" and the second from
     * "B". split drops trailing empty parts, so "A:" counts as one part. Fewer parts than key
     * fields throws ArrayIndexOutOfBoundsException before id is replaced, extra parts are ignored,
     * and a null value throws NullPointerException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            HabilitLiterId newID = new HabilitLiterId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : HabilitLiterId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csp.HabilitLiterId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // funcionarios and the lookup beans other than tableHabilitacoes, tableInstProv and
        // tableNaciona can be set here only through a dotted name; none of them has a plain-name
        // case.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAreaCientifica.")) {
            if (this.tableAreaCientifica == null)
                this.tableAreaCientifica = new pt.bratevex.alratro.model.data.csd.TableAreaCientifica();
            this.tableAreaCientifica.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAreaEstudo.")) {
            if (this.tableAreaEstudo == null)
                this.tableAreaEstudo = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            this.tableAreaEstudo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableClassQual.")) {
            if (this.tableClassQual == null)
                this.tableClassQual = new pt.bratevex.alratro.model.data.csp.TableClassQual();
            this.tableClassQual.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCursosProv.")) {
            if (this.tableCursosProv == null)
                this.tableCursosProv = new pt.bratevex.alratro.model.data.alratro.TableCursosProv();
            this.tableCursosProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEspcAcad.")) {
            if (this.tableEspcAcad == null)
                this.tableEspcAcad = new pt.bratevex.alratro.model.data.csd.TableEspcAcad();
            this.tableEspcAcad.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableHabilitCurso.")) {
            if (this.tableHabilitCurso == null)
                this.tableHabilitCurso = new pt.bratevex.alratro.model.data.csp.TableHabilitCurso();
            this.tableHabilitCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableHabilitacoes.")) {
            if (this.tableHabilitacoes == null)
                this.tableHabilitacoes = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
            this.tableHabilitacoes.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstProv.")) {
            if (this.tableInstProv == null)
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
            this.tableInstProv.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableNaciona.")) {
            if (this.tableNaciona == null)
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
            this.tableNaciona.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableReconhecimentoEsp.")) {
            if (this.tableReconhecimentoEsp == null)
                this.tableReconhecimentoEsp = new pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp();
            this.tableReconhecimentoEsp.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // For these three relations, a plain name treats the value as the related row's code. Null
        // or empty clears the reference. Otherwise a new bean is built holding only that code:
        // "12" gives a TableHabilitacoes whose codeHabilitacoes is set from "12", with its other
        // fields unset.
        if ("tableHabilitacoes".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableHabilitacoes = null;
            else {
                this.tableHabilitacoes = new pt.bratevex.alratro.model.data.alratro.TableHabilitacoes();
                this.tableHabilitacoes.setAttributeFromString("codeHabilitacoes", attributeValue);
            }
        }
        if ("tableInstProv".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstProv = null;
            else {
                this.tableInstProv = new pt.bratevex.alratro.model.data.alratro.TableInstProv();
                this.tableInstProv.setAttributeFromString("codeInstituicao", attributeValue);
            }
        }
        if ("tableNaciona".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableNaciona = null;
            else {
                this.tableNaciona = new pt.bratevex.alratro.model.data.alratro.TableNaciona();
                this.tableNaciona.setAttributeFromString("codeNaciona", attributeValue);
            }
        }
        // Single-character fields keep only the first character, so "Sim" stores 'S'. Null or
        // empty input stores null.
        if ("codeActual".equalsIgnoreCase(attributeName))
            this.codeActual = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Dates are parsed by AttributeParser.toDate. Null or empty input stores null without
        // calling the parser.
        if ("dateEquivalencia".equalsIgnoreCase(attributeName))
            this.dateEquivalencia = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateObtencao".equalsIgnoreCase(attributeName))
            this.dateObtencao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateReconhecimento".equalsIgnoreCase(attributeName))
            this.dateReconhecimento = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateValdReconhecimento".equalsIgnoreCase(attributeName))
            this.dateValdReconhecimento = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Text fields are stored exactly as given, so an empty string stays empty instead of
        // becoming null as it does for the typed fields above.
        if ("descUniversidade".equalsIgnoreCase(attributeName))
            this.descUniversidade = attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
    }

    /**
     * Returns the current session of the factory named by SESSION_FACTORY_NAME, looked up on each
     * call.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and Session.load. In Hibernate, load returns a proxy that may not
     * query the database until it is used, and it raises ObjectNotFoundException on access if no
     * row has that key. A null id returns null.
     */
    public static HabilitLiter getProxy(Session session, pt.bratevex.alratro.model.data.csp.HabilitLiterId id) {
        if (id == null)
            return null;
        return (HabilitLiter) session.load(HabilitLiter.class, id);
    }

    public static HabilitLiter getProxy(pt.bratevex.alratro.model.data.csp.HabilitLiterId id) {
        if (id == null)
            return null;
        // Begins a transaction only if none is active on the current session, and commits only a
        // transaction it began. A transaction the caller already holds is left open for the
        // caller.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // load may return an uninitialized proxy, and this method can commit its own transaction
        // before returning it. Reading that proxy later therefore needs the session to still be
        // usable.
        HabilitLiter result = (HabilitLiter) session.load(HabilitLiter.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses Session.get, which returns a loaded object, or null when no row has that key, instead
     * of a proxy. A null id returns null without a query.
     */
    public static HabilitLiter getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csp.HabilitLiterId id) {
        if (id == null)
            return null;
        return (HabilitLiter) session.get(HabilitLiter.class, id);
    }

    /**
     * Handles transactions the same way as getProxy(id) but uses Session.get, so the result is a
     * loaded object or null.
     */
    public static HabilitLiter getInstance(pt.bratevex.alratro.model.data.csp.HabilitLiterId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        HabilitLiter result = (HabilitLiter) session.get(HabilitLiter.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
