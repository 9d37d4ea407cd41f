package model.interfaces;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**<p/><b>Generado autom&aacute;ticamente para insertar las interface local de los beans Entity</b>
 */
public interface MediaLocal extends EJBLocalObject {


    // Metodos de Get y Set para los atributos
    // ----------------------------------------------------------------------------
    public Short getMediaId();

    /**
     * Setting the id changes the entity's key.
     */
    public void setMediaId(Short mediaId);

    public String getName();

    public void setName(String name);

    public String getDescription();

    public void setDescription(String description);

    // Metodos de las relaciones
    // ----------------------------------------------------------------------------
    public Collection getApplicationMedias();

    public void setApplicationMedias(Collection applicationMedias);

    // Metodos de los datos
    // ----------------------------------------------------------------------------
    public MediaData getData();

    public void setData(MediaData dataHolder);

}
