/*
 * Declares the data access of the employees of the csp schema. It reads and searches their
 * personal data, contacts, bank data, institution and latest category, training courses,
 * qualifications and unions. It writes contacts, bank data, credentials and photographs, and lists
 * careers, organic units, groups and categories. CSPFactoryHome hands out one lazily created
 * Oracle implementation, so callers reach these tables through this interface. Most lookups by
 * employee code come in int and Integer pairs, and each list that takes an OrderByClause has a
 * count method beside it.
 */
package model.csp.dao;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;
import util.sql.OracleOrderByClause;
import util.sql.OrderByClause;

/**
 * Data access factory of the csp schema; the database-specific class implements it.
 */
public interface CSPFactory {

	/**
	 * One employee by code, with both personal data and contacts in one object; the Oracle home's
	 * query gives null when no employee has the code.
	 */
	public FuncionarioData getContactosAndDadosPessoais(int codFunc) throws SQLException;

	public FuncionarioData getContactosAndDadosPessoais(Integer codFunc) throws SQLException;

	public FuncionarioData getContactos(int codFunc) throws SQLException;

	public FuncionarioData getContactos(Integer codFunc) throws SQLException;

	public ArrayList<FuncionarioData> getContactosByNome(String _nome) throws SQLException;

	public FuncionarioData getDadosPessoais(int codFunc) throws SQLException;

	public FuncionarioData getDadosPessoais(Integer codFunc) throws SQLException;

	/**
	 * Code and name are each optional; in the Oracle home a null leaves its filter out, and the
	 * name is matched case-insensitively with LIKE.
	 */
	public ArrayList<FuncionarioData> searchDadosPessoais(Integer _codFunc, String _nomeFunc, OrderByClause _orderBy) throws SQLException;

	public long countSearchDadosPessoais(Integer _codFunc, String _nomeFunc) throws SQLException;

	public FuncionarioData getInstituicao(int codFunc) throws SQLException;

	public FuncionarioData getInstituicao(Integer codFunc) throws SQLException;

	public FuncionarioData getVencimento(int codFunc) throws SQLException;

	public FuncionarioData getVencimento(Integer codFunc) throws SQLException;

	public void updateContactos(FuncionarioData func) throws SQLException;

	public void updateContactos(String codFunc, String morada1, String codPostal1, String codPostalSub1, String email, String telefone1, String fax, String telemovel, String morada2, String codPostal2, String codPostalSub2, String telefone2) throws SQLException;

	public void updateVencimento(FuncionarioData func) throws SQLException;

	public void updateVencimento(String codFunc, String bancoCod, String numConta, String nib) throws SQLException;

	/**
	 * Stores both values on the employee row as given; getFuncionarioByUsername later compares
	 * both with what is stored.
	 */
	public void updateFuncionarioUsernamePassword(Integer codFuncionario, String username, String password) throws SQLException;

	public OrderByClause getNewOrderByClause(int numProps);

	public ArrayList<FormacaoData> getFormacaoFunc(int codFunc) throws SQLException;

	public ArrayList<FormacaoData> getFormacaoFunc(Integer codFunc) throws SQLException;

	public ArrayList<HabilitLiterariaData> getHabilitacoesLiterariasFunc(int codFunc) throws SQLException;

	public ArrayList<HabilitLiterariaData> getHabilitacoesLiterariasFunc(Integer codFunc) throws SQLException;

	public ArrayList<HabilitProfisData> getHabilitProfisFunc(int codFunc) throws SQLException;

	public ArrayList<HabilitProfisData> getHabilitProfisFunc(Integer codFunc) throws SQLException;

	public ArrayList<SindicatoData> getSindicatosFunc(int codFunc) throws SQLException;

	public ArrayList<SindicatoData> getSindicatosFunc(Integer codFunc) throws SQLException;

	/**
	 * Each total counts the rows that the get method of the same subject lists for the employee.
	 */
	public long totalFormacaoFunc(int codFunc) throws SQLException;

