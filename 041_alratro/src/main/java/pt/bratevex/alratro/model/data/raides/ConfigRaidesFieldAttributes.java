/*
 * Defines the nineteen attributes of ConfigRaides, each with its property name, Java type and
 * mandatory flag, and gathers them into a case-insensitive map for the data-set layer. The static
 * block creates the shared definitions when the class is initialized, which happens before any
 * instance exists, so createDefinitionsMap finds them set. ConfigRaides keeps one instance in its
 * FieldAttributes field and hands it to every HibernateDataSet it builds.
 */
package pt.bratevex.alratro.model.data.raides;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigRaides}.
 */
public class ConfigRaidesFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Public, static and non-final, so these definitions are shared by all instances and by any
     * code that reads them directly, such as ConfigRaidesFieldAttributes.id.
     */
    public static DataSetAttributeDefinition alunosActivosCse;
    public static DataSetAttributeDefinition anoLectMatIns;
    public static DataSetAttributeDefinition anoLectSem;
    public static DataSetAttributeDefinition anosAntHistAct;
    public static DataSetAttributeDefinition codePaisEnsSecDef;
    public static DataSetAttributeDefinition codePaisHabAntDef;
    public static DataSetAttributeDefinition cursosExcluir;
    public static DataSetAttributeDefinition dataRefFinal;
    public static DataSetAttributeDefinition dataRefInicial;
    public static DataSetAttributeDefinition formaIngRga;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition institExcluir;
    public static DataSetAttributeDefinition mobilidadeExcluir;
    public static DataSetAttributeDefinition sitDiplomado;
    public static DataSetAttributeDefinition sitaluExcluir;
    public static DataSetAttributeDefinition tipInsExcEctsAprv;
    public static DataSetAttributeDefinition tipInsExcEctsInsc;
    public static DataSetAttributeDefinition tipaluExcluir;
    public static DataSetAttributeDefinition tipoEstabSecDef;

    public ConfigRaidesFieldAttributes() {
    }

    /**
     * Returns null, meaning ConfigRaides has no description attribute;
     * ConfigRaides.getDescriptionField forwards this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys come from each definition's getName and the map ignores case, so a lookup with
        // "DATAREFFINAL" finds dataRefFinal. A new attribute needs a line here as well as a static
        // above, or the map leaves it out.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(alunosActivosCse.getName(), alunosActivosCse);
        definitions.put(anoLectMatIns.getName(), anoLectMatIns);
        definitions.put(anoLectSem.getName(), anoLectSem);
        definitions.put(anosAntHistAct.getName(), anosAntHistAct);
        definitions.put(codePaisEnsSecDef.getName(), codePaisEnsSecDef);
        definitions.put(codePaisHabAntDef.getName(), codePaisHabAntDef);
        definitions.put(cursosExcluir.getName(), cursosExcluir);
        definitions.put(dataRefFinal.getName(), dataRefFinal);
        definitions.put(dataRefInicial.getName(), dataRefInicial);
        definitions.put(formaIngRga.getName(), formaIngRga);
        definitions.put(id.getName(), id);
        definitions.put(institExcluir.getName(), institExcluir);
        definitions.put(mobilidadeExcluir.getName(), mobilidadeExcluir);
        definitions.put(sitDiplomado.getName(), sitDiplomado);
        definitions.put(sitaluExcluir.getName(), sitaluExcluir);
        definitions.put(tipInsExcEctsAprv.getName(), tipInsExcEctsAprv);
        definitions.put(tipInsExcEctsInsc.getName(), tipInsExcEctsInsc);
        definitions.put(tipaluExcluir.getName(), tipaluExcluir);
        definitions.put(tipoEstabSecDef.getName(), tipoEstabSecDef);
        return definitions;
    }

    static {
        // Each type set below matches the Java field type in ConfigRaides, so values cast in
        // setAttribute agree with what the definitions declare.
        alunosActivosCse = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "alunosActivosCse")
            .setMandatory(false)
            .setType(String.class);
        anoLectMatIns = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "anoLectMatIns")
            .setMandatory(false)
            .setType(String.class);
        anoLectSem = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "anoLectSem")
            .setMandatory(false)
            .setType(String.class);
        anosAntHistAct = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "anosAntHistAct")
            .setMandatory(false)
            .setType(String.class);
        codePaisEnsSecDef = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "codePaisEnsSecDef")
            .setMandatory(false)
            .setType(Long.class);
        codePaisHabAntDef = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "codePaisHabAntDef")
            .setMandatory(false)
            .setType(Long.class);
        cursosExcluir = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "cursosExcluir")
            .setMandatory(false)
            .setType(String.class);
        // Both reference dates use java.util.Date, the type that
        // ConfigRaides.setAttributeFromString produces through AttributeParser.toDate.
        dataRefFinal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "dataRefFinal")
            .setMandatory(false)
            .setType(java.util.Date.class);
        dataRefInicial = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "dataRefInicial")
            .setMandatory(false)
            .setType(java.util.Date.class);
        formaIngRga = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "formaIngRga")
            .setMandatory(false)
            .setType(String.class);
        // id is the only mandatory attribute here, and it is the single primary key listed by
        // ConfigRaides.getPKFieldList.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        institExcluir = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "institExcluir")
            .setMandatory(false)
            .setType(String.class);
        mobilidadeExcluir = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "mobilidadeExcluir")
            .setMandatory(false)
            .setType(String.class);
        sitDiplomado = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "sitDiplomado")
            .setMandatory(false)
            .setType(String.class);
        sitaluExcluir = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "sitaluExcluir")
            .setMandatory(false)
            .setType(String.class);
        tipInsExcEctsAprv = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "tipInsExcEctsAprv")
            .setMandatory(false)
            .setType(String.class);
        tipInsExcEctsInsc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "tipInsExcEctsInsc")
            .setMandatory(false)
            .setType(String.class);
        tipaluExcluir = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "tipaluExcluir")
            .setMandatory(false)
            .setType(String.class);
        // The four Long attributes, codePaisEnsSecDef, codePaisHabAntDef, id and this one, are
        // exactly those that setAttributeFromString parses with Long.valueOf.
        tipoEstabSecDef = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigRaides.class, "tipoEstabSecDef")
            .setMandatory(false)
            .setType(Long.class);
    }
}
