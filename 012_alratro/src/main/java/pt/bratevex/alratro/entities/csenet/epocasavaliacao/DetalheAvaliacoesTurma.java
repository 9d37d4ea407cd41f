/*
 * Serves a stage page that lists the partial assessment moments (Avaturma rows) of one discipline
 * and class within an assessment period. It also handles their REST-style insert, update and
 * delete through a single AJAX grid endpoint. Session-scoped parameters hold the context keys that
 * every handler reads. Each write is gated by the inherited podeAlterarEpoca permission rules and
 * is followed by processarEpoca, which re-reads the context row and adjusts it. Other AJAX
 * endpoints check for or create a class forum, report insert/sync permissions, and start a
 * background job that synchronises moments with students.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.data.Forum;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.entities.system.foruns.api.ForumException;
import pt.bratevex.dif.presentation.entities.system.foruns.api.ForumsManager;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.csenet.epocasavaliacao.calcfields.ConfigAlterarMomentoReadonlyCalcField;
import pt.bratevex.alratro.entities.csenet.epocasavaliacao.conf.GestaoAvaliacoesConfiguration;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.cse.AvaturmaId;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage bound to the JSP view; the Parameter-annotated fields below are filled by the framework,
 * and the SESSION-scoped ones are the context keys every handler in this class reads.
 */
@StageDefinition(name = "Detalhe das Avaliações da Disciplina/Turma", service = "GestaoAvaliacoesTurmaService")
@View(target = "csenet/epocasavaliacao/DetalheAvaliacoesTurma.jsp")
@Callback
public class DetalheAvaliacoesTurma extends AbstractGestaoAvaliacoes{

	public static final String	AVALIACOES_PARCIAIS_TURMA_GRELHA_ID	= "avaliacoesParciaisTurmaGrelha";
	/**
	 * Used both as the AJAX action name of sincronizar and as the process name handed to
	 * GenericServerProcessWorker.getInstance.
	 */
	public static final String	SINCRONIZAR_PROCESS					= "sincronizar";

	/**
	 * Unboxed directly by getGroupColumn and getTurmaFilled, so it must be non-null before either
	 * is called.
	 */
	@Parameter
	protected Boolean			agruparPorTurma;

	/**
	 * codeLectivo, codePeriodo, codeDiscip, turma, codeGruAva and codeAvalia together identify one
	 * moment; getAvaliacoesTurma returns null when any of them is missing.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected Long				codeAvalia;

	@Parameter(scope = ParameterScope.SESSION)
	protected Long				codeDiscip;
	@Parameter(scope = ParameterScope.SESSION)
	protected Long				codeGruAva;

	@Parameter(scope = ParameterScope.SESSION)
	protected String			codeLectivo;

	@Parameter(scope = ParameterScope.SESSION)
	protected String			codePeriodo;

	@Parameter(defaultValue = "350")
	protected Long				forcedGridHeight;

	/**
	 * When true, the delete, insert and synchronise permission getters all return false regardless
	 * of configuration.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected Boolean			lancamentoPauta						= false;

	/**
	 * May be blank when grouping by class; pertenceAoContexto then accepts rows of any class.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String			turma;

	/**
	 * Checks that a dash-joined row id belongs to the current context, e.g. "L1-P1-101-T1-2-3"
	 * passes for codeLectivo "L1", codePeriodo "P1", codeDiscip 101 and turma "T1" (or a blank
	 * turma); the epoch and moment parts are not compared.
	 */
	private boolean pertenceAoContexto ( String id ){
		if ( id == null ){
			return false;
		}

		String[] parts = id.split( "-" );

		// Ids with fewer than six parts cannot carry the full key and are rejected rather than
		// risking an index error below.
		if ( parts.length < 6 ){
			return false;
		}

		// codeDiscip is a Long, so it is compared through its string form.
		return parts[0].equals( this.codeLectivo ) && parts[1].equals( this.codePeriodo )
				&& parts[2].equals( String.valueOf( this.codeDiscip ) )
				&& ( StringUtils.isBlank( this.turma ) || parts[3].equals( this.turma ) );
	}

