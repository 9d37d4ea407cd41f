/*
 * Drives the back-office stage where a candidate's record is edited, split into forms that each
 * bind one parameter bean or a few plain values. On execute it loads the current candidate into
 * those beans and splits the two postal codes into their parts. It also builds the text for the
 * recommending student, caches the candidate's consent record and works out whether a student
 * account can be linked. The AJAX handlers build combos and grids, mostly filtered by the
 * candidate's individual id, with grid REST flags tied to the protected-data getters. Each submit
 * handler reloads the candidate from the database and merges only its own form's attributes into
 * it. It then updates the candidate, and usually its individual, committing only a transaction it
 * opened itself.
 */
package pt.bratevex.alratro.entities.css.candidato;

import com.google.inject.Inject;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryFactory;
import pt.bratevex.dif.dem.managers.impl.model.IRGPDService;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsent;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsentUser;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowInstance;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.hibernate.DIFSingleTransactionManager;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rgpd.api.RGPDConfiguration;
import pt.bratevex.dif.rgpd.entities.calcfields.UserConsentForConsentCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.model.PeriodoLectivoCalcField;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.css.CandAlunos;
import pt.bratevex.alratro.model.data.css.CandEntidade;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.alratro.CodigoIdentificacao;
import pt.bratevex.alratro.model.data.alratro.Contactos;
import pt.bratevex.alratro.model.data.alratro.Credenciacao;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.OutraInformacao;
import pt.bratevex.alratro.model.data.alratro.ProtocolosIndividuo;
import pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp;
import pt.bratevex.alratro.model.data.alratro.TableGrauCredenciacao;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.data.alratro.TablePostaisId;
import pt.bratevex.alratro.model.data.alratro.TablePostoMilitar;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;
import pt.bratevex.alratro.parameters.IdentificationALRATRO;
import pt.bratevex.alratro.parameters.IdentificationSecundariaALRATRO;
import pt.bratevex.alratro.parameters.NaturalidadeALRATRO;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Definição do stage Ficha do Candidato. Este stage é utilizado para definir
 * grupos de dados presentes na ficha do candidato
 */
@StageDefinition(name = "Edição de Ficha de Candidato (dados)", service = "CSSCandidatoService")
@BusinessNode(name = "AlraTro BO/CSS/Candidaturas/Ficha de Candidato (dados)")
@View(target = "css/candidato/EdicaoFichaCandidatoDados.jsp")
public class EdicaoFichaCandidatoDados extends AbstractFichaCandidato {

    /**
     * Display text for the student who recommended the candidate, built as "student code - full
     * name" by inicializarCandidato; it is not written back by any submit handler.
     */
    @Parameter(linkToForm = "observacoesForm")
    protected String                                                                                                                    alunoRecomendouAluno     = null;
    /**
     * Display text for the recommending student's course, built as "course code - course name" by
     * inicializarCandidato.
     */
    @Parameter(linkToForm = "observacoesForm")
    protected String                                                                                                                    alunoRecomendouCurso     = null;
    /**
     * Postal code part of the main address, filled from the individual's postal key in
     * inicializarCandidato; submitcontactosForm changes the stored postal code only when both this
     * value and subCodePostalPrincipal are non-null.
     */
    @Parameter(linkToForm = "dadosPessoaisForm")
    protected Long                                                                                                                      codePostalPrincipal;
    /**
     * Postal code part of the secondary address, paired with subCodePostalSecundaria in the same
     * way as the main address pair.
     */
    @Parameter(linkToForm = "dadosPessoaisForm")
    protected Long                                                                                                                      codePostalSecundaria;
    /**
     * Bean for the identification-codes form; manageRelations names the individuo relation for the
     * framework.
     */
    @ParameterBean(linkToForm = "codigosIdentificacaoForm", manageRelations = "individuo")
    protected CodigoIdentificacao                                                                                                       codigosIdentificacao;

    /**
     * Candidate bean behind the contacts form; inicializarCandidato fills it from getCandidato()
     * and submitcontactosForm sets resolved postal codes on its individual before merging.
     */
    @ParameterBean(linkToForm = "contactosForm", manageRelations = "individuo")
    protected Candidatos                                                                                                                contactos;

    /**
     * Checkbox read by anularExportacaoCSE: when true, the student's active current account is
     * moved back to the candidate before the link row is deleted.
     */
    @Parameter(linkToForm = "dadosPessoaisForm")
    protected Boolean                                                                                                                   converterContaAluno;

    /**
     * Candidate bean behind the military-data form, filled from getCandidato() in
     * inicializarCandidato.
     */
    @ParameterBean(linkToForm = "dadosMilitaresForm", manageRelations = "individuo")
    protected Candidatos                                                                                                                dadosMilitares;

    /**
     * Candidate bean behind the personal-data form; it is the first bean filled in
     * inicializarCandidato, and that whole method is skipped when it comes back null.
     */
    @ParameterBean(linkToForm = "dadosPessoaisForm", manageRelations = "individuo")
    protected Candidatos                                                                                                                dadosPessoais;

    /**
     * Bean for the entities form; the entities grid filters by the candidate id, not by the
     * individual id.
     */
    @ParameterBean(linkToForm = "entidadeForm")
    protected CandEntidade                                                                                                              entidades;

    /**
     * Parish of the main address, bound through its business id to the natural-code attribute of
     * the individual's address parish.
     */
    @Parameter(businessID = "individuo_tablenaturalbycdfregmorada_codenatural", linkToForm = "contactosForm")
    protected NaturalidadeALRATRO                                                                                                         freguesiamorada;

    /**
     * Parish of the secondary address, bound the same way as freguesiamorada but through the
     * second address relation.
     */
    @Parameter(businessID = "individuo_tablenaturalbycdfregmorada2_codenatural", linkToForm = "contactosForm")
    protected NaturalidadeALRATRO                                                                                                         freguesiamorada2;

