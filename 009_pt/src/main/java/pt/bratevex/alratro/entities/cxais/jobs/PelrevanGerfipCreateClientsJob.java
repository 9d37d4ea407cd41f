/*
 * Runs as a recurring job that gives external client numbers to students, candidates and entities
 * through the Pelrevan Gerfip financial service, picking only current accounts with recent
 * invoices or credit notes. Each run first expires integration processes of configuration 3 left
 * in state AR for over a day. It then handles the three account kinds in turn, each behind its own
 * configuration flag and capped at one batch size. When the service already knows a tax number,
 * that number is stored at once. Otherwise a client is created and an AR process with a history
 * row is recorded, which holds off new requests for that tax number.
 */
package pt.bratevex.alratro.entities.cxais.jobs;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.PelrevanGerfipFinancialServicesConfiguration;
import pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.PelrevanGerfipFinancialServicesHandler;
import pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.PelrevanGerfipFinantialServicesSoapMessageHandler;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cxa.ConfigProcInt;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.HistProcessosInt;
import pt.bratevex.alratro.model.data.cxa.ProcessosInt;
import pt.bratevex.utils.common.Chronometer;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Keeps no per-run data in instance fields. Everything a run needs is resolved inside
 * executeEachTime, apart from the error log manager and the two static caches, the service handler
 * and the integration configuration.
 */
public class PelrevanGerfipCreateClientsJob extends RecurrentJob {

    /**
     * Shared by every instance of the job and created on first use by getServiceHandler. It is
     * public, so other code can set it before that first call, and the getter then keeps that
     * value instead of building its own.
     */
    public static PelrevanGerfipFinancialServicesHandler serviceHandler = null;

    //~ Static fields/initializers ========================================================================================

    private static ConfigProcInt configProcInt = null;

    //~ Instance fields ===================================================================================================

    protected IErrorLogManager errorLogManager = ( IErrorLogManager ) DIFIoCRegistry.getRegistry().getImplementation( IErrorLogManager.class );

    /**
     * The error log manager field is resolved from the IoC registry as part of construction. It is
     * used for both per-account and whole-run failures, so an error is logged instead of stopping
     * the job.
     */
    public PelrevanGerfipCreateClientsJob() {
        // The first argument is the application code and the second the job name passed to
        // RecurrentJob.
        super( "ALRATRO" , "CXA: Processo de criação de números externos da Pelrevan Gerfip " );
        setDescription( "Este Job tem por objetivo a criação de números externos de alunos, candidatos e entidades através do sistema PELREVAN Gerfip" );
    }

    //~ Methods ===========================================================================================================

    public static PelrevanGerfipFinancialServicesHandler getServiceHandler() {
        // Built lazily with three null arguments on the first call and reused afterwards, so every
        // request in a run goes through one handler object.
        if( serviceHandler == null ) {
            serviceHandler = new PelrevanGerfipFinancialServicesHandler( null , null , null );
        }
        return serviceHandler;
    }

