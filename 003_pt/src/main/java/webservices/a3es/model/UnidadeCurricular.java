/*
 * Maps one JSON object with snake_case keys onto String fields through Jackson, for both reading
 * and writing. Any key that matches no declared field goes into an ordered side map, and that map
 * is written back out as top-level keys. Every declared property is a String, so numeric-looking
 * values such as ects or the hour totals are held as text and never parsed here. toString,
 * hashCode and equals all cover the same eleven declared fields plus the side map, so two
 * instances holding the same values compare equal and hash alike.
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
 * NON_NULL leaves any null property out of the written JSON instead of writing an explicit null.
 * The order list fixes the sequence in which the eleven declared keys are written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "ano_curricular", "ects", "horas_trabalho_totais", "horas_contacto_totais", "curso_id", "nome", "nome_en",
    "unidade_curricular_id", "unidade_curricular_opcao", "unidade_curricular_original" })
public class UnidadeCurricular {

  // Each @JsonProperty pairs a Java field with its snake_case JSON key. The same name is repeated
  // on the getter and the setter, so renaming a key means changing all three places alike.
  @JsonProperty("id")
  private String                id;
  @JsonProperty("ano_curricular")
  private String                anoCurricular;
  @JsonProperty("ects")
  private String                ects;
  @JsonProperty("horas_trabalho_totais")
  private String                horasTrabalhoTotais;
  @JsonProperty("horas_contacto_totais")
  private String                horasContactoTotais;
  @JsonProperty("curso_id")
  private String                cursoId;
  @JsonProperty("nome")
  private String                nome;
  @JsonProperty("nome_en")
  private String                nomeEn;
  @JsonProperty("unidade_curricular_id")
  private String                unidadeCurricularId;
  @JsonProperty("unidade_curricular_opcao")
  private String                unidadeCurricularOpcao;
  @JsonProperty("unidade_curricular_original")
  private String                unidadeCurricularOriginal;
  // Holds every incoming key that matches no declared property, in the order Jackson delivered
  // them. @JsonIgnore keeps the map itself from being written as a nested "additionalProperties"
  // key, so its entries are written flat by the any-getter instead.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public UnidadeCurricular() {
  }

  /**
   * 
   * @return
   *     The id
   */
  @JsonProperty("id")
  public String getId() {
    return id;
  }

  /**
   * 
   * @param id
   *     The id
   */
  @JsonProperty("id")
  public void setId(String id) {
    this.id = id;
  }

  /**
   * 
   * @return
   *     The anoCurricular
   */
  @JsonProperty("ano_curricular")
  public String getAnoCurricular() {
    return anoCurricular;
  }

  /**
   * 
   * @param anoCurricular
   *     The ano_curricular
   */
  @JsonProperty("ano_curricular")
  public void setAnoCurricular(String anoCurricular) {
    this.anoCurricular = anoCurricular;
  }

  /**
   * 
   * @return
   *     The ects
   */
  @JsonProperty("ects")
  public String getEcts() {
    return ects;
  }

  /**
   * 
   * @param ects
   *     The ects
   */
  @JsonProperty("ects")
  public void setEcts(String ects) {
    this.ects = ects;
  }

  /**
   * 
   * @return
   *     The horasTrabalhoTotais
   */
  @JsonProperty("horas_trabalho_totais")
  public String getHorasTrabalhoTotais() {
    return horasTrabalhoTotais;
  }

  /**
   * 
   * @param horasTrabalhoTotais
   *     The horas_trabalho_totais
   */
  @JsonProperty("horas_trabalho_totais")
  public void setHorasTrabalhoTotais(String horasTrabalhoTotais) {
    this.horasTrabalhoTotais = horasTrabalhoTotais;
  }

  /**
   * 
   * @return
   *     The horasContactoTotais
   */
  @JsonProperty("horas_contacto_totais")
  public String getHorasContactoTotais() {
    return horasContactoTotais;
  }

  /**
   * 
   * @param horasContactoTotais
   *     The horas_contacto_totais
   */
  @JsonProperty("horas_contacto_totais")
  public void setHorasContactoTotais(String horasContactoTotais) {
    this.horasContactoTotais = horasContactoTotais;
  }

  /**
   * 
   * @return
   *     The cursoId
   */
  @JsonProperty("curso_id")
  public String getCursoId() {
    return cursoId;
  }

  /**
   * 
   * @param cursoId
   *     The curso_id
   */
  @JsonProperty("curso_id")
  public void setCursoId(String cursoId) {
    this.cursoId = cursoId;
  }

  /**
   * 
   * @return
   *     The nome
   */
  @JsonProperty("nome")
  public String getNome() {
    return nome;
  }

  /**
   * 
   * @param nome
   *     The nome
   */
  @JsonProperty("nome")
  public void setNome(String nome) {
    this.nome = nome;
  }

  /**
   * 
   * @return
   *     The nomeEn
   */
  @JsonProperty("nome_en")
  public String getNomeEn() {
    return nomeEn;
  }

  /**
   * 
   * @param nomeEn
   *     The nome_en
   */
  @JsonProperty("nome_en")
  public void setNomeEn(String nomeEn) {
    this.nomeEn = nomeEn;
  }

  /**
   * 
   * @return
   *     The unidadeCurricularId
   */
  @JsonProperty("unidade_curricular_id")
  public String getUnidadeCurricularId() {
    return unidadeCurricularId;
  }

  /**
   * 
   * @param unidadeCurricularId
   *     The unidade_curricular_id
   */
  @JsonProperty("unidade_curricular_id")
  public void setUnidadeCurricularId(String unidadeCurricularId) {
    this.unidadeCurricularId = unidadeCurricularId;
  }

  /**
   * 
   * @return
   *     The unidadeCurricularOpcao
   */
  @JsonProperty("unidade_curricular_opcao")
  public String getUnidadeCurricularOpcao() {
    return unidadeCurricularOpcao;
  }

  /**
   * 
   * @param unidadeCurricularOpcao
   *     The unidade_curricular_opcao
   */
  @JsonProperty("unidade_curricular_opcao")
  public void setUnidadeCurricularOpcao(String unidadeCurricularOpcao) {
    this.unidadeCurricularOpcao = unidadeCurricularOpcao;
  }

  /**
   * 
   * @return
   *     The unidadeCurricularOriginal
   */
  @JsonProperty("unidade_curricular_original")
  public String getUnidadeCurricularOriginal() {
    return unidadeCurricularOriginal;
  }

  /**
   * 
   * @param unidadeCurricularOriginal
   *     The unidade_curricular_original
   */
  @JsonProperty("unidade_curricular_original")
  public void setUnidadeCurricularOriginal(String unidadeCurricularOriginal) {
    this.unidadeCurricularOriginal = unidadeCurricularOriginal;
  }

  // Returns the live map, not a copy. A caller that adds or removes entries changes what is
  // serialized and what equals and hashCode see.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  // Jackson calls this once for each unknown key. A key seen twice keeps only the later value,
  // because put overwrites. A null value is kept as an entry.
  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  @Override
  public String toString() {
    // Builds ClassName@hex[field=value,...] with every field in declaration order and null shown
    // as <null>. For example, an instance with only id "7" set prints
    // ...@hex[id=7,anoCurricular=<null>,...,additionalProperties={}]. The hex tag comes from
    // System.identityHashCode, not the overridden hashCode, so two equal instances still print
    // different tags.
    StringBuilder sb = new StringBuilder();
    sb.append(UnidadeCurricular.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
    sb.append("id");
    sb.append('=');
    sb.append(((this.id == null) ? "<null>" : this.id));
    sb.append(',');
    sb.append("anoCurricular");
    sb.append('=');
    sb.append(((this.anoCurricular == null) ? "<null>" : this.anoCurricular));
    sb.append(',');
    sb.append("ects");
    sb.append('=');
    sb.append(((this.ects == null) ? "<null>" : this.ects));
    sb.append(',');
    sb.append("horasTrabalhoTotais");
    sb.append('=');
    sb.append(((this.horasTrabalhoTotais == null) ? "<null>" : this.horasTrabalhoTotais));
    sb.append(',');
    sb.append("horasContactoTotais");
    sb.append('=');
    sb.append(((this.horasContactoTotais == null) ? "<null>" : this.horasContactoTotais));
    sb.append(',');
    sb.append("cursoId");
    sb.append('=');
    sb.append(((this.cursoId == null) ? "<null>" : this.cursoId));
    sb.append(',');
    sb.append("nome");
    sb.append('=');
    sb.append(((this.nome == null) ? "<null>" : this.nome));
    sb.append(',');
    sb.append("nomeEn");
    sb.append('=');
    sb.append(((this.nomeEn == null) ? "<null>" : this.nomeEn));
    sb.append(',');
    sb.append("unidadeCurricularId");
    sb.append('=');
    sb.append(((this.unidadeCurricularId == null) ? "<null>" : this.unidadeCurricularId));
    sb.append(',');
    sb.append("unidadeCurricularOpcao");
    sb.append('=');
    sb.append(((this.unidadeCurricularOpcao == null) ? "<null>" : this.unidadeCurricularOpcao));
    sb.append(',');
    sb.append("unidadeCurricularOriginal");
    sb.append('=');
    sb.append(((this.unidadeCurricularOriginal == null) ? "<null>" : this.unidadeCurricularOriginal));
    sb.append(',');
    sb.append("additionalProperties");
    sb.append('=');
    sb.append(((this.additionalProperties == null) ? "<null>" : this.additionalProperties));
    sb.append(',');
    // Every field is followed by a comma, so the last comma is swapped for the closing bracket to
    // avoid leaving a trailing separator.
    if (sb.charAt((sb.length() - 1)) == ',') {
      sb.setCharAt((sb.length() - 1), ']');
    } else {
      sb.append(']');
    }
    return sb.toString();
  }

  // Uses exactly the fields that equals compares, which keeps equal objects on equal hashes. All
  // fields are mutable, so changing one after the object is placed in a hash-based collection
  // leaves it filed under its old hash.
  @Override
  public int hashCode() {
    // Folds in each field with the usual 31 multiplier and counts null as 0; int overflow wraps
    // around as Java defines. Example: starting at 1, a null nomeEn gives 1*31+0 = 31, then nome
    // "a" (hashCode 97) gives 31*31+97 = 1058.
    int result = 1;
    result = ((result * 31) + ((this.nomeEn == null) ? 0 : this.nomeEn.hashCode()));
    result = ((result * 31) + ((this.nome == null) ? 0 : this.nome.hashCode()));
    result = ((result * 31) + ((this.horasContactoTotais == null) ? 0 : this.horasContactoTotais.hashCode()));
    result = ((result * 31) + ((this.unidadeCurricularOriginal == null) ? 0 : this.unidadeCurricularOriginal.hashCode()));
    result = ((result * 31) + ((this.anoCurricular == null) ? 0 : this.anoCurricular.hashCode()));
    result = ((result * 31) + ((this.unidadeCurricularOpcao == null) ? 0 : this.unidadeCurricularOpcao.hashCode()));
    result = ((result * 31) + ((this.ects == null) ? 0 : this.ects.hashCode()));
    result = ((result * 31) + ((this.unidadeCurricularId == null) ? 0 : this.unidadeCurricularId.hashCode()));
    result = ((result * 31) + ((this.horasTrabalhoTotais == null) ? 0 : this.horasTrabalhoTotais.hashCode()));
    result = ((result * 31) + ((this.id == null) ? 0 : this.id.hashCode()));
    result = ((result * 31) + ((this.cursoId == null) ? 0 : this.cursoId.hashCode()));
    result = ((result * 31) + ((this.additionalProperties == null) ? 0 : this.additionalProperties.hashCode()));
    return result;
  }

  @Override
  public boolean equals(Object other) {
    // The same reference returns at once, before any field comparison.
    if (other == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false with no separate null check. It
    // also accepts subclasses.
    if ((other instanceof UnidadeCurricular) == false) {
      return false;
    }
    UnidadeCurricular rhs = ((UnidadeCurricular) other);
    // A field matches when both sides are the same reference, which covers both being null, or
    // when this side is non-null and String.equals agrees. The additionalProperties check uses
    // Map.equals, which ignores entry order, so unknown keys that arrived in different orders
    // still compare equal.
    return (((((((((((((this.nomeEn == rhs.nomeEn) || ((this.nomeEn != null) && this.nomeEn.equals(rhs.nomeEn))) && ((this.nome == rhs.nome) || ((this.nome != null) && this.nome.equals(rhs.nome))))
        && ((this.horasContactoTotais == rhs.horasContactoTotais)
        || ((this.horasContactoTotais != null) && this.horasContactoTotais.equals(rhs.horasContactoTotais))))
        && ((this.unidadeCurricularOriginal == rhs.unidadeCurricularOriginal)
        || ((this.unidadeCurricularOriginal != null) && this.unidadeCurricularOriginal.equals(rhs.unidadeCurricularOriginal))))
        && ((this.anoCurricular == rhs.anoCurricular)
        || ((this.anoCurricular != null) && this.anoCurricular.equals(rhs.anoCurricular))))
        && ((this.unidadeCurricularOpcao == rhs.unidadeCurricularOpcao)
        || ((this.unidadeCurricularOpcao != null) && this.unidadeCurricularOpcao.equals(rhs.unidadeCurricularOpcao))))
        && ((this.ects == rhs.ects) || ((this.ects != null) && this.ects.equals(rhs.ects))))
        && ((this.unidadeCurricularId == rhs.unidadeCurricularId)
        || ((this.unidadeCurricularId != null) && this.unidadeCurricularId.equals(rhs.unidadeCurricularId))))
        && ((this.horasTrabalhoTotais == rhs.horasTrabalhoTotais)
        || ((this.horasTrabalhoTotais != null) && this.horasTrabalhoTotais.equals(rhs.horasTrabalhoTotais))))
        && ((this.id == rhs.id) || ((this.id != null) && this.id.equals(rhs.id))))
        && ((this.cursoId == rhs.cursoId) || ((this.cursoId != null) && this.cursoId.equals(rhs.cursoId))))
        && ((this.additionalProperties == rhs.additionalProperties)
        || ((this.additionalProperties != null) && this.additionalProperties.equals(rhs.additionalProperties))));
  }

}
