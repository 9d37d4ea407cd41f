/*
 * Processes query requests that arrive as JMS ObjectMessages carrying a QueryMessage. onMessage
 * builds a MessageDIFContext through prePipelineExecution, then runs the request checks,
 * authentication, authorisation, logging, the query's business logic and result publishing in a
 * fixed order, and acknowledges the JMS message only after every step succeeds. Query, channel,
 * subscription and user records come from the factory homes. The query handler and the channel's
 * sending plugin are created by reflection from class names stored in those records. A
 * DIFMessageException carries a user-facing text that onMessage can send back to the sender over
 * the same channel, and the context is disposed at the end in every case.
 */
package controller;

import controller.exceptions.DIFException;
import controller.exceptions.DIFMessageException;
import controller.exceptions.TaskException;

import java.sql.SQLException;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import model.msg.ChannelData;
import model.msg.QueriesData;
import model.msg.QuerySubscriptionsData;
import model.msg.UsersData;
import model.msg.dao.ChannelFactory;
import model.msg.dao.ChannelFactoryHome;
import model.msg.dao.QueryFactory;
import model.msg.dao.QueryFactoryHome;
import model.msg.dao.UsersChannelFactory;
import model.msg.dao.UsersChannelFactoryHome;

import tasks.BaseDIFContext;
import tasks.DIFTrace;
import tasks.DIFUserInterface;
import tasks.message.ChannelMessage;
import tasks.message.MessageBusinessLogic;
import tasks.message.MessageDIFContext;
import tasks.message.MessageDIFLog;
import tasks.message.MessageDIFRequest;
import tasks.message.MessageTaskContext;
import tasks.message.QueryMessage;
import tasks.message.plugin.MessageManagerPlugin;

import util.reflection.ClassUtil;

public class DIFTasksMessageBean implements DIFTasksInterface<MessageDIFRequest, MessageTaskContext, MessageDIFContext>, MessageDrivenBean, MessageListener {

	// Mensagens genéricas de erro (exibe ao utilizador)
	public final static String MENSAGEM_ACESSO_SUSPENSO="Nao tem permissoes para visualizar este servico, o seu acesso esta suspenso";
	public final static String MENSAGEM_CANAL_CONSULTA_INDISPONIVEL="A Consulta que indicou nao se encontra disponivel.";
	public final static String MENSAGEM_CODIGO_NAO_ESPECIFICADO="Por favor especifique o codigo da Consulta pretendida.";
	public final static String MENSAGEM_ERRO_GENERICO="Ocorreu um erro. Por favor contacte os servicos da Instituicao.";
	public final static String MENSAGEM_PERFIL_INVALIDO="O seu perfil de utilizador nao lhe permite o acesso a esta Consulta.";
	public final static String MENSAGEM_SUBSCRICAO_INVALIDA="Para poder utilizar esta Consulta, deve efectuar a sua subscricao.";
	public final static String MENSAGEM_UTILIZADOR_NAO_REGISTADO="Para poder efectuar consultas no canal @nome_canal, deve primeiro registar-se.";
	

	private static final long serialVersionUID = 1L;
	private final boolean sendToUserConfig=true;
	
	/**
	 * Set by the container through setMessageDrivenContext.
	 */
	private transient MessageDrivenContext messageDrivenContext;

	/**
	 * Performs no check and returns true; onMessage does not call it.
	 */
	@Override
	public boolean aplicationValidation(MessageDIFContext difCtx)
			throws DIFException {

		return true;
	}

