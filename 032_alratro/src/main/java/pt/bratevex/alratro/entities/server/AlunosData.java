/*
 * Serves a mobile-app client with data and actions for one student. The read-only handlers build
 * SQL over netpapp views, filter it by the student and course, and return it as a JSON grid. Other
 * handlers list and submit exam-season enrolments, mark attendance by plain or encrypted room
 * code, and start MB WAY or MB reference payments. init decrypts alunoIdentityID into codeCurso
 * and codeAluno, and every query and action reads those two fields. The CSE rules, SIE rules and
 * SIE flow helpers are created on first use and cached for the life of the instance.
 */
package pt.bratevex.alratro.entities.server;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.http.JSONResponseBuilder;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.ecommerce.IECommerce;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.entities.system.document.RetrieveDocument;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IJSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.entities.AbstractMobileAppServerStage;
import pt.bratevex.alratro.entities.NetPAServerApp;
import pt.bratevex.alratro.entities.cxanet.pagamentosnet.ShoppingCart;
import pt.bratevex.alratro.entities.cxanet.pagamentosnet.ShoppingCartItem;
import pt.bratevex.alratro.entities.server.responseobjects.InscricaoExameResponse;
import pt.bratevex.alratro.entities.server.responseobjects.MarcarPresencaResponse;
import pt.bratevex.alratro.entities.server.responseobjects.sie.DisciplinaSIE;
import pt.bratevex.alratro.entities.server.responseobjects.sie.EpocaAvaliacaoSIE;
import pt.bratevex.alratro.model.csh.HorarioSalaRequest;
import pt.bratevex.alratro.model.csh.HorarioSalaUtil;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csh.PresencaAluno;
import pt.bratevex.alratro.model.data.csh.TableSala;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.alratro.model.rules.csh.config.CSHHorariosConfiguration;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.alratro.model.rules.cxa.TiposPagamentoOnline;
import pt.bratevex.alratro.model.rules.sie.DadosInscricoes;
import pt.bratevex.alratro.model.rules.sie.RegrasInscricaoExames;
import pt.bratevex.alratro.model.rules.sie.SIEFlow;
import pt.bratevex.alratro.model.rules.sie.SIERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

@StageDefinition(name = "Alunos Data", service = "netpadata")
public class AlunosData extends AbstractMobileAppServerStage {

	/**
	 * Encrypted, URL-encoded identity token. codeCurso and codeAluno are filled only from this
	 * value, in init.
	 */
	@Parameter
	protected String							alunoIdentityID;

	/**
	 * Academic-year code. Handlers convert it with NumericUtils.toLong before appending it to SQL
	 * text.
	 */
	@Parameter
	protected String							codeAnoLectivo;

	/**
	 * Room code for the plain attendance handler. The QR route uses codeSalaEncrypted instead.
	 */
	@Parameter
	protected Long 								codeSala = null;

	@Parameter
	protected String 							codeSalaEncrypted;

	/**
	 * Attendance date. init sets it to the current time when the request does not supply one.
	 */
	@Parameter
	protected Date								dataPresenca;

	/**
	 * Comma-separated exam entries. Each entry has nine dash-separated fields, read by
	 * inscreveExames in a fixed order.
	 */
	@Parameter
	protected String							exames;

	@Parameter
	protected String							idDocumento;

	/**
	 * Comma-separated account item ids. Each is compared as an exact string against the ids of the
	 * cart's account items.
	 */
	@Parameter
	protected String 							pagamentoMBWAYItensCC;

	@Parameter
	protected String 							pagamentoMBWAYTelefone;

	/**
	 * Same format as pagamentoMBWAYItensCC, used for MB reference payments.
	 */
	@Parameter
	protected String 							referenciasMBItensCC;

	/**
	 * Set only by init from the decrypted token. It stays null when the token is blank or does not
	 * match the expected format.
	 */
	private String								codeAluno;

	private String								codeCurso;

	

