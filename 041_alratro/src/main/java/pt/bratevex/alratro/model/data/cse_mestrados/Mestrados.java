/*
 * Represents one Mestrados record keyed by a Long id, holding plain columns of text, Long,
 * BigDecimal and Date values, single references to related beans including a parent Mestrados, and
 * sets of Coorientador, InstParceria, Juri, Orientador and PalavrasChave. Besides chained getters
 * and setters it offers access by attribute name: getAttributeNoGraphNavigation reads,
 * setAttribute stores typed values, and setAttributeFromString parses text, both setters passing
 * dotted names on to the related bean and creating it when absent. Fields lists names, Relations
 * builds criteria paths, and static helpers read rows through the "alratro" factory, opening a
 * transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Mestrados,
 * hibernate sessionFactory alratro.
 *
 **/
public class Mestrados extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Mestrados>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        /**
         * These constants hold the exact property spellings printed by toString and compared by
         * the accessors; the exact-name comparisons ignore case, but the dotted prefix tests in
         * the setters do not, so a prefix must use this spelling.
         */
        public static final String AVALIACAOPRIREUNIAO = "avaliacaoPriReuniao";
        public static final String AVALIACAOULTREUNIAO = "avaliacaoUltReuniao";
        public static final String BIBLIOGRAFIA = "bibliografia";
        /**
         * The codigoIdentificacao names come in Id and ProxyFromId pairs; each names its own Long
         * field, and nothing in this class copies one into the other.
         */
        public static final String CODIGOIDENTIFICACAOBYIDCODIGOCIENCIAIDID = "codigoIdentificacaoByIdCodigoCienciaIdId";
        public static final String CODIGOIDENTIFICACAOBYIDCODIGOCIENCIAIDPROXYFROMID = "codigoIdentificacaoByIdCodigoCienciaIdProxyFromId";
        public static final String CODIGOIDENTIFICACAOBYIDCODIGOORCIDID = "codigoIdentificacaoByIdCodigoOrcidId";
        public static final String CODIGOIDENTIFICACAOBYIDCODIGOORCIDPROXYFROMID = "codigoIdentificacaoByIdCodigoOrcidProxyFromId";
        public static final String DATEAPROVACAO = "dateAprovacao";
        public static final String DATEAVALIACAOFINAL = "dateAvaliacaoFinal";
        public static final String DATEAVALIACAOPRIREUNIAO = "dateAvaliacaoPriReuniao";
        public static final String DATEAVALIACAOULTREUNIAO = "dateAvaliacaoUltReuniao";
        public static final String DATEFIM = "dateFim";
        public static final String DATEFIMESTRG = "dateFimEstrg";
        public static final String DATEFINCUR = "dateFinCur";
        public static final String DATEINICUR = "dateIniCur";
        public static final String DATEINICIO = "dateInicio";
        public static final String DATEINSCRICAO = "dateInscricao";
        public static final String DATELICENCIAM = "dateLicenciam";
        public static final String DATELIMITEENT = "dateLimiteEnt";
        public static final String DATENOMEACAO = "dateNomeacao";
        public static final String DATEPRIREUNIAO = "datePriReuniao";
        public static final String DATEPRIREUNIAOCAT = "datePriReuniaoCat";
        public static final String DATEPRORROG = "dateProrrog";
        public static final String DATEPROVAPUB = "dateProvaPub";
        public static final String DATEPUBLICACAO = "datePublicacao";
        public static final String DATEREFORMULACAO = "dateReformulacao";
        public static final String DATESITTESE = "dateSitTese";
        public static final String DATEULTREUNIAO = "dateUltReuniao";
        public static final String DESCAVAPROVAPUBFINAL = "descAvaProvaPubFinal";
        public static final String DESPACHOREITORALPUBLICO = "despachoReitoralPublico";
        public static final String ENQUADRAMENTOTEORICO = "enquadramentoTeorico";
        public static final String FICHEIRODESPACHOREITORAL = "ficheiroDespachoReitoral";
        /**
         * FUNCIONARIOSID and FUNCIONARIOSPROXYFROMID name Long fields kept alongside the
         * funcionarios reference named further down; all three are stored independently.
         */
        public static final String FUNCIONARIOSID = "funcionariosId";
        public static final String FUNCIONARIOSPROXYFROMID = "funcionariosProxyFromId";
        public static final String GRAUESTRG = "grauEstrg";
        public static final String HANDLEDEPOSITORCAAP = "handledepositorcaap";
        public static final String HORASSUMARIAR = "horasSumariar";
        public static final String HOURINICIALPRIREUNIAO = "hourInicialPriReuniao";
        public static final String HOURINICIALULTREUNIAO = "hourInicialUltReuniao";
        public static final String HOURINICIOPRIREUNIAOCAT = "hourInicioPriReuniaoCat";
        public static final String HOURINICIOPROVAPUBLICA = "hourInicioProvaPublica";
        public static final String ID = "id";
        public static final String IDINSCRI = "idInscri";
        public static final String IDOPCAOEMBARGODOC = "idOpcaoEmbargoDoc";
        public static final String IDREGISTOINTERNO = "idRegistoInterno";
        public static final String LINKPRIREUNIAO = "linkPriReuniao";
        public static final String LINKREUNIAO = "linkReuniao";
        public static final String LINKULTREUNIAO = "linkUltReuniao";
        public static final String METODOLOGIA = "metodologia";
        public static final String NUMBERDEFESADESPACHOREITORAL = "numberDefesaDespachoReitoral";
        public static final String NUMBERDURACAOPRIREUNIAO = "numberDuracaoPriReuniao";
        public static final String NUMBERDURACAOPRIREUNIAOCAT = "numberDuracaoPriReuniaoCat";
        public static final String NUMBERDURACAOPROVAPUBLICA = "numberDuracaoProvaPublica";
        public static final String NUMBERDURACAOULTREUNIAO = "numberDuracaoUltReuniao";
        public static final String NUMBEREXEMPLARES = "numberExemplares";
        public static final String NUMBERMESTRADO = "numberMestrado";
        public static final String OBSEXTERNAS = "obsExternas";
        public static final String OBSINTERNAS = "obsInternas";
        public static final String OBSERVACOESEMBARGO = "observacoesEmbargo";
        public static final String OPCOESEMBARGOID = "opcoesEmbargoId";
        public static final String OPCOESEMBARGOINSTANCEFROMID = "opcoesEmbargoInstanceFromId";
        public static final String OUTINSTESTRG = "outInstEstrg";
        public static final String OUTPAISESTRG = "outPaisEstrg";
        public static final String RELEVANCIA = "relevancia";
        public static final String SUGESTAOJURI = "sugestaoJuri";
        public static final String SUPERVISOREMAIL = "supervisorEmail";
        public static final String SUPERVISORENTIDADE = "supervisorEntidade";
        public static final String SUPERVISORNOME = "supervisorNome";
        public static final String SUPERVISOROUTROCONTACTO = "supervisorOutroContacto";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLEQUALITAID = "tableQualitaId";
        /**
         * The three sala links exist only as Long pairs with no bean reference, so Relations
         * offers them only as plain column paths.
         */
        public static final String TABLESALABYCDSALADEFESAID = "tableSalaByCdSalaDefesaId";
        public static final String TABLESALABYCDSALADEFESAPROXYFROMID = "tableSalaByCdSalaDefesaProxyFromId";
        public static final String TABLESALABYCDSALAPRIREUNIAOID = "tableSalaByCdSalaPriReuniaoId";
        public static final String TABLESALABYCDSALAPRIREUNIAOPROXYFROMID = "tableSalaByCdSalaPriReuniaoProxyFromId";
        public static final String TABLESALABYCDSALAULTREUNIAOID = "tableSalaByCdSalaUltReuniaoId";
        public static final String TABLESALABYCDSALAULTREUNIAOPROXYFROMID = "tableSalaByCdSalaUltReuniaoProxyFromId";
        /**
         * tableSitTeseProxyFromId is the one ProxyFromId name typed as String, and its setter also
         * rebuilds the tableSitTese reference.
         */
        public static final String TABLESITTESEPROXYFROMID = "tableSitTeseProxyFromId";
        public static final String TEMA = "tema";
        public static final String TEMAEN = "temaEn";
        public static final String TIPODEAVALIACAO = "tipoDeAvaliacao";
        public static final String TIPODEDEFESA = "tipoDeDefesa";
        public static final String TIPODOUTOR = "tipoDoutor";
        public static final String TIPOPRIREUNIAO = "tipoPriReuniao";
        public static final String TIPOPROJETO = "tipoProjeto";
        public static final String TIPOULTREUNIAO = "tipoUltReuniao";
        public static final String TITULO = "titulo";
        /**
         * ATIVO sits after TITULO rather than in alphabetical order, and values() keeps it in that
         * same position.
         */
        public static final String ATIVO = "ativo";
        public static final String TITULOEN = "tituloEn";
        public static final String TOPICOS = "topicos";
        public static final String WORKFLOWINSTANCEID = "workflowInstanceId";
        /**
         * From here on the names denote single references to other beans; values() leaves them
         * out, though getAttributeNoGraphNavigation and setAttribute accept them.
         */
        public static final String ALUNOS = "alunos";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String IDIOMASDIC = "idiomasDic";
        public static final String MESTRADOS = "mestrados";
        public static final String TABLEAREAINCID = "tableAreaIncid";
        public static final String TABLEDISCIPBYCDDISCIP = "tableDiscipByCdDiscip";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEQUALITA = "tableQualita";
        public static final String TABLERAMOSTESE = "tableRamosTese";
        public static final String TABLESITTESE = "tableSitTese";
        /**
         * These five names denote collections; setAttributeFromString has no branch for them, so
         * by name they can only be set through setAttribute with a Set value.
         */
        public static final String COORIENTADORS = "coorientadors";
        public static final String INSTPARCERIAS = "instParcerias";
        public static final String JURIS = "juris";
        public static final String ORIENTADORS = "orientadors";
        public static final String PALAVRASCHAVES = "palavrasChaves";

        /**
         * Builds a new list per call with the scalar attribute names in declaration order; the
         * reference and collection names declared after WORKFLOWINSTANCEID are left out, so a
         * caller iterating it sees only plain columns.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AVALIACAOPRIREUNIAO);
            _fields.add(AVALIACAOULTREUNIAO);
            _fields.add(BIBLIOGRAFIA);
            _fields.add(CODIGOIDENTIFICACAOBYIDCODIGOCIENCIAIDID);
            _fields.add(CODIGOIDENTIFICACAOBYIDCODIGOCIENCIAIDPROXYFROMID);
            _fields.add(CODIGOIDENTIFICACAOBYIDCODIGOORCIDID);
            _fields.add(CODIGOIDENTIFICACAOBYIDCODIGOORCIDPROXYFROMID);
            _fields.add(DATEAPROVACAO);
            _fields.add(DATEAVALIACAOFINAL);
            _fields.add(DATEAVALIACAOPRIREUNIAO);
            _fields.add(DATEAVALIACAOULTREUNIAO);
            _fields.add(DATEFIM);
            _fields.add(DATEFIMESTRG);
            _fields.add(DATEFINCUR);
            _fields.add(DATEINICUR);
            _fields.add(DATEINICIO);
            _fields.add(DATEINSCRICAO);
            _fields.add(DATELICENCIAM);
            _fields.add(DATELIMITEENT);
            _fields.add(DATENOMEACAO);
            _fields.add(DATEPRIREUNIAO);
            _fields.add(DATEPRIREUNIAOCAT);
            _fields.add(DATEPRORROG);
            _fields.add(DATEPROVAPUB);
            _fields.add(DATEPUBLICACAO);
            _fields.add(DATEREFORMULACAO);
            _fields.add(DATESITTESE);
            _fields.add(DATEULTREUNIAO);
            _fields.add(DESCAVAPROVAPUBFINAL);
            _fields.add(DESPACHOREITORALPUBLICO);
            _fields.add(ENQUADRAMENTOTEORICO);
            _fields.add(FICHEIRODESPACHOREITORAL);
            _fields.add(FUNCIONARIOSID);
            _fields.add(FUNCIONARIOSPROXYFROMID);
            _fields.add(GRAUESTRG);
            _fields.add(HANDLEDEPOSITORCAAP);
            _fields.add(HORASSUMARIAR);
            _fields.add(HOURINICIALPRIREUNIAO);
            _fields.add(HOURINICIALULTREUNIAO);
            _fields.add(HOURINICIOPRIREUNIAOCAT);
            _fields.add(HOURINICIOPROVAPUBLICA);
            // ID sits in the middle of the list, not first, so callers must not expect the key at
            // index 0.
            _fields.add(ID);
            _fields.add(IDINSCRI);
            _fields.add(IDOPCAOEMBARGODOC);
            _fields.add(IDREGISTOINTERNO);
            _fields.add(LINKPRIREUNIAO);
            _fields.add(LINKREUNIAO);
            _fields.add(LINKULTREUNIAO);
            _fields.add(METODOLOGIA);
            _fields.add(NUMBERDEFESADESPACHOREITORAL);
            _fields.add(NUMBERDURACAOPRIREUNIAO);
            _fields.add(NUMBERDURACAOPRIREUNIAOCAT);
            _fields.add(NUMBERDURACAOPROVAPUBLICA);
            _fields.add(NUMBERDURACAOULTREUNIAO);
            _fields.add(NUMBEREXEMPLARES);
            _fields.add(NUMBERMESTRADO);
            _fields.add(OBSEXTERNAS);
            _fields.add(OBSINTERNAS);
            _fields.add(OBSERVACOESEMBARGO);
            _fields.add(OPCOESEMBARGOID);
            _fields.add(OPCOESEMBARGOINSTANCEFROMID);
            _fields.add(OUTINSTESTRG);
            _fields.add(OUTPAISESTRG);
            _fields.add(RELEVANCIA);
            _fields.add(SUGESTAOJURI);
            _fields.add(SUPERVISOREMAIL);
            _fields.add(SUPERVISORENTIDADE);
            _fields.add(SUPERVISORNOME);
            _fields.add(SUPERVISOROUTROCONTACTO);
            _fields.add(TABLELECTIVOID);
            _fields.add(TABLEQUALITAID);
            _fields.add(TABLESALABYCDSALADEFESAID);
            _fields.add(TABLESALABYCDSALADEFESAPROXYFROMID);
            _fields.add(TABLESALABYCDSALAPRIREUNIAOID);
            _fields.add(TABLESALABYCDSALAPRIREUNIAOPROXYFROMID);
            _fields.add(TABLESALABYCDSALAULTREUNIAOID);
            _fields.add(TABLESALABYCDSALAULTREUNIAOPROXYFROMID);
            _fields.add(TABLESITTESEPROXYFROMID);
            _fields.add(TEMA);
            _fields.add(TEMAEN);
            _fields.add(TIPODEAVALIACAO);
            _fields.add(TIPODEDEFESA);
            _fields.add(TIPODOUTOR);
            _fields.add(TIPOPRIREUNIAO);
            _fields.add(TIPOPROJETO);
            _fields.add(TIPOULTREUNIAO);
            _fields.add(TITULO);
            _fields.add(ATIVO);
            _fields.add(TITULOEN);
            _fields.add(TOPICOS);
            _fields.add(WORKFLOWINSTANCEID);
            // The returned list belongs to the caller; changing it does not affect any later call.
            return _fields;
        }
    }

    /**
     * One definitions object shared by every Mestrados; getDefinitions returns it and
     * getDataSetInstance passes it to each new data set.
     */
    public static MestradosFieldAttributes FieldAttributes = new MestradosFieldAttributes();

    @Override
    public MestradosFieldAttributes getDefinitions() {
        return Mestrados.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Hands the enclosing bean and the path prefix to AbstractRelations; FK() passes null as
         * the prefix for the root.
         */
        public Relations(String currentPath) {
            super(Mestrados.this, currentPath);
        }

        /**
         * Each relation method builds an empty bean only to create that bean's inner Relations,
         * passing the current path extended by the property name, so further calls address
         * attributes of the related table.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        /**
         * Funcionarios comes from the csp package; the path uses the property name funcionarios,
         * which differs from the Long column paths FUNCIONARIOSID and FUNCIONARIOSPROXYFROMID
         * below.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        /**
         * IdiomasDic lives in the alratro package; it is reachable as a relation here and through
         * setAttribute, while setAttributeFromString accepts it only in dotted form.
         */
        public pt.bratevex.alratro.model.data.alratro.IdiomasDic.Relations idiomasDic() {
            pt.bratevex.alratro.model.data.alratro.IdiomasDic c = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            return c.new Relations(buildPath("idiomasDic"));
        }

        /**
         * mestrados() returns another Mestrados.Relations, so a path can climb through the parent
         * link any number of levels, each level adding "mestrados" to the path.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.Relations mestrados() {
            pt.bratevex.alratro.model.data.cse_mestrados.Mestrados c = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            return c.new Relations(buildPath("mestrados"));
        }

        /**
         * tableAreaIncid, like idiomasDic, has a dotted form in setAttributeFromString but no
         * bare-key branch there.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid.Relations tableAreaIncid() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid c = new pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid();
            return c.new Relations(buildPath("tableAreaIncid"));
        }

        /**
         * The property name tableDiscipByCdDiscip, not the class name TableDiscip, goes into the
         * path, since criteria refer to the mapped property.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscipByCdDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscipByCdDiscip"));
        }

        /**
         * TableLectivo is in the cse package; its bean is keyed by codeLectivo in
         * setAttributeFromString, separate from the text column tableLectivoId.
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Walks into the TableQualita bean; for a condition on the stored Long key alone,
         * TABLEQUALITAID() gives the column path instead.
         */
        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualita() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualita"));
        }

        /**
         * TableRamosTese is reachable by relation and dotted names, but this bean holds no
         * separate key column for it.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese.Relations tableRamosTese() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese c = new pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese();
            return c.new Relations(buildPath("tableRamosTese"));
        }

        /**
         * Walks into the TableSitTese bean, whose key text this bean also stores as
         * tableSitTeseProxyFromId.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese.Relations tableSitTese() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese c = new pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese();
            return c.new Relations(buildPath("tableSitTese"));
        }

        /**
         * Collection properties use the same mechanism: the path names the set property, and the
         * returned Relations describes the element type.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Coorientador.Relations coorientadors() {
            pt.bratevex.alratro.model.data.cse_mestrados.Coorientador c = new pt.bratevex.alratro.model.data.cse_mestrados.Coorientador();
            return c.new Relations(buildPath("coorientadors"));
        }

        /**
         * instParcerias is a Set of InstParceria; the Relations returned lets criteria reach
         * attributes of its elements.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.InstParceria.Relations instParcerias() {
            pt.bratevex.alratro.model.data.cse_mestrados.InstParceria c = new pt.bratevex.alratro.model.data.cse_mestrados.InstParceria();
            return c.new Relations(buildPath("instParcerias"));
        }

        /**
         * juris points to Juri, whose attribute definitions are held by JuriFieldAttributes.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Juri.Relations juris() {
            pt.bratevex.alratro.model.data.cse_mestrados.Juri c = new pt.bratevex.alratro.model.data.cse_mestrados.Juri();
            return c.new Relations(buildPath("juris"));
        }

        /**
         * orientadors, like coorientadors, is a collection readable by name through
         * getAttributeNoGraphNavigation and writable only through setAttribute.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.Orientador.Relations orientadors() {
            pt.bratevex.alratro.model.data.cse_mestrados.Orientador c = new pt.bratevex.alratro.model.data.cse_mestrados.Orientador();
            return c.new Relations(buildPath("orientadors"));
        }

        /**
         * Last relation method; a new association needs a method here and matching branches in the
         * accessors to be usable everywhere.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave.Relations palavrasChaves() {
            pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave c = new pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave();
            return c.new Relations(buildPath("palavrasChaves"));
        }

        /**
         * From here each method returns the current path extended by one column name and creates
         * no object; the result serves criteria on that column.
         */
        public String AVALIACAOPRIREUNIAO() {
            return buildPath("avaliacaoPriReuniao");
        }

        public String AVALIACAOULTREUNIAO() {
            return buildPath("avaliacaoUltReuniao");
        }

        public String BIBLIOGRAFIA() {
            return buildPath("bibliografia");
        }

        public String CODIGOIDENTIFICACAOBYIDCODIGOCIENCIAIDID() {
            return buildPath("codigoIdentificacaoByIdCodigoCienciaIdId");
        }

        public String CODIGOIDENTIFICACAOBYIDCODIGOCIENCIAIDPROXYFROMID() {
            return buildPath("codigoIdentificacaoByIdCodigoCienciaIdProxyFromId");
        }

        /**
         * The ORCID key pair is exposed only as Long column paths, so conditions on it compare
         * numbers.
         */
        public String CODIGOIDENTIFICACAOBYIDCODIGOORCIDID() {
            return buildPath("codigoIdentificacaoByIdCodigoOrcidId");
        }

        public String CODIGOIDENTIFICACAOBYIDCODIGOORCIDPROXYFROMID() {
            return buildPath("codigoIdentificacaoByIdCodigoOrcidProxyFromId");
        }

        public String DATEAPROVACAO() {
            return buildPath("dateAprovacao");
        }

        public String DATEAVALIACAOFINAL() {
            return buildPath("dateAvaliacaoFinal");
        }

        /**
         * Date column paths such as this one pair with Date values in criteria; the bean stores
         * java.util.Date for each of them.
         */
        public String DATEAVALIACAOPRIREUNIAO() {
            return buildPath("dateAvaliacaoPriReuniao");
        }

        public String DATEAVALIACAOULTREUNIAO() {
            return buildPath("dateAvaliacaoUltReuniao");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEFIMESTRG() {
            return buildPath("dateFimEstrg");
        }

        public String DATEFINCUR() {
            return buildPath("dateFinCur");
        }

        public String DATEINICUR() {
            return buildPath("dateIniCur");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DATEINSCRICAO() {
            return buildPath("dateInscricao");
        }

        public String DATELICENCIAM() {
            return buildPath("dateLicenciam");
        }

        public String DATELIMITEENT() {
            return buildPath("dateLimiteEnt");
        }

        public String DATENOMEACAO() {
            return buildPath("dateNomeacao");
        }

        /**
         * datePriReuniao and datePriReuniaoCat are separate columns with separate paths, and
         * toString prints both.
         */
        public String DATEPRIREUNIAO() {
            return buildPath("datePriReuniao");
        }

        public String DATEPRIREUNIAOCAT() {
            return buildPath("datePriReuniaoCat");
        }

        public String DATEPRORROG() {
            return buildPath("dateProrrog");
        }

        /**
         * dateProvaPub has its own path, distinct from the hour and duration columns of the same
         * event further down.
         */
        public String DATEPROVAPUB() {
            return buildPath("dateProvaPub");
        }

        public String DATEPUBLICACAO() {
            return buildPath("datePublicacao");
        }

        public String DATEREFORMULACAO() {
            return buildPath("dateReformulacao");
        }

        public String DATESITTESE() {
            return buildPath("dateSitTese");
        }

        public String DATEULTREUNIAO() {
            return buildPath("dateUltReuniao");
        }

        public String DESCAVAPROVAPUBFINAL() {
            return buildPath("descAvaProvaPubFinal");
        }

        public String DESPACHOREITORALPUBLICO() {
            return buildPath("despachoReitoralPublico");
        }

        public String ENQUADRAMENTOTEORICO() {
            return buildPath("enquadramentoTeorico");
        }

        public String FICHEIRODESPACHOREITORAL() {
            return buildPath("ficheiroDespachoReitoral");
        }

        /**
         * FUNCIONARIOSID addresses the Long column, whereas funcionarios() above walks into the
         * related bean; pick the one matching the condition.
         */
        public String FUNCIONARIOSID() {
            return buildPath("funcionariosId");
        }

        public String FUNCIONARIOSPROXYFROMID() {
            return buildPath("funcionariosProxyFromId");
        }

        public String GRAUESTRG() {
            return buildPath("grauEstrg");
        }

        /**
         * The property spelling is all lower case, handledepositorcaap, and the path uses exactly
         * that text.
         */
        public String HANDLEDEPOSITORCAAP() {
            return buildPath("handledepositorcaap");
        }

        public String HORASSUMARIAR() {
            return buildPath("horasSumariar");
        }

        /**
         * Hour columns are Long values, so conditions compare numbers rather than times of day.
         */
        public String HOURINICIALPRIREUNIAO() {
            return buildPath("hourInicialPriReuniao");
        }

        public String HOURINICIALULTREUNIAO() {
            return buildPath("hourInicialUltReuniao");
        }

        public String HOURINICIOPRIREUNIAOCAT() {
            return buildPath("hourInicioPriReuniaoCat");
        }

        public String HOURINICIOPROVAPUBLICA() {
            return buildPath("hourInicioProvaPublica");
        }

        /**
         * ID() gives the path of the key column, extended from whatever prefix this Relations was
         * built with, so after mestrados() it addresses the parent's id.
         */
        public String ID() {
            return buildPath("id");
        }

        public String IDINSCRI() {
            return buildPath("idInscri");
        }

        public String IDOPCAOEMBARGODOC() {
            return buildPath("idOpcaoEmbargoDoc");
        }

        public String IDREGISTOINTERNO() {
            return buildPath("idRegistoInterno");
        }

        public String LINKPRIREUNIAO() {
            return buildPath("linkPriReuniao");
        }

        public String LINKREUNIAO() {
            return buildPath("linkReuniao");
        }

        public String LINKULTREUNIAO() {
            return buildPath("linkUltReuniao");
        }

        public String METODOLOGIA() {
            return buildPath("metodologia");
        }

        /**
         * numberDefesaDespachoReitoral is a String column despite its name, so conditions on it
         * compare text.
         */
        public String NUMBERDEFESADESPACHOREITORAL() {
            return buildPath("numberDefesaDespachoReitoral");
        }

        public String NUMBERDURACAOPRIREUNIAO() {
            return buildPath("numberDuracaoPriReuniao");
        }

        public String NUMBERDURACAOPRIREUNIAOCAT() {
            return buildPath("numberDuracaoPriReuniaoCat");
        }

        public String NUMBERDURACAOPROVAPUBLICA() {
            return buildPath("numberDuracaoProvaPublica");
        }

        public String NUMBERDURACAOULTREUNIAO() {
            return buildPath("numberDuracaoUltReuniao");
        }

        public String NUMBEREXEMPLARES() {
            return buildPath("numberExemplares");
        }

        /**
         * numberMestrado is a BigDecimal column; criteria values for it should be BigDecimal as
         * well.
         */
        public String NUMBERMESTRADO() {
            return buildPath("numberMestrado");
        }

        public String OBSEXTERNAS() {
            return buildPath("obsExternas");
        }

        public String OBSINTERNAS() {
            return buildPath("obsInternas");
        }

        public String OBSERVACOESEMBARGO() {
            return buildPath("observacoesEmbargo");
        }

        /**
         * opcoesEmbargoId and opcoesEmbargoInstanceFromId are both Long columns with no bean
         * reference behind them.
         */
        public String OPCOESEMBARGOID() {
            return buildPath("opcoesEmbargoId");
        }

        public String OPCOESEMBARGOINSTANCEFROMID() {
            return buildPath("opcoesEmbargoInstanceFromId");
        }

        public String OUTINSTESTRG() {
            return buildPath("outInstEstrg");
        }

        public String OUTPAISESTRG() {
            return buildPath("outPaisEstrg");
        }

        public String RELEVANCIA() {
            return buildPath("relevancia");
        }

        public String SUGESTAOJURI() {
            return buildPath("sugestaoJuri");
        }

        /**
         * Supervisor data is stored in four text columns of this table, each with its own path.
         */
        public String SUPERVISOREMAIL() {
            return buildPath("supervisorEmail");
        }

        public String SUPERVISORENTIDADE() {
            return buildPath("supervisorEntidade");
        }

        public String SUPERVISORNOME() {
            return buildPath("supervisorNome");
        }

        public String SUPERVISOROUTROCONTACTO() {
            return buildPath("supervisorOutroContacto");
        }

        /**
         * tableLectivoId is a String column, unlike tableQualitaId just below, which is a Long.
         */
        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

        /**
         * Addresses the Long stored on this table, not the key inside the TableQualita bean.
         */
        public String TABLEQUALITAID() {
            return buildPath("tableQualitaId");
        }

        /**
         * The sala links are plain Long paths, so conditions on them compare key values.
         */
        public String TABLESALABYCDSALADEFESAID() {
            return buildPath("tableSalaByCdSalaDefesaId");
        }

        public String TABLESALABYCDSALADEFESAPROXYFROMID() {
            return buildPath("tableSalaByCdSalaDefesaProxyFromId");
        }

        public String TABLESALABYCDSALAPRIREUNIAOID() {
            return buildPath("tableSalaByCdSalaPriReuniaoId");
        }

        public String TABLESALABYCDSALAPRIREUNIAOPROXYFROMID() {
            return buildPath("tableSalaByCdSalaPriReuniaoProxyFromId");
        }

        public String TABLESALABYCDSALAULTREUNIAOID() {
            return buildPath("tableSalaByCdSalaUltReuniaoId");
        }

        public String TABLESALABYCDSALAULTREUNIAOPROXYFROMID() {
            return buildPath("tableSalaByCdSalaUltReuniaoProxyFromId");
        }

        /**
         * Addresses the String key column, next to tableSitTese(), which walks into the
         * TableSitTese bean.
         */
        public String TABLESITTESEPROXYFROMID() {
            return buildPath("tableSitTeseProxyFromId");
        }

        public String TEMA() {
            return buildPath("tema");
        }

        public String TEMAEN() {
            return buildPath("temaEn");
        }

        /**
         * The tipo columns are free text; nothing in this class limits their values.
         */
        public String TIPODEAVALIACAO() {
            return buildPath("tipoDeAvaliacao");
        }

        public String TIPODEDEFESA() {
            return buildPath("tipoDeDefesa");
        }

        public String TIPODOUTOR() {
            return buildPath("tipoDoutor");
        }

        public String TIPOPRIREUNIAO() {
            return buildPath("tipoPriReuniao");
        }

        public String TIPOPROJETO() {
            return buildPath("tipoProjeto");
        }

        public String TIPOULTREUNIAO() {
            return buildPath("tipoUltReuniao");
        }

        /**
         * titulo and tituloEn are separate text columns, each with its own path.
         */
        public String TITULO() {
            return buildPath("titulo");
        }

        public String TITULOEN() {
            return buildPath("tituloEn");
        }

        public String TOPICOS() {
            return buildPath("topicos");
        }

        /**
         * Last path method; a new column needs a constant in Fields, a path method here and
         * branches in the accessors to be reachable by name everywhere.
         */
        public String WORKFLOWINSTANCEID() {
            return buildPath("workflowInstanceId");
        }

    }

    /**
     * Relations is a non-static inner class, so creating one needs an enclosing Mestrados; this
     * single empty bean fills that role and holds no data.
     */
    private static Mestrados dummyObj = new Mestrados();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Entry point for criteria paths rooted at Mestrados; each call returns a new Relations
        // with no prefix.
        return dummyObj.new Relations(null);
    }

    /**
     * Same as the static factory, so code holding only an instance can still reach a data set.
     */
    public IDataSet<Mestrados> getDataSet() {
        return Mestrados.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Mestrados> getDataSetInstance() {
        // Creates a new HibernateDataSet per call, wired to this class, the factory named by
        // SESSION_FACTORY_NAME at call time, the key list "id" and the shared definitions.
        return new HibernateDataSet(Mestrados.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Tests the name against every known attribute in turn, ignoring case, and returns the field
     * as stored with no conversion. A dotted name, an unknown name and a null name all fall
     * through to null, as does an attribute that is simply unset, so null cannot tell these cases
     * apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Reference attributes return the related bean object itself, not its key.
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("avaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            return this.avaliacaoPriReuniao;
        if ("avaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            return this.avaliacaoUltReuniao;
        if ("bibliografia".equalsIgnoreCase(attributeName))
            return this.bibliografia;
        if ("codigoIdentificacaoByIdCodigoCienciaIdId".equalsIgnoreCase(attributeName))
            return this.codigoIdentificacaoByIdCodigoCienciaIdId;
        if ("codigoIdentificacaoByIdCodigoCienciaIdProxyFromId".equalsIgnoreCase(attributeName))
            return this.codigoIdentificacaoByIdCodigoCienciaIdProxyFromId;
        if ("codigoIdentificacaoByIdCodigoOrcidId".equalsIgnoreCase(attributeName))
            return this.codigoIdentificacaoByIdCodigoOrcidId;
        if ("codigoIdentificacaoByIdCodigoOrcidProxyFromId".equalsIgnoreCase(attributeName))
            return this.codigoIdentificacaoByIdCodigoOrcidProxyFromId;
        // Collection attributes return the stored Set reference, so changes made through it change
        // this bean's collection.
        if ("coorientadors".equalsIgnoreCase(attributeName))
            return this.coorientadors;
        // Date attributes return the stored java.util.Date object, not a copy.
        if ("dateAprovacao".equalsIgnoreCase(attributeName))
            return this.dateAprovacao;
        if ("dateAvaliacaoFinal".equalsIgnoreCase(attributeName))
            return this.dateAvaliacaoFinal;
        if ("dateAvaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            return this.dateAvaliacaoPriReuniao;
        if ("dateAvaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            return this.dateAvaliacaoUltReuniao;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateFimEstrg".equalsIgnoreCase(attributeName))
            return this.dateFimEstrg;
        if ("dateFinCur".equalsIgnoreCase(attributeName))
            return this.dateFinCur;
        if ("dateIniCur".equalsIgnoreCase(attributeName))
            return this.dateIniCur;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("dateInscricao".equalsIgnoreCase(attributeName))
            return this.dateInscricao;
        if ("dateLicenciam".equalsIgnoreCase(attributeName))
            return this.dateLicenciam;
        if ("dateLimiteEnt".equalsIgnoreCase(attributeName))
            return this.dateLimiteEnt;
        if ("dateNomeacao".equalsIgnoreCase(attributeName))
            return this.dateNomeacao;
        if ("datePriReuniao".equalsIgnoreCase(attributeName))
            return this.datePriReuniao;
        if ("datePriReuniaoCat".equalsIgnoreCase(attributeName))
            return this.datePriReuniaoCat;
        if ("dateProrrog".equalsIgnoreCase(attributeName))
            return this.dateProrrog;
        if ("dateProvaPub".equalsIgnoreCase(attributeName))
            return this.dateProvaPub;
        if ("datePublicacao".equalsIgnoreCase(attributeName))
            return this.datePublicacao;
        if ("dateReformulacao".equalsIgnoreCase(attributeName))
            return this.dateReformulacao;
        if ("dateSitTese".equalsIgnoreCase(attributeName))
            return this.dateSitTese;
        if ("dateUltReuniao".equalsIgnoreCase(attributeName))
            return this.dateUltReuniao;
        if ("descAvaProvaPubFinal".equalsIgnoreCase(attributeName))
            return this.descAvaProvaPubFinal;
        if ("despachoReitoralPublico".equalsIgnoreCase(attributeName))
            return this.despachoReitoralPublico;
        if ("enquadramentoTeorico".equalsIgnoreCase(attributeName))
            return this.enquadramentoTeorico;
        if ("ficheiroDespachoReitoral".equalsIgnoreCase(attributeName))
            return this.ficheiroDespachoReitoral;
        // funcionarios returns the bean and funcionariosId the separately stored Long; they can
        // disagree, since each setter updates only its own field.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            return this.funcionariosId;
        if ("funcionariosProxyFromId".equalsIgnoreCase(attributeName))
            return this.funcionariosProxyFromId;
        if ("grauEstrg".equalsIgnoreCase(attributeName))
            return this.grauEstrg;
        if ("handledepositorcaap".equalsIgnoreCase(attributeName))
            return this.handledepositorcaap;
        // horasSumariar comes back as the stored BigDecimal, with its scale as set.
        if ("horasSumariar".equalsIgnoreCase(attributeName))
            return this.horasSumariar;
        if ("hourInicialPriReuniao".equalsIgnoreCase(attributeName))
            return this.hourInicialPriReuniao;
        if ("hourInicialUltReuniao".equalsIgnoreCase(attributeName))
            return this.hourInicialUltReuniao;
        if ("hourInicioPriReuniaoCat".equalsIgnoreCase(attributeName))
            return this.hourInicioPriReuniaoCat;
        if ("hourInicioProvaPublica".equalsIgnoreCase(attributeName))
            return this.hourInicioProvaPublica;
        // The key is returned as a Long or null; no session lookup takes place.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("idInscri".equalsIgnoreCase(attributeName))
            return this.idInscri;
        if ("idOpcaoEmbargoDoc".equalsIgnoreCase(attributeName))
            return this.idOpcaoEmbargoDoc;
        if ("idRegistoInterno".equalsIgnoreCase(attributeName))
            return this.idRegistoInterno;
        // idiomasDic is returned as the bean held here, which may be an empty one created by a
        // dotted setter call.
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            return this.idiomasDic;
        if ("instParcerias".equalsIgnoreCase(attributeName))
            return this.instParcerias;
        // Returns the set of Juri beans, or null if none was ever assigned.
        if ("juris".equalsIgnoreCase(attributeName))
            return this.juris;
        if ("linkPriReuniao".equalsIgnoreCase(attributeName))
            return this.linkPriReuniao;
        if ("linkReuniao".equalsIgnoreCase(attributeName))
            return this.linkReuniao;
        if ("linkUltReuniao".equalsIgnoreCase(attributeName))
            return this.linkUltReuniao;
        // The parent link is matched by exact name only; "mestrados.id" does not match here and
        // yields null.
        if ("mestrados".equalsIgnoreCase(attributeName))
            return this.mestrados;
        if ("metodologia".equalsIgnoreCase(attributeName))
            return this.metodologia;
        if ("numberDefesaDespachoReitoral".equalsIgnoreCase(attributeName))
            return this.numberDefesaDespachoReitoral;
        if ("numberDuracaoPriReuniao".equalsIgnoreCase(attributeName))
            return this.numberDuracaoPriReuniao;
        if ("numberDuracaoPriReuniaoCat".equalsIgnoreCase(attributeName))
            return this.numberDuracaoPriReuniaoCat;
        if ("numberDuracaoProvaPublica".equalsIgnoreCase(attributeName))
            return this.numberDuracaoProvaPublica;
        if ("numberDuracaoUltReuniao".equalsIgnoreCase(attributeName))
            return this.numberDuracaoUltReuniao;
        if ("numberExemplares".equalsIgnoreCase(attributeName))
            return this.numberExemplares;
        // numberMestrado is returned as a BigDecimal, unlike most number columns, which are Long.
        if ("numberMestrado".equalsIgnoreCase(attributeName))
            return this.numberMestrado;
        if ("obsExternas".equalsIgnoreCase(attributeName))
            return this.obsExternas;
        if ("obsInternas".equalsIgnoreCase(attributeName))
            return this.obsInternas;
        if ("observacoesEmbargo".equalsIgnoreCase(attributeName))
            return this.observacoesEmbargo;
        if ("opcoesEmbargoId".equalsIgnoreCase(attributeName))
            return this.opcoesEmbargoId;
        if ("opcoesEmbargoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.opcoesEmbargoInstanceFromId;
        if ("orientadors".equalsIgnoreCase(attributeName))
            return this.orientadors;
        if ("outInstEstrg".equalsIgnoreCase(attributeName))
            return this.outInstEstrg;
        if ("outPaisEstrg".equalsIgnoreCase(attributeName))
            return this.outPaisEstrg;
        if ("palavrasChaves".equalsIgnoreCase(attributeName))
            return this.palavrasChaves;
        if ("relevancia".equalsIgnoreCase(attributeName))
            return this.relevancia;
        if ("sugestaoJuri".equalsIgnoreCase(attributeName))
            return this.sugestaoJuri;
        if ("supervisorEmail".equalsIgnoreCase(attributeName))
            return this.supervisorEmail;
        if ("supervisorEntidade".equalsIgnoreCase(attributeName))
            return this.supervisorEntidade;
        if ("supervisorNome".equalsIgnoreCase(attributeName))
            return this.supervisorNome;
        if ("supervisorOutroContacto".equalsIgnoreCase(attributeName))
            return this.supervisorOutroContacto;
        if ("tableAreaIncid".equalsIgnoreCase(attributeName))
            return this.tableAreaIncid;
        if ("tableDiscipByCdDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscipByCdDiscip;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        // tableQualita and tableQualitaId are distinct entries: the first returns the bean, the
        // second the Long stored on this object.
        if ("tableQualita".equalsIgnoreCase(attributeName))
            return this.tableQualita;
        if ("tableQualitaId".equalsIgnoreCase(attributeName))
            return this.tableQualitaId;
        if ("tableRamosTese".equalsIgnoreCase(attributeName))
            return this.tableRamosTese;
        if ("tableSalaByCdSalaDefesaId".equalsIgnoreCase(attributeName))
            return this.tableSalaByCdSalaDefesaId;
        if ("tableSalaByCdSalaDefesaProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableSalaByCdSalaDefesaProxyFromId;
        if ("tableSalaByCdSalaPriReuniaoId".equalsIgnoreCase(attributeName))
            return this.tableSalaByCdSalaPriReuniaoId;
        if ("tableSalaByCdSalaPriReuniaoProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableSalaByCdSalaPriReuniaoProxyFromId;
        if ("tableSalaByCdSalaUltReuniaoId".equalsIgnoreCase(attributeName))
            return this.tableSalaByCdSalaUltReuniaoId;
        if ("tableSalaByCdSalaUltReuniaoProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableSalaByCdSalaUltReuniaoProxyFromId;
        // Returns the bean, which setTableSitTeseProxyFromId may have replaced with a new
        // TableSitTese built from the key text.
        if ("tableSitTese".equalsIgnoreCase(attributeName))
            return this.tableSitTese;
        if ("tableSitTeseProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableSitTeseProxyFromId;
        if ("tema".equalsIgnoreCase(attributeName))
            return this.tema;
        if ("temaEn".equalsIgnoreCase(attributeName))
            return this.temaEn;
        if ("tipoDeAvaliacao".equalsIgnoreCase(attributeName))
            return this.tipoDeAvaliacao;
        if ("tipoDeDefesa".equalsIgnoreCase(attributeName))
            return this.tipoDeDefesa;
        if ("tipoDoutor".equalsIgnoreCase(attributeName))
            return this.tipoDoutor;
        if ("tipoPriReuniao".equalsIgnoreCase(attributeName))
            return this.tipoPriReuniao;
        if ("tipoProjeto".equalsIgnoreCase(attributeName))
            return this.tipoProjeto;
        if ("tipoUltReuniao".equalsIgnoreCase(attributeName))
            return this.tipoUltReuniao;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        // ativo is tested after titulo; each name matches one branch, so order does not change the
        // result.
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            return this.tituloEn;
        if ("topicos".equalsIgnoreCase(attributeName))
            return this.topicos;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            return this.workflowInstanceId;
        // Reached for any name not matched above, including null.
        return null;
    }

    /**
     * Stores a typed value by attribute name. Every branch is a separate if, so all tests run; a
     * name matches at most one exact test and a dotted name at most one prefix test. A null name
     * matches nothing. Values are cast, not converted, so a value of the wrong type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // The exact name replaces the whole reference, null included.
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        // startsWith is case-sensitive, so "Alunos.id" reaches neither this block nor the exact
        // test. When the reference is null an empty Alunos is created first, so the nested value
        // lands on a fresh bean with no other data.
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            // split with a limit of 2 cuts only at the first dot: "alunos.x.y" passes "x.y" to the
            // related bean's setAttribute, which handles the rest.
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Same pattern for Funcionarios; funcionariosId and funcionariosProxyFromId are not
        // touched by either branch.
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted idiomasDic names reach IdiomasDic.setAttribute, creating the bean when none is
        // held.
        if ("idiomasDic".equalsIgnoreCase(attributeName))
            this.idiomasDic = (pt.bratevex.alratro.model.data.alratro.IdiomasDic) attributeValue;
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // For the parent link, "mestrados.mestrados.id" recurses twice, creating an empty parent
        // at each level that was null.
        if ("mestrados".equalsIgnoreCase(attributeName))
            this.mestrados = (pt.bratevex.alratro.model.data.cse_mestrados.Mestrados) attributeValue;
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A dotted tableAreaIncid name creates the bean on demand like the other references.
        if ("tableAreaIncid".equalsIgnoreCase(attributeName))
            this.tableAreaIncid = (pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAreaIncid.")) {
            if (this.tableAreaIncid == null)
                this.tableAreaIncid = new pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid();
            this.tableAreaIncid.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The prefix uses the property name tableDiscipByCdDiscip, not the class name.
        if ("tableDiscipByCdDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscipByCdDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDiscipByCdDiscip.")) {
            if (this.tableDiscipByCdDiscip == null)
                this.tableDiscipByCdDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscipByCdDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Setting a value inside tableLectivo leaves the text column tableLectivoId unchanged.
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A name like "tableQualita.codeQualita" writes into the TableQualita bean, whereas
        // "tableQualitaId" below sets the Long on this bean; neither updates the other.
        if ("tableQualita".equalsIgnoreCase(attributeName))
            this.tableQualita = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // tableRamosTese has only the bean reference and no key column on this class.
        if ("tableRamosTese".equalsIgnoreCase(attributeName))
            this.tableRamosTese = (pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRamosTese.")) {
            if (this.tableRamosTese == null)
                this.tableRamosTese = new pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese();
            this.tableRamosTese.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Writing into tableSitTese through a dotted name leaves tableSitTeseProxyFromId as it
        // was.
        if ("tableSitTese".equalsIgnoreCase(attributeName))
            this.tableSitTese = (pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitTese.")) {
            if (this.tableSitTese == null)
                this.tableSitTese = new pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese();
            this.tableSitTese.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // From here scalar attributes are assigned by cast only; a String for a Long or Date field
        // throws ClassCastException rather than being parsed, which setAttributeFromString does
        // instead.
        if ("avaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            this.avaliacaoPriReuniao = (String) attributeValue;
        if ("avaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            this.avaliacaoUltReuniao = (String) attributeValue;
        if ("bibliografia".equalsIgnoreCase(attributeName))
            this.bibliografia = (String) attributeValue;
        // Long fields require a java.lang.Long; an Integer such as 5 fails the cast even though
        // the number fits.
        if ("codigoIdentificacaoByIdCodigoCienciaIdId".equalsIgnoreCase(attributeName))
            this.codigoIdentificacaoByIdCodigoCienciaIdId = (Long) attributeValue;
        if ("codigoIdentificacaoByIdCodigoCienciaIdProxyFromId".equalsIgnoreCase(attributeName))
            this.codigoIdentificacaoByIdCodigoCienciaIdProxyFromId = (Long) attributeValue;
        if ("codigoIdentificacaoByIdCodigoOrcidId".equalsIgnoreCase(attributeName))
            this.codigoIdentificacaoByIdCodigoOrcidId = (Long) attributeValue;
        if ("codigoIdentificacaoByIdCodigoOrcidProxyFromId".equalsIgnoreCase(attributeName))
            this.codigoIdentificacaoByIdCodigoOrcidProxyFromId = (Long) attributeValue;
        // Date fields accept java.util.Date and its subclasses, such as java.sql.Timestamp.
        if ("dateAprovacao".equalsIgnoreCase(attributeName))
            this.dateAprovacao = (java.util.Date) attributeValue;
        if ("dateAvaliacaoFinal".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoFinal = (java.util.Date) attributeValue;
        if ("dateAvaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoPriReuniao = (java.util.Date) attributeValue;
        if ("dateAvaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoUltReuniao = (java.util.Date) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateFimEstrg".equalsIgnoreCase(attributeName))
            this.dateFimEstrg = (java.util.Date) attributeValue;
        if ("dateFinCur".equalsIgnoreCase(attributeName))
            this.dateFinCur = (java.util.Date) attributeValue;
        if ("dateIniCur".equalsIgnoreCase(attributeName))
            this.dateIniCur = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("dateInscricao".equalsIgnoreCase(attributeName))
            this.dateInscricao = (java.util.Date) attributeValue;
        if ("dateLicenciam".equalsIgnoreCase(attributeName))
            this.dateLicenciam = (java.util.Date) attributeValue;
        if ("dateLimiteEnt".equalsIgnoreCase(attributeName))
            this.dateLimiteEnt = (java.util.Date) attributeValue;
        if ("dateNomeacao".equalsIgnoreCase(attributeName))
            this.dateNomeacao = (java.util.Date) attributeValue;
        if ("datePriReuniao".equalsIgnoreCase(attributeName))
            this.datePriReuniao = (java.util.Date) attributeValue;
        if ("datePriReuniaoCat".equalsIgnoreCase(attributeName))
            this.datePriReuniaoCat = (java.util.Date) attributeValue;
        if ("dateProrrog".equalsIgnoreCase(attributeName))
            this.dateProrrog = (java.util.Date) attributeValue;
        if ("dateProvaPub".equalsIgnoreCase(attributeName))
            this.dateProvaPub = (java.util.Date) attributeValue;
        if ("datePublicacao".equalsIgnoreCase(attributeName))
            this.datePublicacao = (java.util.Date) attributeValue;
        if ("dateReformulacao".equalsIgnoreCase(attributeName))
            this.dateReformulacao = (java.util.Date) attributeValue;
        if ("dateSitTese".equalsIgnoreCase(attributeName))
            this.dateSitTese = (java.util.Date) attributeValue;
        if ("dateUltReuniao".equalsIgnoreCase(attributeName))
            this.dateUltReuniao = (java.util.Date) attributeValue;
        if ("descAvaProvaPubFinal".equalsIgnoreCase(attributeName))
            this.descAvaProvaPubFinal = (String) attributeValue;
        if ("despachoReitoralPublico".equalsIgnoreCase(attributeName))
            this.despachoReitoralPublico = (String) attributeValue;
        if ("enquadramentoTeorico".equalsIgnoreCase(attributeName))
            this.enquadramentoTeorico = (String) attributeValue;
        // ficheiroDespachoReitoral is a Long, so a file name or other text throws
        // ClassCastException here.
        if ("ficheiroDespachoReitoral".equalsIgnoreCase(attributeName))
            this.ficheiroDespachoReitoral = (Long) attributeValue;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = (Long) attributeValue;
        if ("funcionariosProxyFromId".equalsIgnoreCase(attributeName))
            this.funcionariosProxyFromId = (Long) attributeValue;
        if ("grauEstrg".equalsIgnoreCase(attributeName))
            this.grauEstrg = (String) attributeValue;
        if ("handledepositorcaap".equalsIgnoreCase(attributeName))
            this.handledepositorcaap = (String) attributeValue;
        // horasSumariar and numberMestrado take BigDecimal; a Double fails the cast.
        if ("horasSumariar".equalsIgnoreCase(attributeName))
            this.horasSumariar = (java.math.BigDecimal) attributeValue;
        if ("hourInicialPriReuniao".equalsIgnoreCase(attributeName))
            this.hourInicialPriReuniao = (Long) attributeValue;
        if ("hourInicialUltReuniao".equalsIgnoreCase(attributeName))
            this.hourInicialUltReuniao = (Long) attributeValue;
        if ("hourInicioPriReuniaoCat".equalsIgnoreCase(attributeName))
            this.hourInicioPriReuniaoCat = (Long) attributeValue;
        if ("hourInicioProvaPublica".equalsIgnoreCase(attributeName))
            this.hourInicioProvaPublica = (Long) attributeValue;
        // Setting id by name changes the key in memory only; no session is involved.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("idInscri".equalsIgnoreCase(attributeName))
            this.idInscri = (Long) attributeValue;
        if ("idOpcaoEmbargoDoc".equalsIgnoreCase(attributeName))
            this.idOpcaoEmbargoDoc = (Long) attributeValue;
        // idRegistoInterno is a String despite its name, so a Long value fails the cast.
        if ("idRegistoInterno".equalsIgnoreCase(attributeName))
            this.idRegistoInterno = (String) attributeValue;
        if ("linkPriReuniao".equalsIgnoreCase(attributeName))
            this.linkPriReuniao = (String) attributeValue;
        if ("linkReuniao".equalsIgnoreCase(attributeName))
            this.linkReuniao = (String) attributeValue;
        if ("linkUltReuniao".equalsIgnoreCase(attributeName))
            this.linkUltReuniao = (String) attributeValue;
        if ("metodologia".equalsIgnoreCase(attributeName))
            this.metodologia = (String) attributeValue;
        // numberDefesaDespachoReitoral is cast to String, so it keeps text such as "007" with its
        // leading zeros.
        if ("numberDefesaDespachoReitoral".equalsIgnoreCase(attributeName))
            this.numberDefesaDespachoReitoral = (String) attributeValue;
        if ("numberDuracaoPriReuniao".equalsIgnoreCase(attributeName))
            this.numberDuracaoPriReuniao = (Long) attributeValue;
        if ("numberDuracaoPriReuniaoCat".equalsIgnoreCase(attributeName))
            this.numberDuracaoPriReuniaoCat = (Long) attributeValue;
        if ("numberDuracaoProvaPublica".equalsIgnoreCase(attributeName))
            this.numberDuracaoProvaPublica = (Long) attributeValue;
        if ("numberDuracaoUltReuniao".equalsIgnoreCase(attributeName))
            this.numberDuracaoUltReuniao = (Long) attributeValue;
        if ("numberExemplares".equalsIgnoreCase(attributeName))
            this.numberExemplares = (Long) attributeValue;
        if ("numberMestrado".equalsIgnoreCase(attributeName))
            this.numberMestrado = (java.math.BigDecimal) attributeValue;
        if ("obsExternas".equalsIgnoreCase(attributeName))
            this.obsExternas = (String) attributeValue;
        if ("obsInternas".equalsIgnoreCase(attributeName))
            this.obsInternas = (String) attributeValue;
        if ("observacoesEmbargo".equalsIgnoreCase(attributeName))
            this.observacoesEmbargo = (String) attributeValue;
        if ("opcoesEmbargoId".equalsIgnoreCase(attributeName))
            this.opcoesEmbargoId = (Long) attributeValue;
        if ("opcoesEmbargoInstanceFromId".equalsIgnoreCase(attributeName))
            this.opcoesEmbargoInstanceFromId = (Long) attributeValue;
        if ("outInstEstrg".equalsIgnoreCase(attributeName))
            this.outInstEstrg = (String) attributeValue;
        if ("outPaisEstrg".equalsIgnoreCase(attributeName))
            this.outPaisEstrg = (String) attributeValue;
        if ("relevancia".equalsIgnoreCase(attributeName))
            this.relevancia = (String) attributeValue;
        if ("sugestaoJuri".equalsIgnoreCase(attributeName))
            this.sugestaoJuri = (String) attributeValue;
        if ("supervisorEmail".equalsIgnoreCase(attributeName))
            this.supervisorEmail = (String) attributeValue;
        if ("supervisorEntidade".equalsIgnoreCase(attributeName))
            this.supervisorEntidade = (String) attributeValue;
        if ("supervisorNome".equalsIgnoreCase(attributeName))
            this.supervisorNome = (String) attributeValue;
        if ("supervisorOutroContacto".equalsIgnoreCase(attributeName))
            this.supervisorOutroContacto = (String) attributeValue;
        // tableLectivoId is cast to String, unlike tableQualitaId two branches below, which is a
        // Long.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        if ("tableQualitaId".equalsIgnoreCase(attributeName))
            this.tableQualitaId = (Long) attributeValue;
        if ("tableSalaByCdSalaDefesaId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaDefesaId = (Long) attributeValue;
        if ("tableSalaByCdSalaDefesaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaDefesaProxyFromId = (Long) attributeValue;
        if ("tableSalaByCdSalaPriReuniaoId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaPriReuniaoId = (Long) attributeValue;
        if ("tableSalaByCdSalaPriReuniaoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaPriReuniaoProxyFromId = (Long) attributeValue;
        if ("tableSalaByCdSalaUltReuniaoId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaUltReuniaoId = (Long) attributeValue;
        if ("tableSalaByCdSalaUltReuniaoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaUltReuniaoProxyFromId = (Long) attributeValue;
        // Assigned directly, so unlike setTableSitTeseProxyFromId this leaves the tableSitTese
        // reference as it was.
        if ("tableSitTeseProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSitTeseProxyFromId = (String) attributeValue;
        if ("tema".equalsIgnoreCase(attributeName))
            this.tema = (String) attributeValue;
        if ("temaEn".equalsIgnoreCase(attributeName))
            this.temaEn = (String) attributeValue;
        if ("tipoDeAvaliacao".equalsIgnoreCase(attributeName))
            this.tipoDeAvaliacao = (String) attributeValue;
        if ("tipoDeDefesa".equalsIgnoreCase(attributeName))
            this.tipoDeDefesa = (String) attributeValue;
        if ("tipoDoutor".equalsIgnoreCase(attributeName))
            this.tipoDoutor = (String) attributeValue;
        if ("tipoPriReuniao".equalsIgnoreCase(attributeName))
            this.tipoPriReuniao = (String) attributeValue;
        if ("tipoProjeto".equalsIgnoreCase(attributeName))
            this.tipoProjeto = (String) attributeValue;
        if ("tipoUltReuniao".equalsIgnoreCase(attributeName))
            this.tipoUltReuniao = (String) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
        // ativo is a String; a Boolean value fails the cast.
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            this.tituloEn = (String) attributeValue;
        if ("topicos".equalsIgnoreCase(attributeName))
            this.topicos = (String) attributeValue;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = (Long) attributeValue;
        // Collections are cast without checking element types; a Set of the wrong element class is
        // accepted here and fails only when an element is read as Coorientador.
        if ("coorientadors".equalsIgnoreCase(attributeName))
            this.coorientadors = (java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Coorientador>) attributeValue;
        if ("instParcerias".equalsIgnoreCase(attributeName))
            this.instParcerias = (java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.InstParceria>) attributeValue;
        if ("juris".equalsIgnoreCase(attributeName))
            this.juris = (java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Juri>) attributeValue;
        if ("orientadors".equalsIgnoreCase(attributeName))
            this.orientadors = (java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Orientador>) attributeValue;
        // Collections have no dotted form; a name like "juris.id" matches nothing in this method.
        if ("palavrasChaves".equalsIgnoreCase(attributeName))
            this.palavrasChaves = (java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created on the first call under the class lock and reused afterwards; every caller gets
        // the same list object, so adding to it would change the key for the whole class.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * getPKFieldList is called again on each pass; with the single key the loop adds no comma and
     * returns "id", while two keys would give "id,other".
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the definitions class, which returns null.
     */
    public String getDescriptionField() {
        return MestradosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Mestrados.getPKFieldList();
    }

    /**
     * True only with more than one key name; with the single id this is false.
     */
    public boolean isCompositePK() {
        return (Mestrados.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot goes to the inherited getAttributeAsStringParseBeanPath; otherwise
     * the inherited getAttribute supplies the value. A null name throws NullPointerException at
     * contains.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "", so an unset attribute and empty text look alike. Other values use
        // toString() with blanks trimmed: a BigDecimal 1.50 gives "1.50", and a Date gives
        // Date.toString().
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Reference to the related Alunos bean; null until set, loaded or created by a dotted setter
     * call.
     */
    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private String avaliacaoPriReuniao;
    private String avaliacaoUltReuniao;
    private String bibliografia;
    /**
     * Four Long columns for the codigoIdentificacao links, kept as plain numbers with no bean
     * reference.
     */
    private Long codigoIdentificacaoByIdCodigoCienciaIdId;
    private Long codigoIdentificacaoByIdCodigoCienciaIdProxyFromId;
    private Long codigoIdentificacaoByIdCodigoOrcidId;
    private Long codigoIdentificacaoByIdCodigoOrcidProxyFromId;
    /**
     * The collection fields start null, not empty, so callers must check before iterating.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Coorientador> coorientadors;
    /**
     * The Date fields start null and both by-name setters can set them back to null.
     */
    private java.util.Date dateAprovacao;
    private java.util.Date dateAvaliacaoFinal;
    private java.util.Date dateAvaliacaoPriReuniao;
    private java.util.Date dateAvaliacaoUltReuniao;
    private java.util.Date dateFim;
    private java.util.Date dateFimEstrg;
    private java.util.Date dateFinCur;
    private java.util.Date dateIniCur;
    private java.util.Date dateInicio;
    private java.util.Date dateInscricao;
    private java.util.Date dateLicenciam;
    private java.util.Date dateLimiteEnt;
    private java.util.Date dateNomeacao;
    private java.util.Date datePriReuniao;
    private java.util.Date datePriReuniaoCat;
    private java.util.Date dateProrrog;
    private java.util.Date dateProvaPub;
    private java.util.Date datePublicacao;
    private java.util.Date dateReformulacao;
    private java.util.Date dateSitTese;
    private java.util.Date dateUltReuniao;
    private String descAvaProvaPubFinal;
    private String despachoReitoralPublico;
    private String enquadramentoTeorico;
    /**
     * ficheiroDespachoReitoral is held as a Long, not as text.
     */
    private Long ficheiroDespachoReitoral;
    /**
     * The funcionarios bean and the funcionariosId below are independent; keep them consistent
     * when changing either.
     */
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long funcionariosId;
    private Long funcionariosProxyFromId;
    private String grauEstrg;
    private String handledepositorcaap;
    /**
     * BigDecimal keeps the decimal value exactly as parsed, so "2.5" stays 2.5 rather than a
     * binary approximation.
     */
    private java.math.BigDecimal horasSumariar;
    private Long hourInicialPriReuniao;
    private Long hourInicialUltReuniao;
    private Long hourInicioPriReuniaoCat;
    private Long hourInicioProvaPublica;
    /**
     * The key; getProxy and getInstance look rows up by this value.
     */
    private Long id;
    private Long idInscri;
    private Long idOpcaoEmbargoDoc;
    /**
     * idRegistoInterno is text, so it is stored without parsing by setAttributeFromString.
     */
    private String idRegistoInterno;
    private pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic;
    private java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.InstParceria> instParcerias;
    private java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Juri> juris;
    private String linkPriReuniao;
    private String linkReuniao;
    private String linkUltReuniao;
    /**
     * A reference to another Mestrados, so a bean can point to one of its own kind.
     */
    private pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados;
    private String metodologia;
    /**
     * Held as text despite its name; leading zeros and non-digits survive.
     */
    private String numberDefesaDespachoReitoral;
    private Long numberDuracaoPriReuniao;
    private Long numberDuracaoPriReuniaoCat;
    private Long numberDuracaoProvaPublica;
    private Long numberDuracaoUltReuniao;
    private Long numberExemplares;
    private java.math.BigDecimal numberMestrado;
    private String obsExternas;
    private String obsInternas;
    private String observacoesEmbargo;
    private Long opcoesEmbargoId;
    private Long opcoesEmbargoInstanceFromId;
    private java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Orientador> orientadors;
    private String outInstEstrg;
    private String outPaisEstrg;
    private java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave> palavrasChaves;
    private String relevancia;
    private String sugestaoJuri;
    private String supervisorEmail;
    private String supervisorEntidade;
    private String supervisorNome;
    private String supervisorOutroContacto;
    private pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid tableAreaIncid;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscipByCdDiscip;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    /**
     * tableLectivoId is text while tableLectivo is the bean; setAttributeFromString keys the bean
     * by codeLectivo.
     */
    private String tableLectivoId;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualita;
    private Long tableQualitaId;
    private pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese tableRamosTese;
    private Long tableSalaByCdSalaDefesaId;
    private Long tableSalaByCdSalaDefesaProxyFromId;
    private Long tableSalaByCdSalaPriReuniaoId;
    private Long tableSalaByCdSalaPriReuniaoProxyFromId;
    private Long tableSalaByCdSalaUltReuniaoId;
    private Long tableSalaByCdSalaUltReuniaoProxyFromId;
    private pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese tableSitTese;
    /**
     * Text key kept next to tableSitTese; only its own setter keeps the two aligned.
     */
    private String tableSitTeseProxyFromId;
    private String tema;
    private String temaEn;
    private String tipoDeAvaliacao;
    private String tipoDeDefesa;
    private String tipoDoutor;
    private String tipoPriReuniao;
    private String tipoProjeto;
    private String tipoUltReuniao;
    private String titulo;
    /**
     * ativo is plain text, read and written by name like the other columns.
     */
    private String ativo;
    private String tituloEn;
    private String topicos;
    private Long workflowInstanceId;
    /**
     * Shared by all instances and filled lazily by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * The no-argument constructor used by dummyObj, by the Relations factories and by the setters
     * when a nested parent must be created.
     */
    public Mestrados() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Mestrados(Long id) {
        this.id = id;
    }

    /**
     * Returns the held bean or null; nothing is loaded here.
     */
    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    /**
     * Setters return this so calls can be chained, e.g. new Mestrados().setId(1L).setTitulo("x");
     * they store the argument as given, null included.
     */
    public Mestrados setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public String getAvaliacaoPriReuniao() {
        return this.avaliacaoPriReuniao;
    }

    /**
     * Text setters keep the value unchanged, with no trimming or length check.
     */
    public Mestrados setAvaliacaoPriReuniao(String avaliacaoPriReuniao) {
        this.avaliacaoPriReuniao = avaliacaoPriReuniao;
        return this;
    }

    public String getAvaliacaoUltReuniao() {
        return this.avaliacaoUltReuniao;
    }

    public Mestrados setAvaliacaoUltReuniao(String avaliacaoUltReuniao) {
        this.avaliacaoUltReuniao = avaliacaoUltReuniao;
        return this;
    }

    public String getBibliografia() {
        return this.bibliografia;
    }

    public Mestrados setBibliografia(String bibliografia) {
        this.bibliografia = bibliografia;
        return this;
    }

    public Long getCodigoIdentificacaoByIdCodigoCienciaIdId() {
        return this.codigoIdentificacaoByIdCodigoCienciaIdId;
    }

    /**
     * The codigo setters store the number only; no related bean is loaded or created.
     */
    public Mestrados setCodigoIdentificacaoByIdCodigoCienciaIdId(Long codigoIdentificacaoByIdCodigoCienciaIdId) {
        this.codigoIdentificacaoByIdCodigoCienciaIdId = codigoIdentificacaoByIdCodigoCienciaIdId;
        return this;
    }

    public Long getCodigoIdentificacaoByIdCodigoCienciaIdProxyFromId() {
        return this.codigoIdentificacaoByIdCodigoCienciaIdProxyFromId;
    }

    public Mestrados setCodigoIdentificacaoByIdCodigoCienciaIdProxyFromId(Long codigoIdentificacaoByIdCodigoCienciaIdProxyFromId) {
        this.codigoIdentificacaoByIdCodigoCienciaIdProxyFromId = codigoIdentificacaoByIdCodigoCienciaIdProxyFromId;
        return this;
    }

    public Long getCodigoIdentificacaoByIdCodigoOrcidId() {
        return this.codigoIdentificacaoByIdCodigoOrcidId;
    }

    public Mestrados setCodigoIdentificacaoByIdCodigoOrcidId(Long codigoIdentificacaoByIdCodigoOrcidId) {
        this.codigoIdentificacaoByIdCodigoOrcidId = codigoIdentificacaoByIdCodigoOrcidId;
        return this;
    }

    public Long getCodigoIdentificacaoByIdCodigoOrcidProxyFromId() {
        return this.codigoIdentificacaoByIdCodigoOrcidProxyFromId;
    }

    public Mestrados setCodigoIdentificacaoByIdCodigoOrcidProxyFromId(Long codigoIdentificacaoByIdCodigoOrcidProxyFromId) {
        this.codigoIdentificacaoByIdCodigoOrcidProxyFromId = codigoIdentificacaoByIdCodigoOrcidProxyFromId;
        return this;
    }

    /**
     * Returns the stored set itself, so adding to it changes this bean's collection.
     */
    public java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Coorientador> getCoorientadors() {
        return this.coorientadors;
    }

    /**
     * Replaces the whole set reference; the previous set is no longer held by this bean.
     */
    public Mestrados setCoorientadors(java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Coorientador> coorientadors) {
        this.coorientadors = coorientadors;
        return this;
    }

    public java.util.Date getDateAprovacao() {
        return this.dateAprovacao;
    }

    /**
     * Date setters keep the caller's Date object rather than a copy, so later changes to that
     * object show through this bean.
     */
    public Mestrados setDateAprovacao(java.util.Date dateAprovacao) {
        this.dateAprovacao = dateAprovacao;
        return this;
    }

    public java.util.Date getDateAvaliacaoFinal() {
        return this.dateAvaliacaoFinal;
    }

    public Mestrados setDateAvaliacaoFinal(java.util.Date dateAvaliacaoFinal) {
        this.dateAvaliacaoFinal = dateAvaliacaoFinal;
        return this;
    }

    public java.util.Date getDateAvaliacaoPriReuniao() {
        return this.dateAvaliacaoPriReuniao;
    }

    public Mestrados setDateAvaliacaoPriReuniao(java.util.Date dateAvaliacaoPriReuniao) {
        this.dateAvaliacaoPriReuniao = dateAvaliacaoPriReuniao;
        return this;
    }

    public java.util.Date getDateAvaliacaoUltReuniao() {
        return this.dateAvaliacaoUltReuniao;
    }

    public Mestrados setDateAvaliacaoUltReuniao(java.util.Date dateAvaliacaoUltReuniao) {
        this.dateAvaliacaoUltReuniao = dateAvaliacaoUltReuniao;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public Mestrados setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateFimEstrg() {
        return this.dateFimEstrg;
    }

    public Mestrados setDateFimEstrg(java.util.Date dateFimEstrg) {
        this.dateFimEstrg = dateFimEstrg;
        return this;
    }

    public java.util.Date getDateFinCur() {
        return this.dateFinCur;
    }

    public Mestrados setDateFinCur(java.util.Date dateFinCur) {
        this.dateFinCur = dateFinCur;
        return this;
    }

    public java.util.Date getDateIniCur() {
        return this.dateIniCur;
    }

    public Mestrados setDateIniCur(java.util.Date dateIniCur) {
        this.dateIniCur = dateIniCur;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public Mestrados setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public java.util.Date getDateInscricao() {
        return this.dateInscricao;
    }

    public Mestrados setDateInscricao(java.util.Date dateInscricao) {
        this.dateInscricao = dateInscricao;
        return this;
    }

    public java.util.Date getDateLicenciam() {
        return this.dateLicenciam;
    }

    public Mestrados setDateLicenciam(java.util.Date dateLicenciam) {
        this.dateLicenciam = dateLicenciam;
        return this;
    }

    public java.util.Date getDateLimiteEnt() {
        return this.dateLimiteEnt;
    }

    public Mestrados setDateLimiteEnt(java.util.Date dateLimiteEnt) {
        this.dateLimiteEnt = dateLimiteEnt;
        return this;
    }

    public java.util.Date getDateNomeacao() {
        return this.dateNomeacao;
    }

    public Mestrados setDateNomeacao(java.util.Date dateNomeacao) {
        this.dateNomeacao = dateNomeacao;
        return this;
    }

    public java.util.Date getDatePriReuniao() {
        return this.datePriReuniao;
    }

    public Mestrados setDatePriReuniao(java.util.Date datePriReuniao) {
        this.datePriReuniao = datePriReuniao;
        return this;
    }

    public java.util.Date getDatePriReuniaoCat() {
        return this.datePriReuniaoCat;
    }

    public Mestrados setDatePriReuniaoCat(java.util.Date datePriReuniaoCat) {
        this.datePriReuniaoCat = datePriReuniaoCat;
        return this;
    }

    public java.util.Date getDateProrrog() {
        return this.dateProrrog;
    }

    public Mestrados setDateProrrog(java.util.Date dateProrrog) {
        this.dateProrrog = dateProrrog;
        return this;
    }

    public java.util.Date getDateProvaPub() {
        return this.dateProvaPub;
    }

    public Mestrados setDateProvaPub(java.util.Date dateProvaPub) {
        this.dateProvaPub = dateProvaPub;
        return this;
    }

    public java.util.Date getDatePublicacao() {
        return this.datePublicacao;
    }

    public Mestrados setDatePublicacao(java.util.Date datePublicacao) {
        this.datePublicacao = datePublicacao;
        return this;
    }

    public java.util.Date getDateReformulacao() {
        return this.dateReformulacao;
    }

    public Mestrados setDateReformulacao(java.util.Date dateReformulacao) {
        this.dateReformulacao = dateReformulacao;
        return this;
    }

    public java.util.Date getDateSitTese() {
        return this.dateSitTese;
    }

    public Mestrados setDateSitTese(java.util.Date dateSitTese) {
        this.dateSitTese = dateSitTese;
        return this;
    }

    public java.util.Date getDateUltReuniao() {
        return this.dateUltReuniao;
    }

    public Mestrados setDateUltReuniao(java.util.Date dateUltReuniao) {
        this.dateUltReuniao = dateUltReuniao;
        return this;
    }

    public String getDescAvaProvaPubFinal() {
        return this.descAvaProvaPubFinal;
    }

    public Mestrados setDescAvaProvaPubFinal(String descAvaProvaPubFinal) {
        this.descAvaProvaPubFinal = descAvaProvaPubFinal;
        return this;
    }

    public String getDespachoReitoralPublico() {
        return this.despachoReitoralPublico;
    }

    public Mestrados setDespachoReitoralPublico(String despachoReitoralPublico) {
        this.despachoReitoralPublico = despachoReitoralPublico;
        return this;
    }

    public String getEnquadramentoTeorico() {
        return this.enquadramentoTeorico;
    }

    public Mestrados setEnquadramentoTeorico(String enquadramentoTeorico) {
        this.enquadramentoTeorico = enquadramentoTeorico;
        return this;
    }

    public Long getFicheiroDespachoReitoral() {
        return this.ficheiroDespachoReitoral;
    }

    /**
     * Stores the Long reference number as given.
     */
    public Mestrados setFicheiroDespachoReitoral(Long ficheiroDespachoReitoral) {
        this.ficheiroDespachoReitoral = ficheiroDespachoReitoral;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    /**
     * Changing the bean leaves funcionariosId and funcionariosProxyFromId unchanged.
     */
    public Mestrados setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getFuncionariosId() {
        return this.funcionariosId;
    }

    /**
     * Stores the Long only; funcionarios keeps whatever bean it held.
     */
    public Mestrados setFuncionariosId(Long funcionariosId) {
        this.funcionariosId = funcionariosId;
        return this;
    }

    public Long getFuncionariosProxyFromId() {
        return this.funcionariosProxyFromId;
    }

    public Mestrados setFuncionariosProxyFromId(Long funcionariosProxyFromId) {
        this.funcionariosProxyFromId = funcionariosProxyFromId;
        return this;
    }

    public String getGrauEstrg() {
        return this.grauEstrg;
    }

    public Mestrados setGrauEstrg(String grauEstrg) {
        this.grauEstrg = grauEstrg;
        return this;
    }

    public String getHandledepositorcaap() {
        return this.handledepositorcaap;
    }

    public Mestrados setHandledepositorcaap(String handledepositorcaap) {
        this.handledepositorcaap = handledepositorcaap;
        return this;
    }

    public java.math.BigDecimal getHorasSumariar() {
        return this.horasSumariar;
    }

    /**
     * Accepts any BigDecimal scale; 1.5 and 1.50 are stored as given.
     */
    public Mestrados setHorasSumariar(java.math.BigDecimal horasSumariar) {
        this.horasSumariar = horasSumariar;
        return this;
    }

    public Long getHourInicialPriReuniao() {
        return this.hourInicialPriReuniao;
    }

    /**
     * Hour values are plain Longs; setAttributeFromString turns "0930" into 930, dropping the
     * leading zero.
     */
    public Mestrados setHourInicialPriReuniao(Long hourInicialPriReuniao) {
        this.hourInicialPriReuniao = hourInicialPriReuniao;
        return this;
    }

    public Long getHourInicialUltReuniao() {
        return this.hourInicialUltReuniao;
    }

    public Mestrados setHourInicialUltReuniao(Long hourInicialUltReuniao) {
        this.hourInicialUltReuniao = hourInicialUltReuniao;
        return this;
    }

    public Long getHourInicioPriReuniaoCat() {
        return this.hourInicioPriReuniaoCat;
    }

    public Mestrados setHourInicioPriReuniaoCat(Long hourInicioPriReuniaoCat) {
        this.hourInicioPriReuniaoCat = hourInicioPriReuniaoCat;
        return this;
    }

    public Long getHourInicioProvaPublica() {
        return this.hourInicioProvaPublica;
    }

    public Mestrados setHourInicioProvaPublica(Long hourInicioProvaPublica) {
        this.hourInicioProvaPublica = hourInicioProvaPublica;
        return this;
    }

    /**
     * The key read by toString and named by the single primary key entry.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Changes the identifier in memory only; nothing here talks to the session.
     */
    public Mestrados setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIdInscri() {
        return this.idInscri;
    }

    public Mestrados setIdInscri(Long idInscri) {
        this.idInscri = idInscri;
        return this;
    }

    public Long getIdOpcaoEmbargoDoc() {
        return this.idOpcaoEmbargoDoc;
    }

    public Mestrados setIdOpcaoEmbargoDoc(Long idOpcaoEmbargoDoc) {
        this.idOpcaoEmbargoDoc = idOpcaoEmbargoDoc;
        return this;
    }

    public String getIdRegistoInterno() {
        return this.idRegistoInterno;
    }

    /**
     * Stored as text, so values like "A-12" are kept as they are.
     */
    public Mestrados setIdRegistoInterno(String idRegistoInterno) {
        this.idRegistoInterno = idRegistoInterno;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.IdiomasDic getIdiomasDic() {
        return this.idiomasDic;
    }

    /**
     * Replaces the bean; dotted setter calls afterwards write into this new object.
     */
    public Mestrados setIdiomasDic(pt.bratevex.alratro.model.data.alratro.IdiomasDic idiomasDic) {
        this.idiomasDic = idiomasDic;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.InstParceria> getInstParcerias() {
        return this.instParcerias;
    }

    public Mestrados setInstParcerias(java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.InstParceria> instParcerias) {
        this.instParcerias = instParcerias;
        return this;
    }

    /**
     * The live juris set; the Relations method juris() builds criteria paths over the same
     * property.
     */
    public java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Juri> getJuris() {
        return this.juris;
    }

    /**
     * The set passed in is held directly, not copied.
     */
    public Mestrados setJuris(java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Juri> juris) {
        this.juris = juris;
        return this;
    }

    public String getLinkPriReuniao() {
        return this.linkPriReuniao;
    }

    public Mestrados setLinkPriReuniao(String linkPriReuniao) {
        this.linkPriReuniao = linkPriReuniao;
        return this;
    }

    public String getLinkReuniao() {
        return this.linkReuniao;
    }

    public Mestrados setLinkReuniao(String linkReuniao) {
        this.linkReuniao = linkReuniao;
        return this;
    }

    public String getLinkUltReuniao() {
        return this.linkUltReuniao;
    }

    public Mestrados setLinkUltReuniao(String linkUltReuniao) {
        this.linkUltReuniao = linkUltReuniao;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.Mestrados getMestrados() {
        return this.mestrados;
    }

    /**
     * Stores the parent bean; setAttribute and setAttributeFromString with a "mestrados." prefix
     * write into whatever bean is held here.
     */
    public Mestrados setMestrados(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados mestrados) {
        this.mestrados = mestrados;
        return this;
    }

    public String getMetodologia() {
        return this.metodologia;
    }

    public Mestrados setMetodologia(String metodologia) {
        this.metodologia = metodologia;
        return this;
    }

    public String getNumberDefesaDespachoReitoral() {
        return this.numberDefesaDespachoReitoral;
    }

    /**
     * Text field, so no numeric check is made despite the name.
     */
    public Mestrados setNumberDefesaDespachoReitoral(String numberDefesaDespachoReitoral) {
        this.numberDefesaDespachoReitoral = numberDefesaDespachoReitoral;
        return this;
    }

    public Long getNumberDuracaoPriReuniao() {
        return this.numberDuracaoPriReuniao;
    }

    /**
     * Duration values are Longs; setAttributeFromString parses " 90 " to 90.
     */
    public Mestrados setNumberDuracaoPriReuniao(Long numberDuracaoPriReuniao) {
        this.numberDuracaoPriReuniao = numberDuracaoPriReuniao;
        return this;
    }

    public Long getNumberDuracaoPriReuniaoCat() {
        return this.numberDuracaoPriReuniaoCat;
    }

    public Mestrados setNumberDuracaoPriReuniaoCat(Long numberDuracaoPriReuniaoCat) {
        this.numberDuracaoPriReuniaoCat = numberDuracaoPriReuniaoCat;
        return this;
    }

    public Long getNumberDuracaoProvaPublica() {
        return this.numberDuracaoProvaPublica;
    }

    public Mestrados setNumberDuracaoProvaPublica(Long numberDuracaoProvaPublica) {
        this.numberDuracaoProvaPublica = numberDuracaoProvaPublica;
        return this;
    }

    public Long getNumberDuracaoUltReuniao() {
        return this.numberDuracaoUltReuniao;
    }

    public Mestrados setNumberDuracaoUltReuniao(Long numberDuracaoUltReuniao) {
        this.numberDuracaoUltReuniao = numberDuracaoUltReuniao;
        return this;
    }

    public Long getNumberExemplares() {
        return this.numberExemplares;
    }

    public Mestrados setNumberExemplares(Long numberExemplares) {
        this.numberExemplares = numberExemplares;
        return this;
    }

    public java.math.BigDecimal getNumberMestrado() {
        return this.numberMestrado;
    }

    /**
     * numberMestrado keeps the BigDecimal as given, scale included.
     */
    public Mestrados setNumberMestrado(java.math.BigDecimal numberMestrado) {
        this.numberMestrado = numberMestrado;
        return this;
    }

    public String getObsExternas() {
        return this.obsExternas;
    }

    public Mestrados setObsExternas(String obsExternas) {
        this.obsExternas = obsExternas;
        return this;
    }

    public String getObsInternas() {
        return this.obsInternas;
    }

    public Mestrados setObsInternas(String obsInternas) {
        this.obsInternas = obsInternas;
        return this;
    }

    public String getObservacoesEmbargo() {
        return this.observacoesEmbargo;
    }

    public Mestrados setObservacoesEmbargo(String observacoesEmbargo) {
        this.observacoesEmbargo = observacoesEmbargo;
        return this;
    }

    public Long getOpcoesEmbargoId() {
        return this.opcoesEmbargoId;
    }

    /**
     * Stores a plain Long with no related bean behind it.
     */
    public Mestrados setOpcoesEmbargoId(Long opcoesEmbargoId) {
        this.opcoesEmbargoId = opcoesEmbargoId;
        return this;
    }

    public Long getOpcoesEmbargoInstanceFromId() {
        return this.opcoesEmbargoInstanceFromId;
    }

    public Mestrados setOpcoesEmbargoInstanceFromId(Long opcoesEmbargoInstanceFromId) {
        this.opcoesEmbargoInstanceFromId = opcoesEmbargoInstanceFromId;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Orientador> getOrientadors() {
        return this.orientadors;
    }

    /**
     * Replaces the orientadors set reference as a whole.
     */
    public Mestrados setOrientadors(java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.Orientador> orientadors) {
        this.orientadors = orientadors;
        return this;
    }

    public String getOutInstEstrg() {
        return this.outInstEstrg;
    }

    public Mestrados setOutInstEstrg(String outInstEstrg) {
        this.outInstEstrg = outInstEstrg;
        return this;
    }

    public String getOutPaisEstrg() {
        return this.outPaisEstrg;
    }

    public Mestrados setOutPaisEstrg(String outPaisEstrg) {
        this.outPaisEstrg = outPaisEstrg;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave> getPalavrasChaves() {
        return this.palavrasChaves;
    }

    /**
     * Replaces the palavrasChaves set reference as a whole.
     */
    public Mestrados setPalavrasChaves(java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave> palavrasChaves) {
        this.palavrasChaves = palavrasChaves;
        return this;
    }

    public String getRelevancia() {
        return this.relevancia;
    }

    public Mestrados setRelevancia(String relevancia) {
        this.relevancia = relevancia;
        return this;
    }

    public String getSugestaoJuri() {
        return this.sugestaoJuri;
    }

    public Mestrados setSugestaoJuri(String sugestaoJuri) {
        this.sugestaoJuri = sugestaoJuri;
        return this;
    }

    public String getSupervisorEmail() {
        return this.supervisorEmail;
    }

    /**
     * The address is stored as text without any format check.
     */
    public Mestrados setSupervisorEmail(String supervisorEmail) {
        this.supervisorEmail = supervisorEmail;
        return this;
    }

    public String getSupervisorEntidade() {
        return this.supervisorEntidade;
    }

    public Mestrados setSupervisorEntidade(String supervisorEntidade) {
        this.supervisorEntidade = supervisorEntidade;
        return this;
    }

    public String getSupervisorNome() {
        return this.supervisorNome;
    }

    public Mestrados setSupervisorNome(String supervisorNome) {
        this.supervisorNome = supervisorNome;
        return this;
    }

    public String getSupervisorOutroContacto() {
        return this.supervisorOutroContacto;
    }

    public Mestrados setSupervisorOutroContacto(String supervisorOutroContacto) {
        this.supervisorOutroContacto = supervisorOutroContacto;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid getTableAreaIncid() {
        return this.tableAreaIncid;
    }

    /**
     * Replaces the TableAreaIncid bean only; there is no key column to keep in step.
     */
    public Mestrados setTableAreaIncid(pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid tableAreaIncid) {
        this.tableAreaIncid = tableAreaIncid;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscipByCdDiscip() {
        return this.tableDiscipByCdDiscip;
    }

    /**
     * Replaces the TableDiscip bean held under the property tableDiscipByCdDiscip.
     */
    public Mestrados setTableDiscipByCdDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscipByCdDiscip) {
        this.tableDiscipByCdDiscip = tableDiscipByCdDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Mestrados setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    /**
     * Text key; nothing here checks that it matches tableLectivo.
     */
    public Mestrados setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualita() {
        return this.tableQualita;
    }

    /**
     * Replacing the bean leaves tableQualitaId as it was.
     */
    public Mestrados setTableQualita(pt.bratevex.alratro.model.data.cse.TableQualita tableQualita) {
        this.tableQualita = tableQualita;
        return this;
    }

    public Long getTableQualitaId() {
        return this.tableQualitaId;
    }

    /**
     * Long key stored apart from the tableQualita bean.
     */
    public Mestrados setTableQualitaId(Long tableQualitaId) {
        this.tableQualitaId = tableQualitaId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese getTableRamosTese() {
        return this.tableRamosTese;
    }

    public Mestrados setTableRamosTese(pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese tableRamosTese) {
        this.tableRamosTese = tableRamosTese;
        return this;
    }

    public Long getTableSalaByCdSalaDefesaId() {
        return this.tableSalaByCdSalaDefesaId;
    }

    /**
     * The sala values are Longs with no bean to update.
     */
    public Mestrados setTableSalaByCdSalaDefesaId(Long tableSalaByCdSalaDefesaId) {
        this.tableSalaByCdSalaDefesaId = tableSalaByCdSalaDefesaId;
        return this;
    }

    public Long getTableSalaByCdSalaDefesaProxyFromId() {
        return this.tableSalaByCdSalaDefesaProxyFromId;
    }

    /**
     * Stored independently of tableSalaByCdSalaDefesaId.
     */
    public Mestrados setTableSalaByCdSalaDefesaProxyFromId(Long tableSalaByCdSalaDefesaProxyFromId) {
        this.tableSalaByCdSalaDefesaProxyFromId = tableSalaByCdSalaDefesaProxyFromId;
        return this;
    }

    public Long getTableSalaByCdSalaPriReuniaoId() {
        return this.tableSalaByCdSalaPriReuniaoId;
    }

    public Mestrados setTableSalaByCdSalaPriReuniaoId(Long tableSalaByCdSalaPriReuniaoId) {
        this.tableSalaByCdSalaPriReuniaoId = tableSalaByCdSalaPriReuniaoId;
        return this;
    }

    public Long getTableSalaByCdSalaPriReuniaoProxyFromId() {
        return this.tableSalaByCdSalaPriReuniaoProxyFromId;
    }

    public Mestrados setTableSalaByCdSalaPriReuniaoProxyFromId(Long tableSalaByCdSalaPriReuniaoProxyFromId) {
        this.tableSalaByCdSalaPriReuniaoProxyFromId = tableSalaByCdSalaPriReuniaoProxyFromId;
        return this;
    }

    public Long getTableSalaByCdSalaUltReuniaoId() {
        return this.tableSalaByCdSalaUltReuniaoId;
    }

    public Mestrados setTableSalaByCdSalaUltReuniaoId(Long tableSalaByCdSalaUltReuniaoId) {
        this.tableSalaByCdSalaUltReuniaoId = tableSalaByCdSalaUltReuniaoId;
        return this;
    }

    public Long getTableSalaByCdSalaUltReuniaoProxyFromId() {
        return this.tableSalaByCdSalaUltReuniaoProxyFromId;
    }

    public Mestrados setTableSalaByCdSalaUltReuniaoProxyFromId(Long tableSalaByCdSalaUltReuniaoProxyFromId) {
        this.tableSalaByCdSalaUltReuniaoProxyFromId = tableSalaByCdSalaUltReuniaoProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese getTableSitTese() {
        return this.tableSitTese;
    }

    /**
     * Replaces only the bean; tableSitTeseProxyFromId keeps its previous text.
     */
    public Mestrados setTableSitTese(pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese tableSitTese) {
        this.tableSitTese = tableSitTese;
        return this;
    }

    public String getTableSitTeseProxyFromId() {
        return this.tableSitTeseProxyFromId;
    }

    /**
     * Stores the text key and rebuilds tableSitTese from it, replacing any bean held before; null
     * clears both fields.
     */
    public Mestrados setTableSitTeseProxyFromId(String tableSitTeseProxyFromId) {
        this.tableSitTeseProxyFromId = tableSitTeseProxyFromId;
        // A non-null key such as "A" yields new TableSitTese("A"); an empty string is not treated
        // as null and still builds a bean.
        this.tableSitTese = tableSitTeseProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese(tableSitTeseProxyFromId);
        return this;
    }

    public String getTema() {
        return this.tema;
    }

    public Mestrados setTema(String tema) {
        this.tema = tema;
        return this;
    }

    public String getTemaEn() {
        return this.temaEn;
    }

    public Mestrados setTemaEn(String temaEn) {
        this.temaEn = temaEn;
        return this;
    }

    public String getTipoDeAvaliacao() {
        return this.tipoDeAvaliacao;
    }

    /**
     * Free text; no check against a list of values.
     */
    public Mestrados setTipoDeAvaliacao(String tipoDeAvaliacao) {
        this.tipoDeAvaliacao = tipoDeAvaliacao;
        return this;
    }

    public String getTipoDeDefesa() {
        return this.tipoDeDefesa;
    }

    public Mestrados setTipoDeDefesa(String tipoDeDefesa) {
        this.tipoDeDefesa = tipoDeDefesa;
        return this;
    }

    public String getTipoDoutor() {
        return this.tipoDoutor;
    }

    public Mestrados setTipoDoutor(String tipoDoutor) {
        this.tipoDoutor = tipoDoutor;
        return this;
    }

    public String getTipoPriReuniao() {
        return this.tipoPriReuniao;
    }

    public Mestrados setTipoPriReuniao(String tipoPriReuniao) {
        this.tipoPriReuniao = tipoPriReuniao;
        return this;
    }

    public String getTipoProjeto() {
        return this.tipoProjeto;
    }

    public Mestrados setTipoProjeto(String tipoProjeto) {
        this.tipoProjeto = tipoProjeto;
        return this;
    }

    public String getTipoUltReuniao() {
        return this.tipoUltReuniao;
    }

    public Mestrados setTipoUltReuniao(String tipoUltReuniao) {
        this.tipoUltReuniao = tipoUltReuniao;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    /**
     * ativo is plain text; nothing here limits its values.
     */
    public String getAtivo() {
        return this.ativo;
    }

    public Mestrados setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    /**
     * Stores the title text as given, null included.
     */
    public Mestrados setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public String getTituloEn() {
        return this.tituloEn;
    }

    public Mestrados setTituloEn(String tituloEn) {
        this.tituloEn = tituloEn;
        return this;
    }

    public String getTopicos() {
        return this.topicos;
    }

    /**
     * topicos is one text value, not a collection.
     */
    public Mestrados setTopicos(String topicos) {
        this.topicos = topicos;
        return this;
    }

    public Long getWorkflowInstanceId() {
        return this.workflowInstanceId;
    }

    /**
     * Like the other setters it returns this for chaining.
     */
    public Mestrados setWorkflowInstanceId(Long workflowInstanceId) {
        this.workflowInstanceId = workflowInstanceId;
        return this;
    }

    /**
     * Builds a one-line text of the scalar fields in Fields order, each as name='value' followed
     * by a space, with null printed as null. References and collections are left out, so building
     * it reads only this bean's own fields.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The prefix is the class name, "@" and hashCode() in hex, e.g. "...Mestrados@1b6d3586 [",
        // so two beans with equal fields print differently unless their hashCode() values match.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // An unset avaliacaoPriReuniao prints as avaliacaoPriReuniao='null' followed by a space.
        buffer.append(Fields.AVALIACAOPRIREUNIAO).append("='").append(getAvaliacaoPriReuniao()).append("' ");
        buffer.append(Fields.AVALIACAOULTREUNIAO).append("='").append(getAvaliacaoUltReuniao()).append("' ");
        buffer.append(Fields.BIBLIOGRAFIA).append("='").append(getBibliografia()).append("' ");
        buffer.append(Fields.CODIGOIDENTIFICACAOBYIDCODIGOCIENCIAIDID).append("='").append(getCodigoIdentificacaoByIdCodigoCienciaIdId()).append("' ");
        buffer.append(Fields.CODIGOIDENTIFICACAOBYIDCODIGOCIENCIAIDPROXYFROMID).append("='").append(getCodigoIdentificacaoByIdCodigoCienciaIdProxyFromId()).append("' ");
        buffer.append(Fields.CODIGOIDENTIFICACAOBYIDCODIGOORCIDID).append("='").append(getCodigoIdentificacaoByIdCodigoOrcidId()).append("' ");
        buffer.append(Fields.CODIGOIDENTIFICACAOBYIDCODIGOORCIDPROXYFROMID).append("='").append(getCodigoIdentificacaoByIdCodigoOrcidProxyFromId()).append("' ");
        buffer.append(Fields.DATEAPROVACAO).append("='").append(getDateAprovacao()).append("' ");
        buffer.append(Fields.DATEAVALIACAOFINAL).append("='").append(getDateAvaliacaoFinal()).append("' ");
        buffer.append(Fields.DATEAVALIACAOPRIREUNIAO).append("='").append(getDateAvaliacaoPriReuniao()).append("' ");
        buffer.append(Fields.DATEAVALIACAOULTREUNIAO).append("='").append(getDateAvaliacaoUltReuniao()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEFIMESTRG).append("='").append(getDateFimEstrg()).append("' ");
        buffer.append(Fields.DATEFINCUR).append("='").append(getDateFinCur()).append("' ");
        buffer.append(Fields.DATEINICUR).append("='").append(getDateIniCur()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DATEINSCRICAO).append("='").append(getDateInscricao()).append("' ");
        buffer.append(Fields.DATELICENCIAM).append("='").append(getDateLicenciam()).append("' ");
        buffer.append(Fields.DATELIMITEENT).append("='").append(getDateLimiteEnt()).append("' ");
        buffer.append(Fields.DATENOMEACAO).append("='").append(getDateNomeacao()).append("' ");
        buffer.append(Fields.DATEPRIREUNIAO).append("='").append(getDatePriReuniao()).append("' ");
        buffer.append(Fields.DATEPRIREUNIAOCAT).append("='").append(getDatePriReuniaoCat()).append("' ");
        buffer.append(Fields.DATEPRORROG).append("='").append(getDateProrrog()).append("' ");
        buffer.append(Fields.DATEPROVAPUB).append("='").append(getDateProvaPub()).append("' ");
        buffer.append(Fields.DATEPUBLICACAO).append("='").append(getDatePublicacao()).append("' ");
        buffer.append(Fields.DATEREFORMULACAO).append("='").append(getDateReformulacao()).append("' ");
        buffer.append(Fields.DATESITTESE).append("='").append(getDateSitTese()).append("' ");
        buffer.append(Fields.DATEULTREUNIAO).append("='").append(getDateUltReuniao()).append("' ");
        buffer.append(Fields.DESCAVAPROVAPUBFINAL).append("='").append(getDescAvaProvaPubFinal()).append("' ");
        buffer.append(Fields.DESPACHOREITORALPUBLICO).append("='").append(getDespachoReitoralPublico()).append("' ");
        buffer.append(Fields.ENQUADRAMENTOTEORICO).append("='").append(getEnquadramentoTeorico()).append("' ");
        buffer.append(Fields.FICHEIRODESPACHOREITORAL).append("='").append(getFicheiroDespachoReitoral()).append("' ");
        buffer.append(Fields.FUNCIONARIOSID).append("='").append(getFuncionariosId()).append("' ");
        buffer.append(Fields.FUNCIONARIOSPROXYFROMID).append("='").append(getFuncionariosProxyFromId()).append("' ");
        buffer.append(Fields.GRAUESTRG).append("='").append(getGrauEstrg()).append("' ");
        buffer.append(Fields.HANDLEDEPOSITORCAAP).append("='").append(getHandledepositorcaap()).append("' ");
        buffer.append(Fields.HORASSUMARIAR).append("='").append(getHorasSumariar()).append("' ");
        buffer.append(Fields.HOURINICIALPRIREUNIAO).append("='").append(getHourInicialPriReuniao()).append("' ");
        buffer.append(Fields.HOURINICIALULTREUNIAO).append("='").append(getHourInicialUltReuniao()).append("' ");
        buffer.append(Fields.HOURINICIOPRIREUNIAOCAT).append("='").append(getHourInicioPriReuniaoCat()).append("' ");
        buffer.append(Fields.HOURINICIOPROVAPUBLICA).append("='").append(getHourInicioProvaPublica()).append("' ");
        // A bean with id 42 contributes "id='42' " here.
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IDINSCRI).append("='").append(getIdInscri()).append("' ");
        buffer.append(Fields.IDOPCAOEMBARGODOC).append("='").append(getIdOpcaoEmbargoDoc()).append("' ");
        buffer.append(Fields.IDREGISTOINTERNO).append("='").append(getIdRegistoInterno()).append("' ");
        buffer.append(Fields.LINKPRIREUNIAO).append("='").append(getLinkPriReuniao()).append("' ");
        buffer.append(Fields.LINKREUNIAO).append("='").append(getLinkReuniao()).append("' ");
        buffer.append(Fields.LINKULTREUNIAO).append("='").append(getLinkUltReuniao()).append("' ");
        buffer.append(Fields.METODOLOGIA).append("='").append(getMetodologia()).append("' ");
        buffer.append(Fields.NUMBERDEFESADESPACHOREITORAL).append("='").append(getNumberDefesaDespachoReitoral()).append("' ");
        buffer.append(Fields.NUMBERDURACAOPRIREUNIAO).append("='").append(getNumberDuracaoPriReuniao()).append("' ");
        buffer.append(Fields.NUMBERDURACAOPRIREUNIAOCAT).append("='").append(getNumberDuracaoPriReuniaoCat()).append("' ");
        buffer.append(Fields.NUMBERDURACAOPROVAPUBLICA).append("='").append(getNumberDuracaoProvaPublica()).append("' ");
        buffer.append(Fields.NUMBERDURACAOULTREUNIAO).append("='").append(getNumberDuracaoUltReuniao()).append("' ");
        buffer.append(Fields.NUMBEREXEMPLARES).append("='").append(getNumberExemplares()).append("' ");
        buffer.append(Fields.NUMBERMESTRADO).append("='").append(getNumberMestrado()).append("' ");
        buffer.append(Fields.OBSEXTERNAS).append("='").append(getObsExternas()).append("' ");
        buffer.append(Fields.OBSINTERNAS).append("='").append(getObsInternas()).append("' ");
        buffer.append(Fields.OBSERVACOESEMBARGO).append("='").append(getObservacoesEmbargo()).append("' ");
        buffer.append(Fields.OPCOESEMBARGOID).append("='").append(getOpcoesEmbargoId()).append("' ");
        buffer.append(Fields.OPCOESEMBARGOINSTANCEFROMID).append("='").append(getOpcoesEmbargoInstanceFromId()).append("' ");
        buffer.append(Fields.OUTINSTESTRG).append("='").append(getOutInstEstrg()).append("' ");
        buffer.append(Fields.OUTPAISESTRG).append("='").append(getOutPaisEstrg()).append("' ");
        buffer.append(Fields.RELEVANCIA).append("='").append(getRelevancia()).append("' ");
        buffer.append(Fields.SUGESTAOJURI).append("='").append(getSugestaoJuri()).append("' ");
        buffer.append(Fields.SUPERVISOREMAIL).append("='").append(getSupervisorEmail()).append("' ");
        buffer.append(Fields.SUPERVISORENTIDADE).append("='").append(getSupervisorEntidade()).append("' ");
        buffer.append(Fields.SUPERVISORNOME).append("='").append(getSupervisorNome()).append("' ");
        buffer.append(Fields.SUPERVISOROUTROCONTACTO).append("='").append(getSupervisorOutroContacto()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append(Fields.TABLEQUALITAID).append("='").append(getTableQualitaId()).append("' ");
        buffer.append(Fields.TABLESALABYCDSALADEFESAID).append("='").append(getTableSalaByCdSalaDefesaId()).append("' ");
        buffer.append(Fields.TABLESALABYCDSALADEFESAPROXYFROMID).append("='").append(getTableSalaByCdSalaDefesaProxyFromId()).append("' ");
        buffer.append(Fields.TABLESALABYCDSALAPRIREUNIAOID).append("='").append(getTableSalaByCdSalaPriReuniaoId()).append("' ");
        buffer.append(Fields.TABLESALABYCDSALAPRIREUNIAOPROXYFROMID).append("='").append(getTableSalaByCdSalaPriReuniaoProxyFromId()).append("' ");
        buffer.append(Fields.TABLESALABYCDSALAULTREUNIAOID).append("='").append(getTableSalaByCdSalaUltReuniaoId()).append("' ");
        buffer.append(Fields.TABLESALABYCDSALAULTREUNIAOPROXYFROMID).append("='").append(getTableSalaByCdSalaUltReuniaoProxyFromId()).append("' ");
        // The text key is printed; the tableSitTese bean itself is not.
        buffer.append(Fields.TABLESITTESEPROXYFROMID).append("='").append(getTableSitTeseProxyFromId()).append("' ");
        buffer.append(Fields.TEMA).append("='").append(getTema()).append("' ");
        buffer.append(Fields.TEMAEN).append("='").append(getTemaEn()).append("' ");
        buffer.append(Fields.TIPODEAVALIACAO).append("='").append(getTipoDeAvaliacao()).append("' ");
        buffer.append(Fields.TIPODEDEFESA).append("='").append(getTipoDeDefesa()).append("' ");
        buffer.append(Fields.TIPODOUTOR).append("='").append(getTipoDoutor()).append("' ");
        buffer.append(Fields.TIPOPRIREUNIAO).append("='").append(getTipoPriReuniao()).append("' ");
        buffer.append(Fields.TIPOPROJETO).append("='").append(getTipoProjeto()).append("' ");
        buffer.append(Fields.TIPOULTREUNIAO).append("='").append(getTipoUltReuniao()).append("' ");
        buffer.append(Fields.TITULO).append("='").append(getTitulo()).append("' ");
        buffer.append(Fields.TITULOEN).append("='").append(getTituloEn()).append("' ");
        buffer.append(Fields.TOPICOS).append("='").append(getTopicos()).append("' ");
        buffer.append(Fields.WORKFLOWINSTANCEID).append("='").append(getWorkflowInstanceId()).append("' ");
        // Closes the bracket, so the text ends with "' ]".
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads equals rather than overriding equals(Object), so sets and maps never call it. It
     * compares the two toString() texts, prefix included, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(Mestrados other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into attributes by name. Dotted names are handled first and passed to the
     * related bean's own string setter, then bare reference names, then plain columns. Every test
     * is a separate if, and a null name matches none.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Prefix tests are case-sensitive, while the bare-name tests below ignore case.
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            // For "alunos.a.b" only "a.b" is passed on, and the related bean parses it by its own
            // rules.
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A dotted Funcionarios name creates the bean if needed; no bare "funcionarios" branch
        // exists here.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // idiomasDic is reachable only in dotted form in this method.
        if (attributeName != null && attributeName.startsWith("idiomasDic.")) {
            if (this.idiomasDic == null)
                this.idiomasDic = new pt.bratevex.alratro.model.data.alratro.IdiomasDic();
            this.idiomasDic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A parent path like "mestrados.titulo" creates an empty parent Mestrados if none is held
        // and sets its titulo.
        if (attributeName != null && attributeName.startsWith("mestrados.")) {
            if (this.mestrados == null)
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
            this.mestrados.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // tableAreaIncid is reachable only in dotted form in this method.
        if (attributeName != null && attributeName.startsWith("tableAreaIncid.")) {
            if (this.tableAreaIncid == null)
                this.tableAreaIncid = new pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid();
            this.tableAreaIncid.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The prefix uses the property name tableDiscipByCdDiscip.
        if (attributeName != null && attributeName.startsWith("tableDiscipByCdDiscip.")) {
            if (this.tableDiscipByCdDiscip == null)
                this.tableDiscipByCdDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscipByCdDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A dotted tableLectivo name leaves tableLectivoId unchanged.
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A dotted tableQualita name leaves tableQualitaId unchanged.
        if (attributeName != null && attributeName.startsWith("tableQualita.")) {
            if (this.tableQualita == null)
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualita.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // tableRamosTese is reachable only in dotted form in this method.
        if (attributeName != null && attributeName.startsWith("tableRamosTese.")) {
            if (this.tableRamosTese == null)
                this.tableRamosTese = new pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese();
            this.tableRamosTese.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A dotted tableSitTese name changes the bean only; tableSitTeseProxyFromId is left alone.
        if (attributeName != null && attributeName.startsWith("tableSitTese.")) {
            if (this.tableSitTese == null)
                this.tableSitTese = new pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese();
            this.tableSitTese.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare reference name builds a new related bean holding just the key, replacing any bean
        // already held, while null or "" clears the reference. Six reference names are handled
        // this way: alunos, mestrados, tableDiscipByCdDiscip, tableLectivo, tableQualita and
        // tableSitTese.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                // Alunos and the parent Mestrados are keyed by "id"; the other references use
                // their own key names, such as codeDiscip.
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        // "7" gives a new parent with id 7 through the parent's own id parsing; " 7" works too,
        // since that parsing trims.
        if ("mestrados".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.mestrados = null;
            else {
                this.mestrados = new pt.bratevex.alratro.model.data.cse_mestrados.Mestrados();
                this.mestrados.setAttributeFromString("id", attributeValue);
            }
        }
        // A blank-only value is not "" and so still builds a bean, leaving the key parsing to
        // TableDiscip.
        if ("tableDiscipByCdDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscipByCdDiscip = null;
            else {
                this.tableDiscipByCdDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                // TableDiscip is keyed by codeDiscip, so the text is passed under that name rather
                // than "id".
                this.tableDiscipByCdDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                // TableLectivo is keyed by codeLectivo; the text column tableLectivoId on this
                // bean is not set.
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tableQualita".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualita = null;
            else {
                this.tableQualita = new pt.bratevex.alratro.model.data.cse.TableQualita();
                // TableQualita is keyed by codeQualita; the Long tableQualitaId on this bean is
                // not set.
                this.tableQualita.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        if ("tableSitTese".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableSitTese = null;
            else {
                this.tableSitTese = new pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese();
                // The bean is keyed by codeSitTese, and unlike setTableSitTeseProxyFromId this
                // leaves tableSitTeseProxyFromId untouched.
                this.tableSitTese.setAttributeFromString("codeSitTese", attributeValue);
            }
        }
        // Text columns are stored as received: "" stays "", blanks are kept, and only null gives
        // null, unlike numeric and date columns where "" becomes null.
        if ("avaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            this.avaliacaoPriReuniao = attributeValue;
        if ("avaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            this.avaliacaoUltReuniao = attributeValue;
        if ("bibliografia".equalsIgnoreCase(attributeName))
            this.bibliografia = attributeValue;
        // Long columns: null or exactly "" give null; otherwise the text is trimmed and parsed, so
        // " 12 " gives 12. Whitespace-only text passes the check, becomes "" after trimming and
        // throws NumberFormatException, as does any non-numeric text.
        if ("codigoIdentificacaoByIdCodigoCienciaIdId".equalsIgnoreCase(attributeName))
            this.codigoIdentificacaoByIdCodigoCienciaIdId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codigoIdentificacaoByIdCodigoCienciaIdProxyFromId".equalsIgnoreCase(attributeName))
            this.codigoIdentificacaoByIdCodigoCienciaIdProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codigoIdentificacaoByIdCodigoOrcidId".equalsIgnoreCase(attributeName))
            this.codigoIdentificacaoByIdCodigoOrcidId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codigoIdentificacaoByIdCodigoOrcidProxyFromId".equalsIgnoreCase(attributeName))
            this.codigoIdentificacaoByIdCodigoOrcidProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dates are parsed by AttributeParser.toDate from the untrimmed text; the accepted formats
        // are defined there.
        if ("dateAprovacao".equalsIgnoreCase(attributeName))
            this.dateAprovacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateAvaliacaoFinal".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoFinal = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateAvaliacaoPriReuniao".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoPriReuniao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateAvaliacaoUltReuniao".equalsIgnoreCase(attributeName))
            this.dateAvaliacaoUltReuniao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFimEstrg".equalsIgnoreCase(attributeName))
            this.dateFimEstrg = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateFinCur".equalsIgnoreCase(attributeName))
            this.dateFinCur = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateIniCur".equalsIgnoreCase(attributeName))
            this.dateIniCur = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInscricao".equalsIgnoreCase(attributeName))
            this.dateInscricao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateLicenciam".equalsIgnoreCase(attributeName))
            this.dateLicenciam = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateLimiteEnt".equalsIgnoreCase(attributeName))
            this.dateLimiteEnt = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateNomeacao".equalsIgnoreCase(attributeName))
            this.dateNomeacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("datePriReuniao".equalsIgnoreCase(attributeName))
            this.datePriReuniao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("datePriReuniaoCat".equalsIgnoreCase(attributeName))
            this.datePriReuniaoCat = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateProrrog".equalsIgnoreCase(attributeName))
            this.dateProrrog = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateProvaPub".equalsIgnoreCase(attributeName))
            this.dateProvaPub = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("datePublicacao".equalsIgnoreCase(attributeName))
            this.datePublicacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateReformulacao".equalsIgnoreCase(attributeName))
            this.dateReformulacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateSitTese".equalsIgnoreCase(attributeName))
            this.dateSitTese = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateUltReuniao".equalsIgnoreCase(attributeName))
            this.dateUltReuniao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descAvaProvaPubFinal".equalsIgnoreCase(attributeName))
            this.descAvaProvaPubFinal = attributeValue;
        if ("despachoReitoralPublico".equalsIgnoreCase(attributeName))
            this.despachoReitoralPublico = attributeValue;
        if ("enquadramentoTeorico".equalsIgnoreCase(attributeName))
            this.enquadramentoTeorico = attributeValue;
        // ficheiroDespachoReitoral is parsed as a Long like the key columns.
        if ("ficheiroDespachoReitoral".equalsIgnoreCase(attributeName))
            this.ficheiroDespachoReitoral = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // funcionariosId is parsed on its own; the funcionarios bean is not touched.
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("funcionariosProxyFromId".equalsIgnoreCase(attributeName))
            this.funcionariosProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("grauEstrg".equalsIgnoreCase(attributeName))
            this.grauEstrg = attributeValue;
        if ("handledepositorcaap".equalsIgnoreCase(attributeName))
            this.handledepositorcaap = attributeValue;
        // BigDecimal parsing of the trimmed text: "1.50" keeps two decimal places and "1e2" gives
        // 1E+2; text that is not a number throws NumberFormatException.
        if ("horasSumariar".equalsIgnoreCase(attributeName))
            this.horasSumariar = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        // "0930" parses to 930, so any leading zero is lost.
        if ("hourInicialPriReuniao".equalsIgnoreCase(attributeName))
            this.hourInicialPriReuniao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("hourInicialUltReuniao".equalsIgnoreCase(attributeName))
            this.hourInicialUltReuniao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("hourInicioPriReuniaoCat".equalsIgnoreCase(attributeName))
            this.hourInicioPriReuniaoCat = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("hourInicioProvaPublica".equalsIgnoreCase(attributeName))
            this.hourInicioProvaPublica = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The key is parsed like any Long column; "" sets it to null.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idInscri".equalsIgnoreCase(attributeName))
            this.idInscri = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idOpcaoEmbargoDoc".equalsIgnoreCase(attributeName))
            this.idOpcaoEmbargoDoc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // idRegistoInterno is text and is stored unparsed.
        if ("idRegistoInterno".equalsIgnoreCase(attributeName))
            this.idRegistoInterno = attributeValue;
        if ("linkPriReuniao".equalsIgnoreCase(attributeName))
            this.linkPriReuniao = attributeValue;
        if ("linkReuniao".equalsIgnoreCase(attributeName))
            this.linkReuniao = attributeValue;
        if ("linkUltReuniao".equalsIgnoreCase(attributeName))
            this.linkUltReuniao = attributeValue;
        if ("metodologia".equalsIgnoreCase(attributeName))
            this.metodologia = attributeValue;
        if ("numberDefesaDespachoReitoral".equalsIgnoreCase(attributeName))
            this.numberDefesaDespachoReitoral = attributeValue;
        // Duration columns parse as Long; "1.5" throws NumberFormatException.
        if ("numberDuracaoPriReuniao".equalsIgnoreCase(attributeName))
            this.numberDuracaoPriReuniao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDuracaoPriReuniaoCat".equalsIgnoreCase(attributeName))
            this.numberDuracaoPriReuniaoCat = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDuracaoProvaPublica".equalsIgnoreCase(attributeName))
            this.numberDuracaoProvaPublica = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDuracaoUltReuniao".equalsIgnoreCase(attributeName))
            this.numberDuracaoUltReuniao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberExemplares".equalsIgnoreCase(attributeName))
            this.numberExemplares = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // numberMestrado uses the same BigDecimal parsing as horasSumariar.
        if ("numberMestrado".equalsIgnoreCase(attributeName))
            this.numberMestrado = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("obsExternas".equalsIgnoreCase(attributeName))
            this.obsExternas = attributeValue;
        if ("obsInternas".equalsIgnoreCase(attributeName))
            this.obsInternas = attributeValue;
        if ("observacoesEmbargo".equalsIgnoreCase(attributeName))
            this.observacoesEmbargo = attributeValue;
        // Stored as a plain Long with no related bean.
        if ("opcoesEmbargoId".equalsIgnoreCase(attributeName))
            this.opcoesEmbargoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("opcoesEmbargoInstanceFromId".equalsIgnoreCase(attributeName))
            this.opcoesEmbargoInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("outInstEstrg".equalsIgnoreCase(attributeName))
            this.outInstEstrg = attributeValue;
        if ("outPaisEstrg".equalsIgnoreCase(attributeName))
            this.outPaisEstrg = attributeValue;
        if ("relevancia".equalsIgnoreCase(attributeName))
            this.relevancia = attributeValue;
        if ("sugestaoJuri".equalsIgnoreCase(attributeName))
            this.sugestaoJuri = attributeValue;
        if ("supervisorEmail".equalsIgnoreCase(attributeName))
            this.supervisorEmail = attributeValue;
        if ("supervisorEntidade".equalsIgnoreCase(attributeName))
            this.supervisorEntidade = attributeValue;
        if ("supervisorNome".equalsIgnoreCase(attributeName))
            this.supervisorNome = attributeValue;
        if ("supervisorOutroContacto".equalsIgnoreCase(attributeName))
            this.supervisorOutroContacto = attributeValue;
        // tableLectivoId is text and is stored unparsed.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
        // tableQualitaId is a Long, so "Q1" throws NumberFormatException.
        if ("tableQualitaId".equalsIgnoreCase(attributeName))
            this.tableQualitaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The sala values parse as Long, each independently of its ProxyFromId partner.
        if ("tableSalaByCdSalaDefesaId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaDefesaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableSalaByCdSalaDefesaProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaDefesaProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableSalaByCdSalaPriReuniaoId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaPriReuniaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableSalaByCdSalaPriReuniaoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaPriReuniaoProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableSalaByCdSalaUltReuniaoId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaUltReuniaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableSalaByCdSalaUltReuniaoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSalaByCdSalaUltReuniaoProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Assigned directly, so tableSitTese is not rebuilt here as it is by
        // setTableSitTeseProxyFromId.
        if ("tableSitTeseProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSitTeseProxyFromId = attributeValue;
        // Text columns from here on are stored raw, including "".
        if ("tema".equalsIgnoreCase(attributeName))
            this.tema = attributeValue;
        if ("temaEn".equalsIgnoreCase(attributeName))
            this.temaEn = attributeValue;
        if ("tipoDeAvaliacao".equalsIgnoreCase(attributeName))
            this.tipoDeAvaliacao = attributeValue;
        if ("tipoDeDefesa".equalsIgnoreCase(attributeName))
            this.tipoDeDefesa = attributeValue;
        if ("tipoDoutor".equalsIgnoreCase(attributeName))
            this.tipoDoutor = attributeValue;
        if ("tipoPriReuniao".equalsIgnoreCase(attributeName))
            this.tipoPriReuniao = attributeValue;
        if ("tipoProjeto".equalsIgnoreCase(attributeName))
            this.tipoProjeto = attributeValue;
        if ("tipoUltReuniao".equalsIgnoreCase(attributeName))
            this.tipoUltReuniao = attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
        // ativo is stored as raw text; no value list is checked.
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("tituloEn".equalsIgnoreCase(attributeName))
            this.tituloEn = attributeValue;
        if ("topicos".equalsIgnoreCase(attributeName))
            this.topicos = attributeValue;
        // Last branch; names that matched nothing above leave the bean unchanged.
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the "alratro" factory; the caller decides on transactions.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session: load may return a proxy without reading the database, so a
     * missing id surfaces as an exception when the proxy is first used.
     */
    public static Mestrados getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Mestrados) session.load(Mestrados.class, id);
    }

    /**
     * Null ids return null before any session is touched.
     */
    public static Mestrados getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The flag records whether the caller's transaction is open; if so, this method neither
        // begins nor commits, leaving control with the caller.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The proxy may not have been initialised at this point.
        Mestrados result = (Mestrados) session.load(Mestrados.class, id);
        if (!activeTransaction) {
            // Commits only the transaction begun above.
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses the caller's session; get reads the row and returns null when none has this id.
     */
    public static Mestrados getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (Mestrados) session.get(Mestrados.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but with get, so a missing row yields null
     * instead of a proxy.
     */
    public static Mestrados getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Reads the row inside the transaction opened above or inside the caller's own.
        Mestrados result = (Mestrados) session.get(Mestrados.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
