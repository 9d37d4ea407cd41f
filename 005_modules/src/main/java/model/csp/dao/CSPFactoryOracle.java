/*
 * Implements CSPFactory by forwarding each request for staff data to a per-table Oracle home. Each
 * home is fetched through its static getHome() inside every method, and the class has no fields,
 * so it keeps no state of its own. Methods that take a primitive int box it and call their Integer
 * overload, which does the lookup. Single-record lookups by code copy the requested code back onto
 * the returned FuncionarioData as text, while list, count and update methods return or pass
 * through the home's result unchanged. An SQLException from a home is not caught here, so it
 * reaches the caller.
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

public class CSPFactoryOracle implements CSPFactory {

    /**
     * Boxes the primitive code and defers to the Integer overload, so both entry points share one
     * lookup path; 42 becomes Integer 42 before reaching the home.
     */
    @Override
    public FuncionarioData getContactosAndDadosPessoais(int codFunc) throws SQLException {
        return getContactosAndDadosPessoais(new Integer(codFunc));
    }

    /**
     * Asks the home for contact and personal data in one call. When a record comes back, its
     * codFunc is set from the argument as text (Integer 42 becomes "42"), so the result carries
     * the code that was asked for whatever the home filled in.
     */
    @Override
    public FuncionarioData getContactosAndDadosPessoais(Integer codFunc) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        FuncionarioData func = home.findContactosAndDadosPessoais(codFunc);
        // The null check lets a missing staff member come back to the caller as null instead of
        // failing on the setter.
        if (func != null)
            func.setCodFunc(codFunc.toString());
        return func;
    }

    @Override
    public FuncionarioData getContactos(int codFunc) throws SQLException {
        return getContactos(new Integer(codFunc));
    }

    /**
     * Same fetch-then-stamp pattern as the combined lookup, but using the home's contact-only
     * query.
     */
    @Override
    public FuncionarioData getContactos(Integer codFunc) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        FuncionarioData func = home.findContactos(codFunc);
        if (func != null)
            func.setCodFunc(codFunc.toString());
        return func;
    }

    /**
     * Name search goes straight to the home, and unlike the code lookups no codFunc is stamped on
     * the returned records, so each carries only what the home set.
     */
    @Override
    public ArrayList<FuncionarioData> getContactosByNome(String _nome) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        return home.findContactosByNome(_nome);
    }

    @Override
    public FuncionarioData getDadosPessoais(int codFunc) throws SQLException {
        return getDadosPessoais(new Integer(codFunc));
    }

    /**
     * Personal-data lookup with the same rule: stamp the code only on a non-null result.
     */
    @Override
    public FuncionarioData getDadosPessoais(Integer codFunc) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        FuncionarioData func = home.findDadosPessoais(codFunc);
        if (func != null)
            func.setCodFunc(codFunc.toString());
        return func;
    }

    /**
     * Both filters and the ordering are handed to the home unchanged. countSearchDadosPessoais
     * below takes the same two filters without ordering, giving the total for the same search.
     */
    @Override
    public ArrayList<FuncionarioData> searchDadosPessoais(Integer _codFunc, String _nomeFunc, OrderByClause _orderBy) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        return home.searchDadosPessoais(_codFunc, _nomeFunc, _orderBy);
    }

    @Override
    public long countSearchDadosPessoais(Integer _codFunc, String _nomeFunc) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        return home.countSearchDadosPessoais(_codFunc, _nomeFunc);
    }

    @Override
    public FuncionarioData getInstituicao(int codFunc) throws SQLException {
        return getInstituicao(new Integer(codFunc));
    }

    /**
     * Institution lookup, following the same fetch-then-stamp pattern as the other single-record
     * getters.
     */
    @Override
    public FuncionarioData getInstituicao(Integer codFunc) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        FuncionarioData func = home.findInstituicao(codFunc);
        if (func != null)
            func.setCodFunc(codFunc.toString());
        return func;
    }

    @Override
    public FuncionarioData getVencimento(int codFunc) throws SQLException {
        return getVencimento(new Integer(codFunc));
    }

    /**
     * Uses the home's findVencimento query and stamps the code on a non-null result, as the other
     * by-code getters do.
     */
    @Override
    public FuncionarioData getVencimento(Integer codFunc) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        FuncionarioData func = home.findVencimento(codFunc);
        if (func != null)
            func.setCodFunc(codFunc.toString());
        return func;
    }

    /**
     * Writes the record as given through the home. The field-by-field overload below funnels into
     * this method, so there is a single write path for contacts.
     */
    @Override
    public void updateContactos(FuncionarioData func) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        home.updateContactos(func);
    }

    /**
     * Builds a fresh FuncionarioData holding only the code, the two addresses with their postal
     * codes, email and phone numbers, then reuses the record-based update. Fields not set here
     * keep whatever the no-argument constructor gives them.
     */
    @Override
    public void updateContactos(String codFunc, String morada1, String codPostal1, String codPostalSub1, String email, String telefone1, String fax, String telemovel, String morada2, String codPostal2, String codPostalSub2, String telefone2) throws SQLException {
        FuncionarioData data = new FuncionarioData();
        data.setCodFunc(codFunc);
        data.setMorada1(morada1);
        data.setCodPostal1(codPostal1);
        data.setCodPostalSub1(codPostalSub1);
        data.setEmail(email);
        data.setTelefone1(telefone1);
        data.setFax(fax);
        data.setTelemovel(telemovel);
        data.setMorada2(morada2);
        data.setCodPostal2(codPostal2);
        data.setCodPostalSub2(codPostalSub2);
        data.setTelefone2(telefone2);
        updateContactos(data);
    }

    /**
     * Record-based update for the fields handled by the home's updateVencimento; the string
     * overload below also ends here.
     */
    @Override
    public void updateVencimento(FuncionarioData func) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        home.updateVencimento(func);
    }

    /**
     * Fills a new record with only the code, bank code, account number and nib before delegating,
     * so other fields stay at their constructor values.
     */
    @Override
    public void updateVencimento(String codFunc, String bancoCod, String numConta, String nib) throws SQLException {
        FuncionarioData data = new FuncionarioData();
        data.setCodFunc(codFunc);
        data.setBancoCod(bancoCod);
        data.setNumConta(numConta);
        data.setNib(nib);
        updateVencimento(data);
    }

    /**
     * Username and password are forwarded as received; this method applies no checks to them.
     */
    @Override
    public void updateFuncionarioUsernamePassword(Integer codFuncionario, String username, String password) throws SQLException {
        FuncionarioHome home = FuncionarioOracleHome.getHome();
        home.updateFuncionarioUsernamePassword(codFuncionario, username, password);
    }


    /**
     * Touches no home: returns an OracleOrderByClause sized by numProps, the clause type that
     * matches the Oracle homes these search methods call.
     */
    @Override
    public OrderByClause getNewOrderByClause(int numProps) {
        return new OracleOrderByClause(numProps);
    }

    /**
     * Each per-staff list (Formacao, HabilitLiteraria, HabilitProfis, Sindicato) has its own home,
     * and each int overload boxes into its Integer counterpart.
     */
    @Override
    public ArrayList<FormacaoData> getFormacaoFunc(int codFunc) throws SQLException {
        return getFormacaoFunc(new Integer(codFunc));
    }

    @Override
    public ArrayList<FormacaoData> getFormacaoFunc(Integer codFunc) throws SQLException {
        return FormacaoOracleHome.getHome().findFormacaoFunc(codFunc);
    }

    @Override
    public ArrayList<HabilitLiterariaData> getHabilitacoesLiterariasFunc(int codFunc) throws SQLException {
        return getHabilitacoesLiterariasFunc(new Integer(codFunc));
    }

    @Override
    public ArrayList<HabilitLiterariaData> getHabilitacoesLiterariasFunc(Integer codFunc) throws SQLException {
        return HabilitLiterariaOracleHome.getHome().findHabilitacoesLiterariasFunc(codFunc);
    }


    @Override
    public ArrayList<HabilitProfisData> getHabilitProfisFunc(int codFunc) throws SQLException {
        return getHabilitProfisFunc(new Integer(codFunc));
    }

    @Override
    public ArrayList<HabilitProfisData> getHabilitProfisFunc(Integer codFunc) throws SQLException {
        return HabilitProfisOracleHome.getHome().findHabilitProfisFunc(codFunc);
    }

    @Override
    public ArrayList<SindicatoData> getSindicatosFunc(int codFunc) throws SQLException {
        return getSindicatosFunc(new Integer(codFunc));
    }

    @Override
    public ArrayList<SindicatoData> getSindicatosFunc(Integer codFunc) throws SQLException {
        return SindicatoOracleHome.getHome().findSindicatosFunc(codFunc);
    }

    /**
     * The total methods mirror the list getters above with count queries on the same homes,
     * returning a long instead of a list.
     */
    @Override
    public long totalFormacaoFunc(int codFunc) throws SQLException {
        return totalFormacaoFunc(new Integer(codFunc));
    }

    @Override
    public long totalFormacaoFunc(Integer codFunc) throws SQLException {
        return FormacaoOracleHome.getHome().countFormacaoFunc(codFunc);
    }

    @Override
    public long totalHabilitacoesLiterariasFunc(int codFunc) throws SQLException {
        return totalHabilitacoesLiterariasFunc(new Integer(codFunc));
    }

    @Override
    public long totalHabilitacoesLiterariasFunc(Integer codFunc) throws SQLException {
        return HabilitLiterariaOracleHome.getHome().countHabilitacoesLiterariasFunc(codFunc);
    }

    @Override
    public long totalHabilitProfisFunc(int codFunc) throws SQLException {
        return totalHabilitProfisFunc(new Integer(codFunc));
    }

    @Override
    public long totalHabilitProfisFunc(Integer codFunc) throws SQLException {
        return HabilitProfisOracleHome.getHome().countHabilitProfisFunc(codFunc);
    }

    @Override
    public long totalSindicatosFunc(int codFunc) throws SQLException {
        return totalSindicatosFunc(new Integer(codFunc));
    }

    @Override
    public long totalSindicatosFunc(Integer codFunc) throws SQLException {
        return SindicatoOracleHome.getHome().countSindicatosFunc(codFunc);
    }

    /**
     * The stream from the home is passed through without being read or closed here, so closing it
     * falls to the caller.
     */
    @Override
    public InputStream findFotografia(Integer codFunc) throws SQLException {
        return FuncionarioOracleHome.getHome().findFotografia(codFunc);
    }

    /**
     * The given stream is handed to the home and is not closed by this method.
     */
    @Override
    public void updateFotografia(Integer codFunc, InputStream fotografia) throws SQLException {
        FuncionarioOracleHome.getHome().updateFotografia(codFunc, fotografia);
    }

    /**
     * Pending photos come back as raw String arrays filtered by nome and data;
     * countFotografiasPendentes takes the same two filters without ordering.
     */
    @Override
    public ArrayList<String[]> findFotografiasPendentes(String nome, String data, OrderByClause orderBy) throws SQLException {
        return FuncionarioOracleHome.getHome().findFotografiasPendentes(nome, data, orderBy);
    }

    @Override
    public long countFotografiasPendentes(String nome, String data) throws SQLException {
        return FuncionarioOracleHome.getHome().countFotografiasPendentes(nome, data);
    }

    @Override
    public ArrayList<FuncionarioData> getAllFuncionariosActivos() throws SQLException {
        return FuncionarioOracleHome.getHome().findAllFuncionariosActivos();
    }

    @Override
    public ArrayList<FuncionarioData> getAllDocentesActivos() throws SQLException {
        return FuncionarioOracleHome.getHome().findAllDocentesActivos();
    }

    /**
     * Passes null as the code to processFuncionarios, where getFuncionario below passes a specific
     * one; the dynamic group map goes through unchanged.
     */
    @Override
    public ArrayList<FuncionarioData> getFuncionarios(HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSet) throws SQLException {
        return FuncionarioOracleHome.getHome().processFuncionarios(null, dynamicGroupSet);
    }

    /**
     * Reuses the list query with one code and keeps only the first entry. An empty list gives
     * null, and if two entries came back the second would be dropped.
     */
    @Override
    public FuncionarioData getFuncionario(HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSet, Integer codigoFuncionario) throws SQLException {
        ArrayList<FuncionarioData> funcionario = FuncionarioOracleHome.getHome().processFuncionarios(codigoFuncionario, dynamicGroupSet);
        if (funcionario.size() != 0) return funcionario.get(0);
        else return null;
    }

    /**
     * Filter values are forwarded to the home in the order they were received.
     */
    @Override
    public long countFuncionariosByFilters(Integer cdInst, Integer cdDepart, Integer cdUnidOrg, Integer cdGrupo, Integer cdCarreira, String cdDocente, String nome) throws SQLException {
        return FuncionarioOracleHome.getHome().countFuncionariosByFilters(cdInst, cdDepart, cdUnidOrg, cdGrupo, cdCarreira, cdDocente, nome);
    }

    /**
     * Ordered list counterpart of the filter count, with the OrderByClause passed through as the
     * last argument.
     */
    @Override
    public ArrayList<FuncionarioData> getFuncionariosByFilters(Integer cdInst, Integer cdDepart, Integer cdUnidOrg, Integer cdGrupo, Integer cdCategoria, String cdDocente, String nome, OrderByClause orderBy) throws SQLException {
        return FuncionarioOracleHome.getHome().findFuncionariosByFilters(cdInst, cdDepart, cdUnidOrg, cdGrupo, cdCategoria, cdDocente, nome, orderBy);
    }

    /**
     * Carreira, UnidadeOrganica, GrupoFuncionario and Categoria reference lists each pair an
     * ordered find with an unordered count on the same home.
     */
    @Override
    public ArrayList<CarreiraData> getAllCarreira(OrderByClause orderBy) throws SQLException {
        return CarreiraOracleHome.getHome().findAllCarreira(orderBy);
    }

    @Override
    public long countAllCarreira() throws SQLException {
        return CarreiraOracleHome.getHome().countAllCarreira();
    }

    @Override
    public ArrayList<UnidadeOrganicaData> getAllUnidadeOrganica(OrderByClause orderBy) throws SQLException {
        return UnidadeOrganicaOracleHome.getHome().findAllUnidadeOrganica(orderBy);
    }

    @Override
    public long countAllUnidadeOrganica() throws SQLException {
        return UnidadeOrganicaOracleHome.getHome().countAllUnidadeOrganica();
    }

    @Override
    public ArrayList<GrupoFuncionarioData> getAllGruposFunc(OrderByClause orderBy) throws SQLException {
        return GrupoFuncionarioOracleHome.getHome().findAllGruposFunc(orderBy);
    }

    @Override
    public long countAllGruposFunc() throws SQLException {
        return GrupoFuncionarioOracleHome.getHome().countAllGruposFunc();
    }

    /**
     * Unlike the by-code getters above, the record from findPersonalInfo is returned as is,
     * without codFunc being stamped on it.
     */
    @Override
    public FuncionarioData getPersonalInfo(Integer codFunc) throws SQLException {
        return FuncionarioOracleHome.getHome().findPersonalInfo(codFunc);
    }

    /**
     * Returns the home's list of truncated moradas as plain strings.
     */
    @Override
    public ArrayList<String> findAllTruncatedMoradas() throws SQLException {
        return FuncionarioOracleHome.getHome().findAllTruncatedMoradas();
    }

    /**
     * Takes the staff code as a Long, unlike the Integer codes used elsewhere in this class, and
     * forwards it unchanged.
     */
    @Override
    public String findTruncatedMoradaByFuncionario(Long cdFuncionario) throws SQLException {
        return FuncionarioOracleHome.getHome().findTruncatedMoradaByFuncionario(cdFuncionario);
    }

    /**
     * Both credentials go to the home, which decides what matches. The result is a list, so
     * callers must handle zero or several matches.
     */
    @Override
    public ArrayList<FuncionarioData> getFuncionarioByUsername(String username, String password) throws SQLException {
        return FuncionarioOracleHome.getHome().findFuncionarioByUsername(username, password);
    }

    @Override
    public ArrayList<CategoriaData> getAllCategoria(OrderByClause orderBy) throws SQLException {
        return CategoriaOracleHome.getHome().findAllCategoria(orderBy);
    }

    @Override
    public long countAllCategoria() throws SQLException {
        return CategoriaOracleHome.getHome().countAllCategoria();
    }

    /**
     * Single Categoria lookup by code, returned without any change.
     */
    @Override
    public CategoriaData getCategoria(Integer cdCategoria) throws SQLException {
        return CategoriaOracleHome.getHome().findCategoria(cdCategoria);
    }

    /**
     * Returns the home's record for the given docente code with no codFunc stamping.
     */
    @Override
    public FuncionarioData getDocenteActivo(Integer cdDocente) throws SQLException {
        return FuncionarioOracleHome.getHome().findDocenteActivo(cdDocente);
    }

    /**
     * Forwards the mail string to the home's getFuncionariosByMail and returns its list unchanged.
     */
    @Override
    public ArrayList<FuncionarioData> getCandidatosByMail(String dsMail) throws SQLException {
        return FuncionarioOracleHome.getHome().getFuncionariosByMail(dsMail);
    }
}