    /**
     * Records a client creation request sent under correlationId. It takes the SOAP request and
     * reply that PelrevanGerfipFinantialServicesSoapMessageHandler keeps in its shared map and
     * removes both keys. It then inserts a ProcessosInt in state AR with a matching
     * HistProcessosInt. That stored AR process is what later makes executeEachTime skip the same
     * tax number, and what its expiry step closes after a day.
     */
    private void createProcessoIntegracao( String NIF , String correlationId , ISIGESInstance alratroInstance ) throws DataSetException {
        // Loads configuration 3 into the static field on the first call only. Later calls reuse
        // the cached row for the lifetime of the class, and the same key 3 is hard-coded in every
        // ProcessosInt query of executeEachTime, so the two must stay in step.
        if( configProcInt == null ) {
            configProcInt = alratroInstance.getCXA().getConfigProcIntDataSet().get( "3" );
        }
        // Keys join a fixed prefix to the correlation id, e.g. id A123 gives SENT_A123 and
        // RECEIVED_A123. Either value is null when nothing was stored under that key.
        String xmlSent = PelrevanGerfipFinantialServicesSoapMessageHandler.getOutputMessagesMap().get( "SENT_" + correlationId );
        String xmlResponse = PelrevanGerfipFinantialServicesSoapMessageHandler.getOutputMessagesMap().get( "RECEIVED_" + correlationId );
        // Both entries are removed before the inserts below, so they leave the shared map even if
        // an insert then fails.
        PelrevanGerfipFinantialServicesSoapMessageHandler.getOutputMessagesMap().remove( "SENT_" + correlationId );
        PelrevanGerfipFinantialServicesSoapMessageHandler.getOutputMessagesMap().remove( "RECEIVED_" + correlationId );
        // One timestamp serves the state date, the creation date and the history row, so all three
        // match exactly.
        Timestamp timestamp = new Timestamp( new Date().getTime() );
        ProcessosInt processosInt = new ProcessosInt();
        processosInt.setDateEstado( timestamp );
        processosInt.setReferenceId( correlationId );
        // AR marks the process as pending. executeEachTime looks for exactly this state both to
        // block a second request for the same tax number and to expire the process after a day.
        processosInt.setEstado( "AR" );
        processosInt.setConfigProcInt( configProcInt );
        // Scope and document type are both C for these client creation records.
        processosInt.setAmbito( "C" );
        processosInt.setDateCriacao( timestamp );
        processosInt.setTipoDoc( "C" );
        // No bank, series or document is tied to a client creation, so -1 fills these three
        // numeric fields.
        processosInt.setIdIfinanceira( -1L );
        processosInt.setIdSerie( -1L );
        processosInt.setNumberDocumento( -1L );
        processosInt.setNif( NIF );
        // The request XML is kept on the process itself as well as in its history row below.
        processosInt.setMetadados( xmlSent );
        // The insert returns the stored row, which is kept so the history row points to the
        // persisted process.
        processosInt = ProcessosInt.getDataSetInstance().insert( processosInt );
        HistProcessosInt histProcessosInt = new HistProcessosInt();
        histProcessosInt.setProcessosInt( processosInt );
        histProcessosInt.setEstado( "AR" );
        histProcessosInt.setDateEstado( timestamp );
        histProcessosInt.setXmlSent( xmlSent );
        // A missing reply is stored as # rather than null, the same placeholder the expiry step
        // writes.
        histProcessosInt.setXmlResponse( xmlResponse != null ? xmlResponse : "#" );
        HistProcessosInt.getDataSetInstance().insert( histProcessosInt );
    }

