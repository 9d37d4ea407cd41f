/*
 * Holds the CMEnet settings as a bean of getter/setter pairs under config id "CMEnet", section
 * "General". getInstance gets the IConfigurations implementation from DIFIoCRegistry, has it read
 * and fill an instance of this class, and caches that instance in a static field. Later calls
 * return the same object, so a setter called on it changes what every later caller sees. Each
 * getter returns its field unchanged, and most carry a @ConfigDefault string that declares that
 * setting's value. The list settings are raw comma-separated text, and getAnoLectivoFormatado is
 * the only getter that derives a value rather than returning a field.
 */
package pt.bratevex.alratro.cmenet.config;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID("CMEnet")
@ConfigSectionID("General")
@ConfigVirtualPathForNode("CMEnet/Gerais")
public class CMEnetConfiguration {

    /**
     * Cache filled by the first successful getInstance call and null until then; nothing in this
     * class sets it back to null, so getInstance never re-reads the store once it holds an
     * instance.
     */
    private static CMEnetConfiguration configuration = null;

    /**
     * Kept as compact digits such as the default "201213"; getAnoLectivoFormatado builds the
     * dashed form from it on each call.
     */
    private String  anoLectivo;
    /**
     * The flags are boxed Booleans, so each is null until the configuration read or a setter
     * assigns it; code that unboxes one into a boolean must allow for that null.
     */
    private Boolean filtraApenasAlunosActivosCSE;
    private Boolean filtraApenasAlunosActivosCXA;
    private Boolean filtraApenasCursosActivos;
    private Boolean filtraApenasCursosPublicos;
    private Boolean filtraApenasFuncionariosActivos;
    private String  identityManagerCodeFuncionarioAttribute;
    private String  identityManagerCodeIndividuoAttribute;
    private String  indicadorHome;
    private String  listaCursosAExcluir;
    /**
     * The lista* settings are comma-separated codes kept as plain text, e.g. "2,3,4,7,8" for
     * listaStatusAvaliacao; this class neither splits nor validates them, and a single code such
     * as "1" is a one-item list.
     */
    private String  listaInstituicaoBolsaBolseiro;
    private String  listaSituacaoAlunoDesistente;
    private String  listaSituacaoAlunoDiplomado;
    private String  listaSituacaoBolsaBolseiro;
    private String  listaStatusAprovacao;
    private String  listaStatusAvaliacao;
    private String  listaStatusReprovacao;
    private String  listaTipoAlunoTrabalhadorEstudante;
    private String  listaTipoDisCalcTaxa;
    private String  listaTipoInsCalcTaxa;
    private String  mensagemBemvindoHome;
    private Boolean mostraIndicadoresPublicosNaHomePage;
    /**
     * Held as text, "5" by default, so a caller needing a number must parse it.
     */
    private String  numeroAnosCurriculares;
    private Boolean pacoteFull;
    private String  periodos;
    private String  alraTroPassword;
    private String  siGESURL;
    private String  alraTroUsername;

    /**
     * Get a CMEnet configuration instance
     *
     * @return The CMEnet configuration
     * 
     * @throws ConfigurationException
     *             When there's a problem reading the configuration
     */
    @ConfigIgnore
    public static CMEnetConfiguration getInstance() throws ConfigurationException {

        // The assignment happens only after readConfiguration returns, so if it throws
        // ConfigurationException the field stays null and the next call tries the read again.
        if (configuration == null) {
            // readConfiguration is given this class and its result is cast back; an implementation
            // returning any other type would make this cast throw ClassCastException.
            configuration = (CMEnetConfiguration) ((IConfigurations) DIFIoCRegistry.getRegistry()
                    .getImplementation(IConfigurations.class)).readConfiguration(CMEnetConfiguration.class);
        }

        // Returns the shared cached instance itself, not a copy.
        return configuration;
    }

    /**
     * The six-character default is the input that getAnoLectivoFormatado turns into "2012-13".
     */
    @ConfigDefault("201213")
    public String getAnoLectivo() {

        return this.anoLectivo;
    }

    public void setAnoLectivo(String anoLectivo) {

        this.anoLectivo = anoLectivo;
    }

    @ConfigIgnore
    public String getAnoLectivoFormatado() {

        // A null year stays null instead of reaching substring.
        if (anoLectivo == null) {
            return null;
        } else {
            // Splits after the fourth character: "201213" gives "2012" + "-" + "13" = "2012-13". A
            // value of exactly four characters gives a trailing dash ("2012-"), and a shorter one
            // makes substring(0, 4) throw StringIndexOutOfBoundsException.
            return anoLectivo.substring(0, 4) + "-" + anoLectivo.substring(4);
        }
    }

