/*
 * Holds one static DataSetAttributeDefinition for each OrientaTese attribute, each built in the
 * static initializer from the bean class, the attribute name, a mandatory flag and a Java type.
 * The instance hook createDefinitionsMap gathers these shared definitions into a case-insensitive
 * map keyed by each definition's name, so "DATEFIM" and "dateFim" reach the same entry. Class
 * initialization finishes before any instance can exist, so the static fields are already filled
 * whenever createDefinitionsMap runs. Only id is marked mandatory; the other sixteen are optional.
 */
package pt.bratevex.alratro.model.data.csd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link OrientaTese}.
 */
public class OrientaTeseFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by every instance and assigned in the static block below. They have no initializer
     * here, so nothing overwrites the values that block sets.
     */
    public static DataSetAttributeDefinition alunoExterno;
    /**
     * Typed with a related bean class rather than a scalar. funcionarios and the four table
     * definitions follow the same pattern.
     */
    public static DataSetAttributeDefinition alunos;
    public static DataSetAttributeDefinition codeAluno;
    public static DataSetAttributeDefinition codeCurso;
    /**
     * Typed Character, so this attribute holds a single character rather than a string.
     */
    public static DataSetAttributeDefinition codeTipo;
    public static DataSetAttributeDefinition concluiu;
    public static DataSetAttributeDefinition cursoExterno;
    public static DataSetAttributeDefinition dateFim;
    public static DataSetAttributeDefinition dateInicio;
    public static DataSetAttributeDefinition descTese;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition linkInfo;
    public static DataSetAttributeDefinition tableClassAct;
    public static DataSetAttributeDefinition tableLocalTrab;
    public static DataSetAttributeDefinition tableOrientacao;
    public static DataSetAttributeDefinition tableProva;

    public OrientaTeseFieldAttributes() {
    }

    /**
     * Always returns null. It is static, so it can be called without an instance, in the same way
     * OutrasActiv.getDescriptionField calls its own attributes class.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a new map on every call. Keys ignore case, so two names that differed only by
        // case would leave only the later put. The seventeen names here are all distinct, and the
        // order of the puts does not affect lookups.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(alunoExterno.getName(), alunoExterno);
        definitions.put(alunos.getName(), alunos);
        definitions.put(codeAluno.getName(), codeAluno);
        definitions.put(codeCurso.getName(), codeCurso);
        definitions.put(codeTipo.getName(), codeTipo);
        definitions.put(concluiu.getName(), concluiu);
        definitions.put(cursoExterno.getName(), cursoExterno);
        definitions.put(dateFim.getName(), dateFim);
        definitions.put(dateInicio.getName(), dateInicio);
        definitions.put(descTese.getName(), descTese);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(id.getName(), id);
        definitions.put(linkInfo.getName(), linkInfo);
        definitions.put(tableClassAct.getName(), tableClassAct);
        definitions.put(tableLocalTrab.getName(), tableLocalTrab);
        definitions.put(tableOrientacao.getName(), tableOrientacao);
        definitions.put(tableProva.getName(), tableProva);
        return definitions;
    }

    static {
        // Each chain sets the mandatory flag and the type on the new definition, then casts the
        // chain's result back to DataSetAttributeDefinition before storing it.
        alunoExterno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "alunoExterno")
            .setMandatory(false)
            .setType(String.class);
        alunos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "alunos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Alunos.class);
        codeAluno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "codeAluno")
            .setMandatory(false)
            .setType(Long.class);
        codeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "codeCurso")
            .setMandatory(false)
            .setType(Long.class);
        codeTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "codeTipo")
            .setMandatory(false)
            .setType(Character.class);
        concluiu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "concluiu")
            .setMandatory(false)
            .setType(String.class);
        cursoExterno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "cursoExterno")
            .setMandatory(false)
            .setType(String.class);
        dateFim = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "dateFim")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateInicio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "dateInicio")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descTese = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "descTese")
            .setMandatory(false)
            .setType(String.class);
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        // id is the only definition here with setMandatory(true).
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        linkInfo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "linkInfo")
            .setMandatory(false)
            .setType(String.class);
        tableClassAct = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "tableClassAct")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableClassAct.class);
        tableLocalTrab = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "tableLocalTrab")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableLocalTrab.class);
        tableOrientacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "tableOrientacao")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableOrientacao.class);
        tableProva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(OrientaTese.class, "tableProva")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableProva.class);
    }
}
