/*
 * Backs a stage for managing one instance of an evaluation work. The instance id lives in the
 * session, and the instance and its parent work are each loaded on first use and cached on the
 * stage object. On execute, and after each upload submit, summary details are read from lookup
 * tables and published as stage results: period, curricular unit, class, epoch, title, dates and
 * delivery state. Two AJAX handlers feed grids: one lists the students assigned to the instance,
 * and the other lists the work's scheduled slots, where grid PUT requests link the instance to a
 * slot or unlink it and then commit. An uploaded file goes to the document repository, and its id,
 * uploader and upload time are stored on the instance.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.text.ParseException;
import java.util.Date;

import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.DIFExceptionWithClientHandlerInfo;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csenet.epocasavaliacao.calcfields.MarcacaoUCTrabalhoCalcField;
import pt.bratevex.alratro.model.data.csd.UcTrabalho;
import pt.bratevex.alratro.model.data.csd.UcTrabalhoAluno;
import pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
	name = "Gerir Instância Trabalho",
	service = "gestaoAvaliacoesTurmaService"
)
@View(target = "csenet/epocasavaliacao/GerirInstanciaTrabalho.jsp")
@Callback
public class GerirInstanciaTrabalho extends AbstractGerirTrabalho {
	/**
	 * Action names expected before the hyphen in the accaocalc request value, followed by the slot
	 * id, for example associarMarcacao-42.
	 */
	public static final String ACCAO_ASSOCIAR_MARCACAO              = "associarMarcacao";
	public static final String ACCAO_REMOVER_ASSOCIACAO_MARCACAO              = "removerAssociacaoMarcacao";
	
    protected String anoLetivo;


    /**
     * Delivery date as text, filled by initSummaryInformation from the instance's delivery date.
     */
    @Parameter
    protected String     dataEntregaTrabalho;

    /**
     * Uploaded file bound to uploadTrabalhoForm and marked required, so a missing file shows up in
     * errors and the submit stores nothing. When the instance already has a document,
     * initSummaryInformation replaces this field with the stored entry.
     */
    @Parameter(
		linkToForm = "uploadTrabalhoForm",
		constraints = "required"
	)
	protected DocumentRepositoryEntry docRepEntry;

	@InjectParameterErrors
	protected ParameterErrors     errors;

	/**
	 * Kept in session scope so the AJAX and submit requests of this stage all see the same
	 * instance. Every query below calls toString on it, so it must be set before any handler runs.
	 */
	@Parameter(
			scope = ParameterScope.SESSION
			)
	protected Long idInstanciaTrabalho;

    /**
     * Cache filled by the first call to getInstanciaTrabalho.
     */
    protected UcTrabalhoInstancia instanciaTrabalho;

    /**
     * Cache filled by the first call to getUcTrabalho.
     */
    protected UcTrabalho ucTrabalho;



    @Execute
    public void execute() throws DataSetException, DocumentRepositoryException {
    	initSummaryInformation();
	}


    /**
     * Grid of the students linked to the current instance. It includes every own field, plus full
     * name, student code, and course code and name, reached through inner joins via histalun, and
     * it is sorted by the person's name.
     */
    @OnAJAX("alunosInstanciaTrabalho")
	public IJSONResponse getAlunosInstanciaTrabalho() throws DataSetException {

    	JSONResponseDataSetGrid<UcTrabalhoAluno>   response = new JSONResponseDataSetGrid<UcTrabalhoAluno>(UcTrabalhoAluno.getDataSetInstance());

		response.addFilter(new Filter(UcTrabalhoAluno.FK().ucTrabalhoInstancia().ID(), FilterType.EQUALS, this.getInstanciaTrabalho().getId().toString()));

		response.addFields(UcTrabalhoAluno.Fields.values());

		response.addJoin(UcTrabalhoAluno.FK().histalun().cursos(), JoinType.NORMAL);
		response.addJoin(UcTrabalhoAluno.FK().histalun().alunos(), JoinType.NORMAL);
		response.addJoin(UcTrabalhoAluno.FK().histalun().alunos().individuo(), JoinType.NORMAL);

		response.addField(UcTrabalhoAluno.FK().histalun().alunos().individuo().NAMECOMPLETO());
		response.addField(UcTrabalhoAluno.FK().histalun().alunos().id().CODEALUNO());
		response.addField(UcTrabalhoAluno.FK().histalun().cursos().CODECURSO());
		response.addField(UcTrabalhoAluno.FK().histalun().cursos().NAMECURSO());

		response.sortBy(UcTrabalhoAluno.FK().histalun().alunos().individuo().NOME());

		return response;
	}


	/**
	 * Queries the instance by the session id only while the cache is empty. The left outer join
	 * still returns an instance that has no work attached.
	 */
	public UcTrabalhoInstancia getInstanciaTrabalho() throws DataSetException {

		if (instanciaTrabalho == null) {
			instanciaTrabalho = (UcTrabalhoInstancia) UcTrabalhoInstancia.getDataSetInstance().query()
					.equals("id", this.idInstanciaTrabalho.toString())
					.addJoin(UcTrabalhoInstancia.FK().ucTrabalho(), JoinType.LEFT_OUTER_JOIN)
					.singleValue();

		}

		return instanciaTrabalho;

	}

	/**
	 * Lists the work's slots ordered by date, then reference, and adds two calculated action
	 * columns. The same call also serves the grid's PUT actions that link the instance to a slot
	 * or unlink it.
	 */
	@OnAJAX("aulasFuturas")
	public IJSONResponse getMarcacoes()
		throws DataSetException,
			   InternalFrameworkException,
			   NetpaUserPreferencesException,
			   ConfigurationException,
			   IdentityManagerException,
			   ALRATROException,
			   ParseException {

		// The base query comes from the parent class, keyed by the work id and the instance id;
		// the appended condition keeps only rows of the current work.
		StringBuffer sql = getDetalhesAulaUcTrabalhoMarcacaoQuery(this.getInstanciaTrabalho().getUcTrabalhoId(), this.getInstanciaTrabalho().getId());

		sql.append(" AND utm.id_uc_trabalho = " +this.getUcTrabalho().getId() );

		sql.append("   ORDER BY DT_OCUPACAO, CAMPO_REFERENCIA  ASC ");

		SQLDataSet dataSet = new SQLDataSet(isigesInstance.getSession(), sql.toString(),
				SQLDialect.ORACLE);

				// Columns the grid takes from each query row.
				String[] fields = { "ID", "CAMPO_REFERENCIA", "NR_OCUPACAO", "DT_OCUPACAO",
						"NR_DETALHE", "HORA_INICIO", "HORA_FIM", "SALA",
						"ID_UC_TRABALHO_MARCACAO", "ID_UC_TRABALHO","NR_MAXIMO_INSCRICOES","SELECIONADA" };

				// Si criamos una instancia del response con un dataset
				JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(dataSet, fields);


				// Both action columns get calc field instances built from the same work and
				// instance ids.
				response.addCalculatedField("accaoInstanciaCalc", new MarcacaoUCTrabalhoCalcField(isigesInstance, null, stageMessages, this.getInstanciaTrabalho().getUcTrabalhoId(), this.getInstanciaTrabalho().getId()));
				response.addCalculatedField("accaoAssociarInstanciaCalc", new MarcacaoUCTrabalhoCalcField(isigesInstance, null, stageMessages, this.getInstanciaTrabalho().getUcTrabalhoId(), this.getInstanciaTrabalho().getId()));

				response.setHandleRESTActions(true,true,true,true, "accaoCalc", "NR_MAXIMO_INSCRICOES");

				// Starts as a failure carrying the accaoNaoPermitida message; only the branches
				// below hand a response to the grid.
				RESTfullResponse restFullResponse = new RESTfullResponse(stageMessages.get("accaoNaoPermitida"), false, null);

				// Si tratan las peticiones PUT
				if (context.getRequest().getRestAction() == RESTAction.PUT) {
					// Grid row id, used afterwards to re-read that row for the reply.
					String id = context.getRequest().getParameters().get("id").toString();
					if (context.getRequest().getParameters().get("accaocalc") != null) {
						try {
								String accaoInfo = context.getRequest().getParameters().get("accaocalc").toString();
								// Example: associarMarcacao-42 splits into the action name and 42,
								// which is parsed as the slot id.
								String[] splitAccao=  accaoInfo.split("-");
								if( splitAccao[0].equals(ACCAO_ASSOCIAR_MARCACAO)){
									// The transaction committed after the update is taken from the
									// session of the lesson detail dataset.
									Session session = isigesInstance.getCSH().getDetalheAulaDataSet().getSession();
									Long ucTrabalhoMarcacaoId = new Long(splitAccao[1]);
									
									UcTrabalhoInstancia ucTrabalhoInstancia = this.getInstanciaTrabalho();
									ucTrabalhoInstancia.setUcTrabalhoMarcacaoInstanceFromId(ucTrabalhoMarcacaoId);
									UcTrabalhoInstancia.getDataSetInstance().update(ucTrabalhoInstancia);
									session.getTransaction().commit();
									          		
									// Once the change is committed, the REST action is cleared and
									// the reply carries the row re-read by id, so the grid shows
									// the new link state.
									context.getRequest().setRestAction(null);
									restFullResponse = new RESTfullResponse(true,
											response.getRESTfulExecutor()
											.getRecordFromQuery(id));
									response.setActionResponse(restFullResponse);
									
								}
								else if( splitAccao[0].equals(ACCAO_REMOVER_ASSOCIACAO_MARCACAO)){
									Session session = isigesInstance.getCSH().getDetalheAulaDataSet().getSession();
									Long ucTrabalhoMarcacaoId = new Long(splitAccao[1]);
									
									UcTrabalhoInstancia ucTrabalhoInstancia = this.getInstanciaTrabalho();
									// Unlinking sets the slot to null; the id parsed above plays
									// no part in it.
									ucTrabalhoInstancia.setUcTrabalhoMarcacao(null);
									UcTrabalhoInstancia.getDataSetInstance().update(ucTrabalhoInstancia);
									session.getTransaction().commit();
									          		
									context.getRequest().setRestAction(null);
									restFullResponse = new RESTfullResponse(true,
											response.getRESTfulExecutor()
											.getRecordFromQuery(id));
									response.setActionResponse(restFullResponse);
								}								
						} catch (Exception e) {
							// Framework exceptions with client info are rethrown unchanged. Any
							// other exception first sets a failure reply with the localized
							// Hibernate message and is then rethrown wrapped in a
							// RuntimeException.
							if (e instanceof DIFExceptionWithClientHandlerInfo) {
								throw (DIFExceptionWithClientHandlerInfo) e;
							} else {
								restFullResponse = new RESTfullResponse(HibernateUtil.getMessage(e, context.getLanguage()).getMessage(), false, null);
								response.setActionResponse(restFullResponse);
								throw new RuntimeException(e);
							}
						}
					}
					
				} 
				

		return response;
	}
	
	
	/**
	 * Re-reads the instance's work by id with an inner join to its avaturma's turma and caches it.
	 * The instance must have a work, or getId is called on null.
	 */
	public UcTrabalho getUcTrabalho() throws DataSetException {

		if (ucTrabalho == null) {
			ucTrabalho = (UcTrabalho) UcTrabalho.getDataSetInstance().query()
					.equals("id", this.getInstanciaTrabalho().getUcTrabalho().getId().toString())
					.addJoin(UcTrabalho.FK().avaturma().turma(), JoinType.NORMAL)
					.singleValue();

		}

		return ucTrabalho;

	}


    /**
     * Each lookup uses parts of the work's avaturma key: the period by duration code, the unit by
     * discipline code, and the epoch by group and evaluation codes. Example epoch label: group 1
     * and evaluation 2 give "1-2 - " followed by the description.
     */
    private void initSummaryInformation() throws DataSetException, DocumentRepositoryException {

    	TablePeriodos tablePeriodos = (TablePeriodos) TablePeriodos.getDataSetInstance().query().equals("codePeriodo", this.getUcTrabalho().getAvaturma().getId().getCodeDuracao()).singleValue();
        context.addStageResult("periodo", tablePeriodos.getDescPeriodo());

    	TableDiscip                  tableDiscip = (TableDiscip) TableDiscip.getDataSetInstance().query().equals("codeDiscip", this.getUcTrabalho().getAvaturma().getId().getCodeDiscip().toString()).singleValue();
    	context.addStageResult("unidadeCurricular", this.getUcTrabalho().getAvaturma().getId().getCodeDiscip() + " - " +  tableDiscip.getDescDiscip());

    	context.addStageResult("turma", this.getUcTrabalho().getAvaturma().getId().getCodeTurma());

    	TableEpoava                  tableEpoava = (TableEpoava) TableEpoava.getDataSetInstance().query()
                .equals(TableEpoava.FK().id().CODEGRUAVA(),this.getUcTrabalho().getAvaturma().getId().getCodeGruAva().toString())
                .equals(TableEpoava.FK().id().CODEAVALIA(),this.getUcTrabalho().getAvaturma().getId().getCodeAvalia().toString()).singleValue();

        context.addStageResult("epoca", this.getUcTrabalho().getAvaturma().getId().getCodeGruAva() + "-" + this.getUcTrabalho().getAvaturma().getId().getCodeAvalia() + " - " +  tableEpoava.getDescAvalia());

    	context.addStageResult("tituloTrabalho", this.getUcTrabalho().getTitulo());
    	context.addStageResult("anoLetivo", ALRATROStoredProcedures.getAnoLectivoDescription(this.getUcTrabalho().getAvaturma().getId().getCodeLectivo()));
    	context.addStageResult("dtPublicTrabalho", this.getUcTrabalho().getDataPublicacao());
    	context.addStageResult("dtLimiteTrabalho", this.getUcTrabalho().getDataLimite());
        
        context.addStageResult("descricaoTrabalho", this.getInstanciaTrabalho().getDescricao());

        // When a document is stored, the delivery date is followed by the trabalhoentregue
        // message; otherwise only the date is shown.
        context.addStageResult("dataEntrega", this.getInstanciaTrabalho().getIdDocument() != null ?
        		this.getInstanciaTrabalho().getDateEntrega() + " - " + stageMessages.get("trabalhoentregue") :this.getInstanciaTrabalho().getDateEntrega() );

        context.addStageResult("fileBundleInstanceID", this.getInstanciaTrabalho().getIdFileBundleInstance());
        context.addStageResult("conversationID", this.getInstanciaTrabalho().getIdConversation());

    	this.dataEntregaTrabalho = DateUtils.simpleDateToString(this.getInstanciaTrabalho().getDateEntrega());

        // Loads the stored repository entry so the view shows the delivered file.
        if (this.getInstanciaTrabalho().getIdDocument() != null) {

        	IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.get(IDocumentRepositoryManager.class);
        	this.docRepEntry = repositoryManager.getDocument(this.getInstanciaTrabalho().getIdDocument());
        }

    }



	/**
	 * Runs only when there are no parameter errors. It stores the file with an empty name and the
	 * stage title as its description, under the application entity in the boxnet area. The new
	 * document id, its creator as uploader and the current time are then written to the instance.
	 * The summary is rebuilt in every case, so the page stays filled even when errors occur.
	 */
	@OnSubmit("uploadTrabalhoForm")
	public void submitUploadTrabalhoForm() throws DataSetException, DocumentRepositoryException {
		if (!errors.hasErrors()) {

			IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.get(IDocumentRepositoryManager.class);

			docRepEntry.setName("");
			docRepEntry.setDescription(stageMessages.get("title"));
			docRepEntry = repositoryManager.addDocument(
					docRepEntry,
					Entity.APPLICATION,
					"boxnet",
					Boolean.TRUE);

			Long documentId = docRepEntry.getId();

			// Queried afresh instead of through the cached getter; the update happens only when a
			// row is found.
			UcTrabalhoInstancia trabalhoInstancia = (UcTrabalhoInstancia) UcTrabalhoInstancia.getDataSetInstance().query()
					.equals("id", this.idInstanciaTrabalho.toString())
					.singleValue();

			if (trabalhoInstancia != null) {
				trabalhoInstancia.setIdDocument(documentId);
				trabalhoInstancia.setUtilizadorEntrega(docRepEntry.getCreatorID());
				trabalhoInstancia.setDateEntrega(new Date());
				UcTrabalhoInstancia.getDataSetInstance().update(trabalhoInstancia);
			}

		}

		this.initSummaryInformation();
	}

}
