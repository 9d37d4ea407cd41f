/*
 * Represents one record reached through the alratro session factory, with typed fields, chaining
 * setters and access to properties by name. getAttributeNoGraphNavigation reads a field by a name
 * compared without regard to case. setAttribute assigns a value that already has the right type,
 * and setAttributeFromString parses text into the field's type. Names that start with sasisAluno.
 * or sasisProcesso. are passed on to the related object, which is created when absent, so one call
 * can fill a nested object. The inner Relations class, reached through FK, produces criteria paths
 * from attribute names, and getDataSetInstance builds a HibernateDataSet from the factory name,
 * the comma-joined key names and the shared FieldAttributes.
 */
package pt.bratevex.alratro.model.data.web_cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table SasisEnvio,
 * hibernate sessionFactory alratro.
 *
 **/
public class SasisEnvio extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<SasisEnvio>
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
         * Each constant holds a property name used by Fields.values and toString.
         * getAttributeNoGraphNavigation, setAttribute, setAttributeFromString and Relations
         * compare against their own string literals instead of these constants, so renaming a
         * property means changing every one of those places together.
         */
        public static final String ANOCURRICULAR = "anoCurricular";
        public static final String ANOINSCRICAOCURSO = "anoInscricaoCurso";
        public static final String ANOLETIVOATUAL = "anoLetivoAtual";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSOOFICIAL = "codeCursoOficial";
        public static final String CODEINSTITUICAOOFICIAL = "codeInstituicaoOficial";
        public static final String CODEREGIMEINGRESSO = "codeRegimeIngresso";
        public static final String DATECONCLUSAOULTANO = "dateConclusaoUltAno";
        public static final String DATEINSCRICAOANOLETIVO = "dateInscricaoAnoLetivo";
        public static final String DESCTIPOREGIME = "descTipoRegime";
        public static final String ID = "id";
        public static final String IDENTIFICACAO = "identificacao";
        public static final String INSCRITOANOLETIVOATUAL = "inscritoAnoLetivoAtual";
        public static final String LOGERRO = "logErro";
        public static final String MESPRIMEIROPAGTO = "mesPrimeiroPagto";
        public static final String NAMECANDIDATO = "nameCandidato";
        public static final String NAMECURSO = "nameCurso";
        public static final String NAMEINSTITUICAO = "nameInstituicao";
        public static final String NIF = "nif";
        public static final String NUMBERANOSCURSO = "numberAnosCurso";
        public static final String NUMBERCANDIDATURA = "numberCandidatura";
        public static final String NUMBERECTSINSCRITO = "numberEctsInscrito";
        public static final String NUMBERECTSINSCRITOULTANO = "numberEctsInscritoUltAno";
        public static final String NUMBERECTSOBTIDOS = "numberEctsObtidos";
        public static final String NUMBERECTSOBTIDOSULTANO = "numberEctsObtidosUltAno";
        public static final String NUMBERINSCREGIMEINTEGRAL = "numberInscRegimeIntegral";
        public static final String NUMBERMATRICULAS = "numberMatriculas";
        public static final String NUMBERMESESPROPINA = "numberMesesPropina";
        public static final String OBSERVACOES = "observacoes";
        public static final String PRESENTEANOMUDOUCURSO = "presenteAnoMudouCurso";
        public static final String SASISPROCESSOID = "sasisProcessoId";
        public static final String SUCESSO = "sucesso";
        public static final String TIPOALUNO = "tipoAluno";
        public static final String TIPOIDENTIFICACAO = "tipoIdentificacao";
        public static final String TITULARCET = "titularCet";
        public static final String TITULARCSTP = "titularCstp";
        public static final String TITULARDOUTORAMENTO = "titularDoutoramento";
        public static final String TITULARLICENCIATURA = "titularLicenciatura";
        public static final String TITULARMESTRADO = "titularMestrado";
        public static final String ULTANOINSCRITO = "ultAnoInscrito";
        public static final String VLPROPINA = "vlPropina";
        /**
         * SASISALUNO and SASISPROCESSO name the two related objects, while SASISPROCESSOID names a
         * separate Long field. None of the setters shown updates the relation when that id
         * changes, or the id when the relation changes.
         */
        public static final String SASISALUNO = "sasisAluno";
        public static final String SASISPROCESSO = "sasisProcesso";

        /**
         * Returns a new ArrayList on each call, in declaration order, holding 40 names. ID,
         * SASISALUNO and SASISPROCESSO are left out of it. Because the list is new every time, a
         * caller may change it without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ANOCURRICULAR);
            _fields.add(ANOINSCRICAOCURSO);
            _fields.add(ANOLETIVOATUAL);
            _fields.add(CODEALUNO);
            _fields.add(CODECURSOOFICIAL);
            _fields.add(CODEINSTITUICAOOFICIAL);
            _fields.add(CODEREGIMEINGRESSO);
            _fields.add(DATECONCLUSAOULTANO);
            _fields.add(DATEINSCRICAOANOLETIVO);
            _fields.add(DESCTIPOREGIME);
            _fields.add(IDENTIFICACAO);
            _fields.add(INSCRITOANOLETIVOATUAL);
            _fields.add(LOGERRO);
            _fields.add(MESPRIMEIROPAGTO);
            _fields.add(NAMECANDIDATO);
            _fields.add(NAMECURSO);
            _fields.add(NAMEINSTITUICAO);
            _fields.add(NIF);
            _fields.add(NUMBERANOSCURSO);
            _fields.add(NUMBERCANDIDATURA);
            _fields.add(NUMBERECTSINSCRITO);
            _fields.add(NUMBERECTSINSCRITOULTANO);
            _fields.add(NUMBERECTSOBTIDOS);
            _fields.add(NUMBERECTSOBTIDOSULTANO);
            _fields.add(NUMBERINSCREGIMEINTEGRAL);
            _fields.add(NUMBERMATRICULAS);
            _fields.add(NUMBERMESESPROPINA);
            _fields.add(OBSERVACOES);
            _fields.add(PRESENTEANOMUDOUCURSO);
            _fields.add(SASISPROCESSOID);
            _fields.add(SUCESSO);
            _fields.add(TIPOALUNO);
            _fields.add(TIPOIDENTIFICACAO);
            _fields.add(TITULARCET);
            _fields.add(TITULARCSTP);
            _fields.add(TITULARDOUTORAMENTO);
            _fields.add(TITULARLICENCIATURA);
            _fields.add(TITULARMESTRADO);
            _fields.add(ULTANOINSCRITO);
            _fields.add(VLPROPINA);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every SasisEnvio. getDefinitions returns it, and
     * getDataSetInstance passes it to each new HibernateDataSet. It is public, static and not
     * final, so reassigning it changes what both methods hand out from then on. It is created
     * during class initialization, before dummyObj.
     */
    public static SasisEnvioFieldAttributes FieldAttributes = new SasisEnvioFieldAttributes();

    /**
     * Returns the shared static definitions object rather than anything held by this instance, so
     * every SasisEnvio returns the same object.
     */
    @Override
    public SasisEnvioFieldAttributes getDefinitions() {
        return SasisEnvio.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each Relations object is tied to an enclosing
         * SasisEnvio. The constructor hands that enclosing object and the given path to
         * AbstractRelations, and each accessor below then calls buildPath with only its own
         * attribute name.
         */
        public Relations(String currentPath) {
            super(SasisEnvio.this, currentPath);
        }

        /**
         * Moves into the sasisAluno relation. A throwaway SasisAluno is created only to act as the
         * enclosing instance that SasisAluno.Relations requires, and the path built for sasisAluno
         * becomes that object's starting path, so calls can be chained from one entity to the
         * next.
         */
        public pt.bratevex.alratro.model.data.web_cse.SasisAluno.Relations sasisAluno() {
            pt.bratevex.alratro.model.data.web_cse.SasisAluno c = new pt.bratevex.alratro.model.data.web_cse.SasisAluno();
            return c.new Relations(buildPath("sasisAluno"));
        }

        /**
         * Works like sasisAluno() for the sasisProcesso relation. The new SasisProcesso is never
         * stored or returned; it serves only to create its Relations object.
         */
        public pt.bratevex.alratro.model.data.web_cse.SasisProcesso.Relations sasisProcesso() {
            pt.bratevex.alratro.model.data.web_cse.SasisProcesso c = new pt.bratevex.alratro.model.data.web_cse.SasisProcesso();
            return c.new Relations(buildPath("sasisProcesso"));
        }

        /**
         * Each accessor returns the criteria path for one attribute by passing a literal name to
         * buildPath, and that literal must match the property name exactly. The two related
         * objects have no plain string accessor here; paths into them go through sasisAluno() and
         * sasisProcesso() instead.
         */
        public String ANOCURRICULAR() {
            return buildPath("anoCurricular");
        }

        public String ANOINSCRICAOCURSO() {
            return buildPath("anoInscricaoCurso");
        }

        public String ANOLETIVOATUAL() {
            return buildPath("anoLetivoAtual");
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODECURSOOFICIAL() {
            return buildPath("codeCursoOficial");
        }

        public String CODEINSTITUICAOOFICIAL() {
            return buildPath("codeInstituicaoOficial");
        }

        public String CODEREGIMEINGRESSO() {
            return buildPath("codeRegimeIngresso");
        }

        public String DATECONCLUSAOULTANO() {
            return buildPath("dateConclusaoUltAno");
        }

        public String DATEINSCRICAOANOLETIVO() {
            return buildPath("dateInscricaoAnoLetivo");
        }

        public String DESCTIPOREGIME() {
            return buildPath("descTipoRegime");
        }

        /**
         * ID gives the path to the primary key property, which is the single name in
         * getPKFieldList.
         */
        public String ID() {
            return buildPath("id");
        }

        public String IDENTIFICACAO() {
            return buildPath("identificacao");
        }

        public String INSCRITOANOLETIVOATUAL() {
            return buildPath("inscritoAnoLetivoAtual");
        }

        public String LOGERRO() {
            return buildPath("logErro");
        }

        public String MESPRIMEIROPAGTO() {
            return buildPath("mesPrimeiroPagto");
        }

        public String NAMECANDIDATO() {
            return buildPath("nameCandidato");
        }

        public String NAMECURSO() {
            return buildPath("nameCurso");
        }

        public String NAMEINSTITUICAO() {
            return buildPath("nameInstituicao");
        }

        public String NIF() {
            return buildPath("nif");
        }

        public String NUMBERANOSCURSO() {
            return buildPath("numberAnosCurso");
        }

        public String NUMBERCANDIDATURA() {
            return buildPath("numberCandidatura");
        }

        public String NUMBERECTSINSCRITO() {
            return buildPath("numberEctsInscrito");
        }

        public String NUMBERECTSINSCRITOULTANO() {
            return buildPath("numberEctsInscritoUltAno");
        }

        public String NUMBERECTSOBTIDOS() {
            return buildPath("numberEctsObtidos");
        }

        public String NUMBERECTSOBTIDOSULTANO() {
            return buildPath("numberEctsObtidosUltAno");
        }

        public String NUMBERINSCREGIMEINTEGRAL() {
            return buildPath("numberInscRegimeIntegral");
        }

        public String NUMBERMATRICULAS() {
            return buildPath("numberMatriculas");
        }

        public String NUMBERMESESPROPINA() {
            return buildPath("numberMesesPropina");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String PRESENTEANOMUDOUCURSO() {
            return buildPath("presenteAnoMudouCurso");
        }

        /**
         * SASISPROCESSOID builds a path to the Long field stored directly on this object, not a
         * path through the sasisProcesso relation. Paths into the related object go through
         * sasisProcesso().
         */
        public String SASISPROCESSOID() {
            return buildPath("sasisProcessoId");
        }

        public String SUCESSO() {
            return buildPath("sucesso");
        }

        public String TIPOALUNO() {
            return buildPath("tipoAluno");
        }

        public String TIPOIDENTIFICACAO() {
            return buildPath("tipoIdentificacao");
        }

        public String TITULARCET() {
            return buildPath("titularCet");
        }

        public String TITULARCSTP() {
            return buildPath("titularCstp");
        }

        public String TITULARDOUTORAMENTO() {
            return buildPath("titularDoutoramento");
        }

        public String TITULARLICENCIATURA() {
            return buildPath("titularLicenciatura");
        }

        public String TITULARMESTRADO() {
            return buildPath("titularMestrado");
        }

        public String ULTANOINSCRITO() {
            return buildPath("ultAnoInscrito");
        }

        public String VLPROPINA() {
            return buildPath("vlPropina");
        }

    }

    /**
     * Serves as the enclosing instance for the Relations objects that FK hands out. Relations is
     * an inner class, so it needs a SasisEnvio, and this one object is reused instead of a new
     * SasisEnvio being built on every call.
     */
    private static SasisEnvio dummyObj = new SasisEnvio();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations on the shared dummyObj, with null as its starting
        // path, so paths built from the result start at this entity.
        return dummyObj.new Relations(null);
    }

    /**
     * Gives access to the data set from an instance. No state of this object is used, and a new
     * HibernateDataSet is built through getDataSetInstance on every call.
     */
    public IDataSet<SasisEnvio> getDataSet() {
        return SasisEnvio.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<SasisEnvio> getDataSetInstance() {
        // Each call creates a new HibernateDataSet. It is wired to the session factory looked up
        // by SESSION_FACTORY_NAME, to the comma-joined key names (here just id) and to the shared
        // FieldAttributes. A change to SESSION_FACTORY_NAME therefore applies to every data set
        // created after it.
        return new HibernateDataSet(SasisEnvio.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks a property up by name, ignoring case, and returns its current value, with the two
     * related objects returned as objects; for example anocurricular and ANOCURRICULAR both return
     * anoCurricular. An unknown name and a null name both return null, exactly as an unset field
     * does, so a null result alone cannot tell these cases apart. A dotted name such as
     * sasisAluno.nameCurso matches none of these tests and also returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("anoCurricular".equalsIgnoreCase(attributeName))
            return this.anoCurricular;
        if ("anoInscricaoCurso".equalsIgnoreCase(attributeName))
            return this.anoInscricaoCurso;
        if ("anoLetivoAtual".equalsIgnoreCase(attributeName))
            return this.anoLetivoAtual;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeCursoOficial".equalsIgnoreCase(attributeName))
            return this.codeCursoOficial;
        if ("codeInstituicaoOficial".equalsIgnoreCase(attributeName))
            return this.codeInstituicaoOficial;
        if ("codeRegimeIngresso".equalsIgnoreCase(attributeName))
            return this.codeRegimeIngresso;
        if ("dateConclusaoUltAno".equalsIgnoreCase(attributeName))
            return this.dateConclusaoUltAno;
        if ("dateInscricaoAnoLetivo".equalsIgnoreCase(attributeName))
            return this.dateInscricaoAnoLetivo;
        if ("descTipoRegime".equalsIgnoreCase(attributeName))
            return this.descTipoRegime;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("identificacao".equalsIgnoreCase(attributeName))
            return this.identificacao;
        if ("inscritoAnoLetivoAtual".equalsIgnoreCase(attributeName))
            return this.inscritoAnoLetivoAtual;
        if ("logErro".equalsIgnoreCase(attributeName))
            return this.logErro;
        if ("mesPrimeiroPagto".equalsIgnoreCase(attributeName))
            return this.mesPrimeiroPagto;
        if ("nameCandidato".equalsIgnoreCase(attributeName))
            return this.nameCandidato;
        if ("nameCurso".equalsIgnoreCase(attributeName))
            return this.nameCurso;
        if ("nameInstituicao".equalsIgnoreCase(attributeName))
            return this.nameInstituicao;
        if ("nif".equalsIgnoreCase(attributeName))
            return this.nif;
        if ("numberAnosCurso".equalsIgnoreCase(attributeName))
            return this.numberAnosCurso;
        if ("numberCandidatura".equalsIgnoreCase(attributeName))
            return this.numberCandidatura;
        if ("numberEctsInscrito".equalsIgnoreCase(attributeName))
            return this.numberEctsInscrito;
        if ("numberEctsInscritoUltAno".equalsIgnoreCase(attributeName))
            return this.numberEctsInscritoUltAno;
        if ("numberEctsObtidos".equalsIgnoreCase(attributeName))
            return this.numberEctsObtidos;
        if ("numberEctsObtidosUltAno".equalsIgnoreCase(attributeName))
            return this.numberEctsObtidosUltAno;
        if ("numberInscRegimeIntegral".equalsIgnoreCase(attributeName))
            return this.numberInscRegimeIntegral;
        if ("numberMatriculas".equalsIgnoreCase(attributeName))
            return this.numberMatriculas;
        if ("numberMesesPropina".equalsIgnoreCase(attributeName))
            return this.numberMesesPropina;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("presenteAnoMudouCurso".equalsIgnoreCase(attributeName))
            return this.presenteAnoMudouCurso;
        // The related objects are returned whole, not as their id values. sasisProcessoId is a
        // separate field, read by the check two steps below.
        if ("sasisAluno".equalsIgnoreCase(attributeName))
            return this.sasisAluno;
        if ("sasisProcesso".equalsIgnoreCase(attributeName))
            return this.sasisProcesso;
        if ("sasisProcessoId".equalsIgnoreCase(attributeName))
            return this.sasisProcessoId;
        if ("sucesso".equalsIgnoreCase(attributeName))
            return this.sucesso;
        if ("tipoAluno".equalsIgnoreCase(attributeName))
            return this.tipoAluno;
        if ("tipoIdentificacao".equalsIgnoreCase(attributeName))
            return this.tipoIdentificacao;
        if ("titularCet".equalsIgnoreCase(attributeName))
            return this.titularCet;
        if ("titularCstp".equalsIgnoreCase(attributeName))
            return this.titularCstp;
        if ("titularDoutoramento".equalsIgnoreCase(attributeName))
            return this.titularDoutoramento;
        if ("titularLicenciatura".equalsIgnoreCase(attributeName))
            return this.titularLicenciatura;
        if ("titularMestrado".equalsIgnoreCase(attributeName))
            return this.titularMestrado;
        if ("ultAnoInscrito".equalsIgnoreCase(attributeName))
            return this.ultAnoInscrito;
        if ("vlPropina".equalsIgnoreCase(attributeName))
            return this.vlPropina;
        return null;
    }

    /**
     * Assigns an already-typed value to the field named by attributeName, compared without regard
     * to case. A value of the wrong class throws ClassCastException, for example an Integer passed
     * for anoCurricular, and an unknown name changes nothing. There is no else, so every test
     * runs, but at most one plain name can match.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("sasisAluno".equalsIgnoreCase(attributeName))
            this.sasisAluno = (pt.bratevex.alratro.model.data.web_cse.SasisAluno) attributeValue;
        // A name such as sasisAluno.nameCurso is passed to the related SasisAluno, which is
        // created first if it is absent. split with a limit of 2 cuts only at the first dot, so
        // sasisAluno.a.b passes a.b on to the next level. This prefix test is case-sensitive,
        // unlike the tests for plain names.
        if (attributeName != null && attributeName.startsWith("sasisAluno.")) {
            if (this.sasisAluno == null)
                this.sasisAluno = new pt.bratevex.alratro.model.data.web_cse.SasisAluno();
            this.sasisAluno.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Setting sasisProcesso replaces only the object and leaves sasisProcessoId as it was;
        // setting sasisProcessoId likewise leaves the object alone.
        if ("sasisProcesso".equalsIgnoreCase(attributeName))
            this.sasisProcesso = (pt.bratevex.alratro.model.data.web_cse.SasisProcesso) attributeValue;
        if (attributeName != null && attributeName.startsWith("sasisProcesso.")) {
            if (this.sasisProcesso == null)
                this.sasisProcesso = new pt.bratevex.alratro.model.data.web_cse.SasisProcesso();
            this.sasisProcesso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // From here on each test compares the whole name without regard to case and casts the
        // value to the field's declared type. A null value passes every cast and clears the field.
        if ("anoCurricular".equalsIgnoreCase(attributeName))
            this.anoCurricular = (Long) attributeValue;
        if ("anoInscricaoCurso".equalsIgnoreCase(attributeName))
            this.anoInscricaoCurso = (Long) attributeValue;
        if ("anoLetivoAtual".equalsIgnoreCase(attributeName))
            this.anoLetivoAtual = (String) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeCursoOficial".equalsIgnoreCase(attributeName))
            this.codeCursoOficial = (String) attributeValue;
        if ("codeInstituicaoOficial".equalsIgnoreCase(attributeName))
            this.codeInstituicaoOficial = (String) attributeValue;
        if ("codeRegimeIngresso".equalsIgnoreCase(attributeName))
            this.codeRegimeIngresso = (Long) attributeValue;
        // Both date fields take java.sql.Timestamp values, so a plain java.util.Date passed here
        // fails the cast with ClassCastException.
        if ("dateConclusaoUltAno".equalsIgnoreCase(attributeName))
            this.dateConclusaoUltAno = (java.sql.Timestamp) attributeValue;
        if ("dateInscricaoAnoLetivo".equalsIgnoreCase(attributeName))
            this.dateInscricaoAnoLetivo = (java.sql.Timestamp) attributeValue;
        if ("descTipoRegime".equalsIgnoreCase(attributeName))
            this.descTipoRegime = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("identificacao".equalsIgnoreCase(attributeName))
            this.identificacao = (String) attributeValue;
        if ("inscritoAnoLetivoAtual".equalsIgnoreCase(attributeName))
            this.inscritoAnoLetivoAtual = (Long) attributeValue;
        if ("logErro".equalsIgnoreCase(attributeName))
            this.logErro = (String) attributeValue;
        if ("mesPrimeiroPagto".equalsIgnoreCase(attributeName))
            this.mesPrimeiroPagto = (Long) attributeValue;
        if ("nameCandidato".equalsIgnoreCase(attributeName))
            this.nameCandidato = (String) attributeValue;
        if ("nameCurso".equalsIgnoreCase(attributeName))
            this.nameCurso = (String) attributeValue;
        if ("nameInstituicao".equalsIgnoreCase(attributeName))
            this.nameInstituicao = (String) attributeValue;
        if ("nif".equalsIgnoreCase(attributeName))
            this.nif = (String) attributeValue;
        if ("numberAnosCurso".equalsIgnoreCase(attributeName))
            this.numberAnosCurso = (Long) attributeValue;
        if ("numberCandidatura".equalsIgnoreCase(attributeName))
            this.numberCandidatura = (Long) attributeValue;
        // The ECTS fields and vlPropina expect java.math.BigDecimal values, so a Double or a Long
        // passed for them fails the cast.
        if ("numberEctsInscrito".equalsIgnoreCase(attributeName))
            this.numberEctsInscrito = (java.math.BigDecimal) attributeValue;
        if ("numberEctsInscritoUltAno".equalsIgnoreCase(attributeName))
            this.numberEctsInscritoUltAno = (java.math.BigDecimal) attributeValue;
        if ("numberEctsObtidos".equalsIgnoreCase(attributeName))
            this.numberEctsObtidos = (java.math.BigDecimal) attributeValue;
        if ("numberEctsObtidosUltAno".equalsIgnoreCase(attributeName))
            this.numberEctsObtidosUltAno = (java.math.BigDecimal) attributeValue;
        if ("numberInscRegimeIntegral".equalsIgnoreCase(attributeName))
            this.numberInscRegimeIntegral = (Long) attributeValue;
        if ("numberMatriculas".equalsIgnoreCase(attributeName))
            this.numberMatriculas = (Long) attributeValue;
        if ("numberMesesPropina".equalsIgnoreCase(attributeName))
            this.numberMesesPropina = (Long) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("presenteAnoMudouCurso".equalsIgnoreCase(attributeName))
            this.presenteAnoMudouCurso = (String) attributeValue;
        if ("sasisProcessoId".equalsIgnoreCase(attributeName))
            this.sasisProcessoId = (Long) attributeValue;
        if ("sucesso".equalsIgnoreCase(attributeName))
            this.sucesso = (Long) attributeValue;
        if ("tipoAluno".equalsIgnoreCase(attributeName))
            this.tipoAluno = (String) attributeValue;
        if ("tipoIdentificacao".equalsIgnoreCase(attributeName))
            this.tipoIdentificacao = (String) attributeValue;
        if ("titularCet".equalsIgnoreCase(attributeName))
            this.titularCet = (Long) attributeValue;
        if ("titularCstp".equalsIgnoreCase(attributeName))
            this.titularCstp = (Long) attributeValue;
        if ("titularDoutoramento".equalsIgnoreCase(attributeName))
            this.titularDoutoramento = (Long) attributeValue;
        if ("titularLicenciatura".equalsIgnoreCase(attributeName))
            this.titularLicenciatura = (Long) attributeValue;
        if ("titularMestrado".equalsIgnoreCase(attributeName))
            this.titularMestrado = (Long) attributeValue;
        if ("ultAnoInscrito".equalsIgnoreCase(attributeName))
            this.ultAnoInscrito = (Long) attributeValue;
        if ("vlPropina".equalsIgnoreCase(attributeName))
            this.vlPropina = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call and reused after that. The method is static and
        // synchronized, so two threads calling at once cannot both create it. The same list object
        // is returned every time, not wrapped, so a caller that adds to it changes the key list
        // that getPKFieldListAsString, isCompositePK and each new data set see.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces. With the single key id the result is id,
        // and a list holding id and code would give id,code.
        StringBuffer result = new StringBuffer();
        // getPKFieldList is called on every pass, which takes the class lock each time but always
        // returns the same list.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the static getDescriptionField of SasisEnvioFieldAttributes, so every instance
     * reports the same description field.
     */
    public String getDescriptionField() {
        return SasisEnvioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return SasisEnvio.getPKFieldList();
    }

    /**
     * With id as the only key name the size is 1, so this returns false. It becomes true only if
     * more names are added to the shared key list.
     */
    public boolean isCompositePK() {
        return (SasisEnvio.getPKFieldList().size() > 1);
    }

    /**
     * Names containing a dot go to getAttributeAsStringParseBeanPath. Other names are read through
     * getAttribute, a null value becomes the empty string, and any other value becomes text with
     * leading and trailing whitespace trimmed, so a nameCurso of " ABC " is returned as "ABC". A
     * null attributeName throws NullPointerException at the contains call.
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
     * Every field holds a boxed or object type, so null means the value is not set. The two date
     * fields are java.sql.Timestamp.
     */
    private Long anoCurricular;
    private Long anoInscricaoCurso;
    private String anoLetivoAtual;
    private Long codeAluno;
    private String codeCursoOficial;
    private String codeInstituicaoOficial;
    private Long codeRegimeIngresso;
    private java.sql.Timestamp dateConclusaoUltAno;
    private java.sql.Timestamp dateInscricaoAnoLetivo;
    private String descTipoRegime;
    private Long id;

    private String identificacao;
    private Long inscritoAnoLetivoAtual;
    private String logErro;
    private Long mesPrimeiroPagto;
    private String nameCandidato;
    private String nameCurso;
    private String nameInstituicao;
    private String nif;
    private Long numberAnosCurso;
    private Long numberCandidatura;
    private java.math.BigDecimal numberEctsInscrito;
    private java.math.BigDecimal numberEctsInscritoUltAno;
    private java.math.BigDecimal numberEctsObtidos;
    private java.math.BigDecimal numberEctsObtidosUltAno;
    private Long numberInscRegimeIntegral;
    private Long numberMatriculas;
    private Long numberMesesPropina;
    private String observacoes;
    private String presenteAnoMudouCurso;
    /**
     * setAttribute and setAttributeFromString create these related objects when a dotted name is
     * set, so either one can be non-null without ever having been assigned directly.
     */
    private pt.bratevex.alratro.model.data.web_cse.SasisAluno sasisAluno;
    private pt.bratevex.alratro.model.data.web_cse.SasisProcesso sasisProcesso;
    private Long sasisProcessoId;
    private Long sucesso;
    private String tipoAluno;
    private String tipoIdentificacao;
    private Long titularCet;
    private Long titularCstp;
    private Long titularDoutoramento;
    private Long titularLicenciatura;
    private Long titularMestrado;
    private Long ultAnoInscrito;
    private java.math.BigDecimal vlPropina;
    /**
     * The shared primary key list stays null until getPKFieldList first runs. It is read and
     * written only inside that synchronized getter.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Creates an object with every field null; values are filled in later through the setters or
     * the attribute methods.
     */
    public SasisEnvio() {
    }

    public Long getAnoCurricular() {
        return this.anoCurricular;
    }

    /**
     * Each setter stores its value without any check and returns this, so calls can be chained,
     * for example new SasisEnvio().setId(1L).setSucesso(0L).
     */
    public SasisEnvio setAnoCurricular(Long anoCurricular) {
        this.anoCurricular = anoCurricular;
        return this;
    }

    public Long getAnoInscricaoCurso() {
        return this.anoInscricaoCurso;
    }

    public SasisEnvio setAnoInscricaoCurso(Long anoInscricaoCurso) {
        this.anoInscricaoCurso = anoInscricaoCurso;
        return this;
    }

    public String getAnoLetivoAtual() {
        return this.anoLetivoAtual;
    }

    public SasisEnvio setAnoLetivoAtual(String anoLetivoAtual) {
        this.anoLetivoAtual = anoLetivoAtual;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public SasisEnvio setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public String getCodeCursoOficial() {
        return this.codeCursoOficial;
    }

    public SasisEnvio setCodeCursoOficial(String codeCursoOficial) {
        this.codeCursoOficial = codeCursoOficial;
        return this;
    }

    public String getCodeInstituicaoOficial() {
        return this.codeInstituicaoOficial;
    }

    public SasisEnvio setCodeInstituicaoOficial(String codeInstituicaoOficial) {
        this.codeInstituicaoOficial = codeInstituicaoOficial;
        return this;
    }

    public Long getCodeRegimeIngresso() {
        return this.codeRegimeIngresso;
    }

    public SasisEnvio setCodeRegimeIngresso(Long codeRegimeIngresso) {
        this.codeRegimeIngresso = codeRegimeIngresso;
        return this;
    }

    /**
     * Returns the stored Timestamp itself, and Timestamp is mutable, so changing the returned
     * object changes this field as well.
     */
    public java.sql.Timestamp getDateConclusaoUltAno() {
        return this.dateConclusaoUltAno;
    }

    public SasisEnvio setDateConclusaoUltAno(java.sql.Timestamp dateConclusaoUltAno) {
        this.dateConclusaoUltAno = dateConclusaoUltAno;
        return this;
    }

    public java.sql.Timestamp getDateInscricaoAnoLetivo() {
        return this.dateInscricaoAnoLetivo;
    }

    public SasisEnvio setDateInscricaoAnoLetivo(java.sql.Timestamp dateInscricaoAnoLetivo) {
        this.dateInscricaoAnoLetivo = dateInscricaoAnoLetivo;
        return this;
    }

    public String getDescTipoRegime() {
        return this.descTipoRegime;
    }

    public SasisEnvio setDescTipoRegime(String descTipoRegime) {
        this.descTipoRegime = descTipoRegime;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public SasisEnvio setId(Long id) {
        this.id = id;
        return this;
    }

    public String getIdentificacao() {
        return this.identificacao;
    }

    public SasisEnvio setIdentificacao(String identificacao) {
        this.identificacao = identificacao;
        return this;
    }

    public Long getInscritoAnoLetivoAtual() {
        return this.inscritoAnoLetivoAtual;
    }

    public SasisEnvio setInscritoAnoLetivoAtual(Long inscritoAnoLetivoAtual) {
        this.inscritoAnoLetivoAtual = inscritoAnoLetivoAtual;
        return this;
    }

    public String getLogErro() {
        return this.logErro;
    }

    public SasisEnvio setLogErro(String logErro) {
        this.logErro = logErro;
        return this;
    }

    public Long getMesPrimeiroPagto() {
        return this.mesPrimeiroPagto;
    }

    public SasisEnvio setMesPrimeiroPagto(Long mesPrimeiroPagto) {
        this.mesPrimeiroPagto = mesPrimeiroPagto;
        return this;
    }

    public String getNameCandidato() {
        return this.nameCandidato;
    }

    public SasisEnvio setNameCandidato(String nameCandidato) {
        this.nameCandidato = nameCandidato;
        return this;
    }

    public String getNameCurso() {
        return this.nameCurso;
    }

    public SasisEnvio setNameCurso(String nameCurso) {
        this.nameCurso = nameCurso;
        return this;
    }

    public String getNameInstituicao() {
        return this.nameInstituicao;
    }

    public SasisEnvio setNameInstituicao(String nameInstituicao) {
        this.nameInstituicao = nameInstituicao;
        return this;
    }

    public String getNif() {
        return this.nif;
    }

    public SasisEnvio setNif(String nif) {
        this.nif = nif;
        return this;
    }

    public Long getNumberAnosCurso() {
        return this.numberAnosCurso;
    }

    public SasisEnvio setNumberAnosCurso(Long numberAnosCurso) {
        this.numberAnosCurso = numberAnosCurso;
        return this;
    }

    public Long getNumberCandidatura() {
        return this.numberCandidatura;
    }

    public SasisEnvio setNumberCandidatura(Long numberCandidatura) {
        this.numberCandidatura = numberCandidatura;
        return this;
    }

    public java.math.BigDecimal getNumberEctsInscrito() {
        return this.numberEctsInscrito;
    }

    public SasisEnvio setNumberEctsInscrito(java.math.BigDecimal numberEctsInscrito) {
        this.numberEctsInscrito = numberEctsInscrito;
        return this;
    }

    public java.math.BigDecimal getNumberEctsInscritoUltAno() {
        return this.numberEctsInscritoUltAno;
    }

    public SasisEnvio setNumberEctsInscritoUltAno(java.math.BigDecimal numberEctsInscritoUltAno) {
        this.numberEctsInscritoUltAno = numberEctsInscritoUltAno;
        return this;
    }

    public java.math.BigDecimal getNumberEctsObtidos() {
        return this.numberEctsObtidos;
    }

    public SasisEnvio setNumberEctsObtidos(java.math.BigDecimal numberEctsObtidos) {
        this.numberEctsObtidos = numberEctsObtidos;
        return this;
    }

    public java.math.BigDecimal getNumberEctsObtidosUltAno() {
        return this.numberEctsObtidosUltAno;
    }

    public SasisEnvio setNumberEctsObtidosUltAno(java.math.BigDecimal numberEctsObtidosUltAno) {
        this.numberEctsObtidosUltAno = numberEctsObtidosUltAno;
        return this;
    }

    public Long getNumberInscRegimeIntegral() {
        return this.numberInscRegimeIntegral;
    }

    public SasisEnvio setNumberInscRegimeIntegral(Long numberInscRegimeIntegral) {
        this.numberInscRegimeIntegral = numberInscRegimeIntegral;
        return this;
    }

    public Long getNumberMatriculas() {
        return this.numberMatriculas;
    }

    public SasisEnvio setNumberMatriculas(Long numberMatriculas) {
        this.numberMatriculas = numberMatriculas;
        return this;
    }

    public Long getNumberMesesPropina() {
        return this.numberMesesPropina;
    }

    public SasisEnvio setNumberMesesPropina(Long numberMesesPropina) {
        this.numberMesesPropina = numberMesesPropina;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public SasisEnvio setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public String getPresenteAnoMudouCurso() {
        return this.presenteAnoMudouCurso;
    }

    public SasisEnvio setPresenteAnoMudouCurso(String presenteAnoMudouCurso) {
        this.presenteAnoMudouCurso = presenteAnoMudouCurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_cse.SasisAluno getSasisAluno() {
        return this.sasisAluno;
    }

    public SasisEnvio setSasisAluno(pt.bratevex.alratro.model.data.web_cse.SasisAluno sasisAluno) {
        this.sasisAluno = sasisAluno;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_cse.SasisProcesso getSasisProcesso() {
        return this.sasisProcesso;
    }

    /**
     * setSasisProcesso leaves sasisProcessoId unchanged, and setSasisProcessoId leaves the
     * relation unchanged, so callers must keep the two consistent themselves.
     */
    public SasisEnvio setSasisProcesso(pt.bratevex.alratro.model.data.web_cse.SasisProcesso sasisProcesso) {
        this.sasisProcesso = sasisProcesso;
        return this;
    }

    public Long getSasisProcessoId() {
        return this.sasisProcessoId;
    }

    public SasisEnvio setSasisProcessoId(Long sasisProcessoId) {
        this.sasisProcessoId = sasisProcessoId;
        return this;
    }

    public Long getSucesso() {
        return this.sucesso;
    }

    public SasisEnvio setSucesso(Long sucesso) {
        this.sucesso = sucesso;
        return this;
    }

    public String getTipoAluno() {
        return this.tipoAluno;
    }

    public SasisEnvio setTipoAluno(String tipoAluno) {
        this.tipoAluno = tipoAluno;
        return this;
    }

    public String getTipoIdentificacao() {
        return this.tipoIdentificacao;
    }

    public SasisEnvio setTipoIdentificacao(String tipoIdentificacao) {
        this.tipoIdentificacao = tipoIdentificacao;
        return this;
    }

    public Long getTitularCet() {
        return this.titularCet;
    }

    public SasisEnvio setTitularCet(Long titularCet) {
        this.titularCet = titularCet;
        return this;
    }

    public Long getTitularCstp() {
        return this.titularCstp;
    }

    public SasisEnvio setTitularCstp(Long titularCstp) {
        this.titularCstp = titularCstp;
        return this;
    }

    public Long getTitularDoutoramento() {
        return this.titularDoutoramento;
    }

    public SasisEnvio setTitularDoutoramento(Long titularDoutoramento) {
        this.titularDoutoramento = titularDoutoramento;
        return this;
    }

    public Long getTitularLicenciatura() {
        return this.titularLicenciatura;
    }

    public SasisEnvio setTitularLicenciatura(Long titularLicenciatura) {
        this.titularLicenciatura = titularLicenciatura;
        return this;
    }

    public Long getTitularMestrado() {
        return this.titularMestrado;
    }

    public SasisEnvio setTitularMestrado(Long titularMestrado) {
        this.titularMestrado = titularMestrado;
        return this;
    }

    public Long getUltAnoInscrito() {
        return this.ultAnoInscrito;
    }

    public SasisEnvio setUltAnoInscrito(Long ultAnoInscrito) {
        this.ultAnoInscrito = ultAnoInscrito;
        return this;
    }

    public java.math.BigDecimal getVlPropina() {
        return this.vlPropina;
    }

    public SasisEnvio setVlPropina(java.math.BigDecimal vlPropina) {
        this.vlPropina = vlPropina;
        return this;
    }

    @Override
    public String toString() {
        // Writes the class name, an @ sign, the hash code in hex and then name='value' pairs for
        // every scalar field in the order of the Fields constants. A null field prints as null
        // inside the quotes, so a new object shows anoCurricular='null'. The two related objects
        // are not printed, so their state never appears in the text.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ANOCURRICULAR).append("='").append(getAnoCurricular()).append("' ");
        buffer.append(Fields.ANOINSCRICAOCURSO).append("='").append(getAnoInscricaoCurso()).append("' ");
        buffer.append(Fields.ANOLETIVOATUAL).append("='").append(getAnoLetivoAtual()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODECURSOOFICIAL).append("='").append(getCodeCursoOficial()).append("' ");
        buffer.append(Fields.CODEINSTITUICAOOFICIAL).append("='").append(getCodeInstituicaoOficial()).append("' ");
        buffer.append(Fields.CODEREGIMEINGRESSO).append("='").append(getCodeRegimeIngresso()).append("' ");
        buffer.append(Fields.DATECONCLUSAOULTANO).append("='").append(getDateConclusaoUltAno()).append("' ");
        buffer.append(Fields.DATEINSCRICAOANOLETIVO).append("='").append(getDateInscricaoAnoLetivo()).append("' ");
        buffer.append(Fields.DESCTIPOREGIME).append("='").append(getDescTipoRegime()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDENTIFICACAO).append("='").append(getIdentificacao()).append("' ");
        buffer.append(Fields.INSCRITOANOLETIVOATUAL).append("='").append(getInscritoAnoLetivoAtual()).append("' ");
        buffer.append(Fields.LOGERRO).append("='").append(getLogErro()).append("' ");
        buffer.append(Fields.MESPRIMEIROPAGTO).append("='").append(getMesPrimeiroPagto()).append("' ");
        buffer.append(Fields.NAMECANDIDATO).append("='").append(getNameCandidato()).append("' ");
        buffer.append(Fields.NAMECURSO).append("='").append(getNameCurso()).append("' ");
        buffer.append(Fields.NAMEINSTITUICAO).append("='").append(getNameInstituicao()).append("' ");
        buffer.append(Fields.NIF).append("='").append(getNif()).append("' ");
        buffer.append(Fields.NUMBERANOSCURSO).append("='").append(getNumberAnosCurso()).append("' ");
        buffer.append(Fields.NUMBERCANDIDATURA).append("='").append(getNumberCandidatura()).append("' ");
        buffer.append(Fields.NUMBERECTSINSCRITO).append("='").append(getNumberEctsInscrito()).append("' ");
        buffer.append(Fields.NUMBERECTSINSCRITOULTANO).append("='").append(getNumberEctsInscritoUltAno()).append("' ");
        buffer.append(Fields.NUMBERECTSOBTIDOS).append("='").append(getNumberEctsObtidos()).append("' ");
        buffer.append(Fields.NUMBERECTSOBTIDOSULTANO).append("='").append(getNumberEctsObtidosUltAno()).append("' ");
        buffer.append(Fields.NUMBERINSCREGIMEINTEGRAL).append("='").append(getNumberInscRegimeIntegral()).append("' ");
        buffer.append(Fields.NUMBERMATRICULAS).append("='").append(getNumberMatriculas()).append("' ");
        buffer.append(Fields.NUMBERMESESPROPINA).append("='").append(getNumberMesesPropina()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.PRESENTEANOMUDOUCURSO).append("='").append(getPresenteAnoMudouCurso()).append("' ");
        buffer.append(Fields.SASISPROCESSOID).append("='").append(getSasisProcessoId()).append("' ");
        buffer.append(Fields.SUCESSO).append("='").append(getSucesso()).append("' ");
        buffer.append(Fields.TIPOALUNO).append("='").append(getTipoAluno()).append("' ");
        buffer.append(Fields.TIPOIDENTIFICACAO).append("='").append(getTipoIdentificacao()).append("' ");
        buffer.append(Fields.TITULARCET).append("='").append(getTitularCet()).append("' ");
        buffer.append(Fields.TITULARCSTP).append("='").append(getTitularCstp()).append("' ");
        buffer.append(Fields.TITULARDOUTORAMENTO).append("='").append(getTitularDoutoramento()).append("' ");
        buffer.append(Fields.TITULARLICENCIATURA).append("='").append(getTitularLicenciatura()).append("' ");
        buffer.append(Fields.TITULARMESTRADO).append("='").append(getTitularMestrado()).append("' ");
        buffer.append(Fields.ULTANOINSCRITO).append("='").append(getUltAnoInscrito()).append("' ");
        buffer.append(Fields.VLPROPINA).append("='").append(getVlPropina()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text of both objects, so it uses exactly what toString prints, and the
     * related objects play no part. A null argument throws NullPointerException.
     */
    public boolean equals(SasisEnvio other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into the typed field named by attributeName, with plain names compared without
     * regard to case. Numeric fields trim the text and use Long.valueOf or new BigDecimal, so " 12
     * " becomes 12 and text such as 12a throws NumberFormatException. Null or the empty string
     * sets the field to null. Text made only of spaces is not treated as empty: it trims to the
     * empty string and then fails to parse. String fields are stored exactly as given, with no
     * trimming.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are passed on first, with the related object created if needed and the name
        // split at the first dot only. This prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("sasisAluno.")) {
            if (this.sasisAluno == null)
                this.sasisAluno = new pt.bratevex.alratro.model.data.web_cse.SasisAluno();
            this.sasisAluno.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("sasisProcesso.")) {
            if (this.sasisProcesso == null)
                this.sasisProcesso = new pt.bratevex.alratro.model.data.web_cse.SasisProcesso();
            this.sasisProcesso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain sasisAluno value is read as the related object's id. For example "42" replaces
        // any existing SasisAluno with a new one whose id is set from "42", so the other
        // properties of the old object are dropped. Null or the empty string clears the relation.
        if ("sasisAluno".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.sasisAluno = null;
            else {
                this.sasisAluno = new pt.bratevex.alratro.model.data.web_cse.SasisAluno();
                // Passing the text through the related object's own setAttributeFromString lets
                // that class parse the id into its own key type.
                this.sasisAluno.setAttributeFromString("id", attributeValue);
            }
        }
        // The same rule applies to sasisProcesso, and sasisProcessoId is not changed by it.
        if ("sasisProcesso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.sasisProcesso = null;
            else {
                this.sasisProcesso = new pt.bratevex.alratro.model.data.web_cse.SasisProcesso();
                this.sasisProcesso.setAttributeFromString("id", attributeValue);
            }
        }
        if ("anoCurricular".equalsIgnoreCase(attributeName))
            this.anoCurricular = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("anoInscricaoCurso".equalsIgnoreCase(attributeName))
            this.anoInscricaoCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("anoLetivoAtual".equalsIgnoreCase(attributeName))
            this.anoLetivoAtual = attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCursoOficial".equalsIgnoreCase(attributeName))
            this.codeCursoOficial = attributeValue;
        if ("codeInstituicaoOficial".equalsIgnoreCase(attributeName))
            this.codeInstituicaoOficial = attributeValue;
        if ("codeRegimeIngresso".equalsIgnoreCase(attributeName))
            this.codeRegimeIngresso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dates go through AttributeParser.toDate and are stored as a Timestamp built from the
        // parsed milliseconds. Which text formats are accepted, and what happens with text that
        // cannot be read, is decided by that parser.
        if ("dateConclusaoUltAno".equalsIgnoreCase(attributeName))
            this.dateConclusaoUltAno = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        if ("dateInscricaoAnoLetivo".equalsIgnoreCase(attributeName))
            this.dateInscricaoAnoLetivo = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        if ("descTipoRegime".equalsIgnoreCase(attributeName))
            this.descTipoRegime = attributeValue;
        // id parses like the other Long fields, so an empty key string leaves id null instead of
        // throwing.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("identificacao".equalsIgnoreCase(attributeName))
            this.identificacao = attributeValue;
        if ("inscritoAnoLetivoAtual".equalsIgnoreCase(attributeName))
            this.inscritoAnoLetivoAtual = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("logErro".equalsIgnoreCase(attributeName))
            this.logErro = attributeValue;
        if ("mesPrimeiroPagto".equalsIgnoreCase(attributeName))
            this.mesPrimeiroPagto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nameCandidato".equalsIgnoreCase(attributeName))
            this.nameCandidato = attributeValue;
        if ("nameCurso".equalsIgnoreCase(attributeName))
            this.nameCurso = attributeValue;
        if ("nameInstituicao".equalsIgnoreCase(attributeName))
            this.nameInstituicao = attributeValue;
        if ("nif".equalsIgnoreCase(attributeName))
            this.nif = attributeValue;
        if ("numberAnosCurso".equalsIgnoreCase(attributeName))
            this.numberAnosCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberCandidatura".equalsIgnoreCase(attributeName))
            this.numberCandidatura = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // BigDecimal keeps exactly the digits it is given, so "7.50" is stored with scale 2. It is
        // then unequal under equals to a value of 7.5, although compareTo treats the two as equal.
        if ("numberEctsInscrito".equalsIgnoreCase(attributeName))
            this.numberEctsInscrito = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberEctsInscritoUltAno".equalsIgnoreCase(attributeName))
            this.numberEctsInscritoUltAno = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberEctsObtidos".equalsIgnoreCase(attributeName))
            this.numberEctsObtidos = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberEctsObtidosUltAno".equalsIgnoreCase(attributeName))
            this.numberEctsObtidosUltAno = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberInscRegimeIntegral".equalsIgnoreCase(attributeName))
            this.numberInscRegimeIntegral = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberMatriculas".equalsIgnoreCase(attributeName))
            this.numberMatriculas = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberMesesPropina".equalsIgnoreCase(attributeName))
            this.numberMesesPropina = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("presenteAnoMudouCurso".equalsIgnoreCase(attributeName))
            this.presenteAnoMudouCurso = attributeValue;
        if ("sasisProcessoId".equalsIgnoreCase(attributeName))
            this.sasisProcessoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("sucesso".equalsIgnoreCase(attributeName))
            this.sucesso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipoAluno".equalsIgnoreCase(attributeName))
            this.tipoAluno = attributeValue;
        if ("tipoIdentificacao".equalsIgnoreCase(attributeName))
            this.tipoIdentificacao = attributeValue;
        if ("titularCet".equalsIgnoreCase(attributeName))
            this.titularCet = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("titularCstp".equalsIgnoreCase(attributeName))
            this.titularCstp = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("titularDoutoramento".equalsIgnoreCase(attributeName))
            this.titularDoutoramento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("titularLicenciatura".equalsIgnoreCase(attributeName))
            this.titularLicenciatura = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("titularMestrado".equalsIgnoreCase(attributeName))
            this.titularMestrado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ultAnoInscrito".equalsIgnoreCase(attributeName))
            this.ultAnoInscrito = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("vlPropina".equalsIgnoreCase(attributeName))
            this.vlPropina = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Returns the current session of the factory looked up by SESSION_FACTORY_NAME. No session is
     * opened or closed here, so its lifetime follows whatever session handling the caller has set
     * up.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
