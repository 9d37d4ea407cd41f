/*
 * Declares the course and subject menu operations: getCursosMenu and getDisciplinaMenu return a
 * whole menu, while each check answers one entry. CursosMenuOracleHome and
 * DisciplinaMenuOracleHome carry checks with the same parameters, and checkAvaliacoesCurso matches
 * their checkAvaliacoes.
 */
package model.cse.menu;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Data access factory of the cse schema; the database-specific class implements it.
 */
public interface MenuFactory {

	/**
	 * codAluno matters only to the prescription entry, and onlyLastYear only to the evaluations
	 * entry.
	 */
	public CursosMenuData getCursosMenu(Integer codCurso, Integer codPlano, Integer codRamo, Long codAluno, Boolean onlyLastYear) throws java.sql.SQLException;

	public boolean checkPrescricoes(Integer cdCurso, Integer cdPlano, Long cdAluno) throws java.sql.SQLException;

	public boolean checkAreas(Integer cdCurso, Integer cdPlano, Integer cdRamo) throws java.sql.SQLException;

	public boolean checkRegrasTerminarCurso(Integer cdCurso, Integer cdPlano, Integer cdRamo) throws java.sql.SQLException;

	public boolean checkRegrasPassagemAno(Integer cdCurso, Integer cdPlano, Integer cdRamo) throws java.sql.SQLException;

	public boolean checkRegrasInscricao(Integer cdCurso, Integer cdPlano, Integer cdRamo) throws java.sql.SQLException;

	/**
	 * The matching check in CursosMenuOracleHome takes no parameter and looks at the fees table as
	 * a whole.
	 */
	public boolean checkPropinas() throws java.sql.SQLException;

	public boolean checkAvaliacoesCurso(Integer cdCurso, Integer cdPlano, Integer cdRamo, Boolean onlyLastYear) throws java.sql.SQLException;

	public DisciplinaMenuData getDisciplinaMenu(Integer codCurso, Integer codPlano, Integer codRamo, Long codDiscip, Boolean onlyLastYear) throws java.sql.SQLException;

	public boolean checkEquivalencias(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws java.sql.SQLException;

	public boolean checkPrecedencias(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws java.sql.SQLException;

	public boolean checkHorarioDisciplina(Long cdDiscip) throws java.sql.SQLException;

	/**
	 * lastYear is a primitive here, unlike the Boolean of checkAvaliacoesCurso, so null cannot be
	 * passed and the caller must decide.
	 */
	public boolean checkAvaliacaoDisciplina(Long cdDiscip, boolean lastYear) throws java.sql.SQLException;

}
