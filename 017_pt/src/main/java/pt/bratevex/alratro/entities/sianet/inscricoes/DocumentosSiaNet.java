package pt.bratevex.alratro.entities.sianet.inscricoes;

import com.google.inject.Inject;

import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ALRATROTranslationCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.FileUpload;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.css.TableDocCand;
import pt.bratevex.alratro.model.data.sia_optico.DocumentosMat;

/**
 * Pagina de submissao de documentos pelo aluno.
 */
@StageDefinition(name = "Documentos de Matr\u00edcula - Inscri\u00e7\u00f5es", service = "InscricoesService")
@View(target = "sianet/inscricoes/documentos.jsp")
public class DocumentosSiaNet {
	/*
	 * Code of the "Curso" of the matricula.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String codeCurso;
	
	/*
	 * Code of "Lectivo" to which the document applies.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String codeLectivo;
	
	@Context
	protected IDIFContext context;
	
	@InjectParameterErrors
	protected ParameterErrors errors;
	
	@InjectMessages
	protected Map<String, String> messages;
	
	/*
	 * Parameter to validate if the user can go next or back in the application
	 * flow.
	 */
	@Parameter
	protected String navigate;
	
	/*
	 * Number matrícula of the student.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String numberMatricula;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	/**
	 * Session-scoped like the codes above. It selects which mandatory flag getPodeAvancar checks
	 * and is passed to DocumentoObrigatorioCalc.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String tipoInscricao;
	
	/*
	 * Stores the action performed by the student on a document. The student can
	 * either add a file/document or delete a file/document.
	 */
	@Parameter(linkToForm = "documentUpload")
	String action;
	
	/*
	 * Business identifier of the document the action applies to.
	 */
	@Parameter(linkToForm = "documentUpload")
	String businessId;
	
	/*
	 * Stores the document submitted by the student, to be added to the
	 * document repository.
	 */
	@Parameter(linkToForm = "documentUpload")
	DocumentRepositoryEntry docEntry;
	
	/*
	 * Stores the file name of the uploaded document.
	 */
	@Parameter(linkToForm = "documentUpload")
	String documentUploadFileName;
	
	/*
	 * Primary key of the document referenced by the user in the Repository.
	 */
	@Parameter(linkToForm = "documentUpload")
	Long formDocumentId;
	
	@Inject
	IDocumentRepositoryManager repositoryManager;
	
	/**
	 * Sets the redirection URL when the user navigates to the next or previous
	 * step.
	 */
	@Execute
	protected void execute() {
		if (navigate != null && navigate.equals("next")) {
			// Any navigate value other than next or previous leaves the redirect URL unset.
			this.context.getRequest().getParameters().put("redirectToUrl", "DIFTasks?_PR_=1&_AP_=18&_MD_=1&_SR_=INDSP&_ST_=2&fromDocumentosMatricula=true");
		} else if (navigate != null && navigate.equals("previous")) {
			this.context.getRequest().getParameters().put("redirectToUrl", "DIFTasks?_PR_=1&_AP_=18&_MD_=1&_SR_=INDSP&_ST_=1");
		}
	}
	