    @ConfigDefault("false")
    public Boolean getFiltraApenasAlunosActivosCSE() {

        return this.filtraApenasAlunosActivosCSE;
    }

    public void setFiltraApenasAlunosActivosCSE(Boolean filtraApenasAlunosActivosCSE) {

        this.filtraApenasAlunosActivosCSE = filtraApenasAlunosActivosCSE;
    }

    @ConfigDefault("false")
    public Boolean getFiltraApenasAlunosActivosCXA() {

        return this.filtraApenasAlunosActivosCXA;
    }

    public void setFiltraApenasAlunosActivosCXA(Boolean filtraApenasAlunosActivosCXA) {

        this.filtraApenasAlunosActivosCXA = filtraApenasAlunosActivosCXA;
    }

    @ConfigDefault("true")
    public Boolean getFiltraApenasCursosActivos() {

        return this.filtraApenasCursosActivos;
    }

    public void setFiltraApenasCursosActivos(Boolean filtraApenasCursosActivos) {

        this.filtraApenasCursosActivos = filtraApenasCursosActivos;
    }

    @ConfigDefault("true")
    public Boolean getFiltraApenasCursosPublicos() {

        return this.filtraApenasCursosPublicos;
    }

    public void setFiltraApenasCursosPublicos(Boolean filtraApenasCursosPublicos) {

        this.filtraApenasCursosPublicos = filtraApenasCursosPublicos;
    }

    @ConfigDefault("false")
    public Boolean getFiltraApenasFuncionariosActivos() {

        return this.filtraApenasFuncionariosActivos;
    }

    public void setFiltraApenasFuncionariosActivos(Boolean filtraApenasFuncionariosActivos) {

        this.filtraApenasFuncionariosActivos = filtraApenasFuncionariosActivos;
    }

    @ConfigDefault("codeFuncionario")
    public String getIdentityManagerCodeFuncionarioAttribute() {

        return this.identityManagerCodeFuncionarioAttribute;
    }

    public void setIdentityManagerCodeFuncionarioAttribute(String identityManagerCodeFuncionarioAttribute) {

        this.identityManagerCodeFuncionarioAttribute = identityManagerCodeFuncionarioAttribute;
    }

    @ConfigDefault("codeIndividuo")
    public String getIdentityManagerCodeIndividuoAttribute() {

        return this.identityManagerCodeIndividuoAttribute;
    }

    public void setIdentityManagerCodeIndividuoAttribute(String identityManagerCodeIndividuoAttribute) {

        this.identityManagerCodeIndividuoAttribute = identityManagerCodeIndividuoAttribute;
    }

    /**
     * The default "alunos:ALU.01.01.03" is one string containing a colon; this getter returns it
     * whole and leaves any splitting to its callers.
     */
    @ConfigDefault("alunos:ALU.01.01.03")
    public String getIndicadorHome() {

        return this.indicadorHome;
    }

    public void setIndicadorHome(String indicadorHome) {

        this.indicadorHome = indicadorHome;
    }

    public String getListaCursosAExcluir() {

        return this.listaCursosAExcluir;
    }

    public void setListaCursosAExcluir(String listaCursosAExcluir) {

        this.listaCursosAExcluir = listaCursosAExcluir;
    }

    @ConfigDefault("1")
    public String getListaInstituicaoBolsaBolseiro() {

        return this.listaInstituicaoBolsaBolseiro;
    }

    public void setListaInstituicaoBolsaBolseiro(String listaInstituicaoBolsaBolseiro) {

        this.listaInstituicaoBolsaBolseiro = listaInstituicaoBolsaBolseiro;
    }

    @ConfigDefault("5,6")
    public String getListaSituacaoAlunoDesistente() {

        return this.listaSituacaoAlunoDesistente;
    }

    public void setListaSituacaoAlunoDesistente(String listaSituacaoAlunoDesistente) {

        this.listaSituacaoAlunoDesistente = listaSituacaoAlunoDesistente;
    }

    @ConfigDefault("3,4")
    public String getListaSituacaoAlunoDiplomado() {

        return this.listaSituacaoAlunoDiplomado;
    }

    public void setListaSituacaoAlunoDiplomado(String listaSituacaoAlunoDiplomado) {

        this.listaSituacaoAlunoDiplomado = listaSituacaoAlunoDiplomado;
    }