	/**
	 * Returns the field's value with commas turned into dots after proving it parses as a
	 * BigDecimal, e.g. "12,5" becomes "12.5"; returns null when the key is absent or its value is
	 * null, and throws an Exception with the localized numeric-error message otherwise, which the
	 * PUT handler's catch turns into a failed response.
	 */
	private String checkBigDecimal ( Map<String, String> results, String field, RESTfullResponse restFullResponse ) throws Exception{
		String value = null;

		if ( results.containsKey( field ) ){
			value = results.get( field );

			if ( value != null ){
				value = value.replaceAll( ",", "." );

				try{
					new BigDecimal( value );
				}catch ( Exception e ){
					restFullResponse = new RESTfullResponse( messages.get( "erroValorNumerico" ), false, null );
					throw new Exception( messages.get( "erroValorNumerico" ) );
				}
			}
		}
		return value;
	}

	/**
	 * Creates a forum for the class whose id arrives as "lectivo:duracao:discip:turma" and returns
	 * the new forum's id; throws ForumException when the parameter is blank or no matching class
	 * exists.
	 */
	@OnAJAX("createForum")
	public Long createForum () throws DataSetException, ForumException{

		String turmaID = StringUtils.toStringOrNull( context.getRequest().getParameter( "turmaID" ) );

		if ( StringUtils.isNotBlank( turmaID ) ){
			String[] parts = turmaID.split( ":" );

			// The discipline join is needed because the forum title uses the discipline
			// description.
			Turma turma = Turma
					.getDataSetInstance().query()
					.equals( Turma.FK().id().CODELECTIVO(), parts[0] )
					.equals( Turma.FK().id().CODEDURACAO(), parts[1] )
					.equals( Turma.FK().id().CODEDISCIP(), parts[2] )
					.equals( Turma.FK().id().CODETURMA(), parts[3] )
					.addJoin( Turma.FK().tableDiscip(), JoinType.NORMAL )

					.singleValue();

			if ( turma != null ){
				// With lectivo "L1", discipline 101 described as "Maths" and class "T1", the title
				// is "L1 | [101] Maths - T1".
				String forumTitle = turma.getId().getCodeLectivo() + " | [" + turma.getId().getCodeDiscip() + "] "
									+ turma.getTableDiscip().getDescDiscip() + " - " + turma.getId().getCodeTurma();

				return ForumsManager.getInstance().createForum( "turma", turmaID, forumTitle, context.getUserID() ).getId();
			}
		}

		throw new ForumException( "Não foi possível criar o fórum" );
	}

