/*
 * Runs the life cycle of a pauta as framework flow actions: creating it, processing its data,
 * launching, finalizing, validating, exporting, cancelling, reopening, deleting, and building,
 * signing and storing its PDF proof document. Most state changes go through LND stored procedures
 * or through modificaStatus, and every persisted change is followed by
 * getPautasRules().cleanCachePauta() so later getPauta calls read fresh rows. Actions chain into
 * one another: lancar calls finalizar, which creates the proof via criarComprovativoPauta and
 * criaComprovativoPDF and then calls colocarEmValidacao or validar, which calls exportar. All data
 * access goes through the shared alratroInstance sessions. Helpers join an already active
 * transaction and otherwise open and commit their own.
 */
package pt.bratevex.alratro.lnd.business;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.hibernate.Session;

import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.DigitalSignatureManager;
import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.IBusinessDigitalSignature;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.utils.mail.MailType;
import pt.bratevex.alratro.entities.lnd.locker.LNDLockerPool;
import pt.bratevex.alratro.entities.mail.BulkMailPersistentPool;
import pt.bratevex.alratro.lnd.business.exception.PautaFlowException;
import pt.bratevex.alratro.lnd.business.exception.PautaFlowsSteps;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.AvalunoId;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.alratro.model.data.lnd.PedidoPauta;
import pt.bratevex.alratro.model.data.lnd.PedidoPautaAlunos;
import pt.bratevex.alratro.model.data.lnd.TableSitPauta;
import pt.bratevex.alratro.model.rules.lnd.LNDConstants;
import pt.bratevex.alratro.model.rules.lnd.config.LNSConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.lnd.LNDStoredProcedures;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.QRCodeUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.inspection.Named;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

@Flow(name = "LND", parentGroup = "NETPA")
public abstract class LNDFlow extends AbstractFlow {

	/**
	 * States of a reopening request. The stored value is the one-letter name() and toString()
	 * gives a readable label. In this class only P is assigned, by efetuarPedidoReaberturaPauta
	 * when the request is created.
	 */
	public enum EstadoPedidoPauta {
		A {

			@Override
			public String toString() {
				return "aprovado";
			}
		},
		C {

			@Override
			public String toString() {
				return "contactar";
			}
		},
		N {

			@Override
			public String toString() {
				return "naoAprovado";
			}
		},
		P {

			@Override
			public String toString() {
				return "pendente";
			}
		}
	}

	/**
	 * Injected context parameter that supplies every data set, Hibernate session and
	 * stored-procedure session used here. Every action depends on it being set before it runs.
	 */
	@ContextParameter protected ISIGESInstance alratroInstance;

	/**
	 * Garantir que os dados da sala e hora da recolha das provas são
	 * apresentados corretamente.
	 * 
	 * @param codePauta
	 * @throws TooManyContextParamsException
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws RuleGroupException
	 */
	public void atualizaAvaturmaDadosConsultaProva(Long codePauta) throws TooManyContextParamsException, MissingContextException, DataSetException, RuleGroupException {
		// Copies the consultation date, start and end hours and room from the pauta onto each
		// Avaturma linked to it, the reverse of atualizaPautaDadosConsultaProvaAvaturma. It is
		// called by validar after the state becomes FINALIZADA.
		Pautas pauta = getPautasRules().getPauta(codePauta);
		List<Avaturma> listaAvaturmas = getPautasRules().getAvaturmasPauta(codePauta);
		Session session = alratroInstance.getCSE().getAvaturmaDataSet().getSession();
		// Joins a transaction the caller already has open and leaves committing to that caller;
		// otherwise it opens one here and commits it after the loop. An empty Avaturma list just
		// opens and commits an empty transaction.
		boolean wasAtive = session.getTransaction().isActive();
		if (!wasAtive) {
			session.beginTransaction();
		}
		for (Avaturma avaturma : listaAvaturmas) {
			avaturma.setDataConsulta(pauta.getDataConsulta());
			avaturma.setHoraInicioConsulta(pauta.getHoraInicioConsulta());
			avaturma.setHoraFinalConsulta(pauta.getHoraFinalConsulta());
			avaturma.setSala(pauta.getSala());
			alratroInstance.getCSE().getAvaturmaDataSet().update(avaturma);
		}
		if (!wasAtive) {
			session.getTransaction().commit();
		}
	}

	/**
	 * Actualizar a pauta com os dados da consulta de prova
	 * 
	 * @param codePauta
	 *            : code da pauta
	 * @throws TooManyContextParamsException
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws RuleGroupException
	 */
	public void atualizaPautaDadosConsultaProvaAvaturma(Long codePauta) throws TooManyContextParamsException, MissingContextException, DataSetException, RuleGroupException {
		// Copies the consultation data the other way, from the Avaturma rows onto the pauta. Only
		// the first Avaturma in the list is read, and an empty list leaves the pauta untouched.
		List<Avaturma> listaAvaturma = getPautasRules().getAvaturmasPauta(codePauta);
		if (!listaAvaturma.isEmpty()) {
			Avaturma avaturma = listaAvaturma.get(0);
			Pautas pauta = getPautasRules().getPauta(codePauta);
			// Actualizar pauta com informacao da avaturma
			pauta.setSala(avaturma.getSala());
			pauta.setHoraFinalConsulta(avaturma.getHoraFinalConsulta());
			pauta.setHoraInicioConsulta(avaturma.getHoraInicioConsulta());
			pauta.setDataConsulta(avaturma.getDataConsulta());
			// Unlike the helpers that check isActive, this always begins and commits its own
			// transaction on the pautas session.
			alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
			alratroInstance.getLND().getPautasDataSet().getSession().saveOrUpdate(pauta);
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
			// Clearing the cache after the commit makes the next getPauta read the room and hours
			// just saved.
			getPautasRules().cleanCachePauta();
		}
	}

