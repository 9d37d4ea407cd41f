/*
 * Attaches a file to a BOX document and detaches it, keeping the document's link and the document
 * repository in step. getInstance hands the directory and context to the flow manager under the
 * names of the two @ContextParameter fields. Both actions find the document through getBoxDocument
 * and save it with update. Each action catches every exception and returns it in a FAILED result
 * with false, so callers check the result instead of catching.
 */
package pt.bratevex.alratro.model.rules.box;

import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;

/**
 * The flow of BOX (the documents the students hand in); instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "BoxFlow", parentGroup = "NETPA")
public abstract class BoxFlow extends AbstractFlow {

	/**
	 * Resolved once from the IoC registry when the class loads, then shared by every getInstance
	 * call.
	 */
	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static BoxFlow getInstance(ISIGESDirectory alratro, IDIFContext context) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The map keys are the names of the two @ContextParameter fields below.
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		return manager.getFlowInstance(BoxFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

	/** The document of the given id (an exception when there is none) */
	private BoxDocument getBoxDocument(Long documentId) throws Exception {
		// The data set is looked up by the id as text, so a null documentId throws
		// NullPointerException here, which both actions report as FAILED.
		BoxDocument boxDocument = alratro.getBOXNET().getBoxDocumentDataSet().get(documentId.toString());
		if (boxDocument == null)
			throw new Exception("Document " + documentId + " not found");
		return boxDocument;
	}

	/**
	 * Adds the file to the document repository and links it to the document (the link replaces any earlier one).
	 */
	@FlowAction(name = "uploadDocument", description = "Carrega o ficheiro do documento")
	public FlowActionResult<Boolean> uploadDocument(Long documentId, IDocumentRepositoryManager repositoryManager,
			DocumentRepositoryEntry docEntry) {
		try {
			BoxDocument boxDocument = getBoxDocument(documentId);
			// The file is stored first because the entry's id only exists after addDocument. That
			// id is then written to the document as text, and any earlier link is overwritten.
			DocumentRepositoryEntry entry = repositoryManager.addDocument(docEntry);
			boxDocument.setLinkDoc(entry.getId().toString());
			alratro.getBOXNET().getBoxDocumentDataSet().update(boxDocument);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
		} catch (Exception e) {
			return new FlowActionResult<Boolean>(FlowActionResults.FAILED, false, e);
		}
	}

	/**
	 * Deletes the document's file from the document repository and clears the document's link.
	 */
	@FlowAction(name = "deleteDocument", description = "Remove o ficheiro do documento")
	public FlowActionResult<Boolean> deleteDocument(Long documentId, IDocumentRepositoryManager repositoryManager) {
		try {
			BoxDocument boxDocument = getBoxDocument(documentId);
			if (boxDocument.getLinkDoc() != null)
				repositoryManager.deleteDocument(Long.valueOf(boxDocument.getLinkDoc()));
			// The link is cleared and saved even when there was none, so a document with no file
			// still yields SUCCESS.
			boxDocument.setLinkDoc(null);
			alratro.getBOXNET().getBoxDocumentDataSet().update(boxDocument);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
		} catch (Exception e) {
			return new FlowActionResult<Boolean>(FlowActionResults.FAILED, false, e);
		}
	}

}
