/*
 * Builds one shared, static attribute definition for each persistent property of Prioridade, all
 * in schema CSS and table T_PRIORIDADE, and hands them to the framework as a map. The static block
 * fills the public fields when the class is first initialised, so they are set before any instance
 * exists. createDefinitionsMap only reads those fields and keys each one by its own getName(). Of
 * the eighteen definitions only id is mandatory, and its type is PrioridadeId, so the composite
 * key is described here as one object rather than as separate columns.
 */
package pt.bratevex.alratro.model.data.css;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Prioridade}, table T_PRIORIDADE.
 */
public class PrioridadeFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Definition of the key property; its value is a PrioridadeId bean, whose five parts are
     * described separately by PrioridadeIdFieldAttributes.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition admitidoManualmente;
    /**
     * Typed with another bean class rather than a scalar, as are classMediaCurso, cursoCandEdicao,
     * cursoInstituic, tableContigente and tableSituacao below.
     */
    public static DataSetAttributeDefinition candidatos;
    public static DataSetAttributeDefinition classMediaCurso;
    /**
     * Typed as Character in the static block, so it holds a single character rather than a String.
     */
    public static DataSetAttributeDefinition codeAdmitido;
    public static DataSetAttributeDefinition codeOrdem;
    public static DataSetAttributeDefinition cursoCandEdicao;
    public static DataSetAttributeDefinition cursoInstituic;
    public static DataSetAttributeDefinition dataAdmissao;
    public static DataSetAttributeDefinition empate;
    public static DataSetAttributeDefinition estado;
    public static DataSetAttributeDefinition estadoMedias;
    public static DataSetAttributeDefinition numberMedia;
    public static DataSetAttributeDefinition numberMnota;
    public static DataSetAttributeDefinition tableContigente;
    public static DataSetAttributeDefinition tableSituacao;
    public static DataSetAttributeDefinition uci;
    public static DataSetAttributeDefinition utilizadorAdmitiu;

    /**
     * Nothing to set up per instance: every definition lives in the static fields, so all
     * instances describe the same attributes.
     */
    public PrioridadeFieldAttributes() {
    }

    /**
     * Returns null, so no attribute of Prioridade is marked as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Called through the framework's base class; it depends on the static block having already
     * assigned every field, which class initialisation guarantees before this instance method can
     * run.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a new map, but the values are the same static definition objects, so a
        // change made to a definition through the map is seen by every user of this class.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keys come from each definition's getName(); if two definitions returned the same name,
        // the later put would replace the earlier entry.
        definitions.put(id.getName(), id);
        definitions.put(admitidoManualmente.getName(), admitidoManualmente);
        definitions.put(candidatos.getName(), candidatos);
        definitions.put(classMediaCurso.getName(), classMediaCurso);
        definitions.put(codeAdmitido.getName(), codeAdmitido);
        definitions.put(codeOrdem.getName(), codeOrdem);
        definitions.put(cursoCandEdicao.getName(), cursoCandEdicao);
        definitions.put(cursoInstituic.getName(), cursoInstituic);
        definitions.put(dataAdmissao.getName(), dataAdmissao);
        definitions.put(empate.getName(), empate);
        definitions.put(estado.getName(), estado);
        definitions.put(estadoMedias.getName(), estadoMedias);
        definitions.put(numberMedia.getName(), numberMedia);
        definitions.put(numberMnota.getName(), numberMnota);
        definitions.put(tableContigente.getName(), tableContigente);
        definitions.put(tableSituacao.getName(), tableSituacao);
        definitions.put(uci.getName(), uci);
        definitions.put(utilizadorAdmitiu.getName(), utilizadorAdmitiu);
        return definitions;
    }

    static {
        // Each definition is made by a chain of setters on a new object, and the chain's result is
        // cast to the field's type; the block runs once, when the class is first initialised.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "id")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.css.PrioridadeId.class);
        // This and the other String-typed attributes (empate, estado, estadoMedias, uci,
        // utilizadorAdmitiu) are optional, as are all attributes except id.
        admitidoManualmente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "admitidoManualmente")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(String.class);
        candidatos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "candidatos")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.Candidatos.class);
        classMediaCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "classMediaCurso")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.ClassMediaCurso.class);
        codeAdmitido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "codeAdmitido")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(Character.class);
        // codeOrdem, numberMedia and numberMnota are typed Long, so values read or set through the
        // framework are expected as Long objects, not int.
        codeOrdem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "codeOrdem")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(Long.class);
        cursoCandEdicao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "cursoCandEdicao")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoCandEdicao.class);
        cursoInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "cursoInstituic")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.CursoInstituic.class);
        // Typed as java.util.Date, the only date attribute of the table.
        dataAdmissao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "dataAdmissao")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(java.util.Date.class);
        empate = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "empate")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(String.class);
        estado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "estado")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(String.class);
        estadoMedias = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "estadoMedias")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(String.class);
        numberMedia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "numberMedia")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(Long.class);
        numberMnota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "numberMnota")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(Long.class);
        tableContigente = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "tableContigente")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableContigente.class);
        tableSituacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "tableSituacao")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.css.TableSituacao.class);
        uci = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "uci")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(String.class);
        utilizadorAdmitiu = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Prioridade.class, "utilizadorAdmitiu")
            .setDatabaseSchema("CSS")
            .setDatabaseTable("T_PRIORIDADE")
            .setMandatory(false)
            .setType(String.class);
    }
}
