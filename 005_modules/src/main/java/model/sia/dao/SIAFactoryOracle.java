package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Oracle implementation of SIAFactory: each method hands the call to the Oracle home of the data
 * it works on, where the SQL is.
 */
class SIAFactoryOracle implements SIAFactory {

	@Override
	public String validaDivida(Long cdAluno, Integer cdCurso) throws SQLException {
		return MatriculaOracleHome.getHome().findDivida(cdAluno, cdCurso);
	}

	@Override
	public MatriculaData getMatricula(Long cdAluno, Integer cdCurso, String cdLectivo, String periodo, String language) throws SQLException {
		return MatriculaOracleHome.getHome().findMatricula(cdAluno, cdCurso, cdLectivo, periodo, language);
	}

	@Override
	public Integer countNumeroTentativasReinscricao(String nrMatricula, String cdLectivo) throws SQLException {
		return MatriculaOracleHome.getHome().countTentativasDefinitivas(nrMatricula, cdLectivo);
	}

	@Override
	public TentativaData findTentativaById(Integer nrTentativa, String cdLectivo, Long nrMatricula) throws SQLException {
		return TentativaOracleHome.getHome().findById(nrTentativa, cdLectivo, nrMatricula);
	}

	@Override
	public Integer getAnosInterrupcao(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		return MatriculaOracleHome.getHome().countAnosInterrupcao(cdLectivo, cdCurso, cdAluno);
	}

	@Override
	public ArrayList<DocumentosImprimirData> getDocumentosImprimirByCdLectivoAndCdMatricula(String cdLectivo, String nrMatricula) throws SQLException {
		return DocumentosImprimirOracleHome.getHome().findByMatricula(cdLectivo, nrMatricula);
	}

	@Override
	public DocumentosImprimirData getDocumentosImprimirByMatriculaCDLectivoId(String cdLectivo, Long nrMatricula, String idDocumento)
			throws SQLException {
		return DocumentosImprimirOracleHome.getHome().findById(cdLectivo, nrMatricula, idDocumento, true);
	}

	@Override
	public DocumentosImprimirData getDocumentosImprimirByMatriculaCDLectivoId(String cdLectivo, Long nrMatricula, String idDocumento,
			boolean comConteudo) throws SQLException {
		return DocumentosImprimirOracleHome.getHome().findById(cdLectivo, nrMatricula, idDocumento, comConteudo);
	}

	@Override
	public void insertDocumentosImprimir(DocumentosImprimirData documento) throws SQLException {
		DocumentosImprimirOracleHome.getHome().insert(documento);
	}

	@Override
	public void insertFinalDocument(DocumentosImprimirData documento) throws SQLException {
		DocumentosImprimirOracleHome.getHome().replace(documento);
	}

	@Override
	public void updateFinalDocument(DocumentosImprimirData documento) throws SQLException {
		DocumentosImprimirOracleHome.getHome().update(documento);
	}
}
