/*
 * Drives the back-office stage where staff view and edit one candidate's application record.
 * execute resolves which candidate to show, optionally from a current-account number, then fills
 * the read-only export summary fields and sets or clears a per-session manual-edit flag. The
 * @OnAJAX methods each build a JSON grid or combo box over one data set, filtered to the current
 * candidate, and some also carry out inserts, reorders, deletes or stored-procedure runs. Write
 * handlers begin a transaction only when none is active and commit only what they began, so they
 * also work inside an outer transaction. The manual-edit flag feeds getDadosCandidatoProtegidos,
 * whose result switches the grids' REST write flags on or off.
 */
package pt.bratevex.alratro.entities.css.candidato;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.encryption.DIFEncryptator;
import pt.bratevex.alratro.entities.css.candidato.calcFields.ClassificacoesCalcField;
import pt.bratevex.alratro.entities.css.candidato.calcFields.ContingentesCalcField;
import pt.bratevex.alratro.entities.css.candidato.calcFields.ContingentesOrdemCalcField;
import pt.bratevex.alratro.entities.css.candidato.calcFields.CursosAcoesCalcField;
import pt.bratevex.alratro.entities.css.candidato.calcFields.CursosCalcField;
import pt.bratevex.alratro.entities.css.candidato.calcFields.DocumentosCalcField;
import pt.bratevex.alratro.entities.css.candidato.calcFields.GruposPreRequisitosCalcField;
import pt.bratevex.alratro.entities.css.candidato.calcFields.PreRequisitosCalcField;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.css.AssocNotLetReg;
import pt.bratevex.alratro.model.data.css.CandAlunos;
import pt.bratevex.alratro.model.data.css.CandClassific;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.data.css.ComprovativoCand;
import pt.bratevex.alratro.model.data.css.ComprovativoCandId;
import pt.bratevex.alratro.model.data.css.ContigCand;
import pt.bratevex.alratro.model.data.css.ContigCandId;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.alratro.model.data.css.DocCand;
import pt.bratevex.alratro.model.data.css.DocCandId;
import pt.bratevex.alratro.model.data.css.DocEntregarId;
import pt.bratevex.alratro.model.data.css.ExamesCand;
import pt.bratevex.alratro.model.data.css.ExamesCandId;
import pt.bratevex.alratro.model.data.css.GruposCand;
import pt.bratevex.alratro.model.data.css.NotasCand;
import pt.bratevex.alratro.model.data.css.NotasCandId;
import pt.bratevex.alratro.model.data.css.NotasCurso;
import pt.bratevex.alratro.model.data.css.PeriodoChamada;
import pt.bratevex.alratro.model.data.css.PreReqCand;
import pt.bratevex.alratro.model.data.css.Prioridade;
import pt.bratevex.alratro.model.data.css.TableContigente;
import pt.bratevex.alratro.model.data.css.TableDocCand;
import pt.bratevex.alratro.model.data.css.TableExames;
import pt.bratevex.alratro.model.data.css.TableNotas;
import pt.bratevex.alratro.model.data.css.TableNotasExameId;
import pt.bratevex.alratro.model.data.css.TableTemas;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.alratro.Fotografias;
import pt.bratevex.alratro.model.rules.css.config.CSSConfiguration;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.storedprocs.css.CSSStoredProcedures;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

/**
 * Access is granted to both listed groups at stage level; beyond that, each grid's write flags are
 * decided separately through getDadosCandidatoProtegidos.
 */
@StageDefinition(name = "Edição de Ficha do Candidato", service = "CSSCandidatoService")
@BusinessNode(name = "AlraTro BO/CSS/Candidaturas/Ficha do candidato")
@View(target = "css/candidato/EdicaoFichaCandidato.jsp")
@AccessControl(groups = "cxa_users, cxa_users_readonly")
public class EdicaoFichaCandidato extends AbstractFichaCandidato {
	
	/**
	 * Session attribute key for the manual-edit flag. The stored value is the current candidate's
	 * id rendered with toString, and it is compared the same way later. A session holds a single
	 * key, so at most one candidate per session is in manual-edit mode at a time.
	 */
	private static final String CANDIDATO_EM_EDICAO_MANUAL_SESSION = "CANDIDATO_EM_EDICAO_MANUAL_SESSION_ID";
    
    @ParameterBean(linkToForm = "classificacoesForm")
    protected NotasCand classificacoes;
    
    @ParameterBean(linkToForm = "examesForm")
    protected ExamesCand exames;
    
    /**
     * The four export summary strings default to empty so the view shows blanks for a candidate
     * that was never exported; inicializarCandidato overwrites them only when an export record
     * exists.
     */
    @Parameter(linkToForm = "situacaoAtualForm")
    protected String exportacaoCSEAluno = "";
    
    @Parameter(linkToForm = "situacaoAtualForm")
    protected String exportacaoCSECurso = "";
    
    @Parameter(linkToForm = "situacaoAtualForm")
    protected String exportacaoCSEEdicao = "";
    
    @Parameter(linkToForm = "situacaoAtualForm")
    protected String exportacaoCSEInfo = "";
    
    /**
     * Request switch for manual editing: 1 stores the current candidate's id in the session, any
     * other non-null value removes it, and null leaves the session untouched.
     */
    @Parameter
    protected Long forceModeEdicao;
    
    /**
     * Set to the current candidate in inicializarCandidato; on form submit the framework binds
     * posted values here, and submitsituacaoAtualForm merges them onto the database copy.
     */
    @ParameterBean(linkToForm = "situacaoAtualForm")
    protected Candidatos situacaoAtual;
    
	/**
	 * Cache for getCandidatoExportado: null means not yet queried, so the lookup runs at most once
	 * per instance of this stage.
	 */
	private Boolean candidadoExportado = null;


	/**
	 * Handles admission of one course. The id parameter is colon-separated, and positions 2 to 6
	 * are read as course, institution, edition, regime and a flag, where "N" means remove.
	 * Example: "a:b:12:3:7:1:N" gives course 12, institution 3, edition 7, regime 1 and remover
	 * true. Positions 0 and 1 are ignored, and year and candidate come from the current candidate.
	 * The reply is a map of the candidate's situation fields read after the procedure runs.
	 */
	@OnAJAX("admissaoCurso")
	public Map<String, String> admissaoCurso() throws Exception
	{
		Map<String, Object> params = this.context.getRequest().getParameters();
		String id = (String) params.get("id");
		// Fewer than seven parts makes the later index reads throw ArrayIndexOutOfBoundsException,
		// and a non-numeric part makes Long.valueOf throw NumberFormatException.
		String[] parts = id.split(":");
		// The Hibernate session comes from the Prioridade data set. wasActive records whether a
		// caller already opened a transaction, so the commit below only ends one that this method
		// began.
		Session session = Prioridade.getDataSetInstance().newDataInstance().getSession();
		Boolean wasActive = session.getTransaction().isActive();
        
		if (!wasActive)
		{
			session.beginTransaction();
		}
        
		String cdLectivo = this.getCandidato().getId().getCodeLectivo();
		Long cdCandidato = this.getCandidato().getId().getCodeCandidato();
		Long codeCurso = Long.valueOf(parts[2]);
		Long codeInstituicao = Long.valueOf(parts[3]);
		Long edicaoId = Long.valueOf(parts[4]);
		Long regimeCandidatura = Long.valueOf(parts[5]);
		boolean remover = "N".equals(parts[6]);
		// The stored procedure does the admission or removal for the given keys. Everything after
		// it only reads the candidate back to build the reply.
		CSSStoredProcedures.processarAdmissaoCandidato(session, cdCandidato, cdLectivo, regimeCandidatura, codeInstituicao, codeCurso, edicaoId, remover);
		if (!wasActive)
		{
			session.getTransaction().commit();
		}
		// Defaults are empty strings, so the reply carries "" rather than null when the candidate
		// has no contingent or no seriation date.
		String codeContingente = "";
		String contingente = "";
		String dataSeriacao = "";
		if (this.getCandidato().getTableContigente() != null)
		{
			codeContingente = this.getCandidato().getTableContigente().getCodeContigente().toString();
			contingente = this.getCandidato().getTableContigente().getDescContigente();
		}
		if (this.getCandidato().getDateSeriacao() != null)
		{
			dataSeriacao = DateUtils.simpleDateToString(this.getCandidato().getDateSeriacao());
		}
		// The array alternates keys and values: codeSituacao, inscritoCurso, codeContingente,
		// contingente, dataSeriacao and dispResSeriacao, each followed by its value.
		return CollectionUtils.toMap(
				new String[] { "codeSituacao", this.getCandidato().getTableSituacao().getCodeSituacao().toString(),
						"inscritoCurso", this.getCandidato().getInscCursoAtrib().toString(), "codeContingente",
						codeContingente, "contingente", contingente, "dataSeriacao", dataSeriacao, "dispResSeriacao",
						this.getCandidato().getDispResSeriacao() });
	}

	/**
	 * Sets the candidate's "results published" flag from the third colon-separated part of id. For
	 * example "x:y:S" stores "S". Uses the same begin-if-needed and commit-if-begun transaction
	 * pattern as admissaoCurso.
	 */
	@OnAJAX("atualizarPubResSeriacao")
	public Map<String, String> atualizarPubResSeriacao() throws Exception
	{
		Map<String, Object> params = this.context.getRequest().getParameters();
		String id = (String) params.get("id");
		String[] parts = id.split(":");
		Session session = Candidatos.getDataSetInstance().newDataInstance().getSession();
		Boolean wasActive = session.getTransaction().isActive();
        
		if (!wasActive)
		{
			session.beginTransaction();
		}
		Candidatos candidato = this.getCandidato();
		candidato.setDispResSeriacao(parts[2]);
		candidato = Candidatos.getDataSetInstance().update(candidato);
		if (!wasActive)
		{
			session.getTransaction().commit();
		}
		// The reply reads the flag back through getCandidato after the update, so the client sees
		// the stored value.
		return CollectionUtils.toMap(new String[] { "dispResSeriacao", this.getCandidato().getDispResSeriacao() });
	}

