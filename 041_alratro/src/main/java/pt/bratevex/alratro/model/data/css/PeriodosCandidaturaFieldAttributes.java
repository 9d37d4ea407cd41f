/*
 * Holds one shared attribute definition for each property of PeriodosCandidatura and exposes them
 * as a map keyed by name. A static initializer builds all fourteen definitions when the class is
 * first initialized. Each is tied to PeriodosCandidatura, marked not mandatory and given a value
 * type. createDefinitionsMap then indexes those same static objects by their getName(), so lookups
 * ignore letter case. Because the definitions are static, every instance and every map it builds
 * share the same objects.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link PeriodosCandidatura}.
 */
public class PeriodosCandidaturaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These are public, non-final statics, assigned once in the static block below; reassigning
     * one from outside changes what maps built later contain.
     */
    public static DataSetAttributeDefinition concurso;
    public static DataSetAttributeDefinition cursoCand;
    public static DataSetAttributeDefinition cursoCandEdicao;
    public static DataSetAttributeDefinition cursoCandId;
    public static DataSetAttributeDefinition idPeriodo;
    public static DataSetAttributeDefinition tableAcesso;
    public static DataSetAttributeDefinition tableAcessoId;
    public static DataSetAttributeDefinition tableContigente;
    public static DataSetAttributeDefinition tableInstituic;
    public static DataSetAttributeDefinition tableInstituicId;
    public static DataSetAttributeDefinition tableLectivo;
    public static DataSetAttributeDefinition tableLectivoId;
    public static DataSetAttributeDefinition tableRegCand;
    public static DataSetAttributeDefinition tableRegCandId;

    public PeriodosCandidaturaFieldAttributes() {
    }

    /**
     * Always returns null, so no attribute is designated as the description field;
     * PreReqCand-style beans forward their getDescriptionField to the matching static of this
     * kind.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call and filled with the shared definition objects
        // themselves. Entries are keyed by each definition's getName(); names that differed only
        // in case would overwrite each other, and none of the fourteen do.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(concurso.getName(), concurso);
        definitions.put(cursoCand.getName(), cursoCand);
        definitions.put(cursoCandEdicao.getName(), cursoCandEdicao);
        definitions.put(cursoCandId.getName(), cursoCandId);
        definitions.put(idPeriodo.getName(), idPeriodo);
        definitions.put(tableAcesso.getName(), tableAcesso);
        definitions.put(tableAcessoId.getName(), tableAcessoId);
        definitions.put(tableContigente.getName(), tableContigente);
        definitions.put(tableInstituic.getName(), tableInstituic);
        definitions.put(tableInstituicId.getName(), tableInstituicId);
        definitions.put(tableLectivo.getName(), tableLectivo);
        definitions.put(tableLectivoId.getName(), tableLectivoId);
        definitions.put(tableRegCand.getName(), tableRegCand);
        definitions.put(tableRegCandId.getName(), tableRegCandId);
        return definitions;
    }

    static {
        // Relation attributes take the related bean class as their type, while the matching ...Id
        // attributes take the key's type, Long for most of them.
        concurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "concurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Concurso.class);
        cursoCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "cursoCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCand.class);
        cursoCandEdicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "cursoCandEdicao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCandEdicao.class);
        cursoCandId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "cursoCandId")
            .setMandatory(false)
            .setType(Long.class);
        idPeriodo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "idPeriodo")
            .setMandatory(false)
            .setType(Long.class);
        tableAcesso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "tableAcesso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableAcesso.class);
        tableAcessoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "tableAcessoId")
            .setMandatory(false)
            .setType(Long.class);
        tableContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "tableContigente")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableContigente.class);
        // The related bean types come from three packages, css, alratro and cse, so a type change
        // must use the right package.
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "tableInstituic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
        tableInstituicId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "tableInstituicId")
            .setMandatory(false)
            .setType(Long.class);
        tableLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "tableLectivo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableLectivo.class);
        // tableLectivoId is typed String, unlike the other Id attributes, which are typed Long, so
        // values for it are strings.
        tableLectivoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "tableLectivoId")
            .setMandatory(false)
            .setType(String.class);
        tableRegCand = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "tableRegCand")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableRegCand.class);
        tableRegCandId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(PeriodosCandidatura.class, "tableRegCandId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
