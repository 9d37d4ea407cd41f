/*
 * Builds and queues an HTML notification email for a student data-change request.
 * enviarNotificacao collects three parts: a subject from the request service's messages in the
 * chosen language, a recipient found by resolving the request id to a student, then that student's
 * individual, then a consented email, and a body from the inherited template with observations
 * filled in. Only when all three are non-null is a mail action built and added to the persistent
 * mail pool. Recipient lookup and mail-action construction each repeat the same two queries on
 * their own.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos.tipos;

import java.util.Map;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.utils.mail.MailType;
import pt.bratevex.alratro.entities.netpa.pedidosgenericos.PedidosGenericosService;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.Pedido;
import pt.bratevex.alratro.modules.boxnet.mail.AlratroMailActionLoggerUtil;
import pt.bratevex.alratro.rgpd.ConsentsALRATRO;
import pt.bratevex.utils.config.ConfigurationException;

public class PedidoAlteracaoDadosAlunoImpl extends AbstractTipoPedidoAlteracaoDados {
	
	/**
	 * Request-type key returned by getId.
	 */
	public static final String ID = "ALTERACAO_DADOS_ALUNO";

	@Override
	public void enviarNotificacao(Pedido pedido, String accao, String linguagem) throws ConfigurationException {
		String assunto = getNotificacaoAssunto(linguagem);
		String email = getNotificacaoEmail(pedido);
		String corpoEmail = getNotificacaoCorpoEmail(pedido, accao, linguagem);
		
		// A missing subject, recipient or body skips sending silently, with no exception.
		if(assunto != null && email != null && corpoEmail != null) {
			MailAction mail = getAlratroMailAction(pedido, assunto, email, corpoEmail);
			MailPersistentPool.getPool().addAction(mail);
		}
	}

	@Override
	public String getDescricao() {
		// Uses HTML entities for the accented characters, so it is meant for HTML output.
		return "Pedido altera&ccedil;&atilde;o dados (Aluno)";
	}

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public String getNotificacaoAssunto(String linguagem) {
		IDEMManager dem = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		IService service = dem.getService(PedidosGenericosService.class.getSimpleName());
        IMessageManager messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
        Map<String, String> serviceMessages = messageManager.getMessages(service, linguagem);
        // Map.get gives null when the key is absent for this language, which stops
        // enviarNotificacao from sending.
        return serviceMessages.get("notificationMailTitleAluno");
	}
	
	@Override
	public String getNotificacaoCorpoEmail(Pedido pedido, String accao, String linguagem) throws ConfigurationException {
		String template = super.getNotificacaoCorpoEmail(pedido, accao, linguagem);
		// A null parent template is passed on, so enviarNotificacao skips the mail.
		if(template == null) {
			return null;
		}
		
		if(pedido.getObservacoes() != null) {
			template = template.replace("<OBSERVACOES>", pedido.getObservacoes());
		}
		else {
			// String.replace swaps every occurrence, so with no observations every placeholder is
			// removed rather than left as literal text.
			template = template.replace("<OBSERVACOES>", "");
		}
		
		return template;
	}

	@Override
	public String getNotificacaoEmail(Pedido pedido) {
		String email = null;
		// The request id is expected as "course-student", e.g. "12-3456" gives course "12" and
		// student "3456". An id with fewer than two parts fails on the index inside the try, and
		// the method returns null.
		String[] idPedido = pedido.getIdPedido().split("-");
		
		// Any exception during the lookup is printed and swallowed, leaving email null.
		try{
			ISIGESInstance alratro = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
			Query<Alunos> queryAlunos = alratro.getCSE().getAlunosDataSet().query();
			queryAlunos.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, idPedido[0]));
			queryAlunos.addFilter(new Filter(Alunos.FK().id().CODEALUNO(), FilterType.EQUALS, idPedido[1]));
			
			Alunos alunos = queryAlunos.singleValue();
			
			Query<Individuo> queryIndividuo = alratro.getALRATRO().getIndividuoDataSet().query();
			queryIndividuo.addFilter(new Filter("idIndividuo", FilterType.EQUALS, alunos.getIndividuo().getIdIndividuo().toString()));
			
			Individuo individuo = queryIndividuo.singleValue();
			
			// The address comes through the consent check, so it may be null even when the
			// individual exists.
			email = ConsentsALRATRO.getAllowedEmailForIndividuo(individuo);
		}catch(Exception e){
			e.printStackTrace();
		}	
		
		return email;
	}

	private MailAction getAlratroMailAction(Pedido pedido, String assunto, String email, String corpoEmail) {
		String[] idPedido = pedido.getIdPedido().split("-");
		
		// Parsing happens outside the try, so a non-numeric part throws NumberFormatException back
		// through enviarNotificacao. For "12-3456", codeCurso is 12 and codeAluno is 3456.
		Long codeCurso = new Long(idPedido[0]);
		Long codeAluno = new Long(idPedido[1]);
		// Stays null if the lookup below fails; the mail is still built without an individual id.
		Long codeIndividuo = null;
		
		try{
			ISIGESInstance alratro = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
			Query<Alunos> queryAlunos = alratro.getCSE().getAlunosDataSet().query();
			queryAlunos.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, idPedido[0]));
			queryAlunos.addFilter(new Filter(Alunos.FK().id().CODEALUNO(), FilterType.EQUALS, idPedido[1]));
			
			Alunos alunos = queryAlunos.singleValue();
			
			Query<Individuo> queryIndividuo = alratro.getALRATRO().getIndividuoDataSet().query();
			queryIndividuo.addFilter(new Filter("idIndividuo", FilterType.EQUALS, alunos.getIndividuo().getIdIndividuo().toString()));
			
			Individuo individuo = queryIndividuo.singleValue();
			
			codeIndividuo = individuo.getIdIndividuo();
		}catch(Exception e){
			e.printStackTrace();
		}	
	
		// Passes the ids with the "netpa" label and this class's simple name to the mail builder,
		// and always builds the mail as HTML.
		MailAction mail = AlratroMailActionLoggerUtil.buildNetpaMailActionAluno(codeIndividuo, codeAluno, codeCurso, "netpa", PedidoAlteracaoDadosAlunoImpl.class.getSimpleName(), assunto, email, corpoEmail, MailType.HTML);
		return mail;
	}
}
