/*
 * Builds the attribute metadata for MatrizCesRamos: one static DataSetAttributeDefinition per
 * property. Each definition is created once in the static initializer with the owning class, the
 * property name, a mandatory flag and a Java type. createDefinitionsMap then gathers those same
 * static objects into a case-insensitive map keyed by each definition's getName(). The fields are
 * assigned only in the static block, and that block runs when the class initialises, so the
 * definitions exist before any instance can call createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.raides;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MatrizCesRamos}.
 */
public class MatrizCesRamosFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * These fields are static and non-final, so every instance shares them, and any map built
     * after one is reassigned holds the new object.
     */
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition ativo;
    public static DataSetAttributeDefinition ativoDescricao;
    public static DataSetAttributeDefinition cicloLicBietapicas;
    public static DataSetAttributeDefinition citeF2013;
    public static DataSetAttributeDefinition codCiteF2013;
    public static DataSetAttributeDefinition cursoParceria;
    public static DataSetAttributeDefinition doutCurric;
    public static DataSetAttributeDefinition duracao;
    public static DataSetAttributeDefinition ects;
    public static DataSetAttributeDefinition grauCurso;
    public static DataSetAttributeDefinition grauNome;
    public static DataSetAttributeDefinition nomeCurso;
    public static DataSetAttributeDefinition nomeCursoEn;
    public static DataSetAttributeDefinition nomeRamo;
    public static DataSetAttributeDefinition nomeRamoEn;
    public static DataSetAttributeDefinition nomeestabelecimento;
    public static DataSetAttributeDefinition regimefreq;
    public static DataSetAttributeDefinition uniddur;
    public static DataSetAttributeDefinition uniddurDescricao;

    public MatrizCesRamosFieldAttributes() {
    }

    /**
     * No attribute is named as the description field here: callers get null and must handle it.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A new map is built on every call and filled with the static definitions declared above.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Each attribute follows the same pattern. A new attribute needs a static field, a
        // definition in the static block and a put here, or lookups by name will not find it.
        definitions.put(id.getName(), id);
        definitions.put(ativo.getName(), ativo);
        definitions.put(ativoDescricao.getName(), ativoDescricao);
        definitions.put(cicloLicBietapicas.getName(), cicloLicBietapicas);
        definitions.put(citeF2013.getName(), citeF2013);
        definitions.put(codCiteF2013.getName(), codCiteF2013);
        definitions.put(cursoParceria.getName(), cursoParceria);
        definitions.put(doutCurric.getName(), doutCurric);
        definitions.put(duracao.getName(), duracao);
        definitions.put(ects.getName(), ects);
        definitions.put(grauCurso.getName(), grauCurso);
        definitions.put(grauNome.getName(), grauNome);
        definitions.put(nomeCurso.getName(), nomeCurso);
        definitions.put(nomeCursoEn.getName(), nomeCursoEn);
        definitions.put(nomeRamo.getName(), nomeRamo);
        definitions.put(nomeRamoEn.getName(), nomeRamoEn);
        definitions.put(nomeestabelecimento.getName(), nomeestabelecimento);
        definitions.put(regimefreq.getName(), regimefreq);
        definitions.put(uniddur.getName(), uniddur);
        definitions.put(uniddurDescricao.getName(), uniddurDescricao);
        return definitions;
    }

    static {
        // Runs once at class initialisation, and every field above stays null until it does. id is
        // the only attribute marked mandatory, and its type is the composite key bean rather than
        // a scalar.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.raides.MatrizCesRamosId.class);
        ativo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "ativo")
            .setMandatory(false)
            .setType(String.class);
        ativoDescricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "ativoDescricao")
            .setMandatory(false)
            .setType(String.class);
        // cicloLicBietapicas is one of the two Long attributes, the other being duracao. ects is a
        // BigDecimal, and every other non-key attribute is a String.
        cicloLicBietapicas = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "cicloLicBietapicas")
            .setMandatory(false)
            .setType(Long.class);
        citeF2013 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "citeF2013")
            .setMandatory(false)
            .setType(String.class);
        codCiteF2013 = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "codCiteF2013")
            .setMandatory(false)
            .setType(String.class);
        cursoParceria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "cursoParceria")
            .setMandatory(false)
            .setType(String.class);
        doutCurric = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "doutCurric")
            .setMandatory(false)
            .setType(String.class);
        duracao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "duracao")
            .setMandatory(false)
            .setType(Long.class);
        // BigDecimal keeps fractional credit values exact, where a double would round them.
        ects = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "ects")
            .setMandatory(false)
            .setType(java.math.BigDecimal.class);
        grauCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "grauCurso")
            .setMandatory(false)
            .setType(String.class);
        grauNome = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "grauNome")
            .setMandatory(false)
            .setType(String.class);
        nomeCurso = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "nomeCurso")
            .setMandatory(false)
            .setType(String.class);
        nomeCursoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "nomeCursoEn")
            .setMandatory(false)
            .setType(String.class);
        nomeRamo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "nomeRamo")
            .setMandatory(false)
            .setType(String.class);
        nomeRamoEn = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "nomeRamoEn")
            .setMandatory(false)
            .setType(String.class);
        nomeestabelecimento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "nomeestabelecimento")
            .setMandatory(false)
            .setType(String.class);
        regimefreq = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "regimefreq")
            .setMandatory(false)
            .setType(String.class);
        uniddur = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "uniddur")
            .setMandatory(false)
            .setType(String.class);
        uniddurDescricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MatrizCesRamos.class, "uniddurDescricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