	/**
	 * Cancela a pauta. Modifica a situação para "Cancelada" após verificação da
	 * regra "Can Cancelar"
	 * 
	 * @param codePauta
	 * @return
	 * @throws DataSetException
	 * 
	 */
	@FlowAction(conditionRule = "netpa.LND.canCancelar", description = "Cancela a pauta. Modifica a situação para \"Cancelada\" após verificação da regra \"Can Cancelar\" ", name = "cancelar")
	public FlowActionResult<Boolean> cancelar(@Named("codePauta") Long codePauta) throws DataSetException {
		// Moves the pauta to SITUACAO_CANCELADA through modificaStatus. Only the three rule or
		// context exceptions become a FAILED result; a DataSetException is declared and propagates
		// to the caller.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			modificaStatus(codePauta, LNDConstants.SITUACAO_CANCELADA);
		} catch (TooManyContextParamsException e) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		} catch (MissingContextException e) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		} catch (RuleGroupException e) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		}
		return result;
	}

	/**
	 * Modifica a situação da pauta para "Em Validação" após verificação da
	 * regra "Has Validacao"
	 * 
	 * @param codePauta
	 * @param codeDocente
	 * @param considerarPautaComAssinaturaDigitalCartaoCidadao
	 * @return
	 * @throws DataSetException
	 */
	@FlowAction(conditionRule = "netpa.LND.hasValidacao", description = "Modifica a situação da pauta para \"Em Validação\" após verificação da regra \"Has Validacao\"", name = "colocarEmValidacao")
	public FlowActionResult<Boolean> colocarEmValidacao(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente, @Named("considerarPautaComAssinaturaDigitalCartaoCidadao") Boolean considerarPautaComAssinaturaDigitalCartaoCidadao) throws DataSetException {
		// Moves the pauta to SITUACAO_EM_VALIDACAO through modificaStatus. The state change
		// depends only on codePauta. Failures are reported the same way as in cancelar.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			modificaStatus(codePauta, LNDConstants.SITUACAO_EM_VALIDACAO);
		} catch (TooManyContextParamsException e) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		} catch (MissingContextException e) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		} catch (RuleGroupException e) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		}
		return result;
	}

	/**
	 * Cria o comprovativo da pauta em PDF
	 * 
	 * @param pauta
	 * @param codeDocente
	 * @param notaMinima
	 * @param alunosParcial
	 * @param docFinal
	 * @param lancamentoNIA
	 * @return
	 * @throws IOException
	 * @throws ReportingException
	 */
	@FlowAction(description = "Cria o comprovativo da pauta em PDF", name = "criaComprovativoPDF")
	public FlowActionResult<ByteArrayOutputStream> criaComprovativoPDF(@Named("pauta") Pautas pauta, @Named("codeDocente") Long codeDocente, @Named("notaMinima") String notaMinima, @Named("alunosParcial") Boolean alunosParcial, @Named("docFinal") Boolean docFinal, @Named("lancamentoNIA") String lancamentoNIA) throws ReportingException, IOException {
		// Builds the PDF proof of a pauta from the ListagemPauta report, optionally with a QR code
		// and an institutional digital signature. It returns the bytes in the result value. Any
		// exception gives FAILED.
		FlowActionResult<ByteArrayOutputStream> result = new FlowActionResult<ByteArrayOutputStream>(FlowActionResults.SUCCESS);
		try {
			DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("ListagemPauta", ReportExportFormat.PDF);
			// Obtem configuração de como se deseja identificar o aluno
			String conf = NetpaConfiguration.getInstance().getVisualizacaoIdentificacaoAluno();
			String mostraIndividuo = "N";
			if ("I".equals(conf) || "A".equals(conf)) {
				mostraIndividuo = "S";
			}
			String mostraCodeAluno = "N";
			if ("C".equals(conf) || "A".equals(conf)) {
				mostraCodeAluno = "S";
			}
			Map<String, Object> props = new HashMap<String, Object>();
			// Report parameters are strings built with + "", so a null codeDocente reaches the
			// report as the text "null". alratroInstance.getSession() is used here for the report,
			// while rollback below uses the pautas session.
			props.put("codePauta", pauta.getCodePauta() + "");
			props.put("codeDocente", codeDocente + "");
			// alunosParcial is unboxed here; a null value throws a NullPointerException that the
			// catch turns into FAILED.
			props.put("alunosParcial", (alunosParcial ? "S" : "N"));
			props.put("lancamentoNIA", lancamentoNIA);
			props.put("mostraIndividuo", mostraIndividuo);
			props.put("mostraCodeAluno", mostraCodeAluno);
			// Definir QrCode como se pretende
			if (LNSConfiguration.getInstance().getImprimeQRCode() && docFinal) {
				byte[] bytesEncoded = Base64.encodeBase64(("codePauta=" + pauta.getCodePauta() + "&codeFuncionario=" + codeDocente).getBytes());
				String urlQrCode = HttpUtils.getBaseURL() + "page?stage=ValidarPauta&data=" + new String(bytesEncoded);
				BufferedImage image = QRCodeUtils.generateQRCode(urlQrCode);
				// If QR generation returns null, the report simply gets no qrcode parameter.
				if (image != null) {
					props.put("qrcode", image);
				}
			}
			// A null minimum grade is sent as "0". criarComprovativoPauta always passes "0"
			// anyway.
			if (notaMinima == null) {
				props.put("notaMinima", "0");
			} else {
				props.put("notaMinima", notaMinima);
			}
			// The rule result is passed to the report as "1" or "0" so the template can show or
			// hide the discipline status.
			props.put("statusDisciplina", (getPautasRules().canShowStatusDisiplina(pauta.getCodePauta()) ? "1" : "0"));
			documentResponse.getReport().setTemplatePath(LNSConfiguration.getInstance().getListagemPautaPDFTemplate());
			documentResponse.getReport().setParameters(props);
			// The report is compiled and filled from the session's JDBC connection inside a
			// transaction that is committed right after filling. Only then are the bytes written
			// out.
			alratroInstance.getSession().beginTransaction();
			documentResponse.getReport().compileReport();
			documentResponse.getReport().fillReportFromConnection(alratroInstance.getSession().connection());
			alratroInstance.getSession().getTransaction().commit();
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			documentResponse.writeData(outputStream);
			// The institution for the signature comes first from the discipline. If the discipline
			// has none, it comes from the docente's Funcionarios row. If neither applies, null is
			// passed to getSignature.
			Long codeInstituic = null;
			if(pauta.getTableDiscip().getTableInstituicId() != null) {
				codeInstituic = pauta.getTableDiscip().getTableInstituicId();
			} else if(codeDocente != null) {
				Funcionarios funcionarios = alratroInstance.getCSP().getFuncionariosDataSet().get(codeDocente);
				codeInstituic = funcionarios.getTableInstituicId();
			}
			IBusinessDigitalSignature digitalSignature = DigitalSignatureManager.getInstance().getSignature("ComprovativoPauta-Accreditation", codeInstituic);
			// Signing happens only when the signature is ready and institutional signing is
			// enabled. The signed bytes replace the unsigned stream. The flag "S" is set on the
			// pauta entity only; it reaches the database when a caller such as
			// criarComprovativoPauta updates the pauta.
			if (digitalSignature.getReadyToUse() && LNSConfiguration.getInstance().getPautaComAssinaturaDigitalInstituicao()) {
				outputStream = digitalSignature.signPDF(outputStream.toByteArray(), "comprovativo_pauta_" + pauta.getCodePauta() + ".pdf", LNSConfiguration.getInstance().getPautaComAssinaturaDigitalCartaoCidadao(), false);
				pauta.setTemAssinaturaInstitucional("S");
			}
			result.setValue(outputStream);
		} catch (Exception e) {
			e.printStackTrace();
			// Rolls back only if the pautas session still has an active transaction, for example
			// when the report fill failed before the commit.
			if (alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().isActive()) {
				alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			}
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		}
		return result;
	}

	/**
	 * Cria uma pauta. Para que possa ser efectuada esta operação ser´ á
	 * primeiro verificada a regra "Can Criar"
	 * 
	 * @param codeLectivo
	 * @param codePeriodo
	 * @param codeEpoca
	 * @param codeMomento
	 * @param codeDisciplina
	 * @param codeTurma
	 * @param codeDocente
	 * @param idConfig
	 * @return
	 */
	@FlowAction(name = "criar", conditionRule = "netpa.LND.canCriar", description = "Cria uma pauta. Para que possa ser efetuada esta operação será primeiro verificada a regra \"Can Criar\" ")
	public FlowActionResult<Long> criar(@Named("codeLectivo") String codeLectivo, @Named("codePeriodo") String codePeriodo, @Named("codeEpoca") Long codeEpoca, @Named("codeMomento") Long codeMomento, @Named("codeDisciplina") Long codeDisciplina, @Named("codeTurma") String codeTurma, @Named("codeDocente") Long codeDocente, @Named("idConfig") Long idConfig) {
		// Creates a pauta through the criarPauta stored procedure and returns the new pauta code
		// as the value.
		Long codeDocenteUtilizar = codeDocente;
		FlowActionResult<Long> result = new FlowActionResult<Long>(FlowActionResults.SUCCESS);
		try {
			// When the LND setting for associating the docente is "N", the docente is not linked
			// to the new pauta. With codeDocente 42 the procedure then gets null as the docente
			// argument but still 42 as the last argument. With any other setting it gets 42 in
			// both places.
			Boolean associaDocente = "N".equalsIgnoreCase(getPautasRules().getConfigLND().getAssociaDocentePauta());
			if (associaDocente) {
				codeDocenteUtilizar = null;
			}
			alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
			Long resultadoCriacao = LNDStoredProcedures.criarPauta(alratroInstance.getSession(), codeLectivo, codePeriodo, codeDocenteUtilizar, codeEpoca, codeMomento, codeDisciplina, codeTurma, idConfig, codeDocente);
			result.setValue(resultadoCriacao);
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
			getPautasRules().cleanCachePauta();
		} catch (SQLException e) {
			e.printStackTrace();
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setResult(FlowActionResults.FAILED);
			result.setException(new Exception(HibernateUtil.getMessage(e, "PT").getMessage()));
		} catch (TooManyContextParamsException e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		} catch (MissingContextException e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		} catch (RuleGroupException e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		} catch (Exception e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		}
		return result;
	}

	/**
	 * Efectua a criação do documento com os dados da pauta. Este ficará
	 * associado à pauta
	 * 
	 * @param codePauta
	 * @param codeDocente
	 * @param usernameDocente
	 * @param docFinal
	 * @return
	 */
	@FlowAction(description = "Efectua a criação do documento com os dados da pauta. Este ficará associado à pauta", name = "criarComprovativoPauta")
	public FlowActionResult<Boolean> criarComprovativoPauta(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente, @Named("usernameDocente") String usernameDocente, @Named("docFinal") Boolean docFinal, @Named("lancamentoNIA") String lancamentoNIA) {
		// Generates the proof PDF for a pauta, stores it in the document repository under the
		// "lndnet" application, and links it to the pauta. It also records the launching docente.
		// It is called from finalizar and reCriarComprovativoPauta.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			// Criar o comprovativo
			Pautas pauta = getPautasRules().getPauta(codePauta);
			// Both signature flags are reset to "N" first, so the pauta only shows "S" for an
			// institutional signature that criaComprovativoPDF actually applied in this run.
			pauta.setTemAssinaturaInstitucional("N");
			pauta.setTemAssinaturaPessoal("N");
			// Minimum grade is fixed at "0" and partial students at false. A FAILED result from
			// the PDF step is passed through with its exception and value false.
			FlowActionResult<ByteArrayOutputStream> criarComprovativoFlowResult = criaComprovativoPDF(pauta, codeDocente, "0", false, docFinal, lancamentoNIA);
			if (FlowActionResults.FAILED.equals(criarComprovativoFlowResult.getResult())) {
				result.setValue(false);
				result.setResult(FlowActionResults.FAILED);
				result.setException(criarComprovativoFlowResult.getException());
			} else {
				result.setValue(true);
				DocumentRepositoryEntry document = new DocumentRepositoryEntry();
				document.setBytes(criarComprovativoFlowResult.getValue().toByteArray());
				document.setMimeType(ReportExportFormat.PDF.toString());
				document.setCreationDate(Calendar.getInstance().getTime());
				document.setCreatorID("LNDNetFlowPautaId_" + codePauta);
				document.setFileName("documento_pauta_id_" + codePauta + ".pdf");
				document.setName("documento_pauta_id_" + codePauta + ".pdf");
				IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
				// The repository returns the stored entry. A null id is treated as a failed
				// storage and reported as a DocumentRepositoryException.
				document = repositoryManager.addDocument(document, Entity.APPLICATION, "lndnet");
				if (document.getId() == null) {
					result.setResult(FlowActionResults.FAILED);
					PautaFlowException exception = new PautaFlowException();
					exception.setFlowsStep(PautaFlowsSteps.CRIAR_DOCUMENTO);
					result.setException(new DocumentRepositoryException("Não foi possível criar o documento da pauta!"));
					result.setValue(false);
				} else {
					// The document id is kept on the pauta as a string. limparDocumentoRepositorio
					// and reCriarComprovativoPauta later parse it back with new Long.
					pauta.setIdDocumento(document.getId() + "");
					// The docente is looked up by the string form of codeDocente. A null
					// codeDocente throws here and ends as FAILED.
					Funcionarios funcionario = alratroInstance.getCSP().getFuncionariosDataSet().get(codeDocente.toString());
					pauta.setFuncionariosByCdFuncLanca(funcionario);
					// The pauta is explicitly updated and committed only when no transaction is
					// active. Inside a caller's active transaction, the changed entity is left for
					// that caller to flush.
					boolean isActive = alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().isActive();
					if (!isActive) {
						alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
						alratroInstance.getLND().getPautasDataSet().update(pauta);
						alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
						getPautasRules().cleanCachePauta();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		}
		return result;
	}

	/**
	 * Update the pauta observations.
	 * 
	 * @param codePauta
	 * @param observacoes
	 */
	@FlowAction(description = "Editar observações pauta")
	public FlowActionResult<Boolean> editarObservacoes(@Named("codePauta") Long codePauta, @Named("observacoes") String observacoes) {
		// Updates the pauta observations through modificaObservacoes. Any exception becomes FAILED
		// with value false.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			modificaObservacoes(codePauta, observacoes);
		} catch (Exception e) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
			result.setValue(false);
		}
		return result;
	}

	/**
	 * Efetuar pedido reabertura de pauta
	 * 
	 * @param codePauta
	 * @param justificacaoPedirReabertura
	 * @param codeFuncionario
	 * @param nomeDocente
	 * @param listaAlunos
	 * @param emailsDocentePediu
	 */
	@FlowAction(description = "Efetuar pedido reabertura de pauta", name = "efetuarPedidoReaberturaPauta")
	public FlowActionResult<Boolean> efetuarPedidoReaberturaPauta(@Named("codePauta") Long codePauta, @Named("justificacaoPedirReabertura") String justificacaoPedirReabertura, @Named("codeFuncionario") Long codeFuncionario, @Named("nomeDocente") String nomeDocente, @Named("listaAlunos") ListDataSet<GenericBeanAttributes> listaAlunos, @Named("emailsDocentePediu") String emailsDocentePediu) {
		// Records a reopening request for a pauta with the students ticked in listaAlunos. If
		// recipients are configured, it then builds a PDF of the request and queues it by email.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		// The returned flag is used as "a transaction was already active". This method commits or
		// rolls back only when it was the one that opened the transaction.
		boolean wasActive = ALRATROFactory.openTransaction(null);
		try {
			Pautas pauta = getPautasRules().getPauta(codePauta);
			// The request starts in state P, with request and state dates both set to now and the
			// justification and docente stored with it.
			PedidoPauta pedidoPauta = new PedidoPauta();
			pedidoPauta.setPautas(pauta);
			pedidoPauta.setDataPedido(new Date());
			pedidoPauta.setEstado(EstadoPedidoPauta.P.name());
			pedidoPauta.setDataEstado(new Date());
			pedidoPauta.setMotivo(justificacaoPedirReabertura);
			pedidoPauta.setCodeDocente(codeFuncionario);
			alratroInstance.getLND().getPedidoPautaDataSet().insert(pedidoPauta);
			// Loads every student row of the pauta joined with its Avaluno and indexes them by
			// "course:student". For example, course 10 and student 2034 give the key "10:2034".
			Query<AlunosPautas> alunosPautasQuery = alratroInstance.getLND().getAlunosPautasDataSet().query();
			alunosPautasQuery.addJoin(AlunosPautas.FK().avaluno(), JoinType.NORMAL);
			alunosPautasQuery.addFilter(new Filter("id.codePauta", FilterType.EQUALS, codePauta.toString()));
			List<AlunosPautas> alunosPautas = alunosPautasQuery.asList();
			HashMap<String, Avaluno> hashAvaluno = new HashMap<String, Avaluno>();
			for (AlunosPautas aluno : alunosPautas) {
				hashAvaluno.put(aluno.getAvaluno().getId().getCodeCurso() + ":" + aluno.getAvaluno().getId().getCodeAluno(), aluno.getAvaluno());
			}
			boolean hasAlunosSelecionados = false;
			// Only rows whose CHECKED attribute is "S" become request students. If none is ticked,
			// the method fails with the SELECT_AT_LEAST_ONE_STUDENT message below.
			for (GenericBeanAttributes genericBeanAttributes : listaAlunos.query().asList()) {
				if ("S".equals(genericBeanAttributes.getAttribute("CHECKED"))) {
					PedidoPautaAlunos pedidoPautaAluno = new PedidoPautaAlunos();
					pedidoPautaAluno.setPedidoPauta(pedidoPauta);
					// Students already on the pauta (ORIGINAL "S") are taken from the map, which
					// yields null if the key is absent. Other students get an Avaluno loaded by an
					// id built from the row's course, student and duration plus the pauta's
					// evaluation, group, school year and discipline.
					if ("S".equals(genericBeanAttributes.getAttribute("ORIGINAL"))) {
						Avaluno avaluno = hashAvaluno.get(genericBeanAttributes.getAttribute("CD_CURSO") + ":" + genericBeanAttributes.getAttribute("CD_ALUNO"));
						pedidoPautaAluno.setAvaluno(avaluno);
					} else {
						AvalunoId avalunoId = new AvalunoId();
						// Course and student codes are parsed from the row's string form. A
						// non-numeric or missing value throws, and the catch rolls back the whole
						// request.
						avalunoId.setCodeCurso(new Long(genericBeanAttributes.getAttribute("CD_CURSO").toString()));
						avalunoId.setCodeAluno(new Long(genericBeanAttributes.getAttribute("CD_ALUNO").toString()));
						avalunoId.setCodeAvalia(pauta.getTableEpoava().getId().getCodeAvalia());
						avalunoId.setCodeGruAva(pauta.getTableEpoava().getId().getCodeGruAva());
						avalunoId.setCodeLectivo(pauta.getTableLectivo().getCodeLectivo());
						avalunoId.setCodeDuracao(genericBeanAttributes.getAttribute("CD_DURACAO").toString());
						avalunoId.setCodeDiscip(pauta.getTableDiscip().getCodeDiscip());
						Avaluno avaluno = alratroInstance.getCSE().getAvalunoDataSet().get(avalunoId);
						pedidoPautaAluno.setAvaluno(avaluno);
					}
					// alunoNovo is the inverse of ORIGINAL: "S" becomes "N" and anything else
					// becomes "S". A null ORIGINAL attribute throws here.
					pedidoPautaAluno.setAlunoNovo(genericBeanAttributes.getAttribute("ORIGINAL").equals("S") ? "N" : "S");
					alratroInstance.getLND().getPedidoPautaAlunosDataSet().insert(pedidoPautaAluno);
					hasAlunosSelecionados = true;
				}
			}
			if (!hasAlunosSelecionados) {
				throw new Exception("SELECT_AT_LEAST_ONE_STUDENT");
			}
			// The request and its students are committed before the email part. If building or
			// queuing the email fails afterwards, the request stays stored while the result is
			// FAILED.
			if (!wasActive) {
				alratroInstance.getSession().getTransaction().commit();
			}
			if (StringUtils.isNotEmpty(LNSConfiguration.getInstance().getDestinatariosEmailPedidoReaberturaPauta())) {
				// The response keeps the ListagemPauta name, but the template path set below
				// points to the reopening-request template, which reads the request through the
				// pedidoPauta id parameter.
				DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("ListagemPauta", ReportExportFormat.PDF);
				Map<String, Object> props = new HashMap<String, Object>();
				props.put("pedidoPauta", pedidoPauta.getId() + "");
				props.put("data", DateUtils.simpleDateToString(Calendar.getInstance().getTime()));
				props.put("justificacao", justificacaoPedirReabertura);
				String descLetivo = ALRATROStoredProcedures.getAnoLectivoDescription(pauta.getTableLectivo().getCodeLectivo());
				props.put("descLetivo", descLetivo);
				props.put("turma", pauta.getCodeTurma());
				props.put("docente", "[" + codeFuncionario + "] " + nomeDocente);
				String descDiscip = "[" + pauta.getTableDiscip().getCodeDiscip() + "] " + pauta.getTableDiscip().getDescDiscip();
				props.put("descDiscip", descDiscip);
				// The pauta's responsible docente is the first one present, in this order:
				// exporter, launcher, creator, assigned docente. When none is set the report shows
				// "-".
				String codeFuncionarioPauta = "";
				if (pauta.getFuncionariosByCdFuncExport() != null) {
					codeFuncionarioPauta = pauta.getFuncionariosByCdFuncExport().getCodeFuncionario().toString();
				} else if (pauta.getFuncionariosByCdFuncLanca() != null) {
					codeFuncionarioPauta = pauta.getFuncionariosByCdFuncLanca().getCodeFuncionario().toString();
				} else if (pauta.getFuncionariosByCdFuncCriou() != null) {
					codeFuncionarioPauta = pauta.getFuncionariosByCdFuncCriou().getCodeFuncionario().toString();
				} else if (pauta.getFuncionariosByCdDocente() != null) {
					codeFuncionarioPauta = pauta.getFuncionariosByCdDocente().getCodeFuncionario().toString();
				}
				String docentePauta = "";
				if (StringUtils.isNotEmpty(codeFuncionarioPauta)) {
					Query<Funcionarios> queryFuncionarios = alratroInstance.getCSP().getFuncionariosDataSet().query();
					// The docente is reloaded with its Individuo joined so the full name can be
					// shown as "[code] name".
					queryFuncionarios.equals(Funcionarios.FK().CODEFUNCIONARIO(), codeFuncionarioPauta);
					queryFuncionarios.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
					Funcionarios docente = queryFuncionarios.singleValue();
					docentePauta = "[" + docente.getCodeFuncionario() + "] " + docente.getIndividuo().getNameCompleto();
				} else {
					docentePauta = "-";
				}
				props.put("docentePauta", docentePauta);
				String descAvalia = "";
				// The evaluation description is built as "[group-evaluation] description" plus the
				// evaluation date when present. For example, group 1, evaluation 2 and date 12-06
				// give "[1-2] Normal 12-06". It stays empty when neither part exists.
				if (pauta.getTableEpoava() != null) {
					descAvalia += "[" + pauta.getTableEpoava().getId().getCodeGruAva() + "-" + pauta.getTableEpoava().getId().getCodeAvalia() + "] " + pauta.getTableEpoava().getDescAvalia();
				}
				if (pauta.getDateAvalia() != null) {
					descAvalia += " " + DateUtils.simpleDateToString(pauta.getDateAvalia());
				}
				props.put("descAvalia", descAvalia);
				props.put("descDuracao", ALRATROStoredProcedures.getDescricaoPeriodo(pauta.getTablePeriodos().getCodePeriodo()));
				String descInstituicao = "";
				String descInstAbrev = "";
				// The discipline is read again with a left outer join so a discipline without an
				// institution still loads. The institution names then stay empty.
				TableDiscip discip = alratroInstance.getCSE().getTableDiscipDataSet().query().equals("codeDiscip", pauta.getTableDiscip().getCodeDiscip().toString()).addJoin(TableDiscip.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN).singleValue();
				if (discip.getTableInstituic() != null) {
					descInstituicao = discip.getTableInstituic().getDescInstituic();
					descInstAbrev = discip.getTableInstituic().getDescInstAbr();
				}
				documentResponse.getReport().setTemplatePath(LNSConfiguration.getInstance().getPedidoReaberturaPautaPDFTemplate());
				documentResponse.getReport().setParameters(props);
				// A second transaction window is opened around filling the report. It is committed
				// only if this call opened it.
				wasActive = ALRATROFactory.openTransaction(null);
				documentResponse.getReport().compileReport();
				documentResponse.getReport().fillReportFromConnection(alratroInstance.getSession().connection());
				if (!wasActive) {
					ALRATROFactory.getSession(null).getTransaction().commit();
				}
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				documentResponse.getReport().exportToStream(outputStream);
				DocumentRepositoryEntry document = new DocumentRepositoryEntry();
				document.setBytes(outputStream.toByteArray());
				document.setMimeType(ReportExportFormat.PDF.toString().toLowerCase());
				document.setCreationDate(Calendar.getInstance().getTime());
				document.setCreatorID("LNDNetEfetuarPedidoReaberturaPauta_" + pauta.getCodePauta() + "_" + codeFuncionario);
				document.setFileName("PedidoReaberturaPauta_" + pauta.getCodePauta() + ".pdf");
				document.setName("PedidoReaberturaPauta_" + pauta.getCodePauta() + ".pdf");
				MailAction mail = new MailAction();
				// The configured subject and body templates have ${epoca}, ${disciplina},
				// ${letivo}, ${turma}, ${instituicao} and ${abreviatura} replaced. A null template
				// becomes an empty string, and null values are replaced by "".
				mail.setSubject(StringUtils.nvl(LNSConfiguration.getInstance().getPedidoReaberturaPautaEmailSubject(), "").replace("${epoca}", descAvalia).replace("${disciplina}", descDiscip).replace("${letivo}", descLetivo).replace("${turma}", StringUtils.nvl(pauta.getCodeTurma(), "")).replace("${instituicao}", StringUtils.nvl(descInstituicao, "")).replace("${abreviatura}", StringUtils.nvl(descInstAbrev, "")));
				String emails = LNSConfiguration.getInstance().getDestinatariosEmailPedidoReaberturaPauta();
				// The requesting docente's addresses are appended with a comma only when the
				// setting is explicitly true and the addresses are non-empty. A null setting
				// leaves them out.
				if (LNSConfiguration.getInstance().getEnviarEmailDocentePedidoReabertura() != null) {
					if (LNSConfiguration.getInstance().getEnviarEmailDocentePedidoReabertura()) {
						if (StringUtils.isNotEmpty(emailsDocentePediu)) {
							emails += "," + emailsDocentePediu;
						}
					}
				}
				// When configured, the requesting docente's addresses also become the sender.
				if (LNSConfiguration.getInstance().getEmailDocenteSenderEmailReaberturaPauta() && StringUtils.isNotEmpty(emailsDocentePediu)) {
					mail.setAddressFrom(emailsDocentePediu);
				}
				mail.setAddressTo(emails);
				mail.setBody(StringUtils.nvl(LNSConfiguration.getInstance().getPedidoReaberturaPautaEmailBody(), "").replace("${epoca}", descAvalia).replace("${disciplina}", descDiscip).replace("${letivo}", descLetivo).replace("${turma}", StringUtils.nvl(pauta.getCodeTurma(), "")).replace("${instituicao}", StringUtils.nvl(descInstituicao, "")).replace("${abreviatura}", StringUtils.nvl(descInstAbrev, "")));
				mail.setType(MailType.HTML);
				ArrayList<DocumentRepositoryEntry> mailDocuments = new ArrayList<DocumentRepositoryEntry>();
				mailDocuments.add(document);
				mail.setDocumentRepositoryEntries(mailDocuments);
				// The message, with the request PDF attached, is handed to the persistent bulk
				// mail pool rather than sent within this call's transaction.
				BulkMailPersistentPool.getPool().addAction(mail);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Rollback happens only when this method opened the transaction and it is still
			// active. After the commit at the earlier step, nothing is undone.
			if (!wasActive && ALRATROFactory.getSession(null).getTransaction().isActive()) {
				ALRATROFactory.getSession(null).getTransaction().rollback();
			}
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
			result.setValue(false);
		}
		return result;
	}

	/**
	 * Elimina uma pauta
	 * 
	 * @param codePauta
	 * @param codeDocente
	 * @return
	 */
	@FlowAction(conditionRule = "netpa.LND.canEliminar", description = "Elimina uma pauta", name = "eliminar")
	public FlowActionResult<Boolean> eliminar(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente) {
		// Deletes the pauta through the eliminarPauta stored procedure, clears the cache, and then
		// releases its lock. invalidarLockPauta always returns SUCCESS, so a completed deletion
		// ends with value true.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
			LNDStoredProcedures.eliminarPauta(alratroInstance.getSession(), codePauta);
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
			getPautasRules().cleanCachePauta();
			FlowActionResult<Boolean> invalidarLockFlowResult = invalidarLockPauta(codePauta, codeDocente);
			if (FlowActionResults.FAILED.equals(invalidarLockFlowResult.getResult())) {
				result = invalidarLockFlowResult;
			} else {
				result.setValue(true);
			}
		} catch (Exception e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
			result.setValue(false);
		}
		return result;
	}

	/**
	 * Exportação da pauta
	 * 
	 * @param codePauta
	 * @param codeDocente
	 * @param usernameDocente
	 * @throws DataSetException
	 */
	@FlowAction(name = "exportar", conditionRule = "netpa.LND.canExportar", description = "Exportação da pauta")
	public FlowActionResult<Boolean> exportar(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente, @Named("usernameDocente") String usernameDocente) throws DataSetException {
		// Exports the pauta through the exportarPauta stored procedure. Messages returned by the
		// procedure turn the result into FAILED, carrying a PautaFlowException at the EXPORTAR
		// step.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			Pautas pauta = getPautasRules().getPauta(codePauta);
			alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
			// The fifth argument is true when the pauta has no evaluation epoch. codeDocente is
			// passed in two positions. The transaction is committed before the returned messages
			// are checked, so the procedure's work stays committed even when it reports messages.
			List<String> resultadoExportacao = LNDStoredProcedures.exportarPauta(alratroInstance.getSession(), codePauta, codeDocente, null, pauta.getTableEpoava() == null, codeDocente, null, null);
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
			getPautasRules().cleanCachePauta();
			if (resultadoExportacao.size() > 0) {
				result.setResult(FlowActionResults.FAILED);
				PautaFlowException exception = new PautaFlowException();
				exception.setFlowsStep(PautaFlowsSteps.EXPORTAR);
				exception.setMessages(resultadoExportacao);
				result.setException(exception);
				result.setValue(false);
			} else {
				// For pautas with lancAnonimo "S", the proof document is rebuilt as a final
				// document after a successful export. The outcome of that rebuild does not change
				// this result.
				if ("S".equals(pauta.getLancAnonimo())) {
					reCriarComprovativoPauta(codePauta, codeDocente, usernameDocente, true);
				}
				result.setValue(true);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
			result.setValue(false);
		} catch (TooManyContextParamsException e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
			result.setValue(false);
		} catch (MissingContextException e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
			result.setValue(false);
		} catch (RuleGroupException e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
			result.setValue(false);
		}
		return result;
	}

	/**
	 * Finalização da pauta e criação do comprovativo que será guardado no
	 * repositório de documentos. Se existir validação( ver "Has Validacao") e a
	 * pauta estiver em situação "Lançada" executa a validação (ver "Colocar Em
	 * Validacao") caso contrario marca a pauta como finalizada e se possível
	 * efectua exportação
	 * 
	 * @param codePauta
	 * @param codeDocente
	 * @param usernameDocente
	 * @return
	 * @throws DataSetException
	 * @throws ConfigurationException
	 */
	@FlowAction(conditionRule = "netpa.LND.canFinalizar", description = "Finalização da pauta e criação do comprovativo que será guardado no repositório de documentos.  Se existir validação( ver \"Has Validacao\") e a pauta estiver em situação \"Lançada\" executa a validação (ver \"Colocar Em Validacao\") caso contrario marca a pauta como finalizada e se possível efectua exportação", name = "finalizar")
	public FlowActionResult<Boolean> finalizar(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente, @Named("usernameDocente") String usernameDocente, @Named("finalizarColocandoEmValidacaoComCartao") Boolean finalizarColocandoEmValidacaoComCartao) throws DataSetException, ConfigurationException {
		// Creates the final proof document and then moves the pauta on. If validation is
		// configured and the pauta is in SITUACAO_LANCADA, it goes to EM_VALIDACAO through
		// colocarEmValidacao. Otherwise validar sets FINALIZADA and exports. A failed proof
		// creation stops the chain, and its result is returned.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			Pautas pauta = getPautasRules().getPauta(codePauta);
			// The proof is built with docFinal true and with the pauta's lancAnonimo value as the
			// lancamentoNIA report parameter.
			FlowActionResult<Boolean> resultCriarDocumento = criarComprovativoPauta(codePauta, codeDocente, usernameDocente, true, pauta.getLancAnonimo());
			if (FlowActionResults.FAILED.equals(resultCriarDocumento.getResult())) {
				result = resultCriarDocumento;
			} else {
				// For example, with validation configured and state LANCADA the pauta only enters
				// validation. With validation configured but any other state, it goes straight to
				// validar.
				if (getPautasRules().hasValidacao(finalizarColocandoEmValidacaoComCartao) && LNDConstants.SITUACAO_LANCADA.equals(pauta.getTableSitPauta().getCodeSituacao())) {
					FlowActionResult<Boolean> validarFlowResult = colocarEmValidacao(codePauta, codeDocente, finalizarColocandoEmValidacaoComCartao);
					if (FlowActionResults.FAILED.equals(validarFlowResult.getResult())) {
						result = validarFlowResult;
					}
				} else {
					FlowActionResult<Boolean> validarFlowResult = validar(codePauta, codeDocente, usernameDocente);
					if (FlowActionResults.FAILED.equals(validarFlowResult.getResult())) {
						result = validarFlowResult;
					}
					getPautasRules().cleanCachePauta();
				}
			}
		} catch (RuleGroupException e) {
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		} catch (TooManyContextParamsException e) {
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		} catch (MissingContextException e) {
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		}
		return result;
	}

	/**
	 * Fetches the "netpa.lnd" rule group cast to LNDRules. Nearly every action uses it to load the
	 * pauta, read the LND configuration, evaluate rules and clear the pauta cache.
	 */
	public LNDRules getPautasRules() throws RuleGroupException, TooManyContextParamsException, MissingContextException {
		return (LNDRules) super.getRuleGroup("netpa.lnd");
	}

	@FlowAction(description = "Invalida o lock da pauta", conditionRule = "netpa.LND.canInvalidarLockPauta")
	public FlowActionResult<Boolean> invalidarLockPauta(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente) {
		// Removes the pauta's entry from LNDLockerPool and always reports SUCCESS.
		LNDLockerPool.removeLocker(codePauta);
		return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
	}

	/**
	 * Lançamento de uma pauta. O ato de lançar fecha a pauta impedindo mais
	 * lançamento de notas. Caso o docente seja o responsável pela disciplina,
	 * será efetuada a associação do documento de pauta e despoletado o processo
	 * de finalização
	 * 
	 * @param codePauta
	 * @param codeDocente
	 * @param usernameDocente
	 * @param lancarParcialmente
	 * @return
	 * @throws DataSetException
	 * @throws ConfigurationException
	 */
	@FlowAction(conditionRule = "netpa.LND.validaDadosPauta", description = "Lançamento de uma pauta. O ato de lançar fecha a pauta impedido mais lançamento de notas. Caso o docente seja o responsável pela disciplina, será efetuada a associação do documento de pauta e despoletado o processo de finalização", name = "lancar")
	public FlowActionResult<Boolean> lancar(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente, @Named("usernameDocente") String usernameDocente, @Named("lancarParcialmente") Boolean lancarParcialmente, @Named("lancarColocandoEmValidacaoComCartao") Boolean lancarColocandoEmValidacaoComCartao)
			throws DataSetException, ConfigurationException {
		// Launches the pauta through the lancarPauta stored procedure. A full launch then
		// continues into finalizar, and a FAILED result from finalizar replaces this result.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
			// A partial launch passes the docente to the procedure; a full launch passes null.
			// lancarParcialmente is unboxed, so it must not be null.
			LNDStoredProcedures.lancarPauta(alratroInstance.getSession(), codePauta, (lancarParcialmente ? codeDocente : null));
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
			getPautasRules().cleanCachePauta();
			// The result is still SUCCESS at this point, so the check only depends on whether the
			// launch is partial.
			if (!lancarParcialmente && result.getResult().equals(FlowActionResults.SUCCESS)) {
				// finalizar
				FlowActionResult<Boolean> resultFinalizar = finalizar(codePauta, codeDocente, usernameDocente, lancarColocandoEmValidacaoComCartao);
				if (resultFinalizar.getResult().equals(FlowActionResults.FAILED)) {
					result = resultFinalizar;
				}
			}
		} catch (SQLException e) {
			// SQL errors are translated to the "PT" message. In every caught case the launch
			// transaction is rolled back, although a commit that already succeeded is not undone.
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setException(new Exception(HibernateUtil.getMessage(e, "PT").getMessage()));
			result.setResult(FlowActionResults.FAILED);
		} catch (TooManyContextParamsException e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		} catch (MissingContextException e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		} catch (RuleGroupException e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		}
		return result;
	}

	/**
	 * Permite limpar um documento, eliminado a sua referencia da pauta e
	 * apagando o mesmo do repositório
	 * 
	 * @param codePauta
	 * @return
	 * @throws DataSetException
	 */
	@FlowAction(name = "limparDocumento", description = "Permite limpar um documento, eliminado a sua referencia da pauta e apagando o mesmo do repositório")
	public FlowActionResult<Boolean> limparDocumento(@Named("codePauta") Long codePauta) throws DataSetException {
		// Removes the pauta's proof document from the repository and clears its id on the pauta.
		// The id is cleared only if a document id exists and the repository deletion returned
		// true.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			Pautas pauta = getPautasRules().getPauta(codePauta);
			if (pauta.getIdDocumento() != null && limparDocumentoRepositorio(pauta.getIdDocumento())) {
				pauta.setIdDocumento(null);
				boolean isActive = alratroInstance.getSession().getTransaction().isActive();
				if (!isActive) {
					alratroInstance.getSession().getTransaction().begin();
				}
				// The finally block commits even when the update throws, but only if this method
				// opened the transaction.
				try {
					alratroInstance.getLND().getPautasDataSet().update(pauta);
				} finally {
					if (!isActive) {
						alratroInstance.getSession().getTransaction().commit();
					}
				}
			}
			// The cache is cleared whether or not a document was removed.
			getPautasRules().cleanCachePauta();
		} catch (TooManyContextParamsException e) {
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		} catch (MissingContextException e) {
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		} catch (RuleGroupException e) {
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		} catch (DocumentRepositoryException e) {
			// Repository errors, such as a missing document, are wrapped in a PautaFlowException
			// with a Portuguese prefix to the original message.
			PautaFlowException ex = new PautaFlowException("Problema detetado relativamente ao documento associado à pauta: " + e.getMessage());
			result.setException(ex);
			result.setResult(FlowActionResults.FAILED);
		}
		return result;
	}

	/**
	 * Deletes a repository document by its id string. A missing entry throws a
	 * DocumentRepositoryException, so the method either throws or returns true. A non-numeric id
	 * makes new Long throw a NumberFormatException, which is not a DocumentRepositoryException and
	 * is not caught by limparDocumento.
	 */
	protected Boolean limparDocumentoRepositorio(String codeDocumento) throws DocumentRepositoryException {
		Boolean result = false;
		IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
		Long codeDocumentoID = new Long(codeDocumento);
		DocumentRepositoryEntry entry = repositoryManager.getDocument(codeDocumentoID);
		if (entry == null) {
			throw new DocumentRepositoryException("O documento não existe");
		}
		repositoryManager.deleteDocument(codeDocumentoID);
		result = true;
		return result;
	}

	/**
	 * Update the pauta observations.
	 * 
	 * @param codePauta
	 * @param observacoes
	 * @throws DataSetException
	 * @throws RuleGroupException
	 * @throws MissingContextException
	 * @throws TooManyContextParamsException
	 */
	private void modificaObservacoes(@Named("codePauta") Long codePauta, @Named("observacoes") String observacoes) throws TooManyContextParamsException, MissingContextException, DataSetException, RuleGroupException {
		// Joins an active transaction or opens its own. The commit and cache clearing happen only
		// when this method opened the transaction, leaving both to the caller otherwise.
		boolean isActive = alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().isActive();
		if (!isActive) {
			alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
		}
		Pautas pauta = getPautasRules().getPauta(codePauta);
		pauta.setObsPauta(observacoes);
		alratroInstance.getLND().getPautasDataSet().update(pauta);
		if (!isActive) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
			getPautasRules().cleanCachePauta();
		}
	}

	/**
	 * Sets the pauta's situation to the TableSitPauta row with code newStatus, following the same
	 * join-or-own transaction rule as modificaObservacoes. It serves cancelar, colocarEmValidacao,
	 * reabrir and validar.
	 */
	private void modificaStatus(@Named("codePauta") Long codePauta, @Named("newStatus") Long newStatus) throws TooManyContextParamsException, MissingContextException, RuleGroupException, DataSetException {
		boolean isActive = alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().isActive();
		if (!isActive) {
			alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
		}
		Pautas pauta = getPautasRules().getPauta(codePauta);
		pauta.setTableSitPauta(alratroInstance.getLND().getTableSitPautaDataSet().get(newStatus));
		alratroInstance.getLND().getPautasDataSet().update(pauta);
		if (!isActive) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
			getPautasRules().cleanCachePauta();
		}
	}

	/**
	 * Efectua o processamento automático da pauta. Este baseia-se nos
	 * automatismos definidos no LNS
	 * 
	 * @param codePauta
	 * @param codeDocente
	 * @param dataLancamento
	 * @return
	 */
	@FlowAction(conditionRule = "netpa.LND.canLancar", description = "Efetua o processamento automático da pauta. Este baseia-se nos automatismos definidos no LNS", name = "processarDadosPauta")
	public FlowActionResult<String> processarDadosPauta(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente, @Named("dataLancamento") java.sql.Date dataLancamento, @Named("lancarParcialmente") Boolean lancarParcialmente) {
		// Runs the alterarDadosPauta stored procedure in a transaction opened unconditionally
		// before the try. Any exception rolls back that transaction and gives FAILED. No value is
		// set on success.
		FlowActionResult<String> result = new FlowActionResult<String>(FlowActionResults.SUCCESS);
		alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
		try {
			// The launch date is passed only when the LND setting letting docentes change dates is
			// "S". The docente is passed only for a partial launch.
			LNDStoredProcedures.alterarDadosPauta(alratroInstance.getLND().getPautasDataSet().getSession(), codePauta, ("S".equals(getPautasRules().getConfigLND().getDocAltDatas()) ? dataLancamento : null), (lancarParcialmente ? codeDocente : null));
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
		} catch (Exception e) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		}
		return result;
	}

	/**
	 * Efectua novamente a criação do documento com os dados da pauta,
	 * apagando a versão anterior. Este ficará associado à pauta
	 * 
	 * @param codePauta
	 * @param codeDocente
	 * @param usernameDocente
	 * @return
	 */
	@FlowAction(description = "Efetua novamente a criação do documento com os dados da pauta, apagando a versão anterior. Este ficará associado à pauta", name = "recriarComprovativoPauta")
	public FlowActionResult<IDocumentResponse> reCriarComprovativoPauta(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente, @Named("usernameDocente") String usernameDocente, @Named("docFinal") Boolean docFinal) {
		// Creates a new final proof document through criarComprovativoPauta, marks it as
		// "RECRIADA" and then deletes the previous document. The docFinal argument is not used,
		// and the new proof is always built as final with "N" as lancamentoNIA.
		FlowActionResult<IDocumentResponse> result = new FlowActionResult<IDocumentResponse>(FlowActionResults.SUCCESS);
		try {
			Pautas pauta = getPautasRules().getPauta(codePauta);
			// The previous document id must be read before creation, because
			// criarComprovativoPauta overwrites it on the pauta.
			String idComprovativoAnterior = pauta.getIdDocumento();
			FlowActionResult<Boolean> resultCriarDocumento = criarComprovativoPauta(codePauta, codeDocente, usernameDocente, true, "N");
			if (FlowActionResults.SUCCESS.equals(resultCriarDocumento.getResult())) {
				IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
				// The pauta is fetched again to read the new document id. The response name is the
				// entry name plus ".pdf". For codePauta 15 this gives
				// "documento_pauta_id_15.pdf.pdf", since the stored name already ends in ".pdf".
				DocumentRepositoryEntry entry = repositoryManager.getDocument(new Long(getPautasRules().getPauta(codePauta).getIdDocumento()));
				DocumentResponseGenericImpl response = new DocumentResponseGenericImpl(entry.getName() + ".pdf", "application/pdf");
				entry.setDescription("RECRIADA");
				repositoryManager.updateDocument(entry);
				result.setValue(response);
				// The old document is removed only after the new one is stored and updated. A
				// pauta with no previous document skips the deletion.
				if (StringUtils.isNotEmpty(idComprovativoAnterior)) {
					repositoryManager.deleteDocument(new Long(idComprovativoAnterior));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		}
		return result;
	}

	/**
	 * Reabre a pauta se a regra "can Reabrir" fôr respeitada. No caso de a data
	 * de expiração de lançamento ter sido ultrapassada marca a pauta como
	 * Cancelada. Será efectuado de seguida o fluxo "Limpar Documento"
	 * 
	 * @param codePauta
	 * @param codeDocente
	 * @param cancelarPauta
	 * @return
	 * @throws DataSetException
	 */
	@FlowAction(description = "Reabre a pauta se a regra \"can Reabrir\" fôr respeitada. No caso de a data de expiração de lançamento ter sido ultrapassada marca a pauta como Cancelada. Será efectuado de seguida o fluxo \"Limpar Documento\" ")
	public FlowActionResult<Boolean> reabrir(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente, @Named("cancelarPauta") boolean cancelarPauta) throws DataSetException {
		// Reopens the pauta when canReabrir allows it: the state goes back to EM_LANCAMENTO, the
		// consultation data is copied back from the Avaturma rows, and the signature flags are
		// reset. Otherwise it cancels the pauta when cancelarPauta is true.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			if (getPautasRules().canReabrir(codePauta, codeDocente)) {
				modificaStatus(codePauta, LNDConstants.SITUACAO_EM_LANCAMENTO);
				// Garantir que os dados da sala e hora da recolha das provas
				// são
				// apresentados corretamente.
				atualizaPautaDadosConsultaProvaAvaturma(codePauta);
				// Reset dos campos relativos às assinaturas digitais
				resetCamposAssinaturas(codePauta);
			} else {
				if (cancelarPauta) {
					result = cancelar(codePauta);
				}
			}
			// Limpar documento será feito independentemente da situação
			// existente
			result = limparDocumento(codePauta);
		} catch (TooManyContextParamsException e) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		} catch (MissingContextException e) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		} catch (RuleGroupException e) {
			result.setResult(FlowActionResults.FAILED);
			result.setException(e);
		}
		return result;
	}

	/**
	 * Resets both signature flags to "N" for a reopened pauta, using the same join-or-own
	 * transaction rule as modificaStatus.
	 */
	private void resetCamposAssinaturas(@Named("codePauta") Long codePauta) throws TooManyContextParamsException, MissingContextException, RuleGroupException, DataSetException {
		boolean isActive = alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().isActive();
		if (!isActive) {
			alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
		}
		Pautas pauta = getPautasRules().getPauta(codePauta);
		pauta.setTemAssinaturaPessoal("N");
		pauta.setTemAssinaturaInstitucional("N");
		alratroInstance.getLND().getPautasDataSet().update(pauta);
		if (!isActive) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
			getPautasRules().cleanCachePauta();
		}
	}

	/**
	 * Validação de pautas que se encontram no estado "Em Validação" alterando o
	 * seu estado para "Finalizada".
	 * 
	 * @param codePauta
	 * @param codeDocente
	 * @param usernameDocente
	 * @return
	 */
	
	@FlowAction(conditionRule = "netpa.LND.canValidar", description = "Validação de pautas que se encontram no estado \"Em Validação\" alterando o seu estado para \"Finalizada\". ", name = "validar")
	public FlowActionResult<Boolean> validar(@Named("codePauta") Long codePauta, @Named("codeDocente") Long codeDocente, @Named("usernameDocente") String usernameDocente) {
		// Moves the pauta to SITUACAO_FINALIZADA, exports it, clears the cache and copies the
		// consultation data to the Avaturma rows. A FAILED export replaces the result, but the
		// Avaturma update still runs afterwards.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			modificaStatus(codePauta, LNDConstants.SITUACAO_FINALIZADA);
			// Efectuar export
			FlowActionResult<Boolean> exportarFlowResult = exportar(codePauta, codeDocente, usernameDocente);
			if (FlowActionResults.FAILED.equals(exportarFlowResult.getResult())) {
				result = exportarFlowResult;
			}
			getPautasRules().cleanCachePauta();
			// Garantir que os dados da sala e hora da recolha das provas são
			// apresentados corretamente.
			atualizaAvaturmaDadosConsultaProva(codePauta);
		} catch (Exception e) {
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		}
		return result;
	}

	/**
	 * Validação de pautas que se encontram no estado "Em Validação" alterando o
	 * seu estado para "Finalizada".
	 * 
	 * @param pauta
	 * @param codeDocente
	 * @param docPautaAssinada
	 * @param usernameDocente
	 * @param language
	 * @return
	 */
	@FlowAction(conditionRule = "netpa.LND.canAssinarCartaoCidadao", description = "Validação de pautas que se encontram no estado \"Em Validação\" alterando o seu estado para \"Finalizada\". ", name = "validarComAssinaturaPauta")
	public FlowActionResult<Boolean> validarComAssinaturaPauta(@Named("pauta") Pautas pauta, @Named("codeDocente") Long codeDocente, @Named("docPautaAssinada") DocumentRepositoryEntry docPautaAssinada, @Named("usernameDocente") String usernameDocente, @Named("language") String language) {
		// Replaces the pauta's proof with a document signed by the docente, marks the personal
		// signature as "S", deletes the old document and then runs validar. The returned result is
		// validar's.
		FlowActionResult<Boolean> result = new FlowActionResult<Boolean>(FlowActionResults.SUCCESS);
		try {
			IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
			// The current document is read through the repository before replacement. A null or
			// non-numeric stored id makes Long.valueOf throw, which ends as FAILED.
			repositoryManager.getDocument(Long.valueOf(pauta.getIdDocumento()), false);
			// Como estão a assinar o documento este será substituido, pelo
			// documento assinado.
			docPautaAssinada.setMimeType(ReportExportFormat.PDF.toString());
			docPautaAssinada.setCreationDate(Calendar.getInstance().getTime());
			docPautaAssinada.setCreatorID("LNDNetFlowPautaId_" + pauta.getCodePauta());
			docPautaAssinada.setFileName("documento_pauta_id_" + pauta.getCodePauta() + ".pdf");
			docPautaAssinada.setName("documento_pauta_id_" + pauta.getCodePauta() + ".pdf");
			// The signed entry is stored with the same naming as criarComprovativoPauta and with
			// no category.
			docPautaAssinada.setCategoryID(null);
			docPautaAssinada = repositoryManager.addDocument(docPautaAssinada, Entity.APPLICATION, "lndnet");
			if (docPautaAssinada.getId() == null) {
				result.setResult(FlowActionResults.FAILED);
				PautaFlowException exception = new PautaFlowException();
				exception.setFlowsStep(PautaFlowsSteps.CRIAR_DOCUMENTO);
				result.setException(new DocumentRepositoryException("Não foi possível criar o documento da pauta!"));
				result.setValue(false);
			} else {
				// The old id is kept before the pauta is pointed at the signed document, so the
				// old document can be deleted after the pauta is updated.
				String pautaOldIdDocument = pauta.getIdDocumento();
				pauta.setIdDocumento(docPautaAssinada.getId() + "");
				pauta.setTemAssinaturaPessoal("S");
				boolean isActive = alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().isActive();
				// The update and commit happen only when no transaction is active. Inside an
				// active transaction, the changed pauta is left for the caller to flush.
				if (!isActive) {
					alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
					alratroInstance.getLND().getPautasDataSet().update(pauta);
					alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
					getPautasRules().cleanCachePauta();
				}
				repositoryManager.deleteDocument(Long.valueOf(pautaOldIdDocument));
				result = validar(pauta.getCodePauta(), codeDocente, usernameDocente);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setException(e);
			result.setResult(FlowActionResults.FAILED);
		}
		return result;
	}

}
