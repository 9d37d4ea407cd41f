/*
 * Fixes the employee operations each database-specific home must give: lookups by code returning
 * one object, searches by code and name with their count, and updates of contacts, bank data and
 * credentials. The constructor binds the QueryHome base to FuncionarioData, so the inherited query
 * helpers build that type.
 */
package model.csp.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Data access of the employees' personal data, contacts and bank data; the database-specific subclass holds the SQL.
 */
public abstract class FuncionarioHome extends QueryHome<FuncionarioData> {

	protected FuncionarioHome() {
		super(FuncionarioData.class);
	}

	public abstract FuncionarioData findContactosAndDadosPessoais(Integer codFunc) throws SQLException;

	public abstract FuncionarioData findContactos(Integer codFunc) throws SQLException;

	public abstract ArrayList<FuncionarioData> findContactosByNome(String nome) throws SQLException;

	public abstract FuncionarioData findDadosPessoais(Integer codFunc) throws SQLException;

	/**
	 * Code and name are each optional; countSearchDadosPessoais takes the same pair, so the count
	 * matches the list.
	 */
	public abstract ArrayList<FuncionarioData> searchDadosPessoais(Integer codFunc, String nomeFunc, OrderByClause orderBy) throws SQLException;

	public abstract long countSearchDadosPessoais(Integer codFunc, String nomeFunc) throws SQLException;

	public abstract FuncionarioData findInstituicao(Integer codFunc) throws SQLException;

	public abstract FuncionarioData findVencimento(Integer codFunc) throws SQLException;

	public abstract void updateContactos(FuncionarioData func) throws SQLException;

	public abstract void updateVencimento(FuncionarioData func) throws SQLException;

	public abstract void updateFuncionarioUsernamePassword(Integer codFuncionario, String username, String password) throws SQLException;
}