	/**
	 * The three rule helpers start as null and are filled by their getters on first call, so they
	 * are never used before creation.
	 */
	private CSERules 			        cseRules      = null;
	private SIEFlow								sieFlow				= null;
	private SIERules							sieRules			= null;

	@OnAJAX ("pagamentoMBWAY")
	public String executePagamentoMBWAY() throws ConfigurationException {
		String result;
		Map<String, String> map = new HashMap<String, String>();
		result = null;
		IECommerce<Object> eCommerceGateway = (IECommerce<Object>) DIFIoCRegistry.getRegistry().
					getImplementation(IECommerce.class, "ECOMMERCE_MBWAY");
		// When the gateway is inactive, nothing else runs and the caller gets a fixed refusal
		// message.
		if (eCommerceGateway.isActive(null)) {

			try {
				//Try credentials
				String username = (String) context.getRequest().getParameter("username");
				String password = (String) context.getRequest().getParameter("password");

				ISessionManager sessionManager = (ISessionManager) DIFIoCRegistry.getRegistry().
						getImplementation(ISessionManager.class);
				// The session is logged in with the request's credentials before AlunoUser is
				// built from the context, so the cart belongs to that user.
				sessionManager.logIn(context.getSession().getSessionID(), username, password);
				AlunoUser alunoUser = new AlunoUser(context);

				ShoppingCart shoppingCart = ShoppingCart.getInstance(context, alratro, alunoUser, null, null, null, null);
				// Reset drops any earlier selection, so only the items named in this request are
				// paid.
				shoppingCart.reset(context);

				shoppingCart.setNrTelefoneMBWay(pagamentoMBWAYTelefone);
				shoppingCart.setTipoPagamento(TiposPagamentoOnline.MBWAY);

				// Matching is exact: "12,15" selects the items whose ids are 12 and 15, but "12,
				// 15" would miss 15 because of the space.
				List<String> itensCCPagar = Arrays.asList(pagamentoMBWAYItensCC.split(","));
				// Only ids found among the cart's own account items are added. Ids in the list
				// that are not in that set are ignored.
				for(ShoppingCartItem itemcc: shoppingCart.getItemsConta().query().asList()){
					if(itensCCPagar.contains(itemcc.getId().toString())){
						shoppingCart.addItem(itemcc.getAttributeAsString("id"));
					}
				}

				// If no listed id matched a cart item, no payment is attempted and "false" is
				// returned.
				if(shoppingCart.getItemsEscolhidos().query().count() > 0){
					if(shoppingCart.inicializarPagamento(context, alratro)){
						map.put("result", "true");                        
						map.put("desc", "Pagamento inicializado com o ID " + shoppingCart.getPaymentRecord().getTransactionId());
					}else{
						map.put("result", "false");
						map.put("desc", "Não foi possivel inicializar o pagamento! Detalhe:"+ shoppingCart.getResultadosPagamento().get("exception"));
					}
				}else{
					map.put("result", "false");
					map.put("desc", "Dos itens de conta selecionadas, nenhum está em divida.");
				}

			} catch (Exception e) {
				map.put("result", "false");
				map.put("desc", e.getMessage());
				e.printStackTrace();
			}
		} else {
			map.put("result", "false");
			map.put("desc", "O tipo de pagamento MBWAY não está ativo!");
		}
		result = JSONResponseBuilder.buildJSONResponse(map);
		return result;
	}

