/*
 * Saves contracts, projects and protocols together with their child lists, and attaches or
 * detaches each record's stored document. Each save action writes the parent record first through
 * the WEB_PROJETO data sets. It then hands the saved parent to the gravar* helpers, which replay a
 * ListDataSet's pending changes as inserts, updates and deletes and link new children to that
 * parent. Document actions call the document repository manager, then store or clear the document
 * id on the record. Both collaborators come from the IoC registry when not injected, and every
 * flow action catches its exceptions and reports them in a FlowActionResult instead of throwing.
 */
package pt.bratevex.alratro.rules;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ChangeDescriptor;
import pt.bratevex.dif.model.dataset.DMLOperation;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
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
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.web_projeto.Atividade;
import pt.bratevex.alratro.model.data.web_projeto.ContParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Contrato;
import pt.bratevex.alratro.model.data.web_projeto.ProjAreaFos;
import pt.bratevex.alratro.model.data.web_projeto.ProjAssociacao;
import pt.bratevex.alratro.model.data.web_projeto.ProjEntidFin;
import pt.bratevex.alratro.model.data.web_projeto.ProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.ProjParceiro;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.ProtParceiro;
import pt.bratevex.alratro.model.data.web_projeto.Protocolo;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.inspection.Named;

/**
 * Abstract, so callers get a concrete instance through the flow manager, as getInstance does,
 * rather than constructing it. The flow name and group here match the NETPA.PROJETOSnet prefix
 * used by the condition rules on the save actions.
 */
@Flow(name = "PROJETOSnet", parentGroup = "NETPA")
public abstract class PROJETOSFlow extends AbstractFlow {
	

	/**
	 * Resolved once, when the class is initialised, from the IoC registry. getInstance depends on
	 * it, so the registry must be able to supply an IFlowManager before this class is first used.
	 */
	private static IFlowManager flowManager = (IFlowManager) DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	/**
	 * Not marked as a context parameter, so it stays null until getDocumentManager first fills it
	 * from the IoC registry, unless a subclass assigns it earlier.
	 */
	protected IDocumentRepositoryManager documentManager;
	
	/**
	 * Injected from the context parameters given to the flow manager. getALRATRODirectory falls back
	 * to the IoC registry when nothing was injected.
	 */
	@ContextParameter
	protected ISIGESDirectory alratroDirectory;

	/**
	 * Builds the context parameter map with the directory under the key sigesdirectory and asks
	 * the shared flow manager for an instance of this flow. FlowException or
	 * MissingContextException from the manager propagate to the caller.
	 */
	public static PROJETOSFlow getInstance(ISIGESDirectory alratro) throws FlowException, MissingContextException {

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("sigesdirectory", alratro);

		return (PROJETOSFlow) flowManager.getFlowInstance(PROJETOSFlow.class, parameters);
	}
	
	
	/**
	 * Removes the contract's document from the repository if the repository still returns it for
	 * that id, then clears the id on the contract and saves the contract. Because existence is
	 * checked first, an id whose document is already gone still lets the contract be cleared and
	 * saved. The returned value is the contract as returned by the data set update, not the
	 * argument.
	 */
	@FlowAction(
			name = "deleteDocumentoContrato",
			description = "Eliminação do documento referente ao contrato")
		public FlowActionResult<Contrato> deleteDocumentoContrato(@Named("contrato") Contrato contrato, @Named("documentId") Long documentId){
		  // Starts as FAILED so that any path that does not reach the end of the try block reports
		  // failure.
		  FlowActionResult<Contrato> result = new FlowActionResult<Contrato>(FlowActionResults.FAILED);
		
			try {
		
				if (getDocumentManager().getDocument(documentId) != null) {
					getDocumentManager().deleteDocument(documentId);
				}

				contrato.setIdDocContrato(null);
				contrato = getALRATRODirectory().getWEB_PROJETO().getContratoDataSet().update(contrato);
				
				result.setValue(contrato);
				result.setResult(FlowActionResults.SUCCESS);
				
			} catch(Exception e) {
	
				// Exceptions are not rethrown. The caller must inspect the result status and its
				// exception to detect a failed delete or update.
				e.printStackTrace();
				result.setException(e);
				result.setResult(FlowActionResults.FAILED);
			}

			return result; 
	}	
	
	
	/**
	 * Same steps as deleteDocumentoContrato, applied to the project's document id and the project
	 * data set.
	 */
	@FlowAction(
			name = "deleteDocumentoProjeto",
			description = "Eliminação do documento referente ao projeto")
		public FlowActionResult<Projeto> deleteDocumentoProjeto(@Named("projeto") Projeto projeto, @Named("documentId") Long documentId){
		  FlowActionResult<Projeto> result = new FlowActionResult<Projeto>(FlowActionResults.FAILED);
		
			try {
		
				if (getDocumentManager().getDocument(documentId) != null) {
					getDocumentManager().deleteDocument(documentId);
				}

				projeto.setIdDocProjeto(null);
				projeto = getALRATRODirectory().getWEB_PROJETO().getProjetoDataSet().update(projeto);
				
				result.setValue(projeto);
				result.setResult(FlowActionResults.SUCCESS);
				
			} catch(Exception e) {
	
				e.printStackTrace();
				result.setException(e);
				result.setResult(FlowActionResults.FAILED);
			}

			return result; 
	}	
	
	
	/**
	 * Same steps as deleteDocumentoContrato, applied to the protocol's document id and the
	 * protocol data set.
	 */
	@FlowAction(
			name = "deleteDocumentoProtocolo",
			description = "Eliminação do documento referente ao protocolo")
		public FlowActionResult<Protocolo> deleteDocumentoProtocolo(@Named("protocolo") Protocolo protocolo, @Named("documentId") Long documentId){
		  FlowActionResult<Protocolo> result = new FlowActionResult<Protocolo>(FlowActionResults.FAILED);
		
			try {
		
				if (getDocumentManager().getDocument(documentId) != null) {
					getDocumentManager().deleteDocument(documentId);
				}

				protocolo.setIdDocProtocolo(null);
				protocolo = getALRATRODirectory().getWEB_PROJETO().getProtocoloDataSet().update(protocolo);
				
				result.setValue(protocolo);
				result.setResult(FlowActionResults.SUCCESS);
				
			} catch(Exception e) {
	
				e.printStackTrace();
				result.setException(e);
				result.setResult(FlowActionResults.FAILED);
			}

			return result; 
	}	
	

