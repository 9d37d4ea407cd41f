/*
 * Hibernate-mapped bean for a project row that exposes its properties through typed getters and
 * setters and also through generic access by name. Callers read by name with
 * getAttributeNoGraphNavigation. They write by name with setAttribute, which takes typed values,
 * or with setAttributeFromString, which takes text. A dotted name such as "contrato.x" is passed
 * on to a related bean that is created on demand. Projeto.FK() returns a Relations object whose
 * methods build property paths for criteria and chain into the Relations of related beans. All
 * instances share the static state: the session-factory name, the FieldAttributes definitions, a
 * placeholder instance used by FK(), and a primary-key list built on first use that holds only
 * "id".
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Projeto,
 * hibernate sessionFactory alratro.
 *
 **/
public class Projeto extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Projeto>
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
         * Each constant holds the exact property name that setAttribute,
         * getAttributeNoGraphNavigation, toString and the Relations path methods use, so renaming
         * a property means changing it in all of those places together.
         */
        public static final String ABSTRACT_ = "abstract_";
        public static final String ACRONIMO = "acronimo";
        public static final String CONCURSO = "concurso";
        public static final String CONTRATOID = "contratoId";
        public static final String CONTRATOPROXYFROMID = "contratoProxyFromId";
        public static final String DATEAPROVACAO = "dateAprovacao";
        public static final String DATECANCREJEICAO = "dateCancRejeicao";
        public static final String DATECRIACAO = "dateCriacao";
        public static final String DATEFIM = "dateFim";
        public static final String DATEFIMEFETIVO = "dateFimEfetivo";
        public static final String DATEINICIO = "dateInicio";
        public static final String DATEINICIOEFETIVO = "dateInicioEfetivo";
        public static final String DATESUBMISSAO = "dateSubmissao";
        public static final String DURACAO = "duracao";
        public static final String ENTIDADE = "entidade";
        public static final String FINANCIAMENTOGLOBAL = "financiamentoGlobal";
        public static final String FINANCIAMENTOINSTITUICAO = "financiamentoInstituicao";
        public static final String FUNCIONARIOSID = "funcionariosId";
        /**
         * The one primary-key property: getPKFieldList adds only this constant, so the data set
         * gets the key string "id".
         */
        public static final String ID = "id";
        public static final String IDDOCPROJETO = "idDocProjeto";
        public static final String IDFILECANDIDATURA = "idFileCandidatura";
        public static final String IDFILEFINANCEIRO = "idFileFinanceiro";
        public static final String IMPACTO = "impacto";
        public static final String OBJETIVO = "objetivo";
        public static final String PCTADIANTAMENTO = "pctAdiantamento";
        public static final String PCTFINANCIAMENTO = "pctFinanciamento";
        public static final String PROJPARTICIPANTEID = "projParticipanteId";
        public static final String PROJPARTICIPANTEPROXYFROMID = "projParticipanteProxyFromId";
        public static final String PRORROGACAO = "prorrogacao";
        public static final String PROTOCOLOID = "protocoloId";
        public static final String PROTOCOLOPROXYFROMID = "protocoloProxyFromId";
        public static final String REFERENCIA = "referencia";
        public static final String REFERENCIASBIBLIOGRAFICAS = "referenciasBibliograficas";
        public static final String RESULTADOS = "resultados";
        public static final String RESUMO = "resumo";
        public static final String REVISAOLITERATURA = "revisaoLiteratura";
        public static final String SINTESEDESCRITIVA = "sinteseDescritiva";
        public static final String TABLECCUSTOSID = "tableCcustosId";
        public static final String TABLECCUSTOSPROXYFROMID = "tableCcustosProxyFromId";
        public static final String TABLEINSTITUICID = "tableInstituicId";
        public static final String TABLEINSTITUICPROXYFROMID = "tableInstituicProxyFromId";
        public static final String TABLEPROJNATUREZAID = "tableProjNaturezaId";
        public static final String TABLEPROJNATUREZAPROXYFROMID = "tableProjNaturezaProxyFromId";
        public static final String TABLEPROJPROGFINID = "tableProjProgFinId";
        public static final String TABLEPROJPROGFINPROXYFROMID = "tableProjProgFinProxyFromId";
        public static final String TABLEPROJSITCANDID = "tableProjSitCandId";
        public static final String TABLEPROJSITCANDPROXYFROMID = "tableProjSitCandProxyFromId";
        public static final String TABLEPROJSITUACAOID = "tableProjSituacaoId";
        public static final String TABLEPROJSITUACAOPROXYFROMID = "tableProjSituacaoProxyFromId";
        public static final String TABLERESPINSTITUCIONALID = "tableRespInstitucionalId";
        public static final String TABLERESPINSTITUCIONALPROXYFROMID = "tableRespInstitucionalProxyFromId";
        public static final String TITULO = "titulo";
        public static final String TITULOINT = "tituloInt";
        /**
         * The constants from here down name association objects and collections rather than plain
         * columns, and values() does not include them.
         */
        public static final String CONTRATO = "contrato";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String PROTOCOLO = "protocolo";
        public static final String TABLEPROJNATUREZA = "tableProjNatureza";
        public static final String TABLEPROJPROGFIN = "tableProjProgFin";
        public static final String TABLEPROJSITCAND = "tableProjSitCand";
        public static final String TABLEPROJSITUACAO = "tableProjSituacao";
        public static final String PROJPARCEIROS = "projParceiros";
        public static final String PROJPARTICIPANTES = "projParticipantes";
        public static final String PROJPLVCHAVES = "projPlvChaves";

        /**
         * Returns the 53 scalar property names, from ABSTRACT_ to TITULOINT, in declaration order,
         * leaving out the ten association and collection names. Each call builds a new ArrayList,
         * so a caller may change the result without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ABSTRACT_);
            _fields.add(ACRONIMO);
            _fields.add(CONCURSO);
            _fields.add(CONTRATOID);
            _fields.add(CONTRATOPROXYFROMID);
            _fields.add(DATEAPROVACAO);
            _fields.add(DATECANCREJEICAO);
            _fields.add(DATECRIACAO);
            _fields.add(DATEFIM);
            _fields.add(DATEFIMEFETIVO);
            _fields.add(DATEINICIO);
            _fields.add(DATEINICIOEFETIVO);
            _fields.add(DATESUBMISSAO);
            _fields.add(DURACAO);
            _fields.add(ENTIDADE);
            _fields.add(FINANCIAMENTOGLOBAL);
            _fields.add(FINANCIAMENTOINSTITUICAO);
            _fields.add(FUNCIONARIOSID);
            _fields.add(ID);
            _fields.add(IDDOCPROJETO);
            _fields.add(IDFILECANDIDATURA);
            _fields.add(IDFILEFINANCEIRO);
            _fields.add(IMPACTO);
            _fields.add(OBJETIVO);
            _fields.add(PCTADIANTAMENTO);
            _fields.add(PCTFINANCIAMENTO);
            _fields.add(PROJPARTICIPANTEID);
            _fields.add(PROJPARTICIPANTEPROXYFROMID);
            _fields.add(PRORROGACAO);
            _fields.add(PROTOCOLOID);
            _fields.add(PROTOCOLOPROXYFROMID);
            _fields.add(REFERENCIA);
            _fields.add(REFERENCIASBIBLIOGRAFICAS);
            _fields.add(RESULTADOS);
            _fields.add(RESUMO);
            _fields.add(REVISAOLITERATURA);
            _fields.add(SINTESEDESCRITIVA);
            _fields.add(TABLECCUSTOSID);
            _fields.add(TABLECCUSTOSPROXYFROMID);
            _fields.add(TABLEINSTITUICID);
            _fields.add(TABLEINSTITUICPROXYFROMID);
            _fields.add(TABLEPROJNATUREZAID);
            _fields.add(TABLEPROJNATUREZAPROXYFROMID);
            _fields.add(TABLEPROJPROGFINID);
            _fields.add(TABLEPROJPROGFINPROXYFROMID);
            _fields.add(TABLEPROJSITCANDID);
            _fields.add(TABLEPROJSITCANDPROXYFROMID);
            _fields.add(TABLEPROJSITUACAOID);
            _fields.add(TABLEPROJSITUACAOPROXYFROMID);
            _fields.add(TABLERESPINSTITUCIONALID);
            _fields.add(TABLERESPINSTITUCIONALPROXYFROMID);
            _fields.add(TITULO);
            _fields.add(TITULOINT);
            return _fields;
        }
    }

    /**
     * One shared definitions object for all Projeto instances; getDefinitions and
     * getDataSetInstance both hand out this same reference rather than a copy.
     */
    public static ProjetoFieldAttributes FieldAttributes = new ProjetoFieldAttributes();

    /**
     * Returns the static FieldAttributes instance, so the answer does not depend on which Projeto
     * it is called on.
     */
    @Override
    public ProjetoFieldAttributes getDefinitions() {
        return Projeto.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to the enclosing Projeto. A null currentPath is what FK() passes
         * to start at the root of a path.
         */
        public Relations(String currentPath) {
            super(Projeto.this, currentPath);
        }

        /**
         * Creates a throwaway Contrato only because its Relations is an inner class that needs an
         * enclosing instance. The new builder continues from this path extended by "contrato", so
         * calls like FK().contrato().ID() can be chained across tables.
         */
        public pt.bratevex.alratro.model.data.web_projeto.Contrato.Relations contrato() {
            pt.bratevex.alratro.model.data.web_projeto.Contrato c = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
            return c.new Relations(buildPath("contrato"));
        }

        /**
         * Funcionarios comes from the csp package rather than web_projeto, but the path is chained
         * the same way as the other relations.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.Protocolo.Relations protocolo() {
            pt.bratevex.alratro.model.data.web_projeto.Protocolo c = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            return c.new Relations(buildPath("protocolo"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza.Relations tableProjNatureza() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza c = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            return c.new Relations(buildPath("tableProjNatureza"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin.Relations tableProjProgFin() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin c = new pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin();
            return c.new Relations(buildPath("tableProjProgFin"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand.Relations tableProjSitCand() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand c = new pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand();
            return c.new Relations(buildPath("tableProjSitCand"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao.Relations tableProjSituacao() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao c = new pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao();
            return c.new Relations(buildPath("tableProjSituacao"));
        }

        /**
         * The three plural relation methods (projParceiros, projParticipantes, projPlvChaves) walk
         * into the element type of a collection property. The path segment is still the
         * collection's property name.
         */
        public pt.bratevex.alratro.model.data.web_projeto.ProjParceiro.Relations projParceiros() {
            pt.bratevex.alratro.model.data.web_projeto.ProjParceiro c = new pt.bratevex.alratro.model.data.web_projeto.ProjParceiro();
            return c.new Relations(buildPath("projParceiros"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.ProjParticipante.Relations projParticipantes() {
            pt.bratevex.alratro.model.data.web_projeto.ProjParticipante c = new pt.bratevex.alratro.model.data.web_projeto.ProjParticipante();
            return c.new Relations(buildPath("projParticipantes"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave.Relations projPlvChaves() {
            pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave c = new pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave();
            return c.new Relations(buildPath("projPlvChaves"));
        }

        /**
         * Each scalar method returns the property name passed through buildPath, so the result
         * depends on the current path this Relations was created with. From FK() it starts from a
         * null base; after contrato() it starts from the contrato path.
         */
        public String ABSTRACT_() {
            return buildPath("abstract_");
        }

        public String ACRONIMO() {
            return buildPath("acronimo");
        }

        public String CONCURSO() {
            return buildPath("concurso");
        }

        /**
         * CONTRATOID builds a path to the plain Long column, while contrato() walks into the
         * associated Contrato bean; the two lead to different properties.
         */
        public String CONTRATOID() {
            return buildPath("contratoId");
        }

        public String CONTRATOPROXYFROMID() {
            return buildPath("contratoProxyFromId");
        }

        public String DATEAPROVACAO() {
            return buildPath("dateAprovacao");
        }

        public String DATECANCREJEICAO() {
            return buildPath("dateCancRejeicao");
        }

        public String DATECRIACAO() {
            return buildPath("dateCriacao");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEFIMEFETIVO() {
            return buildPath("dateFimEfetivo");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DATEINICIOEFETIVO() {
            return buildPath("dateInicioEfetivo");
        }

        public String DATESUBMISSAO() {
            return buildPath("dateSubmissao");
        }

        public String DURACAO() {
            return buildPath("duracao");
        }

        public String ENTIDADE() {
            return buildPath("entidade");
        }

        public String FINANCIAMENTOGLOBAL() {
            return buildPath("financiamentoGlobal");
        }

        public String FINANCIAMENTOINSTITUICAO() {
            return buildPath("financiamentoInstituicao");
        }

        public String FUNCIONARIOSID() {
            return buildPath("funcionariosId");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IDDOCPROJETO() {
            return buildPath("idDocProjeto");
        }

        public String IDFILECANDIDATURA() {
            return buildPath("idFileCandidatura");
        }

        public String IDFILEFINANCEIRO() {
            return buildPath("idFileFinanceiro");
        }

        public String IMPACTO() {
            return buildPath("impacto");
        }

        public String OBJETIVO() {
            return buildPath("objetivo");
        }

        public String PCTADIANTAMENTO() {
            return buildPath("pctAdiantamento");
        }

        public String PCTFINANCIAMENTO() {
            return buildPath("pctFinanciamento");
        }

        public String PROJPARTICIPANTEID() {
            return buildPath("projParticipanteId");
        }

        public String PROJPARTICIPANTEPROXYFROMID() {
            return buildPath("projParticipanteProxyFromId");
        }

        public String PRORROGACAO() {
            return buildPath("prorrogacao");
        }

        public String PROTOCOLOID() {
            return buildPath("protocoloId");
        }

        public String PROTOCOLOPROXYFROMID() {
            return buildPath("protocoloProxyFromId");
        }

        public String REFERENCIA() {
            return buildPath("referencia");
        }

        public String REFERENCIASBIBLIOGRAFICAS() {
            return buildPath("referenciasBibliograficas");
        }

        public String RESULTADOS() {
            return buildPath("resultados");
        }

        public String RESUMO() {
            return buildPath("resumo");
        }

        public String REVISAOLITERATURA() {
            return buildPath("revisaoLiteratura");
        }

        public String SINTESEDESCRITIVA() {
            return buildPath("sinteseDescritiva");
        }

        public String TABLECCUSTOSID() {
            return buildPath("tableCcustosId");
        }

        public String TABLECCUSTOSPROXYFROMID() {
            return buildPath("tableCcustosProxyFromId");
        }

        public String TABLEINSTITUICID() {
            return buildPath("tableInstituicId");
        }

        public String TABLEINSTITUICPROXYFROMID() {
            return buildPath("tableInstituicProxyFromId");
        }

        public String TABLEPROJNATUREZAID() {
            return buildPath("tableProjNaturezaId");
        }

        public String TABLEPROJNATUREZAPROXYFROMID() {
            return buildPath("tableProjNaturezaProxyFromId");
        }

        public String TABLEPROJPROGFINID() {
            return buildPath("tableProjProgFinId");
        }

        public String TABLEPROJPROGFINPROXYFROMID() {
            return buildPath("tableProjProgFinProxyFromId");
        }

        public String TABLEPROJSITCANDID() {
            return buildPath("tableProjSitCandId");
        }

        public String TABLEPROJSITCANDPROXYFROMID() {
            return buildPath("tableProjSitCandProxyFromId");
        }

        public String TABLEPROJSITUACAOID() {
            return buildPath("tableProjSituacaoId");
        }

        public String TABLEPROJSITUACAOPROXYFROMID() {
            return buildPath("tableProjSituacaoProxyFromId");
        }

        public String TABLERESPINSTITUCIONALID() {
            return buildPath("tableRespInstitucionalId");
        }

        public String TABLERESPINSTITUCIONALPROXYFROMID() {
            return buildPath("tableRespInstitucionalProxyFromId");
        }

        public String TITULO() {
            return buildPath("titulo");
        }

        public String TITULOINT() {
            return buildPath("tituloInt");
        }

    }

    /**
     * Placeholder instance that exists only to act as the enclosing object FK() needs to create a
     * Relations. It is built during class initialisation, using the empty constructor.
     */
    private static Projeto dummyObj = new Projeto();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new root path builder with no base path, so builders from separate
        // calls do not share state.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance wrapper for callers that hold a Projeto; it returns a new data set on each call,
     * exactly as the static factory does.
     */
    public IDataSet<Projeto> getDataSet() {
        return Projeto.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Projeto> getDataSetInstance() {
        // Builds a fresh HibernateDataSet on each call. It passes the session factory looked up by
        // SESSION_FACTORY_NAME, the key list joined as "id", and the shared FieldAttributes
        // definitions.
        return new HibernateDataSet(Projeto.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads one property by name with a chain of case-insensitive tests, so "TITULO" and "titulo"
     * both return the titulo field. The first match returns at once. A name that matches nothing
     * returns null, and so does a null name, because equalsIgnoreCase(null) is false. A caller
     * therefore cannot tell an unknown name from a property that is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("abstract_".equalsIgnoreCase(attributeName))
            return this.abstract_;
        if ("acronimo".equalsIgnoreCase(attributeName))
            return this.acronimo;
        if ("concurso".equalsIgnoreCase(attributeName))
            return this.concurso;
        // Returns the associated object as it is held, which may be a stub that only has an id,
        // for example one set by setContratoProxyFromId. Dotted names are not followed here.
        if ("contrato".equalsIgnoreCase(attributeName))
            return this.contrato;
        if ("contratoId".equalsIgnoreCase(attributeName))
            return this.contratoId;
        if ("contratoProxyFromId".equalsIgnoreCase(attributeName))
            return this.contratoProxyFromId;
        if ("dateAprovacao".equalsIgnoreCase(attributeName))
            return this.dateAprovacao;
        if ("dateCancRejeicao".equalsIgnoreCase(attributeName))
            return this.dateCancRejeicao;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            return this.dateCriacao;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateFimEfetivo".equalsIgnoreCase(attributeName))
            return this.dateFimEfetivo;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("dateInicioEfetivo".equalsIgnoreCase(attributeName))
            return this.dateInicioEfetivo;
        if ("dateSubmissao".equalsIgnoreCase(attributeName))
            return this.dateSubmissao;
        if ("duracao".equalsIgnoreCase(attributeName))
            return this.duracao;
        if ("entidade".equalsIgnoreCase(attributeName))
            return this.entidade;
        if ("financiamentoGlobal".equalsIgnoreCase(attributeName))
            return this.financiamentoGlobal;
        if ("financiamentoInstituicao".equalsIgnoreCase(attributeName))
            return this.financiamentoInstituicao;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            return this.funcionariosId;
        // The primary key; if the bean is new and id was never set, this returns null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idDocProjeto".equalsIgnoreCase(attributeName))
            return this.idDocProjeto;
        if ("idFileCandidatura".equalsIgnoreCase(attributeName))
            return this.idFileCandidatura;
        if ("idFileFinanceiro".equalsIgnoreCase(attributeName))
            return this.idFileFinanceiro;
        if ("impacto".equalsIgnoreCase(attributeName))
            return this.impacto;
        if ("objetivo".equalsIgnoreCase(attributeName))
            return this.objetivo;
        if ("pctAdiantamento".equalsIgnoreCase(attributeName))
            return this.pctAdiantamento;
        if ("pctFinanciamento".equalsIgnoreCase(attributeName))
            return this.pctFinanciamento;
        // Collection properties return the Set reference itself, so changes made by the caller act
        // on this bean's collection.
        if ("projParceiros".equalsIgnoreCase(attributeName))
            return this.projParceiros;
        if ("projParticipanteId".equalsIgnoreCase(attributeName))
            return this.projParticipanteId;
        if ("projParticipanteProxyFromId".equalsIgnoreCase(attributeName))
            return this.projParticipanteProxyFromId;
        if ("projParticipantes".equalsIgnoreCase(attributeName))
            return this.projParticipantes;
        if ("projPlvChaves".equalsIgnoreCase(attributeName))
            return this.projPlvChaves;
        if ("prorrogacao".equalsIgnoreCase(attributeName))
            return this.prorrogacao;
        if ("protocolo".equalsIgnoreCase(attributeName))
            return this.protocolo;
        if ("protocoloId".equalsIgnoreCase(attributeName))
            return this.protocoloId;
        if ("protocoloProxyFromId".equalsIgnoreCase(attributeName))
            return this.protocoloProxyFromId;
        if ("referencia".equalsIgnoreCase(attributeName))
            return this.referencia;
        if ("referenciasBibliograficas".equalsIgnoreCase(attributeName))
            return this.referenciasBibliograficas;
        if ("resultados".equalsIgnoreCase(attributeName))
            return this.resultados;
        if ("resumo".equalsIgnoreCase(attributeName))
            return this.resumo;
        if ("revisaoLiteratura".equalsIgnoreCase(attributeName))
            return this.revisaoLiteratura;
        if ("sinteseDescritiva".equalsIgnoreCase(attributeName))
            return this.sinteseDescritiva;
        if ("tableCcustosId".equalsIgnoreCase(attributeName))
            return this.tableCcustosId;
        if ("tableCcustosProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableCcustosProxyFromId;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            return this.tableInstituicId;
        if ("tableInstituicProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableInstituicProxyFromId;
        if ("tableProjNatureza".equalsIgnoreCase(attributeName))
            return this.tableProjNatureza;
        if ("tableProjNaturezaId".equalsIgnoreCase(attributeName))
            return this.tableProjNaturezaId;
        if ("tableProjNaturezaProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableProjNaturezaProxyFromId;
        if ("tableProjProgFin".equalsIgnoreCase(attributeName))
            return this.tableProjProgFin;
        if ("tableProjProgFinId".equalsIgnoreCase(attributeName))
            return this.tableProjProgFinId;
        if ("tableProjProgFinProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableProjProgFinProxyFromId;
        if ("tableProjSitCand".equalsIgnoreCase(attributeName))
            return this.tableProjSitCand;
        if ("tableProjSitCandId".equalsIgnoreCase(attributeName))
            return this.tableProjSitCandId;
        if ("tableProjSitCandProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableProjSitCandProxyFromId;
        if ("tableProjSituacao".equalsIgnoreCase(attributeName))
            return this.tableProjSituacao;
        if ("tableProjSituacaoId".equalsIgnoreCase(attributeName))
            return this.tableProjSituacaoId;
        if ("tableProjSituacaoProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableProjSituacaoProxyFromId;
        if ("tableRespInstitucionalId".equalsIgnoreCase(attributeName))
            return this.tableRespInstitucionalId;
        if ("tableRespInstitucionalProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableRespInstitucionalProxyFromId;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        if ("tituloInt".equalsIgnoreCase(attributeName))
            return this.tituloInt;
        // Reached for any name not listed above, including every dotted name such as
        // "contrato.id".
        return null;
    }

    /**
     * Writes one property by name. There are no early returns, so every test runs. The plain tests
     * ignore case, but the dotted tests use startsWith and are case-sensitive: "Contrato.id" is
     * ignored, while "contrato.id" reaches the Contrato. A value of the wrong runtime type throws
     * ClassCastException. A name that matches nothing is ignored without error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("contrato".equalsIgnoreCase(attributeName))
            this.contrato = (pt.bratevex.alratro.model.data.web_projeto.Contrato) attributeValue;
        // For a dotted name the part after the first dot goes to the related bean's own
        // setAttribute. If the relation is null, an empty Contrato is created first, so setting a
        // nested value on a project with no contrato gives a new, unsaved Contrato.
        if (attributeName != null && attributeName.startsWith("contrato.")) {
            if (this.contrato == null)
                this.contrato = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
            // The limit of 2 in split keeps any deeper dots in the remainder:
            // "contrato.protocolo.id" sends "protocolo.id" to the Contrato, which can forward it
            // again.
            this.contrato.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("protocolo".equalsIgnoreCase(attributeName))
            this.protocolo = (pt.bratevex.alratro.model.data.web_projeto.Protocolo) attributeValue;
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjNatureza".equalsIgnoreCase(attributeName))
            this.tableProjNatureza = (pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjNatureza.")) {
            if (this.tableProjNatureza == null)
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            this.tableProjNatureza.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjProgFin".equalsIgnoreCase(attributeName))
            this.tableProjProgFin = (pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjProgFin.")) {
            if (this.tableProjProgFin == null)
                this.tableProjProgFin = new pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin();
            this.tableProjProgFin.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjSitCand".equalsIgnoreCase(attributeName))
            this.tableProjSitCand = (pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjSitCand.")) {
            if (this.tableProjSitCand == null)
                this.tableProjSitCand = new pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand();
            this.tableProjSitCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjSituacao".equalsIgnoreCase(attributeName))
            this.tableProjSituacao = (pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjSituacao.")) {
            if (this.tableProjSituacao == null)
                this.tableProjSituacao = new pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao();
            this.tableProjSituacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // From here on, plain properties are assigned with a cast to the field's type; a null
        // value casts cleanly and clears the field.
        if ("abstract_".equalsIgnoreCase(attributeName))
            this.abstract_ = (String) attributeValue;
        if ("acronimo".equalsIgnoreCase(attributeName))
            this.acronimo = (String) attributeValue;
        if ("concurso".equalsIgnoreCase(attributeName))
            this.concurso = (String) attributeValue;
        // Id fields need a Long, not an Integer or a String: passing Integer 5 here throws
        // ClassCastException. setAttributeFromString is the path that parses text.
        if ("contratoId".equalsIgnoreCase(attributeName))
            this.contratoId = (Long) attributeValue;
        // Unlike setContratoProxyFromId, assigning by name only stores this Long and leaves the
        // contrato object untouched.
        if ("contratoProxyFromId".equalsIgnoreCase(attributeName))
            this.contratoProxyFromId = (Long) attributeValue;
        if ("dateAprovacao".equalsIgnoreCase(attributeName))
            this.dateAprovacao = (java.util.Date) attributeValue;
        if ("dateCancRejeicao".equalsIgnoreCase(attributeName))
            this.dateCancRejeicao = (java.util.Date) attributeValue;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateFimEfetivo".equalsIgnoreCase(attributeName))
            this.dateFimEfetivo = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("dateInicioEfetivo".equalsIgnoreCase(attributeName))
            this.dateInicioEfetivo = (java.util.Date) attributeValue;
        if ("dateSubmissao".equalsIgnoreCase(attributeName))
            this.dateSubmissao = (java.util.Date) attributeValue;
        if ("duracao".equalsIgnoreCase(attributeName))
            this.duracao = (Long) attributeValue;
        if ("entidade".equalsIgnoreCase(attributeName))
            this.entidade = (String) attributeValue;
        if ("financiamentoGlobal".equalsIgnoreCase(attributeName))
            this.financiamentoGlobal = (String) attributeValue;
        if ("financiamentoInstituicao".equalsIgnoreCase(attributeName))
            this.financiamentoInstituicao = (String) attributeValue;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idDocProjeto".equalsIgnoreCase(attributeName))
            this.idDocProjeto = (Long) attributeValue;
        if ("idFileCandidatura".equalsIgnoreCase(attributeName))
            this.idFileCandidatura = (Long) attributeValue;
        if ("idFileFinanceiro".equalsIgnoreCase(attributeName))
            this.idFileFinanceiro = (Long) attributeValue;
        if ("impacto".equalsIgnoreCase(attributeName))
            this.impacto = (String) attributeValue;
        if ("objetivo".equalsIgnoreCase(attributeName))
            this.objetivo = (String) attributeValue;
        // The percentage fields need a java.math.BigDecimal instance; a Double or a String fails
        // the cast.
        if ("pctAdiantamento".equalsIgnoreCase(attributeName))
            this.pctAdiantamento = (java.math.BigDecimal) attributeValue;
        if ("pctFinanciamento".equalsIgnoreCase(attributeName))
            this.pctFinanciamento = (java.math.BigDecimal) attributeValue;
        if ("projParticipanteId".equalsIgnoreCase(attributeName))
            this.projParticipanteId = (Long) attributeValue;
        if ("projParticipanteProxyFromId".equalsIgnoreCase(attributeName))
            this.projParticipanteProxyFromId = (Long) attributeValue;
        if ("prorrogacao".equalsIgnoreCase(attributeName))
            this.prorrogacao = (String) attributeValue;
        if ("protocoloId".equalsIgnoreCase(attributeName))
            this.protocoloId = (Long) attributeValue;
        if ("protocoloProxyFromId".equalsIgnoreCase(attributeName))
            this.protocoloProxyFromId = (Long) attributeValue;
        if ("referencia".equalsIgnoreCase(attributeName))
            this.referencia = (String) attributeValue;
        if ("referenciasBibliograficas".equalsIgnoreCase(attributeName))
            this.referenciasBibliograficas = (String) attributeValue;
        if ("resultados".equalsIgnoreCase(attributeName))
            this.resultados = (String) attributeValue;
        if ("resumo".equalsIgnoreCase(attributeName))
            this.resumo = (String) attributeValue;
        if ("revisaoLiteratura".equalsIgnoreCase(attributeName))
            this.revisaoLiteratura = (String) attributeValue;
        if ("sinteseDescritiva".equalsIgnoreCase(attributeName))
            this.sinteseDescritiva = (String) attributeValue;
        // tableCcustosId and its proxy field are Strings, unlike the other id fields, so they take
        // a String here.
        if ("tableCcustosId".equalsIgnoreCase(attributeName))
            this.tableCcustosId = (String) attributeValue;
        if ("tableCcustosProxyFromId".equalsIgnoreCase(attributeName))
            this.tableCcustosProxyFromId = (String) attributeValue;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = (Long) attributeValue;
        if ("tableInstituicProxyFromId".equalsIgnoreCase(attributeName))
            this.tableInstituicProxyFromId = (Long) attributeValue;
        if ("tableProjNaturezaId".equalsIgnoreCase(attributeName))
            this.tableProjNaturezaId = (Long) attributeValue;
        if ("tableProjNaturezaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjNaturezaProxyFromId = (Long) attributeValue;
        if ("tableProjProgFinId".equalsIgnoreCase(attributeName))
            this.tableProjProgFinId = (Long) attributeValue;
        if ("tableProjProgFinProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjProgFinProxyFromId = (Long) attributeValue;
        if ("tableProjSitCandId".equalsIgnoreCase(attributeName))
            this.tableProjSitCandId = (Long) attributeValue;
        if ("tableProjSitCandProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjSitCandProxyFromId = (Long) attributeValue;
        if ("tableProjSituacaoId".equalsIgnoreCase(attributeName))
            this.tableProjSituacaoId = (Long) attributeValue;
        if ("tableProjSituacaoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjSituacaoProxyFromId = (Long) attributeValue;
        if ("tableRespInstitucionalId".equalsIgnoreCase(attributeName))
            this.tableRespInstitucionalId = (Long) attributeValue;
        if ("tableRespInstitucionalProxyFromId".equalsIgnoreCase(attributeName))
            this.tableRespInstitucionalProxyFromId = (Long) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
        if ("tituloInt".equalsIgnoreCase(attributeName))
            this.tituloInt = (String) attributeValue;
        // These collection casts are unchecked: any Set is accepted at runtime whatever its
        // element type, and a wrong element type only fails when an element is read.
        if ("projParceiros".equalsIgnoreCase(attributeName))
            this.projParceiros = (java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjParceiro>) attributeValue;
        if ("projParticipantes".equalsIgnoreCase(attributeName))
            this.projParticipantes = (java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjParticipante>) attributeValue;
        if ("projPlvChaves".equalsIgnoreCase(attributeName))
            this.projPlvChaves = (java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list on first use. The synchronized keyword keeps two threads from building
        // it at the same time. Later calls return the same mutable list, so anything added to it
        // by a caller affects every later caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // Only "id" is added, so the key list has exactly one entry and isCompositePK returns
            // false.
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: with the single key "id" the result is "id",
     * and a list of ["a","b"] would give "a,b". getDataSetInstance passes this string to
     * HibernateDataSet.
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // getPKFieldList is called on each pass; it is synchronized, but once the list exists it
        // only returns it.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the static method on ProjetoFieldAttributes, so every instance gives the same
     * answer.
     */
    public String getDescriptionField() {
        return ProjetoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Projeto.getPKFieldList();
    }

    /**
     * True only when more than one key name is listed; with just "id" this returns false.
     */
    public boolean isCompositePK() {
        return (Projeto.getPKFieldList().size() > 1);
    }

    /**
     * Returns text for one property. A dotted name goes to getAttributeAsStringParseBeanPath, and
     * any other name goes through getAttribute. A null property or unknown name gives the empty
     * string, and any other value gives its toString() with surrounding whitespace trimmed. A null
     * attributeName throws NullPointerException from contains.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Dates and BigDecimals come back in their own toString form, not in the text format that
        // setAttributeFromString parses.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Trimming means a titulo stored as "  Foo " is returned as "Foo", while getAttribute
        // still returns it untrimmed.
        return value.toString().trim();
    }

    private String abstract_;
    private String acronimo;
    private String concurso;
    /**
     * Each association has both the object field and a plain id field such as contratoId. The
     * plain setters of each field leave the other one unchanged, so the two can disagree.
     */
    private pt.bratevex.alratro.model.data.web_projeto.Contrato contrato;
    private Long contratoId;
    /**
     * The ProxyFromId fields are a second way to set a relation. Their setters either build a stub
     * related object (contrato, protocolo and the four TableProj ones) or copy the value into the
     * matching Id field (projParticipante, tableCcustos, tableInstituic, tableRespInstitucional).
     */
    private Long contratoProxyFromId;
    private java.util.Date dateAprovacao;
    private java.util.Date dateCancRejeicao;
    private java.util.Date dateCriacao;
    private java.util.Date dateFim;
    private java.util.Date dateFimEfetivo;
    private java.util.Date dateInicio;
    private java.util.Date dateInicioEfetivo;
    private java.util.Date dateSubmissao;
    private Long duracao;
    private String entidade;
    private String financiamentoGlobal;
    private String financiamentoInstituicao;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long funcionariosId;
    private Long id;
    private Long idDocProjeto;
    private Long idFileCandidatura;
    private Long idFileFinanceiro;
    private String impacto;
    private String objetivo;
    /**
     * The percentage fields are BigDecimal, so a value parsed from text keeps its scale: "12.50"
     * is stored with two decimals.
     */
    private java.math.BigDecimal pctAdiantamento;
    private java.math.BigDecimal pctFinanciamento;
    /**
     * The three collections start as null on a new bean; nothing in this class creates them on
     * demand.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjParceiro> projParceiros;
    private Long projParticipanteId;
    private Long projParticipanteProxyFromId;
    private java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjParticipante> projParticipantes;
    private java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave> projPlvChaves;
    private String prorrogacao;
    private pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo;
    private Long protocoloId;
    private Long protocoloProxyFromId;
    private String referencia;
    private String referenciasBibliograficas;
    private String resultados;
    private String resumo;
    private String revisaoLiteratura;
    private String sinteseDescritiva;
    /**
     * The only id pair held as String; setAttributeFromString stores its text as-is instead of
     * parsing it.
     */
    private String tableCcustosId;
    private String tableCcustosProxyFromId;
    private Long tableInstituicId;
    private Long tableInstituicProxyFromId;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza tableProjNatureza;
    private Long tableProjNaturezaId;
    private Long tableProjNaturezaProxyFromId;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin tableProjProgFin;
    private Long tableProjProgFinId;
    private Long tableProjProgFinProxyFromId;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand tableProjSitCand;
    private Long tableProjSitCandId;
    private Long tableProjSitCandProxyFromId;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao tableProjSituacao;
    private Long tableProjSituacaoId;
    private Long tableProjSituacaoProxyFromId;
    private Long tableRespInstitucionalId;
    private Long tableRespInstitucionalProxyFromId;
    private String titulo;
    private String tituloInt;
    /**
     * Left null until getPKFieldList fills it on first use.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Needed by Hibernate and by the placeholder instance; it leaves every field null.
     */
    public Projeto() {
    }

    /**
     * Sets only the key. The ProxyFromId setters use this form to build stubs for Contrato and the
     * other related beans.
     */
    public Projeto(Long id) {
        this.id = id;
    }

    public String getAbstract_() {
        return this.abstract_;
    }

    /**
     * Every setter in this class returns this, so calls can be chained as new
     * Projeto().setTitulo(t).setAcronimo(a).
     */
    public Projeto setAbstract_(String abstract_) {
        this.abstract_ = abstract_;
        return this;
    }

    public String getAcronimo() {
        return this.acronimo;
    }

    public Projeto setAcronimo(String acronimo) {
        this.acronimo = acronimo;
        return this;
    }

    public String getConcurso() {
        return this.concurso;
    }

    public Projeto setConcurso(String concurso) {
        this.concurso = concurso;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Contrato getContrato() {
        return this.contrato;
    }

    /**
     * Replaces the association object only; contratoId and contratoProxyFromId keep their old
     * values.
     */
    public Projeto setContrato(pt.bratevex.alratro.model.data.web_projeto.Contrato contrato) {
        this.contrato = contrato;
        return this;
    }

    public Long getContratoId() {
        return this.contratoId;
    }

    /**
     * Changes the plain id only; the contrato object is not rebuilt.
     */
    public Projeto setContratoId(Long contratoId) {
        this.contratoId = contratoId;
        return this;
    }

    public Long getContratoProxyFromId() {
        return this.contratoProxyFromId;
    }

    /**
     * Stores the id and also replaces contrato. A null id clears the relation, and any other value
     * gives a new Contrato holding just that id. Passing 7 leaves contrato as new Contrato(7),
     * which drops any Contrato that was set before.
     */
    public Projeto setContratoProxyFromId(Long contratoProxyFromId) {
        this.contratoProxyFromId = contratoProxyFromId;
        this.contrato = contratoProxyFromId == null ? null : new pt.bratevex.alratro.model.data.web_projeto.Contrato(contratoProxyFromId);
        return this;
    }

    public java.util.Date getDateAprovacao() {
        return this.dateAprovacao;
    }

    public Projeto setDateAprovacao(java.util.Date dateAprovacao) {
        this.dateAprovacao = dateAprovacao;
        return this;
    }

    public java.util.Date getDateCancRejeicao() {
        return this.dateCancRejeicao;
    }

    public Projeto setDateCancRejeicao(java.util.Date dateCancRejeicao) {
        this.dateCancRejeicao = dateCancRejeicao;
        return this;
    }

    public java.util.Date getDateCriacao() {
        return this.dateCriacao;
    }

    public Projeto setDateCriacao(java.util.Date dateCriacao) {
        this.dateCriacao = dateCriacao;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public Projeto setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateFimEfetivo() {
        return this.dateFimEfetivo;
    }

    public Projeto setDateFimEfetivo(java.util.Date dateFimEfetivo) {
        this.dateFimEfetivo = dateFimEfetivo;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public Projeto setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public java.util.Date getDateInicioEfetivo() {
        return this.dateInicioEfetivo;
    }

    public Projeto setDateInicioEfetivo(java.util.Date dateInicioEfetivo) {
        this.dateInicioEfetivo = dateInicioEfetivo;
        return this;
    }

    public java.util.Date getDateSubmissao() {
        return this.dateSubmissao;
    }

    public Projeto setDateSubmissao(java.util.Date dateSubmissao) {
        this.dateSubmissao = dateSubmissao;
        return this;
    }

    public Long getDuracao() {
        return this.duracao;
    }

    public Projeto setDuracao(Long duracao) {
        this.duracao = duracao;
        return this;
    }

    public String getEntidade() {
        return this.entidade;
    }

    public Projeto setEntidade(String entidade) {
        this.entidade = entidade;
        return this;
    }

    public String getFinanciamentoGlobal() {
        return this.financiamentoGlobal;
    }

    public Projeto setFinanciamentoGlobal(String financiamentoGlobal) {
        this.financiamentoGlobal = financiamentoGlobal;
        return this;
    }

    public String getFinanciamentoInstituicao() {
        return this.financiamentoInstituicao;
    }

    public Projeto setFinanciamentoInstituicao(String financiamentoInstituicao) {
        this.financiamentoInstituicao = financiamentoInstituicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public Projeto setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getFuncionariosId() {
        return this.funcionariosId;
    }

    public Projeto setFuncionariosId(Long funcionariosId) {
        this.funcionariosId = funcionariosId;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Changes the key used by getInstance-style lookups and by the data set. Nothing else is
     * recalculated.
     */
    public Projeto setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdDocProjeto() {
        return this.idDocProjeto;
    }

    public Projeto setIdDocProjeto(Long idDocProjeto) {
        this.idDocProjeto = idDocProjeto;
        return this;
    }

    public Long getIdFileCandidatura() {
        return this.idFileCandidatura;
    }

    public Projeto setIdFileCandidatura(Long idFileCandidatura) {
        this.idFileCandidatura = idFileCandidatura;
        return this;
    }

    public Long getIdFileFinanceiro() {
        return this.idFileFinanceiro;
    }

    public Projeto setIdFileFinanceiro(Long idFileFinanceiro) {
        this.idFileFinanceiro = idFileFinanceiro;
        return this;
    }

    public String getImpacto() {
        return this.impacto;
    }

    public Projeto setImpacto(String impacto) {
        this.impacto = impacto;
        return this;
    }

    public String getObjetivo() {
        return this.objetivo;
    }

    public Projeto setObjetivo(String objetivo) {
        this.objetivo = objetivo;
        return this;
    }

    public java.math.BigDecimal getPctAdiantamento() {
        return this.pctAdiantamento;
    }

    public Projeto setPctAdiantamento(java.math.BigDecimal pctAdiantamento) {
        this.pctAdiantamento = pctAdiantamento;
        return this;
    }

    public java.math.BigDecimal getPctFinanciamento() {
        return this.pctFinanciamento;
    }

    public Projeto setPctFinanciamento(java.math.BigDecimal pctFinanciamento) {
        this.pctFinanciamento = pctFinanciamento;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjParceiro> getProjParceiros() {
        return this.projParceiros;
    }

    public Projeto setProjParceiros(java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjParceiro> projParceiros) {
        this.projParceiros = projParceiros;
        return this;
    }

    public Long getProjParticipanteId() {
        return this.projParticipanteId;
    }

    public Projeto setProjParticipanteId(Long projParticipanteId) {
        this.projParticipanteId = projParticipanteId;
        return this;
    }

    public Long getProjParticipanteProxyFromId() {
        return this.projParticipanteProxyFromId;
    }

    /**
     * This proxy field copies its value into projParticipanteId instead of building an object,
     * because the bean has no single ProjParticipante field. Passing null clears both.
     */
    public Projeto setProjParticipanteProxyFromId(Long projParticipanteProxyFromId) {
        this.projParticipanteProxyFromId = projParticipanteProxyFromId;
        this.projParticipanteId = projParticipanteProxyFromId;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjParticipante> getProjParticipantes() {
        return this.projParticipantes;
    }

    public Projeto setProjParticipantes(java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjParticipante> projParticipantes) {
        this.projParticipantes = projParticipantes;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave> getProjPlvChaves() {
        return this.projPlvChaves;
    }

    public Projeto setProjPlvChaves(java.util.Set<pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave> projPlvChaves) {
        this.projPlvChaves = projPlvChaves;
        return this;
    }

    public String getProrrogacao() {
        return this.prorrogacao;
    }

    public Projeto setProrrogacao(String prorrogacao) {
        this.prorrogacao = prorrogacao;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Protocolo getProtocolo() {
        return this.protocolo;
    }

    public Projeto setProtocolo(pt.bratevex.alratro.model.data.web_projeto.Protocolo protocolo) {
        this.protocolo = protocolo;
        return this;
    }

    public Long getProtocoloId() {
        return this.protocoloId;
    }

    public Projeto setProtocoloId(Long protocoloId) {
        this.protocoloId = protocoloId;
        return this;
    }

    public Long getProtocoloProxyFromId() {
        return this.protocoloProxyFromId;
    }

    /**
     * Works like setContratoProxyFromId: a null id clears protocolo, and any other id gives a stub
     * Protocolo holding only that id.
     */
    public Projeto setProtocoloProxyFromId(Long protocoloProxyFromId) {
        this.protocoloProxyFromId = protocoloProxyFromId;
        this.protocolo = protocoloProxyFromId == null ? null : new pt.bratevex.alratro.model.data.web_projeto.Protocolo(protocoloProxyFromId);
        return this;
    }

    public String getReferencia() {
        return this.referencia;
    }

    public Projeto setReferencia(String referencia) {
        this.referencia = referencia;
        return this;
    }

    public String getReferenciasBibliograficas() {
        return this.referenciasBibliograficas;
    }

    public Projeto setReferenciasBibliograficas(String referenciasBibliograficas) {
        this.referenciasBibliograficas = referenciasBibliograficas;
        return this;
    }

    public String getResultados() {
        return this.resultados;
    }

    public Projeto setResultados(String resultados) {
        this.resultados = resultados;
        return this;
    }

    public String getResumo() {
        return this.resumo;
    }

    public Projeto setResumo(String resumo) {
        this.resumo = resumo;
        return this;
    }

    public String getRevisaoLiteratura() {
        return this.revisaoLiteratura;
    }

    public Projeto setRevisaoLiteratura(String revisaoLiteratura) {
        this.revisaoLiteratura = revisaoLiteratura;
        return this;
    }

    public String getSinteseDescritiva() {
        return this.sinteseDescritiva;
    }

    public Projeto setSinteseDescritiva(String sinteseDescritiva) {
        this.sinteseDescritiva = sinteseDescritiva;
        return this;
    }

    public String getTableCcustosId() {
        return this.tableCcustosId;
    }

    public Projeto setTableCcustosId(String tableCcustosId) {
        this.tableCcustosId = tableCcustosId;
        return this;
    }

    public String getTableCcustosProxyFromId() {
        return this.tableCcustosProxyFromId;
    }

    /**
     * Copies the String id into tableCcustosId as well; there is no tableCcustos object to build.
     */
    public Projeto setTableCcustosProxyFromId(String tableCcustosProxyFromId) {
        this.tableCcustosProxyFromId = tableCcustosProxyFromId;
        this.tableCcustosId = tableCcustosProxyFromId;
        return this;
    }

    public Long getTableInstituicId() {
        return this.tableInstituicId;
    }

    public Projeto setTableInstituicId(Long tableInstituicId) {
        this.tableInstituicId = tableInstituicId;
        return this;
    }

    public Long getTableInstituicProxyFromId() {
        return this.tableInstituicProxyFromId;
    }

    /**
     * Copies the id into tableInstituicId, so after this call both fields hold the same value,
     * null included.
     */
    public Projeto setTableInstituicProxyFromId(Long tableInstituicProxyFromId) {
        this.tableInstituicProxyFromId = tableInstituicProxyFromId;
        this.tableInstituicId = tableInstituicProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza getTableProjNatureza() {
        return this.tableProjNatureza;
    }

    public Projeto setTableProjNatureza(pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza tableProjNatureza) {
        this.tableProjNatureza = tableProjNatureza;
        return this;
    }

    public Long getTableProjNaturezaId() {
        return this.tableProjNaturezaId;
    }

    public Projeto setTableProjNaturezaId(Long tableProjNaturezaId) {
        this.tableProjNaturezaId = tableProjNaturezaId;
        return this;
    }

    public Long getTableProjNaturezaProxyFromId() {
        return this.tableProjNaturezaProxyFromId;
    }

    /**
     * A null id clears tableProjNatureza; otherwise a stub built with the id constructor replaces
     * any object that was set before.
     */
    public Projeto setTableProjNaturezaProxyFromId(Long tableProjNaturezaProxyFromId) {
        this.tableProjNaturezaProxyFromId = tableProjNaturezaProxyFromId;
        this.tableProjNatureza = tableProjNaturezaProxyFromId == null ? null : new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza(tableProjNaturezaProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin getTableProjProgFin() {
        return this.tableProjProgFin;
    }

    public Projeto setTableProjProgFin(pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin tableProjProgFin) {
        this.tableProjProgFin = tableProjProgFin;
        return this;
    }

    public Long getTableProjProgFinId() {
        return this.tableProjProgFinId;
    }

    public Projeto setTableProjProgFinId(Long tableProjProgFinId) {
        this.tableProjProgFinId = tableProjProgFinId;
        return this;
    }

    public Long getTableProjProgFinProxyFromId() {
        return this.tableProjProgFinProxyFromId;
    }

    public Projeto setTableProjProgFinProxyFromId(Long tableProjProgFinProxyFromId) {
        this.tableProjProgFinProxyFromId = tableProjProgFinProxyFromId;
        this.tableProjProgFin = tableProjProgFinProxyFromId == null ? null : new pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin(tableProjProgFinProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand getTableProjSitCand() {
        return this.tableProjSitCand;
    }

    public Projeto setTableProjSitCand(pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand tableProjSitCand) {
        this.tableProjSitCand = tableProjSitCand;
        return this;
    }

    public Long getTableProjSitCandId() {
        return this.tableProjSitCandId;
    }

    public Projeto setTableProjSitCandId(Long tableProjSitCandId) {
        this.tableProjSitCandId = tableProjSitCandId;
        return this;
    }

    public Long getTableProjSitCandProxyFromId() {
        return this.tableProjSitCandProxyFromId;
    }

    public Projeto setTableProjSitCandProxyFromId(Long tableProjSitCandProxyFromId) {
        this.tableProjSitCandProxyFromId = tableProjSitCandProxyFromId;
        // The stub is built with the empty constructor followed by setId. The chained call relies
        // on that setId returning the bean, as the setters here do.
        this.tableProjSitCand = tableProjSitCandProxyFromId == null ? null : new pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand().setId(tableProjSitCandProxyFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao getTableProjSituacao() {
        return this.tableProjSituacao;
    }

    public Projeto setTableProjSituacao(pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao tableProjSituacao) {
        this.tableProjSituacao = tableProjSituacao;
        return this;
    }

    public Long getTableProjSituacaoId() {
        return this.tableProjSituacaoId;
    }

    public Projeto setTableProjSituacaoId(Long tableProjSituacaoId) {
        this.tableProjSituacaoId = tableProjSituacaoId;
        return this;
    }

    public Long getTableProjSituacaoProxyFromId() {
        return this.tableProjSituacaoProxyFromId;
    }

    public Projeto setTableProjSituacaoProxyFromId(Long tableProjSituacaoProxyFromId) {
        this.tableProjSituacaoProxyFromId = tableProjSituacaoProxyFromId;
        // Same stub pattern as tableProjSitCand: a null id clears the relation; otherwise the id
        // is set on a new empty TableProjSituacao.
        this.tableProjSituacao = tableProjSituacaoProxyFromId == null ? null : new pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao().setId(tableProjSituacaoProxyFromId);
        return this;
    }

    public Long getTableRespInstitucionalId() {
        return this.tableRespInstitucionalId;
    }

    public Projeto setTableRespInstitucionalId(Long tableRespInstitucionalId) {
        this.tableRespInstitucionalId = tableRespInstitucionalId;
        return this;
    }

    public Long getTableRespInstitucionalProxyFromId() {
        return this.tableRespInstitucionalProxyFromId;
    }

    /**
     * Copies the value into tableRespInstitucionalId; there is no association object for this one.
     */
    public Projeto setTableRespInstitucionalProxyFromId(Long tableRespInstitucionalProxyFromId) {
        this.tableRespInstitucionalProxyFromId = tableRespInstitucionalProxyFromId;
        this.tableRespInstitucionalId = tableRespInstitucionalProxyFromId;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public Projeto setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public String getTituloInt() {
        return this.tituloInt;
    }

    public Projeto setTituloInt(String tituloInt) {
        this.tituloInt = tituloInt;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text from the class name, the hex hashCode and every scalar property in
        // Fields.values() order. Associations and collections are left out, so printing does not
        // touch related beans.
        StringBuffer buffer = new StringBuffer();
        // The header uses whatever hashCode() returns, so two beans with the same field values but
        // different hash codes give different strings.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Each entry is written as name='value' followed by a space; a null value appears as
        // 'null', so an empty string and null can be told apart.
        buffer.append(Fields.ABSTRACT_).append("='").append(getAbstract_()).append("' ");
        buffer.append(Fields.ACRONIMO).append("='").append(getAcronimo()).append("' ");
        buffer.append(Fields.CONCURSO).append("='").append(getConcurso()).append("' ");
        buffer.append(Fields.CONTRATOID).append("='").append(getContratoId()).append("' ");
        buffer.append(Fields.CONTRATOPROXYFROMID).append("='").append(getContratoProxyFromId()).append("' ");
        buffer.append(Fields.DATEAPROVACAO).append("='").append(getDateAprovacao()).append("' ");
        buffer.append(Fields.DATECANCREJEICAO).append("='").append(getDateCancRejeicao()).append("' ");
        buffer.append(Fields.DATECRIACAO).append("='").append(getDateCriacao()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEFIMEFETIVO).append("='").append(getDateFimEfetivo()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DATEINICIOEFETIVO).append("='").append(getDateInicioEfetivo()).append("' ");
        buffer.append(Fields.DATESUBMISSAO).append("='").append(getDateSubmissao()).append("' ");
        buffer.append(Fields.DURACAO).append("='").append(getDuracao()).append("' ");
        buffer.append(Fields.ENTIDADE).append("='").append(getEntidade()).append("' ");
        buffer.append(Fields.FINANCIAMENTOGLOBAL).append("='").append(getFinanciamentoGlobal()).append("' ");
        buffer.append(Fields.FINANCIAMENTOINSTITUICAO).append("='").append(getFinanciamentoInstituicao()).append("' ");
        buffer.append(Fields.FUNCIONARIOSID).append("='").append(getFuncionariosId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDDOCPROJETO).append("='").append(getIdDocProjeto()).append("' ");
        buffer.append(Fields.IDFILECANDIDATURA).append("='").append(getIdFileCandidatura()).append("' ");
        buffer.append(Fields.IDFILEFINANCEIRO).append("='").append(getIdFileFinanceiro()).append("' ");
        buffer.append(Fields.IMPACTO).append("='").append(getImpacto()).append("' ");
        buffer.append(Fields.OBJETIVO).append("='").append(getObjetivo()).append("' ");
        buffer.append(Fields.PCTADIANTAMENTO).append("='").append(getPctAdiantamento()).append("' ");
        buffer.append(Fields.PCTFINANCIAMENTO).append("='").append(getPctFinanciamento()).append("' ");
        buffer.append(Fields.PROJPARTICIPANTEID).append("='").append(getProjParticipanteId()).append("' ");
        buffer.append(Fields.PROJPARTICIPANTEPROXYFROMID).append("='").append(getProjParticipanteProxyFromId()).append("' ");
        buffer.append(Fields.PRORROGACAO).append("='").append(getProrrogacao()).append("' ");
        buffer.append(Fields.PROTOCOLOID).append("='").append(getProtocoloId()).append("' ");
        buffer.append(Fields.PROTOCOLOPROXYFROMID).append("='").append(getProtocoloProxyFromId()).append("' ");
        buffer.append(Fields.REFERENCIA).append("='").append(getReferencia()).append("' ");
        buffer.append(Fields.REFERENCIASBIBLIOGRAFICAS).append("='").append(getReferenciasBibliograficas()).append("' ");
        buffer.append(Fields.RESULTADOS).append("='").append(getResultados()).append("' ");
        buffer.append(Fields.RESUMO).append("='").append(getResumo()).append("' ");
        buffer.append(Fields.REVISAOLITERATURA).append("='").append(getRevisaoLiteratura()).append("' ");
        buffer.append(Fields.SINTESEDESCRITIVA).append("='").append(getSinteseDescritiva()).append("' ");
        buffer.append(Fields.TABLECCUSTOSID).append("='").append(getTableCcustosId()).append("' ");
        buffer.append(Fields.TABLECCUSTOSPROXYFROMID).append("='").append(getTableCcustosProxyFromId()).append("' ");
        buffer.append(Fields.TABLEINSTITUICID).append("='").append(getTableInstituicId()).append("' ");
        buffer.append(Fields.TABLEINSTITUICPROXYFROMID).append("='").append(getTableInstituicProxyFromId()).append("' ");
        buffer.append(Fields.TABLEPROJNATUREZAID).append("='").append(getTableProjNaturezaId()).append("' ");
        buffer.append(Fields.TABLEPROJNATUREZAPROXYFROMID).append("='").append(getTableProjNaturezaProxyFromId()).append("' ");
        buffer.append(Fields.TABLEPROJPROGFINID).append("='").append(getTableProjProgFinId()).append("' ");
        buffer.append(Fields.TABLEPROJPROGFINPROXYFROMID).append("='").append(getTableProjProgFinProxyFromId()).append("' ");
        buffer.append(Fields.TABLEPROJSITCANDID).append("='").append(getTableProjSitCandId()).append("' ");
        buffer.append(Fields.TABLEPROJSITCANDPROXYFROMID).append("='").append(getTableProjSitCandProxyFromId()).append("' ");
        buffer.append(Fields.TABLEPROJSITUACAOID).append("='").append(getTableProjSituacaoId()).append("' ");
        buffer.append(Fields.TABLEPROJSITUACAOPROXYFROMID).append("='").append(getTableProjSituacaoProxyFromId()).append("' ");
        buffer.append(Fields.TABLERESPINSTITUCIONALID).append("='").append(getTableRespInstitucionalId()).append("' ");
        buffer.append(Fields.TABLERESPINSTITUCIONALPROXYFROMID).append("='").append(getTableRespInstitucionalProxyFromId()).append("' ");
        buffer.append(Fields.TITULO).append("='").append(getTitulo()).append("' ");
        buffer.append(Fields.TITULOINT).append("='").append(getTituloInt()).append("' ");
        // The closing bracket follows the trailing space of the last entry, giving "...
        // tituloInt='x' ]".
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the full toString output, so the class name, the hashCode and every scalar field
     * must all match. This method takes a Projeto, so it overloads rather than overrides
     * Object.equals; calls through an Object reference do not reach it. A null other throws
     * NullPointerException.
     */
    public boolean equals(Projeto other) {
        return toString().equals(other.toString());
    }

    /**
     * Sets one property from text, as a form or import would supply it. Dotted names are handed on
     * first, then the four relation names that accept an id string, then the scalar fields. All
     * tests run with no early return, and a name that matches nothing is ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The dotted checks are case-sensitive and create an empty related bean when none exists.
        // The remainder after the first dot is passed to that bean's own setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("contrato.")) {
            if (this.contrato == null)
                this.contrato = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
            // For example, ("contrato.id", "9") creates a Contrato if needed and calls its
            // setAttributeFromString with "id" and "9".
            this.contrato.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("protocolo.")) {
            if (this.protocolo == null)
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
            this.protocolo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjNatureza.")) {
            if (this.tableProjNatureza == null)
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
            this.tableProjNatureza.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjProgFin.")) {
            if (this.tableProjProgFin == null)
                this.tableProjProgFin = new pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin();
            this.tableProjProgFin.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjSitCand.")) {
            if (this.tableProjSitCand == null)
                this.tableProjSitCand = new pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand();
            this.tableProjSitCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjSituacao.")) {
            if (this.tableProjSituacao == null)
                this.tableProjSituacao = new pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao();
            this.tableProjSituacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name treats the text as the related id. Null or "" clears the relation;
        // any other text replaces it with a new bean whose "id" is set from that text by the
        // related class. Only contrato, protocolo, tableProjNatureza and tableProjProgFin are
        // handled this way.
        if ("contrato".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.contrato = null;
            else {
                this.contrato = new pt.bratevex.alratro.model.data.web_projeto.Contrato();
                // A fresh object is created even when one already exists, so other values loaded
                // into the old contrato are dropped.
                this.contrato.setAttributeFromString("id", attributeValue);
            }
        }
        if ("protocolo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.protocolo = null;
            else {
                this.protocolo = new pt.bratevex.alratro.model.data.web_projeto.Protocolo();
                this.protocolo.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableProjNatureza".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjNatureza = null;
            else {
                this.tableProjNatureza = new pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza();
                this.tableProjNatureza.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableProjProgFin".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjProgFin = null;
            else {
                this.tableProjProgFin = new pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin();
                this.tableProjProgFin.setAttributeFromString("id", attributeValue);
            }
        }
        // Text properties are stored as given, with no trim, so "" stays "" rather than becoming
        // null.
        if ("abstract_".equalsIgnoreCase(attributeName))
            this.abstract_ = attributeValue;
        if ("acronimo".equalsIgnoreCase(attributeName))
            this.acronimo = attributeValue;
        if ("concurso".equalsIgnoreCase(attributeName))
            this.concurso = attributeValue;
        // Numeric ids treat null or "" as null; other text is trimmed and parsed, so "  42 " gives
        // 42L. Text that is only whitespace is not "", so it trims to "" and Long.valueOf throws
        // NumberFormatException, as any non-numeric text does.
        if ("contratoId".equalsIgnoreCase(attributeName))
            this.contratoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Parsed proxy ids are only stored here; unlike setContratoProxyFromId, no stub contrato
        // is built and contratoId is not changed.
        if ("contratoProxyFromId".equalsIgnoreCase(attributeName))
            this.contratoProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dates are parsed by AttributeParser.toDate; only null or "" short-circuits to null, so
        // whatever that parser does with other text applies here.
        if ("dateAprovacao".equalsIgnoreCase(attributeName))
            this.dateAprovacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateCancRejeicao".equalsIgnoreCase(attributeName))
            this.dateCancRejeicao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFimEfetivo".equalsIgnoreCase(attributeName))
            this.dateFimEfetivo = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicioEfetivo".equalsIgnoreCase(attributeName))
            this.dateInicioEfetivo = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateSubmissao".equalsIgnoreCase(attributeName))
            this.dateSubmissao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("duracao".equalsIgnoreCase(attributeName))
            this.duracao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("entidade".equalsIgnoreCase(attributeName))
            this.entidade = attributeValue;
        if ("financiamentoGlobal".equalsIgnoreCase(attributeName))
            this.financiamentoGlobal = attributeValue;
        if ("financiamentoInstituicao".equalsIgnoreCase(attributeName))
            this.financiamentoInstituicao = attributeValue;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocProjeto".equalsIgnoreCase(attributeName))
            this.idDocProjeto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileCandidatura".equalsIgnoreCase(attributeName))
            this.idFileCandidatura = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idFileFinanceiro".equalsIgnoreCase(attributeName))
            this.idFileFinanceiro = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("impacto".equalsIgnoreCase(attributeName))
            this.impacto = attributeValue;
        if ("objetivo".equalsIgnoreCase(attributeName))
            this.objetivo = attributeValue;
        // BigDecimal parsing throws NumberFormatException on text such as "10%"; "12.5" is stored
        // with scale 1.
        if ("pctAdiantamento".equalsIgnoreCase(attributeName))
            this.pctAdiantamento = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("pctFinanciamento".equalsIgnoreCase(attributeName))
            this.pctFinanciamento = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("projParticipanteId".equalsIgnoreCase(attributeName))
            this.projParticipanteId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("projParticipanteProxyFromId".equalsIgnoreCase(attributeName))
            this.projParticipanteProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("prorrogacao".equalsIgnoreCase(attributeName))
            this.prorrogacao = attributeValue;
        if ("protocoloId".equalsIgnoreCase(attributeName))
            this.protocoloId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("protocoloProxyFromId".equalsIgnoreCase(attributeName))
            this.protocoloProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("referencia".equalsIgnoreCase(attributeName))
            this.referencia = attributeValue;
        if ("referenciasBibliograficas".equalsIgnoreCase(attributeName))
            this.referenciasBibliograficas = attributeValue;
        if ("resultados".equalsIgnoreCase(attributeName))
            this.resultados = attributeValue;
        if ("resumo".equalsIgnoreCase(attributeName))
            this.resumo = attributeValue;
        if ("revisaoLiteratura".equalsIgnoreCase(attributeName))
            this.revisaoLiteratura = attributeValue;
        if ("sinteseDescritiva".equalsIgnoreCase(attributeName))
            this.sinteseDescritiva = attributeValue;
        // tableCcustosId is a String field, so it is stored as given, without the null/"" test or
        // trimming the numeric ids get.
        if ("tableCcustosId".equalsIgnoreCase(attributeName))
            this.tableCcustosId = attributeValue;
        if ("tableCcustosProxyFromId".equalsIgnoreCase(attributeName))
            this.tableCcustosProxyFromId = attributeValue;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableInstituicProxyFromId".equalsIgnoreCase(attributeName))
            this.tableInstituicProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjNaturezaId".equalsIgnoreCase(attributeName))
            this.tableProjNaturezaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjNaturezaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjNaturezaProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjProgFinId".equalsIgnoreCase(attributeName))
            this.tableProjProgFinId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjProgFinProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjProgFinProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjSitCandId".equalsIgnoreCase(attributeName))
            this.tableProjSitCandId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjSitCandProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjSitCandProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjSituacaoId".equalsIgnoreCase(attributeName))
            this.tableProjSituacaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjSituacaoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableProjSituacaoProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableRespInstitucionalId".equalsIgnoreCase(attributeName))
            this.tableRespInstitucionalId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableRespInstitucionalProxyFromId".equalsIgnoreCase(attributeName))
            this.tableRespInstitucionalProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
        if ("tituloInt".equalsIgnoreCase(attributeName))
            this.tituloInt = attributeValue;
    }

    /**
     * Returns the current session of the "alratro" factory, so it depends on the session context
     * Hibernate is configured with rather than opening a new session.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses a session the caller supplies and leaves the transaction to the caller. A null id
     * returns null without touching the session.
     */
    public static Projeto getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // Session.load may return an uninitialised proxy without querying. A missing row only
        // shows up as an exception when the proxy is first used.
        return (Projeto) session.load(Projeto.class, id);
    }

    /**
     * Works like the other getProxy but uses the current session of the "alratro" factory and
     * manages a transaction for the load.
     */
    public static Projeto getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Recording whether a transaction was already active makes the method begin and commit
        // only a transaction it started itself, so a caller's open transaction is neither
        // committed nor ended here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Projeto result = (Projeto) session.load(Projeto.class, id);
        // The commit happens before the proxy is returned, so using the proxy later needs a
        // session that is still open.
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get queries at once and returns null when no row has this id, unlike getProxy, which
     * hands back a proxy.
     */
    public static Projeto getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Projeto) session.get(Projeto.class, id);
    }

    /**
     * Loads the row by id through the current session and returns null for a null id or a missing
     * row.
     */
    public static Projeto getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only if none is active and commits only that one, leaving a
        // caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Session.get returns a loaded instance (or null), so the fields read from the result do
        // not depend on a proxy after the commit.
        Projeto result = (Projeto) session.get(Projeto.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