	/**
	 * Builds the grid of partial moments for the session context, adds calculated columns and
	 * permission flags, then applies any POST, PUT or DELETE carried by the request before caching
	 * the data set in the session and returning the grid.
	 */
	@OnAJAX("avaliacoesTurma")
	public IJSONResponse getAvaliacoesTurma () throws Exception{

		if ( CommonUtils.anyNull( this.codeLectivo, this.codePeriodo, this.codeDiscip, this.turma, this.codeGruAva,
				this.codeAvalia ) ){
			return null;
		}

		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
		// ID is the dash-joined key "lectivo-periodo-discip-turma-gruava-avalia" that PUT and
		// DELETE send back.
		String fields[] = new String[] { "ID", "CD_LECTIVO", "DS_LECTIVO", "CD_DURACAO", "DS_DURACAO", "CD_DISCIP",
				"DS_DISCIP", "CD_TURMA", "CD_GRU_AVA", "CD_AVALIA", "EPOCA", "DS_AVALIA", "DS_AVALIA_MEDIA", "NR_PONDERA",
				"NT_MINIMA", "NT_MAXIMA", "NR_NOT_APR", "NR_NOT_REP", "DOC_ALT_EPO", "DS_AVALIA_EPO", "CD_AUTO_INSCREVER",
				"TEM_MEDIAS",
				/* SALA LEGACY */
				"SALA",
				/* SALAS MULTIPLAS */
				"CD_SALA", "DS_SALA",
				/* Data de exame */
				"DT_EXAME", "DOC_CONS_EPO" };

		// When the user's preferences mark them as a teacher, their employee code is passed to the
		// rules query; otherwise null is passed.
		response = new JSONResponseDataSetGrid<GenericBeanAttributes>( getCSERules()
				.getAvaliacoesParciaisTurma( this.codeLectivo, this.codePeriodo, this.codeDiscip, this.turma,
						this.codeGruAva, this.codeAvalia,
						NetpaUserPreferences.getUserPreferences( context ).isDocente() ? this.docenteUser
								.getCodeFuncionario() : null )
				.getResult(), fields );

		// Orders rows by epoch first, then by moment within each epoch.
		response.sortBy( "CD_GRU_AVA", SortMode.ASCENDING );
		response.sortBy( "CD_AVALIA", SortMode.ASCENDING );

		// Action buttons per row: the works button and the forum button appear only when their
		// configuration flags are TRUE, while the student-list link is always added last.
		response.addCalculatedField( "acoes", new AbstractActionCalcField(){

			CSEConfiguration	cseConfiguration;

			ForumsEpocaCalcField	forunsCalcfield;

			// Both helper fields are built once per grid response, not once per row.
			TrabalhosEpocaCalcField trabalhosCalcfield = new TrabalhosEpocaCalcField( messages );
			{
				forunsCalcfield = new ForumsEpocaCalcField( messages );
				cseConfiguration = CSEConfiguration.getInstance();
			}

			@Override
			protected List<String> getActions ( Object record ) throws ConfigurationException{
				List<String> actions = new ArrayList<String>();

				if ( Boolean.TRUE.equals( cseConfiguration.getMostraBotaoTrabalhosMomentoParcial() ) ){
					actions.add( trabalhosCalcfield.getValue( record, null ) );
				}if ( Boolean.TRUE.equals( cseConfiguration.getMostraBotaoForumMomentoParcial() ) ){

					actions.add( forunsCalcfield.getValue( record, null ) );
				}GenericBeanAttributes r = ( GenericBeanAttributes ) record;

				actions.add( DialogListaAlunosAvaliacao.geraLinkAcaoAbrir( r, messages.get( "listaAlunos" ) ) );

				return actions;
			}

			@Override
			public int getTotalVisibleActions ( Object record ){
				// Always reports three visible actions, even when configuration leaves fewer in
				// the list.
				return 3;
			}

		} );

		// The second argument is true for every field whose name starts with naoPode and false
		// only for podeDefinirMedias; each field receives both the teacher and the staff
		// configuration flag plus the current user's role.
		response.addCalculatedField( "naoPodeAlterarFlagAutoInscricao",
				new ConfigAlterarMomentoReadonlyCalcField( getCSERules(), true,
						GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarFlagAutoInscrever(), getIsDocente(),
						GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarFlagAutoInscrever(), getIsFuncionario() ) );

		response.addCalculatedField( "naoPodeCustomizarDescricao",
				new ConfigAlterarMomentoReadonlyCalcField( getCSERules(), true,
						GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemCustomizarDescricaoMomento(), getIsDocente(),
						GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemCustomizarDescricaoMomento(), getIsFuncionario() ) );

		response.addCalculatedField( "podeDefinirMedias",
				new ConfigAlterarMomentoReadonlyCalcField( getCSERules(), false,
						GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemDefinirMediasEpocas(), getIsDocente(),
						GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemDefinirMediasEpocas(), getIsFuncionario() ) );

		response.addCalculatedField( "naoPodeAlterarSala",
				new ConfigAlterarMomentoReadonlyCalcField( getCSERules(), true,
						GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarSalaDoMomento(), getIsDocente(),
						GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarSalaDoMomento(), getIsFuncionario() ) );

		response.addCalculatedField( "naoPodeAlterarData",
				new ConfigAlterarMomentoReadonlyCalcField( getCSERules(), true,
						GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarDataAvaliacaoDoMomento(), getIsDocente(),
						GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarDataAvaliacaoDoMomento(), getIsFuncionario() ) );

		// Employees may always edit the moment ("false"); anyone else gets "true" unless the row's
		// DOC_ALT_EPO is "S", so "N" or null yields "true".
		response.addCalculatedField( "naoPodeAlterarMomento", new AbstractCalcField(){

			final boolean isFuncionario;
			{
				isFuncionario = getIsFuncionario();
			}

			@Override
			public String getOrderByField (){
				return null;
			}

			@Override
			public String getValue ( Object record, String calcFieldID ) throws ConfigurationException{
				if ( isFuncionario ){
					return "false";
				}

				GenericBeanAttributes r = ( GenericBeanAttributes ) record;

				return Boolean.toString( !"S".equals( r.getAttributeAsString( "DOC_ALT_EPO" ) ) );
			}
		} );

		// Teachers only see moments whose DOC_CONS_EPO is "S".
		if ( getIsDocente() ){
			response.addFilter( new Filter( "DOC_CONS_EPO", FilterType.EQUALS, "S" ) );
		}

		response.addDefaultSort( new Sort( SortMode.ASCENDING, "ID" ) );

		// Insert and delete permissions computed here are passed to setHandleRESTActions as its
		// second and fourth flags.
		boolean podeInserirMomentosParciais = podeAlterarEpoca(
				GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemInserirMomentosParciais(),
				GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemInserirMomentosParciais(), codeGruAva,
				codeAvalia );

		response.setHandleRESTActions( true, podeInserirMomentosParciais, true, getPodeEliminarMomentosParciais() );

		// Insert: re-checks the insert permission, builds the new key from the context plus
		// CD_GRU_AVA and CD_AVALIA from the body, and stores a row holding only that key.
		if ( RESTAction.POST.equals( context.getRequest().getRestAction() ) ){

			if ( !getPodeInserirMomentosParciais() ){
				throw new BusinessException( messages.get( "naoTemPermissoesParaAcao" ) );
			}Map<String, String> results = response.getBeanAttributesFromJSONRequestBody( context );

			// With context L1, P1, 101, T1 and body epoch 2 and moment 3, the id is
			// "L1-P1-101-T1-2-3", later used to fetch the inserted record for the response.
			String id = this.codeLectivo + '-' + this.codePeriodo + '-' + this.codeDiscip + '-' + this.turma + '-'
					+ results.get( "CD_GRU_AVA" ) + '-' + results.get( "CD_AVALIA" );

			AvaturmaId avaturmaid = new AvaturmaId();
			avaturmaid.setCodeLectivo( this.codeLectivo );
			avaturmaid.setCodeDuracao( this.codePeriodo );
			avaturmaid.setCodeDiscip( this.codeDiscip );
			avaturmaid.setCodeTurma( this.turma );
			// Long.valueOf throws NumberFormatException when either key is missing or not numeric.
			avaturmaid.setCodeGruAva( Long.valueOf( results.get( "CD_GRU_AVA" ) ) );
			avaturmaid.setCodeAvalia( Long.valueOf( results.get( "CD_AVALIA" ) ) );

			Avaturma avaturma = new Avaturma();
			avaturma.setId( avaturmaid );

			// The commit below runs only when wasActive is false; otherwise committing is left to
			// the code that opened the transaction.
			boolean wasActive = ALRATROFactory.openTransaction( null );
			Session session = ALRATROFactory.getSession( null );

			Avaturma avaturmaNova = avaturma;

			avaturma = Avaturma.getDataSetInstance().insert( avaturma );

			if ( !wasActive ){
				session.getTransaction().commit();
			}processarEpoca();
			response.setActionResponse( new RESTfullResponse( true, response.getRESTfulExecutor().getRecordFromQuery( id ) ) );
		}

		// Update: any exception in this block, including permission and validation failures,
		// becomes a failed RESTfullResponse carrying the exception message instead of propagating.
		if ( RESTAction.PUT.equals( context.getRequest().getRestAction() ) ){

			RESTfullResponse restFullResponse = null;
			try{
				Map<String, String> results = response.getBeanAttributesFromJSONRequestBody( context );

				String id = results.get( "id" );

				// Stops a body id from another discipline or class from being edited under this
				// context.
				if ( !pertenceAoContexto( id ) ){
					throw new BusinessException( messages.get( "naoTemPermissoesParaAcao" ) );
				}

				// The data set key uses colons, so "L1-P1-101-T1-2-3" is looked up as
				// "L1:P1:101:T1:2:3".
				Avaturma avaturma = Avaturma.getDataSetInstance().get( id.replaceAll( "-", ":" ) );

				if ( avaturma == null ){
					throw new BusinessException( messages.get( "erroRegistoNaoEncontrado" ) );
				}if ( results.containsKey( "NR_PONDERA" ) ){

					String ponderacao = this.checkBigDecimal( results, "NR_PONDERA", restFullResponse );
					avaturma.setNumberPondera( new BigDecimal( ponderacao ) );
				}

				if ( results.containsKey( "NT_MINIMA" ) ){

					// A key present with a null value clears the stored bound instead of leaving
					// it.
					String nt_minima = this.checkBigDecimal( results, "NT_MINIMA", restFullResponse );
					if ( nt_minima != null ){
						avaturma.setNtMinima( new BigDecimal( nt_minima ) );
					}else{
						avaturma.setNtMinima( null );
					}
				}

				if ( results.containsKey( "NT_MAXIMA" ) ){

					String nt_maxima = this.checkBigDecimal( results, "NT_MAXIMA", restFullResponse );
					if ( nt_maxima != null ){
						avaturma.setNtMaxima( new BigDecimal( nt_maxima ) );
					}else{
						avaturma.setNtMaxima( null );
					}
				}

				if ( results.containsKey( "NR_NOT_APR" ) ){

					String nr_not_apr = this.checkBigDecimal( results, "NR_NOT_APR", restFullResponse );
					if ( nr_not_apr != null ){
						avaturma.setNumberNotApr( new BigDecimal( nr_not_apr ) );
					}else{
						avaturma.setNumberNotApr( null );
					}
				}

				if ( results.containsKey( "NR_NOT_REP" ) ){

					String nr_not_rep = this.checkBigDecimal( results, "NR_NOT_REP", restFullResponse );
					if ( nr_not_rep != null ){
						avaturma.setNumberNotRep( new BigDecimal( nr_not_rep ) );
					}else{
						avaturma.setNumberNotRep( null );
					}
				}

				// Description, auto-enrol flag, room and exam date each need their own configured
				// permission before they are applied.
				if ( results.containsKey( "DS_AVALIA" ) ){

					if ( !podeAlterarEpoca(
							GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemCustomizarDescricaoMomento(),
							GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemCustomizarDescricaoMomento(), codeGruAva,
							codeAvalia ) ){
						throw new BusinessException( messages.get( "naoTemPermissoesParaAcao" ) );
					}avaturma.setDescAvalia( results.get( "DS_AVALIA" ) );
				}

				if ( results.containsKey( "CD_AUTO_INSCREVER" ) ){

					if ( !podeAlterarEpoca(
							GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarFlagAutoInscrever(),
							GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarFlagAutoInscrever(), codeGruAva,
							codeAvalia ) ){
						throw new BusinessException( messages.get( "naoTemPermissoesParaAcao" ) );
					}avaturma.setCodeAutoInscrever( results.get( "CD_AUTO_INSCREVER" ) );
				}

				// The free-text SALA is applied only when the legacy-room setting is TRUE, and
				// CD_SALA only when it is FALSE; if the setting is null, both are ignored.
				if ( results.containsKey( "SALA" ) && Boolean.TRUE.equals( CSEConfiguration.getInstance().getSalaAvaliacaoTurmaLegacy() ) ){
					if ( !podeAlterarEpoca(
							GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarSalaDoMomento(),
							GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarSalaDoMomento(), codeGruAva,
							codeAvalia ) ){
						throw new BusinessException( messages.get( "naoTemPermissoesParaAcao" ) );
					}

					String sala = results.get( "SALA" );

					// Room text longer than 50 characters is rejected with erroTamanhoSala.
					if ( !StringUtils.isWithinSizeRange( sala, null, 50 ) ){
						throw new BusinessException( messages.get( "erroTamanhoSala" ) );
					}avaturma.setSala( sala );
				}

				if ( results.containsKey( "CD_SALA" ) && Boolean.FALSE.equals( CSEConfiguration.getInstance().getSalaAvaliacaoTurmaLegacy() ) ){

					if ( !podeAlterarEpoca(
							GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarSalaDoMomento(),
							GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarSalaDoMomento(), codeGruAva,
							codeAvalia ) ){
						throw new BusinessException( messages.get( "naoTemPermissoesParaAcao" ) );
					}String cdSala = results.get( "CD_SALA" );

					// A blank room code clears the room link; any other value must parse as a
					// Long.
					avaturma.setTableSalaProxyFromId( StringUtils.isBlank( cdSala ) ? null : Long.valueOf( cdSala ) );
				}

				if ( results.containsKey( "DT_EXAME" ) ){

					if ( !podeAlterarEpoca(
							GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemAlterarDataAvaliacaoDoMomento(),
							GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemAlterarDataAvaliacaoDoMomento(), codeGruAva,
							codeAvalia ) ){
						throw new BusinessException( messages.get( "naoTemPermissoesParaAcao" ) );
					}Date dateExame;
					try{
						// A value DateUtils cannot parse is reported as erroFormatoData instead of
						// its raw exception message.
						dateExame = DateUtils.stringToDate( results.get( "DT_EXAME" ) );
					}catch ( Exception e ){
						throw new BusinessException( messages.get( "erroFormatoData" ) );
					}

					avaturma.setDateExame( DateUtils.toTimestamp( dateExame ) );
				}

				// The update precedes processarEpoca, whose own query then sees the saved values.
				alratro.getCSE().getAvaturmaDataSet().update( avaturma );
				processarEpoca();

				// The response carries the refreshed record fetched by the same dash-joined id.
				restFullResponse = new RESTfullResponse( true, response.getRESTfulExecutor().getRecordFromQuery( id ) );
			}catch ( Exception e ){
				restFullResponse = new RESTfullResponse( e.getMessage(), false, null );
			}

			response.setActionResponse( restFullResponse );
		}

		// Delete: acts only when the body carries a non-blank id, and checks both the context
		// match and the delete permission first.
		if ( context.getRequest().getRestAction() == RESTAction.DELETE ){
			Map<String, String> results = response.getBeanAttributesFromJSONRequestBody( context );

			String id = results.get( "id" );

			if ( StringUtils.isNotBlank( id ) ){

				/* id = codeLectivo-codeDuracao-codeDiscip-codeTurma-codeGruAva-codeAvalia */

				if ( !pertenceAoContexto( id ) || !getPodeEliminarMomentosParciais() ){
					throw new BusinessException( messages.get( "naoTemPermissoesParaAcao" ) );
				}

				// The six dash-separated parts map, in order, to the six key columns queried
				// below.
				String anoLectivo = id.split( "-" )[0];
				String periodoLectivo = id.split( "-" )[1];
				String disciplina = id.split( "-" )[2];
				String turma = id.split( "-" )[3];
				String epoca = id.split( "-" )[4];
				String momento = id.split( "-" )[5];

				Query<Avaturma> avaturmaQuery = alratro.getCSE().getAvaturmaDataSet().query();
				avaturmaQuery.equals( Avaturma.FK().id().CODELECTIVO(), anoLectivo );
				avaturmaQuery.equals( Avaturma.FK().id().CODEDURACAO(), periodoLectivo );
				avaturmaQuery.equals( Avaturma.FK().id().CODEDISCIP(), disciplina );
				avaturmaQuery.equals( Avaturma.FK().id().CODETURMA(), turma );
				avaturmaQuery.equals( Avaturma.FK().id().CODEGRUAVA(), epoca );
				avaturmaQuery.equals( Avaturma.FK().id().CODEAVALIA(), momento );

				// When no row matches, nothing is deleted and a success response is still
				// returned.
				Avaturma avaturma = avaturmaQuery.singleValue();

				if ( avaturma != null ){

					// Deletion and processarEpoca share one transaction; on failure it is rolled
					// back only when opened here, and the exception is rethrown either way.
					boolean wasActive = ALRATROFactory.openTransaction( null );
					Session session = ALRATROFactory.getSession( null );
					try{
						Avaturma.getDataSetInstance().delete( avaturma );

						processarEpoca();

						if ( !wasActive ){
							session.getTransaction().commit();
						}
					}catch ( Exception e ){

						if ( !wasActive ){
							session.getTransaction().rollback();
						}throw e;
					}
				}
				response.setActionResponse( new RESTfullResponse( true, null ) );
			}
		}

		// The key combines a fixed prefix with the six context codes, so each moment context
		// caches its own data set in the session.
		context.getSession().addAttribute(
				CSERules.generateSessionKey( "AVALICOES_PARCIAIS_TURMA_DATA_SET", this.codeLectivo, this.codePeriodo,
						this.codeDiscip, this.turma, this.codeGruAva, this.codeAvalia ),
				response.getDataSet() );

		return response;
	}

