/*
 * Defines, for each named property of HabilitLiter, one shared attribute definition that records
 * whether the property is mandatory and which Java type it holds. The static fields start out
 * null, and the static block at the end of the class assigns every one of them when the class is
 * initialised. Only id is mandatory, and its type is the composite key class HabilitLiterId. The
 * other twenty are optional and typed as Character, Date, String, Funcionarios or one of the Table
 * classes from the csd, cse, csp and alratro packages. createDefinitionsMap gathers all the static
 * definitions into one map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link HabilitLiter}.
 */
public class HabilitLiterFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each static field holds exactly one definition, which every instance of this class shares;
     * these fields stay null until the static block below has run.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition codeActual;
    public static DataSetAttributeDefinition codeTipo;
    public static DataSetAttributeDefinition dateEquivalencia;
    public static DataSetAttributeDefinition dateObtencao;
    public static DataSetAttributeDefinition dateReconhecimento;
    public static DataSetAttributeDefinition dateValdReconhecimento;
    public static DataSetAttributeDefinition descUniversidade;
    public static DataSetAttributeDefinition descricao;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition observacoes;
    public static DataSetAttributeDefinition tableAreaCientifica;
    public static DataSetAttributeDefinition tableAreaEstudo;
    public static DataSetAttributeDefinition tableClassQual;
    public static DataSetAttributeDefinition tableCursosProv;
    public static DataSetAttributeDefinition tableEspcAcad;
    public static DataSetAttributeDefinition tableHabilitCurso;
    public static DataSetAttributeDefinition tableHabilitacoes;
    public static DataSetAttributeDefinition tableInstProv;
    public static DataSetAttributeDefinition tableNaciona;
    public static DataSetAttributeDefinition tableReconhecimentoEsp;

    public HabilitLiterFieldAttributes() {
    }

    /**
     * Always returns null, so HabilitLiterId.getDescriptionField, which delegates here, also
     * always returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call, with one entry for each of the 21 static definitions, keyed
     * by getName(). Creating an instance of this class first triggers class initialisation, so by
     * the time this runs on an instance the static block has already assigned every field. A later
     * put with an equal key replaces the earlier entry, so the map holds 21 entries only while all
     * names stay distinct under the map's key comparison.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map per call, so changes a caller makes to the returned map do not reach the
        // shared static definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(codeActual.getName(), codeActual);
        definitions.put(codeTipo.getName(), codeTipo);
        definitions.put(dateEquivalencia.getName(), dateEquivalencia);
        definitions.put(dateObtencao.getName(), dateObtencao);
        definitions.put(dateReconhecimento.getName(), dateReconhecimento);
        definitions.put(dateValdReconhecimento.getName(), dateValdReconhecimento);
        definitions.put(descUniversidade.getName(), descUniversidade);
        definitions.put(descricao.getName(), descricao);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(observacoes.getName(), observacoes);
        definitions.put(tableAreaCientifica.getName(), tableAreaCientifica);
        definitions.put(tableAreaEstudo.getName(), tableAreaEstudo);
        definitions.put(tableClassQual.getName(), tableClassQual);
        definitions.put(tableCursosProv.getName(), tableCursosProv);
        definitions.put(tableEspcAcad.getName(), tableEspcAcad);
        definitions.put(tableHabilitCurso.getName(), tableHabilitCurso);
        definitions.put(tableHabilitacoes.getName(), tableHabilitacoes);
        definitions.put(tableInstProv.getName(), tableInstProv);
        definitions.put(tableNaciona.getName(), tableNaciona);
        definitions.put(tableReconhecimentoEsp.getName(), tableReconhecimentoEsp);
        return definitions;
    }

    static {
        // Each definition is built from the owning bean class and a property name, then flagged
        // and typed through chained setters; the cast narrows the chain's result back to the
        // field's type. Only this key attribute is marked mandatory.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csp.HabilitLiterId.class);
        // The two code attributes hold a single Character each, not a String.
        codeActual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "codeActual")
            .setMandatory(false)
            .setType(Character.class);
        codeTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "codeTipo")
            .setMandatory(false)
            .setType(Character.class);
        // The four date attributes all use java.util.Date.
        dateEquivalencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "dateEquivalencia")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateObtencao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "dateObtencao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateReconhecimento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "dateReconhecimento")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateValdReconhecimento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "dateValdReconhecimento")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // The three free-text attributes are plain Strings.
        descUniversidade = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "descUniversidade")
            .setMandatory(false)
            .setType(String.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
        // This attribute and those below are typed with bean classes, not simple values, so the
        // definition points at a related entity type.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
        // The related Table types come from several packages (csd, cse, csp and alratro), so each
        // one is written with its fully qualified name rather than imported.
        tableAreaCientifica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "tableAreaCientifica")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableAreaCientifica.class);
        tableAreaEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "tableAreaEstudo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableAreaEstudo.class);
        tableClassQual = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "tableClassQual")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableClassQual.class);
        tableCursosProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "tableCursosProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableCursosProv.class);
        tableEspcAcad = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "tableEspcAcad")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csd.TableEspcAcad.class);
        tableHabilitCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "tableHabilitCurso")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableHabilitCurso.class);
        tableHabilitacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "tableHabilitacoes")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableHabilitacoes.class);
        tableInstProv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "tableInstProv")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstProv.class);
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        // This is the last assignment in the block; all 21 fields are now set, and
        // createDefinitionsMap can safely call getName on each one.
        tableReconhecimentoEsp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(HabilitLiter.class, "tableReconhecimentoEsp")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp.class);
    }
}
