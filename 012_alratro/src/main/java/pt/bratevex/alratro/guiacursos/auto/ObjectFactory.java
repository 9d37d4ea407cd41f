package pt.bratevex.alratro.guiacursos.auto;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * Registry JAXB reads to learn the element classes and global element declarations of this
 * package. It has to stay in this package and list every root type, or the context cannot bind
 * them.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every global element here uses the empty namespace; a renamed local part must match the
     * schema or unmarshalling will not match the element.
     */
    private final static QName _Codigo_QNAME = new QName("", "codigo");
    private final static QName _Ano_QNAME = new QName("", "ano");
    private final static QName _Ciclo_QNAME = new QName("", "ciclo");
    private final static QName _Lingua_QNAME = new QName("", "lingua");
    private final static QName _NumeroHorasAulaTotal_QNAME = new QName("", "numero_horas_aula_total");
    private final static QName _QualificacaoAtribuida_QNAME = new QName("", "qualificacao_atribuida");
    private final static QName _Fim_QNAME = new QName("", "fim");
    private final static QName _UltimaActualizacao_QNAME = new QName("", "ultima_actualizacao");
    private final static QName _CoordenadorEctsFeminino_QNAME = new QName("", "coordenador_ects_feminino");
    private final static QName _Opcional_QNAME = new QName("", "opcional");
    private final static QName _Elearning_QNAME = new QName("", "elearning");
    private final static QName _Principio_QNAME = new QName("", "principio");
    private final static QName _CoordenadorFeminino_QNAME = new QName("", "coordenador_feminino");
    private final static QName _Departamento_QNAME = new QName("", "departamento");
    private final static QName _Creditos_QNAME = new QName("", "creditos");
    private final static QName _Coordenador_QNAME = new QName("", "coordenador");
    private final static QName _DocenteResponsavel_QNAME = new QName("", "docente_responsavel");
    private final static QName _CoordenadorEcts_QNAME = new QName("", "coordenador_ects");
    private final static QName _NumeroHorasAulaSemana_QNAME = new QName("", "numero_horas_aula_semana");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: pt.bratevex.alratro.guiacursos.auto
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Variante }
     * 
     */
    public Variante createVariante() {
        // Each create method only calls the no-argument constructor and sets no field, so every
        // property on the new object starts out null.
        return new Variante();
    }

    /**
     * Create an instance of {@link LinguaEnsino }
     * 
     */
    public LinguaEnsino createLinguaEnsino() {
        return new LinguaEnsino();
    }

    /**
     * Create an instance of {@link Grupo }
     * 
     */
    public Grupo createGrupo() {
        return new Grupo();
    }

    /**
     * Create an instance of {@link UnidadeCurricular }
     * 
     */
    public UnidadeCurricular createUnidadeCurricular() {
        return new UnidadeCurricular();
    }

    /**
     * Create an instance of {@link BibliografiaRecomendada }
     * 
     */
    public BibliografiaRecomendada createBibliografiaRecomendada() {
        return new BibliografiaRecomendada();
    }

    /**
     * Create an instance of {@link Conteudo }
     * 
     */
    public Conteudo createConteudo() {
        return new Conteudo();
    }

    /**
     * Create an instance of {@link Cursos }
     * 
     */
    public Cursos createCursos() {
        return new Cursos();
    }

    /**
     * Create an instance of {@link Curso }
     * 
     */
    public Curso createCurso() {
        return new Curso();
    }

    /**
     * Create an instance of {@link VarianteBase }
     * 
     */
    public VarianteBase createVarianteBase() {
        return new VarianteBase();
    }

    /**
     * Create an instance of {@link AcessoOutrosCiclosEnsino }
     * 
     */
    public AcessoOutrosCiclosEnsino createAcessoOutrosCiclosEnsino() {
        return new AcessoOutrosCiclosEnsino();
    }

    /**
     * Create an instance of {@link DataDeAbertura }
     * 
     */
    public DataDeAbertura createDataDeAbertura() {
        return new DataDeAbertura();
    }

    /**
     * Create an instance of {@link DiagramaEstrutura }
     * 
     */
    public DiagramaEstrutura createDiagramaEstrutura() {
        return new DiagramaEstrutura();
    }

    /**
     * Create an instance of {@link Nota }
     * 
     */
    public Nota createNota() {
        return new Nota();
    }

    /**
     * Create an instance of {@link Horarios }
     * 
     */
    public Horarios createHorarios() {
        return new Horarios();
    }

    /**
     * Create an instance of {@link NVagas }
     * 
     */
    public NVagas createNVagas() {
        return new NVagas();
    }

    /**
     * Create an instance of {@link ObjectivosEducativos }
     * 
     */
    public ObjectivosEducativos createObjectivosEducativos() {
        return new ObjectivosEducativos();
    }

    /**
     * Create an instance of {@link CondicoesAcesso }
     * 
     */
    public CondicoesAcesso createCondicoesAcesso() {
        return new CondicoesAcesso();
    }

    /**
     * Create an instance of {@link Propinas }
     * 
     */
    public Propinas createPropinas() {
        return new Propinas();
    }

    /**
     * Create an instance of {@link RegrasGeraisAvaliacao }
     * 
     */
    public RegrasGeraisAvaliacao createRegrasGeraisAvaliacao() {
        return new RegrasGeraisAvaliacao();
    }

    /**
     * Create an instance of {@link RequisitosObtencaoGrau }
     * 
     */
    public RequisitosObtencaoGrau createRequisitosObtencaoGrau() {
        return new RequisitosObtencaoGrau();
    }

    /**
     * Create an instance of {@link MetodosAvaliacao }
     * 
     */
    public MetodosAvaliacao createMetodosAvaliacao() {
        return new MetodosAvaliacao();
    }

    /**
     * Create an instance of {@link MetodosEnsino }
     * 
     */
    public MetodosEnsino createMetodosEnsino() {
        return new MetodosEnsino();
    }

    /**
     * Create an instance of {@link Objectivos }
     * 
     */
    public Objectivos createObjectivos() {
        return new Objectivos();
    }

    /**
     * Create an instance of {@link RequisitosFrequencia }
     * 
     */
    public RequisitosFrequencia createRequisitosFrequencia() {
        return new RequisitosFrequencia();
    }

    /**
     * Create an instance of {@link UnidadeOrganica }
     * 
     */
    public UnidadeOrganica createUnidadeOrganica() {
        return new UnidadeOrganica();
    }

    /**
     * Create an instance of {@link Endereco }
     * 
     */
    public Endereco createEndereco() {
        return new Endereco();
    }

    /**
     * Create an instance of {@link AutoridadesAcademicas }
     * 
     */
    public AutoridadesAcademicas createAutoridadesAcademicas() {
        return new AutoridadesAcademicas();
    }

    /**
     * Create an instance of {@link Autoridade }
     * 
     */
    public Autoridade createAutoridade() {
        return new Autoridade();
    }

    /**
     * Create an instance of {@link DescricaoGeral }
     * 
     */
    public DescricaoGeral createDescricaoGeral() {
        return new DescricaoGeral();
    }

    /**
     * Create an instance of {@link ProcedimentosAdmissao }
     * 
     */
    public ProcedimentosAdmissao createProcedimentosAdmissao() {
        return new ProcedimentosAdmissao();
    }

    /**
     * Create an instance of {@link ProcedimentosInscricao }
     * 
     */
    public ProcedimentosInscricao createProcedimentosInscricao() {
        return new ProcedimentosInscricao();
    }

    /**
     * Create an instance of {@link CalendarioAcademico }
     * 
     */
    public CalendarioAcademico createCalendarioAcademico() {
        return new CalendarioAcademico();
    }

    /**
     * Create an instance of {@link Periodo }
     * 
     */
    public Periodo createPeriodo() {
        return new Periodo();
    }

    /**
     * Create an instance of {@link InformacoesPraticasMobilidade }
     * 
     */
    public InformacoesPraticasMobilidade createInformacoesPraticasMobilidade() {
        return new InformacoesPraticasMobilidade();
    }

    /**
     * Create an instance of {@link InformacoesPraticas }
     * 
     */
    public InformacoesPraticas createInformacoesPraticas() {
        return new InformacoesPraticas();
    }

    /**
     * Create an instance of {@link AssociacaoEstudantes }
     * 
     */
    public AssociacaoEstudantes createAssociacaoEstudantes() {
        return new AssociacaoEstudantes();
    }

    /**
     * Create an instance of {@link Bibliotecas }
     * 
     */
    public Bibliotecas createBibliotecas() {
        return new Bibliotecas();
    }

    /**
     * Create an instance of {@link CursosLinguas }
     * 
     */
    public CursosLinguas createCursosLinguas() {
        return new CursosLinguas();
    }

    /**
     * Create an instance of {@link Estagios }
     * 
     */
    public Estagios createEstagios() {
        return new Estagios();
    }

    /**
     * Create an instance of {@link InstalacoesNecessidadesEspeciais }
     * 
     */
    public InstalacoesNecessidadesEspeciais createInstalacoesNecessidadesEspeciais() {
        return new InstalacoesNecessidadesEspeciais();
    }

    /**
     * Create an instance of {@link ActividadesExtraCurricularLazer }
     * 
     */
    public ActividadesExtraCurricularLazer createActividadesExtraCurricularLazer() {
        return new ActividadesExtraCurricularLazer();
    }

    /**
     * Create an instance of {@link OutrasInformacoes }
     * 
     */
    public OutrasInformacoes createOutrasInformacoes() {
        return new OutrasInformacoes();
    }

    /**
     * Create an instance of {@link OutrosEquipamentos }
     * 
     */
    public OutrosEquipamentos createOutrosEquipamentos() {
        return new OutrosEquipamentos();
    }

    /**
     * Create an instance of {@link PremiosBolsas }
     * 
     */
    public PremiosBolsas createPremiosBolsas() {
        return new PremiosBolsas();
    }

    /**
     * Create an instance of {@link ProgramasIntercambio }
     * 
     */
    public ProgramasIntercambio createProgramasIntercambio() {
        return new ProgramasIntercambio();
    }

    /**
     * Create an instance of {@link Refeicoes }
     * 
     */
    public Refeicoes createRefeicoes() {
        return new Refeicoes();
    }

    /**
     * Create an instance of {@link ServicosDeApoio }
     * 
     */
    public ServicosDeApoio createServicosDeApoio() {
        // The factory keeps no state, so one instance can be shared or replaced by direct
        // construction.
        return new ServicosDeApoio();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "codigo")
    public JAXBElement<String> createCodigo(String value) {
        // The scope argument is null, so the element is global and not tied to any enclosing type;
        // a null value still yields an element wrapper.
        return new JAXBElement<String>(_Codigo_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ano")
    public JAXBElement<Integer> createAno(Integer value) {
        // Boxed Integer, so a null value is allowed here; whether it is written as an absent or
        // nil element depends on the marshaller.
        return new JAXBElement<Integer>(_Ano_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ciclo")
    public JAXBElement<BigInteger> createCiclo(BigInteger value) {
        // BigInteger has no fixed size, so large cycle numbers do not overflow, unlike the
        // int-sized year element.
        return new JAXBElement<BigInteger>(_Ciclo_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "lingua")
    public JAXBElement<String> createLingua(String value) {
        return new JAXBElement<String>(_Lingua_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "numero_horas_aula_total")
    public JAXBElement<String> createNumeroHorasAulaTotal(String value) {
        // Hours are kept as text, not as a number, so values such as fractions or ranges pass
        // through unparsed.
        return new JAXBElement<String>(_NumeroHorasAulaTotal_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "qualificacao_atribuida")
    public JAXBElement<String> createQualificacaoAtribuida(String value) {
        return new JAXBElement<String>(_QualificacaoAtribuida_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "fim")
    public JAXBElement<XMLGregorianCalendar> createFim(XMLGregorianCalendar value) {
        // Uses the XML date-time calendar type; the declaration does not restrict it to a date
        // only.
        return new JAXBElement<XMLGregorianCalendar>(_Fim_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ultima_actualizacao")
    public JAXBElement<XMLGregorianCalendar> createUltimaActualizacao(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_UltimaActualizacao_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "coordenador_ects_feminino")
    public JAXBElement<String> createCoordenadorEctsFeminino(String value) {
        return new JAXBElement<String>(_CoordenadorEctsFeminino_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "opcional")
    public JAXBElement<Boolean> createOpcional(Boolean value) {
        // Boxed Boolean, which allows a third null state besides true and false.
        return new JAXBElement<Boolean>(_Opcional_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "elearning")
    public JAXBElement<Boolean> createElearning(Boolean value) {
        return new JAXBElement<Boolean>(_Elearning_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "principio")
    public JAXBElement<XMLGregorianCalendar> createPrincipio(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_Principio_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "coordenador_feminino")
    public JAXBElement<String> createCoordenadorFeminino(String value) {
        return new JAXBElement<String>(_CoordenadorFeminino_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "departamento")
    public JAXBElement<String> createDepartamento(String value) {
        return new JAXBElement<String>(_Departamento_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "creditos")
    public JAXBElement<BigDecimal> createCreditos(BigDecimal value) {
        // BigDecimal keeps exact decimal credits, so a value such as 7.5 keeps its scale and has
        // no binary rounding.
        return new JAXBElement<BigDecimal>(_Creditos_QNAME, BigDecimal.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "coordenador")
    public JAXBElement<String> createCoordenador(String value) {
        return new JAXBElement<String>(_Coordenador_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "docente_responsavel")
    public JAXBElement<String> createDocenteResponsavel(String value) {
        return new JAXBElement<String>(_DocenteResponsavel_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "coordenador_ects")
    public JAXBElement<String> createCoordenadorEcts(String value) {
        return new JAXBElement<String>(_CoordenadorEcts_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "numero_horas_aula_semana")
    public JAXBElement<String> createNumeroHorasAulaSemana(String value) {
        return new JAXBElement<String>(_NumeroHorasAulaSemana_QNAME, String.class, null, value);
    }

}