	@Override
	public boolean authenticate(MessageDIFContext difCtx) throws DIFException {
		
		DIFTrace difTrace=difCtx.getDIFTrace();
		difTrace.doTrace("..CheckUserPasswd",3);
		DIFUserInterface user = (DIFUserInterface) difCtx.getDIFUser();
		
		// An unlogged user gets a plain DIFException without user text, so onMessage's generic
		// catch handles it and nothing goes back to the sender; a suspended user gets
		// MENSAGEM_ACESSO_SUSPENSO instead.
		if (!user.isUserLogged())
			throw new DIFException("Erro a efectuar o login.", null, 1);
		else
			if (user.isSuspended()) throw new DIFMessageException("N\u00e3o tem permiss\u00f5es para visualizar este servi\u00e7o, o seu acesso est\u00e1 suspenso", MENSAGEM_ACESSO_SUSPENSO, 1);

		// A user who is not logged in has already thrown above, so this method returns true or
		// throws.
		boolean userLogged = user.isUserLogged();
		if (userLogged)
			difCtx.removeProperty(BaseDIFContext.DIF_REQUEST);

		return userLogged;
	}

	/**
	 * Runs the checks in order, and the first one that fails ends the method with an exception.
	 * The checks are: the query code and channel exist, the user is in the query's group, a
	 * subscription and a subscribed channel exist, and, if required, the PIN matches.
	 */
	@Override
	public void authorise(MessageDIFContext difCtx) throws DIFException {

		MessageDIFRequest request = (MessageDIFRequest) difCtx.getDIFRequest();
		DIFUserInterface difUser=(DIFUserInterface)difCtx.getDIFUser();
		UsersChannelFactory usersChannelFactory = UsersChannelFactoryHome.getFactory();
		QueryFactory queryFactory = QueryFactoryHome.getFactory();
		ChannelFactory channelFactory=ChannelFactoryHome.getFactory();
		try {
			QueriesData query = queryFactory.getQueryByCode(request.getMessageRequestCode());
			ChannelData channel = channelFactory.getChannelByName(request.getMessageManager());
			// The query is looked up by the request code and the channel by the request's message
			// manager name.
			if((query==null) || (channel==null)) throw new DIFMessageException("A consulta nao esta disponivel no canal pretendido.", MENSAGEM_CANAL_CONSULTA_INDISPONIVEL, 2);
			UsersData user = usersChannelFactory.getChannelByIdentifier(request.getUserIdentifier());
			if(!difUser.hasGroup(new Short(query.getGroupId()))) throw new DIFMessageException("The user is not a member of the group authorized for the query. UserId: "+user.getUserId(), MENSAGEM_PERFIL_INVALIDO, 2);
			// The subscription is keyed by the DIF user id as a string, while the
			// subscribed-channel lookup uses the user id from the channel user record.
			QuerySubscriptionsData subscription = queryFactory.getQuerySubscriptionByUserQueryChannel(difUser.getId().toString(), query.getQueryId(), channel.getId());
			ChannelData subscribedChannel = (ChannelData) channelFactory.getQueryUserChannel(query.getQueryId(), channel.getId(), user.getUserId());
			
			if(subscription == null) throw new DIFMessageException("The user doesnt have a valid subscription for the query. UserId: "+user.getUserId(), MENSAGEM_SUBSCRICAO_INVALIDA, 2);
			if(subscribedChannel==null) throw new DIFMessageException("A consulta nao esta disponivel no canal pretendido.", MENSAGEM_CANAL_CONSULTA_INDISPONIVEL, 2);
			
			// Caso tenha de ser validado o pin code
			if((query.getPinRequired()!=null) && (query.getPinRequired().compareToIgnoreCase("true")==0))
			{
				// Obter o PinCode do user da base de dados
				String userPin = user.getPincode();
				// Parametros de parsing do pin
				char []terminators={' ','\n','\r'};
				// Obter o PinCode enviado pelo user
				String messagePin = parsePinCode(request.getContent(), terminators);
				// Validar o pin
				if((messagePin==null) || (messagePin.compareTo(userPin)!=0)) throw new DIFException("Specified pin is not valid. UserId: "+user.getUserId(), null, 2);
			}
			
		} catch (SQLException e) {
			// No caso de ocorrer um erro de bd, deve ser amandada uma mensagem
			// generica ao user
			throw new DIFMessageException("Error retreaving data to validate user request. UserId: "+request.getUserIdentifier(), MENSAGEM_ERRO_GENERICO, 2);
		}
	}

