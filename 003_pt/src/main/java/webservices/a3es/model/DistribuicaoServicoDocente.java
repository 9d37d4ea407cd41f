/*
 * Holds one record read from or written to JSON with Jackson, mapping each snake_case key to a
 * String field through the same @JsonProperty name on the field, its getter and its setter. Keys
 * that match no declared property go through the any-setter into an ordered map, and the
 * any-getter writes them back out, so a read-then-write keeps them. No value is parsed or checked:
 * the hour figures and the total are stored exactly as given, and the total is never derived from
 * the other hour fields. equals and hashCode cover every declared field plus the extra-keys map,
 * so two records differ if any of them differs.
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
 * NON_NULL drops any field that is still null when writing, so a record with only id set writes
 * just that key. The order list fixes the output sequence of the declared keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ciclo_estudos",
    "ciclo_estudos_en",
    "horas_e",
    "horas_o",
    "horas_ot",
    "horas_pl",
    "horas_s",
    "horas_t",
    "horas_tc",
    "horas_tp",
    "id",
    "total_horas_contacto",
    "unidade_curricular",
    "unidade_curricular_en"
})
public class DistribuicaoServicoDocente {

    // The JSON key appears on the field and again on its getter and setter; renaming a key means
    // changing all three, or reading and writing will use different names.
    @JsonProperty("ciclo_estudos")
    private String cicloEstudos;
    @JsonProperty("ciclo_estudos_en")
    private String cicloEstudosEn;
    // Hours are kept as String, so whatever text the source sends is what callers get; summing or
    // comparing them requires the caller to convert first.
    @JsonProperty("horas_e")
    private String horasE;
    @JsonProperty("horas_o")
    private String horasO;
    @JsonProperty("horas_ot")
    private String horasOt;
    @JsonProperty("horas_pl")
    private String horasPl;
    @JsonProperty("horas_s")
    private String horasS;
    @JsonProperty("horas_t")
    private String horasT;
    @JsonProperty("horas_tc")
    private String horasTc;
    @JsonProperty("horas_tp")
    private String horasTp;
    @JsonProperty("id")
    private String id;
    // Stored as received, not recomputed, so it can disagree with the separate hour fields without
    // anything here noticing.
    @JsonProperty("total_horas_contacto")
    private String totalHorasContacto;
    @JsonProperty("unidade_curricular")
    private String unidadeCurricular;
    @JsonProperty("unidade_curricular_en")
    private String unidadeCurricularEn;
    // @JsonIgnore stops the map from being written as a property of its own; its contents are
    // exposed only through the any-getter. The LinkedHashMap keeps unknown keys in the order they
    // were first put, and creating it here means the any-setter never meets a null map.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

    /**
     * 
     * @return
     *     The cicloEstudos
     */
    @JsonProperty("ciclo_estudos")
    public String getCicloEstudos() {
        return cicloEstudos;
    }

    /**
     * 
     * @param cicloEstudos
     *     The ciclo_estudos
     */
    @JsonProperty("ciclo_estudos")
    public void setCicloEstudos(String cicloEstudos) {
        this.cicloEstudos = cicloEstudos;
    }

    /**
     * 
     * @return
     *     The cicloEstudosEn
     */
    @JsonProperty("ciclo_estudos_en")
    public String getCicloEstudosEn() {
        return cicloEstudosEn;
    }

    /**
     * 
     * @param cicloEstudosEn
     *     The ciclo_estudos_en
     */
    @JsonProperty("ciclo_estudos_en")
    public void setCicloEstudosEn(String cicloEstudosEn) {
        this.cicloEstudosEn = cicloEstudosEn;
    }

    /**
     * 
     * @return
     *     The horasE
     */
    @JsonProperty("horas_e")
    public String getHorasE() {
        return horasE;
    }

    /**
     * 
     * @param horasE
     *     The horas_e
     */
    @JsonProperty("horas_e")
    public void setHorasE(String horasE) {
        this.horasE = horasE;
    }

    /**
     * 
     * @return
     *     The horasO
     */
    @JsonProperty("horas_o")
    public String getHorasO() {
        return horasO;
    }

    /**
     * 
     * @param horasO
     *     The horas_o
     */
    @JsonProperty("horas_o")
    public void setHorasO(String horasO) {
        this.horasO = horasO;
    }

    /**
     * 
     * @return
     *     The horasOt
     */
    @JsonProperty("horas_ot")
    public String getHorasOt() {
        return horasOt;
    }

    /**
     * 
     * @param horasOt
     *     The horas_ot
     */
    @JsonProperty("horas_ot")
    public void setHorasOt(String horasOt) {
        this.horasOt = horasOt;
    }

    /**
     * 
     * @return
     *     The horasPl
     */
    @JsonProperty("horas_pl")
    public String getHorasPl() {
        return horasPl;
    }

    /**
     * 
     * @param horasPl
     *     The horas_pl
     */
    @JsonProperty("horas_pl")
    public void setHorasPl(String horasPl) {
        this.horasPl = horasPl;
    }

    /**
     * 
     * @return
     *     The horasS
     */
    @JsonProperty("horas_s")
    public String getHorasS() {
        return horasS;
    }

    /**
     * 
     * @param horasS
     *     The horas_s
     */
    @JsonProperty("horas_s")
    public void setHorasS(String horasS) {
        this.horasS = horasS;
    }

    /**
     * 
     * @return
     *     The horasT
     */
    @JsonProperty("horas_t")
    public String getHorasT() {
        return horasT;
    }

    /**
     * 
     * @param horasT
     *     The horas_t
     */
    @JsonProperty("horas_t")
    public void setHorasT(String horasT) {
        this.horasT = horasT;
    }

    /**
     * 
     * @return
     *     The horasTc
     */
    @JsonProperty("horas_tc")
    public String getHorasTc() {
        return horasTc;
    }

    /**
     * 
     * @param horasTc
     *     The horas_tc
     */
    @JsonProperty("horas_tc")
    public void setHorasTc(String horasTc) {
        this.horasTc = horasTc;
    }

    /**
     * 
     * @return
     *     The horasTp
     */
    @JsonProperty("horas_tp")
    public String getHorasTp() {
        return horasTp;
    }

    /**
     * 
     * @param horasTp
     *     The horas_tp
     */
    @JsonProperty("horas_tp")
    public void setHorasTp(String horasTp) {
        this.horasTp = horasTp;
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
     *     The totalHorasContacto
     */
    @JsonProperty("total_horas_contacto")
    public String getTotalHorasContacto() {
        return totalHorasContacto;
    }

    /**
     * 
     * @param totalHorasContacto
     *     The total_horas_contacto
     */
    @JsonProperty("total_horas_contacto")
    public void setTotalHorasContacto(String totalHorasContacto) {
        this.totalHorasContacto = totalHorasContacto;
    }

    /**
     * 
     * @return
     *     The unidadeCurricular
     */
    @JsonProperty("unidade_curricular")
    public String getUnidadeCurricular() {
        return unidadeCurricular;
    }

    /**
     * 
     * @param unidadeCurricular
     *     The unidade_curricular
     */
    @JsonProperty("unidade_curricular")
    public void setUnidadeCurricular(String unidadeCurricular) {
        this.unidadeCurricular = unidadeCurricular;
    }

    /**
     * 
     * @return
     *     The unidadeCurricularEn
     */
    @JsonProperty("unidade_curricular_en")
    public String getUnidadeCurricularEn() {
        return unidadeCurricularEn;
    }

    /**
     * 
     * @param unidadeCurricularEn
     *     The unidade_curricular_en
     */
    @JsonProperty("unidade_curricular_en")
    public void setUnidadeCurricularEn(String unidadeCurricularEn) {
        this.unidadeCurricularEn = unidadeCurricularEn;
    }

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so a caller that adds or removes entries
        // changes this record's output, equality and hash code.
        return this.additionalProperties;
    }

    // Jackson calls this once for each incoming key that matches no declared property; a repeated
    // key overwrites the earlier value, because put replaces it.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
        // Builds text of the form class name, '@', identity hash in hex, then '[' and name=value
        // pairs; the identity hash means two equal records still print different prefixes.
        StringBuilder sb = new StringBuilder();
        sb.append(DistribuicaoServicoDocente.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("cicloEstudos");
        sb.append('=');
        // A null field prints as the literal <null>, so it can be told apart from a field holding
        // an empty string, which prints nothing after '='.
        sb.append(((this.cicloEstudos == null)?"<null>":this.cicloEstudos));
        sb.append(',');
        sb.append("cicloEstudosEn");
        sb.append('=');
        sb.append(((this.cicloEstudosEn == null)?"<null>":this.cicloEstudosEn));
        sb.append(',');
        sb.append("horasE");
        sb.append('=');
        sb.append(((this.horasE == null)?"<null>":this.horasE));
        sb.append(',');
        sb.append("horasO");
        sb.append('=');
        sb.append(((this.horasO == null)?"<null>":this.horasO));
        sb.append(',');
        sb.append("horasOt");
        sb.append('=');
        sb.append(((this.horasOt == null)?"<null>":this.horasOt));
        sb.append(',');
        sb.append("horasPl");
        sb.append('=');
        sb.append(((this.horasPl == null)?"<null>":this.horasPl));
        sb.append(',');
        sb.append("horasS");
        sb.append('=');
        sb.append(((this.horasS == null)?"<null>":this.horasS));
        sb.append(',');
        sb.append("horasT");
        sb.append('=');
        sb.append(((this.horasT == null)?"<null>":this.horasT));
        sb.append(',');
        sb.append("horasTc");
        sb.append('=');
        sb.append(((this.horasTc == null)?"<null>":this.horasTc));
        sb.append(',');
        sb.append("horasTp");
        sb.append('=');
        sb.append(((this.horasTp == null)?"<null>":this.horasTp));
        sb.append(',');
        sb.append("id");
        sb.append('=');
        sb.append(((this.id == null)?"<null>":this.id));
        sb.append(',');
        sb.append("totalHorasContacto");
        sb.append('=');
        sb.append(((this.totalHorasContacto == null)?"<null>":this.totalHorasContacto));
        sb.append(',');
        sb.append("unidadeCurricular");
        sb.append('=');
        sb.append(((this.unidadeCurricular == null)?"<null>":this.unidadeCurricular));
        sb.append(',');
        sb.append("unidadeCurricularEn");
        sb.append('=');
        sb.append(((this.unidadeCurricularEn == null)?"<null>":this.unidadeCurricularEn));
        sb.append(',');
        sb.append("additionalProperties");
        sb.append('=');
        sb.append(((this.additionalProperties == null)?"<null>":this.additionalProperties));
        // Each field is followed by a comma, including the last, and the check below swaps that
        // final comma for ']'. For example, an empty extras map ends the text as
        // additionalProperties={}].
        sb.append(',');
        if (sb.charAt((sb.length()- 1)) == ',') {
            sb.setCharAt((sb.length()- 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier combination seen in List.hashCode: each step multiplies the
        // running value by 31 and adds one field's hash, with null counting as 0. Int overflow
        // simply wraps. Because every step multiplies, position matters: swapping the values of
        // horasE and horasO generally gives a different result.
        int result = 1;
        result = ((result* 31)+((this.horasE == null)? 0 :this.horasE.hashCode()));
        result = ((result* 31)+((this.unidadeCurricularEn == null)? 0 :this.unidadeCurricularEn.hashCode()));
        result = ((result* 31)+((this.horasOt == null)? 0 :this.horasOt.hashCode()));
        result = ((result* 31)+((this.totalHorasContacto == null)? 0 :this.totalHorasContacto.hashCode()));
        result = ((result* 31)+((this.horasTc == null)? 0 :this.horasTc.hashCode()));
        result = ((result* 31)+((this.cicloEstudosEn == null)? 0 :this.cicloEstudosEn.hashCode()));
        result = ((result* 31)+((this.cicloEstudos == null)? 0 :this.cicloEstudos.hashCode()));
        result = ((result* 31)+((this.unidadeCurricular == null)? 0 :this.unidadeCurricular.hashCode()));
        result = ((result* 31)+((this.horasO == null)? 0 :this.horasO.hashCode()));
        result = ((result* 31)+((this.id == null)? 0 :this.id.hashCode()));
        // The extra-keys map takes part in the hash, so changing it after the record is placed in
        // a HashSet or used as a HashMap key leaves it stored under its old hash, where lookups
        // miss it.
        result = ((result* 31)+((this.additionalProperties == null)? 0 :this.additionalProperties.hashCode()));
        result = ((result* 31)+((this.horasT == null)? 0 :this.horasT.hashCode()));
        result = ((result* 31)+((this.horasPl == null)? 0 :this.horasPl.hashCode()));
        result = ((result* 31)+((this.horasS == null)? 0 :this.horasS.hashCode()));
        result = ((result* 31)+((this.horasTp == null)? 0 :this.horasTp.hashCode()));
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal to itself without any field comparison.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Because it accepts
        // subclasses, a subclass instance with the same field values also compares equal.
        if ((other instanceof DistribuicaoServicoDocente) == false) {
            return false;
        }
        DistribuicaoServicoDocente rhs = ((DistribuicaoServicoDocente) other);
        // Two fields match when they are the same reference (which covers both being null) or when
        // the left one is non-null and equals the right one. The maps are compared with
        // Map.equals, which checks entries and ignores their order. All fifteen checks must hold,
        // and evaluation stops at the first mismatch.
        return ((((((((((((((((this.horasE == rhs.horasE)||((this.horasE!= null)&&this.horasE.equals(rhs.horasE)))&&((this.unidadeCurricularEn == rhs.unidadeCurricularEn)||((this.unidadeCurricularEn!= null)&&this.unidadeCurricularEn.equals(rhs.unidadeCurricularEn))))&&((this.horasOt == rhs.horasOt)||((this.horasOt!= null)&&this.horasOt.equals(rhs.horasOt))))&&((this.totalHorasContacto == rhs.totalHorasContacto)||((this.totalHorasContacto!= null)&&this.totalHorasContacto.equals(rhs.totalHorasContacto))))&&((this.horasTc == rhs.horasTc)||((this.horasTc!= null)&&this.horasTc.equals(rhs.horasTc))))&&((this.cicloEstudosEn == rhs.cicloEstudosEn)||((this.cicloEstudosEn!= null)&&this.cicloEstudosEn.equals(rhs.cicloEstudosEn))))&&((this.cicloEstudos == rhs.cicloEstudos)||((this.cicloEstudos!= null)&&this.cicloEstudos.equals(rhs.cicloEstudos))))&&((this.unidadeCurricular == rhs.unidadeCurricular)||((this.unidadeCurricular!= null)&&this.unidadeCurricular.equals(rhs.unidadeCurricular))))&&((this.horasO == rhs.horasO)||((this.horasO!= null)&&this.horasO.equals(rhs.horasO))))&&((this.id == rhs.id)||((this.id!= null)&&this.id.equals(rhs.id))))&&((this.additionalProperties == rhs.additionalProperties)||((this.additionalProperties!= null)&&this.additionalProperties.equals(rhs.additionalProperties))))&&((this.horasT == rhs.horasT)||((this.horasT!= null)&&this.horasT.equals(rhs.horasT))))&&((this.horasPl == rhs.horasPl)||((this.horasPl!= null)&&this.horasPl.equals(rhs.horasPl))))&&((this.horasS == rhs.horasS)||((this.horasS!= null)&&this.horasS.equals(rhs.horasS))))&&((this.horasTp == rhs.horasTp)||((this.horasTp!= null)&&this.horasTp.equals(rhs.horasTp))));
    }

}
