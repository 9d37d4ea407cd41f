/*
 * Describes each MapTipoCurso attribute for the dataset framework, each bound to a column of
 * A3ES_IS.T_MAP_TIPO_CURSO: codeGrau is mandatory with a maximum size of 4, while idTipoCursoA3es
 * and registerId are optional with a maximum size of 22. The static definitions are shared, and
 * createDefinitionsMap puts all three in a fresh map keyed by name.
 */
package pt.bratevex.alratro.a3esis.model.data;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public  class MapTipoCursoFieldAttributes     extends AbstractBeanAttributesDefinition {

    /**
     * codeGrau is the only attribute flagged mandatory, so a row may be recorded while
     * idTipoCursoA3es is still empty.
     */
    public static DataSetAttributeDefinition codeGrau     = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapTipoCurso.class, "codeGrau").setDescription( "Código do grau").setDatabaseSchema( "A3ES_IS").setDatabaseTable( "T_MAP_TIPO_CURSO").setDatabaseId( "CD_GRAU").setMandatory( true).setMaxSize( 4).setType( Long.class);
    public static DataSetAttributeDefinition idTipoCursoA3es  = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapTipoCurso.class, "idTipoCursoA3es").setDescription( "Identificador do tipo de curso mapeado").setDatabaseSchema( "A3ES_IS").setDatabaseTable( "T_MAP_TIPO_CURSO").setDatabaseId( "ID_TIPO_CURSO_A3ES").setMandatory( false).setMaxSize( 22).setType( Long.class);
    public static DataSetAttributeDefinition registerId   = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapTipoCurso.class, "registerId").setDatabaseSchema( "A3ES_IS").setDatabaseTable( "T_MAP_TIPO_CURSO").setDatabaseId( "REGISTER_ID").setMandatory( false).setMaxSize( 22).setType( Long.class);

    /**
     * None of the three attributes is declared as the description field, so null is returned.
     */
    public static String getDescriptionField() {
    
      return null;
    }

    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
     CaseInsensitiveHashMap<AttributeDefinition> temp = new CaseInsensitiveHashMap<AttributeDefinition>();
       temp.put( codeGrau.getName(), codeGrau);
       temp.put( idTipoCursoA3es.getName(), idTipoCursoA3es);
       temp.put( registerId.getName(), registerId);
       return temp;
    }
}
