/*
 * Builds the attribute definitions for Raides0 records and exposes them both as public static
 * fields and as a name-keyed map. A static initializer creates one DataSetAttributeDefinition per
 * attribute, giving each the bean class, its attribute name, a mandatory flag and a Java type.
 * createDefinitionsMap then gathers those static fields into a case-insensitive map keyed by each
 * definition's name. Since the map reads the static fields, it relies on the static block having
 * run, which the JVM ensures before any instance is created. All twenty-one attributes are
 * optional, and they are typed as String, Long, java.util.Date or java.sql.Timestamp.
 */
package pt.bratevex.alratro.model.data.raides;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link Raides0}.
 */
public class Raides0FieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each of these fields is assigned exactly once, in the static block at the end of the class,
     * and createDefinitionsMap reads them from there.
     */
    public static DataSetAttributeDefinition anoLetivo;
    public static DataSetAttributeDefinition dataFinReferencia;
    public static DataSetAttributeDefinition dataGravacao;
    public static DataSetAttributeDefinition dataIniReferencia;
    public static DataSetAttributeDefinition idEstEnsino;
    public static DataSetAttributeDefinition registerId;
    public static DataSetAttributeDefinition totais1ano;
    public static DataSetAttributeDefinition totais1ano1ciclo;
    public static DataSetAttributeDefinition totais1ano2ciclo;
    public static DataSetAttributeDefinition totais1ano3ciclo;
    public static DataSetAttributeDefinition totais1anoCtesp;
    public static DataSetAttributeDefinition totais1anoEspc;
    public static DataSetAttributeDefinition totais1anoMi;
    public static DataSetAttributeDefinition totaisInsc;
    public static DataSetAttributeDefinition totaisInsc1ciclo;
    public static DataSetAttributeDefinition totaisInsc2ciclo;
    public static DataSetAttributeDefinition totaisInsc3ciclo;
    public static DataSetAttributeDefinition totaisInscCtesp;
    public static DataSetAttributeDefinition totaisInscEspc;
    public static DataSetAttributeDefinition totaisInscMi;
    public static DataSetAttributeDefinition utilGravacao;

    /**
     * No per-instance state to set up: every definition lives in static fields that class
     * initialization has already filled.
     */
    public Raides0FieldAttributes() {
    }

    /**
     * Returns null, so no attribute of Raides0 is named as its description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    /**
     * Builds a new map on each call by putting the twenty-one static definitions in declaration
     * order. A key that repeated an earlier one would replace that earlier entry.
     */
    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys compare without regard to case, so a lookup of "ANOLETIVO" or "anoletivo" finds the
        // anoLetivo definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The key comes from the definition's own getName rather than from a literal, so the map
        // key follows whatever name the static block gave the definition.
        definitions.put(anoLetivo.getName(), anoLetivo);
        definitions.put(dataFinReferencia.getName(), dataFinReferencia);
        definitions.put(dataGravacao.getName(), dataGravacao);
        definitions.put(dataIniReferencia.getName(), dataIniReferencia);
        definitions.put(idEstEnsino.getName(), idEstEnsino);
        definitions.put(registerId.getName(), registerId);
        definitions.put(totais1ano.getName(), totais1ano);
        definitions.put(totais1ano1ciclo.getName(), totais1ano1ciclo);
        definitions.put(totais1ano2ciclo.getName(), totais1ano2ciclo);
        definitions.put(totais1ano3ciclo.getName(), totais1ano3ciclo);
        definitions.put(totais1anoCtesp.getName(), totais1anoCtesp);
        definitions.put(totais1anoEspc.getName(), totais1anoEspc);
        definitions.put(totais1anoMi.getName(), totais1anoMi);
        definitions.put(totaisInsc.getName(), totaisInsc);
        definitions.put(totaisInsc1ciclo.getName(), totaisInsc1ciclo);
        definitions.put(totaisInsc2ciclo.getName(), totaisInsc2ciclo);
        definitions.put(totaisInsc3ciclo.getName(), totaisInsc3ciclo);
        definitions.put(totaisInscCtesp.getName(), totaisInscCtesp);
        definitions.put(totaisInscEspc.getName(), totaisInscEspc);
        definitions.put(totaisInscMi.getName(), totaisInscMi);
        definitions.put(utilGravacao.getName(), utilGravacao);
        return definitions;
    }

    static {
        // The cast narrows the result of the chained setMandatory and setType calls back to
        // DataSetAttributeDefinition so it fits the field.
        anoLetivo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "anoLetivo")
            .setMandatory(false)
            .setType(String.class);
        dataFinReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "dataFinReferencia")
            .setMandatory(false)
            .setType(java.util.Date.class);
        // dataGravacao is typed java.sql.Timestamp, while the two reference dates just below and
        // above are plain java.util.Date.
        dataGravacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "dataGravacao")
            .setMandatory(false)
            .setType(java.sql.Timestamp.class);
        dataIniReferencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "dataIniReferencia")
            .setMandatory(false)
            .setType(java.util.Date.class);
        idEstEnsino = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "idEstEnsino")
            .setMandatory(false)
            .setType(String.class);
        // registerId is a Long like the counts that follow, but it is not marked mandatory.
        registerId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "registerId")
            .setMandatory(false)
            .setType(Long.class);
        // Each of the fourteen totais* attributes is declared Long and optional, so a missing
        // count is allowed.
        totais1ano = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totais1ano")
            .setMandatory(false)
            .setType(Long.class);
        totais1ano1ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totais1ano1ciclo")
            .setMandatory(false)
            .setType(Long.class);
        totais1ano2ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totais1ano2ciclo")
            .setMandatory(false)
            .setType(Long.class);
        totais1ano3ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totais1ano3ciclo")
            .setMandatory(false)
            .setType(Long.class);
        totais1anoCtesp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totais1anoCtesp")
            .setMandatory(false)
            .setType(Long.class);
        totais1anoEspc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totais1anoEspc")
            .setMandatory(false)
            .setType(Long.class);
        totais1anoMi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totais1anoMi")
            .setMandatory(false)
            .setType(Long.class);
        totaisInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totaisInsc")
            .setMandatory(false)
            .setType(Long.class);
        totaisInsc1ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totaisInsc1ciclo")
            .setMandatory(false)
            .setType(Long.class);
        totaisInsc2ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totaisInsc2ciclo")
            .setMandatory(false)
            .setType(Long.class);
        totaisInsc3ciclo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totaisInsc3ciclo")
            .setMandatory(false)
            .setType(Long.class);
        totaisInscCtesp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totaisInscCtesp")
            .setMandatory(false)
            .setType(Long.class);
        totaisInscEspc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totaisInscEspc")
            .setMandatory(false)
            .setType(Long.class);
        totaisInscMi = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "totaisInscMi")
            .setMandatory(false)
            .setType(Long.class);
        // utilGravacao, the last definition, is a String, the same type as anoLetivo and
        // idEstEnsino.
        utilGravacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(Raides0.class, "utilGravacao")
            .setMandatory(false)
            .setType(String.class);
    }
}
