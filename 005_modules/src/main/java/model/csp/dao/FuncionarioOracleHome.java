package model.csp.dao;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;
import util.sql.OrderByClause;

/**
 * Oracle access to the employees (csp.t_funcionarios) with the data of their persons (alratro.t_individuo): personal
 * data, contacts (main and second address), bank data, institution and department, organic unit, group, and the
 * career and category of their latest category (csp.t_categorias, highest nr_ordem); and to the photographs of
 * their persons (alratro.t_fotografias).
 */
public class FuncionarioOracleHome extends FuncionarioHome {

	/**
	 * Every select starts with ID; the other column groups begin with a comma so they append after
	 * it in any mix.
	 */
	private static final String ID = "select f.cd_funcionario as CodFunc, f.id_individuo as IdIndividuo, i.nm_completo as Nome ";
	private static final String PESSOAIS = ", to_char(i.dt_nascimento, 'dd-mm-yyyy') as DtNascimento, i.sexo as Sexo, "
			+ "i.identificacao as Identificacao, i.nr_contribuinte as NrContribuinte ";
	private static final String CONTACTOS = ", i.ds_morada as Morada1, i.cd_postal as CodPostal1, i.cd_subpos as CodPostalSub1, i.email as Email, "
			+ "i.email_inst as EmailInst, i.nr_telefone as Telefone1, i.nr_telemovel as Telemovel, i.ds_morada_2 as Morada2, "
			+ "i.cd_postal_2 as CodPostal2, i.cd_subpos_2 as CodPostalSub2, i.nr_telefone_2 as Telefone2 ";
	/**
	 * No account number column is read; Iban is read here but updateVencimento does not write it.
	 */
	private static final String VENCIMENTO = ", i.id_ifinanceira as BancoCod, i.nib as Nib, i.iban as Iban ";
	/**
	 * Reads the alias c of the latest category, so it works only with FROM_CATEGORIA, never with
	 * FROM.
	 */
	private static final String INSTITUICAO = ", f.cd_instituic as CdInstituic, (select t.ds_instituic from alratro.t_tbinstituic t where "
			+ "t.cd_instituic = f.cd_instituic) as DsInstituic, f.cd_depart as CdDepart, (select d.ds_depart from alratro.t_tbdepart d "
			+ "where d.cd_depart = f.cd_depart) as DsDepart, f.cd_uni_org as CdUniOrg, (select u.ds_uni_org from csp.t_tbuni_org u "
			+ "where u.cd_uni_org = f.cd_uni_org) as DsUniOrg, f.cd_gru_func as CdGruFunc, (select g.ds_gru_func from csp.t_tbgru_func g "
			+ "where g.cd_gru_func = f.cd_gru_func) as DsGruFunc, c.cd_carreira as CdCarreira, (select ca.ds_carreira from csp.t_tbcarreira ca "
			+ "where ca.cd_carreira = c.cd_carreira) as DsCarreira, c.cd_categoria as CdCategoria, (select tc.ds_categoria from "
			+ "csp.t_tbcategoria tc where tc.cd_carreira = c.cd_carreira and tc.cd_categoria = c.cd_categoria) as DsCategoria, "
			+ "f.activo as Activo, f.docente as Docente ";
	/** The latest category of each employee. */
	private static final String CATEGORIA = "(select cd_funcionario, max(cd_carreira) keep (dense_rank last order by nr_ordem) as cd_carreira, "
			+ "max(cd_categoria) keep (dense_rank last order by nr_ordem) as cd_categoria from csp.t_categorias group by cd_funcionario) c ";
	/**
	 * Ends inside the where clause, so every clause appended must begin with and.
	 */
	private static final String FROM = "from csp.t_funcionarios f, alratro.t_individuo i where i.id_individuo = f.id_individuo ";
	/**
	 * The (+) outer join keeps employees with no row in csp.t_categorias, with null career and
	 * category. For rows nr_ordem 1 (career 2, category 5) and nr_ordem 3 (career 4, category 7),
	 * c gives career 4 and category 7.
	 */
	private static final String FROM_CATEGORIA = "from csp.t_funcionarios f, alratro.t_individuo i, " + CATEGORIA
			+ "where i.id_individuo = f.id_individuo and c.cd_funcionario (+) = f.cd_funcionario ";
	private static final String ALL = ID + PESSOAIS + CONTACTOS + VENCIMENTO + INSTITUICAO + FROM_CATEGORIA;
	/**
	 * Has no trailing space, so it must close the query; nothing, not even ORDER, follows it.
	 */
	private static final String BY_CODE = "and f.cd_funcionario = ?";
	/**
	 * Upper on both sides makes the match case-insensitive; the pattern is what like() makes of
	 * the text.
	 */
	private static final String WHERE_NOME = "and upper(i.nm_completo) like upper(?) ";
	private static final String ACTIVOS = "and f.activo = 'S' ";
	private static final String DOCENTES = "and f.docente = 'S' ";
	private static final String ORDER = "order by i.nm_completo";
	/** The main address up to its first line break. */
	private static final String TRUNCADA = "nvl(substr(i.ds_morada, 1, instr(i.ds_morada, chr(10)) - 1), i.ds_morada) ";

