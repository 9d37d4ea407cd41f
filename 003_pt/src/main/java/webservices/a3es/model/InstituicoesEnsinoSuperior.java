/*
 * Binds one element of a Processo's instituicoes_ensino_superior array. Jackson fills the five
 * named keys through the @JsonProperty fields and accessors, and sends any other key to
 * setAdditionalProperty. On output, null fields are dropped, the named keys come out in the listed
 * order, and the extra keys follow, so an entry that is read and written again keeps keys this
 * class does not name.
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
 * A higher education institution (IES) as listed inside an A3ES process, with name and
 * acronym in Portuguese and English.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "ies_id", "descricao", "descricao_en", "sigla", "sigla_en" })
public class InstituicoesEnsinoSuperior {

  // The institution id is held as text, not as a number.
  @JsonProperty("ies_id")
  private String iesId;
  @JsonProperty("descricao")
  private String descricao;
  @JsonProperty("descricao_en")
  private String descricaoEn;
  @JsonProperty("sigla")
  private String sigla;
  @JsonProperty("sigla_en")
  private String siglaEn;
  // The LinkedHashMap keeps unknown keys in arrival order; a repeated key replaces the earlier
  // value but keeps its first position.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public InstituicoesEnsinoSuperior() {
  }

  @JsonProperty("ies_id")
  public String getIesId() {
    return iesId;
  }

  @JsonProperty("ies_id")
  public void setIesId(String iesId) {
    this.iesId = iesId;
  }

  @JsonProperty("descricao")
  public String getDescricao() {
    return descricao;
  }

  @JsonProperty("descricao")
  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  @JsonProperty("descricao_en")
  public String getDescricaoEn() {
    return descricaoEn;
  }

  @JsonProperty("descricao_en")
  public void setDescricaoEn(String descricaoEn) {
    this.descricaoEn = descricaoEn;
  }

  @JsonProperty("sigla")
  public String getSigla() {
    return sigla;
  }

  @JsonProperty("sigla")
  public void setSigla(String sigla) {
    this.sigla = sigla;
  }

  @JsonProperty("sigla_en")
  public String getSiglaEn() {
    return siglaEn;
  }

  @JsonProperty("sigla_en")
  public void setSiglaEn(String siglaEn) {
    this.siglaEn = siglaEn;
  }

  // Returns the live map itself, so changes made through it are written out by the next
  // serialization.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

}