	@Override
	public void beginExecution(MessageDIFContext difCtx) throws DIFException {
		
		MessageDIFRequest request=(MessageDIFRequest)difCtx.getDIFRequest();

		// A missing request code produces a user-facing message, but a missing user identifier
		// does not, so that sender gets no reply.
		if(request.getMessageRequestCode()==null)
			throw new DIFMessageException("Message Request Code not specified or invalid.", MENSAGEM_CODIGO_NAO_ESPECIFICADO, 5);

		if(request.getUserIdentifier()==null)
			throw new DIFException("User identification not specified or invalid.", null, 5);
	}

	@Override
	public void beginLog(MessageDIFContext difCtx, boolean status)
			throws DIFException {
		// The status flag becomes "OK" or "ERROR" for the initial log entry, which endLog later
		// updates.
		difCtx.getDIFLog().createLog(status?"OK":"ERROR"); // Create the prelog 
		
	}

	public void ejbCreate() {
	}

	public void ejbRemove() {
	}

	@Override
	public void endExecution(MessageDIFContext difCtx,
			boolean executionStatus) throws DIFException {
		
		DIFTrace trace = difCtx.getDIFTrace();
		trace.doTrace("...End Execution with status : " + executionStatus);

	}

	@Override
	public void endLog(MessageDIFContext difCtx, String status, String message)
			throws DIFException {
		MessageDIFLog log = difCtx.getDIFLog();
		log.updateLog(status, message);
	}

	@Override
	public void executeBusinessLogic(MessageDIFContext difCtx) throws DIFException {
		try {
			MessageDIFRequest request = (MessageDIFRequest) difCtx.getDIFRequest();
			MessageBusinessLogic msgBO;
			DIFTrace difTrace=(DIFTrace)difCtx.getDIFTrace();
			
			// The query is fetched again by code; its handler class name is instantiated by
			// reflection and must implement MessageBusinessLogic, or the cast fails.
			QueryFactory queryFactory = QueryFactoryHome.getFactory();
			QueriesData query = queryFactory.getQueryByCode(request.getMessageRequestCode());
			msgBO = (MessageBusinessLogic)ClassUtil.createNewInstance(query.getQueryHandler());
			msgBO.setContext(difCtx.getTaskContext());
			difTrace.doTrace("..init",3);
			
			// A failed init skips run entirely, and a failed run is only traced; neither case
			// raises an error, so the pipeline still logs and publishes.
			if (!msgBO.init()){ 
				difTrace.doTrace("....init failed.", 1);
				return;
			}
			difTrace.doTrace("..run",3);
			if (!msgBO.run()) difTrace.doTrace("....run failed.", 1);
		} catch (Exception e) {
			// Every exception, including ones raised by the handler, becomes a level 8
			// DIFMessageException with the generic user message.
			throw new DIFMessageException("Erro a executar a task.", MENSAGEM_ERRO_GENERICO, e, 8);
		}
	}

	@Override
	public void getMessages(MessageDIFContext difCtx) throws DIFException {
	}