	/**
	 * Resolves the repository manager from the IoC registry on first use and keeps it in the
	 * field, so later calls reuse the same instance.
	 */
	public IDocumentRepositoryManager getDocumentManager() {
		
		if (documentManager == null)
			documentManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().
					getImplementation(IDocumentRepositoryManager.class);
		
		return documentManager; 
	}
	
	/**
	 * Prefers the directory injected as a context parameter. Every WEB_PROJETO data set used in
	 * this class is reached through the object this returns.
	 */
	protected ISIGESDirectory getALRATRODirectory() {
		
		if (alratroDirectory == null)
			alratroDirectory = (ISIGESDirectory) DIFIoCRegistry.getRegistry().getImplementation(ISIGESDirectory.class);
		
		return alratroDirectory;
	}	
	
	/**
	 * Replays pending activity changes against the activity data set for any of the three parent
	 * kinds. filterRelationID is the attribute path of the foreign key to set on new activities,
	 * and filterValue is the saved parent, so one method serves contracts, protocols and projects.
	 * A null list, or one with no changes, does nothing. Changes whose operation is none of
	 * insert, update or delete are skipped.
	 */
	public void gravarAtividades(String filterRelationID, IBeanAttributes filterValue, ListDataSet<Atividade> atividades) throws DataSetException, DocumentRepositoryException {
		
		if (atividades != null && atividades.getChanges().size() > 0) {
			
			for (Map.Entry<String, ChangeDescriptor<Atividade>> entry :	atividades.getChanges().entrySet()) {
				
				Atividade atividade = entry.getValue().getBeanInstance();
				
				if (DMLOperation.INSERT.equals(entry.getValue().getOperation())) {
					
					// Sets the relation through the attribute path. For example, the path from
					// Atividade.FK().contrato() together with the saved contract links the new
					// activity to that contract.
					atividade.setAttribute(filterRelationID, filterValue);
					
					// Only project parents set the ambito value. Contract and protocol parents
					// leave whatever value the bean already has.
					if (filterValue instanceof Projeto)
						atividade.setAmbito("P");

					getALRATRODirectory().getWEB_PROJETO().getAtividadeDataSet().insert(atividade);
					
				} else if (DMLOperation.UPDATE.equals(entry.getValue().getOperation())) {
					
					// The stored copy must be read before the update overwrites it, since its
					// document id decides below whether the old document is still referenced.
					Atividade previousRecord = getALRATRODirectory().getWEB_PROJETO().getAtividadeDataSet().get(atividade.getId().toString());
					
					getALRATRODirectory().getWEB_PROJETO().getAtividadeDataSet().update(atividade);
					
					if (previousRecord.getDocumentId() != null) {
						
						// Example: stored id 10 with new id 12, or with new id null, deletes
						// document 10. Stored 10 with new 10 keeps it, and a stored null deletes
						// nothing.
						if (atividade.getDocumentId() == null || !atividade.getDocumentId().equals(previousRecord.getDocumentId())) {
							getDocumentManager().deleteDocument(previousRecord.getDocumentId());
						}
					
					}
					
				} else if (DMLOperation.DELETE.equals(entry.getValue().getOperation())) {
					
					// Taken from the bean before the record is deleted. The document is removed
					// only after the record delete returns, so an exception from that delete
					// leaves the document in place.
					Long documentIDToDelete = atividade.getDocumentId(); 
				
					getALRATRODirectory().getWEB_PROJETO().getAtividadeDataSet().delete(atividade.getId().toString());
						
					if (documentIDToDelete != null) {
						getDocumentManager().deleteDocument(documentIDToDelete);
					}
				}
			}
		}
	}
	
