/*
 * Turns zipped report templates, kept in an Oracle table beside a key derived from their SHA-512
 * hash, into unpacked directories under workDir, and renders PDFs from them.
 * prepareAlraTroDocumentTemplate reads a template's row, fills a missing BLOB from the bundled
 * default zip or checks the stored key against one recomputed from the BLOB, unpacks on success
 * and records a TemplateState in the shared map. createAlraTroReport rejects unknown or
 * key-invalid templates, fills the report over the database connection, signs it unless the state
 * records a certificate problem, and stores it in the document repository.
 * validateAlraTroDocumentTemplate applies a change request, and validateTemplates rechecks
 * templates still marked with an invalid key.
 */
package pt.bratevex.alratro.broker;

import com.mchange.v2.c3p0.impl.C3P0ResultSetPeeker;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import oracle.jdbc.driver.OracleResultSet;
import oracle.sql.BLOB;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.documents.model.IDocumentsService;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.dif.utils.pdf.DigitalCertificateConfiguration;
import pt.bratevex.dif.utils.pdf.PDFUtils;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.alratro.broker.AbstractRequestHandler.TemplateState;
import pt.bratevex.alratro.broker.exceptions.AlraTroBrokerException;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.alratro.TemplateChangeRequest;
import pt.bratevex.alratro.model.data.alratro.TemplateDocDigital;
import pt.bratevex.utils.checksum.CheckSumException;
import pt.bratevex.utils.checksum.ICheckSumGenerator;
import pt.bratevex.utils.checksum.SHACheckSumGenerator;
import pt.bratevex.utils.checksum.SHACheckSumGenerator.HashFunction;
import pt.bratevex.utils.common.FileUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.ZipFileUtils;
import pt.bratevex.utils.crypto.IEncryptor;
import pt.bratevex.utils.crypto.exeption.CryptoException;
import pt.bratevex.utils.crypto.impl.EncryptorBase64Impl;
import pt.bratevex.utils.ioc.exception.IoCException;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

/**
 * Keeps one state per lowercased template ID and gates report generation on it; templates are
 * prepared into workDir by prepareAlraTroDocumentTemplate before createAlraTroReport can use them.
 */
public class ReportTemplatesManager {

	/**
	 * Created lazily by the first getInstance call and returned unchanged afterwards, so every
	 * caller shares one templateStates map and one certificate cache.
	 */
	private static ReportTemplatesManager instance = null;
	private static final String SECURITY_SEED = "AlraTro Broker Seed key generator";
	/**
	 * Counts validateTemplates calls that saw at least one invalid-key template. It is static, so
	 * it is shared by all callers, and validateAlraTroDocumentTemplate sets it back to zero.
	 */
	private static int validateTemplatesCount = 0;
	
	public static ReportTemplatesManager getInstance() {
		if (instance == null) {
			instance = new ReportTemplatesManager();
		}
		return instance;
	}

	/**
	 * Unpacked templates live in WORKDIR/<lowercased id>/ with the main report at <id>/<id>.jrxml.
	 * Zips are first extracted into WORKDIR_TEMP and then copied. WORKDIR_DEBUG receives copies of
	 * zips whose key did not match.
	 */
	protected static final String WORKDIR = "workDir";
	protected static final String WORKDIR_DEBUG = "workDir/debug";
	protected static final String WORKDIR_TEMP = "workDir/temp";

