/*
 * Wraps one Processo for the attribute mechanism of GenericBeanAttributes. The constructor fills
 * this bean's typed fields through their setters and passes six values to the inherited
 * setAttribute under the keys in Fields. The two list properties, institutions and organic units,
 * are stored only as typed fields. No setAttribute call is made for them, although their keys
 * appear in Fields.values(). After construction, each setter changes only its own field.
 */
package webservices.a3es.model.bean;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;

import webservices.a3es.model.InstituicoesEnsinoSuperior;
import webservices.a3es.model.Processo;
import webservices.a3es.model.TipoCurso;
import webservices.a3es.model.UnidadesOrganica;

public class ProcessoBean extends GenericBeanAttributes {

  /**
   * Each key string is spelled exactly like one of the private fields declared below.
   */
  public static class Fields {

    public static final String             CURSO_ID                     = "cursoID";
    public static final String             DESIGNACAO_CURSO             = "designacaoCurso";
    public static final String             DESIGNACAO_CURSO_EN          = "designacaoCursoEn";
    public static final String             INSTITUICOES_ENSINO_SUPERIOR = "instituicoesEnsinoSuperior";
    public static final String             NUMERO_PROCESSO              = "numeroProcesso";
    public static final String             PROCESSO_ID                  = "processoID";
    public static final String             TIPO_CURSO                   = "tipoCurso";
    public static final String             UNIDADES_ORGANICAS           = "unidadesOrganicas";

    /**
     * Returns all eight keys in declaration order, as a new list on each call. This includes the
     * two list-valued keys that the constructor never passes to setAttribute.
     */
    public static List<String> values() {
      List<String> list = new ArrayList<String>();
      list.add(CURSO_ID);
      list.add(DESIGNACAO_CURSO);
      list.add(DESIGNACAO_CURSO_EN);
      list.add(INSTITUICOES_ENSINO_SUPERIOR);
      list.add(NUMERO_PROCESSO);
      list.add(PROCESSO_ID);
      list.add(TIPO_CURSO);
      list.add(UNIDADES_ORGANICAS);

      return list;
    }
  }

  private String                         cursoID;
  private String                         designacaoCurso;
  private String                         designacaoCursoEn;
  /**
   * The empty-list initializer is overwritten by the constructor's setter call. After construction
   * this holds the exact reference that processo returned, which is null if that getter returned
   * null.
   */
  private List<InstituicoesEnsinoSuperior> instituicoesEnsinoSuperior = new ArrayList<InstituicoesEnsinoSuperior>();
  private String                         numeroProcesso;
  private Processo                       processo;
  private String                         processoID;
  private TipoCurso                      tipoCurso;
  /**
   * Same as the institutions list: the constructor replaces the initial empty list with the
   * reference taken from processo.
   */
  private List<UnidadesOrganica>           unidadesOrganicas         = new ArrayList<UnidadesOrganica>();


  /**
   * A null processo throws NullPointerException on the first getter call. Each scalar getter of
   * processo is called twice, once for the typed field and once for the attribute, while the two
   * list getters are called once each.
   */
  public ProcessoBean(Processo processo) {
    super();
    this.processo = processo;
    setCursoID(processo.getCursoID());
    setProcessoID(processo.getProcessoID());
    setDesignacaoCurso(processo.getDesignacaoCurso());
    setDesignacaoCursoEn(processo.getDesignacaoCursoEn());
    setInstituicoesEnsinoSuperior(processo.getInstituicoesEnsinoSuperior());
    setNumeroProcesso(processo.getNumeroProcesso());
    setTipoCurso(processo.getTipoCurso());
    setUnidadesOrganicas(processo.getUnidadesOrganicas());
    // Six of the eight Fields keys are set here. TIPO_CURSO receives the TipoCurso object itself
    // rather than a string.
    setAttribute(Fields.PROCESSO_ID, processo.getProcessoID());
    setAttribute(Fields.CURSO_ID, processo.getCursoID());
    setAttribute(Fields.DESIGNACAO_CURSO, processo.getDesignacaoCurso());
    setAttribute(Fields.DESIGNACAO_CURSO_EN, processo.getDesignacaoCursoEn());
    setAttribute(Fields.NUMERO_PROCESSO, processo.getNumeroProcesso());
    setAttribute(Fields.TIPO_CURSO, processo.getTipoCurso());
  }

  public String getCursoID() {
    return cursoID;
  }

  public void setCursoID(String cursoID) {
    this.cursoID = cursoID;
  }

  public String getDesignacaoCurso() {
    return designacaoCurso;
  }

  public void setDesignacaoCurso(String designacaoCurso) {
    this.designacaoCurso = designacaoCurso;
  }

  public String getDesignacaoCursoEn() {
    return designacaoCursoEn;
  }

  public void setDesignacaoCursoEn(String designacaoCursoEn) {
    this.designacaoCursoEn = designacaoCursoEn;
  }

  public List<InstituicoesEnsinoSuperior> getInstituicoesEnsinoSuperior() {
    return instituicoesEnsinoSuperior;
  }

  /**
   * Stores the given reference without copying, so later changes made through the caller's list
   * are visible here.
   */
  public void setInstituicoesEnsinoSuperior(List<InstituicoesEnsinoSuperior> instituicoesEnsinoSuperior) {
    this.instituicoesEnsinoSuperior = instituicoesEnsinoSuperior;
  }

  public String getNumeroProcesso() {
    return numeroProcesso;
  }

  public void setNumeroProcesso(String numeroProcesso) {
    this.numeroProcesso = numeroProcesso;
  }

  public String getProcessoID() {
    return processoID;
  }

  public void setProcessoID(String processoID) {
    this.processoID = processoID;
  }

  public TipoCurso getTipoCurso() {
    return tipoCurso;
  }

  public void setTipoCurso(TipoCurso tipoCurso) {
    this.tipoCurso = tipoCurso;
  }

  public List<UnidadesOrganica> getUnidadesOrganicas() {
    return unidadesOrganicas;
  }

  /**
   * Stores the reference as given, like the institutions setter. A null argument is accepted.
   */
  public void setUnidadesOrganicas(List<UnidadesOrganica> unidadesOrganicas) {
    this.unidadesOrganicas = unidadesOrganicas;
  }
}