	public Long getForcedGridHeight (){
		return this.forcedGridHeight;
	}

	/**
	 * Groups the grid by CD_TURMA only when grouping is requested and no class is selected; an
	 * empty string means no grouping.
	 */
	public String getGroupColumn (){
		if ( agruparPorTurma && StringUtils.isBlank( this.turma ) ){
			return "CD_TURMA";
		}return "";
	}

	/**
	 * Pauta launch mode forbids deleting; otherwise the teacher/staff configuration flags decide
	 * for the current epoch and moment.
	 */
	public Boolean getPodeEliminarMomentosParciais () throws Exception{
		if ( lancamentoPauta ){
			return false;
		}return podeAlterarEpoca( GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemEliminarMomentosParciais(),
				GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemEliminarMomentosParciais(), this.codeGruAva,
				this.codeAvalia );

	}

	/**
	 * Same rule as deletion but with the insert configuration flags; exposed to the page through
	 * AJAX.
	 */
	@OnAJAX("podeInserirMomentosParciais")
	public Boolean getPodeInserirMomentosParciais () throws Exception{

		if ( lancamentoPauta ){
			return false;
		}return super.podeAlterarEpoca( GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemInserirMomentosParciais(),
				GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemInserirMomentosParciais(), this.codeGruAva,
				this.codeAvalia );

	}

