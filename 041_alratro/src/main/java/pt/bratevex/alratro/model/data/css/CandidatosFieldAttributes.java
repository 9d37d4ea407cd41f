/*
 * Metadata for every property of Candidatos: one static DataSetAttributeDefinition per property,
 * recording the owning class, the property name, whether a value is required and its Java type.
 * The static initializer builds all twenty-six definitions once, when the class is initialized.
 * createDefinitionsMap then gathers them into one map keyed by name, as the override of the
 * protected hook of AbstractBeanAttributesDefinition. The fields are static, so every instance
 * sees the same definitions.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Candidatos}.
 */
public class CandidatosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Primary-key definition, typed as the composite key class CandidatosId rather than a scalar;
     * it is the only property marked mandatory in the static block.
     */
    public static DataSetAttributeDefinition id;
    /**
     * Collection properties such as this one are typed as the raw java.util.Set, so the metadata
     * records no element type.
     */
    public static DataSetAttributeDefinition candEntidades;
    /**
     * Paired with candidaturaId: this definition is typed as the Candidatura bean and the other as
     * a Long. individuo/individuoId and tableRegCand/tableRegCandId are paired the same way.
     */
    public static DataSetAttributeDefinition candidatura;
    public static DataSetAttributeDefinition candidaturaId;
    public static DataSetAttributeDefinition concursoPubcandidatos;
    public static DataSetAttributeDefinition contigCands;
    /**
     * Typed as java.util.Date, the only date-valued property in this set.
     */
    public static DataSetAttributeDefinition dateSeriacao;
    public static DataSetAttributeDefinition dispResSeriacao;
    public static DataSetAttributeDefinition estadoMedias;
    public static DataSetAttributeDefinition idAlunoRec;
    public static DataSetAttributeDefinition idCandidato;
    public static DataSetAttributeDefinition individuo;
    public static DataSetAttributeDefinition individuoId;
    public static DataSetAttributeDefinition inscCursoAtrib;
    public static DataSetAttributeDefinition numberExterno;
    public static DataSetAttributeDefinition numberMediaSeriacao;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition ordemSeriacao;
    public static DataSetAttributeDefinition prioridades;
    public static DataSetAttributeDefinition tableAcesso;
    public static DataSetAttributeDefinition tableContigente;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableRegCand;
    public static DataSetAttributeDefinition tableRegCandId;
    public static DataSetAttributeDefinition tableSituacao;
    public static DataSetAttributeDefinition tipo;

    /**
     * Holds no per-instance state, since all definitions live in static fields. Creating an
     * instance first triggers class initialization, so the definitions are already set when any
     * instance method runs.
     */
    public CandidatosFieldAttributes() {
    }

    /**
     * Returns null, so no property is named as the description field. Being static, it can be
     * called without an instance, as CandidatosId does with its own attributes class.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a fresh CaseInsensitiveHashMap on each call, with one entry per definition keyed by
     * that definition's own name. Every static field is dereferenced here, so a field left unset
     * by the static block would make this method throw a NullPointerException.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // A later put with an equal key would replace the earlier entry. All twenty-six names here
        // are distinct, even ignoring case.
        definitions.put(id.getName(), id);
        definitions.put(candEntidades.getName(), candEntidades);
        definitions.put(candidatura.getName(), candidatura);
        definitions.put(candidaturaId.getName(), candidaturaId);
        definitions.put(concursoPubcandidatos.getName(), concursoPubcandidatos);
        definitions.put(contigCands.getName(), contigCands);
        definitions.put(dateSeriacao.getName(), dateSeriacao);
        definitions.put(dispResSeriacao.getName(), dispResSeriacao);
        definitions.put(estadoMedias.getName(), estadoMedias);
        definitions.put(idAlunoRec.getName(), idAlunoRec);
        definitions.put(idCandidato.getName(), idCandidato);
        definitions.put(individuo.getName(), individuo);
        definitions.put(individuoId.getName(), individuoId);
        definitions.put(inscCursoAtrib.getName(), inscCursoAtrib);
        definitions.put(numberExterno.getName(), numberExterno);
        definitions.put(numberMediaSeriacao.getName(), numberMediaSeriacao);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(ordemSeriacao.getName(), ordemSeriacao);
        definitions.put(prioridades.getName(), prioridades);
        definitions.put(tableAcesso.getName(), tableAcesso);
        definitions.put(tableContigente.getName(), tableContigente);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableRegCand.getName(), tableRegCand);
        definitions.put(tableRegCandId.getName(), tableRegCandId);
        definitions.put(tableSituacao.getName(), tableSituacao);
        definitions.put(tipo.getName(), tipo);
        // A property is in the returned map only if it has both a definition in the static block
        // and a put above; adding a property needs both.
        return definitions;
    }

    static {
        // Each definition is created for Candidatos.class and the property name, then the chained
        // setters mark it mandatory or optional and set its type. The result is cast back to
        // DataSetAttributeDefinition for the static field.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.CandidatosId.class);
        // Set-typed, like concursoPubcandidatos, contigCands and prioridades below.
        candEntidades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "candEntidades")
            .setMandatory(false)
            .setType(java.util.Set.class);
        candidatura = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "candidatura")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatura.class);
        candidaturaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "candidaturaId")
            .setMandatory(false)
            .setType(Long.class);
        concursoPubcandidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "concursoPubcandidatos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        contigCands = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "contigCands")
            .setMandatory(false)
            .setType(java.util.Set.class);
        dateSeriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "dateSeriacao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dispResSeriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "dispResSeriacao")
            .setMandatory(false)
            .setType(String.class);
        estadoMedias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "estadoMedias")
            .setMandatory(false)
            .setType(String.class);
        idAlunoRec = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "idAlunoRec")
            .setMandatory(false)
            .setType(Long.class);
        idCandidato = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "idCandidato")
            .setMandatory(false)
            .setType(Long.class);
        // Typed by its fully qualified name from the alratro package, as tableLectivo further down
        // comes from cse; neither class is imported.
        individuo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "individuo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.Individuo.class);
        individuoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "individuoId")
            .setMandatory(false)
            .setType(Long.class);
        inscCursoAtrib = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "inscCursoAtrib")
            .setMandatory(false)
            .setType(String.class);
        numberExterno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "numberExterno")
            .setMandatory(false)
            .setType(Long.class);
        numberMediaSeriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "numberMediaSeriacao")
            .setMandatory(false)
            .setType(Long.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        ordemSeriacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "ordemSeriacao")
            .setMandatory(false)
            .setType(String.class);
        prioridades = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "prioridades")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "tableAcesso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableAcesso.class);
        tableContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "tableContigente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableContigente.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
        tableRegCandId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "tableRegCandId")
            .setMandatory(false)
            .setType(Long.class);
        tableSituacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "tableSituacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableSituacao.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Candidatos.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