	/**
	 * Triggers average calculation. Two id formats are accepted. A leading "-" means the default
	 * method: the first three characters are dropped and the class id becomes -1. Otherwise part 0
	 * is the class id. Year and candidate always come from the current candidate, never from id. A
	 * blank id returns null without calculating.
	 */
	@OnAJAX("calcularMedia")
	public Map<String, String> calcularMedia() throws Exception
	{
		Map<String, Object> params = this.context.getRequest().getParameters();
		String id = (String) params.get("id");
		Long idClassMedia = null;
		String anoletivo;
		Long candidato;
		Long curso = null;
		Long instituicao = null;
		Long edicao = null;
		if (StringUtils.isNotBlank(id))
		{
			// Default format. For example "-1:A:55:12:3:7" becomes "A:55:12:3:7" after dropping
			// three characters, so course is 12, institution 3 and edition 7. With only two parts
			// left, course, institution and edition stay null.
			if (StringUtils.left(id, 1).equals("-"))
			{
				idClassMedia = -1L;
				id = StringUtils.substring(id, 3);
				String[] parts = id.split(":");
				anoletivo = this.getCandidato().getId().getCodeLectivo();
				candidato = this.getCandidato().getId().getCodeCandidato();
				if (parts.length > 2)
				{
					curso = Long.parseLong(parts[2]);
					instituicao = Long.parseLong(parts[3]);
					edicao = Long.parseLong(parts[4]);
				}
			}
			else
			{
				// Explicit class format. For example "8:A:55:12:3:7" gives class id 8, course 12,
				// institution 3 and edition 7. The course keys are read only when there are more
				// than three parts.
				String[] parts = id.split(":");
				idClassMedia = Long.parseLong(parts[0]);
				anoletivo = this.getCandidato().getId().getCodeLectivo();
				candidato = this.getCandidato().getId().getCodeCandidato();
				if (parts.length > 3)
				{
					curso = Long.parseLong(parts[3]);
					instituicao = Long.parseLong(parts[4]);
					edicao = Long.parseLong(parts[5]);
				}
			}
			if (!this.getConfiguracaoPorCurso())
			{
				String medias = CSSStoredProcedures.processarCalcMedia(this.alratro.getSession(), this.getConfigCSS(),
						anoletivo, candidato, null, null, null, idClassMedia);
				String estado = this.getCandidato().getEstadoMedias();
				String descricao = null;
				if ("V".equals(estado))
				{
					descricao = "Válida";
				}
				else if ("I".equals(estado))
				{
					descricao = "Inválida";
				}
				else
				{
					descricao = "Por calcular";
				}
				return CollectionUtils.toMap(new String[] { "mediaClass", medias.split("-")[0], "mediaSeriacao",
						medias.split("-")[1], "estadoMedias", estado, "descricaoEstadoMedias", descricao });
			}
			// With per-course configuration the procedure is called for the specific course,
			// edition and class, and the client receives null instead of averages.
			CSSStoredProcedures.processarCalcMedia(this.alratro.getSession(), this.getConfigCSS(), anoletivo,
					candidato, instituicao, curso, edicao, idClassMedia);
			return null;
		}
		return null;
	}

	
	/**
	 * Sets the aceite flag on the candidate's delivered-document rows to the acao parameter.
	 * Without codDocumento the filter covers every document of the candidate across all
	 * contingents; a missing acao writes null. Returns "success" after committing a transaction it
	 * began.
	 */
	@OnAJAX("aceitarDoc")
	public String documentoAcaoAceitarDoc() throws Exception {

		// obter transação ativa
		boolean wasInTransaction = alratro.getSession().getTransaction() != null && alratro.getSession().getTransaction().isActive();
		if (!wasInTransaction) {
			alratro.getSession().beginTransaction();
		}
		
		// parametros
		String anoLectivo = getCandidato().getId().getCodeLectivo();
		Long codeCandidato = getCandidato().getId().getCodeCandidato();
		Long codeDocumento = null;
		String acao = null;
		
		// A non-numeric codDocumento makes Long.parseLong throw NumberFormatException before any
		// row is changed.
		if (context.getRequest().getParameter("codDocumento") != null) {
			codeDocumento =  Long.parseLong(context.getRequest().getParameter("codDocumento").toString());
		}
		
		if (context.getRequest().getParameter("acao") != null) {
			acao = context.getRequest().getParameter("acao").toString();
		}
		
		// obter registos
		IDataSet<DocCand> dataSet = alratro.getCSS().getDocCandDataSet();
		
		// The data set filters take strings, so the numeric candidate and document codes are
		// converted with toString.
		Query<DocCand> query = dataSet.query();
		query.addFilter(new Filter(DocCand.FK().id().CODELECTIVO(), FilterType.EQUALS, anoLectivo));
		query.addFilter(new Filter(DocCand.FK().id().CODECANDIDATO(), FilterType.EQUALS, codeCandidato.toString()));
		if (codeDocumento != null) {
			query.addFilter(new Filter(DocCand.FK().id().CODEDOCUMENTO(), FilterType.EQUALS, codeDocumento.toString()));
		}
		
		List<DocCand> docCandsBD = query.asList();
		for (DocCand registo : docCandsBD) {
			// Each row is reloaded by its full four-part key, including the contingent taken from
			// the row itself. The same document held under two contingents is therefore updated
			// twice, once per row.
			DocCandId candId = new DocCandId(registo.getId().getCodeLectivo(),
											 registo.getId().getCodeCandidato(),
											 registo.getId().getCodeContigente(),
											 registo.getId().getCodeDocumento());
			DocCand docCand = dataSet.get(candId);
			docCand.setAceite(acao);
				 
			dataSet.update(docCand);
		}
		

		// fecha transação
		if (!wasInTransaction) {
			alratro.getSession().getTransaction().commit();
		}
		return "success";
	}
	
	
	/**
	 * Same flow as documentoAcaoAceitarDoc, but writes the notasDocumento parameter into each
	 * matching row's nota. A missing parameter writes null, and a missing codDocumento covers all
	 * of the candidate's documents.
	 */
	@OnAJAX("editarNotasDoc")
	public String documentoAcaoEditarNotasDoc() throws Exception {

		// obter transação ativa
		boolean wasInTransaction = alratro.getSession().getTransaction() != null && alratro.getSession().getTransaction().isActive();
		if (!wasInTransaction) {
			alratro.getSession().beginTransaction();
		}
		
		// parametros
		String anoLectivo = getCandidato().getId().getCodeLectivo();
		Long codeCandidato = getCandidato().getId().getCodeCandidato();
		Long codeDocumento = null;
		String notas = null;
		
		if (context.getRequest().getParameter("codDocumento") != null) {
			codeDocumento =  Long.parseLong(context.getRequest().getParameter("codDocumento").toString());
		}
		
		if (context.getRequest().getParameter("notasDocumento") != null) {
			notas = context.getRequest().getParameter("notasDocumento").toString();
		}
		
		// obter registos
		IDataSet<DocCand> dataSet = alratro.getCSS().getDocCandDataSet();
		
		Query<DocCand> query = dataSet.query();
		query.addFilter(new Filter(DocCand.FK().id().CODELECTIVO(), FilterType.EQUALS, anoLectivo));
		query.addFilter(new Filter(DocCand.FK().id().CODECANDIDATO(), FilterType.EQUALS, codeCandidato.toString()));
		if (codeDocumento != null) {
			query.addFilter(new Filter(DocCand.FK().id().CODEDOCUMENTO(), FilterType.EQUALS, codeDocumento.toString()));
		}
		
		List<DocCand> docCandsBD = query.asList();
		for (DocCand registo : docCandsBD) {
			DocCandId candId = new DocCandId(registo.getId().getCodeLectivo(),
											 registo.getId().getCodeCandidato(),
											 registo.getId().getCodeContigente(),
											 registo.getId().getCodeDocumento());
			DocCand docCand = dataSet.get(candId);
			docCand.setNota(notas);
			
			dataSet.update(docCand);
		}
		

		// fecha transação
		if (!wasInTransaction) {
			alratro.getSession().getTransaction().commit();
		}
		
		return "success";
	}
	
	
	/**
	 * Same flow as documentoAcaoAceitarDoc, but writes obsDocumento into the observacoes field of
	 * every matching document row.
	 */
	@OnAJAX("editarObsDoc")
	public String documentoAcaoEditarObs() throws Exception {

		// obter transação ativa
 		boolean wasInTransaction = alratro.getSession().getTransaction() != null && alratro.getSession().getTransaction().isActive();
		if (!wasInTransaction) {
			alratro.getSession().beginTransaction();
		}
		
		// parametros
		String anoLectivo = getCandidato().getId().getCodeLectivo();
		Long codeCandidato = getCandidato().getId().getCodeCandidato();
		Long codeDocumento = null;
		String observacoes = null;
		
		if (context.getRequest().getParameter("codDocumento") != null) {
			codeDocumento =  Long.parseLong(context.getRequest().getParameter("codDocumento").toString());
		}
		
		if (context.getRequest().getParameter("obsDocumento") != null) {
			observacoes = context.getRequest().getParameter("obsDocumento").toString();
		}
		
		// obter registos
		IDataSet<DocCand> dataSet = alratro.getCSS().getDocCandDataSet();
		
		Query<DocCand> query = dataSet.query();
		query.addFilter(new Filter(DocCand.FK().id().CODELECTIVO(), FilterType.EQUALS, anoLectivo));
		query.addFilter(new Filter(DocCand.FK().id().CODECANDIDATO(), FilterType.EQUALS, codeCandidato.toString()));
		if (codeDocumento != null) {
			query.addFilter(new Filter(DocCand.FK().id().CODEDOCUMENTO(), FilterType.EQUALS, codeDocumento.toString()));
		}
		
		List<DocCand> docCandsBD = query.asList();
		for (DocCand registo : docCandsBD) {
			DocCandId candId = new DocCandId(registo.getId().getCodeLectivo(),
											 registo.getId().getCodeCandidato(),
											 registo.getId().getCodeContigente(),
											 registo.getId().getCodeDocumento());
			DocCand docCand = dataSet.get(candId);
			docCand.setObservacoes(observacoes);
			
			dataSet.update(docCand);
		}
		

		// fecha transação
		if (!wasInTransaction) {
			alratro.getSession().getTransaction().commit();
		}
		
		return "success";
	}
	
	
	/**
	 * Same flow as documentoAcaoAceitarDoc, but the acao parameter goes into the valido flag
	 * instead of aceite.
	 */
	@OnAJAX("validarDoc")
	public String documentoAcaoValidarDoc() throws Exception {

		// obter transação ativa
		boolean wasInTransaction = alratro.getSession().getTransaction() != null && alratro.getSession().getTransaction().isActive();
		if (!wasInTransaction) {
			alratro.getSession().beginTransaction();
		}
		
		// parametros
		String anoLectivo = getCandidato().getId().getCodeLectivo();
		Long codeCandidato = getCandidato().getId().getCodeCandidato();
		Long codeDocumento = null;
		String acao = null;
		
		if (context.getRequest().getParameter("codDocumento") != null) {
			codeDocumento =  Long.parseLong(context.getRequest().getParameter("codDocumento").toString());
		}
		
		if (context.getRequest().getParameter("acao") != null) {
			acao = context.getRequest().getParameter("acao").toString();
		}
		
		// obter registos
		IDataSet<DocCand> dataSet = alratro.getCSS().getDocCandDataSet();
		
		Query<DocCand> query = dataSet.query();
		query.addFilter(new Filter(DocCand.FK().id().CODELECTIVO(), FilterType.EQUALS, anoLectivo));
		query.addFilter(new Filter(DocCand.FK().id().CODECANDIDATO(), FilterType.EQUALS, codeCandidato.toString()));
		if (codeDocumento != null) {
			query.addFilter(new Filter(DocCand.FK().id().CODEDOCUMENTO(), FilterType.EQUALS, codeDocumento.toString()));
		}
		
		List<DocCand> docCandsBD = query.asList();
		for (DocCand registo : docCandsBD) {
			DocCandId candId = new DocCandId(registo.getId().getCodeLectivo(),
											 registo.getId().getCodeCandidato(),
											 registo.getId().getCodeContigente(),
											 registo.getId().getCodeDocumento());
			DocCand docCand = dataSet.get(candId);
			docCand.setValido(acao);
			
			dataSet.update(docCand);
		}
		

		// fecha transação
		if (!wasInTransaction) {
			alratro.getSession().getTransaction().commit();
		}
		
		return "success";
	}
	

	/**
	 * elimina a foto do candidato da BD
	 *
	 * @return
	 * @throws DataSetException
	 */
	private boolean eliminarFotoCandidato() throws DataSetException {

		// Returns false only when parameterErrors already has errors. Otherwise it returns true,
		// even when no database candidate or individual id exists and nothing is deleted.
		boolean result = false;

		if(!this.parameterErrors.hasErrors()){
			Candidatos candidato = getCandidatoInDB();

			// elimina a foto da BD
			if((candidato != null) && (candidato.getIndividuoId() != null)){
				// The returned flag is used as "a transaction was already active": only when it is
				// false does this method commit.
				boolean wasActive = ALRATROFactory.openTransaction(null);
				// Photos are keyed by the individual's id as a string, so this removes the
				// candidate's person photo rather than a candidate-specific record.
				Fotografias.getDataSetInstance().delete(candidato.getIndividuoId().toString());

				// se a transação nao estava activa commita
				if(!wasActive){
					ALRATROFactory.getSession(null).getTransaction().commit();
				}
			}
			result = true;
		}

		return result;
	}
	
	/**
	 * AJAX entry for the private delete; the boolean result becomes the response.
	 */
	@OnAJAX("eliminarFotoCandidatoAjax")
	protected boolean eliminarFotoCandidatoAjax() throws DataSetException {
		return this.eliminarFotoCandidato();
	}