	/**
	 * Cache of the certificate probe. Null means it has not run yet. hasDigitalCertificate sets
	 * both flags in the same call, and later calls reuse them.
	 */
	private Boolean digitalCertificateExists = null;
	private Boolean digitalCertificateValid = null;
	IErrorLogManager errorLogManager = (IErrorLogManager) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);

	/**
	 * Keyed by lowercased template id. A missing key means the template was never prepared, and
	 * createAlraTroReport then throws.
	 */
	private final Map<String, TemplateState> templateStates = new HashMap<String, TemplateState>();


	private ReportTemplatesManager() {
	}


	/**
	 * Returns a success result carrying DOCUMENT_ID, plus WARNING when the state is not VALID. Any
	 * exception inside the try is logged, its transactions are rolled back, and a failed result is
	 * returned instead of a throw. Only the checks and session lookups before the try can
	 * propagate.
	 */
	public DocumentGenerationExecResult createAlraTroReport(String templateID, Map<String, Object> props, String fileName) throws ReportingException,
							IOException, HibernateException, IoCException, DataSetException, SQLException, AlraTroBrokerException {
		// Lowercased so lookups match the keys stored by prepareAlraTroDocumentTemplate, which also
		// lowercases them.
		templateID = templateID.toLowerCase();
		if (templateStates.get(templateID) == null) {
			throw new AlraTroBrokerException("The template is not recognized!");
		}
		if (templateStates.get(templateID) == TemplateState.INVALID_SECURITY_KEY) {
			throw new AlraTroBrokerException(templateStates.get(templateID).getStateDescription());
		}
		// -1 means nothing was stored. It stays -1 when any step fails or addDocument returns
		// null, which selects the failed result at the end.
		long generatedDocumentID = -1;
		IDocumentsService documentsService = (IDocumentsService) DIFIoCRegistry.getRegistry().getImplementation(IDocumentsService.class);
		Session alratroSession = Configuration.getInstance().getALRATRO().getALRATRO().getConfigAlratroBrokerDAO().getSession();
		Session documentSession = documentsService.getDocumentsDAO().getSession();
		// A transaction is opened only when none is active, so a caller's transaction is joined
		// and left for the caller to finish. These flags decide the commits and rollbacks below.
		boolean isActiveALRATRO = alratroSession.getTransaction().isActive();
		boolean isActiveDocument = documentSession.getTransaction().isActive();
		try {
			if (!isActiveALRATRO) {
				alratroSession.beginTransaction();
			}
			if (!isActiveDocument) {
				documentSession.beginTransaction();
			}

			DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl(templateID, ReportExportFormat.PDF);

			// The caller's map is changed: subreports resolve against the unpacked template
			// directory. For example, id "inv" gives "workDir/inv/".
			props.put("SUBREPORT_DIR", WORKDIR + "/" + templateID + "/");

			// O ficheiro carregado e descomprimido previamente.
			documentResponse.getReport().setTemplatePath(WORKDIR + "/" + templateID + "/" + templateID + ".jrxml");
			
			documentResponse.getReport().setParameters(props);
			documentResponse.getReport().compileReport();

			// The report is filled over the ALRATRO session connection, so its queries run inside
			// the transaction opened above.
			documentResponse.getReport().fillReportFromConnection(alratroSession.connection());

			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			documentResponse.writeData(outputStream);
			ByteArrayOutputStream outputStreamSign = null;
			
			// The two certificate states store the unsigned PDF. Any other state reaching here
			// gets signed, and INVALID_SECURITY_KEY was already rejected above.
			if (templateStates.get(templateID) == TemplateState.INVALID_CERTIFICATE || templateStates.get(templateID) == TemplateState.MISSING_CERTIFICATE) {
				outputStreamSign = outputStream;
			} else {
				outputStreamSign = PDFUtils.signPDF(outputStream.toByteArray());
			}
			
			DocumentRepositoryEntry document = new DocumentRepositoryEntry();
			document.setBytes(outputStreamSign.toByteArray());
			document.setMimeType(ReportExportFormat.PDF.toString());
			document.setCreationDate(Calendar.getInstance().getTime());
			document.setCreatorID(fileName); 
			document.setFileName(fileName + ".pdf");
			document.setName(fileName + ".pdf");
			IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
			document = repositoryManager.addDocument(document);

			if (document != null) {
				generatedDocumentID = document.getId();
			}
			
			// The ALRATRO transaction is committed first, then the document transaction, and each
			// only if it was opened in this call.
			if (!isActiveALRATRO) {
				alratroSession.getTransaction().commit();
			}
			if (!isActiveDocument) {
				documentSession.getTransaction().commit();
			}
		} catch (Exception e) {
			BrokerLogger.getInstance().error(DIFLogger.getStackTrace(e));
			// The description joins the exception, template, file name and every property with no
			// separators, so all props values end up in the error log.
			StringBuffer erroDescription = new StringBuffer();
			BrokerLogger.getInstance().debug(e);
			
			//formatar exceção
			erroDescription.append("createAlraTroReport Exception: " + e);
			erroDescription.append("createAlraTroReport Template: "+templateID);
			erroDescription.append("fileName : "+fileName);
			erroDescription.append("Properties: ");
			for (Entry<String, Object> prop : props.entrySet()) {
				erroDescription.append("Property Key: "+prop.getKey()+" Value: "+prop.getValue());
			}
			errorLogManager.logError(ALRATROBroker.class.getSimpleName(),ReportTemplatesManager.class.getSimpleName()+"."+"createAlraTroReport(String templateID, Map<String, Object> props, String fileName)", erroDescription.toString());
			// Rollback mirrors the commit rule, so a caller's active transaction is left untouched
			// even on failure.
			if (!isActiveALRATRO) {
				alratroSession.getTransaction().rollback();
			}
			if (!isActiveDocument) {
				documentSession.getTransaction().rollback();
			}
		}

		if (generatedDocumentID != -1) {
			DocumentGenerationExecResult result = new DocumentGenerationExecResult(true);

			Map<String, String> returnValues = new HashMap<String, String>();
			returnValues.put("DOCUMENT_ID", String.valueOf(generatedDocumentID));
			// A report from a template in a certificate state still succeeds, but its result
			// carries that state's description under WARNING.
			if (templateStates.get(templateID) != TemplateState.VALID) {
				returnValues.put("WARNING", templateStates.get(templateID).getStateDescription());
			}
			result.setReturnValues(returnValues);

			return result;
		} else {
			return new DocumentGenerationExecResult(false);
		}
	}


	/**
	 * The key is the SHA-512 checksum of the stream, encrypted with the fixed seed. The same bytes
	 * therefore always give the same key, which lets a stored key be compared with a recomputed
	 * one. The stream is read to compute the hash, so callers pass a fresh stream for every later
	 * use.
	 */
	public String generateSecurityKey(InputStream templateFileInputStream) throws CryptoException, CheckSumException {
		ICheckSumGenerator generator = new SHACheckSumGenerator(HashFunction.SHA512);
		IEncryptor encryptor = new EncryptorBase64Impl();
		encryptor.setSeed(SECURITY_SEED);

		return encryptor.encrypt(generator.getCheckSumHash(templateFileInputStream));
	}


	/**
	 * Returns the live field, not a copy, so entries changed here or by callers directly change
	 * what createAlraTroReport accepts.
	 */
	public Map<String, TemplateState> getTemplateStates() {
		return templateStates;
	}


	/**
	 * Signing a dummy PDF tests the certificate. Success marks it both present and valid. On
	 * failure it is marked invalid, and whether it exists is decided by whether the configured
	 * path opens as a file. The result is cached after the first call, so a later certificate
	 * change is not seen by this instance.
	 */
	public boolean hasDigitalCertificate() {
		if (digitalCertificateExists == null || digitalCertificateValid == null) {
			try {
				PDFUtils.signPDF(PDFUtils.createDummyPDF().toByteArray());
				digitalCertificateExists = true;
				digitalCertificateValid = true;
			} catch (Exception e) {
				digitalCertificateValid = false;
				try {
					FileInputStream certificateFile = new FileInputStream(DigitalCertificateConfiguration.getInstance().getPath());
					certificateFile.close();
					digitalCertificateExists = true;
				} catch (FileNotFoundException e1) {
					digitalCertificateExists = false;
				} catch (Exception e1) {
					digitalCertificateExists = false;
				}
				try {
					// digitalCertificateExists is always set by this point, so the unboxing here
					// cannot meet null.
					if (digitalCertificateExists) {
						BrokerLogger.getInstance().warn("The digital certificate is not valid");
					} else {
						BrokerLogger.getInstance().warn("The digital certificate does not exist");
					}
				} catch (Exception e2) {
					try {
						BrokerLogger.getInstance().error(e2.getMessage());
					} catch (Exception e1) { 
						e1.printStackTrace();
					}
				}
			}
		}
		return digitalCertificateExists;
	}


	/**
	 * Runs the probe if it has not run yet, so the cached flag is set before it is unboxed.
	 */
	public boolean isValidDigitalCertificate() {
		if (digitalCertificateExists == null || digitalCertificateValid == null) {
			hasDigitalCertificate();
		}
		return digitalCertificateValid;
	}


	/**
	 * Recomputes the key just as generateSecurityKey does and compares it with the given key. A
	 * blank key returns false without reading the stream.
	 */
	public boolean isValidSecurityKey(InputStream templateFileInputStream, String securityKey) throws CryptoException, CheckSumException {
		if (StringUtils.isBlank(securityKey)) {
			return false;
		}
		ICheckSumGenerator generator = new SHACheckSumGenerator(HashFunction.SHA512);
		IEncryptor encryptor = new EncryptorBase64Impl();
		encryptor.setSeed(SECURITY_SEED);

		return (securityKey.equals(encryptor.encrypt(generator.getCheckSumHash(templateFileInputStream))));
	}


	public void prepareAlraTroDocumentTemplate(String templateID) throws Exception {
		// The table stores upper-case ids, while the state map and workDir use lower-case ones.
		// Both forms are kept for that reason.
		String templateIDUpper = templateID.toUpperCase();
		templateID = templateID.toLowerCase();
		Session alratroSession = Configuration.getInstance().getALRATRO().getALRATRO().getConfigAlratroBrokerDAO().getSession();
		boolean isActiveALRATRO = alratroSession.getTransaction().isActive();
		try {
			if (!isActiveALRATRO) {
				alratroSession.beginTransaction();
			}
			String selectBlobSQL = "select template_key, template_file from alratro.T_TEMPLATE_DOC_DIGITAL t where template_id = ?";
			PreparedStatement stmt = alratroSession.connection().prepareStatement(selectBlobSQL);
			stmt.setString(1, templateIDUpper);
			ResultSet rset = stmt.executeQuery();
			
			// Three cases follow: no row, a row whose BLOB is null, and a row with a BLOB whose
			// key must be checked.
			boolean exists = rset.next();

			if (!exists) {
				// O registo não existe. Copia a versão original

				rset.close();
				stmt.close();

				// With no row, the bundled default zip is unpacked and marked VALID, and the
				// database is not written.
				InputStream facturaInputStream = TemplateUtils.getTemplateStream(templateID + ".zip");
				unZipTemplateStream(facturaInputStream, templateID);
				getTemplateStates().put(templateID, TemplateState.VALID);
				BrokerLogger.getInstance().debug("          prepareAlraTroDocumentTemplate - templateID: " + templateID + "; state: VALID; note: Record does not exist. Revert to the included default template and do nothing on the database;");

			} else {

				String persistedKey = rset.getString(1);
				// The c3p0 proxy is unwrapped to reach the Oracle result set, because only
				// oracle.sql.BLOB offers the setBinaryStream writer used below.
				BLOB blob = ((OracleResultSet) C3P0ResultSetPeeker.getInnerFrom(rset)).getBLOB(2);

				if (blob == null || rset.wasNull()) {
					// O registo existe e tem o BLOB a null. Actualiza o registo.

					rset.close();
					InputStream facturaInputStream = TemplateUtils.getTemplateStream(templateID + ".zip");
					// The key is computed from the bundled zip, and the column is set to an
					// empty_blob locator. Oracle BLOB contents are then written through the
					// locator of a row selected for update.
					PreparedStatement updateStmt = alratroSession.connection().prepareStatement("UPDATE alratro.T_TEMPLATE_DOC_DIGITAL set template_key = ?, template_file = empty_blob() where template_id = ?");
					updateStmt.setString(1, generateSecurityKey(facturaInputStream));
					updateStmt.setString(2, templateIDUpper);
					updateStmt.execute();
					updateStmt.close();
					stmt.close();
					// The row is reselected with "for update" to lock it and to get a writable
					// locator for the empty BLOB just stored.
					stmt = alratroSession.connection().prepareStatement(selectBlobSQL + " for update");
					stmt.setString(1, templateIDUpper);
					rset = stmt.executeQuery();
					rset.next();

					blob = ((OracleResultSet) C3P0ResultSetPeeker.getInnerFrom(rset)).getBLOB(2);
					OutputStream blobStream = blob.setBinaryStream(1);

					facturaInputStream.close();
					// The default zip is reopened because computing the key consumed the earlier
					// stream. It is reopened again before unzipping for the same reason.
					facturaInputStream = TemplateUtils.getTemplateStream(templateID + ".zip");
					// The copy proceeds in chunks of the BLOB's preferred buffer size until read
					// returns -1.
					int size = blob.getBufferSize();
					byte[] buffer = new byte[size];
					int length = -1;
					while ((length = facturaInputStream.read(buffer)) != -1) {
						 blobStream.write(buffer, 0, length);
					}

					facturaInputStream.close();
					blobStream.close();
					rset.close();
					stmt.close();

					facturaInputStream.close();
					facturaInputStream = TemplateUtils.getTemplateStream(templateID + ".zip");
					unZipTemplateStream(facturaInputStream, templateID);
					getTemplateStates().put(templateID, TemplateState.VALID);
					BrokerLogger.getInstance().debug("          prepareAlraTroDocumentTemplate - templateID: " + templateID + "; state: VALID; note: -;");

				} else {
					// O registo existe e tem o BLOB a valido. Valida a chave.
					
					if (StringUtils.isBlank(persistedKey)) {
						// Não existe chave
						getTemplateStates().put(templateID, TemplateState.INVALID_SECURITY_KEY);
						BrokerLogger.getInstance().debug("          prepareAlraTroDocumentTemplate - templateID: " + templateID + "; state: INVALID_SECURITY_KEY; note: BLOB exists, but key is blank;");

					} else {
						// Each use of the BLOB opens a new binary stream: one for the key, one for
						// unzipping, and one for the debug copy.
						String generatedKey = generateSecurityKey(blob.getBinaryStream());

						if (persistedKey.equals(generatedKey)) {
							// Chave válida
							unZipTemplateStream(blob.getBinaryStream(), templateID);
							getTemplateStates().put(templateID, TemplateState.VALID);
							BrokerLogger.getInstance().debug("          prepareAlraTroDocumentTemplate - templateID: " + templateID + "; state: VALID; note: key is valid;");
						} else {
							// Chave inválida
							getTemplateStates().put(templateID, TemplateState.INVALID_SECURITY_KEY);
							// Only the first half of the generated key is logged, and the rest is
							// masked. A key of length 11 shows 5 characters followed by 5
							// asterisks, because integer division drops the odd character.
							BrokerLogger.getInstance().debug("          prepareAlraTroDocumentTemplate - templateID: " + templateID + "; state: INVALID_SECURITY_KEY; note: BLOB and key exists, but key is invalid. PersistedKey='" + persistedKey + "' GeneratedKey='" + generatedKey.substring(0, generatedKey.length() / 2) + StringUtils.repeat("*", generatedKey.length() / 2) + "';");
							File debugDir = new File(WORKDIR_DEBUG);
							debugDir.mkdir();
							// Each mismatch gets its own directory named by the current
							// milliseconds. It holds the BLOB zip and a text file with the same
							// masked message.
							String dirName = WORKDIR_DEBUG + "/" + System.currentTimeMillis();
							debugDir = new File(dirName);
							debugDir.mkdir();
							FileUtils.copyFile(blob.getBinaryStream(), new File(dirName + "/" + templateID + ".zip"));
							PrintWriter out = new PrintWriter(dirName + "/" + "debug_info.txt");
							out.print("          prepareAlraTroDocumentTemplate - templateID: " + templateID + "; state: INVALID_SECURITY_KEY; note: BLOB and key exists, but key is invalid. PersistedKey='" + persistedKey + "' GeneratedKey='" + generatedKey.substring(0, generatedKey.length() / 2) + StringUtils.repeat("*", generatedKey.length() / 2) + "';");
							out.close();

						}
					}
					// Only the BLOB-present branch closes its result set and statement here. The
					// null-BLOB branch has already closed its own.
					rset.close();
					stmt.close();

				}
			}

			// The commit comes before the certificate check, which touches no database state.
			if (!isActiveALRATRO) {
				alratroSession.getTransaction().commit();
			}
			// A VALID template is downgraded when signing is unavailable. Reports still run, but
			// they are stored unsigned and carry a warning.
			if (getTemplateStates().get(templateID) == TemplateState.VALID && !isValidDigitalCertificate()) {
				getTemplateStates().put(templateID, hasDigitalCertificate() ? TemplateState.INVALID_CERTIFICATE : TemplateState.MISSING_CERTIFICATE);
			}
		} catch (Exception e) {
			BrokerLogger.getInstance().error(e.getMessage());
			StringBuffer erroDescription = new StringBuffer();

			//formatar exceção
			erroDescription.append("createAlraTroReport Exception: " + e);
			erroDescription.append("createAlraTroReport Template: "+templateID);

			errorLogManager.logError(ALRATROBroker.class.getSimpleName(),ReportTemplatesManager.class.getSimpleName()+"."+"prepareAlraTroDocumentTemplate(String templateID)", erroDescription.toString());

			// Rolls back only a transaction opened in this call, then rethrows.
			if (!isActiveALRATRO) {
				alratroSession.getTransaction().rollback();
			}
			// Unlike createAlraTroReport, failures here are rethrown after rollback.
			throw e;
		}
	}
	
	
	
	/**
	 * Extracts into WORKDIR_TEMP/<id> first, so a broken zip fails before workDir is touched.
	 * Commons IO copyDirectory then overwrites the matching files in WORKDIR/<id> but keeps files
	 * that are absent from the zip.
	 */
	private void unZipTemplateStream(InputStream inputStream, String templateID) throws Exception {
		try {
			ZipFileUtils.unZip(inputStream, WORKDIR_TEMP + "/" + templateID);
		} catch (Exception e) {
			throw new Exception("Foram detectados problemas no ficheiro zip '" + templateID + "'. Consultar o ficheiro em " + WORKDIR_TEMP + "/" + templateID, e);
		}
		try {
			org.apache.commons.io.FileUtils.copyDirectory(new File(WORKDIR_TEMP + "/" + templateID), new File(WORKDIR + "/" + templateID));
		} catch (Exception e) {
			throw new Exception("N\ufffdo foi possivel copiar a directoria '" + WORKDIR_TEMP + "/" + templateID + "' para '" + WORKDIR + "'", e);
		}

	}
	
	/**
	 * Applies a change request with status "W": it stores the new zip and its recomputed key in
	 * the template row, unpacks it, marks the request "P" and sets the state. Every failure path
	 * is logged, rolled back, written to the request's status log and rethrown.
	 */
	public void validateAlraTroDocumentTemplate(Long  requestID) throws Exception {
		ISIGESDirectory alratro = Configuration.getInstance().getALRATRO();
		Session alratroSession = alratro.getALRATRO().getTemplateDocDigitalDAO().getSession();
		boolean isActiveALRATRO = alratroSession.getTransaction().isActive();
		if (!isActiveALRATRO) {
			alratroSession.beginTransaction();
		}
		// The request is looked up by its id as a string, and a null result leads to the not-found
		// exception below.
		TemplateChangeRequest request = alratro.getALRATRO().getTemplateChangeRequestDataSet().get(requestID.toString());
		try {
			AlraTroBrokerException exceptionToThrow = null;
			if (request != null) {
				if ("W".equals(request.getStatus())) {
					String templateID = request.getTemplateDocDigital().getTemplateId();
					
					if (request.getTemplateFile() != null) {
						TemplateDocDigital templateDocDigital = (TemplateDocDigital) (Object) alratro.getALRATRO().getTemplateDocDigitalDataSet().get(templateID);
						
						if (templateDocDigital != null) {
							Blob templateFile = request.getTemplateFile();
							// The whole Blob is read into an array sized from its length converted
							// to int. The key and the unzip each open a fresh stream on the same
							// Blob afterwards.
							byte[] bytes = new byte[new Long(templateFile.length()).intValue()];
							new DataInputStream(templateFile.getBinaryStream()).readFully(bytes);
							String templateKey = generateSecurityKey(templateFile.getBinaryStream());
							templateDocDigital.setTemplateKey(templateKey);
							templateDocDigital.setTemplateFile(Hibernate.createBlob(bytes));
							alratro.getALRATRO().getTemplateDocDigitalDAO().merge(templateDocDigital);
							
							// The state map and workDir use the lower-case id, as the reports read it
							templateID = templateID.toLowerCase();
							unZipTemplateStream(templateFile.getBinaryStream(), templateID);
							
							// The request is marked "P" only after the template row has been
							// merged and unpacked, and all of it is committed together.
							request.setStatus("P");
							alratro.getALRATRO().getTemplateChangeRequestDataSet().update(request);
							alratro.getALRATRO().getTemplateDocDigitalDAO().getSession().getTransaction().commit();
							
							// Resetting the counter lets validateTemplates resume its rechecks
							// after a template changes.
							validateTemplatesCount = 0;
							
							getTemplateStates().put(templateID, TemplateState.VALID);
							// The certificate check mirrors prepareAlraTroDocumentTemplate: a newly
							// VALID template is downgraded when signing is unavailable.
							if (getTemplateStates().get(templateID) == TemplateState.VALID && !isValidDigitalCertificate()) {
								getTemplateStates().put(templateID, hasDigitalCertificate() ? TemplateState.INVALID_CERTIFICATE : TemplateState.MISSING_CERTIFICATE);
							}
							
						} else {
							exceptionToThrow = new AlraTroBrokerException("O registo de defini\ufffd\ufffdo do template \"" + templateID + "\" n\ufffdo existe na tabela!");
						}
					
					} else {
						exceptionToThrow = new AlraTroBrokerException("O template \"" + templateID + "\" n\ufffdo est\ufffd preenchido na tabela!");
					}
					
				} else {
					exceptionToThrow = new AlraTroBrokerException("O pedido de altera\ufffd\ufffdo '" + requestID + "' j\ufffd foi aprovado!");
				}
			} else {
				exceptionToThrow = new AlraTroBrokerException("O pedido de altera\ufffd\ufffdo '" + requestID + "' n\ufffdo foi encontrado!");
			}
			
			// Errors are collected and thrown inside the try, so they pass through the same
			// logging, rollback and status-log path as unexpected exceptions.
			if (exceptionToThrow != null) {
				throw exceptionToThrow;
			}
		
		} catch (Exception e) {
			StringBuffer excep = DIFLogger.getStackTrace(e);
			BrokerLogger.getInstance().error(excep);
			StringBuffer erroDescription = new StringBuffer();

			//formatar exceção
			erroDescription.append("createAlraTroReport Exception: " + excep);
			erroDescription.append("createAlraTroReport Template: "+requestID);

			errorLogManager.logError(ALRATROBroker.class.getSimpleName(),ReportTemplatesManager.class.getSimpleName()+"."+"validateAlraTroDocumentTemplate(requestID)", erroDescription.toString());

			alratroSession.getTransaction().rollback();
			if(request!=null) {
				request.setStatusLog(excep.toString());
				alratro.getALRATRO().getTemplateChangeRequestDataSet().update(request);
			}
			throw e;
		}
		
		
	}
	
	
	/**
	 * Rechecks every template marked INVALID_SECURITY_KEY against its current database row. A
	 * template whose recomputed key now matches is unpacked and marked VALID.
	 */
	public void validateTemplates() throws HibernateException, IoCException, DataSetException, SQLException {
		boolean invalidTemplates = false;
		
		// Runs at most 30 times while invalid templates remain; validateAlraTroDocumentTemplate
		// resets the count.
		if (validateTemplatesCount < 30) {
			// entry.setValue changes the map during iteration without changing its structure,
			// which HashMap iteration permits.
			for (Entry<String, TemplateState> entry : getTemplateStates().entrySet()) {
				if (entry.getValue() == TemplateState.INVALID_SECURITY_KEY) {
					invalidTemplates = true;
					
					// Each invalid template gets its own transaction, so a failure for one is
					// logged and the loop continues with the next.
					Session alratroSession = Configuration.getInstance().getALRATRO().getALRATRO().getConfigAlratroBrokerDAO().getSession();
					boolean isActiveALRATRO = alratroSession.getTransaction().isActive();
					if (!isActiveALRATRO) {
						alratroSession.beginTransaction();
					}
					try {
						String selectBlobSQL = "select template_key, template_file from alratro.T_TEMPLATE_DOC_DIGITAL t where template_id = ?";
						PreparedStatement stmt = alratroSession.connection().prepareStatement(selectBlobSQL);
						stmt.setString(1, entry.getKey().toUpperCase());
						ResultSet rset = stmt.executeQuery();
						
						if (rset.next()) {
							BLOB blob = ((OracleResultSet) C3P0ResultSetPeeker.getInnerFrom(rset)).getBLOB(2);
							String persistedKey = rset.getString(1);
							
							// Only a present BLOB whose recomputed key equals the stored one
							// changes the state. Any other outcome leaves the entry
							// INVALID_SECURITY_KEY for the next call.
							if (blob != null && !rset.wasNull()) {
								String generateKey = generateSecurityKey(blob.getBinaryStream());
								if (generateKey.equals(persistedKey)) {
									unZipTemplateStream(blob.getBinaryStream(), entry.getKey());
									entry.setValue(TemplateState.VALID);
								}
							}
							
						}
						if (!isActiveALRATRO) {
							alratroSession.getTransaction().commit();
						}
						
					} catch (Exception e) {
						
						BrokerLogger.getInstance().error(DIFLogger.getStackTrace(e));
						// The transaction is rolled back on error; on success it is committed
						// above.
						if (!isActiveALRATRO) {
							alratroSession.getTransaction().rollback();
						}
					}
					
				}
				
			}
			
		}
		// The counter increases once per call that saw an invalid-key template. After 30 such
		// calls the loop is skipped, invalidTemplates stays false, and the count stays at 30 until
		// it is reset.
		if (invalidTemplates) {
			validateTemplatesCount++;
		}
	}

	


}