	/**
	 * Saves a contract, then its participants, then its activities. The contract is written first
	 * so that inserted children are linked to the persisted contract returned by insert or update.
	 * Whether the action may run is decided by the condition rule named in the annotation. An
	 * exception at any step skips the remaining steps and is returned in the result.
	 */
	@FlowAction(
			name = "gravarContrato",
			description = "Gravação de dados do registo referente ao contrato",
			conditionRule = "NETPA.PROJETOSnet.canGravarContrato")
		public FlowActionResult<Contrato> gravarContrato(@Named("contrato") Contrato contrato, 
				@Named("participantes") ListDataSet<ContParticipante> participantes, 
				@Named("atividades") ListDataSet<Atividade> atividades){

		  FlowActionResult<Contrato> result = new FlowActionResult<Contrato>(FlowActionResults.FAILED);
		
			try {
			
				// A null id marks a new contract. Only then is the creation date stamped and an
				// insert issued; otherwise the existing row is updated.
				if (contrato.getId() == null) {
					contrato.setDateCriacao(new Date());
					contrato = getALRATRODirectory().getWEB_PROJETO().getContratoDataSet().insert(contrato);
				} else {
					contrato = getALRATRODirectory().getWEB_PROJETO().getContratoDataSet().update(contrato);
				}
				
				// Receives the reassigned contract rather than the argument, so new children
				// reference the state returned by the data set.
				gravarContratoParticipantes(contrato, participantes);
				gravarAtividades(Atividade.FK().contrato().path(), contrato, atividades);
				
				result.setValue(contrato);
				result.setResult(FlowActionResults.SUCCESS);
				
			} catch(Exception e) {
	
				e.printStackTrace();
				result.setException(e);
				result.setResult(FlowActionResults.FAILED);
			}

			return result; 
	}	