    /**
     * Candidate bean for the previous-qualification form; its rule disables the two listed
     * dependent parameters while candidaturaM23 has the value "S".
     */
    @ParameterBean(linkToForm = "habilitacaoAnteriorForm", rules = @RuleForAttribute(attributeID = "candidaturaM23", value = "S", ruleId = "dependent", action = ParameterRuleAction.DISABLE, parameters = "numberCandEnsSupM23,tableInstProvByCdInstProvM23_codeInstituicao"))
    protected Candidatos                                                                                                                    habilitacaoAnterior;

    /**
     * Main identification document; the required constraint puts an entry in parameterErrors when
     * it is missing, and every submit handler then skips saving.
     */
    @Parameter(linkToForm = "dadosPessoaisForm", constraints = "required")
    protected IdentificationALRATRO                                                                                                       identificacao;

    @Parameter(linkToForm = "dadosPessoaisForm")
    protected IdentificationSecundariaALRATRO                                                                                             identificacao2;

    /**
     * Tax identification, also required, so a missing value blocks saving in the same way as
     * identificacao.
     */
    @Parameter(linkToForm = "dadosPessoaisForm", constraints = "required")
    protected IdentificationFiscalALRATRO                                                                                                 identificacaoFiscal;

    /**
     * Candidate bean behind the information form, filled from getCandidato() in
     * inicializarCandidato.
     */
    @ParameterBean(linkToForm = "informacoesForm", manageRelations = "individuo")
    protected Candidatos                                                                                                                informacoes;

    /**
     * Place of birth, bound through its business id to the individual's natural-code attribute.
     */
    @Parameter(businessID = "individuo_tablenaturalbycdnatural_codenatural", linkToForm = "dadosPessoaisForm")
    protected NaturalidadeALRATRO                                                                                                         naturalidade;

    /**
     * Candidate bean behind the observations form; inicializarCandidato reads its recommending
     * student id to build the two display texts above.
     */
    @ParameterBean(linkToForm = "observacoesForm", manageRelations = "individuo")
    protected Candidatos                                                                                                                observacoes;

    @ParameterBean(linkToForm = "outraInformacaoForm")
    protected OutraInformacao                                                                                                           outraInformacao;

    @ParameterBean(linkToForm = "outrosContactosForm")
    protected Contactos                                                                                                                 outrosContactos;

    /**
     * Set once in execute from permiteAssociarContaAluno(), so it reflects the account state when
     * the stage ran, not at later AJAX calls.
     */
    @Parameter(linkToForm = "dadosPessoaisForm")
    protected Boolean                                                                                                                   permiteAssociarContaAluno;

    /**
     * Optional filter sent with the military classes combo request; when null, every class is
     * listed.
     */
    @Parameter
    protected Long                                                                                                                      postoMilitarFilter;

    /**
     * Optional filter sent with the military posts combo request; when null, every post is listed.
     */
    @Parameter
    protected Long                                                                                                                      ramoMilitarFilter;
    /**
     * Injected service whose consent data set feeds the user-consents grid.
     */
    @Inject
    protected IRGPDService                                                rgpd;

    @Parameter(linkToForm = "dadosPessoaisForm")
    protected Long                                                                                                                      subCodePostalPrincipal;

    @Parameter(linkToForm = "dadosPessoaisForm")
    protected Long                                                                                                                      subCodePostalSecundaria;

    @Parameter
    protected Long                                                                                                                      userConsentID;

	

    /**
     * User consent of the candidate's individual (lazily loaded)
     */
    private DataConsentUser dataConsentUser = null;


    /**
     * Permite anular a exportação para o CSE
     */
    @OnAJAX("anularExportacaoCSE")
    public Boolean anularExportacaoCSE() {

        // Stays null unless the candidate has a student link row; the method returns false at the
        // end in that case.
        CandAlunos candAlunos = null;
        Contascorrentes contaAluno = null;
        // One transaction manager covers the account update and the link deletion, so both are
        // committed together or rolled back together.
        DIFSingleTransactionManager tm = HibernateUtil.getTransactionManager(DIFRepositoryFactory.getSession());

        try {
            // Looks up the candidate-student link by academic-year code and candidate code;
            // singleValue yields one row or null.
            candAlunos = CandAlunos.getDataSetInstance().query()
                    .equals(CandAlunos.FK().candidatos().id().CODELECTIVO(), codeLetivo)
                    .equals(CandAlunos.FK().candidatos().id().CODECANDIDATO(), codeCandidato.toString())
                    .singleValue();

            if (candAlunos != null) {

                // Opção converter conta
                if(converterContaAluno){
                    // The student's course and student codes are turned into strings because the
                    // query's equals takes string values.
                    String codeCurso = Long.toString(candAlunos.getId().getCodeCurso());
                    String codeAluno = Long.toString(candAlunos.getId().getCodeAluno());

                    // Only an account in state "A" is considered for conversion.
                    contaAluno = Contascorrentes.getDataSetInstance().query()
                            .equals(Contascorrentes.FK().alunos().id().CODECURSO(), codeCurso)
                            .equals(Contascorrentes.FK().alunos().id().CODEALUNO(), codeAluno)
                            .equals("codeEstado", "A")
                            .singleValue();

                    // With no active account there is nothing to move, so the work is rolled back
                    // and the link row is kept.
                    if (contaAluno == null) {
                        tm.rollback();
                        return false;
                    }


                    // Re-points the account from the student to the candidate identified by
                    // codeLetivo and codeCandidato, clears the student side and sets its type to
                    // 'C'.
                    contaAluno.setCandidatos(Candidatos.getInstance(new CandidatosId(codeLetivo, codeCandidato)));
                    contaAluno.setAlunos(null);
                    contaAluno.setCcType('C');
                    // The update runs before the link row is deleted, inside the same transaction.
                    Contascorrentes.getDataSetInstance().update(contaAluno);
                }

                //apagar da cand_alunos
                CandAlunos.getDataSetInstance().delete(candAlunos);

                // Efetuar o commit à transação
                tm.commit();

                // True only after the link row is deleted and the transaction committed.
                return true;
            }
        } catch (DataSetException e) {
            // Any data-set failure rolls back both the account change and the deletion and reports
            // false.
            e.printStackTrace();
            tm.rollback();
            return false;
        }

        return false;
    }

