/*
 * Describes the properties of the TableEntidades bean as attribute metadata. When the class is
 * initialized, the static block creates one DataSetAttributeDefinition per property, recording the
 * owning class, the property name, whether a value is mandatory and the expected Java type.
 * createDefinitionsMap then gathers these shared static definitions into a case-insensitive map
 * keyed by each definition's name. Because class initialization runs the static block before any
 * instance exists, the map built by any instance sees every field already set.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableEntidades}.
 */
public class TableEntidadesFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Each of these static fields is assigned once by the static block below and shared by every
     * instance; createDefinitionsMap reads whatever value each field holds at call time.
     */
    public static DataSetAttributeDefinition cargoContacto;
    public static DataSetAttributeDefinition codeEntidad;
    public static DataSetAttributeDefinition codeTipoId;
    public static DataSetAttributeDefinition contascorrenteses;
    public static DataSetAttributeDefinition descEmail;
    public static DataSetAttributeDefinition descMorada;
    public static DataSetAttributeDefinition descWebpage;
    public static DataSetAttributeDefinition identificacao;
    public static DataSetAttributeDefinition nameContacto;
    public static DataSetAttributeDefinition nameEntidad;
    public static DataSetAttributeDefinition nifValido;
    public static DataSetAttributeDefinition numberContrib;
    public static DataSetAttributeDefinition numberExterno;
    public static DataSetAttributeDefinition numberFax;
    public static DataSetAttributeDefinition numberTelef;
    public static DataSetAttributeDefinition protegido;
    public static DataSetAttributeDefinition tableActivEnt;
    public static DataSetAttributeDefinition tableEntAmbitos;
    public static DataSetAttributeDefinition tableEntTipo;
    public static DataSetAttributeDefinition tableNaciona;
    public static DataSetAttributeDefinition tableNacionaId;
    /**
     * Typed Long, the same as tableNacionaId, while the matching postal pair below uses
     * TablePostaisId instead.
     */
    public static DataSetAttributeDefinition tableNacionaInstanceFromId;
    public static DataSetAttributeDefinition tablePostais;
    /**
     * Unlike tableNacionaId, this id is typed as the TablePostaisId class rather than Long, so the
     * postal reference is keyed by an object and not a single number.
     */
    public static DataSetAttributeDefinition tablePostaisId;
    public static DataSetAttributeDefinition tablePostaisInstanceFromId;
    public static DataSetAttributeDefinition tipo;
    public static DataSetAttributeDefinition tipoColetiva;

    /**
     * Holds no state of its own; every instance works from the same static definitions.
     */
    public TableEntidadesFieldAttributes() {
    }

    /**
     * Always returns null, so callers asking this bean for a description attribute receive none.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(cargoContacto.getName(), cargoContacto);
        definitions.put(codeEntidad.getName(), codeEntidad);
        definitions.put(codeTipoId.getName(), codeTipoId);
        definitions.put(contascorrenteses.getName(), contascorrenteses);
        definitions.put(descEmail.getName(), descEmail);
        definitions.put(descMorada.getName(), descMorada);
        definitions.put(descWebpage.getName(), descWebpage);
        definitions.put(identificacao.getName(), identificacao);
        definitions.put(nameContacto.getName(), nameContacto);
        definitions.put(nameEntidad.getName(), nameEntidad);
        definitions.put(nifValido.getName(), nifValido);
        definitions.put(numberContrib.getName(), numberContrib);
        definitions.put(numberExterno.getName(), numberExterno);
        definitions.put(numberFax.getName(), numberFax);
        definitions.put(numberTelef.getName(), numberTelef);
        definitions.put(protegido.getName(), protegido);
        definitions.put(tableActivEnt.getName(), tableActivEnt);
        definitions.put(tableEntAmbitos.getName(), tableEntAmbitos);
        definitions.put(tableEntTipo.getName(), tableEntTipo);
        definitions.put(tableNaciona.getName(), tableNaciona);
        definitions.put(tableNacionaId.getName(), tableNacionaId);
        definitions.put(tableNacionaInstanceFromId.getName(), tableNacionaInstanceFromId);
        definitions.put(tablePostais.getName(), tablePostais);
        definitions.put(tablePostaisId.getName(), tablePostaisId);
        definitions.put(tablePostaisInstanceFromId.getName(), tablePostaisInstanceFromId);
        definitions.put(tipo.getName(), tipo);
        definitions.put(tipoColetiva.getName(), tipoColetiva);
        return definitions;
    }

    static {
        // Each definition is built the same way: construct with the owning class and property
        // name, chain setMandatory and setType, then cast the chained result back to
        // DataSetAttributeDefinition so it can be stored in the field.
        cargoContacto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "cargoContacto")
            .setMandatory(false)
            .setType(String.class);
        // codeEntidad is the only definition marked mandatory; every other attribute in this block
        // is optional.
        codeEntidad = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "codeEntidad")
            .setMandatory(true)
            .setType(Long.class);
        codeTipoId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "codeTipoId")
            .setMandatory(false)
            .setType(Long.class);
        // The type is the raw java.util.Set, so the element type of this collection is not
        // recorded in the definition.
        contascorrenteses = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "contascorrenteses")
            .setMandatory(false)
            .setType(java.util.Set.class);
        descEmail = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "descEmail")
            .setMandatory(false)
            .setType(String.class);
        descMorada = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "descMorada")
            .setMandatory(false)
            .setType(String.class);
        descWebpage = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "descWebpage")
            .setMandatory(false)
            .setType(String.class);
        identificacao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "identificacao")
            .setMandatory(false)
            .setType(String.class);
        nameContacto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "nameContacto")
            .setMandatory(false)
            .setType(String.class);
        nameEntidad = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "nameEntidad")
            .setMandatory(false)
            .setType(String.class);
        // The name implies a NIF validity value, but it is stored as a String, so no boolean type
        // is enforced at this level.
        nifValido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "nifValido")
            .setMandatory(false)
            .setType(String.class);
        numberContrib = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "numberContrib")
            .setMandatory(false)
            .setType(String.class);
        // numberExterno is typed Long, while the other number-prefixed attributes (numberContrib,
        // numberFax, numberTelef) are typed String.
        numberExterno = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "numberExterno")
            .setMandatory(false)
            .setType(Long.class);
        numberFax = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "numberFax")
            .setMandatory(false)
            .setType(String.class);
        numberTelef = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "numberTelef")
            .setMandatory(false)
            .setType(String.class);
        // Typed Character, so the attribute holds a single character rather than a Boolean or
        // String.
        protegido = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "protegido")
            .setMandatory(false)
            .setType(Character.class);
        // Typed as the related entity class itself, so this attribute carries the whole associated
        // object rather than its key.
        tableActivEnt = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tableActivEnt")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableActivEnt.class);
        // Like contascorrenteses, a raw Set, so the element type of this collection is not
        // recorded in the definition.
        tableEntAmbitos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tableEntAmbitos")
            .setMandatory(false)
            .setType(java.util.Set.class);
        tableEntTipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tableEntTipo")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cxa.TableEntTipo.class);
        // The nationality object's class is in the alratro package rather than in this cxa
        // package.
        tableNaciona = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tableNaciona")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TableNaciona.class);
        // Holds the nationality reference as a plain Long, alongside the tableNaciona attribute
        // that carries the object.
        tableNacionaId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tableNacionaId")
            .setMandatory(false)
            .setType(Long.class);
        tableNacionaInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tableNacionaInstanceFromId")
            .setMandatory(false)
            .setType(Long.class);
        tablePostais = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tablePostais")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostais.class);
        tablePostaisId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tablePostaisId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostaisId.class);
        // Shares the TablePostaisId type with tablePostaisId, just as tableNacionaInstanceFromId
        // shares Long with tableNacionaId.
        tablePostaisInstanceFromId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tablePostaisInstanceFromId")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.alratro.TablePostaisId.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
        // tipoColetiva is a String like tipo; neither restricts its values at this level.
        tipoColetiva = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableEntidades.class, "tipoColetiva")
            .setMandatory(false)
            .setType(String.class);
    }
}
