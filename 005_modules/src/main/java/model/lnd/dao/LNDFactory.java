/*
 * Interface that gathers the lnd schema's data access behind one type. It creates order-by clauses
 * and loads a grade sheet. It lists sheets by teacher, narrowing from subject to class and then to
 * season, and launches a sheet. It reads and updates a sheet's students and reads the
 * configuration. Its parameters match those of PautaHome, AlunoPautaHome and ConfiguracaoHome.
 */
package model.lnd.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.lnd.AlunoPautasData;
import model.lnd.ConfiguracaoData;
import model.lnd.PautaData;
import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/**
 * Data access factory of the lnd schema; the database-specific class implements it.
 */
public interface LNDFactory {

	public OrderByClause getNewOrderByClause(int maxProps);

	public PautaData getPauta(String codPauta) throws SQLException;

	/**
	 * In PautaOracleHome, cdPautaLancada "S" keeps the launched sheets, "N" the sheets being
	 * launched, and any other value keeps all of them.
	 */
	public ArrayList<PautaData> getDisciplinasPauta(String codDocente, String codLectivo, String codDuracao, String codDepartamento, String cdPautaLancada) throws SQLException;

	public ArrayList<PautaData> getTurmasDisciplinasPauta(String codDocente, String codLectivo, String codDuracao, String codDiscip, String cdPautaLancada) throws SQLException;

	/**
	 * Returns one sheet per evaluation season of the class.
	 */
	public ArrayList<PautaData> getEpocaTurmaDiscp(String codDocente, String codLectivo, String codDuracao, String codDiscip, String codTurma, String codCursoPauta, String cdPautaLancada) throws SQLException;

	public void lancarPauta(String codPauta) throws SQLException;

	public ArrayList<AlunoPautasData> getAlunosOfPauta(String codPauta, String resumirNomeAluno, OrderByClause orderBy) throws SQLException;

	/**
	 * In AlunoPautaOracleHome, a grade below notaMinimaImpressao comes back empty, and a null or
	 * blank minimum returns every grade.
	 */
	public ArrayList<AlunoPautasData> getAlunosForPrintOfPauta(String codPauta, String resumirNomeAluno, String notaMinimaImpressao, OrderByClause orderBy) throws SQLException;

	/**
	 * The first eight codes pick the student's row. numNota, dtNota (dd-mm-yyyy text), codStaEpo
	 * and codStatus are the values written.
	 */
	public void updateAlunoPauta(String codPauta, String codLectivo, String codDuracao, String codDiscip, String codGruAva, String codAvalia, String codCurso, String codAluno, String numNota, String dtNota, String codStaEpo, String codStatus) throws SQLException;

	public void updateAlunoPautaLancada(String codPauta, String codLectivo, String codDuracao, String codDiscip, String codGruAva, String codAvalia, String codCurso, String codAluno) throws SQLException;

	public AlunoPautasData getAlunoPautaByID(String codPauta, String codLectivo, String codDuracao, String codDiscip, String codGruAva, String codAvalia, String codCurso, String codAluno, String resumirNomeAluno) throws SQLException;

	public ConfiguracaoData getLNDConfiguracao() throws SQLException;

	/**
	 * Takes the sheet code as an Integer, while getPauta and lancarPauta take a String.
	 */
	public boolean podeLancarPauta(Integer codPauta) throws SQLException;

	public String getDescLocalExame(Integer codLocalExame) throws SQLException;

}