	/**
	 * Runs the base setup, then, when a current-account number is given together with a candidate
	 * string or with no course candidate, loads that account. A candidate-type account replaces
	 * the candidate keys; any other type adds a warning and redirects. A missing account changes
	 * nothing. Then the export summary is built and the manual-edit flag handled.
	 */
	@Override
	@Execute
	public void execute() throws Exception {

		super.execute();

		if(    (StringUtils.isNotBlank(globalCandidato) || globalCursoCand == null)
			&& (globalNumberConta != null)
		){
			Contascorrentes contaCorrente = Contascorrentes.getInstance(globalNumberConta);
			if(contaCorrente != null){
				if(CXARules.CONTA_CORRENTE_CANDIDATO.equals(CXARules.getInstance(null).getTipoContaCorrente(contaCorrente).getResult())){
					// Candidate string format is "year:code", for example "A:55". Both
					// codeCandidato and codeLetivo are set alongside it before
					// inicializarCandidato runs.
					globalCandidato = contaCorrente.getCandidatosId().getCodeLectivo() + ":" + contaCorrente.getCandidatosId().getCodeCandidato();
					codeCandidato = contaCorrente.getCandidatosId().getCodeCandidato();
					codeLetivo = contaCorrente.getCandidatosId().getCodeLectivo();
				}
				else{
					// The warning message is built from the erroContaCorrenteTitulo and
					// erroContaCorrenteMensagem keys, then the request is redirected to the
					// account details stage.
					context.addResultMessage("warn",
											 messages.get("erroContaCorrenteTitulo"),
											 messages.get("erroContaCorrenteMensagem"),
											 true);
					context.redirectTo("DetalhesContaCorrente");
				}
			}
		}
		
		inicializarCandidato();
		
		// Only acts when the parameter was sent and a candidate is loaded. The stored id string is
		// later compared in getDadosCandidatoProtegidos and getMostraBotaoEditarDados.
		if (forceModeEdicao != null && getCandidato() != null) {
			
			if (forceModeEdicao == 1L) {
				context.getSession().getAttributes().put(CANDIDATO_EM_EDICAO_MANUAL_SESSION,getCandidato().getId().toString());
			} else {
				context.getSession().getAttributes().remove(CANDIDATO_EM_EDICAO_MANUAL_SESSION);
			}
		}
	}
	
	/**
	 * True when a CandAlunos row exists for the candidate's year and code. The answer is cached in
	 * candidadoExportado, so later calls in the same instance skip the query.
	 */
	public boolean getCandidatoExportado() throws Exception {
		if (this.candidadoExportado == null) {
			this.candidadoExportado = ((CandAlunos) CandAlunos.getDataSetInstance().query().equals(CandAlunos.FK().candidatos().id().CODELECTIVO(),
					this.getCandidato().getId().getCodeLectivo())
					.equals(CandAlunos.FK().candidatos().id().CODECANDIDATO(), String.valueOf(this.getCandidato().getId().getCodeCandidato())).singleValue()) != null;
		}
		return this.candidadoExportado.booleanValue();
	}

	/**
	 * Builds the section menu: a "candidatura" node with seven children and an "individuo" node.
	 * Each item id doubles as its message key for the label.
	 */
	public List<TreeItemDefinition> getCandidatoOptionsTreeItems() throws Exception
	{
		List<TreeItemDefinition> items = new ArrayList();
        
		TreeItemDefinition candidaturaItem = new TreeItemDefinition("candidatura", this.messages.get("candidatura"));
        
		candidaturaItem.getItems().add(new TreeItemDefinition("situacaoAtual", this.messages.get("situacaoAtual")));
		candidaturaItem.getItems().add(new TreeItemDefinition("cursos", this.messages.get("cursos")));
		candidaturaItem.getItems().add(new TreeItemDefinition("cursosMedias", this.messages.get("cursosMedias")));
		candidaturaItem.getItems().add(new TreeItemDefinition("contingentes", this.messages.get("contingentes")));
		candidaturaItem.getItems().add(new TreeItemDefinition("preRequisitos", this.messages.get("preRequisitos")));
		candidaturaItem.getItems().add(new TreeItemDefinition("classificacoes", this.messages.get("classificacoes")));
		candidaturaItem.getItems().add(new TreeItemDefinition("exames", this.messages.get("exames")));
		
		TreeItemDefinition individuoItem = new TreeItemDefinition("individuo", this.messages.get("individuo"));
        
		individuoItem.getItems().add(new TreeItemDefinition("dadosPessoais", this.messages.get("dadosPessoais")));
        individuoItem.getItems().add(new TreeItemDefinition("contactos", this.messages.get("contactos")));
        individuoItem.getItems().add(new TreeItemDefinition("informacoes", this.messages.get("informacoes")));
        individuoItem.getItems().add(new TreeItemDefinition("habilitacaoAnterior", this.messages.get("habilitacaoAnterior")));
        individuoItem.getItems().add(new TreeItemDefinition("entidades", this.messages.get("entidades")));
        individuoItem.getItems().add(new TreeItemDefinition("protocolos", this.messages.get("protocolos")));
        
        // The military-data entry is added only when getAcessToDadosMilitares allows it. It sits
        // between protocolos and consentimentos.
        if (this.getAcessToDadosMilitares()) {
        	individuoItem.getItems().add(new TreeItemDefinition("dadosMilitares", this.messages.get("dadosMilitares")));
        }
        individuoItem.getItems().add(new TreeItemDefinition("consentimentos", this.messages.get("consentimentos")));
        individuoItem.getItems().add(new TreeItemDefinition("observacoes", this.messages.get("observacoes")));
        individuoItem.getItems().add(new TreeItemDefinition("percurso", this.messages.get("percurso")));
			           
		items.add(candidaturaItem);
		items.add(individuoItem);
		return items;
	}

	/**
	 * Grid of the candidate's grades, filtered by idCandidato. Adds grade code, description and
	 * entrance-test flag, plus two S/N association columns and a consult column. On POST it
	 * presets the new row's composite key from the current candidate and the chosen grade.
	 */
	@OnAJAX("classificacoes")
	public IJSONResponse getClassificacoes() throws Exception {
		JSONResponseDataSetGrid<NotasCand> response = new JSONResponseDataSetGrid<NotasCand>((IDataSet) NotasCand.getDataSetInstance());

		response.setFields(NotasCand.Fields.values());
		response.addField(NotasCand.FK().tableNotas().CODENOTA(), JoinType.NORMAL);
		response.addField(NotasCand.FK().tableNotas().DESCNOTA(), JoinType.NORMAL);
		response.addField(NotasCand.FK().tableNotas().PROVAING(), JoinType.NORMAL);
		
		// A single calc field object answers both columns. "assocCurso" takes the first branch,
		// and any other id, here assocRegime, takes the regime branch.
		AbstractCalcField calcField = new AbstractCalcField() {
			public String getOrderByField() {
				return null;
			}
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				NotasCand registo = (NotasCand)record;
				try {
					if("assocCurso".equals(calcFieldID)) {
						// "S" when at least one of the candidate's non-UCI course priorities has a
						// course-grade entry with this row's grade code; otherwise "N".
						Boolean assocCurso = !Prioridade.getDataSetInstance().query()
								   			    .addJoin(Prioridade.FK().cursoInstituic().notasCursos(), JoinType.NORMAL)
								   			    .equals(Prioridade.FK().id().CODELECTIVO(), registo.getId().getCodeLectivo())
								   			    .equals(Prioridade.FK().id().CODECANDIDATO(), String.valueOf(registo.getId().getCodeCandidato()))
								   			    .equals(Prioridade.FK().UCI(),"N")
								   			    .equals(Prioridade.FK().cursoInstituic().notasCursos().tableNotas().CODENOTA(), registo.getId().getCodeNota().toString())
								   			    .asList().isEmpty();
						if(assocCurso) {
							return "S";
						} else {
							return "N";
						}			   			  
					}
					else {
						Candidatos candidato = getCandidato();
						// "S" when an association exists for this year, this grade code and the
						// candidate's candidature regime; otherwise "N".
						Boolean assocRegime = !AssocNotLetReg.getDataSetInstance().query()
												.equals(AssocNotLetReg.FK().tableLectivo().CODELECTIVO(), registo.getId().getCodeLectivo())
												.equals(AssocNotLetReg.FK().tableNotas().CODENOTA(), String.valueOf(registo.getId().getCodeNota()))
												.equals(AssocNotLetReg.FK().tableRegCand().CODEREGCAND(), candidato.getTableRegCand().getCodeRegCand().toString())
												.asList().isEmpty();
						if(!assocRegime){
							return "N";
						}else{
							return "S";
						}
					}
				}
					catch(Exception e)
					{
						// Any failure is printed and the method falls through to null, so the cell
						// shows empty rather than failing the whole grid.
						e.printStackTrace();
					}
				return null;
			}
		};
		response.addCalculatedField("assocCurso",calcField);
		response.addCalculatedField("assocRegime",calcField);
		response.addCalculatedField("consulta", new ClassificacoesCalcField(context, messages));
		

