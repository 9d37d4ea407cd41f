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
 * Request object for the A3ES list of research units (FCD obtemListaUInvestigacao). It is
 * only passed to the GET call, which sends no body, so it maps no named key: whatever the
 * server returns is kept in the additional properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({  })
public class UinvestigacaoDocente {

  // Collects any JSON key not mapped to a field, so unknown keys survive a read and write round
  // trip; the LinkedHashMap keeps them in arrival order.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public UinvestigacaoDocente() {
  }

  // Every key, known or not, is in this live map and is written back in arrival order.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    // A repeated key overwrites the earlier value; the last one read wins.
    this.additionalProperties.put(name, value);
  }

}
