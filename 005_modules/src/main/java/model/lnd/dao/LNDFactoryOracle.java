/*
 * Implements LNDFactory by passing each call on to one of three Oracle home objects:
 * PautaOracleHome, AlunoPautaOracleHome or ConfiguracaoOracleHome. Each method fetches its home
 * through getHome on every call. The class has no fields, so it keeps no state between calls. Any
 * SQLException from a home reaches the caller unchanged. getNewOrderByClause builds the
 * OracleOrderByClause that callers hand back to getAlunosOfPauta and getAlunosForPrintOfPauta, so
 * the ordering object and the queries both come from this Oracle factory.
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
 * Factory for LND access methods
 */
public class LNDFactoryOracle
implements LNDFactory
{
  public OrderByClause getNewOrderByClause(int maxProps)
  {
    // maxProps goes straight to the OracleOrderByClause constructor, and that class decides what
    // the limit means.
    return new OracleOrderByClause(maxProps);
  }

  public PautaData getPauta(String codPauta)
  throws SQLException
  {
    PautaHome pHome = PautaOracleHome.getHome();
    // codPauta is a String here, while podeLancarPauta and getDescLocalExame below take Integer
    // keys, so callers must convert between the two forms.
    return pHome.findPautaByID(codPauta);
  }

  public ArrayList<PautaData> getDisciplinasPauta(String codDocente, String codLectivo, String codDuracao, String codDepartamento, String cdPautaLancada)
  throws SQLException
  {
    PautaHome pHome = PautaOracleHome.getHome();
    // This filters by codDepartamento, while getTurmasDisciplinasPauta filters by codDiscip
    // instead. cdPautaLancada is passed through as given in both.
    return pHome.findPautaByDocente(codDocente, codLectivo, codDuracao, codDepartamento, cdPautaLancada);
  }

  public ArrayList<PautaData> getTurmasDisciplinasPauta(String codDocente, String codLectivo, String codDuracao, String codDiscip, String cdPautaLancada)
  throws SQLException
  {
    PautaHome pHome = PautaOracleHome.getHome();
    return pHome.findPautaByDocenteDiscip(codDocente, codLectivo, codDuracao, codDiscip, cdPautaLancada);
  }

  public ArrayList<PautaData> getEpocaTurmaDiscp(
    String codDocente, String codLectivo, String codDuracao, String codDiscip, String codTurma,
    String codCursoPauta, String cdPautaLancada
  )
  throws SQLException
  {
    PautaHome pHome = PautaOracleHome.getHome();
    // Narrows the search of getTurmasDisciplinasPauta by adding codTurma and codCursoPauta. The
    // argument order must match findPautaByDocenteDiscipTurma exactly.
    return pHome.findPautaByDocenteDiscipTurma(codDocente, codLectivo, codDuracao, codDiscip, codTurma,
      codCursoPauta, cdPautaLancada);
  }

  public void lancarPauta(String codPauta)
  throws SQLException
  {
    PautaHome pHome = PautaOracleHome.getHome();
    // Returns nothing, so the caller learns of a failure only through a SQLException.
    pHome.updateLancarPauta(codPauta);
  }

  public ArrayList<AlunoPautasData> getAlunosOfPauta(String codPauta, String resumirNomeAluno, OrderByClause orderBy)
  throws SQLException
  {
    AlunoPautaHome apHome = AlunoPautaOracleHome.getHome();
    // The caller builds orderBy, normally through getNewOrderByClause. resumirNomeAluno is
    // forwarded as a String flag, and the home interprets it.
    return apHome.findAlunoPauta(codPauta, resumirNomeAluno, orderBy);
  }

  public ArrayList<AlunoPautasData> getAlunosForPrintOfPauta(String codPauta, String resumirNomeAluno, String notaMinimaImpressao, OrderByClause orderBy)
  throws SQLException
  {
    AlunoPautaHome apHome = AlunoPautaOracleHome.getHome();
    // notaMinimaImpressao is passed as a String, and any filtering by it happens inside the home.
    return apHome.findAlunoPautaImpressao(codPauta, resumirNomeAluno, notaMinimaImpressao, orderBy);
  }

  public void updateAlunoPauta(
    String codPauta, String codLectivo, String codDuracao, String codDiscip,
    String codGruAva, String codAvalia, String codCurso, String codAluno,
    String numNota, String dtNota, String codStaEpo, String codStatus)
  throws SQLException
  {
    AlunoPautaHome apHome = AlunoPautaOracleHome.getHome();
    // All twelve arguments are Strings, so a swapped pair still compiles. The order must match
    // updateAvaliacao's parameters one for one.
    apHome.updateAvaliacao(
      codPauta, codLectivo, codDuracao, codDiscip,
      codGruAva, codAvalia, codCurso, codAluno,
      numNota, dtNota, codStaEpo, codStatus);
  }

  public void updateAlunoPautaLancada(
    String codPauta, String codLectivo, String codDuracao, String codDiscip,
    String codGruAva, String codAvalia, String codCurso, String codAluno)
  throws SQLException
  {
    AlunoPautaHome apHome = AlunoPautaOracleHome.getHome();
    // Uses the same eight key fields as updateAlunoPauta but without nota, date or status values,
    // and calls updateInicializarAvaliacao instead.
    apHome.updateInicializarAvaliacao(
      codPauta, codLectivo, codDuracao, codDiscip,
      codGruAva, codAvalia, codCurso, codAluno);
  }

  public AlunoPautasData getAlunoPautaByID(
    String codPauta, String codLectivo, String codDuracao, String codDiscip,
    String codGruAva, String codAvalia, String codCurso, String codAluno, String resumirNomeAluno)
  throws SQLException
  {
    AlunoPautaHome apHome = AlunoPautaOracleHome.getHome();
    // Takes the same eight-field key as the update methods, plus resumirNomeAluno for the returned
    // record.
    return apHome.findAlunoByID(
      codPauta, codLectivo, codDuracao, codDiscip,
      codGruAva, codAvalia, codCurso, codAluno, resumirNomeAluno);
  }

  public ConfiguracaoData getLNDConfiguracao()
  throws SQLException
  {
    ConfiguracaoHome cHome = ConfiguracaoOracleHome.getHome();
    return cHome.findConfiguracao();
  }

  public boolean podeLancarPauta(Integer codPauta)
  throws SQLException
  {
    PautaHome pautaHome = PautaOracleHome.getHome();
    // codPauta is an Integer here, unlike the String codPauta used by getPauta and lancarPauta.
    return pautaHome.podeLancarPauta(codPauta);
  }

  public String getDescLocalExame(Integer codLocalExame)
  throws SQLException
  {
    PautaHome pautaHome = PautaOracleHome.getHome();
    return pautaHome.findDescLocalExame(codLocalExame);
  }

}