	/** Saves the contract's own fields only (no child list changes). */
	public FlowActionResult<Contrato> gravarContrato(Contrato contrato) {
		// Both null lists are skipped by the null checks in gravarContratoParticipantes and
		// gravarAtividades, so only the contract itself is written.
		return gravarContrato(contrato, null, null);
	}
	
	
	/**
	 * Replays participant changes for one contract. Inserts are attached to the given contract
	 * first, updates are written as they are, and deletes go by the participant's id as a string.
	 * A null or unchanged list is a no-op.
	 */
	public void gravarContratoParticipantes(Contrato contrato, ListDataSet<ContParticipante> participantes) throws DataSetException{
			
		if (participantes != null && participantes.getChanges().size() > 0) {

			for (Map.Entry<String, ChangeDescriptor<ContParticipante>> entry : participantes.getChanges().entrySet()) {

				ContParticipante participante = entry.getValue().getBeanInstance();
				if (DMLOperation.INSERT.equals(entry.getValue().getOperation())) {

					participante.setContrato(contrato);
					getALRATRODirectory().getWEB_PROJETO().getContParticipanteDataSet().insert(participante);

				} else if (DMLOperation.UPDATE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getContParticipanteDataSet().update(participante);

				} else if (DMLOperation.DELETE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getContParticipanteDataSet().delete(participante.getId()
							.toString());
				}
			}
		}
	}
	
		
	/**
	 * Saves a project and then its eight child lists in a fixed order, each handled by its own
	 * helper, and any list may be null. The first exception aborts the rest of the sequence, so
	 * lists after the failing one are not written. The result then carries that exception.
	 */
	@FlowAction(
			name = "gravarProjeto",
			description = "Gravação de dados do registo referente ao projeto",
			conditionRule = "NETPA.PROJETOSnet.canGravarProjeto")
		public FlowActionResult<Projeto> gravarProjeto(@Named("projeto") Projeto projeto, 
				@Named("areasConhecimento") ListDataSet<ProjAreaFos> areasConhecimento, 
				@Named("associacoes") ListDataSet<ProjAssociacao> associacoes, 
				@Named("atividades") ListDataSet<Atividade> atividades, 
				@Named("entidadesFinanciadoras") ListDataSet<ProjEntidFin> entidadesFinanciadoras, 
				@Named("palavrasChave") ListDataSet<ProjPlvChave> palavrasChave, 
				@Named("parceiros") ListDataSet<ProjParceiro> parceiros, 
				@Named("participantes") ListDataSet<ProjParticipante> participantes, 
				@Named("output") ListDataSet<ProjOutput> output){

		  FlowActionResult<Projeto> result = new FlowActionResult<Projeto>(FlowActionResults.FAILED);
		
			try {
			
				// Same rule as for contracts: a null id means insert with a creation date, and any
				// other id means update.
				if (projeto.getId() == null) {
					projeto.setDateCriacao(new Date());
					projeto = getALRATRODirectory().getWEB_PROJETO().getProjetoDataSet().insert(projeto);
				} else {
					projeto = getALRATRODirectory().getWEB_PROJETO().getProjetoDataSet().update(projeto);
				}
				
				gravarProjetoAreasConhecimento(projeto, areasConhecimento);
				gravarProjetoAssociacoes(projeto, associacoes);
				// Activities use the project foreign key path, and gravarAtividades also sets
				// ambito on new activities here because the parent is a Projeto.
				gravarAtividades(Atividade.FK().projeto().path() ,projeto, atividades);
				gravarProjetoEntidadesFinanciadoras(projeto, entidadesFinanciadoras);
				gravarProjetoPalavrasChave(projeto, palavrasChave);
				gravarProjetoParceiros(projeto, parceiros);
				gravarProjetoParticipantes(projeto, participantes);
				gravarProjetoOutput(projeto, output);
				
				result.setValue(projeto);
				result.setResult(FlowActionResults.SUCCESS);
				
			} catch(Exception e) {
	
				e.printStackTrace();
				result.setException(e);
				result.setResult(FlowActionResults.FAILED);
			}

			return result; 
	}	

	/** Saves the project's own fields only (no child list changes). */
	public FlowActionResult<Projeto> gravarProjeto(Projeto projeto) {
		// Eight nulls, one per child list, each skipped by its helper's null check.
		return gravarProjeto(projeto, null, null, null, null, null, null, null, null);
	}
	
	/**
	 * Replays knowledge area changes. Inserts get the project set before being inserted, updates
	 * are written unchanged, and deletes use the id's string form. Nothing happens for a null list
	 * or one without changes.
	 */
	public void gravarProjetoAreasConhecimento(Projeto projeto, ListDataSet<ProjAreaFos> areasConhecimento) throws DataSetException{
		
		if (areasConhecimento != null && areasConhecimento.getChanges().size() > 0) {

			for (Map.Entry<String, ChangeDescriptor<ProjAreaFos>> entry : areasConhecimento.getChanges().entrySet()) {

				ProjAreaFos areaConhecimento = entry.getValue().getBeanInstance();
				if (DMLOperation.INSERT.equals(entry.getValue().getOperation())) {

					areaConhecimento.setProjeto(projeto);
					getALRATRODirectory().getWEB_PROJETO().getProjAreaFosDataSet().insert(areaConhecimento);

				} else if (DMLOperation.UPDATE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjAreaFosDataSet().update(areaConhecimento);

				} else if (DMLOperation.DELETE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjAreaFosDataSet().delete(areaConhecimento.getId()
							.toString());
				}
			}
		}
	}
	
