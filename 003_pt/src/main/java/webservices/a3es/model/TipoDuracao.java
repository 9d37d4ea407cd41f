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
 * One entry of the A3ES list of curricular unit duration types (FUC obtemListaTiposDuracao).
 * The id is a text code, not a number.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "descricao" })
public class TipoDuracao {

  // Text, not a number, so codes are compared as strings and never parsed.
  @JsonProperty("id")
  private String id;
  // Null fields are left out on write because of NON_NULL.
  @JsonProperty("descricao")
  private String descricao;
  // Collects any JSON key not mapped to a field, so unknown keys survive a read and write round
  // trip; the LinkedHashMap keeps them in arrival order.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public TipoDuracao() {
  }

  @JsonProperty("id")
  public String getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(String id) {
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

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    // A repeated unknown key overwrites the earlier value; the last one read wins.
    this.additionalProperties.put(name, value);
  }

}