	@OnAJAX ("referenciasMB")
	public String executeReferenciasMB() throws ConfigurationException {
		String result;
		Map<String, String> map = new HashMap<String, String>();
		result = null;

		try {
			//Try credentials
			String username = (String) context.getRequest().getParameter("username");
			String password = (String) context.getRequest().getParameter("password");

			ISessionManager sessionManager = (ISessionManager) DIFIoCRegistry.getRegistry().
					getImplementation(ISessionManager.class);
			sessionManager.logIn(context.getSession().getSessionID(), username, password);
			AlunoUser alunoUser = new AlunoUser(context);

			ShoppingCart shoppingCart = ShoppingCart.getInstance(context, alratro, alunoUser, null, null, null, null);
			shoppingCart.reset(context);

			shoppingCart.setTipoPagamento(TiposPagamentoOnline.REFERENCIAS_MB);
			List<String> itensCCPagar = Arrays.asList(referenciasMBItensCC.split(","));
			for(ShoppingCartItem itemcc: shoppingCart.getItemsConta().query().asList()){
				if(itensCCPagar.contains(itemcc.getId().toString())){
					shoppingCart.addItem(itemcc.getAttributeAsString("id"));
				}
			}

			if(shoppingCart.getItemsEscolhidos().query().count() > 0){
				if(shoppingCart.inicializarPagamento(context, alratro)){
					map.put("result", "true");

					//Map dos dados recolhidos
					for(Map.Entry<String, Object> e:shoppingCart.getResultadosPagamento().entrySet()) {
						map.put(e.getKey(), e.getValue().toString());
					}

				}else{
					map.put("result", "false");
					map.put("desc", "Não foi possivel inicializar o pagamento! Detalhe:"+ shoppingCart.getResultadosPagamento().get("exception"));
				}
			}else{
				map.put("result", "false");
				map.put("desc", "Dos itens de conta selecionadas, nenhum está em divida.");
			}

		} catch (Exception e) {
			map.put("result", "false");
			map.put("desc", e.getMessage());
			e.printStackTrace();
		}
		result = JSONResponseBuilder.buildJSONResponse(map);
		return result;
	}