	/**
	 * Placeholders: ten contact values, then the employee code; emailInst and fax are not written.
	 */
	private static final String U_CONTACTOS = "update alratro.t_individuo set ds_morada = ?, cd_postal = ?, cd_subpos = ?, email = ?, "
			+ "nr_telefone = ?, nr_telemovel = ?, ds_morada_2 = ?, cd_postal_2 = ?, cd_subpos_2 = ?, nr_telefone_2 = ? "
			+ "where id_individuo = (select f.id_individuo from csp.t_funcionarios f where f.cd_funcionario = ?)";
	private static final String U_VENCIMENTO = "update alratro.t_individuo set id_ifinanceira = ?, nib = ? "
			+ "where id_individuo = (select f.id_individuo from csp.t_funcionarios f where f.cd_funcionario = ?)";
	private static final String U_USERNAME = "update csp.t_funcionarios set username = ?, password = ? where cd_funcionario = ?";

	private static final String FOTO_ID = "(select f.id_individuo from csp.t_funcionarios f where f.cd_funcionario = ?)";
	/**
	 * A null estado counts as validated; a photograph awaiting validation ('P') is not returned.
	 */
	private static final String Q_FOTOGRAFIA = "select fo.fotografia from alratro.t_fotografias fo where fo.id = " + FOTO_ID + " and nvl(fo.estado, 'V') <> 'P'";
	/**
	 * Storing through here marks the photograph validated, which also takes it out of the pending
	 * list.
	 */
	private static final String U_FOTOGRAFIA = "update alratro.t_fotografias set fotografia = ?, estado = 'V' where id = " + FOTO_ID;
	/**
	 * Inserts nothing when no employee has the code, as the row comes from a select.
	 */
	private static final String I_FOTOGRAFIA = "insert into alratro.t_fotografias (id, fotografia, estado) select f.id_individuo, ?, 'V' "
			+ "from csp.t_funcionarios f where f.cd_funcionario = ?";
	/**
	 * Only estado 'P' is pending; a null estado is not.
	 */
	private static final String FROM_PENDENTES = "from csp.t_funcionarios f, alratro.t_individuo i, alratro.t_fotografias fo "
			+ "where i.id_individuo = f.id_individuo and fo.id = f.id_individuo and fo.estado = 'P' ";

	/** The filters of the dynamic groups of employees, by name. */
	private static final Map<String, String> GRUPOS = new HashMap<String, String>();
	static {
		// Keys are the filter names of the dynamic groups, values the columns they filter; the c
		// columns need FROM_CATEGORIA, which ALL holds.
		GRUPOS.put("cd_funcionario", "f.cd_funcionario");
		GRUPOS.put("cd_instituic", "f.cd_instituic");
		GRUPOS.put("cd_depart", "f.cd_depart");
		GRUPOS.put("cd_uni_org", "f.cd_uni_org");
		GRUPOS.put("cd_gru_func", "f.cd_gru_func");
		GRUPOS.put("cd_carreira", "c.cd_carreira");
		GRUPOS.put("cd_categoria", "c.cd_categoria");
		GRUPOS.put("activo", "f.activo");
		GRUPOS.put("docente", "f.docente");
	}

	private static final FuncionarioOracleHome home = new FuncionarioOracleHome();

	public static FuncionarioOracleHome getHome() {
		return home;
	}

	@Override
	public FuncionarioData findContactosAndDadosPessoais(Integer codFunc) throws SQLException {
		return first(ID + PESSOAIS + CONTACTOS + FROM + BY_CODE, codFunc);
	}

	@Override
	public FuncionarioData findContactos(Integer codFunc) throws SQLException {
		return first(ID + CONTACTOS + FROM + BY_CODE, codFunc);
	}

