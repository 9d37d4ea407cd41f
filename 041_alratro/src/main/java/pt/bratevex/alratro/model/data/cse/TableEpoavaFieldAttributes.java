/*
 * Describes each attribute of TableEpoava for the data-set layer: its Java type, whether it is
 * mandatory and, for most attributes, its database column name. The definitions are static fields
 * that the static block fills when the class is initialized, which happens before any instance
 * exists, so createDefinitionsMap can rely on them being set. That method puts all eleven
 * definitions into a CaseInsensitiveHashMap keyed by each definition's name. Only id is mandatory,
 * and codePublica and id are the only ones given no database id.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEpoava}.
 */
public class TableEpoavaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Shared by all instances; in this class only the static block assigns them.
     */
    public static DataSetAttributeDefinition codePublica;
    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition casasDecimaisNtDoc;
    public static DataSetAttributeDefinition codeMelhoria;
    public static DataSetAttributeDefinition consultaProva;
    public static DataSetAttributeDefinition descAvalia;
    public static DataSetAttributeDefinition docAltEpo;
    public static DataSetAttributeDefinition emolUnico;
    public static DataSetAttributeDefinition obrigaCasasDecimais;
    public static DataSetAttributeDefinition revisaoNota;
    public static DataSetAttributeDefinition tableInstituic;

    public TableEpoavaFieldAttributes() {
    }

    /**
     * Returns null, so TableEpoava reports no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call, keyed by each definition's getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePublica.getName(), codePublica);
        definitions.put(id.getName(), id);
        definitions.put(casasDecimaisNtDoc.getName(), casasDecimaisNtDoc);
        definitions.put(codeMelhoria.getName(), codeMelhoria);
        definitions.put(consultaProva.getName(), consultaProva);
        definitions.put(descAvalia.getName(), descAvalia);
        definitions.put(docAltEpo.getName(), docAltEpo);
        definitions.put(emolUnico.getName(), emolUnico);
        definitions.put(obrigaCasasDecimais.getName(), obrigaCasasDecimais);
        definitions.put(revisaoNota.getName(), revisaoNota);
        definitions.put(tableInstituic.getName(), tableInstituic);
        return definitions;
    }

    static {
        // Each chain sets the column name where there is one, the mandatory flag and the Java type
        // that matches the casts in setAttribute and the parsing in setAttributeFromString, for
        // example Long for casasDecimaisNtDoc.
        codePublica = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "codePublica")
            .setMandatory(false)
            .setType(String.class);
        // The key is the only attribute marked mandatory and has no column name set here.
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.cse.TableEpoavaId.class);
        casasDecimaisNtDoc = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "casasDecimaisNtDoc")
            .setDatabaseId("CASAS_DECIMAIS_NT_DOC")
            .setMandatory(false)
            .setType(Long.class);
        codeMelhoria = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "codeMelhoria")
            .setDatabaseId("CD_MELHORIA")
            .setMandatory(false)
            .setType(String.class);
        consultaProva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "consultaProva")
            .setDatabaseId("CONSULTA_PROVA")
            .setMandatory(false)
            .setType(String.class);
        descAvalia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "descAvalia")
            .setDatabaseId("DS_AVALIA")
            .setMandatory(false)
            .setType(String.class);
        docAltEpo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "docAltEpo")
            .setDatabaseId("DOC_ALT_EPO")
            .setMandatory(false)
            .setType(String.class);
        emolUnico = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "emolUnico")
            .setDatabaseId("EMOL_UNICO")
            .setMandatory(false)
            .setType(String.class);
        obrigaCasasDecimais = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "obrigaCasasDecimais")
            .setDatabaseId("OBRIGA_CASAS_DECIMAIS")
            .setMandatory(false)
            .setType(String.class);
        revisaoNota = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "revisaoNota")
            .setDatabaseId("REVISAO_NOTA")
            .setMandatory(false)
            .setType(String.class);
        // The institution link is stored through the column CD_INSTITUIC and is typed as the
        // related TableInstituic bean.
        tableInstituic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEpoava.class, "tableInstituic")
            .setDatabaseId("CD_INSTITUIC")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableInstituic.class);
    }
}
