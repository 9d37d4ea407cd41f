/*
 * Holds one course row of the T_CURSOS mapping in the alratro session factory, keyed by codeCurso.
 * Its fields are text columns (many in a plain and an En pair), Long key columns, one date, nine
 * single-valued relations and the cursoAnoLetivos collection. Name-based access runs through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which forward dotted
 * names to the related bean and create it when absent. Static helpers give the key list, a
 * HibernateDataSet, the CursosFieldAttributes definitions and Hibernate lookups by key via load or
 * get. Those lookups open and commit a transaction of their own only when none is active.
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
 * Bean with relations and attributes definitions for the table T_CURSOS,
 * hibernate sessionFactory alratro.
 *
 **/
public class Cursos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Cursos>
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
         * Property names matched by the name-based accessors, which compare against the same
         * literals, so renaming one side alone stops lookups by that name; note the all-lower-case
         * value of CODEBOLONHA.
         */
        public static final String ACESSOOUTROSCICLOS = "acessoOutrosCiclos";
        public static final String ACESSOOUTROSCICLOSEN = "acessoOutrosCiclosEn";
        public static final String CODEACTIVO = "codeActivo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEOFICIAL = "codeOficial";
        public static final String CODEPUBLICO = "codePublico";
        public static final String CODEBOLONHA = "codebolonha";
        public static final String CONDICOESACESSO = "condicoesAcesso";
        public static final String CONDICOESACESSOEN = "condicoesAcessoEn";
        public static final String DATAABERTURA = "dataAbertura";
        public static final String DATAABERTURAEN = "dataAberturaEn";
        public static final String DATEALTPAGCURSO = "dateAltPagCurso";
        public static final String DESCGRAU1 = "descGrau1";
        public static final String DESCGRAU2 = "descGrau2";
        public static final String HORARIO = "horario";
        public static final String HORARIOEN = "horarioEn";
        public static final String IDIOMAENSINO = "idiomaEnsino";
        public static final String IDIOMAENSINOEN = "idiomaEnsinoEn";
        public static final String NAMECURABR = "nameCurAbr";
        public static final String NAMECURSO = "nameCurso";
        public static final String OBJETIVOSEDUCATIVOS = "objetivosEducativos";
        public static final String OBJETIVOSEDUCATIVOSEN = "objetivosEducativosEn";
        public static final String PAGCURSOPUB = "pagCursoPub";
        public static final String PROPINAS = "propinas";
        public static final String PROPINASEN = "propinasEn";
        public static final String REGRASAVALIACAO = "regrasAvaliacao";
        public static final String REGRASAVALIACAOEN = "regrasAvaliacaoEn";
        public static final String REQUISITOSOBTERGRAU = "requisitosObterGrau";
        public static final String REQUISITOSOBTERGRAUEN = "requisitosObterGrauEn";
        public static final String TABLEINSTITUICID = "tableInstituicId";
        public static final String TABLEPRECOSID = "tablePrecosId";
        public static final String TABLEPRECOSINSTANCEFROMID = "tablePrecosInstanceFromId";
        public static final String VAGAS = "vagas";
        public static final String VAGASEN = "vagasEn";
        public static final String VALIDO = "valido";
        public static final String TABLEAREAESTUDO = "tableAreaEstudo";
        public static final String TABLEDEPART = "tableDepart";
        public static final String TABLEGRAUSCURSOBYCDGRAU1 = "tableGrausCursoByCdGrau1";
        public static final String TABLEGRAUSCURSOBYCDGRAU1ID = "tableGrausCursoByCdGrau1Id";
        public static final String TABLEGRAUSCURSOBYCDGRAU2 = "tableGrausCursoByCdGrau2";
        public static final String TABLEGRAUSCURSOBYCDGRAU2ID = "tableGrausCursoByCdGrau2Id";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLEPRECOS = "tablePrecos";
        public static final String TABLEREGIMEFREQ = "tableRegimeFreq";
        public static final String CURSOANOLETIVOS = "cursoAnoLetivos";

        /**
         * Returns a new list on each call with the 35 names of plain and key columns in
         * declaration order; the ten relation and collection names, tableAreaEstudo through
         * cursoAnoLetivos, are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACESSOOUTROSCICLOS);
            _fields.add(ACESSOOUTROSCICLOSEN);
            _fields.add(CODEACTIVO);
            _fields.add(CODECURSO);
            _fields.add(CODEOFICIAL);
            _fields.add(CODEPUBLICO);
            _fields.add(CODEBOLONHA);
            _fields.add(CONDICOESACESSO);
            _fields.add(CONDICOESACESSOEN);
            _fields.add(DATAABERTURA);
            _fields.add(DATAABERTURAEN);
            _fields.add(DATEALTPAGCURSO);
            _fields.add(DESCGRAU1);
            _fields.add(DESCGRAU2);
            _fields.add(HORARIO);
            _fields.add(HORARIOEN);
            _fields.add(IDIOMAENSINO);
            _fields.add(IDIOMAENSINOEN);
            _fields.add(NAMECURABR);
            _fields.add(NAMECURSO);
            _fields.add(OBJETIVOSEDUCATIVOS);
            _fields.add(OBJETIVOSEDUCATIVOSEN);
            _fields.add(PAGCURSOPUB);
            _fields.add(PROPINAS);
            _fields.add(PROPINASEN);
            _fields.add(REGRASAVALIACAO);
            _fields.add(REGRASAVALIACAOEN);
            _fields.add(REQUISITOSOBTERGRAU);
            _fields.add(REQUISITOSOBTERGRAUEN);
            _fields.add(TABLEINSTITUICID);
            _fields.add(TABLEPRECOSID);
            _fields.add(TABLEPRECOSINSTANCEFROMID);
            _fields.add(VAGAS);
            _fields.add(VAGASEN);
            _fields.add(VALIDO);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by all Cursos beans and handed to every HibernateDataSet
     * built by getDataSetInstance.
     */
    public static CursosFieldAttributes FieldAttributes = new CursosFieldAttributes();

    @Override
    public CursosFieldAttributes getDefinitions() {
        return Cursos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix built so far; FK passes null for the root.
         */
        public Relations(String currentPath) {
            super(Cursos.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway bean of the target type only to reach its inner
         * Relations, which continues from buildPath of the relation name; for example,
         * FK().tableAreaEstudo() returns the TableAreaEstudo builder for "tableAreaEstudo".
         */
        public pt.bratevex.alratro.model.data.cse.TableAreaEstudo.Relations tableAreaEstudo() {
            pt.bratevex.alratro.model.data.cse.TableAreaEstudo c = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            return c.new Relations(buildPath("tableAreaEstudo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableDepart.Relations tableDepart() {
            pt.bratevex.alratro.model.data.alratro.TableDepart c = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            return c.new Relations(buildPath("tableDepart"));
        }

        /**
         * Four methods lead to TableGrausCurso under different property names; the name passed to
         * buildPath selects the property, so the method chosen decides which of the four
         * references the path follows.
         */
        public pt.bratevex.alratro.model.data.cse.TableGrausCurso.Relations tableGrausCursoByCdGrau1() {
            pt.bratevex.alratro.model.data.cse.TableGrausCurso c = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            return c.new Relations(buildPath("tableGrausCursoByCdGrau1"));
        }

        public pt.bratevex.alratro.model.data.cse.TableGrausCurso.Relations tableGrausCursoByCdGrau1Id() {
            pt.bratevex.alratro.model.data.cse.TableGrausCurso c = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            return c.new Relations(buildPath("tableGrausCursoByCdGrau1Id"));
        }

        public pt.bratevex.alratro.model.data.cse.TableGrausCurso.Relations tableGrausCursoByCdGrau2() {
            pt.bratevex.alratro.model.data.cse.TableGrausCurso c = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            return c.new Relations(buildPath("tableGrausCursoByCdGrau2"));
        }

        public pt.bratevex.alratro.model.data.cse.TableGrausCurso.Relations tableGrausCursoByCdGrau2Id() {
            pt.bratevex.alratro.model.data.cse.TableGrausCurso c = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            return c.new Relations(buildPath("tableGrausCursoByCdGrau2Id"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        /**
         * Path into the related TablePrecos; tablePrecosId and tablePrecosInstanceFromId are
         * separate plain columns, reached through TABLEPRECOSID and TABLEPRECOSINSTANCEFROMID
         * below.
         */
        public pt.bratevex.alratro.model.data.cxa.TablePrecos.Relations tablePrecos() {
            pt.bratevex.alratro.model.data.cxa.TablePrecos c = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            return c.new Relations(buildPath("tablePrecos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableRegimeFreq.Relations tableRegimeFreq() {
            pt.bratevex.alratro.model.data.cse.TableRegimeFreq c = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            return c.new Relations(buildPath("tableRegimeFreq"));
        }

        /**
         * cursoAnoLetivos is a collection on the bean, yet the hop has the same form as for single
         * relations: the returned CursoAnoLetivo builder extends the "cursoAnoLetivos" path.
         */
        public pt.bratevex.alratro.model.data.cse.CursoAnoLetivo.Relations cursoAnoLetivos() {
            pt.bratevex.alratro.model.data.cse.CursoAnoLetivo c = new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo();
            return c.new Relations(buildPath("cursoAnoLetivos"));
        }

        /**
         * Scalar path methods end a chain; each returns buildPath of its property name, for use as
         * a criteria property.
         */
        public String ACESSOOUTROSCICLOS() {
            return buildPath("acessoOutrosCiclos");
        }

        public String ACESSOOUTROSCICLOSEN() {
            return buildPath("acessoOutrosCiclosEn");
        }

        public String CODEACTIVO() {
            return buildPath("codeActivo");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEOFICIAL() {
            return buildPath("codeOficial");
        }

        /**
         * The path text uses the field's lower-case spelling, "codebolonha", to match the bean
         * property.
         */
        public String CODEBOLONHA() {
            return buildPath("codebolonha");
        }

        public String CONDICOESACESSO() {
            return buildPath("condicoesAcesso");
        }

        public String CONDICOESACESSOEN() {
            return buildPath("condicoesAcessoEn");
        }

        public String DATAABERTURA() {
            return buildPath("dataAbertura");
        }

        public String DATAABERTURAEN() {
            return buildPath("dataAberturaEn");
        }

        public String DATEALTPAGCURSO() {
            return buildPath("dateAltPagCurso");
        }

        public String DESCGRAU1() {
            return buildPath("descGrau1");
        }

        public String DESCGRAU2() {
            return buildPath("descGrau2");
        }

        public String HORARIO() {
            return buildPath("horario");
        }

        public String HORARIOEN() {
            return buildPath("horarioEn");
        }

        public String IDIOMAENSINO() {
            return buildPath("idiomaEnsino");
        }

        public String IDIOMAENSINOEN() {
            return buildPath("idiomaEnsinoEn");
        }

        public String NAMECURABR() {
            return buildPath("nameCurAbr");
        }

        public String NAMECURSO() {
            return buildPath("nameCurso");
        }

        public String OBJETIVOSEDUCATIVOS() {
            return buildPath("objetivosEducativos");
        }

        public String OBJETIVOSEDUCATIVOSEN() {
            return buildPath("objetivosEducativosEn");
        }

        public String PAGCURSOPUB() {
            return buildPath("pagCursoPub");
        }

        public String PROPINAS() {
            return buildPath("propinas");
        }

        public String PROPINASEN() {
            return buildPath("propinasEn");
        }

        public String REGRASAVALIACAO() {
            return buildPath("regrasAvaliacao");
        }

        public String REGRASAVALIACAOEN() {
            return buildPath("regrasAvaliacaoEn");
        }

        public String REQUISITOSOBTERGRAU() {
            return buildPath("requisitosObterGrau");
        }

        public String REQUISITOSOBTERGRAUEN() {
            return buildPath("requisitosObterGrauEn");
        }

        /**
         * tableInstituicId and the two tablePrecos keys are plain Long columns, so their paths are
         * ordinary properties rather than relation hops.
         */
        public String TABLEINSTITUICID() {
            return buildPath("tableInstituicId");
        }

        public String TABLEPRECOSID() {
            return buildPath("tablePrecosId");
        }

        public String TABLEPRECOSINSTANCEFROMID() {
            return buildPath("tablePrecosInstanceFromId");
        }

        public String VAGAS() {
            return buildPath("vagas");
        }

        public String VAGASEN() {
            return buildPath("vagasEn");
        }

        public String VALIDO() {
            return buildPath("valido");
        }

    }

    /**
     * Static instance that exists so the static FK method can create the non-static inner
     * Relations, which needs an enclosing object.
     */
    private static Cursos dummyObj = new Cursos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new root builder with a null prefix on every call.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Cursos> getDataSet() {
        // Instance form of getDataSetInstance, so code holding a bean can reach its data set
        // directly.
        return Cursos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Cursos> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call, using the factory named by
        // SESSION_FACTORY_NAME at that moment, "codeCurso" as the key string and the shared
        // FieldAttributes.
        return new HibernateDataSet(Cursos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name case-insensitively and returns the field without following dotted paths;
     * unknown names and null fields both give null. cursoAnoLetivos comes back as the stored Set
     * itself.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("acessoOutrosCiclos".equalsIgnoreCase(attributeName))
            return this.acessoOutrosCiclos;
        if ("acessoOutrosCiclosEn".equalsIgnoreCase(attributeName))
            return this.acessoOutrosCiclosEn;
        if ("codeActivo".equalsIgnoreCase(attributeName))
            return this.codeActivo;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeOficial".equalsIgnoreCase(attributeName))
            return this.codeOficial;
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("codebolonha".equalsIgnoreCase(attributeName))
            return this.codebolonha;
        if ("condicoesAcesso".equalsIgnoreCase(attributeName))
            return this.condicoesAcesso;
        if ("condicoesAcessoEn".equalsIgnoreCase(attributeName))
            return this.condicoesAcessoEn;
        if ("cursoAnoLetivos".equalsIgnoreCase(attributeName))
            return this.cursoAnoLetivos;
        if ("dataAbertura".equalsIgnoreCase(attributeName))
            return this.dataAbertura;
        if ("dataAberturaEn".equalsIgnoreCase(attributeName))
            return this.dataAberturaEn;
        if ("dateAltPagCurso".equalsIgnoreCase(attributeName))
            return this.dateAltPagCurso;
        if ("descGrau1".equalsIgnoreCase(attributeName))
            return this.descGrau1;
        if ("descGrau2".equalsIgnoreCase(attributeName))
            return this.descGrau2;
        if ("horario".equalsIgnoreCase(attributeName))
            return this.horario;
        if ("horarioEn".equalsIgnoreCase(attributeName))
            return this.horarioEn;
        if ("idiomaEnsino".equalsIgnoreCase(attributeName))
            return this.idiomaEnsino;
        if ("idiomaEnsinoEn".equalsIgnoreCase(attributeName))
            return this.idiomaEnsinoEn;
        if ("nameCurAbr".equalsIgnoreCase(attributeName))
            return this.nameCurAbr;
        if ("nameCurso".equalsIgnoreCase(attributeName))
            return this.nameCurso;
        if ("objetivosEducativos".equalsIgnoreCase(attributeName))
            return this.objetivosEducativos;
        if ("objetivosEducativosEn".equalsIgnoreCase(attributeName))
            return this.objetivosEducativosEn;
        if ("pagCursoPub".equalsIgnoreCase(attributeName))
            return this.pagCursoPub;
        if ("propinas".equalsIgnoreCase(attributeName))
            return this.propinas;
        if ("propinasEn".equalsIgnoreCase(attributeName))
            return this.propinasEn;
        if ("regrasAvaliacao".equalsIgnoreCase(attributeName))
            return this.regrasAvaliacao;
        if ("regrasAvaliacaoEn".equalsIgnoreCase(attributeName))
            return this.regrasAvaliacaoEn;
        if ("requisitosObterGrau".equalsIgnoreCase(attributeName))
            return this.requisitosObterGrau;
        if ("requisitosObterGrauEn".equalsIgnoreCase(attributeName))
            return this.requisitosObterGrauEn;
        if ("tableAreaEstudo".equalsIgnoreCase(attributeName))
            return this.tableAreaEstudo;
        if ("tableDepart".equalsIgnoreCase(attributeName))
            return this.tableDepart;
        if ("tableGrausCursoByCdGrau1".equalsIgnoreCase(attributeName))
            return this.tableGrausCursoByCdGrau1;
        if ("tableGrausCursoByCdGrau1Id".equalsIgnoreCase(attributeName))
            return this.tableGrausCursoByCdGrau1Id;
        if ("tableGrausCursoByCdGrau2".equalsIgnoreCase(attributeName))
            return this.tableGrausCursoByCdGrau2;
        if ("tableGrausCursoByCdGrau2Id".equalsIgnoreCase(attributeName))
            return this.tableGrausCursoByCdGrau2Id;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            return this.tableInstituicId;
        if ("tablePrecos".equalsIgnoreCase(attributeName))
            return this.tablePrecos;
        if ("tablePrecosId".equalsIgnoreCase(attributeName))
            return this.tablePrecosId;
        if ("tablePrecosInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tablePrecosInstanceFromId;
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            return this.tableRegimeFreq;
        if ("vagas".equalsIgnoreCase(attributeName))
            return this.vagas;
        if ("vagasEn".equalsIgnoreCase(attributeName))
            return this.vagasEn;
        if ("valido".equalsIgnoreCase(attributeName))
            return this.valido;
        return null;
    }

    /**
     * All tests run in sequence, and any one name matches at most one of them. A whole relation
     * name assigns the given object after a cast, so a wrong type throws ClassCastException. A
     * dotted name is split at its first dot, and the rest is set on the related bean, which is
     * created empty if needed.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableAreaEstudo".equalsIgnoreCase(attributeName))
            this.tableAreaEstudo = (pt.bratevex.alratro.model.data.cse.TableAreaEstudo) attributeValue;
        // The prefix test is case-sensitive and needs the dot; the null check guards startsWith,
        // which would throw on null.
        if (attributeName != null && attributeName.startsWith("tableAreaEstudo.")) {
            if (this.tableAreaEstudo == null)
                this.tableAreaEstudo = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            this.tableAreaEstudo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDepart".equalsIgnoreCase(attributeName))
            this.tableDepart = (pt.bratevex.alratro.model.data.alratro.TableDepart) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrausCursoByCdGrau1".equalsIgnoreCase(attributeName))
            this.tableGrausCursoByCdGrau1 = (pt.bratevex.alratro.model.data.cse.TableGrausCurso) attributeValue;
        // The trailing dot keeps the grau relations apart. "tableGrausCursoByCdGrau1Id.codeGrau"
        // does not start with "tableGrausCursoByCdGrau1." because the character after the 1 is I,
        // so it reaches only the Id branch below.
        if (attributeName != null && attributeName.startsWith("tableGrausCursoByCdGrau1.")) {
            if (this.tableGrausCursoByCdGrau1 == null)
                this.tableGrausCursoByCdGrau1 = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCursoByCdGrau1.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrausCursoByCdGrau1Id".equalsIgnoreCase(attributeName))
            this.tableGrausCursoByCdGrau1Id = (pt.bratevex.alratro.model.data.cse.TableGrausCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrausCursoByCdGrau1Id.")) {
            if (this.tableGrausCursoByCdGrau1Id == null)
                this.tableGrausCursoByCdGrau1Id = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCursoByCdGrau1Id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrausCursoByCdGrau2".equalsIgnoreCase(attributeName))
            this.tableGrausCursoByCdGrau2 = (pt.bratevex.alratro.model.data.cse.TableGrausCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrausCursoByCdGrau2.")) {
            if (this.tableGrausCursoByCdGrau2 == null)
                this.tableGrausCursoByCdGrau2 = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCursoByCdGrau2.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrausCursoByCdGrau2Id".equalsIgnoreCase(attributeName))
            this.tableGrausCursoByCdGrau2Id = (pt.bratevex.alratro.model.data.cse.TableGrausCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrausCursoByCdGrau2Id.")) {
            if (this.tableGrausCursoByCdGrau2Id == null)
                this.tableGrausCursoByCdGrau2Id = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCursoByCdGrau2Id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Assigns the field directly, not through setTablePrecos, so tablePrecosId is not changed
        // here.
        if ("tablePrecos".equalsIgnoreCase(attributeName))
            this.tablePrecos = (pt.bratevex.alratro.model.data.cxa.TablePrecos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePrecos.")) {
            if (this.tablePrecos == null)
                this.tablePrecos = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            this.tablePrecos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            this.tableRegimeFreq = (pt.bratevex.alratro.model.data.cse.TableRegimeFreq) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegimeFreq.")) {
            if (this.tableRegimeFreq == null)
                this.tableRegimeFreq = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            this.tableRegimeFreq.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns: Strings, Long keys and one Date are each taken by cast with no
        // conversion, so text input belongs in setAttributeFromString instead.
        if ("acessoOutrosCiclos".equalsIgnoreCase(attributeName))
            this.acessoOutrosCiclos = (String) attributeValue;
        if ("acessoOutrosCiclosEn".equalsIgnoreCase(attributeName))
            this.acessoOutrosCiclosEn = (String) attributeValue;
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = (String) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeOficial".equalsIgnoreCase(attributeName))
            this.codeOficial = (String) attributeValue;
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        if ("codebolonha".equalsIgnoreCase(attributeName))
            this.codebolonha = (String) attributeValue;
        if ("condicoesAcesso".equalsIgnoreCase(attributeName))
            this.condicoesAcesso = (String) attributeValue;
        if ("condicoesAcessoEn".equalsIgnoreCase(attributeName))
            this.condicoesAcessoEn = (String) attributeValue;
        if ("dataAbertura".equalsIgnoreCase(attributeName))
            this.dataAbertura = (String) attributeValue;
        if ("dataAberturaEn".equalsIgnoreCase(attributeName))
            this.dataAberturaEn = (String) attributeValue;
        if ("dateAltPagCurso".equalsIgnoreCase(attributeName))
            this.dateAltPagCurso = (java.util.Date) attributeValue;
        if ("descGrau1".equalsIgnoreCase(attributeName))
            this.descGrau1 = (String) attributeValue;
        if ("descGrau2".equalsIgnoreCase(attributeName))
            this.descGrau2 = (String) attributeValue;
        if ("horario".equalsIgnoreCase(attributeName))
            this.horario = (String) attributeValue;
        if ("horarioEn".equalsIgnoreCase(attributeName))
            this.horarioEn = (String) attributeValue;
        if ("idiomaEnsino".equalsIgnoreCase(attributeName))
            this.idiomaEnsino = (String) attributeValue;
        if ("idiomaEnsinoEn".equalsIgnoreCase(attributeName))
            this.idiomaEnsinoEn = (String) attributeValue;
        if ("nameCurAbr".equalsIgnoreCase(attributeName))
            this.nameCurAbr = (String) attributeValue;
        if ("nameCurso".equalsIgnoreCase(attributeName))
            this.nameCurso = (String) attributeValue;
        if ("objetivosEducativos".equalsIgnoreCase(attributeName))
            this.objetivosEducativos = (String) attributeValue;
        if ("objetivosEducativosEn".equalsIgnoreCase(attributeName))
            this.objetivosEducativosEn = (String) attributeValue;
        if ("pagCursoPub".equalsIgnoreCase(attributeName))
            this.pagCursoPub = (String) attributeValue;
        if ("propinas".equalsIgnoreCase(attributeName))
            this.propinas = (String) attributeValue;
        if ("propinasEn".equalsIgnoreCase(attributeName))
            this.propinasEn = (String) attributeValue;
        if ("regrasAvaliacao".equalsIgnoreCase(attributeName))
            this.regrasAvaliacao = (String) attributeValue;
        if ("regrasAvaliacaoEn".equalsIgnoreCase(attributeName))
            this.regrasAvaliacaoEn = (String) attributeValue;
        if ("requisitosObterGrau".equalsIgnoreCase(attributeName))
            this.requisitosObterGrau = (String) attributeValue;
        if ("requisitosObterGrauEn".equalsIgnoreCase(attributeName))
            this.requisitosObterGrauEn = (String) attributeValue;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = (Long) attributeValue;
        if ("tablePrecosId".equalsIgnoreCase(attributeName))
            this.tablePrecosId = (Long) attributeValue;
        if ("tablePrecosInstanceFromId".equalsIgnoreCase(attributeName))
            this.tablePrecosInstanceFromId = (Long) attributeValue;
        if ("vagas".equalsIgnoreCase(attributeName))
            this.vagas = (String) attributeValue;
        if ("vagasEn".equalsIgnoreCase(attributeName))
            this.vagasEn = (String) attributeValue;
        if ("valido".equalsIgnoreCase(attributeName))
            this.valido = (String) attributeValue;
        // Unchecked cast of the collection; the set is stored as given, and its element type is
        // not verified here.
        if ("cursoAnoLetivos".equalsIgnoreCase(attributeName))
            this.cursoAnoLetivos = (java.util.Set<pt.bratevex.alratro.model.data.cse.CursoAnoLetivo>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on first use under the class lock; every caller then shares this one list,
        // which holds "codeCurso".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECURSO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas; with the single key this yields "codeCurso".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CursosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Cursos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False with the single codeCurso key built above.
        return (Cursos.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null. Dotted names use the inherited bean-path parser; other names
     * read getAttribute, giving "" for null and trimmed toString text otherwise, so a nameCurso of
     * " ABC " returns "ABC".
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
     * Many text columns come in pairs, a base field and an En field, and each of the pair is
     * stored and read independently.
     */
    private String acessoOutrosCiclos;
    private String acessoOutrosCiclosEn;
    private String codeActivo;
    /** column CD_CURSO */
    private Long codeCurso;
    private String codeOficial;
    private String codePublico;
    private String codebolonha;
    private String condicoesAcesso;
    private String condicoesAcessoEn;
    /**
     * The CursoAnoLetivo beans linked to this course; null until a set is stored.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse.CursoAnoLetivo> cursoAnoLetivos;
    /**
     * dataAbertura and dataAberturaEn are text, not dates, so they hold any string;
     * dateAltPagCurso is the only Date field.
     */
    private String dataAbertura;
    private String dataAberturaEn;
    private java.util.Date dateAltPagCurso;
    private String descGrau1;
    private String descGrau2;
    private String horario;
    private String horarioEn;
    private String idiomaEnsino;
    private String idiomaEnsinoEn;
    private String nameCurAbr;
    /** column NM_CURSO */
    private String nameCurso;
    private String objetivosEducativos;
    private String objetivosEducativosEn;
    private String pagCursoPub;
    private String propinas;
    private String propinasEn;
    private String regrasAvaliacao;
    private String regrasAvaliacaoEn;
    private String requisitosObterGrau;
    private String requisitosObterGrauEn;
    /**
     * Single related beans; each can be replaced whole through its setter or setAttribute, or
     * filled in through dotted names.
     */
    private pt.bratevex.alratro.model.data.cse.TableAreaEstudo tableAreaEstudo;
    private pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart;
    /**
     * Four separate references to TableGrausCurso, each set and read under its own name;
     * setAttributeFromString keys each of them by codeGrau.
     */
    private pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCursoByCdGrau1;
    private pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCursoByCdGrau1Id;
    private pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCursoByCdGrau2;
    private pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCursoByCdGrau2Id;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    /**
     * Kept apart from tableInstituic; no method of this class copies one into the other.
     */
    private Long tableInstituicId;
    private pt.bratevex.alratro.model.data.cxa.TablePrecos tablePrecos;
    /**
     * Follows tablePrecos when setTablePrecos is used. tablePrecosInstanceFromId, next, changes
     * only through its own setter, setAttribute and setAttributeFromString.
     */
    private Long tablePrecosId;
    private Long tablePrecosInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq;
    private String vagas;
    private String vagasEn;
    private String valido;
    /**
     * Class-wide key list, null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * No-argument constructor, used here by dummyObj and needed wherever beans are created before
     * their fields are set.
     */
    public Cursos() {
    }

    /**
     * Only the key is set; all other fields stay null.
     */
    public Cursos(Long codeCurso) {
        this.codeCurso = codeCurso;
    }

    public String getAcessoOutrosCiclos() {
        return this.acessoOutrosCiclos;
    }

    /**
     * Setters store the value and return this bean, so a course can be filled in one chain, such
     * as new Cursos(7L).setNameCurso("X").setVagas("30").
     */
    public Cursos setAcessoOutrosCiclos(String acessoOutrosCiclos) {
        this.acessoOutrosCiclos = acessoOutrosCiclos;
        return this;
    }

    public String getAcessoOutrosCiclosEn() {
        return this.acessoOutrosCiclosEn;
    }

    public Cursos setAcessoOutrosCiclosEn(String acessoOutrosCiclosEn) {
        this.acessoOutrosCiclosEn = acessoOutrosCiclosEn;
        return this;
    }

    public String getCodeActivo() {
        return this.codeActivo;
    }

    public Cursos setCodeActivo(String codeActivo) {
        this.codeActivo = codeActivo;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public Cursos setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public String getCodeOficial() {
        return this.codeOficial;
    }

    public Cursos setCodeOficial(String codeOficial) {
        this.codeOficial = codeOficial;
        return this;
    }

    public String getCodebolonha() {
        return this.codebolonha;
    }

    public Cursos setCodebolonha(String codebolonha) {
        this.codebolonha = codebolonha;
        return this;
    }

    public String getCondicoesAcesso() {
        return this.condicoesAcesso;
    }

    public Cursos setCondicoesAcesso(String condicoesAcesso) {
        this.condicoesAcesso = condicoesAcesso;
        return this;
    }

    public String getCondicoesAcessoEn() {
        return this.condicoesAcessoEn;
    }

    public Cursos setCondicoesAcessoEn(String condicoesAcessoEn) {
        this.condicoesAcessoEn = condicoesAcessoEn;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.CursoAnoLetivo> getCursoAnoLetivos() {
        return this.cursoAnoLetivos;
    }

    /**
     * Stores the caller's set itself, so later changes to that set show through this bean.
     */
    public Cursos setCursoAnoLetivos(java.util.Set<pt.bratevex.alratro.model.data.cse.CursoAnoLetivo> cursoAnoLetivos) {
        this.cursoAnoLetivos = cursoAnoLetivos;
        return this;
    }

    public String getDataAbertura() {
        return this.dataAbertura;
    }

    public Cursos setDataAbertura(String dataAbertura) {
        this.dataAbertura = dataAbertura;
        return this;
    }

    public String getDataAberturaEn() {
        return this.dataAberturaEn;
    }

    public Cursos setDataAberturaEn(String dataAberturaEn) {
        this.dataAberturaEn = dataAberturaEn;
        return this;
    }

    public java.util.Date getDateAltPagCurso() {
        return this.dateAltPagCurso;
    }

    public Cursos setDateAltPagCurso(java.util.Date dateAltPagCurso) {
        this.dateAltPagCurso = dateAltPagCurso;
        return this;
    }

    public String getDescGrau1() {
        return this.descGrau1;
    }

    public Cursos setDescGrau1(String descGrau1) {
        this.descGrau1 = descGrau1;
        return this;
    }

    public String getDescGrau2() {
        return this.descGrau2;
    }

    public Cursos setDescGrau2(String descGrau2) {
        this.descGrau2 = descGrau2;
        return this;
    }

    public String getHorario() {
        return this.horario;
    }

    public Cursos setHorario(String horario) {
        this.horario = horario;
        return this;
    }

    public String getHorarioEn() {
        return this.horarioEn;
    }

    public Cursos setHorarioEn(String horarioEn) {
        this.horarioEn = horarioEn;
        return this;
    }

    public String getIdiomaEnsino() {
        return this.idiomaEnsino;
    }

    public Cursos setIdiomaEnsino(String idiomaEnsino) {
        this.idiomaEnsino = idiomaEnsino;
        return this;
    }

    public String getIdiomaEnsinoEn() {
        return this.idiomaEnsinoEn;
    }

    public Cursos setIdiomaEnsinoEn(String idiomaEnsinoEn) {
        this.idiomaEnsinoEn = idiomaEnsinoEn;
        return this;
    }

    public String getNameCurAbr() {
        return this.nameCurAbr;
    }

    public Cursos setNameCurAbr(String nameCurAbr) {
        this.nameCurAbr = nameCurAbr;
        return this;
    }

    public String getNameCurso() {
        return this.nameCurso;
    }

    public Cursos setNameCurso(String nameCurso) {
        this.nameCurso = nameCurso;
        return this;
    }

    public String getObjetivosEducativos() {
        return this.objetivosEducativos;
    }

    public Cursos setObjetivosEducativos(String objetivosEducativos) {
        this.objetivosEducativos = objetivosEducativos;
        return this;
    }

    public String getObjetivosEducativosEn() {
        return this.objetivosEducativosEn;
    }

    public Cursos setObjetivosEducativosEn(String objetivosEducativosEn) {
        this.objetivosEducativosEn = objetivosEducativosEn;
        return this;
    }

    public String getPagCursoPub() {
        return this.pagCursoPub;
    }

    public Cursos setPagCursoPub(String pagCursoPub) {
        this.pagCursoPub = pagCursoPub;
        return this;
    }

    public String getPropinas() {
        return this.propinas;
    }

    public Cursos setPropinas(String propinas) {
        this.propinas = propinas;
        return this;
    }

    public String getPropinasEn() {
        return this.propinasEn;
    }

    public Cursos setPropinasEn(String propinasEn) {
        this.propinasEn = propinasEn;
        return this;
    }

    public String getRegrasAvaliacao() {
        return this.regrasAvaliacao;
    }

    public Cursos setRegrasAvaliacao(String regrasAvaliacao) {
        this.regrasAvaliacao = regrasAvaliacao;
        return this;
    }

    public String getRegrasAvaliacaoEn() {
        return this.regrasAvaliacaoEn;
    }

    public Cursos setRegrasAvaliacaoEn(String regrasAvaliacaoEn) {
        this.regrasAvaliacaoEn = regrasAvaliacaoEn;
        return this;
    }

    public String getRequisitosObterGrau() {
        return this.requisitosObterGrau;
    }

    public Cursos setRequisitosObterGrau(String requisitosObterGrau) {
        this.requisitosObterGrau = requisitosObterGrau;
        return this;
    }

    public String getRequisitosObterGrauEn() {
        return this.requisitosObterGrauEn;
    }

    public Cursos setRequisitosObterGrauEn(String requisitosObterGrauEn) {
        this.requisitosObterGrauEn = requisitosObterGrauEn;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableAreaEstudo getTableAreaEstudo() {
        return this.tableAreaEstudo;
    }

    public Cursos setTableAreaEstudo(pt.bratevex.alratro.model.data.cse.TableAreaEstudo tableAreaEstudo) {
        this.tableAreaEstudo = tableAreaEstudo;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableDepart getTableDepart() {
        return this.tableDepart;
    }

    public Cursos setTableDepart(pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart) {
        this.tableDepart = tableDepart;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrausCurso getTableGrausCursoByCdGrau1() {
        return this.tableGrausCursoByCdGrau1;
    }

    public Cursos setTableGrausCursoByCdGrau1(pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCursoByCdGrau1) {
        this.tableGrausCursoByCdGrau1 = tableGrausCursoByCdGrau1;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrausCurso getTableGrausCursoByCdGrau1Id() {
        return this.tableGrausCursoByCdGrau1Id;
    }

    public Cursos setTableGrausCursoByCdGrau1Id(pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCursoByCdGrau1Id) {
        this.tableGrausCursoByCdGrau1Id = tableGrausCursoByCdGrau1Id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrausCurso getTableGrausCursoByCdGrau2() {
        return this.tableGrausCursoByCdGrau2;
    }

    public Cursos setTableGrausCursoByCdGrau2(pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCursoByCdGrau2) {
        this.tableGrausCursoByCdGrau2 = tableGrausCursoByCdGrau2;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableGrausCurso getTableGrausCursoByCdGrau2Id() {
        return this.tableGrausCursoByCdGrau2Id;
    }

    public Cursos setTableGrausCursoByCdGrau2Id(pt.bratevex.alratro.model.data.cse.TableGrausCurso tableGrausCursoByCdGrau2Id) {
        this.tableGrausCursoByCdGrau2Id = tableGrausCursoByCdGrau2Id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public Cursos setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public Long getTableInstituicId() {
        return this.tableInstituicId;
    }

    public Cursos setTableInstituicId(Long tableInstituicId) {
        this.tableInstituicId = tableInstituicId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TablePrecos getTablePrecos() {
        return this.tablePrecos;
    }

    public Cursos setTablePrecos(pt.bratevex.alratro.model.data.cxa.TablePrecos tablePrecos) {
        this.tablePrecos = tablePrecos;
        // the key kept beside the relation follows it, so unlinking the price table (027's ListaTabelaPrecos) clears CD_PRECO
        this.tablePrecosId = tablePrecos == null ? null : tablePrecos.getCodePreco();
        return this;
    }

    public Long getTablePrecosId() {
        return this.tablePrecosId;
    }

    /**
     * Sets only the key and leaves tablePrecos unchanged, whereas setTablePrecos updates both.
     */
    public Cursos setTablePrecosId(Long tablePrecosId) {
        this.tablePrecosId = tablePrecosId;
        return this;
    }

    public Long getTablePrecosInstanceFromId() {
        return this.tablePrecosInstanceFromId;
    }

    /**
     * Sets only this column; unlike CursoAnoLetivoPeriodo.setCursoAnoLetivoInstanceFromId, it
     * builds no related bean.
     */
    public Cursos setTablePrecosInstanceFromId(Long tablePrecosInstanceFromId) {
        this.tablePrecosInstanceFromId = tablePrecosInstanceFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableRegimeFreq getTableRegimeFreq() {
        return this.tableRegimeFreq;
    }

    public Cursos setTableRegimeFreq(pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq) {
        this.tableRegimeFreq = tableRegimeFreq;
        return this;
    }

    public String getVagas() {
        return this.vagas;
    }

    public Cursos setVagas(String vagas) {
        this.vagas = vagas;
        return this;
    }

    public String getVagasEn() {
        return this.vagasEn;
    }

    public Cursos setVagasEn(String vagasEn) {
        this.vagasEn = vagasEn;
        return this;
    }

    public String getValido() {
        return this.valido;
    }

    /**
     * valido is plain text, and its content is not checked here.
     */
    public Cursos setValido(String valido) {
        this.valido = valido;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name and hex hash code, then name='value' pairs for the scalar fields
        // in Fields order. Relations and the cursoAnoLetivos set are not printed.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACESSOOUTROSCICLOS).append("='").append(getAcessoOutrosCiclos()).append("' ");
        buffer.append(Fields.ACESSOOUTROSCICLOSEN).append("='").append(getAcessoOutrosCiclosEn()).append("' ");
        buffer.append(Fields.CODEACTIVO).append("='").append(getCodeActivo()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEOFICIAL).append("='").append(getCodeOficial()).append("' ");
        buffer.append(Fields.CODEBOLONHA).append("='").append(getCodebolonha()).append("' ");
        buffer.append(Fields.CONDICOESACESSO).append("='").append(getCondicoesAcesso()).append("' ");
        buffer.append(Fields.CONDICOESACESSOEN).append("='").append(getCondicoesAcessoEn()).append("' ");
        buffer.append(Fields.DATAABERTURA).append("='").append(getDataAbertura()).append("' ");
        buffer.append(Fields.DATAABERTURAEN).append("='").append(getDataAberturaEn()).append("' ");
        buffer.append(Fields.DATEALTPAGCURSO).append("='").append(getDateAltPagCurso()).append("' ");
        buffer.append(Fields.DESCGRAU1).append("='").append(getDescGrau1()).append("' ");
        buffer.append(Fields.DESCGRAU2).append("='").append(getDescGrau2()).append("' ");
        buffer.append(Fields.HORARIO).append("='").append(getHorario()).append("' ");
        buffer.append(Fields.HORARIOEN).append("='").append(getHorarioEn()).append("' ");
        buffer.append(Fields.IDIOMAENSINO).append("='").append(getIdiomaEnsino()).append("' ");
        buffer.append(Fields.IDIOMAENSINOEN).append("='").append(getIdiomaEnsinoEn()).append("' ");
        buffer.append(Fields.NAMECURABR).append("='").append(getNameCurAbr()).append("' ");
        buffer.append(Fields.NAMECURSO).append("='").append(getNameCurso()).append("' ");
        buffer.append(Fields.OBJETIVOSEDUCATIVOS).append("='").append(getObjetivosEducativos()).append("' ");
        buffer.append(Fields.OBJETIVOSEDUCATIVOSEN).append("='").append(getObjetivosEducativosEn()).append("' ");
        buffer.append(Fields.PAGCURSOPUB).append("='").append(getPagCursoPub()).append("' ");
        buffer.append(Fields.PROPINAS).append("='").append(getPropinas()).append("' ");
        buffer.append(Fields.PROPINASEN).append("='").append(getPropinasEn()).append("' ");
        buffer.append(Fields.REGRASAVALIACAO).append("='").append(getRegrasAvaliacao()).append("' ");
        buffer.append(Fields.REGRASAVALIACAOEN).append("='").append(getRegrasAvaliacaoEn()).append("' ");
        buffer.append(Fields.REQUISITOSOBTERGRAU).append("='").append(getRequisitosObterGrau()).append("' ");
        buffer.append(Fields.REQUISITOSOBTERGRAUEN).append("='").append(getRequisitosObterGrauEn()).append("' ");
        buffer.append(Fields.TABLEINSTITUICID).append("='").append(getTableInstituicId()).append("' ");
        buffer.append(Fields.TABLEPRECOSID).append("='").append(getTablePrecosId()).append("' ");
        buffer.append(Fields.TABLEPRECOSINSTANCEFROMID).append("='").append(getTablePrecosInstanceFromId()).append("' ");
        buffer.append(Fields.VAGAS).append("='").append(getVagas()).append("' ");
        buffer.append(Fields.VAGASEN).append("='").append(getVagasEn()).append("' ");
        buffer.append(Fields.VALIDO).append("='").append(getValido()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload takes Cursos arguments only. It compares the two toString texts, which include
     * each bean's class name and hashCode(), and it throws NullPointerException for a null
     * argument.
     */
    public boolean equals(Cursos other) {
        return toString().equals(other.toString());
    }

    /**
     * Text counterpart of setAttribute. Dotted names are handled first: the part after the first
     * dot goes to the related bean's own setAttributeFromString, and the bean is created if
     * absent. For example, ("tableDepart.x", "3") passes ("x", "3") to tableDepart.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableAreaEstudo.")) {
            if (this.tableAreaEstudo == null)
                this.tableAreaEstudo = new pt.bratevex.alratro.model.data.cse.TableAreaEstudo();
            this.tableAreaEstudo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrausCursoByCdGrau1.")) {
            if (this.tableGrausCursoByCdGrau1 == null)
                this.tableGrausCursoByCdGrau1 = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCursoByCdGrau1.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrausCursoByCdGrau1Id.")) {
            if (this.tableGrausCursoByCdGrau1Id == null)
                this.tableGrausCursoByCdGrau1Id = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCursoByCdGrau1Id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrausCursoByCdGrau2.")) {
            if (this.tableGrausCursoByCdGrau2 == null)
                this.tableGrausCursoByCdGrau2 = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCursoByCdGrau2.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableGrausCursoByCdGrau2Id.")) {
            if (this.tableGrausCursoByCdGrau2Id == null)
                this.tableGrausCursoByCdGrau2Id = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
            this.tableGrausCursoByCdGrau2Id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Creating an empty TablePrecos to receive a nested value does not touch tablePrecosId,
        // which only setTablePrecos keeps in step.
        if (attributeName != null && attributeName.startsWith("tablePrecos.")) {
            if (this.tablePrecos == null)
                this.tablePrecos = new pt.bratevex.alratro.model.data.cxa.TablePrecos();
            this.tablePrecos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegimeFreq.")) {
            if (this.tableRegimeFreq == null)
                this.tableRegimeFreq = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            this.tableRegimeFreq.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare grau relation name with text links a fresh TableGrausCurso carrying only
        // codeGrau, parsed by that bean, and null or "" unlinks it. The fresh bean replaces any
        // existing one, so that bean's other attributes are dropped.
        if ("tableGrausCursoByCdGrau1".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableGrausCursoByCdGrau1 = null;
            else {
                this.tableGrausCursoByCdGrau1 = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
                this.tableGrausCursoByCdGrau1.setAttributeFromString("codeGrau", attributeValue);
            }
        }
        if ("tableGrausCursoByCdGrau1Id".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableGrausCursoByCdGrau1Id = null;
            else {
                this.tableGrausCursoByCdGrau1Id = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
                this.tableGrausCursoByCdGrau1Id.setAttributeFromString("codeGrau", attributeValue);
            }
        }
        if ("tableGrausCursoByCdGrau2".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableGrausCursoByCdGrau2 = null;
            else {
                this.tableGrausCursoByCdGrau2 = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
                this.tableGrausCursoByCdGrau2.setAttributeFromString("codeGrau", attributeValue);
            }
        }
        if ("tableGrausCursoByCdGrau2Id".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableGrausCursoByCdGrau2Id = null;
            else {
                this.tableGrausCursoByCdGrau2Id = new pt.bratevex.alratro.model.data.cse.TableGrausCurso();
                this.tableGrausCursoByCdGrau2Id.setAttributeFromString("codeGrau", attributeValue);
            }
        }
        // Same for tableInstituic, keyed by codeInstituic; tableInstituicId is not set from the
        // value.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        // Text columns are stored as given: they are not trimmed, and "" stays "" rather than
        // becoming null.
        if ("acessoOutrosCiclos".equalsIgnoreCase(attributeName))
            this.acessoOutrosCiclos = attributeValue;
        if ("acessoOutrosCiclosEn".equalsIgnoreCase(attributeName))
            this.acessoOutrosCiclosEn = attributeValue;
        if ("codeActivo".equalsIgnoreCase(attributeName))
            this.codeActivo = attributeValue;
        // The key follows the Long rule: null or exactly "" gives null, and anything else is
        // trimmed and passed to Long.valueOf, so " 12 " gives 12 and "12a" throws
        // NumberFormatException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeOficial".equalsIgnoreCase(attributeName))
            this.codeOficial = attributeValue;
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        if ("codebolonha".equalsIgnoreCase(attributeName))
            this.codebolonha = attributeValue;
        if ("condicoesAcesso".equalsIgnoreCase(attributeName))
            this.condicoesAcesso = attributeValue;
        if ("condicoesAcessoEn".equalsIgnoreCase(attributeName))
            this.condicoesAcessoEn = attributeValue;
        if ("dataAbertura".equalsIgnoreCase(attributeName))
            this.dataAbertura = attributeValue;
        if ("dataAberturaEn".equalsIgnoreCase(attributeName))
            this.dataAberturaEn = attributeValue;
        // Date text is parsed by AttributeParser.toDate; null or "" clears the field.
        if ("dateAltPagCurso".equalsIgnoreCase(attributeName))
            this.dateAltPagCurso = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descGrau1".equalsIgnoreCase(attributeName))
            this.descGrau1 = attributeValue;
        if ("descGrau2".equalsIgnoreCase(attributeName))
            this.descGrau2 = attributeValue;
        if ("horario".equalsIgnoreCase(attributeName))
            this.horario = attributeValue;
        if ("horarioEn".equalsIgnoreCase(attributeName))
            this.horarioEn = attributeValue;
        if ("idiomaEnsino".equalsIgnoreCase(attributeName))
            this.idiomaEnsino = attributeValue;
        if ("idiomaEnsinoEn".equalsIgnoreCase(attributeName))
            this.idiomaEnsinoEn = attributeValue;
        if ("nameCurAbr".equalsIgnoreCase(attributeName))
            this.nameCurAbr = attributeValue;
        if ("nameCurso".equalsIgnoreCase(attributeName))
            this.nameCurso = attributeValue;
        if ("objetivosEducativos".equalsIgnoreCase(attributeName))
            this.objetivosEducativos = attributeValue;
        if ("objetivosEducativosEn".equalsIgnoreCase(attributeName))
            this.objetivosEducativosEn = attributeValue;
        if ("pagCursoPub".equalsIgnoreCase(attributeName))
            this.pagCursoPub = attributeValue;
        if ("propinas".equalsIgnoreCase(attributeName))
            this.propinas = attributeValue;
        if ("propinasEn".equalsIgnoreCase(attributeName))
            this.propinasEn = attributeValue;
        if ("regrasAvaliacao".equalsIgnoreCase(attributeName))
            this.regrasAvaliacao = attributeValue;
        if ("regrasAvaliacaoEn".equalsIgnoreCase(attributeName))
            this.regrasAvaliacaoEn = attributeValue;
        if ("requisitosObterGrau".equalsIgnoreCase(attributeName))
            this.requisitosObterGrau = attributeValue;
        if ("requisitosObterGrauEn".equalsIgnoreCase(attributeName))
            this.requisitosObterGrauEn = attributeValue;
        // These Long key columns follow the same rule as codeCurso.
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tablePrecosId".equalsIgnoreCase(attributeName))
            this.tablePrecosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tablePrecosInstanceFromId".equalsIgnoreCase(attributeName))
            this.tablePrecosInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("vagas".equalsIgnoreCase(attributeName))
            this.vagas = attributeValue;
        if ("vagasEn".equalsIgnoreCase(attributeName))
            this.vagasEn = attributeValue;
        if ("valido".equalsIgnoreCase(attributeName))
            this.valido = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session, the same one the static lookups below obtain; how
        // it is bound to a thread or transaction depends on the Hibernate configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction. load returns a proxy that may not query the
     * database until a property is read, so a missing row surfaces then as an exception rather
     * than as null. A null id gives null without touching the session.
     */
    public static Cursos getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Cursos) session.load(Cursos.class, id);
    }

    /**
     * Same as above, but on the current session. It begins and commits a transaction only when
     * none is active, so a caller already inside one keeps control of it. The returned proxy may
     * still need an open session when it is first used.
     */
    public static Cursos getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Recorded so that only a transaction started here is committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Cursos result = (Cursos) session.load(Cursos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get reads at once, or reuses the instance the session already holds, and returns null when
     * no row has the key, unlike load.
     */
    public static Cursos getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Cursos) session.get(Cursos.class, id);
    }

    /**
     * Runs get on the current session, wrapping it in a transaction of its own only when none is
     * active. Called outside any transaction, it begins, reads and commits; inside one, it just
     * reads. It returns null for a null id or a missing row.
     */
    public static Cursos getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Cursos result = (Cursos) session.get(Cursos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
