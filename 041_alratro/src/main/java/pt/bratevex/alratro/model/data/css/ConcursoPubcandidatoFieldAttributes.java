/*
 * Declares the attribute definitions of ConcursoPubcandidato: ten attributes, four scalar and six
 * typed with related bean classes, each with a mandatory flag. A static block builds every
 * definition when the class is initialized. createDefinitionsMap collects them into a
 * case-insensitive map keyed by name. ConcursoPubcandidato keeps one shared instance as
 * FieldAttributes and hands it to its data sets.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConcursoPubcandidato}.
 */
public class ConcursoPubcandidatoFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public, non-final statics assigned once in the static block; reassigning one elsewhere would
     * change what every later map built by createDefinitionsMap holds.
     */
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition concursoPublicacao;
    public static DataSetAttributeDefinition concursoPublicacaoId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition media;
    public static DataSetAttributeDefinition ordem;
    public static DataSetAttributeDefinition tableAcesso;
    public static DataSetAttributeDefinition tableContigente;
    public static DataSetAttributeDefinition tableRegCand;
    public static DataSetAttributeDefinition tableSituacao;

    public ConcursoPubcandidatoFieldAttributes() {
    }

    /**
     * Null means no description attribute; ConcursoPubcandidato.getDescriptionField returns this
     * value unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Ten entries keyed by getName(), so "MEDIA" and "media" both find the media definition.
        // The static fields are set before any instance exists, so none is null here. Two
        // definitions whose names match ignoring case would leave only the later one in the map.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(concursoPublicacao.getName(), concursoPublicacao);
        definitions.put(concursoPublicacaoId.getName(), concursoPublicacaoId);
        definitions.put(id.getName(), id);
        definitions.put(media.getName(), media);
        definitions.put(ordem.getName(), ordem);
        definitions.put(tableAcesso.getName(), tableAcesso);
        definitions.put(tableContigente.getName(), tableContigente);
        definitions.put(tableRegCand.getName(), tableRegCand);
        definitions.put(tableSituacao.getName(), tableSituacao);
        return definitions;
    }

    static {
        // Each definition binds ConcursoPubcandidato.class to a field name matching the bean's
        // field, then sets whether it is mandatory and its Java type.
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPubcandidato.class, "candidatos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        concursoPublicacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPubcandidato.class, "concursoPublicacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.ConcursoPublicacao.class);
        concursoPublicacaoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPubcandidato.class, "concursoPublicacaoId")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only mandatory attribute and matches the single key returned by
        // ConcursoPubcandidato.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPubcandidato.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        media = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPubcandidato.class, "media")
            .setMandatory(false)
            .setType(Long.class);
        ordem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPubcandidato.class, "ordem")
            .setMandatory(false)
            .setType(String.class);
        tableAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPubcandidato.class, "tableAcesso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableAcesso.class);
        tableContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPubcandidato.class, "tableContigente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableContigente.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPubcandidato.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
        tableSituacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConcursoPubcandidato.class, "tableSituacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableSituacao.class);
    }
}