	public void onMessage(Message msg) {
		
		// Local Variables
		MessageDIFContext difCtx = null;
		
		try {
			////////////////////
			// Pre-Execucao
			////////////////////
			// Prepara execucao
			difCtx = prePipelineExecution(msg);
			// VAriavel de trace
			DIFTrace difTrace=(DIFTrace)difCtx.getDIFTrace();

			////////////////////
			// Execucao
			////////////////////
			
			////////////////////
			// 1
			////////////////////
			boolean status = true;
			difTrace.doTrace("Begin Execution",3);
			beginExecution(difCtx);
			
			////////////////////
			// 2
			////////////////////
			// 2.1
			if (status) authenticate(difCtx);
			// 2.2
			if (status)
			{
				difTrace.doTrace("Authorise",3);
				authorise(difCtx);
			}
			// 2.3
			difTrace.doTrace("Begin Log",3);
			beginLog(difCtx,status);
			// 2.4
			getMessages(difCtx);
			// 2.5
			if (status) {
				difTrace.doTrace("Execute Business Logic",3);
				try
				{
					executeBusinessLogic(difCtx);
				} 
				catch (TaskException e) {
					// Em caso de excepcao da task, terminamos a pipeline
					throw new DIFException("A critical error occured while executing the task.", e, 8);
				}
			}
			// 3
			difTrace.doTrace("End Log",3);
			String logStatus = (status?"OK":"ERROR");
			endLog(difCtx, logStatus, null);
			difTrace.doTrace("End Execution",3);
			endExecution(difCtx, status);
			difTrace.doTrace("Publish Results",3);
			publishResults(difCtx, null);
			// The acknowledgement is reached only when all steps complete; on any exception the
			// message stays unacknowledged.
			msg.acknowledge();
			difTrace.doTrace("End of execution",3);
			
		} catch (DIFMessageException me) {
			// Enviar mensagem para o user, se tiver de ser enviada 
			if(me.isSendToUser())
			{
				try {
					// The QueryMessage is read again from the original JMS message, because the
					// context may not exist if preparation failed; errors while replying are
					// swallowed.
					QueryMessage qMessage = (QueryMessage)(((ObjectMessage)msg).getObject());
					sendUserErrorMessage(me,qMessage);
				} catch(Exception ex) {
					// Erro no envio da mensagem ao utilizador e ignorado
				}
			}			
		} catch (Exception e) {
			// Plain DIFExceptions and other exceptions end here without any reply to the sender.
			e.printStackTrace();
			
			if (difCtx!=null)
				difCtx.getDIFTrace().doTrace("An error occured while executing the request. Rolling back the message process.",3);
		}
		finally
		{
			// Disposal happens whether the pipeline succeeded or failed, but only if
			// prePipelineExecution returned a context.
			if (difCtx!=null)
			{
				difCtx.dispose();
				difCtx=null;
			}
			
		}
	}

	/**
	 * Returns the leading PIN of the message, cut at the earliest terminator, or null if the
	 * content is empty or a terminator occurs before index 4. With "1234 hello", the space is at
	 * 4, so tPos becomes 4 and the result is "1234". With "12 34", the space is at 2 and the
	 * result is null. With "123456", there is no terminator and the whole string is returned.
	 */
	private String parsePinCode(String messageContent,char[] pinTerminators) throws NullPointerException 
	{
		String retValue = null;
		
		if((messageContent!=null) && (messageContent.length()>0))
		{
			int tPos = messageContent.length();
			
			if((pinTerminators!=null) && (pinTerminators.length>0))
			{
				for(int cIndex=0; cIndex < pinTerminators.length; ++cIndex)
				{
					// indexOf gives the first occurrence, so only each terminator's first position
					// matters.
					int tmpTPos = messageContent.indexOf(pinTerminators[cIndex]);
					if(tmpTPos >= 4)
					{
						if(tmpTPos < tPos)
						{
							tPos = tmpTPos;
						}
					}
					else if(tmpTPos != -1)
					{
						// A terminator before index 4 means a PIN shorter than four characters; -1
						// marks rejection and pushing cIndex past the end stops the loop.
						tPos = -1;
						cIndex = pinTerminators.length + 1;
					}
				}
			}
			
			// With non-empty content, tPos is -1 after a rejection or at least 4 otherwise, so
			// this test separates rejection from a valid cut.
			if(tPos > 0)
			{
				retValue = messageContent.substring(0,tPos);
			}
		}
		
		return retValue;
	}
	