	/** The contacts of the employees whose name has the text. */
	@Override
	public ArrayList<FuncionarioData> findContactosByNome(String nome) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = new StringBuilder(ID + CONTACTOS + FROM);
		and(q, p, WHERE_NOME, like(nome));
		return list(q.append(ORDER), p, null);
	}

	@Override
	public FuncionarioData findDadosPessoais(Integer codFunc) throws SQLException {
		return first(ID + PESSOAIS + FROM + BY_CODE, codFunc);
	}

	private static StringBuilder search(String select, List<Object> p, Integer codFunc, String nomeFunc) {
		StringBuilder q = new StringBuilder(select).append(FROM);
		// Each and() pairs its clause with its value, keeping the placeholders of q in the order
		// of p; list and count share this so they filter alike.
		and(q, p, "and f.cd_funcionario = ? ", codFunc);
		and(q, p, WHERE_NOME, like(nomeFunc));
		return q;
	}

	/** The personal data of the employees of the code and whose name has the text, each optional. */
	@Override
	public ArrayList<FuncionarioData> searchDadosPessoais(Integer codFunc, String nomeFunc, OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(search(ID + PESSOAIS, p, codFunc, nomeFunc), p, orderBy);
	}

	@Override
	public long countSearchDadosPessoais(Integer codFunc, String nomeFunc) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return count(search("select count(*) ", p, codFunc, nomeFunc), p);
	}

	@Override
	public FuncionarioData findInstituicao(Integer codFunc) throws SQLException {
		return first(ID + INSTITUICAO + FROM_CATEGORIA + BY_CODE, codFunc);
	}

	@Override
	public FuncionarioData findVencimento(Integer codFunc) throws SQLException {
		return first(ID + VENCIMENTO + FROM + BY_CODE, codFunc);
	}

	/** Writes the addresses, e-mail and phones of the employee's person (there is no fax column). */
	@Override
	public void updateContactos(FuncionarioData d) throws SQLException {
		// Argument order follows the placeholders of U_CONTACTOS, with the code last.
		execute(U_CONTACTOS, d.getMorada1(), d.getCodPostal1(), d.getCodPostalSub1(), d.getEmail(), d.getTelefone1(), d.getTelemovel(),
				d.getMorada2(), d.getCodPostal2(), d.getCodPostalSub2(), d.getTelefone2(), d.getCodFunc());
	}

	/** Writes the bank (financial institution) and NIB of the employee's person (there is no account number column). */
	@Override
	public void updateVencimento(FuncionarioData d) throws SQLException {
		execute(U_VENCIMENTO, d.getBancoCod(), d.getNib(), d.getCodFunc());
	}

	@Override
	public void updateFuncionarioUsernamePassword(Integer codFuncionario, String username, String password) throws SQLException {
		execute(U_USERNAME, username, password, codFuncionario);
	}

	/** The employees with the user name and password. */
	public ArrayList<FuncionarioData> findFuncionarioByUsername(String username, String password) throws SQLException {
		return list(ID + CONTACTOS + ", f.username as Username " + FROM + "and f.username = ? and f.password = ?", username, password);
	}

	/** The validated photograph of the employee's person; null when there is none. */
	public InputStream findFotografia(Integer codFunc) throws SQLException {
		return stream(Q_FOTOGRAFIA, codFunc);
	}

	/** Stores the photograph of the employee's person as validated, replacing the one there. */
	public void updateFotografia(Integer codFunc, InputStream fotografia) throws SQLException {
		byte[] bytes = null;
		// A null stream stores a null photograph.
		if (fotografia != null) {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				// read returns -1 at the end; with an 8192-byte buffer it never returns 0, so
				// stopping on 0 ends nothing early.
				for (int n; (n = fotografia.read(buf)) > 0;)
					out.write(buf, 0, n);
				bytes = out.toByteArray();
			} catch (IOException e) {
				// This method does not close the stream; a read failure comes back as an
				// SQLException with the cause.
				throw new SQLException(e);
			}
		}
		// Updates first; when no photograph row exists for the person, no row is updated and one
		// is inserted.
		if (execute(U_FOTOGRAFIA, bytes, codFunc) == 0)
			execute(I_FOTOGRAFIA, bytes, codFunc);
	}

	private static StringBuilder pendentes(String select, List<Object> p, String nome) {
		StringBuilder q = new StringBuilder(select).append(FROM_PENDENTES);
		and(q, p, WHERE_NOME, like(nome));
		return q;
	}

	/**
	 * The employees whose photograph awaits validation, whose name has the text: {code, name} each. The photographs
	 * keep no date, so data is no filter.
	 */
	public ArrayList<String[]> findFotografiasPendentes(String nome, String data, OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// The query is built before sorted runs so that p already holds the name value.
		String q = pendentes(ID, p, nome).toString();
		ArrayList<String[]> res = new ArrayList<String[]>();
		for (FuncionarioData f : sorted(orderBy, q, p.toArray()))
			res.add(new String[] {f.getCodFunc(), f.getNome()});
		return res;
	}

	public long countFotografiasPendentes(String nome, String data) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return count(pendentes("select count(*) ", p, nome), p);
	}

	public ArrayList<FuncionarioData> findAllFuncionariosActivos() throws SQLException {
		return list(ALL + ACTIVOS + ORDER);
	}

	public ArrayList<FuncionarioData> findAllDocentesActivos() throws SQLException {
		return list(ALL + ACTIVOS + DOCENTES + ORDER);
	}

	public FuncionarioData findDocenteActivo(Integer cdDocente) throws SQLException {
		return first(ALL + ACTIVOS + DOCENTES + BY_CODE, cdDocente);
	}

	public FuncionarioData findPersonalInfo(Integer codFunc) throws SQLException {
		return first(ALL + BY_CODE, codFunc);
	}

	/** The employees with the e-mail (personal or institutional, whatever the case). */
	public ArrayList<FuncionarioData> getFuncionariosByMail(String dsMail) throws SQLException {
		// dsMail is passed twice, once for each placeholder.
		return list(ALL + "and (upper(i.email) = upper(?) or upper(i.email_inst) = upper(?)) " + ORDER, dsMail, dsMail);
	}

	/** The employees of the dynamic groups (see DynamicItemInfo; the filters are the keys of GRUPOS), of the code when given. */
	public ArrayList<FuncionarioData> processFuncionarios(Integer codFunc, HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSet)
			throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = new StringBuilder(ALL);
		and(q, p, "and f.cd_funcionario = ? ", codFunc);
		// Appends the group filters through GRUPOS after the code filter, before ORDER.
		grupos(q, p, dynamicGroupSet, GRUPOS);
		return list(q.append(ORDER), p, null);
	}

	private static StringBuilder filtros(String select, List<Object> p, Integer cdInst, Integer cdDepart, Integer cdUnidOrg, Integer cdGrupo,
			String cdDocente, String nome) {
		StringBuilder q = new StringBuilder(select).append(FROM_CATEGORIA);
		and(q, p, "and f.cd_instituic = ? ", cdInst);
		and(q, p, "and f.cd_depart = ? ", cdDepart);
		and(q, p, "and f.cd_uni_org = ? ", cdUnidOrg);
		and(q, p, "and f.cd_gru_func = ? ", cdGrupo);
		// The code arrives as text and is trimmed first: " 123 " is compared as "123".
		and(q, p, "and f.cd_funcionario = ? ", cdDocente == null ? null : cdDocente.trim());
		and(q, p, WHERE_NOME, like(nome));
		return q;
	}

	/** The employees of the filters given (the career of their latest category among them). */
	public long countFuncionariosByFilters(Integer cdInst, Integer cdDepart, Integer cdUnidOrg, Integer cdGrupo, Integer cdCarreira,
			String cdDocente, String nome) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = filtros("select count(*) ", p, cdInst, cdDepart, cdUnidOrg, cdGrupo, cdDocente, nome);
		and(q, p, "and c.cd_carreira = ? ", cdCarreira);
		return count(q, p);
	}

	/** The employees of the filters given (the code of their latest category among them). */
	public ArrayList<FuncionarioData> findFuncionariosByFilters(Integer cdInst, Integer cdDepart, Integer cdUnidOrg, Integer cdGrupo,
			Integer cdCategoria, String cdDocente, String nome, OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = filtros(ID + PESSOAIS + CONTACTOS + INSTITUICAO, p, cdInst, cdDepart, cdUnidOrg, cdGrupo, cdDocente, nome);
		and(q, p, "and c.cd_categoria = ? ", cdCategoria);
		return list(q, p, orderBy);
	}

	/** The main addresses of the employees cut to the first line. */
	public ArrayList<String> findAllTruncatedMoradas() throws SQLException {
		// For "Rua A" followed by a line break and "Lote 3", instr gives 6 and substr keeps 5
		// characters, "Rua A". With no line break, or one at the start, substr gives null and nvl
		// keeps the whole address.
		return values("select " + TRUNCADA + FROM + "and i.ds_morada is not null order by f.cd_funcionario");
	}

	/** The main address of the employee cut to the first line. */
	public String findTruncatedMoradaByFuncionario(Long cdFuncionario) throws SQLException {
		return value("select " + TRUNCADA + FROM + BY_CODE, cdFuncionario);
	}
}