	/**
	 * Same insert, update and delete replay as gravarProjetoAreasConhecimento, against the
	 * association data set, with new associations linked to the given project.
	 */
	public void gravarProjetoAssociacoes(Projeto projeto, ListDataSet<ProjAssociacao> associacoes) throws DataSetException{
			
		if (associacoes != null && associacoes.getChanges().size() > 0) {

			for (Map.Entry<String, ChangeDescriptor<ProjAssociacao>> entry : associacoes.getChanges().entrySet()) {

				ProjAssociacao associacao = entry.getValue().getBeanInstance();
				if (DMLOperation.INSERT.equals(entry.getValue().getOperation())) {

					associacao.setProjeto(projeto);
					getALRATRODirectory().getWEB_PROJETO().getProjAssociacaoDataSet().insert(associacao);

				} else if (DMLOperation.UPDATE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjAssociacaoDataSet().update(associacao);

				} else if (DMLOperation.DELETE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjAssociacaoDataSet().delete(associacao.getId()
							.toString());
				}
			}
		}
	}
	
	/**
	 * Same replay pattern against the funding entity data set; only inserted rows get the project
	 * assigned, and updated rows keep the project they already reference.
	 */
	public void gravarProjetoEntidadesFinanciadoras(Projeto projeto, ListDataSet<ProjEntidFin> entidadesfinanciadoras) throws DataSetException{
		
		if (entidadesfinanciadoras != null && entidadesfinanciadoras.getChanges().size() > 0) {

			for (Map.Entry<String, ChangeDescriptor<ProjEntidFin>> entry : entidadesfinanciadoras.getChanges().entrySet()) {

				ProjEntidFin entidadeFinanciadora = entry.getValue().getBeanInstance();
				if (DMLOperation.INSERT.equals(entry.getValue().getOperation())) {

					entidadeFinanciadora.setProjeto(projeto);
					getALRATRODirectory().getWEB_PROJETO().getProjEntidFinDataSet().insert(entidadeFinanciadora);

				} else if (DMLOperation.UPDATE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjEntidFinDataSet().update(entidadeFinanciadora);

				} else if (DMLOperation.DELETE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjEntidFinDataSet().delete(entidadeFinanciadora.getId()
							.toString());
				}
			}
			
		}
	}
	
	
	/**
	 * Same replay pattern against the output data set, with new outputs linked to the given
	 * project before insertion.
	 */
	public void gravarProjetoOutput(Projeto projeto, ListDataSet<ProjOutput> output) throws DataSetException{
		
		if (output != null && output.getChanges().size() > 0) {

			for (Map.Entry<String, ChangeDescriptor<ProjOutput>> entry : output.getChanges().entrySet()) {

				ProjOutput regOutput = entry.getValue().getBeanInstance();
				if (DMLOperation.INSERT.equals(entry.getValue().getOperation())) {

					regOutput.setProjeto(projeto);
					getALRATRODirectory().getWEB_PROJETO().getProjOutputDataSet().insert(regOutput);

				} else if (DMLOperation.UPDATE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjOutputDataSet().update(regOutput);

				} else if (DMLOperation.DELETE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjOutputDataSet().delete(regOutput.getId()
							.toString());
				}
			}
		}
	}
	
	
	/**
	 * Same replay pattern against the keyword data set; deletes are issued by id string, so the
	 * bean must still carry its id.
	 */
	public void gravarProjetoPalavrasChave(Projeto projeto, ListDataSet<ProjPlvChave> palavraschave) throws DataSetException{
	
		if (palavraschave != null && palavraschave.getChanges().size() > 0) {

			for (Map.Entry<String, ChangeDescriptor<ProjPlvChave>> entry : palavraschave.getChanges().entrySet()) {

				ProjPlvChave palavraChave = entry.getValue().getBeanInstance();
				if (DMLOperation.INSERT.equals(entry.getValue().getOperation())) {

					palavraChave.setProjeto(projeto);
					getALRATRODirectory().getWEB_PROJETO().getProjPlvChaveDataSet().insert(palavraChave);

				} else if (DMLOperation.UPDATE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjPlvChaveDataSet().update(palavraChave);

				} else if (DMLOperation.DELETE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjPlvChaveDataSet().delete(palavraChave.getId()
							.toString());
				}
			}
		}
	}
	
	
	/**
	 * Same replay pattern against the project partner data set, with new partners linked to the
	 * given project.
	 */
	public void gravarProjetoParceiros(Projeto projeto, ListDataSet<ProjParceiro> parceiros) throws DataSetException{
		
		if (parceiros != null && parceiros.getChanges().size() > 0) {

			for (Map.Entry<String, ChangeDescriptor<ProjParceiro>> entry : parceiros.getChanges().entrySet()) {

				ProjParceiro parceiro = entry.getValue().getBeanInstance();
				if (DMLOperation.INSERT.equals(entry.getValue().getOperation())) {

					parceiro.setProjeto(projeto);
					getALRATRODirectory().getWEB_PROJETO().getProjParceiroDataSet().insert(parceiro);

				} else if (DMLOperation.UPDATE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjParceiroDataSet().update(parceiro);

				} else if (DMLOperation.DELETE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjParceiroDataSet().delete(parceiro.getId()
							.toString());
				}
			}
		}
	}

	
	/**
	 * Same replay pattern against the project participant data set, with new participants linked
	 * to the given project.
	 */
	public void gravarProjetoParticipantes(Projeto projeto, ListDataSet<ProjParticipante> participantes) throws DataSetException{
		
		if (participantes != null && participantes.getChanges().size() > 0) {

			for (Map.Entry<String, ChangeDescriptor<ProjParticipante>> entry : participantes.getChanges().entrySet()) {

				ProjParticipante participante = entry.getValue().getBeanInstance();
				if (DMLOperation.INSERT.equals(entry.getValue().getOperation())) {

					participante.setProjeto(projeto);
					getALRATRODirectory().getWEB_PROJETO().getProjParticipanteDataSet().insert(participante);

				} else if (DMLOperation.UPDATE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjParticipanteDataSet().update(participante);

				} else if (DMLOperation.DELETE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProjParticipanteDataSet().delete(participante.getId()
							.toString());
				}
			}
		}
		
	}
			
