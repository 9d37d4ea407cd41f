/*
 * Receives the one-way SOAP callback that reports the outcome of a client-creation request and
 * records it locally. The caller's address is checked first. Then the correlation id is used to
 * find the pending integration process, and its state, history entry and message text are updated.
 * On success, the returned client id is stored as the external number on the student, candidate or
 * entity named by the correlation id's first letter. Because the operation is one-way, every
 * failure is only written to the error log and nothing is returned to the caller.
 */
package pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws;

import pelrevan.gerfip.financialservices.callback.client.CreateClientResult;
import pelrevan.gerfip.financialservices.callback.client.IClientCallback;
import pelrevan.gerfip.financialservices.callback.client.Messages;
import pelrevan.gerfip.financialservices.callback.client.ObjectFactory;

import java.sql.Timestamp;
import java.util.Date;

import javax.annotation.Resource;
import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.codehaus.plexus.util.StringUtils;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.cxa.HistProcessosInt;
import pt.bratevex.alratro.model.data.cxa.ProcessosInt;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.utils.config.ConfigurationException;

@WebService (name = "IClientCallback",
targetNamespace = "urn:pelrevan.gerfip.clients.v1")

@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso(ObjectFactory.class)

public class ClientCallbackImpl implements IClientCallback {

	// The container injects this per request. It is the only route to the servlet request, whose
	// remote address the authorization check compares.
	@Resource
	private WebServiceContext webServiceContext;

	/**
	 * Só aceita a mensagem vinda do endereço configurado (callerIPSecurityRestriction); vazio aceita qualquer endereço.
	 */
	static Boolean isCallerAllowed(WebServiceContext webServiceContext) {
		// A blank restriction accepts everyone. Otherwise the trimmed configured value must equal
		// the remote address exactly. A missing context, a missing servlet request or a
		// configuration error all reject the call.
		try {
			String callerIPRestriction = PelrevanGerfipFinancialServicesConfiguration.getInstance().getCallerIPSecurityRestriction();
			if (StringUtils.isBlank(callerIPRestriction))
				return true;
			HttpServletRequest request = webServiceContext == null ? null : (HttpServletRequest) webServiceContext.getMessageContext().get(MessageContext.SERVLET_REQUEST);
			return request != null && callerIPRestriction.trim().equals(request.getRemoteAddr());
		} catch (ConfigurationException e) {
			return false;
		}
	}

	@Override
	@WebMethod(operationName="SaveCreateClientResult", action="SaveCreateClientResult")
	@Oneway
	public void saveCreateClientResult(@WebParam(name="CreateClientResult", targetNamespace="urn:pelrevan.gerfip.clients.v1", partName="CreateClientCallbackInput") CreateClientResult createClientCallbackInput) {

		// Authorization is decided before anything else is read. A rejected caller only produces
		// the "Credentials are not ok" log entry at the end.
		Boolean authorizationOK = isCallerAllowed(webServiceContext);

		IErrorLogManager errorLogManager = ((IErrorLogManager) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class));
		if (authorizationOK) {

			try{

				ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer)DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);

				String correlationId = createClientCallbackInput.getCorrelationId();
				// Only status 1 counts as success. For example, status 0 or 2 gives process state
				// "F" and takes the failure branch below.
				Boolean sucesso = (createClientCallbackInput.getResultStatus() == 1);

