/*
 * Binds one research unit entry: a numeric id, the unit's name, its FCT classification and the
 * institution it belongs to, written in that order. Extra keys are kept in additionalProperties
 * and written after them, and null fields are dropped on output.
 */
package webservices.a3es.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One entry of the A3ES list of research units, with its FCT classification and the
 * institution (IES) it belongs to.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "unidade_investigacao", "classificacao_fct", "ies" })
public class UnidadeInvestigacao {

  @JsonProperty("id")
  private Integer id;
  @JsonProperty("unidade_investigacao")
  private String unidadeInvestigacao;
  // The classification is kept as plain text, and nothing here checks its value.
  @JsonProperty("classificacao_fct")
  private String classificacaoFct;
  // A plain string here, not an InstituicoesEnsinoSuperior object, so a nested object under this
  // key would not bind to that class's five keys.
  @JsonProperty("ies")
  private String ies;
  // Keeps unnamed keys in arrival order; a repeated key replaces its earlier value but keeps its
  // place.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public UnidadeInvestigacao() {
  }

  @JsonProperty("id")
  public Integer getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(Integer id) {
    this.id = id;
  }

  @JsonProperty("unidade_investigacao")
  public String getUnidadeInvestigacao() {
    return unidadeInvestigacao;
  }

  @JsonProperty("unidade_investigacao")
  public void setUnidadeInvestigacao(String unidadeInvestigacao) {
    this.unidadeInvestigacao = unidadeInvestigacao;
  }

  @JsonProperty("classificacao_fct")
  public String getClassificacaoFct() {
    return classificacaoFct;
  }

  @JsonProperty("classificacao_fct")
  public void setClassificacaoFct(String classificacaoFct) {
    this.classificacaoFct = classificacaoFct;
  }

  @JsonProperty("ies")
  public String getIes() {
    return ies;
  }

  @JsonProperty("ies")
  public void setIes(String ies) {
    this.ies = ies;
  }

  // Returns the live map, so entries added through it are written out with the named keys.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

}
