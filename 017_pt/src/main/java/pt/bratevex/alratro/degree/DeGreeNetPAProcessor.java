/*
 * Supplies netPA data to the DeGree processor. It reads course and person codes from the current
 * user's netPA preferences, and reads document request states and institutions from the ALRATRO
 * instance obtained through the IoC registry. Request numbers arrive as a list of strings. After
 * empty and null entries are dropped, they are joined into one IN filter on numberRequisicao, with
 * joins that load the document and situation rows. The stage getters replace the parent's stage
 * only when the user can access the netPA stage. initApplication fills DeGree's institution table,
 * which getInstituicaoPessoa later uses to map an ALRATRO institution code to DeGree's
 * codigoRemoto.
 */
package pt.bratevex.alratro.degree;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pt.bratevex.degree.business.integration.pessoa.AbstractDeGreeProcessor;
import pt.bratevex.degree.business.jobs.ImportarDadosAcademicosJob;
import pt.bratevex.degree.model.data.Instituicao;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.documentos.aluno.listadocumentos.ConsultaRequisicaoDocumento;
import pt.bratevex.alratro.entities.documentos.aluno.listadocumentos.PesquisaDocumentos;
import pt.bratevex.alratro.entities.documentos.aluno.pedidodocumentos.PedidoDocumentosSeleccaoDocs;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.documentos.RequisicaoDocumentos;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.documentos.DocumentosConstants;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Bridges the DeGree processor to netPA: the current user's preferences and the ALRATRO document
 * requests.
 */
public class DeGreeNetPAProcessor extends AbstractDeGreeProcessor {

	public DeGreeNetPAProcessor() {
		super();
	}

	/**
	 * Reads the course code from the user's netPA preferences for this context.
	 */
	@Override
	public String getCodigoRemotoCursoEmContexto(IDIFContext context) throws Exception {

		NetpaPreferences prefs = NetpaUserPreferences.getUserPreferences(context);
		return prefs.getCodeCurso();

	}

	/**
	 * The institution argument is ignored. The individual code always comes from the current
	 * user's preferences.
	 */
	@Override
	public String getCodigoRemotoPessoa(Instituicao instituicao, IDIFContext context) throws Exception {

		NetpaPreferences prefs = NetpaUserPreferences.getUserPreferences(context);
		return prefs.getCodeIndividuo();

	}

