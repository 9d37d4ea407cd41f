/*
 * Groups this module's constants: a string key, plain enums with no data of their own for
 * operations, fields and result keys, and option enums that each carry a one-letter code read
 * through getId. Two further enums pair a numeric id with a description for SICABE results and
 * states. Only ESTADO_SICABE also maps description text back to an id, through a static map filled
 * once when that enum is initialised.
 */
package pt.bratevex.alratro.objects;

import java.util.HashMap;
import java.util.Map;

public class SASISConstants {
	
	public static final String SASIS_EDICAO_DADOS_ACADEMICOS = "sasis_edicao_dados_academicos";
	
	public enum OPERATIONS
	{
		OBTER_CANDIDATURAS_SUBMETIDAS, ATUALIZAR_DADOS_ACADEMICOS;
	}
	
	public enum FIELDS
	{
		OPERATION, CODE_LECTIVO, USERNAME, INSTITUICOES;
	}
	
	public enum RESULT
	{
		SUCCESS, MESSAGE, TRUE, FALSE, CODE; 
	}
	
	public enum TIPO_PROCESSO
	{
		ENVIO("E"), RECECAO("R");
		
		String id;
		
		TIPO_PROCESSO(String id){
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
	
	public enum ESTADO_DADOS_ACADEMICOS
	{
		PREPARADOS("P"), POR_PREPARAR("N");
		
		String id;
		
		ESTADO_DADOS_ACADEMICOS(String id){
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
	
	public enum FILTRO_PROCESSO
	{
		ULTIMO("U"), ESPECIFICO("E"), TODOS("T");
		
		String id;
		
		FILTRO_PROCESSO(String id){
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
	
	public enum TIPO_ALUNO
	{
		
		PRIMEIRA_VEZ("P"), RESTANTES_CASOS("R");
		
		String id;
		
		TIPO_ALUNO(String id){
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
	
	public enum MODO_OBTENCAO_ANO_CURRICULAR
	{
		HISTORICO("H"), PLANO("P"), DINAMICO("D");
		
		String id;
		
		MODO_OBTENCAO_ANO_CURRICULAR(String id){
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
	
	public enum FORMA_VALD_MUDANCA_CURSO
	{
		ANO_LETIVO("A"), INTERVALO("I");
		
		String id;
		
		FORMA_VALD_MUDANCA_CURSO(String id){
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
	
	public enum MODO_OBTER_ANOS_ANTERIORES
	{
		CURSOS_ORIGEM("S"), CURSO_ATUAL("N");
		
		String id;
		
		MODO_OBTER_ANOS_ANTERIORES(String id){
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
	
	public enum MODO_CONTABILIZAR_NUMERO_INSCRICOES
	{
		TODOS_OS_CURSOS_ALUNO_INSCRITO("I"), APENAS_CURSO_ATUAL("A");
		
		String id;
		
		MODO_CONTABILIZAR_NUMERO_INSCRICOES(String id){
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
	
	public enum MODO_CONTABILIZAR_MUDANCAS_CURSO
	{
		INDIVIDUO("I"), ALUNO("A"), CURSO("C");
		
		String id;
		
		MODO_CONTABILIZAR_MUDANCAS_CURSO(String id){
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
	
	/**
	 * Ids are boxed Longs from 1 to 3, so compare them with equals; for example,
	 * INDEFERIDA.getId() is 2L and its descricao is Indeferida.
	 */
	public enum RESULTADO_SICABE
	{
		DEFERIDA(1L, "Deferida"), INDEFERIDA(2L, "Indeferida"), NAO_DETERMINADO(3L, "NaoDeterminado");
		
		public String descricao;
		public Long id;
		
		RESULTADO_SICABE(Long id, String descricao) {
			this.id = id;
			this.descricao = descricao;
		}
		
		public String getDescricao() {
			return this.descricao;
		}
		
		public Long getId() {
			return this.id;
		}
	}
	
	/**
	 * Ids run from 1 to 14 in declaration order, and each constant's description is also a key in
	 * the static map below.
	 */
	public enum ESTADO_SICABE {
	
			ABERTA(1,"Aberta"),ERRO_DADOS_PRE_VALIDACAO(2,"Erro Dados Pré Validação"),
		CANDIDATURA_PRE_VALIDADA(3,"Candidatura Pré Validada"),EM_ANALISE(4,"Em Análise"),
		INTEROPERABILIDADE_PEDIDA(5,"Interoperabilidade Pedida"),AGUARDA_DADOS(6,"Aguarda Dados"),
		ERRO_DADOS(7,"Erros de dados"),AGUARDA_DOCUMENTACAO(8,"Aguarda Documentação"),
		ACEITE(9,"Aceite"),REJEITADA(10,"Rejeitada"),
		EM_REANALISE(11,"Em ReAnalise"),RECLAMACAO_ATIVA(12,"Reclamação Activa"),
		RECLAMACAO_RESOLVIDA(13,"Reclamação Resolvida"),AGUARDA_NOTIFICACAO(14,"Aguarda Notificação");
	
	        String descricao;
	    	long id;

	    	
	        /**
	         * The int id is widened into a long field, so getId returns a primitive long while
	         * getIdForDescription returns a boxed Long.
	         */
	        private ESTADO_SICABE(int id, String descricao) {
	    		this.id = id;
	            this.descricao = descricao;
	    	}
	        
	    	public String getDescricao() {
	    		return this.descricao;
	    	}
	    	
	    	public long getId() {
	    		return this.id;
	    	}
	    	
			/**
			 * An enum's static fields are initialised only after all its constants are built, so
			 * this map is filled after the constructors run. Its keys repeat the constructor
			 * descriptions by hand, so a description edited without its key here makes lookups by
			 * the new text return null.
			 */
			private static Map<String, Long> descriptionToIdDitionary;

			static {
				descriptionToIdDitionary = new HashMap<String,Long>();
		        descriptionToIdDitionary.put("Aberta", 1L);
		        descriptionToIdDitionary.put("Erro Dados Pré Validação", 2L);
		        descriptionToIdDitionary.put("Candidatura Pré Validada", 3L);
		        descriptionToIdDitionary.put("Em Análise", 4L);
		        descriptionToIdDitionary.put("Interoperabilidade Pedida", 5L);
		        descriptionToIdDitionary.put("Aguarda Dados", 6L);
		        descriptionToIdDitionary.put("Erros de dados", 7L);
		        descriptionToIdDitionary.put("Aguarda Documentação", 8L);
		        descriptionToIdDitionary.put("Aceite", 9L);
		        descriptionToIdDitionary.put("Rejeitada", 10L);
		        descriptionToIdDitionary.put("Em ReAnalise", 11L);
		        descriptionToIdDitionary.put("Reclamação Activa", 12L);
		        descriptionToIdDitionary.put("Reclamação Resolvida", 13L);
		        descriptionToIdDitionary.put("Aguarda Notificação", 14L);
			}
			
			/**
			 * The lookup is exact and case- and accent-sensitive: "Em Análise" gives 4L, while "Em
			 * Analise" gives null, as does any unknown text. The map is static, so every constant
			 * returns the same result; for example, ABERTA.getIdForDescription("Aceite") is 9L.
			 */
			public Long getIdForDescription(String description) {
				return descriptionToIdDitionary.get(description);
			}
			
	}
}