    /**
     * @see pt.bratevex.alratro.entities.css.candidato.AbstractFichaCandidato#execute()
     */
    @Override
    @Execute
    public void execute() throws Exception {
        // Base-stage execution runs first; every step below reads the candidate through
        // getCandidato().
        super.execute();

        // Copies the candidate into the form beans and derives the postal code parts and
        // recommendation texts.
        inicializarCandidato();
        // Fills the lazy consent cache now, so later consent requests reuse the same record
        // instead of querying again.
        getDataConsentUser();

        // Worked out once here and exposed to the page as a field.
        permiteAssociarContaAluno = permiteAssociarContaAluno();
    }

    /**
     * Devolve os dados da combo "Classes Militares"
     */
    @OnAJAX("classesMilitares")
    public IJSONResponse getClassesMilitares() {
        // Obter os dados para a combo
        JSONResponseDataSetComboBox<TableClaarmSeresp> response = new JSONResponseDataSetComboBox<TableClaarmSeresp>(TableClaarmSeresp.getDataSetInstance(), "descricao");

        // Narrows the classes to those of the chosen military post, comparing against the post id
        // as a string.
        if (postoMilitarFilter != null) {
            response.addFilter(new Filter(TableClaarmSeresp.FK().tablePostoMilitar().ID(), FilterType.EQUALS, postoMilitarFilter.toString()));
        }

        return response;
    }

    /**
     * Devolve os dados da grelha "Códigos de Identificação"
     */
    @OnAJAX("codigosIdentificacao")
    public IJSONResponse getCodigosIdentificacao() throws Exception {
        // Obter os dados para a grelha
        JSONResponseDataSetGrid<CodigoIdentificacao> response = new JSONResponseDataSetGrid<CodigoIdentificacao>(CodigoIdentificacao.getDataSetInstance());
        // All own columns plus the identification type's code and description taken through its
        // foreign key.
        response.setFields(CodigoIdentificacao.Fields.values());
        response.addField(CodigoIdentificacao.FK().tableTipoCodIdentificacao().CODETIPOCODID());
        response.addField(CodigoIdentificacao.FK().tableTipoCodIdentificacao().DESCTIPOCODID());
        // Only codes of the current candidate's individual are listed; these grid REST flags
        // depend on getDadosPessoaisProtegidos, unlike the credentials grid.
        response.addFilter(new Filter(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, getCandidato().getIndividuoId().toString()));

        // Dados protegidos
        response.setHandleRESTActions(true, !getDadosPessoaisProtegidos(), !getDadosPessoaisProtegidos(), !getDadosPessoaisProtegidos(), null);

        // Valores predefinidos para registos a inserir
        response.addDefaultValueForNewRecords(CodigoIdentificacao.FK().individuo().IDINDIVIDUO(), getCandidato().getIndividuoId());

        // New rows get the candidate's individual id by default, so records added from the grid
        // belong to this individual.
        return response;
    }

    /**
     * Devolve os dados da grelha "Credenciações"
     */
    @OnAJAX("credenciacoes")
    public IJSONResponse getCredenciacoes() throws Exception {
        // Obter os dados para a grelha
        JSONResponseDataSetGrid<Credenciacao> response = new JSONResponseDataSetGrid<Credenciacao>(Credenciacao.getDataSetInstance());
        // Own columns plus the credential grade id, its description and its type description, each
        // through a normal join.
        response.setFields(Credenciacao.Fields.values());
        response.addField(Credenciacao.FK().tableGrauCredenciacao().ID(), JoinType.NORMAL);
        response.addField(Credenciacao.FK().tableGrauCredenciacao().DESCRICAO(), JoinType.NORMAL);
        response.addField(Credenciacao.FK().tableGrauCredenciacao().tableTipoCredenciacao().DESCRICAO(), JoinType.NORMAL);
        // Only credentials of the current candidate's individual are listed; here the REST flags
        // follow getDadosCandidatoProtegidos.
        response.addFilter(new Filter(Credenciacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, getCandidato().getIndividuoId().toString()));

        // Dados protegidos
        response.setHandleRESTActions(true, !getDadosCandidatoProtegidos(), !getDadosCandidatoProtegidos(), !getDadosCandidatoProtegidos(), null);

        // Valores predefinidos para registos a inserir
        response.addDefaultValueForNewRecords(Credenciacao.FK().individuo().IDINDIVIDUO(), getCandidato().getIndividuoId());

        // New credentials default to the current individual id.
        return response;
    }


    /**
     * Lazily loads the consent record whose businessId equals the candidate's individual id; a
     * null result is not cached, so each call queries again until a record exists.
     */
    public DataConsentUser getDataConsentUser() throws Exception {
        if(dataConsentUser == null) {
            dataConsentUser = DataConsentUser
                    .getDataSetInstance()
                    .query()
                    .equals("businessId", getCandidato().getIndividuoId().toString())
                    .singleValue();
        }

        return dataConsentUser;
    }

    /**
     * Devolve os dados da grelha "Entidades"
     */
    @OnAJAX("entidades")
    public IJSONResponse getEntidades() throws Exception {
        // Obter os dados para a grelha
        JSONResponseDataSetGrid<CandEntidade> response = new JSONResponseDataSetGrid<CandEntidade>(CandEntidade.getDataSetInstance());
        // Own columns plus entity code and name taken through a normal join.
        response.setFields(CandEntidade.Fields.values());
        response.addField(CandEntidade.FK().tableEntidades().CODEENTIDAD(), JoinType.NORMAL);
        response.addField(CandEntidade.FK().tableEntidades().NAMEENTIDAD(), JoinType.NORMAL);
        // Adds a per-row flag the page can use to lock rows, computed from the posse value.
        response.addCalculatedField("readOnlyCalc", new AbstractCalcField() {

            @Override
            public String getOrderByField() {
                return null;
            }

            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                CandEntidade registo = (CandEntidade) record;
                // Yields "true" only when posse equals "E"; any other value, including null, gives
                // "false", e.g. posse "E" gives "true" and null gives "false".
                return String.valueOf("E".equals(registo.getPosse()));
            }
        });
        // Entities are tied to the candidate record, so the filter uses the candidate id rather
        // than the individual id.
        response.addFilter(new Filter(CandEntidade.FK().candidatos().IDCANDIDATO(), FilterType.EQUALS, getCandidato().getIdCandidato().toString()));