	@OnAJAX ("anoLectivoActivo")
	public IJSONResponseGrid getAnoLectivoAtivo() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_ano_lectivo_activo t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;

	}

	@OnAJAX ("avaliacoesExames")
	public IJSONResponseGrid getAvaliacoesExames() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_avaliacoes_exames t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);
		sql.append("   and t.cd_lectivo = ");
		// Unlike codeAluno and codeCurso, the year passes through NumericUtils.toLong before it is
		// appended.
		sql.append(NumericUtils.toLong(codeAnoLectivo));

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;

	}

	@OnAJAX ("avisos")
	public IJSONResponseGrid getAvisos() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_avisos t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);
		// The subtraction is done by the database: a year code of 500 returns notices with
		// cd_lectivo of 399 or more.
		sql.append("   and t.cd_lectivo >= ");
		sql.append(NumericUtils.toLong(codeAnoLectivo));
		sql.append("- 101 ");

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;

	}

	/**
	 * Creates the CSE rules on first call and reuses them afterwards.
	 */
	private CSERules getCSERules () throws MissingContextException, RuleGroupException{

		if (cseRules == null){
			cseRules = CSERules.getInstance(alratro);
		}

		return cseRules;

	}

	@OnAJAX ("consultaExames")
	public List<EpocaAvaliacaoSIE> getConsultaExames() throws BusinessException, DataSetException, NumberFormatException, MissingContextException, RuleGroupException {
		ConfigCse 													cseConfig 																			= getCSERules().getConfigCSE();
		// A config flag of "S" makes the subject lookup also consider improvement and
		// correspondence enrolments.
		Boolean 													inscricaoMelhoriasCorrespondencias 													= "S".equals(cseConfig.getId().getInsMelCorresp());

		List<EpocaAvaliacaoSIE> 									listaEpocasAvaliacaoDisponiveis 													= new ArrayList<EpocaAvaliacaoSIE>();
		// new Long throws NumberFormatException when codeCurso or codeAluno is null or not
		// numeric.
		Query<TableEpoava> 											queryEpocasDisponiveis = getSIERules().getEpocasDisponiveis(new Long(codeCurso), new Long(codeAluno));
		TableLectivo tableLectivo = getCSERules().getAnoLectivoActual().getResult();
		Query<Histalun> query = alratro.getCSE().getHistalunDataSet().query();
		query.equals("id.codeCurso", codeCurso.toString());
		query.equals("id.codeAluno", codeAluno.toString());
		query.equals("id.codeLectivo", tableLectivo.getCodeLectivo());
		// The left outer join keeps the history row even when it has no exam location or
		// nationality.
		query.addJoin(Histalun.FK().tableLocalexame().tableNaciona(), JoinType.LEFT_OUTER_JOIN);
		query.sortBy("id.codeLectivo", SortMode.DESCENDING);
		Histalun 													histalun 																				= query.singleValue();

		// Without a history row for the current year, nothing is listed and a BusinessException is
		// thrown.
		if(histalun == null)
			throw new BusinessException("O aluno não tem histórico no ano letivo atual");


		for (TableEpoava epoAva : queryEpocasDisponiveis.asList()) {

			EpocaAvaliacaoSIE epoca = new EpocaAvaliacaoSIE(epoAva.getId().getCodeGruAva() ,epoAva.getId().getCodeAvalia(), epoAva.getDescAvalia(),
					epoAva.getCodeMelhoria().toString(), epoAva.getEmolUnico());

			// When there is no fee data, temEmolumento and the fee fields keep whatever defaults
			// EpocaAvaliacaoSIE gives them.
			GenericBeanAttributes emolumentoAttributes = this.getSIERules().getDadosEmolumentoEpoca(tableLectivo, histalun, epoAva);
			if (emolumentoAttributes != null) {
				epoca.setTemEmolumento("S");
				epoca.setDescEmolumento(emolumentoAttributes.getAttributeAsString("descEmolumento"));
				epoca.setValorEmolumento(emolumentoAttributes.getAttributeAsString("valorAluno"));
				epoca.setDescMoeda(emolumentoAttributes.getAttributeAsString("descMoeda"));
			} 

			List<GenericBeanAttributes> 							listaDisciplinasEpoca 													= 
					getSIERules().getDisciplinasEpocaInscricao(epoAva, tableLectivo.getCodeLectivo(), inscricaoMelhoriasCorrespondencias, histalun);

			// The flag is per season. It becomes true as soon as any subject's second config field
			// is "S".
			boolean validacaoWeb = false;
			for (GenericBeanAttributes disciplina : listaDisciplinasEpoca) {

					DisciplinaSIE disciplinaSIE = new DisciplinaSIE();
					// get dados da config
					String configId = disciplina.getAttributeAsString("CONFIGID");
					// CONFIGID is "id;validacao;turmas-flag-turmaList". For "7;S;N-;T1|A;T2|B|2",
					// splitConfig2 is [7,S,N] and the class part is ";T1|A;T2|B|2". Fewer than
					// three config fields would throw an index error.
					String[] splicConfig = configId.split("-");
					configId = splicConfig[0];
					String[] splitConfig2 = splicConfig[0].split(";");
					if ( splitConfig2[1].equals("S") )
						validacaoWeb = true;
					disciplinaSIE.setCodeAnoSemestreCurriculas(disciplina.getAttributeAsString("CDASCUR"));
					disciplinaSIE.setCodeDiscip(disciplina.getAttributeAsString("CDDISCIP"));
					disciplinaSIE.setDescDiscip(disciplina.getAttributeAsString("DsDiscip"));
					disciplinaSIE.setConfigID(splitConfig2[0]);
					disciplinaSIE.setValidacaoWeb(splitConfig2[1]);
					disciplinaSIE.setPodeEscolherTurmas( splitConfig2[2]);
					disciplinaSIE.setCodeDuracao(disciplina.getAttributeAsString("CdDuracao"));
					// Classes are read only when there is exactly one dash, and a leading ';' is
					// dropped. Both "7;S;N-" and "7;S;N" leave an empty class string, because
					// split discards trailing empty parts.
					String turmasStr = (splicConfig.length == 2 ? (splicConfig[1].charAt(0) == ';' ? splicConfig[1].substring(1,splicConfig[1].length()) :  splicConfig[1]) : "");
					String turmasAfterProcess = "";
					// An empty turmasStr splits into one empty element, which produces ";". That
					// ";" is then trimmed back to "".
					String[] turmasStrSplited = turmasStr.split(";");
					for (String strTurma : turmasStrSplited) {
						String[] splt = strTurma.split("\\|");
						// turma com periodo: acrescenta a descricao do periodo
						if ( splt.length == 3){
							turmasAfterProcess += strTurma + "|" + ALRATROStoredProcedures.getDescricaoPeriodo(splt[2]) + ";";
						} else
							turmasAfterProcess +=  strTurma + ";";
					}
					// Removes the trailing ';' that the loop leaves after the last class.
					if ( StringUtils.isNotEmpty(turmasAfterProcess))
						turmasAfterProcess = turmasAfterProcess.substring(0, turmasAfterProcess.length() -1);
					disciplinaSIE.setTurmas(turmasAfterProcess);
					disciplinaSIE.setCodeLectivo(disciplina.getAttributeAsString("CdLectivo"));
					disciplinaSIE.setDescLectivo(disciplina.getAttributeAsString("DsLectivo"));
					disciplinaSIE.setInfoDiscip(disciplina.getAttributeAsString("InfoDiscip"));
					disciplinaSIE.setTipoDisciplina(disciplina.getAttributeAsString("TipoDisciplina"));
					disciplinaSIE.setEcts(disciplina.getAttributeAsString("ects"));
					epoca.getDisciplinasSIE().add(disciplinaSIE);
			}

			epoca.setDisciplinasComValidacaoWeb( validacaoWeb + "");
			// Seasons that end up with no subjects are not returned.
			if (!epoca.getDisciplinasSIE().isEmpty()){
				listaEpocasAvaliacaoDisponiveis.add(epoca);
			}
		}
		return listaEpocasAvaliacaoDisponiveis;  

	}

	/**
	 * Looks up the Alunos row for the student codes set in init. It is used as the owner of a new
	 * attendance record.
	 */
	private Alunos getCurrentAluno() throws DataSetException{
		Query<Alunos> query = alratro.getCSE().getAlunosDataSet().query()
		.equals(Alunos.FK().id().CODECURSO(), codeCurso)
		.equals(Alunos.FK().id().CODEALUNO(), codeAluno);
		return query.singleValue();

	}

	/**
	 * Returns one document row. The numeric id is appended to the SQL, while the student and
	 * course are bound to the two '?' placeholders in that order.
	 */
	@OnAJAX ("documento")
	public IJSONResponseGrid getDocumento() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_documento t ");
		sql.append(" where t.id = ");
		sql.append(NumericUtils.toLong(idDocumento));
		sql.append("   and t.cd_aluno = ?");
		sql.append("   and t.cd_curso = ?");

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE, Arrays.asList(new Object[] { codeAluno, codeCurso })));

		return response;

	}

	@OnAJAX ("faltas")
	public IJSONResponseGrid getFaltas() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_faltas t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);
		sql.append("   and t.cd_lectivo = ");
		sql.append(NumericUtils.toLong(codeAnoLectivo));

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;

	}

	@OnAJAX ("horarios")
	public IJSONResponseGrid getHorarios() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_horarios t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);
		sql.append("   and t.cd_lectivo = ");
		sql.append(NumericUtils.toLong(codeAnoLectivo));

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;

	}

	@OnAJAX ("trabalho")
	public IJSONResponseGrid getHorariosTrabalho() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_trabalho t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);
		sql.append("   and t.cd_lectivo = ");
		sql.append(NumericUtils.toLong(codeAnoLectivo));


		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;

	}

	@OnAJAX ("inscricoes")
	public IJSONResponseGrid getInscricoes() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_inscricoes t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);
		sql.append("   and t.cd_lectivo = ");
		sql.append(NumericUtils.toLong(codeAnoLectivo));

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;

	}

	@OnAJAX ("listadocumentos")
	public IJSONResponseGrid getListaDocumentos() {

		StringBuffer sql = new StringBuffer();

		// DOCUMENT_URL starts as an empty column, and the calculated field registered below
		// supplies its value per row.
		sql.append("select t.*, '' DOCUMENT_URL ");
		sql.append("  from netpapp.vw_lista_documentos t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		// Computes a download link for each row from its digital document id.
		response.addCalculatedField("DOCUMENT_URL", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				GenericBeanAttributes bean = (GenericBeanAttributes) record;
				Long documentID = NumericUtils.toLong(bean.getAttribute("ID_DOCUMENTO_DIGITAL"));

				// Rows without a digital document id get no link.
				if (documentID != null) {
					try {
						// The link carries the encrypted document id as docHASH. An encoding or
						// crypto failure is printed and gives a null link instead of failing the
						// whole grid.
						return TagLibUtils.getDocLink(RetrieveDocument.class.getSimpleName(), "document",
								"docHASH=" + RetrieveDocument.getEncrypteDocumentId(documentID));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						return null;
					} catch (CryptoException e) {
						e.printStackTrace();
						return null;
					}
				}

				return null;

			}
		});

		return response;

	}

	@OnAJAX ("perfil")
	public IJSONResponseGrid getPerfil() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_perfil t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;

	}

	/**
	 * Creates the SIE flow on first call and reuses it afterwards.
	 */
	private SIEFlow getSIEFlow() throws MissingContextException,
	RuleGroupException, FlowException {

		if (sieFlow == null) {
			sieFlow = SIEFlow.getInstance(alratro);
		}

		return sieFlow;
	}

	/**
	 * Creates the SIE rules on first call and reuses them afterwards.
	 */
	private SIERules getSIERules() throws MissingContextException,
	RuleGroupException {

		if (sieRules == null) {
			sieRules = SIERules.getInstance(alratro);
		}

		return sieRules;
	}


	@OnAJAX ("sumarios")
	public IJSONResponseGrid getSumarios() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_sumarios t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);
		sql.append("   and t.cd_lectivo = ");
		sql.append(NumericUtils.toLong(codeAnoLectivo));

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;

	}

	@OnAJAX ("tesouraria")
	public IJSONResponseGrid getTesouraria() {

		StringBuffer sql = new StringBuffer();

		sql.append("select t.* ");
		sql.append("  from netpapp.vw_tesouraria t ");
		sql.append(" where t.cd_aluno = ");
		sql.append(codeAluno);
		sql.append("   and t.cd_curso = ");
		sql.append(codeCurso);
		// The condition keeps rows of the given year plus any row whose dt_fim_pag is null,
		// whatever its year.
		sql.append("   and (t.cd_lectivo = ");
		sql.append(NumericUtils.toLong(codeAnoLectivo));
		sql.append(" or t.dt_fim_pag is null)");

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				context, new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE));

		return response;

	}

	@SuppressWarnings ("deprecation")
	@Init
	public void init() throws UnsupportedEncodingException, CryptoException {
		if (StringUtils.isNotBlank(alunoIdentityID)) {
			// URLDecoder turns '+' into a space, so spaces are turned back into '+' to keep the
			// encrypted text intact before decrypting.
			String decriptedID = NetPAServerApp.getEncryptor().decrypt(URLDecoder.decode(alunoIdentityID, "UTF-8").replaceAll(" ", "+"));
			// The expected format is "Curso:12|Aluno:345", which yields codeCurso "12" and
			// codeAluno "345". A literal "null" part becomes Java null, and any other format
			// leaves both fields unset.
			if (decriptedID.startsWith("Curso:") && decriptedID.contains("|Aluno:")) {
				String[] idParts = decriptedID.split("Curso:")[1].split("\\|Aluno:");
				codeCurso = "null".equals(idParts[0]) ? null : idParts[0];
				codeAluno = "null".equals(idParts[1]) ? null : idParts[1];
			}
		}

		// With this default, a request without a date marks attendance at the current time.
		if ( this.dataPresenca == null) {
			this.dataPresenca = new Date();
		}
	}

	/**
	 * Runs its checks in order: missing parameters, a date too far in the future, an unknown room,
	 * and no class or occupation at that time. It inserts a PresencaAluno only when all of them
	 * pass.
	 */
	private MarcarPresencaResponse innerMarcaPresenca(Long codeSala, Date dataPresenca) throws Exception {

		Calendar nowCal = Calendar.getInstance();
		nowCal.setTime(new Date());

		MarcarPresencaResponse response;
		if ( codeSala == null || dataPresenca == null) {
			response = new MarcarPresencaResponse(false, "PARAMETERS_MISSING", "Deverá incluir na chamada codeSala e dataPresenca");
		} else {

			Calendar maxAllowedTime = Calendar.getInstance();
			maxAllowedTime.setTime(nowCal.getTime());
			// With a tolerance of 5 minutes and the time now at 10:00, any date after 10:05 is
			// refused as being in the future.
			maxAllowedTime.add(Calendar.MINUTE, CSHHorariosConfiguration.getInstance().getQrCodeMinutosNoFuturoParaAceitarPresencas().intValue());
			if ( dataPresenca.after(maxAllowedTime.getTime())) {
				response = new MarcarPresencaResponse(false, "DATE_IN_FUTURE", "A data de presença é no futuro. Não são aceites marcações de presença no futuro.");
			} else {
				// The room is fetched by its code as a string key, and a null result means the
				// room does not exist.
				TableSala sala = this.alratro.getCSH().getTableSalaDataSet().get(codeSala.toString());
				if ( sala == null) {
					response = new MarcarPresencaResponse(false, "INEXISTANT_ROOM", "A sala indicada não existe!");
				} else {

					//Verifica se tem aulas/ocupacoes na data indicada
					boolean permitirMarcacao = false;

					//Vamos ver se tem aula:
					
					List<GenericBeanAttributes> aulas = CSHRules.getInstance(this.alratro).getAulasParaAlunoNomeData(NumericUtils.toLong(this.codeCurso), NumericUtils.toLong(this.codeAluno), dataPresenca);
					List<GenericBeanAttributes> ocupacoes =  CSHRules.getInstance(this.alratro).getOcupacoesParaAlunoNomeData(NumericUtils.toLong(this.codeCurso), NumericUtils.toLong(this.codeAluno), dataPresenca);
					
					// A single class or a single occupation for the student at that date is enough
					// to allow marking.
					permitirMarcacao = aulas.size() > 0 || ocupacoes.size() > 0;
					
					// When the configuration allows attendance without a class, the record is
					// inserted even if both lists are empty.
					if ( !permitirMarcacao && !CSHSumariosConfiguration.getInstance().isPermitePresencasSemAula()) {
						response = new MarcarPresencaResponse(false, "NO_CLASSES", "Não foram encontradas aulas/alocações a decorrer na hora indicada. Não foi marcada presença.");
					} else {
						PresencaAluno presenca = new PresencaAluno();
						presenca.setAlunos(this.getCurrentAluno());
						presenca.setTableSala(sala);
						presenca.setDatePresenca(new Timestamp(dataPresenca.getTime()));
						presenca = this.alratro.getCSH().getPresencaAlunoDataSet().insert(presenca);
						// On success, the response carries the classes and occupations that
						// justified the mark.
						response = new MarcarPresencaResponse(true, aulas, ocupacoes);
					}
				}
			}            
		}
		return response;

	}

	@OnAJAX ("inscreveExames")
	public InscricaoExameResponse inscreveExames() throws Exception {

		InscricaoExameResponse 									response = new InscricaoExameResponse();
		// A null or empty exames value skips the loop and ends in the exception below.
		if ( exames != null && !StringUtils.isEmpty(exames)) {
			String[] examesSplited = exames.split(",");
			Long 													codeGruAva = 0l;
			Long 													codeAvalia = 0l;

			List<RegrasInscricaoExames> 							listaRegrasInscricaoExame = new ArrayList<RegrasInscricaoExames>();

			for (String exame : examesSplited) {

				List<DadosInscricoes> 								listaDadosInscricao = new ArrayList<DadosInscricoes>();
				// An entry such as "1-2-100-3-4-A-7-N-X" supplies the nine fields in the order
				// read below. An entry with fewer fields throws an index error.
				String[]											dadosExame = exame.split("-");
				int i = 0;
				String 											codeLectivo = dadosExame[i++];
				String													codeDuracao = dadosExame[i++];
				String													codeDiscip = dadosExame[i++];
				String 													codeGruAvaStr = dadosExame[i++];
				String													codeAvaliaStr = dadosExame[i++];
				String													turma = dadosExame[i++];
				String													configId = dadosExame[i++];
				String													tipoDisciplina = dadosExame[i++];
				String													infoDisciplina = dadosExame[i++];

				// Non-numeric group or evaluation codes throw NumberFormatException here.
				codeGruAva = new Long(codeGruAvaStr);
				codeAvalia = new Long(codeAvaliaStr);

				DadosInscricoes dados = new DadosInscricoes(codeLectivo, codeDuracao, new Long(codeDiscip), turma, configId, tipoDisciplina, infoDisciplina);
				listaDadosInscricao.add(dados);
				// The list always holds this one entry, so the lectivo passed to the flow is the
				// entry's own.
				FlowActionResult<List<RegrasInscricaoExames>> result = this.getSIEFlow().inscreverEpocaExames(new Long(this.codeCurso), new Long(this.codeAluno),
						listaDadosInscricao.get(0).getCdLectivo(), new Long(codeGruAva), new Long(codeAvalia), listaDadosInscricao);

				// Rules from each call are kept before the failure check.
				if (result.getValue() != null) {
					listaRegrasInscricaoExame.addAll(result.getValue());
				}

				// The first failed entry throws and ends the request. Entries processed before it
				// have already gone through the flow.
				if (result.getResult().equals(FlowActionResults.FAILED) ) {
					throw new Exception(result.getException());		
				}

			}
			response.setRegrasInscricaoExame(listaRegrasInscricaoExame);
			return response;
		}
		throw new Exception("Dados de exames passados incorretamente");
	}
	
	@OnAJAX ("marcapresenca")
	public MarcarPresencaResponse marcaPresenca() throws Exception {
		return this.innerMarcaPresenca(this.codeSala, this.dataPresenca);
	}
	
	@OnAJAX ("marcapresencaqrcode")
	public MarcarPresencaResponse marcaPresencaQRCode() throws Exception {            
		MarcarPresencaResponse response;
		if ( StringUtils.isBlank(this.codeSalaEncrypted) || this.dataPresenca == null) {
			response = new MarcarPresencaResponse(false, "PARAMETERS_MISSING", "Deverá incluir na chamada codeSalaEncrypted e dataPresenca");
		} else {
			HorarioSalaRequest request = HorarioSalaUtil.validateRequestKey(this.codeSalaEncrypted, this.context, this.dataPresenca);
			if ( !request.isValid()) {
				// When the key fails validation, the handler returns an error response without
				// attempting any attendance insert.
				response = new MarcarPresencaResponse(false, "BAD_ENCRYPTED_SALA", "O valor encriptado da sala é inválido");
			} else {
				response = this.innerMarcaPresenca(request.getCodeSala(), this.dataPresenca);
			}
		}
		return response;
	}
}
