/*
 * Binds one process entry of the A3ES process list, nesting one TipoCurso object and two lists
 * whose elements Jackson builds as InstituicoesEnsinoSuperior and UnidadesOrganica. Named keys map
 * through the @JsonProperty fields and accessors. Any other key at this level is kept in
 * additionalProperties and written back after the named ones. Null fields are left out on output,
 * but an empty list is still written, as [].
 */
package webservices.a3es.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An A3ES accreditation process of a course (obtemListaProcessos): the process and course
 * ids, the course name in Portuguese and English, its course type, and the institutions and
 * organic units involved. The lists start empty, so a process sent without them can be looped
 * over safely.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "processo_id", "numero_processo", "curso_id", "designacao_curso", "designacao_curso_en", "tipo_curso", "instituicoes_ensino_superior", "unidades_organicas" })
public class Processo {

  // The process id, process number and course id are all held as text.
  @JsonProperty("processo_id")
  private String processoID;
  @JsonProperty("numero_processo")
  private String numeroProcesso;
  @JsonProperty("curso_id")
  private String cursoID;
  @JsonProperty("designacao_curso")
  private String designacaoCurso;
  @JsonProperty("designacao_curso_en")
  private String designacaoCursoEn;
  // Bound with TipoCurso's own mapping, so unknown keys inside tipo_curso land in that object's
  // map, not in this one.
  @JsonProperty("tipo_curso")
  private TipoCurso tipoCurso;
  // Starts empty, so JSON without this key yields [] rather than null; the setter replaces the
  // list, so an explicit JSON null leaves the field null.
  @JsonProperty("instituicoes_ensino_superior")
  private List<InstituicoesEnsinoSuperior> instituicoesEnsinoSuperior = new ArrayList<InstituicoesEnsinoSuperior>();
  @JsonProperty("unidades_organicas")
  private List<UnidadesOrganica> unidadesOrganicas = new ArrayList<UnidadesOrganica>();
  // Holds keys of the process object that no field names, in arrival order; they are written back
  // after unidades_organicas.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public Processo() {
  }

  @JsonProperty("processo_id")
  public String getProcessoID() {
    return processoID;
  }

  @JsonProperty("processo_id")
  public void setProcessoID(String processoID) {
    this.processoID = processoID;
  }

  @JsonProperty("numero_processo")
  public String getNumeroProcesso() {
    return numeroProcesso;
  }

  @JsonProperty("numero_processo")
  public void setNumeroProcesso(String numeroProcesso) {
    this.numeroProcesso = numeroProcesso;
  }

  @JsonProperty("curso_id")
  public String getCursoID() {
    return cursoID;
  }

  @JsonProperty("curso_id")
  public void setCursoID(String cursoID) {
    this.cursoID = cursoID;
  }

  @JsonProperty("designacao_curso")
  public String getDesignacaoCurso() {
    return designacaoCurso;
  }

  @JsonProperty("designacao_curso")
  public void setDesignacaoCurso(String designacaoCurso) {
    this.designacaoCurso = designacaoCurso;
  }

  @JsonProperty("designacao_curso_en")
  public String getDesignacaoCursoEn() {
    return designacaoCursoEn;
  }

  @JsonProperty("designacao_curso_en")
  public void setDesignacaoCursoEn(String designacaoCursoEn) {
    this.designacaoCursoEn = designacaoCursoEn;
  }

  @JsonProperty("tipo_curso")
  public TipoCurso getTipoCurso() {
    return tipoCurso;
  }

  @JsonProperty("tipo_curso")
  public void setTipoCurso(TipoCurso tipoCurso) {
    this.tipoCurso = tipoCurso;
  }

  @JsonProperty("instituicoes_ensino_superior")
  public List<InstituicoesEnsinoSuperior> getInstituicoesEnsinoSuperior() {
    return instituicoesEnsinoSuperior;
  }

  // Stores the given list itself, not a copy.
  @JsonProperty("instituicoes_ensino_superior")
  public void setInstituicoesEnsinoSuperior(List<InstituicoesEnsinoSuperior> instituicoesEnsinoSuperior) {
    this.instituicoesEnsinoSuperior = instituicoesEnsinoSuperior;
  }

  @JsonProperty("unidades_organicas")
  public List<UnidadesOrganica> getUnidadesOrganicas() {
    return unidadesOrganicas;
  }

  @JsonProperty("unidades_organicas")
  public void setUnidadesOrganicas(List<UnidadesOrganica> unidadesOrganicas) {
    this.unidadesOrganicas = unidadesOrganicas;
  }

  // Returns the live map, so entries added through it are serialized along with the named keys.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

}