	/**
	 * Consulted again inside sincronizar's executor before the job does any work.
	 */
	@OnAJAX("podeSincronizarMomentosComAlunos")
	public Boolean getPodeSincronizarMomentosComAlunos () throws Exception{

		if ( lancamentoPauta ){
			return false;
		}return super.podeAlterarEpoca( GestaoAvaliacoesConfiguration.getInstance().getDocentesPodemSincronizarMomentosComAlunos(),
				GestaoAvaliacoesConfiguration.getInstance().getFuncionariosPodemSincronizarMomentosComAlunos(), this.codeGruAva,
				this.codeAvalia );

	}

	/**
	 * True when grouping is off; otherwise true only once a class has been chosen.
	 */
	public Boolean getTurmaFilled (){
		if ( !agruparPorTurma ){
			return true;
		}return StringUtils.isNotBlank( this.turma );
	}

	/**
	 * Answers {exists:true, forumID:id} when a "turma" forum is registered for the given id, and
	 * {exists:false} for a blank id or an unknown forum.
	 */
	@OnAJAX("hasForum")
	public Map<String, Object> hasForum () throws DataSetException, ForumException{

		String turmaID = StringUtils.toStringOrNull( context.getRequest().getParameter( "turmaID" ) );

		if ( StringUtils.isNotBlank( turmaID ) ){

			Forum forum = ForumsManager.getInstance().getForum( "turma", turmaID );

			if ( forum != null ){

				Map<String, Object> results = new HashMap<String, Object>();

				results.put( "exists", true );
				results.put( "forumID", forum.getId() );

				return results;
			}
		}Map<String, Object> results = new HashMap<String, Object>();

		results.put( "exists", false );

		return results;
	}