	public long totalFormacaoFunc(Integer codFunc) throws SQLException;

	public long totalHabilitacoesLiterariasFunc(int codFunc) throws SQLException;

	public long totalHabilitacoesLiterariasFunc(Integer codFunc) throws SQLException;

	public long totalHabilitProfisFunc(int codFunc) throws SQLException;

	public long totalHabilitProfisFunc(Integer codFunc) throws SQLException;

	public long totalSindicatosFunc(int codFunc) throws SQLException;

	public long totalSindicatosFunc(Integer codFunc) throws SQLException;

	/**
	 * In the Oracle home a photograph whose state is P is not returned, and a row with no state
	 * counts as validated.
	 */
	public InputStream findFotografia(Integer codFunc) throws SQLException;

	/**
	 * The Oracle home reads the whole stream into memory and updates the person's row, inserting
	 * one only when no row was updated; both ways mark it validated, and a null stream stores a
	 * null photograph.
	 */
	public void updateFotografia(Integer codFunc, InputStream fotografia) throws SQLException;

	public ArrayList<String[]> findFotografiasPendentes(String nome, String data, OrderByClause orderBy) throws SQLException;

	public long countFotografiasPendentes(String nome, String data) throws SQLException;

	public ArrayList<FuncionarioData> getAllFuncionariosActivos() throws SQLException;

	public ArrayList<FuncionarioData> getAllDocentesActivos() throws SQLException;

	public ArrayList<FuncionarioData> getFuncionarios(HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSet) throws SQLException;

	public FuncionarioData getFuncionario(HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSet, Integer codigoFuncionario) throws SQLException;

	/**
	 * A null filter is left out of the Oracle query; cdDocente is trimmed and compared with the
	 * employee code.
	 */
	public long countFuncionariosByFilters(Integer cdInst, Integer cdDepart, Integer cdUnidOrg, Integer cdGrupo, Integer cdCarreira, String cdDocente, String nome) throws SQLException;

	public ArrayList<FuncionarioData> getFuncionariosByFilters(Integer cdInst, Integer cdDepart, Integer cdUnidOrg, Integer cdGrupo, Integer cdCategoria, String cdDocente, String nome, OrderByClause orderBy) throws SQLException;

	public ArrayList<CarreiraData> getAllCarreira(OrderByClause orderBy) throws SQLException;

	public long countAllCarreira() throws SQLException;

	public ArrayList<UnidadeOrganicaData> getAllUnidadeOrganica(OrderByClause orderBy) throws SQLException;

	public long countAllUnidadeOrganica() throws SQLException;

	public ArrayList<GrupoFuncionarioData> getAllGruposFunc(OrderByClause orderBy) throws SQLException;

	public long countAllGruposFunc() throws SQLException;

	/**
	 * The fullest record: personal data, contacts, bank data, institution and latest category.
	 */
	public FuncionarioData getPersonalInfo(Integer codFunc) throws SQLException;

	/**
	 * Only employees with a main address, in code order. An address with no line break comes back
	 * whole, since instr gives 0, substr then gives null and nvl falls back to the address.
	 */
	public ArrayList<String> findAllTruncatedMoradas() throws SQLException;

	public String findTruncatedMoradaByFuncionario(Long cdFuncionario) throws SQLException;

	/**
	 * A list, possibly empty, as several employees could share the pair.
	 */
	public ArrayList<FuncionarioData> getFuncionarioByUsername(String username, String password) throws SQLException;

	public ArrayList<CategoriaData> getAllCategoria(OrderByClause orderBy) throws SQLException;

	public long countAllCategoria() throws SQLException;

	public CategoriaData getCategoria(Integer cdCategoria) throws SQLException;

	/**
	 * Null unless the employee's activo and docente flags are both 'S'.
	 */
	public FuncionarioData getDocenteActivo(Integer cdDocente) throws SQLException;

	public ArrayList<FuncionarioData> getCandidatosByMail(String dsMail) throws SQLException;

}