    @ConfigDefault("1,2")
    public String getListaSituacaoBolsaBolseiro() {

        return this.listaSituacaoBolsaBolseiro;
    }

    public void setListaSituacaoBolsaBolseiro(String listaSituacaoBolsaBolseiro) {

        this.listaSituacaoBolsaBolseiro = listaSituacaoBolsaBolseiro;
    }

    @ConfigDefault("2")
    public String getListaStatusAprovacao() {

        return this.listaStatusAprovacao;
    }

    public void setListaStatusAprovacao(String listaStatusAprovacao) {

        this.listaStatusAprovacao = listaStatusAprovacao;
    }

    @ConfigDefault("2,3,4,7,8")
    public String getListaStatusAvaliacao() {

        return this.listaStatusAvaliacao;
    }

    public void setListaStatusAvaliacao(String listaStatusAvaliacao) {

        this.listaStatusAvaliacao = listaStatusAvaliacao;
    }

    @ConfigDefault("3")
    public String getListaStatusReprovacao() {

        return this.listaStatusReprovacao;
    }

    public void setListaStatusReprovacao(String listaStatusReprovacao) {

        this.listaStatusReprovacao = listaStatusReprovacao;
    }

    @ConfigDefault("4")
    public String getListaTipoAlunoTrabalhadorEstudante() {

        return this.listaTipoAlunoTrabalhadorEstudante;
    }

    public void setListaTipoAlunoTrabalhadorEstudante(String listaTipoAlunoTrabalhadorEstudante) {

        this.listaTipoAlunoTrabalhadorEstudante = listaTipoAlunoTrabalhadorEstudante;
    }

    @ConfigDefault("1,2,3")
    public String getListaTipoDisCalcTaxa() {

        return this.listaTipoDisCalcTaxa;
    }

    public void setListaTipoDisCalcTaxa(String listaTipoDisCalcTaxa) {

        this.listaTipoDisCalcTaxa = listaTipoDisCalcTaxa;
    }

    @ConfigDefault("1")
    public String getListaTipoInsCalcTaxa() {

        return this.listaTipoInsCalcTaxa;
    }

    public void setListaTipoInsCalcTaxa(String listaTipoInsCalcTaxa) {

        this.listaTipoInsCalcTaxa = listaTipoInsCalcTaxa;
    }

    public String getMensagemBemvindoHome() {

        return this.mensagemBemvindoHome;
    }

    public void setMensagemBemvindoHome(String mensagemBemvindoHome) {

        this.mensagemBemvindoHome = mensagemBemvindoHome;
    }

    @ConfigDefault("true")
    public Boolean getMostraIndicadoresPublicosNaHomePage() {

        return this.mostraIndicadoresPublicosNaHomePage;
    }

    public void setMostraIndicadoresPublicosNaHomePage(Boolean mostraIndicadoresPublicosNaHomePage) {

        this.mostraIndicadoresPublicosNaHomePage = mostraIndicadoresPublicosNaHomePage;
    }

    /**
     * The default "5" is returned as a String, like every non-Boolean setting in this class.
     */
    @ConfigDefault("5")
    public String getNumeroAnosCurriculares() {

        return this.numeroAnosCurriculares;
    }

    public void setNumeroAnosCurriculares(String numeroAnosCurriculares) {

        this.numeroAnosCurriculares = numeroAnosCurriculares;
    }

    @ConfigDefault("false")
    public Boolean getPacoteFull() {

        return this.pacoteFull;
    }

    public void setPacoteFull(Boolean pacoteFull) {

        this.pacoteFull = pacoteFull;
    }

    public String getPeriodos() {

        return this.periodos;
    }

    public void setPeriodos(String periodos) {

        this.periodos = periodos;
    }

    @ConfigDefault("<ALRATRO_PASSWORD>")
    public String getAlraTroPassword() {

        return this.alraTroPassword;
    }

    public void setAlraTroPassword(String alraTroPassword) {

        this.alraTroPassword = alraTroPassword;
    }

    /**
     * The default is a JDBC connection URL; the getter returns whatever value was read or set,
     * without checking its form.
     */
    @ConfigDefault("jdbc:oracle:thin:@dbhost.example:1521:BT_UNST")
    public String getSiGESURL() {

        return this.siGESURL;
    }

    public void setSiGESURL(String siGESURL) {

        this.siGESURL = siGESURL;
    }

    @ConfigDefault("dif")
    public String getAlraTroUsername() {

        return this.alraTroUsername;
    }

    public void setAlraTroUsername(String alraTroUsername) {

        this.alraTroUsername = alraTroUsername;
    }

}