	/**
	 * Saves a protocol, then its partners, then its activities. As in the other save actions, the
	 * condition rule in the annotation decides whether it may run, and any exception is returned
	 * in the result.
	 */
	@FlowAction(
			name = "gravarProtocolo",
			description = "Gravação de dados do registo referente ao protocolo",
			conditionRule = "NETPA.PROJETOSnet.canGravarContrato")
		public FlowActionResult<Protocolo> gravarProtocolo(@Named("protocolo") Protocolo protocolo, 
				@Named("parceiros") ListDataSet<ProtParceiro> parceiros,
				@Named("atividades") ListDataSet<Atividade> atividades){

		  FlowActionResult<Protocolo> result = new FlowActionResult<Protocolo>(FlowActionResults.FAILED);
		
			try {
			
				// A null id means a new protocol, which is stamped with a creation date and
				// inserted; otherwise it is updated.
				if (protocolo.getId() == null) {
					protocolo.setDateCriacao(new Date());
					protocolo = getALRATRODirectory().getWEB_PROJETO().getProtocoloDataSet().insert(protocolo);
				} else {
					protocolo = getALRATRODirectory().getWEB_PROJETO().getProtocoloDataSet().update(protocolo);
				}
				
				gravarProtocoloParceiros(protocolo, parceiros);
				// Protocol activities are linked through the protocol foreign key path and keep
				// whatever ambito they already carry.
				gravarAtividades(Atividade.FK().protocolo().path() ,protocolo, atividades);
				
				result.setValue(protocolo);
				result.setResult(FlowActionResults.SUCCESS);
				
			} catch(Exception e) {
	
				e.printStackTrace();
				result.setException(e);
				result.setResult(FlowActionResults.FAILED);
			}

			return result; 
	}	

	/** Saves the protocol's own fields only (no child list changes). */
	public FlowActionResult<Protocolo> gravarProtocolo(Protocolo protocolo) {
		// Both null lists are skipped by the helpers' null checks, so only the protocol row is
		// written.
		return gravarProtocolo(protocolo, null, null);
	}
	
	
	/**
	 * Replays partner changes for one protocol. Inserted partners are linked to the given
	 * protocol, and updates and deletes act on the partner as given.
	 */
	public void gravarProtocoloParceiros(Protocolo protocolo, ListDataSet<ProtParceiro> parceiros) throws DataSetException{
		
		if (parceiros != null && parceiros.getChanges().size() > 0) {

			for (Map.Entry<String, ChangeDescriptor<ProtParceiro>> entry : parceiros.getChanges().entrySet()) {

				ProtParceiro parceiro = entry.getValue().getBeanInstance();
				if (DMLOperation.INSERT.equals(entry.getValue().getOperation())) {

					parceiro.setProtocolo(protocolo);
					getALRATRODirectory().getWEB_PROJETO().getProtParceiroDataSet().insert(parceiro);

				} else if (DMLOperation.UPDATE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProtParceiroDataSet().update(parceiro);

				} else if (DMLOperation.DELETE.equals(entry.getValue().getOperation())) {

					getALRATRODirectory().getWEB_PROJETO().getProtParceiroDataSet().delete(parceiro.getId()
							.toString());
				}
			}
			
		}
	}
	