    /**
     * Performs one run and returns true unless an exception escapes to the outer catch. Failures
     * on a single account are logged inside its loop and leave the result unchanged. When the
     * integration is not active, the whole body is skipped and the method still returns true.
     * Expiring stale AR processes comes first, which frees their tax numbers to be picked up again
     * in the same run, since each account loop skips a tax number only while an AR process exists
     * for it.
     */
    @Override
    protected boolean executeEachTime() throws Exception {
        // Reassigned with a fresh query for each account kind, so no join or filter carries over
        // from one kind to the next.
        Query<Contascorrentes> contascorrentesQuery = null;

        // Started before any work, so the final feedback line reports the time of the whole run,
        // inactive runs included.
        Chronometer crono = new Chronometer();
        getCurrentExecutionLog().setFeedback( getName() + ": State check Job started..." );

        Boolean result = true;

        // The ALRATRO instance is looked up from the registry on every run instead of being kept
        // in a field.
        ISIGESInstance alratroInstance = (( ISIGESInstanceInitializer ) DIFIoCRegistry.getRegistry().getImplementation( ISIGESInstanceInitializer.class )).getALRATROInstance( null );
        if( PelrevanGerfipFinancialServicesConfiguration.getInstance().getActive() ) {
            try {
                // Previous calendar year. With a current year N this is N-1, so an account
                // qualifies when it has an invoice or credit note created in year N-1 or later.
                int anocivil = Calendar.getInstance().get( Calendar.YEAR ) - 1;
                // SQL fragment added as a raw filter on the current-account query, where this_ is
                // that table's alias. rownum between 0 and 1 stops each Oracle subquery after one
                // row, so each count is 0 or 1 and only existence is tested. Years are compared as
                // four-digit strings, which order the same as numbers.
                String filtroDocumentos = "(" + "\n(" + "(select count(*) from facturas tf where tf.nr_conta = this_.nr_conta and to_char(tf.dt_criacao, 'YYYY') >= '" + anocivil + "' and rownum between 0 and 1)" + " > 0" + ") or" + "\n"
                        +
                        "(" + "(select count(*) from nota_cred tnc where tnc.nr_conta = this_.nr_conta and to_char(tnc.dt_criacao, 'YYYY') >= '" + anocivil + "' and rownum between 0 and 1)" + " > 0" + ")" + ")" + "\n";

                // Same test as filtroDocumentos, but documents are matched through
                // nr_conta_entidade instead of nr_conta. An entity account therefore qualifies by
                // documents that reference it in that column.
                String filtroDocumentosEntidade = "(" + "\n(" + "(select count(*) from facturas tf where tf.nr_conta_entidade = this_.nr_conta and to_char(tf.dt_criacao, 'YYYY') >= '" + anocivil + "' and rownum between 0 and 1)"
                        + " > 0" + ") or" + "\n" +
                        "(" + "(select count(*) from nota_cred tnc where tnc.nr_conta_entidade = this_.nr_conta and to_char(tnc.dt_criacao, 'YYYY') >= '" + anocivil + "' and rownum between 0 and 1)" + " > 0" + ")" + ")" + "\n";

                // Batch size per account kind is the configured value, or 30 when none is set.
                // With 30, one run can send up to 90 accounts across students, candidates and
                // entities.
                int registosAProcessar = PelrevanGerfipFinancialServicesConfiguration.getInstance().getCreatClientNumberOfRecordsByJobExecution() != null
                        ? PelrevanGerfipFinancialServicesConfiguration.getInstance().getCreatClientNumberOfRecordsByJobExecution().intValue() : 30;

                //ProcessosInt - encerra os processos pendentes há mais de um dia
                Calendar dataAtualMenosUmDia = Calendar.getInstance();
                // The cut-off is exactly 24 hours before now. Processes whose state date is at or
                // before it count as stale.
                dataAtualMenosUmDia.add( Calendar.DATE , -1 );
                Timestamp dataAtualMenosUmDiaTimeStamp = new Timestamp( dataAtualMenosUmDia.getTimeInMillis() );
                // Stale means configuration 3, still in state AR, with a state date at or before
                // the cut-off. The cut-off is passed in Timestamp string form for the dataset
                // filter to compare with dateEstado.
                List<ProcessosInt> processosPendentesMaisQueUmDia = alratroInstance.getCXA().getProcessosIntDataSet().query().addJoin( ProcessosInt.FK().configProcInt() , JoinType.NORMAL )
                        .addFilter( new Filter( "dateEstado" , FilterType.LESSER_OR_EQUALS_THAN , dataAtualMenosUmDiaTimeStamp.toString() ) ).equals( ProcessosInt.FK().configProcInt().ID() , "3" ).equals( "estado" , "AR" ).asList();
                getCurrentExecutionLog()
                        .setFeedback( getName() + ": Found " + processosPendentesMaisQueUmDia.size() + " integration process's with more that one day in waiting state..." );
                // Each stale process moves to F and gets a history row with the # reply and an
                // expiry note. This releases its tax number, so the account loops below may send a
                // new request for it.
                for( ProcessosInt processosInt : processosPendentesMaisQueUmDia ) {
                    processosInt.setEstado( "F" ); // estado final sem resposta
                    // A new timestamp is taken per process, and the update and its history row
                    // share it.
                    Timestamp dataEstado = new Timestamp( Calendar.getInstance().getTimeInMillis() );
                    processosInt.setDateEstado( dataEstado );
                    ProcessosInt.getDataSetInstance().update( processosInt );

                    HistProcessosInt histProcessosInt = new HistProcessosInt();
                    histProcessosInt.setProcessosInt( processosInt );
                    histProcessosInt.setEstado( "F" );
                    histProcessosInt.setDateEstado( dataEstado );
                    histProcessosInt.setXmlResponse( "#" );
                    histProcessosInt.setObservacao( "Expirou por não haver resposta num período de 24H" );

                    HistProcessosInt.getDataSetInstance().insert( histProcessosInt );
                }

                //Alunos
                if( PelrevanGerfipFinancialServicesConfiguration.getInstance().getPelrevanGerfipCreateClientsJobAlunos() ) {
                    // Student branch. It joins the student, the person, the fiscal country, the
                    // postal code and the address country, because the fields sent to the service
                    // are read from these.
                    contascorrentesQuery = alratroInstance.getCXA().getContascorrentesDataSet().query();
                    contascorrentesQuery.addJoin( Contascorrentes.FK().alunos() , JoinType.NORMAL );
                    contascorrentesQuery.addJoin( Contascorrentes.FK().alunos().individuo() , JoinType.NORMAL );
                    contascorrentesQuery.addJoin( Alunos.FK().individuo().tableNacionaByCdPaisFiscal() , JoinType.NORMAL );
                    contascorrentesQuery.addJoin( Contascorrentes.FK().alunos().individuo().tablePostaisByIndividuoCodPostalFk() , JoinType.NORMAL );
                    contascorrentesQuery.addJoin( Alunos.FK().individuo().tableNacionaByCdPaisMorada() , JoinType.NORMAL );
                    // Fetches only accounts whose student has no external number yet, in state A,
                    // of type A and with recent documents.
                    contascorrentesQuery.isNull( Contascorrentes.FK().alunos().NUMBEREXTERNO() );
                    contascorrentesQuery.equals( "codeEstado" , "A" );// Normal
                    contascorrentesQuery.equals( "ccType" , "A" );// Conta corrente do aluno
                    contascorrentesQuery.addFilter( new Filter( FilterType.SQL , filtroDocumentos ) );
                    // Takes at most the batch size from position 0, so accounts beyond it are left
                    // for later runs.
                    contascorrentesQuery.filterResults( 0 , registosAProcessar );
                    List<Contascorrentes> contascorrentes = contascorrentesQuery.asList();
                    getCurrentExecutionLog()
                            .setFeedback( getName() + ": Will execute " + contascorrentes.size() + " student finantial accounts for external number aquire..." );
                    // Each account runs in its own try. A failure such as a non-numeric reply from
                    // searchClients is logged and the loop goes on with the next account.
                    for( Contascorrentes contascorrente : contascorrentes ) {
                        try {
                            // Looks for a pending request, configuration 3 in state AR, for this
                            // student's tax number. A non-null result means a creation is already
                            // in progress.
                            ProcessosInt processosInt = (ProcessosInt) alratroInstance.getCXA().getProcessosIntDataSet().query().addJoin( ProcessosInt.FK().configProcInt() , JoinType.NORMAL )
                                    .equals( ProcessosInt.FK().configProcInt().ID() , "3" ).equals( "nif" , contascorrente.getAlunos().getIndividuo().getNumberContribuinte() )
                                    .equals( "estado" , "AR" ).singleValue();
                            // All three must hold: no external number on the loaded student, a tax
                            // number flagged valid with S, and no pending request.
                            if( contascorrente.getAlunos().getNumberExterno() == null && "S".equals( contascorrente.getAlunos().getIndividuo().getNifValido() ) && processosInt == null ) {
                                // searchClients receives the tax number and the fiscal country
                                // code. A blank result means the service does not know the client
                                // yet and one is created.
                                String numeroExterno = getServiceHandler().searchClients( contascorrente.getAlunos().getIndividuo().getNumberContribuinte() ,
                                        contascorrente.getAlunos().getIndividuo().getTableNacionaByCdPaisFiscal().getIso() );

                                if( StringUtils.isBlank( numeroExterno ) ) {
                                    // The correlation id is the kind letter plus the record id,
                                    // e.g. student id 123 gives A123. It keys both the stored SOAP
                                    // messages and the integration process.
                                    String correlationId = "A" + contascorrente.getAlunos().getIdAluno();
                                    // Group and control account start at the pair for other
                                    // countries and are overridden below. PT gives ZD02 with
                                    // 2131200000, and a country accepted by getPaisUniaoEuropeia
                                    // gives ZD03 with 2132000000.
                                    String clientAccountGroup = "ZD04"; // predefencido a Terceiro País - 4
                                    String controlAccount = "2133000000"; // predefencido a Terceiro País
                                    String isoPaisFiscal = contascorrente.getAlunos().getIndividuo().getTableNacionaByCdPaisFiscal().getIso();
                                    if( "PT".equals( isoPaisFiscal ) ) {
                                        clientAccountGroup = "ZD02";
                                        controlAccount = "2131200000";
                                    } else if( getPaisUniaoEuropeia( isoPaisFiscal ) ) {
                                        clientAccountGroup = "ZD03";
                                        controlAccount = "2132000000";
                                    }

                                    // Stays null when the person has no postal code, and the
                                    // postal description sent below is then null too.
                                    String codPostal = null;

                                    if( contascorrente.getAlunos().getIndividuo().getTablePostaisByIndividuoCodPostalFkId() != null ) {
                                        String postal = null;
                                        String subPostal = null;
                                        // The postal code is the four-digit code and the
                                        // three-digit sub-code, each zero-padded on the left and
                                        // joined by a hyphen, e.g. 700 and 5 give 0700-005.
                                        postal = StringUtils
                                                .leftPad( contascorrente.getAlunos().getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal().toString() ,
                                                        4 ,
                                                        "0" );
                                        if( postal.length() == 3 ) {
                                            postal = "0" + postal;
                                        }
                                        subPostal = StringUtils
                                                .leftPad( contascorrente.getAlunos().getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod().toString() ,
                                                        3 ,
                                                        "0" );
                                        if( subPostal.length() == 2 ) {
                                            subPostal = "0" + subPostal;
                                        }
                                        codPostal = postal + "-" + subPostal;
                                    }

                                    // Sends the creation request. The fiscal id is the fiscal
                                    // country code followed by the tax number, e.g. PT and
                                    // 123456789 give PT123456789. The student code goes as the
                                    // client's own reference, and the address country is null when
                                    // the person has none.
                                    getServiceHandler()
                                            .createClient( correlationId ,
                                                    clientAccountGroup ,
                                                    controlAccount ,
                                                    contascorrente.getAlunos().getIndividuo().getTableNacionaByCdPaisFiscal().getIso()
                                                            + contascorrente.getAlunos().getIndividuo().getNumberContribuinte() ,
                                                    contascorrente.getAlunos().getIndividuo().getNome() ,
                                                    contascorrente.getAlunos().getId().getCodeAluno().toString() ,
                                                    contascorrente.getAlunos().getIndividuo().getDescMorada() ,
                                                    codPostal ,
                                                    contascorrente.getAlunos().getIndividuo().getTablePostaisByIndividuoCodPostalFkId() != null
                                                            ? contascorrente.getAlunos().getIndividuo().getTablePostaisByIndividuoCodPostalFk().getDescPostal() : null ,
                                                    contascorrente.getAlunos().getIndividuo().getTableNacionaByCdPaisMoradaId() != null
                                                            ? contascorrente.getAlunos().getIndividuo().getTableNacionaByCdPaisMorada().getIso() : null );

                                    // Reached only after createClient returns. If createClient
                                    // throws, the catch skips this step, no AR process is
                                    // recorded, and the account can be tried again on a later run.
                                    createProcessoIntegracao( contascorrente.getAlunos().getIndividuo().getNumberContribuinte() , correlationId , alratroInstance );

                                } else {
                                    // For a known client, the number is parsed as a Long and saved
                                    // on the student, which drops the account from later runs'
                                    // queries through the isNull filter.
                                    contascorrente.getAlunos().setNumberExterno( new Long( numeroExterno ) );
                                    alratroInstance.getCSE().getAlunosDataSet().update( contascorrente.getAlunos() );
                                }

                            } else if( !"S".equals( contascorrente.getAlunos().getIndividuo().getNifValido() ) ) {
                                // Only an invalid tax number is logged here. An account skipped
                                // because a request is pending, or because a number is already
                                // set, is passed over silently.
                                DIFLogger.getLogger().debug( "O aluno não tem um número de contribuinte válido" );
                            }
                        } catch( Exception e ) {
                            // Log the exception
                            errorLogManager.logError( "CXANetApplication" , PelrevanGerfipCreateClientsJob.class.getSimpleName() + ".executeEachTime()" , e );
                        }
                    }

                }

                //Candidatos
                if( PelrevanGerfipFinancialServicesConfiguration.getInstance().getPelrevanGerfipCreateClientsJobCandidatos() ) {
                    // The candidate branch follows the student branch, with account type C,
                    // candidate records, the C correlation prefix and updates through the CSS
                    // candidate dataset.
                    contascorrentesQuery = alratroInstance.getCXA().getContascorrentesDataSet().query();
                    contascorrentesQuery.addJoin( Contascorrentes.FK().candidatos() , JoinType.NORMAL );
                    contascorrentesQuery.addJoin( Contascorrentes.FK().candidatos().individuo() , JoinType.NORMAL );
                    contascorrentesQuery.addJoin( Contascorrentes.FK().candidatos().individuo().tableNacionaByCdPaisFiscal() , JoinType.NORMAL );
                    contascorrentesQuery.addJoin( Contascorrentes.FK().candidatos().individuo().tablePostaisByIndividuoCodPostalFk() , JoinType.NORMAL );
                    contascorrentesQuery.addJoin( Contascorrentes.FK().candidatos().individuo().tableNacionaByCdPaisMorada() , JoinType.NORMAL );
                    contascorrentesQuery.isNull( Contascorrentes.FK().candidatos().NUMBEREXTERNO() );
                    contascorrentesQuery.equals( "codeEstado" , "A" );// Normal
                    contascorrentesQuery.equals( "ccType" , "C" );// Conta corrente do candidato
                    contascorrentesQuery.addFilter( new Filter( FilterType.SQL , filtroDocumentos ) );
                    contascorrentesQuery.filterResults( 0 , registosAProcessar );
                    List<Contascorrentes> contascorrentes = contascorrentesQuery.asList();
                    getCurrentExecutionLog()
                            .setFeedback( getName() + ": Will execute " + contascorrentes.size() + " candidate finantial accounts for external number aquire..." );
                    for( Contascorrentes contascorrente : contascorrentes ) {
                        try {
                            // Same pending-request lookup as for students, keyed on the
                            // candidate's tax number.
                            ProcessosInt processosInt = alratroInstance.getCXA().getProcessosIntDataSet().query().addJoin( ProcessosInt.FK().configProcInt() , JoinType.NORMAL )
                                    .equals( ProcessosInt.FK().configProcInt().ID() , "3" )
                                    .equals( "nif" , contascorrente.getCandidatos().getIndividuo().getNumberContribuinte() ).equals( "estado" , "AR" ).singleValue();
                            if( contascorrente.getCandidatos().getNumberExterno() == null && "S".equals( contascorrente.getIndividuo().getNifValido() ) && processosInt == null ) {
                                String numeroExterno = getServiceHandler().searchClients( contascorrente.getCandidatos().getIndividuo().getNumberContribuinte() ,
                                        contascorrente.getCandidatos().getIndividuo().getTableNacionaByCdPaisFiscal().getIso() );

                                if( StringUtils.isBlank( numeroExterno ) ) {
                                    // Candidate id 45, for example, gives correlation id C45.
                                    String correlationId = "C" + contascorrente.getCandidatos().getIdCandidato();
                                    String clientAccountGroup = "ZD04"; // predefencido a Terceiro País - 4
                                    String controlAccount = "2133000000"; // predefencido a Terceiro País
                                    String isoPaisFiscal = contascorrente.getCandidatos().getIndividuo().getTableNacionaByCdPaisFiscal().getIso();
                                    if( "PT".equals( isoPaisFiscal ) ) {
                                        clientAccountGroup = "ZD02";
                                        controlAccount = "2131200000";
                                    } else if( getPaisUniaoEuropeia( isoPaisFiscal ) ) {
                                        clientAccountGroup = "ZD03";
                                        controlAccount = "2132000000";
                                    }

                                    String codPostal = null;

                                    // The postal code is built with the same padding as for
                                    // students.
                                    if( contascorrente.getCandidatos().getIndividuo().getTablePostaisByIndividuoCodPostalFkId() != null ) {
                                        String postal = null;
                                        String subPostal = null;
                                        postal = StringUtils
                                                .leftPad( contascorrente.getCandidatos().getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal().toString() ,
                                                        4 ,
                                                        "0" );
                                        if( postal.length() == 3 ) {
                                            postal = "0" + postal;
                                        }
                                        subPostal = StringUtils
                                                .leftPad( contascorrente.getCandidatos().getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod().toString() ,
                                                        3 ,
                                                        "0" );
                                        if( subPostal.length() == 2 ) {
                                            subPostal = "0" + subPostal;
                                        }
                                        codPostal = postal + "-" + subPostal;
                                    }

                                    // The candidate code is sent as the client's own reference,
                                    // and the fiscal id is the country code followed by the tax
                                    // number, as for students.
                                    getServiceHandler().createClient( correlationId ,
                                            clientAccountGroup ,
                                            controlAccount ,
                                            contascorrente.getCandidatos().getIndividuo().getTableNacionaByCdPaisFiscal().getIso()
                                                    + contascorrente.getCandidatos().getIndividuo().getNumberContribuinte() ,
                                            contascorrente.getCandidatos().getIndividuo().getNome() ,
                                            contascorrente.getCandidatos().getId().getCodeCandidato().toString() ,
                                            contascorrente.getCandidatos().getIndividuo().getDescMorada() ,
                                            codPostal ,
                                            contascorrente.getCandidatos().getIndividuo().getTablePostaisByIndividuoCodPostalFkId() != null
                                                    ? contascorrente.getCandidatos().getIndividuo().getTablePostaisByIndividuoCodPostalFk().getDescPostal() : null ,
                                            contascorrente.getCandidatos().getIndividuo().getTableNacionaByCdPaisMoradaId() != null
                                                    ? contascorrente.getCandidatos().getIndividuo().getTableNacionaByCdPaisMorada().getIso() : null );

                                    createProcessoIntegracao( contascorrente.getCandidatos().getIndividuo().getNumberContribuinte() , correlationId , alratroInstance );

                                } else {
                                    // Stores the found number on the candidate and saves it
                                    // through the CSS dataset.
                                    contascorrente.getCandidatos().setNumberExterno( new Long( numeroExterno ) );
                                    alratroInstance.getCSS().getCandidatosDataSet().update( contascorrente.getCandidatos() );
                                }

                            } else {
                                DIFLogger.getLogger().debug( "O candidato não tem um número de contribuinte válido" );
                            }
                        } catch( Exception e ) {
                            // Log the exception
                            errorLogManager.logError( "CXANetApplication" , PelrevanGerfipCreateClientsJob.class.getSimpleName() + ".executeEachTime()" , e );
                        }

                    }
                }

                //Entidades
                if( PelrevanGerfipFinancialServicesConfiguration.getInstance().getPelrevanGerfipCreateClientsJobEntidades() ) {
                    // Entity branch. An entity carries a single country, tableNaciona, which
                    // serves as both fiscal and address country, and its documents are matched
                    // through filtroDocumentosEntidade.
                    contascorrentesQuery = alratroInstance.getCXA().getContascorrentesDataSet().query();
                    contascorrentesQuery.addJoin( Contascorrentes.FK().tableEntidades() , JoinType.NORMAL );
                    contascorrentesQuery.addJoin( Contascorrentes.FK().tableEntidades().tableNaciona() , JoinType.NORMAL );
                    contascorrentesQuery.addJoin( Contascorrentes.FK().tableEntidades().tablePostais() , JoinType.NORMAL );
                    // Fetches only entities without an external number, accounts in state A of
                    // type E, capped at the same batch size.
                    contascorrentesQuery.isNull( Contascorrentes.FK().tableEntidades().NUMBEREXTERNO() );
                    contascorrentesQuery.equals( "codeEstado" , "A" );// Normal
                    contascorrentesQuery.equals( "ccType" , "E" );// Conta corrente da entidade
                    contascorrentesQuery.addFilter( new Filter( FilterType.SQL , filtroDocumentosEntidade ) );
                    contascorrentesQuery.filterResults( 0 , registosAProcessar );
                    List<Contascorrentes> contascorrentes = contascorrentesQuery.asList();
                    getCurrentExecutionLog()
                            .setFeedback( getName() + ": Will execute " + contascorrentes.size() + " entity finantial accounts for external number aquire..." );
                    for( Contascorrentes contascorrente : contascorrentes ) {
                        try {
                            ProcessosInt processosInt = alratroInstance.getCXA().getProcessosIntDataSet().query().addJoin( ProcessosInt.FK().configProcInt() , JoinType.NORMAL )
                                    .equals( ProcessosInt.FK().configProcInt().ID() , "3" ).equals( "nif" , contascorrente.getTableEntidades().getNumberContrib() )
                                    .equals( "estado" , "AR" ).singleValue();
                            // Uses the entity's own valid-tax-number flag and its tax number field
                            // getNumberContrib, for both the pending-request lookup and the
                            // search.
                            if( contascorrente.getTableEntidades().getNumberExterno() == null && "S".equals( contascorrente.getTableEntidades().getNifValido() ) && processosInt == null ) {
                                String numeroExterno = getServiceHandler().searchClients( contascorrente.getTableEntidades().getNumberContrib() ,
                                        contascorrente.getTableEntidades().getTableNaciona().getIso() );

                                if( StringUtils.isBlank( numeroExterno ) ) {
                                    // Entity code 7, for example, gives correlation id E7. The
                                    // same code is sent as the client reference.
                                    String correlationId = "E" + contascorrente.getTableEntidades().getCodeEntidad();
                                    String clientAccountGroup = "ZD04"; // predefencido a Terceiro País - 4
                                    String controlAccount = "2133000000"; // predefencido a Terceiro País
                                    String isoPaisFiscal = contascorrente.getTableEntidades().getTableNaciona().getIso();
                                    // An entity of type C with collective type U gets ZD01 and
                                    // 2131100000 whatever its country. Every other entity follows
                                    // the country rule used for people, e.g. type C, a collective
                                    // type other than U and country ES give ZD03.
                                    String tipoEntidade = contascorrente.getTableEntidades().getTipo();
                                    String tipoEntidadeColetiva = contascorrente.getTableEntidades().getTipoColetiva();
                                    if( "C".equals( tipoEntidade ) ) {
                                        if( "U".equals( tipoEntidadeColetiva ) ) {
                                            clientAccountGroup = "ZD01";
                                            controlAccount = "2131100000";
                                        } else if( "PT".equals( isoPaisFiscal ) ) {
                                            clientAccountGroup = "ZD02";
                                            controlAccount = "2131200000";
                                        } else if( getPaisUniaoEuropeia( isoPaisFiscal ) ) {
                                            clientAccountGroup = "ZD03";
                                            controlAccount = "2132000000";
                                        }
                                    } else {
                                        if( "PT".equals( isoPaisFiscal ) ) {
                                            clientAccountGroup = "ZD02";
                                            controlAccount = "2131200000";
                                        } else if( getPaisUniaoEuropeia( isoPaisFiscal ) ) {
                                            clientAccountGroup = "ZD03";
                                            controlAccount = "2132000000";
                                        }
                                    }

                                    String codPostal = null;

                                    // The entity postal code is built with the same padding and
                                    // hyphen as for people.
                                    if( contascorrente.getTableEntidades().getTablePostaisId() != null ) {
                                        String postal = null;
                                        String subPostal = null;
                                        postal = StringUtils
                                                .leftPad( contascorrente.getTableEntidades().getTablePostais().getId().getCodePostal().toString() , 4 , "0" );
                                        if( postal.length() == 3 ) {
                                            postal = "0" + postal;
                                        }
                                        subPostal = StringUtils
                                                .leftPad( contascorrente.getTableEntidades().getTablePostais().getId().getCodeSubcod().toString() , 3 , "0" );
                                        if( subPostal.length() == 2 ) {
                                            subPostal = "0" + subPostal;
                                        }
                                        codPostal = postal + "-" + subPostal;
                                    }

                                    getServiceHandler()
                                            .createClient( correlationId ,
                                                    clientAccountGroup ,
                                                    controlAccount ,
                                                    contascorrente.getTableEntidades().getTableNaciona().getIso()
                                                            + contascorrente.getTableEntidades().getNumberContrib() ,
                                                    contascorrente.getTableEntidades().getNameEntidad() ,
                                                    contascorrente.getTableEntidades().getCodeEntidad().toString() ,
                                                    contascorrente.getTableEntidades().getDescMorada() ,
                                                    codPostal ,
                                                    contascorrente.getTableEntidades().getTablePostaisId() != null
                                                            ? contascorrente.getTableEntidades().getTablePostais().getDescPostal() : null ,
                                                    contascorrente.getTableEntidades().getTableNacionaId() != null
                                                            ? contascorrente.getTableEntidades().getTableNaciona().getIso() : null );

                                    // The request is recorded under the entity's tax number, so
                                    // that number is blocked until the process leaves state AR.
                                    createProcessoIntegracao( contascorrente.getTableEntidades().getNumberContrib() , correlationId , alratroInstance );

                                } else {
                                    // Stores the found number on the entity and saves it through
                                    // the CXA entity dataset.
                                    contascorrente.getTableEntidades().setNumberExterno( new Long( numeroExterno ) );
                                    alratroInstance.getCXA().getTableEntidadesDataSet().update( contascorrente.getTableEntidades() );
                                }

                            } else if( processosInt != null ) {
                                // Unlike the student and candidate branches, a pending request
                                // gets its own debug message here.
                                DIFLogger.getLogger().debug( "Já existe um processo a correr para este nif" );
                            } else {
                                DIFLogger.getLogger().debug( "A entidade não tem um número de contribuinte válido" );
                            }

                        } catch( Exception e ) {
                            // Log the exception
                            errorLogManager.logError( "cxanet" , PelrevanGerfipCreateClientsJob.class.getSimpleName() + ".executeEachTime()" , e );
                        }
                    }
                }

            } catch( Exception e ) {
                // Reached when a failure escapes the account loops, e.g. in the expiry step or in
                // a batch query. Any kinds not yet handled are skipped for this run, and the job
                // reports false.
                result = false;
                errorLogManager.logError( "cxanet" , PelrevanGerfipCreateClientsJob.class.getSimpleName() + ".executeEachTime()" , e );
            }
        }
        // Written in every case, so each run logs its duration.
        getCurrentExecutionLog().setFeedback( getName() + ": State check Job ran in " + crono.getTimePassedAsFormattedString() );
        return result;
    }

