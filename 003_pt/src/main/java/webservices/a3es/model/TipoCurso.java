/*
 * Binds a course type, both as an entry of the course-type list and as the tipo_curso object
 * nested in each Processo. Its id is numeric, unlike the text ids of the process classes. Unknown
 * keys go to additionalProperties and are written back after id, descricao and descricao_en, and
 * null fields are dropped on output.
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
 * One entry of the A3ES list of course types (obtemTiposCurso), with its description in
 * Portuguese and English.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "descricao", "descricao_en" })
public class TipoCurso {

  // An Integer rather than an int, so a missing id stays null and is left out on output instead of
  // becoming 0.
  @JsonProperty("id")
  private Integer id;
  @JsonProperty("descricao")
  private String descricao;
  @JsonProperty("descricao_en")
  private String descricaoEn;
  // Keeps unnamed keys in arrival order for writing back.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public TipoCurso() {
  }

  @JsonProperty("id")
  public Integer getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(Integer id) {
    this.id = id;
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

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  // Jackson calls this for each unnamed key; a repeated key overwrites the earlier value.
  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

}
