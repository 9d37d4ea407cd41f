/*
 * Checks a paper number against issued-document records and builds a map of outcome details,
 * either from an AJAX call or from a form submit. decodeNumeroPapel splits the number into
 * institution, type, year and sequence and stores them in per-instance state. processRegistoFolha
 * reads that state, so decoding must happen first. It requires the institution to be in a
 * statically configured list, looks up the matching RegistoFolha, and fills result with an outcome
 * code, message texts and student and course details.
 */
package pt.bratevex.alratro.entities.csenet.autenticidadedocumento;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.RegistoFolha;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="Pedidos de Alteração do Método de Avaliação", service="AutencidadeDocumentoService")
@View(target="csenet/autenticidadedocumento/verificacao_autenticidade_documento.jsp")
@AccessControl(groups="funcionarios")
public class VerificacaoAutenticidadeDocumento {
	
	/**
	 * Keys into decodeNumeroPapelValues, which holds either the ERROR entry or the four decoded
	 * parts.
	 */
	private static final String ANO_KEY            = "ANO";
	private static final String ERROR_KEY          = "ERROR";
	private static final String INSTITUICAO_KEY    = "INSTITUICAO";
	private static final String NUMERO_PAPEL_KEY   = "NUMERO_PAPEL";
	private static final String TIPO_DOCUMENTO_KEY = "TIPO_DOCUMENTO";

	/**
	 * Shared by all instances and filled once in the static block. It stays empty if the
	 * configuration value is null or loading fails, and then every check ends at the
	 * "siglaInstituicaoNaoConfigurada" message.
	 */
	private static ArrayList<String>     instituicoesValidas = new ArrayList<String>();
	/**
	 * Maps the type letter inside a paper number to the tipoCertificado code used in the query.
	 */
	private static HashMap<String, String> tipoDocumento        = new HashMap<String, String>();
	
	static {
		// Tipo documento
		tipoDocumento.put("C", "1");
		tipoDocumento.put("D", "2");
		
		// Siglas das instituicoes a validar
		try {
			// The configured value is comma-separated and each part is trimmed, so " AB, CD"
			// becomes the entries "AB" and "CD".
			String instituicoesParameterValue = CSEConfiguration.getInstance().getSiglasInstituicaoAutenticidadeDocumento();
			if (instituicoesParameterValue != null) {
				String[] splitValues = instituicoesParameterValue.split(",");
				
				for(String value : splitValues) {
					instituicoesValidas.add(value.trim());
				}
			}
		} catch (ConfigurationException e) {
			// A configuration failure is only printed, and the class still loads with an empty
			// institution list.
			e.printStackTrace();
		}
	}
	
	@Context
    protected IDIFContext                                           context;

	@Parameter(linkToForm="verificacaoAutenticidadeForm", constraints="required")
    protected String                                               numeroPapel;
	
    @InjectALRATRO
    protected ISIGESInstance                                       alratro;
    
    @InjectParameterErrors
    ParameterErrors                                                errors;
    
    /**
     * Entries accumulate across calls on the same instance because nothing here clears the map.
     */
    Map<String, String> result = new HashMap<String, String>();

    @InjectMessages
    Map<String, String>																						 stageMessages;
    
    private HashMap<String, String> decodeNumeroPapelValues = new HashMap<String, String>();
    
    public void decodeNumeroPapel() {
    	// A valid number has ten characters: two uppercase letters, a type letter, a two-digit
    	// year and a five-digit sequence. For example, "ABC2400123" gives INSTITUICAO "AB",
    	// TIPO_DOCUMENTO "C", ANO "24" and NUMERO_PAPEL "00123". A null number leaves the map
    	// untouched.
    	if (numeroPapel != null && !numeroPapel.matches("^[A-Z]{2}[C|D][0-9]{2}[0-9]{5}$")) {
    		decodeNumeroPapelValues.put(ERROR_KEY, stageMessages.get("erroNumeroPapelInvalido"));
    	} else if (numeroPapel != null) {
    		decodeNumeroPapelValues.put(INSTITUICAO_KEY, numeroPapel.substring(0, 2));
    		decodeNumeroPapelValues.put(TIPO_DOCUMENTO_KEY, numeroPapel.charAt(2)+ "");
    		decodeNumeroPapelValues.put(ANO_KEY, numeroPapel.substring(3, 5));
    		decodeNumeroPapelValues.put(NUMERO_PAPEL_KEY, numeroPapel.substring(5, 10));   		
    	}
    }
    