	/**
	 * Returns the matricula documents of the student, serialized to JSON
	 * format.
	 * 
	 * @return the JSON response with the documents
	 * @throws HibernateException
	 * @throws ALRATROException
	 * @throws DataSetException
	 */
	@OnAJAX("documentos")
	public IJSONResponse getDocumentosCandidatoAJAX() throws HibernateException, ALRATROException, DataSetException {
		
		String[] fields = {"docInscricao.tableDocCand.descDocumento", 
						   "docInscricao.tableDocCand.descritivo", 
						   "docInscricao.obrigaMatric", 
						   "docInscricao.obrigaInscri", 
						   "docInscricao.obrigaReinsc", 
						   "idDoc", 
						   "docInscricao.id.codeDocumento",
						   "id.codeLectivo"};
		
		JSONResponseDataSetGrid<DocumentosMat> response = new JSONResponseDataSetGrid<DocumentosMat>(alratro
				.getSIAOptico().getDocumentosMatDataSet(), fields);
		
		response.addJoin("docInscricao", JoinType.NORMAL);
		
		response.addCalculatedField("obrigatorio", new DocumentoObrigatorioCalc(messages,tipoInscricao));
		
		// These parameter names must match the fields linked to the documentUpload form, so that
		// uploads and deletions reach submeter.
		response.addCalculatedField("documento", new FileUpload( 
			this.context,  
			"idDoc", 
			"docInscricao.id.codeDocumento", 
			"documentUpload",
			"action",
			"formDocumentId",
			"businessId",
			"docEntry"));
		
		// Translates the document description by its codeDocumento, using the TableDocCand data
		// set.
		response.addCalculatedField("descDocTranslation", new ALRATROTranslationCalcField(context, 
				alratro,
				alratro.getCSS().getTableDocCandDataSet(),
				TableDocCand.class,
				"codeDocumento",
				"descDocumento",
				DocumentosMat.FK().docInscricao().tableDocCand().CODEDOCUMENTO(), 
				DocumentosMat.FK().docInscricao().tableDocCand().DESCDOCUMENTO()));

		
		//Documents need to be linked with the "lectivo"
		response.addFilter(new Filter("id.codeLectivo", FilterType.EQUALS, this.codeLectivo));
		
		response.addFilter(new Filter("id." + "numberMatricula", FilterType.EQUALS, this.numberMatricula));		
		response.addFilter(new Filter("id." + "idDocumento", FilterType.LIKE, ""));		
		//we need to check the curso of the matricula
		response.addFilter(new Filter(FilterType.SQL," (INSTR( ',' || CURSOS || ',' , ',' || '" + escapeSqlLiteral(this.codeCurso) + "' || ',' ) > 0 OR CURSOS IS NULL)  "));
		
		return response;
	}
	
	
	/**
	 * The student may move on only when no mandatory upload slot for this lectivo, matricula and
	 * course is still without a repository document (idDoc null). The mandatory column follows
	 * tipoInscricao: M, R or I. Any other value adds no mandatory filter, so every pending slot
	 * blocks.
	 */
	public boolean getPodeAvancar() throws DataSetException {
		Query<DocumentosMat> queryDocMat = this.alratro.getSIAOptico().getDocumentosMatDataSet().query();
		queryDocMat.addFilter(new Filter("id.codeLectivo", FilterType.EQUALS, this.codeLectivo));
		queryDocMat.addFilter(new Filter("id." + "numberMatricula", FilterType.EQUALS, this.numberMatricula));
		if ("M".equals(tipoInscricao)){
			queryDocMat.addFilter(new Filter("docInscricao." + "obrigaMatric", FilterType.EQUALS, "S"));
		}else if ("R".equals(tipoInscricao)){
			queryDocMat.addFilter(new Filter("docInscricao." + "obrigaReinsc", FilterType.EQUALS, "S"));
		}else if ("I".equals(tipoInscricao)){
			queryDocMat.addFilter(new Filter("docInscricao." + "obrigaInscri", FilterType.EQUALS, "S"));
		}
		// Same course rule as the grid, so only documents shown to the student count as missing.
		queryDocMat.addFilter(new Filter(FilterType.SQL," (INSTR( ',' || CURSOS || ',' , ',' || '" + escapeSqlLiteral(this.codeCurso) + "' || ',' ) > 0  OR CURSOS IS NULL ) "));
		queryDocMat.addFilter(new Filter("id." + "idDocumento", FilterType.LIKE, "DOC_UPLOADED"));
		queryDocMat.addFilter(new Filter("idDoc", FilterType.IS_NULL));
		return queryDocMat.count() == 0;
	}
	
	/**
	 * Escapes a value to be placed inside a single quoted SQL string literal.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Method that performs validations on the submitted document (in this case
	 * it only validates if it can be inserted into the repository) and if
	 * everything goes well it relates it with this business process, i.e., it
	 * stores the id of the inserted document in the matricula document record.
	 * When deleting, the reference is cleared and the document is removed from
	 * the repository.
	 * 
	 * @throws HibernateException
	 * @throws NumberFormatException
	 * @throws ALRATROException
	 * @throws ParameterException
	 * @throws DataSetException
	 * @throws DocumentRepositoryException
	 */
	@OnSubmit("documentUpload")
	public void submeter() throws HibernateException, NumberFormatException, ALRATROException, ParameterException, DocumentRepositoryException, DataSetException {
		if (docEntry != null && action.equals(FileUpload.Action.ADD.toString())) {
			
			try {
				if (documentUploadFileName != null) {
					docEntry.setFileName(documentUploadFileName);
				} else {
					// Without an explicit name, the client path is cut to its last segment.
					// Backslashes are normalised first, so "C:\docs\bi.pdf" gives "bi.pdf".
					String fileName = docEntry.getFileName().replace("\\", "/");
					String[] splitFileName = fileName.split("/");
					String finalName = splitFileName[splitFileName.length - 1];
					docEntry.setFileName(finalName);
				}
				// The document is stored first and only then linked to the matricula record. A
				// repository error is reported against the docEntry field and leaves the record
				// unchanged.
				Long documentId = this.repositoryManager.addDocument(docEntry, true).getId();
				trataBusinessDocuments(documentId, businessId, SIM_NAO.SIM.toString());
			} catch (DocumentRepositoryException e) {
				ParameterError pError = new ParameterError(e.getMessage(), ParameterErrorType.VALIDATOR);
				errors.addParameterError("docEntry", pError);
			}
			
		} else if (action.equals(FileUpload.Action.DEL.toString())) {
			// Deletion proceeds only when the submitted id is the one currently linked to this
			// businessId's record; any other id is ignored.
			if (formDocumentId != null && formDocumentId.equals(getMatriculaDocumentId(businessId))) {
				// The link is cleared before the repository document is deleted.
				trataBusinessDocuments(null, businessId, SIM_NAO.NAO.toString());
				this.repositoryManager.deleteDocument(formDocumentId);
			}
		}
	}
	