        // Dados protegidos
        response.setHandleRESTActions(true, !getDadosCandidatoProtegidos(), !getDadosCandidatoProtegidos(), !getDadosCandidatoProtegidos(), null);

        // Valores predefinidos para registos a inserir
        response.addDefaultValueForNewRecords(CandEntidade.FK().candidatos().id().CODELECTIVO(), getCandidato().getId().getCodeLectivo());
        // New rows inherit both parts of the candidate key: academic-year code and candidate code.
        response.addDefaultValueForNewRecords(CandEntidade.FK().candidatos().id().CODECANDIDATO(), getCandidato().getId().getCodeCandidato());

        return response;
    }

    /**
     * Devolve os dados da grelha "Graus de Credenciação"
     */
    @OnAJAX("grausCredenciacao")
    public IJSONResponse getGrausCredenciacao() {
        // Obter os dados para a grelha
        JSONResponseDataSetGrid<TableGrauCredenciacao> response = new JSONResponseDataSetGrid<TableGrauCredenciacao>(TableGrauCredenciacao.getDataSetInstance());
        // Reference grid over the whole grades table with no individual filter, showing each grade
        // with its credential type description.
        response.setFields(TableGrauCredenciacao.Fields.values());
        response.addField(TableGrauCredenciacao.FK().tableTipoCredenciacao().DESCRICAO(), JoinType.NORMAL);

        return response;
    }

    /**
     * Overrides the base stage's flag with the constant true.
     */
    @Override
    protected boolean getIsBO() {
        return true;
    }

    /**
     * Devolve os dados da grelha "Outras Informações"
     */
    @OnAJAX("outrasInformacoes")
    public IJSONResponse getOutrasInformacoes() throws Exception {
        // Obter os dados para a grelha
        JSONResponseDataSetGrid<OutraInformacao> response = new JSONResponseDataSetGrid<OutraInformacao>(OutraInformacao.getDataSetInstance());
        // Own columns plus the information type description through a normal join.
        response.setFields(OutraInformacao.Fields.values());
        response.addField(OutraInformacao.FK().tableTipoInformacao().DESCRICAO(), JoinType.NORMAL);

        // Definir filtro pelo indivíduo do candidato atual (chave primária)
        response.addFilter(new Filter(OutraInformacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, getCandidato().getIndividuoId().toString()));

        // Dados protegidos
        response.setHandleRESTActions(true, !getDadosPessoaisProtegidos(), !getDadosPessoaisProtegidos(), !getDadosPessoaisProtegidos(), null);

        // Valores predefinidos para registos a inserir
        response.addDefaultValueForNewRecords(OutraInformacao.FK().individuo().IDINDIVIDUO(), getCandidato().getIndividuoId());

        // New records default to the current individual id, matching the filter above.
        return response;
    }

    /**
     * Devolve os dados da grelha "Outros Contactos"
     */
    @OnAJAX("outrosContactos")
    public IJSONResponse getOutrosContactos() throws Exception {
        // Obter os dados para a grelha
        JSONResponseDataSetGrid<Contactos> response = new JSONResponseDataSetGrid<Contactos>(Contactos.getDataSetInstance());
        // Lists every contact column of the current individual; contacts have a composite key of
        // individual id and contact id.
        response.setFields(Contactos.Fields.values());

        // Definir filtro pelo indivíduo do candidato atual (chave primária)
        response.addFilter(new Filter(Contactos.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, getCandidato().getIndividuoId().toString()));

        // Dados protegidos
        response.setHandleRESTActions(true, !getDadosPessoaisProtegidos(), !getDadosPessoaisProtegidos(), !getDadosPessoaisProtegidos(), null);

        // Novo ID_CONTACTO - Ultimo + 1
        if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
            // For inserts only, computes the next contact number as the highest for this
            // individual plus one; nvl makes it 1 when none exist, e.g. existing ids 1, 2 and 5
            // give 6.
            String sql = "select nvl(max(id_contacto), 0) + 1 code\n" + "from   contactos\n" + "where  id_individuo = " + getCandidato().getIndividuoId() + "\n";
            // The query runs on the ALRATRO session with the Oracle dialect, matching the nvl
            // function in the SQL.
            SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
            GenericBeanAttributes generic = (GenericBeanAttributes) ds.query().singleValue();
            // The single result row is read back as a string through its "code" alias.
            String code = generic.getAttributeAsString("code");

            // Both key parts are preset so a new contact gets this individual id and the computed
            // contact id.
            response.addDefaultValueForNewRecords(Contactos.FK().id().IDINDIVIDUO(), getCandidato().getIndividuoId());
            response.addDefaultValueForNewRecords(Contactos.FK().id().IDCONTACTO(), code);
        }

        return response;
    }

    /**
     * Builds a read-only history grid for the candidate's individual from one SQL union of
     * candidacies, student history rows, students without history and employee rows; returns null
     * when there is no current candidate.
     */
    @OnAJAX("percurso")
    public IJSONResponse getPercurso() throws Exception {
        // Obter os dados para a grelha principal
        if (getCandidato() != null) {
            // The same individual id is inserted into every branch of the union below.
            String individuoId = getCandidato().getIndividuoId().toString();

            // Each branch yields order, type, year, two codes and a text column; rows are sorted
            // by CD_LECTIVO and then ORDEM, and the non-candidacy branches carry literal
            // CD_LECTIVO values that take part in that sort.
            String sql = "SELECT 1 ORDEM, 'C' TIPO,\n" + "       C.CD_LECTIVO, TO_CHAR(C.CD_CANDIDATO) CODIGO1, TIPO CODIGO2,\n"
                       + "       CALC.DADOS_PERCURSO_CANDIDATO(C.CD_LECTIVO, C.CD_CANDIDATO, C.TIPO) DADOS\n" 
                       + "FROM   CANDIDATOS C\n"
                       + "WHERE  C.ID_INDIVIDUO = " + individuoId + "\n" 
                       + "UNION\n" 
                       + "SELECT 2 ORDEM, 'A' TIPO,\n" 
                       + "       H.CD_LECTIVO, TO_CHAR(A.CD_CURSO) CODIGO1, TO_CHAR(A.CD_ALUNO) CODIGO2,\n" 
                       + "       '  '|| CALC.LECT_FORMATADO(H.CD_LECTIVO) ||\n" 
                       + "       ' - Aluno '|| A.CD_ALUNO ||' do curso: '|| H.CD_CURSO ||\n" 
                       + "       ', plano: '|| H.CD_PLANO ||', plano especial: '|| H.CD_PESPECIAL ||\n"
                       + "       ', ramo: '|| H.CD_RAMO ||', a/s: '|| H.CD_A_S_CUR ||', ciclo: '|| H.CICLO DADOS\n" 
                       + "FROM   ALUNOS A, HISTALUN H\n" 
                       + "WHERE  A.ID_INDIVIDUO = " + individuoId + "\n"
                       + "AND    A.CD_CURSO     = H.CD_CURSO\n" 
                       + "AND    A.CD_ALUNO     = H.CD_ALUNO\n" 
                       + "UNION\n" 
                       + "SELECT 3 ORDEM, 'A' TIPO,\n"
                       + "       '7' CD_LECTIVO, TO_CHAR(A.CD_CURSO) CODIGO1, TO_CHAR(A.CD_ALUNO) CODIGO2,\n"
                       + "       '  Aluno '|| A.CD_ALUNO ||' do curso (sem histórico): '|| A.CD_CURSO DADOS\n"
                       + "FROM   ALUNOS A\n"
                       + "WHERE  A.ID_INDIVIDUO = " + individuoId + "\n"
                       + "AND   (A.CD_CURSO, A.CD_ALUNO) NOT IN (SELECT H.CD_CURSO, H.CD_ALUNO\n"
                       + "                                       FROM   HISTALUN H\n"
                       + "                                       WHERE  A.CD_CURSO = H.CD_CURSO\n"
                       + "                                       AND    A.CD_ALUNO = H.CD_ALUNO)\n"
                       + "UNION\n"
                       + "SELECT ORDEM, TIPO,\n"
                       + "       CD_LECTIVO, CODIGO1, CODIGO2,\n"
                       + "       DADOS\n"
                       + "FROM  (SELECT 4 ORDEM, 'T' TIPO, '8' CD_LECTIVO, TO_CHAR(NULL) CODIGO1, TO_CHAR(NULL) CODIGO2, 'FUNCIONÁRIO/DOCENTE' DADOS\n"
                       + "       FROM  (SELECT 1 T\n"
                       + "              FROM   FUNCIONARIOS F\n"
                       + "              WHERE  F.ID_INDIVIDUO = " + individuoId + ")\n"
                       + "       WHERE  T IS NOT NULL)\n"
                       + "UNION\n"
                       + "SELECT 4 ORDEM, 'F' TIPO,\n"
                       + "       '9' CD_LECTIVO, TO_CHAR(F.CD_FUNCIONARIO) CODIGO1, F.DOCENTE CODIGO2,\n"
                       + "       CALC.DADOS_PERCURSO_FUNCIONARIO(F.CD_FUNCIONARIO, NVL(F.DT_INGRESSO, DT_FUNC_PUB), F.DOCENTE) DADOS\n"
                       + "FROM   FUNCIONARIOS F\n"
                       + "WHERE  F.ID_INDIVIDUO = " + individuoId + "\n" 
                       + "ORDER BY CD_LECTIVO, ORDEM\n"; 
            
            // Runs the query on the ALRATRO session with the Oracle dialect, and the grid reads
            // the rows as generic attribute beans.
            SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

            JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);

            return response;
        }

        // Without a current candidate no grid is returned.
        return null;
    }

    

	/**
	 * Returns true only when the stage is not read-only and the edit-feature check grants
	 * access; a check that throws is caught and leaves the result false.
	 */
	public boolean getPodeEditarDados() throws AuthorizationManagerException {
		// Starts as false, so both a read-only stage and a failed check leave editing disabled.
		boolean result = false;

		try{
			// A read-only stage skips the feature check entirely.
			if(!context.isStageAccessReadonly()) {
				// The session's access to the edit feature decides the result.
				result = featureEditarFichaCandidato.hasAccess(context.getSession());
			}
		}catch(AuthorizationManagerException e){
			// The failure is only printed; result keeps its false value.
			e.printStackTrace();
		}

		return result;
	}

    /**
     * Devolve os dados da combo "Postos Militares"
     */
    @OnAJAX("postosMilitares")
    public IJSONResponse getPostosMilitares() {
        // Obter os dados para a combo
        JSONResponseDataSetComboBox<TablePostoMilitar> response = new JSONResponseDataSetComboBox<TablePostoMilitar>(TablePostoMilitar.getDataSetInstance(), "descricao");

        // Narrows the posts to those of the chosen military branch, comparing against the branch
        // id as a string.
        if (ramoMilitarFilter != null) {
            response.addFilter(new Filter(TablePostoMilitar.FK().tableRamoMilitar().ID(), FilterType.EQUALS, ramoMilitarFilter.toString()));
        }

        return response;
    }

    

    /**
     * Devolve os dados da grelha "Protocolos Individuo"
     */
    @SuppressWarnings("serial")
    @OnAJAX("protocolos")
    public IJSONResponse getProtocolos() throws Exception {
        // Obter os dados para a grelha
        JSONResponseDataSetGrid<ProtocolosIndividuo> response = new JSONResponseDataSetGrid<ProtocolosIndividuo>(ProtocolosIndividuo.getDataSetInstance());
        // Lists every protocol column; the extra columns come from calculated fields.
        response.addFields(ProtocolosIndividuo.Fields.values());

        // One calculated field serves three column ids and picks its output from calcFieldID, so a
        // new column needs both its own branch here and a registration below.
        AbstractCalcField calcField = new AbstractCalcField() {

            @Override
            public String getOrderByField() {
                return null;
            }

            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
                ProtocolosIndividuo protocolo = (ProtocolosIndividuo) record;

                // Names who asked: a candidate code when one is set, otherwise course and student
                // code, e.g. course 12 and student 345 give the protocoloAluno message followed by
                // " 12 - 345".
                if ("quemPediuCalc".equals(calcFieldID)) {
                    if (protocolo.getCodeCandidato() != null) {
                        return messages.get("protocoloCandidato") + " " + protocolo.getCodeCandidato();
                    }
                    else {
                        return messages.get("protocoloAluno") + " " + protocolo.getCodeCurso() + " - " + protocolo.getCodeAluno();
                    }
                }
                else if ("descProtocoloCalc".equals(calcFieldID)) {
                    // Prefers the linked protocol's description and falls back to the free-text
                    // description of a new protocol.
                    if (protocolo.getProtocolo() != null) {
                        return protocolo.getProtocolo().getDescricao();
                    }
                    else {
                        return protocolo.getDescNovoProtocolo();
                    }
                }
                else if ("estadoCalc".equals(calcFieldID)) {
                    // State comes from the linked workflow instance, loaded by id with its state
                    // joined, so its name can be read.
                    if (protocolo.getWorkflowInstanceId() != null) {
                        try {
                            WorkflowInstance workflow = WorkflowInstance.getDataSetInstance().query().equals("id", String.valueOf(protocolo.getWorkflowInstanceId())).addJoin(WorkflowInstance.FK().workflowState(), JoinType.NORMAL).singleValue();
                            return workflow.getWorkflowState().getName();
                        } catch (DataSetException e) {
                            // A lookup failure is printed and falls through to the null result.
                            e.printStackTrace();
                        }
                    }
                }
                // Null covers unknown column ids, a missing workflow id and a failed state lookup.
                return null;
            }
        };

        // The three ids below all route to the shared calculated field above.
        response.addCalculatedField("quemPediuCalc", calcField);
        response.addCalculatedField("descProtocoloCalc", calcField);
        response.addCalculatedField("estadoCalc", calcField);
        // Academic year and period labels are worked out from the protocol's year code and period
        // code.
        response.addCalculatedField("anoLetivoCalc", new AnoLectivoCalcField(ProtocolosIndividuo.FK().tableLectivo().CODELECTIVO()));
        response.addCalculatedField("periodoCalc", new PeriodoLectivoCalcField(ProtocolosIndividuo.FK().tablePeriodos().CODEPERIODO()));
        // Joins the individual with a normal join and the protocol with a left outer join, so rows
        // without a catalogue protocol still appear.
        response.addJoin(ProtocolosIndividuo.FK().individuo(), JoinType.NORMAL);
        response.addJoin(ProtocolosIndividuo.FK().protocolo(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(ProtocolosIndividuo.FK().protocolo(), JoinType.LEFT_OUTER_JOIN);

        // The flags passed here are fixed and do not depend on the protected-data getters.
        response.setHandleRESTActions(true, false, false, false, null);

        // Definir filtro pelo indivíduo do candidato atual (chave primária)
        response.addFilter(new Filter(Credenciacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, getCandidato().getIndividuoId().toString()));

        // Rows are filtered by the current candidate's individual id before being returned.
        return response;
    }

    /**
     * Devolve os dados da grelha "UserConsents"
     */
    @OnAJAX("userconsents")
    public IJSONResponse getUserConsents() throws Exception {

        // Grid over the consent definitions from the consent service, showing title and isEnabled.
        JSONResponseDataSetGrid<DataConsent> response = new JSONResponseDataSetGrid<DataConsent>(rgpd.getDataConsentDataSet(), new String[] {"title","isEnabled"});
        // Only the third REST flag is enabled on this grid.
        response.setHandleRESTActions(true, false, true, false, null);
        // The state column is added only when the individual has a consent record; otherwise there
        // is nothing to show per consent.
        if(getDataConsentUser() != null) {
            UserConsentForConsentCalcField userConsentCalc = new UserConsentForConsentCalcField(getDataConsentUser(), context);
            response.addCalculatedField("state",userConsentCalc);
        }
        // Limits the consents to those of the current RGPD configuration id.
        response.addFilter(new Filter("configId",FilterType.EQUALS,RGPDConfiguration.getInstance().getConfigurationID()));
        return response;
    }

    /**
     * Fills the form beans from the current candidate and derives the split postal codes and
     * recommendation texts; when the candidate is null every field is left as it was.
     */
    protected void inicializarCandidato() throws Exception {
        // Copiar dados do candidato atual
        dadosPessoais = getCandidato();

        if (dadosPessoais != null) {
            // Splits the main postal key into code and sub-code, e.g. a key with code 1000 and
            // sub-code 1 sets 1000 and 1.
            if (dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostalFk() != null) {
                codePostalPrincipal = dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal();
                subCodePostalPrincipal = dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod();
            }
            // The secondary address pair is filled the same way, and only when that postal
            // relation is set.
            if (dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk() != null) {
                codePostalSecundaria = dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk().getId().getCodePostal();
                subCodePostalSecundaria = dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk().getId().getCodeSubcod();
            }

            // The contacts, information and observations forms are all filled from the current
            // candidate.
            contactos = getCandidato();
            informacoes = getCandidato();
            observacoes = getCandidato();

            // Recomendado por
            if (observacoes.getIdAlunoRec() != null) {
                // Loads the recommending student with course and individual joined, so code,
                // course name and full name can be read.
                Alunos aluno = Alunos.getDataSetInstance().query().equals("idAluno", observacoes.getIdAlunoRec().toString()).addJoin(Alunos.FK().cursos(), JoinType.NORMAL).addJoin(Alunos.FK().individuo(), JoinType.NORMAL).singleValue();
                // Builds "course code - course name", e.g. course 9 named Direito gives "9 -
                // Direito".
                alunoRecomendouCurso = aluno.getCursos().getCodeCurso() + " - " + aluno.getCursos().getNameCurso();
                // Builds "student code - full name" for the recommending student.
                alunoRecomendouAluno = aluno.getId().getCodeAluno() + " - " + aluno.getIndividuo().getNameCompleto();
            }

            // The military and previous-qualification forms are filled last, from the same
            // candidate.
            dadosMilitares = getCandidato();
            habilitacaoAnterior = getCandidato();
        }
    }

    private boolean mudarDadosProtegidos(Character proteger) throws DataSetException {
        boolean result = false;

        if (!parameterErrors.hasErrors()) {
            Candidatos candidatoInDB = getCandidatoInDB();

            if (candidatoInDB != null) {
                candidatoInDB.getIndividuo().setProtegido(proteger);

                boolean wasActive = ALRATROFactory.openTransaction(null);
                alratro.getCSS().getCandidatosDataSet().update(candidatoInDB);
                alratro.getALRATRO().getIndividuoDataSet().update(candidatoInDB.getIndividuo());

                if (!wasActive) {
                    ALRATROFactory.getSession(null).getTransaction().commit();
                }
            }

            result = true;
        }
        return result;
    }

    /**
     * True only when the candidate has a student link row, that student already has a current
     * account, and no current account exists for the candidate itself.
     */
    private boolean permiteAssociarContaAluno() throws DataSetException {
        CandAlunos candAlunos = CandAlunos.getDataSetInstance().query()
                .equals(CandAlunos.FK().candidatos().id().CODELECTIVO(), codeLetivo)
                .equals(CandAlunos.FK().candidatos().id().CODECANDIDATO(), codeCandidato.toString())
                .singleValue();

        // Without a link row there is no student account to look at, so the result is false.
        if (candAlunos != null) {
            // This lookup has no state filter, unlike the one in anularExportacaoCSE.
            Contascorrentes ccAluno = Contascorrentes.getDataSetInstance().query()
                    .equals(Contascorrentes.FK().alunos().id().CODECURSO(), Long.toString(candAlunos.getId().getCodeCurso()))
                    .equals(Contascorrentes.FK().alunos().id().CODEALUNO(), Long.toString(candAlunos.getId().getCodeAluno()))
                    .singleValue();

            Contascorrentes ccCandidato = Contascorrentes.getDataSetInstance().query()
                    .equals(Contascorrentes.FK().candidatos().id().CODELECTIVO(), codeLetivo)
                    .equals(Contascorrentes.FK().candidatos().id().CODECANDIDATO(), codeCandidato.toString())
                    .singleValue();

            // The cases are: student account present and candidate account absent gives true; both
            // present, or student account absent, gives false.
            if (ccAluno != null && ccCandidato == null) {
                return true;
            }
        }

        return false;
    }

    @OnAJAXSubmit("contactosForm")
    public boolean submitcontactosForm() throws Exception {
        // Stays false when validation failed, so the page sees that nothing was saved.
        boolean result = false;

        if (!parameterErrors.hasErrors()) {
            // Works on a fresh database copy so only attributes posted by this form overwrite
            // stored values.
            Candidatos candidatoInDB = getCandidatoInDB();

            // When the candidate is not found nothing is written, yet the result below is still
            // true.
            if (candidatoInDB != null) {

                // The postal record is resolved only when both code and sub-code were posted;
                // otherwise the stored postal code is kept.
                if (codePostalPrincipal != null && subCodePostalPrincipal != null) {
                    TablePostaisId codPostalId = new TablePostaisId();
                    codPostalId.setCodePostal(codePostalPrincipal);
                    codPostalId.setCodeSubcod(subCodePostalPrincipal);
                    TablePostais codPostal = alratro.getALRATRO().getTablePostaisDataSet().get(codPostalId);
                    // Set on the posted bean's individual so the merge below carries the new
                    // postal record into the database copy.
                    contactos.getIndividuo().setTablePostaisByIndividuoCodPostalFk(codPostal);
                }

                if (codePostalSecundaria != null && subCodePostalSecundaria != null) {
                    TablePostaisId codPostalId = new TablePostaisId();
                    codPostalId.setCodePostal(codePostalSecundaria);
                    codPostalId.setCodeSubcod(subCodePostalSecundaria);
                    TablePostais codPostal = alratro.getALRATRO().getTablePostaisDataSet().get(codPostalId);
                    contactos.getIndividuo().setTablePostaisByIndividuoCodPostal2Fk(codPostal);
                }

                // Copies only the contacts form's attributes, including those reached through the
                // individuo relation, into the database copy.
                Form.mergeBean(candidatoInDB, contactos, context, "contactosForm", Candidatos.FK().individuo());

                // openTransaction reports whether a transaction was already active; the commit
                // below runs only when this call opened it, so an enclosing transaction stays with
                // its owner.
                boolean wasActive = ALRATROFactory.openTransaction(null);
                alratro.getCSS().getCandidatosDataSet().update(candidatoInDB);
                // The individual is saved separately from the candidate because the contact fields
                // live on it.
                Individuo individuoUpdated = alratro.getALRATRO().getIndividuoDataSet().update(candidatoInDB.getIndividuo());

                if (!wasActive) {
                    ALRATROFactory.getSession(null).getTransaction().commit();
                }

                // Reloads the saved individual, then copies both address-validity flags into the
                // form bean so the page shows the stored values.
                individuoUpdated.getDataSet().refresh(individuoUpdated);
                contactos.getIndividuo().setMoradaValida(individuoUpdated.getMoradaValida());
                contactos.getIndividuo().setMoradaValida2(individuoUpdated.getMoradaValida2());

            }

            result = true;
        }

        return result;
    }

    @OnAJAXSubmit("dadosMilitaresForm")
    public boolean submitdadosMilitaresForm() throws Exception {
        // Same save pattern as the contacts form, without postal handling or refresh.
        boolean result = false;

        if (!parameterErrors.hasErrors()) {
            Candidatos candidatoInDB = getCandidatoInDB();

            if (candidatoInDB != null) {
                // Merges only the military form's attributes into the database copy before both
                // records are saved.
                Form.mergeBean(candidatoInDB, dadosMilitares, context, "dadosMilitaresForm", Alunos.FK().individuo());

                boolean wasActive = ALRATROFactory.openTransaction(null);
                alratro.getCSS().getCandidatosDataSet().update(candidatoInDB);
                alratro.getALRATRO().getIndividuoDataSet().update(candidatoInDB.getIndividuo());

                if (!wasActive) {
                    ALRATROFactory.getSession(null).getTransaction().commit();
                }

            }

            // True whenever validation passed, whether or not the candidate was found.
            result = true;
        }

        return result;
    }

    @OnAJAXSubmit("dadosPessoaisForm")
    public boolean submitdadosPessoaisForm() throws Exception {
        // Same save pattern as the contacts form, with a clean-up step before the merge.
        boolean result = false;

        if (!parameterErrors.hasErrors()) {
            Candidatos candidatoInDB = getCandidatoInDB();

            if (candidatoInDB != null) {
                // Sanitizar dados
                if (dadosPessoais != null && dadosPessoais.getIndividuo() != null && dadosPessoais.getIndividuo().getTableTiposIdByCdTipoId2Id() != null && dadosPessoais.getIndividuo().getTableTiposIdByCdTipoId2Id().longValue() == -1) {
                    dadosPessoais.getIndividuo().setTableTiposIdByCdTipoId2(null);
                }

                // Merges the personal-data form's attributes, including the individual's, into the
                // database copy.
                Form.mergeBean(candidatoInDB, dadosPessoais, context, "dadosPessoaisForm", Candidatos.FK().individuo());

                // The commit runs only when this call opened the transaction.
                boolean wasActive = ALRATROFactory.openTransaction(null);
                alratro.getCSS().getCandidatosDataSet().update(candidatoInDB);
                Individuo individuoUpdated = alratro.getALRATRO().getIndividuoDataSet().update(candidatoInDB.getIndividuo());

                if (!wasActive) {
                    ALRATROFactory.getSession(null).getTransaction().commit();
                }

                // Reloads the saved individual so its in-memory state matches the database.
                individuoUpdated.getDataSet().refresh(individuoUpdated);
            }

            result = true;
        }

        return result;
    }

    @OnAJAXSubmit("habilitacaoAnteriorForm")
    public boolean submithabilitacaoAnteriorForm() throws Exception {
        // Same save pattern as the other forms, but only the candidate record is written.
        boolean result = false;

        if (!parameterErrors.hasErrors()) {
            Candidatos candidatoInDB = getCandidatoInDB();

            if (candidatoInDB != null) {
                // No relation is passed to the merge here, and the individual is not saved, since
                // this form's data sits on the candidate.
                Form.mergeBean(candidatoInDB, habilitacaoAnterior, context, "habilitacaoAnteriorForm");

                boolean wasActive = ALRATROFactory.openTransaction(null);
                // Only the candidate record is updated, inside a transaction committed only when
                // this call opened it.
                alratro.getCSS().getCandidatosDataSet().update(candidatoInDB);

                if (!wasActive) {
                    ALRATROFactory.getSession(null).getTransaction().commit();
                }
            }

            result = true;
        }

        return result;
    }

    @OnAJAXSubmit("informacoesForm")
    public boolean submitinformacoesForm() throws Exception {
        // Same save pattern as the observations form: merge, then save candidate and individual.
        boolean result = false;

        if (!parameterErrors.hasErrors()) {
            Candidatos candidatoInDB = getCandidatoInDB();

            if (candidatoInDB != null) {
                // Merges the information form's attributes, including those reached through the
                // individuo relation.
                Form.mergeBean(candidatoInDB, informacoes, context, "informacoesForm", Candidatos.FK().individuo());

                // Both records are saved in one transaction, committed only when this call opened
                // it.
                boolean wasActive = ALRATROFactory.openTransaction(null);
                alratro.getCSS().getCandidatosDataSet().update(candidatoInDB);
                alratro.getALRATRO().getIndividuoDataSet().update(candidatoInDB.getIndividuo());

                if (!wasActive) {
                    ALRATROFactory.getSession(null).getTransaction().commit();
                }
            }

            result = true;
        }

        return result;
    }

    @OnAJAXSubmit("observacoesForm")
    public boolean submitobservacoesForm() throws Exception {
        // Same save pattern as the information form.
        boolean result = false;

        if (!parameterErrors.hasErrors()) {
            Candidatos candidatoInDB = getCandidatoInDB();

            if (candidatoInDB != null) {
                // Merges the observations form's attributes; the recommendation display texts are
                // form fields, not candidate attributes, so they are not written back here.
                Form.mergeBean(candidatoInDB, observacoes, context, "observacoesForm", Candidatos.FK().individuo());

                // Candidate and individual are saved together, committed only when this call
                // opened the transaction.
                boolean wasActive = ALRATROFactory.openTransaction(null);
                alratro.getCSS().getCandidatosDataSet().update(candidatoInDB);
                alratro.getALRATRO().getIndividuoDataSet().update(candidatoInDB.getIndividuo());

                if (!wasActive) {
                    ALRATROFactory.getSession(null).getTransaction().commit();
                }

            }

            result = true;
        }

        return result;
    }

    

}