	/**
	 * Starts from the parent's map and overwrites entries with ALRATRO data for the requests found.
	 * The placeholders are swapped one after another, so an earlier value that holds a later
	 * placeholder name would itself be replaced. DOC_BRATEVEX_ID goes before DOC_ID, or DOC_ID
	 * would rewrite the head of that longer token.
	 */
	@Override
	public Map<Long, String> getEstadoConsultarPedidoDocumentoFimCurso(List<String> pedidoIDs, String descFormat) {
		Map<Long, String> result = super.getEstadoConsultarPedidoDocumentoFimCurso(pedidoIDs, descFormat);

		try {
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer)DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
			// Removes "" and null from the caller's own list. If nothing is left, the parent's map
			// is returned unchanged.
			pedidoIDs.removeAll(Arrays.asList("",null));
			if (pedidoIDs.size()>0){
				// The ids are sent as one comma-separated IN value. Both joins are needed because
				// the loop reads the document summary and the situation description.
				List<RequisicaoDocumentos> listPedidos = alratroInstance.getDocumentos().getRequisicaoDocumentosDataSet().query()
					.in("numberRequisicao", CollectionUtils.listToCommaSeparatedString(pedidoIDs)).addJoin(RequisicaoDocumentos.FK().tableDocumentos(), JoinType.NORMAL)
					.addJoin(RequisicaoDocumentos.FK().tableSituacaoRequisicao(), JoinType.NORMAL).asList();
				for (RequisicaoDocumentos requisicaoDocumentos : listPedidos) {
					// Example: with descFormat "DOC_DESC - DOC_ESTADO", summary "Diploma" and
					// situation "Concluído", the stored value is "Diploma - Concluído", keyed by
					// the request number.
					result.put(requisicaoDocumentos.getNumberRequisicao(), descFormat.replaceAll("DOC_BRATEVEX_ID", requisicaoDocumentos.getIdDocumentoDigital()+"")
							.replaceAll("DOC_DESC", requisicaoDocumentos.getTableDocumentos().getResumo()).replaceAll("DOC_ID", requisicaoDocumentos.getNumberRequisicao().toString())
							.replaceAll("DOC_ESTADO", requisicaoDocumentos.getTableSituacaoRequisicao().getDescricao()));
				}

			}
		} catch (ALRATROException e) {
			e.printStackTrace();
		} catch (DataSetException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public Instituicao getInstituicaoPessoa(IDIFContext context) {

		Instituicao result = null;

		try {
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer)DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);

			NetpaPreferences netpaUserPreferences = NetpaUserPreferences.getUserPreferences(context);

			List<AlunosId> alunosList = netpaUserPreferences.getListaAlunos();

			// Returns null when the user has no student records, when the list is empty, or when
			// any lookup throws.
			if (alunosList != null) {
				if (alunosList.size() > 0) {

					Query<TableInstituic> query = alratroInstance.getALRATRO().getTableInstituicDataSet().query();
					// Only the first student's course is used. The ALRATRO institution is found
					// through the course foreign key.
					query.equals(TableInstituic.FK().cursoses().CODECURSO(), alunosList.get(0).getCodeCurso().toString());
					TableInstituic instituicaoALRATRO = query.singleValue();

					// The ALRATRO institution code is matched against codigoRemoto, which
					// initApplication sets from the same code.
					result =  getDegreeService().getInstituicaoDataSet().query().equals("codigoRemoto", instituicaoALRATRO.getCodeInstituic().toString())
							.singleValue();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	public boolean getPedidoDocumentoFimCursoFinalizado(List<String> pedidosDocsIDs) {
		// The result is true only when at least one request is found and every request found is in
		// the concluded situation. An empty list or no matches gives false. Example: concluded
		// then pending stops at the second with false.
		boolean result = false;
		try {
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer)DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
			pedidosDocsIDs.removeAll(Arrays.asList("",null));
			if (pedidosDocsIDs.size()>0){
				List<RequisicaoDocumentos> listPedidos = alratroInstance.getDocumentos().getRequisicaoDocumentosDataSet().query()
					.in("numberRequisicao", CollectionUtils.listToCommaSeparatedString(pedidosDocsIDs)).addJoin(RequisicaoDocumentos.FK().tableDocumentos(), JoinType.NORMAL)
					.addJoin(RequisicaoDocumentos.FK().tableSituacaoRequisicao(), JoinType.NORMAL).asList();
				for (RequisicaoDocumentos requisicaoDocumentos : listPedidos) {
					result = requisicaoDocumentos.getTableSituacaoRequisicao().getCodeSituacaoRequisicao().equals(DocumentosConstants.SITUACAO_CONCLUIDO);
					if(!result)
						break;
				}
			}
		} catch (ALRATROException e) {
			e.printStackTrace();
		} catch (DataSetException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String getStageConsultarDetalhePedidoDocumentoFimCurso(IDIFContext context) {
		String result = super.getStagePedirDocumentosFimCurso(context);
		// Without access to the consultation stage, the parent's document-request stage is
		// returned.
		if (context.getSession().getUser().canAccess(Entity.STAGE, ConsultaRequisicaoDocumento.class.getSimpleName())) {
			// The stage ends with an empty numberRequisicao= parameter, ready for a value to be
			// appended.
			result = ConsultaRequisicaoDocumento.class.getSimpleName() + "&numberRequisicao=";
		}

		return result;
	}

	@Override
	public String getStageConsultarPedidosDocumentosFimCurso(IDIFContext context) {
		String result = super.getStageConsultarPedidosDocumentosFimCurso(context);
		// Access is checked on the consultation stage, but the stage returned is the search stage.
		if (context.getSession().getUser().canAccess(Entity.STAGE, ConsultaRequisicaoDocumento.class.getSimpleName())) {
			result = PesquisaDocumentos.class.getSimpleName();
		}
		return result;
	}

	@Override
	public String getStagePedirDocumentosFimCurso(IDIFContext context) {
		String result = super.getStagePedirDocumentosFimCurso(context);
		if (context.getSession().getUser().canAccess(Entity.STAGE, PedidoDocumentosSeleccaoDocs.class.getSimpleName())) {
			// The stage ends with fimCurso=true and an open ciclo= parameter.
			result = PedidoDocumentosSeleccaoDocs.class.getSimpleName()+"&fimCurso=true&ciclo=";
		}

		return result;
	}

	/**
	 * Seeds DeGree institutions from ALRATRO only when none exist yet, so rerunning never duplicates
	 * them. The academic-data import job is registered on every start.
	 */
	public void initApplication() throws Exception {

		// Institutions are copied only when DeGree has none. A partly filled table is therefore
		// never completed here.
		long countInstituicoes = getDegreeService().getInstituicaoDataSet().query().count();
		if (countInstituicoes == 0)
		{
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer)DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);

			List<TableInstituic> instituicoesALRATROList = alratroInstance.getALRATRO().getTableInstituicDataSet().query().asList();

			for (TableInstituic instituicaoALRATRO: instituicoesALRATROList){

				Instituicao instituicaoDeGree = new Instituicao();
				instituicaoDeGree.setAbreviatura(instituicaoALRATRO.getDescInstAbr());
				instituicaoDeGree.setCodigoRemoto(instituicaoALRATRO.getCodeInstituic().toString());
				instituicaoDeGree.setDescricao(instituicaoALRATRO.getDescInstituic());
				// Each copied institution is tagged with the native ALRATRO integrator id.
				instituicaoDeGree.setIdIntegradorAcademico("ALRATRONative");

				getDegreeService().getInstituicaoDataSet().insert(instituicaoDeGree);

			}
		}
		
		try {
		
			// An insert failure above propagates out of this method. A ConfigurationException
			// while adding the job is only printed.
			DIFJobsManager.addJob(new ImportarDadosAcademicosJob());
			
		}
		catch (ConfigurationException e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean isDocumentoActivos() {
		// Always reports document support as active.
		return true;
	}

}