	/**
	 * Returns the repository document id currently referenced by the matricula
	 * document record of the given business identifier.
	 */
	private Long getMatriculaDocumentId(String businessId) throws DataSetException {
		// Joins a running transaction if there is one. Otherwise it opens one and commits it in
		// finally, even when the query fails.
		boolean wasActive = alratro.getSIAOptico().getDocumentosMatDataSet().getSession().getTransaction().isActive();
		if (!wasActive) alratro.getSIAOptico().getDocumentosMatDataSet().getSession().getTransaction().begin();
		try {
			Query<DocumentosMat> queryDocMat = this.alratro.getSIAOptico().getDocumentosMatDataSet().query();
			queryDocMat.addFilter(new Filter("id.codeLectivo", FilterType.EQUALS, this.codeLectivo));
			queryDocMat.addFilter(new Filter("id." + "numberMatricula", FilterType.EQUALS, this.numberMatricula));
			queryDocMat.addFilter(new Filter("id." + "idDocumento", FilterType.EQUALS, "DOC_UPLOADED_" + businessId));
			DocumentosMat documentoMat = (DocumentosMat) queryDocMat.singleValue();
			// Returns null when no DOC_UPLOADED_ record exists for this businessId.
			return documentoMat == null ? null : documentoMat.getIdDoc();
		} finally {
			if (!wasActive) alratro.getSIAOptico().getDocumentosMatDataSet().getSession().getTransaction().commit();
		}
	}
	
	
	/**
	 * Sets the document link on the DOC_UPLOADED_<businessId> record of this lectivo and
	 * matricula, or clears it when repositoryId is null. The record must exist. The transaction is
	 * committed only if it was opened here.
	 */
	public void trataBusinessDocuments(Long repositoryId, String businessId, String entregue) throws HibernateException, NumberFormatException, ALRATROException, DataSetException {
		boolean wasActive = alratro.getSIAOptico().getDocumentosMatDataSet().getSession().getTransaction().isActive();
		if (!wasActive) alratro.getSIAOptico().getDocumentosMatDataSet().getSession().getTransaction().begin();
		Query<DocumentosMat> queryDocMat = this.alratro.getSIAOptico().getDocumentosMatDataSet().query();
		queryDocMat.addFilter(new Filter("id.codeLectivo", FilterType.EQUALS, this.codeLectivo));
		queryDocMat.addFilter(new Filter("id." + "numberMatricula", FilterType.EQUALS, this.numberMatricula));
		queryDocMat.addFilter(new Filter("id." + "idDocumento", FilterType.EQUALS, "DOC_UPLOADED_" + businessId));
		DocumentosMat documentoMat = (DocumentosMat) queryDocMat.singleValue();
		documentoMat.setIdDoc(repositoryId);
		alratro.getSIAOptico().getDocumentosMatDataSet().update(documentoMat);		
		
		
		if  (!wasActive) alratro.getSIAOptico().getDocumentosMatDataSet().getSession().getTransaction().commit();
	}
	
	/**
	 * toString yields the single-letter flags S and N, the same values compared against columns
	 * such as obrigaMatric.
	 */
	public enum SIM_NAO {
		NAO {
			/**
			 * method to get value "N" from enum SIM_NAO;
			 */
			@Override
			public String toString() {
				return "N";
			}
		},
		SIM {
			/**
			 * method to get value "S" from enum SIM_NAO;
			 */
			@Override
			public String toString() {
				return "S";
			}
		};
	}
}
