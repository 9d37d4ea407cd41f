/*
 * Declares one static attribute definition for each property of ViewInsPlanodisciplinaTodas,
 * recording for each its owning class, property name, Java type and whether it is mandatory. The
 * static initializer builds all twenty-four definitions when the class is initialized, so they
 * exist before any instance is constructed. The createDefinitionsMap override then gathers those
 * same objects into a case-insensitive map keyed by each definition's name. The fields are shared,
 * non-final static state, so every instance's map points at the same definition objects.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ViewInsPlanodisciplinaTodas}.
 */
public class ViewInsPlanodisciplinaTodasFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each public static field holds one definition and is assigned only in the static block
     * below. The fields are not final, so other code could reassign them, and createDefinitionsMap
     * reads whatever they hold at the moment it is called.
     */
    public static DataSetAttributeDefinition codeASCur;
    public static DataSetAttributeDefinition codeDurInscricao;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeGrupo;
    public static DataSetAttributeDefinition codeOpcao;
    public static DataSetAttributeDefinition codePlano;
    public static DataSetAttributeDefinition codePespecial;
    public static DataSetAttributeDefinition codeRamo;
    public static DataSetAttributeDefinition codedurinscrmae;
    public static DataSetAttributeDefinition cursos;
    public static DataSetAttributeDefinition descDiscip;
    public static DataSetAttributeDefinition descOpcao;
    public static DataSetAttributeDefinition codeEstagio;
    public static DataSetAttributeDefinition codeProjecto;
    public static DataSetAttributeDefinition teseDissertacao;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableDiscip;
    public static DataSetAttributeDefinition tableDiscipId;
    public static DataSetAttributeDefinition codeActiva;
    public static DataSetAttributeDefinition codeOpcAct;
    public static DataSetAttributeDefinition cursoActivo;
    public static DataSetAttributeDefinition planoActivo;
    public static DataSetAttributeDefinition ramoActivo;
    public static DataSetAttributeDefinition ciclo;

    /**
     * Does no work itself. Class initialization runs before any constructor, so every static
     * definition is already filled when an instance is created.
     */
    public ViewInsPlanodisciplinaTodasFieldAttributes() {
    }

    /**
     * Always returns null, so callers asking this class which attribute describes a row get no
     * field name.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeASCur.getName(), codeASCur);
        definitions.put(codeDurInscricao.getName(), codeDurInscricao);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeGrupo.getName(), codeGrupo);
        definitions.put(codeOpcao.getName(), codeOpcao);
        definitions.put(codePlano.getName(), codePlano);
        definitions.put(codePespecial.getName(), codePespecial);
        definitions.put(codeRamo.getName(), codeRamo);
        definitions.put(codedurinscrmae.getName(), codedurinscrmae);
        definitions.put(cursos.getName(), cursos);
        definitions.put(descDiscip.getName(), descDiscip);
        definitions.put(descOpcao.getName(), descOpcao);
        definitions.put(codeEstagio.getName(), codeEstagio);
        definitions.put(codeProjecto.getName(), codeProjecto);
        definitions.put(teseDissertacao.getName(), teseDissertacao);
        definitions.put(id.getName(), id);
        definitions.put(tableDiscip.getName(), tableDiscip);
        definitions.put(tableDiscipId.getName(), tableDiscipId);
        definitions.put(codeActiva.getName(), codeActiva);
        definitions.put(codeOpcAct.getName(), codeOpcAct);
        definitions.put(cursoActivo.getName(), cursoActivo);
        definitions.put(planoActivo.getName(), planoActivo);
        definitions.put(ramoActivo.getName(), ramoActivo);
        // A new attribute needs three matching steps: declare the field, create it in the static
        // block, and put it into this map. A field that is declared but never put is left out of
        // the map, and one that is put but never created makes this method throw.
        definitions.put(ciclo.getName(), ciclo);
        return definitions;
    }

    static {
        // The definitions are created in a different order from the field declarations; for
        // example, id is built before codeEstagio here. That order has no effect, because nothing
        // outside reads the fields until the whole block finishes.
        codeASCur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codeASCur")
            .setMandatory(false)
            .setType(Long.class);
        codeDurInscricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codeDurInscricao")
            .setMandatory(false)
            .setType(String.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codeDuracao")
            .setMandatory(false)
            .setType(String.class);
        codeGrupo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codeGrupo")
            .setMandatory(false)
            .setType(Long.class);
        codeOpcao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codeOpcao")
            .setMandatory(false)
            .setType(Long.class);
        codePlano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codePlano")
            .setMandatory(false)
            .setType(Long.class);
        codePespecial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codePespecial")
            .setMandatory(false)
            .setType(Long.class);
        codeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codeRamo")
            .setMandatory(false)
            .setType(Long.class);
        // This is the only definition given an explicit database identifier, CD_DUR_INSCR_MAE.
        // Every other definition sets none.
        codedurinscrmae = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codedurinscrmae")
            .setDatabaseId("CD_DUR_INSCR_MAE")
            .setMandatory(false)
            .setType(String.class);
        // Its type is the related Cursos entity rather than a scalar, so this attribute carries a
        // whole object instead of a code value.
        cursos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "cursos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Cursos.class);
        descDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "descDiscip")
            .setMandatory(false)
            .setType(String.class);
        descOpcao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "descOpcao")
            .setMandatory(false)
            .setType(String.class);
        // This is the only definition marked mandatory. All twenty-three others are set optional.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "id")
            .setMandatory(true)
            .setType(String.class);
        // Its type is the related TableDiscip entity, while tableDiscipId below is a separate Long
        // attribute. Both are kept as distinct entries in the map.
        tableDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "tableDiscip")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableDiscip.class);
        tableDiscipId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "tableDiscipId")
            .setMandatory(false)
            .setType(Long.class);
        codeEstagio = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codeEstagio")
            .setMandatory(false)
            .setType(String.class);
        codeProjecto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codeProjecto")
            .setMandatory(false)
            .setType(String.class);
        teseDissertacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "teseDissertacao")
            .setMandatory(false)
            .setType(String.class);
        codeActiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codeActiva")
            .setMandatory(false)
            .setType(String.class);
        codeOpcAct = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "codeOpcAct")
            .setMandatory(false)
            .setType(String.class);
        cursoActivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "cursoActivo")
            .setMandatory(false)
            .setType(String.class);
        planoActivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "planoActivo")
            .setMandatory(false)
            .setType(String.class);
        ramoActivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "ramoActivo")
            .setMandatory(false)
            .setType(String.class);
        // The last definition built. Once this line runs, all twenty-four fields read by
        // createDefinitionsMap are non-null.
        ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ViewInsPlanodisciplinaTodas.class, "ciclo")
            .setMandatory(false)
            .setType(String.class);
    }
}