    @Override
    protected Long getDefaultRunIntervalInSeconds() throws ConfigurationException {
        return null;
    }

    /**
     * Returns true for any of the 26 two-letter codes listed and false for null or any other code.
     * PT is not in the list, since callers test PT first to give it its own group.
     */
    public Boolean getPaisUniaoEuropeia( String isoPais ) {
        return "DE".equals( isoPais ) || "AT".equals( isoPais ) || "BE".equals( isoPais ) || "BG".equals( isoPais ) || "CZ".equals( isoPais )
                || "CY".equals( isoPais ) || "HR".equals( isoPais ) || "DK".equals( isoPais ) || "SK".equals( isoPais ) || "SI".equals( isoPais )
                || "ES".equals( isoPais ) || "EE".equals( isoPais ) || "FI".equals( isoPais ) || "FR".equals( isoPais ) || "GR".equals( isoPais )
                || "HU".equals( isoPais ) || "IE".equals( isoPais ) || "IT".equals( isoPais ) || "LV".equals( isoPais ) || "LT".equals( isoPais )
                || "LU".equals( isoPais ) || "MT".equals( isoPais ) || "NL".equals( isoPais ) || "PL".equals( isoPais ) || "RO".equals( isoPais )
                || "SE".equals( isoPais );
    }

}