	/**
	 * Re-reads the moment named by the session context and writes it back only when something
	 * changed, e.g. a row with sync flag "S" is switched to "A" and updated, while a row with flag
	 * "N" outside an insert is left untouched.
	 */
	protected void processarEpoca () throws DataSetException{
		Query<Avaturma> avaturmaQuery = alratro.getCSE().getAvaturmaDataSet().query();
		avaturmaQuery.equals( Avaturma.FK().id().CODELECTIVO(), this.codeLectivo );
		avaturmaQuery.equals( Avaturma.FK().id().CODEDURACAO(), this.codePeriodo );
		avaturmaQuery.equals( Avaturma.FK().id().CODEDISCIP(), this.codeDiscip.toString() );
		avaturmaQuery.equals( Avaturma.FK().id().CODETURMA(), this.turma );
		avaturmaQuery.equals( Avaturma.FK().id().CODEGRUAVA(), this.codeGruAva.toString() );
		avaturmaQuery.equals( Avaturma.FK().id().CODEAVALIA(), this.codeAvalia.toString() );

		Avaturma avaturma = avaturmaQuery.singleValue();

		boolean needsUpdate = false;

		// On an insert, any room, room link or exam date found on the row is cleared.
		if ( RESTAction.POST.equals( context.getRequest().getRestAction() )
				&& ( StringUtils.isNotBlank( avaturma.getSala() ) || avaturma.getTableSalaId() != null
						|| avaturma.getDateExame() != null ) ){
			/*
			 * Numa inserção, limpa a sala e a data de exame
			 */
			avaturma.setSala( null );
			avaturma.setTableSala( null );
			avaturma.setDateExame( null );

			needsUpdate = true;
		}if (
				"S".equals( avaturma.getSyncAvaluno() ) ){
			avaturma.setSyncAvaluno( "A" );

			needsUpdate = true;
		}if ( needsUpdate ){

			// Same commit rule as the insert: commits only when wasActive is false.
			boolean wasActive = ALRATROFactory.openTransaction( null );
			Session session = ALRATROFactory.getSession( null );

			avaturma = Avaturma.getDataSetInstance().update( avaturma );

			if ( !wasActive ){
				session.getTransaction().commit();
			}
		}

	}

