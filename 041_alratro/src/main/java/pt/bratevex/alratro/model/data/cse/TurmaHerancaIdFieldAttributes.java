/*
 * Declares the eight attribute definitions for the parts of TurmaHerancaId once, at class
 * initialization. Each is marked mandatory and typed to match the Java field it describes: Long
 * for codeAvalia, codeAvaliaOri, codeDiscip, codeGruAva and codeGruAvaOri, and String for
 * codeDuracao, codeLectivo and codeTurma. createDefinitionsMap collects them into a new map keyed
 * by each definition's name, and TurmaHerancaId shares a single instance of this class.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TurmaHerancaId}.
 */
public class TurmaHerancaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public, static and shared; assigned in the static block, which completes before any instance
     * can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition codeAvalia;
    public static DataSetAttributeDefinition codeAvaliaOri;
    public static DataSetAttributeDefinition codeDiscip;
    public static DataSetAttributeDefinition codeDuracao;
    public static DataSetAttributeDefinition codeGruAva;
    public static DataSetAttributeDefinition codeGruAvaOri;
    public static DataSetAttributeDefinition codeLectivo;
    public static DataSetAttributeDefinition codeTurma;

    public TurmaHerancaIdFieldAttributes() {
    }

    /**
     * Returns null because none of the eight parts is named as the description field;
     * TurmaHerancaId.getDescriptionField relays this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map per call holding all eight definitions. Keys come from getName(), so
        // if two definitions reported the same name, only the later one would remain.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeAvalia.getName(), codeAvalia);
        definitions.put(codeAvaliaOri.getName(), codeAvaliaOri);
        definitions.put(codeDiscip.getName(), codeDiscip);
        definitions.put(codeDuracao.getName(), codeDuracao);
        definitions.put(codeGruAva.getName(), codeGruAva);
        definitions.put(codeGruAvaOri.getName(), codeGruAvaOri);
        definitions.put(codeLectivo.getName(), codeLectivo);
        definitions.put(codeTurma.getName(), codeTurma);
        return definitions;
    }

    static {
        // Every part is declared mandatory. The type given here matches both the field's Java type
        // and the cast used for it in TurmaHerancaId.setAttribute, so all of these must be changed
        // together.
        codeAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHerancaId.class, "codeAvalia")
            .setMandatory(true)
            .setType(Long.class);
        codeAvaliaOri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHerancaId.class, "codeAvaliaOri")
            .setMandatory(true)
            .setType(Long.class);
        codeDiscip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHerancaId.class, "codeDiscip")
            .setMandatory(true)
            .setType(Long.class);
        codeDuracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHerancaId.class, "codeDuracao")
            .setMandatory(true)
            .setType(String.class);
        codeGruAva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHerancaId.class, "codeGruAva")
            .setMandatory(true)
            .setType(Long.class);
        codeGruAvaOri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHerancaId.class, "codeGruAvaOri")
            .setMandatory(true)
            .setType(Long.class);
        codeLectivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHerancaId.class, "codeLectivo")
            .setMandatory(true)
            .setType(String.class);
        codeTurma = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TurmaHerancaId.class, "codeTurma")
            .setMandatory(true)
            .setType(String.class);
    }
}
