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
 * One entry of the A3ES list of teacher categories (FCD obtemListaCategorias).
 * The numeric id keys the category map kept by the mappings screen.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name_categoria" })
public class CategoriaDocente {

  // Integer rather than int, so a missing id stays null and, with NON_NULL, is left out when the
  // object is written.
  @JsonProperty("id")
  private Integer id;
  @JsonProperty("name_categoria")
  private String nameCategoria;
  // Collects any JSON key not mapped to a field, so unknown keys survive a read and write round
  // trip; the LinkedHashMap keeps them in arrival order.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public CategoriaDocente() {
  }

  @JsonProperty("id")
  public Integer getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(Integer id) {
    this.id = id;
  }

  @JsonProperty("name_categoria")
  public String getNameCategoria() {
    return nameCategoria;
  }

  @JsonProperty("name_categoria")
  public void setNameCategoria(String nameCategoria) {
    this.nameCategoria = nameCategoria;
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    // Returns the live map, so changes made by a caller show up in the next write.
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    // A repeated unknown key overwrites the earlier value; the last one read wins.
    this.additionalProperties.put(name, value);
  }

}