    @OnAJAX("doValidation")
    public Map<String, String> doValidation() throws DataSetException {
    	
    	// The ERROR entry is not checked on this path. For a malformed number the institution key
    	// is absent, the list lookup fails, and the result ends as NAO_AUTENTICO with the
    	// "siglaInstituicaoNaoConfigurada" info.
    	decodeNumeroPapel();
    	if(numeroPapel != null) {
    		processRegistoFolha(numeroPapel.toString());
    	} else {
    		result.put("error", this.stageMessages.get("erroNumeroPapel"));
    	}
		return result;
    }
    
    public Map<String, String> getResult() {
    	return this.result;
    }
    
	/**
	 * The lookup values come from decodeNumeroPapelValues, not from the argument.
	 */
	protected void processRegistoFolha(String numeroPapel) throws DataSetException {
		List<RegistoFolha> registoFolhaList = null;
		RegistoFolha registoFolha = null;
		
		// Converter tipo do papel para o codigo do campo tipo_certificado
		String tDocumento = tipoDocumento.get(decodeNumeroPapelValues.get(TIPO_DOCUMENTO_KEY));
		if (tDocumento == null)
			tDocumento = "-1";
		
		/**
		 * Validamos se a sigla da instituicao esta configurada no parametro SiglaInstituicao
		 * de Autenticidade de Documento no momento de realizar a verificacao do documento
		 */ 
		if(instituicoesValidas.contains(decodeNumeroPapelValues.get(INSTITUICAO_KEY))) {
			Query<RegistoFolha> registoPapelQuery = alratro.getCSE().getRegistoFolhaDataSet().query();
			registoPapelQuery.addJoin(RegistoFolha.FK().registoPapels(), JoinType.NORMAL);
			// Parsing through Long drops leading zeros, so "00123" is compared as "123".
			registoPapelQuery.addFilter(new Filter(RegistoFolha.FK().registoPapels().NUMBERPAPEL(), FilterType.EQUALS, new Long(decodeNumeroPapelValues.get(NUMERO_PAPEL_KEY)).toString()));
			registoPapelQuery.addFilter(new Filter("tipoCertificado", FilterType.EQUALS, tDocumento));
			// Matches the last two digits of the issue year against the decoded ANO part, e.g. an
			// issue date in a year ending in 24 matches "24".
			registoPapelQuery.addFilter(new Filter(FilterType.SQL, " TO_CHAR(DT_EMISSAO, 'YY') = '" + decodeNumeroPapelValues.get(ANO_KEY) + "'"));
			registoPapelQuery.sortBy("dateEmissao", SortMode.DESCENDING);
			registoFolhaList = registoPapelQuery.asList();
			// Only a single match is used. Zero or several matches leave registoFolha null and add
			// the same aditionalInfo message.
			if(registoFolhaList.size() == 1) {
				registoFolha = registoFolhaList.get(0);
			} else {
				result.put("aditionalInfo", this.stageMessages.get("encontrouMaisQueUmDocumento"));
			}
			
		} else {
			result.put("aditionalInfo", this.stageMessages.get("siglaInstituicaoNaoConfigurada"));
		}
		
		// The stored estado is compared with the enum's string codes, "1" for AUTENTICO and "2"
		// for INVALIDO.
		if(registoFolha != null && registoFolha.getEstado().toString().equals(ResultadoValidacao.AUTENTICO.toString())) {
			result.put("dateEmissao", registoFolha.getDateEmissao() != null ? registoFolha.getAttributeAsString("dateEmissao".toString()) : "" );
			result.put("tipoDocumento", registoFolha.getTipoDocumento() != null ? registoFolha.getTipoDocumento().toString() : "" );
			// The message key is built from the stored value, so a tipoDocumento of X reads the
			// message "tipo_documento_X".
			result.put("descTipoDocumento", registoFolha.getTipoDocumento() != null ? this.stageMessages.get("tipo_documento_" + registoFolha.getTipoDocumento()) : "" );
			result.put("tipoCertificado", registoFolha.getTipoCertificado() != null ? registoFolha.getTipoCertificado().toString() : "" );
			result.put("descTipoCertificado", registoFolha.getTipoCertificado() != null ? this.stageMessages.get("tipo_certificado_" + registoFolha.getTipoCertificado()) : "" );
			
			Query<Histalun> histAlunoQuery = alratro.getCSE().getHistalunDataSet().query();
			histAlunoQuery.addJoin(Histalun.FK().alunos(),JoinType.NORMAL);
			histAlunoQuery.addJoin(Histalun.FK().alunos().cursos(),JoinType.NORMAL);
			histAlunoQuery.addJoin(Histalun.FK().alunos().cursos().tableGrausCursoByCdGrau1(),JoinType.NORMAL);
			histAlunoQuery.addJoin(Histalun.FK().alunos().individuo(),JoinType.NORMAL);
			histAlunoQuery.addFilter(new Filter(Histalun.FK().alunos().IDALUNO(), FilterType.EQUALS, registoFolha.getIdAluno().toString()));
			// most recent school year first
			histAlunoQuery.sortBy("id.codeLectivo", SortMode.DESCENDING);
			List<Histalun> listaHistoricos = histAlunoQuery.asList();
			// Only the newest history row is used. With no history, the student and course keys
			// stay absent while the outcome keys are still set.
			if(listaHistoricos.size()>0) {
				Histalun historico = listaHistoricos.get(0);
				result.put("codeAluno", historico.getAlunos().getId().getCodeAluno().toString());
				result.put("nomeAluno", historico.getAlunos().getIndividuo().getNome());
				result.put("codeCurso", historico.getAlunos().getCursos().getCodeCurso().toString());
				result.put("nomeCurso", historico.getAlunos().getCursos().getNameCurso());
				result.put("descGrau1", historico.getAlunos().getCursos().getDescGrau1());
				result.put("ciclo", historico.getCiclo().toString());
				// The ciclo value is followed directly by the "cicloPrefix" message text.
				result.put("descCiclo", historico.getCiclo().toString() + this.stageMessages.get("cicloPrefix"));
			}
			
			result.put("resultadoDesc", this.stageMessages.get("autenticoDesc"));
			result.put("resultado", ResultadoValidacao.AUTENTICO.toString());
		} else if(registoFolha != null && registoFolha.getEstado().toString().equals(ResultadoValidacao.INVALIDO.toString())) {
			
			Query<Alunos> queryAlunos = alratro.getCSE().getAlunosDataSet().query();
			queryAlunos.addJoin(Alunos.FK().individuo(),JoinType.NORMAL);
			queryAlunos.addJoin(Alunos.FK().cursos(),JoinType.NORMAL);
			queryAlunos.addFilter(new Filter("idAluno", FilterType.EQUALS, registoFolha.getIdAluno().toString()));
			// The query filters on the record's idAluno and reads one student row, which supplies
			// the student and course fields below.
			Alunos aluno = (Alunos)queryAlunos.singleValue();
			result.put("codeAluno", aluno.getId().getCodeAluno().toString());
			result.put("codeCurso", aluno.getId().getCodeCurso().toString());
			result.put("nomeCurso", aluno.getCursos().getNameCurso());
			result.put("nomeAluno", aluno.getIndividuo().getNome());
			result.put("resultDesc", this.stageMessages.get("invalidoDesc"));
			result.put("resultado", ResultadoValidacao.INVALIDO.toString());
			result.put("info", this.stageMessages.get("invalidDescAditionalInfo"));
		} else {
			// A found record whose estado matches neither code adds no outcome keys.
			if(registoFolha == null) {
				result.put("resultDesc", this.stageMessages.get("naoAutenticoDesc"));
				result.put("resultado", ResultadoValidacao.NAO_AUTENTICO.toString());
				result.put("info", this.stageMessages.get("naoAutenticoDescAditionalInfo"));
			}
		}
	}
	
	@OnSubmit("verificacaoAutenticidadeForm")
	public void submitAnoLectivo() throws DataSetException, ParameterException {
		
		// Decoding runs only when the injected parameter checks passed. A malformed number is then
		// reported as a constraint error on numeroPapel.
		if(!errors.hasErrors()) {
			decodeNumeroPapel();
			if(decodeNumeroPapelValues.containsKey(ERROR_KEY)) {
				errors.addParameterError("numeroPapel", new ParameterError(decodeNumeroPapelValues.get(ERROR_KEY), ParameterErrorType.CONSTRAINT));
			}
		}
		
		// The second check also covers the format error added just above, so records are only
		// queried for a well-formed number.
		if(!errors.hasErrors()) {
			processRegistoFolha(numeroPapel.toString());
		}
	}
}
