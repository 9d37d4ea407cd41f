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
 * One entry of the A3ES list of course path types (FUC obtemListaTiposPercurso). The id is a
 * text code, not a number.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "nome" })
public class TipoPercurso {

  // Text, not a number, so codes are compared as strings and never parsed.
  @JsonProperty("id")
  private String id;
  // The name is under the key "nome", not "descricao" as in the other type lists.
  @JsonProperty("nome")
  private String nome;
  // Collects any JSON key not mapped to a field, so unknown keys survive a read and write round
  // trip; the LinkedHashMap keeps them in arrival order.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public TipoPercurso() {
  }

  @JsonProperty("id")
  public String getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(String id) {
    this.id = id;
  }

  @JsonProperty("nome")
  public String getNome() {
    return nome;
  }

  @JsonProperty("nome")
  public void setNome(String nome) {
    this.nome = nome;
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
