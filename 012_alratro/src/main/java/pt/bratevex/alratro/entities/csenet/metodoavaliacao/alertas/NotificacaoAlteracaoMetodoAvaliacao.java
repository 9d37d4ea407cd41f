/*
 * Alert executor that, for each alert raised on the WEB_CSE.T_ALT_METODO_AVA table, loads the
 * changed assessment-method request by its rowid and queues an HTML notice to the student. The
 * notice body comes from the request state's email template, filled with the request number, and
 * is sent only when the consent helper returns a non-empty address. The whole lookup runs inside
 * one transaction on the request dataset's session, committed in a finally block. Nothing happens
 * unless the method-evaluation service is registered.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.alertas;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.documents.DocumentResponseTemplateEngineImpl;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.utils.mail.MailType;
import pt.bratevex.alratro.alertas.INetpaAlertaExecutor;
import pt.bratevex.alratro.entities.mail.BulkMailPersistentPool;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.HistPeriodos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.Sigesalerts;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva;
import pt.bratevex.alratro.model.rules.cse.config.MetodoAvaliacaoConfiguration;
import pt.bratevex.alratro.modules.boxnet.mail.AlratroMailActionLoggerUtil;
import pt.bratevex.alratro.rgpd.ConsentsALRATRO;
import pt.bratevex.utils.common.StringUtils;

public class NotificacaoAlteracaoMetodoAvaliacao implements INetpaAlertaExecutor {

    /**
     * Resolved once per instance from the IoC registry when the executor is created.
     */
    private final IRegistrationManager registrationManager = ((IRegistrationManager) DIFIoCRegistry
                                                                                          .getRegistry()
                                                                                          .getImplementation(IRegistrationManager.class));
    
    public NotificacaoAlteracaoMetodoAvaliacao() {
        super();
    }

    public void execute(ISIGESDirectory alratro, Sigesalerts alerta) throws Exception {
        
        if (registrationManager.isServiceRegistered(MetodoAvaliacaoConfiguration.MertodoAvaliacaoService)) {

          // Alerts for any other table are ignored without error.
          if ("WEB_CSE.T_ALT_METODO_AVA".equals(alerta.getTablename())) {
              // The query and the association chain read below use this session, so the
              // transaction is begun before the query and stays open until the mail is queued.
              alratro.getWEBCSE().getAltMetodoAvaDataSet().getSession().beginTransaction();
              try {
              
                  Query<AltMetodoAva> query = alratro.getWEBCSE().getAltMetodoAvaDataSet().query();
                  query.addField(AltMetodoAva.FK().tableEstAltMetAva().DESCESTADO());
                  // Builds a dotted association path from the simple names of Inscri,
                  // HistPeriodos, Histalun, Alunos and Individuo, ending in email; it follows the
                  // same chain that is navigated when the address is looked up below.
                  query.addField(StringUtils.toLowerFirstChar(Inscri.class.getSimpleName()) + "." + StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName()) + "." + StringUtils.toLowerFirstChar(Histalun.class.getSimpleName()) + "." + StringUtils.toLowerFirstChar(Alunos.class.getSimpleName()) + "." + StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()) + "." + "email");
                  // Escape quotes so the rowid cannot break out of the SQL literal
                  query.addFilter(new Filter(FilterType.SQL, " this_.rowid = '" + String.valueOf(alerta.getTablerowid()).replace("'", "''") + "'"));
              
                  // A null result, when no row matches the rowid, ends the alert without sending
                  // anything.
                  AltMetodoAva altMetodoAva = query.singleValue();
                  if (altMetodoAva != null) {
                      TableEstAltMetAva estado = altMetodoAva.getTableEstAltMetAva();
                      // A state with no email body means this state sends no notice.
                      if (estado.getEmailCorpo() != null) {
                          Map<String, Object> map = new HashMap<String, Object>();
                          map.put("numPedido", altMetodoAva.getId());
                          // The body is treated as a template named "Aviso", where numPedido
                          // resolves to the request id.
                          DocumentResponseTemplateEngineImpl response = new DocumentResponseTemplateEngineImpl("Aviso", estado.getEmailCorpo(), map);
                      
                          if (estado.getEmailCorpo() != null) {
                              // The address is taken through the consent helper for the student's
                              // individual, not read from the email field directly.
                              String email = ConsentsALRATRO.getAllowedEmailForIndividuo(altMetodoAva.getInscri().getHistPeriodos().getHistalun().getAlunos().getIndividuo());
                              if ((email != null) && !"".equals(email)) {
                                  // Arguments are the individual's id, the application "csenet",
                                  // this class's simple name, the subject, the address, the
                                  // rendered body and the HTML mail type.
                                  MailAction mail = AlratroMailActionLoggerUtil.buildNetpaMailAction(altMetodoAva.getInscri().getHistPeriodos().getHistalun().getAlunos().getIndividuo().getIdIndividuo(), "csenet", this.getClass().getSimpleName(), "Netp@ - Aviso", email, response.getResultAsString(), MailType.HTML);                            
                                  // The mail is only queued in the persistent bulk pool here;
                                  // delivery happens when that pool is processed.
                                  BulkMailPersistentPool.getPool().addAction(mail);  
                              }
                          }
                      }                
                  }
              }
              finally {
                  // Committing in finally closes the transaction even when a step above throws, so
                  // the exception still propagates after the commit.
                  alratro.getWEBCSE().getAltMetodoAvaDataSet().getSession().getTransaction().commit();
              }
          }
        }
    }  

    @Override
    public Long getID() {
        // A new Long is built on each call, so callers should compare ids with equals rather than
        // ==.
        return new Long (10001);
    }
}