				// With a blank correlation id the whole method does nothing and logs nothing.
				if (StringUtils.isNotBlank(correlationId)) { // A correlationId identifica o processo que está pendente

					// One timestamp is shared by the process and its history entry so both carry
					// the same state date.
					java.sql.Timestamp timestamp = new java.sql.Timestamp (new Date().getTime());

					// Informação sobre o processo:
					ProcessosInt processosInt =	(ProcessosInt)(ProcessosInt.getDataSetInstance().query()
							.equals("referenceId",correlationId)
							.equals("estado","AR")
							.equals(ProcessosInt.FK().configProcInt().ID(),"3")
							.singleValue());

					// A process matches only if its reference id equals the correlation id, its
					// state is "AR" and its config id is "3". With no match, the bookkeeping is
					// skipped but the external-number update below still runs.
					if (processosInt != null) {

						// Atualizar o estado do processo:
						String estado = (sucesso ? "P" : "F");

						// "P" on success, "F" otherwise. The same value is written to the process
						// and to its history entry.
						processosInt.setEstado(estado);
						processosInt.setDateEstado(timestamp);
						// The client id is copied only when it is non-blank, so an empty id never
						// overwrites a number already assigned.
						if ( createClientCallbackInput.getClientId() != null &&
								StringUtils.isNotBlank(createClientCallbackInput.getClientId()) ) {
							// A criação de um cliente devolve o número atribuído ao cliente:
							processosInt.setNumberAssigned(createClientCallbackInput.getClientId());
						}
						// The object returned by the update is kept, because the history entry
						// below is linked to it.
						processosInt = (ProcessosInt)(ProcessosInt.getDataSetInstance().update(processosInt));

						// Adiciona histórico ao processo:
						HistProcessosInt histProcessosInt = new HistProcessosInt();
						histProcessosInt.setProcessosInt(processosInt);
						histProcessosInt.setEstado(estado);
						histProcessosInt.setXmlResponse("#");
						histProcessosInt.setDateEstado(timestamp);
						if ( createClientCallbackInput.getClientId() != null &&
								StringUtils.isNotBlank(createClientCallbackInput.getClientId()) ) {
							histProcessosInt.setNumberAssigned(createClientCallbackInput.getClientId());
						}

						// Processar as mensagens devolvidas pelo serviço: ********************************************************************************
						StringBuffer stringBuffer = new StringBuffer();
						// The buffer always starts with this header, so the blank checks further
						// down always pass and an observation is written even when no messages
						// arrived.
						stringBuffer.append("<b>Mensagens do processo:</b><br />\n");

						if ((createClientCallbackInput.getMessages()      != null) &&
								(createClientCallbackInput.getMessages().getMessage() != null) &&
								(!createClientCallbackInput.getMessages().getMessage().isEmpty()) ) {

							StringBuffer messageBuffer = new StringBuffer();
							for (Messages message: createClientCallbackInput.getMessages().getMessage()) {
								// Each message becomes one HTML line with its type, code and text.
								stringBuffer.append("<b>Tipo:</b> "+message.getType()+" <b>Código:</b> "+message.getCode()+" <b>Mensagem:</b> "+message.getText()+"<br />");
							}

						}

						if (pt.bratevex.utils.common.StringUtils.isNotBlank(stringBuffer.toString())) {
							histProcessosInt.setObservacao(stringBuffer.toString()); 
						}

						histProcessosInt = (HistProcessosInt) HistProcessosInt.getDataSetInstance().insert(histProcessosInt);

						// Adiciona mensagens/observação à capa do processo
						if (pt.bratevex.utils.common.StringUtils.isNotBlank(stringBuffer.toString())) {
							// The process is reloaded by id before its observation is set, so this
							// update starts from the state saved just above.
							processosInt = (ProcessosInt)(ProcessosInt.getDataSetInstance().get(processosInt.getId().toString()));
							processosInt.setObservacao(stringBuffer.toString());
							processosInt = (ProcessosInt)(ProcessosInt.getDataSetInstance().update(processosInt));
						}
						// ************************************************************************************************************************************

					}

					// The first letter of the correlation id picks the target table. For example,
					// "A123" updates student "123", "C45" updates candidate "45" and "E7" updates
					// entity "7". Any other letter updates nothing.
					if ((createClientCallbackInput.getResultStatus() == 1) && 
							(StringUtils.isNotBlank(correlationId))) { // processado com sucesso

						if (correlationId.startsWith("A")) { // Se for um aluno!

							String idAluno = correlationId.substring(1, correlationId.length());

							Alunos aluno = (Alunos) alratroInstance.getCSE().getAlunosDataSet().query().equals("idAluno", idAluno).singleValue();

							// A missing record is turned into an exception so that it reaches the
							// error log. The process row may already have been marked "P" by then.
							if (aluno == null) {
								throw new Exception("Aluno com id_aluno: "+idAluno+" não encontrado");
							}
							else{

								// The client id must parse as a long. A missing or non-numeric id
								// raises NumberFormatException, which the outer catch logs.
								aluno.setNumberExterno(new Long(createClientCallbackInput.getClientId()));

								aluno = (Alunos)(alratroInstance.getCSE().getAlunosDataSet().update(aluno));

							}

						}
						else if (correlationId.startsWith("C")) { // Se for um candidato!

							String idCandidato = correlationId.substring(1, correlationId.length());

							// Same flow as the student case, applied to the candidate table.
							Candidatos candidato = (Candidatos) alratroInstance.getCSS().getCandidatosDataSet().query().equals("idCandidato", idCandidato).singleValue();

							if (candidato == null) {
								throw new Exception("Candidato com id_candidato: "+idCandidato+" não encontrado");
							}
							else{

								candidato.setNumberExterno(new Long(createClientCallbackInput.getClientId()));

								candidato = (Candidatos)(alratroInstance.getCSS().getCandidatosDataSet().update(candidato));

							}

						}
						else if (correlationId.startsWith("E")) { // Se for uma entidade!

							String codeEntidade = correlationId.substring(1, correlationId.length());

							// Entities are matched on their code, not on a numeric id.
							TableEntidades entidade = (TableEntidades) alratroInstance.getCXA().getTableEntidadesDataSet().query().equals("codeEntidad", codeEntidade).singleValue();

							if (entidade == null) {
								throw new Exception("Entidade com cd_entidad: "+codeEntidade+" não encontrada");
							}
							else{

								entidade.setNumberExterno(new Long(createClientCallbackInput.getClientId()));

								entidade = (TableEntidades)(alratroInstance.getCXA().getTableEntidadesDataSet().update(entidade));

							}

						}

					} else { // não processado por alguma razão!  

						// The failure text is assembled only to be thrown and logged, because a
						// one-way call cannot return it.
						StringBuffer buffer =  new StringBuffer();

						if (StringUtils.isNotBlank(correlationId)) {

							if (correlationId.startsWith("A")) {
								buffer.append("Erro a criar numero externo para o aluno com id_aluno: " + correlationId.substring(1, correlationId.length()) + " <br /> ");
							}
							else if (correlationId.startsWith("C")) {
								buffer.append("Erro a criar numero externo para o candidato com id_candidato: " + correlationId.substring(1, correlationId.length()) + " <br /> ");
							}
							else if (correlationId.startsWith("E")) {
								buffer.append("Erro a criar numero externo para a entidade com cd_entidad: " + correlationId.substring(1, correlationId.length()) + " <br /> ");
							}

						}
						if ((createClientCallbackInput.getMessages() != null) &&
								(createClientCallbackInput.getMessages().getMessage() != null)) {
							for (Messages message: createClientCallbackInput.getMessages().getMessage()) {
								// Here each message is appended through its own toString, unlike
								// the formatted lines written to the process observation.
								buffer.append(message + "<br />");
							}
						}

						// With an unknown prefix and no messages the buffer stays empty, so a
						// failed result leaves no log entry.
						if (StringUtils.isNotBlank(buffer.toString())) {
							throw new Exception(buffer.toString());
						}

					}

				}

			}
			catch (Exception e) {
				// Every exception from the lookups, updates and parsing ends here. It is logged
				// under this class's simple name and the caller is never told.
				errorLogManager.logError(this.getClass().getSimpleName(), this.getClass().getSimpleName()+".saveCreateClientResult()", e);
			} 

		}
		else {
			// A rejected caller is logged with a fixed message, and the payload is not inspected
			// at all.
			errorLogManager.logError(this.getClass().getSimpleName(), this.getClass().getSimpleName()+".saveCreateClientResult()", "Credentials are not ok");
		}

	}

}