	public MessageDIFContext prePipelineExecution(Message objMessage) throws DIFException {
		
		// A non-ObjectMessage yields a plain DIFException, which onMessage treats as a silent
		// failure.
		if(!(objMessage instanceof ObjectMessage))
			throw new DIFException("Message format incorrect, not instance of 'ObjectMessage'", null, 0);
		
		else
		{
			try
			{
				// Get message from queue
				QueryMessage qMessage = (QueryMessage)((ObjectMessage) objMessage).getObject();
				
				// Get User
				UsersChannelFactory usersChannelfactory = UsersChannelFactoryHome.getFactory();
				Long userId = null;
				
				try
				{
					// Any failure resolving the sender to a user record, including a null record,
					// is wrapped with the generic user message.
					userId = new Long(usersChannelfactory.getChannelByIdentifier(qMessage.getSender()).getUserId());
				}
				catch (Exception e)
				{
					throw new DIFMessageException("Error getting user id. ("+qMessage+")", MENSAGEM_ERRO_GENERICO, e, 0);
				}
				
				return new MessageDIFContext(qMessage,userId);
				
			} catch(Exception e)
			{
				// This also catches the DIFMessageException thrown just above, so the caller
				// always sees this outer message with the original as cause.
				throw new DIFMessageException("An error occured while preparing request.", MENSAGEM_ERRO_GENERICO, e, 0);
			}
		}
	}

	@Override
	public void publishResults(MessageDIFContext difCtx, String view)
			throws DIFException {
		DIFTrace difTrace=(DIFTrace)difCtx.getDIFTrace();

		try {
			MessageDIFRequest request = (MessageDIFRequest) difCtx.getDIFRequest();
			// The reply goes only to the request's user identifier.
			String[] destinations={request.getUserIdentifier()};
			
			// Obter a instância do serviço de gestão de mensagens
			difTrace.doTrace("Getting the manager.");
			MessageManagerPlugin msgManager = null;
			ChannelFactory channelFactory=ChannelFactoryHome.getFactory();
			ChannelData channel = channelFactory.getChannelByName(request.getMessageManager());
			
			// The channel named by the request's message manager supplies the plugin class that
			// performs delivery.
			msgManager = (MessageManagerPlugin)ClassUtil.createNewInstance(channel.getPluginClass());
			MessageDIFContext messageDIFContext=(MessageDIFContext)difCtx;
			// The reply body is the "body" attribute that the business logic left in the output
			// handler.
			String messageBody=messageDIFContext.getOutputHandler().getAttribute("body");
			difTrace.doTrace("Sending the message.");
			ChannelMessage message= new ChannelMessage();
			message.setDestinations(destinations);
			message.setBody(messageBody);
			// Enviar a mensagem
			msgManager.sendMessage(message, null);
			difTrace.doTrace("Message sent.");
		} catch (Exception e) {
			difTrace.doTrace("Error while sending the message.");
			// A send failure becomes a level 9 DIFMessageException, so onMessage leaves the JMS
			// message unacknowledged.
			throw new DIFMessageException("Error while sending the message.", MENSAGEM_ERRO_GENERICO, e, 9);
		}
	}

	/**
	 * Builds the error reply from the QueryMessage's sender and channel name instead of the
	 * request. The body is the exception's user text, and any failure propagates to onMessage,
	 * which ignores it.
	 */
	private void sendUserErrorMessage(DIFMessageException exception, QueryMessage qMessage) throws Exception
	{
		String[] destinations={qMessage.getSender()};
		// Send a message with the error exception to the use
		ChannelMessage message= new ChannelMessage();

		String channelName = qMessage.getChannelName();
		message.setDestinations(destinations);
		message.setBody(exception.getUserMessage());
		
		ChannelFactory channelFactory=ChannelFactoryHome.getFactory();
		ChannelData channel = channelFactory.getChannelByName(channelName);
		MessageManagerPlugin msgManager = (MessageManagerPlugin)ClassUtil.createNewInstance(channel.getPluginClass());
		msgManager.sendMessage(message, null);
	}
	
	public void setMessageDrivenContext(MessageDrivenContext messageDrivenContext) throws EJBException {
		this.messageDrivenContext = messageDrivenContext;
	}
}
