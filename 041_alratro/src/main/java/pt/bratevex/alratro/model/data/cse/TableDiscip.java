/*
 * Maps rows of the TableDiscip table of the "alratro" Hibernate session factory to a bean and
 * gives generic, name-driven access to its fields. Nested Fields lists the attribute names, and
 * the inner Relations class turns those names into dotted criteria paths starting from FK().
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString read or write fields by
 * case-insensitive name, and pass dotted names on to the related TableComponenteFormacao,
 * TableDepart or TableInstituic bean. The static helpers build a HibernateDataSet from the
 * primary-key list and the shared FieldAttributes. They also load single rows by codeDiscip
 * through the factory's current session, opening and committing a transaction only when none is
 * active.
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
 * Bean with relations and attributes definitions for the table TableDiscip,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDiscip extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDiscip>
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
         * Each constant equals the Java field name it names. The same literals are repeated in the
         * Relations methods and in the string comparisons further down, so renaming a field means
         * changing all of these places together.
         */
        public static final String ACTIVA = "activa";
        public static final String BIBLIOGRAFIA = "bibliografia";
        public static final String BIBLIOGRAFIAEN = "bibliografiaEn";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEPUBLICO = "codePublico";
        public static final String COERENCIACONTEUDOS = "coerenciaConteudos";
        public static final String COERENCIACONTEUDOSEN = "coerenciaConteudosEn";
        public static final String COERENCIAMETODOLOGIAS = "coerenciaMetodologias";
        public static final String COERENCIAMETODOLOGIASEN = "coerenciaMetodologiasEn";
        public static final String CONSULTAPROVA = "consultaProva";
        public static final String CONTEUDO = "conteudo";
        public static final String CONTEUDOEN = "conteudoEn";
        public static final String DATEALTPAGDISCIP = "dateAltPagDiscip";
        public static final String DESCABREVIATURA = "descAbreviatura";
        public static final String DESCDISCIP = "descDiscip";
        public static final String DURINSCRICAO = "durInscricao";
        public static final String DURACAODEF = "duracaoDef";
        public static final String FREQLECTIVA = "freqlectiva";
        public static final String IDIOMAENSINO = "idiomaEnsino";
        public static final String IDIOMAENSINOEN = "idiomaEnsinoEn";
        public static final String IDIOMAENSINOINGLES = "idiomaEnsinoIngles";
        public static final String INSCRICAOCRIAFA = "inscricaoCriaFa";
        public static final String METODOSAVALIACAO = "metodosAvaliacao";
        public static final String METODOSAVALIACAOEN = "metodosAvaliacaoEn";
        public static final String METODOSENSINO = "metodosEnsino";
        public static final String METODOSENSINOEN = "metodosEnsinoEn";
        public static final String MODOAPRENDIZAGEM = "modoAprendizagem";
        public static final String MODOAVALIACAO = "modoAvaliacao";
        public static final String NUMBERCREEUR = "numberCreEur";
        public static final String OBJETIVOSGERAIS = "objetivosGerais";
        public static final String OBJETIVOSGERAISEN = "objetivosGeraisEn";
        public static final String OBSERVACOES = "observacoes";
        public static final String OBSERVACOESEN = "observacoesEn";
        public static final String PAGDISCIPPUB = "pagDiscipPub";
        public static final String PUBMOBILIDADE = "pubMobilidade";
        public static final String REGISTERID = "registerId";
        public static final String REQUISITOSFREQUENCIA = "requisitosFrequencia";
        public static final String REQUISITOSFREQUENCIAEN = "requisitosFrequenciaEn";
        public static final String TABLECOMPONENTEFORMACAOID = "tableComponenteFormacaoId";
        public static final String TABLEDEPARTID = "tableDepartId";
        public static final String TABLEINSTITUICID = "tableInstituicId";
        public static final String WFFORMACAOAVANCADA = "wfFormacaoAvancada";
        /**
         * These last eight names refer to related beans and collections rather than columns;
         * values() leaves them out and toString skips them too.
         */
        public static final String TABLECOMPONENTEFORMACAO = "tableComponenteFormacao";
        public static final String TABLEDEPART = "tableDepart";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String DISOPCAOS = "disopcaos";
        public static final String INSCRIS = "inscris";
        public static final String PLANDISCS = "plandiscs";
        public static final String TURMAS = "turmas";
        public static final String UCANOLETIVOS = "ucAnoLetivos";

        /**
         * Builds a new list on every call holding the 42 column names in declaration order, from
         * activa to wfFormacaoAvancada. The three related-bean names and five collection names are
         * not included, so callers iterating it see only plain attributes and the Long id fields.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTIVA);
            _fields.add(BIBLIOGRAFIA);
            _fields.add(BIBLIOGRAFIAEN);
            _fields.add(CODEDISCIP);
            _fields.add(CODEPUBLICO);
            _fields.add(COERENCIACONTEUDOS);
            _fields.add(COERENCIACONTEUDOSEN);
            _fields.add(COERENCIAMETODOLOGIAS);
            _fields.add(COERENCIAMETODOLOGIASEN);
            _fields.add(CONSULTAPROVA);
            _fields.add(CONTEUDO);
            _fields.add(CONTEUDOEN);
            _fields.add(DATEALTPAGDISCIP);
            _fields.add(DESCABREVIATURA);
            _fields.add(DESCDISCIP);
            _fields.add(DURINSCRICAO);
            _fields.add(DURACAODEF);
            _fields.add(FREQLECTIVA);
            _fields.add(IDIOMAENSINO);
            _fields.add(IDIOMAENSINOEN);
            _fields.add(IDIOMAENSINOINGLES);
            _fields.add(INSCRICAOCRIAFA);
            _fields.add(METODOSAVALIACAO);
            _fields.add(METODOSAVALIACAOEN);
            _fields.add(METODOSENSINO);
            _fields.add(METODOSENSINOEN);
            _fields.add(MODOAPRENDIZAGEM);
            _fields.add(MODOAVALIACAO);
            _fields.add(NUMBERCREEUR);
            _fields.add(OBJETIVOSGERAIS);
            _fields.add(OBJETIVOSGERAISEN);
            _fields.add(OBSERVACOES);
            _fields.add(OBSERVACOESEN);
            _fields.add(PAGDISCIPPUB);
            _fields.add(PUBMOBILIDADE);
            _fields.add(REGISTERID);
            _fields.add(REQUISITOSFREQUENCIA);
            _fields.add(REQUISITOSFREQUENCIAEN);
            _fields.add(TABLECOMPONENTEFORMACAOID);
            _fields.add(TABLEDEPARTID);
            _fields.add(TABLEINSTITUICID);
            _fields.add(WFFORMACAOAVANCADA);
            return _fields;
        }
    }

    /**
     * One definitions object, created when this class is initialised, is shared by every
     * TableDiscip instance and by getDataSetInstance.
     */
    public static TableDiscipFieldAttributes FieldAttributes = new TableDiscipFieldAttributes();

    /**
     * Returns the shared static object rather than a per-instance one, so any change made through
     * it is seen by all beans of this type.
     */
    @Override
    public TableDiscipFieldAttributes getDefinitions() {
        return TableDiscip.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each instance is tied to a TableDiscip. currentPath is
         * the prefix already walked, which is null when the walk starts from FK().
         */
        public Relations(String currentPath) {
            super(TableDiscip.this, currentPath);
        }

        /**
         * An empty bean of the target type is created only because that type's Relations is also
         * an inner class and needs an enclosing instance. The path built here becomes the prefix
         * for the next step, so FK().tableDepart() followed by an attribute method of
         * TableDepart.Relations yields a path that begins with tableDepart.
         */
        public pt.bratevex.alratro.model.data.cse.TableComponenteFormacao.Relations tableComponenteFormacao() {
            pt.bratevex.alratro.model.data.cse.TableComponenteFormacao c = new pt.bratevex.alratro.model.data.cse.TableComponenteFormacao();
            return c.new Relations(buildPath("tableComponenteFormacao"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableDepart.Relations tableDepart() {
            pt.bratevex.alratro.model.data.alratro.TableDepart c = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            return c.new Relations(buildPath("tableDepart"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        /**
         * Collection relations are walked the same way as single ones: the path names the set
         * field, for example disopcaos, and the target Relations continues from there.
         */
        public pt.bratevex.alratro.model.data.cse.Disopcao.Relations disopcaos() {
            pt.bratevex.alratro.model.data.cse.Disopcao c = new pt.bratevex.alratro.model.data.cse.Disopcao();
            return c.new Relations(buildPath("disopcaos"));
        }

        public pt.bratevex.alratro.model.data.cse.Inscri.Relations inscris() {
            pt.bratevex.alratro.model.data.cse.Inscri c = new pt.bratevex.alratro.model.data.cse.Inscri();
            return c.new Relations(buildPath("inscris"));
        }

        public pt.bratevex.alratro.model.data.cse.Plandisc.Relations plandiscs() {
            pt.bratevex.alratro.model.data.cse.Plandisc c = new pt.bratevex.alratro.model.data.cse.Plandisc();
            return c.new Relations(buildPath("plandiscs"));
        }

        public pt.bratevex.alratro.model.data.cse.Turma.Relations turmas() {
            pt.bratevex.alratro.model.data.cse.Turma c = new pt.bratevex.alratro.model.data.cse.Turma();
            return c.new Relations(buildPath("turmas"));
        }

        public pt.bratevex.alratro.model.data.cse.UcAnoLetivo.Relations ucAnoLetivos() {
            pt.bratevex.alratro.model.data.cse.UcAnoLetivo c = new pt.bratevex.alratro.model.data.cse.UcAnoLetivo();
            return c.new Relations(buildPath("ucAnoLetivos"));
        }

        /**
         * Attribute methods end a path: each returns buildPath applied to the field name, matching
         * the Fields constant of the same name, and creates no further objects.
         */
        public String ACTIVA() {
            return buildPath("activa");
        }

        public String BIBLIOGRAFIA() {
            return buildPath("bibliografia");
        }

        public String BIBLIOGRAFIAEN() {
            return buildPath("bibliografiaEn");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

        public String COERENCIACONTEUDOS() {
            return buildPath("coerenciaConteudos");
        }

        public String COERENCIACONTEUDOSEN() {
            return buildPath("coerenciaConteudosEn");
        }

        public String COERENCIAMETODOLOGIAS() {
            return buildPath("coerenciaMetodologias");
        }

        public String COERENCIAMETODOLOGIASEN() {
            return buildPath("coerenciaMetodologiasEn");
        }

        public String CONSULTAPROVA() {
            return buildPath("consultaProva");
        }

        public String CONTEUDO() {
            return buildPath("conteudo");
        }

        public String CONTEUDOEN() {
            return buildPath("conteudoEn");
        }

        public String DATEALTPAGDISCIP() {
            return buildPath("dateAltPagDiscip");
        }

        public String DESCABREVIATURA() {
            return buildPath("descAbreviatura");
        }

        public String DESCDISCIP() {
            return buildPath("descDiscip");
        }

        public String DURINSCRICAO() {
            return buildPath("durInscricao");
        }

        public String DURACAODEF() {
            return buildPath("duracaoDef");
        }

        public String FREQLECTIVA() {
            return buildPath("freqlectiva");
        }

        public String IDIOMAENSINO() {
            return buildPath("idiomaEnsino");
        }

        public String IDIOMAENSINOEN() {
            return buildPath("idiomaEnsinoEn");
        }

        public String IDIOMAENSINOINGLES() {
            return buildPath("idiomaEnsinoIngles");
        }

        public String INSCRICAOCRIAFA() {
            return buildPath("inscricaoCriaFa");
        }

        public String METODOSAVALIACAO() {
            return buildPath("metodosAvaliacao");
        }

        public String METODOSAVALIACAOEN() {
            return buildPath("metodosAvaliacaoEn");
        }

        public String METODOSENSINO() {
            return buildPath("metodosEnsino");
        }

        public String METODOSENSINOEN() {
            return buildPath("metodosEnsinoEn");
        }

        public String MODOAPRENDIZAGEM() {
            return buildPath("modoAprendizagem");
        }

        public String MODOAVALIACAO() {
            return buildPath("modoAvaliacao");
        }

        public String NUMBERCREEUR() {
            return buildPath("numberCreEur");
        }

        public String OBJETIVOSGERAIS() {
            return buildPath("objetivosGerais");
        }

        public String OBJETIVOSGERAISEN() {
            return buildPath("objetivosGeraisEn");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String OBSERVACOESEN() {
            return buildPath("observacoesEn");
        }

        public String PAGDISCIPPUB() {
            return buildPath("pagDiscipPub");
        }

        public String PUBMOBILIDADE() {
            return buildPath("pubMobilidade");
        }

        public String REGISTERID() {
            return buildPath("registerId");
        }

        public String REQUISITOSFREQUENCIA() {
            return buildPath("requisitosFrequencia");
        }

        public String REQUISITOSFREQUENCIAEN() {
            return buildPath("requisitosFrequenciaEn");
        }

        /**
         * These return paths to the Long id columns. They are separate fields from the
         * related-bean paths returned by tableComponenteFormacao(), tableDepart() and
         * tableInstituic().
         */
        public String TABLECOMPONENTEFORMACAOID() {
            return buildPath("tableComponenteFormacaoId");
        }

        public String TABLEDEPARTID() {
            return buildPath("tableDepartId");
        }

        public String TABLEINSTITUICID() {
            return buildPath("tableInstituicId");
        }

        public String WFFORMACAOAVANCADA() {
            return buildPath("wfFormacaoAvancada");
        }

    }

    /**
     * This instance exists only so that FK() can create Relations, which needs an enclosing
     * instance. It carries no data, and nothing in this class saves it.
     */
    private static TableDiscip dummyObj = new TableDiscip();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a path with a null prefix, so the first method called on the result names a field
        // of TableDiscip itself. A new Relations is made on each call while dummyObj is reused.
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call yields a fresh HibernateDataSet rather than a
     * cached one.
     */
    public IDataSet<TableDiscip> getDataSet() {
        return TableDiscip.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDiscip> getDataSetInstance() {
        // The data set receives the entity class, the session factory registered under
        // SESSION_FACTORY_NAME, the key names joined by commas (here just codeDiscip) and the
        // shared FieldAttributes. HibernateUtil.getSessionFactory is called again on each
        // invocation.
        return new HibernateDataSet(TableDiscip.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks the name up with case-insensitive comparisons, so "ACTIVA" and "activa" both return
     * the activa field, and related beans and sets are returned as the stored objects. Dotted
     * paths are not split here, so a name such as tableDepart.x matches nothing. Unknown names
     * fall through to null, and so do null names, because equalsIgnoreCase returns false for a
     * null argument.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("activa".equalsIgnoreCase(attributeName))
            return this.activa;
        if ("bibliografia".equalsIgnoreCase(attributeName))
            return this.bibliografia;
        if ("bibliografiaEn".equalsIgnoreCase(attributeName))
            return this.bibliografiaEn;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("coerenciaConteudos".equalsIgnoreCase(attributeName))
            return this.coerenciaConteudos;
        if ("coerenciaConteudosEn".equalsIgnoreCase(attributeName))
            return this.coerenciaConteudosEn;
        if ("coerenciaMetodologias".equalsIgnoreCase(attributeName))
            return this.coerenciaMetodologias;
        if ("coerenciaMetodologiasEn".equalsIgnoreCase(attributeName))
            return this.coerenciaMetodologiasEn;
        if ("consultaProva".equalsIgnoreCase(attributeName))
            return this.consultaProva;
        if ("conteudo".equalsIgnoreCase(attributeName))
            return this.conteudo;
        if ("conteudoEn".equalsIgnoreCase(attributeName))
            return this.conteudoEn;
        if ("dateAltPagDiscip".equalsIgnoreCase(attributeName))
            return this.dateAltPagDiscip;
        if ("descAbreviatura".equalsIgnoreCase(attributeName))
            return this.descAbreviatura;
        if ("descDiscip".equalsIgnoreCase(attributeName))
            return this.descDiscip;
        // Collection fields are checked in alphabetical order among the plain ones. Because all
        // names differ even when compared without case, the order of checks affects only how many
        // comparisons run.
        if ("disopcaos".equalsIgnoreCase(attributeName))
            return this.disopcaos;
        if ("durInscricao".equalsIgnoreCase(attributeName))
            return this.durInscricao;
        if ("duracaoDef".equalsIgnoreCase(attributeName))
            return this.duracaoDef;
        if ("freqlectiva".equalsIgnoreCase(attributeName))
            return this.freqlectiva;
        if ("idiomaEnsino".equalsIgnoreCase(attributeName))
            return this.idiomaEnsino;
        if ("idiomaEnsinoEn".equalsIgnoreCase(attributeName))
            return this.idiomaEnsinoEn;
        if ("idiomaEnsinoIngles".equalsIgnoreCase(attributeName))
            return this.idiomaEnsinoIngles;
        if ("inscricaoCriaFa".equalsIgnoreCase(attributeName))
            return this.inscricaoCriaFa;
        if ("inscris".equalsIgnoreCase(attributeName))
            return this.inscris;
        if ("metodosAvaliacao".equalsIgnoreCase(attributeName))
            return this.metodosAvaliacao;
        if ("metodosAvaliacaoEn".equalsIgnoreCase(attributeName))
            return this.metodosAvaliacaoEn;
        if ("metodosEnsino".equalsIgnoreCase(attributeName))
            return this.metodosEnsino;
        if ("metodosEnsinoEn".equalsIgnoreCase(attributeName))
            return this.metodosEnsinoEn;
        if ("modoAprendizagem".equalsIgnoreCase(attributeName))
            return this.modoAprendizagem;
        if ("modoAvaliacao".equalsIgnoreCase(attributeName))
            return this.modoAvaliacao;
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            return this.numberCreEur;
        if ("objetivosGerais".equalsIgnoreCase(attributeName))
            return this.objetivosGerais;
        if ("objetivosGeraisEn".equalsIgnoreCase(attributeName))
            return this.objetivosGeraisEn;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("observacoesEn".equalsIgnoreCase(attributeName))
            return this.observacoesEn;
        if ("pagDiscipPub".equalsIgnoreCase(attributeName))
            return this.pagDiscipPub;
        if ("plandiscs".equalsIgnoreCase(attributeName))
            return this.plandiscs;
        if ("pubMobilidade".equalsIgnoreCase(attributeName))
            return this.pubMobilidade;
        if ("registerId".equalsIgnoreCase(attributeName))
            return this.registerId;
        if ("requisitosFrequencia".equalsIgnoreCase(attributeName))
            return this.requisitosFrequencia;
        if ("requisitosFrequenciaEn".equalsIgnoreCase(attributeName))
            return this.requisitosFrequenciaEn;
        if ("tableComponenteFormacao".equalsIgnoreCase(attributeName))
            return this.tableComponenteFormacao;
        if ("tableComponenteFormacaoId".equalsIgnoreCase(attributeName))
            return this.tableComponenteFormacaoId;
        if ("tableDepart".equalsIgnoreCase(attributeName))
            return this.tableDepart;
        if ("tableDepartId".equalsIgnoreCase(attributeName))
            return this.tableDepartId;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            return this.tableInstituicId;
        if ("turmas".equalsIgnoreCase(attributeName))
            return this.turmas;
        if ("ucAnoLetivos".equalsIgnoreCase(attributeName))
            return this.ucAnoLetivos;
        if ("wfFormacaoAvancada".equalsIgnoreCase(attributeName))
            return this.wfFormacaoAvancada;
        // A null result means either an unknown name or a field whose value is null; the caller
        // cannot tell the two apart from the return value.
        return null;
    }

    /**
     * Every check is a separate if with no else, so each name is compared against all branches.
     * Exact names compare without case, but the dotted-prefix tests use startsWith and are
     * case-sensitive. So "TableDepart.x" changes nothing, while "tabledepart" sets the tableDepart
     * field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // The value is cast to the field's type, so a value of another class throws
        // ClassCastException, while null passes every cast and clears the field.
        if ("tableComponenteFormacao".equalsIgnoreCase(attributeName))
            this.tableComponenteFormacao = (pt.bratevex.alratro.model.data.cse.TableComponenteFormacao) attributeValue;
        // For a dotted name, the related bean is created empty if it is absent, and the rest after
        // the first dot goes to its setAttribute. For example, "tableDepart.a.b" splits with limit
        // 2 into "tableDepart" and "a.b", and "a.b" is passed on, so deeper paths recurse one
        // level at a time.
        if (attributeName != null && attributeName.startsWith("tableComponenteFormacao.")) {
            if (this.tableComponenteFormacao == null)
                this.tableComponenteFormacao = new pt.bratevex.alratro.model.data.cse.TableComponenteFormacao();
            this.tableComponenteFormacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // This branch leaves tableDepartId untouched; the related object and the Long id are
        // separate fields.
        if ("tableDepart".equalsIgnoreCase(attributeName))
            this.tableDepart = (pt.bratevex.alratro.model.data.alratro.TableDepart) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain column names are matched the same way. A name that matches no branch changes
        // nothing and raises no error.
        if ("activa".equalsIgnoreCase(attributeName))
            this.activa = (String) attributeValue;
        if ("bibliografia".equalsIgnoreCase(attributeName))
            this.bibliografia = (String) attributeValue;
        if ("bibliografiaEn".equalsIgnoreCase(attributeName))
            this.bibliografiaEn = (String) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        if ("coerenciaConteudos".equalsIgnoreCase(attributeName))
            this.coerenciaConteudos = (String) attributeValue;
        if ("coerenciaConteudosEn".equalsIgnoreCase(attributeName))
            this.coerenciaConteudosEn = (String) attributeValue;
        if ("coerenciaMetodologias".equalsIgnoreCase(attributeName))
            this.coerenciaMetodologias = (String) attributeValue;
        if ("coerenciaMetodologiasEn".equalsIgnoreCase(attributeName))
            this.coerenciaMetodologiasEn = (String) attributeValue;
        if ("consultaProva".equalsIgnoreCase(attributeName))
            this.consultaProva = (String) attributeValue;
        if ("conteudo".equalsIgnoreCase(attributeName))
            this.conteudo = (String) attributeValue;
        if ("conteudoEn".equalsIgnoreCase(attributeName))
            this.conteudoEn = (String) attributeValue;
        if ("dateAltPagDiscip".equalsIgnoreCase(attributeName))
            this.dateAltPagDiscip = (java.util.Date) attributeValue;
        if ("descAbreviatura".equalsIgnoreCase(attributeName))
            this.descAbreviatura = (String) attributeValue;
        if ("descDiscip".equalsIgnoreCase(attributeName))
            this.descDiscip = (String) attributeValue;
        if ("durInscricao".equalsIgnoreCase(attributeName))
            this.durInscricao = (String) attributeValue;
        if ("duracaoDef".equalsIgnoreCase(attributeName))
            this.duracaoDef = (String) attributeValue;
        if ("freqlectiva".equalsIgnoreCase(attributeName))
            this.freqlectiva = (String) attributeValue;
        if ("idiomaEnsino".equalsIgnoreCase(attributeName))
            this.idiomaEnsino = (String) attributeValue;
        if ("idiomaEnsinoEn".equalsIgnoreCase(attributeName))
            this.idiomaEnsinoEn = (String) attributeValue;
        if ("idiomaEnsinoIngles".equalsIgnoreCase(attributeName))
            this.idiomaEnsinoIngles = (String) attributeValue;
        if ("inscricaoCriaFa".equalsIgnoreCase(attributeName))
            this.inscricaoCriaFa = (String) attributeValue;
        if ("metodosAvaliacao".equalsIgnoreCase(attributeName))
            this.metodosAvaliacao = (String) attributeValue;
        if ("metodosAvaliacaoEn".equalsIgnoreCase(attributeName))
            this.metodosAvaliacaoEn = (String) attributeValue;
        if ("metodosEnsino".equalsIgnoreCase(attributeName))
            this.metodosEnsino = (String) attributeValue;
        if ("metodosEnsinoEn".equalsIgnoreCase(attributeName))
            this.metodosEnsinoEn = (String) attributeValue;
        if ("modoAprendizagem".equalsIgnoreCase(attributeName))
            this.modoAprendizagem = (String) attributeValue;
        // modoAvaliacao holds a Long and numberCreEur below holds a BigDecimal, so values passed
        // for them must already be of those classes or the cast fails.
        if ("modoAvaliacao".equalsIgnoreCase(attributeName))
            this.modoAvaliacao = (Long) attributeValue;
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            this.numberCreEur = (java.math.BigDecimal) attributeValue;
        if ("objetivosGerais".equalsIgnoreCase(attributeName))
            this.objetivosGerais = (String) attributeValue;
        if ("objetivosGeraisEn".equalsIgnoreCase(attributeName))
            this.objetivosGeraisEn = (String) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("observacoesEn".equalsIgnoreCase(attributeName))
            this.observacoesEn = (String) attributeValue;
        if ("pagDiscipPub".equalsIgnoreCase(attributeName))
            this.pagDiscipPub = (String) attributeValue;
        if ("pubMobilidade".equalsIgnoreCase(attributeName))
            this.pubMobilidade = (String) attributeValue;
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = (Long) attributeValue;
        if ("requisitosFrequencia".equalsIgnoreCase(attributeName))
            this.requisitosFrequencia = (String) attributeValue;
        if ("requisitosFrequenciaEn".equalsIgnoreCase(attributeName))
            this.requisitosFrequenciaEn = (String) attributeValue;
        if ("tableComponenteFormacaoId".equalsIgnoreCase(attributeName))
            this.tableComponenteFormacaoId = (Long) attributeValue;
        if ("tableDepartId".equalsIgnoreCase(attributeName))
            this.tableDepartId = (Long) attributeValue;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = (Long) attributeValue;
        if ("wfFormacaoAvancada".equalsIgnoreCase(attributeName))
            this.wfFormacaoAvancada = (String) attributeValue;
        // The set casts are unchecked, so element types are not verified here, and the given set
        // object itself is stored.
        if ("disopcaos".equalsIgnoreCase(attributeName))
            this.disopcaos = (java.util.Set<pt.bratevex.alratro.model.data.cse.Disopcao>) attributeValue;
        if ("inscris".equalsIgnoreCase(attributeName))
            this.inscris = (java.util.Set<pt.bratevex.alratro.model.data.cse.Inscri>) attributeValue;
        if ("plandiscs".equalsIgnoreCase(attributeName))
            this.plandiscs = (java.util.Set<pt.bratevex.alratro.model.data.cse.Plandisc>) attributeValue;
        if ("turmas".equalsIgnoreCase(attributeName))
            this.turmas = (java.util.Set<pt.bratevex.alratro.model.data.cse.Turma>) attributeValue;
        if ("ucAnoLetivos".equalsIgnoreCase(attributeName))
            this.ucAnoLetivos = (java.util.Set<pt.bratevex.alratro.model.data.cse.UcAnoLetivo>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Fills the static list once, on the first call, with the single key name codeDiscip.
        // synchronized stops two threads from both seeing null and building separate lists. The
        // same list object is returned on every call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEDISCIP);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: a list holding a and b would give "a,b", and
     * with only codeDiscip the result is "codeDiscip". getPKFieldList is called on each loop pass
     * and returns the same list each time.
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
     * The description field name comes from the static method of TableDiscipFieldAttributes; this
     * instance method only forwards to it.
     */
    public String getDescriptionField() {
        return TableDiscipFieldAttributes.getDescriptionField();
    }

    /**
     * Returns the shared static key list itself, not a copy.
     */
    public java.util.List<String> getPKFields() {
        return TableDiscip.getPKFieldList();
    }

    /**
     * With the single key codeDiscip the list size is 1, so this returns false.
     */
    public boolean isCompositePK() {
        return (TableDiscip.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is resolved along the bean path by the inherited
     * getAttributeAsStringParseBeanPath, and any other name is read through getAttribute. Null
     * becomes an empty string, and other values go through toString and trim, so " Algebra " gives
     * "Algebra" and a Long 7 gives "7". A null attributeName throws NullPointerException at the
     * contains call.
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
     * Each field is listed by name in Fields, values(), Relations, the three name-based accessors
     * and toString, so adding or renaming a field means updating every one of those lists.
     */
    private String activa;
    private String bibliografia;
    private String bibliografiaEn;
    private Long codeDiscip;
    private String codePublico;
    private String coerenciaConteudos;
    private String coerenciaConteudosEn;
    private String coerenciaMetodologias;
    private String coerenciaMetodologiasEn;
    private String consultaProva;
    private String conteudo;
    private String conteudoEn;
    private java.util.Date dateAltPagDiscip;
    private String descAbreviatura;
    private String descDiscip;
    /**
     * The Set fields hold collections of related beans and stay null until something assigns them.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Disopcao> disopcaos;
    private String durInscricao;
    private String duracaoDef;
    private String freqlectiva;
    private String idiomaEnsino;
    private String idiomaEnsinoEn;
    private String idiomaEnsinoIngles;
    private String inscricaoCriaFa;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Inscri> inscris;
    private String metodosAvaliacao;
    private String metodosAvaliacaoEn;
    private String metodosEnsino;
    private String metodosEnsinoEn;
    private String modoAprendizagem;
    private Long modoAvaliacao;
    private java.math.BigDecimal numberCreEur;
    private String objetivosGerais;
    private String objetivosGeraisEn;
    private String observacoes;
    private String observacoesEn;
    private String pagDiscipPub;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Plandisc> plandiscs;
    private String pubMobilidade;
    private Long registerId;
    private String requisitosFrequencia;
    private String requisitosFrequenciaEn;
    /**
     * Each related-bean field sits beside a Long id field of the same base name; no code in this
     * class copies one into the other.
     */
    private pt.bratevex.alratro.model.data.cse.TableComponenteFormacao tableComponenteFormacao;
    private Long tableComponenteFormacaoId;
    private pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart;
    private Long tableDepartId;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private Long tableInstituicId;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Turma> turmas;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.UcAnoLetivo> ucAnoLetivos;
    private String wfFormacaoAvancada;
    /**
     * This list is static and built lazily by getPKFieldList; read it only through that method so
     * the synchronized initialisation runs first.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Creates a bean with every field null. dummyObj uses this form, and Hibernate also
     * instantiates entities through a no-argument constructor.
     */
    public TableDiscip() {
    }

    /**
     * Sets only the primary key; every other field stays null.
     */
    public TableDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
    }

    public String getActiva() {
        return this.activa;
    }

    /**
     * Each setter returns this, so calls can be chained, as in new
     * TableDiscip(7L).setActiva(a).setDescDiscip(d).
     */
    public TableDiscip setActiva(String activa) {
        this.activa = activa;
        return this;
    }

    public String getBibliografia() {
        return this.bibliografia;
    }

    public TableDiscip setBibliografia(String bibliografia) {
        this.bibliografia = bibliografia;
        return this;
    }

    public String getBibliografiaEn() {
        return this.bibliografiaEn;
    }

    public TableDiscip setBibliografiaEn(String bibliografiaEn) {
        this.bibliografiaEn = bibliografiaEn;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public TableDiscip setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public TableDiscip setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    public String getCoerenciaConteudos() {
        return this.coerenciaConteudos;
    }

    public TableDiscip setCoerenciaConteudos(String coerenciaConteudos) {
        this.coerenciaConteudos = coerenciaConteudos;
        return this;
    }

    public String getCoerenciaConteudosEn() {
        return this.coerenciaConteudosEn;
    }

    public TableDiscip setCoerenciaConteudosEn(String coerenciaConteudosEn) {
        this.coerenciaConteudosEn = coerenciaConteudosEn;
        return this;
    }

    public String getCoerenciaMetodologias() {
        return this.coerenciaMetodologias;
    }

    public TableDiscip setCoerenciaMetodologias(String coerenciaMetodologias) {
        this.coerenciaMetodologias = coerenciaMetodologias;
        return this;
    }

    public String getCoerenciaMetodologiasEn() {
        return this.coerenciaMetodologiasEn;
    }

    public TableDiscip setCoerenciaMetodologiasEn(String coerenciaMetodologiasEn) {
        this.coerenciaMetodologiasEn = coerenciaMetodologiasEn;
        return this;
    }

    public String getConsultaProva() {
        return this.consultaProva;
    }

    public TableDiscip setConsultaProva(String consultaProva) {
        this.consultaProva = consultaProva;
        return this;
    }

    public String getConteudo() {
        return this.conteudo;
    }

    public TableDiscip setConteudo(String conteudo) {
        this.conteudo = conteudo;
        return this;
    }

    public String getConteudoEn() {
        return this.conteudoEn;
    }

    public TableDiscip setConteudoEn(String conteudoEn) {
        this.conteudoEn = conteudoEn;
        return this;
    }

    public java.util.Date getDateAltPagDiscip() {
        return this.dateAltPagDiscip;
    }

    public TableDiscip setDateAltPagDiscip(java.util.Date dateAltPagDiscip) {
        this.dateAltPagDiscip = dateAltPagDiscip;
        return this;
    }

    public String getDescAbreviatura() {
        return this.descAbreviatura;
    }

    public TableDiscip setDescAbreviatura(String descAbreviatura) {
        this.descAbreviatura = descAbreviatura;
        return this;
    }

    public String getDescDiscip() {
        return this.descDiscip;
    }

    public TableDiscip setDescDiscip(String descDiscip) {
        this.descDiscip = descDiscip;
        return this;
    }

    /**
     * Returns the stored set itself, so changes made to it change this bean's collection.
     */
    public java.util.Set<pt.bratevex.alratro.model.data.cse.Disopcao> getDisopcaos() {
        return this.disopcaos;
    }

    /**
     * Stores the given reference without copying, so a later change to the caller's set is also
     * seen through getDisopcaos.
     */
    public TableDiscip setDisopcaos(java.util.Set<pt.bratevex.alratro.model.data.cse.Disopcao> disopcaos) {
        this.disopcaos = disopcaos;
        return this;
    }

    public String getDurInscricao() {
        return this.durInscricao;
    }

    public TableDiscip setDurInscricao(String durInscricao) {
        this.durInscricao = durInscricao;
        return this;
    }

    public String getDuracaoDef() {
        return this.duracaoDef;
    }

    public TableDiscip setDuracaoDef(String duracaoDef) {
        this.duracaoDef = duracaoDef;
        return this;
    }

    public String getFreqlectiva() {
        return this.freqlectiva;
    }

    public TableDiscip setFreqlectiva(String freqlectiva) {
        this.freqlectiva = freqlectiva;
        return this;
    }

    public String getIdiomaEnsino() {
        return this.idiomaEnsino;
    }

    public TableDiscip setIdiomaEnsino(String idiomaEnsino) {
        this.idiomaEnsino = idiomaEnsino;
        return this;
    }

    public String getIdiomaEnsinoEn() {
        return this.idiomaEnsinoEn;
    }

    public TableDiscip setIdiomaEnsinoEn(String idiomaEnsinoEn) {
        this.idiomaEnsinoEn = idiomaEnsinoEn;
        return this;
    }

    public String getIdiomaEnsinoIngles() {
        return this.idiomaEnsinoIngles;
    }

    public TableDiscip setIdiomaEnsinoIngles(String idiomaEnsinoIngles) {
        this.idiomaEnsinoIngles = idiomaEnsinoIngles;
        return this;
    }

    public String getInscricaoCriaFa() {
        return this.inscricaoCriaFa;
    }

    public TableDiscip setInscricaoCriaFa(String inscricaoCriaFa) {
        this.inscricaoCriaFa = inscricaoCriaFa;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.Inscri> getInscris() {
        return this.inscris;
    }

    public TableDiscip setInscris(java.util.Set<pt.bratevex.alratro.model.data.cse.Inscri> inscris) {
        this.inscris = inscris;
        return this;
    }

    public String getMetodosAvaliacao() {
        return this.metodosAvaliacao;
    }

    public TableDiscip setMetodosAvaliacao(String metodosAvaliacao) {
        this.metodosAvaliacao = metodosAvaliacao;
        return this;
    }

    public String getMetodosAvaliacaoEn() {
        return this.metodosAvaliacaoEn;
    }

    public TableDiscip setMetodosAvaliacaoEn(String metodosAvaliacaoEn) {
        this.metodosAvaliacaoEn = metodosAvaliacaoEn;
        return this;
    }

    public String getMetodosEnsino() {
        return this.metodosEnsino;
    }

    public TableDiscip setMetodosEnsino(String metodosEnsino) {
        this.metodosEnsino = metodosEnsino;
        return this;
    }

    public String getMetodosEnsinoEn() {
        return this.metodosEnsinoEn;
    }

    public TableDiscip setMetodosEnsinoEn(String metodosEnsinoEn) {
        this.metodosEnsinoEn = metodosEnsinoEn;
        return this;
    }

    public String getModoAprendizagem() {
        return this.modoAprendizagem;
    }

    public TableDiscip setModoAprendizagem(String modoAprendizagem) {
        this.modoAprendizagem = modoAprendizagem;
        return this;
    }

    public Long getModoAvaliacao() {
        return this.modoAvaliacao;
    }

    public TableDiscip setModoAvaliacao(Long modoAvaliacao) {
        this.modoAvaliacao = modoAvaliacao;
        return this;
    }

    public java.math.BigDecimal getNumberCreEur() {
        return this.numberCreEur;
    }

    public TableDiscip setNumberCreEur(java.math.BigDecimal numberCreEur) {
        this.numberCreEur = numberCreEur;
        return this;
    }

    public String getObjetivosGerais() {
        return this.objetivosGerais;
    }

    public TableDiscip setObjetivosGerais(String objetivosGerais) {
        this.objetivosGerais = objetivosGerais;
        return this;
    }

    public String getObjetivosGeraisEn() {
        return this.objetivosGeraisEn;
    }

    public TableDiscip setObjetivosGeraisEn(String objetivosGeraisEn) {
        this.objetivosGeraisEn = objetivosGeraisEn;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public TableDiscip setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public String getObservacoesEn() {
        return this.observacoesEn;
    }

    public TableDiscip setObservacoesEn(String observacoesEn) {
        this.observacoesEn = observacoesEn;
        return this;
    }

    public String getPagDiscipPub() {
        return this.pagDiscipPub;
    }

    public TableDiscip setPagDiscipPub(String pagDiscipPub) {
        this.pagDiscipPub = pagDiscipPub;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.Plandisc> getPlandiscs() {
        return this.plandiscs;
    }

    public TableDiscip setPlandiscs(java.util.Set<pt.bratevex.alratro.model.data.cse.Plandisc> plandiscs) {
        this.plandiscs = plandiscs;
        return this;
    }

    public String getPubMobilidade() {
        return this.pubMobilidade;
    }

    public TableDiscip setPubMobilidade(String pubMobilidade) {
        this.pubMobilidade = pubMobilidade;
        return this;
    }

    public Long getRegisterId() {
        return this.registerId;
    }

    public TableDiscip setRegisterId(Long registerId) {
        this.registerId = registerId;
        return this;
    }

    public String getRequisitosFrequencia() {
        return this.requisitosFrequencia;
    }

    public TableDiscip setRequisitosFrequencia(String requisitosFrequencia) {
        this.requisitosFrequencia = requisitosFrequencia;
        return this;
    }

    public String getRequisitosFrequenciaEn() {
        return this.requisitosFrequenciaEn;
    }

    public TableDiscip setRequisitosFrequenciaEn(String requisitosFrequenciaEn) {
        this.requisitosFrequenciaEn = requisitosFrequenciaEn;
        return this;
    }

    /**
     * May return null even when tableComponenteFormacaoId is set, since the object and the id are
     * held separately.
     */
    public pt.bratevex.alratro.model.data.cse.TableComponenteFormacao getTableComponenteFormacao() {
        return this.tableComponenteFormacao;
    }

    public TableDiscip setTableComponenteFormacao(pt.bratevex.alratro.model.data.cse.TableComponenteFormacao tableComponenteFormacao) {
        this.tableComponenteFormacao = tableComponenteFormacao;
        return this;
    }

    public Long getTableComponenteFormacaoId() {
        return this.tableComponenteFormacaoId;
    }

    public TableDiscip setTableComponenteFormacaoId(Long tableComponenteFormacaoId) {
        this.tableComponenteFormacaoId = tableComponenteFormacaoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableDepart getTableDepart() {
        return this.tableDepart;
    }

    public TableDiscip setTableDepart(pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart) {
        this.tableDepart = tableDepart;
        return this;
    }

    public Long getTableDepartId() {
        return this.tableDepartId;
    }

    public TableDiscip setTableDepartId(Long tableDepartId) {
        this.tableDepartId = tableDepartId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public TableDiscip setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public Long getTableInstituicId() {
        return this.tableInstituicId;
    }

    public TableDiscip setTableInstituicId(Long tableInstituicId) {
        this.tableInstituicId = tableInstituicId;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.Turma> getTurmas() {
        return this.turmas;
    }

    public TableDiscip setTurmas(java.util.Set<pt.bratevex.alratro.model.data.cse.Turma> turmas) {
        this.turmas = turmas;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.UcAnoLetivo> getUcAnoLetivos() {
        return this.ucAnoLetivos;
    }

    public TableDiscip setUcAnoLetivos(java.util.Set<pt.bratevex.alratro.model.data.cse.UcAnoLetivo> ucAnoLetivos) {
        this.ucAnoLetivos = ucAnoLetivos;
        return this;
    }

    public String getWfFormacaoAvancada() {
        return this.wfFormacaoAvancada;
    }

    public TableDiscip setWfFormacaoAvancada(String wfFormacaoAvancada) {
        this.wfFormacaoAvancada = wfFormacaoAvancada;
        return this;
    }

    /**
     * Builds "ClassName@hexHash [name='value' ...]" from the 42 column attributes in Fields order,
     * each pair followed by a space. Null values print as 'null', and the related beans and
     * collections are left out, so printing never walks into them.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // hashCode is whatever this class or its superclass provides. Its hex form makes the
        // string differ between objects whose hashCode differs, even when every column is equal.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACTIVA).append("='").append(getActiva()).append("' ");
        buffer.append(Fields.BIBLIOGRAFIA).append("='").append(getBibliografia()).append("' ");
        buffer.append(Fields.BIBLIOGRAFIAEN).append("='").append(getBibliografiaEn()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append(Fields.COERENCIACONTEUDOS).append("='").append(getCoerenciaConteudos()).append("' ");
        buffer.append(Fields.COERENCIACONTEUDOSEN).append("='").append(getCoerenciaConteudosEn()).append("' ");
        buffer.append(Fields.COERENCIAMETODOLOGIAS).append("='").append(getCoerenciaMetodologias()).append("' ");
        buffer.append(Fields.COERENCIAMETODOLOGIASEN).append("='").append(getCoerenciaMetodologiasEn()).append("' ");
        buffer.append(Fields.CONSULTAPROVA).append("='").append(getConsultaProva()).append("' ");
        buffer.append(Fields.CONTEUDO).append("='").append(getConteudo()).append("' ");
        buffer.append(Fields.CONTEUDOEN).append("='").append(getConteudoEn()).append("' ");
        buffer.append(Fields.DATEALTPAGDISCIP).append("='").append(getDateAltPagDiscip()).append("' ");
        buffer.append(Fields.DESCABREVIATURA).append("='").append(getDescAbreviatura()).append("' ");
        buffer.append(Fields.DESCDISCIP).append("='").append(getDescDiscip()).append("' ");
        buffer.append(Fields.DURINSCRICAO).append("='").append(getDurInscricao()).append("' ");
        buffer.append(Fields.DURACAODEF).append("='").append(getDuracaoDef()).append("' ");
        buffer.append(Fields.FREQLECTIVA).append("='").append(getFreqlectiva()).append("' ");
        buffer.append(Fields.IDIOMAENSINO).append("='").append(getIdiomaEnsino()).append("' ");
        buffer.append(Fields.IDIOMAENSINOEN).append("='").append(getIdiomaEnsinoEn()).append("' ");
        buffer.append(Fields.IDIOMAENSINOINGLES).append("='").append(getIdiomaEnsinoIngles()).append("' ");
        buffer.append(Fields.INSCRICAOCRIAFA).append("='").append(getInscricaoCriaFa()).append("' ");
        buffer.append(Fields.METODOSAVALIACAO).append("='").append(getMetodosAvaliacao()).append("' ");
        buffer.append(Fields.METODOSAVALIACAOEN).append("='").append(getMetodosAvaliacaoEn()).append("' ");
        buffer.append(Fields.METODOSENSINO).append("='").append(getMetodosEnsino()).append("' ");
        buffer.append(Fields.METODOSENSINOEN).append("='").append(getMetodosEnsinoEn()).append("' ");
        buffer.append(Fields.MODOAPRENDIZAGEM).append("='").append(getModoAprendizagem()).append("' ");
        buffer.append(Fields.MODOAVALIACAO).append("='").append(getModoAvaliacao()).append("' ");
        buffer.append(Fields.NUMBERCREEUR).append("='").append(getNumberCreEur()).append("' ");
        buffer.append(Fields.OBJETIVOSGERAIS).append("='").append(getObjetivosGerais()).append("' ");
        buffer.append(Fields.OBJETIVOSGERAISEN).append("='").append(getObjetivosGeraisEn()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.OBSERVACOESEN).append("='").append(getObservacoesEn()).append("' ");
        buffer.append(Fields.PAGDISCIPPUB).append("='").append(getPagDiscipPub()).append("' ");
        buffer.append(Fields.PUBMOBILIDADE).append("='").append(getPubMobilidade()).append("' ");
        buffer.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
        buffer.append(Fields.REQUISITOSFREQUENCIA).append("='").append(getRequisitosFrequencia()).append("' ");
        buffer.append(Fields.REQUISITOSFREQUENCIAEN).append("='").append(getRequisitosFrequenciaEn()).append("' ");
        buffer.append(Fields.TABLECOMPONENTEFORMACAOID).append("='").append(getTableComponenteFormacaoId()).append("' ");
        buffer.append(Fields.TABLEDEPARTID).append("='").append(getTableDepartId()).append("' ");
        buffer.append(Fields.TABLEINSTITUICID).append("='").append(getTableInstituicId()).append("' ");
        buffer.append(Fields.WFFORMACAOAVANCADA).append("='").append(getWfFormacaoAvancada()).append("' ");
        // The last attribute leaves a trailing space, so the text always ends with "' ]".
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the full toString output, which includes the hashCode prefix as well as every
     * column value. It overloads rather than overrides Object.equals, so it is chosen only when
     * the argument's static type is TableDiscip. A null other throws NullPointerException.
     */
    public boolean equals(TableDiscip other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses each value from text according to the field's type. Dotted names are handled first,
     * as in setAttribute: the related bean is created if absent and the rest of the name goes to
     * its setAttributeFromString.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableComponenteFormacao.")) {
            if (this.tableComponenteFormacao == null)
                this.tableComponenteFormacao = new pt.bratevex.alratro.model.data.cse.TableComponenteFormacao();
            this.tableComponenteFormacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Of the three related-bean names, only tableInstituic is accepted without a dot. Null or
        // "" clears it, and any other value builds a TableInstituic with codeInstituic set from
        // the text. Plain tableComponenteFormacao, tableDepart and the collection names change
        // nothing here.
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                // A new bean is made even if one was already set, so attributes previously set on
                // the old related object are dropped from this bean.
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        // Text columns keep the value exactly, including surrounding spaces and the empty string.
        // Numeric and date fields, by contrast, turn "" into null.
        if ("activa".equalsIgnoreCase(attributeName))
            this.activa = attributeValue;
        if ("bibliografia".equalsIgnoreCase(attributeName))
            this.bibliografia = attributeValue;
        if ("bibliografiaEn".equalsIgnoreCase(attributeName))
            this.bibliografiaEn = attributeValue;
        // The empty test runs before trim, so " 12 " parses to 12, but text made only of spaces
        // trims to "" and Long.valueOf throws NumberFormatException, as it does for any
        // non-numeric text.
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        if ("coerenciaConteudos".equalsIgnoreCase(attributeName))
            this.coerenciaConteudos = attributeValue;
        if ("coerenciaConteudosEn".equalsIgnoreCase(attributeName))
            this.coerenciaConteudosEn = attributeValue;
        if ("coerenciaMetodologias".equalsIgnoreCase(attributeName))
            this.coerenciaMetodologias = attributeValue;
        if ("coerenciaMetodologiasEn".equalsIgnoreCase(attributeName))
            this.coerenciaMetodologiasEn = attributeValue;
        if ("consultaProva".equalsIgnoreCase(attributeName))
            this.consultaProva = attributeValue;
        if ("conteudo".equalsIgnoreCase(attributeName))
            this.conteudo = attributeValue;
        if ("conteudoEn".equalsIgnoreCase(attributeName))
            this.conteudoEn = attributeValue;
        // Date text is converted by AttributeParser.toDate; only null and the exact empty string
        // are turned into null before that call.
        if ("dateAltPagDiscip".equalsIgnoreCase(attributeName))
            this.dateAltPagDiscip = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descAbreviatura".equalsIgnoreCase(attributeName))
            this.descAbreviatura = attributeValue;
        if ("descDiscip".equalsIgnoreCase(attributeName))
            this.descDiscip = attributeValue;
        if ("durInscricao".equalsIgnoreCase(attributeName))
            this.durInscricao = attributeValue;
        if ("duracaoDef".equalsIgnoreCase(attributeName))
            this.duracaoDef = attributeValue;
        if ("freqlectiva".equalsIgnoreCase(attributeName))
            this.freqlectiva = attributeValue;
        if ("idiomaEnsino".equalsIgnoreCase(attributeName))
            this.idiomaEnsino = attributeValue;
        if ("idiomaEnsinoEn".equalsIgnoreCase(attributeName))
            this.idiomaEnsinoEn = attributeValue;
        if ("idiomaEnsinoIngles".equalsIgnoreCase(attributeName))
            this.idiomaEnsinoIngles = attributeValue;
        if ("inscricaoCriaFa".equalsIgnoreCase(attributeName))
            this.inscricaoCriaFa = attributeValue;
        if ("metodosAvaliacao".equalsIgnoreCase(attributeName))
            this.metodosAvaliacao = attributeValue;
        if ("metodosAvaliacaoEn".equalsIgnoreCase(attributeName))
            this.metodosAvaliacaoEn = attributeValue;
        if ("metodosEnsino".equalsIgnoreCase(attributeName))
            this.metodosEnsino = attributeValue;
        if ("metodosEnsinoEn".equalsIgnoreCase(attributeName))
            this.metodosEnsinoEn = attributeValue;
        if ("modoAprendizagem".equalsIgnoreCase(attributeName))
            this.modoAprendizagem = attributeValue;
        if ("modoAvaliacao".equalsIgnoreCase(attributeName))
            this.modoAvaliacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The BigDecimal constructor parses plain decimal text: "7.5" gives 7.5 and "6" gives 6,
        // while "7,5" throws NumberFormatException.
        if ("numberCreEur".equalsIgnoreCase(attributeName))
            this.numberCreEur = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("objetivosGerais".equalsIgnoreCase(attributeName))
            this.objetivosGerais = attributeValue;
        if ("objetivosGeraisEn".equalsIgnoreCase(attributeName))
            this.objetivosGeraisEn = attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("observacoesEn".equalsIgnoreCase(attributeName))
            this.observacoesEn = attributeValue;
        if ("pagDiscipPub".equalsIgnoreCase(attributeName))
            this.pagDiscipPub = attributeValue;
        if ("pubMobilidade".equalsIgnoreCase(attributeName))
            this.pubMobilidade = attributeValue;
        if ("registerId".equalsIgnoreCase(attributeName))
            this.registerId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("requisitosFrequencia".equalsIgnoreCase(attributeName))
            this.requisitosFrequencia = attributeValue;
        if ("requisitosFrequenciaEn".equalsIgnoreCase(attributeName))
            this.requisitosFrequenciaEn = attributeValue;
        // The three id columns are parsed like codeDiscip and leave the related-bean fields
        // tableComponenteFormacao, tableDepart and tableInstituic untouched.
        if ("tableComponenteFormacaoId".equalsIgnoreCase(attributeName))
            this.tableComponenteFormacaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableDepartId".equalsIgnoreCase(attributeName))
            this.tableDepartId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("wfFormacaoAvancada".equalsIgnoreCase(attributeName))
            this.wfFormacaoAvancada = attributeValue;
    }

    /**
     * Returns the current session of the factory named by SESSION_FACTORY_NAME; how that session
     * is scoped is set by the Hibernate configuration, not by this method.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialised proxy without reading the row, so a missing row
     * shows up as ObjectNotFoundException when the proxy is first used, not as null. A null id
     * returns null before the session is touched.
     */
    public static TableDiscip getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableDiscip) session.load(TableDiscip.class, id);
    }

    public static TableDiscip getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction. This method begins one, and later
        // commits it, only when none was active, so a caller's own transaction is left for the
        // caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableDiscip result = (TableDiscip) session.load(TableDiscip.class, id);
        if (!activeTransaction) {
            // If load or commit throws, the exception propagates; this method neither catches it
            // nor rolls back the transaction it began.
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get reads the row now, or returns the instance already held by the session, and
     * gives null when no row has this key. The caller owns the session and any transaction.
     */
    public static TableDiscip getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableDiscip) session.get(TableDiscip.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long) but calls Session.get, so the row is
     * read inside that transaction and null comes back when no TableDiscip has this codeDiscip.
     */
    public static TableDiscip getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableDiscip result = (TableDiscip) session.get(TableDiscip.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
