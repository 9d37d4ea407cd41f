/*
 * Imports student grades from an uploaded spreadsheet into grade-sheet entries as a background
 * job, and writes progress and outcomes into a shared ProcessaExcelImportaNotas. executeEachTime
 * runs three steps in order: extraiAlunosExcel reads and de-duplicates the rows,
 * buildMapAlunosPauta indexes the grade-sheet entries by the same identifier the rows use, and
 * processarNotasAlunos matches each row, checks its grade and saves it. The configuration code of
 * DefImportarExcel chooses the identifier: A (course and student codes), E (email), I
 * (idIndividuo) or N (NIA). The row list and the index are each built once, so repeated runs reuse
 * them.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.batchprocess;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.jobs.SingleRunJob;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.lnd.business.LNDFlow;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.data.lnd.DefImportarExcel;
import pt.bratevex.alratro.model.storedprocs.lnd.types.MetodoLancamentoType;
import pt.bratevex.utils.documents.excel.ExcelDirectDocumentImpl;
import pt.bratevex.utils.documents.excel.IExcelDirectDocument;

public class ProcessarExcelWorker extends SingleRunJob {
	
	/**
	 * Placeholder grade text treated as a missing grade, checked only in the A branch of
	 * processarNotasAlunos.
	 */
	protected static final String EMPTY_VALUE = "---";
	
	List<AlunosPautas> alunosPautas  = null;
	DefImportarExcel defImportExcel = null;
	DocumentRepositoryEntry docEntry;
	Funcionarios funcionario = null;
	/**
	 * Rows accepted from the spreadsheet after de-duplication; it stays null until
	 * extraiAlunosExcel first runs, and that null check is what limits extraction to one pass.
	 */
	List<String[]>          listaAlunosImport = null;
	ISIGESInstance alratroInstance = null;
	/**
	 * Message templates by name; placeholders such as ${codeCurso} are filled with String.replace,
	 * which replaces every occurrence of the placeholder.
	 */
	@InjectMessages Map<String, String> stageMessages;
	/**
	 * Grade-sheet entries grouped by identifier key; a key maps to a list because several entries
	 * can share it, and processarNotasAlunos reports such a key as ambiguous instead of choosing
	 * one.
	 */
	private HashMap<String, List<AlunosPautas>> hashAlunos = new HashMap<String, List<AlunosPautas>>();
	private LNDFlow pautasFlow;
	/**
	 * Shared progress object: this job sets its counts and flags and adds to its lists while the
	 * caller reads them.
	 */
	private ProcessaExcelImportaNotas processaExcelProcessaNotas;

	/**
	 * Takes the entries to match, the stored spreadsheet, the import definition, the message
	 * templates, the data instance used for saving, and the employee recorded as importer when not
	 * null.
	 */
	public ProcessarExcelWorker(IDIFSession session, ProcessaExcelImportaNotas processaExcelProcessaNotas,
			List<AlunosPautas> listaAlunosPauta, LNDFlow pautasFlow, 
			DocumentRepositoryEntry docEntry, DefImportarExcel defImportExcel,
			Map<String, String> stageMessages, ISIGESInstance alratroInstance, Funcionarios funcionario){
		super(session, true);
		this.processaExcelProcessaNotas = processaExcelProcessaNotas; 
		this.pautasFlow = pautasFlow;
		this.docEntry = docEntry;
		this.alunosPautas = listaAlunosPauta;
		this.defImportExcel = defImportExcel;
		this.stageMessages = stageMessages;
		this.alratroInstance = alratroInstance;
		this.funcionario = funcionario;
	}
	
	/**
	 * Appends to the list for the key and creates it on first use, so entries with the same key
	 * accumulate instead of replacing each other; HashMap accepts a null key like any other.
	 */
	private void addAlunoToHash(AlunosPautas alunoPauta, String key) {
		if(this.getHashAlunos().get(key) == null){
			List<AlunosPautas> alunosPauta = new ArrayList<AlunosPautas>();
			alunosPauta.add(alunoPauta);
			this.getHashAlunos().put(key, alunosPauta);
		}else{
			this.getHashAlunos().get(key).add(alunoPauta);
		}
	}
	
	private void buildMapAlunosPauta() {
		if(this.getHashAlunos().isEmpty()){
			for(AlunosPautas alunoPauta : this.getAlunosPautas()){
				if("A".equals(this.getDefImportExcel().getConfiguracao())){
					addAlunoToHash(alunoPauta, alunoPauta.getAvaluno().getId().getCodeCurso()+":"+alunoPauta.getAvaluno().getId().getCodeAluno());
				}else if("E".equals(this.getDefImportExcel().getConfiguracao())){
					String email = alunoPauta.getAlunos().getIndividuo().getEmail();
					if(email == null || "".equals(email)) email = alunoPauta.getAlunos().getIndividuo().getEmailInst();
					addAlunoToHash(alunoPauta, email);
				}else if("I".equals(this.getDefImportExcel().getConfiguracao())){
					addAlunoToHash(alunoPauta, alunoPauta.getAlunos().getIndividuo().getIdIndividuo().toString());
				}else if("N".equals(this.getDefImportExcel().getConfiguracao())){
					addAlunoToHash(alunoPauta, alunoPauta.getAvaluno().getNia().toString());
				}
			}
		}
	}

	/**
	 * The total is set only after extraction, so progress counts accepted rows and not raw
	 * spreadsheet lines. Any exception ends the run with hasFailed set and its message stored as
	 * erroProcessamento; a message mentioning InvalidFormatException is replaced by the
	 * formatoExcelNaoSuportado template. hasEnded is set only on success, and the return value
	 * reports the same outcome.
	 */
	@Override
	protected boolean executeEachTime() throws Exception {
		try {
			this.extraiAlunosExcel();
			
			this.buildMapAlunosPauta();
			
			int total = this.getListaAlunosImport().size();
			this.getProcessaExcelProcessaNotas().setTotalCount(total);
			
			this.processarNotasAlunos();
			
		} catch (Exception e) {
			DIFLogger.getLogger().info(e.getMessage());
			this.getProcessaExcelProcessaNotas().setHasFailed(true);
			if(e.getMessage()!=null && e.getMessage().contains("InvalidFormatException")) {
				this.getProcessaExcelProcessaNotas().setErroProcessamento(stageMessages.get("formatoExcelNaoSuportado"));
			} else {
				this.getProcessaExcelProcessaNotas().setErroProcessamento(e.getMessage());
			}
			return false;
		}
		
		this.getProcessaExcelProcessaNotas().setHasEnded(true);
		return true;
	}

	private void extraiAlunosExcel() throws DocumentRepositoryException {
		if(this.getListaAlunosImport() == null) {
			this.setListaAlunosImport(new ArrayList<String[]>());
			ByteArrayInputStream byteArrayInputStrem = new ByteArrayInputStream(docEntry.getBytes());
			IExcelDirectDocument excelDocument       = new ExcelDirectDocumentImpl(byteArrayInputStrem, false);
			List<String[]>          data 				     = excelDocument.getData(0,this.getDefImportExcel().getLinhaInicio().intValue(),60000,0,100);
			HashMap<String, String> fromExcelProcessed = new HashMap<String, String>();
			int i = 1;
			for (String[] row : data)                      
			{
				if("A".equals(this.getDefImportExcel().getConfiguracao())){
					// obter o codeCurso e o codeAluno
					String codeCurso = row[this.getDefImportExcel().getColunaCurso().intValue()];
					String codeAluno = row[this.getDefImportExcel().getColunaAluno().intValue()];
					
					// A missing course or student code ends the whole extraction, not just this
					// row, so later rows are never read.
					if (codeCurso == null || codeAluno == null || "".equals(codeCurso) || "".equals(codeAluno)) {
						return;  
					}
					
					// Text that is not a number throws NumberFormatException here, which
					// executeEachTime turns into a failed run.
					BigDecimal codeAlunoConverted = new BigDecimal(codeAluno);
					BigDecimal codeCursoConverted = new BigDecimal(codeCurso);
					
					codeCurso = codeCursoConverted.intValue() + "";
					codeAluno = codeAlunoConverted.intValue() + "";
					
					// Reatribui os valores ao objeto row[]
					row[this.getDefImportExcel().getColunaCurso().intValue()] = codeCurso;
					row[this.getDefImportExcel().getColunaAluno().intValue()] = codeAluno;
					
					
					// The duplicate template gets its ${configuration} part from a second template
					// filled with this row's identifiers.
					String message = stageMessages.get("erroDuplicacao");
					String configuration = stageMessages.get("configuracaoAluno");
					configuration = configuration.replace("${codeCurso}", codeCurso).
					replace("${codeAluno}", codeAluno);
					
					String key = codeCurso + ":"+codeAluno;
					verifyDuplicationAndAdd(fromExcelProcessed, i, row, message, configuration, key);
				} else if("E".equals(this.getDefImportExcel().getConfiguracao())){
					// obter o email
					String email = row[this.getDefImportExcel().getColunaEmail().intValue()];

					// As in A mode, an empty email stops reading further rows; the email is used
					// unchanged as the key, so matching against the index is case-sensitive.
					if (email == null || "".equals(email)) {
						return;  
					}
					
					String message = stageMessages.get("erroDuplicacao");
					String configuration = stageMessages.get("configuracaoEmail");
					configuration = configuration.replace("${email}", email);
					
					String key = email;
					verifyDuplicationAndAdd(fromExcelProcessed, i, row, message, configuration, key);
					
				} else if("I".equals(this.getDefImportExcel().getConfiguracao())){
					// obter o idIndividuo
					String idIndividuo = row[this.getDefImportExcel().getColunaIndividuo().intValue()];

					if (idIndividuo == null || "".equals(idIndividuo)) {
						return;  
					}
					
					// Example: "1234.0" splits on the escaped dot to "1234"; the cell is
					// overwritten so processarNotasAlunos reads the same normalised value.
					if(idIndividuo.contains(".")) {
						idIndividuo = idIndividuo.split("\\.")[0];
					}
					
					row[this.getDefImportExcel().getColunaIndividuo().intValue()] = idIndividuo;
					
					String message = stageMessages.get("erroDuplicacao");
					String configuration = stageMessages.get("configuracaoIndividuo");
					configuration = configuration.replace("${idIndividuo}", idIndividuo);
					
					String key = idIndividuo;
					verifyDuplicationAndAdd(fromExcelProcessed, i, row, message, configuration, key);
					
				} else if("N".equals(this.getDefImportExcel().getConfiguracao())){
					// obter o NIA
					String nia = row[this.getDefImportExcel().getColunaNia().intValue()];

					if (nia == null || "".equals(nia)) {
						return;  
					}
					
					// Same normalisation as for idIndividuo, so "5678.0" is stored and matched as
					// "5678".
					if(nia.contains(".")) {
						nia = nia.split("\\.")[0];
					}
					
					row[this.getDefImportExcel().getColunaNia().intValue()] = nia;
					
					String message = stageMessages.get("erroDuplicacao");
					String configuration = stageMessages.get("configuracaoNIA");
					configuration = configuration.replace("${nia}", nia);
					
					String key = nia;
					verifyDuplicationAndAdd(fromExcelProcessed, i, row, message, configuration, key);
					
				}
				// A row with an unknown configuration code is skipped but still advances the
				// counter.
				i++;
			}
		}
		
		
	}	

	public List<AlunosPautas> getAlunosPautas() {
		return alunosPautas;
	}

	public void setAlunosPautas(List<AlunosPautas> alunosPautas) {
		this.alunosPautas = alunosPautas;
	}

	public DefImportarExcel getDefImportExcel() {
		return defImportExcel;
	}

	public void setDefImportExcel(DefImportarExcel defImportExcel) {
		this.defImportExcel = defImportExcel;
	}

	public DocumentRepositoryEntry getDocEntry() {
		return docEntry;
	}

	public void setDocEntry(DocumentRepositoryEntry docEntry) {
		this.docEntry = docEntry;
	}

	public HashMap<String, List<AlunosPautas>> getHashAlunos() {
		return hashAlunos;
	}

	public void setHashAlunos(HashMap<String, List<AlunosPautas>> hashAlunos) {
		this.hashAlunos = hashAlunos;
	}

	public List<String[]> getListaAlunosImport() {
		return listaAlunosImport;
	}

	public void setListaAlunosImport(List<String[]> listaAlunosImport) {
		this.listaAlunosImport = listaAlunosImport;
	}

	public LNDFlow getPautasFlow() {
		return pautasFlow;
	}

	public void setPautasFlow(LNDFlow pautasFlow) {
		this.pautasFlow = pautasFlow;
	}

	public ProcessaExcelImportaNotas getProcessaExcelProcessaNotas() {
		return processaExcelProcessaNotas;
	}

	public void setProcessaExcelProcessaNotas(ProcessaExcelImportaNotas processaExcelProcessaNotas) {
		this.processaExcelProcessaNotas = processaExcelProcessaNotas;
	}

	public ISIGESInstance getAlratroInstance() {
		return alratroInstance;
	}

	public void setAlratroInstance(ISIGESInstance alratroInstance) {
		this.alratroInstance = alratroInstance;
	}

	public Map<String, String> getStageMessages() {
		return stageMessages;
	}

	public void setStageMessages(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	/**
	 * Walks the accepted rows and updates the progress count before each one. Each row's
	 * identifier is looked up in hashAlunos; no match, more than one match or an empty grade each
	 * add a filled template to listaErros, and the loop moves to the next row. A matched row with
	 * a grade is range-checked and saved in its own transaction, so rows saved before a later
	 * failure stay committed.
	 */
	private void processarNotasAlunos() throws Exception {

		int count = 0;
		for (String[] row : this.getListaAlunosImport())                       
		{
			count++;
			this.getProcessaExcelProcessaNotas().setCurrentCount(count);

			String nota;
			AlunosPautas aluno = null;

			String errorMessage = null;

			nota = row[this.getDefImportExcel().getColunaNota().intValue()];
			String configurationMessage = "";
			
			if("A".equals(this.getDefImportExcel().getConfiguracao())){ // identificacao = codigo curso e codigo aluno
				
				
				
				String codeCurso = row[this.getDefImportExcel().getColunaCurso().intValue()];
				String codeAluno = row[this.getDefImportExcel().getColunaAluno().intValue()];

				// A null code ends the whole loop without an error message; rows kept by
				// extraiAlunosExcel have both codes, since it stops at the first row without them.
				if (codeCurso == null || codeAluno == null) {
					return; // Não processa as notas
				}
				
				List<AlunosPautas> alunosPautas = this.getHashAlunos().get(codeCurso+":"+codeAluno);
				
				if(alunosPautas == null) {
					String messageEncontradoCodeCurso = this.getStageMessages().get("naoFoiEncontradoCodeCursoCodeAluno");
					messageEncontradoCodeCurso = messageEncontradoCodeCurso.replace("${codeCurso}",codeCurso);
					messageEncontradoCodeCurso = messageEncontradoCodeCurso.replace("${codeAluno}",codeAluno);
					errorMessage = messageEncontradoCodeCurso;
				} else if(alunosPautas.size() > 1) {
					String maisQueUmCaindistintosmpa = this.getStageMessages().get("maisQueUmAlunoCodeCursoAluno");
					maisQueUmCaindistintosmpa = maisQueUmCaindistintosmpa.replace("${codeCurso}", codeCurso);
					maisQueUmCaindistintosmpa = maisQueUmCaindistintosmpa.replace("${codeAluno}", codeAluno);
					errorMessage = maisQueUmCaindistintosmpa;

				} else if(nota == null || "".equals(nota) || EMPTY_VALUE.equals(nota)) {
					String naoEspecificouNotaMessage = this.getStageMessages().get("naoEspecificouNotaCursoAluno");
					naoEspecificouNotaMessage = naoEspecificouNotaMessage.replace("${codeCurso}", codeCurso);
					naoEspecificouNotaMessage = naoEspecificouNotaMessage.replace("${codeAluno}", codeAluno);
					errorMessage = naoEspecificouNotaMessage;
				} else {
					aluno = alunosPautas.get(0);
				}
				
			} else if("E".equals(this.getDefImportExcel().getConfiguracao())){ // identificacao = email
				
				String email = row[this.getDefImportExcel().getColunaEmail().intValue()];
				
				List<AlunosPautas> alunosPautas = this.getHashAlunos().get(email);
				if(alunosPautas == null) {
					String messageEncontradoEmailMessage = this.getStageMessages().get("naoFoiEncontradoEmail");
					messageEncontradoEmailMessage = messageEncontradoEmailMessage.replace("${codeEmail}",email);
					errorMessage = messageEncontradoEmailMessage;
				} else if(alunosPautas.size() > 1) {
					String messageMaisQueUmAlunoEmail = this.getStageMessages().get("maisQueUmAlunoEmail");
					messageMaisQueUmAlunoEmail = messageMaisQueUmAlunoEmail.replace("${codeEmail}", email);
					errorMessage = messageMaisQueUmAlunoEmail;

				} else if(nota == null || "".equals(nota)) {
					String messageNaoPorEmail = this.getStageMessages().get("naoEspecificouEmail");
					messageNaoPorEmail = messageNaoPorEmail.replace("${codeEmail}", email);
					errorMessage = messageNaoPorEmail;
				} else {
					// configurationMessage is filled only on a match and feeds ${configReplace} in
					// the success and invalid-grade messages; in A mode it stays empty.
					aluno = alunosPautas.get(0);
					String emailMessage = this.stageMessages.get("email");
					configurationMessage = emailMessage + email + " " + this.stageMessages.get("e");
				}
				
			} else if("I".equals(this.getDefImportExcel().getConfiguracao())){ // identificacao = idIndividuo
				String idIndividuo = row[this.getDefImportExcel().getColunaIndividuo().intValue()];
				List<AlunosPautas> alunosPautas = this.getHashAlunos().get(idIndividuo);
				if(alunosPautas == null) {
					String messageEncontradoIndividuoMessage = this.getStageMessages().get("naoFoiEncontradoCodeIndividuo");
					messageEncontradoIndividuoMessage = messageEncontradoIndividuoMessage.replace("${codeIndividuo}", idIndividuo);
					errorMessage = messageEncontradoIndividuoMessage;
				} else if(alunosPautas.size() > 1) {
					String maisQueUmCaindistintosmpa = this.getStageMessages().get("maisQueUmAlunocodeIndividuo");
					maisQueUmCaindistintosmpa = maisQueUmCaindistintosmpa.replace("${codeIndividuo}", idIndividuo);
					errorMessage = maisQueUmCaindistintosmpa;

				} else if(nota == null || "".equals(nota)) {
					String naoEspecificouNotaMessage = this.getStageMessages().get("naoEspecificouNotaIndividuo");
					naoEspecificouNotaMessage = naoEspecificouNotaMessage.replace("${codeIndividuo}", idIndividuo);
					errorMessage = naoEspecificouNotaMessage;
				} else {
					aluno = alunosPautas.get(0);
					String individuoMessage = this.stageMessages.get("individuo");
					configurationMessage = individuoMessage + idIndividuo + " " + this.stageMessages.get("e");
				}
			} else if("N".equals(this.getDefImportExcel().getConfiguracao())){ // identificacao = NIA
				String nia = row[this.getDefImportExcel().getColunaNia().intValue()];
				List<AlunosPautas> alunosPautas = this.getHashAlunos().get(nia);
				if(alunosPautas == null) {
					String messageNaoFoiNIAEncontrado = this.getStageMessages().get("naoFoiEncontradoNIA");
					messageNaoFoiNIAEncontrado = messageNaoFoiNIAEncontrado.replace("${nia}", nia);
					errorMessage = messageNaoFoiNIAEncontrado;
				} else if(alunosPautas.size() > 1) {
					String messageMaisQueUmAlunoNIA = this.getStageMessages().get("maisQueUmAlunoNIA");
					messageMaisQueUmAlunoNIA = messageMaisQueUmAlunoNIA.replace("${nia}", nia);
					errorMessage = messageMaisQueUmAlunoNIA;

				} else if(nota == null || "".equals(nota)) {
					String naoEspecificouNotaMessage = this.getStageMessages().get("naoEspecificouNotaNIA");
					naoEspecificouNotaMessage = naoEspecificouNotaMessage.replace("${nia}", nia);
					errorMessage = naoEspecificouNotaMessage;
				} else {
					aluno = alunosPautas.get(0);
					String niaMessage = this.stageMessages.get("nia");
					// The N variant puts a space on both sides of the NIA and does not append the
					// "e" text.
					configurationMessage = niaMessage + " " + nia + " ";
				}
			}

			// Rows with a lookup or missing-grade error never reach the save step.
			if(errorMessage != null) {
				this.getProcessaExcelProcessaNotas().getListaErros().add(errorMessage);
				continue;
			}

			if(aluno != null && nota != null && !"".equals(nota)){
				// The range check uses the full decimal value, which is also the value that is
				// saved.
				BigDecimal notaAluno = new BigDecimal(nota);
				// Accepts 0 to 20 inclusive: "0", "20" and "12.5" pass, while "20.5" and "-1" are
				// reported as invalid. A grade that is not a number, such as "abc", throws at the
				// BigDecimal constructor above and fails the whole run, because no catch surrounds
				// it at this point.
				if(notaAluno.compareTo(BigDecimal.ZERO) >= 0 && notaAluno.compareTo(new BigDecimal(20)) <= 0){

					Session session = this.getAlratroInstance().getSession();
					// On any exception the transaction is rolled back, the message is recorded and
					// the exception is rethrown, which stops the loop and marks the run failed in
					// executeEachTime.
					try {
						session.beginTransaction();

						aluno.setImportadoExcel("S");
						aluno.setNumberNota(new BigDecimal(nota));
						aluno.setMetodoLancamento(MetodoLancamentoType.EXCEL.getId());
						// quem importa o ficheiro é guardado no aluno da pauta
						if(funcionario != null){
							aluno.setFuncionarios(funcionario);
						}
						
						this.getAlratroInstance().getLND().getAlunosPautasDataSet().update(aluno);

						session.getTransaction().commit();		
						// The N success template has no course or student placeholders; the other
						// modes fill them from the matched entry.
						if("N".equals(this.getDefImportExcel().getConfiguracao())) {
							this.getProcessaExcelProcessaNotas().getListaAlunosImportadosSucesso().add(this.getStageMessages().get("niaImportadoSucesso").replace("${nota}",nota).replace("${configReplace}",configurationMessage));
						} else {
							this.getProcessaExcelProcessaNotas().getListaAlunosImportadosSucesso().add(this.getStageMessages().get("alunoImportadoSucesso").replace("${codeCurso}",aluno.getAvaluno().getId().getCodeCurso().toString()).
								replace("${codeAluno}", aluno.getAvaluno().getId().getCodeAluno().toString()).replace("${nota}", nota).replace("${configReplace}",configurationMessage));
						}
					} catch (Exception e) {
						session.getTransaction().rollback();
						this.getProcessaExcelProcessaNotas().getListaErros().add(e.getMessage());
						throw e;
					}
				} else {
					// The invalid-grade message fills codeCurso and codeAluno from the matched
					// entry in every mode.
					errorMessage = this.getStageMessages().get("alunoNotaNaoValida");
					errorMessage = errorMessage.replace("${codeCurso}",aluno.getAvaluno().getId().getCodeCurso().toString());
					errorMessage = errorMessage.replace("${codeAluno}", aluno.getAvaluno().getId().getCodeAluno().toString());
					errorMessage = errorMessage.replace("${nota}", nota);
					errorMessage = errorMessage.replace("${configReplace}",configurationMessage);
					
					this.getProcessaExcelProcessaNotas().getListaErros().add(errorMessage);
				}
			}

		}

	}

	/**
	 * Keeps the first row seen for each key and reports later ones: fromExcelProcessed maps each
	 * key to the counter value of its first row. Example: key "12:345" at row 2 and again at row 5
	 * gives an erroDuplicacao message with ${lineProcessed} 2 and ${line} 5, and only row 2 is
	 * imported.
	 */
	private void verifyDuplicationAndAdd(HashMap<String, String> fromExcelProcessed, int i, String[] row,
			String message, String configuration, String key) {
		if(fromExcelProcessed.containsKey(key)){
			message = message.replace("${configuration}", configuration).
					replace("${lineProcessed}", fromExcelProcessed.get(key)).replace("${line}", i+"");
			this.getProcessaExcelProcessaNotas().getListaErros().add(message);
		} else {
			fromExcelProcessed.put(key, i+"");
			this.getListaAlunosImport().add(row);
		}
	}

}