	/**
	 * Stores the document first, so that the id assigned by the repository can be written into the
	 * contract. The contract is then inserted when it has no id and updated otherwise. No creation
	 * date is stamped and no child lists are touched here.
	 */
	@FlowAction(
			name = "uploadDocumentoContrato",
			description = "Upload o documento referente ao contrato")
		public FlowActionResult<Contrato> uploadDocumentoContrato(@Named("contrato") Contrato contrato,
				@Named("document") DocumentRepositoryEntry document){

		  FlowActionResult<Contrato> result = new FlowActionResult<Contrato>(FlowActionResults.FAILED);

			
			try {
		
				// The entry returned by addDocument replaces the argument, and its id is what the
				// contract stores.
				document = getDocumentManager().addDocument(document);
				contrato.setIdDocContrato((document.getId()));
				
				if (contrato.getId() == null) {
					contrato = getALRATRODirectory().getWEB_PROJETO().getContratoDataSet().insert(contrato);
				} else {
					contrato = getALRATRODirectory().getWEB_PROJETO().getContratoDataSet().update(contrato);
				}
				
				result.setValue(contrato);
				result.setResult(FlowActionResults.SUCCESS);
				
			} catch(Exception e) {
	
				e.printStackTrace();
				result.setException(e);
				result.setResult(FlowActionResults.FAILED);
			}

			return result; 
	}	
	
	
	/**
	 * Same steps as uploadDocumentoContrato: store the document, copy its id into the project,
	 * then insert or update the project depending on whether it has an id.
	 */
	@FlowAction(
			name = "uploadDocumentoProjeto",
			description = "Upload o documento referente ao projeto")
		public FlowActionResult<Projeto> uploadDocumentoProjeto(@Named("projeto") Projeto projeto,
				@Named("document") DocumentRepositoryEntry document){

		  FlowActionResult<Projeto> result = new FlowActionResult<Projeto>(FlowActionResults.FAILED);

			
			try {
		
				document = getDocumentManager().addDocument(document);
				projeto.setIdDocProjeto((document.getId()));
				
				if (projeto.getId() == null) {
					projeto = getALRATRODirectory().getWEB_PROJETO().getProjetoDataSet().insert(projeto);
				} else {
					projeto = getALRATRODirectory().getWEB_PROJETO().getProjetoDataSet().update(projeto);
				}
				
				result.setValue(projeto);
				result.setResult(FlowActionResults.SUCCESS);
				
			} catch(Exception e) {
	
				e.printStackTrace();
				result.setException(e);
				result.setResult(FlowActionResults.FAILED);
			}

			return result; 
	}	
	
	
	/**
	 * Same steps as uploadDocumentoContrato: store the document, copy its id into the protocol,
	 * then insert or update the protocol depending on whether it has an id.
	 */
	@FlowAction(
			name = "uploadDocumentoProtocolo",
			description = "Upload o documento referente ao protocolo")
		public FlowActionResult<Protocolo> uploadDocumentoProtocolo(@Named("protocolo") Protocolo protocolo,
				@Named("document") DocumentRepositoryEntry document){

		  FlowActionResult<Protocolo> result = new FlowActionResult<Protocolo>(FlowActionResults.FAILED);

			
			try {
		
				document = getDocumentManager().addDocument(document);
				protocolo.setIdDocProtocolo((document.getId()));
				
				if (protocolo.getId() == null) {
					protocolo = getALRATRODirectory().getWEB_PROJETO().getProtocoloDataSet().insert(protocolo);
				} else {
					protocolo = getALRATRODirectory().getWEB_PROJETO().getProtocoloDataSet().update(protocolo);
				}
				
				result.setValue(protocolo);
				result.setResult(FlowActionResults.SUCCESS);
				
			} catch(Exception e) {
	
				e.printStackTrace();
				result.setException(e);
				result.setResult(FlowActionResults.FAILED);
			}

			return result; 
	}	
	
	
}