	/**
	 * Runs the synchronisation of moments with students as a background server process and returns
	 * its result to the page.
	 */
	@OnAJAX(SINCRONIZAR_PROCESS)
	public ServerProcessResult sincronizar (){

		GenericServerProcessWorker result = GenericServerProcessWorker.getInstance( new IServerProcessExecutor(){

			@Override
			public void execute ( GenericServerProcessWorker worker, Map<String, Object> params, String language ){

				try{
					// A refused permission is logged and marks the process as failed rather than
					// throwing.
					if ( !getPodeSincronizarMomentosComAlunos() ){
						worker.addLogLine( messages.get( "naoTemPermissoesParaAcao" ) );
						worker.setProcessFailed();
						return;
					}Long code;

					// Teachers sync under their own employee code; everyone else uses the staff
					// user's code.
					if ( getIsDocente() ){
						code = docenteUser.getCodeFuncionario();
					}else{
						code = funcionarioUser.getCodeFuncionario();
					}

					String tiposInscricaoExcluir = GestaoAvaliacoesConfiguration.getInstance().getListaTipoInscricaoExcluir();
					String statusExcluir = GestaoAvaliacoesConfiguration.getInstance().getListaStatusExcluir();
					String tiposDiscipExcluir = GestaoAvaliacoesConfiguration.getInstance().getListaTipoDisciplinaExcluir();

					List<Long> listaTiposInscricaoExcluir = null;
					List<Long> listaStatusExcluir = null;
					List<Long> listaTiposDiscipExcluir = null;

					// Each exclusion list is a comma-separated configuration value such as "1,4",
					// converted to [1, 4]; a blank value stays null.
					if ( StringUtils.isNotBlank( tiposInscricaoExcluir ) ){
						listaTiposInscricaoExcluir = CollectionUtils.stringsToLongList( tiposInscricaoExcluir.split( "," ) );
					}

					if ( StringUtils.isNotBlank( statusExcluir ) ){
						listaStatusExcluir = CollectionUtils.stringsToLongList( statusExcluir.split( "," ) );
					}

					if ( StringUtils.isNotBlank( tiposDiscipExcluir ) ){
						listaTiposDiscipExcluir = CollectionUtils.stringsToLongList( tiposDiscipExcluir.split( "," ) );
					}

					// Scope is the session context down to the epoch; codeAvalia is not passed, so
					// every moment of the epoch is covered.
					CSERules.sincronizarMomentosAvaliacao( context.getSession(), messages, codeLectivo, codePeriodo, codeDiscip,
							turma, codeGruAva, code, worker,
							GestaoAvaliacoesConfiguration.getInstance().getConsiderarHerancasProcessoSincronizacao(),
							listaTiposInscricaoExcluir, listaStatusExcluir, listaTiposDiscipExcluir );

				}catch ( Exception e ){

					// Any failure is printed and marks the process as failed instead of
					// propagating.
					e.printStackTrace();
					worker.setProcessFailed();
				}
			}
		},
				context.getSession(),
				SINCRONIZAR_PROCESS, null, true );

		// Returns the process result, with cleanup tied to the process finishing.
		ServerProcessResult serverResult = result.getResultAndCleanupAfterFinish();

		return serverResult;
	}
}
