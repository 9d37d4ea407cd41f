/*
 * Holds one shared attribute definition for each Juri property, giving its name, its value type
 * and whether a value is mandatory; all of them are built once by the static initializer when the
 * class is first loaded. createDefinitionsMap gathers those static definitions into a
 * case-insensitive map keyed by each definition's own name, so a lookup with "CODEJURI" finds the
 * same entry as one with "codeJuri". Plain columns are typed as String, Long, Date or Boolean,
 * associations are typed with the related bean class, and only id is marked mandatory.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Juri}.
 */
public class JuriFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each definition is a static field shared by every JuriFieldAttributes instance. The fields
     * stay null until the static block at the end of the class has run, and the JVM runs it when
     * the class is initialised, before createDefinitionsMap can be called on an instance.
     */
    public static DataSetAttributeDefinition avaliacaoPriReuniao;
    public static DataSetAttributeDefinition avaliacaoUltReuniao;
    public static DataSetAttributeDefinition codeJuri;
    public static DataSetAttributeDefinition codeJuriInt;
    public static DataSetAttributeDefinition dateAvaliacaoPriReuniao;
    public static DataSetAttributeDefinition dateAvaliacaoProvaPublica;
    public static DataSetAttributeDefinition dateAvaliacaoUltReuniao;
    public static DataSetAttributeDefinition descAvaliacaoPriReuniao;
    public static DataSetAttributeDefinition descAvaliacaoProvaPublica;
    public static DataSetAttributeDefinition descAvaliacaoUltReuniao;
    public static DataSetAttributeDefinition dispensaPriReuniao;
    public static DataSetAttributeDefinition dispensaUltReuniao;
    public static DataSetAttributeDefinition docjuriExt;
    public static DataSetAttributeDefinition docjuriExtId;
    public static DataSetAttributeDefinition funcionarios;
    public static DataSetAttributeDefinition funcionariosId;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition justifDispensaPriReuniao;
    public static DataSetAttributeDefinition justifDispensaUltReuniao;
    public static DataSetAttributeDefinition mestrados;
    public static DataSetAttributeDefinition numberAvaliacaoProvaPublica;
    public static DataSetAttributeDefinition provaPublicaAprovada;
    public static DataSetAttributeDefinition tableFuncJuri;
    public static DataSetAttributeDefinition tableQualita;
    public static DataSetAttributeDefinition tableQualitaId;

    public JuriFieldAttributes() {
    }

    /**
     * Returns null, so Juri names no description property; callers must handle a null result
     * rather than expect an attribute key.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Builds a fresh map on every call, so each caller gets its own copy. Keys come from each
        // definition's getName(), and because the map ignores case, two definitions whose names
        // differ only in letter case would leave just the one put last.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(avaliacaoPriReuniao.getName(), avaliacaoPriReuniao);
        definitions.put(avaliacaoUltReuniao.getName(), avaliacaoUltReuniao);
        definitions.put(codeJuri.getName(), codeJuri);
        definitions.put(codeJuriInt.getName(), codeJuriInt);
        definitions.put(dateAvaliacaoPriReuniao.getName(), dateAvaliacaoPriReuniao);
        definitions.put(dateAvaliacaoProvaPublica.getName(), dateAvaliacaoProvaPublica);
        definitions.put(dateAvaliacaoUltReuniao.getName(), dateAvaliacaoUltReuniao);
        definitions.put(descAvaliacaoPriReuniao.getName(), descAvaliacaoPriReuniao);
        definitions.put(descAvaliacaoProvaPublica.getName(), descAvaliacaoProvaPublica);
        definitions.put(descAvaliacaoUltReuniao.getName(), descAvaliacaoUltReuniao);
        definitions.put(dispensaPriReuniao.getName(), dispensaPriReuniao);
        definitions.put(dispensaUltReuniao.getName(), dispensaUltReuniao);
        definitions.put(docjuriExt.getName(), docjuriExt);
        definitions.put(docjuriExtId.getName(), docjuriExtId);
        definitions.put(funcionarios.getName(), funcionarios);
        definitions.put(funcionariosId.getName(), funcionariosId);
        definitions.put(id.getName(), id);
        definitions.put(justifDispensaPriReuniao.getName(), justifDispensaPriReuniao);
        definitions.put(justifDispensaUltReuniao.getName(), justifDispensaUltReuniao);
        definitions.put(mestrados.getName(), mestrados);
        definitions.put(numberAvaliacaoProvaPublica.getName(), numberAvaliacaoProvaPublica);
        definitions.put(provaPublicaAprovada.getName(), provaPublicaAprovada);
        definitions.put(tableFuncJuri.getName(), tableFuncJuri);
        definitions.put(tableQualita.getName(), tableQualita);
        definitions.put(tableQualitaId.getName(), tableQualitaId);
        // A definition is found by name only if it was put above; a static field that is not added
        // here can still be used directly but not looked up.
        return definitions;
    }

    static {
        // Each definition is created with the owning bean class and the property name, then
        // setMandatory and setType are chained, and the result of the chain is cast back to
        // DataSetAttributeDefinition so it fits the typed static field.
        avaliacaoPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "avaliacaoPriReuniao")
            .setMandatory(false)
            .setType(String.class);
        avaliacaoUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "avaliacaoUltReuniao")
            .setMandatory(false)
            .setType(String.class);
        // codeJuri holds a Long while codeJuriInt, just below, holds a String, so values for these
        // two similar names must be converted differently.
        codeJuri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "codeJuri")
            .setMandatory(false)
            .setType(Long.class);
        codeJuriInt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "codeJuriInt")
            .setMandatory(false)
            .setType(String.class);
        // The three date properties are typed java.util.Date; a value of any other temporal class
        // does not match the declared type.
        dateAvaliacaoPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "dateAvaliacaoPriReuniao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateAvaliacaoProvaPublica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "dateAvaliacaoProvaPublica")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dateAvaliacaoUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "dateAvaliacaoUltReuniao")
            .setMandatory(false)
            .setType(java.util.Date.class);
        descAvaliacaoPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "descAvaliacaoPriReuniao")
            .setMandatory(false)
            .setType(String.class);
        descAvaliacaoProvaPublica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "descAvaliacaoProvaPublica")
            .setMandatory(false)
            .setType(String.class);
        descAvaliacaoUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "descAvaliacaoUltReuniao")
            .setMandatory(false)
            .setType(String.class);
        dispensaPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "dispensaPriReuniao")
            .setMandatory(false)
            .setType(String.class);
        dispensaUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "dispensaUltReuniao")
            .setMandatory(false)
            .setType(String.class);
        // docjuriExt is typed with the related bean class, while docjuriExtId below carries a bare
        // Long for the same link; they are separate definitions and nothing here keeps them in
        // step.
        docjuriExt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "docjuriExt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt.class);
        docjuriExtId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "docjuriExtId")
            .setMandatory(false)
            .setType(Long.class);
        // funcionarios follows the same pattern with a bean from the csp package, paired with the
        // separate Long funcionariosId.
        funcionarios = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "funcionarios")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csp.Funcionarios.class);
        funcionariosId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "funcionariosId")
            .setMandatory(false)
            .setType(Long.class);
        // id is the only definition here with setMandatory(true); every other Juri property may be
        // left empty.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        justifDispensaPriReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "justifDispensaPriReuniao")
            .setMandatory(false)
            .setType(String.class);
        justifDispensaUltReuniao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "justifDispensaUltReuniao")
            .setMandatory(false)
            .setType(String.class);
        mestrados = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "mestrados")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.Mestrados.class);
        numberAvaliacaoProvaPublica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "numberAvaliacaoProvaPublica")
            .setMandatory(false)
            .setType(Long.class);
        // provaPublicaAprovada is the single Boolean-typed property; as it is not mandatory, a
        // null value is allowed alongside true and false.
        provaPublicaAprovada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "provaPublicaAprovada")
            .setMandatory(false)
            .setType(Boolean.class);
        tableFuncJuri = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "tableFuncJuri")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri.class);
        // tableQualita comes from the cse package rather than cse_mestrados and is paired with the
        // Long tableQualitaId defined next.
        tableQualita = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "tableQualita")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.TableQualita.class);
        tableQualitaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Juri.class, "tableQualitaId")
            .setMandatory(false)
            .setType(Long.class);
    }
}
