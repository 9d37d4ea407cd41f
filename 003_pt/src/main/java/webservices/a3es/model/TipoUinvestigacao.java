/*
 * Binds one research unit type: a numeric id and its text under tipo_uinvestigacao. Any other key
 * is kept in additionalProperties and written back after these two, and null fields are left out
 * on output.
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
 * One entry of the A3ES list of research unit types (FCD obtemListaTiposUInvestigacao).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "tipo_uinvestigacao" })
public class TipoUinvestigacao {

  // Null when the key is absent, and then left out on output.
  @JsonProperty("id")
  private Integer id;
  @JsonProperty("tipo_uinvestigacao")
  private String tipoUinvestigacao;
  // Keeps unnamed keys in arrival order; a repeated key overwrites its earlier value.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public TipoUinvestigacao() {
  }

  @JsonProperty("id")
  public Integer getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(Integer id) {
    this.id = id;
  }

  @JsonProperty("tipo_uinvestigacao")
  public String getTipoUinvestigacao() {
    return tipoUinvestigacao;
  }

  @JsonProperty("tipo_uinvestigacao")
  public void setTipoUinvestigacao(String tipoUinvestigacao) {
    this.tipoUinvestigacao = tipoUinvestigacao;
  }

  // Returns the live map, so changes made through it are serialized.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

}
