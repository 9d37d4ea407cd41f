/*
 * Runs a background thread that polls REQ_DOC_DIG for rows with PROCESSADO = 'N', passes each row
 * to one of four document handlers chosen by its TIPO_DOC, and writes the outcome back to the
 * document tables and the request table. run loops forever: it validates the report templates,
 * calls processRequests, commits any transaction still open and then waits the configured
 * interval. processRequests, updateDocument, updateDocumentError and updateRequest all share one
 * Hibernate session held in alratroSession. They reach it through getAlratroSession, which reopens
 * the session and starts a transaction when needed. Each request row is committed on its own, so a
 * failing row does not undo the rows committed before it.
 */
package pt.bratevex.alratro.broker;

import java.beans.PropertyVetoException;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.broker.handlers.FacturaHandler;
import pt.bratevex.alratro.broker.handlers.NotaCreditoHandler;
import pt.bratevex.alratro.broker.handlers.NotaReembolsoHandler;
import pt.bratevex.alratro.broker.handlers.ReciboHandler;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.ioc.exception.IoCException;

/**
 * Extends Thread so Listener can start it with start(); the instance itself is also the monitor
 * that run waits on between cycles.
 */
public class DocumentCreationRequestJob extends Thread {

    String                  databaseIP;
    /**
     * Resolved from the IoC registry once, when the job is constructed, and used for every error
     * record this class writes.
     */
    IErrorLogManager        errorLogManager = (IErrorLogManager) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);
    /**
     * Stays null until getAlratroSession first runs. The error and commit paths in processRequests
     * read this field directly rather than through the getter, so they depend on the dataset query
     * having set it.
     */
    private Session alratroSession;
       
    /**
     * Opens a session when there is none or the last one was closed, then makes sure a transaction
     * is active. Every caller therefore gets a session ready for statements. After a per-row
     * commit ends the transaction, the next call here begins a fresh one, which is how each
     * request row gets its own transaction.
     */
    public Session getAlratroSession(){
	
	if(this.alratroSession == null || !(this.alratroSession.isOpen()))
	    this.alratroSession = ALRATROFactory.getSession(null);
	
	if(this.alratroSession.getTransaction() == null || !(this.alratroSession.getTransaction().isActive()))
	    this.alratroSession.beginTransaction();
	
	return this.alratroSession;
	
    }
    
    /**
     * Process all pending requests available
     */
    private void processRequests() {

	try {

	    StringBuffer                    sql;
	    DocumentGenerationExecResult    resultGeracao           = null;
	    Integer                         id                      = null;
	    // The same value is passed to every handler as its CERTIFICACAO parameter.
	    String					        certificacao            = "0429/AT";

	    sql = new StringBuffer();
	    sql.append("SELECT ID, TIPO_DOC, ID_IFINANCEIRA, ID_SERIE, ID_DOCUMENTO,\n");
	    // The scalar subquery repeats the CONFIG_ALRATRO setting on every row, so each handler
	    // receives the environment along with its request. If that table held more than one row,
	    // the subquery would raise an error.
	    sql.append("       (SELECT AMBIENTE FROM CONFIG_ALRATRO) AMBIENTE\n");
	    sql.append("FROM   REQ_DOC_DIG\n");
	    // Only unprocessed rows are selected. updateRequest sets a row to 'S' only on success, so
	    // a failed or unsuccessful request is selected again on every later cycle.
	    sql.append("WHERE  PROCESSADO = 'N'\n");
	    sql.append("ORDER BY ID");

	    /*
	     * Query pending requests
	     */
	    DIFLogger.getLogger().debug("processRequests - Query: " + sql.toString());
	    SQLDataSet dataSet = new SQLDataSet(getAlratroSession(), sql.toString(), SQLDialect.ORACLE);

	    // The query runs once per call, so rows inserted while this loop runs wait for the next
	    // cycle.
	    for (GenericBeanAttributes bean : dataSet.query().asList()) {

		// This parse sits outside the per-row try. A null or non-numeric ID throws here and is
		// caught by the outer handler, which ends the whole batch.
		id = Integer.valueOf(bean.getAttributeAsString("ID"));

		String  tipoDoc        = bean.getAttributeAsString("TIPO_DOC");
		String  idIfinanceira  = bean.getAttributeAsString("ID_IFINANCEIRA");
		String  idSerie        = bean.getAttributeAsString("ID_SERIE");
		String  idDocumento    = bean.getAttributeAsString("ID_DOCUMENTO");
		String  ambiente       = bean.getAttributeAsString("AMBIENTE");

		try {

		    /*
		     * Call the correct processor
		     */
		    if ("F".equals(tipoDoc)) {

			FacturaHandler ftHandler = new FacturaHandler();
			ftHandler.addParameter(FacturaHandler.FIELDS.INSTITUICAO_FINANCEIRA.toString(), idIfinanceira);
			ftHandler.addParameter(FacturaHandler.FIELDS.SERIE.toString(),                  idSerie);
			ftHandler.addParameter(FacturaHandler.FIELDS.NUMERO_DOCUMENTO.toString(),       idDocumento);
			ftHandler.addParameter(FacturaHandler.FIELDS.CERTIFICACAO.toString(),  		    certificacao);
			ftHandler.addParameter(FacturaHandler.FIELDS.AMBIENTE.toString(),      		    ambiente);

			resultGeracao = ftHandler.customExecutor();

		    } else if ("NC".equals(tipoDoc)) {

			NotaCreditoHandler ncHandler = new NotaCreditoHandler();
			ncHandler.addParameter(NotaCreditoHandler.FIELDS.INSTITUICAO_FINANCEIRA.toString(), idIfinanceira);
			ncHandler.addParameter(NotaCreditoHandler.FIELDS.SERIE.toString(),                  idSerie);
			ncHandler.addParameter(NotaCreditoHandler.FIELDS.NUMERO_DOCUMENTO.toString(),       idDocumento);
			ncHandler.addParameter(NotaCreditoHandler.FIELDS.CERTIFICACAO.toString(),  		    certificacao);
			ncHandler.addParameter(NotaCreditoHandler.FIELDS.AMBIENTE.toString(),      		    ambiente);

			resultGeracao = ncHandler.customExecutor();

		    } else if ("NR".equals(tipoDoc)) {

			NotaReembolsoHandler nrHandler = new NotaReembolsoHandler();
			nrHandler.addParameter(NotaReembolsoHandler.FIELDS.INSTITUICAO_FINANCEIRA.toString(), idIfinanceira);
			nrHandler.addParameter(NotaReembolsoHandler.FIELDS.SERIE.toString(),                  idSerie);
			nrHandler.addParameter(NotaReembolsoHandler.FIELDS.NUMERO_DOCUMENTO.toString(),       idDocumento);
			nrHandler.addParameter(NotaReembolsoHandler.FIELDS.CERTIFICACAO.toString(),  		  certificacao);
			nrHandler.addParameter(NotaReembolsoHandler.FIELDS.AMBIENTE.toString(),      		  ambiente);

			resultGeracao = nrHandler.customExecutor();

		    } else if ("R".equals(tipoDoc)) {

			ReciboHandler rHandler = new ReciboHandler();
			rHandler.addParameter(ReciboHandler.FIELDS.INSTITUICAO_FINANCEIRA.toString(), idIfinanceira);
			rHandler.addParameter(ReciboHandler.FIELDS.SERIE.toString(),                  idSerie);
			rHandler.addParameter(ReciboHandler.FIELDS.NUMERO_DOCUMENTO.toString(),       idDocumento);
			rHandler.addParameter(ReciboHandler.FIELDS.CERTIFICACAO.toString(),           certificacao);
			rHandler.addParameter(ReciboHandler.FIELDS.AMBIENTE.toString(),               ambiente);

			resultGeracao = rHandler.customExecutor();

		    }

		    // Only a successful result writes to the tables. An unsuccessful result writes nothing
		    // and leaves the request pending.
		    if (resultGeracao != null && resultGeracao.isSuccess()) {

			/* 
			 * Update the associated document
			 **/
			updateDocument(tipoDoc, idIfinanceira, idSerie, idDocumento, resultGeracao);

			/* 
			 * Update the request table
			 **/
			updateRequest(id);

		    }

		}	catch (Exception e) {

		    // Any handler or update failure lands here. The exception message is stored on the
		    // document as its reason, and the request itself is left unprocessed.
		    try {

			/* 
			 * Update the associated document even in an error situation
			 **/
			updateDocumentError(tipoDoc, idIfinanceira, idSerie, idDocumento, e.getMessage());

		    } catch (Exception e1) {

			// The row's transaction is rolled back only when the error update itself also fails,
			// which discards whatever this row wrote before the failure.
			if (alratroSession.getTransaction().isActive()) {

			    try {
				alratroSession.getTransaction().rollback();
			    } catch (Exception e2) {
				BrokerLogger.getInstance().info("processRequests - Exception: " + e2);		
				errorLogManager.logError(ALRATROBroker.class.getSimpleName(), DocumentCreationRequestJob.class.getSimpleName() + "." + "processRequests()", "SQL: " + sql + "Cause: " + e2.getCause() + " | Message: " + e2.getMessage() + " | Localized Message: " + e2.getLocalizedMessage());
			    }

			}

			BrokerLogger.getInstance().info("processRequests - Exception: " + e1);		
			errorLogManager.logError(ALRATROBroker.class.getSimpleName(), DocumentCreationRequestJob.class.getSimpleName() + "." + "processRequests()", "SQL: " + sql + "Cause: " + e1.getCause() + " | Message: " + e1.getMessage() + " | Localized Message: " + e1.getLocalizedMessage());

		    }

		    BrokerLogger.getInstance().info("processRequests - Exception: " + e);		
		    errorLogManager.logError(ALRATROBroker.class.getSimpleName(), DocumentCreationRequestJob.class.getSimpleName() + "." + "processRequests()", "SQL: " + sql + "Cause: " + e.getCause() + " | Message: " + e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());

		}

		try {
		    // Commits per row, so each processed request is durable before the next one starts. A
		    // failure here is logged and the loop moves on to the next row.
		    alratroSession.getTransaction().commit();
		} catch (Exception e) {

		    BrokerLogger.getInstance().info("processRequests - Exception: " + e);		
		    errorLogManager.logError(ALRATROBroker.class.getSimpleName(), DocumentCreationRequestJob.class.getSimpleName() + "." + "processRequests()", "SQL: " + sql + "Cause: " + e.getCause() + " | Message: " + e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());

		}

	    }

	} catch (Exception e) {
		            
	    // alratroSession is still null here if getAlratroSession failed to open a session, and this
	    // line then throws out of processRequests.
	    if (alratroSession.getTransaction().isActive()) {
		alratroSession.getTransaction().rollback();
	    }

	    DIFLogger.getLogger().info("processRequests - Exception: " + e);		
	    errorLogManager.logError(ALRATROBroker.class.getSimpleName(), DocumentCreationRequestJob.class.getSimpleName() + "." + "processRequests()", "Cause: " + e.getCause() + " | Message: " + e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());
	}

    }

    @Override
    public void run () {

	// The database IP is read once at start. A failure here is only logged, and the polling loop
	// still starts.
	try {

	    databaseIP = Configuration.getInstance().getdatabaseIP();

	} catch (Exception e) {
	    BrokerLogger.getInstance().error(DIFLogger.getStackTrace(e));
	}

	// Never exits. Every exception inside a cycle is logged, so the thread keeps polling.
	while (true) {

	    try {

		/*
		 * Validate the report templates.
		 */
		ReportTemplatesManager.getInstance().validateTemplates();

		// Runs after template validation. If validation throws, this cycle's requests are skipped
		// and retried after the wait.
		processRequests();

		/*
		 * Commit any transaction still active after processing.
		 */
		if (alratroSession.isOpen()) {

		    // Catches a transaction that processRequests left open. For example, on an empty
		    // result set getAlratroSession began a transaction but no per-row commit ran.
		    if (alratroSession.getTransaction() != null && alratroSession.getTransaction().isActive()) {
			alratroSession.getTransaction().commit();
		    }

		}

	    } catch (Exception ex) {
		BrokerLogger.getInstance().error(DIFLogger.getStackTrace(ex));
	    }

	    try {

		synchronized (this) {
		    // wait releases this object's monitor, so another thread calling notify on the job can
		    // wake it early. The interval is in milliseconds, and a value of 0 blocks until
		    // notified.
		    wait(Configuration.getInstance().getDocumentCreationJobInterval().intValue());
		}

	    } catch (Exception e) {
		BrokerLogger.getInstance().error(DIFLogger.getStackTrace(e));
	    }

	}

    }

    /**
     * Writes the generation outcome onto the document row, in the table chosen by tipoDoc. With a
     * warning, ID_DOC_DIGITAL is cleared and the warning is stored in MTV_DOC_DIGITAL. Without
     * one, the new document ID is stored and the reason is cleared. The key values and the
     * document ID are spliced in unquoted, so they must be numeric text.
     */
    private void updateDocument (String                       tipoDoc,
				 String                       idIfinanceira,
				 String                       idSerie,
				 String                       idDocumento,
				 DocumentGenerationExecResult resultGeracaoDoc) throws SQLException, IoCException, DataSetException{

	PreparedStatement  callStat    = null;
	StringBuffer       sql;

	try{

	    sql = new StringBuffer();


	    if ("F".equals(tipoDoc)){
		sql.append("UPDATE FACTURAS\n");
	    }else if("NC".equals(tipoDoc)){
		sql.append("UPDATE NOTA_CRED\n");
	    }else if("NR".equals(tipoDoc)){
		sql.append("UPDATE REEMBOLSO\n");
	    }else if ("R".equals(tipoDoc)) {
		sql.append("UPDATE RECIBOS\n");
	    }

	    // A missing or blank warning counts as none. This flag decides which SET clause is built
	    // and whether a parameter is bound later.
	    boolean hasWarning = StringUtils.isNotBlank(resultGeracaoDoc.getWarningMessage());

	    if (hasWarning){

		sql.append("SET ID_DOC_DIGITAL  = NULL\n");
		sql.append("   ,MTV_DOC_DIGITAL = ?\n");

	    }else{
		// Example: tipoDoc NC, ids 3, 7 and 12, document ID 55 and no warning give UPDATE
		// NOTA_CRED SET ID_DOC_DIGITAL = 55, MTV_DOC_DIGITAL = NULL WHERE ID_IFINANCEIRA = 3 AND
		// ID_SERIE = 7 AND NR_NOTA_CRED = 12.
		sql.append("SET ID_DOC_DIGITAL = "+ resultGeracaoDoc.getDocumentID() +"\n");
		sql.append("   ,MTV_DOC_DIGITAL = NULL \n");
	    }

	    sql.append("WHERE ID_IFINANCEIRA = "+ idIfinanceira +"\n");
	    sql.append("AND   ID_SERIE       = "+ idSerie +"\n");

	    if ("F".equals(tipoDoc)){
		sql.append("AND   NR_FACTURA     = "+ idDocumento +"\n");
	    }else if("NC".equals(tipoDoc)){
		sql.append("AND   NR_NOTA_CRED   = "+ idDocumento +"\n");
	    }else if("NR".equals(tipoDoc)){
		sql.append("AND   NR_REEMBOLSO   = "+ idDocumento +"\n");
	    }else if ("R".equals(tipoDoc)) {
		sql.append("AND   NR_RECIBO      = "+ idDocumento +"\n");
	    } 

	    try{

		BrokerLogger.getInstance().debug("updateDocument - Query: " + sql.toString());
		// Uses the session's JDBC connection directly, so the update joins the transaction that
		// getAlratroSession keeps active and is committed with the row in processRequests.
		callStat = getAlratroSession().connection().prepareCall(sql.toString());
		// Only the warning branch contains a placeholder, so the binding is conditional to match
		// it.
		if (hasWarning) {
		    callStat.setString(1, resultGeracaoDoc.getWarningMessage());
		}
		callStat.execute();
		callStat.close();

	    } catch(SQLException e){

		BrokerLogger.getInstance().error(DIFLogger.getStackTrace(e));		
		errorLogManager.logError(ALRATROBroker.class.getSimpleName(), DocumentCreationRequestJob.class.getSimpleName() + "." + "updateDocument(String tipoDoc, String idIfinanceira, String idSerie, String idDocumento,DocumentGenerationExecResult resultGeracaoDoc)" , "SQL: " + sql + "Cause: " + e.getCause() + " | Message: " + e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());		
		// Rethrown after logging, so processRequests takes its error path and does not mark the
		// request processed.
		throw e;

	    }

	} finally {

	    if(callStat!=null){
		// Under JDBC, closing an already closed statement has no effect. This close covers the
		// paths where execute threw before the close in the try.
		callStat.close();
	    }

	}

    }

    /**
     * Chooses the table and key columns the same way as updateDocument, but always clears
     * ID_DOC_DIGITAL and binds errorDesc as the MTV_DOC_DIGITAL reason.
     */
    private void updateDocumentError (String tipoDoc,
				      String idIfinanceira,
				      String idSerie,
				      String idDocumento,
				      String errorDesc) throws SQLException, PropertyVetoException, HibernateException, IoCException, DataSetException{

	PreparedStatement  callStat    = null;
	StringBuffer       sql         = new StringBuffer();

	try{

	    if ("F".equals(tipoDoc)){
		sql.append("UPDATE FACTURAS\n");
	    }else if("NC".equals(tipoDoc)){
		sql.append("UPDATE NOTA_CRED\n");
	    }else if("NR".equals(tipoDoc)){
		sql.append("UPDATE REEMBOLSO\n");
	    }else if ("R".equals(tipoDoc)) {
		sql.append("UPDATE RECIBOS\n");
	    } 

	    sql.append("SET    ID_DOC_DIGITAL  = NULL\n");
	    sql.append("      ,MTV_DOC_DIGITAL = ?\n");
	    sql.append("WHERE  ID_IFINANCEIRA  = "+idIfinanceira+"\n");
	    sql.append("AND    ID_SERIE        = "+idSerie+"\n");

	    if ("F".equals(tipoDoc)){
		sql.append("AND    NR_FACTURA     = " + idDocumento + "\n");
	    }else if("NC".equals(tipoDoc)){
		sql.append("AND    NR_NOTA_CRED   = " + idDocumento + "\n");
	    }else if("NR".equals(tipoDoc)){
		sql.append("AND    NR_REEMBOLSO   = " + idDocumento + "\n");
	    }else if ("R".equals(tipoDoc)) {
		sql.append("AND    NR_RECIBO      = " + idDocumento + "\n");
	    } 

	    BrokerLogger.getInstance().debug("updateDocumentError - Query: " + sql.toString());
	    callStat = getAlratroSession().connection().prepareCall(sql.toString());
	    callStat.setString(1, errorDesc);
	    callStat.execute();
	    callStat.close();

	} catch(SQLException e){

	    BrokerLogger.getInstance().error(DIFLogger.getStackTrace(e));		
	    errorLogManager.logError(ALRATROBroker.class.getSimpleName(), DocumentCreationRequestJob.class.getSimpleName() + "." + "updateDocumentError(String tipoDoc, String idIfinanceira, String idSerie, String idDocumento,String errorDesc)" , "SQL: " + sql + "Cause: " + e.getCause() + " | Message: " + e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());
	    // Rethrowing sends processRequests into its rollback path for this row.
	    throw e;

	} finally {

	    if (callStat != null) {                       
		callStat.close();
	    }         

	}

    }

    /**
     * Marks one request row processed so the polling query no longer returns it. It commits
     * nothing itself: the mark becomes durable only with the row's commit in processRequests.
     * There is no catch here, so SQL errors propagate straight to processRequests.
     */
    private void updateRequest (Integer id) throws SQLException, PropertyVetoException, HibernateException, IoCException, DataSetException{

	PreparedStatement  callStat    = null;
	StringBuffer       sql;

	try {

	    sql = new StringBuffer();

	    sql.append("UPDATE REQ_DOC_DIG\n");
	    sql.append("SET    PROCESSADO = 'S'\n");
	    sql.append("WHERE  ID = "+ id.toString() +"\n");

	    BrokerLogger.getInstance().debug("updateRequest - Query: " + sql.toString());
	    callStat = getAlratroSession().connection().prepareCall(sql.toString());
	    callStat.execute();
	    callStat.close();

	} finally {

	    if(callStat!=null){
		callStat.close();
	    }

	}

    }
}
