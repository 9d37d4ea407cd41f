/*
 * Maps a flat JSON object with 29 known keys onto 29 String fields, and keeps any other key in an
 * ordered map so that it survives a read-then-write round trip through Jackson. On reading,
 * Jackson calls the @JsonProperty setter for each key it recognises and setAdditionalProperty for
 * every other key. On writing, it emits the known keys in the fixed @JsonPropertyOrder sequence,
 * skips the null ones, and then adds the map's entries through the any-getter. equals and hashCode
 * both use the same 30 values, the 29 fields plus that map, so they stay consistent with each
 * other. toString prints every one of those values, null or not, for logging and debugging.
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
 * NON_NULL makes the serializer leave out any field whose value is null, so a record with only
 * docenteId set writes a single key. The order list fixes the output key sequence to the
 * alphabetical order of the JSON names, whatever the order of the fields or accessors below. Keys
 * read but not named here do not fail the read; they go to setAdditionalProperty.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
                       "ano_especialista",
                       "ano_grau",
                       "area_cientifica_especialista",
                       "area_cientifica_especialista_en",
                       "area_cientifica_grau",
                       "area_cientifica_grau_en",
                       "autorizacao_rgpd",
                       "categoria_docente",
                       "cienciavitae",
                       "curso_id",
                       "distribuicao_servico_docente",
                       "docente_id",
                       "docente_responsavel",
                       "email",
                       "especialista",
                       "estado_ficha_docente",
                       "instituicao_grau",
                       "instituicao_grau_en",
                       "name_ies",
                       "name_uo",
                       "nome",
                       "notificacao",
                       "orcid",
                       "outros_graus_docente",
                       "process_id",
                       "regime_tempo",
                       "tipo_curso",
                       "uinvestigacao_docente",
                       "vinculo_docente"
                   })
public class FichaCurricularDocente
{

    // Every field is a plain String that starts as null. Nothing here parses, trims or checks a
    // value, so ids, years, flags and addresses keep exactly the text that was received or set.
    // The annotation repeats the JSON name on the field and on both accessors, so the Java name
    // and the wire name are tied explicitly and never inferred.
    @JsonProperty("ano_especialista")
    private String anoEspecialista;
    @JsonProperty("ano_grau")
    private String anoGrau;
    @JsonProperty("area_cientifica_especialista")
    private String areaCientificaEspecialista;
    @JsonProperty("area_cientifica_especialista_en")
    private String areaCientificaEspecialistaEn;
    @JsonProperty("area_cientifica_grau")
    private String areaCientificaGrau;
    @JsonProperty("area_cientifica_grau_en")
    private String areaCientificaGrauEn;
    @JsonProperty("autorizacao_rgpd")
    private String autorizacaoRgpd;
    @JsonProperty("categoria_docente")
    private String categoriaDocente;
    @JsonProperty("cienciavitae")
    private String cienciavitae;
    @JsonProperty("curso_id")
    private String cursoId;
    @JsonProperty("distribuicao_servico_docente")
    private String distribuicaoServicoDocente;
    @JsonProperty("docente_id")
    private String docenteId;
    @JsonProperty("docente_responsavel")
    private String docenteResponsavel;
    @JsonProperty("email")
    private String email;
    @JsonProperty("especialista")
    private String especialista;
    @JsonProperty("estado_ficha_docente")
    private String estadoFichaDocente;
    @JsonProperty("instituicao_grau")
    private String instituicaoGrau;
    @JsonProperty("instituicao_grau_en")
    private String instituicaoGrauEn;
    @JsonProperty("name_ies")
    private String nameIes;
    @JsonProperty("name_uo")
    private String nameUo;
    @JsonProperty("nome")
    private String nome;
    @JsonProperty("notificacao")
    private String notificacao;
    @JsonProperty("orcid")
    private String orcid;
    @JsonProperty("outros_graus_docente")
    private String outrosGrausDocente;
    @JsonProperty("process_id")
    private String processId;
    @JsonProperty("regime_tempo")
    private String regimeTempo;
    @JsonProperty("tipo_curso")
    private String tipoCurso;
    @JsonProperty("uinvestigacao_docente")
    private String uinvestigacaoDocente;
    @JsonProperty("vinculo_docente")
    private String vinculoDocente;
    // Catch-all for JSON keys that match none of the 29 annotated properties. @JsonIgnore keeps
    // the map itself from being written out as a property named additionalProperties; its entries
    // are exposed only through the any-getter. A LinkedHashMap keeps the order in which unknown
    // keys were read, so they are written back in that same order. The field is initialised here
    // and no method replaces it, so it is never null in practice.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

    // The getter and setter pairs below each read or write one field directly, with no conversion
    // and no copying. Jackson uses the getter's annotation on output and the setter's on input, so
    // renaming one annotation but not its partner would split the key into two different names.
    @JsonProperty("ano_especialista")
    public String getAnoEspecialista() {

        return anoEspecialista;
    }

    // Accepts null without complaint. A field set back to null disappears from serialized output
    // because of NON_NULL, but it still takes part in equals and hashCode as a null.
    @JsonProperty("ano_especialista")
    public void setAnoEspecialista(String anoEspecialista) {

        this.anoEspecialista = anoEspecialista;
    }

    @JsonProperty("ano_grau")
    public String getAnoGrau() {

        return anoGrau;
    }

    @JsonProperty("ano_grau")
    public void setAnoGrau(String anoGrau) {

        this.anoGrau = anoGrau;
    }

    @JsonProperty("area_cientifica_especialista")
    public String getAreaCientificaEspecialista() {

        return areaCientificaEspecialista;
    }

    @JsonProperty("area_cientifica_especialista")
    public void setAreaCientificaEspecialista(String areaCientificaEspecialista) {

        this.areaCientificaEspecialista = areaCientificaEspecialista;
    }

    @JsonProperty("area_cientifica_especialista_en")
    public String getAreaCientificaEspecialistaEn() {

        return areaCientificaEspecialistaEn;
    }

    @JsonProperty("area_cientifica_especialista_en")
    public void setAreaCientificaEspecialistaEn(String areaCientificaEspecialistaEn) {

        this.areaCientificaEspecialistaEn = areaCientificaEspecialistaEn;
    }

    @JsonProperty("area_cientifica_grau")
    public String getAreaCientificaGrau() {

        return areaCientificaGrau;
    }

    @JsonProperty("area_cientifica_grau")
    public void setAreaCientificaGrau(String areaCientificaGrau) {

        this.areaCientificaGrau = areaCientificaGrau;
    }

    @JsonProperty("area_cientifica_grau_en")
    public String getAreaCientificaGrauEn() {

        return areaCientificaGrauEn;
    }

    @JsonProperty("area_cientifica_grau_en")
    public void setAreaCientificaGrauEn(String areaCientificaGrauEn) {

        this.areaCientificaGrauEn = areaCientificaGrauEn;
    }

    @JsonProperty("autorizacao_rgpd")
    public String getAutorizacaoRgpd() {

        return autorizacaoRgpd;
    }

    @JsonProperty("autorizacao_rgpd")
    public void setAutorizacaoRgpd(String autorizacaoRgpd) {

        this.autorizacaoRgpd = autorizacaoRgpd;
    }

    @JsonProperty("categoria_docente")
    public String getCategoriaDocente() {

        return categoriaDocente;
    }

    @JsonProperty("categoria_docente")
    public void setCategoriaDocente(String categoriaDocente) {

        this.categoriaDocente = categoriaDocente;
    }

    @JsonProperty("cienciavitae")
    public String getCienciavitae() {

        return cienciavitae;
    }

    @JsonProperty("cienciavitae")
    public void setCienciavitae(String cienciavitae) {

        this.cienciavitae = cienciavitae;
    }

    @JsonProperty("curso_id")
    public String getCursoId() {

        return cursoId;
    }

    @JsonProperty("curso_id")
    public void setCursoId(String cursoId) {

        this.cursoId = cursoId;
    }

    @JsonProperty("distribuicao_servico_docente")
    public String getDistribuicaoServicoDocente() {

        return distribuicaoServicoDocente;
    }

    @JsonProperty("distribuicao_servico_docente")
    public void setDistribuicaoServicoDocente(String distribuicaoServicoDocente) {

        this.distribuicaoServicoDocente = distribuicaoServicoDocente;
    }

    @JsonProperty("docente_id")
    public String getDocenteId() {

        return docenteId;
    }

    @JsonProperty("docente_id")
    public void setDocenteId(String docenteId) {

        this.docenteId = docenteId;
    }

    @JsonProperty("docente_responsavel")
    public String getDocenteResponsavel() {

        return docenteResponsavel;
    }

    @JsonProperty("docente_responsavel")
    public void setDocenteResponsavel(String docenteResponsavel) {

        this.docenteResponsavel = docenteResponsavel;
    }

    @JsonProperty("email")
    public String getEmail() {

        return email;
    }

    @JsonProperty("email")
    public void setEmail(String email) {

        this.email = email;
    }

    @JsonProperty("especialista")
    public String getEspecialista() {

        return especialista;
    }

    @JsonProperty("especialista")
    public void setEspecialista(String especialista) {

        this.especialista = especialista;
    }

    @JsonProperty("estado_ficha_docente")
    public String getEstadoFichaDocente() {

        return estadoFichaDocente;
    }

    @JsonProperty("estado_ficha_docente")
    public void setEstadoFichaDocente(String estadoFichaDocente) {

        this.estadoFichaDocente = estadoFichaDocente;
    }

    @JsonProperty("instituicao_grau")
    public String getInstituicaoGrau() {

        return instituicaoGrau;
    }

    @JsonProperty("instituicao_grau")
    public void setInstituicaoGrau(String instituicaoGrau) {

        this.instituicaoGrau = instituicaoGrau;
    }

    @JsonProperty("instituicao_grau_en")
    public String getInstituicaoGrauEn() {

        return instituicaoGrauEn;
    }

    @JsonProperty("instituicao_grau_en")
    public void setInstituicaoGrauEn(String instituicaoGrauEn) {

        this.instituicaoGrauEn = instituicaoGrauEn;
    }

    @JsonProperty("name_ies")
    public String getNameIes() {

        return nameIes;
    }

    @JsonProperty("name_ies")
    public void setNameIes(String nameIes) {

        this.nameIes = nameIes;
    }

    @JsonProperty("name_uo")
    public String getNameUo() {

        return nameUo;
    }

    @JsonProperty("name_uo")
    public void setNameUo(String nameUo) {

        this.nameUo = nameUo;
    }

    @JsonProperty("nome")
    public String getNome() {

        return nome;
    }

    @JsonProperty("nome")
    public void setNome(String nome) {

        this.nome = nome;
    }

    @JsonProperty("notificacao")
    public String getNotificacao() {

        return notificacao;
    }

    @JsonProperty("notificacao")
    public void setNotificacao(String notificacao) {

        this.notificacao = notificacao;
    }

    @JsonProperty("orcid")
    public String getOrcid() {

        return orcid;
    }

    @JsonProperty("orcid")
    public void setOrcid(String orcid) {

        this.orcid = orcid;
    }

    @JsonProperty("outros_graus_docente")
    public String getOutrosGrausDocente() {

        return outrosGrausDocente;
    }

    @JsonProperty("outros_graus_docente")
    public void setOutrosGrausDocente(String outrosGrausDocente) {

        this.outrosGrausDocente = outrosGrausDocente;
    }

    @JsonProperty("process_id")
    public String getProcessId() {

        return processId;
    }

    @JsonProperty("process_id")
    public void setProcessId(String processId) {

        this.processId = processId;
    }

    @JsonProperty("regime_tempo")
    public String getRegimeTempo() {

        return regimeTempo;
    }

    @JsonProperty("regime_tempo")
    public void setRegimeTempo(String regimeTempo) {

        this.regimeTempo = regimeTempo;
    }

    @JsonProperty("tipo_curso")
    public String getTipoCurso() {

        return tipoCurso;
    }

    @JsonProperty("tipo_curso")
    public void setTipoCurso(String tipoCurso) {

        this.tipoCurso = tipoCurso;
    }

    @JsonProperty("uinvestigacao_docente")
    public String getUinvestigacaoDocente() {

        return uinvestigacaoDocente;
    }

    @JsonProperty("uinvestigacao_docente")
    public void setUinvestigacaoDocente(String uinvestigacaoDocente) {

        this.uinvestigacaoDocente = uinvestigacaoDocente;
    }

    @JsonProperty("vinculo_docente")
    public String getVinculoDocente() {

        return vinculoDocente;
    }

    @JsonProperty("vinculo_docente")
    public void setVinculoDocente(String vinculoDocente) {

        this.vinculoDocente = vinculoDocente;
    }

    // Marked as the any-getter, so on serialization Jackson writes each entry of this map as a
    // top-level key after the declared properties. The live map is returned, not a copy, so a
    // caller that adds or removes entries changes this object's output, its hash code and its
    // equality.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {

        return this.additionalProperties;
    }

    // Marked as the any-setter, so Jackson calls it once for each incoming key that has no
    // matching @JsonProperty. A key that is seen twice overwrites the earlier value, because it is
    // a plain Map.put. A JSON null is stored as an entry with a null value rather than being
    // dropped. Values arrive as whatever Jackson builds for untyped content, such as nested maps
    // or lists.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {

        this.additionalProperties.put(name, value);
    }

    // Builds a debug string that lists all 29 fields in declaration order and then the
    // extra-property map, as name=value pairs separated by commas inside square brackets.
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // The prefix uses the identity hash, not hashCode(), so two objects that are equal still
        // print different prefixes. This tells separate instances apart in a log.
        sb.append(FichaCurricularDocente.class.getName())
          .append('@')
          .append(Integer.toHexString(System.identityHashCode(this)))
          .append('[');
        sb.append("anoEspecialista");
        sb.append('=');
        // A null field prints as the text <null> instead of being skipped, so every name always
        // appears. A field that actually holds the string <null> prints the same way.
        sb.append(((this.anoEspecialista == null) ? "<null>" : this.anoEspecialista));
        sb.append(',');
        sb.append("anoGrau");
        sb.append('=');
        sb.append(((this.anoGrau == null) ? "<null>" : this.anoGrau));
        sb.append(',');
        sb.append("areaCientificaEspecialista");
        sb.append('=');
        sb.append(((this.areaCientificaEspecialista == null) ? "<null>" : this.areaCientificaEspecialista));
        sb.append(',');
        sb.append("areaCientificaEspecialistaEn");
        sb.append('=');
        sb.append(((this.areaCientificaEspecialistaEn == null) ? "<null>" : this.areaCientificaEspecialistaEn));
        sb.append(',');
        sb.append("areaCientificaGrau");
        sb.append('=');
        sb.append(((this.areaCientificaGrau == null) ? "<null>" : this.areaCientificaGrau));
        sb.append(',');
        sb.append("areaCientificaGrauEn");
        sb.append('=');
        sb.append(((this.areaCientificaGrauEn == null) ? "<null>" : this.areaCientificaGrauEn));
        sb.append(',');
        sb.append("autorizacaoRgpd");
        sb.append('=');
        sb.append(((this.autorizacaoRgpd == null) ? "<null>" : this.autorizacaoRgpd));
        sb.append(',');
        sb.append("categoriaDocente");
        sb.append('=');
        sb.append(((this.categoriaDocente == null) ? "<null>" : this.categoriaDocente));
        sb.append(',');
        sb.append("cienciavitae");
        sb.append('=');
        sb.append(((this.cienciavitae == null) ? "<null>" : this.cienciavitae));
        sb.append(',');
        sb.append("cursoId");
        sb.append('=');
        sb.append(((this.cursoId == null) ? "<null>" : this.cursoId));
        sb.append(',');
        sb.append("distribuicaoServicoDocente");
        sb.append('=');
        sb.append(((this.distribuicaoServicoDocente == null) ? "<null>" : this.distribuicaoServicoDocente));
        sb.append(',');
        sb.append("docenteId");
        sb.append('=');
        sb.append(((this.docenteId == null) ? "<null>" : this.docenteId));
        sb.append(',');
        sb.append("docenteResponsavel");
        sb.append('=');
        sb.append(((this.docenteResponsavel == null) ? "<null>" : this.docenteResponsavel));
        sb.append(',');
        sb.append("email");
        sb.append('=');
        sb.append(((this.email == null) ? "<null>" : this.email));
        sb.append(',');
        sb.append("especialista");
        sb.append('=');
        sb.append(((this.especialista == null) ? "<null>" : this.especialista));
        sb.append(',');
        sb.append("estadoFichaDocente");
        sb.append('=');
        sb.append(((this.estadoFichaDocente == null) ? "<null>" : this.estadoFichaDocente));
        sb.append(',');
        sb.append("instituicaoGrau");
        sb.append('=');
        sb.append(((this.instituicaoGrau == null) ? "<null>" : this.instituicaoGrau));
        sb.append(',');
        sb.append("instituicaoGrauEn");
        sb.append('=');
        sb.append(((this.instituicaoGrauEn == null) ? "<null>" : this.instituicaoGrauEn));
        sb.append(',');
        sb.append("nameIes");
        sb.append('=');
        sb.append(((this.nameIes == null) ? "<null>" : this.nameIes));
        sb.append(',');
        sb.append("nameUo");
        sb.append('=');
        sb.append(((this.nameUo == null) ? "<null>" : this.nameUo));
        sb.append(',');
        sb.append("nome");
        sb.append('=');
        sb.append(((this.nome == null) ? "<null>" : this.nome));
        sb.append(',');
        sb.append("notificacao");
        sb.append('=');
        sb.append(((this.notificacao == null) ? "<null>" : this.notificacao));
        sb.append(',');
        sb.append("orcid");
        sb.append('=');
        sb.append(((this.orcid == null) ? "<null>" : this.orcid));
        sb.append(',');
        sb.append("outrosGrausDocente");
        sb.append('=');
        sb.append(((this.outrosGrausDocente == null) ? "<null>" : this.outrosGrausDocente));
        sb.append(',');
        sb.append("processId");
        sb.append('=');
        sb.append(((this.processId == null) ? "<null>" : this.processId));
        sb.append(',');
        sb.append("regimeTempo");
        sb.append('=');
        sb.append(((this.regimeTempo == null) ? "<null>" : this.regimeTempo));
        sb.append(',');
        sb.append("tipoCurso");
        sb.append('=');
        sb.append(((this.tipoCurso == null) ? "<null>" : this.tipoCurso));
        sb.append(',');
        sb.append("uinvestigacaoDocente");
        sb.append('=');
        sb.append(((this.uinvestigacaoDocente == null) ? "<null>" : this.uinvestigacaoDocente));
        sb.append(',');
        sb.append("vinculoDocente");
        sb.append('=');
        sb.append(((this.vinculoDocente == null) ? "<null>" : this.vinculoDocente));
        sb.append(',');
        sb.append("additionalProperties");
        sb.append('=');
        // Prints the map through its own toString, in the form {key=value, ...}, in insertion
        // order. An empty map prints as {}.
        sb.append(((this.additionalProperties == null) ? "<null>" : this.additionalProperties));
        sb.append(',');
        // Each name=value pair is followed by a comma, so the string at this point ends with the
        // comma after additionalProperties. That comma is overwritten with the closing bracket.
        // For example, a record with only nome set to X ends with
        // ...vinculoDocente=<null>,additionalProperties={}].
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

    @Override
    public int hashCode() {

        // Combines 30 values with the usual multiply-by-31 scheme, in a fixed order that differs
        // from the declaration order. Reordering the lines changes every hash value, but it stays
        // consistent with equals as long as the same set of values is used. Trace: starting from
        // 1, a null instituicaoGrau gives 1*31+0 = 31; a docenteId of "a" (hash 97) then gives
        // 31*31+97 = 1058. Multiplication wraps silently on int overflow, which is expected for
        // hash values. Because every field is mutable, changing any field or map entry after the
        // object is placed in a HashSet or used as a HashMap key leaves it filed under its old
        // hash.
        int result = 1;
        result = ((result * 31) + ((this.instituicaoGrau == null) ? 0 : this.instituicaoGrau.hashCode()));
        result = ((result * 31) + ((this.docenteId == null) ? 0 : this.docenteId.hashCode()));
        result = ((result * 31) + ((this.regimeTempo == null) ? 0 : this.regimeTempo.hashCode()));
        result = ((result * 31) + ((this.anoGrau == null) ? 0 : this.anoGrau.hashCode()));
        result = ((result * 31) + ((this.distribuicaoServicoDocente == null) ? 0 : this.distribuicaoServicoDocente.hashCode()));
        result = ((result * 31) + ((this.especialista == null) ? 0 : this.especialista.hashCode()));
        result = ((result * 31) + ((this.processId == null) ? 0 : this.processId.hashCode()));
        result = ((result * 31) + ((this.notificacao == null) ? 0 : this.notificacao.hashCode()));
        result = ((result * 31) +
                ((this.areaCientificaEspecialistaEn == null) ? 0 : this.areaCientificaEspecialistaEn.hashCode()));
        result = ((result * 31) + ((this.email == null) ? 0 : this.email.hashCode()));
        result = ((result * 31) + ((this.tipoCurso == null) ? 0 : this.tipoCurso.hashCode()));
        result = ((result * 31) + ((this.uinvestigacaoDocente == null) ? 0 : this.uinvestigacaoDocente.hashCode()));
        result = ((result * 31) + ((this.cienciavitae == null) ? 0 : this.cienciavitae.hashCode()));
        result = ((result * 31) + ((this.anoEspecialista == null) ? 0 : this.anoEspecialista.hashCode()));
        result = ((result * 31) + ((this.vinculoDocente == null) ? 0 : this.vinculoDocente.hashCode()));
        result = ((result * 31) + ((this.docenteResponsavel == null) ? 0 : this.docenteResponsavel.hashCode()));
        result = ((result * 31) + ((this.nome == null) ? 0 : this.nome.hashCode()));
        result = ((result * 31) + ((this.orcid == null) ? 0 : this.orcid.hashCode()));
        result = ((result * 31) + ((this.outrosGrausDocente == null) ? 0 : this.outrosGrausDocente.hashCode()));
        result = ((result * 31) + ((this.nameIes == null) ? 0 : this.nameIes.hashCode()));
        result = ((result * 31) + ((this.autorizacaoRgpd == null) ? 0 : this.autorizacaoRgpd.hashCode()));
        result = ((result * 31) + ((this.instituicaoGrauEn == null) ? 0 : this.instituicaoGrauEn.hashCode()));
        result = ((result * 31) + ((this.categoriaDocente == null) ? 0 : this.categoriaDocente.hashCode()));
        result = ((result * 31) +
                ((this.areaCientificaEspecialista == null) ? 0 : this.areaCientificaEspecialista.hashCode()));
        result = ((result * 31) + ((this.areaCientificaGrau == null) ? 0 : this.areaCientificaGrau.hashCode()));
        result = ((result * 31) + ((this.estadoFichaDocente == null) ? 0 : this.estadoFichaDocente.hashCode()));
        result = ((result * 31) + ((this.nameUo == null) ? 0 : this.nameUo.hashCode()));
        result = ((result * 31) + ((this.cursoId == null) ? 0 : this.cursoId.hashCode()));
        // A Map's hash is the sum of its entry hashes, so the order of the unknown keys does not
        // affect this term. An empty map contributes 0, the same as a null field would.
        result = ((result * 31) + ((this.additionalProperties == null) ? 0 : this.additionalProperties.hashCode()));
        result = ((result * 31) + ((this.areaCientificaGrauEn == null) ? 0 : this.areaCientificaGrauEn.hashCode()));
        return result;
    }

    // Value equality over the same 30 values that hashCode uses. Two objects are equal only when
    // every field matches exactly, and the strings are compared case-sensitively.
    @Override
    public boolean equals(Object other) {

        // The same reference is equal to itself with no field comparisons needed.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing. It
        // is true for subclasses, so a subclass instance can compare equal on these fields alone.
        if ((other instanceof FichaCurricularDocente) == false) {
            return false;
        }
        FichaCurricularDocente rhs = ((FichaCurricularDocente) other);
        // Each clause passes when both sides are the same reference, which includes both being
        // null, or when this side is non-null and equals the other. A null on one side and an
        // empty string on the other therefore count as different. The && chain stops at the first
        // value that differs, and it checks values in the same order as hashCode. The map clause
        // uses Map.equals, which ignores entry order but requires the same keys with equal values,
        // so two records whose unknown keys arrived in a different order still compare equal.
        return (((((((((((((((((((((((((((((((this.instituicaoGrau == rhs.instituicaoGrau) ||
                ((this.instituicaoGrau != null) && this.instituicaoGrau.equals(rhs.instituicaoGrau))) &&
                ((this.docenteId == rhs.docenteId) ||
                ((this.docenteId != null) && this.docenteId.equals(rhs.docenteId)))) &&
                ((this.regimeTempo == rhs.regimeTempo) ||
                        ((this.regimeTempo != null) && this.regimeTempo.equals(rhs.regimeTempo)))) &&
                ((this.anoGrau == rhs.anoGrau) || ((this.anoGrau != null) && this.anoGrau.equals(rhs.anoGrau)))) &&
                ((this.distribuicaoServicoDocente == rhs.distribuicaoServicoDocente) ||
                        ((this.distribuicaoServicoDocente != null) &&
                                this.distribuicaoServicoDocente.equals(rhs.distribuicaoServicoDocente)))) &&
                ((this.especialista == rhs.especialista) ||
                        ((this.especialista != null) && this.especialista.equals(rhs.especialista)))) &&
                ((this.processId == rhs.processId) ||
                        ((this.processId != null) && this.processId.equals(rhs.processId)))) &&
                ((this.notificacao == rhs.notificacao) ||
                        ((this.notificacao != null) && this.notificacao.equals(rhs.notificacao)))) &&
                ((this.areaCientificaEspecialistaEn == rhs.areaCientificaEspecialistaEn) ||
                        ((this.areaCientificaEspecialistaEn != null) &&
                                this.areaCientificaEspecialistaEn.equals(rhs.areaCientificaEspecialistaEn)))) &&
                ((this.email == rhs.email) || ((this.email != null) && this.email.equals(rhs.email)))) &&
                ((this.tipoCurso == rhs.tipoCurso) ||
                        ((this.tipoCurso != null) && this.tipoCurso.equals(rhs.tipoCurso )))) &&
                ((this.uinvestigacaoDocente == rhs.uinvestigacaoDocente) ||
                        ((this.uinvestigacaoDocente != null) &&
                                this.uinvestigacaoDocente.equals(rhs.uinvestigacaoDocente)))) &&
                ((this.cienciavitae == rhs.cienciavitae) ||
                        ((this.cienciavitae != null) && this.cienciavitae.equals(rhs.cienciavitae)))) &&
                ((this.anoEspecialista == rhs.anoEspecialista) ||
                        ((this.anoEspecialista != null) && this.anoEspecialista.equals(rhs.anoEspecialista)))) &&
                ((this.vinculoDocente == rhs.vinculoDocente) ||
                        ((this.vinculoDocente != null) && this.vinculoDocente.equals(rhs.vinculoDocente)))) &&
                ((this.docenteResponsavel == rhs.docenteResponsavel) ||
                        ((this.docenteResponsavel != null) &&
                                this.docenteResponsavel.equals(rhs.docenteResponsavel)))) &&
                ((this.nome == rhs.nome) || ((this.nome != null) && this.nome.equals(rhs.nome)))) &&
                ((this.orcid == rhs.orcid) || ((this.orcid != null) && this.orcid.equals(rhs.orcid)))) &&
                ((this.outrosGrausDocente == rhs.outrosGrausDocente) ||
                        ((this.outrosGrausDocente != null) &&
                                this.outrosGrausDocente.equals(rhs.outrosGrausDocente)))) &&
                ((this.nameIes == rhs.nameIes) || ((this.nameIes != null) && this.nameIes.equals(rhs.nameIes)))) &&
                ((this.autorizacaoRgpd == rhs.autorizacaoRgpd) ||
                        ((this.autorizacaoRgpd != null) && this.autorizacaoRgpd.equals(rhs.autorizacaoRgpd)))) &&
                ((this.instituicaoGrauEn == rhs.instituicaoGrauEn) ||
                        ((this.instituicaoGrauEn != null) && this.instituicaoGrauEn.equals(rhs.instituicaoGrauEn)))) &&
                ((this.categoriaDocente == rhs.categoriaDocente) ||
                        ((this.categoriaDocente != null) && this.categoriaDocente.equals(rhs.categoriaDocente)))) &&
                ((this.areaCientificaEspecialista == rhs.areaCientificaEspecialista) ||
                        ((this.areaCientificaEspecialista != null) &&
                                this.areaCientificaEspecialista.equals(rhs.areaCientificaEspecialista)))) &&
                ((this.areaCientificaGrau == rhs.areaCientificaGrau) ||
                        ((this.areaCientificaGrau != null) && this.areaCientificaGrau.equals(rhs.areaCientificaGrau)))) &&
                ((this.estadoFichaDocente == rhs.estadoFichaDocente) ||
                        ((this.estadoFichaDocente != null) && this.estadoFichaDocente.equals(rhs.estadoFichaDocente)))) &&
                ((this.nameUo == rhs.nameUo) || ((this.nameUo != null) && this.nameUo.equals(rhs.nameUo)))) &&
                ((this.cursoId == rhs.cursoId) || ((this.cursoId != null) && this.cursoId.equals(rhs.cursoId)))) &&
                ((this.additionalProperties == rhs.additionalProperties) ||
                        ((this.additionalProperties != null) &&
                                this.additionalProperties.equals(rhs.additionalProperties)))) &&
                ((this.areaCientificaGrauEn == rhs.areaCientificaGrauEn) ||
                        ((this.areaCientificaGrauEn != null) &&
                                this.areaCientificaGrauEn.equals(rhs.areaCientificaGrauEn))));
    }

}