		response.addFilter(new Filter(NotasCand.FK().candidatos().IDCANDIDATO(), FilterType.EQUALS, getCandidato().getIdCandidato().toString()));
		// REST handling is enabled, and the next three flags all get the negation of
		// getDadosCandidatoProtegidos. A protected candidate therefore gets all three false.
		response.setHandleRESTActions(true, !getDadosCandidatoProtegidos(),!getDadosCandidatoProtegidos(),!getDadosCandidatoProtegidos(),null);
		// On POST the key is built as year, candidate and the chosen tableNotas.codeNota, then
		// used as the id default for the new record. A missing or non-numeric grade code makes
		// Long.valueOf throw.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			Map<String,String> params = response.getBeanAttributesFromJSONRequestBody(context);
			String nota = params.get("tableNotas.codeNota");
			NotasCandId id = new NotasCandId(); 
				id.setCodeLectivo(getCandidato().getId().getCodeLectivo());
				id.setCodeCandidato(getCandidato().getId().getCodeCandidato());
				id.setCodeNota(Long.valueOf(nota));
			response.addDefaultValueForNewRecords(NotasCand.FK().id().path(), id.getIdAsString());
		}

		return response;
	}
	
	/**
	 * Lists the exams that make up one entrance test in one year. Each row gets a connector label
	 * and a flag saying whether the candidate sat it. Requires codeletivo and a numeric codenota;
	 * otherwise it returns null.
	 */
	@OnAJAX("classificacoesExames")
	public IJSONResponse getClassificacoesExames() throws Exception {
		Map<String,Object> params = context.getRequest().getParameters();
        
		String anoLetivo = (String) params.get("codeletivo");
		String provaIngresso = (String) params.get("codenota");
        
		try {	
			// The parse only validates the value, and its result is discarded. On failure
			// provaIngresso becomes null, so the method returns null.
			Long.parseLong(provaIngresso);
		} catch(Exception e) {
			provaIngresso = null;
		}
        
		if( anoLetivo != null && provaIngresso != null) {

			StringBuilder sb = new StringBuilder();
			sb.append("select cd_exame, manu_css.devolve_ds_tbexames(cd_exame) ||' ('|| cd_exame ||')' ds_exame,\n");
			// cond labels each exam. It is null when the test has a single set. For the first exam
			// of a set, compared by 4-digit zero-padded code, it is null in set 1 and "ou" in
			// other sets. For other exams it is "e" when the set has other exams, else "ou".
			// Example: set 1 holds 101 and 105, set 2 holds 200; the labels are 101 null, 105 "e",
			// 200 "ou".
			sb.append("       decode(/* prova não tem mais conjuntos */\n");
			sb.append("              (select count(*)\n");
			sb.append("               from   tbexames_prving c\n");
			sb.append("               where  c.cd_lectivo = t.cd_lectivo\n");
			sb.append("               and    c.cd_prv_ing = t.cd_prv_ing\n");
			sb.append("               and    c.conjunto  <> t.conjunto), \n");
			sb.append("               0, null,\n");
			sb.append("                  decode(/* exame é igual ao 1º exame do conjunto */ \n");
			sb.append("                         lpad(cd_exame, 4, '0'), \n");
			sb.append("                         (select min(lpad(cd_exame, 4, '0'))\n");
			sb.append("                          from   tbexames_prving c\n");
			sb.append("                          where  c.cd_lectivo = t.cd_lectivo\n");
			sb.append("                          and    c.cd_prv_ing = t.cd_prv_ing\n");
			sb.append("                          and    c.conjunto   = t.conjunto),\n");
			sb.append("                                 decode(/* é o 1º conjunto da prova */\n");
			sb.append("                                        t.conjunto, 1, null, 'ou'),\n");
			sb.append("                          decode(/* existem mais exames associados ao mesmo conjunto */\n");
			sb.append("                                 (select count(*)\n");
			sb.append("                                  from   tbexames_prving c\n");
			sb.append("                                  where  c.cd_lectivo = t.cd_lectivo\n");
			sb.append("                                  and    c.cd_prv_ing = t.cd_prv_ing\n");
			sb.append("                                  and    c.conjunto   = t.conjunto\n");
			sb.append("                                  and    c.cd_exame  <> t.cd_exame), 0, 'ou', 'e'))) cond,\n");
			// realizou is "S" when the candidate's exam view row has a grade in any of the three
			// calls, otherwise "N".
			sb.append("       (select decode(count(*), 0, 'N', 'S')\n");
			sb.append("        from   vwexames_cand e\n");
			sb.append("        where  e.cd_lectivo   = t.cd_lectivo\n");
			sb.append("        and    e.cd_exame     = t.cd_exame\n");
			sb.append("        and    e.cd_candidato = " + getCandidato().getId().getCodeCandidato() + "\n");
			sb.append("        and   ((e.nt_chamada1 is not null) or\n");
			sb.append("               (e.nt_chamada2 is not null) or\n");
			sb.append("               (e.nt_chamada3 is not null))) realizou\n");
			sb.append("from   tbexames_prving t\n");
			// escapar plicas do valor recebido no pedido
			sb.append("where  t.cd_lectivo = '" + anoLetivo.replace("'", "''") + "'\n");
			// Inserted unquoted because it passed Long.parseLong above. The year string is
			// quote-escaped on the previous line.
			sb.append("and    t.cd_prv_ing = " + provaIngresso + "\n");
			sb.append("order by cd_lectivo, cd_prv_ing, conjunto, cd_exame\n");
			
			// The raw SQL runs through an Oracle-dialect SQLDataSet on the current session, and
			// the grid serves its generic rows unchanged.
			SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), sb.toString(), SQLDialect.ORACLE);
			
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>((IDataSet) ds);
	
			return response;
			
		} else {
			return null;
		}
	}
	
	/**
	 * Grid of the candidate's own averages: CandClassific rows joined to the candidate, with the
	 * course left-outer-joined and filtered to a null course code, so per-course averages are
	 * excluded.
	 */
	@OnAJAX("classificacoesMediaCandidato")
	public IJSONResponse getClassificacoesMediaCandidato() throws Exception{
		JSONResponseDataSetGrid<CandClassific> response = new JSONResponseDataSetGrid<CandClassific>((IDataSet) CandClassific.getDataSetInstance());
		
		response.addFields(CandClassific.Fields.values());
		response.addField(CandClassific.FK().tableNotas().CODENOTA(), JoinType.NORMAL);
		response.addField(CandClassific.FK().tableNotas().DESCNOTA(), JoinType.NORMAL);
		response.addField(CandClassific.FK().tableNotas().NUMBERCOEFICI(), JoinType.NORMAL);
		response.addField(CandClassific.FK().tableNotas().PROVAING(), JoinType.NORMAL);
		// Weighting shown: the row's own coefficient when set, otherwise the grade table's default
		// coefficient.
		response.addCalculatedField("ponderacaoCalc", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return null;
			}
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				CandClassific registo = (CandClassific) record;
				if(registo.getNumberCoefici() != null) {
					return String.valueOf(registo.getNumberCoefici());
				} else {
					return String.valueOf(registo.getTableNotas().getNumberCoefici());
				}
			}
		});
		response.addJoin(CandClassific.FK().candidatos(), JoinType.NORMAL);
		response.addJoin(CandClassific.FK().cursoInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addFilter(new Filter(CandClassific.FK().candidatos().id().CODELECTIVO(), FilterType.EQUALS, getCandidato().getId().getCodeLectivo()));
		response.addFilter(new Filter(CandClassific.FK().candidatos().id().CODECANDIDATO(), FilterType.EQUALS, getCandidato().getId().getCodeCandidato().toString()));
		// Because the course is left-outer-joined, this IS_NULL filter keeps only rows that have
		// no course attached.
		response.addFilter(new Filter(CandClassific.FK().cursoInstituic().id().CODECURSO(), FilterType.IS_NULL));
		
		return response;
	}
		
		

	/**
	 * Grades configured for one course and institution, each paired with the candidate's stored
	 * average for that course and grade. Invalid or missing codecurso or codeinstituicao switch
	 * the filter to course code -1 instead of leaving it unfiltered.
	 */
	@OnAJAX("classificacoesMediaCurso")
	public IJSONResponse getClassificacoesMediaCurso() throws Exception {
		Map<String,Object> params = this.context.getRequest().getParameters();
		String codeCurso = (String) params.get("codecurso");
		String codeInstituicao = (String) params.get("codeinstituicao");
		try {
			// Both codes must parse as longs; if either fails, both are nulled together.
			Long.parseLong(codeCurso);
			Long.parseLong(codeInstituicao);
		} catch (Exception e) {
			codeCurso = null;
			codeInstituicao = null;
		}
		JSONResponseDataSetGrid<NotasCurso> response = new JSONResponseDataSetGrid((IDataSet) NotasCurso.getDataSetInstance());
		
		response.addFields(NotasCurso.Fields.values());
		response.addField(NotasCurso.FK().tableNotas().CODENOTA(), JoinType.NORMAL);
		response.addField(NotasCurso.FK().tableNotas().DESCNOTA(), JoinType.NORMAL);
		response.addField(NotasCurso.FK().tableNotas().NUMBERCOEFICI(), JoinType.NORMAL);
		response.addField(NotasCurso.FK().tableNotas().PROVAING(), JoinType.NORMAL);
				
		// One calc field instance serves three columns. prepareData looks up the averages for the
		// result rows into cache, and getValue only reads that cache by the NotasCurso id string.
		AbstractCalcField calcField = new AbstractCalcField() {
			final Map<String, CandClassific> cache = new HashMap();
			public String getOrderByField() {
				return null;
			}
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				NotasCurso registo = (NotasCurso) record;
				// A row with no cached average shows "*" as its grade, no date and no weighting.
				CandClassific media = this.cache.get(registo.getId().getIdAsString());
				if ("notaCalc".equals(calcFieldID)) {
					if (media != null) {
						return String.valueOf(media.getNumberNota());
					}
					return "*";
				}
				if (("dataCalc".equals(calcFieldID)) && (media != null)) {
					return DateUtils.simpleDateToString(media.getDateNota());
				}
				// The weighting prefers the coefficient stored on the average, then falls back to
				// the course-grade coefficient. It is null when there is no average at all.
				if ("ponderacaoCalc".equals(calcFieldID)) {
					if (media == null) {
						return null;
					}
					if (media.getNumberCoefici() != null) {
						return String.valueOf(media.getNumberCoefici());
					}
					return String.valueOf(registo.getNumberCoefici());
				}
				return null;
			}

			@Override
			public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
				// Runs one CandClassific query per result row, matching year, candidate, course,
				// institution and grade of that row. Null or empty results leave the cache empty.
				if ((results != null) && (!results.isEmpty())) {
					for (IBeanAttributes result : results) {
						CandClassific media = null;
						try {
							media = (CandClassific) CandClassific.getDataSetInstance().query().equals(CandClassific.FK().candidatos().id().CODELECTIVO(), 
																									  getCandidato().getId().getCodeLectivo())
																									  	.equals(CandClassific.FK().candidatos().id().CODECANDIDATO(),
																									  			getCandidato().getId().getCodeCandidato().toString())
																									  					.equals(CandClassific.FK().cursoInstituic().id().CODECURSO(),
																											  				String.valueOf(((NotasCurso) result).getId().getCodeCurso()))
																											  						.equals(CandClassific.FK().cursoInstituic().id().CODEINSTITUIC(),
																																			String.valueOf(((NotasCurso) result).getId().getCodeInstituic()))
																																			.equals(CandClassific.FK().tableNotas().CODENOTA(),
																																					String.valueOf(((NotasCurso) result).getId().getCodeNota()))
																																					.singleValue();
						}
						catch (Exception e) {
							// A failed lookup is printed and the row stays uncached, so its grade
							// shows "*".
							e.printStackTrace();
						}
						if (media != null) {
							this.cache.put(((NotasCurso) result).getId().getIdAsString(), media);
						}
					}
				}
			}
		};
		response.addCalculatedField("notaCalc", calcField);
		response.addCalculatedField("dataCalc", calcField);
		response.addCalculatedField("ponderacaoCalc", calcField);
		response.addJoin(NotasCurso.FK().cursoInstituic(), JoinType.NORMAL);
		if ((codeCurso != null) && (codeInstituicao != null)) {
			response.addFilter(new Filter(NotasCurso.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));
			response.addFilter(new Filter(NotasCurso.FK().id().CODEINSTITUIC(), FilterType.EQUALS, codeInstituicao));
		} else {
			response.addFilter(new Filter(NotasCurso.FK().id().CODECURSO(), FilterType.EQUALS, "-1"));
		}
		return response;
	}

	/**
	 * Choice list of grades the candidate does not have yet. It uses an extended SQL filter where
	 * {codeNota} stands for the mapped column and the subquery reads notas_cand for this year and
	 * candidate.
	 */
	@OnAJAX("classificacoesParaEscolha")
	public IJSONResponse getClassificacoesParaEscolha() throws Exception {
		JSONResponseDataSetGrid<TableNotas> response = new JSONResponseDataSetGrid((IDataSet) TableNotas.getDataSetInstance());
		response.addFields(TableNotas.Fields.values());
		response.addCalculatedField("descricaoCalc", new ConcatenateFields("codeNota,descNota", " - "));
		
		String filtroAnoLetivo = getCandidato().getId().getCodeLectivo();
		String filtroCandidato = String.valueOf(getCandidato().getId().getCodeCandidato());
		response.addFilter(new Filter(FilterType.EXTENDED_SQL, new StringBuilder().append("{codeNota} not in (select cd_nota from notas_cand where cd_lectivo = '")
											.append(filtroAnoLetivo).append("' and cd_candidato = ").append(filtroCandidato).append(")").toString()));

		response.sortBy("codeNota");
		
		return response;
	}
	
	
	/**
	 * Returns the document id of the candidate's proof record of type "C", or null when there is
	 * none. The key is year, candidate and type.
	 */
	public String getComprovativoDocumentId() throws Exception {
		String result = null;

		ComprovativoCandId id = new ComprovativoCandId();
		
		id.setCodeLectivo(getCandidato().getId().getCodeLectivo());
		id.setCodeCandidato(getCandidato().getId().getCodeCandidato());
		// The get runs inside a begin/commit pair of its own.
		id.setTipoComprovativo("C");
		
		alratro.getSession().beginTransaction();
		ComprovativoCand comprovativoCand = alratro.getCSS().getComprovativoCandDataSet().get(id);
		alratro.getSession().getTransaction().commit();
		
		if (comprovativoCand != null) {
			result = comprovativoCand.getIdDocumento();
		}
		return result;
	}
	
	
	/**
	 * Lists the available average-calculation methods, always with a default entry of id -1. With
	 * per-course configuration they come from the course tables for the course and institution in
	 * idparacalcmedia; otherwise from the general tables. Returns null when no SQL was built.
	 */
	@OnAJAX("conjuntosCalculoMedia")
	public IJSONResponse getConjuntosCalculoMedia() throws Exception
	{
		StringBuffer sql = new StringBuffer();
		if (this.getConfiguracaoPorCurso())
		{
			Map<String, Object> params = this.context.getRequest().getParameters();
			String id = (String) params.get("idparacalcmedia");
			if (StringUtils.isNotBlank(id))
			{
				// Course is read from part 2 and institution from part 3 of idparacalcmedia.
				// Non-numeric values null both codes and the method returns null. A blank id
				// leaves sql empty, which also ends in null.
				String codeCurso = id.split(":")[2];
				String codeInstituicao = id.split(":")[3];
				try
				{
					Long.parseLong(codeCurso);
					Long.parseLong(codeInstituicao);
				}
				catch (Exception e)
				{
					codeCurso = null;
					codeInstituicao = null;
				}
				if ((codeCurso == null) || (codeInstituicao == null)) {
					return null;
				}
				sql.append("select id, descricao, classificacoes\n");
				sql.append("from  (select c.id, c.descricao,\n");
				// For each method, its detail rows are aggregated as "description (weight%)".
				// to_char with FM99990.00 prints two decimals without padding, so 50 becomes
				// "50.00"; commas in the aggregated text become " | ".
				sql.append("       (select replace(string_agg(manu_css.devolve_ds_nota(d.cd_classificacao) ||' ('||\n");
				sql.append("                               to_char(d.ponderacao, 'FM99990.00') ||'%)'), ',', ' | ')\n");
				sql.append("              from   class_media_curso_det d\n");
				sql.append("              where  d.id_class_media_curso = c.id) classificacoes\n");
				sql.append("       from   class_media_curso c\n");
				sql.append("       where  c.cd_curso     = " + codeCurso + "\n");
				sql.append("       and    c.cd_instituic = " + codeInstituicao + "\n");
				sql.append("       union\n");
				// The union adds a fixed row with id -1 and a default-method label and no
				// classificacoes, so the list is never empty when the SQL runs.
				sql.append("       select -1 id, 'Método de cálculo por defeito' descricao,\n");
				sql.append("              null classificacoes\n");
				sql.append("       from   dual)\n");
			}
		}
		else
		{
			sql.append("select id, descricao, classificacoes\n");
			sql.append("from  (select c.id, c.descricao,\n");
			sql.append("             (select replace(string_agg(manu_css.devolve_ds_nota(d.cd_classificacao) ||' ('||\n");
			sql.append("                                       to_char(d.ponderacao, 'FM99990.00') ||'%)'), ',', ' | ')\n");
			sql.append("              from   tbclass_media_det d\n");
			sql.append("              where  d.id_class_media = c.id) classificacoes\n");
			sql.append("       from   tbclass_media c\n");
			sql.append("       union\n");
			sql.append("       select -1 id, 'Método de cálculo por defeito' descricao,\n");
			sql.append("              null classificacoes\n");
			sql.append("       from   dual)\n");
		}
		if (sql.length() > 0)
		{
			SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
            
			Query<GenericBeanAttributes> query = ds.query();
            
			CaseInsensitiveHashMap<AttributeDefinition> definicaoCampos = ds.getAttributesDefinition();
            
			// The query runs once and its rows are copied into an in-memory ListDataSet keyed on
			// the ID column, reusing the SQL column definitions.
			ListDataSet<GenericBeanAttributes> conjuntos = new ListDataSet(GenericBeanAttributes.class, "ID", query.asList(), definicaoCampos);
            
			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(conjuntos);
			response.addField("descricao");
			response.addField("classificacoes");
			response.sortBy("id");
            
			return response;
		}
		return null;
	}
	
	
	/**
	 * Grid of the candidate's contingents, always sorted by codeOrdem. POST places a new
	 * contingent at the end of the order. PUT moves one contingent up or down by swapping order
	 * numbers with its neighbour.
	 */
	@OnAJAX("contingentes")
	public IJSONResponse getContingentes() throws Exception {
		JSONResponseDataSetGrid<ContigCand> response = new JSONResponseDataSetGrid((IDataSet) ContigCand.getDataSetInstance());

		response.setFields(ContigCand.Fields.values());
		response.addField(ContigCand.FK().tableContigente().CODECONTIGENTE(), JoinType.NORMAL);
		response.addField(ContigCand.FK().tableContigente().DESCCONTIGENTE(), JoinType.NORMAL);
		
		response.addCalculatedField("ordemCalc", new ContingentesOrdemCalcField(context,messages));
		response.addCalculatedField("acoesCalc", new ContingentesCalcField(context,messages));
		

		response.addFilter(new Filter(ContigCand.FK().candidatos().IDCANDIDATO(), FilterType.EQUALS, getCandidato().getIdCandidato().toString()));
		response.setHandleRESTActions(true, !getDadosCandidatoProtegidos(),!getDadosCandidatoProtegidos(),!getDadosCandidatoProtegidos(),null);
		// A mandatory sort keeps rows in codeOrdem order, which the up/down moves rely on.
		response.addMandatorySort(new Sort(SortMode.ASCENDING,"codeOrdem"));
		
		// New rows get key year, candidate and the chosen contingent, and order max plus 1.
		// Example: existing orders 1, 2 and 3 give the new row 4; with no rows it gets 1.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			Map<String,String> params = response.getBeanAttributesFromJSONRequestBody(context);
			String contingente = params.get("tableContigente.codeContigente");
			
			// set ID
			ContigCandId id = new ContigCandId(); 
				id.setCodeLectivo(getCandidato().getId().getCodeLectivo());
				id.setCodeCandidato(getCandidato().getId().getCodeCandidato());
				id.setCodeContigente(Long.valueOf(contingente));
						
			// insere automaticamente na ultima ordem
			ContigCand max =(ContigCand) ContigCand.getDataSetInstance().query()
								.equals(ContigCand.FK().candidatos().id().CODELECTIVO(), getCandidato().getId().getCodeLectivo())
								.equals(ContigCand.FK().candidatos().id().CODECANDIDATO(), getCandidato().getId().getCodeCandidato().toString())
								.sortBy("codeOrdem", SortMode.DESCENDING).singleValue();
			Long ordem = 1L;
			
			// set ordem
			if (max!=null) {
			  ordem =  max.getCodeOrdem()+1L; 
			}
		
			response.addDefaultValueForNewRecords(ContigCand.FK().id().path(), id.getIdAsString());	
			response.addDefaultValueForNewRecords("codeOrdem",ordem);
		
		} else if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			
			// obter ID e ordem
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			// The body carries the row id and ordem, where "+1" means move up to a lower number
			// and "-1" means move down to a higher one. Other values leave newOrder at -1, so
			// nothing changes.
			String idContingente = params.get("id");
			String acao = params.get("ordem");
			
			if (StringUtils.isNotBlank(idContingente) &&
				StringUtils.isNotBlank(acao)) {
			
				// obter a linha que vamos ordenar
				ContigCand contingenteParaOrdenar = (ContigCand) ContigCand.getDataSetInstance().get(idContingente);
				
				// obter ultima ordem ja atribuida
				Integer ordemMaximaGeral = new Integer(((ContigCand) ContigCand.getDataSetInstance().query()
				      .addFilter(new Filter(ContigCand.FK().candidatos().IDCANDIDATO(), FilterType.EQUALS, String.valueOf(getCandidato().getIdCandidato())))
			          .sortBy("codeOrdem", SortMode.DESCENDING).singleValue()).getAttributeAsString("codeOrdem"));
				
				// calcular ordem atual
				Integer newOrder = -1;
				Integer currentOrder = contingenteParaOrdenar.getCodeOrdem().intValue();
				
				// se for a primeira linha nao dar para subir
				if (currentOrder.equals(1) && acao.equals("+1")) {
					// Row 1 cannot move up and the last row cannot move down. Otherwise "+1" on
					// order 3 gives 2 and "-1" on order 3 gives 4.
					newOrder = -1;
				// se for a ultima linha nao dar para descer
				} else if (currentOrder.equals(ordemMaximaGeral) && acao.equals("-1")) {
					newOrder = -1;
				// se premir botao subir sobe uma ordem
				} else if (acao.equals("+1")) {
					newOrder = currentOrder - 1;
				// se premir botao descer desce uma ordem
				} else if (acao.equals("-1")) {
					newOrder = currentOrder + 1;
				}
				
				// se realmente estiver a tentar alterar
				if (newOrder != -1) {
					
					// obter transação ativa
 					boolean wasInTransaction = alratro.getSession().getTransaction() != null && alratro.getSession().getTransaction().isActive();
					if (!wasInTransaction) {
						alratro.getSession().beginTransaction();
					}
					
					// obter o registo que estamos a querer substituir em termos de orden
					ContigCand contingenteNaOrdem = (ContigCand) ContigCand.getDataSetInstance().query()
										.addFilter(new Filter(ContigCand.FK().candidatos().IDCANDIDATO(), FilterType.EQUALS, String.valueOf(getCandidato().getIdCandidato())))
										.addFilter(new Filter("codeOrdem", FilterType.EQUALS, newOrder + ""))
										.singleValue();
					
					// atualiza o registo que ordenamos
					contingenteParaOrdenar.setCodeOrdem(newOrder.longValue());
					// The moved row takes the target number, and the row that held it takes the
					// old number. Example: row at 2 moving up goes to 1 and the former 1 goes to
					// 2. If no row holds the target, only the moved row changes.
					ContigCand.getDataSetInstance().update(contingenteParaOrdenar);
					
					// atualiza o registo qeu passou a outra ordem
					if (contingenteNaOrdem != null) {
						contingenteNaOrdem.setCodeOrdem(currentOrder.longValue());
						ContigCand.getDataSetInstance().update(contingenteNaOrdem);
					}
					
					// fecha transação
					if (!wasInTransaction) {
						alratro.getSession().getTransaction().commit();
					}
					
				}				
			}
		}
		
		
		return response;
	}

	
	/**
	 * Documents a candidate must deliver for one contingent, with icon columns for accepted and
	 * valid and an actions column. Requires codeletivo plus numeric codecandidato and
	 * codecontingente; otherwise the year filter is "-", which matches no real year value.
	 */
	@OnAJAX("contingentesDocumentos")
	public IJSONResponse getContingentesDocumentos() throws Exception {
		Map<String,Object> params = this.context.getRequest().getParameters();
		String anoLetivo = (String) params.get("codeletivo");
		String codeCandidato = (String) params.get("codecandidato");
		String codeContingente = (String) params.get("codecontingente");
		
		// Both codes must parse as longs; one failure nulls both, and the grid takes the "-"
		// filter branch.
		try {
			Long.parseLong(codeCandidato);
			Long.parseLong(codeContingente);
		} catch(Exception e) {
			codeCandidato = null;
			codeContingente = null;
		}
		
		JSONResponseDataSetGrid<DocCand> response = new JSONResponseDataSetGrid((IDataSet) DocCand.getDataSetInstance());
		response.setFields(DocCand.Fields.values());
		response.addField(DocCand.FK().docEntregar().tableDocCand().CODEDOCUMENTO(), JoinType.NORMAL);
		response.addField(DocCand.FK().docEntregar().tableDocCand().DESCDOCUMENTO(), JoinType.NORMAL);
		response.addField(DocCand.FK().docEntregar().OBRIGATORIO(), JoinType.NORMAL);
		
		
		// icons aceite/valido
		AbstractCalcField calcField = new AbstractCalcField(){
			@Override
			public String getOrderByField() {
				return null;
			}
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				// aceiteCalc reads aceite; any other column id, here validoCalc, reads valido.
				DocCand registo = (DocCand)record;
				String valor = null;
				if( "aceiteCalc".equals(calcFieldID) ){
					valor = registo.getAceite();	
				} else {
					valor = registo.getValido();
				}
				
				// No icon when the flag is null or the document is not delivered. A delivered
				// document gets the OK icon for "S" and the error icon, with the "nao" message as
				// alt and title, for anything else.
				if( valor == null ){
					return null;
				}
				
				if ("S".equals(registo.getEntregue())) {
					if ("S".equals(valor)) {
						return "<img src=\"img/spacer.gif\" class=\"inlineOK iconImage\">";
					} else {
						return "<img "
								+ "src=\"img/spacer.gif\" "
								+ "class=\"inlineError iconImage\" "
								+ " alt=\""
								+ messages.get("nao")
								+ "\" title=\""
								+ messages.get("nao")
								+ "\">";
					}
					
				} else {
					return null;
				}
			}
		};
		response.addCalculatedField("aceiteCalc",calcField);
		response.addCalculatedField("validoCalc",calcField);
		
		// icon de edição/acoes do registo
		response.addCalculatedField("acoesCalc", new DocumentosCalcField(messages,alratro, getDadosCandidatoProtegidos()));	
		
		// The three calc columns produce HTML or actions, so they are left out of grid exports.
		response.getFieldsToExcludeFromExport().add("aceiteCalc");
		response.getFieldsToExcludeFromExport().add("validoCalc");
		response.getFieldsToExcludeFromExport().add("acoesCalc");
		
		if (anoLetivo != null && codeCandidato != null && codeContingente != null) {
			response.addFilter(new Filter(DocCand.FK().id().CODELECTIVO(), FilterType.EQUALS, anoLetivo));
			response.addFilter(new Filter(DocCand.FK().id().CODECANDIDATO(), FilterType.EQUALS, codeCandidato));
			response.addFilter(new Filter(DocCand.FK().id().CODECONTIGENTE(), FilterType.EQUALS, codeContingente));
			response.setHandleRESTActions(true, !getDadosCandidatoProtegidos(),!getDadosCandidatoProtegidos(),!getDadosCandidatoProtegidos(),null);
			if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
				// On POST the document code comes from the body and the contingent from the
				// request. Year and candidate come from the current candidate rather than from the
				// request parameters. A non-numeric document code makes Long.valueOf throw.
				Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);
				String documento = fields.get("docEntregar.tableDocCand.codeDocumento");
			    
				// id tabela doc_cand
				DocCandId id = new DocCandId();
					// Two keys are preset: the doc_cand key for the new row and the doc_entregar
					// key linking it to the required-document definition for that year and
					// contingent.
					id.setCodeLectivo(getCandidato().getId().getCodeLectivo());
					id.setCodeCandidato(getCandidato().getId().getCodeCandidato());
					id.setCodeContigente(Long.valueOf(codeContingente));
					id.setCodeDocumento(Long.valueOf(documento));
					
				// id tabela doc_entregar
				DocEntregarId idDoc = new DocEntregarId();
					idDoc.setCodeLectivo(getCandidato().getId().getCodeLectivo());
					idDoc.setCodeContigente(Long.valueOf(codeContingente));
					idDoc.setCodeDocumento(Long.valueOf(documento));
				
				// set valores por defeito
				response.addDefaultValueForNewRecords(DocCand.FK().id().path(), id.getIdAsString());
				response.addDefaultValueForNewRecords(DocCand.FK().docEntregar().id().path(), idDoc.getIdAsString());
					
			}
		} else {
			response.addFilter(new Filter(DocCand.FK().id().CODELECTIVO(), FilterType.EQUALS, "-"));
		}
		return response;
	}

	/**
	 * Choice list of contingents the candidate has not yet chosen and that are associated with the
	 * candidate's candidature regime, both checked through extended SQL subqueries.
	 */
	@OnAJAX("contingentesParaEscolha")
	public IJSONResponse getContingentesParaEscolha() throws Exception {
		JSONResponseDataSetGrid<TableContigente> response = new JSONResponseDataSetGrid((IDataSet) TableContigente.getDataSetInstance());
		response.addFields(TableContigente.Fields.values());
		response.addCalculatedField("descricaoCalc", new ConcatenateFields("codeContigente,descContigente", " - "));
		
		String filtroAnoLetivo = getCandidato().getId().getCodeLectivo();
		String filtroCandidato = String.valueOf(getCandidato().getId().getCodeCandidato());
		String filtroRegime = String.valueOf(getCandidato().getTableRegCand().getCodeRegCand());
		
		response.addFilter(new Filter(FilterType.EXTENDED_SQL, new StringBuilder().append("{codeContigente} not in (select cd_contigente from contig_cand where cd_lectivo = '")
											.append(filtroAnoLetivo).append("' and cd_candidato = ").append(filtroCandidato).append(") and {").append("codeContigente").append("} in (select cd_contigente from assoc_ctg_reg_cand where cd_reg_cand = ").append(filtroRegime).append(")").toString()));
		response.sortBy("codeNota");
		
		return response;
	}

	/**
	 * Grid of the candidate's course priorities, restricted to uci "N". Adds course, institution
	 * and situation fields, shared state calc columns, an actions column built from the
	 * candidate's situation and regime, and a DB-computed order. DELETE removes a priority and
	 * reprocesses the whole candidature.
	 */
	@OnAJAX("cursos")
	public IJSONResponse getCursos() throws Exception {
		JSONResponseDataSetGrid<Prioridade> response = new JSONResponseDataSetGrid((IDataSet) Prioridade.getDataSetInstance());

		response.setFields(Prioridade.Fields.values());
		response.addField(Prioridade.FK().id().CODELECTIVO());		
		response.addField(Prioridade.FK().id().CODECANDIDATO());
		response.addField(Prioridade.FK().id().CODECURSO());
		response.addField(Prioridade.FK().id().CODEINSTITUIC());
		response.addField(Prioridade.FK().id().EDICAOID());
		response.addField(Prioridade.FK().cursoCandEdicao().NOME(), JoinType.NORMAL);
		response.addField(Prioridade.FK().cursoInstituic().cursoCand().CODECURSO(), JoinType.NORMAL);
		response.addField(Prioridade.FK().cursoInstituic().cursoCand().NAMECURSO(), JoinType.NORMAL);
		response.addField(Prioridade.FK().cursoInstituic().cursoCand().CURSOUCI(), JoinType.NORMAL);
		response.addField(Prioridade.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(), JoinType.NORMAL);
		response.addField(Prioridade.FK().cursoInstituic().tableInstituic().DESCINSTITUIC(), JoinType.NORMAL);
		response.addField(Prioridade.FK().cursoInstituic().tableInstituic().DESCINSTABR(), JoinType.NORMAL);
		response.addField(Prioridade.FK().tableSituacao().CODESITUACAO(),JoinType.LEFT_OUTER_JOIN);
		
		// Shows the abbreviated institution name and falls back to the full name when the
		// abbreviation is null.
		response.addCalculatedField("instituicaoCalc", new NVL(Prioridade.FK().cursoInstituic().tableInstituic().DESCINSTABR(),
																 Prioridade.FK().cursoInstituic().tableInstituic().DESCINSTITUIC()));	
		// coluna estado (calc field)
		CursosCalcField calcField = new CursosCalcField(context,messages,getDadosCandidatoProtegidos());
		// One CursosCalcField instance answers four columns, told apart by the column id passed to
		// it.
		response.addCalculatedField("estadoCalc",calcField);		
		response.addCalculatedField("infoAdmissaoCalc",calcField);
		response.addCalculatedField("situacaoCalc",calcField);
		response.addCalculatedField("mediaCalc",calcField);
		
	    // coluna ações
		response.addCalculatedField("acoesCalc", new CursosAcoesCalcField(context,
																		  messages,
																		  getCandidato().getTableSituacao().getCodeSituacao(),
																		  getCandidato().getTableRegCand().getCodeRegCand(),
																		  getCandidato().getTableRegCand().getAltAdmitido(),
																		  this.getConfigCSS().getAtivarSitPrioridade()));
	
		// ordem
		String ordemExpression = "manu_css.devolve_ordem({anoletivo}, {candidato}, {curso}, {instituicao}, {edicao})";
		// Each row's order comes from a database function called with the row's key values bound
		// to the named placeholders, and the result is typed as a string.
		response.addSQLExpressionField("ordemCalc", ordemExpression, StandardBasicTypes.STRING,
				"anoletivo", Prioridade.FK().id().CODELECTIVO(),
				"candidato", Prioridade.FK().id().CODECANDIDATO(),
				"curso", Prioridade.FK().id().CODECURSO(),
				"instituicao", Prioridade.FK().id().CODEINSTITUIC(),
				"edicao", Prioridade.FK().id().EDICAOID());
		
		// Verificar se existem grupos de pre-requisitos por realizar
		String grupoExpression = "manu_css.existe_grupos_cand_por_realiz({anoletivo}, {candidato}, {curso})";
		// Per-row flag from a database function that checks for pre-requisite groups still to be
		// done for the candidate's course.
		response.addSQLExpressionField("preReqPorRealizarCalc", grupoExpression, StandardBasicTypes.STRING,
				"anoletivo", Prioridade.FK().id().CODELECTIVO(),
				"candidato", Prioridade.FK().id().CODECANDIDATO(),
				"curso", Prioridade.FK().id().CODECURSO());
		
		response.addFilter(new Filter(Prioridade.FK().candidatos().IDCANDIDATO(), FilterType.EQUALS, getCandidato().getIdCandidato().toString()));
		// Only uci "N" priorities are listed, matching the other priority queries in this stage.
		response.addFilter(new Filter("uci",FilterType.EQUALS, "N"));
		response.setHandleRESTActions(true, !getDadosCandidatoProtegidos(),!getDadosCandidatoProtegidos(),!getDadosCandidatoProtegidos(),null);
		// On DELETE the priority id comes from the JSON body, and afterwards the candidature
		// procedure runs so derived data reflects the removed course.
		if (this.context.getRequest().getRestAction() == RESTAction.DELETE) {
			Map<String,String> fields = response.getBeanAttributesFromJSONRequestBody(this.context);
			String id = fields.get("id");
			
			// elimina o curso da candidatura
			Prioridade.getDataSetInstance().delete(id);
				
			// obter transação ativa
		    boolean wasInTransaction = alratro.getSession().getTransaction() != null && alratro.getSession().getTransaction().isActive();
			if (!wasInTransaction) {
				alratro.getSession().beginTransaction();
			}
			
			// parametros
			boolean forcaAtualizacao = true;
			// Reprocessing forces an update and validates debt. It uses no pipe, no group status
			// change, no formalization and no self-liquidation; formalization by delivered
			// documents follows the CSS configuration setting.
			boolean validarDivida = true;
			String pipeName = null;
			boolean mudarStatusGrupo = false;
			boolean formalizarCand = false;
			boolean formalizarEntregDoc = CSSConfiguration.getInstance().getFormalizarCandidaturaComTodosDocumentosObrigatoriosEntregues();
			boolean autoLiquidacao = false;
		
			// executar
			CSSStoredProcedures.processarCandidatura(alratro.getSession(), 
												     codeLetivo, 
												     codeCandidato,
												     forcaAtualizacao, 
												     validarDivida, 
												     pipeName, 
												     mudarStatusGrupo, 
												     formalizarCand, 
												     formalizarEntregDoc, 
												     autoLiquidacao);
			
			if (!wasInTransaction) {
				alratro.getSession().getTransaction().commit();
			}
			
			// Tells the client the delete succeeded, with no extra message.
			response.setActionResponse(new RESTfullResponse(true,null));
		}

		// Rows are always sorted by codeOrdem.
		response.sortByMandatory("codeOrdem");
		return response;
	}

	@Override
	public boolean getDadosCandidatoProtegidos() throws Exception {
		// Protected only when the base check says so and the manual override does not apply. The
		// override needs permission for the current situation and the session flag equal to this
		// candidate's id. Example: base true, situation 10 with the feature granted and the flag
		// set gives false, so grids become writable. Objects.equals also treats a missing flag as
		// not equal.
		return super.getDadosCandidatoProtegidos() && (!temPermissaoParaEditarSit10e13() || !Objects.equals(context.getSession().getAttribute(CANDIDATO_EM_EDICAO_MANUAL_SESSION), getCandidato().getId().toString()));
	}

	@OnAJAX("documentosParaEscolha")
	public IJSONResponse getDocumentosParaEscolha() throws Exception {
		Map<String,Object> params = this.context.getRequest().getParameters();
		String anoLetivo = (String) params.get("codeletivo");
		String codeCandidato = (String) params.get("codecandidato");
		String codeContingente = (String) params.get("codecontingente");
		
		try {
			Long.parseLong(codeCandidato);
			Long.parseLong(codeContingente);
		} catch(Exception e) {
			codeCandidato = null;
			codeContingente = null;
		}
		
		JSONResponseDataSetComboBox<TableDocCand> response = new JSONResponseDataSetComboBox((IDataSet) TableDocCand.getDataSetInstance(), "descDocumento", true);
		
		if (anoLetivo != null && codeCandidato != null && codeContingente != null) {
			
			// Regime code used in the filter below so that documents without a regime, or with the
			// candidate's regime, both qualify.
			String codeRegCand = getCandidato().getTableRegCand().getCodeRegCand().toString();
			// escapar plicas do valor recebido no pedido
			String anoLetivoSql = anoLetivo.replace("'", "''");
			// Offers documents not yet recorded for this candidate and contingent that are
			// required for the contingent in that year. nvl treats a null regime as the
			// candidate's own, so regime-free requirements also match.
			response.addFilter(new Filter(FilterType.EXTENDED_SQL,
					new StringBuilder()
						.append("{codeDocumento} not in (select cd_documento from doc_cand ")
						.append("where cd_lectivo = '")
						.append(anoLetivoSql).append("' and cd_candidato = ").append(codeCandidato)
						.append(" and cd_contigente = ").append(codeContingente)
						.append(") and {").append("codeDocumento").append("} in (select cd_documento ")
						.append("from doc_entregar ")
						.append("where cd_lectivo = '").append(anoLetivoSql).append("' ")
						.append("and cd_contigente = ").append(codeContingente).append(" ")
						.append("and nvl(cd_reg_cand, ").append(codeRegCand).append(") = ").append(codeRegCand)
						.append(")")
						.toString()
			));
			
			response.setOrderByField("codeDocumento");
			
			return response;
		} else {
			return null;
		}
	}

	/**
	 * Grid of the candidate's exams with exam code and description. On POST it presets both the
	 * exam-candidate key and the key of the year's exam-grade table from the chosen exam.
	 */
	@OnAJAX("exames")
	public IJSONResponse getExames() throws Exception {
		JSONResponseDataSetGrid<ExamesCand> response = new JSONResponseDataSetGrid((IDataSet) ExamesCand.getDataSetInstance());
		
		response.setFields(ExamesCand.Fields.values());
		response.addField(ExamesCand.FK().tableNotasExame().tableExames().CODEEXAME(), JoinType.NORMAL);
		response.addField(ExamesCand.FK().tableNotasExame().tableExames().DESCEXAME(), JoinType.NORMAL);
		
		
		response.addFilter(new Filter(ExamesCand.FK().candidatos().IDCANDIDATO(), FilterType.EQUALS, getCandidato().getIdCandidato().toString()));
		response.setHandleRESTActions(true, !getDadosCandidatoProtegidos(),!getDadosCandidatoProtegidos(),!getDadosCandidatoProtegidos(),null);
		// A missing or non-numeric tableNotasExame.tableExames.codeExame throws
		// NumberFormatException from Long.valueOf.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			Map<String,String> params = response.getBeanAttributesFromJSONRequestBody(context);
			String exame = params.get("tableNotasExame.tableExames.codeExame");
			
			// set id
			ExamesCandId id = new ExamesCandId(); 
				id.setCodeLectivo(getCandidato().getId().getCodeLectivo());
				id.setCodeCandidato(getCandidato().getId().getCodeCandidato());
				id.setCodeExame(Long.valueOf(exame));
				
			// set id2
			TableNotasExameId idNotas = new TableNotasExameId();
				// The grade-table key uses only year and exam; the candidate is not part of it.
				idNotas.setCodeLectivo(getCandidato().getId().getCodeLectivo());
				idNotas.setCodeExame(Long.parseLong(exame));
				
			// valores default
			response.addDefaultValueForNewRecords(ExamesCand.FK().id().path(), id.getIdAsString());
			response.addDefaultValueForNewRecords(ExamesCand.FK().tableNotasExame().id().path(), idNotas.getIdAsString());
		}
		
		return response;
	}
	/**
	 * Choice list of exams not yet linked to the candidate for this year, sorted by exam code.
	 */
	@OnAJAX("examesParaEscolha")
	public IJSONResponse getExamesParaEscolha() throws Exception {
		JSONResponseDataSetGrid<TableExames> response = new JSONResponseDataSetGrid((IDataSet) TableExames.getDataSetInstance());
		response.addFields(TableExames.Fields.values());
		response.addCalculatedField("descricaoCalc", new ConcatenateFields("codeExame,descExame", " - "));
		
		String filtroAnoLetivo = getCandidato().getId().getCodeLectivo();
		String filtroCandidato = String.valueOf(getCandidato().getId().getCodeCandidato());
		
		response.addFilter(new Filter(FilterType.EXTENDED_SQL, new StringBuilder()
									.append("{codeExame} not in (select cd_exame from exames_cand where cd_lectivo = '").append(filtroAnoLetivo)
									.append("' and cd_candidato = ").append(filtroCandidato).append(") ").toString()));
		
		
		response.sortBy("codeExame");
		
		return response;
	}
	
	
	public String getExportacaoCSEAluno() {
		return this.exportacaoCSEAluno;
	}

	public String getExportacaoCSECurso() {
		return this.exportacaoCSECurso;
	}

	public String getExportacaoCSEEdicao() {
		return this.exportacaoCSEEdicao;
	}

	public String getExportacaoCSEInfo() {
		return this.exportacaoCSEInfo;
	}
	
	
	/**
	 * Grid of the candidate's pre-requisite groups with group and status descriptions and a
	 * per-group pre-requisite column. Write flags follow getDadosCandidatoProtegidos like the
	 * other grids.
	 */
	@OnAJAX("gruposPreRequisitos")
	public IJSONResponse getGruposPreRequisitos() throws Exception {
		JSONResponseDataSetGrid<GruposCand> response = new JSONResponseDataSetGrid((IDataSet) GruposCand.getDataSetInstance());
		response.setFields(GruposCand.Fields.values());
		response.addField(GruposCand.FK().tableGrupoPr().CODEGRUPOPR(), JoinType.NORMAL);
		response.addField(GruposCand.FK().tableGrupoPr().DESCGRUPOPR(), JoinType.NORMAL);
		response.addField(GruposCand.FK().tableStatusGruposPr().CODESTATUSGRUPOPR(), JoinType.NORMAL);
		response.addField(GruposCand.FK().tableStatusGruposPr().DESCSTATUSGRUPOPR(), JoinType.NORMAL);

		response.addCalculatedField("preRequisitos", new GruposPreRequisitosCalcField(this.context, this.messages));
	
		response.addFilter(new Filter(GruposCand.FK().candidatos().IDCANDIDATO(), FilterType.EQUALS, getCandidato().getIdCandidato().toString()));
		response.setHandleRESTActions(true, !getDadosCandidatoProtegidos(), !getDadosCandidatoProtegidos(), !getDadosCandidatoProtegidos(), null);

		return response;
	}

	@Override
	protected boolean getIsBO() {
		return true;
	}

	/**
	 * The edit button shows when the user may edit in the current situation and manual editing is
	 * not already active for this candidate. It mirrors the override check in
	 * getDadosCandidatoProtegidos.
	 */
	public boolean getMostraBotaoEditarDados() throws Exception {
		String currentManualID = (String) this.context.getSession().getAttribute(CANDIDATO_EM_EDICAO_MANUAL_SESSION);
		return this.temPermissaoParaEditarSit10e13() && (currentManualID == null || !currentManualID.equals(this.getCandidato().getId().toString()));
	}

	/**
	 * Two options in fixed order: "N" then "S", labelled from messages.
	 */
	public List<Option<String>> getOpcoesEnem() {
		List<Option<String>> list = new ArrayList();
		list.add(new Option("N", this.messages.get("naoTemEnem")));
		list.add(new Option("S", this.messages.get("temEnem")));
		return list;
	}
	
	
	/**
	 * Metodo que obtem o URL para obter a imagem do candidato
	 *
	 * @return
	 * @throws DataSetException
	 * @throws UnsupportedEncodingException
	 * @throws CryptoException
	 */
	public String getPhotoUrl() throws DataSetException, UnsupportedEncodingException, CryptoException {
		// Builds the photo query string from the database candidate, e.g.
		// "codCandidato=55&codLectivo=A&doit=...". doit is the encrypted session id plus the
		// doValidation flag, URL-encoded as UTF-8 so it fits in a URL. Returns "" when the
		// candidate is not in the database.
		String url = "";
		Candidatos candidatoInBD = getCandidatoInDB();
		if(candidatoInBD != null){
			url = "codCandidato=" + candidatoInBD.getId().getCodeCandidato() + "&codLectivo=" + candidatoInBD.getId().getCodeLectivo();
		}
		if(StringUtils.isNotBlank(url)){
			String sessionID = context.getSession().getSessionID();
			// doValidation a true para validar a sessao
			String validationUrl = sessionID + "&doValidation=true";
			url += ("&doit=" + URLEncoder.encode(DIFEncryptator.getEncryptator().encrypt(validationUrl),"UTF-8"));
		}
		return url;
	}

	/**
	 * Indica se é possível publicar os resultados de seriação do candidato
	 *
	 * @return
	 * @throws Exception
	 */
	public Boolean getPodePublicar() throws Exception {

		Boolean result = false;

		if(!this.getCandidatoExportado()){
			// Only reached for candidates not yet exported; an exported candidate always gets
			// false.
			Long codeSituacao = this.getCandidato().getTableSituacao().getCodeSituacao();

			// verifica se algum curso foi admitido manualmente
			Boolean admitidoManualmente = !Prioridade.getDataSetInstance().query()
					.equals(Prioridade.FK().candidatos().id().CODELECTIVO(), getCandidato().getId().getCodeLectivo())
					.equals(Prioridade.FK().candidatos().id().CODECANDIDATO(), String.valueOf(getCandidato().getId().getCodeCandidato()))
					.equals("uci", "N")
					.equals("codeAdmitido", "S")
					.equals("admitidoManualmente", "S")
					.asList().isEmpty();

			// validar a situação em si
			if(((codeSituacao == 4L) || (codeSituacao == 5L) || (codeSituacao == 6L))
					&& "N".equals(this.getCandidato().getDispResSeriacao())
					&& admitidoManualmente
					){
				// Set only when situation is 4, 5 or 6, results are not yet published ("N") and at
				// least one non-UCI course was admitted manually.
				result = true;
			}
		}

		return result;
	}

	/**
	 * Indica se é possível remover a publicação dos resultados de seriação do candidato
	 *
	 * @return
	 * @throws Exception
	 */
	public Boolean getPodeRemoverPublicacao() throws Exception {

		Boolean result = false;

		if(!this.getCandidatoExportado()){
			// Same checks as getPodePublicar except the published flag must already be "S".
			Long codeSituacao = this.getCandidato().getTableSituacao().getCodeSituacao();

			// verifica se algum curso foi admitido manualmente
			Boolean admitidoManualmente = !Prioridade.getDataSetInstance().query()
					.equals(Prioridade.FK().candidatos().id().CODELECTIVO(), getCandidato().getId().getCodeLectivo())
					.equals(Prioridade.FK().candidatos().id().CODECANDIDATO(), String.valueOf(getCandidato().getId().getCodeCandidato()))
					.equals("uci", "N")
					.equals("codeAdmitido", "S")
					.equals("admitidoManualmente", "S")
					.asList().isEmpty();

			// validar a situação em si
			if(((codeSituacao == 4L) || (codeSituacao == 5L) || (codeSituacao == 6L))
					&& "S".equals(this.getCandidato().getDispResSeriacao())
					&& admitidoManualmente
					){
				result = true;
			}
		}

		return result;
	}
	
	/**
	 * Grid of the candidate's pre-requisites in one group. Requires codeletivo plus numeric
	 * codecandidato and codegrupo; otherwise the year filter is "-". A PUT that sets status "4" is
	 * refused with a BusinessException before the update is applied.
	 */
	@OnAJAX("preRequisitos")
	public IJSONResponse getPreRequisitos() throws Exception {
		
		Map<String,Object> params = context.getRequest().getParameters();
		String anoLetivo = (String) params.get("codeletivo");
		String codeCandidato = (String) params.get("codecandidato");
		String codeGrupo = (String) params.get("codegrupo");
		
		try {
			Long.parseLong(codeCandidato);
			Long.parseLong(codeGrupo);
		} catch(Exception e) {
			codeCandidato = null;
			codeGrupo = null;
		}
		
		
		JSONResponseDataSetGrid<PreReqCand> response = new JSONResponseDataSetGrid((IDataSet) PreReqCand.getDataSetInstance());
		
		response.setFields(PreReqCand.Fields.values());
		response.addField(PreReqCand.FK().tablePreRequisitos().CODEPREREQ(), JoinType.NORMAL);
		response.addField(PreReqCand.FK().tablePreRequisitos().DESCPREREQ(), JoinType.NORMAL);
		response.addField(PreReqCand.FK().tableStatusPr().CODESTATUSPR(), JoinType.NORMAL);
		response.addField(PreReqCand.FK().tableStatusPr().DESCSTATUSPR(), JoinType.NORMAL);
		response.addField(PreReqCand.FK().tableTemas().CODETEMA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(PreReqCand.FK().tableTemas().DESCTEMA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(PreReqCand.FK().periodoChamada().id().path(), JoinType.LEFT_OUTER_JOIN);
		
		response.addCalculatedField("temaCalc", new PreRequisitosCalcField(this.context, this.messages, getDadosCandidatoProtegidos()));
		
		// readonlyNota maps the pre-requisite's PERMITENOTA value: "S" gives false and "N" gives
		// true, so the grade is read-only when grades are not allowed.
		response.addCalculatedField("readonlyNota", new Decode(PreReqCand.FK().tablePreRequisitos().PERMITENOTA(), "S,false,N,true"));
		
		if (anoLetivo != null && codeCandidato != null && codeGrupo != null) {
			
			response.addFilter(new Filter(PreReqCand.FK().candidatos().id().CODELECTIVO(), FilterType.EQUALS, anoLetivo));
			response.addFilter(new Filter(PreReqCand.FK().candidatos().id().CODECANDIDATO(), FilterType.EQUALS, codeCandidato));
			// Group membership is checked through the assoc_pre_req_grupo subquery; codeGrupo is
			// unquoted because it passed Long.parseLong.
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "{" + PreReqCand.FK().tablePreRequisitos().CODEPREREQ() + "} in (select cd_pre_req from assoc_pre_req_grupo where cd_grupo = " + codeGrupo + ")"));
	
			// Only the middle write flag depends on protection; the other two are always false
			// here.
			response.setHandleRESTActions(true, false, !getDadosCandidatoProtegidos(), false, null);
			
			// validar estado
			if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
				Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);
				String estado = fields.get("tableStatusPr.codeStatusPr");
				
				// Status "4" is rejected with the preRequisitoErroEstadoAPagto message; any other
				// status, or none, goes through.
				if (StringUtils.isNotBlank(estado) &&
					"4".equals(estado)) {
					throw new BusinessException(this.messages.get("preRequisitoErroEstadoAPagto"));
				}
			}
			

		} else {
			response.addFilter(new Filter(PreReqCand.FK().candidatos().id().CODELECTIVO(), FilterType.EQUALS, "-"));
		}
		return response;
	}
	
	
	
	@OnAJAX("preRequisitosChamadas")
	public IJSONResponse getPreRequisitosChamadas() throws Exception {
		JSONResponseDataSetComboBox<PeriodoChamada> response = new JSONResponseDataSetComboBox((IDataSet) PeriodoChamada.getDataSetInstance(), "descricaoCalc", false);
		response.addFields(PeriodoChamada.Fields.values());
		response.addField(PeriodoChamada.FK().id().CODECHAMADA());
		
		response.addCalculatedField("descricaoCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				PeriodoChamada registo = (PeriodoChamada) record;
				// Label such as "2ª (de start a end)": the call number followed by its start and
				// end dates.
				return new StringBuilder().append(registo.getId().getCodeChamada()).append("ª (de ")
										  .append(DateUtils.simpleDateToString(registo.getDateInicio())).append(" a ")
										  .append(DateUtils.simpleDateToString(registo.getDateFim())).append(")")
										  .toString();
			}
			
		});
		
		// Only call periods of the current candidate's year are offered, ordered by call code.
		String filtroAnoLetivo = getCandidato().getId().getCodeLectivo();
		response.addFilter(new Filter(PeriodoChamada.FK().id().CODELECTIVO(), FilterType.EQUALS, filtroAnoLetivo));
		
		response.setOrderByField(PeriodoChamada.FK().id().CODECHAMADA());
		
		return response;
	}
	
	
	/**
	 * Themes selectable for one pre-requisite. Requires codeletivo plus four numeric parameters;
	 * otherwise it filters on theme code -1. Results come read-only, with all write flags false.
	 */
	@OnAJAX("preRequisitosTemas")
	public IJSONResponse getPreRequisitosTemas() throws Exception {
		
		Map<String,Object> params = context.getRequest().getParameters();
		String anoLetivo = (String) params.get("codeletivo");
		String codeCandidato = (String) params.get("codecandidato");
		String codeRegCand = (String) params.get("coderegcand");
		String codePreRequisito = (String) params.get("codeprerequisito");
		String idPreRequisito	 = (String) params.get("idprerequisito");
		
		try {
			Long.parseLong(codeCandidato);
			Long.parseLong(codeRegCand);
			Long.parseLong(codePreRequisito);
			Long.parseLong(idPreRequisito);
		} catch(Exception e) {
			codeCandidato = null;
			codeRegCand = null;
			codePreRequisito = null;
			idPreRequisito = null;
		}
		
		JSONResponseDataSetGrid<TableTemas> response = new JSONResponseDataSetGrid((IDataSet) TableTemas.getDataSetInstance());
		
		response.setFields(TableTemas.Fields.values());
		
		if (anoLetivo != null && codeCandidato != null && codeRegCand != null && codePreRequisito != null && idPreRequisito != null) {
			
			StringBuilder filtro = new StringBuilder();
			filtro.append("select cd_tema\n");
			filtro.append("from   tbtemas\n");
			filtro.append("where  cd_tema in (select cd_tema\n");
			filtro.append("                   from   vwassoc_temas_curso\n");
			filtro.append("                   where  cd_curso in (select cd_curso\n");
			filtro.append("                                       from   prioridade\n");
			// The year in this SQL is the stage's codeLetivo field, not the codeletivo request
			// parameter, which is only checked for presence.
			filtro.append("                                       where  cd_lectivo   = '" + codeLetivo + "'\n");
			filtro.append("                                       and    cd_candidato = " + codeCandidato + "\n");
			filtro.append("                                       and    uci          = 'N')\n");
			filtro.append("                   and    cd_curso in (select gc.cd_curso\n");
			filtro.append("                                       from   assoc_grupo_curso gc,\n");
			filtro.append("                                              vwassoc_grupo_reg_cand gr,\n");
			filtro.append("                                              assoc_pre_req_grupo rg\n");
			filtro.append("                                       where  gc.cd_grupo    = gr.cd_grupo\n");
			filtro.append("                                       and    gc.cd_grupo    = rg.cd_grupo\n");
			filtro.append("                                       and    gr.cd_reg_cand = " + codeRegCand + "\n");
			filtro.append("                                       and    rg.cd_pre_req  = " + codePreRequisito + ")\n");
			// Keeps themes linked to the candidate's non-UCI courses that belong to a group of
			// this regime containing the pre-requisite. The final nvl lets theme links without a
			// regime match any regime.
			filtro.append("                   and    nvl(cd_reg_cand, " + codeRegCand + ") = " + codeRegCand + ")\n");
						
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "{" + TableTemas.FK().CODETEMA() + "} in (" + filtro.toString() + ")"));
	
			response.setHandleRESTActions(true, false, false, false, null);

		} else {
			response.addFilter(new Filter("codeTema", FilterType.EQUALS, "-1"));
		}
		return response;
	}

	/**
	 * Points situacaoAtual at the current candidate, then, when an export record exists, fills the
	 * four summary strings. Each uses a "[code] name" pattern, and the info text says who
	 * triggered the export and whether it was automatic, e.g. "Exportação desencadeada pelo
	 * candidato (Automático: Sim)".
	 */
	protected void inicializarCandidato() throws Exception {
		this.situacaoAtual = getCandidato();
		CandidatosId candidatoId = getCandidato().getId();
        CandAlunos exportacaoCSE = (CandAlunos) CandAlunos.getDataSetInstance().query()
				.equals(CandAlunos.FK().candidatos().id().CODELECTIVO(), candidatoId.getCodeLectivo())
				.equals(CandAlunos.FK().candidatos().id().CODECANDIDATO(), candidatoId.getCodeCandidato().toString())
				.addJoin(CandAlunos.FK().alunos().individuo(), JoinType.NORMAL)
				.addJoin(CandAlunos.FK().alunos().cursos(), JoinType.NORMAL)
				.addJoin(CandAlunos.FK().alunos(), JoinType.NORMAL).singleValue();
		
		if (exportacaoCSE != null) {
			this.exportacaoCSECurso = ("[" + exportacaoCSE.getAlunos().getCursos().getCodeCurso() + "] " + exportacaoCSE.getAlunos().getCursos().getNameCurso());
            // The edition text comes from the candidate's priority joined to course edition and
            // plan. It stays empty when no priority or no edition is found.
            Prioridade prioridade = (Prioridade) Prioridade.getDataSetInstance().query().addJoin(Prioridade.FK().cursoCandEdicao(), JoinType.NORMAL)
					.addJoin(Prioridade.FK().cursoCandEdicao().planoEdicao(), JoinType.NORMAL)
					.equals(Prioridade.FK().id().CODECANDIDATO(), candidatoId.getCodeCandidato().toString())
					.equals(Prioridade.FK().id().CODELECTIVO(), candidatoId.getCodeLectivo()).singleValue();
            
			if (prioridade != null) {
				CursoCandEdicao edicao = prioridade.getCursoCandEdicao();
				if (edicao != null) {
					this.exportacaoCSEEdicao = ("[" + edicao.getPlanoEdicaoId() + "] " + edicao.getPlanoEdicao().getNome());
				}
			}
			this.exportacaoCSEAluno = ("[" + exportacaoCSE.getAlunos().getId().getCodeAluno() + "] " + exportacaoCSE.getAlunos().getIndividuo().getNameCompleto());
            this.exportacaoCSEInfo = "Exportação desencadeada pelo ";
            // "C" means the export was triggered by the candidate; any other value, including
            // null, is shown as staff.
            if ("C".equals(exportacaoCSE.getUtilExpCse())) {
            	this.exportacaoCSEInfo += "candidato";
			} else {
				this.exportacaoCSEInfo += "funcionário";
			}
            if ("S".equals(exportacaoCSE.getAutomatico())) {
            	this.exportacaoCSEInfo += " (Automático: Sim)";
			} else {
				this.exportacaoCSEInfo += " (Automático: Não)";
			}
		}
	}

	/**
	 * Loads the form bean from the request context for the situacaoAtualForm.
	 */
	@OnAJAX("situacaoAtualForm")
	public Candidatos loadSituacaoAtualForm() throws DataSetException, IllegalAccessException, InstantiationException {
		return (Candidatos) Form.loadBean(context, Candidatos.class);
	}

	@OnAJAXSubmit("situacaoAtualForm")
	public boolean submitsituacaoAtualForm() throws Exception {

		// Returns true whenever there are no parameter errors, even if the candidate is missing
		// from the database and nothing is saved.
		boolean result = false;
		if(!this.parameterErrors.hasErrors()){
			Candidatos candidatoInDB = getCandidatoInDB();
			if(candidatoInDB != null){
				// Posted form values are merged onto the freshly loaded database copy before
				// updating, so fields outside the form keep their stored values.
				Form.mergeBean(candidatoInDB, situacaoAtual, context, "situacaoAtualForm");
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getCSS().getCandidatosDataSet().update(candidatoInDB);
				if(!wasActive){
					ALRATROFactory.getSession(null).getTransaction().commit();
				}
			}
			result = true;
		}

		return result;
	}
	
	private boolean temPermissaoParaEditarSit10e13() throws Exception {
		// && binds tighter than ||, so this reads as situation 10 with feature 10 granted, or
		// situation 13 with feature 13 granted. Any other situation gives false.
		return getCandidato().getTableSituacao().getCodeSituacao() == 10L && featurePermiteEditarCandidatoNaSituacao10.hasAccess(this.context.getSession()) || getCandidato().getTableSituacao().getCodeSituacao() == 13L && featurePermiteEditarCandidatoNaSituacao13.hasAccess(this.context.getSession());
	}
	
}
