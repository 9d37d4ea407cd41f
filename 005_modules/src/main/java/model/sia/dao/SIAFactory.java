package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Data access of the enrolments (SIA) for the legacy tasks.
 */
public interface SIAFactory {

	/** S when the student's account has debt, else N. */
	String validaDivida(Long cdAluno, Integer cdCurso) throws SQLException;

	/** The student's latest enrolment in the year, of the period when given; null when there is none. */
	MatriculaData getMatricula(Long cdAluno, Integer cdCurso, String cdLectivo, String periodo, String language) throws SQLException;

	/** The definitive attempts of the enrolment. */
	Integer countNumeroTentativasReinscricao(String nrMatricula, String cdLectivo) throws SQLException;

	TentativaData findTentativaById(Integer nrTentativa, String cdLectivo, Long nrMatricula) throws SQLException;

	/** The school years without history between the student's last year before cdLectivo and it. */
	Integer getAnosInterrupcao(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException;

	/** The documents of the enrolment, without their content. */
	ArrayList<DocumentosImprimirData> getDocumentosImprimirByCdLectivoAndCdMatricula(String cdLectivo, String nrMatricula) throws SQLException;

	/** The document with its content; null when there is none. */
	DocumentosImprimirData getDocumentosImprimirByMatriculaCDLectivoId(String cdLectivo, Long nrMatricula, String idDocumento) throws SQLException;

	DocumentosImprimirData getDocumentosImprimirByMatriculaCDLectivoId(String cdLectivo, Long nrMatricula, String idDocumento, boolean comConteudo)
			throws SQLException;

	void insertDocumentosImprimir(DocumentosImprimirData documento) throws SQLException;

	/** Stores the document, replacing the one with the same id. */
	void insertFinalDocument(DocumentosImprimirData documento) throws SQLException;

	void updateFinalDocument(DocumentosImprimirData documento) throws SQLException;
}
